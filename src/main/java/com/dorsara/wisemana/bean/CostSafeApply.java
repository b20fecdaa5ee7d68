/*
 * Holds one safety-expense application: its amount, payment and invoice dates, bill number and the
 * receipt files behind it. It also has the shared approval status and rejection reason. Fields are
 * boxed, so unset amounts and dates are null.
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
 * Application for safety expenses.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("安全费用申请")
public class CostSafeApply {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("申请人")
    private String applyUserName;

    @ApiModelProperty("所属部门/车队")
    private String applyDeptName;

    /**
     * Despite its label, type is an Integer code rather than text. The bean keeps no mapping from
     * code to summary text.
     */
    @ApiModelProperty("内容摘要")
    private Integer type;

    /**
     * Amount in yuan as a Double, so a value like 1200.5 includes half a yuan. Null when not
     * entered.
     */
    @ApiModelProperty("金额（元）")
    private Double money;

    @ApiModelProperty("备注")
    private String description;

    /**
     * paymentDt and billDt are date-only and serialize as yyyy-MM-dd with no time part.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("打款日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date paymentDt;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("开票日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billDt;

    @ApiModelProperty("票据号码")
    private String billNum;

    @ApiModelProperty("拒绝原因")
    private String rejectReason;

    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    /**
     * Bill vouchers as FileRelation entries. May be null when none were set.
     */
    @ApiModelProperty("票据凭证")
    @Invisible
    private List<FileRelation> fileList;
}
