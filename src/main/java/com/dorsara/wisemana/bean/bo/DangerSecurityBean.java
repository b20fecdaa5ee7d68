/*
 * Holds one hazard record of a company: its type and level codes, keyword, safety detail, rescue
 * scenario id, possible event, identification interval, responsible departments, creation time and
 * summary. Each field has one getter and one setter that store and return the value with no
 * checks, so codes outside the documented ranges are accepted.
 */
package com.dorsara.wisemana.bean.bo;

public class DangerSecurityBean {

    /**
     * The numeric fields are primitive ints, so an unset type or level reads as 0, which matches
     * none of the listed codes.
     */
    private int id;

    /**
     * 隐患类型，1危险物质、2危险环境、3危险工艺、4危险设备
     */
    private int dangerType;
    private String dangerKeyword;
    private String securityDetail;
    private String rescueScenarioId;
    private String possibilityEvent;

    /**
     * 隐患等级，1一般隐患2重大隐患
     */
    private int dangerLevel;

    /**
     * 隐患排查周期
     */
    private int dangerIdentifyInterval;
    /**
     * Typed as Object, so any representation of the department ids can be held; the getter hands
     * back the same reference that was set.
     */
    private Object responsibilityDeptIds;
    private int companyId;
    /**
     * Creation time is kept as text, exactly as set.
     */
    private String createDt;
    private String summary;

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

    public String getSummary() {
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

    /**
     * Returns the String field typed as Object, so callers need a cast to use it as text, while
     * the setter still takes a String.
     */
    public Object getRescueScenarioId() {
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

    public Object getResponsibilityDeptIds() {
        return responsibilityDeptIds;
    }

    public void setResponsibilityDeptIds(Object responsibilityDeptIds) {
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
