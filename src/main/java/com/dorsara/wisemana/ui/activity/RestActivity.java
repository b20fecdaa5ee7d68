/*
 * Shows a five-item vehicle check form for a rest stop and submits it with the device location.
 * onCreate reads the job and apply JSON from the intent, builds the form through DynamicUtil and
 * sets up button2. Each option listener writes a 0/1 state into insertObject and a flag into
 * error, then relabels button2. Pressing button2 validates the form, asks for location permission
 * and, on a GPS or network fix, fills insertObject, hands the photo to ProjectUtil.upFile and
 * posts to departApply/rest. A successful reply closes the screen, first opening RepairActivity
 * when any item was marked abnormal.
 */
package com.dorsara.wisemana.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.baidu.location.BDLocation;
import com.donkingliang.labels.LabelsView;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.DepartApply;
import com.dorsara.wisemana.bean.DepartLog;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.BdLocationUtil;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.ProjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestActivity extends MyTemplateActivity {

    /**
     * One flag per check item, indexed 0 to 4 in form order; the slots start as null, so
     * contains(true) is false until error2 marks an item abnormal.
     */
    List<Boolean> error = new ArrayList<>(Arrays.asList(new Boolean[5]));
    /**
     * Supplies the car and driver fields copied into the RepairActivity extra after a successful
     * submit, and the stored log shown by xcz(false).
     */
    DepartApply rawData;
    /**
     * Sent as the "id" of the rest request and forwarded to RepairActivity.
     */
    Integer jobId;
    Integer id;

    /**
     * Holds the button2 action; initDate installs it, so OnClick only has to call approve().
     */
    public interface ApproveListService {
        void approve();
    }

    ApproveListService approveListService;

    /**
     * Handles the departApply/rest reply. Only code 200 counts as success; any other code shows
     * the server's message and keeps the screen open so the user can submit again.
     */
    Callback callback = new Callback<JSONObject>() {
        @Override
        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            // A non-2xx reply has no parsed body, so it is reported as a failure before body() is
            // read.
            if (response.body() == null) {
                Toast("操作失败");
                return;
            }
            if (response.body().getIntValue("code") == 200) {
                Toast("操作成功");
                // Read when the reply arrives, so it reflects the selections at that moment; the
                // repair screen gets carId, carNumber, driverUserId and realName as a JSON string
                // under "data", plus jobId.
                if (error.contains(true)) {
                    Intent intent = new Intent(mContext, RepairActivity.class);
                    JSONObject jo=new JSONObject();
                    jo.put("carId",rawData.getCarId());
                    jo.put("carNumber",rawData.getCarNumber());
                    jo.put("driverUserId",rawData.getDriverUserId());
                    jo.put("realName",rawData.getDriverUserName());
                    intent.putExtra("data",jo.toString());
                    intent.putExtra("jobId", jobId);
                    startActivity(intent);
                }
                // Runs on every success, whether or not the repair screen was opened.
                finish();
            } else {
                Toast(response.body().getString("message"));
            }
        }

        @Override
        public void onFailure(Call<JSONObject> call, Throwable t) {
            Toast("网络异常，提交失败");
        }
    };

    /**
     * Turns a stored 0/1 state into its label for the read-only form; a code not in the map yields
     * a null value.
     */
    HashMap<Integer, String> hashMap = new HashMap<Integer, String>() {{
        put(0, "正常");
        put(1, "异常");
    }};

    /**
     * Label order matters: position 0 is the normal answer and position 1 the abnormal one,
     * matching the 0/1 codes the listeners store.
     */
    List<String> options = new ArrayList<String>() {{
        add("正常");
        add("异常");
    }};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // The screen depends on the "data" extra holding id, jobId and a DepartApply JSON string
        // under the key "DepartApply".
        JSONObject data=JSONObject.parseObject(getIntent().getStringExtra("data"));
        id=data.getInteger("id");
        jobId=data.getInteger("jobId");
        rawData = JSONObject.parseObject(data.getString("DepartApply"), DepartApply.class);
        LinearLayout linearLayout=DynamicUtil.setTemplateView(content);
        // dynamicUtil must exist before initDate runs, because setData and every option listener
        // call it.
        dynamicUtil=new DynamicUtil(linearLayout,this);
        dynamicUtil.setBig(true);
        initcon();
        initDate();
    }

    public void initcon(){
        title.setText("休息记录");
        content.setVisibility(View.VISIBLE);
    }

    public void initDate(){
        // Only the editable form is built here; xcz(false) is the read-only variant built from the
        // stored DepartLog.
        TemplateWindow inspection = xcz(true);
        DynamicUtil.setData(content,inspection,dynamicUtil);
        button2.setVisibility(View.VISIBLE);
        button2.setText("休息");
        // Validation runs before the permission and location steps, so an incomplete form never
        // starts a location request; myLocation repeats the check when the fix arrives.
        approveListService=()->{
            if (!dynamicUtil.check())return;
            myLocation();
        };
    }

    /**
     * With edit true, each of the five checks gets a single-choice item followed by a hidden
     * reason field, named after the check plus the abnormal suffix, and a photo item comes last.
     * With edit false, the five stored states are listed as disabled text.
     */
    public TemplateWindow xcz(boolean edit) {

        TemplateWindow templateWindow = new TemplateWindow();
        if (edit) {
            templateWindow.addItem(Item.builder().notice(true).name("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等").valueType(11).selectType(LabelsView.SelectType.SINGLE)
                            .options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("equipmentState", isSelect&&Objects.equals(data,"正常")?0:1);
                            dynamicUtil.setDisplay("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等异常原因", isSelect&&Objects.equals(data,"异常"));
                            error2(isSelect&&Objects.equals(data,"正常")?0:1,error,0);
                        }
                    }).build()).addItem(Item.builder().notice(true).name("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等异常原因").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查车辆有无漏油、漏电、漏气、漏水情况").valueType(11).selectType(LabelsView.SelectType.SINGLE)
                            .options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                                @Override
                                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                    insertObject.put("oilState", isSelect&&Objects.equals(data,"正常")?0:1);
                                    dynamicUtil.setDisplay("停车时，检查车辆有无漏油、漏电、漏气、漏水情况异常原因", isSelect&&Objects.equals(data,"异常"));
                                    error2(isSelect&&Objects.equals(data,"正常")?0:1,error,1);
                                }
                            }).build()).addItem(Item.builder().notice(true).name("停车时，检查车辆有无漏油、漏电、漏气、漏水情况异常原因").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除").valueType(11).selectType(LabelsView.SelectType.SINGLE)
                            .options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                                @Override
                                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                    insertObject.put("tyreState", isSelect&&Objects.equals(data,"正常")?0:1);
                                    dynamicUtil.setDisplay("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除异常原因", isSelect&&Objects.equals(data,"异常"));
                                    error2(isSelect&&Objects.equals(data,"正常")?0:1,error,2);
                                }
                            }).build()).addItem(Item.builder().notice(true).name("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除异常原因").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查发动机、制动鼓等有无过热情况").valueType(11).selectType(LabelsView.SelectType.SINGLE)
                            .options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                                @Override
                                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                    insertObject.put("overheated", isSelect&&Objects.equals(data,"正常")?0:1);
                                    dynamicUtil.setDisplay("停车时，检查发动机、制动鼓等有无过热情况异常原因", isSelect&&Objects.equals(data,"异常"));
                                    error2(isSelect&&Objects.equals(data,"正常")?0:1,error,3);
                                }
                            }).build()).addItem(Item.builder().notice(true).name("停车时，检查发动机、制动鼓等有无过热情况异常原因").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查货物紧固、放置情况").valueType(11).selectType(LabelsView.SelectType.SINGLE)
                            .options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                                @Override
                                public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                    insertObject.put("goodsState", isSelect&&Objects.equals(data,"正常")?0:1);
                                    dynamicUtil.setDisplay("停车时，检查货物紧固、放置情况异常原因", isSelect&&Objects.equals(data,"异常"));
                                    error2(isSelect&&Objects.equals(data,"正常")?0:1,error,4);
                                }
                            }).build()).addItem(Item.builder().notice(true).name("停车时，检查货物紧固、放置情况异常原因").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().name("拍照").valueType(6).selectFileType(DynamicUtil.SelectFileType.SHOOTIMAGE).build());
        } else {
            DepartLog departLog = rawData.getDepartLog();
            // With no stored log, a new DepartLog is used, so the five rows are still built from
            // its states.
            if (departLog == null) departLog = new DepartLog();
            templateWindow.addItem(Item.builder().name("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等").value(hashMap.get(departLog.getEquipmentState())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("停车时，检查车辆有无漏油、漏电、漏气、漏水情况").value(hashMap.get(departLog.getOilState())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除").value(hashMap.get(departLog.getTyreState())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("停车时，检查发动机、制动鼓等有无过热情况").value(hashMap.get(departLog.getOverheated())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("停车时，检查货物紧固、放置情况").value(hashMap.get(departLog.getGoodsState())).valueType(5).editDisable(true).build());
        }
        return templateWindow;
    }

    /**
     * Request body built up while the form is open: the listeners add the five state codes, and
     * myLocation adds id, address, coordinates, reasons and flag just before sending. It is
     * declared after xcz, but as a field initializer it is set before any listener can run.
     */
    JSONObject insertObject = new JSONObject();

    @OnClick({R.id.back, R.id.button1,R.id.button2})
    public void OnClick(View view) {
        // button1 is bound but has no case here, so clicks on it do nothing.
        switch (view.getId()) {
            case R.id.back:
                tipDialog.dismiss();
                finish();
                break;
            case R.id.button2:
                approveListService.approve();
                break;
        }
    }

    private static final int BAIDU_ACCESS_COARSE_LOCATION = 3;

    @AfterPermissionGranted(BAIDU_ACCESS_COARSE_LOCATION)
    private void myLocation() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Without the permissions the user is prompted instead, and the submit only continues
        // through the annotation callback after a grant.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            try {
                BdLocationUtil.getInstance().requestLocation(getApplicationContext(), new BdLocationUtil.MyLocationListener() {
                    @Override
                    public void myLocation(BDLocation bdLocation) {
                        if (bdLocation == null) return;
                        // GPS and network fixes submit; other location types return without
                        // sending or any message.
                        if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                            String country = bdLocation.getCountry();  //获取国家
                            String province = bdLocation.getProvince();  //获取省份
                            String city = bdLocation.getCity();  //获取城市
                            String district = bdLocation.getDistrict();  //获取区县
                            String street = bdLocation.getStreet();  //获取街道信息
                            String locationDescribe = bdLocation.getLocationDescribe();  //获取位置描述信息
                            Double latitude = bdLocation.getLatitude();  //获取纬度
                            Double longitude = bdLocation.getLongitude();  //获取经度
                            // The form is checked again because it may have changed while the
                            // location was being resolved.
                            if (!dynamicUtil.check()) return;
                            insertObject.put("id", jobId);
                            // country is read but left out of the address; it only appears in the
                            // log line.
                            insertObject.put("address", province + city + district + street + locationDescribe);
                            insertObject.put("lat", latitude);
                            insertObject.put("lon", longitude);
                            insertObject.put("equipmentStateReason", dynamicUtil.getEditText("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等异常原因"));
                            insertObject.put("oilStateReason", dynamicUtil.getEditText("停车时，检查车辆有无漏油、漏电、漏气、漏水情况异常原因"));
                            insertObject.put("tyreStateReason", dynamicUtil.getEditText("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除异常原因"));
                            insertObject.put("overheatedReason", dynamicUtil.getEditText("停车时，检查发动机、制动鼓等有无过热情况异常原因"));
                            insertObject.put("goodsStateReason", dynamicUtil.getEditText("停车时，检查货物紧固、放置情况异常原因"));
                            insertObject.put("cleanStateReason", dynamicUtil.getEditText("对车辆进行清洁、保持车容和发动机外表整洁异常原因"));
                            // flag is put only when at least one item is currently abnormal.
                            if (error.contains(true))
                                insertObject.put("flag", 1);
                            // The post is passed to ProjectUtil.upFile as the step to run after it
                            // handles the photo paths, together with insertObject and the key
                            // "fileUuids"; callback then handles the reply.
                            ProjectUtil.upFile(activity, dynamicUtil.getSelectFilePath("拍照"), insertObject, "fileUuids", () -> RequestBase.create().post("departApply/rest", insertObject).enqueue(callback));
                            Log.i("==requestLocation===", "myLocation: "+country+"="+province+"="+city+"="+district+"="+street+"="+latitude+"="+longitude);
                        }
                    }
                });
            } catch (Exception e) {
                // A failure raised while starting the location request is printed and reported
                // with a toast, and nothing is sent.
                e.printStackTrace();
                Toast("定位失败");
            }
        } else {
            ProjectUtil.requestPermissions(this, "定位需要以下权限:\n\n1.访问位置信息", BAIDU_ACCESS_COARSE_LOCATION, perms);
        }

    }

    /**
     * Records whether check number id is abnormal (i equal to 1) and relabels button2. As soon as
     * any slot is true, it offers a repair request; otherwise it shows a confirm label. After the
     * first selection, this replaces the rest label set in initDate.
     */
    private void error2(int i, List<Boolean> error2, Integer id) {
        if (i == 1) {
            error2.set(id, true);
        } else {
            error2.set(id, false);
        }
        if (error2.contains(true)) {
            button2.setText("发起维修申请");
        } else {
            button2.setText("确认");
        }
    }
}
