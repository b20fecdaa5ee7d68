/*
 * Holds one vehicle reminder record, covering the car, its plate number, its company, a reminder
 * category code and flags for the first and second reminders. Lombok generates accessors, chaining
 * setters, both constructors and a builder.
 */
package com.dorsara.wisemana.bean;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * With toBuilder = true, an existing instance can seed a new builder, so a changed copy can be
 * built.
 */
@Builder(toBuilder = true,builderClassName = "CarNoticeBuilder")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@ApiModel(value = "车辆消息提醒表")
public class CarNotice {
    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "车辆id")
    private Integer carId;

    @ApiModelProperty(value = "车牌号码")
    private String carNumber;

    /**
     * Category codes run from 0 to 23, and the annotation lists their meanings.
     */
    @ApiModelProperty(value = "0 交治理管理，1 隐患排查，2 保养检查，3 罐体检查，4 二级维护，5 教育培训会议，6 安全生产会议，7 应急演练，8 动态监控，9 绩效考评，10 行驶证，11 营运证，12 通行证，13 承运人责任险，14 交强险，15 商业险，16 年审证件，17 年检证件，18 罐体检测，19 诚信考核，20 继续教育，21 责任书，22 人员健康体检，23 雇主险")
    private Integer type;

    /**
     * Both reminder flags use 0 for no and 1 for yes, and as Integer they stay null until set.
     */
    @ApiModelProperty(value = "是否第一次提醒  0 否，1 是")
    private Integer firstNotice;

    @ApiModelProperty(value = "是否第二次提醒  0 否，1 是")
    private Integer secondNotice;

    @ApiModelProperty(value = "公司id")
    private Integer companyId;



}
