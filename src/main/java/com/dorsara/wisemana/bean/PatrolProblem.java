/*
 * Holds one reported patrol problem as an observable data-binding model, with fastjson2 filling
 * its fields from JSON and bound views reading or editing them. Each setter stores its value and
 * then calls notifyChange with that property's binding id. notifyChange forwards the change to
 * every callback registered through addOnPropertyChangedCallback. The three registry methods share
 * one PropertyChangeRegistry under the object's lock and create it on demand, so listeners can
 * subscribe before or after any setter runs.
 */
package com.dorsara.wisemana.bean;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Date;

public class PatrolProblem implements Observable {
    private Integer id;
    private Integer patrolId;
    private Integer indexOrder;//排查顺序
    private String area;
    private String describe;
    private String suggest;
    private String responsibleDept;
    private String answer;
    private String filePath;
    private Integer patrolTaskId;
    private Integer state;

    /**
     * fastjson2 reads and writes this date as text in the given pattern: year-month-day, then
     * 24-hour time to the second.
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    private Integer createUserId;
    private String createUserRealName;
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date updateTime;

    @Bindable
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
        // Each setter's literal must equal the binding id that layouts use for that same property,
        // because a callback that filters on the id ignores a change reported under any other
        // number.
        notifyChange(48);
    }

    @Bindable
    public Integer getPatrolId() {
        return patrolId;
    }

    public void setPatrolId(Integer patrolId) {
        this.patrolId = patrolId;
        notifyChange(68);
    }

    @Bindable
    public Integer getIndexOrder() {
        return indexOrder;
    }

    public void setIndexOrder(Integer indexOrder) {
        this.indexOrder = indexOrder;
        notifyChange(51);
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
    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
        notifyChange(39);
    }
    @Bindable
    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
        notifyChange(88);
    }
    @Bindable
    public String getResponsibleDept() {
        return responsibleDept;
    }

    public void setResponsibleDept(String responsibleDept) {
        this.responsibleDept = responsibleDept;
        notifyChange(80);
    }
    @Bindable
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
        notifyChange(6);
    }
    @Bindable
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        notifyChange(43);
    }
    @Bindable
    public Integer getPatrolTaskId() {
        return patrolTaskId;
    }

    public void setPatrolTaskId(Integer patrolTaskId) {
        this.patrolTaskId = patrolTaskId;
        notifyChange(69);
    }

    /**
     * Marked transient so serializers that honour the modifier leave it out. Normal construction
     * initialises it here, so the null checks below only matter for instances created without
     * running field initialisers.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    // propertyId is the generated data binding id of the changed property
    private synchronized void notifyChange(int propertyId){
        // The registry is recreated rather than the call skipped; with no callbacks added yet, the
        // new registry simply has no one to notify.
        if (propertyChangeRegistry == null){
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this,propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null){
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // With no registry there is nothing to remove, so this method does not create one.
        if (propertyChangeRegistry != null){
            propertyChangeRegistry.remove(callback);
        }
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
    public Integer getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
        notifyChange(28);
    }
    @Bindable
    public String getCreateUserRealName() {
        return createUserRealName;
    }

    public void setCreateUserRealName(String createUserRealName) {
        this.createUserRealName = createUserRealName;
        notifyChange(30);
    }
    @Bindable
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
        notifyChange(27);
    }
    @Bindable
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
        notifyChange(92);
    }

}
