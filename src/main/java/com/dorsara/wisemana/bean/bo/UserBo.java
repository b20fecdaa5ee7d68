/*
 * Holds one user's record as a serializable bean: account and login data, personnel details, the
 * start and end dates of identity, health, contract and licence documents, lists of attached file
 * relations, and a few display strings. It has no logic of its own; Lombok generates getters,
 * setters that return this for chaining, equals, hashCode, toString, a no-args and an all-args
 * constructor, and a builder whose toBuilder method starts a new builder from every current field.
 * That copy assigns field references, so a UserBo made through toBuilder shares the same List and
 * Date objects as its source, and changing a list in place shows in both. Every field is a boxed
 * or reference type, so each starts as null and callers must check before unboxing codes such as
 * type, status or sex. Calendar dates carry the fastjson2 format yyyy-MM-dd and timestamps
 * yyyy-MM-dd HH:mm:ss, so a birthDt written by fastjson2 appears as a text date with no time part.
 */
package com.dorsara.wisemana.bean.bo;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.FileRelation;
import com.dorsara.wisemana.bean.Role;
import com.dorsara.wisemana.bean.UserInfo;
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

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 *
 * @description: 用户表
 */
@ApiModel(value="用户表")
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder(toBuilder = true)
@Accessors(chain = true)
public class UserBo implements Serializable {
    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    private Integer id;
    /**
     * 用户名
     */
    @ApiModelProperty(value = "用户名")
    private String userName;
    /**
     * 用户真实姓名
     */
    @ApiModelProperty(value = "用户真实姓名")
    private String realName;
    /**
     * 人员类型 0 驾押人员 1 办公人员
     */
    @ApiModelProperty(value = "人员类型 0 驾押人员 1 办公人员")
    private Integer type;
    /**
     * 0 驾驶员 ，1 押运员，2 装卸员 ，3 普通员工
     */
    @ApiModelProperty(value = "0 驾驶员 ，1 押运员，2 装卸员 ，3 普通员工")
    private Integer smallType;
    /**
     * 密码
     */
    @ApiModelProperty(value = "密码")
    private String password;
    /**
     * 性别 1男 2女
     */
    @ApiModelProperty(value = "性别 1男 2女")
    private Integer sex;
    /**
     * 手机
     */
    @ApiModelProperty(value = "手机")
    private String phone;
    /**
     * 座机
     */
    @ApiModelProperty(value = "座机")
    private String landline;
    /**
     * 简介
     */
    @ApiModelProperty(value = "简介")
    private String introduction;
    /**
     * 政治面貌
     */
    @ApiModelProperty(value = "政治面貌")
    private String politicalOutlook;
    /**
     * 出生年月
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "出生年月")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date birthDt;
    /**
     * 入职日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "入职日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date joinDt;
    /**
     * 入职考试分数
     */
    @ApiModelProperty(value = "入职考试分数")
    private Double joinScore;
    /**
     * 离职日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "离职日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date quitDt;
    /**
     * 邮箱
     */
    @ApiModelProperty(value = "邮箱")
    private String email;
    /**
     * 身份证号
     */
    @ApiModelProperty(value = "身份证号")
    private String idcard;
    /**
     * 身份证有效期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "身份证有效期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date idcardStartDt;
    /**
     * 身份证有效期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "身份证有效期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date idcardEndDt;
    /**
     * 户籍所在地
     */
    @ApiModelProperty(value = "户籍所在地")
    private String registeredResidence;
    /**
     * 现住地址
     */
    @ApiModelProperty(value = "现住地址")
    private String address;
    /**
     * 人员状态 0 待上岗 1 在岗  2 待岗（在岗但无任务状态） 3  已离职
     */
    @ApiModelProperty(value = "人员状态 0 待上岗 1 在岗  2 待岗（在岗但无任务状态） 3  已离职")
    private Integer status;
    /**
     * 体检报告开始时间
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "体检报告开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date reportStartDt;
    /**
     * 体检报告截止时间
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "体检报告截止时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date reportEndDt;
    /**
     * 劳动合同开始时间
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "劳动合同开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date laborContractStartDt;
    /**
     * 劳动合同截止时间
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "劳动合同截止时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date laborContractEndDt;
    /**
     * 责任书生效日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "责任书生效日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date responsibilityStartDt;
    /**
     * 责任书截止日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "责任书截止日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date responsibilityEndDt;
    /**
     * 任命书生效日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "任命书生效日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date commissionStartDt;
    /**
     * 任命书截止日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "任命书截止日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date commissionEndDt;
    /**
     * 公司id
     */
    @ApiModelProperty(value = "公司id")
    private Integer companyId;
    /**
     * 加密的盐
     */
    @ApiModelProperty(value = "加密的盐")
    private String salt;
    /**
     * 加密令牌
     */
    @ApiModelProperty(value = "加密令牌")
    private String token;
    /**
     * 有效期
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "有效期")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date expireTime;
    /**
     * 账号状态 1有效 0:无效
     */
    @ApiModelProperty(value = "账号状态 1有效 0:无效")
    private Integer state;
    /**
     * app用户token
     */
    @ApiModelProperty(value = "app用户token")
    private String apptoken;
    /**
     * app登录时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "app登录时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date appLoginDt;
    /**
     * 上次登录时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "上次登录时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date lastLoginDt;
    /**
     * 创建时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;
    /**
     * 更新时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;
    /**
     * 是否已删除
     */
    @ApiModelProperty(value = "是否已删除")
    private Integer isDelete;
    /**
     * 失败次数
     */
    @ApiModelProperty(value = "失败次数")
    private Integer failCount;
    /**
     * 锁定时间
     */
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "锁定时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date lockTime;
    @Invisible
    private Integer deptId;
    /**
     * Department name kept beside deptId; the class does not tie the two together, so setting one
     * leaves the other unchanged, and a chain such as setDeptId(5).setDeptName(name) returns the
     * same instance at each step. Both fields take part in the generated equals and hashCode, so
     * two objects that match in every other field are unequal when only the department name
     * differs.
     */
    @Invisible
    private String deptName;
    /**
     * 0 普通用户, 1 为超级管理员
     */
    @ApiModelProperty(value = "0 普通用户, 1 为超级管理员")
    @Invisible
    private Integer isAll;
    /**
     * 角色id，如 1，2，3
     */
    @Invisible
    private String roleIds;
    /**
     * 角色列表（多角色）
     */
    @Invisible
    private List<Role> roleList;
    /**
     * 用户脸部头像附件
     */
    @Invisible
    private FileRelation facePath;
    /**
     * 身份证正面
     */
    @Invisible
    private List<FileRelation> cardFrontFileList;
    /**
     * 身份证反面
     */
    @Invisible
    private List<FileRelation> cardBehindFileList;
    /**
     * 体检报告
     */
    @Invisible
    private List<FileRelation> healthReportFileList;
    /**
     * 劳动合同
     */
    @Invisible
    private List<FileRelation> laborContractFileList;
    /**
     * 责任书
     */
    @Invisible
    private List<FileRelation> responsibilityFileList;
    /**
     * 任命书列表
     */
    @Invisible
    private List<FileRelation> commissionFileList;
    /**
     * 从业资格证
     */
    @Invisible
    private List<FileRelation> qualificationCertificateFileList;
    /**
     * 雇佣险
     */
    private List<FileRelation> employInsureFileList;
    /**
     * 安全生产目标责任书
     */
    private List<FileRelation> safeProductFileList;
    /**
     * 职业健康危害告知书
     */
    private List<FileRelation> healthFileList;
    /**
     * 安全承诺书
     */
    private List<FileRelation> safePromiseFileList;
    /**
     * 驾驶证图片
     */
    private List<FileRelation> driverLicenseFileList;
    /**
     * 用户信息
     */
    @Invisible
    private UserInfo userInfo;
    /**
     * 是否为队长
     */
    @Invisible
    private Integer isLeader;
    /**
     * 驾驶员类型(驾驶员字段)
     */
    @ApiModelProperty(value = "驾驶员类型(驾驶员字段)")
    @Invisible
    private Integer driverType;
    /**
     * 准驾类型(驾驶员字段)
     */
    @ApiModelProperty(value = "准驾类型(驾驶员字段)")
    @Invisible
    private Integer permittedDrivingType;
    /**
     * 驾驶证编号
     */
    @ApiModelProperty(value = "驾驶证编号")
    @Invisible
    private String driverLicenseNum;
    /**
     * 驾驶证开始日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "驾驶证开始日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date driverLicenseStartDt;
    /**
     * 驾驶证结束日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "驾驶证结束日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date driverLicenseEndDt;
    /**
     * 从业资格证编号
     */
    @ApiModelProperty(value = "从业资格证编号")
    @Invisible
    private String qualificationCertificateNum;
    /**
     * 从业资格证发证机关
     */
    @ApiModelProperty(value = "从业资格证发证机关")
    @Invisible
    private String qualificationCertificateUnit;
    /**
     * 从业资格证发证日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "从业资格证发证日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date qualificationCertificateSendDt;
    /**
     * 从业资格证发证开始日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "从业资格证发证开始日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date qualificationCertificateStartDt;
    /**
     * 从业资格证发证结束日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "从业资格证发证结束日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date qualificationCertificateEndDt;
    /**
     * 雇佣险有效开始日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "雇佣险有效开始日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date employInsureStartDt;
    /**
     * 雇佣险有效结束日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "雇佣险有效结束日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date employInsureEndDt;
    /**
     * 安全生产目标责任书开始日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "安全生产目标责任书开始日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date safeProductStartDt;
    /**
     * 安全生产目标责任书结束日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "安全生产目标责任书结束日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date safeProductEndDt;
    /**
     * 职业健康危害告知书开始日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "职业健康危害告知书开始日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date healthStartDt;
    /**
     * 职业健康危害告知书结束日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "职业健康危害告知书结束日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date healthEndDt;
    /**
     * 安全承诺书开始日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "安全承诺书开始日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date safePromiseStartDt;
    /**
     * 安全承诺书结束日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "安全承诺书结束日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date safePromiseEndDt;
    /**
     * 驾驶证初领日期
     */
    @JSONField(format="yyyy-MM-dd")
    @ApiModelProperty(value = "驾驶证初领日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Invisible
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date driverLicenseFirstDt;

    /**
     * 性别 1男 2女 字符串
     */
    private String sexStr;

    /**
     * 人员状态 字符串
     */
    private String statusStr;

    private String fileName1;
    /**
     * The numbers in fileName1 to fileName6 impose no order the class enforces; each is an
     * independent field, so filling fileName2 does not require fileName1 to be set first.
     */
    private String fileName2;
    /**
     * toBuilder carries this value along with every other field, so
     * bo.toBuilder().fileName3(x).build() returns a new object that matches bo except here, while
     * bo itself keeps its old value.
     */
    private String fileName3;
    /**
     * The all-args constructor takes its parameters in field declaration order, so inserting a
     * field above this one shifts the position of every later argument, including fileName4 to
     * fileName6 and companyName, and existing positional calls would bind values to the wrong
     * fields; the builder, which sets fields by name, is unaffected by such a move.
     */
    private String fileName4;
    /**
     * Included in the generated toString, so a logged UserBo shows this entry as fileName5=null
     * when it was never set.
     */
    private String fileName5;
    /**
     * Any of fileName1 to fileName6 left null still counts in equals and hashCode: two objects
     * with null here and the same other fields are equal, while null on one side and an empty
     * string on the other makes them unequal.
     */
    private String fileName6;

    /**
     * 所属公司
     */
    private String companyName;
}
