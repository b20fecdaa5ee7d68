/*
 * Holds one link between a user and a department as a Lombok data bean: chaining setters return
 * the instance, and toBuilder copies its fields into a new builder.
 */
package com.dorsara.wisemana.bean;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data //自动生成getter、setter等
@Accessors(chain = true)
@AllArgsConstructor //带所有参数的全参构造函数，必须和@Builder一起使用
@NoArgsConstructor //无参数的构造函数
@Builder(toBuilder = true) //toBuilder = true可以使用toBuilder()
@ApiModel(value = "用户部门表")
public class UserDept {
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("用户id")
    private Integer userId;

    @ApiModelProperty("部门id")
    private Integer deptId;

    @ApiModelProperty("是否主部门")
    private Integer isZdept;

    /**
     * The flag is a plain Integer, so null is possible besides 0 and 1, and nothing here checks
     * the range.
     */
    @ApiModelProperty("是否为领导 0 否，1 是")
    private Integer isLeader;
}
