/*
 * Shows the signed-in user's profile page and acts on the user's taps. onCreateView fills the
 * header from the user held by MyApplication and hides each menu entry whose permission name the
 * user lacks. onResume refreshes the hour counters from two server queries. OnClick opens other
 * activities or starts logout, account deactivation or a QR scan. The scan result comes back
 * through onActivityResult, which can sign in another device with the scanned token or upload a
 * picked photo as the avatar. Logout removes the cached token and restarts MainActivity as a new
 * task.
 */
package com.dorsara.wisemana.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson2.JSONObject;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyFragment;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.DepartApply;
import com.dorsara.wisemana.bean.PermissionApp;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.UserHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.service.WeatherQueryService;
import com.dorsara.wisemana.ui.activity.ChangePasswordActivity;
import com.dorsara.wisemana.ui.activity.ComplaintActivity;
import com.dorsara.wisemana.ui.activity.MainActivity;
import com.dorsara.wisemana.ui.activity.OrganizationalStructureActivity;
import com.dorsara.wisemana.ui.activity.SafeTrainActivity;
import com.dorsara.wisemana.ui.activity.UrgentPhoneActivity;
import com.dorsara.wisemana.ui.activity.YSXYActivity;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.UploadFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFragment extends MyFragment {

    /**
     * Activity request code for CaptureActivity; onActivityResult uses it to route the scan
     * result.
     */
    public static final int REQUEST_CODE = 0;
    public static final int CAMERA = 4;
    /**
     * Permission request code for the photo picker. It shares the value 1 with RC_CHOOSE_PHOTO
     * without clashing, because permission results and activity results reach different callbacks.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    @BindView(R.id.tx)
    QMUIRadiusImageView2 tx;
    @BindView(R.id.dept)
    TextView dept;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.danghui)
    ImageView danghui;
    @BindView(R.id.yonghubeij)
    QMUIFrameLayout yonghubeij;
    @BindView(R.id.zxzh)
    LinearLayout zxzh;
    @BindView(R.id.ysxy)
    LinearLayout ysxy;
    BGABadgeTextView yxks;
    @BindView(R.id.yxsch)
    TextView yxsch;
    @BindView(R.id.yxscm)
    TextView yxscm;
    @BindView(R.id.byxs)
    TextView byxs;
    @BindView(R.id.xueshi)
    QMUILinearLayout xueshi;
    @BindView(R.id.anquanpeixun)
    LinearLayout anquanpeixun;
    @BindView(R.id.tongxunlu)
    LinearLayout tongxunlu;
    @BindView(R.id.tousujianyi)
    LinearLayout tousujianyi;
    @BindView(R.id.jinjidianhua)
    LinearLayout jinjidianhua;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initDate and the yxks lookup below both use this returned view, so they must run after
        // it.
        View view = onInintView(inflater, container, R.layout.fragment_user);
        // This has to be set before onResume runs keshi, whose second callback writes to yxks.
        yxks = view.findViewById(R.id.yxks);
        // Fills the header once, when the view is created. Avatar changes are redrawn separately
        // in onActivityResult.
        initDate();
        initSelect();
        return view;
    }

    private void initDate() {
        com.dorsara.wisemana.bean.User user = MyApplication.getUser_2();
        // The avatar URL is baseUrl + "file/fdfs/" + facePath. For example, a facePath of
        // "g1/a.jpg" loads baseUrl + "file/fdfs/g1/a.jpg". If loading fails, Glide shows
        // R.mipmap.ic_launcher instead.
        Glide.with(this).load(RequestBase.baseUrl + "file/fdfs/" + user.getFacePath()).error(R.mipmap.ic_launcher).into(tx);
        username.setText(user.getRealName());
        dept.setText(user.getDeptName());
        // The null check comes first because getIsDPeople returns an Integer, and comparing a null
        // Integer with 1 would throw during unboxing.
        if (user.getIsDPeople() != null && user.getIsDPeople() == 1) {
            danghui.setVisibility(View.VISIBLE);
            yonghubeij.setBackground(getResources().getDrawable(R.drawable.ic_dangyuan));
        }
        // The permission names are collected so that each check below is an exact, case-sensitive
        // List.contains match. Duplicate names make no difference, and an empty permission list
        // hides all five entries.
        List<String> strings = new ArrayList<>();
        for (PermissionApp p : MyApplication.getUser_2().getPermissionApps()) {
            strings.add(p.getPermissionName());
        }
        // Each entry is only ever hidden here, never shown again. The layout's own visibility
        // therefore holds whenever the matching name is present.
        if (!strings.contains("学时统计")) {
            xueshi.setVisibility(View.GONE);
        }
        if (!strings.contains("安全培训")) {
            anquanpeixun.setVisibility(View.GONE);
        }
        if (!strings.contains("通讯录")) {
            tongxunlu.setVisibility(View.GONE);
        }
        if (!strings.contains("投诉建议")) {
            tousujianyi.setVisibility(View.GONE);
        }
        if (!strings.contains("紧急电话")) {
            jinjidianhua.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the counters also update after the user
        // returns from another activity such as SafeTrainActivity.
        keshi();
    }

    /**
     * Sends two independent POST requests with empty JSON bodies. Their replies can arrive in
     * either order, and each callback updates only its own views. Network failures are ignored, so
     * the old text stays.
     */
    public void keshi() {
        RequestBase.create().post("query/queryEntryLearnTime", JSONObject.of()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body == null) return;
                // getIntValue falls back to 0 when "data" is missing. A body with data 12 sets the
                // text with 12 in it, and a body without data sets it with 0.
                byxs.setText("已完成" + body.getIntValue("data", 0) + "学时");
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });


        RequestBase.create().post("query/queryLearnInfoByCurrentMonth", JSONObject.of()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A reply without a body or "data", or without learnHour or allHour, leaves the
                // last values in place.
                if (response.body() == null) return;
                JSONObject jsonObject = response.body().getJSONObject("data");
                if (jsonObject == null) return;
                Integer learnHour = jsonObject.getInteger("learnHour");
                Integer allHour = jsonObject.getInteger("allHour");
                if (learnHour == null || allHour == null) return;
                yxks.setText(learnHour.toString());
                // The badge caps at two digits. A learnHour of 150 shows "99+", 7 shows "7", and 0
                // or any negative value hides the badge. The full number still goes into the text
                // just above.
                if (learnHour > 0) {
                    if (learnHour > 99) {
                        yxks.showTextBadge("99+");
                    } else {
                        yxks.showTextBadge(String.valueOf(learnHour));
                    }
                } else {
                    yxks.hiddenBadge();
                }
                yxsch.setText(allHour.toString());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    /**
     * ButterKnife sends taps on every listed id to this one method, which branches on the view id.
     */
    @OnClick({R.id.logout, R.id.zxzh, R.id.qrcode, R.id.xgmm, 2131231103, R.id.ysxy, R.id.xueshi, R.id.anquanpeixun, R.id.tongxunlu, R.id.tousujianyi, R.id.jinjidianhua})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.logout:
                // Logout asks for confirmation first. Only the second action calls logout, which
                // also dismisses the dialog it is given.
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("登出")
                        .setMessage("确定要退出登录吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                logout(dialog);
                            }
                        })
                        .create(com.dorsara.wisemana.R.style.QMUI_Dialog).show();
                break;
            case R.id.ysxy:
                startActivity(new Intent(context, YSXYActivity.class));
                break;
            case R.id.xgmm:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.zxzh:
                // Account deactivation takes two dialogs. Agreeing in the first opens a
                // confirmation dialog, and only confirming that one sends the request.
                new QMUIDialog.MessageDialogBuilder(context)
                        .setTitle("E安行账号注销说明")
                        .setSkinManager(QMUISkinManager.defaultInstance(context))
                        .setMessage("1.我有权注销账号并删除相关数据，并愿意承担相应的责任。\n" +
                                "2.我承认注销账号并删除相关数据将无法恢复，包括账号内的个人信息、云存储等数据。确认后无异议。\n" +
                                "3.我承诺在注销账号前，已经保存了自己需要的数据。\n" +
                                "4.我承认（E安行）在注销账号后将不再保留个人数据，也无法提供帮助。\n" +
                                "5.我保证提交此承诺书的行为是自愿的，没有任何形式的强制或诈骗行为。\n" +
                                "本人对以上声明和承诺完全了解，并自愿同意此注销承诺书。")
                        .addAction("拒绝", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("同意", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog confirmDialog, int index) {
                                new QMUIDialog.MessageDialogBuilder(context)
                                        .setTitle("确认")
                                        .setMessage("确定要如此操作吗？")
                                        .setSkinManager(QMUISkinManager.defaultInstance(context))
                                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                // Sets state 0 for the current user id. Retrofit
                                                // calls onResponse for any HTTP reply, including
                                                // error statuses, so logout runs whenever the server
                                                // answers. On a network failure nothing happens and
                                                // the user stays signed in.
                                                RequestBase.create()
                                                        .post("user/updateState", JSONObject.of("userId", MyApplication.getUser_2().getId(), "state", 0))
                                                        .enqueue(new Callback<JSONObject>() {
                                                            @Override
                                                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                                logout(dialog);
                                                            }

                                                            @Override
                                                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                                            }
                                                        });
                                                // This dismisses the dialog right after the request
                                                // is queued, before any reply arrives. The later
                                                // logout(dialog) call then dismisses a dialog that
                                                // is already closed.
                                                dialog.dismiss();
                                            }
                                        }).create(com.dorsara.wisemana.R.style.QMUI_Dialog).show();
                                // Runs after the confirmation dialog has been shown, so the first
                                // dialog closes while the second stays on screen.
                                confirmDialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.tongxunlu: {
                startActivity(new Intent(context, OrganizationalStructureActivity.class));
                break;
            }
            case R.id.tousujianyi: {
                startActivity(new Intent(context, ComplaintActivity.class));
                break;
            }
            case R.id.anquanpeixun:
                break;
            case R.id.jinjidianhua: {
                startActivity(new Intent(context, UrgentPhoneActivity.class));
                break;
            }
            case R.id.xueshi: {
                startActivity(new Intent(context, SafeTrainActivity.class));
                break;
            }
            case R.id.qrcode:
                // Goes through the camera permission check in scan, not straight to the scanner.
                scan();
                break;
        }
    }

    //登出
    private void logout(QMUIDialog dialog) {
        // The success toast appears before the logout request is even sent. The server's reply to
        // login/appLogout is ignored either way.
        Toast.makeText(getActivity(), "登出成功", Toast.LENGTH_SHORT).show();
        // Receives the user object before the token is removed below, so it still runs while the
        // user is signed in.
        queryNeedQuitSendGis(MyApplication.getUser_2());
        dialog.dismiss();
        // Removes the token from the cache before the logout request is built and before
        // MainActivity is started.
        MyApplication.acache.remove("token");
        // JPush's registration id goes to the server as deviceId, which marks this device as
        // logged out.
        String registrationId = JPushInterface.getRegistrationID(context);
        RequestBase.create().post("login/appLogout", JSONObject.of("deviceId", registrationId)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TOP together with NEW_TASK clears the activities above MainActivity when it is
        // already on the back stack, so this page is not left behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 获取是否用车信息
     **/
    private void queryNeedQuitSendGis(com.dorsara.wisemana.bean.User user) {
        // With a null user, no request is sent and no tracking is stopped.
        if (user == null) return;

        RequestBase.create()
                .post("departApply/isNeeedSendGisByDriverId", JSONObject.of())
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Only a body whose "code" is exactly 200 continues. A missing body, a
                        // missing code or any other code returns without doing anything.
                        if (response.body() == null || response.body().getInteger("code") == null || response.body().getInteger("code") != 200)
                            return;
                        // "data" is converted to a DepartApply. If it is absent, nothing is
                        // stopped. The fields of the result are never read, only whether it
                        // exists.
                        DepartApply departApply = response.body().getObject("data", DepartApply.class);
                        if (departApply == null) return;

                        // The reply can arrive after the fragment has lost its context, so this
                        // tries the context field, then getContext(), then getActivity(). When all
                        // three are null, the broadcast and the service stop are skipped.
                        Context context1;
                        if (context != null) {
                            context1 = context;
                        } else {
                            context1 = getContext();
                        }
                        if (context1 != null) {
                            // Sends a broadcast with the STOP_GPS_TRACKING action and stops
                            // WeatherQueryService, both on the first context that is not null.
                            context1.sendBroadcast(new Intent("com.dorsara.wisemana.action.STOP_GPS_TRACKING"));
                            WeatherQueryService.stop(context1);
                        } else if (getActivity() != null) {
                            getActivity().sendBroadcast(new Intent("com.dorsara.wisemana.action.STOP_GPS_TRACKING"));
                            WeatherQueryService.stop(getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }

    @AfterPermissionGranted(UserFragment.CAMERA)
    private void scan() {
        String[] params = {Manifest.permission.CAMERA};
        // With the camera granted, this opens CaptureActivity under REQUEST_CODE. Otherwise it
        // asks for the permission, and EasyPermissions calls this method again once the permission
        // is granted.
        if (EasyPermissions.hasPermissions(context, params)) {
            startActivityForResult(new Intent(context, CaptureActivity.class), REQUEST_CODE);
        } else {
            ProjectUtil.requestPermissions(this, "扫描二维码需要以下权限:\n\n1.访问相机" , UserFragment.CAMERA, params);

        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // @AfterPermissionGranted 使权限授予后再次调用本方法执行后续逻辑
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this.context, perms)) {
            // The picker's camera stores new shots under the app cache directory, in a "temp"
            // folder.
            File takePhotoDir = new File(this.context.getCacheDir(), "temp");
            // Allows at most one photo, with no preselected photos. The result comes back under
            // RC_CHOOSE_PHOTO.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(MyApplication.getInstance())
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(1)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            // Do not have permissions, request them now
            ProjectUtil.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.摄像头", PRC_PHOTO_PICKER, perms);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo branch requires RESULT_OK. The scan branch below does not check resultCode and
        // relies instead on its null checks for data and extras.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // 获取选择器返回的数据
            ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            // The toast shows the count even when it is 0, and the upload is skipped in that case.
            Toast("选择了" + photos.size() + "张图片");
            if (photos.size() > 0) {
                // Only the first photo path is uploaded. The reply's data is taken as the new file
                // path on the server.
                UploadFile.uploadFile("android/user/uploadAvatar", photos.get(0), "", new Callback<RestResponse<Object>>() {
                    @Override
                    public void onResponse(Call<RestResponse<Object>> call1, Response<RestResponse<Object>> response) {
                        // A reply counts as success only when both the body and its data are
                        // present. Anything else, including an HTTP error body, shows the failure
                        // toast.
                        if (response.body() == null || response.body().getData() == null) {
                            Toast("头像更换失败");
                            return;
                        }
                        Toast("头像更换完成");
                        com.dorsara.wisemana.bean.User user = MyApplication.getUser_2();
                        // The returned path is stored on the user and saved through setUser, so
                        // later screens and initDate build the avatar URL from it.
                        user.setFacePath(response.body().getData().toString());
                        MyApplication.setUser(user);
                        // Redraws the avatar right away with the same URL rule as initDate, using
                        // the new path.
                        Glide.with(context).load(RequestBase.baseUrl + "file/fdfs/" + response.body().getData().toString()).error(R.mipmap.ic_launcher).into(tx);
                    }

                    @Override
                    public void onFailure(Call<RestResponse<Object>> call1, Throwable t) {
                        Toast("头像更换失败");
                    }
                }, null);
            }
        }
        // Both requestCode checks are separate ifs, so a result goes only to the branch whose code
        // matches. The two codes are 0 and 1 and never overlap.
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A successful scan opens a confirmation dialog before anything is sent. A failed
            // parse shows a toast, and any other result type is ignored.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("扫码登陆")
                        .setMessage("确定要为这台电脑登录本账号吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The scanned string is sent as the token for the other device's
                                // login; this dialog is only dismissed on a successful reply, so after a
                                // failure it stays open and the user can try again.
                                RequestBase.create(UserHttpService.class).putToken(result).enqueue(new Callback<RestResponse<String>>() {
                                    @Override
                                    public void onResponse(Call<RestResponse<String>> call, Response<RestResponse<String>> response) {
                                        // Either a non-2xx status or an empty body counts as
                                        // failure here. The RestResponse contents are not checked
                                        // beyond being present.
                                        if (!response.isSuccessful() || response.body() == null) {
                                            Toast("登录失败");
                                            return;
                                        }
                                        Toast("登录成功");
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(Call<RestResponse<String>> call, Throwable t) {
                                        Toast("登录失败");
                                    }
                                });
                            }
                        })
                        .create(com.dorsara.wisemana.R.style.QMUI_Dialog).show();
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                Toast("解析二维码失败");
            }
        }

    }


    private void initSelect() {
    }

}
