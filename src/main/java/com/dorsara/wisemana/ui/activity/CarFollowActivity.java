/*
 * Runs the follow-vehicle task screen, with a form tab built from a TemplateWindow through
 * DynamicUtil and a list tab paged from carFollow/listByPage. insertObject is the shared request
 * body: the selector callbacks and list-item clicks write car and follower fields into it, and
 * either form button hands it to ProjectUtil.apply. Tapping a listed record with status 0 or 5
 * copies it back into the form. Any other status fetches the record and its approval schedule,
 * then opens TemplateDetailActivity. A background thread started in initDate fills the car and
 * follower option maps once.
 */
package com.dorsara.wisemana.ui.activity;

import android.app.Activity;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.CarFollow;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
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

/**
 * 跟车申请
 */
public class CarFollowActivity extends MyTemplateActivity {

    /**
     * Request body written by the selector callbacks, the list click handler and OnClick. No key
     * is ever removed, so an id stored by a list-item click stays here and is passed to
     * ProjectUtil.apply on every later button press.
     */
    JSONObject insertObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDate uses the bound title, tab, button, list and content views, so the layout is set
        // before it runs.
        initContentView(R.layout.activity_template);
        initDate();
    }

    /**
     * Sets up both tabs, the record list and its pager, and the image viewer. It starts the
     * background fetch of selector options and builds the three-field form, assigning dynamicUtil
     * last.
     */
    private void initDate() {
        title.setText("跟车任务");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // Tab 0 is selected before the listener below is attached, so this call does not run the
        // switch. The first layout comes from the setVisibility calls above.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                switch (index) {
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
                        // The pager is asked to refresh each time tab 1 is chosen, not just once.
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
        adapter = new TemplateListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Every row handed to the adapter is a TemplateWindow built in NextPage, with the
                // CarFollow it came from as rawData, which is what this cast relies on.
                CarFollow carFollow = (CarFollow) ((TemplateWindow) baseQuickAdapter.getItem(i)).getRawData();
                if (carFollow.getStatus() != null && (carFollow.getStatus() == 0 || carFollow.getStatus() == 5)) {
                    // 草稿或可再编辑的记录：回填到录入表单
                    insertObject.put("id", carFollow.getId());
                    dynamicUtil.setEditText("车牌号", carFollow.getCarNumber());
                    // Concatenating with an empty string turns the numeric type into text; a
                    // missing type becomes the text "null".
                    dynamicUtil.setEditText("车辆类型","" + carFollow.getType());
                    dynamicUtil.setEditText("跟车人", carFollow.getFollowUserName());
                    // These keys are normally set by the selector callbacks. Copying them here
                    // lets a reopened record be submitted without picking the car and follower
                    // again.
                    insertObject.put("followUserId",carFollow.getFollowUserId());
                    insertObject.put("followUserName",carFollow.getFollowUserName());
                    insertObject.put("carId",carFollow.getCarId());
                    insertObject.put("carNumber",carFollow.getCarNumber());
                    insertObject.put("type",carFollow.getType());
                    // The listener is attached by now, so selecting tab 0 also shows the form and
                    // both buttons again.
                    tabSegment.selectTab(0);
                } else {
                    detail(carFollow.getId());
                }
            }
        });
        detailList.setAdapter(adapter);
        // pageinfo calls nextPageListener with the page number and size it wants and gets rows
        // back through loadSuccess or loadFail.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();

        //图片
        photoView.enable();
        photoView.setAnimaDuring(1);
        // Tapping the enlarged image hides it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                photoView.setVisibility(View.GONE);
            }
        });

        // Option maps keyed by display text, keeping insertion order. Two cars with the same plate
        // leave only the later car's data, at the first car's position.
        LinkedHashMap queryCarMap = new LinkedHashMap();
        LinkedHashMap queryFollowUserMap = new LinkedHashMap();

        //查询下拉框数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute() blocks until the response arrives, so both calls run one after the
                    // other on this worker thread rather than on the UI thread.
                    Response<JSONObject> repCar = RequestBase.create().post("carFollow/queryCarList", new JSONObject()).execute();
                    Response<JSONObject> repFollowUser = RequestBase.create().post("carFollow/queryFollowUserList", new JSONObject()).execute();
                    // A response with no body is skipped; one with no "data" array throws a
                    // runtime error that the IOException catch does not handle, and the thread ends.
                    if (repCar.body() != null) {
                        for (Object o : repCar.body().getJSONArray("data")) {
                            // JSON.toJSON turns each array element into a JSONObject so its fields
                            // can be read by name.
                            JSONObject data = (JSONObject) JSON.toJSON(o);
                            queryCarMap.put(data.getString("carNumber"), data);
                        }
                    }
                    if (repFollowUser.body() != null) {
                        for (Object o : repFollowUser.body().getJSONArray("data")) {
                            JSONObject data = (JSONObject) JSON.toJSON(o);
                            queryFollowUserMap.put(data.getString("realName"), data);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // The plate and follower items name DataSelectActivity as their class and supply a data
        // callback and a result callback. The type item is edit-disabled and filled only from
        // code.
        TemplateWindow window = TemplateWindow.builder().build();
        window.addItem(Item.builder().notice(true)
                        .name("车牌号")
                        .valueType(12)
                        .cls(DataSelectActivity.class)
                        .dataCallback(() -> {
                            // The lambda runs when the selector is opened, so DataSelectActivity
                            // gets the map as it stands at that moment. The key field matches the
                            // field the map is indexed by.
                            return JSONObject.of("dataMap", queryCarMap, "key", "carNumber").toJSONString();
                        })
                        .callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // A cancelled pick leaves insertObject and the form unchanged.
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    Intent intent = result.getData();
                                    JSONObject data = JSONObject.parseObject(intent.getStringExtra("data"));
                                    insertObject.put("carId",data.getInteger("id"));
                                    insertObject.put("carNumber",data.getString("carNumber"));
                                    // The same type string is stored under both carType and type.
                                    // OnClick later replaces type with the text of the type field.
                                    insertObject.put("carType",data.getString("type"));
                                    insertObject.put("type",data.getString("type"));
                                    dynamicUtil.setEditText("车牌号", data.getString("carNumber"));
                                    dynamicUtil.setEditText("车辆类型", data.getString("type"));
                                }
                            }
                        }).notice(true).build())
                .addItem(Item.builder().name("车辆类型")
                        .valueType(5)
                        .editDisable(true).notice(true).build())
                .addItem(Item.builder().notice(true)
                        .name("跟车人")
                        .valueType(12)
                        .cls(DataSelectActivity.class)
                        .dataCallback(() -> {
                            return JSONObject.of("dataMap", queryFollowUserMap, "key", "realName").toJSONString();
                        })
                        .callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    Intent intent = result.getData();
                                    JSONObject data = JSONObject.parseObject(intent.getStringExtra("data"));
                                    // The follower's name is shown in the form, while insertObject
                                    // keeps both the id and the name.
                                    dynamicUtil.setEditText("跟车人", data.getString("realName"));
                                    insertObject.put("followUserId", data.getInteger("id"));
                                    insertObject.put("followUserName", data.getString("realName"));
                                }
                            }
                        }).notice(true).build());
        // dynamicUtil exists only after this line. The list click handler and OnClick both call
        // it, so they depend on initDate having finished.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);
    }

    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject pageInfo = new JSONObject();
            pageInfo.put("pageSize", pageSize);
            pageInfo.put("currentPage", currentPage);
            RequestBase.create().post("carFollow/listByPage", pageInfo).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A response with no body is reported through loadFail; one with no data.list
                    // throws here, and loadFail is never called for it.
                    if (response.body() == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    // Rows are read from data.list, then turned into CarFollow beans by a round
                    // trip through a JSON string.
                    JSONArray objects = response.body().getJSONObject("data").getJSONArray("list");
                    List<CarFollow> carFollowList = JSON.parseArray(objects.toJSONString(), CarFollow.class);
                    List<TemplateWindow> list = new ArrayList<>();
                    for (CarFollow carFollow : carFollowList) {
                        TemplateWindow window = TemplateWindow.builder()
                                .title(carFollow.getRealName() + "发起的跟车任务")
                                .time(StringUtil.DateFormat(carFollow.getCreateDt()))
                                .rawData(carFollow).build();
                        window.addItem(Item.builder().name("车牌号").value(carFollow.getCarNumber()).valueType(0).build())
                                .addItem(Item.builder().name("车辆类型").value(carFollow.getType() + "").valueType(0).build())
                                .addItem(Item.builder().name("跟车人").value(carFollow.getFollowUserName()).valueType(0).build());
                        // A record without a status gets no status tag; detail() calls
                        // setStatusTag without this check.
                        if (carFollow.getStatus() != null) {
                            ProjectUtil.setStatusTag(window, carFollow.getStatus());
                        }
                        list.add(window);
                    }
                    pageinfo.loadSuccess(list);
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    // A network failure is reported the same way as a response with no body.
                    pageinfo.loadFail();
                }
            });
        }
    };

    /**
     * OnClick does not tell the two form buttons apart; the pressed view is passed on to
     * ProjectUtil.apply.
     */
    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2: {
                // Type is read from the form field at press time and overrides the value stored by
                // the selector or the list click.
                insertObject.put("type",dynamicUtil.getEditText("车辆类型"));
                // The lambda receives a result with an id, opens that record's detail and closes
                // this form.
                ProjectUtil.apply(view, "carFollow/", insertObject, dynamicUtil, tipDialog, (data) -> {
                    detail(data.getInteger("id"));
                    finish();
                });
            }
            break;
        }
    }

    /**
     * Chains two requests: the record from carFollow/querySingle, then
     * queryApproveScheduleListByBusinessId with the record id and 16. The detail screen starts
     * after the second call returns, whether or not it succeeds.
     */
    private void detail(Integer id) {
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        // The double-brace initializer makes an anonymous JSONObject subclass holding only the id.
        RequestBase.create().post("carFollow/querySingle", new JSONObject() {{
            put("id", id);
        }}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject resObj = response.body();
                // An empty body stops here, and no detail screen is opened.
                if (resObj == null) {
                    return;
                }
                CarFollow object = resObj.getObject("data", CarFollow.class);
                TemplateWindow window = new TemplateWindow();
                window.addItem(Item.builder().name("发起人").value(object.getRealName()).valueType(0).build())
                        .addItem(Item.builder().name("车牌号").value(object.getCarNumber()).valueType(0).build())
                        .addItem(Item.builder().name("车辆类型").value(object.getType() + "").valueType(0).build())
                        .addItem(Item.builder().name("跟车人").value(object.getFollowUserName()).valueType(0).build());
                ProjectUtil.setStatusTag(window, object.getStatus());
                intent.putExtra("title", "详情");
                // The detail screen receives the window as a JSON string under data.
                intent.putExtra("data", JSONObject.toJSONString(window));

                RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(object.getId(), 16)
                        .enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                            @Override
                            public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                // listdata is added only when the schedule call returns data;
                                // otherwise the detail opens without it.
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

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
