/*
 * Shows one accident quick-report form, prefills it from the server and posts the completed report
 * back. onCreate reads a record id, a job id and an over flag from a JSON intent extra. initDate
 * then builds a TemplateWindow of named items, renders it through DynamicUtil and queries the
 * server for the record. Coded fields travel as integers: the picker listeners and the query
 * callback both write codes into the shared insertObject, while the field maps turn server codes
 * back into labels for display. A click on button1 or button2 validates the form, copies the text
 * fields into insertObject and posts it, and a successful HTTP reply closes the page.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.alibaba.fastjson2.JSONObject;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyTemplateActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.Accident;
import com.dorsara.wisemana.bean.vo.Item;
import com.dorsara.wisemana.bean.vo.TemplateWindow;
import com.dorsara.wisemana.utils.DynamicUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends MyTemplateActivity, which provides title, content, button2 and dynamicUtil; none of them
 * is declared in this class, and initContentView and the field references below rely on that base
 * class.
 */
public class AccidentActivity extends MyTemplateActivity {

    /**
     * Record key sent as the body of accidentCall/queryAccidentCallInfo; it is never copied into
     * insertObject, so it does not travel with the submitted report.
     */
    Integer id;
    /**
     * Sent under the key id in the writeReport body, so the report is posted against this job id
     * and not against the queried record id.
     */
    Integer jobId;
    /**
     * Replaced in onCreate by the intent value; when true, initDate does not reveal button2, and
     * the query callback prefills the two text areas differently.
     */
    boolean over = false;

    /**
     * Decodes the server's accident type code into its label for display. The keys must match the
     * type codes in the 事故分类 picker below: code 4 shows 一般事故 whether it came from the server or
     * from a pick. A code absent from the map makes get return null, and that null is what reaches
     * setEditText. Each double-brace map is an anonymous LinkedHashMap subclass whose instance
     * initializer runs the put calls once per activity instance.
     */
    LinkedHashMap<Integer, String> typeMap = new LinkedHashMap<Integer, String>() {{
        put(1, "死亡1人及以上的行车事故");
        put(2, "涉及外籍人员死亡的行车事故");
        put(3, "造成重大污染的危险化学品运输事故");
        put(4, "一般事故");
    }};
    /**
     * Label lookup for the form code stored under the key form; the codes run 1 to 9 with no gap,
     * and each one matches the 事故形态 picker payloads one to one.
     */
    LinkedHashMap<Integer, String> formMap = new LinkedHashMap<Integer, String>() {{
        put(1, "碰撞");
        put(2, "刮擦");
        put(3, "碾压");
        put(4, "翻车");
        put(5, "坠车");
        put(6, "失火");
        put(7, "撞固定物");
        put(8, "撞静止车辆");
        put(9, "其他");
    }};
    /**
     * Label lookup for the weather code, stored and read under the key wealther; codes 5 to 8 are
     * absent, so 其他 is 9 right after 晴 at 4.
     */
    LinkedHashMap<Integer, String> wealtherMap = new LinkedHashMap<Integer, String>() {{
        put(1, "雾");
        put(2, "雨");
        put(3, "冰雪");
        put(4, "晴");
        put(9, "其他");
    }};
    /**
     * Label lookup for technologyLevel, codes 1 to 6 with no catch-all 9, mirroring the 事发路段公路技术等级
     * picker.
     */
    LinkedHashMap<Integer, String> technologyLevelMap = new LinkedHashMap<Integer, String>() {{
        put(1, "高速");
        put(2, "一级");
        put(3, "二级");
        put(4, "三级");
        put(5, "四级");
        put(6, "等外");
    }};
    /**
     * Label lookup for administrationLevel, codes 1 to 6 with no catch-all 9, mirroring the
     * 事发路段公路行政等级 picker.
     */
    LinkedHashMap<Integer, String> administrationLevelMap = new LinkedHashMap<Integer, String>() {{
        put(1, "国道");
        put(2, "省道");
        put(3, "县道");
        put(4, "乡道");
        put(5, "专用公路");
        put(6, "村道");
    }};
    /**
     * Label lookup for linearity; codes 1 to 7 then 9 for 其他, the same set the 事发路段线性状况 picker
     * emits.
     */
    LinkedHashMap<Integer, String> linearityMap = new LinkedHashMap<Integer, String>() {{
        put(1, "直线");
        put(2, "弯道");
        put(3, "坡道");
        put(4, "山区路");
        put(5, "临崖路");
        put(6, "临河路");
        put(7, "高架桥");
        put(9, "其他");
    }};
    /**
     * Label lookup for roadInfo; codes 1 to 5 then 9, matching the 事发路段路面状况 picker.
     */
    LinkedHashMap<Integer, String> roadInfoMap = new LinkedHashMap<Integer, String>() {{
        put(1, "积水");
        put(2, "积雪");
        put(3, "覆冰");
        put(4, "湿滑");
        put(5, "占道施工");
        put(9, "其他");
    }};
    /**
     * Label lookup for directCause; codes 1 to 7 then 9, matching the 事故直接原因 picker.
     */
    LinkedHashMap<Integer, String> directCauseMap = new LinkedHashMap<Integer, String>() {{
        put(1, "超载");
        put(2, "超速");
        put(3, "驾驶员操作不当");
        put(4, "疲劳驾驶");
        put(5, "机械故障");
        put(6, "爆胎");
        put(7, "公路及设施原因");
        put(9, "其他");
    }};
    /**
     * Two-digit roadType codes. The tens digit groups 班线 (1x), 旅游线路 (2x) and 包车线路 (3x), and the
     * units digit runs 1 to 4 over 省际, 市际, 县际 and 县内. For example, 23 is 县际旅游线路 and 34 is 县内包车线路.
     */
    LinkedHashMap<Integer, String> roadTypeMap = new LinkedHashMap<Integer, String>() {{
        put(11, "省际班线");
        put(12, "市际班线");
        put(13, "县际班线");
        put(14, "县内班线");
        put(21, "省际旅游线路");
        put(22, "市际旅游线路");
        put(23, "县际旅游线路");
        put(24, "县内旅游线路");
        put(31, "省际包车线路");
        put(32, "市际包车线路");
        put(33, "县际包车线路");
        put(34, "县内包车线路");
    }};
    /**
     * Label lookup for stationLevel; codes 1 to 5 then 9 for 未评定, matching the 车站等级 picker.
     */
    LinkedHashMap<Integer, String> stationLevelMap = new LinkedHashMap<Integer, String>() {{
        put(1, "一级车站");
        put(2, "二级车站");
        put(3, "三级车站");
        put(4, "四级车站");
        put(5, "五级车站");
        put(9, "未评定");
    }};
    /**
     * Two-digit carType codes grouped by tens as listed: 1x for the three coach sizes, 2x for the
     * three truck entries and 3x for the three urban vehicle entries. For example, 22 is 12吨及以上货车.
     */
    LinkedHashMap<Integer, String> carTypeMap = new LinkedHashMap<Integer, String>() {{
        put(11, "大型客车");
        put(12, "中型客车");
        put(13, "小型客车");
        put(21, "12吨以下货车");
        put(22, "12吨及以上货车");
        put(23, "危险货物运输车");
        put(31, "公共汽电车");
        put(32, "出租车");
        put(33, "城市轨道交通车辆");
    }};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate first; initContentView is then given the shared
        // activity_template layout before initDate touches title, content or button2.
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_template);
        // The data extra must be present and hold a JSON object, because the next lines read its
        // fields with no null check.
        JSONObject object = JSONObject.parseObject(getIntent().getStringExtra("data"));
        id = object.getInteger("id");
        jobId = object.getInteger("jobId");
        // getBoolean yields a Boolean wrapper, and unboxing it into the primitive field needs over
        // to be present in the extra.
        over = object.getBoolean("over");

        // Runs last so that id, jobId and over are already set when the form is built and the
        // query is sent.
        initDate();
    }

    /**
     * Builds the form, renders it into content and starts the prefill query. The item names given
     * here are the keys that setEditText and getEditText use later, so renaming an item means
     * renaming every lookup that uses that string.
     */
    private void initDate() {
        title.setText("填写事故快报");
        content.setVisibility(View.VISIBLE);
        // Only the not-over state reveals button2 and labels it 提交; otherwise this method leaves
        // the button's visibility as the layout sets it.
        if (!over) {
            button2.setVisibility(View.VISIBLE);
            button2.setText("提交");
        }

        List<Item> requiredItems = new ArrayList<>();
        List<Item> optionItems = new ArrayList<>();
        List<String> management = new ArrayList<>();

        // addItem calls are chained, so the order below is the order in which the items are handed
        // to the window. Items built with valueType 8 are the only ones given a textSelectMap and
        // an onPickedListener; the rest are read back by name at submit.
        TemplateWindow window = new TemplateWindow();
        window
                .addItem(
                        Item.builder()
                                .name("填报单位")
                                .value("")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("事故分类")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // Label-to-payload map for the 事故分类 picker. LinkedHashMap
                                    // keeps insertion order, so 一般事故 (code 4) is first in this map
                                    // although typeMap lists it last.
                                    put("一般事故", new JSONObject() {{
                                        put("type", 4);
                                    }});
                                    put("死亡1人及以上的行车事故", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                    put("涉及外籍人员死亡的行车事故", new JSONObject() {{
                                        put("type", 2);
                                    }});
                                    put("造成重大污染的危险化学品运输事故", new JSONObject() {{
                                        put("type", 3);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Receives the picked label and its payload; the label goes
                                    // into the field's TextView and the payload's type code into
                                    // insertObject. Picking 涉及外籍人员死亡的行车事故 therefore stores type 2.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        // Overwrites any type the prefill query put earlier and is
                                        // overwritten by a later query reply, so the last of the
                                        // two writes is the one sent.
                                        insertObject.put("type", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("事故形态")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // Codes mirror formMap: each label here has the same number as
                                    // its entry there.
                                    put("碰撞", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                    put("刮擦", new JSONObject() {{
                                        put("type", 2);
                                    }});
                                    put("碾压", new JSONObject() {{
                                        put("type", 3);
                                    }});
                                    put("翻车", new JSONObject() {{
                                        put("type", 4);
                                    }});
                                    put("坠车", new JSONObject() {{
                                        put("type", 5);
                                    }});
                                    put("失火", new JSONObject() {{
                                        put("type", 6);
                                    }});
                                    put("撞固定物", new JSONObject() {{
                                        put("type", 7);
                                    }});
                                    put("撞静止车辆", new JSONObject() {{
                                        put("type", 8);
                                    }});
                                    put("其他", new JSONObject() {{
                                        put("type", 9);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Stores the form code; picking 翻车 puts form 4, which formMap
                                    // turns back into 翻车 on the next prefill.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        insertObject.put("form", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("事故发生时间")
                                .value("")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("事故地点")
                                .value("")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("天气情况")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // Codes mirror wealtherMap, including the jump from 4 to 9.
                                    put("雾", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                    put("雨", new JSONObject() {{
                                        put("type", 2);
                                    }});
                                    put("冰雪", new JSONObject() {{
                                        put("type", 3);
                                    }});
                                    put("晴", new JSONObject() {{
                                        put("type", 4);
                                    }});
                                    put("其他", new JSONObject() {{
                                        put("type", 9);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Stores the weather code under wealther, the same key the
                                    // query callback uses; picking 晴 puts 4.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        insertObject.put("wealther", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("事发路段公路技术等级")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // Codes mirror technologyLevelMap.
                                    put("高速", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                    put("一级", new JSONObject() {{
                                        put("type", 2);
                                    }});
                                    put("二级", new JSONObject() {{
                                        put("type", 3);
                                    }});
                                    put("三级", new JSONObject() {{
                                        put("type", 4);
                                    }});
                                    put("四级", new JSONObject() {{
                                        put("type", 5);
                                    }});
                                    put("等外", new JSONObject() {{
                                        put("type", 6);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Stores technologyLevel; 高速 puts 1 and 等外 puts 6.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        insertObject.put("technologyLevel", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("事发路段公路行政等级")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // Codes mirror administrationLevelMap.
                                    put("国道", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                    put("省道", new JSONObject() {{
                                        put("type", 2);
                                    }});
                                    put("县道", new JSONObject() {{
                                        put("type", 3);
                                    }});
                                    put("乡道", new JSONObject() {{
                                        put("type", 4);
                                    }});
                                    put("专用公路", new JSONObject() {{
                                        put("type", 5);
                                    }});
                                    put("村道", new JSONObject() {{
                                        put("type", 6);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Stores administrationLevel; 村道 puts 6.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        insertObject.put("administrationLevel", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("事发路段线性状况")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // Codes mirror linearityMap, with 其他 at 9.
                                    put("直线", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                    put("弯道", new JSONObject() {{
                                        put("type", 2);
                                    }});
                                    put("坡道", new JSONObject() {{
                                        put("type", 3);
                                    }});
                                    put("山区路", new JSONObject() {{
                                        put("type", 4);
                                    }});
                                    put("临崖路", new JSONObject() {{
                                        put("type", 5);
                                    }});
                                    put("临河路", new JSONObject() {{
                                        put("type", 6);
                                    }});
                                    put("高架桥", new JSONObject() {{
                                        put("type", 7);
                                    }});
                                    put("其他", new JSONObject() {{
                                        put("type", 9);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Stores linearity; 高架桥 puts 7 and 其他 puts 9.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        insertObject.put("linearity", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("事发路段路面状况")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // Codes mirror roadInfoMap.
                                    put("积水", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                    put("积雪", new JSONObject() {{
                                        put("type", 2);
                                    }});
                                    put("覆冰", new JSONObject() {{
                                        put("type", 3);
                                    }});
                                    put("湿滑", new JSONObject() {{
                                        put("type", 4);
                                    }});
                                    put("占道施工", new JSONObject() {{
                                        put("type", 5);
                                    }});
                                    put("其他", new JSONObject() {{
                                        put("type", 9);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Stores roadInfo; 占道施工 puts 5.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        insertObject.put("roadInfo", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("事故直接原因")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // Codes mirror directCauseMap.
                                    put("超载", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                    put("超速", new JSONObject() {{
                                        put("type", 2);
                                    }});
                                    put("驾驶员操作不当", new JSONObject() {{
                                        put("type", 3);
                                    }});
                                    put("疲劳驾驶", new JSONObject() {{
                                        put("type", 4);
                                    }});
                                    put("机械故障", new JSONObject() {{
                                        put("type", 5);
                                    }});
                                    put("爆胎", new JSONObject() {{
                                        put("type", 6);
                                    }});
                                    put("公路及设施原因", new JSONObject() {{
                                        put("type", 7);
                                    }});
                                    put("其他", new JSONObject() {{
                                        put("type", 9);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Stores directCause; 爆胎 puts 6.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        insertObject.put("directCause", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("运行线路")
                                .valueType(5)
                                .notice(true)
                                .build())
                .addItem(
                        Item.builder()
                                .name("线路类别")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // The two-digit codes here must stay identical to roadTypeMap,
                                    // or a prefilled code would show no label.
                                    put("省际班线", new JSONObject() {{
                                        put("type", 11);
                                    }});
                                    put("市际班线", new JSONObject() {{
                                        put("type", 12);
                                    }});
                                    put("县际班线", new JSONObject() {{
                                        put("type", 13);
                                    }});
                                    put("县内班线", new JSONObject() {{
                                        put("type", 14);
                                    }});
                                    put("省际旅游线路", new JSONObject() {{
                                        put("type", 21);
                                    }});
                                    put("市际旅游线路", new JSONObject() {{
                                        put("type", 22);
                                    }});
                                    put("县际旅游线路", new JSONObject() {{
                                        put("type", 23);
                                    }});
                                    put("县内旅游线路", new JSONObject() {{
                                        put("type", 24);
                                    }});
                                    put("省际包车线路", new JSONObject() {{
                                        put("type", 31);
                                    }});
                                    put("市际包车线路", new JSONObject() {{
                                        put("type", 32);
                                    }});
                                    put("县际包车线路", new JSONObject() {{
                                        put("type", 33);
                                    }});
                                    put("县内包车线路", new JSONObject() {{
                                        put("type", 34);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Stores roadType; 县内包车线路 puts 34.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        insertObject.put("roadType", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("事故单位")
                                .valueType(5)
                                .editDisable(true)
                                .notice(true)
                                .build())
                .addItem(
                        Item.builder()
                                .name("企业资质等级")
                                .valueType(5)
                                .editDisable(false)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("始发地")
                                .valueType(5)
                                .notice(true)
                                .build())
                .addItem(
                        Item.builder()
                                .name("车站等级")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // Codes mirror stationLevelMap, with 未评定 at 9.
                                    put("一级车站", new JSONObject() {{
                                        put("type", 1);
                                    }});
                                    put("二级车站", new JSONObject() {{
                                        put("type", 2);
                                    }});
                                    put("三级车站", new JSONObject() {{
                                        put("type", 3);
                                    }});
                                    put("四级车站", new JSONObject() {{
                                        put("type", 4);
                                    }});
                                    put("五级车站", new JSONObject() {{
                                        put("type", 5);
                                    }});
                                    put("未评定", new JSONObject() {{
                                        put("type", 9);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Stores stationLevel; 五级车站 puts 5.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        insertObject.put("stationLevel", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("车型")
                                .valueType(8)
                                .textSelectMap(new LinkedHashMap<String, JSONObject>() {{
                                    // Codes mirror carTypeMap's two-digit groups.
                                    put("大型客车", new JSONObject() {{
                                        put("type", 11);
                                    }});
                                    put("中型客车", new JSONObject() {{
                                        put("type", 12);
                                    }});
                                    put("小型客车", new JSONObject() {{
                                        put("type", 13);
                                    }});
                                    put("12吨以下货车", new JSONObject() {{
                                        put("type", 21);
                                    }});
                                    put("12吨及以上货车", new JSONObject() {{
                                        put("type", 22);
                                    }});
                                    put("危险货物运输车", new JSONObject() {{
                                        put("type", 23);
                                    }});
                                    put("公共汽电车", new JSONObject() {{
                                        put("type", 31);
                                    }});
                                    put("出租车", new JSONObject() {{
                                        put("type", 32);
                                    }});
                                    put("城市轨道交通车辆", new JSONObject() {{
                                        put("type", 33);
                                    }});
                                }})
                                .notice(true)
                                .onPickedListener(new DynamicUtil.OnPickedListener() {
                                    // Stores carType; 危险货物运输车 puts 23.
                                    @Override
                                    public void onPicked(TextView textView, int position, Object text, JSONObject selectObject) {
                                        textView.setText(text.toString());

                                        insertObject.put("carType", selectObject.getInteger("type"));
                                    }
                                })
                                .build())
                .addItem(
                        Item.builder()
                                .name("核定人(吨)数")
                                .valueType(5)
                                .notice(true)
                                .build())
                .addItem(
                        Item.builder()
                                .name("实载人(吨)数")
                                .valueType(5)
                                .notice(true)
                                .build())
                .addItem(
                        Item.builder()
                                .name("危险货物名称")
                                .valueType(5)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("驾驶员姓名")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("运营证号")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("车牌号")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("从业资质类别")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("从业资质证号")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("伤亡情况")
                                .value(" ")
                                .valueType(0)
                                .build())
                .addItem(
                        Item.builder()
                                .name("死亡人数")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("死亡人数(外籍)")
                                .valueType(5)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("失踪人数")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("失踪人数(外籍)")
                                .valueType(5)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("重伤人数")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("重伤人数(外籍)")
                                .valueType(5)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("轻伤人数")
                                .valueType(5)
                                .editDisable(true)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("轻伤人数(外籍)")
                                .valueType(5)
                                .notice(false)
                                .build())
                .addItem(
                        Item.builder()
                                .name("事故概况")
                                .valueType(10)
                                .editDisable(true)
                                .notice(true)
                                .build())
                .addItem(
                        Item.builder()
                                .name("事故初步原因及责任分析")
                                .valueType(10)
                                .build()
                );

        // Renders window into content and keeps the helper. It must exist before the query below,
        // because the query callback writes every field through it by item name.
        dynamicUtil = DynamicUtil.setTemplateViewAndData(content, window);

        // Sends the asynchronous query with body {"id": id}. enqueue returns at once, so the form
        // is shown with its initial values until the reply arrives. Retrofit delivers these
        // callbacks on the Android main thread, which lets them write to views directly.
        RequestBase.create().post("accidentCall/queryAccidentCallInfo", JSONObject.of("id", id)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The fields are filled only when the body holds a "data" object; otherwise the
                // form keeps its initial values.
                JSONObject body = response.body();
                Accident object = body == null ? null : body.getObject("data", Accident.class);
                if (object == null) {
                    return;
                }

                // Each coded field is written twice: its label, through the matching map, into the
                // view, and its raw code into insertObject. This way an untouched picker still
                // submits the server's code.
                dynamicUtil.setEditText("填报单位", object.getCompanyName());
                dynamicUtil.setEditText("事故分类", typeMap.get(object.getType()));
                insertObject.put("type", object.getType());
                dynamicUtil.setEditText("事故形态", formMap.get(object.getForm()));
                insertObject.put("form", object.getForm());
                // The time is shown as formatted by StringUtil.DateTimeFormat, and that formatted
                // text is what submit sends back as both happenDt and accidentDt.
                dynamicUtil.setEditText("事故发生时间", StringUtil.DateTimeFormat(object.getHappenDt()));
                dynamicUtil.setEditText("事故地点", object.getAddress());
                dynamicUtil.setEditText("天气情况", wealtherMap.get(object.getWealther()));
                insertObject.put("wealther", object.getWealther());
                dynamicUtil.setEditText("事发路段公路技术等级", technologyLevelMap.get(object.getTechnologyLevel()));
                insertObject.put("technologyLevel", object.getTechnologyLevel());
                dynamicUtil.setEditText("事发路段公路行政等级", administrationLevelMap.get(object.getAdministrationLevel()));
                insertObject.put("administrationLevel", object.getAdministrationLevel());
                dynamicUtil.setEditText("事发路段线性状况", linearityMap.get(object.getLinearity()));
                insertObject.put("linearity", object.getLinearity());
                dynamicUtil.setEditText("事发路段路面状况", roadInfoMap.get(object.getRoadInfo()));
                insertObject.put("roadInfo", object.getRoadInfo());
                dynamicUtil.setEditText("事故直接原因", directCauseMap.get(object.getDirectCause()));
                insertObject.put("directCause", object.getDirectCause());
                // Plain text fields such as this one are read back unchanged by getEditText at
                // submit.
                dynamicUtil.setEditText("运行线路", object.getDriverRoad());
                dynamicUtil.setEditText("线路类别", roadTypeMap.get(object.getRoadType()));
                insertObject.put("roadType", object.getRoadType());
                // 填报单位 and 事故单位 both show companyName; at submit they leave as writeCompanyName
                // and companyName respectively.
                dynamicUtil.setEditText("事故单位", object.getCompanyName());
                dynamicUtil.setEditText("始发地", object.getOrigin());
                dynamicUtil.setEditText("车站等级", stationLevelMap.get(object.getStationLevel()));
                insertObject.put("stationLevel", object.getStationLevel());
                dynamicUtil.setEditText("车型", carTypeMap.get(object.getCarType()));
                insertObject.put("carType", object.getCarType());
                // Concatenating with "" turns the value into field text; a null wrapper would
                // become the text null, and that text is what submit reads back.
                dynamicUtil.setEditText("核定人(吨)数", object.getApprovedTon() + "");
                dynamicUtil.setEditText("实载人(吨)数", object.getRealTon() + "");
                dynamicUtil.setEditText("危险货物名称", object.getDangerGoodsName());
                dynamicUtil.setEditText("运营证号", object.getTaxiLicenseNum());
                dynamicUtil.setEditText("车牌号", object.getCarNumber());
                // 从业资质证号 is prefilled here, but 企业资质等级 is not set by this callback, so that field
                // holds only what the user types.
                dynamicUtil.setEditText("从业资质证号", object.getQualificationCertificateNum());
                // The eight casualty counts follow one pattern, with each total paired with its
                // (外籍) count, and are sent back as field text.
                dynamicUtil.setEditText("死亡人数", object.getDeadNum() + "");
                dynamicUtil.setEditText("死亡人数(外籍)", object.getDeadForeignNum() + "");
                dynamicUtil.setEditText("失踪人数", object.getMissNum() + "");
                dynamicUtil.setEditText("失踪人数(外籍)", object.getMissForeignNum() + "");
                dynamicUtil.setEditText("重伤人数", object.getSeriousInjuryNum() + "");
                dynamicUtil.setEditText("重伤人数(外籍)", object.getSeriousInjuryForeignNum() + "");
                dynamicUtil.setEditText("轻伤人数", object.getMinorWoundNum() + "");
                dynamicUtil.setEditText("轻伤人数(外籍)", object.getMinorWoundForeignNum() + "");
                // The driver id has no field on the form, so this callback is the only place
                // driverUserId enters insertObject.
                dynamicUtil.setEditText("驾驶员姓名", object.getDriverUserName());
                insertObject.put("driverUserId", object.getDriverUserId());
                insertObject.put("driverUserName", object.getDriverUserName());
                // 从业资质类别 is shown and also stored as smallType. Submit never reads this field
                // back, so the submitted smallType, when present, comes only from this callback.
                dynamicUtil.setEditText("从业资质类别", object.getSmallType());
                insertObject.put("smallType", object.getSmallType());
                // driverType is added only when the server sends one; otherwise the key is not
                // placed in insertObject at all.
                if (object.getDriverType() != null) {
                    insertObject.put("driverType", object.getDriverType());
                }

                // Before the report is over, the server's reason prefills 事故概况. Once over, info
                // fills 事故概况 and reason fills the analysis field. Either way, submit sends 事故概况 as
                // info and the analysis field as reason.
                if (!over) {
                    dynamicUtil.setEditText("事故概况", object.getReason());
                } else {
                    dynamicUtil.setEditText("事故概况", object.getInfo());
                    dynamicUtil.setEditText("事故初步原因及责任分析", object.getReason());
                }
            }

            // A failed query leaves the form with its initial values and shows the user nothing.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * Request body shared by the picker listeners, the query callback and OnClick. As an instance
     * field it is initialized when the activity is constructed, before onCreate, even though it is
     * declared after initDate. It is never cleared, so keys from earlier picks or clicks stay
     * until they are overwritten.
     */
    JSONObject insertObject = new JSONObject();

    /**
     * ButterKnife routes clicks on these three ids here once the views are bound; button1 and
     * button2 share one submit path.
     */
    @OnClick({R.id.back, R.id.button1, R.id.button2})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Closes the page without posting anything; values typed so far are not sent.
                finish();
                break;
            case R.id.button1:
            case R.id.button2:
                // A false result from check stops the submit before any text field is copied, so
                // nothing is posted.
                if (!dynamicUtil.check()) {
                    return;
                }

                // Runs on every click, so the id key always carries jobId, never the record id
                // used for the query.
                insertObject.put("id", jobId);
                insertObject.put("writeCompanyName", dynamicUtil.getEditText("填报单位"));
                // One form field feeds two keys, so happenDt and accidentDt always carry the same
                // text.
                insertObject.put("happenDt", dynamicUtil.getEditText("事故发生时间"));
                insertObject.put("accidentDt", dynamicUtil.getEditText("事故发生时间"));
                insertObject.put("address", dynamicUtil.getEditText("事故地点"));
                insertObject.put("driverRoad", dynamicUtil.getEditText("运行线路"));
                insertObject.put("companyName", dynamicUtil.getEditText("事故单位"));
                insertObject.put("qualification", dynamicUtil.getEditText("企业资质等级"));
                insertObject.put("origin", dynamicUtil.getEditText("始发地"));
                // Counts and tonnages are sent as the field text; nothing here parses them into
                // numbers.
                insertObject.put("approvedTon", dynamicUtil.getEditText("核定人(吨)数"));
                insertObject.put("realTon", dynamicUtil.getEditText("实载人(吨)数"));
                insertObject.put("dangerGoodsName", dynamicUtil.getEditText("危险货物名称"));
                insertObject.put("taxiLicenseNum", dynamicUtil.getEditText("运营证号"));
                insertObject.put("carNumber", dynamicUtil.getEditText("车牌号"));
                insertObject.put("qualificationCertificateNum", dynamicUtil.getEditText("从业资质证号"));
                insertObject.put("deadNum", dynamicUtil.getEditText("死亡人数"));
                insertObject.put("deadForeignNum", dynamicUtil.getEditText("死亡人数(外籍)"));
                insertObject.put("missNum", dynamicUtil.getEditText("失踪人数"));
                insertObject.put("missForeignNum", dynamicUtil.getEditText("失踪人数(外籍)"));
                insertObject.put("seriousInjuryNum", dynamicUtil.getEditText("重伤人数"));
                insertObject.put("seriousInjuryForeignNum", dynamicUtil.getEditText("重伤人数(外籍)"));
                insertObject.put("minorWoundNum", dynamicUtil.getEditText("轻伤人数"));
                insertObject.put("minorWoundForeignNum", dynamicUtil.getEditText("轻伤人数(外籍)"));
                // The two text areas map to info and reason in this fixed way, whichever of them
                // the prefill filled.
                insertObject.put("info", dynamicUtil.getEditText("事故概况"));
                insertObject.put("reason", dynamicUtil.getEditText("事故初步原因及责任分析"));
                // On a successful response the activity closes; on an HTTP error it stays open. On
                // failure the page stays open and only the stack trace is printed.
                RequestBase.create().post("accidentCall/writeReport", insertObject).enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // isSuccessful is true for any HTTP status from 200 to 299, and the body
                        // is not inspected, so any such reply closes the page.
                        if (response.isSuccessful()) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
                break;
            // Reached only for an id outside the three bound ones; it does nothing.
            default:
                break;
        }
    }
}
