/*
 * Shows an accident investigation and handling form built from a TemplateWindow of labelled items
 * and, when the record is not yet finished, submits what was filled in. onCreate reads id, jobId
 * and over from the JSON "data" intent extra, and initDate then builds the form and starts one
 * load. When over is true, the load fetches the stored handling result and button2 is hidden;
 * otherwise it fetches the accident call, which prefills only the vehicle, time, place and
 * casualty fields. The person pickers and the classification picker write into the shared
 * insertObject as the user chooses, and OnClick adds every text field to it before posting it.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.Accident;
import com.dorsara.wisemana.bean.AccidentHandle;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccidentHandleActivity extends MyTemplateActivity {
    /**
     * Sent as the "id" parameter of both load requests; it is not the id that gets submitted.
     */
    Integer id;
    /**
     * Selection shared by both person pickers. Each picker's dataCallback resets it to an empty
     * list, so the selector opens with no preselected user, and the result callback replaces it.
     */
    List<User> users = new ArrayList<>();

    Integer jobId;  //待处理任务内容ID

    /**
     * Decides which record initDate loads and whether button2 is shown.
     */
    boolean over = false;

    /**
     * Request body built up over the screen's life. Picker callbacks add the partyUser, dutyUser
     * and type keys as the user picks, and OnClick adds the remaining fields, so earlier picks
     * persist across failed submits.
     */
    JSONObject insertObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContentView(R.layout.activity_template);

        // The extra must be a JSON object string. All three values are read before initDate runs,
        // because initDate branches on over.
        JSONObject json = JSONObject.parseObject(getIntent().getStringExtra("data"));
        id = json.getInteger("id");
        jobId = json.getInteger("jobId");
        over = json.getBoolean("over");

        initDate();
    }

    /**
     * Builds the form, assigns dynamicUtil for the content view, then enqueues a single
     * asynchronous load whose callbacks fill the form through dynamicUtil.
     */
    private void initDate() {
        title.setText("填写事故调查及处理结果");
        content.setVisibility(View.VISIBLE);

        if(over) {
            button2.setVisibility(View.GONE);
        } else {
            button2.setVisibility(View.VISIBLE);
            button2.setText("提交");
        }

        List<Item> leftItems = new ArrayList<>();
        List<Item> rightItems = new ArrayList<>();
        List<Item> items = new ArrayList<>();

        TemplateWindow window = new TemplateWindow();
        // Each item is later addressed by the same label string passed to name(...), in
        // setEditText and getEditText. Changing a label therefore means changing it everywhere it
        // is used.
        window

                .addItem(Item.builder().name("事故车辆").value("").valueType(5).editDisable(true).build())
                .addItem(Item.builder().name("事故发生时间").valueType(9).editDisable(true).build())

                .addItem(Item.builder().name("当事人").valueType(12)
                        .cls(DeptUserSelectActivity.class)
                        .data(JSONObject.of("selectDeptFlag", false, "selectUserFlag", true, "selectSingleFlag", true).toString())
                        .dataCallback(new DynamicUtil.DataCallback() {
                            @Override
                            public String data() {
                                // Reset before each launch, so the selector receives an empty
                                // selectUser list along with single-user selection flags.
                                users = new ArrayList<>();
                                return JSONObject.of("selectDeptFlag", false, "selectUserFlag", true, "selectDept", null, "selectUser", users, "selectSingleFlag", true).toString();
                            }
                        }).callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // Only an OK result is handled; a cancelled selection leaves both
                                // the field and insertObject unchanged.
                                if (result.getResultCode() == RESULT_OK) {
                                    Intent data = result.getData();
                                    String jsonStr = data.getStringExtra("data");
                                    // The selector returns its choice in the "user" array of its
                                    // JSON "data" extra. An empty array shows a toast and stops;
                                    // with more than one user, a toast is shown and the first user
                                    // is still used.
                                    users = JSONObject.parse(jsonStr).getJSONArray("user").toJavaList(User.class);
                                    if (users.isEmpty()) {
                                        Toast("请选择人员");
                                        return;
                                    }
                                    if (users.size() > 1) {
                                        Toast("请选择一个人员");
                                    }
                                    User user = users.get(0);
                                    // Shows the chosen name in the field and records its id and
                                    // name under the partyUser keys for the submit body.
                                    dynamicUtil.setEditText("当事人", user.getRealName());
                                    insertObject.put("partyUserId", user.getId());
                                    insertObject.put("partyUserName", user.getRealName());
                                }
                            }
                        }).notice(true).build())

                .addItem(Item.builder().name("统计负责人").valueType(12)
                        .cls(DeptUserSelectActivity.class)
                        .data(JSONObject.of("selectDeptFlag", false, "selectUserFlag", true, "selectSingleFlag", true).toString())
                        .dataCallback(new DynamicUtil.DataCallback() {
                            @Override
                            public String data() {
                                users = new ArrayList<>();
                                return JSONObject.of("selectDeptFlag", false, "selectUserFlag", true, "selectDept", null, "selectUser", users, "selectSingleFlag", true).toString();
                            }
                        }).callback(new DynamicUtil.ResultCallback() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                // Works like the party picker, but writes to the 统计负责人 field and
                                // to the dutyUserId and dutyUserName keys.
                                if (result.getResultCode() == RESULT_OK) {
                                    Intent data = result.getData();
                                    String jsonStr = data.getStringExtra("data");
                                    users = JSONObject.parse(jsonStr).getJSONArray("user").toJavaList(User.class);
                                    if (users.isEmpty()) {
                                        Toast("请选择人员");
                                        return;
                                    }
                                    if (users.size() > 1) {
                                        Toast("请选择一个人员");
                                    }
                                    User user = users.get(0);
                                    dynamicUtil.setEditText("统计负责人", user.getRealName());
                                    insertObject.put("dutyUserId", user.getId());
                                    insertObject.put("dutyUserName", user.getRealName());
                                }
                            }
                        }).notice(true).build())

                .addItem(Item.builder().name("事故地点").value("").valueType(5).editDisable(true).notice(false).build())

                .addItem(Item.builder().name("事故责任").value("").valueType(5).notice(true).build())
                .addItem(Item.builder().name("经济损失").value("").valueType(5).notice(true).build())
                .addItem(Item.builder().name("伤亡情况").value(" ").valueType(0).build())
                .addItem(Item.builder().name("死亡人数").value("").valueType(5).editDisable(true).notice(false).build())
                .addItem(Item.builder().name("失踪人数").value("").valueType(5).editDisable(true).notice(false).build())
                .addItem(Item.builder().name("重伤人数").value("").valueType(5).editDisable(true).notice(false).build())
                .addItem(Item.builder().name("轻伤人数").value("").valueType(5).editDisable(true).notice(false).build())

                .addItem(Item.builder().name("事故分类").valueType(8)
                        .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                            // LinkedHashMap keeps these four labels in insertion order. The same
                            // label-to-type mapping from 1 to 4 is reversed in the over-mode load
                            // below, so the two must change together.
                            put("一般事故", new JSONObject() {{ put("type", 1); }});
                            put("较大事故", new JSONObject() {{ put("type", 2); }});
                            put("重大事故", new JSONObject() {{ put("type", 3); }});
                            put("特大事故", new JSONObject() {{ put("type", 4); }});
                        }})
                        .notice(true)
                        .onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView v, int position, Object var, JSONObject object) {
                                // Shows the picked label and stores its type; for example, picking
                                // 重大事故 puts type 3 into insertObject.
                                v.setText(var.toString());
                                insertObject.put("type", object.getInteger("type"));
                            }
                        }).build())

                .addItem(Item.builder().name("事故经过及救援情况").value("").valueType(10).notice(true).build())

                .addItem(Item.builder().name("事故原因及性质认定").value("").valueType(10).notice(true).build())

                .addItem(Item.builder().name("有关责任人处理情况").value("").valueType(10).notice(true).build())

                .addItem(Item.builder().name("事故教训及整改措施").value("").valueType(10).notice(true).build())
                ;

        // Must be assigned before the requests below are enqueued, because their callbacks write
        // through dynamicUtil.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);
        // A finished record loads the saved handling result, including the text the user wrote
        // earlier.
        if(over) {
            RequestBase.create().post("accidentCall/queryAccidentHandleSingle", JSONObject.of("id", id)).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // An unsuccessful response, null body or missing "data" stops here; null
                    // injury counts are shown empty.
                    AccidentHandle data = response.isSuccessful() && response.body() != null ? response.body().getObject("data", AccidentHandle.class) : null;
                    if (data == null) {
                        Toast("加载失败");
                        return;
                    }
                    //发生车辆
                    dynamicUtil.setEditText("事故车辆", data.getCarNumber());
                    //发生时间
                    dynamicUtil.setEditText("事故发生时间", StringUtil.DateTimeFormat(data.getHappenDt()));
                    //当事人
                    dynamicUtil.setEditText("当事人", data.getPartyUserName());
                    //统计负责人
                    dynamicUtil.setEditText("统计负责人", data.getDutyUserName());
                    //事故地点
                    dynamicUtil.setEditText("事故地点", data.getAddress());
                    //事故责任
                    dynamicUtil.setEditText("事故责任", data.getDuty());
                    //经济损失
                    dynamicUtil.setEditText("经济损失", data.getEconomicLoss());
                    //死亡人数
                    dynamicUtil.setEditText("死亡人数", countText(data.getDeadNum()));
                    //失踪人数
                    dynamicUtil.setEditText("失踪人数", countText(data.getMissNum()));
                    //重伤
                    dynamicUtil.setEditText("重伤人数", countText(data.getSeriousInjuryNum()));
                    //轻伤
                    dynamicUtil.setEditText("轻伤人数", countText(data.getMinorWoundNum()));
                    //事故分类 -- 枚举
                    switch (data.getType()) {
                        // Maps the stored type back to its label. A type outside 1 to 4 matches no
                        // case and leaves the field as built.
                        case 1:
                            dynamicUtil.setEditText("事故分类", "一般事故");
                            break;
                        case 2:
                            dynamicUtil.setEditText("事故分类", "较大事故");
                            break;
                        case 3:
                            dynamicUtil.setEditText("事故分类", "重大事故");
                            break;
                        case 4:
                            dynamicUtil.setEditText("事故分类", "特大事故");
                            break;
                    }
                    //事故经过及救援情况
                    dynamicUtil.setEditText("事故经过及救援情况", data.getProcess());
                    //事故原因及性质认定
                    dynamicUtil.setEditText("事故原因及性质认定", data.getReason());
                    //有关责任人处理情况
                    dynamicUtil.setEditText("有关责任人处理情况", data.getTreatment());
                    //事故教训及整改措施
                    dynamicUtil.setEditText("事故教训及整改措施", data.getRectification());
                }

                // A failed load leaves the form with its default empty values and says so.
                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    Toast("加载失败");
                }
            });
        } else {
            // The accident call fills only vehicle, time, place and the casualty counts. Party,
            // duty person, classification and the four text fields are left for the user to fill
            // in.
            RequestBase.create().post("accidentCall/queryAccidentCallInfo", JSONObject.of("id", id)).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // An unsuccessful response, null body or missing "data" stops here; null
                    // injury counts are shown empty.
                    Accident data = response.isSuccessful() && response.body() != null ? response.body().getObject("data", Accident.class) : null;
                    if (data == null) {
                        Toast("加载失败");
                        return;
                    }
                    //发生车辆
                    dynamicUtil.setEditText("事故车辆", data.getCarNumber());
                    //发生时间
                    dynamicUtil.setEditText("事故发生时间", StringUtil.DateTimeFormat(data.getHappenDt()));
                    //事故地点
                    dynamicUtil.setEditText("事故地点", data.getAddress());
                    //死亡人数
                    dynamicUtil.setEditText("死亡人数", countText(data.getDeadNum()));
                    //失踪人数
                    dynamicUtil.setEditText("失踪人数", countText(data.getMissNum()));
                    //重伤
                    dynamicUtil.setEditText("重伤人数", countText(data.getSeriousInjuryNum()));
                    //轻伤
                    dynamicUtil.setEditText("轻伤人数", countText(data.getMinorWoundNum()));
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    Toast("加载失败");
                }
            });
        }
    }

    /**
     * Handles back and both buttons; button1 and button2 share the same submit path.
     */
    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                {
                // When the form's check fails nothing is sent, and insertObject keeps any picks
                // made so far.
                if (!dynamicUtil.check()) {
                    return;
                }

                // Stamped with the current date on each attempt, so a retried submit sends the
                // retry's date.
                insertObject.put("applyDt", StringUtil.DateFormat(new Date()));

                // The submitted id is jobId from the intent, not the id used to load the record.
                insertObject.put("id", jobId);

                //发生车辆
                insertObject.put("carNumber", dynamicUtil.getEditText("事故车辆"));
                //发生时间
                insertObject.put("happenDt", dynamicUtil.getEditText("事故发生时间"));
                //事故地点
                insertObject.put("address", dynamicUtil.getEditText("事故地点"));
                //事故责任
                insertObject.put("duty", dynamicUtil.getEditText("事故责任"));
                //经济损失
                insertObject.put("economicLoss", dynamicUtil.getEditText("经济损失"));
                //死亡人数
                insertObject.put("deadNum", dynamicUtil.getEditText("死亡人数"));
                //失踪人数
                insertObject.put("missNum", dynamicUtil.getEditText("失踪人数"));
                //重伤人数
                insertObject.put("seriousInjuryNum", dynamicUtil.getEditText("重伤人数"));
                //轻伤人数
                insertObject.put("minorWoundNum", dynamicUtil.getEditText("轻伤人数"));
                //事故经过及救援情况
                insertObject.put("process", dynamicUtil.getEditText("事故经过及救援情况"));
                //事故原因及性质认定
                insertObject.put("reason", dynamicUtil.getEditText("事故原因及性质认定"));
                //有关责任人处理情况
                insertObject.put("treatment", dynamicUtil.getEditText("有关责任人处理情况"));
                //事故教训及整改措施
                insertObject.put("rectification", dynamicUtil.getEditText("事故教训及整改措施"));

                // The screen closes only on a successful HTTP response; otherwise it stays open
                // and may be submitted again.
                RequestBase.create().post("accidentCall/writeReportResult", insertObject).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.isSuccessful()) {
                            finish();
                        } else {
                            Toast("提交失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
                break;
                }
        }
    }

    /**
     * Turns a possibly null count into field text: null gives "" and 3 gives "3". It takes Object
     * so that any count type from the two beans fits.
     */
    private static String countText(Object n) {
        return n == null ? "" : n.toString();
    }
}
