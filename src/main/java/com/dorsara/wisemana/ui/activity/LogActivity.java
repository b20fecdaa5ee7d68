/*
 * Runs the driving-log screen for one dispatch record and lets the driver act on it according to
 * the record's departState. onResume calls initDate, which loads the record into rawData and picks
 * a tab; flushData then rebuilds that tab's list or form and binds button1 and button2 to the
 * lambdas stored in approveListRefuseService and approveListService. Label listeners on the forms
 * write 0/1 codes into the shared insertObject, and the submit steps add location or text fields
 * before posting it. Every submission except the button4 rejection goes through the shared
 * callback, which on success reloads the record and the rest list. While a rest is open, a Timer
 * writes a 22-minute countdown onto button2.
 */
package com.dorsara.wisemana.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.DepartApply;
import com.dorsara.wisemana.bean.DepartLog;
import com.dorsara.wisemana.bean.DepartRest;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.service.WeatherQueryService;
import com.dorsara.wisemana.utils.BdLocationUtil;
import com.dorsara.wisemana.utils.DensityUtil;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views such as content, beforelist, buttons, button1, button2, tabSegment, title and tipDialog,
 * and the fields adapter, dynamicUtil and pageinfo, are not declared here and come from
 * MyTemplateActivity; this class only configures and fills them.
 */
public class LogActivity extends MyTemplateActivity {
    /**
     * Shown only in the departState 1 and 5 branch of tab 0. A click opens RepairActivity for this
     * job, except in state 5, where flushData relabels the button and OnClick does nothing for it.
     */
    @BindView(R.id.button3)
    public Button button3;
    /**
     * Shown in the same states as button3. A click asks for confirmation and then posts a
     * rejection through shenpi with state 9.
     */
    @BindView(R.id.button4)
    public Button button4;

    /**
     * Action run by button2. flushData reassigns it for each state that shows button2, so the same
     * button may return, depart or submit, depending on the last rebuild.
     */
    ApproveListService approveListService;
    /**
     * Action run by button1. Only the departState 1/5 branch of tab 0 assigns it, and that is the
     * only branch that makes button1 visible.
     */
    ApproveListRefuseService approveListRefuseService;
    /**
     * Record id read from the intent. It keys querySingle and both list queries, and is passed on
     * to RestActivity.
     */
    Integer id;
    /**
     * Job id sent as "id" in every submission body and in the rejection. A value of 0 makes
     * flushData hide all four buttons on both tabs.
     */
    Integer jobId;
    /**
     * Set only by the car-condition label in the post-trip form: true after picking the abnormal
     * option or deselecting, false after picking the good one. When true, shouche adds flag=1, and
     * a successful reply opens RepairActivity.
     */
    boolean error = false;

    /**
     * Rest records from the latest queryDepartRestListById reply, in server order; the last entry
     * is taken as the current rest when starting the countdown.
     */
    List<DepartRest> list;
    /**
     * Latest record from querySingle, replaced on every reply. flushData, the read-only forms,
     * shouche and the repair hand-off all read it.
     */
    DepartApply rawData;

    /**
     * Scrolled back to the top whenever a new tab is selected.
     */
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent must carry a "data" JSON string with the keys id and jobId. jobId is later
        // compared with 0 through unboxing, so it has to be present.
        super.onCreate(savedInstanceState);
        // The layout is set before any view is touched, because setTemplateView below needs
        // content.
        initContentView(R.layout.activity_template_float);
        JSONObject jobInfo=JSONObject.parseObject(getIntent().getStringExtra("data"));
        id=jobInfo.getInteger("id");
        jobId=jobInfo.getInteger("jobId");
        // The inflated layout becomes the container that DynamicUtil fills; form rows built later
        // through DynamicUtil.setData are read back through this same dynamicUtil instance by
        // name.
        LinearLayout inflate = DynamicUtil.setTemplateView(content);
        dynamicUtil = new DynamicUtil(inflate, this);
        dynamicUtil.setBig(true);
        // Only wires up the list, click handling and tabs; no data is requested here, because
        // onResume runs next and loads the record.
        initcon();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the state change from RestActivity or RepairActivity
        // show up when the driver comes back, and it also discards any unsent answers, because
        // flushData resets insertObject.
        initDate();
    }
    /**
     * Shared by the applyDriving, endDriving, rest and start posts. Because it is one instance,
     * the repair hand-off below depends only on error and not on which request succeeded.
     */
    Callback callback = new Callback<JSONObject>() {
        @Override
        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            // Dismissed first, so the progress dialog closes for every reply, including ones that
            // carry an error code.
            tipDialog.dismiss();
            // response.body() is null for non-2xx HTTP replies, so such a reply shows the
            // failure message.
            if(response.body()==null){
                Toast("提交失败");
                return;
            }
            // A body code of 200 counts as success; any other code shows the server's message and
            // leaves the screen as it is.
            if(response.body().getIntValue("code")==200){
                Toast("操作成功");
                // Both reloads run. When the new state lands on tab 0, flushData also calls
                // setListData, so the list may be fetched twice.
                initDate();
                setListData();
                // The RepairActivity hand-off carries jobId as an extra and the car and driver
                // fields of rawData as a JSON string under "data". This screen then finishes, so
                // it is not resumed afterwards.
                if(error){
                    Intent intent=new Intent(mContext, RepairActivity.class);
                    intent.putExtra("jobId",jobId);
                    JSONObject jobInfo=new JSONObject();
                    jobInfo.put("carId",rawData.getCarId());
                    jobInfo.put("carNumber",rawData.getCarNumber());
                    jobInfo.put("driverUserId",rawData.getDriverUserId());
                    jobInfo.put("realName",rawData.getDriverUserName());
                    intent.putExtra("data",jobInfo.toString());
                    startActivity(intent);
                    finish();
                }

            }else{
                Toast(response.body().getString("message"));
            }
        }

        @Override
        public void onFailure(Call<JSONObject> call, Throwable t) {
            tipDialog.dismiss();
            Toast("提交失败");
        }
    };
    /**
     * Reply handler for shenpi only. Success closes the screen; any other code leaves it open and
     * shows the server message.
     */
    Callback callback2 = new Callback<JSONObject>() {
        @Override
        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            tipDialog.dismiss();
            if( response.body().getInteger("code")==200){
                Toast("处理成功");
                tipDialog.dismiss();
                finish();
            }else{
                Toast(response.body().getString("message"));
            }
        }
        @Override
        public void onFailure(Call<JSONObject> call, Throwable t) {
            tipDialog.dismiss();
            Toast("提交失败");
        }
    };

    /**
     * Maps each of the two option labels to a JSON object holding the label and its code, 0 for
     * the normal label and 1 for the abnormal one, which matches hashMap.
     */
    LinkedHashMap linkedHashMap=new LinkedHashMap<String, JSONObject>(){
        {
            put("正常",new JSONObject(){
                {
                    put("name","正常");
                    put("value",0);
                }
            });
            put("异常",new JSONObject(){
                {
                    put("name","异常");
                    put("value",1);
                }
            });

        }
    };
    /**
     * Decodes the stored 0/1 state codes into labels for the read-only rows. A null or unknown
     * code has no entry and yields a null value, so the row shows no answer.
     */
    HashMap<Integer, String> hashMap = new HashMap<Integer, String>() {
        {
            put(0, "正常");
            put(1, "异常");
        }
    };
    /**
     * Same decoding for behindCleanState: 0 means done, 1 means not done, which matches the
     * encoding in the xch(true) listener.
     */
    HashMap<Integer, String> hashMap2 = new HashMap<Integer, String>() {
        {
            put(0, "已做");
            put(1, "未做");
        }
    };

    /**
     * Two-option label set for the checklist questions. Listeners encode only a selected first
     * label as 0 and everything else as 1.
     */
    List<String> options = new ArrayList<String>() {
        {
            add("正常");
            add("异常");
        }
    };
    /**
     * Options for the driver's car-condition rating; the first label maps to 0 and also clears
     * error.
     */
    List<String> pjoptions = new ArrayList<String>() {
        {
            add("良好");
            add("异常");
        }
    };
    /**
     * Options for the post-trip cleaning question, encoded as 0 for the first label and 1
     * otherwise.
     */
    List<String> options2 = new ArrayList<String>() {
        {
            add("已做");
            add("未做");
        }
    };
    /**
     * Request body built up across the screen. Label listeners add state codes, and the submit
     * paths add id, location and text fields. It is replaced by each flushData, so only answers
     * given since the last rebuild are sent.
     */
    JSONObject insertObject = new JSONObject();

    public void initcon(){
        title.setText("行车日志");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);

        // The list shows repair entries and rest records side by side; setListData fills it.
        beforelist.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new TemplateListAdapter();
        beforelist.setAdapter(adapter);
        // A tap on a rest row opens a read-only detail page rebuilt from that row's DepartRest.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(LogActivity.this, TemplateDetailActivity.class);
                // Rest rows carry their DepartRest as raw data. Its 0/1 state fields are unboxed
                // in the comparisons below, so a null state throws. Repair rows have none and open nothing.
                if (((TemplateWindow) adapter.getItem(position)).getRawData() == null) return;
                DepartRest item= (DepartRest) ((TemplateWindow) adapter.getItem(position)).getRawData();
                // Unlike the list row, the detail page also shows each check result and its
                // reason, decoded through hashMap.
                TemplateWindow window = new TemplateWindow();
                window.addItem(Item.builder().name("休息开始").value(StringUtil.DateTimeFormat(item.getRestStartDt())).valueType(0).build())
                        .addItem(Item.builder().name("休息地址").valueObj(item.getAddress()).valueType(0).build())
                        .addItem(Item.builder().name("休息经度").valueObj(item.getLon()).valueType(0).build())
                        .addItem(Item.builder().name("休息纬度").valueObj(item.getLat()).valueType(0).build())
                        .addItem(Item.builder().name("休息结束").value(StringUtil.DateTimeFormat(item.getRestEndDt())).valueType(0).build())
                        .addItem(Item.builder().name("发车地址").valueObj(item.getStartAddress()).valueType(0).build())
                        .addItem(Item.builder().name("发车经度").valueObj(item.getStartLon()).valueType(0).build())
                        .addItem(Item.builder().name("发车纬度").valueObj(item.getStartLat()).valueType(0).build())
                        .addItem(Item.builder().name("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等").value(hashMap.get(item.getEquipmentState())).valueType(5).editDisable(true).build());
                // A reason row is added only for code 1. For example, equipmentState 1 yields the
                // label row plus the text of equipmentStateReason, while 0 yields only the decoded
                // label.
                if (item.getEquipmentState() == 1) {
                    window.addItem(Item.builder().name("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等异常原因").value(item.getEquipmentStateReason()).valueType(5).editDisable(true).build());
                }
                window.addItem(Item.builder().name("停车时，检查车辆有无漏油、漏电、漏气、漏水情况").value(hashMap.get(item.getOilState())).valueType(5).editDisable(true).build());
                if (item.getOilState() == 1) {
                    window.addItem(Item.builder().name("停车时，检查车辆有无漏油、漏电、漏气、漏水情况异常原因").value(item.getOilStateReason()).valueType(5).editDisable(true).build());
                }
                window.addItem(Item.builder().name("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除").value(hashMap.get(item.getTyreState())).valueType(5).editDisable(true).build());
                if (item.getTyreState() == 1) {
                    window.addItem(Item.builder().name("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除常原因").value(item.getTyreStateReason()).valueType(5).editDisable(true).build());
                }
                window.addItem(Item.builder().name("停车时，检查发动机、制动鼓等有无过热情况").value(hashMap.get(item.getOverheated())).valueType(5).editDisable(true).build());
                if (item.getOverheated() == 1) {
                    window.addItem(Item.builder().name("停车时，检查发动机、制动鼓等有无过热情况异常原因").value(item.getOverheatedReason()).valueType(5).editDisable(true).build());
                }
                window.addItem(Item.builder().name("停车时，检查货物紧固、放置情况").value(hashMap.get(item.getGoodsState())).valueType(5).editDisable(true).build());
                if (item.getGoodsState() == 1) {
                    window.addItem(Item.builder().name("停车时，检查货物紧固、放置情况异常原因").value(item.getGoodsStateReason()).valueType(5).editDisable(true).build());
                }
                // valueType 6 carries the attachment paths that ProjectUtil.getFilePath builds
                // from the record's file list.
                window.addItem(Item.builder().name("附件").valueType(6).value(ProjectUtil.getFilePath(item.getFileList())).editDisable(true).build());
                intent.putExtra("title", "详情");
                // The detail page receives the whole window as JSON under "data", along with a
                // fixed title.
                intent.putExtra("data", JSONObject.toJSONString(window));
                startActivity(intent);
            }
        });

        // The tab order matters: flushData treats index 0 as the in-transit tab and index 1 as the
        // post-trip tab, and initDate selects tabs by those indexes.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(tabBuilder.setText("行车中").build(mContext));
        tabSegment.addTab(tabBuilder.setText("行车后").build(mContext));
        tabSegment.notifyDataChanged();
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Resets the scroll position so the rebuilt content starts at its top.
                scrollview.fullScroll(ScrollView.FOCUS_UP);
                flushData(index);
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
                // Tapping the current tab again also rebuilds it, and that clears insertObject and
                // any label picks.
                flushData(index);
            }

            @Override
            public void onDoubleTap(int index) {

            }
        });

    }

    /**
     * Rebuilds the screen for a tab: index 0 is the in-transit tab with the rest list, index 1 is
     * the post-trip form. It reads rawData, so it does nothing until initDate has loaded it.
     * insertObject is reset here, which drops any answers picked on the other tab.
     */
    private void flushData(int index) {
        if (rawData == null) return;
        // Hidden up front because only the state 1/5 branch shows button3 again.
        button3.setVisibility(View.GONE);
        insertObject = new JSONObject();
        Integer departState = rawData.getDepartState();
        // The form container is emptied before either tab is built, so tab 0 ends up with no form
        // rows at all.
        dynamicUtil.clearLayout();
        switch (index) {
            case 0:
                // Tab 0 always re-requests the list; the reply arrives later and may restart the
                // countdown.
                setListData();
                beforelist.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                // On tab 0 the form container has no bottom margin, and the list gets 160dp of
                // space under it, converted to pixels through DensityUtil.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                params.bottomMargin = 0;
                content.setLayoutParams(params);
                ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) beforelist.getLayoutParams();
                params1.bottomMargin = DensityUtil.dp2px(mContext,160);
                beforelist.setLayoutParams(params1);
                // States 1 and 5 share this branch. A running countdown is stopped first, so
                // button2 drops the countdown text and gets its fixed label.
                if (departState == 1 || departState == 5) {
                    stopCountdownTimer();
                    button1.setVisibility(View.VISIBLE);
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    button4.setVisibility(View.VISIBLE);
                    button1.setText("休息");
                    button2.setText("回场");
                    // In state 5, rest and return are hidden and button3 is relabeled; button4
                    // stays visible.
                    if(departState == 5){
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        button3.setText("维修中");
                    }
                    ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) buttons.getLayoutParams();
                    params3.bottomMargin = 0;
                    buttons.setLayoutParams(params3);
                    // Button1 opens RestActivity with jobId, id and the full rawData serialized as
                    // JSON. The id written into insertObject here is not posted by this path.
                    approveListRefuseService = () -> {
                        insertObject.put("id", jobId);
                        startActivity(new Intent(mContext, RestActivity.class).putExtra("data", JSONObject.of("jobId", jobId
                                , "id", id,"DepartApply",JSONObject.toJSONString(rawData)).toString()));
                    };
                    // Button2 confirms and then posts applyDriving with insertObject. On this tab
                    // the body holds only the id added in the dialog, because tab 0 builds no form
                    // and insertObject was just reset.
                    approveListService = () -> {
                        if (!dynamicUtil.check()) return;
                        new QMUIDialog.MessageDialogBuilder(this)
                                .setTitle("确认")
                                .setMessage("确定要如此操作吗？")
                                .setSkinManager(QMUISkinManager.defaultInstance(this))
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        insertObject.put("id", jobId);
                                        RequestBase.create().post("departApply/applyDriving", insertObject).enqueue(callback);
                                        dialog.dismiss();
                                    }
                                }).create(R.style.QMUI_Dialog).show();
                    };

                } else if (departState == 2) {
                    // In state 2 the only action is the departure button, whose label the
                    // countdown may overwrite until 22 minutes after the last rest started.
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    button2.setText("发车");
                    // Reads the list from an earlier setListData reply, because the request
                    // started above has not answered yet. The countdown starts from the last rest
                    // whether or not that rest has ended.
                    List<DepartRest> mlist = list;
                    if(mlist!=null&&mlist.size()>0) {
                        DepartRest lastItem = mlist.get(mlist.size() - 1);
                        startCountdownTimer(button2, lastItem.getRestStartDt());
                    }
                    ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) buttons.getLayoutParams();
                    // This margin is 250 raw pixels, not dp, unlike the list margin above.
                    params3.bottomMargin = 250;
                    buttons.setLayoutParams(params3);

                    // Departure needs a location fix first; fache handles the permission and the
                    // post.
                    approveListService = () -> {
                        fache();
                    };
                } else {
                    // Any other state leaves tab 0 with no actions.
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                }
                // Applied after the state branches, so a jobId of 0 hides every button whatever
                // the state.
                if (jobId == 0) {
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                }
                break;
            case 1:
                beforelist.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                // The post-trip form gets 350 raw pixels of bottom margin, and the button bar gets
                // none.
                params2.bottomMargin = 350;
                content.setLayoutParams(params2);
                ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) buttons.getLayoutParams();
                params3.bottomMargin = 0;
                buttons.setLayoutParams(params3);

                // Only state 3 builds the editable post-trip form; every other state shows the
                // stored answers read-only from rawData's DepartLog.
                if (departState == 3) {
                    TemplateWindow templateWindow = xch(true);
                    DynamicUtil.setData(content, templateWindow, dynamicUtil);
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                    // The car-condition listener later overwrites this label with either the
                    // confirm text or the repair-request text, depending on the pick.
                    button2.setText("提交");
                    approveListService = () -> {
                        // dynamicUtil.check() gates the confirm dialog; if it fails, nothing is
                        // sent.
                        if (!dynamicUtil.check()) return;
                        shouche();
                    };
                } else {
                    TemplateWindow templateWindow = xch(false);
                    DynamicUtil.setData(content, templateWindow, dynamicUtil);

                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                }
                if (jobId == 0) {
                    button1.setVisibility(View.GONE);
                    button2.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    button4.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Confirms the post-trip submission, showing rawData's preAllMileage in the message, and then
     * completes insertObject from the form's text and route rows.
     */
    private void shouche() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("确认")
                .setMessage("确定要如此操作吗？\r\n发车里程数：" + rawData.getPreAllMileage())
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The progress dialog is shown before the post; the shared callback
                        // dismisses it.
                        tipDialog.show();
                        insertObject.put("id", jobId);
                        // The text rows are looked up by their label text, so these names must
                        // match the names used in xch(true) exactly.
                        insertObject.put("emergency", dynamicUtil.getEditText("行车应急及事情经过"));
                        insertObject.put("measures", dynamicUtil.getEditText("处置措施"));
                        insertObject.put("carConditionReason", dynamicUtil.getEditText("驾驶员车况评价异常原因"));
                        // Selected routes are joined with commas; picking the city road and the
                        // national road, for example, sends "城市道路,国道".
                        insertObject.put("route", String.join(",", dynamicUtil.getSelectText("运输线路（驶经路线）")));
                        if (error) {
                            // flag is added only when error is true; otherwise the key is absent
                            // from the body.
                            insertObject.put("flag", 1);
                        }
                        RequestBase.create().post("departApply/endDriving", insertObject).enqueue(callback);
                        // Called right after the request is queued, before its reply, so tracking
                        // and the weather service stop even if the submission then fails.
                        stopGpsTracking();
                    }
                }).create(R.style.QMUI_Dialog).show();
    }

    public void initDate() {

        // Fetches the single record by id. Every reply replaces rawData and rebuilds one tab.
        RequestBase.create().post("departApply/querySingle",JSONObject.of("id",id)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                rawData=response.body().getObject("data",DepartApply.class);
                // States 1, 2 and 5 open tab 0, and states 3 and 4 open tab 1. Any other code
                // selects nothing and leaves the screen as it was.
                switch (rawData.getDepartState()){
                    case 1:
                        // Each case both selects the tab and calls flushData directly, so the tab
                        // is rebuilt even when the selection does not change.
                        tabSegment.selectTab(0);
                        flushData(0);
                        break;
                    case 2:
                        tabSegment.selectTab(0);
                        flushData(0);
                        break;
                    case 3:
                        tabSegment.selectTab(1);
                        flushData(1);
                        break;
                    case 4:
                        tabSegment.selectTab(1);
                        flushData(1);
                        break;
                    case 5:
                        tabSegment.selectTab(0);
                        flushData(0);
                        break;
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the pre-trip checklist. With back true, each question is a single-choice label row
     * followed by a hidden reason row; with back false, the stored DepartLog answers are shown
     * read-only.
     */
    public TemplateWindow xcq(boolean back) {
        TemplateWindow templateWindow = new TemplateWindow();
        if (back) {
            templateWindow.addItem(Item.builder().notice(true).name("轮胎：检查轮毂、胎压是否正常，胎面是否磨损过度或异常，轮胎螺母、螺栓是否完整、坚固。").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            // The code is 0 only while the normal label is selected. Deselecting
                            // it fires this with isSelect false and stores 1, the same code as an
                            // abnormal pick.
                            insertObject.put("tyre", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            // The reason row is shown only while the abnormal label is selected,
                            // and hidden again for a normal pick or a deselect.
                            dynamicUtil.setDisplay("轮胎异常信息", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("轮胎异常信息").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("安全装置:检查安全带、灭火器是否有效，车载卫星定位装置能否正常工作，有无配备危险警示牌等安全(警示)装备。(专业运输还应包括:客运—安全锤:危险货物运输─危险标志灯、危险标志牌;大件货运—标志旗、标志灯)").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("safeDevice", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("安全装置异常信息", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("安全装置异常信息").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("车身情况:检查车辆外观、车厢和门窗有无损坏，各安全提示、安全标识是否完好清晰。").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("carBody", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("车身情况异常信息", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("车身情况异常信息").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("动力部分:发动机外表检查清洁，检视各类管路、线路连接情况，对燃油、冷却液、制动液等进行检视补给，检查发动机运行情况。").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("power", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("动力部分异常信息", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("动力部分异常信息").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("信号附件:检查灯光、仪表、刮水器、喇叭情况，调整后视镜。").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("signals", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("信号附件异常信息", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("信号附件异常信息").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("转向系统:检查方向盘自由行程及方向回转平顺情况。").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("steeringSystem", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("转向系统异常信息", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("转向系统异常信息").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("制动系统:检查制动路、驻车制动器的制动性。").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("retardation", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("制动系统异常信息", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("制动系统异常信息").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("行车前，车辆有无漏油、漏电、漏气、漏水情况").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("oilFrontState", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("行车前，车辆有无漏油、漏电、漏气、漏水情况异常信息", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("行车前，车辆有无漏油、漏电、漏气、漏水情况异常信息").valueType(5).visibility(View.GONE).build());
        } else {
            // A missing DepartLog is replaced with an empty one, so every row decodes a null code
            // and shows no answer instead of failing.
            DepartLog departLog = rawData.getDepartLog();
            if(departLog==null){
                departLog=new DepartLog();
            }
            // Read-only rows take their values through hashMap, so only codes 0 and 1 show a
            // label.
            templateWindow.addItem(Item.builder().name("轮胎：检查轮毂、胎压是否正常，胎面是否磨损过度或异常，轮胎螺母、螺栓是否完整、坚固。").value(hashMap.get(departLog.getTyre())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("安全装置：检查车辆的安全装置是否完好，如安全带、安全锁、防盗装置、防火装置、防爆装置等。").value(hashMap.get(departLog.getSafeDevice())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("车身情况：检查车辆外观、车厢和门窗有无损坏，各安全提示、安全标识是否完好清晰。").value(hashMap.get(departLog.getCarBody())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("动力部分：发动机外表检查清洁，检视各类管路、线路连接情况，对燃油、冷却液、制动液等进行检视补给，检查发动机运行情况。").value(hashMap.get(departLog.getPower())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("信号附件：检查灯光、仪表、刮水器、喇叭情况，调整后视镜。").value(hashMap.get(departLog.getSignals())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("转向系统：检查方向盘自由行程及方向回转平顺情况。").value(hashMap.get(departLog.getSteeringSystem())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("制动系统：检查制动路、驻车制动器的制动性。").value(hashMap.get(departLog.getRetardation())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("行车前，车辆有无漏油、漏电、漏气、漏水情况").value(hashMap.get(departLog.getOilFrontState())).valueType(5).editDisable(true).build());
        }
        return templateWindow;
    }

    /**
     * Builds the in-transit checks, whose keys match the DepartRest state fields shown in the rest
     * detail page. With back true, the reason rows are looked up by these exact names in
     * myLocation.
     */
    public TemplateWindow xcz(boolean back) {
        TemplateWindow templateWindow = new TemplateWindow();
        if (back) {
            templateWindow.addItem(Item.builder().notice(true).name("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            // Same encoding as the pre-trip checks: 0 only while the normal label
                            // is selected, otherwise 1.
                            insertObject.put("equipmentState", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等异常原因", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等异常原因").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查车辆有无漏油、漏电、漏气、漏水情况").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("oilState", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("停车时，检查车辆有无漏油、漏电、漏气、漏水情况异常原因", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查车辆有无漏油、漏电、漏气、漏水情况异常原因").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("tyreState", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除异常原因", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除异常原因").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查发动机、制动鼓等有无过热情况").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("overheated", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("停车时，检查发动机、制动鼓等有无过热情况异常原因", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查发动机、制动鼓等有无过热情况异常原因").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查货物紧固、放置情况").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            insertObject.put("goodsState", isSelect && Objects.equals(data, "正常") ? 0 : 1);
                            dynamicUtil.setDisplay("停车时，检查货物紧固、放置情况异常原因", isSelect && Objects.equals(data, "异常"));
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("停车时，检查货物紧固、放置情况异常原因").valueType(5).visibility(View.GONE).build());
        } else {
            // As in xcq, a null DepartLog falls back to an empty one so the rows render with no
            // answer.
            DepartLog departLog = rawData.getDepartLog();
            if(departLog==null){
                departLog=new DepartLog();
            }
            templateWindow.addItem(Item.builder().name("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等").value(hashMap.get(departLog.getEquipmentState())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("停车时，检查车辆有无漏油、漏电、漏气、漏水情况").value(hashMap.get(departLog.getOilState())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除").value(hashMap.get(departLog.getTyreState())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("停车时，检查发动机、制动鼓等有无过热情况").value(hashMap.get(departLog.getOverheated())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("停车时，检查货物紧固、放置情况").value(hashMap.get(departLog.getGoodsState())).valueType(5).editDisable(true).build());
        }
        return templateWindow;
    }

    /**
     * Builds the post-trip form. With back true, it has cleaning, car condition, route, weather
     * and two free-text rows; with back false, it shows the stored DepartLog values read-only.
     */
    public TemplateWindow xch(boolean back) {
        TemplateWindow templateWindow = new TemplateWindow();
        if (back) {
            templateWindow.addItem(Item.builder().notice(true).name("行车后，对车辆进行清洁、保持车容和发动机外表整洁").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(options2).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            // 0 is stored only while the done label is selected; the not-done
                            // label or a deselect stores 1.
                            insertObject.put("behindCleanState", isSelect && Objects.equals(data, "已做") ? 0 : 1);
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("驾驶员车况评价").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(pjoptions).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            // Besides the code, this pick sets error and relabels button2. A good
                            // rating clears error, while an abnormal pick or a deselect sets it,
                            // so the submission then opens repair.
                            insertObject.put("carCondition", isSelect && Objects.equals(data, "良好") ? 0 : 1);
                            dynamicUtil.setDisplay("驾驶员车况评价异常原因", isSelect && Objects.equals(data, "异常"));
                            if (isSelect && Objects.equals(data, "良好")) {
                                error = false;
                                button2.setText("确认");
                            } else {
                                error = true;
                                button2.setText("发起维修申请");
                            }
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("驾驶员车况评价异常原因").valueType(5).visibility(View.GONE).build())
                    .addItem(Item.builder().notice(true).name("运输线路（驶经路线）").valueType(11).options(new ArrayList<String>() {
                        {
                            add("城市道路");
                            add("高速道路");
                            add("国道");
                            add("省道");
                            add("县乡道");
                            add("山区道路");
                            add("厂区道路");
                        }
                    }).build())
                    .addItem(Item.builder().notice(true).name("天气情况").selectType(LabelsView.SelectType.SINGLE).valueType(11).options(new ArrayList<String>() {
                        {
                            add("晴天");
                            add("雨天");
                            add("雾天");
                            add("洪涝");
                            add("台风");
                            add("雪天");
                            add("其他");
                        }
                    }).listener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            // Weather is sent as the selected label's text itself, or as an empty
                            // string after deselecting.
                            insertObject.put("specialWeather", isSelect ? data.toString() : "");
                        }
                    }).build())
                    .addItem(Item.builder().name("行车应急及事情经过").valueType(5).build())
                    .addItem(Item.builder().name("处置措施").valueType(5).build());
        } else {
            DepartLog departLog = rawData.getDepartLog();
            if(departLog==null){
                departLog=new DepartLog();
            }
            // Read-only values: the cleaning state is decoded through hashMap2, and the route,
            // weather and text fields are shown as stored.
            templateWindow.addItem(Item.builder().name("行车后，对车辆进行清洁、保持车容和发动机外表整洁").value(hashMap2.get(departLog.getBehindCleanState())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("驾驶员车况评价").value(new HashMap<Integer, String>() {
                        {
                            put(0, "良好");
                            put(1, "异常");
                        }
                    }.get(departLog.getCarCondition())).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("驾驶员车况评价异常原因").value(departLog.getCarConditionReason()).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("运输线路（驶经路线）").value(departLog.getRoute()).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("天气情况").value(departLog.getSpecialWeather()).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("行车应急及事情经过").value(departLog.getEmergency()).valueType(5).editDisable(true).build())
                    .addItem(Item.builder().name("处置措施").value(departLog.getMeasures()).valueType(5).editDisable(true).build());
        }
        return templateWindow;
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2, R.id.button3, R.id.button4})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The progress dialog is closed before finishing so it does not stay on screen.
                tipDialog.dismiss();
                finish();
                break;
            case R.id.button1:
                approveListRefuseService.approve();
                break;
            case R.id.button2:
                approveListService.approve();
                break;
            case R.id.button3:
                // In state 5 button3 is relabeled and takes no action; in other states it opens
                // RepairActivity with the same extras as the success hand-off in callback.
                if(rawData.getDepartState()!=5){
                    Intent intent=new Intent(mContext, RepairActivity.class);
                    intent.putExtra("jobId",jobId);
                    JSONObject jobInfo=new JSONObject();
                    jobInfo.put("carId",rawData.getCarId());
                    jobInfo.put("carNumber",rawData.getCarNumber());
                    jobInfo.put("driverUserId",rawData.getDriverUserId());
                    jobInfo.put("realName",rawData.getDriverUserName());
                    intent.putExtra("data",jobInfo.toString());
                    startActivity(intent);
                }
                break;
            case R.id.button4:
                // Rejection needs confirmation. On confirm, jobId, a fixed comment and state 9 are
                // posted to job/approve, and callback2 closes the screen on success.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("确认")
                        .setMessage("确定要如此操作吗？")
                        .setSkinManager(QMUISkinManager.defaultInstance(this))
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                shenpi(jobId, "未通过", 9);
                                dialog.dismiss();
                            }
                        }).create(R.style.QMUI_Dialog).show();
                break;
        }

    }
    /**
     * Chains two requests: the repair list first, then the rest list inside its reply. The adapter
     * is updated once after both, so repair rows come before rest rows, and a failure in either
     * request marks the page as failed.
     */
    public void setListData(){
        JSONObject params = new JSONObject();
        params.put("id", id);
        RequestBase.create().post("departApply/queryDepartApplyRepairList",params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Each returned string becomes a one-row entry with an empty name that shows the
                // string itself.
                List<String> repairFileList = response.body().getJSONArray("data").toJavaList(String.class);
                List<TemplateWindow> lists=new ArrayList<>();
                TemplateWindow templateWindow1;
                for(String file:repairFileList){
                    // Repair rows carry no raw data; the item click handler passes them over.
                    templateWindow1 = TemplateWindow.builder().rawData(null).build();
                    templateWindow1.addItem(Item.builder().name("").valueObj(file).valueType(0).build());

                    lists.add(templateWindow1);
                }
                RequestBase.create().post("departApply/queryDepartRestListById",params).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONArray data = response.body().getJSONArray("data");
                        // The list field is replaced here; flushData's state 2 branch reads it
                        // later for the countdown.
                        list = JSON.parseArray(data.toJSONString(), DepartRest.class);
                        TemplateWindow templateWindow;
                        for(DepartRest item:list){
                            templateWindow = TemplateWindow.builder().rawData(item).build();
                            templateWindow.addItem(Item.builder().name("休息开始").value(StringUtil.DateTimeFormat(item.getRestStartDt())).valueType(0).build())
                                    .addItem(Item.builder().name("休息地址").valueObj(item.getAddress()).valueType(0).build())
                                    .addItem(Item.builder().name("休息经度").valueObj(item.getLon()).valueType(0).build())
                                    .addItem(Item.builder().name("休息纬度").valueObj(item.getLat()).valueType(0).build())
                                    .addItem(Item.builder().valueType(-1).build())
                                    .addItem(Item.builder().name("休息结束").value(StringUtil.DateTimeFormat(item.getRestEndDt())).valueType(0).build())
                                    .addItem(Item.builder().name("发车地址").valueObj(item.getStartAddress()).valueType(0).build())
                                    .addItem(Item.builder().name("发车经度").valueObj(item.getStartLon()).valueType(0).build())
                                    .addItem(Item.builder().name("发车纬度").valueObj(item.getStartLat()).valueType(0).build());
                            lists.add(templateWindow);
                        }
                        // Replaces all rows at once, so rows from an earlier load do not pile up.
                        adapter.setList(lists);
                        if(list!=null&&list.size()>0) {
                            DepartRest lastItem = list.get(list.size() - 1);
                            // A last rest with no end time counts as an open rest, and button2
                            // shows the countdown from its start time.
                            if (lastItem.getRestEndDt() == null) {
                                startCountdownTimer(button2, lastItem.getRestStartDt());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // Both failure paths report to pageinfo and leave the list as it was.
                        pageinfo.loadFail();
                    }
                });
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                pageinfo.loadFail();
            }
        });
    }

    /**
     * Request codes of the two location flows, rest and departure. AfterPermissionGranted re-runs
     * every method annotated with the granted code, so each flow asks with its own.
     */
    private static final int BAIDU_ACCESS_COARSE_LOCATION = 3;
    private static final int BAIDU_ACCESS_COARSE_LOCATION_DEPART = 4;
    @AfterPermissionGranted(BAIDU_ACCESS_COARSE_LOCATION)
    private void myLocation(){
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            try {
                // Any exception thrown while starting the request is caught and reported with a
                // toast; errors inside the listener are not covered by this try.
                BdLocationUtil.getInstance().requestLocation(getApplicationContext(), new BdLocationUtil.MyLocationListener() {
                    @Override
                    public void myLocation(BDLocation bdLocation) {
                        if (bdLocation == null) {
                            Toast( "请打开手机定位。");
                            return;
                        }

                        // GPS and network fixes are used; other location types are ignored, so
                        // nothing is submitted for them.
                        if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                            String country = bdLocation.getCountry();                   //获取国家
                            String province = bdLocation.getProvince();                  //获取省份
                            String city = bdLocation.getCity();                        //获取城市
                            String district = bdLocation.getDistrict();                   //获取区县
                            String street = bdLocation.getStreet();                      //获取街道信息
                            String address = bdLocation.getLocationDescribe();  //获取街道描述信息，可用于显示
                            Double latitude = Double.valueOf(bdLocation.getLatitude());
                            Double longitude = Double.valueOf(bdLocation.getLongitude());
                            // The form check runs only after a usable fix arrives, so a failed
                            // check drops that fix without sending anything.
                            if (!dynamicUtil.check()) return;
                            insertObject.put("id", jobId);
                            // The address is the plain concatenation of province, city, district,
                            // street and the location description; any null part appears as the
                            // text "null".
                            insertObject.put("address", province + city + district + street+address);
                            insertObject.put("lat", latitude);
                            insertObject.put("lon", longitude);
                            // Each reason is read by its row name from xcz(true); the names must
                            // match those rows exactly.
                            insertObject.put("equipmentStateReason", dynamicUtil.getEditText("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等异常原因"));
                            insertObject.put("oilStateReason", dynamicUtil.getEditText("停车时，检查车辆有无漏油、漏电、漏气、漏水情况异常原因"));
                            insertObject.put("tyreStateReason", dynamicUtil.getEditText("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除异常原因"));
                            insertObject.put("overheatedReason", dynamicUtil.getEditText("停车时，检查发动机、制动鼓等有无过热情况异常原因"));
                            insertObject.put("goodsStateReason", dynamicUtil.getEditText("停车时，检查货物紧固、放置情况异常原因"));
                            insertObject.put("cleanStateReason", dynamicUtil.getEditText("对车辆进行清洁、保持车容和发动机外表整洁异常原因"));

                            RequestBase.create().post("departApply/rest", insertObject).enqueue(callback);
                            Log.i("==requestLocation===", "myLocation: " + country + "=" + province + "=" + city + "=" + district + "="
                                    + street + "=" + latitude + "=" + longitude);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                Toast("定位失败");
            }
        } else {
            // Without permission, the request uses code 3; when it is granted, EasyPermissions
            // calls myLocation again through the annotation.
            ProjectUtil.requestPermissions(this, "定位需要以下权限:\n\n1.访问位置信息", BAIDU_ACCESS_COARSE_LOCATION,perms);
        }
    }
    @AfterPermissionGranted(BAIDU_ACCESS_COARSE_LOCATION_DEPART)
    private void fache(){
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            try {
                BdLocationUtil.getInstance().requestLocation(getApplicationContext(), new BdLocationUtil.MyLocationListener() {
                    @Override
                    public void myLocation(BDLocation bdLocation) {
                        if (bdLocation == null) {
                            Toast( "请打开手机定位。");
                            return;
                        }

                        // Only GPS and network fixes lead to a post; any other location type ends
                        // silently.
                        if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                            String country = bdLocation.getCountry();                   //获取国家
                            String province = bdLocation.getProvince();                  //获取省份
                            String city = bdLocation.getCity();                        //获取城市
                            String district = bdLocation.getDistrict();                   //获取区县
                            String street = bdLocation.getStreet();                      //获取街道信息
                            String address = bdLocation.getLocationDescribe();  //获取街道描述信息，可用于显示
                            Double latitude = Double.valueOf(bdLocation.getLatitude());
                            Double longitude = Double.valueOf(bdLocation.getLongitude());
                            // If the form check fails after the fix, nothing is sent.
                            if (!dynamicUtil.check()) return;
                            insertObject.put("id", jobId);
                            insertObject.put("startAddress", province + city + district + street+address);
                            insertObject.put("startLat", latitude);
                            insertObject.put("startLon", longitude);
                            // The shared callback reloads the record on success, which moves the
                            // screen to the new state's buttons.
                            RequestBase.create().post("departApply/start", insertObject).enqueue(callback);
                            Log.i("==requestLocation===", "myLocation: " + country + "=" + province + "=" + city + "=" + district + "="
                                    + street + "=" + latitude + "=" + longitude);
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                Toast("定位失败");
            }
        } else {
            // Code 4 makes EasyPermissions re-run fache rather than myLocation after the grant.
            ProjectUtil.requestPermissions(this, "定位需要以下权限:\n\n1.访问位置信息", BAIDU_ACCESS_COARSE_LOCATION_DEPART,perms);
        }
    }

    /** The countdown now writing to button2, if any. */
    private Timer countdownTimer;

    /**
     * Safe to call when nothing is running. Clearing the field also makes any update already
     * posted by the old timer fail its identity check and be dropped.
     */
    private void stopCountdownTimer() {
        if (countdownTimer != null) countdownTimer.cancel();
        countdownTimer = null;
    }

    /**
     * Shows a live countdown on the given button until 22 minutes after startTime, updating once
     * per second. It replaces the running one, and a text it posted after being stopped is dropped.
     */
    public void startCountdownTimer(Button button, Date startTime) {
            button.getText();
            // startTime must not be null, because its epoch milliseconds are read here.
            long targetTime = startTime.getTime();
            stopCountdownTimer();
            // The field is set before scheduling, so the first tick, which runs at once, already
            // passes the identity check in its posted updates.
            Timer timer = countdownTimer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // 22 minutes after the rest started
                    long remainingTime = targetTime + 1320000L - System.currentTimeMillis();
                    // Once the deadline passes the timer cancels itself and the button goes back
                    // to the departure label.
                    if (remainingTime < 0) {
                        // The timer stops itself from its own thread, but countdownTimer still
                        // points to it until stopCountdownTimer or a new start replaces it.
                        timer.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                               // Only the current timer may write to the button; a stopped or
                               // replaced one posts nothing visible.
                               if (timer == countdownTimer) button.setText("发车");
                            }
                        });
                    } else {
                        // Whole minutes and leftover seconds come from truncating division: 990000
                        // ms left gives 990000/60000 = 16 minutes and 990000/1000 % 60 = 30
                        // seconds, shown as "倒计时：16 分钟 30 秒".
                        String timeText = "倒计时：" + (remainingTime / (1000 * 60)) + " 分钟 " + (remainingTime / 1000 % 60) + " 秒";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (timer == countdownTimer) button.setText(timeText);
                            }
                        });
                    }
                }
            }, 0, 1000);
        }


    /**
     * Posts the comment, id and state to the given path; the reply goes to callback2, which
     * finishes the screen on success.
     */
    public void shenpi(String type, Integer integer, String comment,int state) {
        RequestBase.create().post(type, JSONObject.of("comment", comment, "id", integer,"state",state)).enqueue(callback2);
    }
    /**
     * Uses job/approve as the path; button4 reaches this overload with jobId and state 9.
     */
    public void shenpi( Integer integer, String comment,int state) {
        shenpi("job/approve",integer,comment,state);
    }


    /**
     * Single-method action slot, so flushData can assign lambdas for button2.
     */
    public interface ApproveListService {
        void approve();
    }
    /**
     * Separate slot with the same shape, used for button1.
     */
    public interface ApproveListRefuseService {
        void approve();
    }

    /**
     * Called from the shouche confirm action. It ends background tracking by broadcasting a fixed
     * action string to any registered receiver, and it stops WeatherQueryService directly.
     */
    private void stopGpsTracking() {
        // 发送广播停止GPS追踪
        Intent intent = new Intent("com.dorsara.wisemana.action.STOP_GPS_TRACKING");
        sendBroadcast(intent);
        
        // 同时停止天气查询服务
        WeatherQueryService.stop(this);
    }
}
