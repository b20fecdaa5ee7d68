/*
 * Holds one dynamic-monitoring event for a vehicle trip: car number, driver and escort ids and
 * names, start and end addresses, trip and record timestamps, and three fields marked @Invisible.
 * An instance can be made in three ways: the no-argument constructor followed by chainable
 * setters, the all-arguments constructor, or the nested builder, whose build() calls that
 * constructor. toBuilder() runs the other way and copies every field into a fresh builder. equals
 * and hashCode both read the same 17 fields through their getters, so equal objects always get
 * equal hashes. Every path stores references as given, so a Date passed in stays shared with the
 * caller.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.Invisible;
import com.dorsara.wisemana.bean.target.JsonFormat;

import java.util.Date;

/**
 * None of the setters, the constructors or the builder checks any value, so an instance can hold
 * any mix of nulls and unrelated values.
 */
@ApiModel(value = "动态监控事件表")
public class DynamicMonitorEvent {

    /**
     * This is a nullable Integer, not an int, so it stays null until set; equals treats two null
     * ids as equal and hashCode adds 43 for a null id.
     */
    @ApiModelProperty(value = "主键")
    private Integer id;
    @ApiModelProperty(value = "动态监控id")
    private Integer dynamicMonitorId;
    @ApiModelProperty(value = "车牌号")
    private String carNumber;
    /**
     * Nothing in this class limits the value to the two codes listed in the annotation text. Any
     * Integer, including null, is stored and compared as it is.
     */
    @ApiModelProperty(value = "是否安装视频 0 否，1 是")
    private Integer isVideo;
    @ApiModelProperty(value = "驾驶人id")
    private Integer driverUserId;
    @ApiModelProperty(value = "驾驶人姓名")
    private String driverUserName;
    @ApiModelProperty(value = "押运员id")
    private Integer escortUserId;
    @ApiModelProperty(value = "押运员姓名")
    private String escortUserName;
    @ApiModelProperty(value = "起点")
    private String startAddress;
    @ApiModelProperty(value = "终点")
    private String endAddress;
    /**
     * fastjson2 uses the JSONField format to write and parse this Date as year-month-day
     * hour:minute:second, so any milliseconds are lost in a JSON round trip. The same pattern is
     * repeated on the other two annotations.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "发车时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startDt;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "到达时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endDt;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;
    @Invisible
    private String eventInfoHandle;
    @Invisible
    private Date eventDt;
    @Invisible
    private Integer count;

    /**
     * Returns a new builder with every field null. Callers outside this package must start here,
     * because the builder's constructor is package-private.
     */
    public static DynamicMonitorEventBuilder builder() {
        return new DynamicMonitorEventBuilder();
    }

    /**
     * Copies all 17 fields into a new builder, so setting values on that builder and calling
     * build() leaves this object unchanged. The Date objects are shared, however: mutating one
     * through either object shows up in both.
     */
    public DynamicMonitorEventBuilder toBuilder() {
        return new DynamicMonitorEventBuilder().id(this.id).dynamicMonitorId(this.dynamicMonitorId).carNumber(this.carNumber).isVideo(this.isVideo).driverUserId(this.driverUserId).driverUserName(this.driverUserName).escortUserId(this.escortUserId).escortUserName(this.escortUserName).startAddress(this.startAddress).endAddress(this.endAddress).startDt(this.startDt).endDt(this.endDt).createDt(this.createDt).updateDt(this.updateDt).eventInfoHandle(this.eventInfoHandle).eventDt(this.eventDt).count(this.count);
    }

    /**
     * Leaves every field null. It is meant to be used with the setters below, for example new
     * DynamicMonitorEvent().setId(1).setCarNumber(n).
     */
    public DynamicMonitorEvent() {
    }

    /**
     * The parameter order is the order build() relies on. Several neighbouring parameters share a
     * type (driverUserId and escortUserId, startDt and endDt), so if the order changes here,
     * build() must change with it or values land in the wrong fields with no compile error.
     */
    public DynamicMonitorEvent(Integer id, Integer dynamicMonitorId, String carNumber, Integer isVideo, Integer driverUserId, String driverUserName, Integer escortUserId, String escortUserName, String startAddress, String endAddress, Date startDt, Date endDt, Date createDt, Date updateDt, String eventInfoHandle, Date eventDt, Integer count) {
        this.id = id;
        this.dynamicMonitorId = dynamicMonitorId;
        this.carNumber = carNumber;
        this.isVideo = isVideo;
        this.driverUserId = driverUserId;
        this.driverUserName = driverUserName;
        this.escortUserId = escortUserId;
        this.escortUserName = escortUserName;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.startDt = startDt;
        this.endDt = endDt;
        this.createDt = createDt;
        this.updateDt = updateDt;
        this.eventInfoHandle = eventInfoHandle;
        this.eventDt = eventDt;
        this.count = count;
    }

    /**
     * Lets a subclass refuse equality with a plain DynamicMonitorEvent by overriding this method,
     * which keeps equals symmetric when subclasses exist.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DynamicMonitorEvent;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference means equal; this skips all 17 comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here before any getter is
        // called.
        if (!(o instanceof DynamicMonitorEvent)) return false;
        final DynamicMonitorEvent other = (DynamicMonitorEvent) o;
        // Asks the other object whether it accepts this one as a peer. A subclass that overrides
        // canEqual can make both directions return false together.
        if (!other.canEqual((Object) this)) return false;
        // Fields are compared through the getters, so a subclass that overrides a getter changes
        // the comparison. The order here (Integers first, then Strings, then Dates) differs from
        // declaration order; it only decides which mismatch ends the method first, not the result.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$dynamicMonitorId = this.getDynamicMonitorId();
        final Object other$dynamicMonitorId = other.getDynamicMonitorId();
        if (this$dynamicMonitorId == null ? other$dynamicMonitorId != null : !this$dynamicMonitorId.equals(other$dynamicMonitorId))
            return false;
        final Object this$isVideo = this.getIsVideo();
        final Object other$isVideo = other.getIsVideo();
        if (this$isVideo == null ? other$isVideo != null : !this$isVideo.equals(other$isVideo)) return false;
        final Object this$driverUserId = this.getDriverUserId();
        final Object other$driverUserId = other.getDriverUserId();
        if (this$driverUserId == null ? other$driverUserId != null : !this$driverUserId.equals(other$driverUserId))
            return false;
        final Object this$escortUserId = this.getEscortUserId();
        final Object other$escortUserId = other.getEscortUserId();
        if (this$escortUserId == null ? other$escortUserId != null : !this$escortUserId.equals(other$escortUserId))
            return false;
        // count is compared here even though it is marked @Invisible, so a change to count alone
        // breaks equality and changes the hash.
        final Object this$count = this.getCount();
        final Object other$count = other.getCount();
        if (this$count == null ? other$count != null : !this$count.equals(other$count)) return false;
        final Object this$carNumber = this.getCarNumber();
        final Object other$carNumber = other.getCarNumber();
        if (this$carNumber == null ? other$carNumber != null : !this$carNumber.equals(other$carNumber)) return false;
        final Object this$driverUserName = this.getDriverUserName();
        final Object other$driverUserName = other.getDriverUserName();
        if (this$driverUserName == null ? other$driverUserName != null : !this$driverUserName.equals(other$driverUserName))
            return false;
        final Object this$escortUserName = this.getEscortUserName();
        final Object other$escortUserName = other.getEscortUserName();
        if (this$escortUserName == null ? other$escortUserName != null : !this$escortUserName.equals(other$escortUserName))
            return false;
        final Object this$startAddress = this.getStartAddress();
        final Object other$startAddress = other.getStartAddress();
        if (this$startAddress == null ? other$startAddress != null : !this$startAddress.equals(other$startAddress))
            return false;
        final Object this$endAddress = this.getEndAddress();
        final Object other$endAddress = other.getEndAddress();
        if (this$endAddress == null ? other$endAddress != null : !this$endAddress.equals(other$endAddress))
            return false;
        final Object this$startDt = this.getStartDt();
        final Object other$startDt = other.getStartDt();
        // Date.equals compares the millisecond instant, so two separate Date objects for the same
        // moment count as equal.
        if (this$startDt == null ? other$startDt != null : !this$startDt.equals(other$startDt)) return false;
        final Object this$endDt = this.getEndDt();
        final Object other$endDt = other.getEndDt();
        if (this$endDt == null ? other$endDt != null : !this$endDt.equals(other$endDt)) return false;
        final Object this$createDt = this.getCreateDt();
        final Object other$createDt = other.getCreateDt();
        if (this$createDt == null ? other$createDt != null : !this$createDt.equals(other$createDt)) return false;
        final Object this$updateDt = this.getUpdateDt();
        final Object other$updateDt = other.getUpdateDt();
        if (this$updateDt == null ? other$updateDt != null : !this$updateDt.equals(other$updateDt)) return false;
        final Object this$eventInfoHandle = this.getEventInfoHandle();
        final Object other$eventInfoHandle = other.getEventInfoHandle();
        if (this$eventInfoHandle == null ? other$eventInfoHandle != null : !this$eventInfoHandle.equals(other$eventInfoHandle))
            return false;
        final Object this$eventDt = this.getEventDt();
        final Object other$eventDt = other.getEventDt();
        if (this$eventDt == null ? other$eventDt != null : !this$eventDt.equals(other$eventDt)) return false;
        // Reached only when every one of the 17 null-safe checks matched.
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Fields go in the same order as in equals. Order matters here, because swapping two
        // fields gives a different hash for the same values.
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $dynamicMonitorId = this.getDynamicMonitorId();
        result = result * PRIME + ($dynamicMonitorId == null ? 43 : $dynamicMonitorId.hashCode());
        final Object $isVideo = this.getIsVideo();
        result = result * PRIME + ($isVideo == null ? 43 : $isVideo.hashCode());
        final Object $driverUserId = this.getDriverUserId();
        result = result * PRIME + ($driverUserId == null ? 43 : $driverUserId.hashCode());
        final Object $escortUserId = this.getEscortUserId();
        result = result * PRIME + ($escortUserId == null ? 43 : $escortUserId.hashCode());
        // count is hashed just as equals compares it, so equal objects still get equal hashes
        // after a count change.
        final Object $count = this.getCount();
        result = result * PRIME + ($count == null ? 43 : $count.hashCode());
        final Object $carNumber = this.getCarNumber();
        result = result * PRIME + ($carNumber == null ? 43 : $carNumber.hashCode());
        final Object $driverUserName = this.getDriverUserName();
        result = result * PRIME + ($driverUserName == null ? 43 : $driverUserName.hashCode());
        final Object $escortUserName = this.getEscortUserName();
        result = result * PRIME + ($escortUserName == null ? 43 : $escortUserName.hashCode());
        final Object $startAddress = this.getStartAddress();
        result = result * PRIME + ($startAddress == null ? 43 : $startAddress.hashCode());
        final Object $endAddress = this.getEndAddress();
        result = result * PRIME + ($endAddress == null ? 43 : $endAddress.hashCode());
        final Object $startDt = this.getStartDt();
        result = result * PRIME + ($startDt == null ? 43 : $startDt.hashCode());
        final Object $endDt = this.getEndDt();
        result = result * PRIME + ($endDt == null ? 43 : $endDt.hashCode());
        final Object $createDt = this.getCreateDt();
        result = result * PRIME + ($createDt == null ? 43 : $createDt.hashCode());
        final Object $updateDt = this.getUpdateDt();
        result = result * PRIME + ($updateDt == null ? 43 : $updateDt.hashCode());
        final Object $eventInfoHandle = this.getEventInfoHandle();
        result = result * PRIME + ($eventInfoHandle == null ? 43 : $eventInfoHandle.hashCode());
        final Object $eventDt = this.getEventDt();
        result = result * PRIME + ($eventDt == null ? 43 : $eventDt.hashCode());
        // The int arithmetic wraps around silently on overflow, which is expected for a 17-step
        // product, so the result can be negative.
        return result;
    }

    /**
     * Every setter returns this so calls can be chained. None of them copies or checks its
     * argument, and null is stored as given.
     */
    public DynamicMonitorEvent setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    /**
     * Accepts any Integer, including negative values and null, with no check.
     */
    public DynamicMonitorEvent setCount(Integer count) {
        this.count = count;
        return this;
    }

    public DynamicMonitorEvent setCreateDt(Date createDt) {
        this.createDt = createDt;
        return this;
    }

    public DynamicMonitorEvent setDriverUserId(Integer driverUserId) {
        this.driverUserId = driverUserId;
        return this;
    }

    public DynamicMonitorEvent setDriverUserName(String driverUserName) {
        this.driverUserName = driverUserName;
        return this;
    }

    public DynamicMonitorEvent setDynamicMonitorId(Integer dynamicMonitorId) {
        this.dynamicMonitorId = dynamicMonitorId;
        return this;
    }

    public DynamicMonitorEvent setEndAddress(String endAddress) {
        this.endAddress = endAddress;
        return this;
    }

    public DynamicMonitorEvent setEndDt(Date endDt) {
        this.endDt = endDt;
        return this;
    }

    public DynamicMonitorEvent setEscortUserId(Integer escortUserId) {
        this.escortUserId = escortUserId;
        return this;
    }

    public DynamicMonitorEvent setEscortUserName(String escortUserName) {
        this.escortUserName = escortUserName;
        return this;
    }

    /**
     * The Date is stored by reference, so mutating it later also changes this event's eventDt,
     * equals result and hash.
     */
    public DynamicMonitorEvent setEventDt(Date eventDt) {
        this.eventDt = eventDt;
        return this;
    }

    public DynamicMonitorEvent setEventInfoHandle(String eventInfoHandle) {
        this.eventInfoHandle = eventInfoHandle;
        return this;
    }

    public DynamicMonitorEvent setId(Integer id) {
        this.id = id;
        return this;
    }

    public DynamicMonitorEvent setIsVideo(Integer isVideo) {
        this.isVideo = isVideo;
        return this;
    }

    public DynamicMonitorEvent setStartAddress(String startAddress) {
        this.startAddress = startAddress;
        return this;
    }

    public DynamicMonitorEvent setStartDt(Date startDt) {
        this.startDt = startDt;
        return this;
    }

    public DynamicMonitorEvent setUpdateDt(Date updateDt) {
        this.updateDt = updateDt;
        return this;
    }

    /**
     * Builds the text from every field through the getters. Null fields print as null, and Dates
     * print through Date.toString rather than the annotated pattern.
     */
    @Override
    public String toString() {
        return "DynamicMonitorEvent(id=" + this.getId() + ", dynamicMonitorId=" + this.getDynamicMonitorId() + ", carNumber=" + this.getCarNumber() + ", isVideo=" + this.getIsVideo() + ", driverUserId=" + this.getDriverUserId() + ", driverUserName=" + this.getDriverUserName() + ", escortUserId=" + this.getEscortUserId() + ", escortUserName=" + this.getEscortUserName() + ", startAddress=" + this.getStartAddress() + ", endAddress=" + this.getEndAddress() + ", startDt=" + this.getStartDt() + ", endDt=" + this.getEndDt() + ", createDt=" + this.getCreateDt() + ", updateDt=" + this.getUpdateDt() + ", eventInfoHandle=" + this.getEventInfoHandle() + ", eventDt=" + this.getEventDt() + ", count=" + this.getCount() + ")";
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getDynamicMonitorId() {
        return this.dynamicMonitorId;
    }

    public String getCarNumber() {
        return this.carNumber;
    }

    public Integer getIsVideo() {
        return this.isVideo;
    }

    public Integer getDriverUserId() {
        return this.driverUserId;
    }

    public String getDriverUserName() {
        return this.driverUserName;
    }

    public Integer getEscortUserId() {
        return this.escortUserId;
    }

    public String getEscortUserName() {
        return this.escortUserName;
    }

    public String getStartAddress() {
        return this.startAddress;
    }

    public String getEndAddress() {
        return this.endAddress;
    }

    public Date getStartDt() {
        return this.startDt;
    }

    public Date getEndDt() {
        return this.endDt;
    }

    public Date getCreateDt() {
        return this.createDt;
    }

    public Date getUpdateDt() {
        return this.updateDt;
    }

    public String getEventInfoHandle() {
        return this.eventInfoHandle;
    }

    public Date getEventDt() {
        return this.eventDt;
    }

    public Integer getCount() {
        return this.count;
    }

    /**
     * A mutable staging object holding the same 17 fields, each null until its method is called.
     * It can be reused: each build() makes a new event from whatever values are held at that
     * moment.
     */
    public static class DynamicMonitorEventBuilder {
        private Integer id;
        private Integer dynamicMonitorId;
        private String carNumber;
        private Integer isVideo;
        private Integer driverUserId;
        private String driverUserName;
        private Integer escortUserId;
        private String escortUserName;
        private String startAddress;
        private String endAddress;
        private Date startDt;
        private Date endDt;
        private Date createDt;
        private Date updateDt;
        private String eventInfoHandle;
        private Date eventDt;
        private Integer count;

        /**
         * Package-private, so code elsewhere reaches the builder only through
         * DynamicMonitorEvent.builder() or toBuilder().
         */
        DynamicMonitorEventBuilder() {
        }

        /**
         * Each field method overwrites the held value and returns the same builder, so a later
         * call for the same field wins.
         */
        public DynamicMonitorEventBuilder id(Integer id) {
            this.id = id;
            return this;
        }

        public DynamicMonitorEventBuilder dynamicMonitorId(Integer dynamicMonitorId) {
            this.dynamicMonitorId = dynamicMonitorId;
            return this;
        }

        public DynamicMonitorEventBuilder carNumber(String carNumber) {
            this.carNumber = carNumber;
            return this;
        }

        public DynamicMonitorEventBuilder isVideo(Integer isVideo) {
            this.isVideo = isVideo;
            return this;
        }

        public DynamicMonitorEventBuilder driverUserId(Integer driverUserId) {
            this.driverUserId = driverUserId;
            return this;
        }

        public DynamicMonitorEventBuilder driverUserName(String driverUserName) {
            this.driverUserName = driverUserName;
            return this;
        }

        public DynamicMonitorEventBuilder escortUserId(Integer escortUserId) {
            this.escortUserId = escortUserId;
            return this;
        }

        public DynamicMonitorEventBuilder escortUserName(String escortUserName) {
            this.escortUserName = escortUserName;
            return this;
        }

        public DynamicMonitorEventBuilder startAddress(String startAddress) {
            this.startAddress = startAddress;
            return this;
        }

        public DynamicMonitorEventBuilder endAddress(String endAddress) {
            this.endAddress = endAddress;
            return this;
        }

        /**
         * Holds the caller's Date reference. Every event built afterwards shares that one Date
         * object.
         */
        public DynamicMonitorEventBuilder startDt(Date startDt) {
            this.startDt = startDt;
            return this;
        }

        public DynamicMonitorEventBuilder endDt(Date endDt) {
            this.endDt = endDt;
            return this;
        }

        public DynamicMonitorEventBuilder createDt(Date createDt) {
            this.createDt = createDt;
            return this;
        }

        public DynamicMonitorEventBuilder updateDt(Date updateDt) {
            this.updateDt = updateDt;
            return this;
        }

        public DynamicMonitorEventBuilder eventInfoHandle(String eventInfoHandle) {
            this.eventInfoHandle = eventInfoHandle;
            return this;
        }

        public DynamicMonitorEventBuilder eventDt(Date eventDt) {
            this.eventDt = eventDt;
            return this;
        }

        public DynamicMonitorEventBuilder count(Integer count) {
            this.count = count;
            return this;
        }

        /**
         * Passes the held values in the all-arguments constructor's exact parameter order. Fields
         * never set arrive as null, and calling build() twice gives two distinct but equal events.
         */
        public DynamicMonitorEvent build() {
            return new DynamicMonitorEvent(this.id, this.dynamicMonitorId, this.carNumber, this.isVideo, this.driverUserId, this.driverUserName, this.escortUserId, this.escortUserName, this.startAddress, this.endAddress, this.startDt, this.endDt, this.createDt, this.updateDt, this.eventInfoHandle, this.eventDt, this.count);
        }

        /**
         * Unlike the outer toString, this reads the builder's own fields directly. The output is
         * prefixed with the nested class name so it can be told apart from a built event in logs.
         */
        @Override
        public String toString() {
            return "DynamicMonitorEvent.DynamicMonitorEventBuilder(id=" + this.id + ", dynamicMonitorId=" + this.dynamicMonitorId + ", carNumber=" + this.carNumber + ", isVideo=" + this.isVideo + ", driverUserId=" + this.driverUserId + ", driverUserName=" + this.driverUserName + ", escortUserId=" + this.escortUserId + ", escortUserName=" + this.escortUserName + ", startAddress=" + this.startAddress + ", endAddress=" + this.endAddress + ", startDt=" + this.startDt + ", endDt=" + this.endDt + ", createDt=" + this.createDt + ", updateDt=" + this.updateDt + ", eventInfoHandle=" + this.eventInfoHandle + ", eventDt=" + this.eventDt + ", count=" + this.count + ")";
        }
    }
}
