/*
 * Builds a form for recording an education and training meeting (title 教育培训会议) and posts it to
 * meetingEducate/insert. initDate starts a background fetch of the user list into a map keyed by
 * realName. It then declares the form as a TemplateWindow of Items and hands that to DynamicUtil,
 * which returns the dynamicUtil instance that every later field read, write and visibility change
 * goes through. Picker callbacks write ids and type codes into the shared insertObject as choices
 * are made. OnClick adds the typed fields only at submit time, after dynamicUtil.check() passes.
 * The host and recorder pickers read the user map each time their data is built, and the
 * participant picker receives the users list back as its current selection.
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
 * Configures and uses the title, content, button2, photoView, tipDialog and dynamicUtil members
 * inherited from MyTemplateActivity; none of them are declared in this class.
 */
public class MeetingEducateActivity extends MyTemplateActivity {
    /**
     * Participants from the most recent OK result of the DeptUserSelectActivity picker. It starts
     * empty, is replaced whole on each OK result, and is sent back as selectUser each time that
     * picker's data is built.
     */
    List<User> users = new ArrayList<User>();
    /**
     * Request body for the insert call. Picker callbacks add properties, the host and recorder
     * names and ids, userType and userIds as choices are made, and OnClick adds the text fields at
     * submit. It is never reset, so after a successful submit clears the form, the picker keys
     * from the previous entry stay until a new pick overwrites them.
     */
    JSONObject insertObject = new JSONObject();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDate must run after initContentView, because it sets text and visibility on views of
        // the activity_template layout.
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("教育培训会议");
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        // The photo view is enabled with an animation duration of 1 and hides itself when tapped.
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });
        //查询用户信息
        LinkedHashMap<String, JSONObject> queryUserListMap = new LinkedHashMap<>();
        // Fills queryUserListMap off the main thread, because execute() is a blocking Retrofit
        // call and Android does not allow network calls on the main thread. The host and recorder
        // data callbacks read this local map whenever they run, so a picker opened before the
        // fetch finishes sees only the entries added so far. An IOException is printed and leaves
        // the map as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject res = (JSONObject) RequestBase.create()
                            .post("meetingEducate/queryUserList", new JSONObject()).execute().body();
                    // If the body or its "data" array is absent, the thread ends here and the
                    // map stays empty.
                    if (res == null || res.getJSONArray("data") == null) {
                        return;
                    }
                    for (Object o : res.getJSONArray("data")) {
                        JSONObject data = (JSONObject) JSON.toJSON(o);
                        // The map is keyed by realName, so users with the same name collapse into
                        // one entry. For a name seen first with id 3 and then with id 7, the map
                        // keeps id 7's object in the position first taken by id 3.
                        queryUserListMap.put(data.getString("realName"), data);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // The strings passed to name() are the same keys that setEditText, getEditText and
        // setDisplay use below, so changing a label means changing every lookup of it too.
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
                                        // data is the JSONObject mapped to the picked label, so
                                        // choosing 专项会议 writes properties = 1 into insertObject.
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
                                .name("培训地点")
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
                                        // The dataCallback above serialises the user map at call
                                        // time as {"dataMap": ..., "key": "realName"}. The
                                        // picker's chosen row comes back as a JSON string in the
                                        // data extra. A result other than RESULT_OK leaves both
                                        // the field and insertObject unchanged.
                                        if (result.getResultCode() == RESULT_OK) {
                                            JSONObject data = com.alibaba.fastjson2.JSONObject.parseObject(result.getData().getStringExtra("data"));
                                            dynamicUtil.setEditText("主持人", data.getString("realName"));
                                            insertObject.put("hostUserName", data.getString("realName"));
                                            // The visible field shows only realName, while
                                            // insertObject gets both the name and the numeric id.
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
                                        // Handled the same way as the host picker, but the values
                                        // go to the 记录人 field and to recordUserName and
                                        // recordUserId.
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
                                        // userType is stored on every pick. Type 0 (全部) hides the
                                        // 参会人员 item, which starts as GONE, and type 1 (部分人员) shows
                                        // it. Switching back to 全部 hides the item but leaves any
                                        // userIds already in insertObject.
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
                                        // Built again on each call, so the current users list is
                                        // sent as selectUser, with selectDept set to null.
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
                                            // The user array in the returned JSON replaces users
                                            // entirely, so clearing the selection in the picker
                                            // gives an empty list.
                                            users =
                                                    JSONObject.parse(data).getJSONArray("user").toJavaList(User.class);
                                            // Builds parallel id and name lists in the returned
                                            // order. For example, users with ids 5 and 9 named A
                                            // and B give the field text "A,B" and userIds "5,9".
                                            // An empty list gives empty strings for both.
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
                                .name("教育培训内容")
                                .valueType(10)
                                .notice(true)
                                .build()
                );
        // dynamicUtil is assigned only here, and OnClick and all picker callbacks go through it,
        // so they depend on initDate having run.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(
                content,
                templateWindow
        );
    }

    /**
     * The view binding class calls this for both back and button2: back closes the activity and
     * button2 submits.
     */
    @OnClick({R.id.back, R.id.button2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button2: {
                // check() guards the submit. When it fails, nothing is sent and this click does
                // not change insertObject.
                if (dynamicUtil.check()) {
                    tipDialog.show();
                    // The text fields are copied in only now, so the request body merges them with
                    // the keys the pickers have already set. host holds the 主持人 field text, next
                    // to hostUserName from the picker.
                    insertObject.put("name", dynamicUtil.getEditText("会议名称"));
                    insertObject.put("startDt", dynamicUtil.getEditText("会议开始时间"));
                    insertObject.put("endDt", dynamicUtil.getEditText("会议结束时间"));
                    insertObject.put("address", dynamicUtil.getEditText("培训地点"));
                    insertObject.put("host", dynamicUtil.getEditText("主持人"));
                    insertObject.put("courseHour", dynamicUtil.getEditText("课时"));
                    insertObject.put("content", dynamicUtil.getEditText("教育培训内容"));
                    // This screen always sends isRepair as 0.
                    insertObject.put("isRepair", 0);
                    // enqueue sends the request asynchronously. Retrofit on Android calls
                    // onResponse and onFailure on the main thread, which the Toast and dialog
                    // calls here need.
                    RequestBase.create().post("meetingEducate/insert", insertObject).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // Success means the body's code equals 200. A null body, or a missing
                            // code, counts as a failure.
                            JSONObject body = response.body();
                            if (body != null && Integer.valueOf(200).equals(body.getInteger("code"))) {
                                Toast("提交成功");
                                tipDialog.dismiss();
                                // Only a successful submit clears the form. On failure the entries
                                // stay, so the user can submit again.
                                dynamicUtil.clear();
                            } else {
                                // For any code other than 200, the server's message is shown. With
                                // a null body, the fixed failure text is shown instead.
                                Toast(body != null ? body.getString("message") : "提交失败");
                                tipDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            // Network and conversion errors arrive here. The dialog is closed so
                            // the form can be submitted again.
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
