/*
 * Holds one approver rule for a workflow node: the node it belongs to, who approves (a user, a
 * department, a position or a mix, as the type code lists), the event type and ID it serves, and
 * when it was created. The class only carries data. Lombok generates its accessors, constructors
 * and builder. createDt is read and written as "yyyy-MM-dd HH:mm:ss", and the Jackson-style format
 * is pinned to GMT+8.
 */
package com.dorsara.wisemana.bean.activiti;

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

/**
 * With chain = true every generated setter returns this, so setters can be chained. toBuilder()
 * starts a builder pre-filled from an existing object. The all-args constructor takes the fields
 * in declaration order, id first.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@ApiModel(value = "${tableInfo.comment}")
@Builder(toBuilder = true)
public class ActivitiIdUser {

    /**
     * Like every numeric field here it is a boxed Integer, so an unset value is null rather than
     * 0.
     */
    private Integer id;

    /* 角色ID */
    @ApiModelProperty(value = "角色id")
    private String position;
    /**
     * Unlike the fields around it, userId has no ApiModelProperty, so it gets no API description.
     */
    private Integer userId;
    /* 节点ID */
    @ApiModelProperty(value = "节点id")
    private Integer activitiIdId;
    /**
     * 0 用户，1 编制人科室，2 编制人处室，3 指定部门 , 4 编制人科室+岗位 , 5 编制人处室+岗位 6 指定部门+岗位 7 指定岗位
     **/
    @ApiModelProperty(value = "0 用户，1 编制人科室，2 编制人处室，3 指定部门 , 4 编制人科室+岗位 , 5  编制人处室+岗位 6 指定部门+岗位 7 指定岗位")
    private Integer type;
    /* 部门ID */
    @ApiModelProperty(value = "部门id")
    private Integer deptId;
    /**
     * 0 全部，1 领导
     **/
    @ApiModelProperty(value = "0 全部，1 领导")
    private Integer isLeader;
    /**
     * 事件类型 0 计划发布流程，1 编校审批流程，2 审查评估流程 ，3 程序培训流程，4 升级流程或页替换流程 5 ，撤销流程 6，公司程序审批流程 7，公司程序申请流程
     **/
    @ApiModelProperty(value = "事件类型  0 计划发布流程，1 编校审批流程，2 审查评估流程 ，3 程序培训流程，4 升级流程或页替换流程 5 ，撤销流程 6，公司程序审批流程 7，公司程序申请流程")
    private Integer eventType;
    /* 事件ID */
    @ApiModelProperty(value = "事件id")
    private Integer eventId;
    /**
     * 创建时间
     **/
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;
    /**
     * 0 单人审批， 1 多人审批
     **/
    @ApiModelProperty(value = "0 单人审批， 1 多人审批")
    @Invisible
    private Integer approveType;
    /**
     * 是否为会签 0 否 ，1 是
     **/
    @ApiModelProperty(value = "是否为会签 0 否 ，1 是")
    @Invisible
    private Integer isCountersign;

}
