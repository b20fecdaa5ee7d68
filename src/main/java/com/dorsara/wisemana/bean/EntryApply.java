/*
 * Gathers everything for one new hire's onboarding: personal details, department, job types and
 * roles, stamping flags and the approval status. It also holds many attachment lists for face
 * photos, certificates, signatures, work history and assigned courseware. Two separate fields
 * track progress: state for the learning-and-exam stage and status for the approval flow. Lombok's
 * all-arguments constructor takes every field in declared order, so adding or moving a field
 * changes its signature.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.Invisible;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * Entry application of a new employee, with certificates, signatures and work history.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("入职申请")
public class EntryApply {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("申请人姓名")
    private String applyUserName;

    @ApiModelProperty("入职人姓名")
    private String name;

    /**
     * Per the label, 1 is male and any other value is female, so 0 and 2 both read as female under
     * that rule.
     */
    @ApiModelProperty("性别 1 男，其他 女")
    private Integer sex;

    @ApiModelProperty("联系方式")
    private String phone;

    @ApiModelProperty("身份证号")
    private String idcard;

    /**
     * deptId and deptName sit side by side, and the bean does not keep them consistent.
     */
    @ApiModelProperty("所属部门id")
    private Integer deptId;

    @ApiModelProperty("所属部门名称")
    private String deptName;

    @ApiModelProperty("政治面貌")
    private String politicalOutlook;

    /**
     * Several types are packed into one String separated by commas, for example "A,B" for two
     * types. Splitting on commas recovers the list.
     */
    @ApiModelProperty("从业类型，逗号分隔")
    private String employmentType;

    @ApiModelProperty("准驾车型")
    private String permittedDrivingType;

    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("入职日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date joinDt;

    @ApiModelProperty("学历")
    private String educate;

    @ApiModelProperty("赋予权限")
    private String roleStr;

    /**
     * state runs 0 to 3 for learning, exam, passed and failed. It is independent of status below.
     */
    @ApiModelProperty("状态 0 学习中，1 考试中，2 考试结束(合格)，3 不合格")
    private Integer state;

    @ApiModelProperty("自我鉴定")
    private String selfDes;

    /**
     * isSign and isSignDuty are 0/1 Integer flags for stamping by the safety section and by the
     * responsible person.
     */
    @ApiModelProperty("安全科是否盖章 0 否，1 是")
    private Integer isSign;

    @ApiModelProperty("责任人是否盖章 0 否，1 是")
    private Integer isSignDuty;

    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    /**
     * Each certificate type has its own FileRelation list, so a hire with several job types can
     * carry several certificate sets at once.
     */
    @ApiModelProperty("人脸附件")
    @Invisible
    private List<FileRelation> faceFileList;

    @ApiModelProperty("驾驶员资格证附件")
    @Invisible
    private List<FileRelation> qualificationCertificateFileList;

    @ApiModelProperty("押运员资格证附件")
    @Invisible
    private List<FileRelation> escortQualificationCertificateFileList;

    @ApiModelProperty("装卸员资格证附件")
    @Invisible
    private List<FileRelation> loadingUnloadingQualificationCertificateFileList;

    @ApiModelProperty("安全员资格证附件")
    @Invisible
    private List<FileRelation> safetyOfficerQualificationCertificateFileList;

    @ApiModelProperty("注册安全管理工程师资格证附件")
    @Invisible
    private List<FileRelation> safeManageQualificationCertificateFileList;

    @ApiModelProperty("高级维修技师资格证附件")
    @Invisible
    private List<FileRelation> repairQualificationCertificateFileList;

    @ApiModelProperty("普通员工资格证附件")
    @Invisible
    private List<FileRelation> peopleQualificationCertificateFileList;

    @ApiModelProperty("专职动态监控员资格证附件")
    @Invisible
    private List<FileRelation> dynamicsQualificationCertificateFileList;

    /**
     * Four signature lists, one per signer: the hire, the person in charge, the safety section and
     * the company head.
     */
    @ApiModelProperty("签字")
    @Invisible
    private List<FileRelation> peopleFileList;

    @ApiModelProperty("负责人签字")
    @Invisible
    private List<FileRelation> captainFileList;

    @ApiModelProperty("安全科签字")
    @Invisible
    private List<FileRelation> safeFileList;

    @ApiModelProperty("公司负责人签字")
    @Invisible
    private List<FileRelation> manageFileList;

    /**
     * Work history as EntryApplyWorkExperience elements, each with its own date range.
     */
    @ApiModelProperty("工作经历")
    @Invisible
    private List<EntryApplyWorkExperience> entryApplyWorkExperienceList;

    /**
     * Despite the name, this list holds CoursewareUser entries, not FileRelation entries.
     */
    @ApiModelProperty("入职学习课件")
    @Invisible
    private List<CoursewareUser> coursewareFileList;
}
