/*
 * Department record that doubles as an expandable tree node for a list adapter, starting
 * collapsed. getChildNode hands the adapter the sub-departments followed by the member users, and
 * stamps each sub-department with a depth one below its own. Fields marked Invisible hold this
 * tree data and counts rather than the department's own columns.
 */
package com.dorsara.wisemana.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.Invisible;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@ApiModel("部门表")
@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@Accessors(chain = true)
@Builder(toBuilder = true)
public class Dept extends BaseExpandNode {

    @ApiModelProperty("主键")
    private Integer id ;

    @ApiModelProperty("部门名称")
    private String deptName ;

    @ApiModelProperty("部门编码")
    private String deptCode ;

    @ApiModelProperty("责任指标")
    private String responsibilityIndicators ;

    @ApiModelProperty("上级部门id")
    private Integer parentId ;

    @ApiModelProperty("公司id")
    private Integer companyId ;

    @Invisible
    private Integer userNum ;

    @Invisible
    private List<User> users ;

    @Invisible
    private List<Dept> children ;

    @Invisible
    private Integer userCount ;

    @Invisible
    private Integer level ;

    /**
     * Package-private no-argument constructor; the builder and all-args constructor do not run it,
     * so they leave the expanded flag at its default.
     */
    Dept(){
        setExpanded(false);
    }

    // Top-level departments are level 0; each child department sits one level below its parent.
    @Override
    public List<BaseNode> getChildNode() {
        // parentId must be set here, since comparing the Integer with 0 unboxes it.
        if (parentId == 0) {
            level = 0 ;
        }
        if (children != null) {
            for (Dept dept : children) {
                // A child's level is only right if this node's level was already set, by being a
                // root or by its own parent's call; for example root 0, then child 1, then
                // grandchild 2 once the child is expanded.
                dept.setLevel(level + 1);
            }
        }
        // A new list is built on each call, with departments before users; a null children or
        // users list simply contributes nothing.
        List<BaseNode> nodes = new ArrayList<>();
        if (children != null) {
            nodes.addAll(children) ;
        }

        if (users != null) {
            nodes.addAll(users) ;
        }

        return nodes;
    }
}
