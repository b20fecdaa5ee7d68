/*
 * Holds a user's extra information, for now just an integer key. Lombok supplies accessors,
 * chained setters, both constructors and a builder whose toBuilder copies an instance.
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
 * Extra information of a user, carried inside UserBo.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("用户信息")
public class UserInfo {

    @ApiModelProperty("主键")
    private Integer id;
}
