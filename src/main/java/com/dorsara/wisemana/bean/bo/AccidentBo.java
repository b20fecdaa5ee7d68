/*
 * Holds one accident quick report for display: company, vehicle and driver details, casualty
 * counts and licence numbers. Instances come from the Lombok builder, the all-arguments
 * constructor, or the no-argument constructor plus setters. The hand-written setters return the
 * object itself, so calls chain, e.g. new AccidentBo().setId(1).setCarNumber(n).
 */
package com.dorsara.wisemana.bean.bo;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("事故快报回显")
public class AccidentBo {

    private Integer id;
    /**
     * Holds the company's identifier; companyName below carries the same label and holds its
     * readable name.
     */
    @ApiModelProperty("填报单位/事故单位")
    private String companyId;
    @ApiModelProperty("填报单位/事故单位")
    private String companyName;
    /**
     * All three format annotations share one pattern, so the date reads the same whichever one is
     * honoured; only JsonFormat fixes the zone, GMT+8, where an instant at 00:30 UTC reads 08:30.
     */
    @ApiModelProperty("发生时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date happenDt;
    @ApiModelProperty("事故地点")
    private String address;
    @ApiModelProperty("车辆id")
    private String carId;
    @ApiModelProperty("车牌号")
    private String carNumber;
    @ApiModelProperty("驾驶人姓名")
    private String driverUserName;
    /**
     * The four casualty counts are Integer, so null, meaning not reported, stays distinct from 0.
     */
    @ApiModelProperty("死亡人数")
    private Integer deadNum;
    @ApiModelProperty("失踪人数")
    private Integer missNum;
    @ApiModelProperty("重伤人数")
    private Integer seriousInjuryNum;
    @ApiModelProperty("轻伤人数")
    private Integer minorWoundNum;
    @ApiModelProperty("企业资质")
    private String qualification;
    @ApiModelProperty("营运证证号")
    private String taxiLicenseNum;
    @ApiModelProperty("从业资格类型")
    private String driverType;
    @ApiModelProperty("从业资格证编号")
    private String qualificationCertificateNum;

    /**
     * Each setter stores its argument unchanged and returns this, which makes chaining possible.
     */
    public AccidentBo setAddress(String address) {
        this.address = address;
        return this;
    }

    public AccidentBo setCarId(String carId) {
        this.carId = carId;
        return this;
    }

    public AccidentBo setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    public AccidentBo setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public AccidentBo setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public AccidentBo setDeadNum(Integer deadNum) {
        this.deadNum = deadNum;
        return this;
    }

    public AccidentBo setDriverType(String driverType) {
        this.driverType = driverType;
        return this;
    }

    public AccidentBo setDriverUserName(String driverUserName) {
        this.driverUserName = driverUserName;
        return this;
    }

    public AccidentBo setHappenDt(Date happenDt) {
        this.happenDt = happenDt;
        return this;
    }

    public AccidentBo setId(Integer id) {
        this.id = id;
        return this;
    }

    public AccidentBo setMinorWoundNum(Integer minorWoundNum) {
        this.minorWoundNum = minorWoundNum;
        return this;
    }

    public AccidentBo setMissNum(Integer missNum) {
        this.missNum = missNum;
        return this;
    }

    public AccidentBo setQualification(String qualification) {
        this.qualification = qualification;
        return this;
    }

    public AccidentBo setQualificationCertificateNum(String qualificationCertificateNum) {
        this.qualificationCertificateNum = qualificationCertificateNum;
        return this;
    }

    public AccidentBo setSeriousInjuryNum(Integer seriousInjuryNum) {
        this.seriousInjuryNum = seriousInjuryNum;
        return this;
    }

    /**
     * Like the other setters, this one does no validation or trimming of the value.
     */
    public AccidentBo setTaxiLicenseNum(String taxiLicenseNum) {
        this.taxiLicenseNum = taxiLicenseNum;
        return this;
    }
}
