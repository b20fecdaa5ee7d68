/*
 * Builds a form for recording a safety-production meeting (title 安全生产会议) and posts it to
 * meetingSafe/insert. It uses the same fields and picker wiring as the education meeting screen,
 * except for the address and content labels. initDate loads users on a background thread into a
 * realName-keyed map, declares the form as a TemplateWindow, and stores the dynamicUtil instance
 * through which all field access goes. Picker choices are written into insertObject as they
 * happen. OnClick adds the typed fields and sends the request only after dynamicUtil.check()
 * succeeds.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on the title, content, button2, photoView, tipDialog and dynamicUtil members inherited
 * from MyTemplateActivity.
 */
public class MeetingSafeActivity extends MyTemplateActivity {
    /**
     * Latest participant list returned by DeptUserSelectActivity. It is replaced on each OK result
     * and sent back as selectUser when that picker's data is built.
     */
    List<User> users = new ArrayList<User>();
    /**
     * Shared request body. Pickers fill properties, host, recorder, userType and userIds, and
     * OnClick fills the text fields. It is not cleared after a submit, so old picker keys carry
     * over until a new pick overwrites them.
     */
    JSONObject insertObject = new JSONObject();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initDate, which sets up views from the activity_template layout.
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("安全生产会议");
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        photoView.enable();
        photoView.setAnimaDuring(1);
        // Tapping the photo view hides it.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });
        //查询用户信息
        LinkedHashMap<String, JSONObject> queryUserListMap = new LinkedHashMap<>();
        // A blocking execute() must not run on Android's main thread, so the list is loaded here.
        // The host and recorder data callbacks read the map whenever they run, so an early pick
        // sees only what has arrived so far. An IOException is printed and the map keeps its
        // current entries.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The user list comes from the meetingEducate endpoint, the same one the
                    // education meeting screen calls.
                    JSONObject res = (JSONObject) RequestBase.create()
                            .post("meetingEducate/queryUserList", new JSONObject()).execute().body();
                    // A missing body leaves the map empty. A missing "data" array throws outside
                    // the catch, leaving the map empty.
                    if (res == null) {
                        return;
                    }
                    for (Object o : res.getJSONArray("data")) {
                        JSONObject data = (JSONObject) JSON.toJSON(o);
                        // Users with the same realName share one key. A later entry replaces the
                        // earlier one's value but keeps its position in the map.
                        queryUserListMap.put(data.getString("realName"), data);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // The names given here are the exact keys used later in setEditText, getEditText and
        // setDisplay, so a label change must be made in all of those places.
        TemplateWindow templateWindow = TemplateWindow.builder()
                .build()
                .addItem(
                        Item.builder()
                                .name("会议名称")
                                .valueType(5)
                                .notice(true)
                                .build()
                )
                .addItem(
                        Item.builder()
                                .name("会议性质")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    put("常规会议", new JSONObject() {{
                                        put("type", 0);
                                    }});
                                    put("专项会议", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                    put("补课", new JSONObject() {{
                                        put("type", 2);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    @Override
                                    public void onPicked(TextView t, int p, Object text, JSONObject data) {
                                        t.setText(text.toString());
                                        // The picked label's JSONObject supplies the code, so
                                        // choosing 补课 writes properties = 2.
                                        insertObject.put("properties", data.getInteger("type"));
                                    }
                                })
                                .build()
                )
                .addItem(
                        Item.builder()
                                .name("会议开始时间")
                                .valueType(9)
                                .dateType((DynamicUtil.DateType.DATETIME))
                                .notice(true)
                                .build()
                )
                .addItem(
                        Item.builder()
                                .name("会议结束时间")
                                .valueType(9)
                                .dateType((DynamicUtil.DateType.DATETIME))
                                .notice(true)
                                .build()
                )
                .addItem(
                        Item.builder()
                                .name("会议地点")
                                .valueType(5)
                                .build()
                )
                .addItem(
                        Item.builder()
                                .notice(true)
                                .name("主持人")
                                .valueType(12)
                                .cls(DataSelectActivity.class)
                                .dataCallback(()->com.alibaba.fastjson2.JSONObject.of("dataMap",queryUserListMap,"key","realName").toJSONString())
                                .callback(new DynamicUtil.ResultCallback() {
                                    @Override
                                    public void onActivityResult(ActivityResult result) {
                                        // When opened, the picker gets the user map serialised
                                        // with "realName" as its key. An OK result's data extra
                                        // holds the chosen row, whose realName fills the field and
                                        // whose name and id go into insertObject. Any other result
                                        // changes nothing.
                                        if (result.getResultCode() == RESULT_OK) {
                                            JSONObject data = com.alibaba.fastjson2.JSONObject.parseObject(result.getData().getStringExtra("data"));
                                            dynamicUtil.setEditText("主持人", data.getString("realName"));
                                            insertObject.put("hostUserName", data.getString("realName"));
                                            insertObject.put("hostUserId", data.getInteger("id"));
                                        }

                                    }
                                })
                                .notice(true)
                                .build()
                )
                .addItem(
                        Item.builder()
                                .notice(true)
                                .name("记录人")
                                .valueType(12)
                                .cls(DataSelectActivity.class)
                                .dataCallback(()->com.alibaba.fastjson2.JSONObject.of("dataMap",queryUserListMap,"key","realName").toJSONString())
                                .callback(new DynamicUtil.ResultCallback() {
                                    @Override
                                    public void onActivityResult(ActivityResult result) {
                                        // Mirrors the host picker but sets the 记录人 field and
                                        // recordUserName and recordUserId.
                                        if (result.getResultCode() == RESULT_OK) {
                                            JSONObject data = com.alibaba.fastjson2.JSONObject.parseObject(result.getData().getStringExtra("data"));
                                            dynamicUtil.setEditText("记录人", data.getString("realName"));
                                            insertObject.put("recordUserName", data.getString("realName"));
                                            insertObject.put("recordUserId", data.getInteger("id"));
                                        }

                                    }
                                })
                                .notice(true)
                                .build()
                )
                .addItem(
                        Item.builder()
                                .name("参会人员类型")
                                .valueType(8)
                                .notice(true)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    put("全部", new JSONObject() {{
                                        put("type", 0);
                                    }});
                                    put("部分人员", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    @Override
                                    public void onPicked(TextView t, int p, Object text, JSONObject data) {
                                        t.setText(text.toString());
                                        // 全部 (type 0) hides the 参会人员 item, which starts as GONE,
                                        // and 部分人员 (type 1) shows it. Hiding the item does not
                                        // remove a userIds value set earlier.
                                        insertObject.put("userType", data.getInteger("type"));
                                        if (data.getInteger("type") == 0) {
                                            dynamicUtil.setDisplay("参会人员", false);
                                        } else {
                                            dynamicUtil.setDisplay("参会人员", true);
                                        }

                                    }
                                })
                                .build()
                )
                .addItem(
                        Item.builder()
                                .name("参会人员")
                                .valueType(12)
                                .cls(DeptUserSelectActivity.class)
                                .data(JSONObject.of("selectDeptFlag", false, "selectUserFlag", true).toString())
                                .dataCallback(new DynamicUtil.DataCallback() {
                                    @Override
                                    public String data() {
                                        // Serialised on each call, so the picker always receives
                                        // the current users list as selectUser, with selectDept
                                        // null.
                                        return JSONObject.of("selectDeptFlag", false, "selectUserFlag", true, "selectDept", null, "selectUser", users).toString();
                                    }
                                })
                                .callback(new DynamicUtil.ResultCallback() {
                                    @Override
                                    public void onActivityResult(ActivityResult result) {
                                        if (result.getResultCode() == RESULT_OK) {
                                            String data = result.getData().getStringExtra("data");
                                            List<String> list = new ArrayList<>();
                                            List<String> name = new ArrayList<>();
                                            // The returned JSON's user array replaces users as a
                                            // whole, and may be empty.
                                            users =
                                                    JSONObject.parse(data).getJSONArray("user").toJavaList(User.class);
                                            // Ids and names are joined in the returned order. For
                                            // example, ids 12 and 4 named C and D give the field
                                            // text "C,D" and userIds "12,4".
                                            for (User user : users) {
                                                list.add(user.getId().toString());
                                                name.add(user.getRealName());
                                            }

                                            dynamicUtil.setEditText("参会人员", String.join(",", name));
                                            insertObject.put("userIds", String.join(",", list));
                                        }

                                    }
                                })
                                .notice(true)
                                .visibility(View.GONE)
                                .build()
                )
                .addItem(
                        Item.builder()
                                .name("课时")
                                .valueType(5)
                                .notice(true)
                                .build()
                )
                .addItem(
                        Item.builder()
                                .name("会议内容概要")
                                .valueType(10)
                                .notice(true)
                                .build()
                );
        // Every later field access in OnClick and in the callbacks uses this instance.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(
                content,
                templateWindow
        );
    }

    /**
     * Invoked through the view binding for back, which finishes the activity, and button2, which
     * submits.
     */
    @OnClick({R.id.back, R.id.button2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button2: {
                // When check() fails, the click returns without changing insertObject or sending
                // anything.
                if (dynamicUtil.check()) {
                    tipDialog.show();
                    insertObject.put("name", dynamicUtil.getEditText("会议名称"));
                    insertObject.put("startDt", dynamicUtil.getEditText("会议开始时间"));
                    insertObject.put("endDt", dynamicUtil.getEditText("会议结束时间"));
                    // This screen reads the address from 会议地点 and the content from 会议内容概要, under
                    // the same keys as the education meeting.
                    insertObject.put("address", dynamicUtil.getEditText("会议地点"));
                    insertObject.put("host", dynamicUtil.getEditText("主持人"));
                    insertObject.put("courseHour", dynamicUtil.getEditText("课时"));
                    insertObject.put("content", dynamicUtil.getEditText("会议内容概要"));
                    // isRepair is 0 on every submit from this screen.
                    insertObject.put("isRepair",0);
                    // The request is sent asynchronously, and the callbacks run on the main
                    // thread, where the Toast and dialog calls belong.
                    RequestBase.create().post("meetingSafe/insert", insertObject).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // A missing code throws here and the dialog stays open.
                            if (response.body() == null) {
                                // A null body is treated as a failed submit: the dialog closes and
                                // the fixed failure text is shown.
                                tipDialog.dismiss();
                                Toast("提交失败");
                                return;
                            }
                            // The code is compared as an int: 200 shows success, closes the dialog
                            // and clears the form for a new entry, and any other value shows the
                            // server's message while keeping the entries.
                            if (response.body().getInteger("code") == 200) {
                                Toast("提交成功");
                                tipDialog.dismiss();
                                dynamicUtil.clear();
                            } else {
                                Toast(response.body().getString("message"));
                                tipDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            // Transport and conversion errors close the dialog and leave the form
                            // filled, so the user can retry.
                            tipDialog.dismiss();
                            Toast("提交失败");
                        }
                    });
                } else {
                    return;
                }

                break;
            }
        }
    }
}
