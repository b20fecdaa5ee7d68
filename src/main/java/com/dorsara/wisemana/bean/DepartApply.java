/*
 * Holds one vehicle departure application as a mutable data object. It carries the crew and
 * vehicle ids with their names, load and unload points, pricing, odometer readings, two status
 * codes, timestamps, attached file lists and a pre-trip inspection checklist. Lombok's @Data
 * supplies getters, equals, hashCode and toString over every field, and @Builder with toBuilder
 * builds instances through the all-arguments constructor or copies an existing instance into a new
 * builder. The hand-written setters each assign one field and return the same instance, so calls
 * can be chained in any order. No method here validates, converts or cross-checks values, and
 * every field starts as null until set.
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
* 出车申请表
* </p>
*
*/
 
@ApiModel(value = "出车申请表")
@Builder(toBuilder = true, builderClassName = "DepartApplyBuilder")
@NoArgsConstructor
@AllArgsConstructor
@Data
@Accessors(chain = true)
public class DepartApply   {

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "车辆id")
    private Integer carId;

    @ApiModelProperty(value = "发起人id")
    private Integer userId;

    /**
     * Each name is stored next to its matching id, and nothing in this class keeps the two in
     * step: setting userId leaves realName as it was, and the same holds for the escort and driver
     * pairs below.
     */
    @ApiModelProperty(value = "发起人姓名")
    private String realName;

    @ApiModelProperty(value = "车牌号")
    private String carNumber;

    @ApiModelProperty(value = "押运员id")
    private Integer escortUserId;

    @ApiModelProperty(value = "押运员姓名")
    private String escortUserName;

    @ApiModelProperty(value = "驾驶员id")
    private Integer driverUserId;

    @ApiModelProperty(value = "驾驶员姓名")
    private String driverUserName;
    /**
     * Kept as a nullable Integer code rather than a boolean, so null or a value outside the two
     * listed codes is stored exactly as given.
     */
    @ApiModelProperty(value = "身体健康情况 0 身体健康, 1 亚健康(有明显发热、干咳、乏力等症状)")
    private Integer isHealth;

    /**
     * The three mileage values are independent fields. No code here derives mileage from
     * behindAllMileage minus preAllMileage, so for readings of 1200.0 and 1350.5 mileage stays
     * whatever was set, not 150.5, unless the caller sets it.
     */
    @ApiModelProperty(value = "里程数")
    private Double mileage;

    @ApiModelProperty(value = "发车时里程数表值")
    private Double preAllMileage;

    @ApiModelProperty(value = "收车时里程数表值")
    private Double behindAllMileage;

    @ApiModelProperty(value = "装货点")
    private String loadPoint;

    @ApiModelProperty(value = "卸货点")
    private String unloadPoint;

    @ApiModelProperty(value = "运输介质关联id")
    private String availableParameterId;

    @ApiModelProperty(value = "运输介质")
    private String transportMedium;

    /**
     * Prices and weight are Double, so arithmetic on them is subject to binary floating-point
     * rounding; for example 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
     */
    @ApiModelProperty(value = "起步价")
    private Double startPrice;

    @ApiModelProperty(value = "价格")
    private Double price;

    @ApiModelProperty(value = "运单信息是否填写 0 否，1 是")
    private Integer isWrite;

    /**
     * status and departState are separate codes, and nothing here ties a given status to a given
     * departState, so any combination of the two can be stored.
     */
    @ApiModelProperty(value = "状态 0 草稿，1 办理中，2 已完成，3 已退回")
    private Integer status;

    @ApiModelProperty(value = "货物重量")
    private Double weight;

    /**
     * The fastjson2 format writes and reads this date at minute precision, so a time of 08:30:45
     * is written as 08:30 and the seconds are lost after a round trip through that format; the
     * same holds for the next three dates.
     */
    @ApiModelProperty(value = "发车时间")
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date departDt;

    @ApiModelProperty(value = "实际发车时间")
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date realDepartDt;

    @ApiModelProperty(value = "行车结束时间")
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date realDepartEndDt;

    @ApiModelProperty(value = "回场提交时间")
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date backcourtDt;

    @ApiModelProperty(value = "状态 0 未发车，1 行车中，2 休息中，3 回场中，4 已结束，5 维修中")
    private Integer departState;

    @ApiModelProperty(value = "公司id")
    private Integer companyId;

    /**
     * Nothing in this class clears the reject reason when status changes, so an old reason stays
     * on the object until it is set again.
     */
    @ApiModelProperty(value = "拒绝理由")
    private String rejectReason;


    @ApiModelProperty(value = "驾驶员是否饮酒（24小时内）0 否，1 是")
    private Integer isDrink;

    @ApiModelProperty(value = "派单id")
    private Integer departApplyWaybillId;

    /**
     * Unlike the four trip dates above, the three dates from here use a format that keeps seconds.
     */
    @ApiModelProperty(value = "完成时间")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date finishDt;

    @ApiModelProperty(value = "创建时间")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    @ApiModelProperty(value = "更新时间")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;

    /**
     * List fields hold whatever reference is passed in. Their setters do not copy it, so later
     * changes to the caller's list show through this object, and through its equals and hashCode.
     */
    @ApiModelProperty(value = "检查视频/照片附件")
    private List<FileRelation> checkFileList;

    @ApiModelProperty(value = "治安通附件")
    private List<FileRelation> safeFileList;

    private List<FileRelation> signFileList;

    private List<FileRelation> driverSignFileList;
    @Invisible
    private DepartLog departLog;

    @Invisible
    private String comment;

    @Invisible
    private Integer count;

    /**
     * Each inspection item is a pair of an Integer result code and a String reason. The class
     * neither requires the reason when the code is 1 nor clears it when the code is 0.
     */
    @ApiModelProperty(value = "轮胎:检查轮毂、胎压是否正常，胎面是否磨损过度或异常，轮胎螺母、螺栓是否完整、坚固。  0 正常，1 异常")
    @Invisible
    private Integer tyre;

    @ApiModelProperty(value = "轮胎:检查轮毂、胎压是否正常，胎面是否磨损过度或异常，轮胎螺母、螺栓是否完整、坚固。异常原因")
    @Invisible
    private String tyreReason;

    @ApiModelProperty(value = "安全装置:检查安全带、灭火器是否有效，车载卫星定位装置能否正常工作，有无配备危险警示牌等安全(警示)装备。" +
            "(专业运输还应包括:客运—安全锤:危险货物运输─危险标志灯、危险标志牌;大件货运—标志旗、标志灯) 0 正常，1 异常")
    @Invisible
    private Integer safeDevice;

    @ApiModelProperty(value = "安全装置:检查安全带、灭火器是否有效，车载卫星定位装置能否正常工作，有无配备危险警示牌等安全(警示)装备。(专业运输还应包括:客运—安全锤:危险货物运输─危险标志灯、危险标志牌;大件货运—标志旗、标志灯)异常原因")
    @Invisible
    private String safeDeviceReason;

    @ApiModelProperty(value = "车身情况:检查车辆外观、车厢和门窗有无损坏，各安全提示、安全标识是否完好清晰。 0 正常，1 异常")
    @Invisible
    private Integer carBody;

    @ApiModelProperty(value = "车身情况:检查车辆外观、车厢和门窗有无损坏，各安全提示、安全标识是否完好清晰。异常原因")
    @Invisible
    private String carBodyReason;

    @ApiModelProperty(value = "动力部分:发动机外表检查清洁，检视各类管路、线路连接情况，对燃油、冷却液、制动液等进行检视补给，检查发动机运行情况。 0 正常，1 异常")
    @Invisible
    private Integer power;

    @ApiModelProperty(value = "动力部分:发动机外表检查清洁，检视各类管路、线路连接情况，对燃油、冷却液、制动液等进行检视补给，检查发动机运行情况。异常原因")
    @Invisible
    private String powerReason;

    @ApiModelProperty(value = "信号附件:检查灯光、仪表、刮水器、喇叭情况，调整后视镜。 0 正常，1 异常")
    @Invisible
    private Integer signals;

    @ApiModelProperty(value = "信号附件:检查灯光、仪表、刮水器、喇叭情况，调整后视镜。异常原因")
    @Invisible
    private String signalsReason;

    @ApiModelProperty(value = "转向系统:检奋方向盘自由行程及方向回转平顺情况。 0 正常，1 异常")
    @Invisible
    private Integer steeringSystem;

    @ApiModelProperty(value = "转向系统:检奋方向盘自由行程及方向回转平顺情况。异常原因")
    @Invisible
    private String steeringSystemReason;

    @ApiModelProperty(value = "制动系统:检查制动路、驻车制动器的制动性。 0 正常，1 异常")
    @Invisible
    private Integer retardation;

    @ApiModelProperty(value = "制动系统:检查制动路、驻车制动器的制动性。异常原因")
    @Invisible
    private String retardationReason;

    @ApiModelProperty(value = "行车前，车辆有无漏油、漏电、漏气、漏水情况 0 正常，1 异常")
    @Invisible
    private Integer oilFrontState;

    @ApiModelProperty(value = "行车前，车辆有无漏油、漏电、漏气、漏水情况异常原因")
    @Invisible
    private String oilFrontStateReason;

    /**
     * These two summary codes are set separately from the per-item codes above, so nothing here
     * computes them from the tyre through oilFrontState results; a caller must keep them
     * consistent itself.
     */
    @ApiModelProperty(value = "行车前 是否发生隐患 0 无，1有")
    @Invisible
    private Integer isTroubleFront;

    @ApiModelProperty(value = "行车前上述内容是否有异常 0 否，1 是")
    @Invisible
    private Integer isUnusualFront;

    @ApiModelProperty(value = "行车前 隐患处理")
    @Invisible
    private String handleFront;

    /**
     * Stored as the given list reference like the file lists; null and an empty list are both kept
     * as they are and stay distinguishable.
     */
    @ApiModelProperty(value = "台账审阅")
    @Invisible
    private List<LedgerReview> ledgerReviews;

    @Invisible
    private String optionName;

    public DepartApply setId(Integer id) {
        this.id = id;
        return this;
    }

    public DepartApply setCarId(Integer carId) {
        this.carId = carId;
        return this;
    }

    public DepartApply setUserId(Integer userId) {
        this.userId = userId;
        return this;
    }

    public DepartApply setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public DepartApply setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    public DepartApply setEscortUserId(Integer escortUserId) {
        this.escortUserId = escortUserId;
        return this;
    }

    public DepartApply setEscortUserName(String escortUserName) {
        this.escortUserName = escortUserName;
        return this;
    }

    public DepartApply setDriverUserId(Integer driverUserId) {
        this.driverUserId = driverUserId;
        return this;
    }

    public DepartApply setDriverUserName(String driverUserName) {
        this.driverUserName = driverUserName;
        return this;
    }

    /**
     * Accepts any Integer, including null, with no range check against the listed codes.
     */
    public DepartApply setIsHealth(Integer isHealth) {
        this.isHealth = isHealth;
        return this;
    }

    public DepartApply setMileage(Double mileage) {
        this.mileage = mileage;
        return this;
    }

    public DepartApply setPreAllMileage(Double preAllMileage) {
        this.preAllMileage = preAllMileage;
        return this;
    }

    public DepartApply setBehindAllMileage(Double behindAllMileage) {
        this.behindAllMileage = behindAllMileage;
        return this;
    }

    public DepartApply setLoadPoint(String loadPoint) {
        this.loadPoint = loadPoint;
        return this;
    }

    public DepartApply setUnloadPoint(String unloadPoint) {
        this.unloadPoint = unloadPoint;
        return this;
    }

    public DepartApply setAvailableParameterId(String availableParameterId) {
        this.availableParameterId = availableParameterId;
        return this;
    }

    public DepartApply setTransportMedium(String transportMedium) {
        this.transportMedium = transportMedium;
        return this;
    }

    public DepartApply setStartPrice(Double startPrice) {
        this.startPrice = startPrice;
        return this;
    }

    public DepartApply setPrice(Double price) {
        this.price = price;
        return this;
    }

    public DepartApply setIsWrite(Integer isWrite) {
        this.isWrite = isWrite;
        return this;
    }

    /**
     * Any value, including one outside the four listed codes, is stored unchanged; no transition
     * from one status to another is enforced.
     */
    public DepartApply setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public DepartApply setWeight(Double weight) {
        this.weight = weight;
        return this;
    }

    /**
     * Stores the Date reference as given. Because Date is mutable, changing the passed object
     * afterwards also changes this field.
     */
    public DepartApply setDepartDt(Date departDt) {
        this.departDt = departDt;
        return this;
    }

    public DepartApply setRealDepartDt(Date realDepartDt) {
        this.realDepartDt = realDepartDt;
        return this;
    }

    public DepartApply setRealDepartEndDt(Date realDepartEndDt) {
        this.realDepartEndDt = realDepartEndDt;
        return this;
    }

    public DepartApply setBackcourtDt(Date backcourtDt) {
        this.backcourtDt = backcourtDt;
        return this;
    }

    /**
     * Stored independently of setStatus, so updating one code never moves the other.
     */
    public DepartApply setDepartState(Integer departState) {
        this.departState = departState;
        return this;
    }

    public DepartApply setCompanyId(Integer companyId) {
        this.companyId = companyId;
        return this;
    }

    public DepartApply setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
        return this;
    }

    public DepartApply setIsDrink(Integer isDrink) {
        this.isDrink = isDrink;
        return this;
    }

    public DepartApply setDepartApplyWaybillId(Integer departApplyWaybillId) {
        this.departApplyWaybillId = departApplyWaybillId;
        return this;
    }

    public DepartApply setFinishDt(Date finishDt) {
        this.finishDt = finishDt;
        return this;
    }

    public DepartApply setCreateDt(Date createDt) {
        this.createDt = createDt;
        return this;
    }

    public DepartApply setUpdateDt(Date updateDt) {
        this.updateDt = updateDt;
        return this;
    }

    /**
     * Passing null stores null, and the getter then returns null rather than an empty list, so
     * readers of this field must handle both.
     */
    public DepartApply setCheckFileList(List<FileRelation> checkFileList) {
        this.checkFileList = checkFileList;
        return this;
    }

    public DepartApply setSafeFileList(List<FileRelation> safeFileList) {
        this.safeFileList = safeFileList;
        return this;
    }

    public DepartApply setSignFileList(List<FileRelation> signFileList) {
        this.signFileList = signFileList;
        return this;
    }

    public DepartApply setDriverSignFileList(List<FileRelation> driverSignFileList) {
        this.driverSignFileList = driverSignFileList;
        return this;
    }

    /**
     * The linked log object is kept by reference, so it is included in the generated equals,
     * hashCode and toString.
     */
    public DepartApply setDepartLog(DepartLog departLog) {
        this.departLog = departLog;
        return this;
    }

    public DepartApply setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public DepartApply setCount(Integer count) {
        this.count = count;
        return this;
    }

    /**
     * Accepts null or any Integer, not only 0 and 1, and leaves tyreReason untouched.
     */
    public DepartApply setTyre(Integer tyre) {
        this.tyre = tyre;
        return this;
    }

    public DepartApply setTyreReason(String tyreReason) {
        this.tyreReason = tyreReason;
        return this;
    }

    public DepartApply setSafeDevice(Integer safeDevice) {
        this.safeDevice = safeDevice;
        return this;
    }

    public DepartApply setSafeDeviceReason(String safeDeviceReason) {
        this.safeDeviceReason = safeDeviceReason;
        return this;
    }

    public DepartApply setCarBody(Integer carBody) {
        this.carBody = carBody;
        return this;
    }

    public DepartApply setCarBodyReason(String carBodyReason) {
        this.carBodyReason = carBodyReason;
        return this;
    }

    public DepartApply setPower(Integer power) {
        this.power = power;
        return this;
    }

    public DepartApply setPowerReason(String powerReason) {
        this.powerReason = powerReason;
        return this;
    }

    public DepartApply setSignals(Integer signals) {
        this.signals = signals;
        return this;
    }

    public DepartApply setSignalsReason(String signalsReason) {
        this.signalsReason = signalsReason;
        return this;
    }

    public DepartApply setSteeringSystem(Integer steeringSystem) {
        this.steeringSystem = steeringSystem;
        return this;
    }

    public DepartApply setSteeringSystemReason(String steeringSystemReason) {
        this.steeringSystemReason = steeringSystemReason;
        return this;
    }

    public DepartApply setRetardation(Integer retardation) {
        this.retardation = retardation;
        return this;
    }

    public DepartApply setRetardationReason(String retardationReason) {
        this.retardationReason = retardationReason;
        return this;
    }

    public DepartApply setOilFrontState(Integer oilFrontState) {
        this.oilFrontState = oilFrontState;
        return this;
    }

    public DepartApply setOilFrontStateReason(String oilFrontStateReason) {
        this.oilFrontStateReason = oilFrontStateReason;
        return this;
    }

    /**
     * Setting this flag does not change isUnusualFront or handleFront; each of the three is set on
     * its own.
     */
    public DepartApply setIsTroubleFront(Integer isTroubleFront) {
        this.isTroubleFront = isTroubleFront;
        return this;
    }

    public DepartApply setIsUnusualFront(Integer isUnusualFront) {
        this.isUnusualFront = isUnusualFront;
        return this;
    }

    public DepartApply setHandleFront(String handleFront) {
        this.handleFront = handleFront;
        return this;
    }

    /**
     * Keeps the caller's list reference without copying, the same as the file list setters.
     */
    public DepartApply setLedgerReviews(List<LedgerReview> ledgerReviews) {
        this.ledgerReviews = ledgerReviews;
        return this;
    }

    /**
     * Last of the chained setters; like the rest, it only assigns and returns this.
     */
    public DepartApply setOptionName(String optionName) {
        this.optionName = optionName;
        return this;
    }
}
