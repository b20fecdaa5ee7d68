/*
 * Holds one vehicle plate-application record as an observable data-binding model. Each field has a
 * getter marked @Bindable and a setter that stores the value and then calls notifyPropertyChanged
 * with a fixed integer id, so bound views refresh. Two derived properties sit beside the raw
 * fields: a text label for applyType and a yyyy-MM-dd string for productTime. Each has a setter
 * that converts the text back and writes the underlying field. The JSONField formats on the date
 * fields control how fastjson2 writes and reads those dates, so the same object serves both JSON
 * transport and UI binding.
 */
package com.dorsara.wisemana.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.PropertyChangeRegistry;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.utils.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Extending BaseObservable supplies notifyPropertyChanged, which tells registered binding
 * callbacks that the property with the given id changed. Implementing Serializable means every
 * non-transient field is written, so whatever List is stored in deptIds must itself be
 * serializable or writing the object fails.
 */
public class PlateApplyDetail extends BaseObservable implements Serializable {
    /**
     * 车牌管理id
     */
    private Integer id;
    /**
     * 申请单id
     */
    private Integer applyId;
    /**
     * 申请类型（1:新车申请，2：旧车申请）
     */
    private Integer applyType;

    /**
     * Derived label for applyType, read by binding instead of the raw number; it has no field of
     * its own, so its value always follows applyType.
     */
    @Bindable
    public String getApplyTypeFormat() {
        // A missing type shows as an empty string rather than either label.
        if (this.applyType == null){
            return "";
        }
        // Only 1 yields the new-vehicle label; every other value, for example 0 or 3, yields the
        // old-vehicle label, so unknown codes are shown as 旧车申请.
        return this.applyType == 1 ? "新车申请" : "旧车申请";
    }

    /**
     * Inverse of getApplyTypeFormat for two-way binding: the label text is mapped back to the
     * integer code.
     */
    public void setApplyTypeFormat(String applyTypeFormat) {
        // equals is called on the argument, so a null label throws NullPointerException. Any text
        // other than the exact new-vehicle label, including an empty string, stores 2. Example:
        // "新车申请" stores 1, while "旧车" stores 2.
        this.applyType = applyTypeFormat.equals("新车申请") ? 1 : 2;
        // Only this id is notified, and setApplyType notifies a different one, so callbacks
        // watching one property are not told when the other path changes applyType.
        notifyPropertyChanged(9);
    }

    /**
     * 车辆品牌
     */
    private String brand;
    /**
     * 电机号
     */
    private String motorNumber;
    /**
     * 上牌区域
     */
    private String area;
    /**
     * 车型
     */
    private String model;
    /**
     * 车辆识别代码（车架号）
     */
    private String frameNumber;
    /**
     * 票据号码
     */
    private String invoiceNumber;
    /**
     * 生产厂家
     */
    private String manufacturer;
    /**
     * 购车用途
     */
    private String buyUsage;
    /**
     * 合格证号
     */
    private String certifiedNumber;
    /**
     * 经销商
     */
    private String dealer;
    /**
     * 生产日期
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date productTime;
    /**
     * String view of productTime for binding, using the same yyyy-MM-dd pattern that the JSONField
     * annotation gives the field.
     */
    @Bindable
    public String getProductTimeFormatted() {
        // Formatting is delegated to StringUtil.DateFormat with the date-only pattern, so any time
        // of day held in productTime does not appear in the text.
        return StringUtil.DateFormat("yyyy-MM-dd", productTime);
    }
    /**
     * Writes productTime from edited text. Parsing is done by StringUtil.str2Date, which receives
     * no pattern here, so the text must be in a form that helper accepts.
     */
    public void setProductTimeFormatted(String productTimeFormatted) {
        this.productTime = StringUtil.str2Date(productTimeFormatted);
        // Notifies the formatted property's id only; the raw productTime property is not notified
        // by this path.
        notifyPropertyChanged(77);
    }

    /**
     * Direct Date setter; it notifies only the raw property's id, so a view bound to
     * getProductTimeFormatted is not told about a change made through this call.
     */
    public void setProductTime(Date productTime) {
        this.productTime = productTime;
        notifyPropertyChanged(76);
    }

    /**
     * 提交时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date checkTime;
    /**
     * 装备颜色1
     */
    private String color1;
    /**
     * 装备颜色2
     */
    private String color2;
    /**
     * 装备颜色3
     */
    private String color3;
    /**
     * 车辆状态
     */
    private String vehicleStatus;
    /**
     * 是否投保(0:未投保，1:已投保，2:已过期)
     */
    private Integer insuredState;
    /**
     * 发票
     */
    private String invoicePath;
    /**
     * 合格证
     */
    private String certifiedPath;
    /**
     * 状态：0驾驶证未确认；1驾驶证已确认；2车牌未确认；
     * 3车牌已确认，4行驶证未确认；7行驶证已确认
     */
    private Integer state;
    /**
     * 启用状态(0:不可用，1:可用)
     */
    private Integer useState;
    /**
     * 抢修状态(0:未抢修，1:已抢修)
     */
    private Integer robberyState;
    /**
     * 车辆事故状态（0:无，1:有）
     */
    private Integer accidentState;
    /**
     * 车牌号
     */
    private String plateNumber;
    /**
     * 前面照片
     */
    private String frontPhotoPath;
    /**
     * 侧面照片
     */
    private String sidePhotoPath;
    /**
     * 车辆合格证路径
     */
    private String cartPath;
    /**
     * 车辆识别代号路径
     */
    private String cartNumberPath;
    /**
     * 报废时间
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date wasteUpTime;
    /**
     * 行驶证号
     */
    private String drivingNumber;
    /**
     * 审验代号
     */
    private Integer checkState;
    /**
     * 过户状态（0：未过户，1：过户中 ，2：已过户）
     */
    private Integer transferState;
    /**
     * 报废状态
     */
    private Integer scrapState;
    /**
     * 原产地证明
     */
    private String originCertificate;
    /**
     * 车长，单位毫米
     */
    private Double length;
    /**
     * 车宽，单位毫米
     */
    private Double width;
    /**
     * 车高，单位毫米
     */
    private Double height;
    /**
     * 续航里程，单位公里
     */
    private Double enduranceMileage;
    /**
     * 时速
     */
    private Double speed;
    /**
     * 车重量，单位kg
     */
    private Double weight;
    /**
     * 电机功率，单位千瓦
     */
    private Double motorPower;
    /**
     * 不通过原因
     */
    private String reson;
    /**
     * 保险公司
     */
    private String insuranceCompany;
    /**
     * 保险种类
     */
    private String insuranceType;
    /**
     * 保单号码
     */
    private String insuranceNumber;
    /**
     * 个人照片
     */
    private String photoPath;
    /**
     * 部门id
     */
    private Integer deptId;
    /**
     * 3c认证照片路径
     */
    private String cccCode;
    /**
     * 起驾时间
     */
    private Date startTime;
    /**
     * 取车时间
     */
    private Date endTime;
    /**
     * 车牌申请状态
     */
    private Integer plateApplyState;
    /**
     * 车型(0:无，1:轻便摩托车;2:普通摩托车;3:两轮电摩;4:轻便电摩;
     * 5:汽车;6:三轮车;7:自动挡汽车;8:电动自行车;9:三轮摩托车;10:三轮电摩;)
     */
    private Integer groupType;
    /**
     * 区域部门ids
     */
    private List<Integer> deptIds;
    /**
     * 创建人
     */
    private String createUserName;


    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();


    @Bindable
    public Integer getId() {
        return id;
    }

    /**
     * id is a boxed Integer, so null is accepted and stored as is.
     */
    public void setId(Integer id) {
        this.id = id;
        notifyPropertyChanged(48);
    }


    @Bindable
    public Integer getApplyId() {
        return applyId;
    }

    public void setApplyId(Integer applyId) {
        this.applyId = applyId;
        notifyPropertyChanged(7);
    }

    @Bindable
    public Integer getApplyType() {
        return applyType;
    }

    public void setApplyType(Integer applyType) {
        this.applyType = applyType;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getMotorNumber() {
        return motorNumber;
    }

    public void setMotorNumber(String motorNumber) {
        this.motorNumber = motorNumber;
        notifyPropertyChanged(62);
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
        notifyPropertyChanged(61);
    }

    @Bindable
    public String getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
        notifyPropertyChanged(44);
    }

    @Bindable
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
        notifyPropertyChanged(56);
    }

    @Bindable
    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        notifyPropertyChanged(60);
    }

    @Bindable
    public String getBuyUsage() {
        return buyUsage;
    }

    public void setBuyUsage(String buyUsage) {
        this.buyUsage = buyUsage;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getCertifiedNumber() {
        return certifiedNumber;
    }

    public void setCertifiedNumber(String certifiedNumber) {
        this.certifiedNumber = certifiedNumber;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
        notifyPropertyChanged(36);
    }

    /**
     * Has no setter of its own next to it; productTime changes only through setProductTime or
     * setProductTimeFormatted, which notify different ids.
     */
    @Bindable
    public Date getProductTime() {
        return productTime;
    }

    /**
     * checkTime is the only field whose JSON format includes hours, minutes and seconds.
     * productTime and wasteUpTime are date-only, and startTime and endTime carry no format
     * annotation, so fastjson2's default date handling applies to those two.
     */
    @Bindable
    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
        notifyPropertyChanged(20);
    }

    @Bindable
    public String getColor1() {
        return color1;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getColor3() {
        return color3;
    }

    public void setColor3(String color3) {
        this.color3 = color3;
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
        notifyPropertyChanged(94);
    }

    @Bindable
    public Integer getInsuredState() {
        return insuredState;
    }

    public void setInsuredState(Integer insuredState) {
        this.insuredState = insuredState;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getInvoicePath() {
        return invoicePath;
    }

    public void setInvoicePath(String invoicePath) {
        this.invoicePath = invoicePath;
        notifyPropertyChanged(57);
    }

    @Bindable
    public String getCertifiedPath() {
        return certifiedPath;
    }

    public void setCertifiedPath(String certifiedPath) {
        this.certifiedPath = certifiedPath;
        notifyPropertyChanged(18);
    }

    @Bindable
    public Integer getState() {
        return state;
    }

    /**
     * Any integer is stored; the setter does not check it against the state codes listed on the
     * field, and those codes are not contiguous (5 and 6 do not appear).
     */
    public void setState(Integer state) {
        this.state = state;
        notifyPropertyChanged(86);
    }

    @Bindable
    public Integer getUseState() {
        return useState;
    }

    public void setUseState(Integer useState) {
        this.useState = useState;
        notifyPropertyChanged(93);
    }

    @Bindable
    public Integer getRobberyState() {
        return robberyState;
    }

    public void setRobberyState(Integer robberyState) {
        this.robberyState = robberyState;
        notifyPropertyChanged(81);
    }

    @Bindable
    public Integer getAccidentState() {
        return accidentState;
    }

    public void setAccidentState(Integer accidentState) {
        this.accidentState = accidentState;
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
        notifyPropertyChanged(74);
    }

    @Bindable
    public String getFrontPhotoPath() {
        return frontPhotoPath;
    }

    public void setFrontPhotoPath(String frontPhotoPath) {
        this.frontPhotoPath = frontPhotoPath;
        notifyPropertyChanged(45);
    }

    @Bindable
    public String getSidePhotoPath() {
        return sidePhotoPath;
    }

    public void setSidePhotoPath(String sidePhotoPath) {
        this.sidePhotoPath = sidePhotoPath;
        notifyPropertyChanged(83);
    }

    @Bindable
    public String getCartPath() {
        return cartPath;
    }

    public void setCartPath(String cartPath) {
        this.cartPath = cartPath;
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getCartNumberPath() {
        return cartNumberPath;
    }

    public void setCartNumberPath(String cartNumberPath) {
        this.cartNumberPath = cartNumberPath;
        notifyPropertyChanged(14);
    }

    @Bindable
    public Date getWasteUpTime() {
        return wasteUpTime;
    }

    /**
     * wasteUpTime is serialized by fastjson2 as yyyy-MM-dd, so a time of day set here is not kept
     * through a JSON round trip.
     */
    public void setWasteUpTime(Date wasteUpTime) {
        this.wasteUpTime = wasteUpTime;
        notifyPropertyChanged(96);
    }

    @Bindable
    public String getDrivingNumber() {
        return drivingNumber;
    }

    public void setDrivingNumber(String drivingNumber) {
        this.drivingNumber = drivingNumber;
        notifyPropertyChanged(40);
    }

    @Bindable
    public Integer getCheckState() {
        return checkState;
    }

    public void setCheckState(Integer checkState) {
        this.checkState = checkState;
        notifyPropertyChanged(19);
    }

    @Bindable
    public Integer getTransferState() {
        return transferState;
    }

    public void setTransferState(Integer transferState) {
        this.transferState = transferState;
        notifyPropertyChanged(90);
    }

    @Bindable
    public Integer getScrapState() {
        return scrapState;
    }

    public void setScrapState(Integer scrapState) {
        this.scrapState = scrapState;
        notifyPropertyChanged(82);
    }

    @Bindable
    public String getOriginCertificate() {
        return originCertificate;
    }

    public void setOriginCertificate(String originCertificate) {
        this.originCertificate = originCertificate;
        notifyPropertyChanged(67);
    }

    /**
     * Dimensions are boxed Doubles, so null can be stored and is distinct from 0.0; the field
     * comments give millimetres, and nothing here converts units.
     */
    @Bindable
    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
        notifyPropertyChanged(59);
    }

    @Bindable
    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
        notifyPropertyChanged(98);
    }

    @Bindable
    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
        notifyPropertyChanged(47);
    }

    @Bindable
    public Double getEnduranceMileage() {
        return enduranceMileage;
    }

    public void setEnduranceMileage(Double enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
        notifyPropertyChanged(42);
    }

    @Bindable
    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
        notifyPropertyChanged(84);
    }

    @Bindable
    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
        notifyPropertyChanged(97);
    }

    @Bindable
    public Double getMotorPower() {
        return motorPower;
    }

    public void setMotorPower(Double motorPower) {
        this.motorPower = motorPower;
        notifyPropertyChanged(63);
    }

    @Bindable
    public String getReson() {
        return reson;
    }

    /**
     * The setter keeps the field's spelling reson. Renaming it would change the bindable property
     * name and, because fastjson2 derives JSON names from getters and fields, the JSON key as
     * well.
     */
    public void setReson(String reson) {
        this.reson = reson;
        notifyPropertyChanged(79);
    }

    @Bindable
    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
        notifyPropertyChanged(52);
    }

    @Bindable
    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
        notifyPropertyChanged(54);
    }

    @Bindable
    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
        notifyPropertyChanged(53);
    }

    @Bindable
    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
        notifyPropertyChanged(71);
    }

    @Bindable
    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getCccCode() {
        return cccCode;
    }

    public void setCccCode(String cccCode) {
        this.cccCode = cccCode;
        notifyPropertyChanged(16);
    }

    @Bindable
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(85);
    }

    @Bindable
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(41);
    }

    @Bindable
    public Integer getPlateApplyState() {
        return plateApplyState;
    }

    /**
     * plateApplyState has no value list on its field; the setter stores whatever integer it is
     * given.
     */
    public void setPlateApplyState(Integer plateApplyState) {
        this.plateApplyState = plateApplyState;
        notifyPropertyChanged(72);
    }

    @Bindable
    public Integer getGroupType() {
        return groupType;
    }

    /**
     * groupType codes 0 to 10 are listed on the field, but the setter accepts any integer,
     * including values outside that range.
     */
    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
        notifyPropertyChanged(46);
    }

    @Bindable
    public List<Integer> getDeptIds() {
        return deptIds;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through getDeptIds without any notification; only replacing the list through this setter
     * notifies.
     */
    public void setDeptIds(List<Integer> deptIds) {
        this.deptIds = deptIds;
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * Like the other setters, this one notifies after assigning, so callbacks that read the getter
     * see the new value.
     */
    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
        notifyPropertyChanged(29);
    }
}
