package com.dorsara.wisemana.bean.bo;

import com.dorsara.wisemana.bean.target.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @Description 题库导入
 */
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("题库导入")
@Accessors(chain = true)
public class QuestionBo {

    /*题目*/
    private String name;

    /*选项*/
    private String optionName;

    /*正确答案*/
    private String isAnswerStr;

    /*分数*/
    private Integer score;
}
