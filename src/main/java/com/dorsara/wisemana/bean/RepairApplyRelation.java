/*
 * Holds one link from a repair application to the business record and job that raised it, coded by
 * which check produced it; Lombok supplies accessors, chained setters returning this, and a
 * builder whose toBuilder copies an instance for edits.
 */
package com.dorsara.wisemana.bean;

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

@Data
@Accessors(chain = true)
@ApiModel("维修申请关联表")
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class RepairApplyRelation {
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("业务表id")
    private Integer businessId;

    @ApiModelProperty("任务表id")
    private Integer jobId;

    @ApiModelProperty("0 出车检查，1 罐体检查")
    private Integer businessType;

    /**
     * Per the labels, codes 0 to 3 go with businessType 0 and code 4 with businessType 1.
     */
    @ApiModelProperty("0 出车检查行车前，1 出车检查行车中（紧急报修），2 出车检查行车中（正常维修），3 出车检查行车后，4 罐体检查")
    private Integer type;

    @ApiModelProperty("维修管理")
    private Integer repairApplyId;

    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @com.alibaba.fastjson2.annotation.JSONField(format="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createDt;
}
