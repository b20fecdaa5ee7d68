/*
 * Holds one subject entry, an id and a display name. Lombok supplies chained setters, a builder
 * and equality over both fields.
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
 * Special subject grouping files on the home page.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("专题")
public class SpecialSubject {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("专题名称")
    private String name;
}
