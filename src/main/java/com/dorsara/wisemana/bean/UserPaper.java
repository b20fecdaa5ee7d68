/*
 * Records one person's exam result: the paper's total and pass mark, the score reached, company
 * and paper references, and creation and update times. Lombok generates the accessors, the
 * chaining setters, both constructors and a builder, whose toBuilder copies the current values
 * into a new builder.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @description 人员考试表
 */
@Data //自动生成getter、setter等
@Accessors(chain = true)
@AllArgsConstructor //带所有参数的全参构造函数，必须和@Builder一起使用
@NoArgsConstructor //无参数的构造函数
@Builder(toBuilder = true) //toBuilder = true可以使用toBuilder()
@ApiModel(value = "人员考试表")
public class UserPaper {
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("类型 0 入职考试，1 宣教线上方式的考试")
    private Integer type;

    /**
     * Which table this id refers to depends on type, so type must be read first; for null or any
     * value other than 0 and 1, no target is defined.
     */
    @ApiModelProperty("业务表id，当type 为0时为表 zzlc_user 的id，当type为1时为表zzlc_manage_station的id")
    private Integer businessId;

    @ApiModelProperty("总分")
    private Integer score;

    @ApiModelProperty("及格分数")
    private Integer passScore;

    /**
     * No pass flag is stored; it follows from comparing this with passScore, for example 72
     * against a pass mark of 60.
     */
    @ApiModelProperty("得分")
    private Integer resultScore;

    @ApiModelProperty("公司id")
    private Integer companyId;

    @ApiModelProperty("试卷id")
    private Integer paperId;

    @ApiModelProperty("试卷名称")
    private String paperName;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;
}
