/*
 * Holds one prior job: the employer, position and the start and end dates of the term. It is the
 * element type of an entry application's work-history list.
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
 * One previous job listed in an entry application.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("入职申请工作经历")
public class EntryApplyWorkExperience {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("单位名称")
    private String unit;

    @ApiModelProperty("职务")
    private String position;

    /**
     * Both dates have day precision. The bean does not check that workStartDt comes before
     * workEndDt.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date workStartDt;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("结束时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date workEndDt;
}
