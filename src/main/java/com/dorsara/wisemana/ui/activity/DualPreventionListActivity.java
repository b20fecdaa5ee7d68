/*
 * Shows a paged list of dual-prevention danger records, filtered by tab, and opens a detail screen
 * for a tapped record. Choosing a tab sets state, and pageinfo.flushPage then runs
 * nextPageListener again, which posts the page request with that filter and turns each
 * DualDangerBo into a TemplateWindow card. Tapping a card whose danger state is not 0 starts
 * detail, which chains three requests before it starts TemplateDetailActivity. pageinfo is
 * assigned at the end of initDate, and both the tab listener and onResume depend on it.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.bo.DangerComand;
import com.dorsara.wisemana.bean.bo.DualDangerBo;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DualPreventionListActivity extends MyTemplateActivity {
    /**
     * Filter sent with each page request: null leaves the key out of the body, while 1 and 2 are
     * sent as they are for the second and third tab.
     */
    Integer state = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks pageinfo to refresh every time the activity resumes, including right after
        // onCreate; pageinfo was created in initDate, so it is set by then.
        pageinfo.flushPage();
    }

    /**
     * PageInfo calls this with the page to fetch. state is read at call time, so a tab change
     * followed by flushPage sends the new filter. Example: on the second tab with currentPage 2
     * and pageSize 10, the body is {"pageSize":10,"currentPage":2,"state":1}; the first tab sends
     * no state.
     */
    PageInfo.NextPageListener nextPageListener = (currentPage, pageSize) -> {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("currentPage", currentPage);
        if (state != null)
            jsonObject.put("state", state);
        String url = "danger/listDualPreventionByPage";
        RequestBase.create().post(url,jsonObject).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject result = response.body();
                // A missing body and a body without code both fall to 404, so only an explicit 200
                // builds the list. A non-200 code only shows a toast; loadFail is called only from
                // onFailure.
                int code = result == null ? 404 : result.getIntValue("code",404);
                if(code == 200) {
                    List<DualDangerBo> data = result.getJSONObject("data").getList("list", DualDangerBo.class);
                    List<TemplateWindow> list = new ArrayList<>();
                    for(DualDangerBo bo_data:data) {
                        TemplateWindow window = TemplateWindow.builder()
                                .title(bo_data.getDriverName()+"的双预防")
                                .time(bo_data.getCreateDt())
                                .rawData(bo_data)
                                .build();
                        window.setTitle(bo_data.getDriverName()+"的双预防");
                        // Each card shows three rows: driver name, plate number and danger items,
                        // all with value type 0.
                        window.addItem(Item.builder().name("当事人").valueObj(bo_data.getDriverName()).valueType(0).build())
                                .addItem(Item.builder().name("车牌号").valueObj(bo_data.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("风险事项").valueObj(bo_data.getDangerItems()).valueType(0).build());
                        list.add(window);
                    }
                    // Passes the mapped page to PageInfo, which works with the adapter and swipe
                    // layout given to it in initDate.
                    pageinfo.loadSuccess(list);
                } else {
                    Toast("网络错误");
                }
            }
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                pageinfo.loadFail();
            }
        });

    };

    /**
     * The order matters here: the tabs, list and adapter are set up first, and pageinfo is built
     * only after the things it wraps exist.
     */
    private void initDate() {
        title.setText("双预防管控");

        tabSegment.setVisibility(View.VISIBLE);
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setGravity(Gravity.CENTER);
        tabSegment.addTab(tabBuilder.setText("全部").build(mContext));
        tabSegment.addTab(tabBuilder.setText("办理中").build(mContext));
        tabSegment.addTab(tabBuilder.setText("已办结").build(mContext));
        // The first tab is selected before the listener is added, so this selection does not run
        // the listener and state stays null.
        tabSegment.selectTab(0);
        tabSegment.notifyDataChanged();

        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // An index outside 0..2 leaves state unchanged, but the page is still refreshed.
                switch (index) {
                    case 0:state = null;break;
                    case 1:state = 1;break;
                    case 2:state = 2;break;
                }
                pageinfo.flushPage();
            }
            @Override
            public void onTabUnselected(int index) {}
            @Override
            public void onTabReselected(int index) {}
            @Override
            public void onDoubleTap(int index) {}
        });

        swipeLayout.setVisibility(View.VISIBLE);
        detailList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                TemplateWindow window = ((TemplateWindow) adapter.getItem(position));
                DualDangerBo raw = (DualDangerBo) window.getRawData();
                // A record with danger state 0 ignores taps; any other state opens the detail
                // view.
                if(raw.getDangerState() != 0) {
                    //查看
                    detail(raw.getId());
                }
            }
        });
        detailList.setAdapter(adapter);

        // Ties the page listener to the swipe layout and adapter; the tab listener and onResume
        // refresh through this object.
        pageinfo = new PageInfo(nextPageListener,swipeLayout,adapter);
        tabSegment.selectTab(0);
    }

    @OnClick({R.id.back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:finish();break;
        }
    }


    /**
     * Loads the full record, then the control code, then the approval schedule. Each request
     * starts from the previous one's success callback, and the intent is filled in along the chain
     * and started only at the last step.
     */
    private void detail(Integer id){
        Intent intent = new Intent(DualPreventionListActivity.this, TemplateDetailActivity.class);
        String url = "danger/getDangerApprove";
        RequestBase.create().post(url,new JSONObject(){{
            put("id",id);
        }}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call2, Response<JSONObject> response2) {
                // A null body ends the chain with no message, and nothing is opened.
                if (response2.body() == null) return;
                DualDangerBo dualDangerBo = response2.body().getObject("data",DualDangerBo.class);
                String controlCodeUrl = "danger/getDangerControlCode";
                RequestBase.create().post(controlCodeUrl,new JSONObject(){{
                    // The control code is looked up by the danger level in the record's security
                    // section.
                    put("dangerLevel",dualDangerBo.getDangerSecurity().getDangerLevel());
                }}).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call3, Response<JSONObject> response3) {
                        Integer controlCode = response3.body().getIntValue("data");
                        TemplateWindow window = new TemplateWindow();
                        window.addItem(Item.builder().name("车牌号").value(dualDangerBo.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("当事人姓名").value(dualDangerBo.getDriverName()).valueType(0).build())
                                .addItem(Item.builder().name("风险事项").value(dualDangerBo.getDangerItems()).valueType(0).build())
                                .addItem(Item.builder().name("风险处理办法").value(dualDangerBo.getDangerSecurity().getSecurityDetail()).valueType(0).build());
                        // Adds one instruction row for each non-null command, in list order.
                        for(int i = 0; i < dualDangerBo.getDangerPreventionCommands().size(); i++) {
                            if(dualDangerBo.getDangerPreventionCommands().get(i)!=null) {
                                DangerComand command = dualDangerBo.getDangerPreventionCommands().get(i);
                                window.addItem(Item.builder().name("审批人指示").value(command.getCommandDetail()).valueType(0).build());
                            }
                        }
                        // Signature row with value type 6, holding a file path that ProjectUtil
                        // builds from the signer list; it cannot be edited.
                        window.addItem(Item.builder().name("驾驶员签名").valueType(6).value(ProjectUtil.getFilePath(dualDangerBo.getResponsiblePersonSignList())).editDisable(true).build());
                        ProjectUtil.setStatusTag(window,dualDangerBo.getDangerState());
                        intent.putExtra("title","详情");
                        // The detail screen gets the window as JSON under "data" and its title
                        // under "title".
                        intent.putExtra("data", JSONObject.toJSONString(window));
                        RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(dualDangerBo.getId(),controlCode).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                            @Override
                            public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                // listdata is added only when the schedule reply has a body and
                                // data. The detail screen opens in either case, and also when this
                                // last request fails.
                                if(response.body() != null && response.body().getData() != null) {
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
                    // A failed control-code request ends the chain without opening the detail
                    // screen.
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
