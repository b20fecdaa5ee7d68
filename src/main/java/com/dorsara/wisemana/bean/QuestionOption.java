/*
 * Holds one selectable option, an id and its text. Equality from @Data covers both fields, so two
 * options with the same text but different ids differ.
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
 * One option of an exam question.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("试题选项")
public class QuestionOption {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("选项内容")
    private String optionName;
}
