/*
 * Holds a second-level maintenance application for a vehicle: the vehicle and driver, mileage,
 * work done, certificate details, dates, cost and approval state, with the certificate files as a
 * nested list. Lombok generates accessors, chained setters, a builder and toBuilder. The all-args
 * constructor follows field declaration order.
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
 * Second-level maintenance application of a vehicle.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("二级维护申请")
public class SecondMaintainApply {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("发起人姓名")
    private String realName;

    /**
     * carId and carNumber are separate fields, and nothing here keeps them matched.
     */
    @ApiModelProperty("车辆id")
    private Integer carId;

    @ApiModelProperty("车牌号")
    private String carNumber;

    @ApiModelProperty("车辆类型")
    private String carType;

    @ApiModelProperty("驾驶员id")
    private Integer driverUserId;

    @ApiModelProperty("驾驶员")
    private String driverUserName;

    @ApiModelProperty("车队长")
    private String captainUserName;

    @ApiModelProperty("维护地点")
    private String address;

    /**
     * mileage is a boxed Double and is null when not entered.
     */
    @ApiModelProperty("累计行驶里程数")
    private Double mileage;

    @ApiModelProperty("修理内容")
    private String repairContent;

    @ApiModelProperty("合格证编码")
    private String certificateNumber;

    /**
     * Both dates use a day-only pattern, so fastjson2 drops any time of day when writing them.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("接车日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date certificateDt;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("维护日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date maintainDt;

    @ApiModelProperty("费用")
    private Double cost;

    @ApiModelProperty("拒绝理由")
    private String rejectReason;

    /**
     * Boxed code, null when the reply omits it; compare it with equals instead of unboxing, which
     * throws on null.
     */
    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    /**
     * Holds FileRelation entries and stays null until set, so check it before iterating.
     */
    @ApiModelProperty("合格证附件")
    @Invisible
    private List<FileRelation> fileList;
}
