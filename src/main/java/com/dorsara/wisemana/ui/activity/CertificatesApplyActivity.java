/*
 * Runs a screen for filing a certificate-use request and browsing past requests, with two tabs
 * that switch between a dynamic form and a paged list. initDate builds the form once as a
 * TemplateWindow and hands it to DynamicUtil. Every later read, write or show/hide of a row goes
 * through its label text, so those labels must match exactly. Pickers fill the shared insertObject
 * and feed each other: the category pick refills ZJLXMap from four caches loaded by a startup
 * thread, and category or type picks call XMCPHMapGet to refill XMCPHZMap from the server. A list
 * row with status 0 or 5 is copied back into the form; any other row opens the detail chain in
 * detail.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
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
import com.dorsara.wisemana.bean.CertificatesApply;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificatesApplyActivity extends MyTemplateActivity {


    // 模板对象选择器所需数据
    LinkedHashMap<String, JSONObject> queryCompanyCertificateMap = new LinkedHashMap<>();
    LinkedHashMap<String, JSONObject> queryIDCardMap = new LinkedHashMap<>();
    LinkedHashMap<String, JSONObject> queryPartnerCertificateMap = new LinkedHashMap<>();
    LinkedHashMap<String, JSONObject> queryVehicleCertificateMap = new LinkedHashMap<>();

    /**
     * ZJLXMap holds the options of the 证件类型 row, and XMCPHZMap holds those of the holder row. Both
     * are cleared and refilled in place and never reassigned, so the instances handed to the row
     * builders stay the ones holding the current entries.
     */
    LinkedHashMap<String, JSONObject> ZJLXMap = new LinkedHashMap<>();
    LinkedHashMap<String, JSONObject> XMCPHZMap = new LinkedHashMap<>();

    /**
     * Request body built up across picks and submit. type, smallType, smallTypeName,
     * certificatesId and applyType come from picks or from a reopened record, which also adds id.
     * reason, returnDt and deadline are copied in at submit. Nothing in this class resets it, so
     * keys from earlier picks stay until overwritten.
     */
    JSONObject insertObject = new JSONObject();

    /**
     * PageInfo calls this with the page and size to load. It posts both, turns each
     * CertificatesApply in data.list into a list card and passes the batch to loadSuccess. A
     * missing body, a code other than 200, missing data or a network failure all report loadFail.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject body = new JSONObject();
            body.put("pageSize", pageSize);
            body.put("currentPage", currentPage);
            RequestBase.create().post("certificatesApply/listByPage", body).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (response.body() != null && response.body().getIntValue("code") == 200 && response.body().getJSONObject("data") != null) {
                        List<CertificatesApply> list = JSON.parseArray(response.body().getJSONObject("data").getJSONArray("list").toJSONString(), CertificatesApply.class);
                        List<TemplateWindow> windowList = new ArrayList<>();
                        // Each card keeps the bean as rawData, which lets the item click handler
                        // cast it back.
                        for (CertificatesApply data : list) {
                            TemplateWindow window = TemplateWindow.builder()
                                    .title(data.getApplyUserName() + "发起的证件使用申请")
                                    .time(StringUtil.DateFormat(data.getCreateDt()))
                                    .rawData(data)
                                    .build();
                            // The inline map turns category 0 to 3 into its display name; a null
                            // or unlisted type gives a null value.
                            window.addItem(
                                    Item.builder()
                                            .name("证件类型")
                                            .value(new HashMap<Integer, String>() {
                                                {
                                                    put(0, "公司证件");
                                                    put(1, "人员证件");
                                                    put(2, "车辆证件");
                                                    put(3, "合作单位证件");
                                                }
                                            }.get(data.getType()))
                                            .valueType(0)
                                            .build()
                            ).addItem(
                                    Item.builder()
                                            .name("证件类别")
                                            .value(data.getSmallTypeName())
                                            .valueType(0)
                                            .build()
                            ).addItem(
                                    Item.builder()
                                            .name("事由")
                                            .value(data.getReason())
                                            .valueType(0)
                                            .build()
                            );
                            // The status tag is added only when a status is present.
                            if (data.getStatus() != null)
                                ProjectUtil.setStatusTag(window, data.getStatus());

                            windowList.add(window);
                        }
                        pageinfo.loadSuccess(windowList);
                    } else pageinfo.loadFail();
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    pageinfo.loadFail();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // initDate runs after the template layout is set, because it uses views such as title,
        // tabSegment and content.
        initDate();
    }

    /**
     * Sets up the header and buttons, the tabs, the list and its loader, the preview view, the
     * cache-loading thread and finally the form. dynamicUtil is assigned only in the last step.
     * That order is enough because every listener that reads it runs later, on a user action or a
     * main-thread network callback.
     */
    private void initDate() {
        title.setText("证件使用申请");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");

        // One builder is reused: each setText followed by build yields a tab with that text.
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // Tab 0 is selected before the listener is attached, so this first selection does not go
        // through it; the form's visibility was already set directly above.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab 0 shows the form and both buttons. Tab 1 hides them, shows the list and
                // calls flushPage each time it is chosen, so the list reflects submissions made
                // since.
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
            public void onItemClick(BaseQuickAdapter<?, ?> adapters, View v, int position) {
                // Rows come only from nextPageListener, which always stores a CertificatesApply as
                // rawData, so this cast holds.
                CertificatesApply data = (CertificatesApply) ((TemplateWindow) adapters.getItem(position)).getRawData();
                // Status 0 or 5 reopens the record in the form, carrying its id into the next
                // submit; any other status, or a null one, opens the read-only detail.
                if (data.getStatus() != null && (data.getStatus() == 0 || data.getStatus() == 5)) {
                    insertObject.put("id", data.getId());
                    // Each setEditText call finds its row by label, so these strings must equal
                    // the item names built at the end of initDate.
                    dynamicUtil.setEditText("姓名", data.getApplyUserName());
                    dynamicUtil.setEditText("所属部门", data.getApplyDeptName());
                    // In the form, 证件类别 holds the category name (type) and 证件类型 holds the type
                    // name (smallType), matching what their pickers write.
                    dynamicUtil.setEditText("证件类别", new HashMap<Integer, String>() {
                        {
                            put(0, "公司证件");
                            put(1, "人员证件");
                            put(2, "车辆证件");
                            put(3, "合作单位证件");
                        }
                    }.get(data.getType()));
                    dynamicUtil.setEditText("证件类型", data.getSmallTypeName());
                    dynamicUtil.setEditText("姓名/车牌号/合作单位", data.getStr());
                    dynamicUtil.setEditText("申请类型", new HashMap<Integer, String>() {
                        {
                            put(0, "原件");
                            put(1, "纸质版");
                            put(2, "电子版");
                        }
                    }.get(data.getApplyType()));
                    dynamicUtil.setEditText("归还时间", StringUtil.DateFormat(data.getReturnDt()));
                    dynamicUtil.setEditText("有效截止日期", StringUtil.DateFormat(data.getDeadline()));
                    dynamicUtil.setEditText("事由", data.getReason());
                    insertObject.put("type", data.getType());
                    // The apply type and holder are restored as their pickers would set them, with
                    // the date row that the apply type asks for.
                    insertObject.put("applyType", data.getApplyType());
                    insertObject.put("certificatesId", data.getCertificatesId());
                    // Objects.equals treats a null applyType as unequal, so both date rows are
                    // hidden in that case. For example, applyType 0 shows only the return date,
                    // and applyType 2 shows only the deadline.
                    dynamicUtil.setDisplay("归还时间", Objects.equals(data.getApplyType(), 0));
                    dynamicUtil.setDisplay("有效截止日期", Objects.equals(data.getApplyType(), 2));
                    // Rebuilt the same way the category picker does it, so the 证件类型 picker offers
                    // the options of the restored category. A type outside 0 to 3 matches no case
                    // and leaves the map empty.
                    ZJLXMap.clear();
                    switch (data.getType()) {
                        case 0: {
                            ZJLXMap.putAll(queryCompanyCertificateMap);
                            break;
                        }
                        case 1: {
                            ZJLXMap.putAll(queryIDCardMap);
                            break;
                        }
                        case 2: {
                            ZJLXMap.putAll(queryVehicleCertificateMap);
                            break;
                        }
                        case 3: {
                            ZJLXMap.putAll(queryPartnerCertificateMap);
                            break;
                        }
                    }
                    insertObject.put("smallType", data.getSmallType());
                    insertObject.put("smallTypeName", data.getSmallTypeName());
                    // getInteger keeps a null smallType as null, so no holder list is requested
                    // for a record without one.
                    XMCPHMapGet(insertObject.getInteger("smallType"));
                    // Switching to tab 0 goes through the listener, which reveals the form just
                    // filled.
                    tabSegment.selectTab(0);
                } else detail(data.getId());
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo drives nextPageListener with the swipe layout and adapter; this first flushPage
        // loads the list while it is still hidden behind tab 0.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();

        // Tapping the image preview hides it again.
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });
        // The four category lists are fetched one after another with blocking execute calls, which
        // is why this runs off the main thread. Parsing starts only once all four calls have
        // returned. An IOException from any call skips the parsing of all four, leaving every
        // cache empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response<JSONObject> response1 = RequestBase.create().post("availableParameter/queryCompanyCertificate", new JSONObject()).execute();
                    Response<JSONObject> response2 = RequestBase.create().post("availableParameter/queryIDCard", new JSONObject()).execute();
                    Response<JSONObject> response3 = RequestBase.create().post("availableParameter/queryPartnerCertificate", new JSONObject()).execute();
                    Response<JSONObject> response4 = RequestBase.create().post("availableParameter/queryVehicleCertificate", new JSONObject()).execute();
                    if (response1.body() != null && response1.body().getJSONArray("data") != null)
                    for (Object o1 : response1.body().getJSONArray("data")) {
                        // Each element is converted to a JSONObject and keyed by its name, which
                        // becomes the picker's display text.
                        JSONObject json1 = (JSONObject) JSON.toJSON(o1);
                        queryCompanyCertificateMap.put(json1.getString("name"), json1);
                    }
                    if (response2.body() != null && response2.body().getJSONArray("data") != null)
                    for (Object o2 : response2.body().getJSONArray("data")) {
                        JSONObject json2 = (JSONObject) JSON.toJSON(o2);
                        queryIDCardMap.put(json2.getString("name"), json2);
                    }
                    if (response3.body() != null && response3.body().getJSONArray("data") != null)
                    for (Object o3 : response3.body().getJSONArray("data")) {
                        JSONObject json3 = (JSONObject) JSON.toJSON(o3);
                        queryPartnerCertificateMap.put(json3.getString("name"), json3);
                    }
                    if (response4.body() != null && response4.body().getJSONArray("data") != null)
                    for (Object o4 : response4.body().getJSONArray("data")) {
                        JSONObject json4 = (JSONObject) JSON.toJSON(o4);
                        queryVehicleCertificateMap.put(json4.getString("name"), json4);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        TemplateWindow window = TemplateWindow.builder().build();
        // Rows are added in display order. Their names are the keys that DynamicUtil, setEditText,
        // setDisplay and getEditText use throughout this class.
        window.addItem(Item.builder().name("姓名").valueType(5).value(MyApplication.getUser_2().getRealName()).notice(true).build())
                .addItem(Item.builder().name("所属部门").valueType(5).value(MyApplication.getUser_2().getDeptName()).notice(true).build())
                .addItem(Item.builder().name("证件类别").valueType(8)
                        .textSelectMap(new LinkedHashMap<String, JSONObject>() {
                            {
                                put("公司证件", new JSONObject() {{
                                    put("type", 0);
                                }});
                                put("人员证件", new JSONObject() {{
                                    put("type", 1);
                                }});
                                put("车辆证件", new JSONObject() {{
                                    put("type", 2);
                                }});
                                put("合作单位证件", new JSONObject() {{
                                    put("type", 3);
                                }});
                            }
                        })
                        .notice(true)
                        .onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView view, int index, Object picked, JSONObject pickedData) {
                                // Stores the category and refills ZJLXMap from the matching cache.
                                // For example, picking 车辆证件 gives pickedData {type:2}, so
                                // insertObject.type becomes 2 and ZJLXMap gets the vehicle
                                // entries. The holder list is then refreshed with whatever
                                // smallType was picked before, which is not cleared here.
                                view.setText(picked.toString());
                                insertObject.put("type", pickedData.getIntValue("type"));
                                ZJLXMap.clear();
                                switch (pickedData.getIntValue("type")) {
                                    case 0: {
                                        ZJLXMap.putAll(queryCompanyCertificateMap);
                                        break;
                                    }
                                    case 1: {
                                        ZJLXMap.putAll(queryIDCardMap);
                                        break;
                                    }
                                    case 2: {
                                        ZJLXMap.putAll(queryVehicleCertificateMap);
                                        break;
                                    }
                                    case 3: {
                                        ZJLXMap.putAll(queryPartnerCertificateMap);
                                        break;
                                    }
                                }
                                XMCPHMapGet(insertObject.getIntValue("smallType"));
                            }
                        })
                        .build())
                .addItem(Item.builder().name("证件类型").valueType(8)
                        .textSelectMap(ZJLXMap)
                        .notice(true)
                        .onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView view, int index, Object picked, JSONObject pickedData) {
                                view.setText(picked.toString());
                                // The picked entry's id becomes smallType and its name becomes
                                // smallTypeName. The holder list is then refetched for that type
                                // under the current category.
                                insertObject.put("smallType", pickedData.getIntValue("id"));
                                insertObject.put("smallTypeName", pickedData.getString("name"));
                                XMCPHMapGet(insertObject.getIntValue("smallType"));
                            }
                        })
                        .build())
                .addItem(Item.builder().name("姓名/车牌号/合作单位").valueType(8)
                        .textSelectMap(XMCPHZMap)
                        .onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView view, int index, Object picked, JSONObject pickedData) {
                                view.setText(picked.toString());
                                // The picked holder entry's id is what the request records as
                                // certificatesId.
                                insertObject.put("certificatesId", pickedData.getIntValue("id"));
                            }
                        })
                        .visibility(View.GONE)
                        .notice(true)
                        .build()
                )
                .addItem(Item.builder().name("申请类型").valueType(8)
                        .textSelectMap(new LinkedHashMap<String, JSONObject>() {
                            {
                                put("原件", new JSONObject() {{
                                    put("applyType", 0);
                                }});
                                put("纸质版", new JSONObject() {{
                                    put("applyType", 1);
                                }});
                                put("电子版", new JSONObject() {{
                                    put("applyType", 2);
                                }});
                            }
                        })
                        .onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView view, int index, Object picked, JSONObject pickedData) {
                                // Only this picker guards against a null pick. When one arrives,
                                // nothing changes.
                                if (picked != null) {
                                    view.setText(picked.toString());
                                    insertObject.put("applyType", pickedData.getIntValue("applyType"));
                                    // applyType 0 shows the return-date row and 2 shows the
                                    // deadline row. A hidden row is also emptied, so submit reads
                                    // an empty string for it. For example, picking 纸质版 (1) hides
                                    // and clears both rows.
                                    if (pickedData.getIntValue("applyType") == 0) {
                                        dynamicUtil.setDisplay("归还时间", true);
                                    } else {
                                        dynamicUtil.setDisplay("归还时间", false);
                                        dynamicUtil.setEditText("归还时间", "");
                                    }
                                    if (pickedData.getIntValue("applyType") == 2) {
                                        dynamicUtil.setDisplay("有效截止日期", true);
                                    } else {
                                        dynamicUtil.setDisplay("有效截止日期", false);
                                        dynamicUtil.setEditText("有效截止日期", "");
                                    }
                                }
                            }
                        })
                        .notice(true)
                        .build())
                .addItem(Item.builder()
                        .notice(true)
                        .name("归还时间")
                        .valueType(9)
                        .visibility(View.GONE)
                        .build())
                .addItem(Item.builder()
                        .notice(true)
                        .name("有效截止日期")
                        .valueType(9)
                        .visibility(View.GONE)
                        .build())
                .addItem(Item.builder().name("事由").valueType(5).notice(true).build())
        ;

        // The finished window is rendered into content, and the returned DynamicUtil is the handle
        // every row lookup in this class goes through.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);
    }

    /**
     * For category 0 it only hides the holder row. Otherwise, when smallType is non-null, it
     * empties XMCPHZMap, posts smallType and type, and shows the row at once while the list
     * arrives asynchronously. For example, type 1 with smallType 7 posts {smallType:7, type:1}. A
     * null smallType changes nothing.
     */
    private void XMCPHMapGet(Integer smallType) {
        // 先判断是否为公司证件
        if (insertObject.getInteger("type") == 0) {
            dynamicUtil.setDisplay("姓名/车牌号/合作单位", false);
        } else {
            if (smallType != null) {
                JSONObject body = new JSONObject();
                body.put("smallType", smallType);
                body.put("type", insertObject.getInteger("type"));
                XMCPHZMap.clear();
                RequestBase.create().post("certificatesApply/queryUserList", body).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // The default of 404 means a body without a code counts as a failure and
                        // shows the toast.
                        if (response.body() != null && response.body().getIntValue("code", 404) == 200) {
                            for (Object o1 : response.body().getJSONArray("data")) {
                                JSONObject json1 = (JSONObject) JSON.toJSON(o1);
                                // Entries are keyed by str, the text shown in the holder picker; a
                                // repeated str keeps only the later entry.
                                XMCPHZMap.put(json1.getString("str"), json1);
                            }
                        } else {
                            Toast("获取姓名/车牌号/合作单位失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        Toast("获取姓名/车牌号/合作单位失败");
                    }
                });
                // The row becomes visible before the response, so until it arrives its picker sees
                // an empty map.
                dynamicUtil.setDisplay("姓名/车牌号/合作单位", true);
            }
        }

    }

    /**
     * Butter Knife routes the back button and both action buttons here.
     */
    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.button1:
            // Both buttons take the same path here; the clicked view itself is passed to
            // ProjectUtil.apply.
            case R.id.button2: {
                // The free-text and date rows are read only at this point, while the picker-driven
                // keys are already in insertObject. A hidden date row contributes the empty string
                // left by the applyType picker.
                insertObject.put("reason", dynamicUtil.getEditText("事由"));
                insertObject.put("returnDt", dynamicUtil.getEditText("归还时间"));
                insertObject.put("deadline", dynamicUtil.getEditText("有效截止日期"));
                ProjectUtil.apply(view, "certificatesApply/", insertObject, dynamicUtil, tipDialog, response -> {
                    // The success callback opens the detail for the id returned by the server,
                    // then closes this screen.
                    detail(response.getInteger("id"));
                    finish();
                });
                break;
            }
        }
    }


    //    -------------------------------------------------- 详情 -------------------------------------------------------

    private void detail(Integer id) {
        // The intent is created first and filled inside two chained callbacks: querySingle builds
        // the detail window, then the approval query adds its list and starts the activity.
        Intent intent = new Intent(CertificatesApplyActivity.this, TemplateDetailActivity.class);

        RequestBase.create().post("certificatesApply/querySingle", new JSONObject() {{
            put("id", id);
        }}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A missing body or missing data ends the chain silently, so no detail opens.
                CertificatesApply body = response.body() == null ? null : response.body().getObject("data", CertificatesApply.class);
                if (body == null) return;
                TemplateWindow window = new TemplateWindow();
                window.addItem(Item.builder().name("发起人姓名").value(body.getApplyUserName()).valueType(0).build())
                        .addItem(Item.builder().name("所属部门").value(body.getApplyDeptName()).valueType(0).build())
                        .addItem(Item.builder().name("证件类别").value(new HashMap<Integer, String>() {
                            {
                                put(0, "公司证件");
                                put(1, "人员证件");
                                put(2, "车辆证件");
                                put(3, "合作单位证件");
                            }
                        }.get(body.getType())).valueType(0).build())
                        .addItem(Item.builder().name("姓名/车牌号/合作单位").value(body.getStr()).valueType(0).build())
                        .addItem(Item.builder().name("证件类型").value(body.getSmallTypeName()).valueType(0).build())
                        .addItem(Item.builder().name("事由").value(body.getReason()).valueType(0).build())
                        .addItem(Item.builder().name("归还日期").value(StringUtil.DateFormat(body.getReturnDt())).valueType(0).build())
                        .addItem(Item.builder().name("申请类型").value(new HashMap<Integer, String>() {
                            {
                                put(0, "原件");
                                put(1, "纸质版");
                                put(2, "电子版");
                            }
                        }.get(body.getApplyType())).valueType(0).build())
                        .addItem(Item.builder().name("水印文字").value(body.getUsages()).valueType(0).build())
                        .addItem(Item.builder().name("有效截止日期").value(StringUtil.DateFormat(body.getDeadline())).valueType(0).build())
                        .addItem(Item.builder().name("证件").valueType(6).value(ProjectUtil.getFilePath(body.getWaterFileList())).editDisable(true).build())
                        .addItem(Item.builder().name("拒绝原因").value(body.getRejectReason()).valueType(0).build())
                ;

                ProjectUtil.setStatusTag(window, body.getStatus());
                intent.putExtra("title", "详情");
                // The window travels to the detail activity as a JSON string under "data".
                intent.putExtra("data", JSONObject.toJSONString(window));

                // The record's applyType selects the second argument through the inline map: 0
                // gives 26, 1 gives 32 and 2 gives 33. Any other applyType passes null.
                RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(body.getId()
                        , new HashMap<Integer, Integer>() {{
                            put(0, 26);
                            put(1, 32);
                            put(2, 33);
                        }}.get(body.getApplyType())).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                    @Override
                    public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> responses) {
                        // listdata is added only when the approval list came back. The detail
                        // opens either way, as it does after a network failure.
                        if (responses.body() != null && responses.body().getData() != null)
                            intent.putExtra("listdata", JSONObject.toJSONString(responses.body().getData()));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable throwable) {
                        startActivity(intent);
                    }
                });
            }

            // When querySingle fails, nothing happens and no message is shown.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });

    }
}
