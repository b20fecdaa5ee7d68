/*
 * Holds one approval record in a workflow: which user must handle an approval, its state, stage
 * and node, and the event and company it belongs to. Lombok generates the getters, the builder,
 * the constructors, equals, hashCode and toString. The fields are split by marker comments into
 * table columns and extra @Invisible values that travel with the record. The hand-written setters
 * return this, so calls can be chained, and Lombok does not generate setters whose names are
 * already declared here.
 */
package com.dorsara.wisemana.bean.activiti;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.bo.ApproveUserBo;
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

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * DESC : 流程审批记录表
 */
@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Builder(toBuilder = true)
@Setter
@Getter
@ApiModel("项目受理给特定人员办理")
public class ApproveUser implements Serializable {
    /**
     * 主键
     */
    private Integer id;
    /**
     * 文件下发给特定用户审图，对应zzlc$user_id
     */
    @ApiModelProperty("文件下发给特定用户审图，对应zzlc$user_id")
    private Integer userId;
    /**
     * 审批人名称
     */
    @ApiModelProperty("审批人名称")
    private String userName;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;
    /**
     * 更新时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDt;
    /**
     * 状态：0未受理，1处理中，2已批准，3退回 , 5 已撤销, 6 已抄送
     */
    @ApiModelProperty("状态：0未受理，1处理中，2已批准，3退回 , 5 已撤销, 6 已抄送")
    private Integer state;
    /**
     * 审批意见
     */
    @ApiModelProperty("审批意见")
    private String comment;
    /**
     * 是否删除 0 未删除，1 已删除
     */
    @ApiModelProperty("是否删除 0 未删除，1 已删除")
    private Integer isDelete;
    /**
     * 审批编号
     */
    @ApiModelProperty("审批编号")
    private String approveNo;
    /**
     * 0 单人审批 ，1 多人审批
     */
    @ApiModelProperty("0 单人审批 ，1 多人审批")
    private Integer type;
    /**
     * 流程名称
     */
    @ApiModelProperty("流程名称")
    private String approveName;
    /**
     * 申请人姓名
     */
    @ApiModelProperty("申请人姓名")
    private String applyName;
    /**
     * 流程所属事件id
     */
    @ApiModelProperty("流程所属事件id")
    private Integer eventId;
    /**
     * 事件类型0 计划发布流程1 编校审批流程2 审查评估流程3 程序培训流程4 升级流程或页替换流程5 撤销流程6 公司程序审批流程7 司程序申请程
     */
    @ApiModelProperty("事件类型0 计划发布流程1 编校审批流程2 审查评估流程3 程序培训流程4 升级流程或页替换流程5 撤销流程6 公司程序审批流程7 司程序申请程")
    private Integer eventType;
    /**
     * 是否为会签 0 否 ，1 是
     */
    @ApiModelProperty("是否为会签 0 否 ，1 是")
    private Integer isCountersign;
    /**
     * 阶段 工作流中从0 开始递增
     */
    @ApiModelProperty("阶段 工作流中从0 开始递增")
    private Integer stage;
    /**
     * 父级id，若有则代表是子流程的审批记录
     */
    @ApiModelProperty("父级id，若有则代表是子流程的审批记录")
    private Integer parentId;
    /**
     * 工作流中的节点id
     */
    @ApiModelProperty("工作流中的节点id")
    private String activitiId;
    /**
     * 公司id
     */
    @ApiModelProperty("公司id")
    private Integer companyId;

    //--------------------------------------------------S---非数据库字段---

    @Invisible
    private String deptName;

    /**
     * Free-text description that sits inside the non-database block, so it is carried with the
     * record rather than stored as one of its columns.
     */
    @Invisible
    private String description;
    /**
     * 审核人
     */
    @Invisible
    private String realName;
    /**
     * 是否有流程网 0无 1有
     */
    @Invisible
    private Integer flow;
    /**
     * 多个审核人id和名称用逗号分割
     */
    @Invisible
    private String ids;
    /**
     * 多人审批用
     */
    @Invisible
    private List<ApproveUserBo> approveUserBoList;

    //--------------------------------------------------E---非数据库字段---

    public ApproveUser setActivitiId(String activitiId) {
        // Stores the workflow node id as given, and nothing checks that a node with this id
        // exists; passing null clears it.
        this.activitiId = activitiId;
        // Returning this allows chains such as new
        // ApproveUser().setActivitiId("n1").setStage(0).setState(1), which build a record in one
        // expression.
        return this;
    }

    public ApproveUser setApplyName(String applyName) {
        this.applyName = applyName;
        return this;
    }

    public ApproveUser setApproveName(String approveName) {
        this.approveName = approveName;
        return this;
    }

    public ApproveUser setApproveNo(String approveNo) {
        this.approveNo = approveNo;
        return this;
    }

    public ApproveUser setApproveUserBoList(List<ApproveUserBo> approveUserBoList) {
        // Keeps the caller's list object itself, not a copy, so later changes to that list show up
        // in this record and change its equals and hashCode results.
        this.approveUserBoList = approveUserBoList;
        return this;
    }

    public ApproveUser setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public ApproveUser setCompanyId(Integer companyId) {
        this.companyId = companyId;
        return this;
    }

    public ApproveUser setCreateDt(Date createDt) {
        this.createDt = createDt;
        return this;
    }

    public ApproveUser setDeptName(String deptName) {
        this.deptName = deptName;
        return this;
    }

    public ApproveUser setDescription(String description) {
        this.description = description;
        return this;
    }

    public ApproveUser setEventId(Integer eventId) {
        // The event id is not checked against eventType, so the caller must keep the two
        // consistent.
        this.eventId = eventId;
        return this;
    }

    public ApproveUser setEventType(Integer eventType) {
        // Any Integer is accepted, including values outside the 0 to 7 codes listed on the field.
        this.eventType = eventType;
        return this;
    }

    public ApproveUser setFlow(Integer flow) {
        this.flow = flow;
        return this;
    }

    public ApproveUser setId(Integer id) {
        this.id = id;
        return this;
    }

    public ApproveUser setIds(String ids) {
        this.ids = ids;
        return this;
    }

    public ApproveUser setIsCountersign(Integer isCountersign) {
        // The flag is stored unchecked; only 0 and 1 carry the meanings given on the field.
        this.isCountersign = isCountersign;
        return this;
    }

    public ApproveUser setIsDelete(Integer isDelete) {
        // Stores the deletion flag and leaves the object in place; a record marked 1 is still a
        // normal object here.
        this.isDelete = isDelete;
        return this;
    }

    public ApproveUser setParentId(Integer parentId) {
        // Leaving this null marks a top-level approval, while a non-null value ties the record to
        // a parent as part of a sub-process.
        this.parentId = parentId;
        return this;
    }

    public ApproveUser setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public ApproveUser setStage(Integer stage) {
        // Stage is not incremented here; callers supply the next value, counting up from 0 for the
        // first stage.
        this.stage = stage;
        return this;
    }

    public ApproveUser setState(Integer state) {
        // No transition rule is enforced, so a record can move from any state to any other, such
        // as from 2 back to 0, with one call.
        this.state = state;
        return this;
    }

    public ApproveUser setType(Integer type) {
        this.type = type;
        return this;
    }

    public ApproveUser setUpdateDt(Date updateDt) {
        // The update time is never refreshed by other setters; a caller that changes state or
        // comment must also set it.
        this.updateDt = updateDt;
        return this;
    }

    public ApproveUser setUserId(Integer userId) {
        // The user id is not reconciled with userName or realName, so each must be set on its own.
        this.userId = userId;
        return this;
    }

    public ApproveUser setUserName(String userName) {
        this.userName = userName;
        // Like every setter in this class, it returns the same instance so that further setters
        // can be chained onto the call.
        return this;
    }
}
