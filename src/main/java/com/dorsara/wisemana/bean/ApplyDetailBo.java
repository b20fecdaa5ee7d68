/*
 * Extends PlateApplyDetail with customer, operator and agent details and makes each added property
 * observable for Android data binding. Every getter is marked @Bindable, and every setter stores
 * the value and then calls notifyPropertyChanged with a fixed int id. The PropertyChangeRegistry
 * forwards that id to each callback registered through addOnPropertyChangedCallback. Observers
 * must register before a change to hear about it, because earlier changes are not replayed.
 */
package com.dorsara.wisemana.bean;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import java.util.Date;

/**
 * Notifications come only from the properties declared here; anything inherited from
 * PlateApplyDetail gets no change notification from code in this class.
 */
public class ApplyDetailBo extends PlateApplyDetail implements Observable {
    private Integer customerType; // 客户类型
    private String customerName; // 客户名称
    private String customerAddress; // 客户地址
    private String idCard;  // 客户身份证号
    private String tempCard; // 暂住证号
    private String juridicalPerson; // 法人名称
    private String officerCard;
    private String operatorName; // 经办人姓名
    private String operatorPhone; // 经办人电话
    private String agentName; // 代办人
    private String agentIdCard; // 代办人身份证
    private String agentPhone;  // 代办人电话
    private String phone;           // 客户电话
    private String idCardPath;  // 身份证照片路径
    private String agentIdCardPath; // 代办人身份证照片路径
    private String commitmentPath; // 承诺书路径
    private String remark; // 备注

    private String code;
    private Date createDt; // 创建时间
    private String pliceAgentName;

    @Bindable
    public Integer getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
        // The field is assigned before notifying, so a callback that reads the getter sees the new
        // value. No equality check is made, so setting the same value, or null, still notifies.
        // The literal id is the only link between this setter and its @Bindable getter, so it has
        // to match the id the binding layer uses for this property, or a different property is
        // refreshed.
        notifyPropertyChanged(33);
    }

    @Bindable
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        notifyPropertyChanged(32);
    }

    @Bindable
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
        notifyPropertyChanged(49);
    }

    @Bindable
    public String getTempCard() {
        return tempCard;
    }

    public void setTempCard(String tempCard) {
        this.tempCard = tempCard;
        notifyPropertyChanged(89);
    }

    @Bindable
    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        notifyPropertyChanged(65);
    }

    @Bindable
    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getAgentIdCard() {
        return agentIdCard;
    }

    public void setAgentIdCard(String agentIdCard) {
        this.agentIdCard = agentIdCard;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        // Like every setter here, the id is passed straight to notifyPropertyChanged, which
        // silently does nothing when the registry is null.
        notifyPropertyChanged(21);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(70);
    }

    @Bindable
    public String getOfficerCard() {
        return officerCard;
    }

    public void setOfficerCard(String officerCard) {
        this.officerCard = officerCard;
        notifyPropertyChanged(64);
    }

    @Bindable
    public String getJuridicalPerson() {
        return juridicalPerson;
    }

    public void setJuridicalPerson(String juridicalPerson) {
        this.juridicalPerson = juridicalPerson;
        notifyPropertyChanged(58);
    }

    @Bindable
    public String getOperatorPhone() {
        return operatorPhone;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
        notifyPropertyChanged(66);
    }

    @Bindable
    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getPliceAgentName() {
        return pliceAgentName;
    }

    public void setPliceAgentName(String pliceAgentName) {
        this.pliceAgentName = pliceAgentName;
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(78);
    }

    @Bindable
    public String getIdCardPath() {
        return idCardPath;
    }

    public void setIdCardPath(String idCardPath) {
        this.idCardPath = idCardPath;
        notifyPropertyChanged(50);
    }

    @Bindable
    public String getAgentIdCardPath() {
        return agentIdCardPath;
    }

    public void setAgentIdCardPath(String agentIdCardPath) {
        this.agentIdCardPath = agentIdCardPath;
        notifyPropertyChanged(3);
    }

    @Bindable
    public Date getCreateDt() {
        return createDt;
    }

    public void setCreateDt(Date createDt) {
        this.createDt = createDt;
        // The Date reference is stored as given, not copied. Changing that Date object afterwards
        // alters this bean without any notification.
        notifyPropertyChanged(26);
    }

    @Bindable
    public String getCommitmentPath() {
        return commitmentPath;
    }

    public void setCommitmentPath(String commitmentPath) {
        this.commitmentPath = commitmentPath;
        notifyPropertyChanged(25);
    }

    @Bindable
    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
        notifyPropertyChanged(31);
    }

    /**
     * transient keeps the listener registry out of serialized forms that honour the modifier. The
     * field initializer gives each instance its own registry, shared by all of its properties.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry =
            new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(
            OnPropertyChangedCallback callback) {
        // Register, remove and notify all return without effect when the registry is null, so none
        // of them throws in that state.
        if (propertyChangeRegistry == null){
            return;
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(
            OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null){
            return;
        }
        propertyChangeRegistry.remove(callback);
    }

    /**
     * Notifies listeners that a specific property has changed. The getter for the property
     * that changes should be marked with the @Bindable annotation to generate a field in
     * the BR class to be used as the fieldId parameter.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    public void notifyPropertyChanged(int fieldId) {
        if (propertyChangeRegistry == null){
            return;
        }
        // This bean is passed as the sender and null as the extra argument, so each callback's
        // onPropertyChanged receives this object and fieldId.
        propertyChangeRegistry.notifyCallbacks(this, fieldId, null);
    }
}
