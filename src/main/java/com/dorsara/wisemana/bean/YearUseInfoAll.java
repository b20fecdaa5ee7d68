/*
 * Holds one record of yearly safety-expense accrual and use. It carries identity and ownership
 * fields, a year, income and expense amounts, ten per-category spending amounts, a status code,
 * and creation and update times. Records come from the public no-arg or all-args constructor, from
 * the nested builder, or from toBuilder on an existing record, and chained setters change them in
 * place. No method derives one amount from another: every value is stored exactly as given, so the
 * caller must keep the amounts consistent. equals, hashCode and toString read every field through
 * its getter, so two records are equal only when all fields, timestamps included, match.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;

import java.util.Date;

/**
 * Mutable record: no field is final and no setter validates, so any field may be null at any time.
 * Two records that are equal now can stop being equal after a setter call, which matters for a
 * record held as a HashMap key or in a HashSet.
 */
@ApiModel(value = "年度提取和使用情况")
public class YearUseInfoAll {
    /**
     * 主键
     */ 
    @ApiModelProperty(value = "主键")
    private Integer id;
 
    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id")
    private Integer userId;
 
 
    /**
     *姓名
     */
    @ApiModelProperty(value = "姓名")
    private String realName;

    /**
     * 年度
     */
    @ApiModelProperty(value = "年度")
    private Integer year;

    /**
     * 上年度实际营业收入（元）
     */
    @ApiModelProperty(value = "上年度实际营业收入（元）")
    private Double lastRealIncome;

    /**
     * 本年度应提取安全费用（元），为上年度实际营业收入*1.5%
     */
    @ApiModelProperty(value = "本年度应提取安全费用（元），为上年度实际营业收入*1.5%")
    private Double accruedSafetyExpenses;
    
    /**
     * 上年度结转安全费用(元)
     */
    @ApiModelProperty(value = "上年度结转安全费用(元)")
    private Double lastLeaveSafetyExpenses;
    
    /**
     * 本年度实际可用安全费用(元)
     */
    @ApiModelProperty(value = "本年度实际可用安全费用(元)")
    private Double realIncome;
    
    /**
     * 本年度实际支出安全费用(元)
     */
    @ApiModelProperty(value = "本年度实际支出安全费用(元)")
    private Double realPaySfetyExpenses;
    
    /**
     * 年度结余资金
     */
    @ApiModelProperty(value = "年度结余资金")
    private Double leaveSafetyExpenses;
 
    /**
     * Each of the ten dataN amounts holds spending for the category named in its annotation.
     * Nothing here sums them or checks them against realPaySfetyExpenses, and
     * accruedSafetyExpenses is not derived from lastRealIncome either. With lastRealIncome
     * 200000.0 the stated rate would give 3000.0, but the record holds whatever value the caller
     * sets.
     */
    @ApiModelProperty(value = "1、安全设施、设备(包括特种设备)、器材的配备、更新、维护和检测检验支出; ")
    private Double data1;
 
    @ApiModelProperty(value = "2、安全防护设施设备的完善、改造和维护支出(不含“三同时”要求初期投入的安全设施),包括道路运输设施设备和装卸工具安全状况检测及维护系统、运输设施设备和装卸工具附属安全设备等支出;")
    private Double data2;
 
    @ApiModelProperty(value = "3、购置、安装和使用具有行驶记录功能的车辆卫星定位装置等支出; ")
    private Double data3;
 
    @ApiModelProperty(value = "4、应急救援设施、设备、器材的配备、维护及保养支出和应急救援演练、事故的抢险救灾和善后处理工作等支出; ")
    private Double data4;
 
    @ApiModelProperty(value = "5、开展重大危险源和生产安全事故隐患评估、监控和整改治理支出;")
    private Double data5;
 
    @ApiModelProperty(value = "6、安全生产检查、评价(不包括新建、改建、扩建项目安全评价).咨询和标准化建设支出;")
    private Double data6;
 
    @ApiModelProperty(value = "7、配备和更新现场作业人员安全及劳动防护用品支出; ")
    private Double data7;
 
    @ApiModelProperty(value = "8、安全生产宣传、教育、培训和奖励支出;")
    private Double data8;
 
    @ApiModelProperty(value = "9、安全技术工程的建设，包括安全生产适用的新技术、新标准、新工艺、新装备的推广应用支出; ")
    private Double data9;
 
    @ApiModelProperty(value = "10、其他与保障安全生产直接相关的支出")
    private Double data10;

    /**
     * Stored as a plain Integer; nothing in this class limits it to the listed codes, so any int
     * or null is accepted.
     */
    @ApiModelProperty(value = "状态 0 草稿，1 办理中，2  已完成，3 已撤回")
    private Integer status;

    /**
     * Takes part in equals and hashCode like every other field, so two records with the same id
     * but different companyId values are not equal.
     */
    @ApiModelProperty(value = "公司id")
    private Integer companyId;

    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;
 
    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateDt;

    /**
     * Starts from a builder whose fields are all null; any field not set before build() stays null
     * in the record.
     */
    public static YearUseInfoAllBuilder builder() {
        return new YearUseInfoAllBuilder();
    }

    /**
     * Copies each field reference into a fresh builder, so the builder can be changed and built
     * without touching this record. The two Date objects are shared, not cloned, so calling
     * setTime on one shows through both. Example: record.toBuilder().status(2).build() gives a
     * second record equal to the first except for status.
     */
    public YearUseInfoAllBuilder toBuilder() {
        return new YearUseInfoAllBuilder()
                .id(this.id)
                .userId(this.userId)
                .realName(this.realName)
                .year(this.year)
                .lastRealIncome(this.lastRealIncome)
                .accruedSafetyExpenses(this.accruedSafetyExpenses)
                .lastLeaveSafetyExpenses(this.lastLeaveSafetyExpenses)
                .realIncome(this.realIncome)
                .realPaySfetyExpenses(this.realPaySfetyExpenses)
                .leaveSafetyExpenses(this.leaveSafetyExpenses)
                .data1(this.data1)
                .data2(this.data2)
                .data3(this.data3)
                .data4(this.data4)
                .data5(this.data5)
                .data6(this.data6)
                .data7(this.data7)
                .data8(this.data8)
                .data9(this.data9)
                .data10(this.data10)
                .status(this.status)
                .companyId(this.companyId)
                .createDt(this.createDt)
                .updateDt(this.updateDt);
    }

    /**
     * Mirrors every field of the outer class. A new field must be added here, as a builder method,
     * in build(), in the all-args constructor, in toBuilder, in equals, in hashCode and in both
     * toString methods, or it is silently dropped when records are copied or compared.
     */
    public static class YearUseInfoAllBuilder {
        private Integer id;
        private Integer userId;
        private String realName;
        private Integer year;
        private Double lastRealIncome;
        private Double accruedSafetyExpenses;
        private Double lastLeaveSafetyExpenses;
        private Double realIncome;
        private Double realPaySfetyExpenses;
        private Double leaveSafetyExpenses;
        private Double data1;
        private Double data2;
        private Double data3;
        private Double data4;
        private Double data5;
        private Double data6;
        private Double data7;
        private Double data8;
        private Double data9;
        private Double data10;
        private Integer status;
        private Integer companyId;
        private Date createDt;
        private Date updateDt;

        /**
         * Package-private, so code outside this package gets a builder only through builder() or
         * toBuilder().
         */
        YearUseInfoAllBuilder() {
        }

        /**
         * Each builder method stores its argument, null included, and returns the same builder so
         * calls can chain; calling one twice keeps the last value.
         */
        public YearUseInfoAllBuilder id(Integer id) {
            this.id = id;
            return this;
        }

        public YearUseInfoAllBuilder userId(Integer userId) {
            this.userId = userId;
            return this;
        }

        public YearUseInfoAllBuilder realName(String realName) {
            this.realName = realName;
            return this;
        }

        public YearUseInfoAllBuilder year(Integer year) {
            this.year = year;
            return this;
        }

        public YearUseInfoAllBuilder lastRealIncome(Double lastRealIncome) {
            this.lastRealIncome = lastRealIncome;
            return this;
        }

        /**
         * Takes the amount as given, with no link to lastRealIncome; a caller that wants the rate
         * in the field comment must compute the value before calling.
         */
        public YearUseInfoAllBuilder accruedSafetyExpenses(Double accruedSafetyExpenses) {
            this.accruedSafetyExpenses = accruedSafetyExpenses;
            return this;
        }

        public YearUseInfoAllBuilder lastLeaveSafetyExpenses(Double lastLeaveSafetyExpenses) {
            this.lastLeaveSafetyExpenses = lastLeaveSafetyExpenses;
            return this;
        }

        public YearUseInfoAllBuilder realIncome(Double realIncome) {
            this.realIncome = realIncome;
            return this;
        }

        public YearUseInfoAllBuilder realPaySfetyExpenses(Double realPaySfetyExpenses) {
            this.realPaySfetyExpenses = realPaySfetyExpenses;
            return this;
        }

        public YearUseInfoAllBuilder leaveSafetyExpenses(Double leaveSafetyExpenses) {
            this.leaveSafetyExpenses = leaveSafetyExpenses;
            return this;
        }

        public YearUseInfoAllBuilder data1(Double data1) {
            this.data1 = data1;
            return this;
        }

        public YearUseInfoAllBuilder data2(Double data2) {
            this.data2 = data2;
            return this;
        }

        public YearUseInfoAllBuilder data3(Double data3) {
            this.data3 = data3;
            return this;
        }

        public YearUseInfoAllBuilder data4(Double data4) {
            this.data4 = data4;
            return this;
        }

        public YearUseInfoAllBuilder data5(Double data5) {
            this.data5 = data5;
            return this;
        }

        public YearUseInfoAllBuilder data6(Double data6) {
            this.data6 = data6;
            return this;
        }

        public YearUseInfoAllBuilder data7(Double data7) {
            this.data7 = data7;
            return this;
        }

        public YearUseInfoAllBuilder data8(Double data8) {
            this.data8 = data8;
            return this;
        }

        public YearUseInfoAllBuilder data9(Double data9) {
            this.data9 = data9;
            return this;
        }

        public YearUseInfoAllBuilder data10(Double data10) {
            this.data10 = data10;
            return this;
        }

        public YearUseInfoAllBuilder status(Integer status) {
            this.status = status;
            return this;
        }

        public YearUseInfoAllBuilder companyId(Integer companyId) {
            this.companyId = companyId;
            return this;
        }

        public YearUseInfoAllBuilder createDt(Date createDt) {
            this.createDt = createDt;
            return this;
        }

        public YearUseInfoAllBuilder updateDt(Date updateDt) {
            this.updateDt = updateDt;
            return this;
        }

        /**
         * Passes every field by position to the all-args constructor. Many Double parameters sit
         * side by side, so a swapped pair still compiles and quietly moves amounts between fields;
         * this order must match the constructor signature exactly. Each call makes a new record,
         * so one builder can produce several.
         */
        public YearUseInfoAll build() {
            return new YearUseInfoAll(id, userId, realName, year, lastRealIncome, accruedSafetyExpenses,
                    lastLeaveSafetyExpenses, realIncome, realPaySfetyExpenses, leaveSafetyExpenses,
                    data1, data2, data3, data4, data5, data6, data7, data8, data9, data10,
                    status, companyId, createDt, updateDt);
        }

        @Override
        public String toString() {
            // Reads the builder's own fields directly; Date values print through Date.toString,
            // not through the pattern in the field annotations.
            return "YearUseInfoAll.YearUseInfoAllBuilder(id=" + this.id + ", userId=" + this.userId + ", realName=" + this.realName +
                    ", year=" + this.year + ", lastRealIncome=" + this.lastRealIncome + ", accruedSafetyExpenses=" + this.accruedSafetyExpenses +
                    ", lastLeaveSafetyExpenses=" + this.lastLeaveSafetyExpenses + ", realIncome=" + this.realIncome + ", realPaySfetyExpenses=" + this.realPaySfetyExpenses +
                    ", leaveSafetyExpenses=" + this.leaveSafetyExpenses + ", data1=" + this.data1 + ", data2=" + this.data2 +
                    ", data3=" + this.data3 + ", data4=" + this.data4 + ", data5=" + this.data5 + ", data6=" + this.data6 +
                    ", data7=" + this.data7 + ", data8=" + this.data8 + ", data9=" + this.data9 + ", data10=" + this.data10 +
                    ", status=" + this.status + ", companyId=" + this.companyId + ", createDt=" + this.createDt + ", updateDt=" + this.updateDt + ")";
        }
    }

    /**
     * Leaves every field null, giving reflective tools such as fastjson2 an empty instance to fill
     * field by field.
     */
    public YearUseInfoAll() {
    }

    /**
     * Parameter order here is the contract that build() relies on; changing it means changing
     * build() in step.
     */
    public YearUseInfoAll(Integer id, Integer userId, String realName, Integer year, Double lastRealIncome, Double accruedSafetyExpenses,
                     Double lastLeaveSafetyExpenses, Double realIncome, Double realPaySfetyExpenses, Double leaveSafetyExpenses,
                     Double data1, Double data2, Double data3, Double data4, Double data5, Double data6, Double data7,
                     Double data8, Double data9, Double data10, Integer status, Integer companyId, Date createDt, Date updateDt) {
        // Stores each reference as given, with no null or range checks; the Date arguments are
        // kept as the same objects, not copied.
        this.id = id;
        this.userId = userId;
        this.realName = realName;
        this.year = year;
        this.lastRealIncome = lastRealIncome;
        this.accruedSafetyExpenses = accruedSafetyExpenses;
        this.lastLeaveSafetyExpenses = lastLeaveSafetyExpenses;
        this.realIncome = realIncome;
        this.realPaySfetyExpenses = realPaySfetyExpenses;
        this.leaveSafetyExpenses = leaveSafetyExpenses;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
        this.data5 = data5;
        this.data6 = data6;
        this.data7 = data7;
        this.data8 = data8;
        this.data9 = data9;
        this.data10 = data10;
        this.status = status;
        this.companyId = companyId;
        this.createDt = createDt;
        this.updateDt = updateDt;
    }

    /**
     * Returns true for this class and any subclass; a subclass that narrows this check can keep
     * its instances from equalling plain records.
     */
    protected boolean canEqual(Object other) {
        return other instanceof YearUseInfoAll;
    }

    @Override
    public boolean equals(Object o) {
        // The same object is equal to itself without any field checks.
        if (o == this) {
            return true;
        }
        // Rejects null and unrelated types, since instanceof is false for null.
        if (!(o instanceof YearUseInfoAll)) {
            return false;
        }
        YearUseInfoAll other = (YearUseInfoAll) o;
        // Asks the other object rather than this one, so a subclass that narrows canEqual refuses
        // equality from either side, keeping equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each check treats two nulls as equal and null against non-null as different, then uses
        // the field type's equals. The first mismatch returns false, so the order of checks
        // changes only speed, not the result.
        if (getId() == null ? other.getId() != null : !getId().equals(other.getId())) {
            return false;
        }
        if (getUserId() == null ? other.getUserId() != null : !getUserId().equals(other.getUserId())) {
            return false;
        }
        if (getYear() == null ? other.getYear() != null : !getYear().equals(other.getYear())) {
            return false;
        }
        // Double.equals compares bit patterns: NaN equals NaN, but 0.0 and -0.0 differ. Amounts
        // that differ only by rounding, such as 0.1 + 0.2 against 0.3, are unequal.
        if (getLastRealIncome() == null ? other.getLastRealIncome() != null
                : !getLastRealIncome().equals(other.getLastRealIncome())) {
            return false;
        }
        if (getAccruedSafetyExpenses() == null ? other.getAccruedSafetyExpenses() != null
                : !getAccruedSafetyExpenses().equals(other.getAccruedSafetyExpenses())) {
            return false;
        }
        if (getLastLeaveSafetyExpenses() == null ? other.getLastLeaveSafetyExpenses() != null
                : !getLastLeaveSafetyExpenses().equals(other.getLastLeaveSafetyExpenses())) {
            return false;
        }
        if (getRealIncome() == null ? other.getRealIncome() != null
                : !getRealIncome().equals(other.getRealIncome())) {
            return false;
        }
        if (getRealPaySfetyExpenses() == null ? other.getRealPaySfetyExpenses() != null
                : !getRealPaySfetyExpenses().equals(other.getRealPaySfetyExpenses())) {
            return false;
        }
        if (getLeaveSafetyExpenses() == null ? other.getLeaveSafetyExpenses() != null
                : !getLeaveSafetyExpenses().equals(other.getLeaveSafetyExpenses())) {
            return false;
        }
        if (getData1() == null ? other.getData1() != null : !getData1().equals(other.getData1())) {
            return false;
        }
        if (getData2() == null ? other.getData2() != null : !getData2().equals(other.getData2())) {
            return false;
        }
        if (getData3() == null ? other.getData3() != null : !getData3().equals(other.getData3())) {
            return false;
        }
        if (getData4() == null ? other.getData4() != null : !getData4().equals(other.getData4())) {
            return false;
        }
        if (getData5() == null ? other.getData5() != null : !getData5().equals(other.getData5())) {
            return false;
        }
        if (getData6() == null ? other.getData6() != null : !getData6().equals(other.getData6())) {
            return false;
        }
        if (getData7() == null ? other.getData7() != null : !getData7().equals(other.getData7())) {
            return false;
        }
        if (getData8() == null ? other.getData8() != null : !getData8().equals(other.getData8())) {
            return false;
        }
        if (getData9() == null ? other.getData9() != null : !getData9().equals(other.getData9())) {
            return false;
        }
        if (getData10() == null ? other.getData10() != null : !getData10().equals(other.getData10())) {
            return false;
        }
        if (getStatus() == null ? other.getStatus() != null : !getStatus().equals(other.getStatus())) {
            return false;
        }
        if (getCompanyId() == null ? other.getCompanyId() != null : !getCompanyId().equals(other.getCompanyId())) {
            return false;
        }
        // realName is checked after companyId here, and hashCode uses the same order, which keeps
        // the two methods easy to check against each other.
        if (getRealName() == null ? other.getRealName() != null : !getRealName().equals(other.getRealName())) {
            return false;
        }
        // Date.equals compares millisecond times, so two distinct Date objects for the same
        // instant are equal.
        if (getCreateDt() == null ? other.getCreateDt() != null : !getCreateDt().equals(other.getCreateDt())) {
            return false;
        }
        if (getUpdateDt() == null ? other.getUpdateDt() != null : !getUpdateDt().equals(other.getUpdateDt())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines every field that equals compares, so equal records always get equal hashes.
        // Each step multiplies the running value by 59 and adds the next field's hash.
        final int prime = 59;
        int result = 1;
        // A null field adds the constant 43 instead of a hash. Example with id and userId both
        // null: 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061. Later steps overflow and wrap around
        // in int arithmetic without error.
        result = result * prime + (getId() == null ? 43 : getId().hashCode());
        result = result * prime + (getUserId() == null ? 43 : getUserId().hashCode());
        result = result * prime + (getYear() == null ? 43 : getYear().hashCode());
        // Double.hashCode comes from the same bits Double.equals compares, so 0.0 and -0.0 hash
        // differently, matching equals.
        result = result * prime + (getLastRealIncome() == null ? 43 : getLastRealIncome().hashCode());
        result = result * prime + (getAccruedSafetyExpenses() == null ? 43 : getAccruedSafetyExpenses().hashCode());
        result = result * prime + (getLastLeaveSafetyExpenses() == null ? 43 : getLastLeaveSafetyExpenses().hashCode());
        result = result * prime + (getRealIncome() == null ? 43 : getRealIncome().hashCode());
        result = result * prime + (getRealPaySfetyExpenses() == null ? 43 : getRealPaySfetyExpenses().hashCode());
        result = result * prime + (getLeaveSafetyExpenses() == null ? 43 : getLeaveSafetyExpenses().hashCode());
        result = result * prime + (getData1() == null ? 43 : getData1().hashCode());
        result = result * prime + (getData2() == null ? 43 : getData2().hashCode());
        result = result * prime + (getData3() == null ? 43 : getData3().hashCode());
        result = result * prime + (getData4() == null ? 43 : getData4().hashCode());
        result = result * prime + (getData5() == null ? 43 : getData5().hashCode());
        result = result * prime + (getData6() == null ? 43 : getData6().hashCode());
        result = result * prime + (getData7() == null ? 43 : getData7().hashCode());
        result = result * prime + (getData8() == null ? 43 : getData8().hashCode());
        result = result * prime + (getData9() == null ? 43 : getData9().hashCode());
        result = result * prime + (getData10() == null ? 43 : getData10().hashCode());
        result = result * prime + (getStatus() == null ? 43 : getStatus().hashCode());
        result = result * prime + (getCompanyId() == null ? 43 : getCompanyId().hashCode());
        result = result * prime + (getRealName() == null ? 43 : getRealName().hashCode());
        result = result * prime + (getCreateDt() == null ? 43 : getCreateDt().hashCode());
        result = result * prime + (getUpdateDt() == null ? 43 : getUpdateDt().hashCode());
        return result;
    }

    /**
     * Each setter returns this so updates chain, as in record.setStatus(1).setUpdateDt(now);
     * values, null included, are stored without checks.
     */
    public YearUseInfoAll setAccruedSafetyExpenses(Double accruedSafetyExpenses) {
        this.accruedSafetyExpenses = accruedSafetyExpenses;
        return this;
    }

    public YearUseInfoAll setCompanyId(Integer companyId) {
        this.companyId = companyId;
        return this;
    }

    /**
     * Keeps the caller's Date object itself; later changes to that object change this record and
     * its hashCode.
     */
    public YearUseInfoAll setCreateDt(Date createDt) {
        this.createDt = createDt;
        return this;
    }

    public YearUseInfoAll setData1(Double data1) {
        this.data1 = data1;
        return this;
    }

    public YearUseInfoAll setData10(Double data10) {
        this.data10 = data10;
        return this;
    }

    public YearUseInfoAll setData2(Double data2) {
        this.data2 = data2;
        return this;
    }

    public YearUseInfoAll setData3(Double data3) {
        this.data3 = data3;
        return this;
    }

    public YearUseInfoAll setData4(Double data4) {
        this.data4 = data4;
        return this;
    }

    public YearUseInfoAll setData5(Double data5) {
        this.data5 = data5;
        return this;
    }

    public YearUseInfoAll setData6(Double data6) {
        this.data6 = data6;
        return this;
    }

    public YearUseInfoAll setData7(Double data7) {
        this.data7 = data7;
        return this;
    }

    public YearUseInfoAll setData8(Double data8) {
        this.data8 = data8;
        return this;
    }

    public YearUseInfoAll setData9(Double data9) {
        this.data9 = data9;
        return this;
    }

    public YearUseInfoAll setId(Integer id) {
        this.id = id;
        return this;
    }

    public YearUseInfoAll setLastLeaveSafetyExpenses(Double lastLeaveSafetyExpenses) {
        this.lastLeaveSafetyExpenses = lastLeaveSafetyExpenses;
        return this;
    }

    public YearUseInfoAll setLastRealIncome(Double lastRealIncome) {
        this.lastRealIncome = lastRealIncome;
        return this;
    }

    /**
     * Not recomputed when realIncome or realPaySfetyExpenses changes; whoever sets those amounts
     * keeps this one in line.
     */
    public YearUseInfoAll setLeaveSafetyExpenses(Double leaveSafetyExpenses) {
        this.leaveSafetyExpenses = leaveSafetyExpenses;
        return this;
    }

    public YearUseInfoAll setRealIncome(Double realIncome) {
        this.realIncome = realIncome;
        return this;
    }

    public YearUseInfoAll setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public YearUseInfoAll setRealPaySfetyExpenses(Double realPaySfetyExpenses) {
        this.realPaySfetyExpenses = realPaySfetyExpenses;
        return this;
    }

    /**
     * Accepts any Integer, including codes outside the listed ones, and null.
     */
    public YearUseInfoAll setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public YearUseInfoAll setUpdateDt(Date updateDt) {
        this.updateDt = updateDt;
        return this;
    }

    public YearUseInfoAll setUserId(Integer userId) {
        this.userId = userId;
        return this;
    }

    public YearUseInfoAll setYear(Integer year) {
        this.year = year;
        return this;
    }

    @Override
    public String toString() {
        // Prints every field through its getter, realName included. Dates appear in Date.toString
        // form, not the yyyy-MM-dd HH:mm:ss pattern in the field annotations.
        return "YearUseInfoAll(id=" + getId() + ", userId=" + getUserId() + ", realName=" + getRealName() + ", year=" + getYear() + ", lastRealIncome=" + getLastRealIncome() + ", accruedSafetyExpenses=" + getAccruedSafetyExpenses() + ", lastLeaveSafetyExpenses=" + getLastLeaveSafetyExpenses() + ", realIncome=" + getRealIncome() + ", realPaySfetyExpenses=" + getRealPaySfetyExpenses() + ", leaveSafetyExpenses=" + getLeaveSafetyExpenses() + ", data1=" + getData1() + ", data2=" + getData2() + ", data3=" + getData3() + ", data4=" + getData4() + ", data5=" + getData5() + ", data6=" + getData6() + ", data7=" + getData7() + ", data8=" + getData8() + ", data9=" + getData9() + ", data10=" + getData10() + ", status=" + getStatus() + ", companyId=" + getCompanyId() + ", createDt=" + getCreateDt() + ", updateDt=" + getUpdateDt() + ")";
    }

    /**
     * Getters return stored values as they are, and null for any field never set.
     */
    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getYear() {
        return year;
    }

    /**
     * Null until set; assigning the result to a primitive double unboxes it and throws
     * NullPointerException when it is null.
     */
    public Double getLastRealIncome() {
        return lastRealIncome;
    }

    public Double getAccruedSafetyExpenses() {
        return accruedSafetyExpenses;
    }

    public Double getLastLeaveSafetyExpenses() {
        return lastLeaveSafetyExpenses;
    }

    public Double getRealIncome() {
        return realIncome;
    }

    public Double getRealPaySfetyExpenses() {
        return realPaySfetyExpenses;
    }

    public Double getLeaveSafetyExpenses() {
        return leaveSafetyExpenses;
    }

    public Double getData1() {
        return data1;
    }

    public Double getData2() {
        return data2;
    }

    public Double getData3() {
        return data3;
    }

    public Double getData4() {
        return data4;
    }

    public Double getData5() {
        return data5;
    }

    public Double getData6() {
        return data6;
    }

    public Double getData7() {
        return data7;
    }

    public Double getData8() {
        return data8;
    }

    public Double getData9() {
        return data9;
    }

    public Double getData10() {
        return data10;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this record and its
     * hash.
     */
    public Date getCreateDt() {
        return createDt;
    }

    public Date getUpdateDt() {
        return updateDt;
    }
}
