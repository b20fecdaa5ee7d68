/*
 * Data holder for an application to add a vehicle to a fleet, with Lombok accessors, chained
 * setters, constructors and a builder.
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
 * Application to add a vehicle to a fleet.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("车辆新增申请")
public class CarApply {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("申请人")
    private String applyUserName;

    @ApiModelProperty("所属车队")
    private String applyDeptName;

    /**
     * fastjson2 reads and writes the apply date as yyyy-MM-dd only, without a time of day.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("申请日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date applyDt;

    @ApiModelProperty("车辆类型")
    private String carType;

    @ApiModelProperty("品牌型号")
    private String brand;

    /**
     * Several areas are sent as a single comma-separated string rather than as a list.
     */
    @ApiModelProperty("营运区域，逗号分隔")
    private String area;

    @ApiModelProperty("车辆运输介质")
    private String transportMedium;

    /**
     * The operating scope is held as an id, not as display text.
     */
    @ApiModelProperty("运营范围id")
    private Integer businessScope;

    /**
     * A Double, so a missing fee stays null rather than becoming 0.
     */
    @ApiModelProperty("费用")
    private Double money;

    @ApiModelProperty("拒绝理由")
    private String rejectReason;

    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;
}
