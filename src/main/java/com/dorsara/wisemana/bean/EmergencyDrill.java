/*
 * Holds one emergency drill record: its plan, initiator, schedule, participating departments,
 * graded evaluation codes with free-text fallbacks, meeting details, status and attached files.
 * Lombok generates chainable accessors, equals/hashCode, a builder that toBuilder can re-open from
 * an existing instance, and both constructors. Times are written and read with a minute pattern
 * for the drill window and a second pattern for finish and audit stamps. Attachment lists and a
 * few display fields carry the extra @Invisible marker, and the file-relation lists hold
 * FileRelation entries.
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

@ApiModel("应急演练")
@Builder(toBuilder = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class EmergencyDrill {

    private Integer id;

    @ApiModelProperty("应急预案id")
    private Integer emergencyPlanId;

    @ApiModelProperty("发起人id")
    private Integer userId;

    @ApiModelProperty("发起人姓名")
    private String userName;

    @ApiModelProperty("预案名称")
    private String name;

    /**
     * The code keeps no link between this type and the meeting fields further down. Their
     * descriptions tie a meeting id to the tabletop value 1, but nothing here enforces that.
     */
    @ApiModelProperty("演练类别 0 实地演练，1 桌面演练")
    private Integer type;

    @ApiModelProperty("组织部门id")
    private Integer deptId;

    @ApiModelProperty("组织部门名称")
    private String deptName;

    /**
     * The drill window uses minute precision "yyyy-MM-dd HH:mm", so any seconds are dropped when
     * formatted. This applies to both startDt and endDt, and each date carries three format
     * annotations for the different binders.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty("演练开始时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date startDt;

    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty("演练结束时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date endDt;

    @ApiModelProperty("现场总指挥id")
    private Integer leadUserId;

    @ApiModelProperty("现场总指挥姓名")
    private String leadUserName;


    @ApiModelProperty("演练地址")
    private String address;

    @ApiModelProperty("参演单位和部门 0 全员，1 部分部门")
    private Integer deptType;

    /**
     * The departments are one comma-separated string rather than a list, so callers must split and
     * join it themselves. Its description ties it to deptType 1, part of the departments.
     */
    @ApiModelProperty("参演部门id逗号分割串")
    private String deptIds;

    @ApiModelProperty("参演人数")
    private Integer userNum;

    /**
     * Each evaluation field is a plain Integer code with no range check. The allowed values exist
     * only in the description strings.
     */
    @ApiModelProperty("适宜性，0 全部能够执行，1 执行过程不够顺利，2 明显不适宜")
    private Integer suitable;

    @ApiModelProperty("充分性 0 完全满足应急要求，1 不充分，必须修改，2 基本满足，需要完善，3 其他")
    private Integer adequacy;

    /**
     * This free-text field pairs with the "other" code of the field before it. The same pattern
     * repeats for protection, userJob, emergencyRescue and effect, and each text field's "other"
     * code is the one named in its sibling's description.
     */
    @ApiModelProperty("充分性为其他时的文本内容")
    private String adequacyContent;

    @ApiModelProperty("现场物资 0 现场物资充分，全部有效，1 现场准备不充分，2 现场物资严重匮乏")
    private Integer material;

    @ApiModelProperty("个人防护 0 全部人员防护到位，1 个别人员防护不到位，2 大部分人员防护不到位，3 其他")
    private Integer protection;

    @ApiModelProperty("个人范防护为其他时的文本内容")
    private String protectionContent;

    @ApiModelProperty("人员到位情况(速度)，0 迅速准确，1 基本按时到位，2 个别人员不到位，3 重点部位人员不到位")
    private Integer userSpeed;

    @ApiModelProperty("人员到位情况(职责)，0 职责明确，操作熟练，1 职责明确，但操作不够熟练，2 职责不明，操作不熟练，3 其他")
    private Integer userJob;

    @ApiModelProperty("人员到位情况(职责) 为其他时文本内容")
    private String userJobContent;

    @ApiModelProperty("整体组织 0 准确、高效，1 协调基本顺利，能满足要求 2 效率低，有待改进")
    private Integer overallOrganization;

    @ApiModelProperty("抢险组分工 0 合理、高效，1 基本合理，能完成任务，2 效率低，没有完成任务，3 其他")
    private Integer emergencyRescue;

    @ApiModelProperty("抢险组分工为其他时的文本内容")
    private String emergencyRescueContent;

    @ApiModelProperty("实战效果评价 0 达到预期目标，1 基本达到目的，部分环节有待改进，2 没有达到目标，须重新演练，4 其他")
    private Integer effect;

    @ApiModelProperty("实战效果评价为其他时的文本内容")
    private String effectContent;

    @ApiModelProperty("上报上级部门，0 报告及时，1 联系不上")
    private Integer reportDept;

    @ApiModelProperty("公安消防部门 0 按要求协作，1 行动迟缓")
    private Integer policeDept;

    @ApiModelProperty("医疗救援部门 0 按要求协作，1 行动迟缓 ")
    private Integer medicalCareDept;

    @ApiModelProperty("其他政府部门 0 按要求协作，1 行动迟缓 ，2 其他")
    private Integer otherDept;

    @ApiModelProperty("若为桌面演练则有会议id")
    private Integer meetingId;

    @ApiModelProperty("参会链接")
    private String meetingUrl;

    @ApiModelProperty("会议密码")
    private String meetingPassword;

    @ApiModelProperty("腾讯会议唯一标识")
    private String meetingUuid;
    
    @ApiModelProperty("公司id")
    private Integer companyId;

    /**
     * This is the drill's lifecycle code, 0 to 4 as described. It is separate from state further
     * down, which describes a participant's sign-in.
     */
    @ApiModelProperty("状态 0 待开始，1 进行中，2 进行中（可进入），3 已结束，4 已取消")
    private Integer status;

    @ApiModelProperty("过程描述")
    private String processDesc;

    @ApiModelProperty("存在问题和改进措施")
    private String problem;

    /**
     * Finish and audit stamps use second precision, unlike startDt and endDt, so a round trip
     * keeps their seconds.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("完成时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date finishDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;

    @ApiModelProperty("演练过程描述附件")
    @Invisible
    private List<FileRelation> processDescFileList;

    @ApiModelProperty("安全负责人签名附件")
    @Invisible
    private List<FileRelation> signFileList;

    @ApiModelProperty("演练视频/照片")
    @Invisible
    private List<FileRelation> videoFileList;

    @ApiModelProperty("人员入会照片")
    @Invisible
    private List<FileRelation> userSignFileList;

    @ApiModelProperty("人脸照片")
    @Invisible
    private List<FileRelation> faceFileList;

    /**
     * isEnd is a 0/1 Integer rather than a Boolean, so null is a third possible value.
     */
    @ApiModelProperty("是否可结束会议  0 否， 1 是")
    @Invisible
    private Integer isEnd;

    @Invisible
    private String emergencyPlanName;

    @Invisible
    private Integer emergencyPlanType;

    @Invisible
    private String deptNames;

    @ApiModelProperty("状态 0 未签到，1 已签到，2 已参会")
    @Invisible
    private Integer state;

    @ApiModelProperty("云录制附件")
    @Invisible
    private List<FileRelation> recordFileList;

}
