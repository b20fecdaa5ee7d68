/*
 * Holds an exam question with its options nested as QuestionOption entries. type is a boxed code
 * that is null when absent, so check it before comparing. The option list is likewise null unless
 * the reply or the caller sets it.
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

import java.util.List;

/**
 * Exam question with its options; type 0 single choice, 1 multiple choice, 2 answer, 3 fill in.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("试题")
public class Question {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("题目")
    private String name;

    @ApiModelProperty("题型 0 单选，1 多选，2 问答，3 填空")
    private Integer type;

    @ApiModelProperty("选项")
    @Invisible
    private List<QuestionOption> optionList;
}
