/*
 * Builds a form or detail view at runtime by inflating one row per field into a content_layout
 * container and wiring that row to a widget: read-only text, images, video, text inputs, label
 * choices, checkboxes, pickers, signatures, jumps to other screens and photo or video grids.
 * setData walks a TemplateWindow's items and dispatches on each item's numeric value type to the
 * matching add method, and callers can also chain the add methods directly. Every row is
 * registered by its label in itemMap and, with its value type, in items. The widgets go into
 * per-kind maps keyed by the same label, which the getters, setters, clear and check read later.
 * Screens that return a result share one launcher and one resultCallback field, and each click
 * replaces that field just before launching.
 */
package com.dorsara.wisemana.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson2.JSONObject;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption;
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoResultInfo;
import com.mingyuechunqiu.recordermanager.data.exception.RecorderManagerException;
import com.mingyuechunqiu.recordermanager.feature.record.RecorderManagerProvider;
import com.mingyuechunqiu.recordermanager.framework.RMRecordVideoResultCallback;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.ui.activity.FileBrowseActivity;
import com.dorsara.wisemana.ui.activity.SignatureActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 动态窗体
 */
public class DynamicUtil {
    /**
     * Request code used when asking for camera and storage permissions in addPhotograph; it is
     * also the value given to the AfterPermissionGranted annotation on the grid's add handler.
     */
    public static final int CAMERA = 4;
    /**
     * linearLayoutRoot is the view passed to the constructor; every row is appended to its
     * content_layout child, contentLayout, and never to the root itself.
     */
    LinearLayout linearLayoutRoot, contentLayout;
    Context context;
    /**
     * Holds both EditText inputs from addEdit and addEditArea and the TextViews that show picked
     * values from addTextSelect, addDateSelect and addJump, so reading text works for all of them
     * and check reads picked values through the same map.
     */
    Map<String, TextView> editTextMap;   //编辑文本输入框数据集合
    /**
     * Label groups from the list form of addCheckBox; check reads their selection for value type
     * 11.
     */
    Map<String, LabelsView> labelsViewMap;  //标签集合
    /**
     * Single checkboxes from the title form of addCheckBox; check has no case for them.
     */
    Map<String, CheckBox> checkboxViewMap;  //复选框集合
    /**
     * ImageViews from addImg, addVerticalImg and addSign, keyed by label; setFile and clear draw
     * into them.
     */
    Map<String, ImageView> editImageMap; //编辑图片数据集合
    /**
     * One path list per photograph grid. Each list is the same object the grid's delegate appends
     * to and removes from, so a grid keeps writing to the list it was created with.
     */
    Map<String, List<String>> selectFilePathMap;   //选择文件路径集合
    /**
     * At most one image path per label, filled by the signature result, addImageFilePathMap and
     * setFile; check reads it for value type 7.
     */
    Map<String, String> imageFilePathMap;   //选择图片文件路径集合
    /**
     * Photo grid widgets from addPhotograph, used by setSelectFile, addSelectFile and clear.
     */
    Map<String, BGASortableNinePhotoLayout> selectFileViewMap;   //选择文件控件集合
    /**
     * Forwards every launcher result to whatever resultCallback holds at the moment the result
     * arrives.
     */
    ActivityResultCallback activityResultCallback;
    ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * Pending handler for the next activity result. Each signature, jump or camera tap replaces it
     * just before launching, so only the handler of the most recently launched screen runs.
     */
    ResultCallback resultCallback;
    /**
     * Validation registry: one entry per row built through getView with a value type, in the order
     * rows were added. Rows from addState, addView and addLine are absent, and a repeated label
     * adds a second entry.
     */
    List<Item> items;
    /**
     * Large-style flag; null means not set, which getBig reads as false and which lets setData
     * fill it from the template.
     */
    Boolean big;
    //用于存储每添加的项
    Map<String, View> itemMap;
    DataCallback dataCallback;

    /**
     * Reads an unset flag as false, so getView and the add methods need no null check.
     */
    public Boolean getBig() {
        return big == null ? false : big;
    }

    /**
     * Only rows built after this call get the large style; getView applies it when it inflates a
     * row.
     */
    public void setBig(Boolean big) {
        this.big = big;
    }

    /**
     * Registers the single launcher that every result-returning row shares, casting the context to
     * ComponentActivity, so the context must be one. AndroidX requires registration before the
     * activity reaches STARTED. addSign, addJump and addPhotograph call this on first use, so
     * those rows need to be built during setup such as onCreate.
     */
    public void initActivityResultLauncher() {
        // 获取 ComponentActivity 实例
        ComponentActivity context = (ComponentActivity) this.context;
        // 定义结果回调处理器
        activityResultCallback = new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A result that arrives while no handler is pending is dropped.
                if(resultCallback != null){
                    resultCallback.onActivityResult(result);
                }
            }
        };
        // 注册 ActivityResultLauncher
        intentActivityResultLauncher = context.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
    }

    /**
     *
     * @param linearLayoutRoot 本类引用的id为 content_layout 的LinearLayout布局
     */
    public DynamicUtil(LinearLayout linearLayoutRoot, Context context) {
        this.linearLayoutRoot = linearLayoutRoot;
        // The root must contain a view with id content_layout, as the template from
        // setTemplateView does.
        contentLayout = linearLayoutRoot.findViewById(R.id.content_layout);
        // Starts empty, so a new instance on the same root discards the rows an earlier instance
        // added there.
        contentLayout.removeAllViews();
        this.context = context;
        // Linked maps keep entries in the order rows were added, so iterating them, as clear does,
        // follows the form's order.
        editTextMap = new LinkedHashMap<>();
        labelsViewMap = new LinkedHashMap<>();
        checkboxViewMap = new LinkedHashMap<>();
        editImageMap = new LinkedHashMap<>();
        imageFilePathMap = new LinkedHashMap<>();
        selectFilePathMap = new LinkedHashMap<>();
        selectFileViewMap = new LinkedHashMap<>();
        itemMap = new LinkedHashMap<>();
        items = new ArrayList<>();
    }

    /**
     * Takes rows off the screen only. itemMap, items and the widget maps keep their entries, so
     * check still visits the removed rows by their stored visibility.
     */
    public void clearLayout() {
        contentLayout.removeAllViews();
    }

    /**
     * 添加文本
     *
     * @param str
     * @param value
     * @return
     */
    public DynamicUtil addText(boolean notice, String str, Object value, int visibility, boolean autoGone) {
        // Value type 0 is recorded in items, but check has no case for it, so a text row is never
        // validated.
        View view = getView(str,notice,visibility,0);
        TextView value_text = view.findViewById(R.id.value_text);
        value_text.setVisibility(View.VISIBLE);
        // With autoGone a null value hides the whole row; without it the row shows an empty value.
        if (value == null) {
            if (autoGone) {
                view.setVisibility(View.GONE);
            } else {
                value_text.setText("");
            }
        } else {
            String valueStr;
            // Turns the value into display text by its type. For example, Integer 3 gives "3", a
            // JSONObject gives its JSON string and a Date goes through StringUtil.DateFormat; any
            // unlisted type uses toString.
            if (value instanceof String) {
                // 字符
                valueStr = (String) value;
            } else if (value instanceof Integer) {
                // 整型
                valueStr = String.valueOf(value);
            } else if (value instanceof Double) {
                // Double
                valueStr = String.valueOf((Double)value);
            } else if (value instanceof Float) {
                // Float
                valueStr = String.valueOf(ProjectUtil.toStr((Float)value));
            } else if (value instanceof Long) {
                // Long
                valueStr = String.valueOf(value);
            }
            else if (value instanceof Boolean) {
                // Boolean
                valueStr = String.valueOf(value);
            } else if (value instanceof JSONObject) {
                // Json对象
                valueStr = ((JSONObject) value).toJSONString();
            } else if (value instanceof Date) {
                // Date
                valueStr = StringUtil.DateFormat((Date)value);
            } else {
                // 其他类型
                valueStr = value.toString();
            }
            // With autoGone, the strings "null" and "N/A" hide the row just as an empty string
            // does; without autoGone they are shown as they are.
            if (autoGone && (valueStr.equals("") || valueStr.equals("null") || valueStr.equals("N/A"))) {
                view.setVisibility(View.GONE);
            } else {
                value_text.setText(valueStr);
            }
        }
        // The row is attached even when hidden, so setDisplay can show it later.
        contentLayout.addView(view);
        return this;
    }

    /**
     * 获取标准界面
     * @param str
     * @return
     */
    private View getView(String str) {
        // Short form used by addState: visibility 0 equals View.VISIBLE, and a null value type
        // keeps the row out of items and so out of check.
        return getView(str, false, 0,null);
    }

    /**
     * 获取标准界面
     * @param str
     * @return
     */
    private View getView(String str,boolean notice,int visibility, Integer valueType) {
        // Inflated with no parent, so layout attributes on the XML root are not applied;
        // contentLayout supplies default params when the row is added.
        View view = LayoutInflater.from(context).inflate(R.layout.item_window_data, null);
        TextView key = view.findViewById(R.id.key);
        // A blank label hides the key text, but the row is still registered in itemMap under that
        // blank label.
        if (StringUtil.isNotBlank(str)) {
            key.setText(str);
        } else {
            key.setVisibility(View.GONE);
        }
        TextView notice_text = view.findViewById(R.id.notice);
        // The marker is only switched on here; the same notice flag goes into items, where it
        // makes check require a value.
        if (notice) {
            notice_text.setVisibility(View.VISIBLE);
        }
        // Large style adds a 15dp top margin to the line view and sets a border width of 10 on the
        // input frame; the line's params must be margin params for the cast.
        if (getBig()) {
            LinearLayout line_layout = view.findViewById(R.id.line);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) line_layout.getLayoutParams();
            params.topMargin = DensityUtil.dp2px(context,15);
            line_layout.setLayoutParams(params);
            QMUILinearLayout edit_layout = view.findViewById(R.id.edit_layout);
            edit_layout.setBorderWidth(10);
        }
        view.setVisibility(visibility);
        // A later row with the same label replaces this entry, so getItemView, setDisplay and
        // removeView reach only the newest row of that name while items keeps both.
        itemMap.put(str,view);
        if (valueType != null) {
            items.add(Item.builder().notice(notice).name(str).valueType(valueType).build());
        }
        return view;
    }

    /**
     * 添加图片
     * @param str
     * @param url
     * @return
     */
    public DynamicUtil addImg(String str, String url) {
        // Short form: not required, no click handler, visibility 0, which is View.VISIBLE.
        addImg(false,str,url,null, 0);
        return this;
    }

    /**
     * 添加图片
     * @param str
     * @param url
     * @return
     */
    public DynamicUtil addImg(boolean notice, String str, String url, View.OnClickListener onClickListener, int visibility) {
        System.out.println("addImg");
        // Value type 1; check has no case for it.
        View view = getView(str,notice,visibility, 1);
        ImageView value_img = view.findViewById(R.id.value_img);
        value_img.setOnClickListener(onClickListener);
        // The name is appended to the server file path: url "a/b.jpg" loads RequestBase.baseUrl +
        // "file/fdfs/a/b.jpg", and a failed load shows the launcher icon. Glide is bound to the
        // application instance, so the request follows the application's lifecycle rather than
        // this screen's.
        Glide.with(MyApplication.getInstance())
                .load(RequestBase.baseUrl + "file/fdfs/" + url)
                .error(R.mipmap.ic_launcher)
                .into(value_img);
        // Registered so setFile can later draw a different image into the same view.
        editImageMap.put(str,value_img);
        contentLayout.addView(view);
        return this;
    }

    /**
     * 添加图片
     * @param str
     * @param url
     * @return
     */
    public DynamicUtil addVerticalImg(boolean notice, String str, String url, int visibility) {
        // Delegates with no click listener.
        addVerticalImg(notice,str,url,null,visibility);
        return this;
    }

    /**
     * 添加图片
     * @param str
     * @param url
     * @return
     */
    public DynamicUtil addVerticalImg(boolean notice, String str, String url, View.OnClickListener onClickListener, int visibility) {
        System.out.println("addImg");
        // Value type 2; this uses the separate vertical ImageView, which is made visible here.
        View view = getView(str,notice,visibility,2);
        ImageView value_img = view.findViewById(R.id.value_vertical_img);
        value_img.setVisibility(View.VISIBLE);
        value_img.setOnClickListener(onClickListener);
        Glide.with(MyApplication.getInstance())
                .load(RequestBase.baseUrl + "file/fdfs/" + url)
                .error(R.mipmap.ic_launcher)
                .into(value_img);
        editImageMap.put(str,value_img);
        contentLayout.addView(view);
        return this;
    }

    /**
     * 添加视频
     * @param str
     * @param url
     * @return
     */
    public DynamicUtil addVerticalVideo(boolean notice, String str, String url, int visibility) {
        System.out.println("addImg");
        // Value type 3. The VideoView only receives the server path; this method starts no
        // playback and registers the view in no widget map.
        View view = getView(str,notice,visibility,3);
        VideoView video = view.findViewById(R.id.video);
        video.setVisibility(View.VISIBLE);
        video.setVideoPath(RequestBase.baseUrl + "file/fdfs/" + url);
        contentLayout.addView(view);
        return this;
    }

    /**
     * 添加编辑文本输入框显示
     * @param str 从属性框文字
     * @return
     */
    public DynamicUtil addEdit(boolean notice, String str, int visibility) {
        // Passes show = true, which disables the input because the flag means read-only, so this
        // short form gives a display-only field with no preset text.
        return addEdit(notice,str, null,null,true, visibility);
    }

    /**
     * 添加编辑文本输入框显示
     * @param str 从属性框文字
     * @return
     */
    public DynamicUtil addEdit(boolean notice, String str, String string, Object value, boolean show, int visibility) {
        // Value type 5, the only type check also tests as a number.
        View view = getView(str,notice,visibility,5);
        QMUILinearLayout edit_layout = view.findViewById(R.id.edit_layout);
        edit_layout.setVisibility(View.VISIBLE);
        EditText edit = view.findViewById(R.id.edit);
        edit.setVisibility(View.VISIBLE);
        // The input mode is chosen from words in the label: unit and amount words such as 元 or 公里
        // give decimal numbers, and 费用 counts only when 事由 is absent. Each later match calls
        // setInputType again and replaces the earlier mode, so a label containing both 费用 and 身份证
        // ends in the visible-password text mode.
        if(str.contains("元")||str.contains("课时")||str.contains("公里")
                ||str.contains("金额")||str.contains("里程数")||str.contains("时长")
                ||str.contains("吨")||(str.contains("费用")&&!str.contains("事由"))){
            edit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // Whole numbers only, with no decimal point.
        if(str.contains("人数")||str.contains("收款账号")||str.contains("用章数")||str.contains("联系方式")){
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Keeps a text keyboard so letters can be typed, with the characters shown in plain view.
        if(str.contains("身份证")){
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // A non-null string wins over value even when it is "", "null" or "N/A"; those three leave
        // the field empty and value is then ignored.
        if (string != null) {
            if (!string.equals("") && !string.equals("null") && !string.equals("N/A")) {
                edit.setText(string);
            }
        } else {
            // Same type-by-type conversion as addText, reached only when string is null.
            if (value != null) {
                String valueStr;
                if (string instanceof String) {
                    // 字符
                    valueStr = (String) value;
                } else if (value instanceof Integer) {
                    // 整型
                    valueStr = String.valueOf(value);
                } else if (value instanceof Double) {
                    // Double
                    valueStr = String.valueOf((Double)value);
                } else if (value instanceof Float) {
                    // Float
                    valueStr = String.valueOf(ProjectUtil.toStr((Float)value));
                } else if (value instanceof Long) {
                    // Long
                    valueStr = String.valueOf(value);
                }
                else if (value instanceof Boolean) {
                    // Boolean
                    valueStr = String.valueOf(value);
                } else if (value instanceof JSONObject) {
                    // Json对象
                    valueStr = ((JSONObject) value).toJSONString();
                } else if (value instanceof Date) {
                    // Date
                    valueStr = StringUtil.DateFormat((Date)value);
                } else {
                    // 其他类型
                    valueStr = value.toString();
                }
                // The placeholder strings leave the field empty instead of showing as text.
                if (!valueStr.equals("") && !valueStr.equals("null") && !valueStr.equals("N/A")) {
                    edit.setText(valueStr);
                }
            }
        }
        // show means read-only: true disables the input and gives the frame a light gray
        // background, while false keeps it editable on white.
        edit.setEnabled(!show);
        QMUILinearLayout layout = view.findViewById(R.id.edit_layout);
        if(!show){
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        // Registered by label for getEditText and check; a later row with the same label replaces
        // it.
        this.editTextMap.put(str,edit);
        //添加之后的View，将其展示出来
        contentLayout.addView(view);
        return this;
    }

    /**
     * 添加编辑文本输入框显示
     * @param str 从属性框文字
     * @return
     */
    public DynamicUtil addEditArea(boolean notice, String str, String string, boolean show, int visibility) {
        // Value type 10, a multi-line area. check requires it to be non-blank when notice is set,
        // but gives it no number test. Unlike addEdit, any non-null string is shown, including
        // "null".
        View view = getView(str,notice,visibility,10);
        QMUILinearLayout edit_layout = view.findViewById(R.id.edit_layout);
        edit_layout.setVisibility(View.VISIBLE);
        EditText edit = view.findViewById(R.id.editarea);
        edit.setVisibility(View.VISIBLE);
        if (string != null) {
            edit.setText(string);
        }
        // Same read-only rule as addEdit: show = true disables the area.
        edit.setEnabled(!show);
        QMUILinearLayout layout = view.findViewById(R.id.edit_layout);
        if(!show){
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            layout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }
        this.editTextMap.put(str,edit);
        //添加之后的View，将其展示出来
        contentLayout.addView(view);
        return this;
    }

    /**
     * 选择项
     * @param str
     * @param boxNames  选择项集合
     * @param showIndicator 是否显示下标
     * @param selectType    是否可多选
     * @param obviously     是否是醒目选择项
     * @return
     */
    public DynamicUtil addCheckBox(boolean notice, String str, List<String> boxNames, boolean showIndicator, LabelsView.SelectType selectType, boolean obviously, LabelsView.OnLabelSelectChangeListener listener, int visibility) {
        // Value type 11; check requires at least one selected label when notice is set.
        View view = getView(str,notice,visibility,11);
        LabelsView labelsView = view.findViewById(R.id.labels);
        if (getBig()) {
            labelsView.setLabelBackgroundResource(R.drawable.label_bg_big);
        }
        // With no type given, several labels can be selected.
        if (selectType != null) {
            labelsView.setSelectType(selectType);
        } else {
            labelsView.setSelectType(LabelsView.SelectType.MULTI);
        }
        labelsView.setVisibility(View.VISIBLE);
        labelsView.setIndicator(showIndicator);
        labelsView.setLabels(boxNames);
        // Set after the large background, so the obvious style wins when both apply.
        if (obviously) {
            labelsView.setLabelTextColor(R.drawable.label_text_color_obviously);
            labelsView.setLabelBackgroundResource(R.drawable.label_bg_obviously);
        }
        if (listener != null) {
            labelsView.setOnLabelSelectChangeListener(listener);
        }
        // Registered by label for setSelectLabelDatas, getSelectText, clear and check.
        labelsViewMap.put(str,labelsView);
        //添加之后的View，将其展示出来
        contentLayout.addView(view);
        return this;
    }

    /**
     * 设置选择项选择
     * @param str
     * @param boxNames
     */
    public void setSelectLabelDatas(String str, List<String> boxNames){
        // Selects every label whose text appears in boxNames, by index: labels [A, B, C] with
        // boxNames [C, A] give indices [0, 2]. Names not among the labels are ignored. str must
        // name a group added by the list form of addCheckBox.
        LabelsView labelsView = labelsViewMap.get(str);
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < labelsView.getLabels().size(); i++) {
            if (boxNames.contains(labelsView.getLabels().get(i))) {
                selects.add(i);
            }
        }
        labelsView.setSelects(selects);
    }

    /**
     * 获取选择项选择
     * @param str
     * @return
     */
    public List<String> getSelectText(String str) {
        // Reads the selected labels' data straight from the widget; str must name an existing
        // label group.
        return labelsViewMap.get(str).getSelectLabelDatas();
    }

    /**
     * 获取选择项控件
     * @param str
     * @return
     */
    public CheckBox getCheckBox(String str) {
        return checkboxViewMap.get(str);
    }

    /**
     * 添加复选框
     * @param str
     * @param title 复选框标题
     * @param visibility 是否显示
     * @return
     */
    public DynamicUtil addCheckBox(boolean notice, String str, String title, int visibility, CompoundButton.OnCheckedChangeListener listener) {
        // Value type 13; check has no case for it, so a required checkbox is never enforced.
        View view = getView(str,notice,visibility,13);
        // Built in code and placed in the row's linearLayout container instead of being taken from
        // the inflated layout; the text size is given in dp units.
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText(title);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14); // 设置文字大小为14dp
        checkBox.setTextColor(this.context.getResources().getColor(R.color.text)); // 设置文字颜色
        if (listener != null) {
            checkBox.setOnCheckedChangeListener(listener);
        }
        checkboxViewMap.put(str,checkBox);
        LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
        linearLayout.addView(checkBox);
        //添加之后的View，将其展示出来
        contentLayout.addView(view);
        return this;
    }

    /**
     * Returns the live map, so changes made through it affect getEditText and check.
     */
    public Map<String, TextView> getEditTextMap() {
        return editTextMap;
    }

    /**
     * 获取文本输入框文字
     * @param str
     * @return
     */
    public String getEditText(String str) {
        // An unknown label reads as "", which check treats as blank.
        TextView et = this.editTextMap.get(str);
        if(et!=null) {
            return et.getText().toString();
        }
        return "";
    }

    /**
     * 设置文本输入框文字
     * @param str
     */
    public void setEditText(String str, String string) {
        // Does nothing for an unknown label or for null, "", "null" or "N/A", so it cannot empty a
        // field; clear does that.
        TextView et = this.editTextMap.get(str);
        if(et!=null) {
            if (string != null) {
                if (!string.equals("") && !string.equals("null") && !string.equals("N/A")) {
                    et.setText(string);
                }
            }
        }
    }

    public Map<String, ImageView> getEditImageMap() {
        return editImageMap;
    }

    /**
     * 获取图片控件
     * @param str
     * @return
     */
    public ImageView getImageView(String str) {
        return this.editImageMap.get(str);
    }

    /**
     * 获取文本输入框
     * @param str
     * @return
     */
    public EditText getEditTextView(String str) {
        // The cast suits only rows from addEdit and addEditArea, whose registered views are
        // EditTexts.
        return (EditText) this.editTextMap.get(str);
    }

    // imageFilePathMap相关操作

    public Map<String, String> getImageFilePathMap() {
        // Returns the live map shared with check and clear.
        return imageFilePathMap;
    }

    public void addImageFilePathMap(String str, String filePath) {
        // Records one path per label and replaces any earlier one; check's signature case reads
        // it.
        this.imageFilePathMap.put(str,filePath);
    }

    public String getImageFilePath(String str){
        return this.imageFilePathMap.get(str);
    }

    public void removeImageFilePathMap(Integer str) {
        this.imageFilePathMap.remove(str);
    }

    // selectFilePathMap相关操作

    public Map<String, List<String>> getSelectFilePathMap() {
        // Returns the live map, whose lists are the same objects the grids' delegates write to.
        return selectFilePathMap;
    }

    public void setSelectFilePathMap(Map<String, List<String>> selectFilePathMap) {
        // Replaces the whole map. Grids built earlier keep appending to the lists they were given
        // when created, not to lists in the new map.
        this.selectFilePathMap = selectFilePathMap;
    }

    /**
     * 设置图片附件
     * @param str
     * @param file
     */
    public void setSelectFile(String str, List<String> file) {
        // Clears the grid and then refills it through addSelectFile. The stored path list is
        // cleared in place first, so only the new entries stay in it.
        BGASortableNinePhotoLayout mPhotosSnpl = selectFileViewMap.get(str);
        // 从后往前删除，避免删除后下标错位
        for (int i=mPhotosSnpl.getData().size()-1;i>=0;i--){
            mPhotosSnpl.removeItem(i);
        }
        selectFilePathMap.get(str).clear();
        // Refilling through addSelectFile appends to the grid and to the path list together, which
        // keeps their positions matched for the delete handler.
        addSelectFile(str, file);
    }

    /**
     * 添加图片附件
     * @param str
     * @param file
     */
    public void addSelectFile(String str, List<String> file) {
        // Each entry is shown in one of three ways. An entry containing "http" is used as is, an
        // existing local file path is used as is, and anything else is taken as a server file name
        // and prefixed, so "x.jpg" becomes RequestBase.baseUrl + "file/fdfs/x.jpg". The raw entry,
        // not the display URL, goes into the path list.
        BGASortableNinePhotoLayout mPhotosSnpl = selectFileViewMap.get(str);
        // An unknown label does nothing; a known one relies on its path list, which addPhotograph
        // creates alongside the grid.
        if (mPhotosSnpl != null) {
            for (String s : file) {
                if(s.contains("http")) {
                    mPhotosSnpl.addLastItem(s);
                }else if(new File(s).exists()){
                    mPhotosSnpl.addLastItem(s);
                }else {
                    mPhotosSnpl.addLastItem(RequestBase.baseUrl + "file/fdfs/" + s);
                }
                selectFilePathMap.get(str).add(s);
            }
        }
    }

    /**
     * 设置图片文件并直接显示
     */
    public void setFile(String str, String s) {
        // A blank path is ignored and nothing is cleared. The path is recorded even when no
        // ImageView has this label, so check can still see it.
        if (StringUtil.isNotBlank(s)) {
            imageFilePathMap.put(str,s);
            ImageView imageView = editImageMap.get(str);
            if (imageView != null) {
                // Same three-way source rule as addSelectFile: a URL, an existing local file, or
                // otherwise a server file name.
                if (s.contains("http")) {
                    //调用Glide加载图片
                    Glide.with(context).load(s).into(imageView);
                } else if (new File(s).exists()) {
                    //调用Glide加载图片
                    Glide.with(context).load(s).into(imageView);
                } else {
                    //调用Glide加载图片
                    Glide.with(context).load(RequestBase.baseUrl + "file/fdfs/" + s).into(imageView);
                }
            }
        }
    }

    /**
     * 获取当前控件下所有文件表路径
     * @param str
     * @return
     */
    public List<String> getSelectFilePath(String str) {
        return selectFilePathMap.get(str);
    }

    /**
     * 添加签名
     * @param str
     * @return
     */
    public DynamicUtil addSign(boolean notice, String str, View.OnClickListener onClickListener, int visibility) {
        // Value type 7; check requires a recorded image path for it when notice is set.
        View view = getView(str,notice,visibility,7);
        QMUILinearLayout edit_layout = view.findViewById(R.id.edit_layout);
        edit_layout.setVisibility(View.VISIBLE);
        ImageView signature = view.findViewById(R.id.signature);
        signature.setVisibility(View.VISIBLE);
        // Registers the shared launcher on first use; the registration rule above applies.
        if(intentActivityResultLauncher==null){
            initActivityResultLauncher();
        }
        edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on each tap right before launching, so the signature result reaches this row
                // even though other rows share the launcher.
                resultCallback = new ResultCallback() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 处理返回结果
                        if(result.getData()!=null){
                            // The returned path is read from the "path" extra, stored for check
                            // and decoded into the preview. A result without data leaves the row
                            // unchanged.
                            String path = result.getData().getStringExtra("path");
                            Bitmap bitmap = ImageUtil.getLoacalBitmap(path);
                            addImageFilePathMap(str, path);
                            signature.setImageBitmap(bitmap);
                        }
                    }
                };
                Intent intent = new Intent(context, SignatureActivity.class);
                intentActivityResultLauncher.launch(intent);
                // The caller's listener runs right after the launch call, not after the signature
                // comes back.
                if(onClickListener!=null){
                    onClickListener.onClick(v);
                }
            }
        });
        editImageMap.put(str,signature);
        contentLayout.addView(view);
        return this;
    }

    /**
     * 添加跳转
     * @param str
     * @return
     */
    public DynamicUtil addJump(boolean notice, String str, Class<?> cls, String clsString, String jumpText, String string, ResultCallback callback, DataCallback dataCallback, int visibility) {
        // Value type 12. The text view is registered in editTextMap, so check reads whatever text
        // it shows.
        View view = getView(str,notice,visibility,12);
        QMUILinearLayout edit_layout = view.findViewById(R.id.edit_layout);
        edit_layout.setVisibility(View.VISIBLE);
        ImageView right = view.findViewById(R.id.right);
        right.setVisibility(View.VISIBLE);
        TextView textselect = view.findViewById(R.id.textselect);
        textselect.setVisibility(View.VISIBLE);
        // A blank jumpText keeps the layout's own text.
        if(StringUtil.isNotBlank(jumpText)){
            textselect.setText(jumpText);
        }
        if(intentActivityResultLauncher==null){
            initActivityResultLauncher();
        }
        edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's callback becomes the pending handler, so it receives the result of
                // the screen launched here; a null callback means the result is dropped.
                resultCallback = callback;
                Intent intent = null;
                try {
                    // cls is used when given. Otherwise clsString is resolved by name at tap time,
                    // and an unknown name prints the error and launches nothing, although the
                    // pending handler has already been replaced.
                    intent = new Intent(context, cls == null?Class.forName(clsString):cls);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // dataCallback is asked at tap time, so it can supply current values; otherwise
                // the fixed string is sent. Either way the value goes in the "data" extra.
                if(dataCallback!=null){
                    intent.putExtra("data", dataCallback.data());
                }else {
                    intent.putExtra("data", string);
                }
                intentActivityResultLauncher.launch(intent);
            }
        });
        editTextMap.put(str,textselect);
        contentLayout.addView(view);
        return this;
    }

    /**
     * 添加选择
     * @param str
     * @return
     */
    public DynamicUtil addTextSelect(boolean notice, String str, LinkedHashMap<String,JSONObject> textSelectMap, OnPickedListener onPickedListener, int visibility) {
        // Value type 8; check requires the shown text to be non-blank when notice is set.
        View view = getView(str,notice,visibility,8);
        QMUILinearLayout edit_layout = view.findViewById(R.id.edit_layout);
        edit_layout.setVisibility(View.VISIBLE);
        ImageView arrow = view.findViewById(R.id.arrow);
        arrow.setVisibility(View.VISIBLE);
        TextView textselect = view.findViewById(R.id.textselect);
        textselect.setVisibility(View.VISIBLE);
        edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity for the picker.
                OptionPicker picker = new OptionPicker((Activity)context);
                // Options are the map's keys in insertion order; the picked key is later used to
                // look up its JSONObject.
                picker.setData(textSelectMap.keySet().toArray());
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        if (item != null) {
                            // A listener takes over the display, so the text is not set
                            // automatically; the listener must set textselect itself for check to
                            // see a value.
                            if(onPickedListener!=null){
                                onPickedListener.onPicked(textselect,position,item,textSelectMap.get(item.toString()));
                            }else {
                                textselect.setText(item.toString());
                            }
                        }
                    }
                });
                picker.show();
            }
        });
        editTextMap.put(str,textselect);
        contentLayout.addView(view);
        return this;
    }

    /**
     * Chooses which picker addDateSelect opens; null is handled like DATE.
     */
    public enum DateType{
        DATE,
        TIME,
        DATETIME
    }

    /**
     * Receives the picked text in the row's format, except that for TIME the hour is zero-padded
     * here but not on screen.
     */
    public interface OnDateSelectPickedListener {
        void onPicked(DateType dateType, String text);
    }

    /**
     * 添加时间选择
     * @param str
     * @return
     */
    public DynamicUtil addDateSelect(boolean notice, String str, DateType dateType, String text, OnDateSelectPickedListener onDateSelectPickedListener, int visibility) {
        // Value type 9; the given text is shown until a value is picked, and check requires
        // non-blank text when notice is set.
        View view = getView(str,notice,visibility,9);
        QMUILinearLayout edit_layout = view.findViewById(R.id.edit_layout);
        edit_layout.setVisibility(View.VISIBLE);
        TextView textselect = view.findViewById(R.id.textselect);
        textselect.setVisibility(View.VISIBLE);
        textselect.setText(text);
        edit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DATE opens a day picker with a fixed year range, starting at today. Month and
                // day are padded, so month 3 and day 7 end in "-03-07".
                if (dateType==null||dateType== DateType.DATE) {
                    DatePicker picker = new DatePicker((Activity)context);
                    picker.getWheelLayout().setRange(DateEntity.target(2000, 1, 1),DateEntity.target(2100, 12, 31), DateEntity.today());
                    picker.setOnDatePickedListener(new OnDatePickedListener() {
                        @Override
                        public void onDatePicked(int year, int month, int day) {
                            textselect.setText(year+"-"+buquan(month)+"-"+buquan(day));
                            if (onDateSelectPickedListener != null) {
                                onDateSelectPickedListener.onPicked(dateType,year+"-"+buquan(month)+"-"+buquan(day));
                            }
                        }
                    });
                    picker.show();
                }else{
                    // TIME pads minutes and seconds on screen but the hour only for the listener:
                    // hour 9, minute 5, second 0 show "9:05:00" and send "09:05:00".
                    if(dateType== DateType.TIME) {
                        TimePicker picker = new TimePicker((Activity)context);
                        picker.setOnTimePickedListener(new OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hour, int minute, int second) {
                                textselect.setText(hour+":"+buquan(minute)+":"+buquan(second));
                                if (onDateSelectPickedListener != null) {
                                    onDateSelectPickedListener.onPicked(dateType,buquan(hour)+":"+buquan(minute)+":"+buquan(second));
                                }
                            }
                        });
                        picker.show();
                    }else if(dateType== DateType.DATETIME){
                        // DATETIME spans a hundred years either side of now and starts at now.
                        // Seconds are dropped, so 14:05:30 shows as " 14:05" after the date.
                        DatimePicker picker = new DatimePicker((Activity)context);
                        picker.getWheelLayout().setRange(DatimeEntity.yearOnFuture(-100), DatimeEntity.yearOnFuture(100), DatimeEntity.now());
                        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
                            @Override
                            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                                textselect.setText(year+"-"+buquan(month)+"-"+buquan(day)+" "+buquan(hour)+":"+buquan(minute));
                                if (onDateSelectPickedListener != null) {
                                    onDateSelectPickedListener.onPicked(dateType,year+"-"+buquan(month)+"-"+buquan(day)+" "+buquan(hour)+":"+buquan(minute));
                                }
                            }
                        });
                        picker.show();
                    }
                }
            }
        });
        editTextMap.put(str,textselect);
        contentLayout.addView(view);
        return this;
    }

    /**
     * Pads a single digit with a leading zero: 7 gives "07" and 12 gives "12".
     */
    private String buquan(int number){
        if(number<10){
            return "0"+number;
        }else{
            return ""+number;
        }
    }

    /**
     * Rows added this way, like addLine, skip getView, so they are not in itemMap or items and
     * cannot be shown, hidden, removed by name or validated.
     */
    public DynamicUtil addView(int id) {
        View view = LayoutInflater.from(context).inflate(id, null);
        contentLayout.addView(view);
        return this;
    }

    /**
     * Same as the layout-id form: the view is attached but not registered.
     */
    public DynamicUtil addView(View view) {
        contentLayout.addView(view);
        return this;
    }

    /**
     * 获取项的视图
     * @return 对应名称的项视图
     */
    public View getItemView(String item) {
        // Returns null for an unknown label; with repeated labels it returns the newest row.
        return itemMap.get(item);
    }

    /**
     * 删除项
     * @param item
     * @return
     */
    public DynamicUtil removeView(String item) {
        // Removes the row from itemMap, the first items entry with that label, and the screen. The
        // widget maps keep their entries, so getEditText and the other getters still return the
        // removed row's values.
        View view = itemMap.remove(item);
        if (view != null) {
            for (Item item1 : items) {
                if (item1.getName().equals(item)) {
                    // break follows the removal at once, so the for-each iterator is not advanced
                    // after the list changes.
                    items.remove(item1);
                    break;
                }
            }
            contentLayout.removeView(view);
        }
        return this;
    }

    /**
     * 设置是否展示
     * @param item
     * @param show
     * @return
     */
    public DynamicUtil setDisplay(String item, boolean show) {
        // check only validates VISIBLE rows, so hiding a required row here also skips its check.
        View view = itemMap.get(item);
        if (view != null) {
            view.setVisibility(show?View.VISIBLE:View.GONE);
        }
        return this;
    }

    /**
     * 添加线
     * @return 返回当前DynamicUtil
     */
    public DynamicUtil addLine() {
        // A separator row that is not registered anywhere.
        addView(R.layout.item_window_line);
        return this;
    }

    /**
     * 添加照片控件
     * @param str
     * @param string
     * @param edit
     * @param selectFileType
     * @param ivItemAddPhotoView
     * @param map
     * @param onClickListener
     * @return
     */
    public DynamicUtil addPhotograph(boolean notice, String str, String string, boolean edit, SelectFileType selectFileType, List<View> ivItemAddPhotoView, Map<Integer,String> map, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener, int visibility, boolean autoGone) {
        // Value type 6; check requires at least one path when notice is set.
        View view = getView(str,notice,visibility,6);
        // With autoGone, a read-only grid with no files is hidden; an editable grid always stays
        // visible.
        if (autoGone) {
            if (edit && (string==null||string.isEmpty())) {
                view.setVisibility(View.GONE);
            }
        }
        // Registers the shared launcher on first use for the camera branch.
        if(intentActivityResultLauncher==null){
            initActivityResultLauncher();
        }
        //照片控件初始化+点击处理
        BGASortableNinePhotoLayout mPhotosSnpl = view.findViewById(R.id.photos);
        if (getBig()) {
            // Large style swaps the plus tile's drawable.
            mPhotosSnpl.setPlusDrawableResId(R.drawable.ic_plus_big);
        }
        mPhotosSnpl.setVisibility(View.VISIBLE);
        //判断是否可以编辑
        if(!edit) {
            // edit here means read-only, like isEditDisable in setData: false allows deleting and
            // shows the plus tile, while true only shows the files.
            mPhotosSnpl.setEditable(true);
            mPhotosSnpl.setPlusEnable(true);
        }else {
            mPhotosSnpl.setEditable(false);
            mPhotosSnpl.setPlusEnable(false);
        }
        // The grid is capped at 12 items, while the album picker below allows up to 99 minus the
        // files already held.
        mPhotosSnpl.setMaxItemCount(12);
        mPhotosSnpl.setSortable(false);
        // Raw paths or server names for this grid, in the grid's order. This is also the list
        // stored in selectFilePathMap, so the delegate, addSelectFile and clear all work on it.
        List<String> file = new ArrayList<>();
        if (string != null) {
            if (!string.equals("")) {
                // A comma-separated list of server file names: "a.jpg,b.jpg" adds two server URLs
                // to the grid and the two bare names to file. An empty string adds nothing.
                String[] filePath = string.split(",");
                for (String s : filePath) {
                    mPhotosSnpl.addLastItem(RequestBase.baseUrl + "file/fdfs/" + s);
                    file.add(s);
                }
            }
        }
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {

            // Sorting is turned off above, so moves need no handling.
            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }

            @AfterPermissionGranted(CAMERA)
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Camera and external storage read and write must all be granted before any
                // capture or picker opens; otherwise permissions are requested with request code
                // CAMERA and this tap does nothing more.
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if(EasyPermissions.hasPermissions(context, permissions)) {
                    //添加具体逻辑
                    if (selectFileType != null && selectFileType == SelectFileType.SHOOTIMAGE) {
                        //拍照
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Goes ahead when some app handles the capture intent or the device
                        // reports any camera.
                        if (cameraIntent.resolveActivity(context.getPackageManager()) != null || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                            File dcimDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            try {
                                // Creates an empty file in the public DCIM folder for the camera
                                // to write into and shares it through the FileProvider authority
                                // packageName + ".fileprovider", with read and write grants.
                                File imageFile = File.createTempFile("IMG", ".jpg", dcimDirectory);
                                Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
                                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                // 处理返回结果的匿名类
                                resultCallback = new ResultCallback() {
                                    @Override
                                    public void onActivityResult(ActivityResult result) {
                                        // 处理返回结果
                                        if (result.getResultCode() == Activity.RESULT_OK) {
                                            // Only a RESULT_OK capture is kept. With location
                                            // permission, the lookup runs asynchronously; when it
                                            // returns, the current time and the province, city,
                                            // district, street and description, joined into one
                                            // string, are drawn onto the photo with two pin icons
                                            // and saved over the same file. Only then is the path
                                            // added, so the new tile appears once the location
                                            // arrives.
                                            if(EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                                ProjectUtil.getLocation(context, new BdLocationUtil.MyLocationListener() {
                                                    @Override
                                                    public void myLocation(BDLocation bdLocation) {
                                                        String locationStr = "";
                                                        bdLocation.getCountry();
                                                        locationStr += bdLocation.getProvince();
                                                        locationStr += bdLocation.getCity();
                                                        locationStr += bdLocation.getDistrict();
                                                        locationStr += bdLocation.getStreet();
                                                        locationStr += bdLocation.getLocationDescribe();
                                                        Double latitude = bdLocation.getLatitude();
                                                        Double longitude = bdLocation.getLongitude();
                                                        List<String> texts = new ArrayList<>();
                                                        //时间戳
                                                        texts.add(StringUtil.DateTimeFormat(new Date()));
                                                        //位置
                                                        texts.add(locationStr);
                                                        //图标数组
                                                        List<Integer> pictureSources = new ArrayList<>();
                                                        //图标
                                                        pictureSources.add(R.drawable.baseline_location_on_24);
                                                        pictureSources.add(R.drawable.baseline_location_on_24);
                                                        //添加水印
                                                        Bitmap bitmap = WaterMark.addWaterMark(context,BitmapFactory.decodeFile(imageFile.getAbsolutePath()),texts,pictureSources,false);
                                                        //保存到原文件
                                                        WaterMark.saveBitmapFile(bitmap,imageFile.getAbsolutePath());
                                                        file.add(imageFile.getAbsolutePath());
                                                        mPhotosSnpl.addLastItem(imageFile.getAbsolutePath());
                                                    }
                                                });
                                            }else {
                                                // Without location permission the photo is added
                                                // without a stamp.
                                                file.add(imageFile.getAbsolutePath());
                                                mPhotosSnpl.addLastItem(imageFile.getAbsolutePath());
                                            }
                                        }
                                    }
                                };
                                // Launched through the shared launcher, so the handler set just
                                // above receives the result.
                                intentActivityResultLauncher.launch(cameraIntent);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Creating the temporary file failed, so no camera is launched and
                                // a toast reports it.
                                Toast.makeText(context, "启动相机失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (selectFileType != null && selectFileType == SelectFileType.SHOOTVIDEO) {
                        // Video goes through the recorder library, not the shared launcher, so
                        // resultCallback is untouched; 600 is passed as the maximum duration. A
                        // failure is only logged, and nothing is added.
                        RecordVideoRequestOption option = new RecordVideoRequestOption();
                        option.setMaxDuration(600);// 设置最大录制时长
                        // The context must be a FragmentActivity for the recorder.
                        RecorderManagerProvider.getRecordVideoRequester().startRecordVideo((FragmentActivity) context, option, new RMRecordVideoResultCallback() {
                            @Override
                            public void onResponseRecordVideoResult(@NonNull RecordVideoResultInfo resultInfo) {
                                file.add(resultInfo.getFilePath());
                                mPhotosSnpl.addLastItem(resultInfo.getFilePath());
                            }

                            @Override
                            public void onFailure(@NonNull RecorderManagerException e) {
                                Log.e("MainActivity", "onActivityResult: " + e.getErrorCode() + " " + e.getMessage());
                            }
                        });
                    } else if (selectFileType != null && selectFileType == SelectFileType.SHOOTVIDEOANDIMAGE) {
                        // A bottom sheet offers a choice: the item tagged 0 records video and the
                        // item tagged 1 takes a photo, and each repeats the matching branch above.
                        new QMUIBottomSheet.BottomGridSheetBuilder(context)
                                .addItem(R.drawable.ic_search_zp, "录像", 0, 0)
                                .addItem(R.drawable.ic_search_zp, "拍照", 1, 0)
                                .setAddCancelBtn(true)
                                .setSkinManager(QMUISkinManager.defaultInstance(context))
                                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                                        dialog.dismiss();
                                        // Reads back as an int the tag that addItem set, to tell
                                        // the two choices apart.
                                        int tag = (int) itemView.getTag();
                                        if (tag == 0) {
                                            RecordVideoRequestOption option = new RecordVideoRequestOption();
                                            option.setMaxDuration(600);// 设置最大录制时长
                                            RecorderManagerProvider.getRecordVideoRequester().startRecordVideo((FragmentActivity) context, option, new RMRecordVideoResultCallback() {
                                                @Override
                                                public void onResponseRecordVideoResult(@NonNull RecordVideoResultInfo resultInfo) {
                                                    file.add(resultInfo.getFilePath());
                                                    mPhotosSnpl.addLastItem(resultInfo.getFilePath());
                                                }

                                                @Override
                                                public void onFailure(@NonNull RecorderManagerException e) {
                                                    Log.e("MainActivity", "onActivityResult: " + e.getErrorCode() + " " + e.getMessage());
                                                }
                                            });
                                        } else if (tag == 1) {
                                            //拍照
                                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            if (cameraIntent.resolveActivity(context.getPackageManager()) != null || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                                                File dcimDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                                try {
                                                    File imageFile = File.createTempFile("IMG", ".jpg", dcimDirectory);
                                                    Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
                                                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                                    // 处理返回结果的匿名类
                                                    resultCallback = new ResultCallback() {
                                                        @Override
                                                        public void onActivityResult(ActivityResult result) {
                                                            // 处理返回结果
                                                            if (result.getResultCode() == Activity.RESULT_OK) {
                                                                if(EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                                                    ProjectUtil.getLocation(context, new BdLocationUtil.MyLocationListener() {
                                                                        @Override
                                                                        public void myLocation(BDLocation bdLocation) {
                                                                            String locationStr = "";
                                                                            bdLocation.getCountry();
                                                                            locationStr += bdLocation.getProvince();
                                                                            locationStr += bdLocation.getCity();
                                                                            locationStr += bdLocation.getDistrict();
                                                                            locationStr += bdLocation.getStreet();
                                                                            locationStr += bdLocation.getLocationDescribe();
                                                                            Double latitude = bdLocation.getLatitude();
                                                                            Double longitude = bdLocation.getLongitude();
                                                                            List<String> texts = new ArrayList<>();
                                                                            //时间戳
                                                                            texts.add(StringUtil.DateTimeFormat(new Date()));
                                                                            //位置
                                                                            texts.add(locationStr);
                                                                            //图标数组
                                                                            List<Integer> pictureSources = new ArrayList<>();
                                                                            //图标
                                                                            pictureSources.add(R.drawable.baseline_location_on_24);
                                                                            pictureSources.add(R.drawable.baseline_location_on_24);
                                                                            //添加水印
                                                                            Bitmap bitmap = WaterMark.addWaterMark(context,BitmapFactory.decodeFile(imageFile.getAbsolutePath()),texts,pictureSources,false);
                                                                            //保存到原文件
                                                                            WaterMark.saveBitmapFile(bitmap,imageFile.getAbsolutePath());
                                                                            file.add(imageFile.getAbsolutePath());
                                                                            mPhotosSnpl.addLastItem(imageFile.getAbsolutePath());
                                                                        }
                                                                    });
                                                                }else {
                                                                    file.add(imageFile.getAbsolutePath());
                                                                    mPhotosSnpl.addLastItem(imageFile.getAbsolutePath());
                                                                }
                                                            }
                                                        }
                                                    };
                                                    intentActivityResultLauncher.launch(cameraIntent);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                    Toast.makeText(context, "启动相机失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                    }
                                })
                                .build()
                                .show();
                    } else {
                        // Any other type, including null, opens the album picker, limited to 99
                        // minus the files already held. Each chosen path is announced to the media
                        // store and added to both the grid and file.
                        EasyPhotos.createAlbum((Activity) context, true, false, GlideEngine.getInstance())
                                .setFileProviderAuthority("com.dorsara.wisemana.fileprovider")
                                .complexSelector(false, 99 - file.size(), 99 - file.size())
                                .start(new SelectCallback() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                        for (Photo photo : photos) {
                                            //通知相册刷新
                                            EasyPhotos.notifyMedia(context,photo.path);
                                            mPhotosSnpl.addLastItem(photo.path);
                                            file.add(photo.path);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }else {
                    ProjectUtil.requestPermissions((Activity) context,"添加文件需要以下权限:\n\n1.访问相机\n2.文件读写权限",CAMERA,permissions);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removes the same position from the grid and from file, which holds because every
                // add path appends to both in the same order; any null entries are then stripped
                // from file.
                sortableNinePhotoLayout.removeItem(position);
                file.remove(position);
                file.removeAll(Collections.singleton(null));
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Opens the viewer with the item's URL or path and a type code taken from its MIME
                // type: 2 for audio, 3 for video, 4 for PDF and 1 for anything else. A null or
                // empty item does nothing.
                if(model!=null&&!model.equals("")) {
                    // 创建一个Intent，以便从一个Activity跳转到另一个Activity
                    Intent intent = new Intent(context, FileBrowseActivity.class);
                    String mime = MimeTypes.getMimeType(new File(model).getName());
                    if(mime.contains("audio")){
                        intent.putExtra("type", 2);
                    }else if(mime.contains("video")){
                        intent.putExtra("type", 3);
                    }else if(mime.contains("pdf")){
                        intent.putExtra("type", 4);
                    }else{
                        intent.putExtra("type", 1);
                    }
                    intent.putExtra("file", model);
                    // 启动新的Activity
                    context.startActivity(intent);
                }
            }
        });

        // Grid and list are both keyed by label for setSelectFile, addSelectFile,
        // getSelectFilePath, clear and check.
        selectFileViewMap.put(str,mPhotosSnpl);
        selectFilePathMap.put(str,file);
        //添加之后的View，将其展示出来
        contentLayout.addView(view);
        return this;
    }

    /**
     * 添加状态
     * @return 返回当前DynamicUtil
     */
    public DynamicUtil addState(String str, int bgColor, int textColor, String stateText) {
        // Built through the short getView, so the row is visible, not in items and never
        // validated. No value is set, so the value text stays empty while the badge shows
        // stateText.
        View view = getView(str);
        TextView value_text = view.findViewById(R.id.value_text);
        value_text.setVisibility(View.VISIBLE);
        QMUIAlphaTextView state_text = view.findViewById(R.id.state_text);
        state_text.setVisibility(View.VISIBLE);
        state_text.setText(stateText);
        //添加之后的View，将其展示出来
        contentLayout.addView(view);
        // Colors are resource ids, and 0 keeps the layout's own color; this runs after the row is
        // attached.
        if (bgColor != 0) {
            state_text.setBackgroundColor(context.getResources().getColor(bgColor));
        }
        if (textColor != 0) {
            state_text.setTextColor(context.getResources().getColor(textColor));
        }
        return this;
    }

    /**
     * 检查数据
     * @return 如果有未填写的项，返回false，提示信息；否则返回true
     */
    public boolean check() {
        // Walks rows in the order they were added and stops at the first problem with a toast
        // naming the row. Rows that are GONE or INVISIBLE are skipped, as are types with no case
        // here, namely 0 to 4 and 13. Every name in items must still be in itemMap.
        for (Item item : items) {
            if (itemMap.get(item.getName()).getVisibility() == View.VISIBLE) {
                if (item.isNotice()) {
                    switch (item.getValueType()) {
                        case 5:
                        case 10:
                        // Text-like rows, meaning inputs, areas and jumps, must show non-blank
                        // text.
                        case 12: {
                            if (StringUtil.isBlank(getEditText(item.getName()))) {
                                Toast.makeText(context, item.getName() + "未填写", Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            // For inputs the number test uses addEdit's keywords plus 人数: "12.5"
                            // passes, while "12,5" or "abc" fails with a toast.
                            if (item.getValueType() == 5) {
                                String str = item.getName();
                                if (str.contains("元") || str.contains("课时") || str.contains("人数") || str.contains("公里")
                                        || str.contains("金额") || str.contains("里程数") || str.contains("时长")
                                        || str.contains("吨") || (str.contains("费用") && !str.contains("事由"))) {
                                    try {
                                        Double.valueOf(getEditText(item.getName()));
                                    }catch (Exception e){
                                        Toast.makeText(context, "请填写正确的" + item.getName() + "数据", Toast.LENGTH_SHORT).show();
                                        return false;
                                    }
                                }
                            }
                            break;
                        }
                        // Date rows must show non-blank text, which the initial text from setData
                        // also satisfies.
                        case 9: {
                            if (StringUtil.isBlank(getEditText(item.getName()))) {
                                Toast.makeText(context, item.getName() + "未填写", Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            break;
                        }
                        // Option rows must show non-blank text; with a custom listener that text
                        // comes only from the listener.
                        case 8: {
                            if (StringUtil.isBlank(getEditText(item.getName()))) {
                                Toast.makeText(context, item.getName() + "未填写", Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            break;
                        }

                        // Signature rows pass once a path is recorded for the label, whether from
                        // the signature screen or from setFile.
                        case 7: {
                            if (StringUtil.isBlank(getImageFilePath(item.getName()))) {
                                Toast.makeText(context, item.getName() + "未填写", Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            break;
                        }
                        // Label groups need at least one selected label.
                        case 11: {
                            if (getSelectText(item.getName()).isEmpty()) {
                                Toast.makeText(context, item.getName() + "未填写", Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            break;
                        }
                        // Grids need at least one entry in their path list.
                        case 6: {
                            if (getSelectFilePath(item.getName()).isEmpty()) {
                                Toast.makeText(context, item.getName() + "未填写", Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            break;
                        }
                    }
                }else {
                    // Optional inputs are tested only when filled, with the same number rule, so
                    // an empty optional amount passes.
                    if (item.getValueType() == 5) {
                        if (StringUtil.isNotBlank(getEditText(item.getName()))) {
                            String str = item.getName();
                            if (str.contains("元") || str.contains("课时") || str.contains("人数") || str.contains("公里")
                                    || str.contains("金额") || str.contains("里程数") || str.contains("时长")
                                    || str.contains("吨") || (str.contains("费用") && !str.contains("事由"))) {
                                try {
                                    Double.valueOf(getEditText(item.getName()));
                                }catch (Exception e){
                                    Toast.makeText(context, "请填写正确的" + item.getName() + "数据", Toast.LENGTH_SHORT).show();
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 设置模板布局
     * @param linearLayoutRoot
     * @return
     */
    public static LinearLayout setTemplateView(LinearLayout linearLayoutRoot) {
        // Inflates the template into the root and returns its win_bg child, which setData then
        // uses as the root for the title, date and content_layout lookups.
        View templateView = LayoutInflater.from(linearLayoutRoot.getContext()).inflate(R.layout.layout_window_detail, null);
        linearLayoutRoot.addView(templateView);
        return templateView.findViewById(R.id.win_bg);
    }

    /**
     * 清空
     * @return
     */
    public void clear() {
        // Resets values but keeps every row: images, texts including picked values, stored image
        // paths, selections and grid files are all emptied.
        for (ImageView i : editImageMap.values()) {
            i.setImageBitmap(null);
        }
        imageFilePathMap.clear();
        for (TextView t : editTextMap.values()){
            t.setText("");
        }
        for (List<String> l : selectFilePathMap.values()){
            // Path lists are cleared in place, so each grid's delegate keeps writing to the list
            // the map holds.
            l.clear();
        }
        for (LabelsView l : labelsViewMap.values()){
            l.clearAllSelect();
        }
        for (BGASortableNinePhotoLayout p : selectFileViewMap.values()){
            // Each grid gets a fresh empty list of items, matching the now empty path lists.
            p.setData(new ArrayList<>());
        }
    }

    /**
     * 设置模板布局和数据
     * @param linearLayoutRoot
     * @return
     */
    public static DynamicUtil setTemplateViewAndData(LinearLayout linearLayoutRoot, TemplateWindow templateWindow) {
        // Builds the template first, then fills its win_bg area with a new instance.
        return setData(setTemplateView(linearLayoutRoot),templateWindow);
    }

    /**
     * 添加数据
     * @param linearLayoutRoot
     * @param templateWindow
     * @return
     */
    public static DynamicUtil setData(LinearLayout linearLayoutRoot, TemplateWindow templateWindow) {
        // Passing no instance makes setData create one on this root.
        return setData(linearLayoutRoot,templateWindow,null);
    }

    /**
     * 添加数据
     * @param linearLayoutRoot
     * @param templateWindow
     * @return
     */
    public static DynamicUtil setData(LinearLayout linearLayoutRoot, TemplateWindow templateWindow, DynamicUtil dynamic) {
        TextView title = linearLayoutRoot.findViewById(R.id.title);
        TextView version = linearLayoutRoot.findViewById(R.id.date);
        LinearLayout title_layout = linearLayoutRoot.findViewById(R.id.title_layout);
        // Title and time are shown only when both are set; if either is null, the whole title bar
        // is hidden.
        if (templateWindow.getTitle() == null || templateWindow.getTime() == null) {
            title_layout.setVisibility(View.GONE);
        } else {
            title.setText(templateWindow.getTitle()+"");
            version.setText(templateWindow.getTime()+"");
        }
        // A supplied instance is reused and the new rows are appended after its existing ones;
        // otherwise a new one is built on this root, which also empties its content_layout.
        if(dynamic==null) {
            dynamic = new DynamicUtil(linearLayoutRoot, linearLayoutRoot.getContext());
        }
        // A big flag already set on the instance wins over the template's.
        if(dynamic.big==null && templateWindow.getBig()!=null) {
            dynamic.setBig(templateWindow.getBig());
        }
        if(templateWindow.getItems()!=null) {
            for (Item item : templateWindow.getItems()) {
                // Dispatches on the numeric value type; a type with no case adds nothing. Text and
                // photo rows treat a null autoGone as true.
                switch (item.getValueType().intValue()) {
                    case 0:
                        //文本
                        dynamic.addText(item.isNotice(), item.getName(), item.getValueObj() == null ? item.getValue():item.getValueObj(), item.getVisibility(), item.getAutoGone() == null ? true : item.getAutoGone());
                        break;
                    case 1:
                        //图片
                        dynamic.addImg(item.isNotice(), item.getName(), item.getValue(), item.getOnClickListener(), item.getVisibility());
                        break;
                    case 2:
                        //竖直排列的图片
                        dynamic.addVerticalImg(item.isNotice(), item.getName(), item.getValue(), item.getOnClickListener(), item.getVisibility());
                        break;
                    case 3:
                        //竖直排列的视频
                        dynamic.addVerticalVideo(item.isNotice(), item.getName(), item.getValue(), item.getVisibility());
                        break;
                    case 4:
                        //状态样式
                        dynamic.addState(item.getName(), item.getBgColor(), item.getTextColor(), item.getValue());
                        break;
                    case 5:
                        //输入框
                        dynamic.addEdit(item.isNotice(), item.getName(), item.getValue(), item.getValueObj(), item.isEditDisable(), item.getVisibility());
                        break;
                    case 10:
                        //输入框
                        dynamic.addEditArea(item.isNotice(), item.getName(), item.getValue(), item.isEditDisable(), item.getVisibility());
                        break;
                    case 6:
                        //照片
                        dynamic.addPhotograph(item.isNotice(), item.getName(), item.getValue(), item.isEditDisable(), item.getSelectFileType(), item.getPhotoviewList(), item.getPhotoPathMap(), item.getOnClickListener(), item.getLongClickListener(), item.getVisibility(), item.getAutoGone() == null ? true : item.getAutoGone());
                        break;
                    case 7:
                        //签名
                        dynamic.addSign(item.isNotice(), item.getName(), item.getOnClickListener(), item.getVisibility());
                        break;
                    case 8:
                        //选项
                        dynamic.addTextSelect(item.isNotice(), item.getName(), item.getTextSelectMap(), item.getOnPickedListener(), item.getVisibility());
                        break;
                    case 9:
                        //时间
                        dynamic.addDateSelect(item.isNotice(), item.getName(),item.getDateType(), item.getValue(), item.getOnDateSelectPickedListener(), item.getVisibility());
                        break;
                    case 11:
                        //复选框
                        dynamic.addCheckBox(item.isNotice(), item.getName(), item.getOptions(), item.isEditDisable(), item.getSelectType(), item.isObviously(), item.getListener(), item.getVisibility());
                        break;
                    case 12:
                        //跳转
                        dynamic.addJump(item.isNotice(), item.getName(), item.getCls(), item.getClsString(),item.getValue(), item.getData(), item.getCallback(), item.getDataCallback(), item.getVisibility());
                        break;
                    case 13:
                        //复选框布尔
                        dynamic.addCheckBox(item.isNotice(), item.getName(), item.getValue(), item.getVisibility(),item.getCheckedChangeListener());
                        break;
                    case -1:
                        //线
                        dynamic.addLine();
                        break;
                }
            }
        }
        return dynamic;
    }

    /**
     * Chooses what a grid's add tile does: SHOOTIMAGE opens the camera, SHOOTVIDEO the recorder
     * and SHOOTVIDEOANDIMAGE a choice between the two; IMAGE, VIDEO, IMAGEANDVIDEO and null all
     * open the album picker.
     */
    public enum SelectFileType {
        IMAGE,  //选择图片
        VIDEO,  //选择视频
        IMAGEANDVIDEO, //选择图片和视频
        SHOOTVIDEO,  //拍摄
        SHOOTIMAGE, //拍照
        SHOOTVIDEOANDIMAGE //拍摄And拍照
    }

    // 定义 ResultCallback 接口
    public interface ResultCallback {
        /**
         * Receives, through the shared launcher, the result of the screen launched by the row that
         * was tapped most recently.
         */
        void onActivityResult(ActivityResult result);
    }

    /**
     * Supplies the "data" extra for a jump row and is asked each time the row is tapped.
     */
    public interface DataCallback {
        String data();
    }

    /**
     * Called with the row's text view, the picked position and key, and the JSONObject stored
     * under that key, in place of the default text update.
     */
    public interface OnPickedListener {
        void onPicked(TextView textselect, int position, Object item,JSONObject object);
    }

}
