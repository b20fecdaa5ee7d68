/*
 * Lets a user file a transport-task dispatch request and browse earlier ones, switching between a
 * form tab and a paged list tab. On create, the list is wired to a PageInfo pager whose listener
 * posts page requests to departApplyWaybill/listByPage and turns each record into a summary card.
 * A background thread loads the car, driver, escort and transport-medium lookup tables into maps,
 * which the form's three picker fields hand to DataSelectActivity. Each pick writes ids and names
 * into insertObject, and the submit buttons add the typed fields before ProjectUtil.apply posts
 * it. Tapping a list card and a successful submit both go through detail, which chains two
 * requests before opening TemplateDetailActivity.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.DepartApplyWaybill;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskSendActivity extends MyTemplateActivity {
    /**
     * Request body for a submission, filled from two sides: the picker callbacks store ids and
     * names, and OnClick stores the typed fields. It lives as long as the activity, so a key set
     * by an earlier pick stays until a later pick overwrites it.
     */
    JSONObject insertObject=new JSONObject();
    /**
     * Called by PageInfo with the page number and page size, and answered asynchronously through
     * pageinfo.loadSuccess or pageinfo.loadFail. Each record becomes one card whose rawData keeps
     * the parsed DepartApplyWaybill, so the list's click handler can read its id later.
     */
    PageInfo.NextPageListener nextPageListener=new PageInfo.NextPageListener(){
        @Override
        public void NextPage(Integer currentPage,Integer pagenum) {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("pageSize",pagenum);
            jsonObject.put("currentPage",currentPage);
            RequestBase.create().post("departApplyWaybill/listByPage",jsonObject).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A response with no body, or without data.list, is reported through loadFail.
                    JSONObject body=response.body();
                    JSONObject page=body==null?null:body.getJSONObject("data");
                    JSONArray data=page==null?null:page.getJSONArray("list");
                    if(data==null){
                        pageinfo.loadFail();
                        return;
                    }
                    // The array is turned back into a string and parsed again so that fastjson
                    // binds each element to a DepartApplyWaybill bean.
                    List<DepartApplyWaybill> list=JSON.parseArray(data.toJSONString(), DepartApplyWaybill.class);
                    List<TemplateWindow> templateWindows=new ArrayList<>();
                    for(DepartApplyWaybill departApplyWaybill:list){
                        // The title is the requester's real name followed by a fixed suffix, and
                        // the time is the creation date formatted by StringUtil.DateFormat.
                        TemplateWindow templateWindow=TemplateWindow.builder().title(departApplyWaybill.getRealName()+"发起的运输任务派单").time(StringUtil.DateFormat(departApplyWaybill.getCreateDt())).rawData(departApplyWaybill).build();
                        templateWindow.addItem(Item.builder().name("车牌号").value(departApplyWaybill.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("驾驶员姓名").value(departApplyWaybill.getDriverUserName()).valueType(0).build())
                                .addItem(Item.builder().name("押运员姓名").value(departApplyWaybill.getEscortUserName()).valueType(0).build())
                                .addItem(Item.builder().name("运输介质").value(departApplyWaybill.getTransportMedium()).valueType(0).build());

                        templateWindows.add(templateWindow);
                    }
                    // An HTTP error response whose body still carries data.list lands here and is
                    // parsed.
                    pageinfo.loadSuccess(templateWindows);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // Transport and conversion errors end the page load the same way as a body
                    // without data.list.
                    pageinfo.loadFail();
                }
            });
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // initDate uses the view fields inherited from the base class, so it runs only after
        // initContentView has set the shared template layout.
        initDate();
    }

    private void initDate() {
        title.setText("运输任务派单");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button1.setVisibility(View.VISIBLE);
        button1.setText("提交");

        // One builder serves both tabs, and each build call takes the text set just before it.
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // The listener is only added after this call, so this first selection does not run it.
        // Until the user switches tabs, the visibility set above stays as it is, with the form and
        // button1 shown.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int index) {
                    // Tab 0 shows the form with button2 as its submit button and hides button1.
                    // Tab 1 hides the form and both buttons, shows the swipe list and asks the
                    // pager to reload it.
                    switch (index) {
                        case 0:
                            content.setVisibility(View.VISIBLE);
                            swipeLayout.setVisibility(View.GONE);
                            button1.setVisibility(View.GONE);
                            button2.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            content.setVisibility(View.GONE);
                            swipeLayout.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                            button2.setVisibility(View.GONE);
                            pageinfo.flushPage();
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onTabUnselected(int index) {

                }

                @Override
                public void onTabReselected(int index) {

                }

                @Override
                public void onDoubleTap(int index) {

                }
            }
        );

        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TemplateListAdapter();
        // The casts rely on every adapter item being a card built in nextPageListener, whose
        // rawData is a DepartApplyWaybill.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            TemplateWindow templateWindow = (TemplateWindow) adapter.getItem(i);
            DepartApplyWaybill rawData=(DepartApplyWaybill) templateWindow.getRawData();
            detail(rawData.getId());
        });
        detailList.setAdapter(adapter);
        // The pager ties the listener, the swipe layout and the adapter together. This first
        // flushPage loads the list even though the form tab is the one on show.
        pageinfo=new PageInfo<>(nextPageListener,swipeLayout,adapter);
        pageinfo.flushPage();

        photoView.enable();
        photoView.setAnimaDuring(1);
        // A tap on the photo view hides it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });

        // The four lookup maps are keyed by display text (real name, car number or medium name)
        // and keep the server's order. For a duplicate key, LinkedHashMap keeps the first position
        // but holds the later record. The thread below fills them while pickers may already read
        // them, so a picker opened before loading ends sees a partial or empty map.
        LinkedHashMap<String,JSONObject> queryDriverMap=new LinkedHashMap<>();
        LinkedHashMap<String,JSONObject> queryCarMap=new LinkedHashMap<>();
        LinkedHashMap<String,JSONObject> queryEscortListMap=new LinkedHashMap<>();
        LinkedHashMap<String,JSONObject> queryTransportMediumListMap=new LinkedHashMap<>();
        // execute() blocks, so the four requests run one after another on their own thread instead
        // of the UI thread. A null body or a missing data array throws NullPointerException, which
        // is caught below and leaves that map and every later one unfilled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<JSONObject> queryDriverList=RequestBase.create().post("departApplyWaybill/queryDriverList",new JSONObject()).execute();
                    Response<JSONObject> queryCarList=RequestBase.create().post("departApplyWaybill/queryCarList",new JSONObject()).execute();
                    Response<JSONObject> queryEscortList=RequestBase.create().post("departApplyWaybill/queryEscortList",new JSONObject()).execute();
                    Response<JSONObject> queryTransportMediumList=RequestBase.create().post("departApplyWaybill/queryTransportMediumList",new JSONObject()).execute();

                    JSONArray queryDriverListArray=queryDriverList.body().getJSONArray("data");
                    for(Object o:queryDriverListArray){
                        // Each element is converted with JSON.toJSON so that it can be cast to
                        // JSONObject and read by field name.
                        JSONObject t=(JSONObject) JSON.toJSON(o);
                        queryDriverMap.put(t.getString("realName"),t);
                    }

                    JSONArray queryCarListJsonArray=queryCarList.body().getJSONArray("data");
                    for(Object o:queryCarListJsonArray){
                        JSONObject t=(JSONObject) JSON.toJSON(o);
                        queryCarMap.put(t.getString("carNumber"),t);
                    }

                    JSONArray queryEscortListJsonArray=queryEscortList.body().getJSONArray("data");
                    for(Object o:queryEscortListJsonArray){
                        JSONObject t=(JSONObject) JSON.toJSON(o);
                        queryEscortListMap.put(t.getString("realName"),t);
                    }

                    JSONArray queryTransportMediumListArray=queryTransportMediumList.body().getJSONArray("data");
                    for(Object o:queryTransportMediumListArray){
                        JSONObject t=(JSONObject) JSON.toJSON(o);
                        queryTransportMediumListMap.put(t.getString("name"),t);
                    }
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                }

            }
        }).start();

        // Form items are found by name in every dynamicUtil call (setEditText, setDisplay,
        // getEditText), so renaming an item here needs the same change in those calls. Only the
        // three picker items carry DataSelectActivity, a dataCallback and a result callback.
        TemplateWindow templateWindow=TemplateWindow.builder().build();
        templateWindow.addItem(Item.builder().notice(true).name("车牌号").valueType(12).cls(DataSelectActivity.class).dataCallback(()->{
                    // Builds the picker's input from the car map as it stands when called, and
                    // names carNumber as the field to list.
                    return JSONObject.of("dataMap",queryCarMap,"key", "carNumber").toJSONString();
                }).callback(new DynamicUtil.ResultCallback(){
                @Override
                public void onActivityResult(ActivityResult result) {
                    // -1 is Activity.RESULT_OK. Any other result leaves both the form and
                    // insertObject untouched.
                    if(result.getResultCode()==-1){
                        JSONObject select=JSONObject.parseObject(result.getData().getStringExtra("data"));
                        insertObject.put("carId",select.getInteger("id"));
                        insertObject.put("carNumber",select.getString("carNumber"));
                        dynamicUtil.setEditText("车牌号",select.getString("carNumber"));
                        dynamicUtil.setEditText("车辆类型",select.getString("type"));
                        // Picking a car fills the car number and type fields and empties the
                        // driver name field. It then passes the driver map and the car id to
                        // ProjectUtil.queryDriverList.
                        dynamicUtil.setEditText("驾驶员姓名","");
                        ProjectUtil.queryDriverList(queryDriverMap,select.getInteger("id"));
                        // The trailer lookup runs asynchronously. If the call fails, the error is
                        // ignored and the trailer fields stay as they were.
                        RequestBase.create().post("departApplyWaybill/queryCarIsRearInfo", JSONObject.of("carId", select.getInteger("id"))).enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                JSONObject json=response.body()==null?null:response.body().getJSONObject("data");
                                if(json==null) return;
                                // flag 1 means the car has a linked trailer: the two read-only
                                // fields are shown and filled. Otherwise they are hidden, but any
                                // values typed earlier are not cleared. A null flag counts as no
                                // trailer.
                                if(Integer.valueOf(1).equals(json.getInteger("flag"))){
                                    dynamicUtil.setDisplay("关联车尾",true);
                                    dynamicUtil.setDisplay("核定载质量",true);
                                    dynamicUtil.setEditText("关联车尾",json.getString("carNumber"));
                                    dynamicUtil.setEditText("核定载质量",json.getString("approvedQuality"));
                                }else {
                                    dynamicUtil.setDisplay("关联车尾",false);
                                    dynamicUtil.setDisplay("核定载质量",false);
                                }
                            }
                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {}
                        });
                    }
                }

                }).notice(true).build())
                .addItem(Item.builder().notice(true).name("驾驶员姓名").valueType(12).cls(DataSelectActivity.class).dataCallback(()->{
                    return JSONObject.of("dataMap",queryDriverMap,"key", "realName").toJSONString();
                }).callback(new DynamicUtil.ResultCallback(){
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Same result-code check as the car picker. The driver id is read with
                        // getInteger, so a record without an id stores null.
                        if(result.getResultCode()==-1){
                            JSONObject select=JSONObject.parseObject(result.getData().getStringExtra("data"));
                            dynamicUtil.setEditText("驾驶员姓名",select.getString("realName"));
                            insertObject.put("driverUserName",select.getString("realName"));
                            insertObject.put("driverUserId",select.getInteger("id"));
                        }
                    }
                }).notice(true).build())
                .addItem(Item.builder().notice(true).name("押运员姓名").valueType(12).cls(DataSelectActivity.class).dataCallback(()->{
                    return JSONObject.of("dataMap",queryEscortListMap,"key", "realName").toJSONString();
                }).callback(new DynamicUtil.ResultCallback(){
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if(result.getResultCode()==-1){
                                JSONObject select=JSONObject.parseObject(result.getData().getStringExtra("data"));
                                dynamicUtil.setEditText("押运员姓名",select.getString("realName"));
                                insertObject.put("escortUserName",select.getString("realName"));
                                // getIntValue gives 0 rather than null when the record has no id,
                                // unlike the getInteger calls in the other two pickers.
                                insertObject.put("escortUserId",select.getIntValue("id"));
                            }
                        }
                }).notice(true).build())
                .addItem(Item.builder().name("装货点").valueType(5).notice(true).build())
                .addItem(Item.builder().name("卸货点").valueType(5).notice(true).build())
                .addItem(Item.builder().name("运输介质").valueType(5).notice(true).build())
                .addItem(Item.builder().name("关联车尾").valueType(5).editDisable(true).build())
                .addItem(Item.builder().name("核定载质量").valueType(5).editDisable(true).build())
                .addItem(Item.builder().name("本次运单任务的里程数（公里）").valueType(5).build())
                .addItem(Item.builder().name("起步价（元）").valueType(5).build())
                .addItem(Item.builder().name("每公里价格（元）").valueType(5).build())
                .addItem(Item.builder().name("货物重量（吨）").valueType(5).build());

        // dynamicUtil renders the template into content, and every later read or write of a form
        // field goes through it.
        dynamicUtil=DynamicUtil.setTemplateViewAndData(content,templateWindow);
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                //获取参数
                //组装数据
                insertObject.put("loadPoint",dynamicUtil.getEditText("装货点"));
                insertObject.put("mileage",dynamicUtil.getEditText("本次运单任务的里程数（公里）"));
                insertObject.put("price",dynamicUtil.getEditText("每公里价格（元）"));
                insertObject.put("weight",dynamicUtil.getEditText("货物重量（吨）"));
                insertObject.put("startPrice",dynamicUtil.getEditText("起步价（元）"));
                insertObject.put("transportMedium",dynamicUtil.getEditText("运输介质"));
                insertObject.put("unloadPoint",dynamicUtil.getEditText("卸货点"));

                // On success, ProjectUtil.apply's callback gets an object whose id is passed to
                // detail, and then this activity finishes. detail only calls startActivity after
                // its requests return, so that happens after finish has been called.
                ProjectUtil.apply(v,"departApplyWaybill/",insertObject,dynamicUtil,tipDialog,(o)->{
                    detail(o.getInteger("id"));
                    finish();
                });
                break;
             default:
        }
    }

    /**
     * Chains two requests: querySingle fetches the record, then queryCarIsRearInfo fetches its
     * car's trailer. Only when both return data does it build a read-only card, serialise it into
     * the data extra with the title and start TemplateDetailActivity. A failure or empty data at
     * either step opens nothing.
     */
    private void detail(Integer id) {
        Intent intent=new Intent(this,TemplateDetailActivity.class);
        // Double-brace initialisation: an anonymous JSONObject subclass whose initialiser puts the
        // id.
        RequestBase.create().post("departApplyWaybill/querySingle", new JSONObject() {{
            put("id",id);
        }}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                DepartApplyWaybill rawData=response.body()==null?null:response.body().getObject("data",DepartApplyWaybill.class);
                if(rawData==null) return;
                RequestBase.create().post("departApplyWaybill/queryCarIsRearInfo", JSONObject.of("carId", rawData.getCarId())).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject json=response.body()==null?null:response.body().getJSONObject("data");
                        if(json==null) return;
                        TemplateWindow t=new TemplateWindow();
                        // Numeric fields become text by concatenation with an empty string. The
                        // trailer number and rated load come from the second response, not from
                        // the record.
                        t.addItem(Item.builder().name("发起人姓名").value(rawData.getRealName()).valueType(0).build())
                                .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(rawData.getCreateDt())).valueType(0).build())
                                .addItem(Item.builder().name("车牌号").value(rawData.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("押运员姓名").value(rawData.getEscortUserName()).valueType(0).build())
                                .addItem(Item.builder().name("驾驶员姓名").value(rawData.getDriverUserName()).valueType(0).build())
                                .addItem(Item.builder().name("本次运单任务的里程数（公里）").value(rawData.getMileage()+"").valueType(0).build())
                                .addItem(Item.builder().name("装货点").value(rawData.getLoadPoint()).valueType(0).build())
                                .addItem(Item.builder().name("卸货点").value(rawData.getUnloadPoint()).valueType(0).build())
                                .addItem(Item.builder().name("运输介质").value(rawData.getTransportMedium()).valueType(0).build())
                                .addItem(Item.builder().name("关联车尾").value(json.getString("carNumber")).valueType(0).build())
                                .addItem(Item.builder().name("核定载质量").value(json.getString("approvedQuality")).valueType(0).build())
                                .addItem(Item.builder().name("起步价").value(rawData.getStartPrice()+"").valueType(0).build())
                                .addItem(Item.builder().name("价格").value(rawData.getPrice()+"").valueType(0).build())
                                .addItem(Item.builder().name("货物重量（吨）").value(rawData.getWeight()+"").valueType(0).build());

                        intent.putExtra("title","详情");
                        intent.putExtra("data", JSONObject.toJSONString(t));
                        startActivity(intent);
                    }
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {

                    }
                });
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
