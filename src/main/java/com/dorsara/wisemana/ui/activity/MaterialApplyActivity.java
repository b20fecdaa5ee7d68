/*
 * Lets a user fill in and send a material request and browse earlier ones, using two tabs on the
 * shared template screen. The first tab holds a form built by DynamicUtil, and its item field
 * opens MaterialApplyCountActivity and stores the picked items in insertObject. Both action
 * buttons send insertObject through ProjectUtil.apply. The second tab pages through requests via
 * PageInfo and nextPageListener, turning each one into a TemplateWindow card. Tapping a card calls
 * detail, which either loads the record back into the form or opens TemplateDetailActivity with
 * the record and its approval list. insertObject is shared by the picker callback, detail and the
 * submit handler, so its "json" and "id" keys carry state between them.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.MaterialApply;
import com.dorsara.wisemana.bean.MaterialApplyCount;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialApplyActivity extends MyTemplateActivity {
    /**
     * Request body kept for the life of the screen. "json" holds the chosen items as a JSON array
     * string of {materialId, number} objects. "id" is set only when detail loads a record for
     * editing. It starts empty, so a fresh request carries no id.
     */
    JSONObject insertObject=new JSONObject();
    /**
     * PageInfo calls this with the page to load and the page size, which are posted as currentPage
     * and pageSize. A usable response ends in pageinfo.loadSuccess with the built cards; a null
     * body, missing data or a network failure ends in loadFail.
     */
    PageInfo.NextPageListener nextPageListener=new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageNumber) {
            JSONObject inputDate=new JSONObject();
            inputDate.put("pageSize",pageNumber);
            inputDate.put("currentPage",currentPage);
            Call<JSONObject> call=RequestBase.create().post("materialApply/listByPageAndroid",inputDate);
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A null body or a missing data.list is reported through loadFail.
                    JSONObject body=response.body();
                    JSONArray data=body==null||body.getJSONObject("data")==null?null:body.getJSONObject("data").getJSONArray("list");
                    if (data==null){
                        pageinfo.loadFail();
                        return;
                    }
                    // The raw list is serialised and parsed again to get typed MaterialApply
                    // objects.
                    List<MaterialApply> materialApplies = JSON.parseArray(data.toJSONString(), MaterialApply.class);
                    List<TemplateWindow> list =new ArrayList<>();
                    for (MaterialApply materialApply:materialApplies){
                        List<String> arr=new ArrayList<>();
                        // Each line item becomes name*number, joined with commas. For items
                        // "Gloves" with 2 and "Tape" with 5, the card shows "Gloves*2,Tape*5".
                        for (MaterialApplyCount materialApplyCount:materialApply.getMaterialApplyCountList()){
                            arr.add(materialApplyCount.getMaterialName()+"*"+materialApplyCount.getNumber());
                        }
                        // The MaterialApply is kept as raw data on the card so the item click
                        // listener can read its id back.
                        TemplateWindow templateWindow= TemplateWindow
                                .builder()
                                .title(materialApply.getApplyUserName()+"发起的物资申请")
                                .time(StringUtil.DateFormat(materialApply.getCreateDt()))
                                .rawData(materialApply)
                                .build();
                        templateWindow.addItem(Item.builder().name("申请人部门").value(materialApply.getApplyDeptName()).valueType(0).build())
                                .addItem(Item.builder().name("物品").value(String.join(",", arr)).valueType(0).build());
                        // Records without a status get no tag; setStatusTag is only reached with a
                        // non-null status here.
                        if (materialApply.getStatus()!=null){
                            ProjectUtil.setStatusTag(templateWindow,materialApply.getStatus());
                        }
                        list.add(templateWindow);
                    }

                    pageinfo.loadSuccess(list);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    pageinfo.loadFail();
                }
            });

        }
    };
    /**
     * initDate uses the inherited view fields, so it runs only after initContentView has set the
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {

        // The template layout is shared, so this screen makes its own parts visible here: the
        // tabs, the form area and both action buttons.
        title.setText("物资申请");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");

        // Tab 0 is the new-request form and tab 1 the history list; these indexes match the cases
        // in the listener below.
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        /**
         * 默认选中0
         */
        tabSegment.selectTab(0);
        // The listener is added after the first selectTab, so the starting layout comes from the
        // visibility calls above rather than from case 0.
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab 0 shows the form and its buttons and hides the list. Tab 1 does the reverse
                // and calls flushPage each time, so the history is reloaded on every visit.
                switch (index){
                    case 0:
                        content.setVisibility(View.VISIBLE);
                        swipeLayout.setVisibility(View.GONE);
                        button1.setVisibility(View.VISIBLE);
                        button2.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        content.setVisibility(View.GONE);
                        swipeLayout.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        button2.setVisibility(View.GONE);
                        pageinfo.flushPage();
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
        });

        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter=new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The card's raw data is the MaterialApply set in nextPageListener. toEdit is
                // true, so records with status 0 or 5 reopen in the form instead of the detail
                // page.
                MaterialApply materialApplyTemp= (MaterialApply) ((TemplateWindow)adapter.getItem(position)).getRawData();
                detail(materialApplyTemp.getId(),true);
            }

        });
        detailList.setAdapter(adapter);
        // PageInfo ties paging to nextPageListener, swipeLayout and adapter. The first page is
        // fetched here even though the list tab is hidden at start.
        pageinfo=new PageInfo<>(nextPageListener,swipeLayout,adapter);
        pageinfo.flushPage();

        // Tapping the photo view hides it again.
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoView.setVisibility(View.GONE);
            }
        });



        // In the form, applicant and department are prefilled from MyApplication.getUser_2() and
        // locked, and the item field opens MaterialApplyCountActivity. data is read once at build
        // time, when insertObject has no "json" yet. dataCallback returns the current value
        // instead, so a reopened picker sees the latest selection.
        TemplateWindow templateWindow= TemplateWindow.builder().build();
        templateWindow
                .addItem(Item.builder().name("申请人").valueType(5).editDisable(true).value(MyApplication.getUser_2().getRealName()).notice(true).build())
                .addItem(Item.builder().name("所属部门").valueType(5).editDisable(true).value(MyApplication.getUser_2().getDeptName()).notice(true).build())
                .addItem(Item.
                        builder()
                        .name("选择物品")
                        .valueType(12)
                        .cls(MaterialApplyCountActivity.class)
                        .data(insertObject.getString("json"))
                        .dataCallback(new DynamicUtil.DataCallback() {
                            @Override
                            public String data() {
                                return insertObject.getString("json");
                            }
                        })
                        .callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // Only a RESULT_OK return changes anything; leaving the picker by
                                // back keeps the previous selection.
                                if (result.getResultCode()==RESULT_OK){
                                    // The picker returns a map from material JSON to count, and
                                    // counts of 0 or less are dropped. For {id:3,name:"Pen"}→2 and
                                    // {id:4,name:"Ink"}→0 this yields
                                    // [{"materialId":3,"number":2}] and the text "Pen*2". HashMap
                                    // order is not fixed, so the listed order can vary.
                                    HashMap<JSONObject,Integer> map = JSONObject.parseObject(result.getData().getStringExtra("data"), new TypeReference<HashMap<JSONObject,Integer>>(){});
                                    JSONArray jsonArray = new JSONArray();
                                    List<String> nameAndNumbers=new ArrayList<>();
                                    for(Map.Entry<JSONObject,Integer> item : map.entrySet()) {
                                        if (item.getValue()>0){
                                            JSONObject o = JSONObject.of("materialId", item.getKey().getInteger("id"), "number", item.getValue());
                                            jsonArray.add(o);
                                            nameAndNumbers.add(item.getKey().getString("name")+"*"+item.getValue());
                                        }
                                    }
                                    // The display text and "json" are both rebuilt from this
                                    // result, so the earlier selection is replaced, not merged.
                                    dynamicUtil.setEditText("选择物品",String.join(",",nameAndNumbers));
                                    insertObject.put("json",jsonArray.toJSONString());
                                }
                            }
                        })
                        .notice(true)

                        .build()
                );
        // dynamicUtil is kept so later code can read and write form fields by their labels.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content,templateWindow);
    }

    /**
     * back closes the screen. button1 and button2 pass the same check and the same call; only the
     * clicked view handed to ProjectUtil.apply differs.
     */
    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // The check reads the displayed item text, not insertObject. A result that left
                // every count at 0 joins to an empty string and is rejected here.
                if (StringUtil.isBlank(dynamicUtil.getEditText("选择物品"))) {
                    Toast("请选择物品");
                    return;
                }
                // On success the returned id is opened with toEdit false, so the read-only detail
                // page is shown. finish runs at once while that request is still pending.
                ProjectUtil.apply(view,"materialApply/",insertObject,dynamicUtil,tipDialog,data -> {
                    detail(data.getInteger("id"),false);
                    finish();
                });
                break;
        }
    }

    /**
     * 详情
     * @param id
     */
    private void detail(Integer id,boolean toEdit){
        // Loads one request by id and shows it in one of two ways. The Intent is made up front so
        // the nested approval callbacks can fill it and start it.
        Intent intent = new Intent(mContext, TemplateDetailActivity.class);
        Call<JSONObject> call=RequestBase.create().post("materialApply/querySingle",new JSONObject(){
            {
                put("id",id);
            }
        });
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A missing body or data ends here with nothing shown, and the empty onFailure
                // below does the same.
                JSONObject data=response.body();
                MaterialApply materialApply=data==null?null:data.getObject("data",MaterialApply.class);
                if (materialApply==null) {
                    return;
                }
                TemplateWindow templateWindow=new TemplateWindow();
                // A null status falls through to the read-only detail view.
                if(toEdit&&materialApply.getStatus()!=null&&(materialApply.getStatus()==0||materialApply.getStatus()==5)) {
                    // For editing, the id goes into insertObject so the next submit sends it along
                    // with the items. The form text and "json" are then rebuilt from the stored
                    // line items, in the same shape the picker produces.
                    insertObject.put("id", materialApply.getId());
                    dynamicUtil.setEditText("申请人", materialApply.getApplyUserName());
                    dynamicUtil.setEditText("所属部门", materialApply.getApplyDeptName());
                    List<String> value = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray();
                    for (MaterialApplyCount materialApplyCount : materialApply.getMaterialApplyCountList()) {
                        value.add(materialApplyCount.getMaterialName() + "*" + materialApplyCount.getNumber());
                        jsonArray.add(JSONObject.of("materialId", materialApplyCount.getMaterialId(), "number", materialApplyCount.getNumber()));
                    }
                    dynamicUtil.setEditText("选择物品", String.join(",", value));
                    insertObject.put("json", jsonArray.toJSONString());//原始的JSON
                    // Switching to tab 0 brings the filled form into view if the list tab was
                    // showing.
                    tabSegment.selectTab(0);
                }else {
                    // This read-only path is taken when toEdit is false or the status is anything
                    // else. The record is flattened into a TemplateWindow and serialised into the
                    // "data" extra for TemplateDetailActivity.
                    List<String> stringList = new ArrayList<>();
                    for (MaterialApplyCount MaterialApplyCount : materialApply.getMaterialApplyCountList()) {
                        stringList.add(MaterialApplyCount.getMaterialName() + "*" + MaterialApplyCount.getNumber());
                    }
                    templateWindow.addItem(Item.builder()
                            .name("驾驶员姓名")
                            .value(materialApply.getApplyUserName())
                            .valueType(0)
                            .build())
                            .addItem(Item.builder().name("所属部门").value(materialApply.getApplyDeptName()).valueType(0).build())
                            .addItem(Item.builder().name("发放人名称").value(materialApply.getGrantUserName()).valueType(0).build())
                            .addItem(Item.builder().name("发放人名称").value(materialApply.getGrantUserName()).valueType(0).build())
                            .addItem(Item.builder().name("物品").value(String.join(",", stringList)).valueType(0).build())
                            .addItem(Item.builder().name("物品附件").value(ProjectUtil.getFilePath(materialApply.getFileList())).valueType(6).editDisable(true).build())
                            .addItem(Item.builder().name("领用人签字").value(ProjectUtil.getFilePath(materialApply.getSignFileList())).valueType(6).editDisable(true).build());
                    ProjectUtil.setStatusTag(templateWindow, materialApply.getStatus());
                    intent.putExtra("title", "详情");
                    intent.putExtra("data", JSONObject.toJSONString(templateWindow));
                    // The approval schedule is requested with the record id and 17. The detail
                    // page opens whether or not the schedule arrives, with "listdata" added only
                    // when the response carries data.
                    JobHttpService httpService1 = RequestBase.create(JobHttpService.class);
                    Call<RestResponse<List<ApproveUser>>> responseCall = httpService1.queryApproveScheduleListByBusinessId(materialApply.getId(), 17);
                    responseCall.enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                        @Override
                        public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                            if (response.body() != null && response.body().getData() != null) {

                                intent.putExtra("listdata", JSONObject.toJSONString(response.body().getData()));
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }



}
