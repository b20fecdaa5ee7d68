/*
 * Data for one carousel picture, holding only an id; Lombok supplies the accessor, constructors,
 * equality and a builder.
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
 * One picture of the home page carousel.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("首页轮播图")
public class Banner {

    @ApiModelProperty("主键")
    private Integer id;
}
