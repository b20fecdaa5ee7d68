/*
 * Links one user paper to one user question by their ids, as a Lombok data bean with chaining
 * setters, both constructors and a builder.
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
@ApiModel(value = "人员试卷题库关联表")
public class UserPaperQuestion {
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("试卷id")
    private Integer userPaperId;

    /**
     * Unlike the other fields, it has no ApiModelProperty description.
     */
    private Integer userQuestionId;
}
