/*
 * Collects an evaluation of one emergency drill record, named by the "id" intent extra, and
 * submits it. initDate builds a one-item upload form through DynamicUtil and gives each of the
 * thirteen radio groups a RadioGroupListener, which turns the checked button's label into an
 * integer code and writes it into the shared jsonObject under that group's key. On button2,
 * OnClick checks the upload form, then that every group has a selection, then the required "other"
 * texts. It then adds the record id and the texts to jsonObject and hands it to
 * ProjectUtil.upFile, whose callback posts it to emergencyDrill/emergencyUpdate.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyDrillDetailActivity extends MyActivity {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.content)
    public QMUILinearLayout content;

    @BindView(R.id.syx)
    public RadioGroup syx;

    @BindView(R.id.cfx)
    public RadioGroup cfx;
    @BindView(R.id.edit)
    public EditText cfxqt;

    @BindView(R.id.xcwz)
    public RadioGroup xcwz;

    @BindView(R.id.grfh)
    public RadioGroup grfh;
    @BindView(R.id.grfhqt)
    public EditText grfhqt;

    @BindView(R.id.rydwsd)
    public RadioGroup rydwsd;

    @BindView(R.id.rydwzz)
    public RadioGroup rydwzz;
    @BindView(R.id.rydwzzqt)
    public EditText rydwzzqt;

    @BindView(R.id.ztzz)
    public RadioGroup ztzz;

    @BindView(R.id.qxzfg)
    public RadioGroup qxzfg;
    @BindView(R.id.qxzfgqt)
    public EditText qxzfgqt;

    @BindView(R.id.szxgpj)
    public RadioGroup szxgpj;
    @BindView(R.id.szxgpjqt)
    public EditText szxgpjqt;

    @BindView(R.id.sbsjbm)
    public RadioGroup sbsjbm;
    @BindView(R.id.yljybm)
    public RadioGroup yljybm;
    @BindView(R.id.gaxfbm)
    public RadioGroup gaxfbm;
    @BindView(R.id.qtzfbm)
    public RadioGroup qtzfbm;

    @BindView(R.id.editarea)
    public EditText editarea;

    /**
     * Built in initDate; OnClick uses it for check() and to fetch the chosen files by the same
     * label string given to the upload item.
     */
    DynamicUtil dynamicUtil;
    /**
     * Record id from the intent, 0 if the extra is absent; written into the payload as "id" on
     * submit.
     */
    Integer id;

    /**
     * Payload shared by all radio listeners and the submit path; a group's key exists only after
     * that group's listener has fired, and a later change of choice overwrites it.
     */
    JSONObject jsonObject = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are read in initDate, so the layout is set first.
        initContentView(R.layout.activity_emergency_drill_detail);
        initDate();
    }

    private void initDate() {
        title.setText("演练详情");
        id = getIntent().getIntExtra("id", 0);

        TemplateWindow templateWindow = new TemplateWindow();
        // The name doubles as the lookup key for getSelectFilePath in OnClick, so both must change
        // together.
        templateWindow.addItem(Item.builder().name("上传图片/视频").valueType(6).notice(true).build());
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, templateWindow);


        // Each map goes from a button's label to the code stored; the layout's button text must
        // equal a key exactly, since getIntValue yields 0 for an unknown key. Example: checking
        // "明显不适宜" stores suitable = 2.
        JSONObject syx = JSONObject.of("全部能够执行", 0, "执行过程不够顺利", 1, "明显不适宜", 2);
        // The lambda's id is the mapped code, not the record id field it shadows.
        this.syx.setOnCheckedChangeListener(new RadioGroupListener(syx, ((group, id) -> {
            jsonObject.put("suitable", id);
        })));

        JSONObject cfx = JSONObject.of("完全满足应急要求", 0, "不充分，必须修改", 1, "基本满足，需要完善", 2, "其他", 3);
        this.cfx.setOnCheckedChangeListener(new RadioGroupListener(cfx, ((group, id) -> {
            jsonObject.put("adequacy", id);
            // Code 3 is the "其他" choice: its text field appears, and any other choice hides and
            // empties it, so text typed earlier is not submitted with a different answer.
            if (id == 3)
                cfxqt.setVisibility(View.VISIBLE);
            else {
                cfxqt.setVisibility(View.GONE);
                cfxqt.setText("");
            }
        })));

        JSONObject xcwz = JSONObject.of("现场物资充分，全部有效", 0, "现场准备不充分", 1, "现场物资严重匮乏", 2);
        this.xcwz.setOnCheckedChangeListener(new RadioGroupListener(xcwz, ((group, id) -> {
            jsonObject.put("material", id);
        })));

        JSONObject grfh = JSONObject.of("全部人员防护到位", 0, "个别人员防护不到位", 1, "大部分人员防护不到位", 2, "其他", 3);
        this.grfh.setOnCheckedChangeListener(new RadioGroupListener(grfh, ((group, id) -> {
            jsonObject.put("protection", id);
            if (id == 3)
                grfhqt.setVisibility(View.VISIBLE);
            else {
                grfhqt.setVisibility(View.GONE);
                grfhqt.setText("");
            }
        })));

        JSONObject rydwsd = JSONObject.of("迅速准确", 0, "基本按时到位", 1, "个别人员不到位", 2, "重点部位人员不到位", 3);
        this.rydwsd.setOnCheckedChangeListener(new RadioGroupListener(rydwsd, ((group, id) -> {
            jsonObject.put("userSpeed", id);
        })));

        JSONObject rydwzz = JSONObject.of("职责明确，操作熟练", 0, "职责明确，但操作不够熟练", 1, "职责不明，操作不熟练", 2, "其他", 3);
        this.rydwzz.setOnCheckedChangeListener(new RadioGroupListener(rydwzz, ((group, id) -> {
            jsonObject.put("userJob", id);
            if (id == 3)
                rydwzzqt.setVisibility(View.VISIBLE);
            else {
                rydwzzqt.setVisibility(View.GONE);
                rydwzzqt.setText("");
            }
        })));

        JSONObject ztzz = JSONObject.of("准确、高效", 0, "协调基本顺利，能满足要求", 1, "效率低，有待改进", 2);
        this.ztzz.setOnCheckedChangeListener(new RadioGroupListener(ztzz, ((group, id) -> {
            jsonObject.put("overallOrganization", id);
        })));

        JSONObject qxzfg = JSONObject.of("合理、高效", 0, "基本合理，能完成任务", 1, "效率低，没有完成任务", 2, "其他", 3);
        this.qxzfg.setOnCheckedChangeListener(new RadioGroupListener(qxzfg, ((group, id) -> {
            jsonObject.put("emergencyRescue", id);
            if (id == 3)
                qxzfgqt.setVisibility(View.VISIBLE);
            else {
                qxzfgqt.setVisibility(View.GONE);
                qxzfgqt.setText("");
            }
        })));

        // Here "其他" maps to 4 rather than 3, so the visibility test below and the submit check
        // both compare with 4.
        JSONObject szxgpj = JSONObject.of("达到预期目标", 0, "基本达到目的，部分环节有待改进", 1, "没有达到目标，须重新演练", 2, "其他", 4);
        this.szxgpj.setOnCheckedChangeListener(new RadioGroupListener(szxgpj, ((group, id) -> {
                    jsonObject.put("effect", id);
                    if (id == 4)
                        szxgpjqt.setVisibility(View.VISIBLE);
                    else {
                        szxgpjqt.setVisibility(View.GONE);
                        szxgpjqt.setText("");
                    }
                }
        )));

        // The four department groups store only a code; none of them has a free-text field,
        // including the "其他" option of qtzfbm at 2.
        JSONObject sbsjbm = JSONObject.of("报告及时", 0, "联系不上，部分环节有待改进", 1);
        this.sbsjbm.setOnCheckedChangeListener(new RadioGroupListener(sbsjbm, ((group, id) -> jsonObject.put("reportDept", id))));
        JSONObject gaxfbm = JSONObject.of("按要求协作", 0, "行动迟缓", 1);
        this.gaxfbm.setOnCheckedChangeListener(new RadioGroupListener(gaxfbm, ((group, id) -> jsonObject.put("policeDept", id))));
        JSONObject yljybm = JSONObject.of("按要求协作", 0, "行动迟缓", 1);
        this.yljybm.setOnCheckedChangeListener(new RadioGroupListener(yljybm, ((group, id) -> jsonObject.put("medicalCareDept", id))));
        JSONObject qtzfbm = JSONObject.of("按要求协作", 0, "行动迟缓", 1, "其他", 2);
        this.qtzfbm.setOnCheckedChangeListener(new RadioGroupListener(qtzfbm, ((group, id) -> jsonObject.put("otherDept", id))));

    }

    /**
     * button2 validates and submits the form; back closes the screen without sending anything.
     */
    @OnClick({R.id.back, R.id.button2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.button2:
                // Checks run in the order upload form, radio selections, then "other" texts; the
                // first failure shows a toast and stops the submit.
                if (!dynamicUtil.check()) {
                    Toast("请填写完整");
                    return;
                }

                // A group with no checked button reports -1; each of the thirteen groups must have
                // a choice.
                if (syx.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (cfx.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (xcwz.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (grfh.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (rydwsd.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (rydwzz.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (ztzz.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (qxzfg.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (szxgpj.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (sbsjbm.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (gaxfbm.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (yljybm.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }
                if (qtzfbm.getCheckedRadioButtonId() == -1) {
                    Toast("请选择所有选项");
                    return;
                }

                // These reads depend on the checks above: a group's key is written only by its
                // listener, and getInteger returns null for a missing key, which would throw when
                // unboxed for the comparison. Example: adequacy = 3 with an empty cfxqt stops
                // here.
                if (jsonObject.getInteger("adequacy") == 3 && StringUtil.isBlank(cfxqt.getText().toString())) {
                    Toast("请填写其他的信息");
                    return;
                }
                if (jsonObject.getInteger("protection") == 3 && StringUtil.isBlank(grfhqt.getText().toString())) {
                    Toast("请填写其他的信息");
                    return;
                }
                if (jsonObject.getInteger("userJob") == 3 && StringUtil.isBlank(rydwzzqt.getText().toString())) {
                    Toast("请填写其他的信息");
                    return;
                }
                if (jsonObject.getInteger("emergencyRescue") == 3 && StringUtil.isBlank(qxzfgqt.getText().toString())) {
                    Toast("请填写其他的信息");
                    return;
                }
                if (jsonObject.getInteger("effect") == 4 && StringUtil.isBlank(szxgpjqt.getText().toString())) {
                    Toast("请填写其他的信息");
                    return;
                }

                // The text fields are sent even when empty; listeners clear them whenever their
                // group leaves the "其他" choice, so a non-other answer carries an empty string.
                jsonObject.put("id", id);
                jsonObject.put("adequacyContent", cfxqt.getText().toString());
                jsonObject.put("protectionContent", grfhqt.getText().toString());
                jsonObject.put("userJobContent", rydwzzqt.getText().toString());
                jsonObject.put("emergencyRescueContent", qxzfgqt.getText().toString());
                jsonObject.put("effectContent", szxgpjqt.getText().toString());
                jsonObject.put("problem", editarea.getText());

                System.out.println(jsonObject.toString());

                // The update request is made only inside the callback passed to upFile, after it
                // has handled the selected files under the "videoUuids" key.
                ProjectUtil.upFile(activity, dynamicUtil.getSelectFilePath("上传图片/视频"), jsonObject, "videoUuids", () -> {
                    // enqueue runs the request asynchronously; exactly one of the two callbacks
                    // below reports the outcome.
                    RequestBase.create().post("emergencyDrill/emergencyUpdate", jsonObject).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // This runs for every HTTP response. Only a successful status closes
                            // the screen.
                            if (!response.isSuccessful()) {
                                Toast("提交失败");
                                return;
                            }
                            Toast("成功结束会议");
                            finish();
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            Toast("提交失败");
                        }
                    });
                });
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Adapter that converts a raw check event into the code from its label map before calling the
     * group's handler.
     */
    class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {

        JSONObject map;
        OnChangeListener onChangeListener;

        RadioGroupListener(JSONObject map, OnChangeListener onChangeListener) {
            this.map = map;
            this.onChangeListener = onChangeListener;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
            // The label is read from the button the group currently reports as checked, not from
            // checkId, and then looked up in map.
            RadioButton rb = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            onChangeListener.onCheckedChanged(radioGroup, map.getIntValue(rb.getText().toString()));
        }
    }

    /**
     * Handler for a mapped choice; its checkId argument carries the code from the label map, not a
     * view id.
     */
    interface OnChangeListener {
        void onCheckedChanged(RadioGroup radioGroup, int checkId);
    }
}
