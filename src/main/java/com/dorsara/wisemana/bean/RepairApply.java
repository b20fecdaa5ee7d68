/*
 * Holds a vehicle repair application: the vehicle and driver, the part repaired, the cost and
 * approval state, and five attachment lists for photos, bills and signatures. Each list holds
 * FileRelation entries and stays null until set. Lombok generates accessors, chained setters, a
 * builder and toBuilder. The all-args constructor takes 27 parameters in field order, so the
 * builder is the easier way to fill the object.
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
 * Vehicle repair application.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("维修申请")
public class RepairApply {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("发起人姓名")
    private String userName;

    @ApiModelProperty("流程类型")
    private Integer jobType;

    /**
     * carId and carNumber are carried side by side. Nothing here keeps them consistent, so set
     * both when a vehicle is picked.
     */
    @ApiModelProperty("车辆id")
    private Integer carId;

    @ApiModelProperty("车牌号")
    private String carNumber;

    @ApiModelProperty("驾驶员id")
    private Integer driverUserId;

    @ApiModelProperty("驾驶员")
    private String driverUserName;

    @ApiModelProperty("车队长")
    private String captainUserName;

    @ApiModelProperty("所属车队")
    private String captainDeptName;

    /**
     * Day-only pattern for fastjson2, while createDt below keeps the time to the second.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("维修日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date repairDt;

    @ApiModelProperty("地点")
    private String address;

    @ApiModelProperty("问题描述")
    private String questionDesc;

    /**
     * Boxed code, null when not chosen; compare it with equals.
     */
    @ApiModelProperty("维修类型 0 主要部件，1 零部件")
    private Integer type;

    @ApiModelProperty("部件名称")
    private String component;

    @ApiModelProperty("部件编号")
    private String componentNumber;

    @ApiModelProperty("型号规格")
    private String model;

    @ApiModelProperty("生产厂名称")
    private String produceFactory;

    @ApiModelProperty("维修单位")
    private String repairFactory;

    /**
     * cost is a boxed Double and is null when no cost is entered.
     */
    @ApiModelProperty("费用（元）")
    private Double cost;

    @ApiModelProperty("拒绝理由")
    private String rejectReason;

    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    /**
     * All five lists below stay null until set, so check each one before iterating.
     */
    @ApiModelProperty("需维修附件")
    @Invisible
    private List<FileRelation> videoFileList;

    @ApiModelProperty("维修后附件")
    @Invisible
    private List<FileRelation> repairFileList;

    @ApiModelProperty("维修单据")
    @Invisible
    private List<FileRelation> billFileList;

    @ApiModelProperty("车队长签字")
    @Invisible
    private List<FileRelation> captainSignFileList;

    @ApiModelProperty("机务科签字")
    @Invisible
    private List<FileRelation> driverSignFileList;
}
