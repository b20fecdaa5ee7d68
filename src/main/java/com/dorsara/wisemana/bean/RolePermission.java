/*
 * Holds one link between a role and a permission as three nullable Integer fields. Lombok
 * generates getters, setters that return this for chaining, equals/hashCode, and a builder whose
 * toBuilder copies a record for editing.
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
 * 角色资源表
 */

@ApiModel("角色资源表")
@Data
@Accessors(chain = true)
@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
public class RolePermission {

    /**
     * Boxed Integer, so a record built before saving can leave this null.
     */
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("用户id")
    private Integer roleId;

    @ApiModelProperty("资源id")
    private Integer permissionId;

}
