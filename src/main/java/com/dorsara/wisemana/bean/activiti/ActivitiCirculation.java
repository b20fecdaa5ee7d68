/*
 * Holds one saved flow-condition value for a process stage: a condition name and its value, keyed
 * by the approval number and the stage number. Lombok generates the accessors, setters that return
 * this so they can be chained, a builder whose toBuilder() starts from an existing instance, and
 * equals/hashCode over every field.
 */
package com.dorsara.wisemana.bean.activiti;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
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

@ApiModel("阶段流转值保存表")
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class ActivitiCirculation {

    @ApiModelProperty(value = "ID")
    private Integer id;
    @ApiModelProperty(value = "流程唯一id")
    private String approveNo;
    @ApiModelProperty(value = "阶段")
    private Integer stage;
    @ApiModelProperty(value = "流转条件")
    private String name;
    @ApiModelProperty(value = "流转值")
    private String value;
    /**
     * Fastjson2 reads and writes this date as year-month-day hour:minute:second text; the two
     * other annotations carry the same pattern, one with a GMT+8 zone.
     */
    @ApiModelProperty(value = "创建时间")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone="GMT+8")
    private Date createDt;

}
