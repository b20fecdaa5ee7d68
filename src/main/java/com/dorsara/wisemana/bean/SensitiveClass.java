/*
 * Holds one node of a class tree as a flat row. Each child points at its parent through parentId,
 * so callers build a level by picking the rows whose parentId matches. Lombok supplies accessors,
 * a builder and equality over all three fields.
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
 * One class of the sensitive-source tree; roots have parentId 0.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("敏感源分类")
public class SensitiveClass {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("上级id")
    private Integer parentId;

    @ApiModelProperty("名称")
    private String name;

    /** The picker's wheels show an item's text: its name. */
    @Override
    public String toString() {
        // Replaces the toString that Lombok would generate. Returns null when name is unset.
        return name;
    }
}
