/*
 * Lombok-generated data holder for one safety-funding summary row: a type code with application
 * count, approved count and total amount, built through a builder or chained setters.
 */
package com.dorsara.wisemana.bean.bo;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description 安全生产经费统计
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("安全生产经费统计")
@Accessors(chain = true)
public class YearUseInfoBo {
    /*主键id*/
    private Integer id;

    /**
     * Integer code whose meanings are not defined in this class.
     */
    @ApiModelProperty("摘要类型")
    private Integer type;

    @ApiModelProperty("申请单")
    private Integer applicationCount;

    @ApiModelProperty("通过量")
    private Integer throughput;

    /**
     * Whole-number total, null until set.
     */
    @ApiModelProperty("总金额")
    private Integer sum;
}
