/*
 * Holds one leave request: the requester, a leave type code, date-only start and end, the reason,
 * and the shared approval status with a rejection reason.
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

/**
 * Stores the requester's userId as well as userName, and the bean keeps no link between them, so
 * both should be set together.
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@ApiModel("请假申请表")
public class LeaveApply {
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("请假人id")
    private Integer userId;

    @ApiModelProperty("请假人姓名")
    private String userName;

    /**
     * Codes 0 to 5 stand for personal, sick, annual, compensatory, maternity and marriage leave.
     */
    @ApiModelProperty("请假类型 0 事假，1 病假，2 年假，3 调休，4 产假，5 婚假")
    private Integer type;

    /**
     * startDt and endDt have day precision. Leave from the 3rd to the 5th stores just those two
     * days, and this class does not count the days between them.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date startDt;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("结束时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDt;

    @ApiModelProperty("请假事由")
    private String reason;

    /**
     * status is declared before rejectReason here, which fixes their order in the all-arguments
     * constructor.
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
