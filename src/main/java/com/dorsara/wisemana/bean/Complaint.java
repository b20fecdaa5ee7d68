/*
 * Records one complaint and the later reply to it in a single Lombok bean. realName, reason and
 * createDt describe the complaint, and the three feedback fields describe the reply. The bean has
 * no status field, so it holds no separate flag for whether a reply exists.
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
 * Complaint or suggestion and its feedback.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("投诉建议")
public class Complaint {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("投诉人姓名")
    private String realName;

    @ApiModelProperty("事由")
    private String reason;

    @ApiModelProperty("反馈")
    private String feedback;

    @ApiModelProperty("反馈人姓名")
    private String feedbackUserName;

    /**
     * Both timestamps use a pattern with seconds. It is repeated across fastjson2's JSONField and
     * the two project annotations, which must stay in step.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("反馈时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date feedbackDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;
}
