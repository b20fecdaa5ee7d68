/*
 * Holds a seal usage application: applicant and department, whether the seal is lent out or
 * stamped on the spot, which seal, internal or external use, the reason and the approval state.
 * Lombok generates accessors, chained setters, a builder and an all-args constructor in field
 * order.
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
@ApiModel("用印申请表")
public class UseSealApply {
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("申请人")
    private String applyUserName;

    @ApiModelProperty("申请人部门")
    private String applyDeptName;

    @ApiModelProperty("申请类型 0 借出，1 现盖")
    private Integer applyType;

    /**
     * Day-only pattern; createDt below keeps the seconds.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("申请日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date applyDt;

    /**
     * type is one boxed code from the listed set. A form that maps it to a label needs a null
     * check first, because the reply may omit it.
     */
    @ApiModelProperty("用章类型 0 公章，1 财务专用章，2 合同章，3 法人章，4 党支部，5 工会（法人章），6 工会（财务章），7 工会（公章）")
    private Integer type;

    @ApiModelProperty("用章类别 0 内部，1 外部")
    private Integer useType;

    @ApiModelProperty("事由")
    private String reason;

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
