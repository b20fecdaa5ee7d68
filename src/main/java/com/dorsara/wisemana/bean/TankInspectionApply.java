/*
 * Holds an annual tank inspection application: the vehicle and driver, the last and current
 * inspection dates, the inspecting unit, report, grade, cost and approval state, with payment
 * screenshots and report files as nested lists. Lombok generates accessors, chained setters, a
 * builder and toBuilder. The all-args constructor takes every field in declaration order.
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
 * Annual tank inspection application.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("罐体年度检测申请")
public class TankInspectionApply {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("发起人姓名")
    private String realName;

    @ApiModelProperty("车辆id")
    private Integer carId;

    @ApiModelProperty("车牌号")
    private String carNumber;

    @ApiModelProperty("车辆类型")
    private String carType;

    @ApiModelProperty("驾驶员id")
    private Integer driverUserId;

    @ApiModelProperty("驾驶员姓名")
    private String driverUserName;

    @ApiModelProperty("车队长")
    private String captainUserName;

    /**
     * The four dates below use a day-only pattern, so fastjson2 drops any time of day. Only
     * createDt is written to the second.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("上次罐检日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date lastCheckDt;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("本次罐检日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkDt;

    @ApiModelProperty("地点")
    private String address;

    /**
     * money is a boxed Double and is null when no fee is entered.
     */
    @ApiModelProperty("费用")
    private Double money;

    @ApiModelProperty("检测/评定单位")
    private String checkFactory;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("检测/评定日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date judgeDt;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("截止日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date expireDt;

    @ApiModelProperty("报告编号")
    private String reportNumber;

    /**
     * level is a boxed Integer with no range enforced here. It is null when the reply leaves it
     * out.
     */
    @ApiModelProperty("等级评定")
    private Integer level;

    @ApiModelProperty("拒绝理由")
    private String rejectReason;

    /**
     * Boxed code; compare it with equals, because unboxing a null throws.
     */
    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    /**
     * Holds FileRelation entries and stays null until set, as does fileList below.
     */
    @ApiModelProperty("上传打款截图")
    @Invisible
    private List<FileRelation> billFileUuids;

    @ApiModelProperty("罐体检测报告附件")
    @Invisible
    private List<FileRelation> fileList;
}
