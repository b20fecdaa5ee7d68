/*
 * Shows the details of one safety meeting, education meeting or emergency drill, and lets the user
 * sign in, join online or end it. The intent's JSON is parsed only for the record id. getData then
 * fetches the full record, fills a TemplateWindow with labelled items, and has DynamicUtil build
 * the form inside content. The record's status and the user's state set the text and visibility of
 * button1 and button2, and install a MeetingService that OnClick forwards taps to. Signing in and
 * ending a meeting call getData again, so the form is rebuilt from fresh server data; signList and
 * addSign link the form building to the sign-in upload.
 */
package com.dorsara.wisemana.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONReader;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.EmergencyDrill;
import com.dorsara.wisemana.bean.MeetingEducate;
import com.dorsara.wisemana.bean.MeetingEducateUser;
import com.dorsara.wisemana.bean.MeetingSafe;
import com.dorsara.wisemana.bean.MeetingSafeUser;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the views, dialog, Toast helper and dynamicUtil field it gets from MyTemplateActivity,
 * since none of them are declared here.
 */
public class MeetingActivity extends MyTemplateActivity{

    //0是安全会议
//1是教育会议
//2是应急演练
    int type;
    /**
     * JSON text from the intent extra "data". Each getData call parses it again only to read the
     * record id, so the id stays the same across refreshes.
     */
    String data;
    /**
     * Filled only in the drill branch and read only for its id. The callbacks work on a freshly
     * fetched local of the same name, which shadows this field.
     */
    EmergencyDrill emergencyDrill;
    /**
     * Filled only in the education branch for its id. The rendered data and the button handlers
     * use the fetched local that shadows it.
     */
    MeetingEducate meetingEducate;
    /**
     * Filled only in the safety branch for its id. The response handler declares its own local
     * meetingSafe, and that local is the one the buttons capture.
     */
    MeetingSafe meetingSafe;
    /**
     * Handlers for button1 and button2. They are replaced on every response whose status is 1 or
     * 2. For any other status this keeps whatever was set before, or stays null, so a tap does
     * nothing. An ended or cancelled safety meeting sets it to null.
     */
    MeetingService meetingService;
    /**
     * True when the user must add signatures one at a time with the add and remove buttons below
     * the form, instead of getting one fixed signature item. Only the state-0 sign-in path sets it
     * true.
     */
    boolean addSign=false;
    /**
     * Names of the signature items in the form, in the order they were added. button2 reads each
     * one back by name to collect the signature images, and an empty list blocks sign-in.
     */
    List<String> signList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be in place before initDate, because initDate uses title,
        // content and photoView right away.
        initContentView(R.layout.activity_template);
        initDate();
    }
    /**
     * One-time setup: sets the title, prepares the image preview, reads the intent, creates the
     * DynamicUtil that every later getData call uses, and then loads the record.
     */
    private void initDate(){
        title.setText("会议详情");
        content.setVisibility(View.VISIBLE);
        // Turns on the preview widget's own behaviour before any form item can show an image in
        // it.
        photoView.enable();
        photoView.setAnimaDuring(1);
        // A tap anywhere on the preview hides it, which takes the user back to the form
        // underneath.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoView.setVisibility(View.GONE);
            }
        });
        data = getIntent().getStringExtra("data");
        // A missing type gives -1. That matches no case in getData, so no request is made and the
        // content area stays empty.
        type = getIntent().getIntExtra("type",-1);
        // The returned layout becomes the container that this DynamicUtil builds form rows into.
        LinearLayout layout=DynamicUtil.setTemplateView(content);
        dynamicUtil=new DynamicUtil(layout,mContext);
        // Called once here, not in getData, so refreshes after sign-in or ending reuse the same
        // instance and do not set it up again.
        dynamicUtil.initActivityResultLauncher();
        getData();
    }
    /**
     * Clears the form and, based on type, starts the async requests for the record. All view
     * building happens later in the Retrofit callbacks, so the method returns before anything is
     * shown.
     */
    private void getData(){
        // On a refresh this removes the previous form first, so rows are not doubled when setData
        // rebuilds them.
        if(dynamicUtil!=null){
            dynamicUtil.clearLayout();
        }
        switch (type){
            case 0:
                // Only the id of this parsed copy is used, to ask the server for the current
                // record.
                meetingSafe=JSONObject.parseObject(data,MeetingSafe.class);
                RequestBase.create().post("meetingSafe/queryMyMeetingInfo", JSONObject.of("id", meetingSafe.getId())).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Only code 200 builds the form. Any other code shows the load-failure
                        // toast and leaves the buttons and meetingService as they were.
                        if(response.body().getInteger("code")==200){
                            // This local shadows the field, and it is what the items and the
                            // MeetingService below capture, so the handlers act on the record as
                            // it was fetched now.
                            MeetingSafe meetingSafe=response.body().getObject("data", MeetingSafe.class);
                            List<String> userList=new ArrayList<>();
                            if(meetingSafe.getMeetingSafeUserList()!=null){
                                for(MeetingSafeUser user: meetingSafe.getMeetingSafeUserList()){
                                    userList.add(user.getUserName());
                                }
                            }
                            // The full record is attached to the window as raw data, next to the
                            // display items added below.
                            TemplateWindow window = TemplateWindow.builder().rawData(meetingSafe).build();
                            // Each lookup map turns a numeric code into a label. A code that is
                            // not in the map yields null, for example properties 5 gives a null
                            // value for that row.
                            window.addItem(Item.builder().name("会议名称").value(meetingSafe.getName()).valueType(0).build())
                                    .addItem(Item.builder().name("会议性质").value(new HashMap<Integer, String>() {
                                        {
                                            put(0, "常规会议");
                                            put(1, "专项会议");
                                            put(2, "补课");
                                        }
                                    }.get(meetingSafe.getProperties())).valueType(0).build())
                                    .addItem(Item.builder().name("参会类型").value(new HashMap<Integer, String>() {
                                        {
                                            put(0, "会场参与");
                                            put(1, "个人参与");
                                        }
                                    }.get(meetingSafe.getType())).valueType(0).build())
                                    .addItem(Item.builder().name("开始时间").value(StringUtil.DateTimeFormat(meetingSafe.getStartDt())).valueType(0).build())
                                    .addItem(Item.builder().name("结束时间").value(StringUtil.DateTimeFormat(meetingSafe.getEndDt())).valueType(0).build())
                                    .addItem(Item.builder().name("地点").value(meetingSafe.getAddress()).valueType(0).build())
                                    .addItem(Item.builder().name("发起人").value(meetingSafe.getApplyUserName()).valueType(0).build())
                                    .addItem(Item.builder().name("主持人").value(meetingSafe.getHostUserName()).valueType(0).build())
                                    .addItem(Item.builder().name("记录人").value(meetingSafe.getRecordUserName()).valueType(0).build())
                                    .addItem(Item.builder().name("参会人员").value(new HashMap<Integer, String>() {
                                        {
                                            put(0, "全部");
                                            put(1, "部分人员");
                                        }
                                    }.get(meetingSafe.getUserType())).valueType(0).build())
                                    .addItem(Item.builder().name("会议内容概要").value(meetingSafe.getContent()).valueType(0).build())
                                    .addItem(Item.builder().name("会议纪要").value(ProjectUtil.getFilePath(meetingSafe.getFileList())).valueType(6).editDisable(true).build())
                                    .addItem(Item.builder().name("照片附件").value(ProjectUtil.getFilePath(meetingSafe.getFaceFileList())).valueType(6).editDisable(true).build())
                                    .addItem(Item.builder().name("签名附件").value(ProjectUtil.getFilePath(meetingSafe.getSignFileList())).valueType(6).editDisable(true).build())
                                    .addItem(Item.builder().name("会议状态").value(new HashMap<Integer, String>() {
                                        {
                                            // Statuses 1 and 2 share one label, and the switch
                                            // below also treats them the same way.
                                            put(0, "待开始");
                                            put(1, "进行中");
                                            put(2, "进行中");
                                            put(3, "已结束");
                                            put(4, "已取消");
                                        }
                                    }.get(meetingSafe.getStatus())).valueType(0).build());
                            // Status 0 hides button2 until the meeting starts. Statuses 3 and 4
                            // hide both buttons and drop the handler.
                            switch (meetingSafe.getStatus()){
                                case 0:
                                    button2.setVisibility(View.GONE);
                                    break;
                                case 1:
                                case 2:
                                    button2.setVisibility(View.VISIBLE);
                                    // State 0 means the user still has to sign in. button2 becomes
                                    // the sign-in button, and the form gets a required photo item
                                    // and signature input.
                                    if(meetingSafe.getState()==0) {
                                        button2.setText("签到");
                                        window.addItem(Item.builder().notice(true).name("拍照").valueType(6).selectFileType(DynamicUtil.SelectFileType.SHOOTIMAGE).build());
                                        // Only an isHc of exactly 0 gets the single fixed
                                        // signature item. A null isHc or any other value switches
                                        // to the add/remove signature buttons instead.
                                        if(MyApplication.getUser_2().getIsHc()!=null&&MyApplication.getUser_2().getIsHc()==0) {
                                            window.addItem(Item.builder().notice(true).name("签字").valueType(7).build());
                                            // The fixed item's name goes into signList so that
                                            // button2 finds its image by the same name.
                                            signList.add("签字");
                                        }else{
                                            addSign=true;
                                        }
                                    }else{
                                        // Already signed in, so no signature controls are added
                                        // when the form is built.
                                        addSign=false;
                                        // button1 is shown only when isEnd is 1. Otherwise its
                                        // visibility is left as it was.
                                        if(meetingSafe.getIsEnd()==1){
                                            button1.setVisibility(View.VISIBLE);
                                            button1.setText("结束会议");
                                        }
                                        button2.setText("加入会议");
                                    }
                                    // A new handler is made on every status 1 or 2 response. It
                                    // captures this response's meetingSafe, so any tap acts on
                                    // this fetch's id and state.
                                    meetingService=new MeetingService() {
                                        @Override
                                        public void button1() {
                                            // Asks the server to end the meeting. Any reply,
                                            // whatever its code, shows the success toast and
                                            // reloads, and the reload hides both buttons if the
                                            // status is now 3.
                                            RequestBase.create().post("meetingSafe/endMeeting", JSONObject.of("id", meetingSafe.getId())).enqueue(new Callback<JSONObject>() {
                                                @Override
                                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                    Toast("成功结束会议");
                                                    getData();
                                                }
                                                @Override
                                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                                }
                                            });
                                        }
                                        @Override
                                        public void button2() {
                                            // Uses the state captured when the form was built, so
                                            // the same tap either signs in or joins depending on
                                            // that fetch.
                                            if(meetingSafe.getState()==0) {
                                                // check() decides whether the form inputs are filled
                                                // in. If it returns false, nothing is sent and no
                                                // dialog is shown.
                                                if (!dynamicUtil.check()) {
                                                    return;
                                                }
                                                // Covers the addSign path when no signature has been
                                                // added yet. On the fixed-item path signList already
                                                // holds that item's name.
                                                if(signList.size()==0){
                                                    Toast("请添加签字");
                                                    return;
                                                }
                                                // The loading dialog is dismissed when the sign
                                                // request gets a reply or fails. If the upload
                                                // fails, it stays open.
                                                tipDialog.show();

                                                // One object is passed to upFiles and then posted to
                                                // the sign endpoint, so the id and anything upFiles
                                                // puts into it go out together.
                                                JSONObject object=new JSONObject();
                                                object.put("id",meetingSafe.getId());
                                                HashMap<String,List<String>> params=new HashMap<>();
                                                // The photo taken in the form's photo item is looked
                                                // up by that item's name.
                                                params.put("faceFileUuid",dynamicUtil.getSelectFilePath("拍照"));
                                                List<String> fileUuidList=new ArrayList<>();
                                                // Signature images are collected in signList order.
                                                // For example, with 签名1 and 签名2 the list holds the
                                                // image for 签名1 first.
                                                for(String name:signList){
                                                    fileUuidList.add(dynamicUtil.getImageFilePath(name));
                                                }
                                                params.put("fileUuid",fileUuidList);
                                                // The sign request is only sent from upFiles'
                                                // completion callback, so it runs after the uploads
                                                // it depends on.
                                                ProjectUtil.upFiles(activity,params,object,()->{
                                                    RequestBase.create().post("meetingSafe/sign",object).enqueue(new Callback<JSONObject>() {
                                                        @Override
                                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                            Toast("签到成功");
                                                            // The reload runs before the dialog closes, so the
                                                            // form is rebuilt from the updated state, which
                                                            // should now turn button2 into the join button.
                                                            getData();
                                                            tipDialog.dismiss();
                                                        }
                                                        @Override
                                                        public void onFailure(Call<JSONObject> call, Throwable t) {
                                                            tipDialog.dismiss();
                                                            Toast("签到失败");
                                                        }
                                                    });
                                                });

                                            }else {
                                                // Tells the server the user is joining, then opens
                                                // meetingUrl in whatever app handles that URI once
                                                // any reply arrives.
                                                RequestBase.create().post("meetingSafe/joinMeeting", JSONObject.of("id", meetingSafe.getId())).enqueue(new Callback<JSONObject>() {
                                                    @Override
                                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                        // Any exception while building or starting the
                                                        // intent is caught and shown as a join-failure toast
                                                        // instead of crashing the activity. This covers, for
                                                        // example, a null URL or no app able to open it.
                                                        try {
                                                            Intent intent = new Intent();
                                                            Uri content_url = Uri.parse(meetingSafe.getMeetingUrl());
                                                            intent.setData(content_url);
                                                            intent.setAction(Intent.ACTION_VIEW);
                                                            startActivity(intent);
                                                        }catch (Exception e){
                                                            Toast("加入会议失败");
                                                        }
                                                        tipDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onFailure(Call<JSONObject> call, Throwable t) {
                                                    }
                                                });
                                            }
                                        }
                                    };
                                    break;
                                case 3:
                                case 4:
                                    button1.setVisibility(View.GONE);
                                    button2.setVisibility(View.GONE);
                                    // Ended or cancelled meetings get no handler, so OnClick
                                    // ignores taps on either button.
                                    meetingService=null;
                                    break;

                            }
                            // Builds the rows from window, including any photo or signature items
                            // added in the switch, and keeps the returned DynamicUtil for later
                            // lookups by name.
                            dynamicUtil = DynamicUtil.setData(content,window,dynamicUtil);
                            // These buttons are added after setData, so they sit below the form
                            // rows. They only appear on the sign-in path where isHc was not 0.
                            if(addSign){
                                QMUIRoundButton button = new QMUIRoundButton(mContext);
                                button.setText("新增签名");
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The new name is based on the current list size: from an
                                        // empty list the first tap adds 签名1, and the next adds
                                        // 签名2.
                                        String name="签名"+(signList.size()+1);
                                        signList.add(name);
                                        // Adds a signature input under the same name, so button2
                                        // can later read its image with getImageFilePath.
                                        dynamicUtil.addSign(true,name,null,0);
                                    }
                                });
                                dynamicUtil.addView(button);

                                QMUIRoundButton button1 = new QMUIRoundButton(mContext);
                                button1.setText("删除签名");
                                button1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the newest signature is removed, by name, in step
                                        // with signList. After removing 签名2, the next add reuses
                                        // that name, since the size is back to 1.
                                        if(signList.size()>0){
                                            String name=signList.remove(signList.size()-1);
                                            dynamicUtil.removeView(name);
                                        }
                                    }
                                });
                                dynamicUtil.addView(button1);
                            }

                        }else{
                            // Shown for any response code other than 200.
                            Toast("获取会议失败");
                        }
                    }
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
                break;
            case 1:
                // Education branch, parsed only to read the id sent to the education endpoint.
                meetingEducate=JSONObject.parseObject(data,MeetingEducate.class);
                RequestBase.create().post("meetingEducate/queryMyMeetingInfo", JSONObject.of("id", meetingEducate.getId())).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Unlike the safety branch, this one checks for a missing body or missing
                        // data and does not look at the response code.
                        MeetingEducate meetingEducate=response.body()==null?null:response.body().getObject("data", MeetingEducate.class);
                        if(meetingEducate==null){
                            Toast("获取会议失败");
                            return;
                        }
                        List<String> userList=new ArrayList<>();
                        if(meetingEducate.getMeetingEducateUserList()!=null) {
                            for(MeetingEducateUser user: meetingEducate.getMeetingEducateUserList()) {
                                userList.add(user.getUserName());
                            }
                        }
                        TemplateWindow window = TemplateWindow.builder().rawData(meetingEducate).build();
                        // Same rows and lookups as the safety meeting, except that properties only
                        // maps 0 and 1, so code 2 shows a null value here.
                        window.addItem(Item.builder().name("会议名称").value(meetingEducate.getName()).valueType(0).build())
                                .addItem(Item.builder().name("会议性质").value(new HashMap<Integer, String>(){{put(0,"常规会议");put(1,"专项会议");}}.get(meetingEducate.getProperties())).valueType(0).build())
                                .addItem(Item.builder().name("参会类型").value(new HashMap<Integer, String>(){{put(0,"会场参与");put(1,"个人参与");}}.get(meetingEducate.getType())).valueType(0).build())
                                .addItem(Item.builder().name("开始时间").value(StringUtil.DateTimeFormat(meetingEducate.getStartDt())).valueType(0).build())
                                .addItem(Item.builder().name("结束时间").value(StringUtil.DateTimeFormat(meetingEducate.getEndDt())).valueType(0).build())
                                .addItem(Item.builder().name("地点").value(meetingEducate.getAddress()).valueType(0).build())
                                .addItem(Item.builder().name("发起人").value(meetingEducate.getApplyUserName()).valueType(0).build())
                                .addItem(Item.builder().name("主持人").value(meetingEducate.getHostUserName()).valueType(0).build())
                                .addItem(Item.builder().name("记录人").value(meetingEducate.getRecordUserName()).valueType(0).build())
                                .addItem(Item.builder().name("参会人员").value(new HashMap<Integer, String>(){{put(0,"全部");put(1,"部分人员");}}.get(meetingEducate.getUserType())).valueType(0).build())
                                .addItem(Item.builder().name("会议内容概要").value(meetingEducate.getContent()).valueType(0).build())
                                .addItem(Item.builder().name("会议纪要").value(ProjectUtil.getFilePath(meetingEducate.getFileList())).valueType(6).editDisable(true).build())
                                .addItem(Item.builder().name("照片附件").value(ProjectUtil.getFilePath(meetingEducate.getFaceFileList())).valueType(6).editDisable(true).build())
                                .addItem(Item.builder().name("签名附件").value(ProjectUtil.getFilePath(meetingEducate.getSignFileList())).valueType(6).editDisable(true).build())
                                .addItem(Item.builder().name("会议状态").value(new HashMap<Integer, String>(){{put(0,"待开始");put(1,"进行中");put(2,"进行中");put(3,"已结束");put(4,"已取消");}}.get(meetingEducate.getStatus())).valueType(0).build());
                        // Statuses 0, 1 and 2 are handled as in the safety branch. No case covers
                        // 3 or 4, so for those the buttons and meetingService keep whatever an
                        // earlier response set.
                        switch (meetingEducate.getStatus()){
                            case 0:
                                button2.setVisibility(View.GONE);
                                break;
                            case 1:
                            case 2:
                                button2.setVisibility(View.VISIBLE);
                                // Same sign-in setup as the safety branch. A fixed signature item
                                // is added only when isHc is 0, and otherwise the add/remove
                                // buttons are enabled.
                                if(meetingEducate.getState()==0) {
                                    button2.setText("签到");
                                    window.addItem(Item.builder().notice(true).name("拍照").valueType(6).selectFileType(DynamicUtil.SelectFileType.SHOOTIMAGE).build());
                                    if(MyApplication.getUser_2().getIsHc()!=null&&MyApplication.getUser_2().getIsHc()==0) {
                                        window.addItem(Item.builder().notice(true).name("签字").valueType(7).build());
                                        signList.add("签字");
                                    }else{
                                        addSign=true;
                                    }
                                }else{
                                    addSign=false;
                                    if(meetingEducate.getIsEnd()==1){
                                        button1.setVisibility(View.VISIBLE);
                                        button1.setText("结束会议");
                                    }
                                    button2.setText("加入会议");
                                }
                                // Captures the fetched meetingEducate local, and calls the
                                // meetingEducate endpoints instead of the meetingSafe ones.
                                meetingService=new MeetingService() {
                                    @Override
                                    public void button1() {
                                        // Any reply counts as ended: it toasts and reloads, and
                                        // the reload then shows the status the server returns.
                                        RequestBase.create().post("meetingEducate/endMeeting", JSONObject.of("id", meetingEducate.getId())).enqueue(new Callback<JSONObject>() {
                                            @Override
                                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                Toast("成功结束会议");
                                                getData();
                                            }
                                            @Override
                                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                            }
                                        });
                                    }
                                    @Override
                                    public void button2() {
                                        // Checks the same form validation and non-empty signList
                                        // as the safety branch before showing the loading dialog.
                                        if(meetingEducate.getState()==0) {
                                            if (!dynamicUtil.check()) {
                                                return;
                                            }
                                            if(signList.size()==0){
                                                Toast("请添加签字");
                                                return;
                                            }
                                            tipDialog.show();
                                            JSONObject object=new JSONObject();
                                            object.put("id",meetingEducate.getId());
                                            HashMap<String,List<String>> params=new HashMap<>();
                                            params.put("faceFileUuid",dynamicUtil.getSelectFilePath("拍照"));
                                            List<String> fileUuidList=new ArrayList<>();
                                            for(String name:signList){
                                                fileUuidList.add(dynamicUtil.getImageFilePath(name));
                                            }
                                            params.put("fileUuid",fileUuidList);
                                            // As above, the sign request waits for upFiles to
                                            // finish, and it reuses the object that was passed to
                                            // upFiles.
                                            ProjectUtil.upFiles(activity,params,object,()->{
                                                RequestBase.create().post("meetingEducate/sign",object).enqueue(new Callback<JSONObject>() {
                                                    @Override
                                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                        Toast("签到成功");
                                                        getData();
                                                        tipDialog.dismiss();
                                                    }
                                                    @Override
                                                    public void onFailure(Call<JSONObject> call, Throwable t) {
                                                    }
                                                });
                                            });
                                        }else {
                                            // Joining posts to the education endpoint and then
                                            // opens meetingUrl with ACTION_VIEW, with the same
                                            // catch-all toast on failure.
                                            RequestBase.create().post("meetingEducate/joinMeeting", JSONObject.of("id", meetingEducate.getId())).enqueue(new Callback<JSONObject>() {
                                                @Override
                                                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                                                    try {
                                                        Intent intent = new Intent();
                                                        Uri content_url = Uri.parse(meetingEducate.getMeetingUrl());
                                                        intent.setData(content_url);
                                                        intent.setAction(Intent.ACTION_VIEW);
                                                        startActivity(intent);
                                                    }catch (Exception e){
                                                        Toast("加入会议失败");
                                                    }
                                                    tipDialog.dismiss();
                                                }
                                                @Override
                                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                                }
                                            });
                                        }
                                    }
                                };
                                break;

                        }

                        // Rebuilds the form from the education window. The signature buttons below
                        // follow the same naming and removal rules as in the safety branch.
                        dynamicUtil = DynamicUtil.setData(content,window,dynamicUtil);
                        if(addSign){
                            QMUIRoundButton button = new QMUIRoundButton(mContext);
                            button.setText("新增签名");
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Produces 签名1, 签名2 and so on from the current signList size,
                                    // just as in the safety branch.
                                    String name="签名"+(signList.size()+1);
                                    signList.add(name);
                                    dynamicUtil.addSign(true,name,null,0);
                                }
                            });
                            dynamicUtil.addView(button);

                            QMUIRoundButton button1 = new QMUIRoundButton(mContext);
                            button1.setText("删除签名");
                            button1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Removes the last name and its view together, so signList and
                                    // the form keep matching.
                                    if(signList.size()>0){
                                        String name=signList.remove(signList.size()-1);

                                        dynamicUtil.removeView(name);
                                    }
                                }
                            });
                            dynamicUtil.addView(button1);
                        }

                    }
                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
                break;
            case 2:
                // Filled from the plan list before the drill record is requested. LinkedHashMap
                // keeps server order, and a repeated id replaces the earlier value but keeps its
                // first position.
                Map<Integer,JSONObject> queryEmergencyPlanListMap=new LinkedHashMap<>();
                emergencyDrill=JSONObject.parseObject(data,EmergencyDrill.class);
                // The drill record is only requested inside this callback, so if the plan list
                // request fails, nothing else is loaded.
                RequestBase.create().post("emergencyDrill/queryEmergencyPlanList", new JSONObject()).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Stops when there is no body or no "data" array, before any drill request
                        // is sent.
                        if(response.body()==null||response.body().getJSONArray("data")==null){
                            Toast("获取会议失败");
                            return;
                        }
                        for(Object object:response.body().getJSONArray("data")){
                            // Converts each array element to a JSONObject, so its "id" can be read
                            // whatever type fastjson parsed it into.
                            JSONObject jsonObject=(JSONObject) JSON.toJSON(object);
                            queryEmergencyPlanListMap.put(jsonObject.getInteger("id"),jsonObject);
                        }
                        // Chained second request for the user's view of this drill, using the id
                        // parsed from the intent.
                        RequestBase.create().post("emergencyDrill/queryMyEmergencyInfo", JSONObject.of("id", emergencyDrill.getId())).enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                // A missing body or data shows the load-failure toast, and the
                                // earlier form stays cleared.
                                EmergencyDrill emergencyDrill=response.body()==null?null:response.body().getObject("data", EmergencyDrill.class);
                                if(emergencyDrill==null){
                                    Toast("获取会议失败");
                                    return;
                                }
                                TemplateWindow window = TemplateWindow.builder().rawData(emergencyDrill).build();
                                // The drill rows use the same code-to-label lookups, so unknown
                                // codes show null. The status map stops at 3, so 4 gives a null
                                // label here.
                                TemplateWindow templateWindow = window.addItem(Item.builder().name("预案名称").value(emergencyDrill.getEmergencyPlanName()).valueType(0).build())
                                        .addItem(Item.builder().name("预案类别").value(new HashMap<Integer, String>(){{put(0,"综合应急预案");put(1,"专项应急预案");put(2,"现场处置方案");}}.get(emergencyDrill.getEmergencyPlanType())).valueType(0).build())
                                        .addItem(Item.builder().name("演练类别").value(new HashMap<Integer, String>(){{put(0,"实地演练");put(1,"桌面演练");}}.get(emergencyDrill.getType())).valueType(0).build())
                                        .addItem(Item.builder().name("发起人").value(emergencyDrill.getUserName()).valueType(0).build())
                                        .addItem(Item.builder().name("组织部门").value(emergencyDrill.getDeptName()).valueType(0).build())
                                        .addItem(Item.builder().name("开始时间").value(StringUtil.DateTimeFormat(emergencyDrill.getStartDt())).valueType(0).build())
                                        .addItem(Item.builder().name("结束时间").value(StringUtil.DateTimeFormat(emergencyDrill.getEndDt())).valueType(0).build())
                                        .addItem(Item.builder().name("现场总指挥").value(emergencyDrill.getLeadUserName()).valueType(0).build())
                                        .addItem(Item.builder().name("演练地点").value(emergencyDrill.getAddress()).valueType(0).build())
                                        .addItem(Item.builder().name("参演人数").value(emergencyDrill.getUserNum()+"").valueType(0).build())
                                        .addItem(Item.builder().name("参演单位和部门").value(new HashMap<Integer, String>(){{put(0,"全部");put(1,"部分部门");}}.get(emergencyDrill.getDeptType())).valueType(0).build())
                                        .addItem(Item.builder().name("参会部门").value(emergencyDrill.getDeptNames()).valueType(0).build())
                                        .addItem(Item.builder().name("演练过程").value(emergencyDrill.getProcessDesc()).valueType(0).build())
                                        .addItem(Item.builder().name("演练过程描述附件").value(ProjectUtil.getFilePath(emergencyDrill.getProcessDescFileList())).valueType(6).editDisable(true).build())
                                        .addItem(Item.builder().name("安全负责人签名附件").value(ProjectUtil.getFilePath(emergencyDrill.getSignFileList())).valueType(6).editDisable(true).build())
                                        .addItem(Item.builder().name("演练视频/照片").value(ProjectUtil.getFilePath(emergencyDrill.getVideoFileList())).valueType(6).editDisable(true).build())
                                        .addItem(Item.builder().name("照片附件").value(ProjectUtil.getFilePath(emergencyDrill.getFaceFileList())).valueType(6).editDisable(true).build())
                                        .addItem(Item.builder().name("人员入会签名").value(ProjectUtil.getFilePath(emergencyDrill.getUserSignFileList())).valueType(6).editDisable(true).build())
                                        .addItem(Item.builder().name("状态").value(new HashMap<Integer, String>(){{put(0,"待开始");put(1,"进行中");put(2,"进行中");put(3,"已结束");}}.get(emergencyDrill.getStatus())).valueType(0).build());

                                // As in the education branch, only statuses 0, 1 and 2 change the
                                // buttons. Any other status keeps the earlier handler and
                                // visibility.
                                switch (emergencyDrill.getStatus()){
                                    case 0:
                                        button2.setVisibility(View.GONE);
                                        break;
                                    case 1:
                                    case 2:
                                        button2.setVisibility(View.VISIBLE);
                                        // The sign-in setup is the same as for meetings: a photo
                                        // item, plus either a fixed signature item or the
                                        // add/remove buttons, depending on isHc.
                                        if(emergencyDrill.getState()==0) {
                                            button2.setText("签到");
                                            window.addItem(Item.builder().notice(true).name("拍照").valueType(6).selectFileType(DynamicUtil.SelectFileType.SHOOTIMAGE).build());
                                            if(MyApplication.getUser_2().getIsHc()!=null&&MyApplication.getUser_2().getIsHc()==0) {
                                                window.addItem(Item.builder().notice(true).name("签字").valueType(7).build());
                                                signList.add("签字");
                                            }else{
                                                addSign=true;
                                            }
                                        }else{
                                            addSign=false;
                                            // isEnd 1 shows button1, but for drills that button
                                            // opens the drill detail screen instead of calling an
                                            // end endpoint.
                                            if(emergencyDrill.getIsEnd()==1){
                                                button1.setVisibility(View.VISIBLE);
                                                button1.setText("结束会议");
                                            }
                                            // Only type 1, the second drill-type label in the map
                                            // above, offers joining online. Any other type hides
                                            // button2 once the user has signed in.
                                            if(emergencyDrill.getType()==1) {
                                                button2.setText("加入会议");
                                            }else{
                                                button2.setVisibility(View.GONE);
                                            }
                                        }
                                        // Captures the fetched emergencyDrill local. button1 moves
                                        // to the detail screen, and button2 signs in or joins
                                        // based on the captured state.
                                        meetingService=new MeetingService() {
                                            @Override
                                            public void button1() {
                                                // Passes only the drill id, so the detail screen has
                                                // to load the rest on its own.
                                                Intent intent=new Intent(mContext,EmergencyDrillDetailActivity.class);
                                                intent.putExtra("id",emergencyDrill.getId());
                                                startActivity(intent);
                                                // Closes this screen, so going back from the detail
                                                // screen does not return here.
                                                finish();
                                            }
                                            @Override
                                            public void button2() {
                                                // Before upload, the same validation and non-empty
                                                // signList checks apply as for meetings.
                                                if(emergencyDrill.getState()==0) {
                                                    if (!dynamicUtil.check()) {
                                                        return;
                                                    }
                                                    if(signList.size()==0){
                                                        Toast("请添加签字");
                                                        return;
                                                    }
                                                   // The dialog is closed only by a successful sign
                                                   // reply, which also reloads the drill.
                                                   tipDialog.show();

                                                    JSONObject object=new JSONObject();
                                                    object.put("id",emergencyDrill.getId());
                                                    HashMap<String,List<String>> params=new HashMap<>();
                                                    params.put("faceFileUuid",dynamicUtil.getSelectFilePath("拍照"));
                                                    List<String> fileUuidList=new ArrayList<>();
                                                    for(String name:signList){
                                                        fileUuidList.add(dynamicUtil.getImageFilePath(name));
                                                    }
                                                    params.put("fileUuid",fileUuidList);
                                                    // The sign request is sent only after upFiles
                                                    // completes, using the same object that upFiles
                                                    // received.
                                                    ProjectUtil.upFiles(activity,params,object,()->{
                                                        RequestBase.create().post("emergencyDrill/sign",object).enqueue(new Callback<JSONObject>() {
                                                            @Override
                                                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                                                Toast("签到成功");
                                                                getData();
                                                                tipDialog.dismiss();
                                                            }
                                                            @Override
                                                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                                            }
                                                        });
                                                    });
                                                }else {
                                                    // Only reachable when button2 is visible after
                                                    // sign-in, which for drills means type 1.
                                                    RequestBase.create().post("emergencyDrill/joinMeeting", JSONObject.of("id", emergencyDrill.getId())).enqueue(new Callback<JSONObject>() {
                                                        @Override
                                                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

                                                            try {
                                                                Intent intent = new Intent();
                                                                Uri content_url = Uri.parse(emergencyDrill.getMeetingUrl());
                                                                intent.setData(content_url);
                                                                intent.setAction(Intent.ACTION_VIEW);
                                                                startActivity(intent);
                                                            }catch (Exception e){
                                                                Toast("加入会议失败");
                                                            }
                                                            tipDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onFailure(Call<JSONObject> call, Throwable t) {
                                                        }
                                                    });
                                                }
                                            }
                                        };
                                        break;

                                }
                                // Builds the drill form. The add/remove signature buttons go below
                                // it when addSign is set.
                                dynamicUtil = DynamicUtil.setData(content,window,dynamicUtil);

                                if(addSign){
                                    QMUIRoundButton button = new QMUIRoundButton(mContext);
                                    button.setText("新增签名");
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Signature names come from the list size, for example
                                            // 签名3 when two names are already listed.
                                            String name="签名"+(signList.size()+1);
                                            signList.add(name);
                                            dynamicUtil.addSign(true,name,null,0);
                                        }
                                    });
                                    dynamicUtil.addView(button);

                                    QMUIRoundButton button1 = new QMUIRoundButton(mContext);
                                    button1.setText("删除签名");
                                    button1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Ignores taps when the list is empty. Otherwise it
                                            // drops the last name and the view registered under
                                            // it.
                                            if(signList.size()>0){
                                                String name=signList.remove(signList.size()-1);
                                                dynamicUtil.removeView(name);
                                            }
                                        }
                                    });
                                    dynamicUtil.addView(button1);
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
                break;
        }
    }
    /**
     * ButterKnife routes the three layout buttons here. What button1 and button2 do depends
     * entirely on the current meetingService.
     */
    @OnClick({R.id.back,R.id.button1,R.id.button2})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                // Back just closes the screen. Requests already queued can still deliver their
                // callbacks.
                finish();
                break;
            case R.id.button1:
                // A null handler, for statuses 3 and 4 of a safety meeting or before any record
                // loads, makes the tap do nothing.
                if(meetingService!=null){
                    meetingService.button1();
                }
                break;
            case R.id.button2:
                // Delegates in the same way as button1. Which of sign-in or join runs is decided
                // inside the handler.
                if(meetingService!=null){
                    meetingService.button2();
                }

                break;
        }

    }
    /**
     * Per-record actions for the two bottom buttons. getData installs a new anonymous
     * implementation for each status 1 or 2 response.
     */
    public interface MeetingService{
        /**
         * Ends the meeting for safety and education meetings; for drills it opens the drill detail
         * screen.
         */
        void button1();
        /**
         * Signs in when the captured state is 0, and otherwise joins through the record's
         * meetingUrl.
         */
        void button2();
    }
}
