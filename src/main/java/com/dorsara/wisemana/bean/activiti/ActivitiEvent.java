/*
 * Binds a business event type to a named process for one company, and records the table and field
 * that the event draws from. Like the other beans, it is a Lombok data holder with chaining
 * setters and a copying builder. Its equals and hashCode compare all seven fields, including id
 * and creation time, so two rows that differ only in timestamp are unequal.
 */
package com.dorsara.wisemana.bean.activiti;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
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

@ApiModel("业务绑定流程表")
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class ActivitiEvent  {

    @ApiModelProperty(value = "ID")
    private Integer id;
    /**
     * The listed codes run from 0 to 18 but skip 3, so callers should not assume the range is
     * contiguous.
     */
    @ApiModelProperty(value = "事件类型 0 入职申请，1 离职申请，2 请假审批，4 车辆新增申请，5 出车申请，6 隐患排查，7 二级维护，8 维修管理，9 保养管理，10 年审管理，11 罐体检测，12 罐体检查，13 事故管理，14 报废管理，15 保险管理，16 跟车管理，17 物资申请，18 费用申请")
    private Integer type;
    @ApiModelProperty(value = "流程名称")
    private String processName;
    @ApiModelProperty(value = "绑定表名")
    private String tableName;
    @ApiModelProperty(value = "绑定字段（为后续工作流，责任科室，责任处室提供来源）")
    private String field;
    @ApiModelProperty(value = "公司id")
    private Integer companyId;
    @ApiModelProperty(value = "创建时间")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
    private Date createDt;

}
