/*
 * Lombok-generated data holder for one person's learning-time statistic, with user and department
 * identifiers; setters return the object for chaining, and toBuilder copies an instance into a
 * builder.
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
 * @Description 学习统计
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("学习统计")
@Accessors(chain = true)
public class StudyBo {
   /**
    * Unlike the other fields, id has no ApiModelProperty description.
    */
   private Integer id;

    @ApiModelProperty("姓名")
    private String realName;

    @ApiModelProperty("userId")
    private Integer userId;

    @ApiModelProperty("部门id")
    private Integer deptId;

    @ApiModelProperty("deptName")
    private String deptName;

    /**
     * Boxed Integer, so it stays null until set.
     */
    @ApiModelProperty("学习时长")
    private Integer learningDuration;
}
