/*
 * Holds one exam paper record as it moves between layers: its creator, name, type, score and pass
 * score, status, company and two timestamps. The questions are held in two forms: questionIds is a
 * comma-separated id string and questionList holds Question objects. Nothing here keeps the two in
 * step, so code that fills one must also fill the other if both are read later. Both dates use the
 * pattern yyyy-MM-dd HH:mm:ss for fastjson2 and for the two other format annotations.
 */
package com.dorsara.wisemana.bean.bo;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.Question;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.Invisible;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString over all fields, including
 * questionList. As a result, two papers that differ only in their loaded questions are not equal.
 * Setters return this for chaining, and toBuilder starts a new builder from every current field
 * value for partial edits.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@Accessors(chain = true)
@AllArgsConstructor
@Builder(toBuilder = true)
@ApiModel("试卷表")
public class PaperBo {

    /**
     * 主键id
     */
    @ApiModelProperty("主键")
    private Integer id;

    /**
     * 创建人id
     */
    @ApiModelProperty("创建人id")
    private Integer userId;

    /**
     * 创建人姓名
     */
    @ApiModelProperty("创建人姓名")
    private String userName;

    /**
     * 试卷名称
     */
    @ApiModelProperty("试卷名称")
    private String name;

    /**
     * 类型 0 宣教，1 入职
     */
    @ApiModelProperty("类型 0 宣教，1 入职")
    private Integer type;

    /**
     * 分数
     */
    @ApiModelProperty("分数")
    private Integer score;

    /**
     * 及格分数
     */
    @ApiModelProperty("及格分数")
    private Integer passScore;

    /**
     * 状态  0 禁用  1  启用
     */
    @ApiModelProperty("状态 0 禁用 1 启用")
    private Integer status;

    /**
     * 公司id
     */
    @ApiModelProperty("公司id")
    private Integer companyId;

    /**
     * 创建日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("创建时间")
    private Date createDt;

    /**
     * 修改日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("更新时间")
    private Date updateDt;

    /**
     * 问题id逗号分割
     */
    @Invisible
    @ApiModelProperty("问题id逗号分割")
    private String questionIds;

    /**
     * 数量
     */
    @Invisible
    @ApiModelProperty("数量")
    private Integer count;

    /**
     * 问题列表
     */
    private List<Question> questionList;

}
