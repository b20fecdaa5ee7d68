/*
 * Runs a two-tab complaint screen. The first tab is a one-field form whose text is posted to
 * complaint/insert. The second tab is a paged list: PageInfo asks nextPageListener for each page,
 * and the listener turns the reply into TemplateWindow cards for the shared adapter. Tapping a
 * card fetches the full record from complaint/querySingle and opens TemplateDetailActivity with it
 * as JSON, adding a submit-button setting when the feedback is blank and the user holds the 总经理
 * role. onCreate sets the layout with initContentView before initDate configures the inherited
 * view fields.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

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
import com.dorsara.wisemana.bean.Complaint;
import com.dorsara.wisemana.bean.Role;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintActivity extends MyTemplateActivity {

    /**
     * One object is reused for every submission; only the reason key is put, so each submit
     * overwrites the previous text before posting.
     */
    JSONObject insertObject = new JSONObject();
    /**
     * PageInfo calls this with the page number and size. Every outcome ends in exactly one of
     * pageinfo.loadSuccess or pageinfo.loadFail. pageinfo is only assigned in initDate, which is
     * safe because the callback runs after that.
     */
    PageInfo.NextPageListener nextPageListener = new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("currentPage", currentPage);
            RequestBase.create()
                    .post("complaint/listByPage",jsonObject)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // Reads data.list from the body. A null body, or a reply without data
                            // or list, is reported through loadFail.
                            JSONObject body = response.body();
                            JSONObject data = body == null ? null : body.getJSONObject("data");
                            if (data == null || data.getJSONArray("list") == null) {
                                pageinfo.loadFail();
                                return;
                            }
                            // The JSON array is serialized back to a string and parsed again to
                            // get typed Complaint objects.
                            List<Complaint> complaints = JSON.parseArray(data.getJSONArray("list").toJSONString(), Complaint.class);
                            List<TemplateWindow> list = new ArrayList<>();
                            for (Complaint c :
                                    complaints) {
                                // rawData keeps the Complaint on the card so the item-click
                                // handler can read its id without another list lookup.
                                TemplateWindow window = TemplateWindow.builder()
                                        .title(c.getRealName()+"发起的投诉建议")
                                        .time(StringUtil.DateFormat(c.getCreateDt()))
                                        .rawData(c)
                                        .build();
                                window.addItem(Item.builder().name("事由").value(c.getReason()).valueType(0).build());
                                // Status depends only on whether feedbackDt is set: null gives 处理中
                                // with one colour pair, any value gives 已反馈 with the other.
                                if (c.getFeedbackDt() == null){
                                    window.addItem(Item.builder().name("状态").value("处理中").valueType(4).textColor(R.color.buttonTextLan).bgColor(R.color.buttonqueren).build());
                                }else{
                                    window.addItem(Item.builder().name("状态").value("已反馈").valueType(4).textColor(R.color.buttonTextLv).bgColor(R.color.buttontongyi).build());
                                }
                                list.add(window);
                            }
                            // An empty list is passed through as a successful page, not as a
                            // failure.
                            pageinfo.loadSuccess(list);
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            // A network or parse failure is reported the same way as a malformed
                            // body.
                            pageinfo.loadFail();
                        }
                    });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("投诉建议");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        // The same builder is reused for both tabs; setText replaces the label before each build.
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        // The listener is added after this call, so the first tab's visibility comes from the
        // lines above rather than from onTabSelected.
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Only indices 0 and 1 exist; any other index leaves the views unchanged.
                switch (index){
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
                        // Each switch to the list tab calls flushPage again, not only the first
                        // time.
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
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(ComplaintActivity.this,TemplateDetailActivity.class);
                // The cast holds because every adapter item comes from nextPageListener, which
                // always sets a Complaint as rawData.
                Complaint complaint = (Complaint) ((TemplateWindow) adapter.getItem(position)).getRawData();
                RequestBase.create()
                        .post("complaint/querySingle",new JSONObject(){{
                            put("id",complaint.getId());
                        }})
                        .enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                // A null body or a missing data field ends here silently; nothing
                                // is opened.
                                Complaint complaint = response.body() == null ? null : response.body().getObject("data",Complaint.class);
                                if (complaint == null) return;
                                TemplateWindow window = new TemplateWindow();
                                // addItem returns the window, so the chain builds six read-only
                                // rows; the feedback rows show whatever the record holds, possibly
                                // empty for an open complaint.
                                window.addItem(Item.builder().name("投诉人姓名").value(complaint.getRealName()).valueType(0).build())
                                        .addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(complaint.getCreateDt())).valueType(0).build())
                                        .addItem(Item.builder().name("事由").value(complaint.getReason()).valueType(0).build())
                                        .addItem(Item.builder().name("反馈时间").value(StringUtil.DateTimeFormat(complaint.getFeedbackDt())).valueType(0).build())
                                        .addItem(Item.builder().name("反馈人姓名").value(complaint.getFeedbackUserName()).valueType(0).build())
                                        .addItem(Item.builder().name("反馈").value(complaint.getFeedback()).valueType(0).build());
                                // The role check runs only while feedback is blank, so answered
                                // complaints open without a submit button.
                                if (StringUtil.isBlank(complaint.getFeedback())) {
                                    // only a general manager may submit feedback on an open complaint
                                    for (Role r:
                                         MyApplication.getUser_2().getRoleList()) {
                                        if ("总经理".equals(r.getRoleName())){
                                            // This adds an input of the same kind as the form
                                            // field built for the first tab.
                                            window.addItem(Item.builder().name("反馈").valueType(10).notice(true).build());
                                            // The setting travels to TemplateDetailActivity as
                                            // JSON in the button extra: kv2 pairs the request key
                                            // feedback with the item name 反馈, and base2 carries
                                            // the fixed id.
                                            TemplateDetailActivity.ButtonSetting buttonSetting = new TemplateDetailActivity.ButtonSetting();
                                            buttonSetting.setName2("提交");
                                            buttonSetting.setUrl2("complaint/update");
                                            buttonSetting.setKv2(new JSONObject() {{
                                                put("feedback", "反馈");
                                            }});
                                            buttonSetting.setBase2(new JSONObject() {{
                                                put("id",complaint.getId());
                                            }});
                                            intent.putExtra("button", JSONObject.toJSONString(buttonSetting));
                                            // The break stops at the first matching role, so the
                                            // item and button are added once even if the role list
                                            // repeats it.
                                            break;
                                        }
                                    }
                                }
                                intent.putExtra("title", "详情");
                                // The detail screen receives the whole window serialized to JSON
                                // rather than the Complaint itself.
                                intent.putExtra("data", JSONObject.toJSONString(window));
                                startActivity(intent);
                            }

                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {

                            }
                        });
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo gets the listener, refresh layout and adapter. The flushPage call that follows
        // loads the first page at startup, before the list tab is opened.
        pageinfo = new PageInfo<>(nextPageListener, swipeLayout, adapter);
        pageinfo.flushPage();
        photoView.enable();
        photoView.setAnimaDuring(1);
        // Tapping the enlarged photo view hides it again.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoView.setVisibility(View.GONE);
            }
        });
        // The form holds a single item, and dynamicUtil renders it into content. Later reads look
        // the text up by this exact label, so the label at 221 must match.
        TemplateWindow templateWindow = TemplateWindow
                .builder()
                .build();
        templateWindow.addItem(Item.builder().name("投诉事由/建议").valueType(10).notice(true).build());
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);
    }
    /**
     * button1 and button2 share the submit path, though both tab branches keep button1 hidden.
     */
    @OnClick({R.id.back,R.id.button1,R.id.button2})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.button1:
            case R.id.button2:
                // Nothing is posted when dynamicUtil.check() rejects the form.
                if (!dynamicUtil.check()) return;
                insertObject.put("reason", dynamicUtil.getEditText("投诉事由/建议"));
                RequestBase.create()
                        .post("complaint/insert",insertObject)
                        .enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                // Only code 200 clears the form. Other codes keep the input and
                                // show the server message. A null body counts as a failed submission.
                                if (response.body() == null) {
                                    tipDialog.dismiss();
                                    Toast("提交失败");
                                    return;
                                }
                                // Comparing through Integer.valueOf(200).equals avoids unboxing,
                                // so a reply without a code, for example {message: "x"}, falls to
                                // the else branch instead of throwing.
                                if (Integer.valueOf(200).equals(response.body().getInteger("code"))){
                                    Toast("提交成功");
                                    tipDialog.dismiss();
                                    // Clearing happens only on success, so a rejected submission
                                    // keeps the typed text for another try.
                                    dynamicUtil.clear();
                                }else {
                                    Toast(response.body().getString("message"));
                                    tipDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                // A transport failure shows the same message as a null body.
                                tipDialog.dismiss();
                                Toast("提交失败");
                            }
                        });
                break;

            case R.id.back:
                finish();
                break;
        }
    }
}
