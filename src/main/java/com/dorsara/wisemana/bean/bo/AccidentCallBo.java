/*
 * Holds one emergency-call record for a vehicle accident: who logged and reported it, when the
 * call came and the accident happened, the vehicle and crew, the place, casualty counts, narrative
 * fields and attached files. Lombok generates accessors with chained setters, a builder whose
 * toBuilder copies an instance for edits, and no-arg and all-args constructors; no logic lives
 * here.
 */
package com.dorsara.wisemana.bean.bo;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.FileRelation;
import com.dorsara.wisemana.bean.target.Alias;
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
 * @ClassName: AccidentCallBo
 * @Description: 事故来电记录实体
 */
@ApiModel("应急处置电话记录")
@Data
@Accessors(chain = true)
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class AccidentCallBo {

    /**
     * Labelled as the record's creator, kept apart from reportUserName, the person who reported
     * the accident.
     */
    @Alias("创建人")
    @ApiModelProperty(value = "发起人姓名")
    private String userName;

    @Alias("报告人")
    @ApiModelProperty(value = "报告人姓名")
    private String reportUserName;

    @Alias("联系电话")
    @ApiModelProperty(value = "联系电话")
    private String phone;

    /**
     * fastjson2 writes this time to the minute, so 14:05:37 comes out as 14:05; the other format
     * annotations carry the same pattern.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @Alias("来电时间")
    @ApiModelProperty(value = "来电时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date phoneDt;

    @Alias("车牌号")
    @ApiModelProperty(value = "车牌号")
    private String carNumber;

    @JSONField(format = "yyyy-MM-dd HH:mm")
    @Alias("发生时间")
    @ApiModelProperty(value = "发生时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date happenDt;

    @Alias("驾驶人姓名")
    @ApiModelProperty(value = "驾驶人姓名")
    private String driverUserName;

    @Alias("押运人姓名")
    @ApiModelProperty(value = "押运人姓名")
    private String escortUserName;

    @Alias("事故地点")
    @ApiModelProperty(value = "事故地点")
    private String address;

    /**
     * The four casualty counts are Integer rather than int, so each may be null as well as 0.
     */
    @Alias("死亡人数")
    @ApiModelProperty(value = "死亡人数")
    private Integer deadNum;

    @Alias("失踪人数")
    @ApiModelProperty(value = "失踪人数")
    private Integer missNum;

    @Alias("重伤人数")
    @ApiModelProperty(value = "重伤人数")
    private Integer seriousInjuryNum;

    @Alias("轻伤人数")
    @ApiModelProperty(value = "轻伤人数")
    private Integer minorWoundNum;

    @Alias("事情经过及初步原因")
    @ApiModelProperty(value = "事情经过及初步原因")
    private String reason;

    @Alias("已采取措施及发展趋势")
    @ApiModelProperty(value = "已采取措施及发展趋势")
    private String handle;

    @Alias("处理建议")
    @ApiModelProperty(value = "处理建议")
    private String handleOpinion;

    /**
     * Unlike phoneDt and happenDt, the creation time keeps seconds in every format pattern.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @Alias("创建时间")
    @ApiModelProperty(value = "创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    /**
     * Attached files get only Invisible, with no Alias or ApiModelProperty label.
     */
    @Invisible
    private List<FileRelation> fileList;


}
