/*
 * Holds an expense reimbursement application: applicant, department, date, content, amount and
 * approval state. Lombok generates accessors, chained setters, a builder, and an all-args
 * constructor whose parameters follow field order.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@ApiModel("经费报销表")
public class ReimbursementApply {
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("申请人")
    private String applyUserName;

    @ApiModelProperty("申请人部门")
    private String applyDeptName;

    /**
     * fastjson2 writes this date as day only; the creation time below keeps seconds.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("报销日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date reimbursementDt;

    @ApiModelProperty("报销内容")
    private String content;

    /**
     * money is a boxed Double in yuan and is null when not entered, so the form must check it
     * before doing arithmetic.
     */
    @ApiModelProperty("金额（元）")
    private Double money;

    /**
     * Boxed code, null when omitted; compare it with equals, because unboxing a null throws.
     */
    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    @ApiModelProperty("拒绝原因")
    private String rejectReason;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;
}
