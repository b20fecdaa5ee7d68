/*
 * Holds one permission entry, an id and a display name, as listed in a User's permissionApps.
 * Lombok generates accessors, a builder and equality over both fields.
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
 * One app permission granted to a user.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("APP权限")
public class PermissionApp {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("权限名称")
    private String permissionName;
}
