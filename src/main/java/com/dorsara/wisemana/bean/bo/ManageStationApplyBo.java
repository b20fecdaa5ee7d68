/*
 * A Lombok data object for one "宣教学习" record, holding the vehicle, the party involved, the
 * schedule, the exam result and the linked business record, plus attached file and user lists.
 * @Data generates the accessors, equals, hashCode and toString. @Accessors(chain = true) makes
 * each setter return this, so setters can be chained. @Builder(toBuilder = true) adds a builder
 * and a copy-to-builder method. The two constructors give frameworks a no-args way in and give the
 * builder its all-args constructor. Schedule dates serialize to minutes and audit dates to
 * seconds, both in GMT+8, through fastjson2 and the JsonFormat annotation.
 */
package com.dorsara.wisemana.bean.bo;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.FileRelation;
import com.dorsara.wisemana.bean.ManageStationUser;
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
 * <p> 宣教学习 </p>
 *
 */
@Data
@Accessors(chain = true)
@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
@ApiModel("宣教学习")
public class ManageStationApplyBo {


    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private Integer id;
    /**
     * 车辆id
     */
    @ApiModelProperty("车辆id")
    private Integer carId;
    /**
     * 创建用户id
     */
    @ApiModelProperty("创建用户id")
    private Integer userId;
    /**
     * 创建用户姓名
     */
    @ApiModelProperty("创建用户姓名")
    private String realName;
    /**
     * 车牌号码
     */
    @ApiModelProperty("车牌号码")
    private String carNumber;

    /**
     * 当事人id
     */
    @ApiModelProperty("当事人id")
    private Integer driverUserId;
    /**
     * 课件id
     */
    @ApiModelProperty("课件id")
    private String coursewareIds;
    /**
     * 当事人姓名
     */
    @ApiModelProperty("当事人姓名")
    private String driverUserName;
    /**
     * 联系方式
     */
    @ApiModelProperty("联系方式")
    private String phone;
    /**
     * 宣教开始时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty("宣教开始时间 yyyy-MM-dd HH:mm")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date educatStartDt;
    /**
     * 宣教结束时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty("宣教结束时间 yyyy-MM-dd HH:mm")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date educatEndDt;
    /**
     * 宣教地址
     */
    @ApiModelProperty("宣教地址")
    private String address;
    /**
     * 宣教方式 0 线上，1 线下
     */
    @ApiModelProperty("宣教方式 0 线上，1 线下")
    private Integer way;
    /**
     * 约谈事项
     */
    @ApiModelProperty("约谈事项")
    private String matter;
    /**
     * 成绩
     */
    @ApiModelProperty("成绩")
    private Integer score;
    /**
     * 是否及格 0 否，1 是
     */
    @ApiModelProperty("是否及格 0 否，1 是")
    private Integer isPass;

    /**
     * 状态 0 学习中，1 考试中 ，2 考试结束(合格) 3 不合格
     */
    @ApiModelProperty("状态 0 学习中，1 考试中 ，2 考试结束(合格) 3 不合格")
    private Integer state;
    /**
     * 状态 0 草稿，1 办理中，2 已完成，3 已退回
     */
    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回")
    private Integer status;
    /**
     * 试卷id
     */
    @ApiModelProperty("试卷id")
    private Integer paperId;
    /**
     * 宣教类型 0 违法行为，1 其他
     */
    @ApiModelProperty("宣教类型 0 违法行为，1 其他")
    private Integer type;
    /**
     * 关联业务表类型，0 事故，1 绩效
     */
    @ApiModelProperty("关联业务表类型，0 事故，1 绩效")
    private Integer businessType;
    /**
     * 关联业务表id
     */
    @ApiModelProperty("关联业务表id")
    private Integer businessId;
    /**
     * 公司id
     */
    @ApiModelProperty("公司id")
    private Integer companyId;
    /**
     * 创建时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;
    /**
     * 更新时间
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;
    /**
     * 视频
     */
    @Invisible
    private List<FileRelation> videoFileList;
    /**
     * 人脸采集
     */
    @Invisible
    private List<FileRelation> faceFileList;
    /**
     * 附件
     */
    @Invisible
    private List<FileRelation> annexFileList;
    @Invisible
    private List<FileRelation> trafficFileList;
    /**
     * This is kept apart from the other FileRelation lists, so each category is read and set
     * through its own accessor. Chained setters let several lists be filled in one expression.
     */
    @Invisible
    private List<FileRelation> safeFileList;
    @Invisible
    private List<FileRelation> peopleFileList;
    /**
     * Unlike the file lists, this holds ManageStationUser entries. toBuilder copies the list
     * reference and not its elements, so changing the list through a copy also changes the
     * original object's list.
     */
    @Invisible
    private List<ManageStationUser> manageStationUsers;

    /**
     * 原因
     */
    @Invisible
    private String reason;
    /**
     * 试卷名称
     */
    @Invisible
    private String paperName;
}
