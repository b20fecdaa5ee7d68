/*
 * Carries one vehicle's annual inspection application between the server and the screens: car,
 * driver, inspection dates, check result, status and attachment lists. Each date field repeats one
 * pattern across four annotations, one per path: fastjson2 reading and writing, form binding, and
 * JSON formatting in GMT+8. Day-only dates use yyyy-MM-dd, while createDt keeps seconds. Lombok
 * supplies accessors, chained setters, both constructors and a copying builder.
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
 * Annual inspection application of a vehicle.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("年检申请")
public class YearInspect {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("发起人姓名")
    private String realName;

    @ApiModelProperty("车辆id")
    private Integer carId;

    @ApiModelProperty("车牌号")
    private String carNumber;

    @ApiModelProperty("驾驶员id")
    private Integer driverUserId;

    @ApiModelProperty("驾驶员姓名")
    private String driverUserName;

    @ApiModelProperty("车队长")
    private String captainUserName;

    /**
     * The four patterns on a date field must change together. If the fastjson2 format differed
     * from the others, a date could be written in one shape and read back in another.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("上次年检/年审日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date lastInspectDt;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("本次年检/年审日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date inspectDt;

    @ApiModelProperty("地点")
    private String address;

    @ApiModelProperty("检测/评定单位")
    private String checkFactory;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("检测/评定日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkDt;

    @ApiModelProperty("报告编号")
    private String reportNumber;

    @ApiModelProperty("等级评定")
    private Integer level;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("车辆综合性能检测报告和车辆检验证书有效期（至）")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date carEndDt;

    @ApiModelProperty("道路运输证编号")
    private String licenseNumber;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("行驶证有效期（至）")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endDt;

    @ApiModelProperty("拒绝理由")
    private String rejectReason;

    /**
     * Code 2, completed, is the value the inspection list screen filters on. The status is a
     * nullable Integer, so an unset status stays null rather than 0.
     */
    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    /**
     * Unlike the day-only dates, creation time keeps hours, minutes and seconds. The detail view
     * therefore formats it with StringUtil.DateTimeFormat, not DateFormat.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    @ApiModelProperty("检测报告附件")
    @Invisible
    private List<FileRelation> checkReport;

    @ApiModelProperty("车辆道路运输证附件")
    @Invisible
    private List<FileRelation> licenseFileList;

    @ApiModelProperty("行驶证")
    @Invisible
    private List<FileRelation> drivingFileList;
}
