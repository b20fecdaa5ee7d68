/*
 * Holds one dual-prevention danger record as a Lombok data object: @Data adds accessors, equals,
 * hashCode and toString over every field, and @Builder with toBuilder lets callers build a record
 * or copy one and change some fields. Both constructors are declared because Lombok's builder
 * needs an all-args constructor once a no-args one is declared explicitly. A private inner class
 * holds danger security details with hand-written accessors.
 */
package com.dorsara.wisemana.bean.bo;

import com.dorsara.wisemana.bean.FileRelation;
import com.dorsara.wisemana.bean.target.ApiModel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Dual prevention danger record.
 */
@Data
@ApiModel("双预防")
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class DualDangerBo {
    /**
     * Primitive int fields such as this read 0 when a record comes from the no-args constructor or
     * from a builder call that skips them, while reference fields read null.
     */
    private int id;

    private int managerId;

    private String dangerItems;

    private Object applyWayBillId;

    private int dangerState;

    private int driverId;

    private String driverName;

    private String driverPhoneNumber;

    private String carNumber;

    private Object businessId;

    private int dangerSecurityId;

    private int companyId;

    /**
     * Typed DangerSecurityBean, not the nested DangerSecurity class below, and the builder and
     * setter store whatever instance is passed.
     */
    private DangerSecurityBean dangerSecurity;

    private String createDt;

    private Object updateDt;

    /**
     * Lombok's getter and setter keep the list reference as given, so edits made to the list
     * elsewhere also change this record and its equals result.
     */
    private List<FileRelation> responsiblePersonSignList;

    private List<DangerComand> dangerPreventionCommands;

    /**
     * Non-static and private, so each instance needs an enclosing DualDangerBo and only this class
     * can reach it; the outer class's Lombok annotations do not apply here, hence the explicit
     * accessors.
     */
    private class DangerSecurity {

        private int id;

        private int dangerType;

        private String dangerKeyword;

        private String summary;

        private String securityDetail;

        private String rescueScenarioId;

        private String possibilityEvent;

        private int dangerLevel;

        private int dangerIdentifyInterval;

        private String responsibilityDeptIds;

        private int companyId;

        private String createDt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDangerType() {
            return dangerType;
        }

        public void setDangerType(int dangerType) {
            this.dangerType = dangerType;
        }

        public String getDangerKeyword() {
            return dangerKeyword;
        }

        public void setDangerKeyword(String dangerKeyword) {
            this.dangerKeyword = dangerKeyword;
        }

        /**
         * Declared to return Object although the field is a String, so callers needing String
         * methods must cast the result.
         */
        public Object getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getSecurityDetail() {
            return securityDetail;
        }

        public void setSecurityDetail(String securityDetail) {
            this.securityDetail = securityDetail;
        }

        public String getRescueScenarioId() {
            return rescueScenarioId;
        }

        public void setRescueScenarioId(String rescueScenarioId) {
            this.rescueScenarioId = rescueScenarioId;
        }

        public String getPossibilityEvent() {
            return possibilityEvent;
        }

        public void setPossibilityEvent(String possibilityEvent) {
            this.possibilityEvent = possibilityEvent;
        }

        public int getDangerLevel() {
            return dangerLevel;
        }

        public void setDangerLevel(int dangerLevel) {
            this.dangerLevel = dangerLevel;
        }

        public int getDangerIdentifyInterval() {
            return dangerIdentifyInterval;
        }

        public void setDangerIdentifyInterval(int dangerIdentifyInterval) {
            this.dangerIdentifyInterval = dangerIdentifyInterval;
        }

        public String getResponsibilityDeptIds() {
            return responsibilityDeptIds;
        }

        public void setResponsibilityDeptIds(String responsibilityDeptIds) {
            this.responsibilityDeptIds = responsibilityDeptIds;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCreateDt() {
            return createDt;
        }

        public void setCreateDt(String createDt) {
            this.createDt = createDt;
        }
    }
}
