/*
 * Holds one workflow node's approver settings; Lombok generates accessors, chaining setters that
 * return this object, an all-arguments constructor and a builder whose toBuilder copies an
 * instance.
 */
package com.dorsara.wisemana.bean.activiti;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.Invisible;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.experimental.Accessors;

@Data @AllArgsConstructor @Builder(toBuilder = true) @Accessors(chain = true)
@ApiModel(value = "流程节点审批用户表")
public class ActivitiId {
    @ApiModelProperty(value = "ID")
    private Integer id;
    @ApiModelProperty(value = "流程模型id")
    private String modelId;
    @ApiModelProperty(value = "流程模型名称")
    private String modelName;
    @ApiModelProperty(value = "流程节点名称")
    private String activitiName;
    @ApiModelProperty(value = "流程节点id")
    private String activitiId;
    @ApiModelProperty(value = "0 单人审批， 1 多人审批")
    private Integer type;
    @ApiModelProperty(value = "是否为会签 0 否 ，1 是")
    private Integer isCountersign;

    @Invisible
    private String ids;
    @Invisible
    private Integer userId;
    @Invisible
    private String realName;

    public ActivitiId() {
    }
}
