/*
 * Holds one archival record entry as a plain mutable bean. Private fields cover identification,
 * description, custody, binding, retention, ownership, classification and import bookkeeping, and
 * each has a getter and setter that read or write the field directly, with no checks or
 * conversion. Date fields carry fastjson2 @JSONField patterns, so when the bean passes through
 * fastjson2 those timestamps are written and read as "yyyy-MM-dd HH:mm:ss" text rather than in the
 * library's default date form. Numeric flags and counts are boxed Integers, so an unset value
 * stays null rather than defaulting to 0. Nothing here checks or links fields, so any rule between
 * them must be kept by the code that fills the bean.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Date;

/**
 * Every field starts as null after construction, because all of them are reference types and the
 * class has no constructor or initializer. Callers that unbox an Integer flag such as isDelete or
 * status must check for null first, since auto-unboxing null throws NullPointerException.
 */
public class Record{

    /**
     * 条目id
     */
    private Integer id;

    /**
     * 档号
     */
    private String archivalCode;

    /**
     * 案卷题名、文件题名
     */
    private String title ;

    /**
     * 文档档案识别号
     */
    private String archivesIdentifier;

    /**
     * 文档档案代码
     */
    private String archivalCategoryCode;

    /**
     * 聚合层次
     */
    private String aggregationLevel;

    /**
     * 内容描述
     */
    private String description;

    /**
     * 责任者
     */
    private String descriptedBy;

    /**
     * 数字化责任者
     */
    private String digitizationResponsibility;

    /**
     * 执行机关
     */
    private String recordingAgent;

    /**
     * 收件人
     */
    private String principal;

    /**
     * 地址
     */
    private String address;

    /**
     * 收/整理时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date filingTime;

    /**
     * 密级
     */
    private String securityClassification;

    /**
     * 保管期限
     */
    private String retentionPeriod;

    /**
     * 公开范围
     */
    private String publishingRange;

    /**
     * 文号/函号/图号
     */
    private String referencePaperNum;

    /**
     * 数量
     */
    private Integer pageCount;

    /**
     * 备注
     */
    private String remark;

    /**
     *状态
     */
    private Integer status;

    /**
     * 归属法人id
     */
    private Integer ownerId;

    /**
     * 作者
     */
    private String editor;

    /**
     * 摄影者
     */
    private String photographer;

    /**
     * 是否删除：0-否，1-是
     */
    private Integer isDelete;

    /**
     * 档案类别
     */
    private Integer classifyId;

    /**
     * 档案类别名称
     */
    private String classifyName;

    /**
     * 类别id路径
     */
    private String classifyIdPath;

    /**
     * 是否装订
     */
    private Integer isAwarded;

    /**
     * 装订时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date awardedDate;

    /**
     * 创建日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;
    /**
     * 装订人
     */
    private String awardedName;

    /**
     * 装订地点
     */
    private String awardedAddress;

    /**
     * 文件形成（产生）时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date creationDate;


    /**
     * 记录日期时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date recordingDateTime;

    /**
     * 控制标识
     */
    private String controlIdentifier;

    /**
     * 版权信息
     */
    private String copyrightInformation;

    /**
     * 批注
     */
    private String annotation;

    /**
     * 单位统一社会信用代码
     */
    private String socialCreditIdentifier;


    /**
     * 数字化日期/时间
     */
    private String digitizationDateTime;

    /**
     * 是否补全
     */
    private Integer isComplemented;

    /**
     * Has no format annotation or value check, so any string, including null or empty, is stored
     * and returned exactly as given.
     */
    private String type;


    /**
     * 保管期限到期时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date retentionPeriodEnd;

    /**
     *  单位/部门
     */
    private String unit;

    /**
     * 更新日期
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDt;

    /**
     * 归档部门id
     */
    private Integer ownerDeptId;

    /**
     * 作者部门名称
     */
    private String departmentName;

    /**
     * 敏感信息id
     */
    private Integer sensitiveId;

    /**
     * 敏感信息
     */
    private String sensitiveName;

    /**
     * 是否无效(是：1，否：0)
     */
    private Integer IsInvalid;

    /**
     * 数字化类型
     */
    private Integer fileSource;

    /*
     *列序号
     */
    private Integer index;

    /*
     *导入状态
     */
    private Integer importState;

    /*
     *类别名称
     */
    private String className;

    /*
     *所属法人
     */
    private String owerName;

    /**
     * 上传任务ID
     */
    private Integer  uploadTaskId;

    /**
     * The id is a boxed Integer, so a record that was never given one reports null rather than 0,
     * and callers can tell the two apart.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getRecordingAgent() {
        return recordingAgent;
    }

    public void setRecordingAgent(String recordingAgent) {
        this.recordingAgent = recordingAgent;
    }

    public String getPhotographer() {
        return photographer;
    }

    public void setPhotographer(String photographer) {
        this.photographer = photographer;
    }

    public String getArchivalCode() {
        return archivalCode;
    }

    public void setArchivalCode(String archivalCode) {
        this.archivalCode = archivalCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArchivesIdentifier() {
        return archivesIdentifier;
    }

    public void setArchivesIdentifier(String archivesIdentifier) {
        this.archivesIdentifier = archivesIdentifier;
    }

    public String getArchivalCategoryCode() {
        return archivalCategoryCode;
    }

    public void setArchivalCategoryCode(String archivalCategoryCode) {
        this.archivalCategoryCode = archivalCategoryCode;
    }

    public String getAggregationLevel() {
        return aggregationLevel;
    }

    public void setAggregationLevel(String aggregationLevel) {
        this.aggregationLevel = aggregationLevel;
    }

    public String getDescriptedBy() {
        return descriptedBy;
    }

    public void setDescriptedBy(String descriptedBy) {
        this.descriptedBy = descriptedBy;
    }

    public String getDigitizationResponsibility() {
        return digitizationResponsibility;
    }

    public void setDigitizationResponsibility(String digitizationResponsibility) {
        this.digitizationResponsibility = digitizationResponsibility;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it, for example
     * with setTime, changes this record as well. Every Date getter and setter in this class
     * behaves the same way.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getRetentionPeriod() {
        return retentionPeriod;
    }

    public void setRetentionPeriod(String retentionPeriod) {
        this.retentionPeriod = retentionPeriod;
    }

    public String getSecurityClassification() {
        return securityClassification;
    }

    public void setSecurityClassification(String securityClassification) {
        this.securityClassification = securityClassification;
    }

    public String getControlIdentifier() {
        return controlIdentifier;
    }

    public void setControlIdentifier(String controlIdentifier) {
        this.controlIdentifier = controlIdentifier;
    }

    public String getCopyrightInformation() {
        return copyrightInformation;
    }

    public void setCopyrightInformation(String copyrightInformation) {
        this.copyrightInformation = copyrightInformation;
    }

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getSocialCreditIdentifier() {
        return socialCreditIdentifier;
    }

    public void setSocialCreditIdentifier(String socialCreditIdentifier) {
        this.socialCreditIdentifier = socialCreditIdentifier;
    }

    public Date getRecordingDateTime() {
        return recordingDateTime;
    }

    public void setRecordingDateTime(Date recordingDateTime) {
        this.recordingDateTime = recordingDateTime;
    }

    public String getDigitizationDateTime() {
        return digitizationDateTime;
    }

    public void setDigitizationDateTime(String digitizationDateTime) {
        this.digitizationDateTime = digitizationDateTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The field comment documents 0 for not deleted and 1 for deleted, but nothing here enforces
     * that range. The getter returns whatever was last set, including null.
     */
    public Integer getIsDelete() {
        return isDelete;
    }

    /**
     * Accepts any Integer, so a value such as 2 or null is stored without complaint. Code that
     * filters on this flag should allow for values outside 0 and 1.
     */
    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }

    public Date getCreateDt() {
        return createDt;
    }

    public void setCreateDt(Date createDt) {
        this.createDt = createDt;
    }

    public Date getFilingTime() {
        return filingTime;
    }

    public void setFilingTime(Date filingTime) {
        this.filingTime = filingTime;
    }

    public Date getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(Date updateDt) {
        this.updateDt = updateDt;
    }

    public Integer getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(Integer classifyId) {
        this.classifyId = classifyId;
    }

    /**
     * A free-form String stored apart from classifyId. Nothing here checks that the path contains
     * or ends with that id, so the two can disagree if only one is updated.
     */
    public String getClassifyIdPath() {
        return classifyIdPath;
    }

    public void setClassifyIdPath(String classifyIdPath) {
        this.classifyIdPath = classifyIdPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stored apart from retentionPeriod, and no code here derives one from the other. Changing the
     * retention period string does not move this end date.
     */
    public Date getRetentionPeriodEnd() {
        return retentionPeriodEnd;
    }

    public void setRetentionPeriodEnd(Date retentionPeriodEnd) {
        this.retentionPeriodEnd = retentionPeriodEnd;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * A boxed count with no range check, so negative values and null pass through unchanged.
     */
    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public Integer getIsComplemented() {
        return isComplemented;
    }

    public void setIsComplemented(Integer isComplemented) {
        this.isComplemented = isComplemented;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Setting this flag does not fill or clear awardedDate, awardedName or awardedAddress. Each
     * binding field is written only by its own setter.
     */
    public Integer getIsAwarded() {
        return isAwarded;
    }

    public void setIsAwarded(Integer isAwarded) {
        this.isAwarded = isAwarded;
    }

    public Date getAwardedDate() {
        return awardedDate;
    }

    public void setAwardedDate(Date awardedDate) {
        this.awardedDate = awardedDate;
    }

    public String getAwardedName() {
        return awardedName;
    }

    public void setAwardedName(String awardedName) {
        this.awardedName = awardedName;
    }

    public String getAwardedAddress() {
        return awardedAddress;
    }

    public void setAwardedAddress(String awardedAddress) {
        this.awardedAddress = awardedAddress;
    }

    /**
     * classifyName and className are separate fields that both hold a name. Setting one leaves the
     * other as it was.
     */
    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReferencePaperNum() {
        return referencePaperNum;
    }

    public void setReferencePaperNum(String referencePaperNum) {
        this.referencePaperNum = referencePaperNum;
    }

    public String getPublishingRange() {
        return publishingRange;
    }

    public void setPublishingRange(String publishingRange) {
        this.publishingRange = publishingRange;
    }

    public Integer getSensitiveId() {
        return sensitiveId;
    }

    public void setSensitiveId(Integer sensitiveId) {
        this.sensitiveId = sensitiveId;
    }

    public String getSensitiveName() {
        return sensitiveName;
    }

    public void setSensitiveName(String sensitiveName) {
        this.sensitiveName = sensitiveName;
    }

    /**
     * ownerId and owerName are independent fields, so updating the id does not change the stored
     * name, and the name does not change the id.
     */
    public Integer getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(Integer ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    /**
     * The backing field is spelled IsInvalid, with a capital letter, unlike every other field. The
     * accessors still use the isInvalid spelling.
     */
    public Integer getIsInvalid() {
        return IsInvalid;
    }

    /**
     * The parameter isInvalid differs from the field IsInvalid only in letter case, so the plain
     * assignment reaches the field without this. If the two names were made identical, the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setIsInvalid(Integer isInvalid) {
        IsInvalid = isInvalid;
    }

    public Integer getFileSource() {
        return fileSource;
    }

    public void setFileSource(Integer fileSource) {
        this.fileSource = fileSource;
    }

    /**
     * No bounds are checked, so the value is null until set and may be zero or negative if a
     * caller passes one.
     */
    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * Any Integer is accepted, and null means no import state has been recorded on this instance.
     */
    public Integer getImportState() {
        return importState;
    }

    public void setImportState(Integer importState) {
        this.importState = importState;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getOwerName() {
        return owerName;
    }

    public void setOwerName(String owerName) {
        this.owerName = owerName;
    }

    /**
     * Like every other accessor here, this returns the stored value directly, which is null when
     * no upload task id was set.
     */
    public Integer getUploadTaskId() {
        return uploadTaskId;
    }

    public void setUploadTaskId(Integer uploadTaskId) {
        this.uploadTaskId = uploadTaskId;
    }
}
