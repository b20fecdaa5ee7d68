/*
 * Holds one emergency-response phone call record as a plain data object with no logic of its own.
 * It covers the caller, reporter and receiver, the vehicle and crew, casualty counts, and sign-off
 * times. Lombok's Data annotation supplies the getters, equals, hashCode and toString. Every field
 * also has a hand-written setter that returns this, so calls can be chained. A record can be built
 * with new and those setters, or through the generated builder, whose toBuilder copies an existing
 * record into a fresh builder for editing.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.Invisible;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * 应急处置-电话记录填报
 */
@ApiModel(value = "应急处置电话记录")
@Data
@Accessors(chain = true)
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class AccidentCall {

    /**
     * The builder relies on the all-args constructor, whose parameters follow field declaration
     * order, so inserting, removing or reordering fields changes that constructor's signature and
     * breaks any direct callers of it.
     */
    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "发起人id")
    private Integer userId;

    @ApiModelProperty(value = "发起人姓名")
    private String realName;

    @ApiModelProperty(value = "报告人id")
    private Integer reportUserId;

    @ApiModelProperty(value = "报告人姓名")
    private String reportUserName;

    @ApiModelProperty(value = "接电人id")
    private Integer connectedUserId;

    @ApiModelProperty(value = "接电人姓名")
    private String connectedUserName;

    @ApiModelProperty(value = "联系电话")
    private String phone;

    /**
     * Minute precision: under this fastjson2 format a time written as 14:05 reads back with zero
     * seconds, and any seconds held in the Date are left out on output. The other two annotations
     * repeat the same pattern, so a change to one should be made to all three to keep every path
     * on the same text form.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty(value = "来电时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date phoneDt;

    @ApiModelProperty(value = "车辆id")
    private Integer carId;

    @ApiModelProperty(value = "车牌号")
    private String carNumber;

    /**
     * Same minute-only pattern as phoneDt; these two are the only fields without seconds, so a
     * value copied here from a second-precision field such as accidentDt loses its seconds once
     * written out.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty(value = "发生时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date happenDt;

    @ApiModelProperty(value = "驾驶人id")
    private Integer driverUserId;

    @ApiModelProperty(value = "驾驶人姓名")
    private String driverUserName;

    @ApiModelProperty(value = "押运人id")
    private Integer escortUserId;

    @ApiModelProperty(value = "押运人姓名")
    private String escortUserName;

    @ApiModelProperty(value = "事故地点")
    private String address;

    /**
     * The four casualty counts are Integer, so null (not filled in) stays distinct from zero, and
     * nothing in this class rejects negative values.
     */
    @ApiModelProperty(value = "死亡人数")
    private Integer deadNum;

    @ApiModelProperty(value = "失踪人数")
    private Integer missNum;

    @ApiModelProperty(value = "重伤人数")
    private Integer seriousInjuryNum;

    @ApiModelProperty(value = "轻伤人数")
    private Integer minorWoundNum;

    @ApiModelProperty(value = "事情经过及初步原因")
    private String reason;

    @ApiModelProperty(value = "已采取措施及发展趋势")
    private String handle;

    @ApiModelProperty(value = "处理建议")
    private String handleOpinion;

    /**
     * Stored as a plain Integer with no check, so null or a number outside 0 to 2 is kept exactly
     * as given.
     */
    @ApiModelProperty(value = "责任类型 0 有责， 1 无责， 2 次要")
    private Integer dutyType;

    /**
     * Second-precision timestamps from here on use yyyy-MM-dd HH:mm:ss in all three annotations;
     * keep the three patterns identical when changing any one.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "接电签字时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date recordDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "负责人签字时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date handleDt;

    /**
     * Like dutyType, the status code is stored unchecked, and moving a record from one state to
     * another is left to callers.
     */
    @ApiModelProperty(value = "状态 0 草稿，1 办理中，2 已完成，3 已退回")
    private Integer status;

    @ApiModelProperty(value = "公司id")
    private Integer companyId;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "完成时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date finishDt;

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

    /**
     * toBuilder hands this same list object to the copy, so both records share it until one of
     * them is given a new list.
     */
    @Invisible
    private List<FileRelation> fileList;
    @Invisible
    private String type;

    /**
     * accidentDt is kept at second precision and apart from the minute-precision happenDt; the two
     * are set independently and nothing here keeps them in step.
     */
    @Invisible
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "事故时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date accidentDt;

    @Invisible
    private String duty;

    @Invisible
    private String info;

    @Invisible
    private String companyName;

    @ApiModelProperty(value = "企业资质")
    @Invisible
    private String qualification;
    @Invisible
    private String qualificationCertificateNum;
    @Invisible
    private String smallType;

    @Invisible
    @ApiModelProperty(value = "台账审阅")
    private List<LedgerReview> ledgerReviews;

    @Invisible
    @ApiModelProperty(value = "统计负责人姓名")
    private String dutyUserName;

    /**
     * Each of the 43 fields has one of these hand-written setters, listed alphabetically; because
     * a method of that name already exists, Lombok generates no setter of its own for the field,
     * so these methods define the chaining behaviour.
     */
    public AccidentCall setAccidentDt(Date accidentDt) {
        this.accidentDt = accidentDt;
        // Returning this lets a caller write new AccidentCall().setId(1).setStatus(0) as one
        // expression.
        return this;
    }

    public AccidentCall setAddress(String address) {
        this.address = address;
        return this;
    }

    public AccidentCall setCarId(Integer carId) {
        this.carId = carId;
        return this;
    }

    public AccidentCall setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    public AccidentCall setCompanyId(Integer companyId) {
        this.companyId = companyId;
        return this;
    }

    public AccidentCall setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public AccidentCall setConnectedUserId(Integer connectedUserId) {
        this.connectedUserId = connectedUserId;
        return this;
    }

    public AccidentCall setConnectedUserName(String connectedUserName) {
        this.connectedUserName = connectedUserName;
        return this;
    }

    public AccidentCall setCreateDt(Date createDt) {
        this.createDt = createDt;
        return this;
    }

    public AccidentCall setDeadNum(Integer deadNum) {
        this.deadNum = deadNum;
        return this;
    }

    public AccidentCall setDriverUserId(Integer driverUserId) {
        this.driverUserId = driverUserId;
        return this;
    }

    public AccidentCall setDriverUserName(String driverUserName) {
        this.driverUserName = driverUserName;
        return this;
    }

    public AccidentCall setDuty(String duty) {
        this.duty = duty;
        return this;
    }

    public AccidentCall setDutyType(Integer dutyType) {
        this.dutyType = dutyType;
        return this;
    }

    public AccidentCall setDutyUserName(String dutyUserName) {
        this.dutyUserName = dutyUserName;
        return this;
    }

    public AccidentCall setEscortUserId(Integer escortUserId) {
        this.escortUserId = escortUserId;
        return this;
    }

    public AccidentCall setEscortUserName(String escortUserName) {
        this.escortUserName = escortUserName;
        return this;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through this record.
     */
    public AccidentCall setFileList(List<FileRelation> fileList) {
        this.fileList = fileList;
        return this;
    }

    public AccidentCall setFinishDt(Date finishDt) {
        this.finishDt = finishDt;
        return this;
    }

    public AccidentCall setHandle(String handle) {
        this.handle = handle;
        return this;
    }

    public AccidentCall setHandleDt(Date handleDt) {
        this.handleDt = handleDt;
        return this;
    }

    public AccidentCall setHandleOpinion(String handleOpinion) {
        this.handleOpinion = handleOpinion;
        return this;
    }

    public AccidentCall setHappenDt(Date happenDt) {
        this.happenDt = happenDt;
        return this;
    }

    public AccidentCall setId(Integer id) {
        this.id = id;
        return this;
    }

    public AccidentCall setInfo(String info) {
        this.info = info;
        return this;
    }

    /**
     * The given reference is kept as is; null is not replaced by an empty list, so readers of
     * ledgerReviews must allow for null.
     */
    public AccidentCall setLedgerReviews(List<LedgerReview> ledgerReviews) {
        this.ledgerReviews = ledgerReviews;
        return this;
    }

    public AccidentCall setMinorWoundNum(Integer minorWoundNum) {
        this.minorWoundNum = minorWoundNum;
        return this;
    }

    public AccidentCall setMissNum(Integer missNum) {
        this.missNum = missNum;
        return this;
    }

    public AccidentCall setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AccidentCall setPhoneDt(Date phoneDt) {
        this.phoneDt = phoneDt;
        return this;
    }

    public AccidentCall setQualification(String qualification) {
        this.qualification = qualification;
        return this;
    }

    public AccidentCall setQualificationCertificateNum(String qualificationCertificateNum) {
        this.qualificationCertificateNum = qualificationCertificateNum;
        return this;
    }

    public AccidentCall setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public AccidentCall setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public AccidentCall setRecordDt(Date recordDt) {
        this.recordDt = recordDt;
        return this;
    }

    public AccidentCall setReportUserId(Integer reportUserId) {
        this.reportUserId = reportUserId;
        return this;
    }

    public AccidentCall setReportUserName(String reportUserName) {
        this.reportUserName = reportUserName;
        return this;
    }

    public AccidentCall setSeriousInjuryNum(Integer seriousInjuryNum) {
        this.seriousInjuryNum = seriousInjuryNum;
        return this;
    }

    public AccidentCall setSmallType(String smallType) {
        this.smallType = smallType;
        return this;
    }

    /**
     * Only the status field changes; finishDt and the other timestamps are left untouched, so
     * setting a finished code does not fill finishDt.
     */
    public AccidentCall setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public AccidentCall setType(String type) {
        this.type = type;
        return this;
    }

    public AccidentCall setUpdateDt(Date updateDt) {
        this.updateDt = updateDt;
        return this;
    }

    /**
     * Each id and its matching name, such as userId and realName, are set separately and nothing
     * ties one to the other, so callers must update both together to keep them consistent.
     */
    public AccidentCall setUserId(Integer userId) {
        this.userId = userId;
        return this;
    }
}
