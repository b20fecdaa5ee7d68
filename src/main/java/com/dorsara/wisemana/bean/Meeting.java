/*
 * Holds one meeting record as a mutable object: who started it, when it runs, how to join it,
 * which business record and company it belongs to, and when it was created and updated. Instances
 * come from the no-argument constructor plus chaining setters, from the all-fields constructor, or
 * from builder()/toBuilder() followed by build(), which passes every value to that all-fields
 * constructor. Equality, hashing and toString all read the sixteen fields through their getters,
 * so two records with the same values compare equal whichever path built them. The four Date
 * fields carry fastjson2 format patterns: minutes for start and end, seconds for creation and
 * update.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;

import java.util.Date;

/**
 * 会议表
 */

@ApiModel(value = "第三方会议表")
public class Meeting {
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * 会议名称
     */
    @ApiModelProperty(value = "会议名称")
    private String name;

    /**
     * 会议发起人id
     */
    @ApiModelProperty(value = "会议发起人id")
    private Integer applyUserId;

    /**
     * 会议发起人姓名
     */
    @ApiModelProperty(value = "会议发起人姓名")
    private String applyUserName;

    /**
     * 会议唯一标识
     */
    @ApiModelProperty(value = "会议唯一标识")
    private String uuid;

    /**
     * 会议地址
     */
    @ApiModelProperty(value = "会议地址")
    private String meetingUrl;

    /**
     * 会议开始时间
     */
    @ApiModelProperty(value = "会议开始时间")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm")
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    private Date startDt;

    /**
     * 结束时间
     */
    @ApiModelProperty(value = "结束时间")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm")
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    private Date endDt;

    /**
     * 时长
     */
    @ApiModelProperty(value = "时长")
    private String duration;

    /**
     * 会议密码
     */
    @ApiModelProperty(value = "会议密码")
    private String meetingPassword;

    /**
     * 关联表id
     */
    @ApiModelProperty(value = "关联表id")
    private Integer businessId;

    /**
     * 类型 0 安全生产会议，1 教育培训会议，2 应急演练（桌面演练）
     */
    @ApiModelProperty(value = "类型 0 安全生产会议，1 教育培训会议，2 应急演练（桌面演练）")
    private Integer businessType;

    /**
     * 是否关闭会议 0 否，1 是
     */
    @ApiModelProperty(value = "是否关闭会议 0 否，1 是")
    private Integer isEnd;

    /**
     * 公司id
     */
    @ApiModelProperty(value = "公司id")
    private Integer companyId;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateDt;

    /**
     * Starts an empty builder whose fields are all null until set; build() then passes them to the
     * all-fields constructor.
     */
    public static MeetingBuilder builder() {
        return new MeetingBuilder();
    }

    /**
     * Seeds a fresh builder with every current field, so a caller can change a few values and
     * build a separate Meeting while this object stays untouched by later builder calls. The Date
     * objects are passed by reference, so the new Meeting and this one share the same Date
     * instances, and mutating one of them (for example with setTime) shows through both.
     */
    public MeetingBuilder toBuilder() {
        return new MeetingBuilder().id(this.id)
                .name(this.name)
                .applyUserId(this.applyUserId)
                .applyUserName(this.applyUserName)
                .uuid(this.uuid)
                .meetingUrl(this.meetingUrl)
                .startDt(this.startDt)
                .endDt(this.endDt)
                .duration(this.duration)
                .meetingPassword(this.meetingPassword)
                .businessId(this.businessId)
                .businessType(this.businessType)
                .isEnd(this.isEnd)
                .companyId(this.companyId)
                .createDt(this.createDt)
                .updateDt(this.updateDt);
    }

    /**
     * Leaves every field null; meant to be followed by the chaining setters, e.g. new
     * Meeting().setName(...).setIsEnd(0).
     */
    public Meeting() {
    }

    /**
     * Assigns all sixteen fields in declaration order with no checks, so nulls and any Integer
     * codes are stored as given; build() relies on this exact parameter order, so reordering
     * parameters here must be mirrored there.
     */
    public Meeting(Integer id, String name, Integer applyUserId, String applyUserName, String uuid, String meetingUrl, Date startDt, Date endDt, String duration, String meetingPassword, Integer businessId, Integer businessType, Integer isEnd, Integer companyId, Date createDt, Date updateDt) {
        this.id = id;
        this.name = name;
        this.applyUserId = applyUserId;
        this.applyUserName = applyUserName;
        this.uuid = uuid;
        this.meetingUrl = meetingUrl;
        this.startDt = startDt;
        this.endDt = endDt;
        this.duration = duration;
        this.meetingPassword = meetingPassword;
        this.businessId = businessId;
        this.businessType = businessType;
        this.isEnd = isEnd;
        this.companyId = companyId;
        this.createDt = createDt;
        this.updateDt = updateDt;
    }

    /**
     * Returns true for any Meeting, including subclasses; equals calls it on the other object so
     * that a subclass overriding it to demand its own type can refuse equality in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Meeting;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference short-circuits to true before any field is read.
        if (o == this) return true;
        // Rejects null and non-Meeting objects; instanceof is false for null, so equals(null)
        // returns false.
        if (!(o instanceof Meeting)) return false;
        final Meeting other = (Meeting) o;
        // Asks the other side whether it accepts this class, keeping a.equals(b) and b.equals(a)
        // consistent when one is a subclass with its own canEqual.
        if (!other.canEqual((Object) this)) return false;
        // Each comparison treats two nulls as equal and null against a value as unequal, and the
        // first differing field returns false; the Integer fields are checked first, then the
        // strings, then the dates.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$applyUserId = this.getApplyUserId();
        final Object other$applyUserId = other.getApplyUserId();
        if (this$applyUserId == null ? other$applyUserId != null : !this$applyUserId.equals(other$applyUserId))
            return false;
        final Object this$businessId = this.getBusinessId();
        final Object other$businessId = other.getBusinessId();
        if (this$businessId == null ? other$businessId != null : !this$businessId.equals(other$businessId))
            return false;
        final Object this$businessType = this.getBusinessType();
        final Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        final Object this$isEnd = this.getIsEnd();
        final Object other$isEnd = other.getIsEnd();
        if (this$isEnd == null ? other$isEnd != null : !this$isEnd.equals(other$isEnd)) return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$applyUserName = this.getApplyUserName();
        final Object other$applyUserName = other.getApplyUserName();
        if (this$applyUserName == null ? other$applyUserName != null : !this$applyUserName.equals(other$applyUserName))
            return false;
        final Object this$uuid = this.getUuid();
        final Object other$uuid = other.getUuid();
        if (this$uuid == null ? other$uuid != null : !this$uuid.equals(other$uuid)) return false;
        final Object this$meetingUrl = this.getMeetingUrl();
        final Object other$meetingUrl = other.getMeetingUrl();
        if (this$meetingUrl == null ? other$meetingUrl != null : !this$meetingUrl.equals(other$meetingUrl))
            return false;
        // Date.equals compares millisecond instants, so two start times that print the same
        // "yyyy-MM-dd HH:mm" text can still differ in seconds or milliseconds and make the records
        // unequal.
        final Object this$startDt = this.getStartDt();
        final Object other$startDt = other.getStartDt();
        if (this$startDt == null ? other$startDt != null : !this$startDt.equals(other$startDt)) return false;
        final Object this$endDt = this.getEndDt();
        final Object other$endDt = other.getEndDt();
        if (this$endDt == null ? other$endDt != null : !this$endDt.equals(other$endDt)) return false;
        final Object this$duration = this.getDuration();
        final Object other$duration = other.getDuration();
        if (this$duration == null ? other$duration != null : !this$duration.equals(other$duration)) return false;
        final Object this$meetingPassword = this.getMeetingPassword();
        final Object other$meetingPassword = other.getMeetingPassword();
        if (this$meetingPassword == null ? other$meetingPassword != null : !this$meetingPassword.equals(other$meetingPassword))
            return false;
        final Object this$createDt = this.getCreateDt();
        final Object other$createDt = other.getCreateDt();
        if (this$createDt == null ? other$createDt != null : !this$createDt.equals(other$createDt)) return false;
        final Object this$updateDt = this.getUpdateDt();
        final Object other$updateDt = other.getUpdateDt();
        if (this$updateDt == null ? other$updateDt != null : !this$updateDt.equals(other$updateDt)) return false;
        // Reached only when all sixteen fields match.
        return true;
    }

    /**
     * Mixes the same sixteen fields as equals, in the same order, so equal Meetings always get
     * equal hash codes; a field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, or 43 for a
        // null field; int overflow simply wraps around.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Integer.hashCode is the int value itself, so id = 7 gives 1 * 59 + 7 = 66, while a null
        // id gives 1 * 59 + 43 = 102; with applyUserId also null, the next step gives 102 * 59 +
        // 43 = 6061.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $applyUserId = this.getApplyUserId();
        result = result * PRIME + ($applyUserId == null ? 43 : $applyUserId.hashCode());
        final Object $businessId = this.getBusinessId();
        result = result * PRIME + ($businessId == null ? 43 : $businessId.hashCode());
        final Object $businessType = this.getBusinessType();
        result = result * PRIME + ($businessType == null ? 43 : $businessType.hashCode());
        final Object $isEnd = this.getIsEnd();
        result = result * PRIME + ($isEnd == null ? 43 : $isEnd.hashCode());
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $applyUserName = this.getApplyUserName();
        result = result * PRIME + ($applyUserName == null ? 43 : $applyUserName.hashCode());
        final Object $uuid = this.getUuid();
        result = result * PRIME + ($uuid == null ? 43 : $uuid.hashCode());
        final Object $meetingUrl = this.getMeetingUrl();
        result = result * PRIME + ($meetingUrl == null ? 43 : $meetingUrl.hashCode());
        final Object $startDt = this.getStartDt();
        // Date.hashCode derives from the millisecond value, so, as with equals, seconds hidden by
        // the minute pattern still change the hash.
        result = result * PRIME + ($startDt == null ? 43 : $startDt.hashCode());
        final Object $endDt = this.getEndDt();
        result = result * PRIME + ($endDt == null ? 43 : $endDt.hashCode());
        final Object $duration = this.getDuration();
        result = result * PRIME + ($duration == null ? 43 : $duration.hashCode());
        final Object $meetingPassword = this.getMeetingPassword();
        result = result * PRIME + ($meetingPassword == null ? 43 : $meetingPassword.hashCode());
        final Object $createDt = this.getCreateDt();
        result = result * PRIME + ($createDt == null ? 43 : $createDt.hashCode());
        final Object $updateDt = this.getUpdateDt();
        result = result * PRIME + ($updateDt == null ? 43 : $updateDt.hashCode());
        // The hash follows current field values, so changing a field through a setter after the
        // object is stored in a HashSet or used as a HashMap key leaves it filed under its old
        // hash.
        return result;
    }

    /**
     * Each setter stores the value unchanged and returns this so calls can be chained; none of
     * them touches updateDt or any other field.
     */
    public Meeting setApplyUserId(final Integer applyUserId) {
        this.applyUserId = applyUserId;
        return this;
    }

    public Meeting setApplyUserName(final String applyUserName) {
        this.applyUserName = applyUserName;
        return this;
    }

    public Meeting setBusinessId(final Integer businessId) {
        this.businessId = businessId;
        return this;
    }

    /**
     * Accepts any Integer; nothing here limits it to the three codes documented on the field.
     */
    public Meeting setBusinessType(final Integer businessType) {
        this.businessType = businessType;
        return this;
    }

    public Meeting setCompanyId(final Integer companyId) {
        this.companyId = companyId;
        return this;
    }

    public Meeting setCreateDt(final Date createDt) {
        this.createDt = createDt;
        return this;
    }

    public Meeting setDuration(final String duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Stored without comparing it to startDt, and duration is a separate String that is not
     * recomputed from the two times.
     */
    public Meeting setEndDt(final Date endDt) {
        this.endDt = endDt;
        return this;
    }

    public Meeting setId(final Integer id) {
        this.id = id;
        return this;
    }

    /**
     * Accepts any Integer; nothing here limits it to 0 or 1.
     */
    public Meeting setIsEnd(final Integer isEnd) {
        this.isEnd = isEnd;
        return this;
    }

    public Meeting setMeetingPassword(final String meetingPassword) {
        this.meetingPassword = meetingPassword;
        return this;
    }

    public Meeting setMeetingUrl(final String meetingUrl) {
        this.meetingUrl = meetingUrl;
        return this;
    }

    public Meeting setName(final String name) {
        this.name = name;
        return this;
    }

    public Meeting setStartDt(final Date startDt) {
        this.startDt = startDt;
        return this;
    }

    public Meeting setUpdateDt(final Date updateDt) {
        this.updateDt = updateDt;
        return this;
    }

    public Meeting setUuid(final String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * Builds the text from the getters in declaration order; Dates print through Date.toString
     * rather than the "yyyy-MM-dd HH:mm" patterns, and null fields print as "null".
     */
    public String toString() {
        return "Meeting(id=" + this.getId() + ", name=" + this.getName() + ", applyUserId=" + this.getApplyUserId() + ", applyUserName=" + this.getApplyUserName() + ", uuid=" + this.getUuid() + ", meetingUrl=" + this.getMeetingUrl() + ", startDt=" + this.getStartDt() + ", endDt=" + this.getEndDt() + ", duration=" + this.getDuration() + ", meetingPassword=" + this.getMeetingPassword() + ", businessId=" + this.getBusinessId() + ", businessType=" + this.getBusinessType() + ", isEnd=" + this.getIsEnd() + ", companyId=" + this.getCompanyId() + ", createDt=" + this.getCreateDt() + ", updateDt=" + this.getUpdateDt() + ")";
    }

    /**
     * Getters return the stored references directly, so a caller that mutates a returned Date
     * changes this Meeting's value too.
     */
    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Integer getApplyUserId() {
        return this.applyUserId;
    }

    public String getApplyUserName() {
        return this.applyUserName;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getMeetingUrl() {
        return this.meetingUrl;
    }

    public Date getStartDt() {
        return this.startDt;
    }

    public Date getEndDt() {
        return this.endDt;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getMeetingPassword() {
        return this.meetingPassword;
    }

    public Integer getBusinessId() {
        return this.businessId;
    }

    public Integer getBusinessType() {
        return this.businessType;
    }

    public Integer getIsEnd() {
        return this.isEnd;
    }

    public Integer getCompanyId() {
        return this.companyId;
    }

    public Date getCreateDt() {
        return this.createDt;
    }

    public Date getUpdateDt() {
        return this.updateDt;
    }

    /**
     * Collects field values in its own fields, so nothing reaches a Meeting until build(); each
     * method named after a field stores one value and returns the builder for chaining.
     */
    public static class MeetingBuilder {
        private Integer id;
        private String name;
        private Integer applyUserId;
        private String applyUserName;
        private String uuid;
        private String meetingUrl;
        private Date startDt;
        private Date endDt;
        private String duration;
        private String meetingPassword;
        private Integer businessId;
        private Integer businessType;
        private Integer isEnd;
        private Integer companyId;
        private Date createDt;
        private Date updateDt;

        /**
         * Package-private, so code outside this package can only obtain a builder through
         * Meeting.builder() or toBuilder().
         */
        MeetingBuilder() {
        }

        public MeetingBuilder applyUserId(final Integer applyUserId) {
            this.applyUserId = applyUserId;
            return this;
        }

        public MeetingBuilder applyUserName(final String applyUserName) {
            this.applyUserName = applyUserName;
            return this;
        }

        /**
         * Can be called any number of times; each call makes a new Meeting from the values held at
         * that moment, and later builder calls do not affect Meetings already built, apart from
         * Date instances they share.
         */
        public Meeting build() {
            // Argument order must match the all-fields constructor; with so many Integer and
            // String parameters, two swapped arguments of the same type would still compile.
            return new Meeting(id, name, applyUserId, applyUserName, uuid, meetingUrl, startDt, endDt, duration, meetingPassword, businessId, businessType, isEnd, companyId, createDt, updateDt);
        }

        public MeetingBuilder businessId(final Integer businessId) {
            this.businessId = businessId;
            return this;
        }

        public MeetingBuilder businessType(final Integer businessType) {
            this.businessType = businessType;
            return this;
        }

        public MeetingBuilder companyId(final Integer companyId) {
            this.companyId = companyId;
            return this;
        }

        public MeetingBuilder createDt(final Date createDt) {
            this.createDt = createDt;
            return this;
        }

        public MeetingBuilder duration(final String duration) {
            this.duration = duration;
            return this;
        }

        public MeetingBuilder endDt(final Date endDt) {
            this.endDt = endDt;
            return this;
        }

        public MeetingBuilder id(final Integer id) {
            this.id = id;
            return this;
        }

        public MeetingBuilder isEnd(final Integer isEnd) {
            this.isEnd = isEnd;
            return this;
        }

        public MeetingBuilder meetingPassword(final String meetingPassword) {
            this.meetingPassword = meetingPassword;
            return this;
        }

        public MeetingBuilder meetingUrl(final String meetingUrl) {
            this.meetingUrl = meetingUrl;
            return this;
        }

        public MeetingBuilder name(final String name) {
            this.name = name;
            return this;
        }

        public MeetingBuilder startDt(final Date startDt) {
            this.startDt = startDt;
            return this;
        }

        /**
         * Mirrors Meeting.toString but reads the builder's own fields directly, so a builder can
         * be inspected before build().
         */
        public String toString() {
            return "Meeting.MeetingBuilder(id=" + this.id + ", name=" + this.name + ", applyUserId=" + this.applyUserId + ", applyUserName=" + this.applyUserName + ", uuid=" + this.uuid + ", meetingUrl=" + this.meetingUrl + ", startDt=" + this.startDt + ", endDt=" + this.endDt + ", duration=" + this.duration + ", meetingPassword=" + this.meetingPassword + ", businessId=" + this.businessId + ", businessType=" + this.businessType + ", isEnd=" + this.isEnd + ", companyId=" + this.companyId + ", createDt=" + this.createDt + ", updateDt=" + this.updateDt + ")";
        }

        /**
         * Calling a method twice keeps only the last value, e.g. updateDt(a).updateDt(b) builds
         * with b.
         */
        public MeetingBuilder updateDt(final Date updateDt) {
            this.updateDt = updateDt;
            return this;
        }

        /**
         * Stored as given; the builder neither generates nor checks the value.
         */
        public MeetingBuilder uuid(final String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
