/*
 * Carries the option lists used when editing a detail record: one list of Parameter entries per
 * category, plus an area string. It is filled either through the all-argument constructor or
 * through the setters. Every accessor reads or writes its field directly, so the object keeps
 * whatever list references it is given and hands those same references back.
 */
package com.dorsara.wisemana.bean;

import java.util.List;

public class DetailEditParamBo {
    /**
     * Any list field stays null until it is set, so readers must check for null before iterating.
     */
    private List<Parameter> vehicleStatusParam;                //车辆状态
    private List<Parameter> usageParam;                //车辆用途
    private List<Parameter> colorParam;                //车身颜色
    private List<Parameter> originParam;                //车来源
    private List<Parameter> insuranceTypeParam;                //车辆保险种类
    private List<Parameter> insuranceCompanyParam;                    //车辆保险公司
    private String area;                //区域

    /**
     * Arguments map to fields in declared order, so swapping two list arguments compiles but files
     * the options under the wrong category.
     */
    public DetailEditParamBo(List<Parameter> vehicleStatusParam, List<Parameter> usageParam, List<Parameter> colorParam, List<Parameter> originParam, List<Parameter> insuranceTypeParam, List<Parameter> insuranceCompanyParam, String area) {
        this.vehicleStatusParam = vehicleStatusParam;
        this.usageParam = usageParam;
        this.colorParam = colorParam;
        this.originParam = originParam;
        this.insuranceTypeParam = insuranceTypeParam;
        this.insuranceCompanyParam = insuranceCompanyParam;
        this.area = area;
    }

    /**
     * Leaves every field null; values arrive only through the setters.
     */
    public DetailEditParamBo() {
    }

    public List<Parameter> getVehicleStatusParam() {
        return vehicleStatusParam;
    }

    public void setVehicleStatusParam(List<Parameter> vehicleStatusParam) {
        this.vehicleStatusParam = vehicleStatusParam;
    }

    public List<Parameter> getUsageParam() {
        return usageParam;
    }

    public void setUsageParam(List<Parameter> usageParam) {
        this.usageParam = usageParam;
    }

    public List<Parameter> getColorParam() {
        return colorParam;
    }

    public void setColorParam(List<Parameter> colorParam) {
        this.colorParam = colorParam;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<Parameter> getOriginParam() {
        return originParam;
    }

    public void setOriginParam(List<Parameter> originParam) {
        this.originParam = originParam;
    }

    public List<Parameter> getInsuranceTypeParam() {
        return insuranceTypeParam;
    }

    public void setInsuranceTypeParam(List<Parameter> insuranceTypeParam) {
        this.insuranceTypeParam = insuranceTypeParam;
    }

    public List<Parameter> getInsuranceCompanyParam() {
        return insuranceCompanyParam;
    }

    /**
     * Replacing this list leaves the other categories untouched, and a null argument is stored as
     * is.
     */
    public void setInsuranceCompanyParam(List<Parameter> insuranceCompanyParam) {
        this.insuranceCompanyParam = insuranceCompanyParam;
    }
}
