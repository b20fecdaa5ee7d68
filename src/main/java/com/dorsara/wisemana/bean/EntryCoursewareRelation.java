package com.dorsara.wisemana.bean;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
* 入职课件关联表 实体类
*/
@ApiModel(value = "入职课件关联表")
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class EntryCoursewareRelation {

	/**
	 * id
	 */
	private Integer id;

	/**
	 * 课件id
	 */
	@ApiModelProperty("课件id")
	private Integer coursewareId;

	/**
	 * 入职课件id
	 */
	@ApiModelProperty("入职课件id")
	private Integer entryCoursewareId;

	/**
	 * 顺序
	 */
	@ApiModelProperty("顺序")
	private Integer sort;

}
