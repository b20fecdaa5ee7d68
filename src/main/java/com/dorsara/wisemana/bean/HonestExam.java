/*
 * Records one integrity assessment of an employee and follows ContinueEducate's layout. The
 * previous date is named lastExamDt, while the current one keeps the name educateDt.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.Invisible;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * Integrity assessment record of an employee.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("诚信考核")
public class HonestExam {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("姓名")
    private String realName;

    /**
     * Per the label, way holds the assessing body, not a method.
     */
    @ApiModelProperty("诚信考核机构")
    private String way;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("上次诚信考核时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date lastExamDt;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("本次诚信考核时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date educateDt;

    /**
     * 0 fails and 1 passes. As an Integer, it is null until set.
     */
    @ApiModelProperty("完成情况 0 不合格，1 合格")
    private Integer isComplete;

    @ApiModelProperty("拒绝原因")
    private String rejectReason;

    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    /**
     * Supporting files as FileRelation entries.
     */
    @ApiModelProperty("附件")
    @Invisible
    private List<FileRelation> fileList;
}
