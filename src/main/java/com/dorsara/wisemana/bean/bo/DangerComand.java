/*
 * Holds one instruction issued on a hazard record: which hazard, at which approval stage, who gave
 * it with their name and role, when, and what it said. It is a plain bean with a getter and a
 * setter per field and no checks, so any value is stored as given, including an out-of-range
 * stage.
 */
package com.dorsara.wisemana.bean.bo;

/**
 * 指令表
 */

public class DangerComand {

    /**
     * 主键
     */
    private int id;
    /**
     * 隐患主键ID
     */
    private int dangerId;
    /**
     * 哪个阶段，1安全上报处置时、2隐患处置中、3隐患处置后
     */
    private int approveStage;
    /**
     * 指令人ID
     */
    private int commandUserId;
    /**
     * 指令人名称
     */
    private String commandUserName;
    /**
     * 指令人身份
     */
    private String commandUserRoleName;
    /**
     * 创建时间
     */
    private String createDt;
    /**
     * 指令详情
     */
    private String commandDetail;

    /**
     * The ids and the stage are primitive ints, so an unset one reads as 0, which is outside the
     * listed stages 1 to 3.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDangerId() {
        return dangerId;
    }

    public void setDangerId(int dangerId) {
        this.dangerId = dangerId;
    }

    public int getApproveStage() {
        return approveStage;
    }

    public void setApproveStage(int approveStage) {
        this.approveStage = approveStage;
    }

    public int getCommandUserId() {
        return commandUserId;
    }

    public void setCommandUserId(int commandUserId) {
        this.commandUserId = commandUserId;
    }

    public String getCommandUserName() {
        return commandUserName;
    }

    public void setCommandUserName(String commandUserName) {
        this.commandUserName = commandUserName;
    }

    public String getCommandUserRoleName() {
        return commandUserRoleName;
    }

    public void setCommandUserRoleName(String commandUserRoleName) {
        this.commandUserRoleName = commandUserRoleName;
    }

    public String getCommandDetail() {
        return commandDetail;
    }

    public void setCommandDetail(String commandDetail) {
        this.commandDetail = commandDetail;
    }

    /**
     * Creation time is plain text, stored and returned exactly as the caller set it, with no
     * parsing.
     */
    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }
}
