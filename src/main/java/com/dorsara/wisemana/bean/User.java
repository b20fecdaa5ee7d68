/*
 * Serves both as the signed-in account, with its roles and app permissions nested as lists, and as
 * a node in the BaseNode tree adapter. hashCode comes from id alone. A user whose id changes after
 * it goes into a HashSet, or after it is used as a HashMap key, can no longer be found there. Two
 * users whose ids are both null count as equal.
 */
package com.dorsara.wisemana.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.Invisible;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * The signed-in user and the people listed under a department. A leaf of the organisation tree,
 * so it has no child nodes. Two users are equal when their ids are, so a user parsed from a
 * preselection string matches the same user in the tree.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false, onlyExplicitlyIncluded = true)
@ApiModel("用户表")
public class User extends BaseNode {

    /**
     * Only this field takes part in equals and hashCode. callSuper false keeps BaseNode state out
     * of both.
     */
    @EqualsAndHashCode.Include
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("用户名")
    private String userName;

    @ApiModelProperty("姓名")
    private String realName;

    @ApiModelProperty("手机号")
    private String phone;

    @ApiModelProperty("用户类型 0 驾驶员")
    private Integer type;

    @ApiModelProperty("公司id")
    private Integer companyId;

    @ApiModelProperty("部门id")
    private Integer deptId;

    @ApiModelProperty("部门名称")
    private String deptName;

    @ApiModelProperty("人脸照片")
    private String facePath;

    @ApiModelProperty("是否党员 1 是")
    private Integer isDPeople;

    @ApiModelProperty("签字方式 0 单个固定签字")
    private Integer isHc;

    @ApiModelProperty("登录令牌")
    private String apptoken;

    @Invisible
    private List<Role> roleList;

    @Invisible
    private List<PermissionApp> permissionApps;

    @Override
    public List<BaseNode> getChildNode() {
        // The tree adapter reads this to find child nodes. Null tells it the user has none to
        // expand.
        return null;
    }
}
