package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.bo.ApproveUserBo;
import com.dorsara.wisemana.bean.target.Invisible;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Row of an approval record, with chained setters, a copying builder and Serializable for
 * transfer. state, isDelete and isCountersign are plain integers whose codes are listed on each
 * field, so no value is checked here. Dates serialize through fastjson2 as "yyyy-MM-dd HH:mm:ss",
 * so for example 2 Jan 2023 at 9:05 becomes "2023-01-02 09:05:00". ids holds several values joined
 * by commas in one string.
 */
@Data
@Accessors(chain = true)
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class ApproveUser implements Serializable {

    // 主键Id
    private Integer id;

    // 审批人id
    private Integer userId;

    // 审批人姓名
    private String userName;

    // 创建时间
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createDt;

    // 更新时间
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date updateDt;

    // 审批状态 0：审批中，1：审批通过，2：审批拒绝
    private Integer state;

    // 备注
    private String comment;

    // 是否删除 0 正常,1 删除
    private Integer isDelete;

    // 第三方的审批编号
    private String approveNo;

    // 类型
    private Integer type;

    // 审批名称
    private String approveName;

    // 申请人名称
    private String applyName;

    // 事件Id
    private Integer eventId;

    // 事件类型
    private Integer eventType;

    // 是否需要会签: 0 不需要会签,1 需要会签
    private Integer isCountersign;

    // 会签阶段
    private Integer stage;

    // 父级审批Id
    private Integer parentId;

    // 流程Id
    private String activitiId;

    // 公司Id
    private Integer companyId;

    // 部门名称
    private String deptName;

    // 描述
    private String description;

    // 姓名
    private String realName;

    // 流程  1：处理待办  2：待处理会签 3：处理动作
    private Integer flow;

    // 可能其他端的ids 逗号分隔
    private String ids;

    // 多个审批 多个审批人
    @Invisible
    private List<ApproveUserBo> approveUserBoList;

}
