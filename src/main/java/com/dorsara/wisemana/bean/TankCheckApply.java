/*
 * Holds one tank inspection record for a vehicle: who started it, the car, driver and captain, the
 * location, the check dates, a flag-and-reason pair for each inspected item, and the workflow
 * status with its timestamps. Lombok generates the getters, setters, equals, hashCode, toString,
 * both constructors and a builder. Because accessors are chained, each setter returns the same
 * object, so calls can be strung together as in new TankCheckApply().setCarId(5).setStatus(0).
 * toBuilder() starts a builder that already holds the current field values, so a copy can be
 * changed without altering the source. The all-args constructor is kept alongside the no-args one
 * because Lombok's builder needs it.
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
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * @Description 罐体检查表
*/
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@Builder(toBuilder = true)
@Accessors(chain = true)
@ToString
@ApiModel("罐体检查表")
public class TankCheckApply {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("发起人id")
    private Integer userId;

    @ApiModelProperty("发起人姓名")
    private String realName;

    @ApiModelProperty("车辆id")
    private Integer carId;

    @ApiModelProperty("车牌号码")
    private String carNumber;

    @ApiModelProperty("驾驶员id")
    private Integer driverUserId;

    @ApiModelProperty("驾驶员姓名")
    private String driverUserName;

    @ApiModelProperty("车队长id")
    private Integer captainUserId;

    @ApiModelProperty("车队长")
    private String captainUserName;

    @ApiModelProperty("地址")
    private String address;

    /**
     * Boxed Double, so coordinates stay null until a location is recorded; lat below follows the
     * same rule.
     */
    @ApiModelProperty("休息地经度")
    private Double lon;

    @ApiModelProperty("休息地纬度")
    private Double lat;

    /**
     * fastjson2 writes this date with day precision only, so a Date holding 14:30 on some day
     * serializes as just that day's year, month and day; the two check dates below use the same
     * pattern.
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty("上次罐检日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date lastCheckDt;

    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty("本次罐检日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date realCheckDt;

    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty("实际罐检日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date checkDt;

    /**
     * Each inspected item is an Integer flag (0 normal, 1 abnormal) followed by a String reason,
     * and the same pairing repeats down to the drain valve. Being boxed, a flag may also be null
     * when the item was never filled in. Nothing in this class enforces that a reason exists when
     * the flag is 1.
     */
    @ApiModelProperty("罐体有无破损 0 正常，1 异常")
    private Integer isBreak;

    @ApiModelProperty("罐体有无破损，异常原因")
    private String breakReason;

    @ApiModelProperty("罐体整洁情况 0 正常，1 异常")
    private Integer isClean;

    @ApiModelProperty("罐体整洁异常原因")
    private String cleanReason;

    @ApiModelProperty("罐体灯光情况 0 正常，1 异常")
    private Integer lightIsBreak;

    @ApiModelProperty("罐体灯光异常情况")
    private String lightBreakReason;

    @ApiModelProperty("车辆标志牌是否齐全有效 0 正常，1 异常")
    private Integer isSignBoard;

    @ApiModelProperty("标志牌异常原因")
    private String signBoardReason;

    @ApiModelProperty("反光条和标志是否完整 0 正常，1 异常")
    private Integer isReflectiveStripe;

    @ApiModelProperty("反光条和标志异常原因")
    private String reflectiveStripeReason;

    @ApiModelProperty("是否有反光牌 0 正常，1 异常")
    private Integer isReflector;

    @ApiModelProperty("反光牌异常")
    private String reflector;

    @ApiModelProperty("后保险杠是否合格 0 正常，1 异常")
    private Integer isBumper;

    @ApiModelProperty("后保险杠异常原因")
    private String bumperReason;

    @ApiModelProperty("静电接地是否有效 0 正常，1 异常")
    private Integer isGrounding;

    @ApiModelProperty("静电接地异常")
    private String groundingReason;

    @ApiModelProperty("罐体两边防护网是否完整 0 正常，1 异常")
    private Integer isProtectiveNet;

    @ApiModelProperty("防护网异常原因")
    private String protectiveNetReason;

    @ApiModelProperty("轮胎是否符合行车安全要求 0 正常，1 异常")
    private Integer isDrivingSafety;

    @ApiModelProperty("轮胎行车安全要求异常")
    private String drivingSafetyReason;

    @ApiModelProperty("泄油阀是否安全有效 0 正常，1 异常")
    private Integer isDrainValve;

    @ApiModelProperty("泄油阀异常")
    private String drainValveReason;

    @ApiModelProperty("其他")
    private String other;

    @ApiModelProperty("处理意见")
    private String handle;

    @ApiModelProperty("整改结果")
    private String result;

    /**
     * Overall abnormality flag (0 none, 1 some); no code here derives it from the per-item flags,
     * so callers must keep it consistent.
     */
    @ApiModelProperty("是否有异常 0 无 ，1 有")
    private Integer isTrouble;

    @ApiModelProperty("拒绝原因")
    private String rejectReason;

    /**
     * state tracks the vehicle's condition (0 normal, 1 under repair), separate from status below,
     * which tracks the record's workflow.
     */
    @ApiModelProperty("状态 0 正常，1 维修中")
    private Integer state;

    /**
     * Workflow status: 0 draft, 1 in progress, 2 completed, 3 returned; rejectReason above goes
     * with the returned case.
     */
    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回")
    private Integer status;

    @ApiModelProperty("公司id")
    private Integer companyId;

    /**
     * Unlike the check dates, these timestamps serialize down to the second.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("完成时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date finishDt;

    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createDt;

    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date updateDt;

    @ApiModelProperty("车辆类型")
    @Invisible
    private String carType;

    /**
     * The three FileRelation lists hold separate groups of attachments.
     */
    @Invisible
    private List<FileRelation> checkApplyFileList;

    @Invisible
    private List<FileRelation> checkFileList;

    @ApiModelProperty("台账审阅")
    @Invisible
    private List<LedgerReview> ledgerReviews;

    @ApiModelProperty("检查附件")
    @Invisible
    private List<FileRelation> fileList;
}
