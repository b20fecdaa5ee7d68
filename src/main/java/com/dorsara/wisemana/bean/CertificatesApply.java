/*
 * Holds one certificate-use application as a plain data record. Lombok generates the accessors,
 * chained setters, both constructors and a builder whose toBuilder starts from an existing
 * instance. The fastjson and date annotations fix how its three dates are written and read.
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
 * Application to use a company, personal, vehicle or partner certificate.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("证件使用申请")
public class CertificatesApply {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("发起人姓名")
    private String applyUserName;

    @ApiModelProperty("所属部门")
    private String applyDeptName;

    /**
     * Per its annotation, type 0 to 3 selects a company, personal, vehicle or partner certificate;
     * str and certificatesId then name and identify the person, plate or partner that type
     * selects.
     */
    @ApiModelProperty("证件类别 0 公司证件，1 人员证件，2 车辆证件，3 合作单位证件")
    private Integer type;

    @ApiModelProperty("证件类型id")
    private Integer smallType;

    @ApiModelProperty("证件类型")
    private String smallTypeName;

    @ApiModelProperty("姓名/车牌号/合作单位")
    private String str;

    @ApiModelProperty("姓名/车牌号/合作单位id")
    private Integer certificatesId;

    @ApiModelProperty("申请类型 0 原件，1 纸质版，2 电子版")
    private Integer applyType;

    /**
     * Kept to the day: fastjson writes yyyy-MM-dd, so any time of day is dropped on output, and
     * JsonFormat reads the date in GMT+8.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("归还时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date returnDt;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("有效截止日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date deadline;

    @ApiModelProperty("事由")
    private String reason;

    @ApiModelProperty("水印文字")
    private String usages;

    @ApiModelProperty("拒绝原因")
    private String rejectReason;

    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    /**
     * Unlike the two day-only dates, createDt keeps hours, minutes and seconds in every format.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    @ApiModelProperty("证件")
    @Invisible
    private List<FileRelation> waterFileList;
}
