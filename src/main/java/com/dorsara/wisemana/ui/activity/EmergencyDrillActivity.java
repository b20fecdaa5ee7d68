/*
 * Builds an emergency drill entry form and submits it. initDate starts a background thread that
 * fills three option maps for plan, department and lead user. It then lays out the form through
 * DynamicUtil, whose pick listeners write ids and types into insertObject as the user chooses.
 * Choosing the participation type either hides the department selector and asks for the head count
 * across all departments, or shows the selector, whose result sets deptIds and asks for the count
 * of the chosen departments. On submit the form is checked, the text fields are copied into
 * insertObject, and it is posted to emergencyDrill/insert.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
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

public class EmergencyDrillActivity extends MyTemplateActivity {
    /**
     * Departments last chosen in the selector; emptied whenever the selector's launch data is
     * built, and replaced by its result.
     */
    JSONArray depts = new JSONArray();
    /**
     * Request body for emergencyDrill/insert, filled by the pick listeners and at submit.
     * dynamicUtil.clear after a success does not empty it, so earlier keys remain until they are
     * overwritten.
     */
    JSONObject insertObject = new JSONObject();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        initDate();
    }

    private void initDate() {
        title.setText("应急演练");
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

        // DynamicUtil works on the layout taken from content; its result launcher is set up here
        // during onCreate, before the selector item can use it.
        LinearLayout layout = DynamicUtil.setTemplateView(content);
        dynamicUtil = new DynamicUtil(layout,mContext);
        dynamicUtil.initActivityResultLauncher();

        // Each option map is keyed by display text and holds the whole record. The same map
        // objects are given to the items below, so the pickers show whatever the thread has put in
        // them by then. Two records with the same name share one key, and the later record
        // replaces the earlier one.
        LinkedHashMap<String,JSONObject> emergencyPlanMap = new LinkedHashMap<>();
        LinkedHashMap<String,JSONObject> deptListMap = new LinkedHashMap<>();
        LinkedHashMap<String,JSONObject> userListMap = new LinkedHashMap<>();
        // the option lists are filled in the background and shown once loaded
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // All three lists are fetched one after another with blocking execute calls,
                    // which is why this runs off the main thread. All three fetches happen before
                    // any map is filled, so an IOException from any of them leaves all three maps
                    // empty.
                    Response<JSONObject> response = RequestBase.create().post("emergencyDrill/queryEmergencyPlanList",new JSONObject()).execute();
                    Response<JSONObject> response2 = RequestBase.create().post("emergencyDrill/queryDeptList",new JSONObject()).execute();
                    Response<JSONObject> response3 = RequestBase.create().post("emergencyDrill/queryUserList",new JSONObject()).execute();
                    // A missing body gives an empty array, so that map stays empty.
                    JSONArray data = response.body() != null ? response.body().getJSONArray("data") : new JSONArray();
                    for (Object o : data) {
                        // Each element is turned into a JSONObject before its key field is read.
                        JSONObject value = (JSONObject) JSON.toJSON(o);
                        emergencyPlanMap.put(value.getString("name"),value);
                    }
                    JSONArray data2 = response2.body() != null ? response2.body().getJSONArray("data") : new JSONArray();
                    for (Object o : data2) {
                        JSONObject value = (JSONObject) JSON.toJSON(o);
                        deptListMap.put(value.getString("deptName"),value);
                    }
                    JSONArray data3 = response3.body() != null ? response3.body().getJSONArray("data") : new JSONArray();
                    for (Object o : data3) {
                        JSONObject value = (JSONObject) JSON.toJSON(o);
                        userListMap.put(value.getString("realName"),value);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();

        // Items appear in the order they are added.
        TemplateWindow window = TemplateWindow.builder().build();
        window.addItem(
                         Item.builder().name("预案名称").valueType(8)
                                .textSelectMap(emergencyPlanMap).notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    @Override
                                    public void onPicked(TextView textView, int wheel, Object data, JSONObject more) {
                                        textView.setText(data.toString());
                                        // The picked plan's id goes into emergencyPlanId, and the
                                        // field shows the chosen name.
                                        insertObject.put("emergencyPlanId",more.getInteger("id"));
                                    }
                                })
                                .build()
                        )
                    .addItem(
                            Item.builder().name("演练类别").valueType(8).textSelectMap(new LinkedHashMap<String, JSONObject>(){{
                                // Fixed options: the first sends type 0, the second type 1.
                                put("实地演练",new JSONObject(){{put("type",0);}});
                                put("桌面演练",new JSONObject(){{put("type",1);}});
                            }}).notice(true)
                                    .onPickedListener(new DynamicUtil.OnPickedListener() {
                                        @Override
                                        public void onPicked(TextView textView, int wheel, Object data, JSONObject more) {
                                            textView.setText(data.toString());
                                            insertObject.put("type",more.getInteger("type"));
                                        }
                                    })
                                    .build()
                    )
                    .addItem(
                            Item.builder().name("组织部门").valueType(8).textSelectMap(deptListMap).notice(true)
                                    .onPickedListener(new DynamicUtil.OnPickedListener() {
                                        @Override
                                        public void onPicked(TextView textView, int wheel, Object data, JSONObject more) {
                                            textView.setText(data.toString());
                                            // Both the department's name and its id are sent.
                                            insertObject.put("deptName",data.toString());
                                            insertObject.put("deptId",more.getInteger("id"));
                                        }
                                    })
                                    .build()
                    )
                    .addItem(
                            Item.builder().name("演练开始时间").valueType(9)
                                    .dateType(DynamicUtil.DateType.DATETIME)
                                    .notice(true).build()
                    )
                    .addItem(
                            Item.builder().name("演练结束时间").valueType(9)
                                    .dateType(DynamicUtil.DateType.DATETIME)
                                    .notice(true).build()
                    )
                    .addItem(
                            Item.builder().name("演练地址").notice(true).valueType(5).build()
                    )
                    .addItem(
                            Item.builder().name("现场总指挥").valueType(8).textSelectMap(userListMap).onPickedListener(new DynamicUtil.OnPickedListener() {
                                @Override
                                public void onPicked(TextView textView, int wheel, Object data, JSONObject more) {
                                    textView.setText(data.toString());
                                    // leadUserName set here is overwritten at submit by the text
                                    // shown in this field.
                                    insertObject.put("leadUserName",more.getString("realName"));
                                    insertObject.put("leadUserId",more.getInteger("id"));
                                }
                            }).notice(true)
                                    .build()
                    )
                    .addItem(
                            Item.builder().name("参演单位和部门类型").valueType(8).notice(true)
                                    .textSelectMap(new LinkedHashMap<String, JSONObject>(){{
                                        put("全部",new JSONObject(){{put("type",0);}});
                                        put("部分部门",new JSONObject(){{put("type",1);}});
                                    }}).notice(true)
                                    .onPickedListener(new DynamicUtil.OnPickedListener() {
                                        @Override
                                        public void onPicked(TextView textView, int wheel, Object data, JSONObject more) {
                                            textView.setText(data.toString());
                                            insertObject.put("deptType",more.getInteger("type"));
                                            // Type 0 hides the department selector, sends an empty
                                            // deptIds and asks for the head count with deptType 0;
                                            // a 200 reply writes the number into the read-only
                                            // count field. Any other type only shows the selector,
                                            // and the count is fetched once a selection comes
                                            // back.
                                            if(more.getInteger("type") == 0) {
                                                dynamicUtil.setDisplay("参演单位和部门",false);
                                                insertObject.put("deptIds","");
                                                RequestBase.create().post("emergencyDrill/queryPeopleNum",JSONObject.of("deptIds","","deptType",0)).enqueue(new Callback<JSONObject>() {
                                                    @Override
                                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                        if(response.body() != null && Integer.valueOf(200).equals(response.body().getInteger("code")))
                                                            dynamicUtil.setEditText("参演人数",response.body().getInteger("data").toString());
                                                    }
                                                    @Override
                                                    public void onFailure(Call<JSONObject> call, Throwable t) {

                                                    }
                                                });
                                            }
                                            else {
                                                dynamicUtil.setDisplay("参演单位和部门",true);
                                            }
                                        }
                                    })
                                    .build()

                    )
                    .addItem(
                            Item.builder().name("参演单位和部门").valueType(12).cls(DeptUserSelectActivity.class)
                                    .data(JSONObject.of("selectDeptFlag",true,"selectUserFlag",false).toString())
                                    .dataCallback(new DynamicUtil.DataCallback() {
                                        @Override
                                        public String data() {
                                            // depts is reset here, so the selector always opens
                                            // with no departments preselected.
                                            depts = new JSONArray();
                                            return JSONObject.of(
                                                    "selectDeptFlag",true,
                                                    "selectUserFlag",false,
                                                    "selectDept",depts,
                                                    "selectUser",null
                                            ).toString();
                                        }
                                    })
                                    .callback(new DynamicUtil.ResultCallback() {
                                        @Override
                                        public void onActivityResult(ActivityResult o) {
                                            int resultCode = o.getResultCode();
                                            Intent result = o.getData();
                                            // Only an OK result changes anything; a cancelled
                                            // selector leaves the field, deptIds and the count as
                                            // they were.
                                            if (resultCode == RESULT_OK) {
                                                // 在这里处理返回的结果  data
                                                String resultString = result.getStringExtra("data");
                                                List<String> resultList = new ArrayList<>();
                                                List<String> name = new ArrayList<>();
                                                JSONObject res = JSONObject.parse(resultString);
                                                depts = res.getJSONArray("dept");
                                                // Example: dept entries with ids 3 and 7, named A
                                                // and B, put A,B in the field, set deptIds to "3,7"
                                                // and post {"deptIds":"3,7","deptType":1} for the
                                                // count.
                                                for(int i = 0; i < depts.size(); i++) {
                                                    JSONObject dp = depts.getJSONObject(i);
                                                    resultList.add(dp.getInteger("id").toString());
                                                    name.add(dp.getString("deptName"));
                                                }
                                                dynamicUtil.setEditText("参演单位和部门", String.join(",",name));
                                                insertObject.put("deptIds",String.join(",",resultList));
                                                RequestBase.create().post("emergencyDrill/queryPeopleNum",JSONObject.of("deptIds",String.join(",",resultList),"deptType",1)).enqueue(new Callback<JSONObject>() {
                                                    @Override
                                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                        if(response.body() != null && Integer.valueOf(200).equals(response.body().getInteger("code")))
                                                            dynamicUtil.setEditText("参演人数",response.body().getInteger("data").toString());
                                                    }
                                                    @Override
                                                    public void onFailure(Call<JSONObject> call, Throwable t) {

                                                    }
                                                });
                                            }
                                        }
                                    })
                                    .notice(true).visibility(View.GONE)
                                    .build()

                    )
                    .addItem(
                            Item.builder().name("参演人数").valueType(5).editDisable(true).build()
            );
        // Renders the window into content through the dynamicUtil built above.
        DynamicUtil.setData(content,window,dynamicUtil);
    }
    /**
     * The back view closes the screen; button2 submits the form.
     */
    @OnClick({R.id.back,R.id.button2})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:finish();break;
            case R.id.button2:
                // Returns before the progress dialog shows when the form check fails.
                if(dynamicUtil.check() == false) return;
                tipDialog.show();
                // Text fields are read at submit time, so their current text is what gets sent;
                // the picked ids were stored earlier by the listeners.
                insertObject.put("address",dynamicUtil.getEditText("演练地址"));
                insertObject.put("leadUserName",dynamicUtil.getEditText("现场总指挥"));
                insertObject.put("startDt",dynamicUtil.getEditText("演练开始时间"));
                insertObject.put("endDt",dynamicUtil.getEditText("演练结束时间"));
                insertObject.put("userNum",dynamicUtil.getEditText("参演人数"));
                RequestBase.create().post("emergencyDrill/insert",insertObject).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Success needs a body with code 200; then the dialog closes and the form
                        // is cleared.
                        if(response.body() != null && response.body().getInteger("code") == 200) {
                            Toast("提交成功");
                            tipDialog.dismiss();
                            dynamicUtil.clear();
                        } else {
                            tipDialog.dismiss();
                            // A reply body shows the server's message; with no body a generic
                            // failure text is shown.
                            Toast(response.body() != null ? response.body().getString("message") : "提交失败");
                        }
                    }
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        tipDialog.dismiss();
                        Toast("提交失败");
                    }
                });
                break;
        }
    }
}
