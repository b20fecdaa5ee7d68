/*
 * Holds one vehicle hazard-inspection record as a plain bean with no logic of its own. It carries
 * vehicle and driver identity, rest-place coordinates, inspection date and mode, a run of checked
 * items, mileage, cost and bill details, a workflow status, timestamps, and attached file and
 * review lists. Each checked item pairs an Integer flag, 0 for normal and 1 for abnormal, with a
 * String field for the abnormal description. Lombok generates getters, chaining setters that
 * return this, equals, hashCode, toString, both constructors, and a builder whose toBuilder starts
 * from an existing record's values.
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
 * <p>
 * 隐患排查表
 * </p>
 *
 */
@Data
@ApiModel("隐患排查")
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@Builder(toBuilder = true)
public class TroubleCheckApply {
    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private Integer id;

    /**
     * 车辆id
     */
    @ApiModelProperty("车辆id")
    private Integer carId;

    /**
     * 车牌号码
     */
    @ApiModelProperty("车牌号码")
    private String carNumber;

    /**
     * 驾驶员id
     */
    @ApiModelProperty("驾驶员id")
    private Integer driverUserId;

    /**
     * The driver's name sits beside driverUserId, and nothing in this class ties the two together,
     * so code that changes one must also set the other.
     */
    @ApiModelProperty("驾驶员姓名")
    private String driverUserName;

    /**
     * 地址
     */
    @ApiModelProperty("地址")
    private String address;

    /**
     * 休息地经度
     */
    @ApiModelProperty("休息地经度")
    private Double lon;

    /**
     * 休息地纬度
     */
    @ApiModelProperty("休息地纬度")
    private Double lat;

    /**
     * 发起人id
     */
    @ApiModelProperty("发起人id")
    private Integer applyUserId;

    /**
     * 发起人
     */
    @ApiModelProperty("发起人")
    private String realName;

    /**
     * 排查日期
     */
    @ApiModelProperty("排查日期")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkDt;

    /**
     * 排查方式 0 静态排查 1 动态排查
     */
    @ApiModelProperty("排查方式 0 静态排查 1 动态排查")
    private Integer checkMode;

    /**
     * 发动机 0 正常 1 异常
     */
    @ApiModelProperty("发动机 0 正常 1 异常")
    private Integer engine;

    /**
     * 发动机异常描述
     */
    @ApiModelProperty("发动机异常描述")
    private String engineReason;

    /**
     * 罐体阀门 0 正常 1 异常
     */
    @ApiModelProperty("罐体阀门 0 正常 1 异常")
    private Integer valve;

    /**
     * 罐体阀门异常描述
     */
    @ApiModelProperty("罐体阀门异常描述")
    private String valveReason;

    /**
     * 转动系 0 正常 1 异常
     */
    @ApiModelProperty("转动系 0 正常 1 异常")
    private Integer driveline;

    /**
     * 转动系异常描述
     */
    @ApiModelProperty("转动系异常描述")
    private String drivelineReason;

    /**
     * 防护用品 0 正常 1 异常
     */
    @ApiModelProperty("防护用品 0 正常 1 异常")
    private Integer protectiveEquipment;

    /**
     * 防护用品异常描述
     */
    @ApiModelProperty("防护用品异常描述")
    private String protectiveEquipmentReason;

    /**
     * 转向系 0 正常 1 异常
     */
    @ApiModelProperty("转向系 0 正常 1 异常")
    private Integer teeringSystem;

    /**
     * 转向系异常描述
     */
    @ApiModelProperty("转向系异常描述")
    private String teeringSystemReason;

    /**
     * 安全设施 0 正常，1 异常
     */
    @ApiModelProperty("安全设施 0 正常，1 异常")
    private Integer safetyEquipment;

    /**
     * 安全设施异常描述
     */
    @ApiModelProperty("安全设施异常描述")
    private String safetyEquipmentReason;

    /**
     * 制动系 0 正常，1 异常
     */
    @ApiModelProperty("制动系 0 正常，1 异常")
    private Integer brakingSystem;

    /**
     * 制动系异常描述
     */
    @ApiModelProperty("制动系异常描述")
    private String brakingSystemReason;

    /**
     * 车载终端 0 正常，1 异常
     */
    @ApiModelProperty("车载终端 0 正常，1 异常")
    private Integer vehicleTerminal;

    /**
     * 车载终端异常描述
     */
    @ApiModelProperty("车载终端异常描述")
    private String vehicleTerminalReason;

    /**
     * 灯光仪表 0 正常，1 异常
     */
    @ApiModelProperty("灯光仪表 0 正常，1 异常")
    private Integer lightMeter;

    /**
     * 灯光仪表异常描述
     */
    @ApiModelProperty("灯光仪表异常描述")
    private String lightMeterReason;

    /**
     * 轮胎 0 正常，1 异常
     */
    @ApiModelProperty("轮胎 0 正常，1 异常")
    private Integer tyre;

    /**
     * 轮胎异常描述
     */
    @ApiModelProperty("轮胎异常描述")
    private String tyreReason;

    /**
     * 随车证件 0 正常，1 异常
     */
    @ApiModelProperty("随车证件 0 正常，1 异常")
    private Integer certificate;

    /**
     * 随车证件异常描述
     */
    @ApiModelProperty("随车证件异常描述")
    private String certificateReason;

    /**
     * 车容车貌 0 正常，1 异常
     */
    @ApiModelProperty("车容车貌 0 正常，1 异常")
    private Integer vehicleAppearance;

    /**
     * 车容车貌异常描述
     */
    @ApiModelProperty("车容车貌异常描述")
    private String vehicleAppearanceReason;

    /**
     * 当前里程数
     */
    @ApiModelProperty("当前里程数")
    private Double mileage;

    /**
     * 费用
     */
    @ApiModelProperty("费用")
    private Double cost;

    /**
     * 是否有异常 0 正常，1 异常
     */
    @ApiModelProperty("是否有异常 0 正常，1 异常")
    private Integer isTrouble;

    /**
     * 票据号码
     */
    @ApiModelProperty("票据号码")
    private String billNumber;

    /**
     * 票据日期
     */
    @ApiModelProperty("票据日期")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billDt;

    /**
     * 车辆劳动防护用品是否齐全 0 否，1 是
     */
    @ApiModelProperty("车辆劳动防护用品是否齐全 0 否，1 是")
    private Integer isComplete;

    /**
     * 拒绝理由
     */
    @ApiModelProperty("拒绝理由")
    private String rejectReason;

    /**
     * 状态 0 草稿，1 办理中，2 已完成，3 已退回
     */
    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回")
    private Integer status;

    /**
     * 公司id
     */
    @ApiModelProperty("公司id")
    private Integer companyId;

    /**
     * 完成时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("完成时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date finishDt;

    /**
     * Creation timestamp, which fastjson2 writes to the second, while checkDt and billDt keep only
     * the day. Each timestamp repeats one pattern across three format annotations, so a pattern
     * change must touch all three.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;

    /**
     * This list and the attachment lists after it are never initialised here. After the no-arg
     * constructor or the builder they stay null rather than empty until set, so callers must check
     * for null before iterating.
     */
    @Invisible
    private List<FileRelation> videoFileList;

    /**
     * Attachments held in a field separate from rectifyFileList, so the two sets never mix within
     * one record.
     */
    @Invisible
    private List<FileRelation> rectifyFrontFileList;

    /**
     * toBuilder copies this list reference, not its elements, so adding to the list on a copy also
     * changes the record it came from.
     */
    @Invisible
    private List<FileRelation> rectifyFileList;

    /**
     * Bill attachments; nothing here checks them against billNumber or billDt.
     */
    @Invisible
    private List<FileRelation> billFileList;

    /**
     * This list and the four after it share one element type but are distinct fields, so replacing
     * one leaves the others untouched.
     */
    @Invisible
    private List<FileRelation> checkSignFileList;

    @Invisible
    private List<FileRelation> driverSignFileList;

    @Invisible
    private List<FileRelation> maintenanceSignFileList;

    @Invisible
    private List<FileRelation> captainSignFileList;

    /**
     * Setting this list through a chained setter returns the same record, so several lists can be
     * filled in one expression.
     */
    @Invisible
    private List<FileRelation> financeSignFileList;

    @Invisible
    private List<FileRelation> defendFileList;

    /**
     * Vehicle type as free text, with no API description annotation, unlike most fields here.
     */
    @Invisible
    private String carType;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("车辆注册时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date registDt;

    /**
     * Ledger reviews, the only list not of FileRelation. Like the attachment lists, it starts
     * null, and toBuilder shares it rather than copying it.
     */
    @ApiModelProperty("台账审阅")
    @Invisible
    private List<LedgerReview> ledgerReviews;

}
