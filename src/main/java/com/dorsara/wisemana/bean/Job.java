/*
 * Holds one workflow task record: who owns it and who started it, which business row it belongs
 * to, its type code, its state and approval stage, and its timestamps. Lombok generates the
 * getters, setters, constructors, builder, toString, equals and hashCode, so the class declares
 * only fields.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.Invisible;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * With chain = true each generated setter returns this, so setters can be chained, and toBuilder
 * allows copying an instance with some fields changed; equals and hashCode compare only the fields
 * declared here, object included.
 */
@AllArgsConstructor
@Builder(toBuilder = true)
@NoArgsConstructor
@Setter
@Getter
@Accessors(chain = true)
@ApiModel(value = "我的任务表")
@ToString
@EqualsAndHashCode(callSuper = false)
public class Job  {
    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "流程用户id")
    private Integer approveUserId;

    @ApiModelProperty(value = "关联表id")
    private Integer businessId;

    /**
     * The code list in the annotation is the only mapping shown; the field accepts any Integer.
     */
    @ApiModelProperty(value = "任务类型，0 入职申请，1 架押人员离职申请，2 架押人员请假审批流程，4 车辆新增申请，5 出车申请，6 隐患排查，7 二级维护，8 维修管理，9 保养管理，10 年审管理，11 罐体年度检测，12 罐体日常检查，13 事故管理，14 报废管理，15 保险管理，16 跟车管理，17 物资申请，18 费用申请，19 安全生产经费申请，20 经费报销申请，21 继续教育，22 诚信考核，23 部门人员离职申请流程，24 用印借出审请流程，25 年检申请，26 证件使用申请，27 宣教（线上），28 宣教（线下），29 年度提取和使用计划，30 部门人员请假审批流程，31 用印现盖审请流程，32 证件纸质版使用申请流程，33 证件电子版使用申请流程, 35 车辆维修流程")
    private Integer type;

    /**
     * Nothing here restricts state to 0 or 1.
     */
    @ApiModelProperty(value = "状态 0待办 1已办")
    private Integer state;

    @ApiModelProperty(value = "发起人id")
    private Integer applyUserId;

    @ApiModelProperty(value = "发起人姓名")
    private String applyUserName;

    @ApiModelProperty(value = "任务所属人id")
    private Integer userId;

    @ApiModelProperty(value = "任务所属人姓名")
    private String userName;

    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;

    @ApiModelProperty(value = "修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDt;

    @ApiModelProperty(value = "审批阶段")
    private Integer stage;

    @ApiModelProperty(value = "公司id")
    private Integer companyId;

    @ApiModelProperty(value = "任务结果")
    private String result;

    @ApiModelProperty(value = "内容")
    private String content;

    /**
     * A delete flag stored as an Integer (0 or 1 per its annotation) rather than a Boolean.
     */
    @ApiModelProperty(value = "0未删除 1已删除")
    private Integer isDelete;

    /**
     * Holds an arbitrary fastjson2 JSON object alongside the typed fields.
     */
    @Invisible
    private JSONObject object;
}
