/*
 * Holds one department record; Lombok generates its getters, setters, equals, hashCode, toString,
 * both constructors and a builder.
 */
package com.dorsara.wisemana.bean;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.Invisible;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@ApiModel("部门表")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
public class DeptBean {
    @ApiModelProperty("主键")
    private Integer id;
    @ApiModelProperty("部门名称")
    private String deptName;
    @ApiModelProperty("部门编码")
    private String deptCode;
    @ApiModelProperty("责任指标")
    private String responsibilityIndicators;
    @ApiModelProperty("上级部门id")
    private Integer parentId;
    @ApiModelProperty("公司id")
    private Integer companyId;

    @Invisible
    private Integer userNum;

    @Invisible
    private Integer userCount;

    @Invisible
    private Integer level;
}
