/*
 * Holds one electric bicycle approval record as a mutable bean: certificate and review data,
 * dimensions, motor, battery and charger details, and photo paths. Each accessor pair stores or
 * returns its field as is, with no validation, conversion or defaults. fastjson2 maps the bean's
 * properties, and the two Date fields carry a JSONField pattern so they are written and read as
 * text in the form yyyy-MM-dd HH:mm:ss rather than as timestamps.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Date;

/**
 * Every numeric and flag property uses a wrapper type. Null therefore stands for a value not
 * supplied and is distinct from zero. Unboxing a null getter result into int or double throws a
 * NullPointerException.
 */
public class BicycleInfo {
    /**
     * The record key. It stays null until a setter or deserializer fills it, since the class gives
     * no default.
     */
    private Integer id;
    // 品牌
    private String brand;
    // 规格型号
    private String model;
    // 生产厂商
    private String manufacturer;
    // 所属企业
    private String enterprise;
    // 认证证书编号
    private String cccCode;
    // 生产地址
    private String productAddress;
    // 审查时间
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date reviewTime;
    // 审查证书编号
    private String reviewCode;
    // 最高设计车速
    private Double speed;
    // 车重
    private Double weight;
    // 电机品牌
    private String motorBrand;
    // 电机功率
    private Double motorPower;
    // 动力蓄电池品牌
    private String batteryBrand;
    // 动力蓄电池型号
    private String batteryType;
    // 额定容量
    private Double batteryCapacity;
    // 充电器品牌
    private String chargeBrand;
    // 充电器规格
    private Integer chargeSpecifications;
    // 充电器型号
    private String chargeModel;
    // 照片路径集合，逗号隔开
    private String photoPath;
    // 车长
    private Double length;
    // 车宽
    private Double width;
    // 车高
    private Double height;
    // 续航里程
    private Double enduranceMileage;
    // 3c认证状态（已发证、已撤销、已暂停）
    private String cccState;
    // 3c证书截止日期
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date cccExpiryDate;
    // 车架号
    private String codeOnFrame;
    // 车辆固定的停放点-车辆入围名称
    private String fixedPositionName;
    // 是否已过期型别
    private Integer isGuoqi;
    // 电池材质
    private String batteryQuality;
    // 电池型号
    private String batteryModel;
    // 电池电压
    private String batteryVoltage;
    //是否正面照
    private Integer isPhoto;
    //侧面照
    private String photoSide;
    //底面照
    private String photoFooter;
    //防盗编码
    private String md5;

    /**
     * Returns the front-photo flag unchanged. The class attaches no meaning to its values, so
     * null, 0 or any other number passes through.
     */
    public Integer getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(Integer isPhoto) {
        this.isPhoto = isPhoto;
    }

    /**
     * The side and bottom photos are separate single strings, kept apart from the comma-separated
     * photoPath list.
     */
    public String getPhotoSide() {
        return photoSide;
    }

    public void setPhotoSide(String photoSide) {
        this.photoSide = photoSide;
    }

    public String getPhotoFooter() {
        return photoFooter;
    }

    public void setPhotoFooter(String photoFooter) {
        this.photoFooter = photoFooter;
    }

    /**
     * Returns the key as stored. It may be null for a record that has not yet been given one.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getCccCode() {
        return cccCode;
    }

    public void setCccCode(String cccCode) {
        this.cccCode = cccCode;
    }

    public String getProductAddress() {
        return productAddress;
    }

    public void setProductAddress(String productAddress) {
        this.productAddress = productAddress;
    }

    /**
     * Returns the Date instance held by the bean, not a copy. A caller that mutates it also
     * changes this record's review time.
     */
    public Date getReviewTime() {
        return reviewTime;
    }

    /**
     * Keeps the caller's Date reference without copying, so later changes to that object show up
     * in this bean.
     */
    public void setReviewTime(Date reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getReviewCode() {
        return reviewCode;
    }

    public void setReviewCode(String reviewCode) {
        this.reviewCode = reviewCode;
    }

    /**
     * Speed, weight, power, capacity, dimensions and range are bare Double values with no unit
     * attached. Callers must agree on units outside this class.
     */
    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public String getMotorBrand() {
        return motorBrand;
    }

    public void setMotorBrand(String motorBrand) {
        this.motorBrand = motorBrand;
    }

    public Double getMotorPower() {
        return motorPower;
    }

    public void setMotorPower(Double motorPower) {
        this.motorPower = motorPower;
    }

    public String getBatteryBrand() {
        return batteryBrand;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.batteryBrand = batteryBrand;
    }

    /**
     * The battery type here and the battery model set further down are independent fields. Neither
     * setter touches the other.
     */
    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public Double getBatteryCapacity() {
        return batteryCapacity;
    }

    public void setBatteryCapacity(Double batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public String getChargeBrand() {
        return chargeBrand;
    }

    public void setChargeBrand(String chargeBrand) {
        this.chargeBrand = chargeBrand;
    }

    /**
     * The charger specification is an Integer while the charger model is a String. Text
     * specifications cannot be stored here.
     */
    public Integer getChargeSpecifications() {
        return chargeSpecifications;
    }

    public void setChargeSpecifications(Integer chargeSpecifications) {
        this.chargeSpecifications = chargeSpecifications;
    }

    public String getChargeModel() {
        return chargeModel;
    }

    public void setChargeModel(String chargeModel) {
        this.chargeModel = chargeModel;
    }

    /**
     * Returns the whole comma-joined string. For example, a value of a.jpg,b.jpg holds two paths,
     * and splitting on commas is left to the caller.
     */
    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getEnduranceMileage() {
        return enduranceMileage;
    }

    public void setEnduranceMileage(Double enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
    }

    /**
     * Free text with no check against the three states named in the field comment. Any string,
     * including null, is accepted.
     */
    public String getCccState() {
        return cccState;
    }

    public void setCccState(String cccState) {
        this.cccState = cccState;
    }

    /**
     * Like the review time, this returns the stored Date object itself, so it is shared with the
     * caller.
     */
    public Date getCccExpiryDate() {
        return cccExpiryDate;
    }

    public void setCccExpiryDate(Date cccExpiryDate) {
        this.cccExpiryDate = cccExpiryDate;
    }

    public String getCodeOnFrame() {
        return codeOnFrame;
    }

    public void setCodeOnFrame(String codeOnFrame) {
        this.codeOnFrame = codeOnFrame;
    }

    public String getFixedPositionName() {
        return fixedPositionName;
    }

    public void setFixedPositionName(String fixedPositionName) {
        this.fixedPositionName = fixedPositionName;
    }

    public Integer getIsGuoqi() {
        return isGuoqi;
    }

    /**
     * The expired-type flag is an Integer, not a boolean. Callers must use the same numeric
     * convention on both reading and writing.
     */
    public void setIsGuoqi(Integer isGuoqi) {
        this.isGuoqi = isGuoqi;
    }

    public String getBatteryQuality() {
        return batteryQuality;
    }

    public void setBatteryQuality(String batteryQuality) {
        this.batteryQuality = batteryQuality;
    }

    public String getBatteryModel() {
        return batteryModel;
    }

    public void setBatteryModel(String batteryModel) {
        this.batteryModel = batteryModel;
    }

    public String getBatteryVoltage() {
        return batteryVoltage;
    }

    /**
     * Unlike the other measured values, voltage is a String. It can hold text such as a number
     * with its unit, and callers must parse it before doing arithmetic.
     */
    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }
}
