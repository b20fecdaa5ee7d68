/*
 * Holds one name/value pair of strings as a Lombok data object, which can be created with the
 * builder or the no-argument constructor and filled through chained setters.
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
 * @Description: 流程流向
 */
@Builder(toBuilder = true)
@ApiModel(value = "流程流向")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class ActivitiFlowBo {
	@ApiModelProperty(value = "字段名称")
	private String name;
	/**
	 * Held as a plain String with no type conversion or validation, and null until set.
	 */
	@ApiModelProperty(value = "字段值")
	private String value;
}
