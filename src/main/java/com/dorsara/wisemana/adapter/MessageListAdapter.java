/*
 * Renders each Message in a list as one card with a title, a creation time, a category label, a
 * stack of key/value rows and a status icon. convert() first clears the card's content container,
 * then picks rows by businessType and type and appends them through addText(). addText() inflates
 * each row via getView() and hides it when the value is null or reads as empty, "null" or "N/A".
 * For approval messages the rows come from fields of the jobDetail JSON object, with integer codes
 * turned into labels by small lookup maps built inside each case. Rows appear on screen in the
 * order addText is called.
 */
package com.dorsara.wisemana.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson2.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.bean.Message;
import com.dorsara.wisemana.utils.ProjectUtil;
import com.dorsara.wisemana.utils.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Row adapter for Message items. Implementing LoadMoreModule lets the BaseQuickAdapter library
 * attach its load-more module to this adapter. No fields are declared here; the item list and row
 * layout live in the base class.
 */
public class MessageListAdapter extends BaseQuickAdapter<Message, BaseViewHolder> implements LoadMoreModule {

    /**
     * layoutResId is the row layout inflated for each item. convert() expects it to contain views
     * with the ids title, content (a LinearLayout), date, type and confirm (an image view, since
     * setImageResource is called on it).
     */
    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Called by the base adapter each time a holder is bound to a Message, including when a
     * recycled holder is reused for a different item. businessType chooses the category: 0 gives a
     * plain notice, 1 an approval with detail rows, 2 an approval with the text only, and any
     * other value a generic notice.
     */
    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        helper.setText(R.id.title, item.getTitle());
        // content is the container that receives every row built by addText for this item.
        LinearLayout content = helper.getView(R.id.content);
        // Holders are recycled, so the rows added for the previous item must be dropped first.
        // Without this, every rebind would append another set of rows beneath the old ones.
        content.removeAllViews();

        // createDt is passed to StringUtil.DateTimeFormat, and the result is shown as the card's
        // date.
        helper.setText(R.id.date, StringUtil.DateTimeFormat(item.getCreateDt()));
        //消息通知
        if (item.getBusinessType() == 0) {
            // Only the default branch exists, so every type value of a plain notice gets the same
            // label and a single content row.
            switch (item.getType()) {
                default:
                    helper.setText(R.id.type, "消息通知");
                    // An empty key makes getView collapse the key label, leaving the message text
                    // alone on the row.
                    addText(content, "", item.getContent());
                    break;
            }
            //审批通知
        } else if (item.getBusinessType() == 1) {
            // jobDetail holds the fields of the approval record. When it is null, only the content
            // row is shown.
            JSONObject jsonObject = item.getJobDetail();

            // The message text is added before the null check, so it is always present and always
            // sits above any detail rows.
            addText(content, "", item.getContent());
            if (jsonObject != null) {
                // Each case adds a fixed list of labelled fields read from jobDetail. Type values
                // with no case (3, 36 to 39, anything below 0 or above 42) add no detail rows.
                // getString and getInteger return null for an absent key, and addText hides a row
                // whose value is null.
                switch (item.getType()) {
                    case 0:
                        addText(content, "姓名", jsonObject.getString("name"));
                        addText(content, "联系电话", jsonObject.getString("phone"));
                        addText(content, "所属部门", jsonObject.getString("deptName"));
                        break;
                    case 1:
                        addText(content, "姓名", jsonObject.getString("realName"));
                        addText(content, "部门名称", jsonObject.getString("deptName"));
                        addText(content, "入职日期", jsonObject.getString("joinDt"));
                        break;
                    case 2:
                        addText(content, "姓名", jsonObject.getString("userName"));
                        // Maps leave-type codes to labels. The map is built anew, as an anonymous
                        // HashMap subclass, on every bind that reaches this case.
                        Map<Integer, String> stringMap = new HashMap<Integer, String>() {
                            {
                                put(0, "事假");
                                put(1, "病假");
                                put(2, "年假");
                                put(3, "调休");
                                put(4, "产假");
                                put(5, "婚假");
                            }
                        };
                        // getInteger("type") feeds the lookup. A value of 2 yields the third
                        // label. A code outside 0 to 5, or a missing type, makes getInteger or get
                        // return null, and addText then hides the row.
                        addText(content, "请假类型", stringMap.get(jsonObject.getInteger("type")));
                        addText(content, "开始时间", jsonObject.getString("startDt"));
                        addText(content, "结束时间", jsonObject.getString("endDt"));
                        break;
                    case 4:
                        // The fleet name row is filled from applyDeptName in this case.
                        addText(content, "车队名称", jsonObject.getString("applyDeptName"));
                        addText(content, "车辆类型", jsonObject.getString("carType"));
                        addText(content, "品牌", jsonObject.getString("brand"));
                        break;
                    case 5:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "押运员", jsonObject.getString("escortUserName"));
                        addText(content, "驾驶员", jsonObject.getString("driverUserName"));
                        break;
                    case 6:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "驾驶员", jsonObject.getString("driverUserName"));
                        break;
                    case 7:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "驾驶员", jsonObject.getString("driverUserName"));
                        addText(content, "车队长", jsonObject.getString("captainUserName"));
                        // cost is read with getString, so a numeric JSON value is shown in its
                        // string form.
                        addText(content, "费用", jsonObject.getString("cost"));
                        break;
                    case 8:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "驾驶员", jsonObject.getString("driverUserName"));
                        addText(content, "车队长", jsonObject.getString("captainUserName"));
                        addText(content, "所属车队", jsonObject.getString("captainDeptName"));
                        break;
                    case 9:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "驾驶员", jsonObject.getString("driverUserName"));
                        addText(content, "车辆类型", jsonObject.getString("carType"));
                        break;
                    case 10:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "驾驶员", jsonObject.getString("driverUserName"));
                        addText(content, "车队长", jsonObject.getString("captainUserName"));
                        addText(content, "检测/评定日期", jsonObject.getString("checkDt"));
                        break;
                    case 11:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "驾驶员", jsonObject.getString("driverUserName"));
                        addText(content, "车队长", jsonObject.getString("captainUserName"));
                        addText(content, "检测/评定单位", jsonObject.getString("checkFactory"));
                        break;
                    case 12:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "驾驶员", jsonObject.getString("driverUserName"));
                        addText(content, "车队长", jsonObject.getString("captainUserName"));
                        addText(content, "本次罐检日期", jsonObject.getString("realCheckDt"));
                        break;
                    case 13:
                        addText(content, "报告人", jsonObject.getString("reportUserName"));
                        addText(content, "联系电话", jsonObject.getString("phone"));
                        addText(content, "来电时间", jsonObject.getString("phoneDt"));
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        break;
                    case 14:
                        addText(content, "申请人", jsonObject.getString("realName"));
                        addText(content, "申请日期", jsonObject.getString("scrapDt"));
                        Map<Integer, String> reportMap = new HashMap<Integer, String>() {
                            {
                                put(0, "报废");
                                put(1, "转出");
                            }
                        };
                        // Same lookup pattern as the leave types: 0 or 1 picks a label, and any
                        // other code hides the row.
                        addText(content, "类型", reportMap.get(jsonObject.getInteger("type")));
                        break;
                    case 15:
                        addText(content, "申请人", jsonObject.getString("realName"));
                        addText(content, "车队长", jsonObject.getString("captainUserName"));
                        Map<Integer, String> insuranceMap = new HashMap<Integer, String>() {
                            {
                                put(0, "交强险");
                                put(1, "商业险");
                                put(2, "承运人责任险");
                            }
                        };
                        addText(content, "保险类别", insuranceMap.get(jsonObject.getInteger("type")));
                        break;
                    case 16:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        // Unlike the coded type fields elsewhere, type is read here with getString
                        // and shown as is, without a label map.
                        addText(content, "车辆类型", jsonObject.getString("type"));
                        addText(content, "跟车人", jsonObject.getString("followUserName"));
                        break;
                    case 17:
                        addText(content, "申请人", jsonObject.getString("applyUserName"));
                        addText(content, "申请人部门", jsonObject.getString("applyDeptName"));
                        break;
                    case 18:
                        addText(content, "申请人部门", jsonObject.getString("applyDeptName"));
                        addText(content, "金额", jsonObject.getString("money"));
                        addText(content, "事由", jsonObject.getString("reason"));
                        break;
                    case 19:
                        addText(content, "申请人", jsonObject.getString("applyUserName"));
                        addText(content, "申请人部门", jsonObject.getString("applyDeptName"));
                        Map<Integer, String> applyTypeMap = new HashMap<Integer, String>() {
                            {
                                put(0, "车辆检测");
                                put(1, "罐体检测");
                                put(2, "gps服务费");
                                put(3, "gps设备更新维修费用");
                                put(4, "安全防护用品购买");
                                put(5, "劳动防护用品购买");
                                put(6, "安全培训");
                                put(7, "应急救援相关支出");
                                put(8, "重大危险源的评估整改");
                                put(9, "安全生产检查、评价、咨询和标准化建设支出");
                            }
                        };
                        // Codes 0 to 9 map to expense categories. For any other code the summary
                        // row disappears while the amount row below still shows.
                        addText(content, "内容摘要", applyTypeMap.get(jsonObject.getInteger("type")));
                        addText(content, "金额", jsonObject.getString("money"));
                        break;
                    case 20:
                        addText(content, "申请人", jsonObject.getString("applyUserName"));
                        addText(content, "申请人部门", jsonObject.getString("applyDeptName"));
                        addText(content, "报销日期", jsonObject.getString("reimbursementDt"));
                        addText(content, "报销内容", jsonObject.getString("content"));
                        addText(content, "金额", jsonObject.getString("money"));
                        break;
                    case 21:
                        addText(content, "提交人", jsonObject.getString("realName"));
                        addText(content, "上次继续教育时间", jsonObject.getString("lastEducateDt"));
                        addText(content, "本次教育时间", jsonObject.getString("educateDt"));
                        addText(content, "继续教育方式", jsonObject.getString("way"));
                        break;
                    case 22:
                        addText(content, "提交人", jsonObject.getString("realName"));
                        addText(content, "上次诚信考核日期", jsonObject.getString("lastExamDt"));
                        addText(content, "本次诚信考核日期", jsonObject.getString("educateDt"));
                        addText(content, "诚信考核方式", jsonObject.getString("way"));
                        break;
                    case 23:
                        // Produces the same rows, from the same keys, as case 1.
                        addText(content, "姓名", jsonObject.getString("realName"));
                        addText(content, "部门名称", jsonObject.getString("deptName"));
                        addText(content, "入职日期", jsonObject.getString("joinDt"));
                        break;
                    case 24:
                        // The application type is a fixed literal rather than a field. Case 31
                        // repeats this case's rows with a different literal.
                        addText(content, "申请类型", "借出");
                        addText(content, "申请人", jsonObject.getString("applyUserName"));
                        addText(content, "申请人部门", jsonObject.getString("applyDeptName"));
                        addText(content, "申请日期", jsonObject.getString("applyDt"));
                        Map<Integer, String> stampTypeMap = new HashMap<Integer, String>() {
                            {
                                put(0, "公章");
                                put(1, "财务专用章");
                                put(2, "合同章");
                                put(3, "法人章");
                                put(4, "党支部");
                                put(5, "工会（法人章）");
                                put(6, "工会（财务章）");
                                put(7, "工会（公章）");
                            }
                        };
                        // Stamp kind comes from type and stamp use from useType. Each row hides on
                        // its own when its code is unmapped or missing.
                        addText(content, "用章类型", stampTypeMap.get(jsonObject.getInteger("type")));
                        Map<Integer, String> stampUseTypeMap = new HashMap<Integer, String>() {
                            {
                                put(0, "内部");
                                put(1, "外部");
                            }
                        };
                        addText(content, "用章类别", stampUseTypeMap.get(jsonObject.getInteger("useType")));
                        break;
                    case 25:
                        addText(content, "车牌号码", jsonObject.getString("carNumber"));
                        addText(content, "驾驶员姓名", jsonObject.getString("driverUserName"));
                        addText(content, "车队长", jsonObject.getString("captainUserName"));
                        addText(content, "上次年检/年审日期", jsonObject.getString("lastInspectDt"));
                        addText(content, "本次年检/年审日期", jsonObject.getString("inspectDt"));
                        break;
                    case 26:
                        // Cases 26, 32 and 33 show the same rows and differ only in this literal.
                        addText(content, "申请类型", "原件");
                        addText(content, "申请人部门", jsonObject.getString("applyDeptName"));
                        Map<Integer, String> certificateTypeMap = new HashMap<Integer, String>() {
                            {
                                put(0, "公司证件");
                                put(1, "人员证件");
                                put(2, "车辆证件");
                                put(3, "合作单位证件");
                            }
                        };
                        addText(content, "证件类别", certificateTypeMap.get(jsonObject.getInteger("type")));
                        break;
                    case 27:
                        addText(content, "宣教车辆", jsonObject.getString("carNumber"));
                        addText(content, "当事人姓名", jsonObject.getString("driverUserName"));
                        addText(content, "联系电话", jsonObject.getString("phone"));
                        Map<Integer, String> declareTypeMap = new HashMap<Integer, String>() {
                            {
                                put(0, "线上");
                                put(1, "线下");
                            }
                        };
                        // way is decoded as 0 or 1 here. Case 28 uses an identical map and
                        // identical rows.
                        addText(content, "宣教方式", declareTypeMap.get(jsonObject.getInteger("way")));
                        break;
                    case 28:
                        addText(content, "宣教车辆", jsonObject.getString("carNumber"));
                        addText(content, "当事人姓名", jsonObject.getString("driverUserName"));
                        addText(content, "联系电话", jsonObject.getString("phone"));
                        Map<Integer, String> declareYZTypeMap = new HashMap<Integer, String>() {
                            {
                                put(0, "线上");
                                put(1, "线下");
                            }
                        };
                        addText(content, "宣教方式", declareYZTypeMap.get(jsonObject.getInteger("way")));
                        break;
                    case 29:
                        // year is shown through getString, so a numeric year appears as its
                        // digits.
                        addText(content, "年度", jsonObject.getString("year"));
                        break;
                    case 30:
                        addText(content, "姓名", jsonObject.getString("userName"));
                        Map<Integer, String> stringMap30 = new HashMap<Integer, String>() {
                            {
                                put(0, "事假");
                                put(1, "病假");
                                put(2, "年假");
                                put(3, "调休");
                                put(4, "产假");
                                put(5, "婚假");
                            }
                        };
                        // Same rows and codes as case 2.
                        addText(content, "请假类型", stringMap30.get(jsonObject.getInteger("type")));
                        addText(content, "开始时间", jsonObject.getString("startDt"));
                        addText(content, "结束时间", jsonObject.getString("endDt"));
                        break;
                    case 31:
                        addText(content, "申请类型", "现盖");
                        addText(content, "申请人", jsonObject.getString("applyUserName"));
                        addText(content, "申请人部门", jsonObject.getString("applyDeptName"));
                        addText(content, "申请日期", jsonObject.getString("applyDt"));
                        Map<Integer, String> stampTypeMap2 = new HashMap<Integer, String>() {
                            {
                                put(0, "公章");
                                put(1, "财务专用章");
                                put(2, "合同章");
                                put(3, "法人章");
                                put(4, "党支部");
                                put(5, "工会（法人章）");
                                put(6, "工会（财务章）");
                                put(7, "工会（公章）");
                            }
                        };
                        addText(content, "用章类型", stampTypeMap2.get(jsonObject.getInteger("type")));
                        Map<Integer, String> stampUseTypeMap2 = new HashMap<Integer, String>() {
                            {
                                put(0, "内部");
                                put(1, "外部");
                            }
                        };
                        addText(content, "用章类别", stampUseTypeMap2.get(jsonObject.getInteger("useType")));
                        break;
                    case 32:
                        addText(content, "申请类型", "纸质版");
                        addText(content, "申请人部门", jsonObject.getString("applyDeptName"));
                        Map<Integer, String> certificateTypeMap2 = new HashMap<Integer, String>() {
                            {
                                put(0, "公司证件");
                                put(1, "人员证件");
                                put(2, "车辆证件");
                                put(3, "合作单位证件");
                            }
                        };
                        addText(content, "证件类别", certificateTypeMap2.get(jsonObject.getInteger("type")));
                        break;
                    case 33:
                        addText(content, "申请类型", "电子版");
                        addText(content, "申请人部门", jsonObject.getString("applyDeptName"));
                        Map<Integer, String> certificateTypeMap3 = new HashMap<Integer, String>() {
                            {
                                put(0, "公司证件");
                                put(1, "人员证件");
                                put(2, "车辆证件");
                                put(3, "合作单位证件");
                            }
                        };
                        addText(content, "证件类别", certificateTypeMap3.get(jsonObject.getInteger("type")));
                        break;
                    case 34:
                        // Same rows as case 5. Case 35 likewise repeats case 8.
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "押运员", jsonObject.getString("escortUserName"));
                        addText(content, "驾驶员", jsonObject.getString("driverUserName"));
                        break;
                    case 35:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "驾驶员", jsonObject.getString("driverUserName"));
                        addText(content, "车队长", jsonObject.getString("captainUserName"));
                        addText(content, "所属车队", jsonObject.getString("captainDeptName"));
                        break;
                    // Types 40, 41 and 42 fall through to one shared set of rows. The driver here
                    // is read from driverName, not driverUserName as in the vehicle cases above.
                    case 40:
                    case 41:
                    case 42:
                        addText(content, "车牌号", jsonObject.getString("carNumber"));
                        addText(content, "驾驶员", jsonObject.getString("driverName"));
                        addText(content, "隐患内容", jsonObject.getString("dangerItems"));
                        break;
                }
            }
            // The label is set after the rows, whether or not jobDetail was present or the type
            // matched a case.
            helper.setText(R.id.type, "审批通知");
        } else if (item.getBusinessType() == 2) {
            // Same label as businessType 1, but no jobDetail rows are built.
            helper.setText(R.id.type, "审批通知");
            addText(content, "", item.getContent());
            //其他
        } else {
            // Fallback for every businessType other than 0, 1 and 2, negatives included.
            helper.setText(R.id.type, "通知");
            addText(content, "", item.getContent());
        }
        //是否已读，0-未读，1-已读 2-申请通过
        switch (item.getHasRead()) {
            // hasRead selects the status icon: 0 unread, 1 read, 2 approved (as the comment above
            // states), and 3 a fourth icon. Any other value sets no image, so the holder keeps
            // whatever icon it showed before.
            case 0:
                helper.setImageResource(R.id.confirm, R.drawable.ic_message_weidu);
                break;
            case 1:
                helper.setImageResource(R.id.confirm, R.drawable.ic_message_yidu);
                break;
            case 2:
                helper.setImageResource(R.id.confirm, R.drawable.ic_ytg);
                break;
            case 3:
                helper.setImageResource(R.id.confirm, R.drawable.ic_wtg);
                break;
        }
    }

    /**
     * Inflates one key/value row. k sets the key label. hasNotice shows the notice view. isHide is
     * passed straight to setVisibility, so it must be one of View.VISIBLE, INVISIBLE or GONE.
     */
    private View getView(String k, boolean hasNotice, int isHide, Integer isBold) {
        // Inflating with a null root means the layout_ attributes on the row's root are not
        // applied. The parent LinearLayout supplies default layout params when addView is called.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_window_data, null);
        TextView key = v.findViewById(R.id.key);
        // When StringUtil.isNotBlank rejects k, the label is collapsed with GONE. convert() relies
        // on this for its empty-key content rows.
        if (StringUtil.isNotBlank(k)) {
            key.setText(k);
        } else {
            key.setVisibility(View.GONE);
        }
        TextView notice = v.findViewById(R.id.notice);
        // The notice view is only ever made visible here. Otherwise it keeps the visibility set in
        // the layout.
        if (hasNotice) {
            notice.setVisibility(View.VISIBLE);
        }
        v.setVisibility(isHide);
        return v;
    }

    /**
     * Appends one labelled row to parent. The value is turned into text according to its runtime
     * type. When there is nothing to show, the row is hidden rather than skipped.
     */
    public void addText(LinearLayout parent, String k, Object v) {
        // Starts with no notice and visible. The final visibility is decided below, once the value
        // is known.
        View view = getView(k, false, View.VISIBLE, 0);
        TextView value_text = view.findViewById(R.id.value_text);
        value_text.setVisibility(View.VISIBLE);

        // A null value, such as a missing JSON key or an unmapped code, hides the row.
        if (v == null) {
            view.setVisibility(View.GONE);
        } else {
            String value = "";
            // The type checks run in order and the first match wins. Anything not listed falls
            // back to toString(). For example, Integer 5 gives "5" and Boolean true gives "true".
            if (v instanceof String) {
                value = (String) v;
            } else if (v instanceof Integer) {
                value = String.valueOf(v);
            } else if (v instanceof Double) {
                // Double and Float values are routed through ProjectUtil.toStr before display.
                value = String.valueOf(ProjectUtil.toStr((Double) v));
            } else if (v instanceof Float) {
                value = String.valueOf(ProjectUtil.toStr((Float) v));
            } else if (v instanceof Long) {
                value = String.valueOf(v);
            } else if (v instanceof Boolean) {
                value = String.valueOf(v);
            } else if (v instanceof JSONObject) {
                // A nested JSON object is shown as its serialized JSON text.
                value = ((JSONObject) v).toJSONString();
            } else if (v instanceof Date) {
                // Date values use StringUtil.DateFormat, unlike the card date, which uses
                // DateTimeFormat.
                value = StringUtil.DateFormat((Date) v);
            } else {
                value = v.toString();
            }

            // Empty text, the literal "null" and "N/A" count as no value, so a field whose text is
            // exactly one of these hides its row. The comparison is exact, so "NULL" or " null"
            // would still be shown.
            if (value.equals("") || value.equals("null") || value.equals("N/A")) {
                view.setVisibility(View.GONE);
            } else {
                value_text.setText(value);
            }
        }
        // The row is added even when hidden, so parent gets one child per addText call. GONE rows
        // take no space in a LinearLayout.
        parent.addView(view);
    }
}
