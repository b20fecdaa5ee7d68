/*
 * Plain serializable record of one task within a patrol: its own id, the patrol it belongs to, a
 * work order, task text and a state code. The accessors only store and return values, with no
 * validation and no change notification.
 */
package com.dorsara.wisemana.bean;

import java.io.Serializable;

public class PatrolTask implements Serializable {

    private Integer id;
    private Integer patrolId;
    private String workOrder;
    private String workTask;
    private Integer state;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPatrolId() {
        return patrolId;
    }

    public void setPatrolId(Integer patrolId) {
        this.patrolId = patrolId;
    }

    public String getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(String workOrder) {
        this.workOrder = workOrder;
    }

    public String getWorkTask() {
        return workTask;
    }

    public void setWorkTask(String workTask) {
        this.workTask = workTask;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
