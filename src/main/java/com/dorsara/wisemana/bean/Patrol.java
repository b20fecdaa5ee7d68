/*
 * Holds a patrol record, with the people on it nested as PatrolUser entries. Lombok supplies
 * accessors, chained setters and a builder. The all-args constructor takes the fields in
 * declaration order, so reordering them changes its signature.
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
 * Patrol task with its area, date and people.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("巡查")
public class Patrol {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("巡查区域")
    private String patrolArea;

    /**
     * fastjson2 formats this date as day only, so any time of day is not written.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("巡查日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date patrolDate;

    @ApiModelProperty("状态")
    private Integer state;

    /**
     * Stays null until set, so callers must check it before iterating.
     */
    @ApiModelProperty("巡查人员")
    @Invisible
    private List<PatrolUser> patrolUsers;
}
