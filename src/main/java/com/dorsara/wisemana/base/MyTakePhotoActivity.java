/*
 * Base activity for screens that attach one photo per image view. choicePhotoWrapper(viewId)
 * remembers the target view, checks the storage and camera permissions, and opens a single-photo
 * picker. onActivityResult shows the picked photo in that view and uploads it while the loading
 * dialog is shown. On success it stores the returned value in photoPathMap under the view id. Only
 * one pick can be in flight at a time, because photoViewId is a single field.
 */
package com.dorsara.wisemana.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 要拍照/选图上传的界面的基类：点中的图片控件选一张图，上传后把返回的文件路径按控件 id 记下
 */
public class MyTakePhotoActivity<T extends ViewDataBinding> extends MyActivity<T> {
    public static final int RC_CHOOSE_PHOTO = 1;
    public static final int PRC_PHOTO_PICKER = 2;

    /**
     * 需要上传图片的控件
     */
    public List<View> photoviewList = new ArrayList<>();
    /**
     * 控件 id -> 上传后的文件路径
     */
    public Map<Integer, String> photoPathMap = new HashMap<>();
    /**
     * 正在选图的控件 id
     */
    private int photoViewId;

    /**
     * 为 id 为 viewId 的图片控件选一张图
     */
    public void choicePhotoWrapper(int viewId) {
        // Stored before the permission check. On a later grant the no-argument method runs again,
        // and only this field says which view the pick is for.
        photoViewId = viewId;
        choicePhotoWrapper();
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(getCacheDir(), "temp");
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(MyApplication.getInstance())
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(1)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            // Returns without opening the picker; a later grant re-enters this method through
            // PRC_PHOTO_PICKER.
            ProjectUtil.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.摄像头", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (photos.size() > 0) {
                // Copied into a local so the upload callback stores the path under the view picked
                // now, even if photoViewId changes during the upload.
                int viewId = photoViewId;
                String path = photos.get(0);
                View view = findViewById(viewId);
                // A view that is not an image view still has its photo uploaded; only the preview
                // is skipped.
                if (view instanceof ImageView) {
                    Glide.with(this).load(path).into((ImageView) view);
                }
                tipDialog.show();
                UploadFile.uploadFile("file/fileUpload", path, "", new Callback<RestResponse<Object>>() {
                    @Override
                    public void onResponse(Call<RestResponse<Object>> call, Response<RestResponse<Object>> response) {
                        tipDialog.dismiss();
                        // Success needs both a body and non-null data; the data's toString becomes
                        // the stored path. Any other outcome only shows a toast and leaves the map
                        // unchanged.
                        if (response.body() != null && response.body().getData() != null) {
                            photoPathMap.put(viewId, response.body().getData().toString());
                        } else {
                            Toast("图片上传失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<RestResponse<Object>> call, Throwable t) {
                        tipDialog.dismiss();
                        Toast("图片上传失败");
                    }
                }, null);
            }
        }
    }

    /**
     * 底部弹出列表选一项，tag 为选中的文字
     */
    public void selectItem(List<String> items, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener) {
        // A null or empty list only shows a toast, and no sheet opens.
        if (items == null || items.isEmpty()) {
            Toast("暂无可选数据");
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (String item : items) {
            builder.addItem(item, item);
        }
        builder.setOnSheetItemClickListener(listener).build().show();
    }
}
