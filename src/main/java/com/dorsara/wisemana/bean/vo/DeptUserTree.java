/*
 * A tree node carrying an id, name, parent id, type and face URL. Lombok generates accessors,
 * chained setters, a builder and constructors, and its equals and hashCode also include the
 * BaseExpandNode state.
 */
package com.dorsara.wisemana.bean.vo;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = true)
public class DeptUserTree extends BaseExpandNode {

    private String id;
    private String name;
    private String parentId;
    private Integer type;
    private String faceUrl;
    private List<BaseNode> children;

    /**
     * Returns the children list itself, so the adapter gets null for a node whose children were
     * never set.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }
}
