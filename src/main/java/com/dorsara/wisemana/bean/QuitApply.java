/*
 * Holds a resignation application as exchanged with the server: who leaves, from which department,
 * the dates involved, the reason, the approval state and the attached files. Lombok supplies
 * accessors, chained setters, a builder, and toBuilder for copies with some fields changed. The
 * all-args constructor follows field order.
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
 * Resignation application.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("离职申请")
public class QuitApply {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("提交人名称")
    private String applyUserName;

    @ApiModelProperty("离职人id")
    private Integer userId;

    @ApiModelProperty("离职人姓名")
    private String realName;

    @ApiModelProperty("所属部门/车队")
    private String deptName;

    @ApiModelProperty("从业类型")
    private String smallType;

    /**
     * Day-only pattern: fastjson2 writes just the date part, so any time set on joinDt is not
     * sent.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("入职日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date joinDt;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("最后工作日")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date lastDt;

    @ApiModelProperty("离职原因")
    private String reason;

    @ApiModelProperty("流程类型")
    private Integer jobType;

    @ApiModelProperty("拒绝原因")
    private String rejectReason;

    /**
     * Boxed code taken from the listed set. It is null when the reply omits it, so compare with
     * equals instead of unboxing.
     */
    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    /**
     * Unlike the two day-only dates above, this date is written to the second.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    @ApiModelProperty("附件")
    @Invisible
    private List<FileRelation> fileList;
}
