/*
 * Static helpers shared by the app's form and detail screens. They collect file ids from
 * attachment lists, upload local files and write the returned ids back into a form's JSON, save a
 * form and optionally submit it for approval, show toasts, add selector and status rows to a
 * TemplateWindow, and load a record by type to open its detail screen. Every network call is
 * enqueued through RequestBase or UploadFile, so results arrive later in callbacks, and follow-on
 * steps are chained through the UpFileAfterService and ApproveAfterService callbacks. The
 * JSONObject passed in as updater or insertobject is the shared state: upFile writes comma-joined
 * ids into it, apply reads and changes its "id" key, and setYiChang writes check codes and a
 * "flag" into it.
 */
package com.dorsara.wisemana.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.ApproveUser;
import com.dorsara.wisemana.bean.ContinueEducate;
import com.dorsara.wisemana.bean.Document;
import com.dorsara.wisemana.bean.File;
import com.dorsara.wisemana.bean.FileRelation;
import com.dorsara.wisemana.bean.HonestExam;
import com.dorsara.wisemana.bean.Notice;
import com.dorsara.wisemana.bean.SecondMaintainApply;
import com.dorsara.wisemana.bean.TankCheckApply;
import com.dorsara.wisemana.bean.TankInspectionApply;
import com.dorsara.wisemana.bean.TroubleCheckApply;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.JobHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.ui.activity.MeetingActivity;
import com.dorsara.wisemana.ui.activity.TemplateDetailActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every method is static. The only class-level state is the shared number formatter df and the
 * location permission request code, so nothing here needs an instance.
 */
public class ProjectUtil {

    /**
     * The pattern "#" prints only the integer part with no grouping or fraction digits, rounding
     * with DecimalFormat's default HALF_EVEN mode: 3.6 becomes "4", 2.5 becomes "2" and 3.5
     * becomes "4". The single static instance is shared by every toStr call.
     */
    static DecimalFormat df =new DecimalFormat("#");


    /**
     * 获取文件信息列表
     * @param fileRelations
     * @return
     */
    public static List<String> getFilePathLists(List<FileRelation> fileRelations){
        // Builds the list in input order. A null list gives an empty list rather than null, and
        // null elements are skipped. For example, [relation with uuid u1, null, relation with uuid
        // u2] gives [u1, u2]. The uuid is copied as returned by getFileUuid, without any check of
        // its own.
        List<String> fileUuids = new ArrayList<>();
        if(fileRelations!=null){
            for(FileRelation file : fileRelations){
                if(file==null)  continue;
                fileUuids.add(file.getFileUuid());
            }
        }
        return fileUuids;
    }

    /**
     * 获取以逗号隔开的文件id字符串
     * @param fileRelations
     * @return
     */
    public static String getFilePath(List<FileRelation> fileRelations){
        // Joins the uuids from getFilePathLists with commas, so relations carrying u1 and u2 give
        // "u1,u2". A null or empty list gives an empty string. The detail screens below pass this
        // string as the value of their attachment rows.
        List<String> fileUuids = getFilePathLists(fileRelations);
        return String.join(",",fileUuids);
    }

    /**
     * 获取文件信息列表
     * @param files
     * @return
     */
    public static List<String> getFilePathList(List<File> files){
        // Does the same as getFilePathLists, but for File beans instead of FileRelation beans.
        // Null list gives an empty list, null entries are skipped, and order is kept. The notice
        // and document detail views join this result themselves.
        List<String> fileUuids = new ArrayList<>();
        if(files!=null){
            for(File file : files){
                if(file==null)  continue;
                fileUuids.add(file.getFileUuid());
            }
        }
        return fileUuids;
    }



    /**
     * 用户选择的文件上传之后返回文件uuid，判断为空不上传 并制作弹窗显示上传进度，上传失败提示重传
     * @param fileSet
     * @param context
     * @param updater
     */
    public static void upFiles(Activity context, HashMap<String,List<String>> fileSet, JSONObject updater, UpFileAfterService afterService){
            // Uploads each map entry, a form field key with its list of paths, one after another.
            // The map must hold at least one entry, because next() is called without a hasNext()
            // check and throws NoSuchElementException on an empty map. Entries follow HashMap
            // iteration order, not the order they were put in. The next group starts only after
            // upFile has called back for the previous one.
            Iterator<Map.Entry<String, List<String>>> iterator =fileSet.entrySet().iterator();
            Map.Entry<String,List<String>> fileEntry = iterator.next();
            // A one-element array is used so the anonymous callback can change the counter. Java
            // lambdas and inner classes can only capture effectively final locals. The counter is
            // passed to upFile as the position shown in the progress text, and it goes up by one
            // after each chained call.
            Integer[] current = {1};
        // The first entry goes through the short overload, so its progress text reads (1/1) no
        // matter how many entries the map holds. Later entries get the running counter and
        // fileSet.size().
        upFile(context, fileEntry.getValue(), updater, fileEntry.getKey(), new UpFileAfterService() {
            @Override
            public void mark() {
                //当文件map里的元素还有值时，继续上传文件
                if(iterator.hasNext()){
                    Map.Entry<String,List<String>> fileEntry = iterator.next();
                    ProjectUtil.upFile(context, fileEntry.getValue(), current[0], fileSet.size(), updater, fileEntry.getKey(),this);
                    current[0]++;
                }else{//结束后执行回调方法
                    // Runs once, after the last entry's ids have been written into updater. The
                    // caller can therefore submit updater knowing that every field key in fileSet
                    // now holds its comma-joined id string.
                    afterService.mark();
                }
            }
        });
    }

    /**
     * 上传文件，并指定上传的字段
     * @param files
     * @param updater
     */
    public static void upFile(Activity context, List<String> files,JSONObject updater,String key,UpFileAfterService afterService){
        // Uploads a single group with the progress text position fixed at 1 of 1. Use it when only
        // one field's files are being uploaded.
        ProjectUtil.upFile(context,files,1,1,updater,key,afterService);
    }

    /**
     * 上传文件，并指定上传的字段
     * @param files 上传的文件路径集合
     * @param updater 需要上传文件指定的字段，字段接收的是以逗号隔开的字符串
     */
    public static void upFile(Activity context, List<String> files,Integer current,Integer totalfile,JSONObject updater,String key,UpFileAfterService afterService){
        //判断files里面绝对路径和文件UUID，绝对路径直接加入上传文件的集合，文件UUID直接不上传
        List<String> fileuuids = new ArrayList<>();
        // Splits the input. A string that names a file existing on the device is a local path and
        // is queued for upload. Any other non-null string is treated as an id that was uploaded
        // earlier and is kept as is. For example, ["uuid-A", "/sdcard/x.jpg"] keeps uuid-A and
        // uploads x.jpg. Null entries are dropped.
        List<String> uploads = new ArrayList<>();
        if(files!=null){
            for(String fileuuid : files){
                if(fileuuid==null) continue;
                if(new java.io.File(fileuuid).exists()){
                    uploads.add(fileuuid);
                }else{
                    fileuuids.add(fileuuid);
                }
            }
        }

        // Builds the progress dialog up front but does not show it. It is shown only from the
        // first onLoading callback, so no dialog appears until upload progress is reported.
        AlertDialog.Builder builder =new AlertDialog.Builder(context);
        builder.setTitle("上传文件");
        View layout =context.getLayoutInflater().inflate(R.layout.item_dialog,null);
        TextView textView = layout.findViewById(R.id.title);
        QMUIProgressBar progressBar = layout.findViewById(R.id.progress_bar);
        progressBar.setProgress(0);
        builder.setView(layout);
        // The retry button calls this same method again with exactly the same arguments: the
        // original file list, counter, total, target key and afterService. If the retry succeeds,
        // the upFiles chain carries on from this entry. The kept-id list is rebuilt from files, so
        // ids do not pile up across retries.
        builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ProjectUtil.upFile(context,files,current,totalfile,updater,key,afterService);
                dialog.dismiss();
            }
        });
        AlertDialog dialog =builder.create();
        // Sends only the local paths. The callback pair handles the server reply and the byte
        // progress separately.
        UploadFile.uploadFiles("file/fileUpload", uploads, "", false, false, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A body code of 200 is the only path that writes into updater and continues the
                // chain. Any other code shows the server message and leaves updater unchanged.
                if(response.body().getIntValue("code",0)==200){
                    //给文件uuid集合补充上传后返回的文件uuid
                    List<File> uploadlist = response.body().getJSONArray("data").toJavaList(File.class);
                    for(File file : uploadlist){
                        fileuuids.add(file.getFileUuid());
                    }
                    //以逗号相连成字符串赋值
                    updater.put(key,String.join(",",fileuuids));
                    //回调函数
                    afterService.mark();
                }else {
                    // The chain stops here. afterService.mark is not called, so upFiles does not
                    // move to the next entry and the caller's final callback does not run.
                    Toast(response.body().getString("message"));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                t.printStackTrace();
                // A transport failure also stops the chain without calling afterService. Only a
                // toast is shown.
                Toast("上传失败");
            }
        }, new FileRequestBody.RetrofitCallback() {
            @Override
            public void onLoading(long total, long progress) {
                // Progress may be reported off the main thread. runOnUiThread moves the dialog and
                // view updates onto the UI thread, which Android requires for touching views.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the dialog on the first progress callback only. Later callbacks
                        // just update the text and bar.
                        if(!dialog.isShowing()){
                            dialog.show();
                        }
                        DecimalFormat format =new DecimalFormat("0.00");
                        // jindu is the percentage with two decimals. For progress 512 of total
                        // 2048 it is 512*1.0/2048*100 = 25.00, and the text reads "(1/3)上传25.00%"
                        // when current is 1 and totalfile is 3.
                        String jindu =format.format(progress*1.0 / total*100);
                        textView.setText("("+String.valueOf(current)+"/"+String.valueOf(totalfile)+")上传"+jindu+"%");
                        // The bar gets an integer percent using long math: (512*100)/2048 = 25.
                        // Multiplying before dividing keeps small fractions from truncating to
                        // zero.
                        progressBar.setProgress((int)(progress*100L / total));
                        // Closes the dialog once every byte has been reported. The server reply
                        // may still arrive after this point.
                        if(progress== total){
                            dialog.dismiss();
                        }
                    }

                });
            }

            @Override
            public void onError(String sss) {
                // Shows the message the upload body reports. afterService is not called on this
                // path either.
                Toast(sss);
            }
        });

    }

    /**
     * 提交表单，如果有id则调用url+update，如果没有id则调用url+insert
     * 点击的是提交按钮时，再调用url+apply提交审批
     */
    public static void apply(View view, String url, JSONObject obj, DynamicUtil dynamicUtil, QMUITipDialog tipDialog, ApproveAfterService approveAfterService){
        // Uses the endpoint suffixes "insert", "update" and "apply". With url "x/", a new record
        // is saved to "x/insert", an existing one to "x/update", and approval is requested at
        // "x/apply".
        apply(view,url,"insert","update","apply",obj,dynamicUtil,tipDialog,approveAfterService);
    }

    /**
     * 提交表单，如果有id则调用url+update，如果没有id则调用url+insert
     * 点击的是提交按钮时，再调用url+submit提交审批
     * @param insert ：新建时拼接的接口名
     * @param update ：更新时拼接的接口名
     * @param submit ：提交审批时拼接的接口名
     * @param updater:需要提交的Json数据
     * @param dynamicUtil ：表单校验及清空
     * @param tipDialog ：弹窗
     * @param approveAfterService ：提交完成之后的回调
     */
    public static void apply(View buttonview, String url, String insert, String update, String submit, JSONObject updater, DynamicUtil dynamicUtil, QMUITipDialog tipDialog, ApproveAfterService approveAfterService){
        //表单校验
        if(!dynamicUtil.check()) return;
        // The form must pass dynamicUtil.check() before anything is sent. The button is then
        // disabled so repeated taps cannot start a second save. Every branch below re-enables it
        // once its request finishes.
        buttonview.setEnabled(false);
        //弹窗出现
        tipDialog.show();
        // The presence of "id" in updater picks the save endpoint. No id means the record is new
        // and url+insert is used. An id such as 42 means url+update.
        Integer id = updater.getInteger("id");
        //提交表单
        RequestBase.create().post(url+(id==null?insert:update),updater).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null body or a code other than 200 falls to the error branch, which shows the
                // server message, or "提交失败" when there is no body.
                if(response.body()!=null && response.body().getInteger("code")==200){
                    // "id" is removed after a successful save, so the same updater object is sent
                    // as an insert the next time. If the approval submit fails, the saved id is
                    // put back so that a retry updates the saved record.
                    updater.remove("id");
                    //点击的是提交按钮则继续提交审批
                    if(buttonview.getId() == R.id.button2){
                        // Only the submit button (R.id.button2) goes on to approval. The id sent
                        // is the one updater already had, or, for a new record, data.id from the
                        // save reply.
                        RequestBase.create().post(url+submit, JSONObject.of("id",(id==null?response.body().getJSONObject("data").getInteger("id"):id))).enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> submitresponse) {
                                buttonview.setEnabled(true);
                                // Approval succeeded. The form is cleared, and the callback gets
                                // {"id": id} for an existing record or the whole data object from
                                // the save reply for a new one.
                                if(submitresponse.body().getInteger("code")==200){
                                    Toast("提交成功");
                                    tipDialog.dismiss();
                                    dynamicUtil.clear();
                                    //提交完成之后的回调
                                    if(approveAfterService!=null) approveAfterService.mark((id!=null)?JSONObject.of("id",id):response.body().getJSONObject("data"));
                                }else{
                                    // Shown centred in red. The saved id is then put back into
                                    // updater so that pressing submit again updates that record
                                    // instead of inserting a duplicate.
                                    Toast(submitresponse.body().getString("message"),Gravity.CENTER, Color.RED);
                                    updater.put("id",(id!=null?id:response.body().getJSONObject("data").getInteger("id")));
                                    tipDialog.dismiss();
                                }
                            }

                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {
                                t.printStackTrace();
                                // Same recovery as a rejected submit. The saved id goes back into
                                // updater before the dialog closes, so a retry targets the record
                                // that was already stored.
                                updater.put("id",(id!=null?id:response.body().getJSONObject("data").getInteger("id")));
                                tipDialog.dismiss();
                                Toast("提交失败",Gravity.CENTER, Color.RED);
                                buttonview.setEnabled(true);
                            }
                        });
                    }else{
                        // Save-only branch, taken for any button other than R.id.button2. The
                        // record stays saved without approval, and the callback gets the data
                        // object from the save reply.
                        buttonview.setEnabled(true);
                        Toast("保存成功");
                        tipDialog.dismiss();
                        dynamicUtil.clear();
                        // The try block keeps an exception thrown by the caller's callback from
                        // escaping the Retrofit response handler. The button has already been
                        // re-enabled and the form cleared by this point.
                        try {
                            //提交完成之后的回调
                            if(approveAfterService!=null) approveAfterService.mark(response.body().getJSONObject("data"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }else{
                    buttonview.setEnabled(true);
                    // Falls back to "提交失败" when the body is null, so a missing body still gives a
                    // readable message in red.
                    Toast(response.body()!=null?response.body().getString("message"):"提交失败",Gravity.CENTER, Color.RED);
                    tipDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // Transport failure: nothing was saved, so updater keeps its id state unchanged
                // and the user can press the button again.
                tipDialog.dismiss();
                buttonview.setEnabled(true);
                Toast("提交失败",Gravity.CENTER, Color.RED);
            }
        });
    }


    /**
     * 显示吐司
     * @param content 吐司信息
     */
    public static void Toast(String content){
        // Color.TRANSPARENT acts as a marker meaning "use the standard toast look". The
        // three-argument overload skips the custom layout when it sees that value.
        Toast(content, Gravity.CENTER, Color.TRANSPARENT);
    }

    /**
     * 显示吐司,且可设置吐司字体颜色
     * @param content 吐司信息
     * @param fontcolor 文字颜色
     */
    public static void Toast(String content, int gravity, int fontcolor){
        // Uses the application instance as the context, so a toast can be shown from code that
        // holds no Activity. The duration passed here is later replaced with LENGTH_LONG, so every
        // toast from this method is long.
        android.widget.Toast toast =android.widget.Toast.makeText(MyApplication.getInstance(),content,android.widget.Toast.LENGTH_SHORT);
        // Inflates custom_toast only when a real colour is given, to apply it to the text. Because
        // the check is against Color.TRANSPARENT, that exact colour value cannot be asked for as a
        // text colour.
        if(fontcolor!=Color.TRANSPARENT){
            LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
            View view =inflater.inflate(R.layout.custom_toast,null);
            TextView textView= (TextView) view.findViewById(R.id.custom_toast_text);
            textView.setTextColor(fontcolor);
            textView.setText(content);
            toast.setView(view);
        }
        // Places the toast at the given gravity with zero x and y offsets. Both overloads pass
        // Gravity.CENTER.
        toast.setGravity(gravity,0,0);
        toast.setDuration(android.widget.Toast.LENGTH_LONG);
        toast.show();
    }



    /**
     * Adds two rows for one check item to templateWindow: a single-choice label selector built
     * from yichangStringList, and a hidden description field named propertyName. The method then
     * records the item in yichangMap as not abnormal. Items added with the same yichangMap and
     * button share one overall state, so the button label reflects every item together.
     */
    public static void setYiChang(TemplateWindow templateWindow, JSONObject insertobject, DynamicUtil dynamicUtil, String yichangName, String yichangCode, String propertyName, List<String> yichangStringList, Map<String,Boolean> yichangMap,Button button){
        templateWindow.addItem(
                Item.builder().name(yichangName).valueType(11).
                        notice(true).selectType(LabelsView.SelectType.SINGLE).options(yichangStringList)
                        .listener(new LabelsView.OnLabelSelectChangeListener() {
                            @Override
                            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                //获取当前异常情况选项是否选中正常
                                boolean zhengchang=isSelect&&Objects.equals(data,"正常");
                                //将正常选项是否被选中对异常情况进行赋值
                                insertobject.put(yichangCode,zhengchang?0:1);
                                // Choosing the label "正常" stores 0 under yichangCode. Choosing any
                                // other label, or deselecting "正常", stores 1 and marks the item
                                // abnormal in the map. The map is keyed by yichangName, so two
                                // items sharing a name and a map would overwrite each other's
                                // state.
                                yichangMap.put(yichangName,!zhengchang);
                                //如果正常选项被选中
                                if(zhengchang){
                                    //异常描述隐藏且值为空
                                    dynamicUtil.setDisplay(propertyName,false);
                                    // When "正常" is chosen, the description row is hidden and
                                    // emptied so it does not keep text from an earlier abnormal
                                    // choice. Any other choice shows the row again without
                                    // clearing it.
                                    dynamicUtil.setEditText(propertyName,"");
                                }else {
                                    //选中异常则异常展示
                                    dynamicUtil.setDisplay(propertyName,true);
                                }
                                //如果异常map中有true出现则是异常，如果没有true则不是异常
                                if(yichangMap.containsValue(true)) {
                                    // Example: item A is "正常" and item B is something else, so the
                                    // map holds {A=false, B=true}. The button becomes "维修" and
                                    // flag=1 is set. Once B is also set to "正常", no true values
                                    // remain, so the button returns to "提交" and flag is removed.
                                    button.setText("维修");
                                    insertobject.put("flag", 1);
                                }
                                else {
                                    button.setText("提交");
                                    insertobject.remove("flag");
                                }
                            }
                        }).build()
        ).addItem(Item.builder().name(propertyName).visibility(View.GONE).valueType(5).notice(true).build()
        );
        //默认无异常
        yichangMap.put(yichangName,false);
    }

    /**
     * 给流程表添加状态
     */
    public static void setStatusTag(TemplateWindow templateWindow, Integer status){
        // Adds one status row with a label and a colour pair for codes 0, 1, 2, 3, 5, 6, 9 and 10.
        // A null status, or any other code such as 4 or 7, adds no row at all.
        if(status!=null){
            //根据状态添加相应的状态展示
            switch (status){
                case 0:
                    templateWindow.addItem(Item.builder().name("状态").value("草稿").valueType(4).textColor(R.color.buttonTextHui)
                            .bgColor(R.color.buttonhuise).build());
                    break;
                case 1:
                    templateWindow.addItem(Item.builder().name("状态").value("办理中").valueType(4).textColor(R.color.buttonTextCheng)
                            .bgColor(R.color.buttondaiqueren).build());
                    break;
                case 2:
                    templateWindow.addItem(Item.builder().name("状态").value("已完成").valueType(4).textColor(R.color.buttonTextLv)
                            .bgColor(R.color.buttontongyi).build());
                    break;
                case 3:
                    templateWindow.addItem(Item.builder().name("状态").value("已退回").valueType(4).textColor(R.color.buttonTextHong)
                            .bgColor(R.color.buttonhonse).build());
                    break;
                case 5:
                    templateWindow.addItem(Item.builder().name("状态").value("已撤销").valueType(4).textColor(R.color.buttonTextLan)
                            .bgColor(R.color.buttonqueren).build());
                    break;
                case 6://已抄送的跟已完成一样
                    templateWindow.addItem(Item.builder().name("状态").value("已抄送").valueType(4).textColor(R.color.buttonTextLv)
                            .bgColor(R.color.buttontongyi).build());
                    break;
                case 9:
                    templateWindow.addItem(Item.builder().name("状态").value("异常结束").valueType(4).textColor(R.color.buttonTextHong)
                            .bgColor(R.color.buttonhonse).build());
                    break;
                case 10://已抄送
                    templateWindow.addItem(Item.builder().name("状态").value("已抄送").valueType(4).textColor(R.color.buttonTextLv)
                            .bgColor(R.color.buttontongyi).build());
                    break;
            }
        }
    }

    /**
     * 返回取整后的数字字符串，如果num为null则返回null
     * @param num
     * @return
     */
    public static String toStr(Number num){
        // Null passes straight through, so callers can use the result directly for a field that
        // may be empty.
        if(num==null) return null;
        // Formats with the shared df, so 12.0 gives "12", 3.6 gives "4" and 2.5 gives "2"
        // (half-even rounding).
        return df.format(num);
    }

    /**
     * 跳转详情
     */
    public static void toDetail(Integer businessId, Integer type, Context context){
        // Opens a detail view for a business record chosen by type. Most types that load data post
        // {"id": businessId} to a querySingle endpoint, turn the reply into TemplateWindow rows,
        // and start TemplateDetailActivity once the approval schedule lookup has finished. Types 5
        // to 7 open MeetingActivity immediately instead.
        TemplateWindow detailWindow = new TemplateWindow();
        Intent intent = new Intent(context, TemplateDetailActivity.class);
        // A null businessId returns without doing anything. Otherwise type is unboxed by the
        // switch, so it must be non-null.
        if(businessId!=null){
            switch (type){
                case 0:
                    detailWindow.setTitle("交治理管理");
                    break;
                case 1:
                    detailWindow.setTitle("隐患排查");
                    // All later cases that load data use this same request shape: a JSON body
                    // holding only the id, sent to that type's querySingle endpoint.
                    RequestBase.create().post("troubleCheckApply/querySingle", new JSONObject() {{
                        put("id",businessId);
                    }}).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // The reply's "data" object is mapped onto the bean. Every row below
                            // reads from that bean.
                            JSONObject result =response.body();
                            TroubleCheckApply troubleCheckApply = result.getObject("data",TroubleCheckApply.class);
                            TemplateWindow templateWindow = new TemplateWindow();
                            // Rows appear in the order they are added. Each checked part uses the
                            // same three-way mapping: null gives "", 0 gives "正常", and any other
                            // value (1, 2, …) gives "异常". Each part's result is followed by its
                            // description row.
                            templateWindow.addItem(Item.builder().name("发起人姓名").value(troubleCheckApply.getRealName()).valueType(0).build()
                            ).addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(troubleCheckApply.getCreateDt())).valueType(0).build()
                            ).addItem(Item.builder().name("车牌号").value(troubleCheckApply.getCarNumber()).valueType(0).build()
                            ).addItem(Item.builder().name("驾驶员姓名").value(troubleCheckApply.getDriverUserName()).valueType(0).build()
                            ).addItem(Item.builder().name("排查日期").value(StringUtil.DateTimeFormat(troubleCheckApply.getCheckDt())).valueType(0).build()
                            ).addItem(Item.builder().name("排查方式").value((troubleCheckApply.getCheckMode()!=null?(troubleCheckApply.getCheckMode()==0?"静态排查":"动态排查"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("发动机").value((troubleCheckApply.getEngine()!=null?(troubleCheckApply.getEngine()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("发动机异常描述").value(troubleCheckApply.getEngineReason()).valueType(0).build()
                            ).addItem(Item.builder().name("罐体阀门").value((troubleCheckApply.getValve()!=null?(troubleCheckApply.getValve()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("罐体阀门异常描述").value(troubleCheckApply.getValveReason()).valueType(0).build()
                            ).addItem(Item.builder().name("传动系").value((troubleCheckApply.getDriveline()!=null?(troubleCheckApply.getDriveline()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("传动系异常描述").value(troubleCheckApply.getDrivelineReason()).valueType(0).build()
                            ).addItem(Item.builder().name("防护用品").value((troubleCheckApply.getProtectiveEquipment()!=null?(troubleCheckApply.getProtectiveEquipment()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("防护用品异常描述").value(troubleCheckApply.getProtectiveEquipmentReason()).valueType(0).build()
                            ).addItem(Item.builder().name("转向系").value((troubleCheckApply.getTeeringSystem()!=null?(troubleCheckApply.getTeeringSystem()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("转向系异常描述").value(troubleCheckApply.getTeeringSystemReason()).valueType(0).build()
                            ).addItem(Item.builder().name("安全设施").value((troubleCheckApply.getSafetyEquipment()!=null?(troubleCheckApply.getSafetyEquipment()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("安全设施异常描述").value(troubleCheckApply.getSafetyEquipmentReason()).valueType(0).build()
                            ).addItem(Item.builder().name("制动系").value((troubleCheckApply.getBrakingSystem()!=null?(troubleCheckApply.getBrakingSystem()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("制动系异常描述").value(troubleCheckApply.getBrakingSystemReason()).valueType(0).build()
                            ).addItem(Item.builder().name("车载终端").value((troubleCheckApply.getVehicleTerminal()!=null?(troubleCheckApply.getVehicleTerminal()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("车载终端异常描述").value(troubleCheckApply.getVehicleTerminalReason()).valueType(0).build()
                            ).addItem(Item.builder().name("灯光仪表").value((troubleCheckApply.getLightMeter()!=null?(troubleCheckApply.getLightMeter()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("灯光仪表异常描述").value(troubleCheckApply.getLightMeterReason()).valueType(0).build()
                            ).addItem(Item.builder().name("轮胎").value((troubleCheckApply.getTyre()!=null?(troubleCheckApply.getTyre()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("轮胎异常描述").value(troubleCheckApply.getTyreReason()).valueType(0).build()
                            ).addItem(Item.builder().name("随车证件").value((troubleCheckApply.getCertificate()!=null?(troubleCheckApply.getCertificate()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("随车证件异常描述").value(troubleCheckApply.getCertificateReason()).valueType(0).build()
                            ).addItem(Item.builder().name("车容车况").value((troubleCheckApply.getVehicleAppearance()!=null?(troubleCheckApply.getVehicleAppearance()==0?"正常":"异常"):"")).valueType(0).build()
                            ).addItem(Item.builder().name("车容车况异常描述").value(troubleCheckApply.getVehicleAppearanceReason()).valueType(0).build()
                            ).addItem(Item.builder().name("当前里程数").value((troubleCheckApply.getMileage()!=null?troubleCheckApply.getMileage().toString():"")).valueType(0).build()
                            ).addItem(Item.builder().name("费用").value((troubleCheckApply.getCost()!=null?troubleCheckApply.getCost().toString():"")).valueType(0).build()
                            ).addItem(Item.builder().name("拒绝理由").value(troubleCheckApply.getRejectReason()).valueType(0).build()
                            ).addItem(
                                    Item.builder().name("现场照片/视频").valueType(6).value(getFilePath(troubleCheckApply.getVideoFileList())).editDisable(true).build()
                            ).addItem(
                                    Item.builder().name("整改附件").valueType(6).value(getFilePath(troubleCheckApply.getRectifyFileList())).editDisable(true).build()
                            ).addItem(
                                    Item.builder().name("票据附件").valueType(6).value(getFilePath(troubleCheckApply.getBillFileList())).editDisable(true).build()
                            ).addItem(
                                    Item.builder().name("检查人签字附件").valueType(6).value(getFilePath(troubleCheckApply.getCheckSignFileList())).editDisable(true).build()
                            ).addItem(
                                    Item.builder().name("驾驶员签字附件").valueType(6).value(getFilePath(troubleCheckApply.getDriverSignFileList())).editDisable(true).build()
                            ).addItem(
                                    Item.builder().name("机务科签字附件").valueType(6).value(getFilePath(troubleCheckApply.getMaintenanceSignFileList())).editDisable(true).build()
                            ).addItem(
                                    Item.builder().name("车队长签字附件").valueType(6).value(getFilePath(troubleCheckApply.getCaptainSignFileList())).editDisable(true).build()
                            ).addItem(
                                    Item.builder().name("财务签字附件").valueType(6).value(getFilePath(troubleCheckApply.getFinanceSignFileList())).editDisable(true).build()
                            ).addItem(Item.builder().name("票据号码").value(troubleCheckApply.getBillNumber()).valueType(0).build()
                            ).addItem(Item.builder().name("票据日期").value(StringUtil.DateFormat(troubleCheckApply.getBillDt())).valueType(0).build()
                            );
                            // The status row goes after the data rows, so it appears last in the
                            // window.
                            setStatusTag(templateWindow,troubleCheckApply.getStatus());
                            intent.putExtra("title","详情");
                            // TemplateDetailActivity receives the window as a JSON string under
                            // "data" and its heading under "title". The serialized form is what
                            // gets sent, not the object.
                            intent.putExtra("data", JSONObject.toJSONString(templateWindow));
                            // Asks for the approval steps of this record. The second argument, 6
                            // here, differs by case (12, 7, 19, 22 and 21 below). The detail
                            // screen opens only after this request finishes, whichever way it
                            // ends.
                            RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(businessId,6).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                @Override
                                public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                    // "listdata" is added only when the reply has a body and data.
                                    // Otherwise the activity starts without it.
                                    if(response.body()!=null&&response.body().getData()!=null) intent.putExtra("listdata",JSONObject.toJSONString(response.body().getData()));
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                                    // The detail still opens when the schedule lookup fails. Only
                                    // the approval list is missing.
                                    context.startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {

                        }
                    });
                    break;
                case 2:
                    detailWindow.setTitle("保养检查");
                    break;
                case 3:
                    //检查结果
                    HashMap<Integer,String> map = new HashMap<Integer, String>(){
                        {
                            put(0,"正常");
                            put(1,"异常");
                        }
                    };

                    detailWindow.setTitle("罐体检查");

                    // Tank check record. The rows pair each check's mapped result with its reason
                    // text, and "是否有异常" uses its own map where 0 is "无" and 1 is "有".
                    RequestBase.create().post("tankCheckApply/querySingle", new JSONObject() {{
                        put("id",businessId);
                    }}).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            JSONObject result =response.body();
                            TankCheckApply tankCheckApply = result.getObject("data",TankCheckApply.class);
                            TemplateWindow templateWindow = new TemplateWindow();
                            templateWindow.addItem(Item.builder().name("发起人姓名").value(tankCheckApply.getRealName()).valueType(0).build()
                            ).addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(tankCheckApply.getCreateDt())).valueType(0).build()
                            ).addItem(Item.builder().name("车牌号").value(tankCheckApply.getCarNumber()).valueType(0).build()
                            ).addItem(Item.builder().name("驾驶员姓名").value(tankCheckApply.getDriverUserName()).valueType(0).build()
                            ).addItem(Item.builder().name("车队长").value(tankCheckApply.getCaptainUserName()).valueType(0).build()
                            ).addItem(Item.builder().name("上次罐体检查日期").value(StringUtil.DateFormat(tankCheckApply.getLastCheckDt())).valueType(0).build()
                            ).addItem(Item.builder().name("本次罐体检查日期").value(StringUtil.DateFormat(tankCheckApply.getCheckDt())).valueType(0).build()
                            ).addItem(Item.builder().name("罐体有无破损").value(map.get(tankCheckApply.getIsBreak())).valueType(0).build()
                            ).addItem(Item.builder().name("罐体破损原因").value(tankCheckApply.getBreakReason()).valueType(0).build()
                            ).addItem(Item.builder().name("罐体整洁情况").value(map.get(tankCheckApply.getIsClean())).valueType(0).build()
                            ).addItem(Item.builder().name("罐体整洁异常原因").value(tankCheckApply.getCleanReason()).valueType(0).build()
                            ).addItem(Item.builder().name("罐体灯光情况").value(map.get(tankCheckApply.getLightIsBreak())).valueType(0).build()
                            ).addItem(Item.builder().name("罐体灯光异常情况").value(tankCheckApply.getLightBreakReason()).valueType(0).build()
                            ).addItem(Item.builder().name("车辆标志牌是否齐全有效").value(map.get(tankCheckApply.getIsSignBoard())).valueType(0).build()
                            ).addItem(Item.builder().name("标志牌异常原因").value(tankCheckApply.getSignBoardReason()).valueType(0).build()
                            ).addItem(Item.builder().name("反光条和标志是否完整").value(map.get(tankCheckApply.getIsReflectiveStripe())).valueType(0).build()
                            ).addItem(Item.builder().name("反光条和标志异常原因").value(tankCheckApply.getReflectiveStripeReason()).valueType(0).build()
                            ).addItem(Item.builder().name("是否有反光牌").value(map.get(tankCheckApply.getIsReflector())).valueType(0).build()
                            ).addItem(Item.builder().name("反光牌异常").value(tankCheckApply.getReflector()).valueType(0).build()
                            ).addItem(Item.builder().name("后保险杠是否合格").value(map.get(tankCheckApply.getIsBumper())).valueType(0).build()
                            ).addItem(Item.builder().name("后保险杠异常").value(tankCheckApply.getBumperReason()).valueType(0).build()
                            ).addItem(Item.builder().name("静电接地是否有效").value(map.get(tankCheckApply.getIsGrounding())).valueType(0).build()
                            ).addItem(Item.builder().name("静电接地异常").value(tankCheckApply.getGroundingReason()).valueType(0).build()
                            ).addItem(Item.builder().name("罐体两边防护网是否完整").value(map.get(tankCheckApply.getIsProtectiveNet())).valueType(0).build()
                            ).addItem(Item.builder().name("防护网异常原因").value(tankCheckApply.getProtectiveNetReason()).valueType(0).build()
                            ).addItem(Item.builder().name("轮胎是否符合行车安全要求").value(map.get(tankCheckApply.getIsDrivingSafety())).valueType(0).build()
                            ).addItem(Item.builder().name("轮胎行车安全要求异常").value(tankCheckApply.getDrivingSafetyReason()).valueType(0).build()
                            ).addItem(Item.builder().name("泄油阀是否安全有效").value(map.get(tankCheckApply.getIsDrainValve())).valueType(0).build()
                            ).addItem(Item.builder().name("泄油阀异常").value(tankCheckApply.getDrainValveReason()).valueType(0).build()
                            ).addItem(Item.builder().name("其他").value(tankCheckApply.getOther()).valueType(0).build()
                            ).addItem(Item.builder().name("处理意见").value(tankCheckApply.getHandle()).valueType(0).build()
                            ).addItem(Item.builder().name("整改结果").value(tankCheckApply.getResult()).valueType(0).build()
                            ).addItem(Item.builder().name("是否有异常").value(new HashMap<Integer,String>(){{put(0,"无");put(1,"有");}}.get( tankCheckApply.getIsTrouble())).valueType(0).build()
                            ).addItem(Item.builder().name("拒绝原因").value(tankCheckApply.getRejectReason()).valueType(0).build()
                            ).addItem(
                                    Item.builder().name("检查人签名附件").value(getFilePath( tankCheckApply.getCheckApplyFileList() )).valueType(6).editDisable(true).build()
                            ).addItem(
                                    Item.builder().name("复核人签名附件").value(getFilePath( tankCheckApply.getCheckFileList() )).valueType(6).editDisable(true).build()
                            );
                            // Status codes here go through the shared setStatusTag, unlike case 4.
                            ProjectUtil.setStatusTag(templateWindow, tankCheckApply.getStatus());
                            intent.putExtra("title","详情");
                            intent.putExtra("data", JSONObject.toJSONString(templateWindow));
                            RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(businessId,12).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                @Override
                                public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                    if(response.body()!=null&&response.body().getData()!=null) intent.putExtra("listdata",JSONObject.toJSONString(response.body().getData()));
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                                    context.startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {

                        }
                    });
                    break;
                case 4:
                    detailWindow.setTitle("二级维护");
                    // Second-maintenance record. Cost is passed through valueObj rather than
                    // value, so the number is handed over without being turned into a string
                    // first.
                    RequestBase.create().post("secondMaintainApply/querySingle", new JSONObject() {{
                        put("id",businessId);
                    }}).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            JSONObject result =response.body();
                            SecondMaintainApply secondMaintainApply = result.getObject("data",SecondMaintainApply.class);
                            TemplateWindow templateWindow = new TemplateWindow();
                            templateWindow.addItem(Item.builder().name("发起人姓名").value(secondMaintainApply.getRealName()).valueType(0).build()
                            ).addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(secondMaintainApply.getCreateDt())).valueType(0).build()
                            ).addItem(Item.builder().name("车牌号").value(secondMaintainApply.getCarNumber()).valueType(0).build()
                            ).addItem(Item.builder().name("驾驶员").value(secondMaintainApply.getDriverUserName()).valueType(0).build()
                            ).addItem(Item.builder().name("车队长").value(secondMaintainApply.getCaptainUserName()).valueType(0).build()
                            ).addItem(Item.builder().name("费用").valueObj(secondMaintainApply.getCost()).valueType(0).build()
                            ).addItem(Item.builder().name("维护地点").value(secondMaintainApply.getAddress()).valueType(0).build()
                            ).addItem(Item.builder().name("累计行驶里程数").value(""+secondMaintainApply.getMileage()).valueType(0).build()
                            ).addItem(Item.builder().name("修理内容").value(secondMaintainApply.getRepairContent()).valueType(0).build()
                            ).addItem(Item.builder().name("合格证编码").value(secondMaintainApply.getCertificateNumber()).valueType(0).build()
                            ).addItem(Item.builder().name("维护日期").value(StringUtil.DateFormat(secondMaintainApply.getMaintainDt())).valueType(0).build()
                            ).addItem(Item.builder().name("拒绝理由").value(secondMaintainApply.getRejectReason()).valueType(0).build()
                            ).addItem(
                                    Item.builder().name("合格证附件").value(getFilePath(secondMaintainApply.getFileList())).valueType(6).editDisable(true).build()
                            );
                            // This case uses its own switch instead of setStatusTag. The colour
                            // pairs differ (for example, draft shows orange-style colours, not
                            // grey), and only codes 0 to 3 get a row.
                            int status =secondMaintainApply.getStatus();
                            switch (status){
                                case 0:
                                    templateWindow.addItem(Item.builder().name("状态").value("草稿").valueType(4).textColor(R.color.buttonTextCheng)
                                            .bgColor(R.color.buttondaiqueren).build());
                                    break;
                                case 1:
                                    templateWindow.addItem(Item.builder().name("状态").value("办理中").valueType(4).textColor(R.color.buttonTextLan)
                                            .bgColor(R.color.buttonqueren).build());
                                    break;
                                case 2:
                                    templateWindow.addItem(Item.builder().name("状态").value("已完成").valueType(4).textColor(R.color.buttonTextLv)
                                            .bgColor(R.color.buttontongyi).build());
                                    break;
                                case 3:
                                    templateWindow.addItem(Item.builder().name("状态").value("已退回").valueType(4).textColor(R.color.buttonTextHui)
                                            .bgColor(R.color.buttonhuise).build());
                                    break;
                            }
                            intent.putExtra("title","详情");
                            intent.putExtra("data", JSONObject.toJSONString(templateWindow));
                            RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(businessId,7).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                @Override
                                public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                    if(response.body()!=null&&response.body().getData()!=null) intent.putExtra("listdata",JSONObject.toJSONString(response.body().getData()));
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                                    context.startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {

                        }
                    });
                    break;
                case 5: {
                    detailWindow.setTitle("教育培训会议");
                    // Meeting records skip the network here and open MeetingActivity straight
                    // away. Type 1 is set here, 0 in case 6 and 2 in case 7, and the activity
                    // loads the record itself from the id JSON.
                    Intent intent2 = new Intent(context, MeetingActivity.class);
                    intent2.putExtra("type",1);//会议类型用type承载
                    intent2.putExtra("data",JSONObject.of("id",businessId).toString());//详情请求用data承载定位json
                    context.startActivity(intent2);
                    break;
                }
                case 6: {
                    detailWindow.setTitle("安全生产会议");
                    Intent intent2 = new Intent(context, MeetingActivity.class);
                    intent2.putExtra("type",0);//会议类型用type承载
                    intent2.putExtra("data",JSONObject.of("id",businessId).toString());//详情请求用data承载定位json
                    context.startActivity(intent2);
                    break;
                }
                case 7: {
                    detailWindow.setTitle("应急演练");
                    Intent intent2 = new Intent(context, MeetingActivity.class);
                    intent2.putExtra("type",2);//会议类型用type承载
                    intent2.putExtra("data",JSONObject.of("id",businessId).toString());//详情请求用data承载定位json
                    context.startActivity(intent2);
                    break;
                }
                case 8:
                    detailWindow.setTitle("动态监控");
                    break;
                case 9:
                    detailWindow.setTitle("绩效考评");
                    break;
                case 10:
                    detailWindow.setTitle("行驶证");
                    break;
                case 11:
                    detailWindow.setTitle("营运证");
                    break;
                case 12:
                    detailWindow.setTitle("通行证");
                    break;
                case 13:
                    detailWindow.setTitle("承运人责任险");
                    break;
                case 14:
                    detailWindow.setTitle("交强险");
                    break;
                case 15:
                    detailWindow.setTitle("商业险");
                    break;
                case 16:
                    detailWindow.setTitle("年审");
                    break;
                case 17:
                    detailWindow.setTitle("年检");
                    break;
                case 18:
                    detailWindow.setTitle("罐体检测");
                    // Tank inspection record. Money goes through valueObj, and the payment
                    // screenshots and report files become two attachment rows from their id lists.
                    RequestBase.create().post("tankInspectionApply/querySingle", new JSONObject() {{put("id",businessId);}}).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            JSONObject result =response.body();
                            TankInspectionApply tankInspectionApply = result.getObject("data",TankInspectionApply.class);
                            TemplateWindow templateWindow = new TemplateWindow();
                            templateWindow.addItem(Item.builder().name("发起人姓名").value(tankInspectionApply.getRealName()).valueType(0).build()
                            ).addItem(Item.builder().name("发起时间").value(StringUtil.DateTimeFormat(tankInspectionApply.getCreateDt())).valueType(0).build()
                            ).addItem(Item.builder().name("车牌号").value(tankInspectionApply.getCarNumber()).valueType(0).build()
                            ).addItem(Item.builder().name("驾驶员姓名").value(tankInspectionApply.getDriverUserName()).valueType(0).build()
                            ).addItem(Item.builder().name("车队长").value(tankInspectionApply.getCaptainUserName()).valueType(0).build()
                            ).addItem(Item.builder().name("上次罐检日期").value(StringUtil.DateFormat(tankInspectionApply.getLastCheckDt())).valueType(0).build()
                            ).addItem(Item.builder().name("本次罐检日期").value(StringUtil.DateFormat(tankInspectionApply.getCheckDt())).valueType(0).build()
                            ).addItem(Item.builder().name("地点").value(tankInspectionApply.getAddress()).valueType(0).build()
                            ).addItem(Item.builder().name("费用").valueObj(tankInspectionApply.getMoney()).valueType(0).build()
                            ).addItem(Item.builder().name("上传打款截图").valueType(6).editDisable(true).value(getFilePath(tankInspectionApply.getBillFileUuids())).build()
                            ).addItem(Item.builder().name("检测/评定单位").value(tankInspectionApply.getCheckFactory()).valueType(0).build()
                            ).addItem(Item.builder().name("检测/评定日期").value(StringUtil.DateFormat(tankInspectionApply.getJudgeDt())).valueType(0).build()
                            ).addItem(Item.builder().name("截止日期").value(StringUtil.DateFormat(tankInspectionApply.getExpireDt())).valueType(0).build()
                            ).addItem(Item.builder().name("报告编号").value(tankInspectionApply.getReportNumber()).valueType(0).build()
                            ).addItem(Item.builder().notice(true).name("等级评定").valueType(0).value(new HashMap<Integer, String>() {{
                                // Level codes 1 and 2 map to "一级" and "二级". Any other value, or
                                // null, leaves the row value null.
                                put(1,"一级");
                                put(2,"二级");
                            }}.get(tankInspectionApply.getLevel())).build()
                            ).addItem(Item.builder().name("罐体检测报告附件").valueType(6).editDisable(true).value(getFilePath(tankInspectionApply.getFileList())).build());
                            ProjectUtil.setStatusTag(templateWindow, tankInspectionApply.getStatus());
                            intent.putExtra("title","详情");
                            intent.putExtra("data", JSONObject.toJSONString(templateWindow));
                            RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(businessId,19).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                @Override
                                public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                    if(response.body()!=null&&response.body().getData()!=null) intent.putExtra("listdata",JSONObject.toJSONString(response.body().getData()));
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                                    context.startActivity(intent);
                                }
                            });
                        }
                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) { }
                    });
                    break;
                case 19:
                    detailWindow.setTitle("诚信考核");
                    // Integrity assessment record, shown with a short row set and its attachments.
                    RequestBase.create().post("honestExam/querySingle", new JSONObject() {{put("id",businessId);}}).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            JSONObject result =response.body();
                            HonestExam honestExam = result.getObject("data",HonestExam.class);
                            TemplateWindow templateWindow = new TemplateWindow();
                            templateWindow.addItem(Item.builder().name("姓名").value(honestExam.getRealName()).valueType(0).build(
                            )).addItem(Item.builder().name("上次诚信考核时间").value(StringUtil.DateFormat(honestExam.getLastExamDt())).valueType(0).build(
                            )).addItem(Item.builder().name("本次教育时间").value(StringUtil.DateFormat(honestExam.getEducateDt())).valueType(0).build(
                            )).addItem(Item.builder().name("诚信考核机构").value(honestExam.getWay()).valueType(0).build(
                            )).addItem(Item.builder().name("完成情况").value(new HashMap<Integer,String>(){{
                                // Completion codes 0, 1 and 2 map to grades "A", "AA" and "AAA".
                                // Other codes give a null value.
                                put(0,"A");
                                put(1,"AA");
                                put(2,"AAA");
                            }}.get(honestExam.getIsComplete())).valueType(0).build(
                            )).addItem(Item.builder().name("拒绝原因").value(honestExam.getRejectReason()).valueType(0).build(
                            )).addItem(
                                    Item.builder().name("附件").valueType(6).value(getFilePath(honestExam.getFileList())).editDisable(true).build()
                            );
                            ProjectUtil.setStatusTag(templateWindow, honestExam.getStatus());
                            intent.putExtra("title","详情");
                            intent.putExtra("data", JSONObject.toJSONString(templateWindow));
                            RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(businessId,22).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                @Override
                                public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                    if(response.body()!=null&&response.body().getData()!=null) intent.putExtra("listdata",JSONObject.toJSONString(response.body().getData()));
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                                    context.startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
                    break;
                case 20:
                    detailWindow.setTitle("继续教育");
                    // Continuing education record. Completion 0 maps to "不合格", 1 to "合格", and
                    // anything else to null.
                    RequestBase.create().post("continueEducate/querySingle", new JSONObject() {{
                        put("id",businessId);
                    }}).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            JSONObject result =response.body();
                            ContinueEducate continueEducate = result.getObject("data",ContinueEducate.class);
                            TemplateWindow templateWindow = new TemplateWindow();
                            templateWindow.addItem(Item.builder().name("姓名").value(continueEducate.getRealName()).valueType(0).build(
                            )).addItem(Item.builder().name("上次继续教育时间").value(StringUtil.DateFormat(continueEducate.getLastEducateDt())).valueType(0).build(
                            )).addItem(Item.builder().name("本次教育时间").value(StringUtil.DateFormat(continueEducate.getEducateDt())).valueType(0).build(
                            )).addItem(Item.builder().name("继续教育方式").value(continueEducate.getWay()).valueType(0).build(
                            )).addItem(Item.builder().name("完成情况").value(new HashMap<Integer,String>(){{put(0,"不合格");put(1,"合格");}}.get(continueEducate.getIsComplete())).valueType(0).build(
                            )).addItem(Item.builder().name("拒绝原因").value(continueEducate.getRejectReason()).valueType(0).build(
                            )).addItem(
                                    Item.builder().name("附件").valueType(6).value(getFilePath(continueEducate.getFileList())).editDisable(true).build()
                            );
                            ProjectUtil.setStatusTag(templateWindow, continueEducate.getStatus());
                            intent.putExtra("title","详情");
                            intent.putExtra("data", JSONObject.toJSONString(templateWindow));
                            RequestBase.create(JobHttpService.class).queryApproveScheduleListByBusinessId(businessId,21).enqueue(new Callback<RestResponse<List<ApproveUser>>>() {
                                @Override
                                public void onResponse(Call<RestResponse<List<ApproveUser>>> call, Response<RestResponse<List<ApproveUser>>> response) {
                                    if(response.body()!=null&&response.body().getData()!=null) intent.putExtra("listdata",JSONObject.toJSONString(response.body().getData()));
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onFailure(Call<RestResponse<List<ApproveUser>>> call, Throwable t) {
                                    context.startActivity(intent);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
                    break;
                case 21:
                    detailWindow.setTitle("责任书");
                    break;
                case 22:
                    detailWindow.setTitle("人员健康体检");
                    break;
                case 23:
                    detailWindow.setTitle("雇主险");
                    break;
                // Notice record. Unlike the cases above, it builds its own intent and opens the
                // detail screen without any approval schedule lookup.
                case 26:
                    //公告详情
                    RequestBase.create().post("notice/querySingle", new JSONObject() {{
                        put("id",businessId);
                    }}).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            JSONObject result =response.body();
                            Notice notice = result.getObject("data",Notice.class);
                            // A null data object means the notice no longer exists. The user gets
                            // a toast and no screen opens.
                            if(notice!=null){
                                Intent noticeIntent = new Intent(context, TemplateDetailActivity.class);
                                List<String> userNames = new ArrayList<>();
                                // Collects the real names of the notice's users in list order,
                                // then joins them with commas. For example, users named Li and
                                // Wang give "Li,Wang".
                                for(User user : notice.getUserList()){
                                    userNames.add(user.getRealName());
                                }
                                TemplateWindow templateWindow = new TemplateWindow();
                                templateWindow.addItem(Item.builder().name("发起人").value(notice.getApplyUserName()).valueType(0).build()
                                ).addItem(Item.builder().name("通知标题").valueType(0).value(notice.getTitle()).build()
                                ).addItem(Item.builder().name("通知内容").valueType(0).value(notice.getContent()).build()
                                ).addItem(Item.builder().name("通知对象").valueType(0).value(new HashMap<Integer,String>(){{
                                    put(0,"全员");
                                    put(1,"部分人员");
                                }}.get(notice.getType())).build()
                                ).addItem(Item.builder().name("通知用户").valueType(0).value(String.join(",",userNames)).build()
                                ).addItem(
                                        Item.builder().name("附件").valueType(6).value(String.join(",",getFilePathList(notice.getEnclosures()))).editDisable(true).build()
                                );
                                noticeIntent.putExtra("title","详情");
                                noticeIntent.putExtra("data", JSONObject.toJSONString(templateWindow));
                                context.startActivity(noticeIntent);
                            }else{
                                Toast("公告已被删除");
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
                    break;
                // Document archive record. It follows the same pattern as the notice case: its own
                // intent, no approval lookup, and a toast when the record is gone.
                case 28:
                    //文件档案详情
                    RequestBase.create().post("document/querySingle", new JSONObject() {{
                        put("id",businessId);
                    }}).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            JSONObject result =response.body();
                            Document document = result.getObject("data",Document.class);
                            // The type code maps to one of four category labels (0 to 3). Any
                            // other code leaves the category row empty. Enclosures are joined into
                            // a comma list of ids for the attachment row.
                            if(document!=null){
                                Intent documentIntent = new Intent(context, TemplateDetailActivity.class);
                                TemplateWindow templateWindow = new TemplateWindow();
                                templateWindow.addItem(Item.builder().name("文件名称").value(document.getName()).valueType(0).build()
                                ).addItem(Item.builder().name("文件类别").valueType(0).value(new HashMap<Integer,String>(){{
                                    put(0,"企业文件");
                                    put(1,"政府文件");
                                    put(2,"学习资料");
                                    put(3,"法律法规");
                                }}.get(document.getType())).build()
                                ).addItem(Item.builder().name("文件类型").valueType(0).value(document.getSmallTypeName()).build()
                                ).addItem(Item.builder().name("文件作者").valueType(0).value(document.getDocumentAuthor()).build()
                                ).addItem(Item.builder().name("文件日期").valueType(0).valueObj(document.getDocumentDate()).build()
                                ).addItem(Item.builder().name("收发文号").valueType(0).value(document.getDocumentNumber()).build()
                                ).addItem(
                                        Item.builder().name("附件").valueType(6).value(String.join(",",getFilePathList(document.getEnclosures()))).editDisable(true).build()
                                );
                                documentIntent.putExtra("title","详情");
                                documentIntent.putExtra("data", JSONObject.toJSONString(templateWindow));
                                context.startActivity(documentIntent);
                            }else{
                                Toast("此文件档案已被删除！");
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }
                    });
                    break;
            }
        }else{
            return;
        }
    }

    /**
     *
     * 查询绑定车辆的驾驶员集合
     */
    public static void queryDriverList(LinkedHashMap<String,JSONObject> options,Integer carId){
        // Uses the trouble-check endpoint by default. Other forms can call the url overload with
        // their own endpoint.
        queryDriverList("troubleCheckApply/queryDriverList",options,carId);
    }

    public static void queryDriverList(String url,LinkedHashMap<String,JSONObject> options,Integer carId){
        JSONObject object = new JSONObject();
        // Without a carId the request body is an empty JSON object, so the server gets no car
        // filter.
        if(carId!=null) object.put("carId",carId);
        RequestBase.create().post(url, object).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The map is cleared and refilled only when the reply arrives. Code that reads
                // options right after calling this method still sees the old contents.
                options.clear();
                JSONArray array = response.body().getJSONArray("data");
                for(Object object : array){
                    JSONObject driver = (JSONObject) JSON.toJSON(object);
                    // Keys are drivers' real names, so the options list shows names while keeping
                    // each driver's full JSON. LinkedHashMap keeps the server's order. A repeated
                    // name replaces the earlier driver's value but keeps that name's first
                    // position.
                    options.put(driver.getString("realName"),driver);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    private static final int BAIDU_ACCESS_COARSE_LOCATION = 3;

    /**
     * 获取定位
     * @param context
     * @param listener
     */
    @AfterPermissionGranted(BAIDU_ACCESS_COARSE_LOCATION)
    public static void getLocation(Context context, BdLocationUtil.MyLocationListener listener){
        //请求定位权限
        String [] perms ={ Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };
        // Location starts only when both coarse and fine permission are held. Otherwise context is
        // cast to Activity for the rationale dialog, so it must be an Activity on that path.
        if (EasyPermissions.hasPermissions(context, perms)) {
            // Already have permission, do the thing
            try{
                Toast( "正在获取定位信息");
                // Hands the listener to the shared BdLocationUtil instance. Any exception thrown
                // while starting the request is caught and shown as "定位失败" rather than crashing
                // the caller.
                BdLocationUtil.getInstance().requestLocation(context,listener);
            }catch(Exception e){
                e.printStackTrace();
                Toast( "定位失败");
            }
        } else {
            // Do not have permissions, request them now
            ProjectUtil.requestPermissions((Activity)context, "定位需要以下权限:\n\n1.访问位置信息",BAIDU_ACCESS_COARSE_LOCATION,perms);
        }
    }

    public static void requestPermissions(Activity context, String content, Integer code, String [] perms){
        // Passes a null runnable, so pressing cancel only closes the dialog.
        requestPermissions(context,content,code,perms,null);
    }


    /**
     * Callback for apply. It runs only after a successful save, or a successful save plus
     * approval.
     */
    public interface ApproveAfterService{
        /**
         * Receives {"id": id} after approving an existing record. Otherwise it receives the data
         * object from the save reply.
         */
        void mark(JSONObject data);
    }

    /**
     * Callback for upFile and upFiles. It runs after the uploaded ids have been written into the
     * target JSON field.
     */
    public interface UpFileAfterService{
        void mark();
    }


    /**
     * 展示权限申请弹窗，点击取消时执行runnable，点击确定时申请权限
     */
    public static void requestPermissions(Activity context,String content,Integer code,String [] perms, Runnable runnable){
        // Explains the request in a dialog before the system prompt appears. Cancel closes it and
        // runs runnable if one was given. Confirm passes the same text as rationale to
        // EasyPermissions.
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("权限申请")
                .setMessage(content)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if(runnable!=null) runnable.run();
                    }
                })
                .addAction(0, "确定", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // EasyPermissions asks for the permissions against this Activity, so the
                        // result arrives in that Activity's onRequestPermissionsResult with the
                        // given code.
                        EasyPermissions.requestPermissions(context, content, code, perms);
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * Fragment variant with the same dialog. It takes no cancel action, and it builds the dialog
     * from the Fragment's context, so the Fragment must be attached when this is called.
     */
    public static void requestPermissions(Fragment context, String content, Integer code, String [] perms){
        new QMUIDialog.MessageDialogBuilder(context.getContext())
                .setTitle("权限申请")
                .setMessage(content)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Requests through the Fragment, so the result is delivered to the
                        // Fragment's onRequestPermissionsResult rather than the Activity's.
                        EasyPermissions.requestPermissions(context, content, code, perms);
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }



}
