/*
 * Carries one line of a material application between the app and the server: which material, its
 * displayed name and how many were asked for. Lombok generates getters, chained setters and a
 * builder.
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
 * One material and its count within a material application.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("物资申请数量")
public class MaterialApplyCount {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("物资id")
    private Integer materialId;

    @ApiModelProperty("物资名称")
    private String materialName;

    @ApiModelProperty("数量")
    private Integer number;
}
