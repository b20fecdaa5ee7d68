/*
 * Collects the record's details and up to MAX_FILES local files, then submits them as one upload.
 * onViewClicked routes every field tap to a picker. The two tree pickers fill an id and a name,
 * and the flat pickers fill only the text. All the choices come from lists cached in
 * MyApplication.acache, and an absent or empty list shows a toast instead of a picker. submit
 * turns the form into a JSON record, hands the files to ProjectUtil.upFile, and posts the record
 * in upFile's completion callback.
 */
package com.dorsara.wisemana.ui.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.Classification;
import com.dorsara.wisemana.bean.ClassificationTree;
import com.dorsara.wisemana.bean.Parameter;
import com.dorsara.wisemana.bean.SensitiveClass;
import com.dorsara.wisemana.bean.SensitiveClassTree;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.utils.ProjectUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件上传：填写档案著录信息并选择文件，文件上传后按其 uuid 建档。分类、敏感源、机组、密级、保管期限和
 * 发布范围的选项取自登录时缓存的字典。
 */
public class FileUploadActivity extends MyActivity {
    /**
     * RC_CHOOSE_PHOTO and PRC_PHOTO_PICKER share the value 1 without clashing: one is an
     * activity-result code and the other a permission-request code.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Caps both the grid and the picker. The grid holds at most 9, and each picker launch may add
     * only what is left.
     */
    private static final int MAX_FILES = 9;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.record_title)
    EditText recordtitle;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.securityClassification)
    TextView securityClassification;
    @BindView(R.id.referencePaperNum)
    EditText referencePaperNum;
    @BindView(R.id.publishingRange)
    TextView publishingRange;
    @BindView(R.id.sensitiveId)
    TextView sensitiveId;
    @BindView(R.id.retentionPeriod)
    TextView retentionPeriod;
    /**
     * The grid's item list is the source of the file paths that submit uploads.
     */
    @BindView(R.id.photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Ids picked in the two trees; the other pickers keep only the chosen text.
     */
    Integer classifyId;
    Integer sensitiveClassId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_file_upload);
        title.setText("文件上传");
        mPhotosSnpl.setMaxItemCount(MAX_FILES);
        // Only add and delete do anything. Tapping a photo or dragging to reorder is ignored
        // beyond the grid's own handling.
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mPhotosSnpl.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });
    }

    @OnClick({R.id.classify, R.id.unit, R.id.securityClassification, R.id.publishingRange, R.id.sensitiveId, R.id.retentionPeriod, R.id.back, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.classify:
                List<Classification> classes = cachedList("classification", Classification.class);
                // The empty check is passed in separately, so an empty cache shows a toast and no
                // blank picker.
                linkage(classes.isEmpty(), new ClassificationTree(classes, this), (first, second, third) -> {
                    // A category with no second or third level still counts as a choice through
                    // deepest.
                    Classification c = (Classification) deepest(first, second, third);
                    if (c != null) {
                        classifyId = c.getId();
                        classify.setText(c.getName());
                    }
                });
                break;
            case R.id.sensitiveId:
                List<SensitiveClass> sensitives = cachedList("sensitiveClass", SensitiveClass.class);
                linkage(sensitives.isEmpty(), new SensitiveClassTree(sensitives, this), (first, second, third) -> {
                    SensitiveClass c = (SensitiveClass) deepest(first, second, third);
                    if (c != null) {
                        // The id goes into sensitiveClassId for the record, and the name is only
                        // displayed and sent as sensitiveName.
                        sensitiveClassId = c.getId();
                        sensitiveId.setText(c.getName());
                    }
                });
                break;
            case R.id.unit:
                // unit, securityClassification and retentionPeriod read their names from the
                // cached parameter map under the codes "unit", "MIJI" and "bgqx".
                option(parameterNames("unit"), unit);
                break;
            case R.id.securityClassification:
                option(parameterNames("MIJI"), securityClassification);
                break;
            case R.id.retentionPeriod:
                option(parameterNames("bgqx"), retentionPeriod);
                break;
            case R.id.publishingRange:
                List<String> depts = new ArrayList<>();
                // Only each department's deptName is offered, so publishingRange is sent as text.
                for (JSONObject dept : cachedList("deptList", JSONObject.class)) {
                    depts.add(dept.getString("deptName"));
                }
                option(depts, publishingRange);
                break;
            case R.id.add:
                submit();
                break;
        }
    }

    /**
     * Uploads the chosen files first, then files the record with their uuids; the server makes one
     * archive entry per file.
     */
    private void submit() {
        JSONObject record = new JSONObject();
        put(record, "title", recordtitle.getText().toString());
        // classifyId stays null until a category is picked, and put then leaves the key out.
        put(record, "classifyId", classifyId);
        put(record, "classifyName", classify.getText().toString());
        put(record, "unit", unit.getText().toString());
        put(record, "place", address.getText().toString());
        put(record, "description", description.getText().toString());
        put(record, "securityClassification", securityClassification.getText().toString());
        put(record, "referencePaperNum", referencePaperNum.getText().toString());
        put(record, "publishingRange", publishingRange.getText().toString());
        put(record, "sensitiveId", sensitiveClassId);
        put(record, "sensitiveName", sensitiveId.getText().toString());
        put(record, "retentionPeriod", retentionPeriod.getText().toString());
        // The record is posted only from upFile's callback, after the files have been handled.
        ProjectUtil.upFile(this, mPhotosSnpl.getData(), record, "fileUuids", () -> {
            // tipDialog is dismissed in both callbacks below, so it never stays up after the post
            // ends.
            tipDialog.show();
            RequestBase.create().post("fileStructure/upload", record).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(@NonNull Call<JSONObject> call, @NonNull Response<JSONObject> response) {
                    tipDialog.dismiss();
                    // Success needs both a body and a body code of 200. A reply with another code
                    // shows the server's message and keeps the form open.
                    if (response.body() != null && response.body().getIntValue("code") == 200) {
                        Toast("上传成功");
                        finish();
                    } else {
                        // The body is null when the reply is not 2xx, and that case falls back to
                        // the generic failure text.
                        Toast(response.body() == null ? "上传失败" : response.body().getString("message"));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JSONObject> call, @NonNull Throwable t) {
                    tipDialog.dismiss();
                    Toast("上传失败");
                }
            });
        });
    }

    /**
     * Form fields are sent only when filled: a null value cannot go into the form map.
     */
    private static void put(JSONObject record, String key, Object value) {
        // The check is on toString, so Integer 0 becomes "0" and is kept, while an empty TextView
        // gives "" and is dropped.
        if (value != null && !"".equals(value.toString())) {
            record.put(key, value);
        }
    }

    private void linkage(boolean empty, LinkageProvider provider, OnLinkagePickedListener listener) {
        if (empty) {
            Toast("暂无可选数据");
            return;
        }
        // Each tap builds a new picker, so no earlier choice is preselected.
        LinkagePicker picker = new LinkagePicker(this);
        picker.setData(provider);
        picker.setOnLinkagePickedListener(listener);
        picker.show();
    }

    /**
     * The lowest level chosen: a first-level entry without children counts as the choice.
     */
    private static Object deepest(Object first, Object second, Object third) {
        // For example, first=A, second=B, third=null returns B; with all three null it returns
        // null, and the caller ignores that.
        return third != null ? third : (second != null ? second : first);
    }

    private void option(List<String> names, TextView target) {
        if (names.isEmpty()) {
            Toast("暂无可选数据");
            return;
        }
        OptionPicker picker = new OptionPicker(this);
        // The names become the picker's items, and the picked item's toString becomes the field
        // text.
        picker.setData(names.toArray());
        picker.setOnOptionPickedListener((position, item) -> {
            if (item != null) {
                target.setText(item.toString());
            }
        });
        picker.show();
    }

    /**
     * Lists cached as JSON at login; a missing entry reads as empty.
     */
    private static <E> List<E> cachedList(String key, Class<E> type) {
        String json = MyApplication.acache.getAsString(key);
        // Both a missing cache entry and a null parse result give a new empty list, so callers can
        // call isEmpty without a null check.
        List<E> list = json == null ? null : JSON.parseArray(json, type);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Names of one dictionary code from the cached code-to-entries map.
     */
    private static List<String> parameterNames(String code) {
        List<String> names = new ArrayList<>();
        String json = MyApplication.acache.getAsString("parameter");
        JSONObject map = json == null ? null : JSON.parseObject(json);
        // The cached map is keyed by code. A missing map, or a code that is not in it, gives an
        // empty list, and option then shows a toast.
        if (map != null && map.getJSONArray(code) != null) {
            for (Parameter parameter : map.getJSONArray(code).toJavaList(Parameter.class)) {
                names.add(parameter.getName());
            }
        }
        return names;
    }

    /**
     * EasyPermissions calls this method again after the permissions asked for with
     * PRC_PHOTO_PICKER are granted, so the picker opens without another tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {WRITE_EXTERNAL_STORAGE, CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Camera shots are written under the app's cache directory.
            File takePhotoDir = new File(getCacheDir(), "BGAPhotoPickerTakePhoto");
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(MyApplication.getInstance())
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(MAX_FILES - mPhotosSnpl.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            ProjectUtil.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.摄像头", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled pick or another request's result leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            for (String path : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                mPhotosSnpl.addLastItem(path);
            }
        }
    }
}
