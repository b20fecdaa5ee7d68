/*
 * Holds one link between a role and an app menu entry as three nullable Integer fields. Lombok
 * supplies chained setters, getters, equals/hashCode, and a builder with toBuilder copying.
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
 * 角色菜单app表
 */

@ApiModel("角色菜单app表")
@Data
@Accessors(chain = true)
@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
public class RolePermissionApp {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("用户id")
    private Integer roleId;

    /**
     * This uses a separate permissionAppId field instead of the permissionId used by
     * RolePermission.
     */
    @ApiModelProperty("资源id")
    private Integer permissionAppId;

}
