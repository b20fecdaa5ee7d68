/*
 * Shows one approval job's business record and its approval chain, and posts the user's decision
 * on it. On the first resume the job is reloaded by id when that id is nonzero. Its business
 * record is then fetched from the endpoint mapped to its type and rendered into a DynamicUtil form
 * by reflecting over the matching bean's labelled fields, after which the approver list is loaded.
 * Approve and refuse both post to job/approve through shenpi, with state 2 or 3, and the shared
 * callback closes the screen when the body's code is 200. For type 5, approving also runs an
 * eight-item departure check, asks for location first, posts each faulty item as a danger, and
 * starts trip GPS and weather reporting locally or sends control messages for the driver.
 */
package com.dorsara.wisemana.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.ApproveUserListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.Job;
import com.dorsara.wisemana.bean.target.Alias;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.Invisible;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.service.GpsIngestService;
import com.dorsara.wisemana.service.WeatherQueryService;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.LogUtil;
import com.dorsara.wisemana.utils.ProjectUtil;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the details of a job awaiting approval and lets the user approve or refuse it.
 */
public class TemplateApproveDetailActivity extends MyTemplateActivity implements EasyPermissions.PermissionCallbacks {
    // Job type -> endpoint that returns the business data of that job
    HashMap<Integer, String> dataUrl = new HashMap<Integer, String>() {{
        // Keys are the job's type. Types 3 and 37 to 39 have no entry, and several types share one
        // endpoint (23 and 1, 30 and 2, 40 to 42). The text before the slash also names the bean
        // that jobToTemplateWindow reflects over.
        put(0, "entryApply/querySingle");
        put(1, "quitApply/querySingle");
        put(2, "leaveApply/querySingle");
        put(4, "carApply/querySingle");
        put(5, "departApply/querySingle");
        put(6, "troubleCheckApply/querySingle");
        put(7, "secondMaintainApply/querySingle");
        put(8, "repairApply/querySingle");
        put(9, "maintainApply/querySingle");
        put(10, "annualReviewApply/querySingle");
        put(11, "tankInspectionApply/querySingle");
        put(12, "tankCheckApply/querySingle");
        put(13, "accidentCall/querySingle");
        put(14, "scrapApply/querySingle");
        put(15, "insureApply/querySingle");
        put(16, "carFollow/querySingle");
        put(17, "materialApply/querySingle");
        put(18, "costApply/querySingle");
        put(19, "costSafeApply/querySingle");
        put(20, "reimbursementApply/querySingle");
        put(21, "continueEducate/querySingle");
        put(22, "honestExam/querySingle");
        put(23, "quitApply/querySingle");
        put(24, "useSealApply/querySingle");
        put(25, "yearInspect/querySingle");
        put(26, "certificatesApply/querySingle");
        put(27, "manageStationApply/querySingle");
        put(28, "manageStationApply/querySingle");
        put(29, "yearUsePlan/querySingle");
        put(30, "leaveApply/querySingle");
        put(31, "useSealApply/querySingle");
        put(32, "certificatesApply/querySingle");
        put(33, "certificatesApply/querySingle");
        put(34, "departApplyWaybill/querySingle");
        put(35, "repairApply/querySingle");
        put(36, "safeTrain/queryJobSingle");
        put(40, "danger/getDangerApprove");
        put(41, "danger/getDangerApprove");
        put(42, "danger/getDangerApprove");
    }};

    DataSetService dataSetService;
    public interface DataSetService {
        void setData();
        void beginData();
    }

    private static final int DEPART_CHECK_LOCATION = 4;
    /**
     * Holds a submission that waits on the location-permission prompt. runPendingDepartCheckSubmit
     * clears it before running it.
     */
    private Runnable pendingDepartCheckSubmit;
    /**
     * Set only on the path where the job was reloaded. It stays null if that response had no data.
     */
    JSONObject mDataJson;
    /**
     * Starts as the copy parsed from the intent's "job" extra, and flushContent may replace it
     * with the server's copy.
     */
    Job job;

    /**
     * When set, button1 runs this instead of opening the refusal-comment dialog.
     */
    ApproveListRefuseService approveListRefuseService;
    public interface ApproveListRefuseService {
        void approve();

    }

    /**
     * When set, the approve paths of button2 run this instead of calling shenpi directly. Type 5
     * sets it to the departure-check submission.
     */
    ApproveListService approveListService;
    public interface ApproveListService {
        void approve();
    }

    /**
     * True until the first onResume, so the content loads once and is not fetched again on later
     * resumes.
     */
    boolean flush = true;
    /**
     * When set, the next onResume closes the screen and clears the flag.
     */
    boolean exit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        title.setText(getIntent().getStringExtra("title") != null ? "" + getIntent().getStringExtra("title") : "");
        // job must be set before initContent, which reads its state, and before onResume calls
        // flushContent.
        job = JSONObject.parseObject(getIntent().getStringExtra("job"), Job.class);
        initContent();
    }

    /**
     * Shared by every shenpi call. It dismisses the progress dialog and closes the activity only
     * when the body's code is 200. Otherwise it shows the server's message, or 提交失败 when there is
     * no body.
     */
    Callback callback = new Callback<JSONObject>() {
        @Override
        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            tipDialog.dismiss();
            JSONObject body = response.body();
            // Integer.valueOf(200).equals is used so that a missing code compares as false instead
            // of failing while unboxing.
            if (body != null && Integer.valueOf(200).equals(body.getInteger("code"))) {
                Toast("处理成功");
                tipDialog.dismiss();
                finish();
            } else Toast(body != null ? body.getString("message") : "提交失败");
        }

        @Override
        public void onFailure(Call<JSONObject> call, Throwable t) {
            tipDialog.dismiss();
            Toast("提交失败");
        }
    };

    private void flushContent() {

        // A zero id means there is no job row to reload, so the else branch fetches the business
        // data straight from the intent's type and businessId.
        if (job.getId() != 0) {
            // Reload the job first, then fetch its business data
            RequestBase.create().post("job/querySingle", JSONObject.of("id", job.getId())).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    if (response.body() != null) {
                        // The reloaded job replaces the one parsed from the intent only when a
                        // body with data arrived. Otherwise the intent copy's type and businessId
                        // are used for the next request.
                        Job reloaded = response.body().getObject("data", Job.class);
                        if (reloaded != null) job = reloaded;
                    }
                    // This request is chained inside the reload callback so that it uses the
                    // refreshed type and businessId. Both failure callbacks are empty, so a
                    // network error leaves the form blank.
                    RequestBase.create().post(dataUrl.get(job.getType()), JSONObject.of("id", job.getBusinessId())).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            JSONObject jsonObject = response.body() != null ? response.body().getJSONObject("data") : null;
                            mDataJson = jsonObject;
                            if (jsonObject != null) {
                                jobToTemplateWindow(jsonObject.toJSONString());
                            }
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
        } else {
            // Same fetch as above, but mDataJson is not filled on this path.
            RequestBase.create().post(dataUrl.get(job.getType()), JSONObject.of("id", job.getBusinessId())).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    JSONObject jsonObject = response.body() != null ? response.body().getJSONObject("data") : null;
                    if (jsonObject != null) {
                        jobToTemplateWindow(jsonObject.toJSONString());
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {

                }
            });
        }

    }

    private void initContent() {
        content.setVisibility(View.VISIBLE);
        // The approve button is shown only for state 0. jobToTemplateWindow later gives it its
        // text and shows the refuse button.
        if (job.getState() == 0)
            button2.setVisibility(View.VISIBLE);
        photoView.enable();
        photoView.setAnimaDuring(1);
        // Tapping the full-screen photo viewer hides it again.
        photoView.setOnClickListener(view -> {
            photoView.setVisibility(View.GONE);
        });
        // dynamicUtil is created here, before any data arrives. Later calls to setData, check,
        // getEditText and setDisplay all go through it.
        LinearLayout inflate = DynamicUtil.setTemplateView(content);
        dynamicUtil = new DynamicUtil(inflate, mContext);
        dynamicUtil.initActivityResultLauncher();

    }

    /**
     * Shows the job's business record, then its approval steps. The record's bean is the one named
     * by the entity of its dataUrl (in bean, or bean.bo with a Bo suffix); each of its fields that
     * has a label (Alias, else ApiModelProperty) and a value becomes a read-only row. Invisible
     * fields, ids and nested lists are left out. While the job waits on this user (state 0) 同意
     * approves and 拒绝 asks for a reason.
     */
    private void jobToTemplateWindow(String data) {
        // data is the business record's JSON string, parsed back into an object so fields can be
        // looked up by name.
        JSONObject object = JSONObject.parseObject(data);
        TemplateWindow window = new TemplateWindow();
        // For type 8, "repairApply/querySingle" gives entity "repairApply", then name
        // "RepairApply". The loop tries com.dorsara.wisemana.bean.RepairApply, then
        // bean.bo.RepairApplyBo.
        String entity = dataUrl.get(job.getType()).split("/")[0];
        String name = Character.toUpperCase(entity.charAt(0)) + entity.substring(1);
        Class<?> bean = null;
        // The first class that loads wins. If neither loads, bean stays null and only the approval
        // buttons and check items are added.
        for (String cls : new String[]{"bean." + name, "bean.bo." + name + "Bo"}) {
            try {
                bean = Class.forName("com.dorsara.wisemana." + cls);
                break;
            } catch (ClassNotFoundException e) {
                // not under this name
            }
        }
        if (bean != null) {
            for (Field field : bean.getDeclaredFields()) {
                Alias alias = field.getAnnotation(Alias.class);
                ApiModelProperty property = field.getAnnotation(ApiModelProperty.class);
                String label = alias != null ? alias.value() : property != null ? property.value() : null;
                Object value = object.get(field.getName());
                // A field named carId is skipped because it ends in "Id". A nested object or list
                // is skipped even when it has a label. A value of 0 or false is kept, since only
                // null is skipped.
                if (label == null || value == null || value instanceof JSONObject || value instanceof JSONArray
                        || field.isAnnotationPresent(Invisible.class)
                        || field.getName().equals("id") || field.getName().endsWith("Id")) {
                    continue;
                }
                // valueType 0 is used for every reflected row, and its value is the field's JSON
                // value turned into a string.
                window.addItem(Item.builder().name(label).value(String.valueOf(value)).valueType(0).build());
            }
        }
        if (job.getState() == 0) {
            button1.setText("拒绝");
            button1.setVisibility(View.VISIBLE);
            button2.setText("同意");
            // 出车申请: the departure check; each item found faulty needs its description and is raised as a
            // danger. The approval asks for location first; the trip's location reporting starts with it.
            if (job.getType() == 5) {
                // There is one flag per check item, all false at first, and error flips them as
                // the user picks 正常 or 异常.
                List<Boolean> faults = new ArrayList<>(Collections.nCopies(DEPART_CHECKS.length, false));
                for (int i = 0; i < DEPART_CHECKS.length; i++) {
                    // For index 0 the key is "轮胎异常信息". The same key names the hidden text row and
                    // is later used to read its text.
                    String key = DEPART_CHECKS[i] + "异常信息";
                    int position = i;
                    // Each check is a required single-choice row. Picking 异常 calls error with type
                    // 1, and any other pick, or deselecting, calls it with type 0.
                    window.addItem(Item.builder().notice(true).name(DEPART_CHECKS[i]).selectType(LabelsView.SelectType.SINGLE).valueType(11)
                            .options(Arrays.asList("正常", "异常"))
                            .listener((label, value, isSelect, index) -> error(isSelect && "异常".equals(value) ? 1 : 0, key, faults, position)).build());
                    // The fault-description row starts hidden, and error shows it only while its
                    // item is marked 异常.
                    window.addItem(Item.builder().notice(true).name(key).valueType(5).visibility(View.GONE).build());
                }
                // Runs after the confirm dialog and dynamicUtil.check. Approval, GPS start and
                // danger creation happen only once requestLocationForDepartCheck lets the
                // submission through.
                approveListService = () -> requestLocationForDepartCheck(() -> {
                    shenpi(job.getId(), "", 2);
                    handleGisAfterMileage();
                    // Each index 0 to 7 is set: a faulty tire with text "磨损" gives "轮胎：磨损", and a
                    // normal item gives "". createDanger skips the empty ones.
                    for (int i = 0; i < DEPART_CHECKS.length; i++) {
                        dangerItems.put(i, faults.get(i) ? DEPART_CHECKS[i] + "：" + dynamicUtil.getEditText(DEPART_CHECKS[i] + "异常信息") : "");
                    }
                    // carId comes from the business record loaded for this form, not from the job.
                    createDanger(object.getIntValue("carId"));
                });
            }
        }
        DynamicUtil.setData(content, window, dynamicUtil);
        initList();
    }

    private void initList() {
        lcadapter = new ApproveUserListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(lcadapter);

        // Loads the approval steps for this job id into the list below the form. The section is
        // made visible even when the load fails.
        RequestBase.create(JobHttpService.class).queryApproveScheduleList(job.getId()).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
            @Override
            public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                liucheng.setVisibility(View.VISIBLE);
                if (response.body() == null) {
                    Toast("获取流程失败");
                    return;
                }
                // getData may be null when the body has no data. What setList does with null
                // depends on the adapter.
                lcadapter.setList(response.body().getData());
                lcadapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                Toast("获取流程失败");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate ties the first fetch to the first time the screen
        // is shown.
        if (flush) {
            flushContent();
            flush = false;
        }
        if (exit) {
            finish();
            exit = false;
        }
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                tipDialog.dismiss();
                finish();
                break;
            case R.id.button1:
                // approveListRefuseService, when set, takes over the refusal entirely and no
                // dialog is shown.
                if (approveListRefuseService != null) {
                    approveListRefuseService.approve();
                    return;
                }
                QMUIDialog.EditTextDialogBuilder deleteDialogBuilder = new QMUIDialog.EditTextDialogBuilder(mContext);
                deleteDialogBuilder
                        .setTitle("审批")
                        .setSkinManager(QMUISkinManager.defaultInstance(mContext))
                        .setPlaceholder("在此输入您的意见")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                tipDialog.dismiss();
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The refusal needs a non-empty comment. With empty text the
                                // dialog stays open and shows 请输入内容.
                                CharSequence text = deleteDialogBuilder.getEditText().getText();
                                if (text != null && text.length() > 0) {
                                    tipDialog.show();
                                    // State 3 is sent for refusal. The shared callback closes the
                                    // screen on success.
                                    shenpi(job.getId(), text.toString(), 3);
                                    dialog.dismiss();
                                } else {
                                    Toast("请输入内容");
                                }
                            }
                        })
                        .create().show();
                break;
            case R.id.button2:
                // These labels count as the normal approve action, which first validates the form
                // and then asks for confirmation. Any other label skips both and submits straight
                // away.
                if (button2.getText().equals("同意")
                        || button2.getText().equals("确认")
                        || button2.getText().equals("通过")
                        || button2.getText().equals("提交")
                        || button2.getText().equals("上传")
                        || button2.getText().equals("维修")) {
                    // check validates the dynamic form, which includes the required check rows for
                    // type 5. When it fails nothing is sent.
                    if (!dynamicUtil.check()) return;
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setTitle("确认")
                            .setMessage("确定要如此操作吗？")
                            .setSkinManager(QMUISkinManager.defaultInstance(this))
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    tipDialog.dismiss();
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // The progress dialog is shown before submitting.
                                    // requestLocationForDepartCheck may dismiss it while the
                                    // permission prompt is up.
                                    tipDialog.show();
                                    dialog.dismiss();
                                    if (approveListService != null) {
                                        approveListService.approve();
                                    } else shenpi(job.getId(), "", 2);
                                }
                            })
                            .create(R.style.QMUI_Dialog).show();
                } else {
                    // This path has no validation or confirm dialog.
                    tipDialog.show();
                    if (approveListService != null) {
                        approveListService.approve();
                        return;
                    }
                    shenpi(job.getId(), "", 2);
                }
                break;

        }
    }

    /**
     * Posts comment, id and state to url. Every result goes to the shared callback, so a success
     * closes the activity.
     */
    public void shenpi(String url, Integer id, String text, int sta) {
        RequestBase.create().post(url, JSONObject.of("comment", text, "id", id, "state", sta)).enqueue(callback);
    }

    /**
     * Shorthand for the job/approve endpoint, used with state 2 to approve and 3 to refuse.
     */
    public void shenpi(Integer id, String text, int sta) {
        String url = "job/approve";
        shenpi(url, id, text, sta);
    }


    /**
     * The eight departure-check item names. They serve as row labels, as the prefix of the
     * fault-text keys and as the prefix of each danger text.
     */
    static final String[] DEPART_CHECKS = {"轮胎", "安全装置", "车身情况", "动力部分", "信号附件", "转向系统", "制动系统", "漏油、漏电、漏气、漏水"};
    /**
     * Index into DEPART_CHECKS mapped to the danger text for that item, or "" when the item is
     * normal. It is filled just before createDanger.
     */
    HashMap dangerItems = new HashMap();
    JSONObject insertObject = new JSONObject();

    /**
     * Builds one danger request from the job's applicant and car plus MyApplication.getUser_2()'s
     * phone. It then posts it once for each non-empty entry in dangerItems.
     */
    public void createDanger(int carID) {
        JSONObject requestCreateDanger = new JSONObject();
        requestCreateDanger.put("driverName", job.getUserName());
        requestCreateDanger.put("driverPhoneNumber", MyApplication.getUser_2().getPhone());
        requestCreateDanger.put("carNumber", job.getContent());
        requestCreateDanger.put("driverId", job.getUserId());
        requestCreateDanger.put("carId", carID);
        // Indexes run from 0 to the map's size minus one, matching the keys 0 to 7 written by the
        // type 5 submission.
        for (int i = 0; i < dangerItems.size(); i++) {
            System.out.println("requestCreateDanger-Value: " + dangerItems.get(i));
            if (dangerItems.get(i) == null || dangerItems.get(i).toString().length() == 0)
                continue;
            // The same JSONObject is reused for each post, with dangerItems overwritten for each
            // item before it is enqueued.
            requestCreateDanger.put("dangerItems", dangerItems.get(i).toString());

            // isEnd is true only for the last index, 7 with eight checks, and only that request's
            // success shows the toast and closes the screen.
            requestCreateDanger(requestCreateDanger, i == dangerItems.size() - 1 ? true : false);
        }
    }

    /**
     * Sends one danger record. Success is judged by the HTTP status, not by a code field in the
     * body.
     */
    public void requestCreateDanger(JSONObject requestCreateDanger, boolean isEnd) {
        RequestBase.create().post("danger/createDanger", requestCreateDanger).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                LogUtil.show(response.toString(), "请求日志:双预防提交隐患");
                if (response.code() == 200) {
                    if (isEnd) {
                        Toast("处理成功");
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                t.printStackTrace();
                Toast("隐患提交失败");
            }
        });
    }

    /**
     * Records position's fault flag in list, then names button2 发起维修申请 while any flag is true, or
     * 确认 when none are.
     */
    private void error2(int type, List<Boolean> list, Integer position) {
        if (type == 1) {
            list.set(position, true);
        } else {
            list.set(position, false);
        }
        if (list.contains(true)) {
            button2.setText("发起维修申请");
        } else button2.setText("确认");
    }

    /**
     * type 1 marks the item faulty and shows its description row. Any other type hides that row,
     * clears its text and unmarks it, so a cleared fault leaves no text behind.
     */
    private void error(int type, String key, List<Boolean> list, Integer position) {
        if (type == 1) {
            dynamicUtil.setDisplay(key, true);
            list.set(position, true);
        } else {
            dynamicUtil.setDisplay(key, false);
            dynamicUtil.setEditText(key, "");
            list.set(position, false);
        }
        // The 整改后附件 row is shown while at least one item is faulty.
        if (list.contains(true)) {
            dynamicUtil.setDisplay("整改后附件", true);
        } else {
            dynamicUtil.setDisplay("整改后附件", false);
        }
    }

    /**
     * 根据申请信息启动 GPS 采集或远程重启司机端定位
     */
    private void handleGisAfterMileage() {
        // Without a businessId there is no departure application to look up, so nothing is
        // started.
        if (job == null || job.getBusinessId() == null) {
            return;
        }
        RequestBase.create().post("query/queryDepartApplyById",
                JSONObject.of("id", job.getBusinessId())).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Stops on a missing body or a body code other than 200, and no reporting is
                // started.
                if (response.body() == null || response.body().getIntValue("code") != 200) {
                    return;
                }
                JSONObject data = response.body().getJSONObject("data");
                Integer driverUserId = data != null ? data.getInteger("driverUserId") : null;
                Integer departApplyId = job != null ? job.getBusinessId() : null;
                Integer carId = data != null ? data.getInteger("carId") : null;
                // When the driver is the job's applicant, reporting starts on this device.
                // Otherwise a gps_control restart message and a weather start message are sent for
                // the driver. A missing driverUserId also takes the else branch.
                if (driverUserId != null && driverUserId.equals(job.getUserId())) {
                    // If location permission was denied, this branch starts nothing. The
                    // submission itself still goes ahead because onPermissionsDenied runs it.
                    if (MyApplication.getUser_2() != null && hasLocationPermission()) {
                        GpsIngestService.start(TemplateApproveDetailActivity.this, MyApplication.getUser_2(),
                                departApplyId, carId);
                        WeatherQueryService.start(TemplateApproveDetailActivity.this, MyApplication.getUser_2(),
                                departApplyId, carId);
                    }
                } else {
                    // Asks the server to restart location reporting for driverUserId.
                    // departApplyId and carId are added only when present, and the response is
                    // ignored.
                    JSONObject cusmessage = JSONObject.of("messageType", "gps_control", "control", "restart");
                    cusmessage.put("userId", driverUserId);
                    if (departApplyId != null) {
                        cusmessage.put("departApplyId", departApplyId);
                    }
                    if (carId != null) {
                        cusmessage.put("carId", carId);
                    }
                    RequestBase.create().post("gps/cusmessage", cusmessage).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
                    WeatherQueryService.sendWeatherControlMessage(
                            driverUserId, null, departApplyId, carId, "start");
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }
    /**
     * True only when both coarse and fine location are already granted.
     */
    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 出车检查审批前确保定位权限
     */
    private void requestLocationForDepartCheck(Runnable onSubmit) {
        // The wrapper re-shows the progress dialog, since it is dismissed while the permission
        // prompt is open.
        Runnable submitAfterLocation = () -> {
            tipDialog.show();
            onSubmit.run();
        };
        // With permission already held, the submission runs at once and nothing is stored.
        if (hasLocationPermission()) {
            submitAfterLocation.run();
            return;
        }
        tipDialog.dismiss();
        // Stored so that the grant callback, the denial callback or ProjectUtil's callback can run
        // it once the prompt closes.
        pendingDepartCheckSubmit = submitAfterLocation;
        ProjectUtil.requestPermissions(this,
                "请授予「位置信息」权限，用于出车检查通过后的行程定位上报。",
                4,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                this::runPendingDepartCheckSubmit);
    }

    private void runPendingDepartCheckSubmit() {
        if (pendingDepartCheckSubmit != null) {
            Runnable run = pendingDepartCheckSubmit;
            // Cleared before running, so when more than one permission callback fires, the
            // approval and danger posts are sent only once.
            pendingDepartCheckSubmit = null;
            run.run();
        }
    }

    /**
     * EasyPermissions calls this when request 4 ends with every permission granted.
     */
    @AfterPermissionGranted(4)
    private void onDepartCheckLocationGranted() {
        runPendingDepartCheckSubmit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted(4) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Request 4 is the location request made for the departure check.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 4) {
            // 用户拒绝后仍继续提交
            runPendingDepartCheckSubmit();
        }
    }

}
