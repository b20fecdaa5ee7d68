/*
 * Holds the settings for one entry in a dynamically built list or form. These are a display name
 * and value, a numeric valueType meant to hold one of the TYPE_ constants, colors and flags,
 * option and photo data, and the listeners and callbacks attached to it. An Item comes from
 * builder() followed by chained ItemBuilder calls and build(), from the all-arguments constructor,
 * or from the no-argument constructor followed by chained setters that return this. toBuilder()
 * loads an existing item's fields into a new builder so a variant can be derived. equals, hashCode
 * and toString all cover the same 29 fields. Collections and listeners are kept as the references
 * passed in, so items derived from one another share them.
 */
package com.dorsara.wisemana.bean.vo;

import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson2.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.dorsara.wisemana.utils.DynamicUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing in this class checks that valueType is one of the TYPE_ constants or that the other
 * fields fit the chosen type, so any combination of values can be built and stored.
 */
public class Item {
    /**
     * The TYPE_ values run without gaps from -1 to 12, so an int v is one of them exactly when -1
     * <= v <= 12. Because valueType is an Integer, an item can also carry null, which equals none
     * of them.
     */
    public static final int TYPE_SEPARATOR = -1;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_HORIZONTAL_IMAGE = 1;
    public static final int TYPE_VERTICAL_IMAGE = 2;
    public static final int TYPE_VERTICAL_VIDEO = 3;
    public static final int TYPE_STATUS_ICON = 4;
    public static final int TYPE_EDIT_TEXT = 5;
    public static final int TYPE_PHOTO = 6;
    public static final int TYPE_SIGN = 7;
    public static final int TYPE_TEXT_SELECT = 8;
    public static final int TYPE_DATE = 9;
    public static final int TYPE_TEXT_AREA = 10;
    public static final int TYPE_MULTI_SELECT = 11;
    public static final int TYPE_JUMP = 12;
    private String name;
    private String value;
    private Object valueObj;
    /**
     * Being an Integer, this stays null when never set, unlike an int field whose default 0 would
     * read as TYPE_TEXT. Unboxing a null into int throws NullPointerException.
     */
    private Integer valueType;
    /**
     * Both colors stay 0 when neither the builder nor a setter supplies them; this class only
     * stores them and never applies them to a view.
     */
    private int bgColor;
    private int textColor;
    /**
     * The three boolean flags default to false on both construction paths, and equals and hashCode
     * include them like every other field.
     */
    private boolean notice;
    private boolean editDisable;
    private boolean obviously;
    /**
     * A LinkedHashMap keeps its keys in insertion order, so iterating it yields entries in the
     * order they were put. The declared type means callers must pass a LinkedHashMap, not just any
     * Map.
     */
    private LinkedHashMap<String, JSONObject> textSelectMap;
    /**
     * Because equals and hashCode include this list, comparing two items also compares the listed
     * View objects with their own equals.
     */
    private List<View> photoviewList;
    /**
     * Kept by reference, so a caller that adds entries to this map after building the item changes
     * what the item holds.
     */
    private Map<Integer, String> photoPathMap;
    /**
     * The listeners here are only stored; nothing in Item or ItemBuilder calls them.
     */
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener longClickListener;
    private DynamicUtil.OnPickedListener onPickedListener;
    private DynamicUtil.OnDateSelectPickedListener onDateSelectPickedListener;
    /**
     * This field and all fields below it have no access modifier, so code in the same package can
     * read and assign them directly, skipping the setters and getters that other code must use.
     */
    DynamicUtil.DateType dateType;
    /**
     * 选项
     */
    private List<String> options;
    /**
     * 显示隐藏
     */
    int visibility;
    /**
     * 上传文件类型
     */
    DynamicUtil.SelectFileType selectFileType;
    /**
     * 隐藏/显示标记 boolean类型
     */
    Boolean autoGone;
    /**
     * 跳转活动
     */
    Class<?> cls;
    /**
     * 跳转活动名
     */
    String clsString;
    /**
     * 数据
     */
    String data;
    /**
     * 返回值回调
     */
    DynamicUtil.ResultCallback callback;
    /**
     * 获取数据回调
     */
    DynamicUtil.DataCallback dataCallback;
    /**
     * 选择类别
     */
    LabelsView.SelectType selectType;
    /**
     * 标签选择改变监听器
     */
    LabelsView.OnLabelSelectChangeListener listener;
    /**
     * 选中状态改变监听器
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Starts an empty builder. Any field never set on it reaches the Item as the Java default:
     * null, 0 or false.
     */
    public static ItemBuilder builder() {
        return new ItemBuilder();
    }

    /**
     * Returns a new builder preloaded with this item's current fields, so changing the builder or
     * building from it leaves this item untouched. Lists, maps and listeners are passed as the
     * same references. For example, item.toBuilder().value("2").build() gives a second item that
     * differs only in value but holds the very same options list.
     */
    public ItemBuilder toBuilder() {
        return new ItemBuilder()
                .name(this.name)
                .value(this.value)
                .valueObj(this.valueObj)
                .valueType(this.valueType)
                .bgColor(this.bgColor)
                .textColor(this.textColor)
                .notice(this.notice)
                .editDisable(this.editDisable)
                .obviously(this.obviously)
                .textSelectMap(this.textSelectMap)
                .photoviewList(this.photoviewList)
                .photoPathMap(this.photoPathMap)
                .onClickListener(this.onClickListener)
                .longClickListener(this.longClickListener)
                .onPickedListener(this.onPickedListener)
                .onDateSelectPickedListener(this.onDateSelectPickedListener)
                .dateType(this.dateType)
                .options(this.options)
                .visibility(this.visibility)
                .selectFileType(this.selectFileType)
                .autoGone(this.autoGone)
                .cls(this.cls)
                .clsString(this.clsString)
                .data(this.data)
                .callback(this.callback)
                .dataCallback(this.dataCallback)
                .selectType(this.selectType)
                .listener(this.listener)
                .checkedChangeListener(this.checkedChangeListener);
    }

    /**
     * Parameters follow field declaration order, which build() relies on because it passes its
     * fields by position. Several neighbours share a type (name and value, bgColor and textColor,
     * the three booleans, clsString and data), so swapping two of them still compiles but stores
     * values in the wrong fields.
     */
    public Item(String name, String value, Object valueObj, Integer valueType, int bgColor, int textColor,
                boolean notice, boolean editDisable, boolean obviously,
                LinkedHashMap<String, JSONObject> textSelectMap,
                List<View> photoviewList,
                Map<Integer, String> photoPathMap,
                View.OnClickListener onClickListener,
                View.OnLongClickListener longClickListener,
                DynamicUtil.OnPickedListener onPickedListener,
                DynamicUtil.OnDateSelectPickedListener onDateSelectPickedListener,
                DynamicUtil.DateType dateType,
                List<String> options,
                int visibility,
                DynamicUtil.SelectFileType selectFileType,
                Boolean autoGone,
                Class<?> cls,
                String clsString,
                String data,
                DynamicUtil.ResultCallback callback,
                DynamicUtil.DataCallback dataCallback,
                LabelsView.SelectType selectType,
                LabelsView.OnLabelSelectChangeListener listener,
                CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        // Each argument, null included, is assigned exactly as given; no copy or default replaces
        // it.
        this.name = name;
        this.value = value;
        this.valueObj = valueObj;
        this.valueType = valueType;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.notice = notice;
        this.editDisable = editDisable;
        this.obviously = obviously;
        this.textSelectMap = textSelectMap;
        this.photoviewList = photoviewList;
        this.photoPathMap = photoPathMap;
        this.onClickListener = onClickListener;
        this.longClickListener = longClickListener;
        this.onPickedListener = onPickedListener;
        this.onDateSelectPickedListener = onDateSelectPickedListener;
        this.dateType = dateType;
        this.options = options;
        this.visibility = visibility;
        this.selectFileType = selectFileType;
        this.autoGone = autoGone;
        this.cls = cls;
        this.clsString = clsString;
        this.data = data;
        this.callback = callback;
        this.dataCallback = dataCallback;
        this.selectType = selectType;
        this.listener = listener;
        this.checkedChangeListener = checkedChangeListener;
    }

    // 默认构造函数
    public Item() {
    }

    /**
     * Like every getter here, returns the field as stored, or null when a reference field was
     * never set.
     */
    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Object getValueObj() {
        return valueObj;
    }

    public Integer getValueType() {
        return valueType;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isNotice() {
        return notice;
    }

    public boolean isEditDisable() {
        return editDisable;
    }

    public boolean isObviously() {
        return obviously;
    }

    /**
     * Returns the map itself, not a copy. Putting into it changes this item and, because hashCode
     * reads its contents, changes the item's hash.
     */
    public LinkedHashMap<String, JSONObject> getTextSelectMap() {
        return textSelectMap;
    }

    public List<View> getPhotoviewList() {
        return photoviewList;
    }

    public Map<Integer, String> getPhotoPathMap() {
        return photoPathMap;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public View.OnLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public DynamicUtil.OnPickedListener getOnPickedListener() {
        return onPickedListener;
    }

    public DynamicUtil.OnDateSelectPickedListener getOnDateSelectPickedListener() {
        return onDateSelectPickedListener;
    }

    public DynamicUtil.DateType getDateType() {
        return dateType;
    }

    /**
     * May be null when no options were given, so callers that iterate it need a null check first.
     */
    public List<String> getOptions() {
        return options;
    }

    /**
     * 0 when neither the builder nor setVisibility supplied a value.
     */
    public int getVisibility() {
        return visibility;
    }

    public DynamicUtil.SelectFileType getSelectFileType() {
        return selectFileType;
    }

    /**
     * Returns the Boolean as stored, so an unset item gives null. Writing if (item.getAutoGone())
     * then throws NullPointerException on unboxing.
     */
    public Boolean getAutoGone() {
        return autoGone;
    }

    /**
     * cls and clsString are separate fields; nothing here keeps them consistent with each other,
     * and either may be set without the other.
     */
    public Class<?> getCls() {
        return cls;
    }

    public String getClsString() {
        return clsString;
    }

    public String getData() {
        return data;
    }

    public DynamicUtil.ResultCallback getCallback() {
        return callback;
    }

    public DynamicUtil.DataCallback getDataCallback() {
        return dataCallback;
    }

    public LabelsView.SelectType getSelectType() {
        return selectType;
    }

    public LabelsView.OnLabelSelectChangeListener getListener() {
        return listener;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    /**
     * Collects values one call at a time and creates an Item only in build(). It keeps its own
     * fields, so calls made after build() don't alter items already built, though shared lists and
     * maps still do.
     */
    public static class ItemBuilder {
        private String name;
        private String value;
        private Object valueObj;
        private Integer valueType;
        private int bgColor;
        private int textColor;
        private boolean notice;
        private boolean editDisable;
        private boolean obviously;
        private LinkedHashMap<String, JSONObject> textSelectMap;
        private List<View> photoviewList;
        private Map<Integer, String> photoPathMap;
        private View.OnClickListener onClickListener;
        private View.OnLongClickListener longClickListener;
        private DynamicUtil.OnPickedListener onPickedListener;
        private DynamicUtil.OnDateSelectPickedListener onDateSelectPickedListener;
        private DynamicUtil.DateType dateType;
        private List<String> options;
        private int visibility;
        private DynamicUtil.SelectFileType selectFileType;
        private Boolean autoGone;
        private Class<?> cls;
        private String clsString;
        private String data;
        private DynamicUtil.ResultCallback callback;
        private DynamicUtil.DataCallback dataCallback;
        private LabelsView.SelectType selectType;
        private LabelsView.OnLabelSelectChangeListener listener;
        private CompoundButton.OnCheckedChangeListener checkedChangeListener;

        /**
         * Package-private, so code outside this package obtains a builder only through
         * Item.builder() or toBuilder().
         */
        ItemBuilder() {
        }

        /**
         * Each builder method stores its argument and returns the same builder for chaining.
         * Calling one twice keeps the last value: name("a").name("b") builds an item named "b".
         */
        public ItemBuilder name(String name) {
            this.name = name;
            return this;
        }

        public ItemBuilder value(String value) {
            this.value = value;
            return this;
        }

        /**
         * Holds any object beside the String value; equals compares it with that object's own
         * equals method.
         */
        public ItemBuilder valueObj(Object valueObj) {
            this.valueObj = valueObj;
            return this;
        }

        /**
         * Accepts any Integer, including null and numbers outside the TYPE_ constants.
         */
        public ItemBuilder valueType(Integer valueType) {
            this.valueType = valueType;
            return this;
        }

        public ItemBuilder bgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public ItemBuilder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ItemBuilder notice(boolean notice) {
            this.notice = notice;
            return this;
        }

        public ItemBuilder editDisable(boolean editDisable) {
            this.editDisable = editDisable;
            return this;
        }

        public ItemBuilder obviously(boolean obviously) {
            this.obviously = obviously;
            return this;
        }

        public ItemBuilder textSelectMap(LinkedHashMap<String, JSONObject> textSelectMap) {
            // Stores the map reference, so later changes the caller makes to that map show up in
            // the built item.
            this.textSelectMap = textSelectMap;
            return this;
        }

        public ItemBuilder photoviewList(List<View> photoviewList) {
            this.photoviewList = photoviewList;
            return this;
        }

        public ItemBuilder photoPathMap(Map<Integer, String> photoPathMap) {
            this.photoPathMap = photoPathMap;
            return this;
        }

        /**
         * Only stores the reference; neither the builder nor Item registers it on any view.
         */
        public ItemBuilder onClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public ItemBuilder longClickListener(View.OnLongClickListener longClickListener) {
            this.longClickListener = longClickListener;
            return this;
        }

        public ItemBuilder onPickedListener(DynamicUtil.OnPickedListener onPickedListener) {
            this.onPickedListener = onPickedListener;
            return this;
        }

        public ItemBuilder onDateSelectPickedListener(DynamicUtil.OnDateSelectPickedListener onDateSelectPickedListener) {
            this.onDateSelectPickedListener = onDateSelectPickedListener;
            return this;
        }

        public ItemBuilder dateType(DynamicUtil.DateType dateType) {
            this.dateType = dateType;
            return this;
        }

        public ItemBuilder options(List<String> options) {
            this.options = options;
            return this;
        }

        /**
         * Any int is accepted without a range check; a builder that never calls this passes 0.
         */
        public ItemBuilder visibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public ItemBuilder selectFileType(DynamicUtil.SelectFileType selectFileType) {
            this.selectFileType = selectFileType;
            return this;
        }

        /**
         * null is allowed, and equals and hashCode keep it distinct from Boolean.FALSE.
         */
        public ItemBuilder autoGone(Boolean autoGone) {
            this.autoGone = autoGone;
            return this;
        }

        public ItemBuilder cls(Class<?> cls) {
            this.cls = cls;
            return this;
        }

        public ItemBuilder clsString(String clsString) {
            this.clsString = clsString;
            return this;
        }

        public ItemBuilder data(String data) {
            this.data = data;
            return this;
        }

        public ItemBuilder callback(DynamicUtil.ResultCallback callback) {
            this.callback = callback;
            return this;
        }

        public ItemBuilder dataCallback(DynamicUtil.DataCallback dataCallback) {
            this.dataCallback = dataCallback;
            return this;
        }

        public ItemBuilder selectType(LabelsView.SelectType selectType) {
            this.selectType = selectType;
            return this;
        }

        public ItemBuilder listener(LabelsView.OnLabelSelectChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public ItemBuilder checkedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
            this.checkedChangeListener = checkedChangeListener;
            return this;
        }

        /**
         * Can be called repeatedly; each call creates a new Item from the builder's current values
         * in the constructor's parameter order. For example,
         * builder().name("A").valueType(Item.TYPE_DATE).build() yields name "A", valueType 9,
         * bgColor 0, notice false and autoGone null.
         */
        public Item build() {
            return new Item(name, value, valueObj, valueType, bgColor, textColor, notice, editDisable, obviously, textSelectMap, photoviewList, photoPathMap, onClickListener, longClickListener, onPickedListener, onDateSelectPickedListener, dateType, options, visibility, selectFileType, autoGone, cls, clsString, data, callback, dataCallback, selectType, listener, checkedChangeListener);
        }

        @Override
        public String toString() {
            // Concatenation turns null fields into "null" and prints listeners and callbacks
            // through their own toString, so the output shows which fields were set without
            // building an Item.
            return "Item.ItemBuilder(name=" + name + ", value=" + value + ", valueObj=" + valueObj + ", valueType=" + valueType + ", bgColor=" + bgColor + ", textColor=" + textColor + ", notice=" + notice + ", editDisable=" + editDisable + ", obviously=" + obviously + ", textSelectMap=" + textSelectMap + ", photoviewList=" + photoviewList + ", photoPathMap=" + photoPathMap + ", onClickListener=" + onClickListener + ", longClickListener=" + longClickListener + ", onPickedListener=" + onPickedListener + ", onDateSelectPickedListener=" + onDateSelectPickedListener + ", dateType=" + dateType + ", options=" + options + ", visibility=" + visibility + ", selectFileType=" + selectFileType + ", autoGone=" + autoGone + ", cls=" + cls + ", clsString=" + clsString + ", data=" + data + ", callback=" + callback + ", dataCallback=" + dataCallback + ", selectType=" + selectType + ", listener=" + listener + ", checkedChangeListener=" + checkedChangeListener + ")";
        }
    }

    /**
     * equals calls other.canEqual(this), so a subclass that overrides this to accept only its own
     * type is also refused by a plain Item, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Item;
    }

    /**
     * Compares all 29 fields in a fixed order and returns false at the first mismatch: the six
     * primitive fields with !=, then each reference field with a null check followed by equals.
     * Listeners and callbacks that don't override equals compare by identity, so two items built
     * separately with identical-looking lambdas are unequal.
     */
    public boolean equals(Object o) {
        // Same instance, so it is equal without comparing any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof Item)) {
            return false;
        } else {
            Item other = (Item) o;
            // The check runs on the other object, which lets a subclass decline equality with a
            // plain Item.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getBgColor() != other.getBgColor()) {
                return false;
            } else if (this.getTextColor() != other.getTextColor()) {
                return false;
            } else if (this.isNotice() != other.isNotice()) {
                return false;
            } else if (this.isEditDisable() != other.isEditDisable()) {
                return false;
            } else if (this.isObviously() != other.isObviously()) {
                return false;
            } else if (this.getVisibility() != other.getVisibility()) {
                return false;
            } else {
                // Compared with equals rather than ==, so two separately boxed Integers such as
                // 200 and 200 match even when they are distinct objects.
                Object this$valueType = this.getValueType();
                Object other$valueType = other.getValueType();
                // A null on one side matches only a null on the other; this null-then-equals
                // pattern repeats for every reference field below.
                if (this$valueType == null) {
                    if (other$valueType != null) {
                        return false;
                    }
                } else if (!this$valueType.equals(other$valueType)) {
                    return false;
                }

                Object this$autoGone = this.getAutoGone();
                Object other$autoGone = other.getAutoGone();
                if (this$autoGone == null) {
                    if (other$autoGone != null) {
                        return false;
                    }
                } else if (!this$autoGone.equals(other$autoGone)) {
                    return false;
                }

                Object this$name = this.getName();
                Object other$name = other.getName();
                if (this$name == null) {
                    if (other$name != null) {
                        return false;
                    }
                } else if (!this$name.equals(other$name)) {
                    return false;
                }

                Object this$value = this.getValue();
                Object other$value = other.getValue();
                if (this$value == null) {
                    if (other$value != null) {
                        return false;
                    }
                } else if (!this$value.equals(other$value)) {
                    return false;
                }

                Object this$valueObj = this.getValueObj();
                Object other$valueObj = other.getValueObj();
                if (this$valueObj == null) {
                    if (other$valueObj != null) {
                        return false;
                    }
                } else if (!this$valueObj.equals(other$valueObj)) {
                    return false;
                }

                // Map equality compares entries regardless of iteration order, so two maps holding
                // the same pairs in different insertion order still match.
                Object this$textSelectMap = this.getTextSelectMap();
                Object other$textSelectMap = other.getTextSelectMap();
                if (this$textSelectMap == null) {
                    if (other$textSelectMap != null) {
                        return false;
                    }
                } else if (!this$textSelectMap.equals(other$textSelectMap)) {
                    return false;
                }

                // List equality goes element by element in order, so the same views in a different
                // order make the items unequal.
                Object this$photoviewList = this.getPhotoviewList();
                Object other$photoviewList = other.getPhotoviewList();
                if (this$photoviewList == null) {
                    if (other$photoviewList != null) {
                        return false;
                    }
                } else if (!this$photoviewList.equals(other$photoviewList)) {
                    return false;
                }

                Object this$photoPathMap = this.getPhotoPathMap();
                Object other$photoPathMap = other.getPhotoPathMap();
                if (this$photoPathMap == null) {
                    if (other$photoPathMap != null) {
                        return false;
                    }
                } else if (!this$photoPathMap.equals(other$photoPathMap)) {
                    return false;
                }

                Object this$onClickListener = this.getOnClickListener();
                Object other$onClickListener = other.getOnClickListener();
                if (this$onClickListener == null) {
                    if (other$onClickListener != null) {
                        return false;
                    }
                } else if (!this$onClickListener.equals(other$onClickListener)) {
                    return false;
                }

                Object this$longClickListener = this.getLongClickListener();
                Object other$longClickListener = other.getLongClickListener();
                if (this$longClickListener == null) {
                    if (other$longClickListener != null) {
                        return false;
                    }
                } else if (!this$longClickListener.equals(other$longClickListener)) {
                    return false;
                }

                Object this$onPickedListener = this.getOnPickedListener();
                Object other$onPickedListener = other.getOnPickedListener();
                if (this$onPickedListener == null) {
                    if (other$onPickedListener != null) {
                        return false;
                    }
                } else if (!this$onPickedListener.equals(other$onPickedListener)) {
                    return false;
                }

                Object this$onDateSelectPickedListener = this.getOnDateSelectPickedListener();
                Object other$onDateSelectPickedListener = other.getOnDateSelectPickedListener();
                if (this$onDateSelectPickedListener == null) {
                    if (other$onDateSelectPickedListener != null) {
                        return false;
                    }
                } else if (!this$onDateSelectPickedListener.equals(other$onDateSelectPickedListener)) {
                    return false;
                }

                Object this$dateType = this.getDateType();
                Object other$dateType = other.getDateType();
                if (this$dateType == null) {
                    if (other$dateType != null) {
                        return false;
                    }
                } else if (!this$dateType.equals(other$dateType)) {
                    return false;
                }

                // Like the photo list, options match only with equal strings in the same order.
                Object this$options = this.getOptions();
                Object other$options = other.getOptions();
                if (this$options == null) {
                    if (other$options != null) {
                        return false;
                    }
                } else if (!this$options.equals(other$options)) {
                    return false;
                }

                Object this$selectFileType = this.getSelectFileType();
                Object other$selectFileType = other.getSelectFileType();
                if (this$selectFileType == null) {
                    if (other$selectFileType != null) {
                        return false;
                    }
                } else if (!this$selectFileType.equals(other$selectFileType)) {
                    return false;
                }

                // Class does not override equals, so this matches only when both items refer to
                // the same Class object.
                Class<?> this$cls = this.getCls();
                Class<?> other$cls = other.getCls();
                if (this$cls == null) {
                    if (other$cls != null) {
                        return false;
                    }
                } else if (!this$cls.equals(other$cls)) {
                    return false;
                }

                Object this$clsString = this.getClsString();
                Object other$clsString = other.getClsString();
                if (this$clsString == null) {
                    if (other$clsString != null) {
                        return false;
                    }
                } else if (!this$clsString.equals(other$clsString)) {
                    return false;
                }

                Object this$data = this.getData();
                Object other$data = other.getData();
                if (this$data == null) {
                    if (other$data != null) {
                        return false;
                    }
                } else if (!this$data.equals(other$data)) {
                    return false;
                }

                // This labelled block has the same outcome as the other field checks: break leaves
                // the block when both callbacks are null or equal.
                checkCallback:
                {
                    Object this$callback = this.getCallback();
                    Object other$callback = other.getCallback();
                    if (this$callback == null) {
                        if (other$callback == null) {
                            break checkCallback;
                        }
                    } else if (this$callback.equals(other$callback)) {
                        break checkCallback;
                    }

                    // Reached when exactly one callback is null or the two are not equal.
                    return false;
                }

                Object this$dataCallback = this.getDataCallback();
                Object other$dataCallback = other.getDataCallback();
                if (this$dataCallback == null) {
                    if (other$dataCallback != null) {
                        return false;
                    }
                } else if (!this$dataCallback.equals(other$dataCallback)) {
                    return false;
                }

                Object this$selectType = this.getSelectType();
                Object other$selectType = other.getSelectType();
                if (this$selectType == null) {
                    if (other$selectType != null) {
                        return false;
                    }
                } else if (!this$selectType.equals(other$selectType)) {
                    return false;
                }

                // Same labelled-block form as checkCallback, applied to the label selection
                // listener.
                checkListener:
                {
                    Object this$listener = this.getListener();
                    Object other$listener = other.getListener();
                    if (this$listener == null) {
                        if (other$listener == null) {
                            break checkListener;
                        }
                    } else if (this$listener.equals(other$listener)) {
                        break checkListener;
                    }

                    return false;
                }

                Object this$checkedChangeListener = this.getCheckedChangeListener();
                Object other$checkedChangeListener = other.getCheckedChangeListener();
                if (this$checkedChangeListener == null) {
                    if (other$checkedChangeListener != null) {
                        return false;
                    }
                } else if (!this$checkedChangeListener.equals(other$checkedChangeListener)) {
                    return false;
                }

                // Reached only after all 29 fields matched.
                return true;
            }
        }
    }

    /**
     * Combines the same 29 fields as equals, so equal items always get equal hashes. Each step
     * multiplies the running result by 59 and adds the field's contribution. int overflow wraps
     * around, which changes the number but not its consistency.
     */
    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getBgColor();
        result = result * 59 + this.getTextColor();
        // Booleans add 79 for true and 97 for false. With bgColor 0, textColor 0 and notice false,
        // the result goes 1, 59, 3481, then 3481*59+97 = 205476.
        result = result * 59 + (this.isNotice() ? 79 : 97);
        result = result * 59 + (this.isEditDisable() ? 79 : 97);
        result = result * 59 + (this.isObviously() ? 79 : 97);
        // visibility is added as its raw int, the same way as the two colors.
        result = result * 59 + this.getVisibility();
        Object $valueType = this.getValueType();
        // A null field adds 43, so null and a value whose own hash is 43 contribute the same;
        // equals still tells them apart.
        result = result * 59 + ($valueType == null ? 43 : $valueType.hashCode());
        Object $autoGone = this.getAutoGone();
        result = result * 59 + ($autoGone == null ? 43 : $autoGone.hashCode());
        Object $name = this.getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        Object $value = this.getValue();
        result = result * 59 + ($value == null ? 43 : $value.hashCode());
        Object $valueObj = this.getValueObj();
        result = result * 59 + ($valueObj == null ? 43 : $valueObj.hashCode());
        // The hash reads the current contents of maps and lists. Changing them, or calling any
        // setter, after the item goes into a HashSet or serves as a HashMap key leaves it filed
        // under its old hash, where lookups no longer find it.
        Object $textSelectMap = this.getTextSelectMap();
        result = result * 59 + ($textSelectMap == null ? 43 : $textSelectMap.hashCode());
        Object $photoviewList = this.getPhotoviewList();
        result = result * 59 + ($photoviewList == null ? 43 : $photoviewList.hashCode());
        Object $photoPathMap = this.getPhotoPathMap();
        result = result * 59 + ($photoPathMap == null ? 43 : $photoPathMap.hashCode());
        Object $onClickListener = this.getOnClickListener();
        result = result * 59 + ($onClickListener == null ? 43 : $onClickListener.hashCode());
        Object $longClickListener = this.getLongClickListener();
        result = result * 59 + ($longClickListener == null ? 43 : $longClickListener.hashCode());
        Object $onPickedListener = this.getOnPickedListener();
        result = result * 59 + ($onPickedListener == null ? 43 : $onPickedListener.hashCode());
        Object $onDateSelectPickedListener = this.getOnDateSelectPickedListener();
        result = result * 59 + ($onDateSelectPickedListener == null ? 43 : $onDateSelectPickedListener.hashCode());
        Object $dateType = this.getDateType();
        result = result * 59 + ($dateType == null ? 43 : $dateType.hashCode());
        Object $options = this.getOptions();
        result = result * 59 + ($options == null ? 43 : $options.hashCode());
        Object $selectFileType = this.getSelectFileType();
        result = result * 59 + ($selectFileType == null ? 43 : $selectFileType.hashCode());
        Class<?> $cls = this.getCls();
        result = result * 59 + ($cls == null ? 43 : $cls.hashCode());
        Object $clsString = this.getClsString();
        result = result * 59 + ($clsString == null ? 43 : $clsString.hashCode());
        Object $data = this.getData();
        result = result * 59 + ($data == null ? 43 : $data.hashCode());
        Object $callback = this.getCallback();
        result = result * 59 + ($callback == null ? 43 : $callback.hashCode());
        Object $dataCallback = this.getDataCallback();
        result = result * 59 + ($dataCallback == null ? 43 : $dataCallback.hashCode());
        Object $selectType = this.getSelectType();
        result = result * 59 + ($selectType == null ? 43 : $selectType.hashCode());
        Object $listener = this.getListener();
        result = result * 59 +( $listener == null ? 43 : $listener.hashCode());
        Object $checkedChangeListener = this.getCheckedChangeListener();
        result = result * 59 + ($checkedChangeListener == null ? 43 : $checkedChangeListener.hashCode());
        return result;
    }

    /**
     * The setters change this item in place and return it, so calls chain as in new
     * Item().setName("A").setValueType(Item.TYPE_TEXT). Unlike the builder, they alter an item
     * that other code may already hold.
     */
    public Item setAutoGone(Boolean autoGone) {
        this.autoGone = autoGone;
        return this;
    }

    public Item setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public Item setCallback(DynamicUtil.ResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public Item setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
        return this;
    }

    public Item setCls(Class<?> cls) {
        this.cls = cls;
        return this;
    }

    public Item setClsString(String clsString) {
        this.clsString = clsString;
        return this;
    }

    public Item setData(String data) {
        this.data = data;
        return this;
    }

    public Item setDataCallback(DynamicUtil.DataCallback dataCallback) {
        this.dataCallback = dataCallback;
        return this;
    }

    public Item setDateType(DynamicUtil.DateType dateType) {
        this.dateType = dateType;
        return this;
    }

    public Item setEditDisable(boolean editDisable) {
        this.editDisable = editDisable;
        return this;
    }

    public Item setListener(LabelsView.OnLabelSelectChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public Item setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    public Item setName(String name) {
        this.name = name;
        return this;
    }

    public Item setNotice(boolean notice) {
        this.notice = notice;
        return this;
    }

    public Item setObviously(boolean obviously) {
        this.obviously = obviously;
        return this;
    }

    public Item setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public Item setOnDateSelectPickedListener(DynamicUtil.OnDateSelectPickedListener onDateSelectPickedListener) {
        this.onDateSelectPickedListener = onDateSelectPickedListener;
        return this;
    }

    public Item setOnPickedListener(DynamicUtil.OnPickedListener onPickedListener) {
        this.onPickedListener = onPickedListener;
        return this;
    }

    public Item setOptions(List<String> options) {
        this.options = options;
        return this;
    }

    public Item setPhotoPathMap(Map<Integer, String> photoPathMap) {
        this.photoPathMap = photoPathMap;
        return this;
    }

    public Item setPhotoviewList(List<View> photoviewList) {
        this.photoviewList = photoviewList;
        return this;
    }

    public Item setSelectFileType(DynamicUtil.SelectFileType selectFileType) {
        this.selectFileType = selectFileType;
        return this;
    }

    public Item setSelectType(LabelsView.SelectType selectType) {
        this.selectType = selectType;
        return this;
    }

    public Item setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Item setTextSelectMap(LinkedHashMap<String, JSONObject> textSelectMap) {
        this.textSelectMap = textSelectMap;
        return this;
    }

    /**
     * Replaces only the String value; valueObj is a separate field and keeps its old content.
     */
    public Item setValue(String value) {
        this.value = value;
        return this;
    }

    public Item setValueObj(Object valueObj) {
        this.valueObj = valueObj;
        return this;
    }

    /**
     * No check against the TYPE_ constants is made, and passing null clears the type.
     */
    public Item setValueType(Integer valueType) {
        this.valueType = valueType;
        return this;
    }

    /**
     * Stored as given; any int is accepted.
     */
    public Item setVisibility(int visibility) {
        this.visibility = visibility;
        return this;
    }

    /**
     * Builds the text through the getters, so it covers the same fields that equals compares.
     * Large photo lists or maps make the string long, since each element's toString is included.
     */
    public String toString() {
        return "Item(name=" + this.getName() + ", value=" + this.getValue() + ", valueObj=" + this.getValueObj() + ", valueType=" + this.getValueType() + ", bgColor=" + this.getBgColor() + ", textColor=" + this.getTextColor() + ", notice=" + this.isNotice() + ", editDisable=" + this.isEditDisable() + ", obviously=" + this.isObviously() + ", textSelectMap=" + this.getTextSelectMap() + ", photoviewList=" + this.getPhotoviewList() + ", photoPathMap=" + this.getPhotoPathMap() + ", onClickListener=" + this.getOnClickListener() + ", longClickListener=" + this.getLongClickListener() + ", onPickedListener=" + this.getOnPickedListener() + ", onDateSelectPickedListener=" + this.getOnDateSelectPickedListener() + ", dateType=" + this.getDateType() + ", options=" + this.getOptions() + ", visibility=" + this.getVisibility() + ", selectFileType=" + this.getSelectFileType() + ", autoGone=" + this.getAutoGone() + ", cls=" + this.getCls() + ", clsString=" + this.getClsString() + ", data=" + this.getData() + ", callback=" + this.getCallback() + ", dataCallback=" + this.getDataCallback() + ", selectType=" + this.getSelectType() + ", listener=" + this.getListener() + ", checkedChangeListener=" + this.getCheckedChangeListener() + ")";
    }
}
