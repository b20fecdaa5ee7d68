/*
 * Holds the customer and agent details of a plate application as an observable object for Android
 * data binding. The binding compiler creates a BR id for each @Bindable getter. Each bound setter
 * stores the value before it notifies, so the view sees the new value when it reads the getter
 * again. The id, createDt and createUserName accessors are plain and hand-written, so changing
 * them refreshes no bound view.
 */
package com.dorsara.wisemana.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.BR;

import java.util.Date;

/**
 * Customer header of a plate application (车牌申请). The register form binds it both ways, so each
 * bound setter tells the binding which property changed.
 */
public class PlateApply extends BaseObservable {

    private Integer id; // 主键
    private String customerName; // 客户名称
    private String idCard; // 客户身份证号
    private String phone; // 客户电话
    private String customerAddress; // 客户地址
    private String customerTypeFormat; // 客户类型
    private String agentName; // 代办人
    private String agentIdCard; // 代办人身份证
    private String agentPhone; // 代办人电话
    private Integer plateCount; // 已有车辆数
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDt; // 创建时间
    private String createUserName; // 创建人

    public Integer getId() {
        return id;
    }

    /**
     * Sets the id without notifying, so a form bound to this object does not refresh.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    @Bindable
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Assigns the value before notifying. In the reverse order the binding would read
     * getCustomerName too early and show the old value. When the user types, two-way binding calls
     * this setter, and the notification then updates any other view bound to customerName.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
        notifyPropertyChanged(BR.customerName);
    }

    @Bindable
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
        notifyPropertyChanged(BR.idCard);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
        notifyPropertyChanged(BR.customerAddress);
    }

    @Bindable
    public String getCustomerTypeFormat() {
        return customerTypeFormat;
    }

    public void setCustomerTypeFormat(String customerTypeFormat) {
        this.customerTypeFormat = customerTypeFormat;
        notifyPropertyChanged(BR.customerTypeFormat);
    }

    @Bindable
    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
        notifyPropertyChanged(BR.agentName);
    }

    @Bindable
    public String getAgentIdCard() {
        return agentIdCard;
    }

    public void setAgentIdCard(String agentIdCard) {
        this.agentIdCard = agentIdCard;
        notifyPropertyChanged(BR.agentIdCard);
    }

    @Bindable
    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
        notifyPropertyChanged(BR.agentPhone);
    }

    @Bindable
    public Integer getPlateCount() {
        return plateCount;
    }

    /**
     * plateCount is boxed, so a view bound to it must handle null when the reply leaves the count
     * out.
     */
    public void setPlateCount(Integer plateCount) {
        this.plateCount = plateCount;
        notifyPropertyChanged(BR.plateCount);
    }

    public Date getCreateDt() {
        return createDt;
    }

    /**
     * Like setId, this notifies nothing, so a bound view showing createDt is not told that it
     * changed.
     */
    public void setCreateDt(Date createDt) {
        this.createDt = createDt;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
}
