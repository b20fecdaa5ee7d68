package com.dorsara.wisemana.ui.activity;

import android.Manifest;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.Job;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.service.GpsIngestService;
import com.dorsara.wisemana.service.WeatherQueryService;
import com.dorsara.wisemana.utils.ProjectUtil;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemplateApproveDetailActivity extends MyTemplateActivity implements EasyPermissions.PermissionCallbacks {
    Job job;
    private Runnable pendingDepartCheckSubmit;

    public interface DataSetService {
        void setData();

        void beginData();
    }

    public interface ApproveListRefuseService {
        void approve();
    }

    public interface ApproveListService {
        void approve();
    }

    /**
     * 根据申请信息启动 GPS 采集或远程重启司机端定位
     */
    private void handleGisAfterMileage() {
        // Without a business id there is no depart apply to look up, so GPS handling is skipped.
        if (job == null || job.getBusinessId() == null) {
            return;
        }
        RequestBase.create().post("query/queryDepartApplyById",
                JSONObject.of("id", job.getBusinessId())).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() == null || response.body().getIntValue("code") != 200) {
                    return;
                }
                JSONObject data = response.body().getJSONObject("data");
                Integer driverUserId = data != null ? data.getInteger("driverUserId") : null;
                // The business id is re-read from job inside the callback, so departApplyId can
                // still be null here and is then left out of the control message.
                Integer departApplyId = job != null ? job.getBusinessId() : null;
                Integer carId = data != null ? data.getInteger("carId") : null;
                // When the driver is the job's user, GPS and weather collection start on this
                // device; otherwise the driver's device is told remotely to restart them.
                if (driverUserId != null && driverUserId.equals(job.getUserId())) {
                    // Without a cached user or location permission, nothing starts locally and no
                    // remote message is sent either.
                    if (MyApplication.getUser_2() != null && hasLocationPermission()) {
                        GpsIngestService.start(TemplateApproveDetailActivity.this, MyApplication.getUser_2(),
                                departApplyId, carId);
                        WeatherQueryService.start(TemplateApproveDetailActivity.this, MyApplication.getUser_2(),
                                departApplyId, carId);
                    }
                } else {
                    JSONObject cusmessage = JSONObject.of("messageType", "gps_control", "control", "restart");
                    cusmessage.put("userId", driverUserId);
                    if (departApplyId != null) {
                        cusmessage.put("departApplyId", departApplyId);
                    }
                    if (carId != null) {
                        cusmessage.put("carId", carId);
                    }
                    // Fire-and-forget: the response and any failure are ignored, and the weather
                    // message is sent regardless.
                    RequestBase.create().post("gps/cusmessage", cusmessage).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
                    WeatherQueryService.sendWeatherControlMessage(
                            driverUserId, null, departApplyId, carId, "start");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }
    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 出车检查审批前确保定位权限
     */
    private void requestLocationForDepartCheck(Runnable onSubmit) {
        // The dialog is dismissed while the permission prompt shows, so it is shown again just
        // before submitting.
        Runnable submitAfterLocation = () -> {
            tipDialog.show();
            onSubmit.run();
        };
        if (hasLocationPermission()) {
            submitAfterLocation.run();
            return;
        }
        tipDialog.dismiss();
        // Held until the permission flow ends; a later request replaces an earlier one that has
        // not run.
        pendingDepartCheckSubmit = submitAfterLocation;
        // Request code 4 must match @AfterPermissionGranted(4) and the check in
        // onPermissionsDenied.
        ProjectUtil.requestPermissions(this,
                "请授予「位置信息」权限，用于出车检查通过后的行程定位上报。",
                4,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                this::runPendingDepartCheckSubmit);
    }

    private void runPendingDepartCheckSubmit() {
        if (pendingDepartCheckSubmit != null) {
            // Cleared before running, so the submit happens at most once even if the grant
            // annotation, the ProjectUtil callback and the denial callback all fire for the same
            // request.
            Runnable run = pendingDepartCheckSubmit;
            pendingDepartCheckSubmit = null;
            run.run();
        }
    }

    @AfterPermissionGranted(4)
    private void onDepartCheckLocationGranted() {
        runPendingDepartCheckSubmit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the annotated method and the granted or
        // denied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial does not block approval; the submit still goes ahead without location.
        if (requestCode == 4) {
            // 用户拒绝后仍继续提交
            runPendingDepartCheckSubmit();
        }
    }

}
