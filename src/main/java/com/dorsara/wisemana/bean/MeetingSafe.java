/*
 * Holds one safety-production meeting record together with extra fields for attendees, attached
 * files and the viewing user's own state. Lombok generates accessors, equals/hashCode, all-args
 * and no-args constructors and a builder whose toBuilder starts a builder from an existing
 * instance; chained accessors make setters return this, so calls like new
 * MeetingSafe().setName(n).setStatus(0) compose. Each date field carries the same pattern in three
 * annotations: minutes for the meeting window, and seconds for the finish, create and update
 * times. The JSON formatting uses GMT+8.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.Invisible;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

/**
 * @Description 安全会议
 */
@Data
@AllArgsConstructor
@Builder(toBuilder = true)
@NoArgsConstructor
@ApiModel("安全生产会议表")
@Accessors(chain = true)
public class MeetingSafe {

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * Integer codes: 0 regular, 1 special, 2 make-up. isRepair and parentId also describe the
     * make-up case, as separate fields.
     */
    @ApiModelProperty(value = "会议性质 0 常规会议 ，1 专项会议，2 补课")
    private Integer properties;

    @ApiModelProperty(value = "会议名称")
    private String name;

    /**
     * Minute precision. The JSONField pattern drives fastjson2 output, and the other two
     * annotations repeat the same pattern, so changing the format means editing all three to keep
     * them aligned.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty( value = "会议开始时间")
    @com.dorsara.wisemana.bean.target.DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @com.dorsara.wisemana.bean.target.JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm")
    private Date startDt;

    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty( value = "会议结束时间")
    @com.dorsara.wisemana.bean.target.DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @com.dorsara.wisemana.bean.target.JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm")
    private Date endDt;

    @ApiModelProperty(value = "会议主要内容")
    private String content;

    @ApiModelProperty(value = "参会类型 0 会场参与, 1 个人参与")
    private Integer type;

    @ApiModelProperty(value = "参会人员类型 0 全部，1 部分人员")
    private Integer userType;

    @ApiModelProperty(value = "会议发起人id")
    private Integer applyUserId;

    @ApiModelProperty(value = "会议发起人姓名")
    private String applyUserName;

    @ApiModelProperty(value = "主持人id")
    private Integer hostUserId;

    @ApiModelProperty(value = "主持人姓名")
    private String hostUserName;

    @ApiModelProperty(value = "记录人id")
    private Integer recordUserId;

    @ApiModelProperty(value = "记录人姓名")
    private String recordUserName;

    @ApiModelProperty(value = "课时")
    private Double courseHour;

    @ApiModelProperty(value = "若为补课，保存原会议id")
    private Integer parentId;

    @ApiModelProperty(value = "是否为补课 0 否，1 是")
    private Integer isRepair;

    /**
     * Five codes: 0 pending; 1 running, but the external meeting was not started when the
     * scheduled time arrived, so nobody can join; 2 running with the external meeting started; 3
     * ended; 4 cancelled.
     */
    @ApiModelProperty(value = "会议状态 0 待开始，1 进行中（第三方会议未发起，系统时间到会议设定时间，无法参会），2 进行中（第三方会议已发起），3 已结束，4 已取消")
    private Integer status;

    @ApiModelProperty(value = "会议地点")
    private String address;

    /**
     * Integer id of the external meeting, kept apart from meetingUuid, which is a separate string
     * identifier.
     */
    @ApiModelProperty(value = "第三方会议id")
    private Integer meetingId;

    @ApiModelProperty(value = "公司id")
    private Integer companyId;

    @ApiModelProperty(value = "参会链接")
    private String meetingUrl;

    @ApiModelProperty(value = "会议密码")
    private String meetingPassword;

    @ApiModelProperty(value = "腾讯会议唯一标识")
    private String meetingUuid;

    /**
     * Second precision, unlike startDt and endDt, so these three timestamps keep their seconds
     * when formatted.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty( value = "完成时间")
    @com.dorsara.wisemana.bean.target.DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @com.dorsara.wisemana.bean.target.JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    private Date finishDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty( value = "创建时间")
    @com.dorsara.wisemana.bean.target.DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @com.dorsara.wisemana.bean.target.JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    private Date createDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty( value = "更新时间")
    @com.dorsara.wisemana.bean.target.DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @com.dorsara.wisemana.bean.target.JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    private Date updateDt;

    /**
     * Kept as one string beside meetingSafeUserList; this class defines no format for it.
     */
    @Invisible
    private String userIds;

    @Invisible
    private String fileUuids;

    @ApiModelProperty(value = "纪要文件")
    @Invisible
    private List<FileRelation> fileList;

    @ApiModelProperty( value = "参与人员数")
    @Invisible
    private Integer userCount;

    @Invisible
    private List<MeetingSafeUser> meetingSafeUserList;

    /**
     * Describes one attendee, not the meeting, unlike status: 0 not signed in, 1 signed in, 2
     * attended.
     */
    @ApiModelProperty( value = "状态 0 未签到，1 已签到，2 已参会")
    @Invisible
    private Integer state;

    /**
     * isEnd and isUpload are 0/1 flags, where 1 means the meeting may be ended or minutes files
     * may be uploaded.
     */
    @ApiModelProperty( value = "是否可结束会议  0 否， 1 是")
    @Invisible
    private Integer isEnd;

    @ApiModelProperty( value = "是否可上传纪要文件 0 否， 1 是")
    @Invisible
    private Integer isUpload;

    @Invisible
    private Integer meetingSafeUserId;

    /**
     * Photos, signatures and cloud recordings each get their own FileRelation list, separate from
     * fileList, which holds the minutes files.
     */
    @ApiModelProperty(value = "照片附件")
    @Invisible
    private List<FileRelation> faceFileList;

    @ApiModelProperty(value = "签名附件")
    @Invisible
    private List<FileRelation> signFileList;

    @ApiModelProperty(value = "云录制附件")
    @Invisible
    private List<FileRelation> recordFileList;

}
