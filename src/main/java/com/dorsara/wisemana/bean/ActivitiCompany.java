/*
 * Lombok data bean that pairs a company id with a string model id. The annotations below generate
 * its chained setters, builder, toBuilder copy and both constructors.
 */
package com.dorsara.wisemana.bean;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 公司流程实例关联表
 */
@ApiModel("公司流程实例关联表")
@Data
@Builder(toBuilder = true)
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class ActivitiCompany {
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("模型id")
    private String modelId;

    @ApiModelProperty("公司id")
    private Integer companyId;
}
