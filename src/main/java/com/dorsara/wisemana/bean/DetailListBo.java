/*
 * Holds a flat record of several dozen string, number, date and list properties as an observable
 * object for Android data binding. The object can also be Java-serialized and mapped to and from
 * JSON by fastjson2. Every setter stores its value and then calls the private notifyChange with a
 * fixed integer property id. notifyChange forwards that id to a PropertyChangeRegistry, so
 * callbacks added through addOnPropertyChangedCallback learn which property changed. Apart from
 * the fields, the only shared mutable state is that registry, which is created on demand so that
 * an instance rebuilt by deserialization still delivers notifications.
 */
package com.dorsara.wisemana.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.alibaba.fastjson2.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseObservable but overrides both callback methods so that listeners are kept in this
 * class's own registry. Such listeners are therefore reached only through the private notifyChange
 * below, never through the callback list the superclass keeps.
 */
public class DetailListBo extends BaseObservable implements Serializable,Observable{
    /**
     * Every property is a boxed or reference type, so null means the value was never set or was
     * absent from the source JSON, and getters hand back that null rather than a default.
     */
    private String area;

    private String invoicePath;

    /**
     * 流向申请信息
     */
    private Integer applyId;

    /**
     * 流向申请类型
     */
    private Integer applyType;

    private String motorNumber;

    private Date createDt;

    private String code;

    private String cccCode;

    private String customerName;

    private String idCard;

    private String plateNumber;

    private String frameNumber;

    private String model;

    /**
     * fastjson2 writes and reads this date as year-month-day only, so a value set to 14:30 on some
     * day comes back from a JSON round trip at midnight of that day.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date productTime;
    
    private Integer deptId;
    
    /**
     * Date objects are mutable and are stored exactly as passed. Changing one in place alters this
     * object without any notification; only a call to the setter, for example with a new Date,
     * tells listeners.
     */
    private Date startTime;
    
    private Date endTime;

    private String frontPhotoPath;

    private String sidePhotoPath;

    private Integer groupType;

    private Integer state;
    
    private String invoiceNumber;

    private Integer scrapState;

    private Integer robberyState;

    private Integer useState;

    private Integer transferState;

    private Integer checkState;

    private String drivingNumber;

    /**
     * Same date-only format as productTime, so any time of day is lost on the way through JSON.
     */
    @JSONField(format = "yyyy-MM-dd")
    private Date wasteUpTime;

    private String vehicleStatus;

    private String color3;

    private String color2;

    private String color1;

    private String dealer;

    private Integer id;

    private String brand;
    private String cartPath;

    private String cartNumberPath;
    private Integer plateApplyState;

    private String certifiedNumber;

    private String certifiedPath;

    private String buyUsage;

    /**
     * Unlike the two date-only fields, this one keeps hours, minutes and seconds through JSON but
     * not milliseconds. A value at 09:05:07.250 is written as 09:05:07 and read back with zero
     * milliseconds.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date checkTime;

    /**
     * Using Double rather than double lets a missing measurement stay null instead of turning into
     * 0.0.
     */
    private Double motorPower;

    private Double height;

    private String manufacturer;

    private String originCertificate;

    private String reson;

    private String insuranceCompany;

    private String insuranceType;

    private String insuranceNumber;

    private String photoPath;

    /**
     * Holds the very list passed to setDeptIds. Adding to or removing from that list later changes
     * this object's state without firing a notification.
     */
    private List<Integer> deptIds;

    private Double length;

    private Double enduranceMileage;

    private Double weight;

    private Double width;

    private Double speed;

    private String createUserName;

    private Integer accidentState;

    private Integer insuredState;

    @Bindable
    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        // Setters assign first and notify second, so a callback that reads the getter during
        // notification sees the new value. No comparison with the old value is made, so setting
        // the same value again still fires a notification.
        this.deptId = deptId;
        // The literal passed here is the id every listener receives for this property, and each
        // setter uses a different one. Changing or reusing an id means callbacks watching it miss
        // this change or react as if another property had changed.
        notifyChange(37);
    }

    @Bindable
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
        notifyChange(85);
    }

    @Bindable
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
        notifyChange(41);
    }

    @Bindable
    public String getReson() {
        return reson;
    }

    public void setReson(String reson) {
        this.reson = reson;
        notifyChange(79);
    }

    @Bindable
    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
        notifyChange(84);
    }

    @Bindable
    public Double getEnduranceMileage() {
        return enduranceMileage;
    }

    public void setEnduranceMileage(Double enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
        notifyChange(42);
    }

    @Bindable
    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
        notifyChange(59);
    }

    @Bindable
    public Double getMotorPower() {
        return motorPower;
    }

    public void setMotorPower(Double motorPower) {
        this.motorPower = motorPower;
        notifyChange(63);
    }

    @Bindable
    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
        notifyChange(47);
    }

    @Bindable
    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
        notifyChange(98);
    }

    @Bindable
    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
        notifyChange(97);
    }

    @Bindable
    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
        notifyChange(29);
    }

    @Bindable
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        // fastjson2 fills an object from JSON through these setters, so parsing fires one
        // notification per property present in the input. Callbacks that are already attached see
        // each of them.
        this.id = id;
        notifyChange(48);
    }

    @Bindable
    public Integer getApplyId() {
        return applyId;
    }

    public void setApplyId(Integer applyId) {
        this.applyId = applyId;
        notifyChange(7);
    }

    @Bindable
    public Integer getApplyType() {
        return applyType;
    }

    public void setApplyType(Integer applyType) {
        this.applyType = applyType;
        notifyChange(8);
    }

    @Bindable
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
        notifyChange(12);
    }

    @Bindable
    public String getMotorNumber() {
        return motorNumber;
    }

    public void setMotorNumber(String motorNumber) {
        this.motorNumber = motorNumber;
        notifyChange(62);
    }

    @Bindable
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        notifyChange(10);
    }

    @Bindable
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
        notifyChange(61);
    }

    @Bindable
    public String getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
        notifyChange(44);
    }

    @Bindable
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
        notifyChange(56);
    }

    @Bindable
    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        notifyChange(60);
    }

    @Bindable
    public String getBuyUsage() {
        return buyUsage;
    }

    public void setBuyUsage(String buyUsage) {
        this.buyUsage = buyUsage;
        notifyChange(13);
    }

    @Bindable
    public String getCertifiedNumber() {
        return certifiedNumber;
    }

    public void setCertifiedNumber(String certifiedNumber) {
        this.certifiedNumber = certifiedNumber;
        notifyChange(17);
    }

    @Bindable
    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
        notifyChange(36);
    }

    @Bindable
    public Date getProductTime() {
        return productTime;
    }

    public void setProductTime(Date productTime) {
        this.productTime = productTime;
        notifyChange(76);
    }

    /**
     * 核发时间
     */
    public void setCheckTime(Date checkTime){
        // This pair puts the setter before the getter, unlike the others. The @Bindable getter
        // below is still what the binding layer reads after id 20 is sent.
        this.checkTime=checkTime;
        notifyChange(20);
    }
    @Bindable
    public Date getCheckTime(){
        return this.checkTime;
    }

    @Bindable
    public String getColor1() {
        return color1;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
        notifyChange(22);
    }

    @Bindable
    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
        notifyChange(23);
    }

    @Bindable
    public String getColor3() {
        return color3;
    }

    public void setColor3(String color3) {
        this.color3 = color3;
        notifyChange(24);
    }

    @Bindable
    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
        notifyChange(94);
    }

    @Bindable
    public Integer getInsuredState() {
        return insuredState;
    }

    public void setInsuredState(Integer insuredState) {
        this.insuredState = insuredState;
        notifyChange(55);
    }

    @Bindable
    public String getInvoicePath() {
        return invoicePath;
    }

    public void setInvoicePath(String invoicePath) {
        this.invoicePath = invoicePath;
        notifyChange(57);
    }

    @Bindable
    public String getCertifiedPath() {
        return certifiedPath;
    }

    public void setCertifiedPath(String certifiedPath) {
        this.certifiedPath = certifiedPath;
        notifyChange(18);
    }

    @Bindable
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
        notifyChange(86);
    }

    @Bindable
    public Integer getUseState() {
        return useState;
    }

    public void setUseState(Integer useState) {
        this.useState = useState;
        notifyChange(93);
    }

    @Bindable
    public Integer getRobberyState() {
        return robberyState;
    }

    public void setRobberyState(Integer robberyState) {
        this.robberyState = robberyState;
        notifyChange(81);
    }

    @Bindable
    public Integer getAccidentState() {
        return accidentState;
    }

    public void setAccidentState(Integer accidentState) {
        this.accidentState = accidentState;
        notifyChange(1);
    }

    @Bindable
    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
        notifyChange(74);
    }

    @Bindable
    public String getFrontPhotoPath() {
        return frontPhotoPath;
    }

    public void setFrontPhotoPath(String frontPhotoPath) {
        this.frontPhotoPath = frontPhotoPath;
        notifyChange(45);
    }

    @Bindable
    public String getSidePhotoPath() {
        return sidePhotoPath;
    }

    public void setSidePhotoPath(String sidePhotoPath) {
        this.sidePhotoPath = sidePhotoPath;
        notifyChange(83);
    }

    @Bindable
    public String getCartPath() {
        return cartPath;
    }

    public void setCartPath(String cartPath) {
        this.cartPath = cartPath;
        notifyChange(15);
    }

    @Bindable
    public String getCartNumberPath() {
        return cartNumberPath;
    }

    public void setCartNumberPath(String cartNumberPath) {
        this.cartNumberPath = cartNumberPath;
        notifyChange(14);
    }

    @Bindable
    public Date getWasteUpTime() {
        return wasteUpTime;
    }

    public void setWasteUpTime(Date wasteUpTime) {
        this.wasteUpTime = wasteUpTime;
        notifyChange(96);
    }


    @Bindable
    public String getDrivingNumber() {
        return drivingNumber;
    }

    public void setDrivingNumber(String drivingNumber) {
        this.drivingNumber = drivingNumber;
        notifyChange(40);
    }

    @Bindable
    public Integer getCheckState() {
        return checkState;
    }

    public void setCheckState(Integer checkState) {
        this.checkState = checkState;
        notifyChange(19);
    }

    @Bindable
    public Integer getTransferState() {
        return transferState;
    }

    public void setTransferState(Integer transferState) {
        this.transferState = transferState;
        notifyChange(90);
    }

    @Bindable
    public Integer getScrapState() {
        return scrapState;
    }

    public void setScrapState(Integer scrapState) {
        this.scrapState = scrapState;
        notifyChange(82);
    }

    @Bindable
    public String getOriginCertificate() {
        return originCertificate;
    }

    public void setOriginCertificate(String originCertificate) {
        this.originCertificate = originCertificate;
        notifyChange(67);
    }

    @Bindable
    public String getCccCode() {
        return cccCode;
    }

    public void setCccCode(String cccCode) {
        this.cccCode = cccCode;
        notifyChange(16);
    }

    @Bindable
    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
        notifyChange(52);
    }

    @Bindable
    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
        notifyChange(54);
    }

    @Bindable
    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
        notifyChange(53);
    }

    @Bindable
    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
        notifyChange(71);
    }

    @Bindable
    public Integer getPlateApplyState() {
        return plateApplyState;
    }

    public void setPlateApplyState(Integer plateApplyState) {
        this.plateApplyState = plateApplyState;
        notifyChange(72);
    }

    @Bindable
    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
        notifyChange(46);
    }

    @Bindable
    public List<Integer> getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(List<Integer> deptIds) {
        // Replacing the whole list notifies listeners once; later edits to the list object itself
        // never do.
        this.deptIds = deptIds;
        notifyChange(38);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyChange(21);
    }

    @Bindable
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        notifyChange(32);
    }

    @Bindable
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
        notifyChange(49);
    }

    @Bindable
    public Date getCreateDt() {
        return createDt;
    }

    public void setCreateDt(Date createDt) {
        this.createDt = createDt;
        // createDt carries no @JSONField format, so fastjson2 applies its default date handling
        // here, unlike productTime, wasteUpTime and checkTime.
        notifyChange(26);
    }
    /**
     * Marked transient so that Java serialization skips it. When an instance is read back, field
     * initializers of this Serializable class are not run, so the field is null rather than a
     * fresh registry, hence the null checks in the three methods below.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry=new PropertyChangeRegistry();

    // The registry is transient, so it may be missing after deserialization.
    private synchronized void notifyChange(int propertyId){
        // With no listeners attached yet, the freshly made registry simply notifies nobody, so a
        // setter called on a deserialized object still completes normally.
        if (this.propertyChangeRegistry==null){
            this.propertyChangeRegistry=new PropertyChangeRegistry();
        }
        // Callbacks run inside this synchronized method while holding this object's lock. A thread
        // calling add, remove or any setter on the same object waits until every callback has
        // returned.
        propertyChangeRegistry.notifyChange(this,propertyId);
    }
    @Override
    public  synchronized  void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        // Creating the registry here as well covers a listener attached to a deserialized instance
        // before any setter has run. Otherwise the add would hit a null field.
        if (propertyChangeRegistry==null){
            propertyChangeRegistry=new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        // A null registry means nothing has been added since the object was built or read back, so
        // there is nothing to remove and no registry is created.
        if (propertyChangeRegistry!=null){
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }
}
