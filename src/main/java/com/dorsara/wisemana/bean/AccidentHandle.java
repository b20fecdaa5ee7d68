/*
 * Plain data holder for the handling record of an accident. Lombok generates getters and setters,
 * with setters returning this, plus equals, hashCode, toString, both constructors, and a builder
 * whose toBuilder copies an existing instance.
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
 * Handling result of an accident, as shown read-only once the accident is handled.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("事故处理")
public class AccidentHandle {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("事故车辆")
    private String carNumber;

    /**
     * fastjson2 reads and writes this date as year-month-day hour:minute, so any seconds are
     * dropped when it is serialized.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty("事故发生时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date happenDt;

    @ApiModelProperty("当事人")
    private String partyUserName;

    @ApiModelProperty("统计负责人")
    private String dutyUserName;

    @ApiModelProperty("事故地点")
    private String address;

    @ApiModelProperty("事故责任")
    private String duty;

    /**
     * Economic loss is kept as free text, not as a number.
     */
    @ApiModelProperty("经济损失")
    private String economicLoss;

    /**
     * The casualty counts are Integer, so a missing value stays null rather than becoming 0.
     */
    @ApiModelProperty("死亡人数")
    private Integer deadNum;

    @ApiModelProperty("失踪人数")
    private Integer missNum;

    @ApiModelProperty("重伤人数")
    private Integer seriousInjuryNum;

    @ApiModelProperty("轻伤人数")
    private Integer minorWoundNum;

    @ApiModelProperty("事故分类 1 一般事故，2 较大事故，3 重大事故，4 特大事故")
    private Integer type;

    @ApiModelProperty("事故经过及救援情况")
    private String process;

    @ApiModelProperty("事故原因及性质认定")
    private String reason;

    @ApiModelProperty("有关责任人处理情况")
    private String treatment;

    @ApiModelProperty("事故教训及整改措施")
    private String rectification;
}
