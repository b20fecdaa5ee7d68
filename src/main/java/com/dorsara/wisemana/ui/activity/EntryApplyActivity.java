/*
 * Runs an entry-application screen with two tabs: a form for starting or re-editing an
 * application, and a paged list of applications already submitted. The form is a TemplateWindow of
 * Items that DynamicUtil renders. The pick listeners, detail's back-fill and the submit handler
 * all write into the shared insertObject, which becomes the request body once the attachments are
 * uploaded. Work-experience rows are kept in entryApplyWorkExperiences, edited in
 * ExperienceActivity through an activity-result launcher, and shown by afteradapter. Tapping a
 * list row calls detail, which either back-fills the form for an editable record or opens
 * TemplateDetailActivity with a read-only view and the approval schedule.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.adapter.TemplateListAdapter;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.EntryApply;
import com.dorsara.wisemana.bean.EntryApplyWorkExperience;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.IDCardUtils;
import com.dorsara.wisemana.utils.PageInfo;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;
import com.dorsara.wisemana.utils.Verification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields such as title, tabSegment, content, button1, button2, afterlist, swipeLayout, detailList,
 * photoView, pageinfo, adapter, afteradapter, dynamicUtil and tipDialog are not declared here, so
 * they come from MyTemplateActivity.
 */
public class EntryApplyActivity extends MyTemplateActivity {
    /**
     * Work-experience rows as TemplateWindows, each holding its EntryApplyWorkExperience as
     * rawData. An index into this list is the "i" sent to and returned from ExperienceActivity. On
     * submit, each row's rawData is unwrapped into the workExperience payload.
     */
    List<TemplateWindow> entryApplyWorkExperiences=new ArrayList<>();
    /**
     * One request body shared by the pick listeners, detail's back-fill and the submit handler. It
     * lives as long as the activity and nothing here clears it, so a key such as id, once put by a
     * back-fill, stays for every later submit.
     */
    JSONObject insertObject=new JSONObject();
    /**
     * Page loader handed to PageInfo. PageInfo calls NextPage with a page number and size, and
     * this listener posts both to entryApply/listByPage and reports back through loadSuccess or
     * loadFail.
     */
    PageInfo.NextPageListener nextPageListener= new PageInfo.NextPageListener() {
        @Override
        public void NextPage(Integer currentPage, Integer pageSize) {
            JSONObject object=new JSONObject();
            object.put("pageSize",pageSize);
            object.put("currentPage",currentPage);
            RequestBase.create().post("entryApply/listByPage",object).enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    // A missing body or a missing data object goes down the same loadFail path as
                    // a network failure in onFailure.
                    if (response.body() == null || response.body().getJSONObject("data") == null) {
                        pageinfo.loadFail();
                        return;
                    }
                    // The page's rows sit under data.list. They are turned back into a JSON string
                    // so fastjson can parse them into typed EntryApply beans.
                    JSONArray jsonArray=response.body().getJSONObject("data").getJSONArray("list");
                    List<EntryApply> entryApplyList=JSON.parseArray(jsonArray.toJSONString(), EntryApply.class);
                    List<TemplateWindow> list=new ArrayList<>();
                    for (EntryApply entryApply:entryApplyList) {
                        // Each application becomes a card titled with the applicant's name plus a
                        // fixed suffix. The bean is kept as rawData so the row click handler can
                        // read its id.
                        TemplateWindow templateWindow = TemplateWindow.builder()
                                .title(entryApply.getApplyUserName()+"发起的入职申请")
                                .time(StringUtil.DateFormat(entryApply.getCreateDt()))
                                .rawData(entryApply).build();
                        templateWindow.addItem(Item.builder().name("入职人").value(entryApply.getName()).valueType(0).build())
                                .addItem(Item.builder().name("所属部门/车队").value(entryApply.getDeptName()).valueType(0).build())
                                .addItem(Item.builder().name("入职日期").value(StringUtil.DateFormat(entryApply.getJoinDt())).valueType(0).build())
                                .addItem(Item.builder().name("从业类型").value(entryApply.getEmploymentType()).valueType(0).build());
                        // A record without a status gets no status tag rather than passing null to
                        // setStatusTag.
                        if (entryApply.getStatus()!=null){ProjectUtil.setStatusTag(templateWindow,entryApply.getStatus());}
                        list.add(templateWindow);
                    }
                    // The cards are handed to PageInfo, which places them in the list adapter it
                    // was built with.
                    pageinfo.loadSuccess(list);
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
        // initContentView inflates the shared template layout before initDate touches any of its
        // views.
        initContentView(R.layout.activity_template);
        initDate();
    }

    /**
     * Builds the whole screen once, in this order: tabs and buttons, the work-experience list and
     * its result launcher, the background load of pick lists, the history list with paging, the
     * image viewer, and last the dynamic form with its add-experience button.
     */
    private void initDate() {
        title.setText("入职申请");
        tabSegment.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText("提交");
        button1.setVisibility(View.VISIBLE);
        button1.setText("存为草稿");
        // Both tabs come from one builder with only the text changed. Tab 0 is selected before the
        // listener is attached, so that first selection does not go through onTabSelected.
        QMUITabBuilder builder = tabSegment.tabBuilder().setGravity(Gravity.CENTER);
        tabSegment.addTab(builder.setText("发起申请").build(mContext));
        tabSegment.addTab(builder.setText("查看数据").build(mContext));
        tabSegment.notifyDataChanged();
        tabSegment.selectTab(0);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab 0 shows the form, the experience list and both buttons. Tab 1 hides them,
                // shows the swipe list and reloads it with flushPage each time it is chosen, so
                // newly submitted records appear.
                switch (index){
                    case 0:
                        content.setVisibility(View.VISIBLE);
                        afterlist.setVisibility(View.VISIBLE);
                        swipeLayout.setVisibility(View.GONE);
                        button1.setVisibility(View.VISIBLE);
                        button2.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        content.setVisibility(View.GONE);
                        afterlist.setVisibility(View.GONE);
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

        afterlist.setVisibility(View.VISIBLE);
        afterlist.setLayoutManager(new LinearLayoutManager(this));
        afteradapter=new TemplateListAdapter();
        afterlist.setAdapter(afteradapter);
        // Handles every result from ExperienceActivity. Results other than RESULT_OK are ignored.
        // The result carries "i" (row index, -1 for a new row) and "type"; type 0 removes row i,
        // and any other type parses "data" and then replaces or appends a row.
        ActivityResultCallback activityResultCallback=new ActivityResultCallback<ActivityResult>() {

            @Override
            public void onActivityResult(ActivityResult result) {
                //在此处对返回结果进行处理
                if (result.getResultCode()==RESULT_OK){
                    int i=result.getData().getIntExtra("i",-1);
                    if (result.getData().getIntExtra("type",0)==0){
                        //删除
                        entryApplyWorkExperiences.remove(i);
                    }else{
                        // The "data" extra is itself JSON. Its own "data" field is read as a
                        // string and parsed again into EntryApplyWorkExperience, so the experience
                        // is parsed twice.
                        JSONObject jsonObject=JSON.parseObject(result.getData().getStringExtra("data"));
                        EntryApplyWorkExperience workExperience=JSONObject.parseObject(jsonObject.getString("data"), EntryApplyWorkExperience.class);
                        // Editing the third row returns i=2, which replaces element 2. A new row
                        // returns i=-1 and is appended at the end.
                        if (i!=-1){
                            //修改
                            entryApplyWorkExperiences.set(i, toTemplate(workExperience));
                        }else{
                            //添加
                            entryApplyWorkExperiences.add(toTemplate(workExperience));
                        }
                    }
                    //刷新adapter
                    afteradapter.setList(entryApplyWorkExperiences);
                    // The adapter gets the same list object after each change, and
                    // notifyDataSetChanged redraws it after the in-place edits above.
                    afteradapter.notifyDataSetChanged();
                }
            }
        };
        // registerForActivityResult is called during onCreate. The Activity Result API requires
        // this before the activity reaches STARTED.
        ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
        // Tapping an experience row reopens ExperienceActivity with that row's bean as JSON and
        // its position as "i". The result callback then knows which element to replace or delete.
        afteradapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                TemplateWindow t = (TemplateWindow) baseQuickAdapter.getItem(i);
                Intent intent=new Intent(mContext,ExperienceActivity.class);
                intent.putExtra("data",JSONObject.toJSONString(t.getRawData()));
                intent.putExtra("i",i);
                intentActivityResultLauncher.launch(intent);
            }
        });
        // The list order is the order in which the labels appear. The label listener below matches
        // these exact strings and the attachment items are named after them, so renaming one needs
        // the same change in all three places.
        List<String> driverCharacters=new ArrayList<>();//从业类型
        driverCharacters.add("驾驶员");
        driverCharacters.add("押运员");
        driverCharacters.add("装卸员");
        driverCharacters.add("普通员工");
        driverCharacters.add("高级维修技师");
        driverCharacters.add("注册安全管理工程师");
        driverCharacters.add("安全员");
        driverCharacters.add("专职动态监控员");
        // These maps start empty and are handed to the form's pick items. Keys are display texts
        // and values are the full JSON rows, which the onPicked callbacks receive as otherObject
        // to read ids. The background thread fills them after the form is built.
        LinkedHashMap<String,JSONObject> politicalOutlookListMap=new LinkedHashMap<>();
        LinkedHashMap<String,String> politicalOutlookMap=new LinkedHashMap<>();
        LinkedHashMap<String,JSONObject> deptListMap=new LinkedHashMap<>();
        // Both lookups call execute(), which blocks, so they run on a plain thread instead of the
        // main thread. An IOException only prints its stack trace and leaves the maps empty or
        // partly filled.
        new Thread(new Runnable(){
            @Override
            public void run() {
                try {
                    Response<JSONObject> response1= RequestBase.create().post("entryApply/queryPoliticalOutlookList",new JSONObject()).execute();//政治面貌列表
                    Response<JSONObject> response3= RequestBase.create().post("entryApply/queryDeptList",new JSONObject()).execute();//部门列表
                    // Each political outlook is keyed by its content text for the picker, and
                    // politicalOutlookMap maps its id as a string to the same text. For example, a
                    // row {id:3, content:X} gives X→row and "3"→X.
                    for (Object object1:response1.body().getJSONArray("data")){
                        JSONObject o=(JSONObject)JSON.toJSON(object1);
                        politicalOutlookListMap.put(o.getString("content"),o);
                        politicalOutlookMap.put(o.getInteger("id").toString(),o.getString("content"));
                    }
                    // Departments are keyed by deptName, so when two departments share a name only
                    // the later row stays in the map.
                    for (Object object3:response3.body().getJSONArray("data")){
                        JSONObject o=(JSONObject)JSON.toJSON(object3);
                        deptListMap.put(o.getString("deptName"),o);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter=new TemplateListAdapter();
        // Tapping a submitted application passes true to detail. detail back-fills the form when
        // the record is editable and otherwise opens the read-only detail page.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                TemplateWindow t = (TemplateWindow) baseQuickAdapter.getItem(i);
                EntryApply entryApply=(EntryApply) t.getRawData();
                detail(entryApply.getId(),true);
            }
        });
        detailList.setAdapter(adapter);
        // PageInfo ties the page listener, swipe layout and adapter together. flushPage loads the
        // list at start-up, even before tab 1 is chosen.
        pageinfo=new PageInfo<>(nextPageListener,swipeLayout,adapter);
        pageinfo.flushPage();
        //初始化查看大图
        photoView.enable();
        photoView.setAnimaDuring(1);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });
        // setTemplateView prepares a LinearLayout inside content for this DynamicUtil instance to
        // render into. Its result launcher is registered here during onCreate, like the experience
        // launcher above.
        LinearLayout layout= DynamicUtil.setTemplateView(content);
        dynamicUtil=new DynamicUtil(layout,mContext);
        dynamicUtil.initActivityResultLauncher();
        // Each Item's name is also the key later passed to getEditText, getSelectText,
        // getSelectFilePath, setDisplay, setEditText and setSelectFile. A name must match exactly
        // in all those places or the lookup misses the item.
        TemplateWindow formWindow=TemplateWindow.builder().build();//最大的窗口
        formWindow.addItem(Item.builder().name("姓名").valueType(5).notice(true).build())//文本框
                .addItem(Item.builder()//性别
                        .name("性别").valueType(8)//选择
                        .textSelectMap(new LinkedHashMap<String, JSONObject>(){{
                            // Each sex option carries a numeric value, 1 or 2, which onPicked
                            // copies into insertObject as sex. detail maps 1 back to the first
                            // option's text and any other value to the second.
                            put("男",new JSONObject(){{put("name","男");put("value",1);}});
                            put("女",new JSONObject(){{put("name","女");put("value",2);}});
                        }})
                        .notice(true)
                        .onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView textView, int key, Object value, JSONObject otherObject) {
                                textView.setText(value.toString());
                                insertObject.put("sex",otherObject.getInteger("value"));
                            }
                        }).build())
                .addItem(Item.builder().name("联系方式").valueType(5).notice(true).build())//文本框
                .addItem(Item.builder().name("身份证号").valueType(5).notice(true).build())//文本框
                .addItem(Item.builder().name("所属部门名称")//选择
                        .valueType(8).notice(true).textSelectMap(deptListMap).onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView textView, int key, Object value, JSONObject otherObject) {
                                textView.setText(value.toString());
                                // The department id comes from the full row stored in deptListMap.
                                // Only the id, not the name, goes into insertObject.
                                insertObject.put("deptId",otherObject.getInteger("id"));
                            }
                        })
                        .build())
                .addItem(Item.builder().name("政治面貌").valueType(8)//选择
                        .textSelectMap(politicalOutlookListMap).notice(true).onPickedListener(new DynamicUtil.OnPickedListener() {
                            @Override
                            public void onPicked(TextView textView, int key, Object value, JSONObject otherObject) {
                                textView.setText(value.toString());
                                // Political outlook is sent as its display text, not as an id.
                                insertObject.put("politicalOutlook",value.toString());
                            }
                        }).build())
                .addItem(Item.builder().name("入职日期").valueType(9).notice(true).build())//时间
                .addItem(Item.builder().name("从业类型").valueType(11)//选择（标签）
                        .notice(true).options(driverCharacters).listener(new LabelsView.OnLabelSelectChangeListener() {
                            @Override
                            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                // Selecting or clearing a label shows or hides the items named
                                // after it. The driver label toggles two items, the driving-type
                                // field and its certificate; every other label toggles one
                                // certificate.
                                if ("驾驶员".equals(data)) {
                                    dynamicUtil.setDisplay("准驾车型",isSelect);
                                }
                                if ("驾驶员".equals(data)) {
                                    dynamicUtil.setDisplay("驾驶员资格证附件",isSelect);
                                }
                                if ("押运员".equals(data)) {
                                    dynamicUtil.setDisplay("押运员资格证附件",isSelect);
                                }
                                if ("装卸员".equals(data)) {
                                    dynamicUtil.setDisplay("装卸员资格证附件",isSelect);
                                }
                                if ("安全员".equals(data)) {
                                    dynamicUtil.setDisplay("安全员资格证附件",isSelect);
                                }
                                if ("注册安全管理工程师".equals(data)) {
                                    dynamicUtil.setDisplay("注册安全管理工程师资格证附件",isSelect);
                                }
                                if ("高级维修技师".equals(data)) {
                                    dynamicUtil.setDisplay("高级维修技师资格证附件",isSelect);
                                }
                                if ("普通员工".equals(data)) {
                                    dynamicUtil.setDisplay("普通员工资格证附件",isSelect);
                                }
                                if ("专职动态监控员".equals(data)) {
                                    dynamicUtil.setDisplay("专职动态监控员资格证附件",isSelect);
                                }
                            }
                        }).build())
                .addItem(Item.builder().name("准驾车型").valueType(5).notice(true).visibility(View.GONE).build())//文本框
                .addItem(Item.builder().name("驾驶员资格证附件").valueType(6).notice(true).visibility(View.GONE).build())//附件
                .addItem(Item.builder().name("押运员资格证附件").valueType(6).notice(true).visibility(View.GONE).build())//附件
                .addItem(Item.builder().name("装卸员资格证附件").valueType(6).notice(true).visibility(View.GONE).build())//附件
                .addItem(Item.builder().name("安全员资格证附件").valueType(6).notice(true).visibility(View.GONE).build())//附件
                .addItem(Item.builder().name("注册安全管理工程师资格证附件").valueType(6).notice(true).visibility(View.GONE).build())//附件
                .addItem(Item.builder().name("高级维修技师资格证附件").valueType(6).visibility(View.GONE).notice(true).build())//附件
                .addItem(Item.builder().name("专职动态监控员资格证附件").valueType(6).visibility(View.GONE).build())//附件
                .addItem(Item.builder().name("普通员工资格证附件").valueType(6).visibility(View.GONE).build())//附件
                .addItem(Item.builder().name("学历").valueType(5).notice(true).build())//文本框
                .addItem(Item.builder().name("人脸附件").valueType(6).notice(true).build());//附件
        // setData renders formWindow's items into content through dynamicUtil, in the order they
        // were added.
        DynamicUtil.setData(content,formWindow,dynamicUtil);
        //添加 新增工作经历 按钮
        QMUIRoundButton workExperience=new QMUIRoundButton(mContext);
        workExperience.setText("新增工作经历");
        workExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,ExperienceActivity.class);
                intent.putExtra("data","");//空字符串，表示新建
                intent.putExtra("i",-1);//表示新建
                intentActivityResultLauncher.launch(intent);
            }
        });
        dynamicUtil.addView(workExperience);
    }
    /**
     * Both buttons run the same validation and request. The only thing passed on that differs
     * between them is the clicked view given to ProjectUtil.apply.
     */
    @OnClick({R.id.button2, R.id.button1, R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button2://提交
            case R.id.button1://仅保存
                // The checks run in order and stop at the first failure: the form's own check,
                // then the ID number in lower case, then the phone number. Each failure returns
                // before insertObject is touched.
                if (!dynamicUtil.check()) return;//表单校验未通过
                if (!IDCardUtils.validate(dynamicUtil.getEditText("身份证号").toLowerCase())){
                    Toast("请输入正确的身份证号");
                    return;
                }
                if (!Verification.isValidPhoneNumber(dynamicUtil.getEditText("联系方式"))){
                    Toast("手机号格式不正确");
                    return;
                }
                // Text fields are read at submit time. sex, deptId and politicalOutlook were put
                // into insertObject earlier, by the pickers or by a back-fill.
                insertObject.put("joinDt",dynamicUtil.getEditText("入职日期"));
                insertObject.put("name",dynamicUtil.getEditText("姓名"));
                insertObject.put("idcard",dynamicUtil.getEditText("身份证号"));
                insertObject.put("permittedDrivingType",dynamicUtil.getEditText("准驾车型"));
                insertObject.put("phone",dynamicUtil.getEditText("联系方式"));
                insertObject.put("educate",dynamicUtil.getEditText("学历"));
                // Selected labels are joined with commas; for example, the driver and escort
                // labels give "驾驶员,押运员". detail splits the same format back into labels.
                insertObject.put("employmentType",String.join(",",dynamicUtil.getSelectText("从业类型")));
                List<EntryApplyWorkExperience> entryApplyWorkExperienceList=new ArrayList<>();
                // Every row is unwrapped to its EntryApplyWorkExperience, whether it was added,
                // edited or loaded by a back-fill.
                for (TemplateWindow t: entryApplyWorkExperiences){
                    entryApplyWorkExperienceList.add((EntryApplyWorkExperience)t.getRawData());
                }
                // workExperience is sent as a JSON string of the beans, not as a nested array.
                insertObject.put("workExperience", JSONObject.toJSONString(entryApplyWorkExperienceList));
                // Keys are field names handed with insertObject to ProjectUtil.upFiles. Values are
                // the file paths chosen in each attachment item, and items that are currently
                // hidden are read too.
                HashMap<String,List<String>> filepath=new HashMap<>();
                filepath.put("faceUuid",dynamicUtil.getSelectFilePath("人脸附件"));
                filepath.put("qualificationCertificateUuids",dynamicUtil.getSelectFilePath("驾驶员资格证附件"));
                filepath.put("escortQualificationCertificateUuids",dynamicUtil.getSelectFilePath("押运员资格证附件"));
                filepath.put("loadingUnloadingQualificationCertificateUuids",dynamicUtil.getSelectFilePath("装卸员资格证附件"));
                filepath.put("safetyOfficerQualificationCertificateUuids",dynamicUtil.getSelectFilePath("安全员资格证附件"));
                filepath.put("safeManageQualificationCertificateUuids",dynamicUtil.getSelectFilePath("注册安全管理工程师资格证附件"));
                filepath.put("repairQualificationCertificateUuids",dynamicUtil.getSelectFilePath("高级维修技师资格证附件"));
                filepath.put("peopleQualificationCertificateUuids",dynamicUtil.getSelectFilePath("普通员工资格证附件"));
                filepath.put("dynamicsQualificationCertificateUuids",dynamicUtil.getSelectFilePath("专职动态监控员资格证附件"));
                // The uploads run first, and their callback then posts insertObject to the
                // entryApply/ endpoint. On success, detail opens the returned id with type false,
                // which always takes the read-only branch, and the activity is finished.
                ProjectUtil.upFiles(activity, filepath, insertObject,()-> ProjectUtil.apply(view, "entryApply/",insertObject,dynamicUtil,tipDialog,o->{
                    detail(o.getInteger("id"),false);
                    finish();
                }));
                break;
        }
    }
    //EntryApplyWorkExperience->TemplateWindow
    public static TemplateWindow toTemplate(EntryApplyWorkExperience entryApplyWorkExperience){
        TemplateWindow templateWindow=new TemplateWindow();
        templateWindow.setTitle(entryApplyWorkExperience.getUnit()).setRawData(entryApplyWorkExperience);
        templateWindow.addItem(Item.builder().name("单位名称").value(entryApplyWorkExperience.getUnit()).valueType(0).build())
                .addItem(Item.builder().name("职务").value(entryApplyWorkExperience.getPosition()).valueType(0).build())
                .addItem(Item.builder().name("开始时间").value(StringUtil.DateFormat(entryApplyWorkExperience.getWorkStartDt())).valueType(0).build())
                .addItem(Item.builder().name("结束时间").value(StringUtil.DateFormat(entryApplyWorkExperience.getWorkEndDt())).valueType(0).build());
        return templateWindow;
    }
    /**
     * Fetches one application by id. When type is true and status is 0 or 5, it back-fills the
     * form and switches to tab 0. In every other case, including any type false, it builds a
     * read-only window and opens TemplateDetailActivity once the approval-schedule call returns.
     */
    private void detail(Integer id, boolean type){
        Intent intent=new Intent(mContext,TemplateDetailActivity.class);
        RequestBase.create().post("entryApply/querySingle",new JSONObject(){{put("id",id);}}).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject jsonObject=response.body();
                EntryApply entryApply=jsonObject.getObject("data", EntryApply.class);
                // Only these two status values are treated as editable. A null status falls
                // through to the read-only branch.
                if (type&&entryApply.getStatus()!=null&&(entryApply.getStatus()==0||entryApply.getStatus()==5)){
                    //可编辑状态，回填表单
                    insertObject.put("id",entryApply.getId());
                    dynamicUtil.setEditText("姓名", entryApply.getName());
                    // Sex 1 shows the first option. Any other value shows the second.
                    dynamicUtil.setEditText("性别", entryApply.getSex()==1?"男":"女");
                    dynamicUtil.setEditText("联系方式", entryApply.getPhone());
                    dynamicUtil.setEditText("所属部门名称", entryApply.getDeptName());
                    dynamicUtil.setEditText("政治面貌", entryApply.getPoliticalOutlook());
                    dynamicUtil.setEditText("从业类型", entryApply.getEmploymentType());
                    dynamicUtil.setEditText("准驾车型", entryApply.getPermittedDrivingType()+"");
                    dynamicUtil.setEditText("入职日期", StringUtil.DateFormat(entryApply.getJoinDt()));
                    dynamicUtil.setEditText("学历", entryApply.getEducate());
                    dynamicUtil.setEditText("身份证号", entryApply.getIdcard());

                    // The picker-driven keys are copied straight from the record, so a submit
                    // without re-picking still sends them.
                    insertObject.put("deptId",entryApply.getDeptId());
                    insertObject.put("employmentType",entryApply.getEmploymentType());
                    insertObject.put("politicalOutlook",entryApply.getPoliticalOutlook());
                    insertObject.put("sex",entryApply.getSex());
                    insertObject.put("permittedDrivingType",entryApply.getPermittedDrivingType());


                    //从业类型
                    if (StringUtil.isNotBlank(entryApply.getEmploymentType())){
                        // Splitting on commas reverses the join done on submit; for example,
                        // "驾驶员,押运员" selects both labels. A blank type selects nothing.
                        dynamicUtil.setSelectLabelDatas("从业类型", Arrays.asList(entryApply.getEmploymentType().split(",")));
                    }
                    //附件
                    dynamicUtil.setSelectFile("人脸附件",ProjectUtil.getFilePathLists(entryApply.getFaceFileList()));
                    dynamicUtil.setSelectFile("驾驶员资格证附件",ProjectUtil.getFilePathLists(entryApply.getQualificationCertificateFileList()));
                    dynamicUtil.setSelectFile("押运员资格证附件",ProjectUtil.getFilePathLists(entryApply.getEscortQualificationCertificateFileList()));
                    dynamicUtil.setSelectFile("装卸员资格证附件",ProjectUtil.getFilePathLists(entryApply.getLoadingUnloadingQualificationCertificateFileList()));
                    dynamicUtil.setSelectFile("安全员资格证附件",ProjectUtil.getFilePathLists(entryApply.getSafetyOfficerQualificationCertificateFileList()));
                    dynamicUtil.setSelectFile("注册安全管理工程师资格证附件",ProjectUtil.getFilePathLists(entryApply.getSafeManageQualificationCertificateFileList()));
                    dynamicUtil.setSelectFile("高级维修技师资格证附件",ProjectUtil.getFilePathLists(entryApply.getRepairQualificationCertificateFileList()));
                    dynamicUtil.setSelectFile("普通员工资格证附件",ProjectUtil.getFilePathLists(entryApply.getPeopleQualificationCertificateFileList()));
                    dynamicUtil.setSelectFile("专职动态监控员资格证附件",ProjectUtil.getFilePathLists(entryApply.getDynamicsQualificationCertificateFileList()));

                    // The experience list is replaced with the record's rows, not merged with
                    // them.
                    entryApplyWorkExperiences.clear();
                    for (EntryApplyWorkExperience entryApplyWorkExperience: entryApply.getEntryApplyWorkExperienceList()) {
                        entryApplyWorkExperiences.add(toTemplate(entryApplyWorkExperience));
                    }
                    //刷新adapter
                    afteradapter.setList(entryApplyWorkExperiences);
                    // Switching to tab 0 brings the filled form into view, and the tab listener
                    // shows the buttons again.
                    tabSegment.selectTab(0);
                }else{
                    //点击列表并查看详情
                    TemplateWindow templateWindow=new TemplateWindow();
                    templateWindow.addItem(Item.builder().name("申请人姓名").value(entryApply.getApplyUserName()).valueType(0).build())
                            .addItem(Item.builder().name("入职人姓名").value(entryApply.getName()).valueType(0).build())
                            .addItem(Item.builder().name("性别").value(entryApply.getSex()==1?"男":"女").valueType(0).build())
                            .addItem(Item.builder().name("联系方式").value(entryApply.getPhone()).valueType(0).build())
                            .addItem(Item.builder().name("身份证号").value(entryApply.getIdcard()).valueType(0).build())
                            .addItem(Item.builder().name("所属部门名称").value(entryApply.getDeptName()).valueType(0).build())
                            .addItem(Item.builder().name("政治面貌").value(entryApply.getPoliticalOutlook()).valueType(0).build())
                            .addItem(Item.builder().name("从业类型").value(entryApply.getEmploymentType()).valueType(0).build())
                            .addItem(Item.builder().name("准驾车型").value(entryApply.getPermittedDrivingType()).valueType(0).build())
                            .addItem(Item.builder().name("驾驶员资格证附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(entryApply.getQualificationCertificateFileList())).build())
                            .addItem(Item.builder().name("押运员资格证附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(entryApply.getEscortQualificationCertificateFileList())).build())
                            .addItem(Item.builder().name("装卸员资格证附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(entryApply.getLoadingUnloadingQualificationCertificateFileList())).build())
                            .addItem(Item.builder().name("安全员资格证附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(entryApply.getSafetyOfficerQualificationCertificateFileList())).build())
                            .addItem(Item.builder().name("注册安全管理工程师资格证附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(entryApply.getSafeManageQualificationCertificateFileList())).build())
                            .addItem(Item.builder().name("高级维修技师资格证附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(entryApply.getRepairQualificationCertificateFileList())).build())
                            .addItem(Item.builder().name("普通员工资格证附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(entryApply.getPeopleQualificationCertificateFileList())).build())
                            .addItem(Item.builder().name("专职动态监控员资格证附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(entryApply.getDynamicsQualificationCertificateFileList())).build())
                            .addItem(Item.builder().name("学历").valueType(0).value(entryApply.getEducate()).build())
                            .addItem(Item.builder().name("人脸附件").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(entryApply.getFaceFileList())).build())
                            .addItem(Item.builder().name("赋予权限").valueType(0).value(entryApply.getRoleStr()).build())
                            .addItem(Item.builder().name("入职日期").value(StringUtil.DateFormat(entryApply.getJoinDt())).valueType(0).build())
                            .addItem(Item.builder().name("状态").valueType(0).value(new HashMap<Integer, String>(){{
                                // State codes 0 to 3 map to fixed texts. Any other value,
                                // including null, gives null from the map lookup.
                                put(0,"学习中");
                                put(1,"考试中");
                                put(2,"考试结束(合格)");
                                put(3,"不合格");
                            }}.get(entryApply.getState())).build())
                            .addItem(Item.builder().name("自我鉴定").value(entryApply.getSelfDes()).valueType(0).build())
                            .addItem(Item.builder().name("签字").valueType(6).editDisable(true).value(ProjectUtil.getFilePath(entryApply.getPeopleFileList())).build())
                            .addItem(Item.builder().name("负责人签字").editDisable(true).value(ProjectUtil.getFilePath(entryApply.getCaptainFileList())).valueType(6).notice(true).build())
                            .addItem(Item.builder().name("安全科签字").editDisable(true).valueType(6).value(ProjectUtil.getFilePath(entryApply.getSafeFileList())).build())
                            .addItem(Item.builder().name("安全科是否盖章").valueType(0).value(new HashMap<Integer, String>(){{
                                // The seal flags use the same kind of lookup: 0 and 1 map to
                                // texts, and anything else gives null.
                                put(0,"否");
                                put(1,"是");
                            }}.get(entryApply.getIsSign())).notice(true).build())
                            .addItem(Item.builder().name("公司负责人签字").editDisable(true).valueType(6).value(ProjectUtil.getFilePath(entryApply.getManageFileList())).build())
                            .addItem(Item.builder().name("责任人是否盖章").valueType(0).value(new HashMap<Integer, String>(){{
                                put(0,"否");
                                put(1,"是");
                            }}.get(entryApply.getIsSignDuty())).build());
                    ProjectUtil.setStatusTag(templateWindow,entryApply.getStatus());
                    // The detail page receives the window as a JSON string under "data", a title,
                    // and the experience cards under "afterListData".
                    intent.putExtra("title","详情");
                    intent.putExtra("data",JSONObject.toJSONString(templateWindow));

                    List<TemplateWindow> afteratas=new ArrayList<>();
                    for (EntryApplyWorkExperience entryApplyWorkExperience:entryApply.getEntryApplyWorkExperienceList()) {
                        afteratas.add(toTemplate(entryApplyWorkExperience));
                    }
                    intent.putExtra("afterListData",JSONObject.toJSONString(afteratas));
                    // The approval schedule is fetched by the application id with a second
                    // argument of 0. It is added as "listdata" only when the body and its data are
                    // present, and the detail page opens on success and on failure alike.
                    RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(entryApply.getId(),0).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                        @Override
                        public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                            if(response.body()!=null&&response.body().getData()!=null){
                                intent.putExtra("listdata",JSONObject.toJSONString(response.body().getData()));
                            }
                            startActivity(intent);
                        }
                        @Override
                        public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                            startActivity(intent);
                        }
                    });
                }
            }
            // A failed single-record request changes nothing on the screen.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
