/*
 * Holds one approval task handed to a particular user within a workflow event: the handler, the
 * task's state and stage, its timestamps and the company it belongs to. Lombok generates getters,
 * setters that return this for chaining, equals and hashCode, a no-arg and an all-args
 * constructor, and a builder whose toBuilder copies an instance for modification. Every field is a
 * wrapper or reference type, so unset values stay null rather than zero.
 */
package com.dorsara.wisemana.bean.bo;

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

import java.io.Serializable;
import java.util.Date;

/**
 * 项目受理
 */
@ApiModel(value = "项目受理给特定人员办理")
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class ApproveUserBo implements Serializable {

    /**
     * Integer rather than int, so an unset id is null.
     */
    private Integer id;
    /**
     * 文件下发给特定用户审图，对应zzlc$user_id
     */
    @ApiModelProperty(value = "文件下发给特定用户审图，对应zzlc$user_id")
    private Integer userId;

    @ApiModelProperty(value = "审批人名称")
    private String userName;

    /**
     * The same pattern is repeated in three annotations, and JsonFormat also fixes the zone to
     * GMT+8, so all three must be changed together or the formats will disagree.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    /**
     * Formatted exactly like createDt, with the same three annotations kept in step.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;

    /**
     * 状态：0未受理，1处理中，2已批准，3退回 , 5 已撤销, 6 已抄送
     */
    @ApiModelProperty(value = "状态：0未受理，1处理中，2已批准，3退回 , 5 已撤销, 6 已抄送")
    private Integer state;

    @ApiModelProperty(value = "审批意见")
    private String comment;

    @ApiModelProperty(value = "是否删除 0 未删除，1 已删除")
    private Integer isDelete;

    @ApiModelProperty(value = "审批编号")
    private String approveNo;

    @ApiModelProperty(value = "0 单人审批 ，1 多人审批")
    private Integer type;

    @ApiModelProperty(value = "流程名称")
    private String approveName;

    @ApiModelProperty(value = "申请人姓名")
    private String applyName;

    @ApiModelProperty(value = "流程所属事件id")
    private Integer eventId;

    @ApiModelProperty(value = "事件类型0 计划发布流程1 编校审批流程2 审查评估流程3 程序培训流程4 升级流程或页替换流程5 撤销流程6 公司程序审批流程7 司程序申请程")
    private Integer eventType;

    @ApiModelProperty(value = "是否为会签 0 否 ，1 是")
    private Integer isCountersign;

    @ApiModelProperty(value = "阶段 工作流中从0 开始递增")
    private Integer stage;

    @ApiModelProperty(value = "父级id，若有则代表是子流程的审批记录")
    private Integer parentId;

    @ApiModelProperty(value = "工作流中的节点id")
    private String activitiId;

    @ApiModelProperty(value = "公司id")
    private Integer companyId;

    /**
     * This field and every field below it are marked Invisible and carry no ApiModelProperty
     * description.
     */
    @Invisible
    private String deptName;

    @Invisible
    private String description;


    @Invisible
    private String realName;


    @Invisible
    private Integer flow;
    @Invisible
    private String ids;
    @Invisible
    private String facePath;


}
