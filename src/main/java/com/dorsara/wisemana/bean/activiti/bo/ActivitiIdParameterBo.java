/*
 * Links an Activiti node id to a parameter record id in a Lombok data object that has a builder,
 * both constructors and chained setters.
 */
package com.dorsara.wisemana.bean.activiti.bo;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description: 程序流程绑定工作流节点
 */
@Builder(toBuilder = true)
@ApiModel(value = "程序流程绑定工作流节点")
@AllArgsConstructor
@NoArgsConstructor
@Data
@Accessors(chain = true)
public class ActivitiIdParameterBo {

	@ApiModelProperty(value = "activiti节点id")
	private String activitiId;

	/**
	 * Boxed Integer, so unlike a primitive int it stays null when no id has been assigned.
	 */
	@ApiModelProperty(value = "zzlc$parameter表id")
	private Integer parameterId;

}
