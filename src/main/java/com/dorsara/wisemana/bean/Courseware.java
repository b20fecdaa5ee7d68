/*
 * Holds only an id, so Lombok's equals, hashCode and toString rest on that single field. Two
 * instances with the same id, or both null, compare equal.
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
 * Course material used in safety training.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("课件")
public class Courseware {

    @ApiModelProperty("主键")
    private Integer id;
}
