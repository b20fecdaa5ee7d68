/*
 * A data bean for one education or training meeting record. Its upper fields hold the meeting's
 * own data: kind, times, roles, status, external meeting details, company and audit timestamps.
 * The fields marked @Invisible carry attached files, participant rows and per-user flags. Lombok
 * supplies getters, equals/hashCode, toString, both constructors and a builder. The hand-written
 * setters each return this, so calls chain. Date fields repeat one pattern across three format
 * annotations, so whichever one a serializer or binder reads, the text form is the same.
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
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;
import java.util.List;

@ApiModel("教育培训会议表")
@AllArgsConstructor
@NoArgsConstructor
@Data
@Accessors(chain = true)
@Builder(toBuilder = true)
@ToString
public class MeetingEducate {

    @ApiModelProperty("主键")
    private Integer id;
    /**
     * Stored as a raw Integer code with no range check here. A make-up session is described by
     * three fields together: this code, isRepair and parentId, and nothing in this class keeps
     * them consistent.
     */
    @ApiModelProperty("会议性质 0 常规会议 ，1专项会议 2 补课")
    private Integer properties;
    @ApiModelProperty("会议名称")
    private String name;
    @ApiModelProperty("会议开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm",timezone = "GMT+8")
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm")
    private Date startDt;
    @ApiModelProperty("会议结束时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm",timezone = "GMT+8")
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm")
    private Date endDt;
    @ApiModelProperty("会议主体内容")
    private String content;
    @ApiModelProperty("参会类型 0 会场参与, 1 个人参与")
    private Integer type;
    @ApiModelProperty("参会人员类型 0 全部，1 部分")
    private Integer userType;
    @ApiModelProperty("会议发起人id")
    private Integer applyUserId;
    @ApiModelProperty("会议发起人姓名")
    private String applyUserName;
    @ApiModelProperty("主持人id")
    private Integer hostUserId;
    @ApiModelProperty("主持人姓名")
    private String hostUserName;
    @ApiModelProperty("记录人id")
    private Integer recordUserId;
    @ApiModelProperty("记录人姓名")
    private String recordUserName;
    @ApiModelProperty("若为补课，保存原会议id")
    private Integer parentId;
    @ApiModelProperty("是否为补课 0 否，1 是")
    private Integer isRepair;
    /**
     * Codes 1 and 2 both mean in progress; they differ only in whether the external meeting has
     * been started. Code checks that test for "in progress" must therefore accept both values.
     */
    @ApiModelProperty("会议状态 0 待开始，1 进行中（第三方会议未发起，系统时间到会议设定时间，无法参会），2 进行中（第三方会议已发起），3 已结束，4 已取消")
    private Integer status;
    @ApiModelProperty("会议地点")
    private String address;
    /**
     * A Double, so fractional hours such as 1.5 are allowed. It may be null when unset.
     */
    @ApiModelProperty("课时")
    private Double courseHour;
    /**
     * The external meeting is identified twice: by this Integer and by the String meetingUuid
     * below. The two are set separately and are not cross-checked.
     */
    @ApiModelProperty("第三方会议id")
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
     * The completion, creation and update times use second precision, unlike startDt and endDt,
     * which stop at minutes.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("完成时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date finishDt;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date createDt;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("更新时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private Date updateDt;
    @Invisible
    private String userIds;
    @Invisible
    private String fileUuids;
    @ApiModelProperty("纪要文件")
    @Invisible
    private List<FileRelation> fileList;
    /**
     * Set on its own; nothing here keeps it equal to the size of meetingEducateUserList.
     */
    @ApiModelProperty("参与人员数")
    @Invisible
    private Integer userCount;
    @Invisible
    private List<MeetingEducateUser> meetingEducateUserList;
    /**
     * A per-user attendance state for one participant, separate from the meeting-wide status
     * field.
     */
    @ApiModelProperty("状态 0 未签到，1 已签到，2 已参会")
    @Invisible
    private Integer state;
    @ApiModelProperty("是否可结束会议 0 否， 1 是")
    @Invisible
    private Integer isEnd;
    @ApiModelProperty("是否可上传纪要文件 0 否， 1 是")
    @Invisible
    private Integer isUpload;
    @Invisible
    private Integer meetingEducateUserId;
    @ApiModelProperty("照片附件")
    @Invisible
    private List<FileRelation> faceFileList;
    @ApiModelProperty("签名附件")
    @Invisible
    private List<FileRelation> signFileList;
    @ApiModelProperty("云录制附件")
    @Invisible
    private List<FileRelation> recordFileList;
    /**
     * Lombok skips generating a setter when a method with the same name already exists, so these
     * methods are the setters in use. Each one returns this, so a call like new
     * MeetingEducate().setName(n).setStatus(0) chains.
     */
    public MeetingEducate setAddress(String address){
        this.address=address;
        return this;
    }
    public MeetingEducate setApplyUserId(Integer applyUserId){
        this.applyUserId=applyUserId;
        return this;
    }
    public MeetingEducate setApplyUserName(String applyUserName){
        this.applyUserName=applyUserName;
        return this;
    }
    public MeetingEducate setCompanyId(Integer companyId){
        this.companyId=companyId;
        return this;
    }
    public MeetingEducate setContent(String content){
        this.content=content;
        return this;
    }
    public MeetingEducate setCourseHour(Double courseHour){
        this.courseHour=courseHour;
        return this;
    }
    public MeetingEducate setCreateDt(Date createDt){
        this.createDt=createDt;
        return this;
    }
    public MeetingEducate setEndDt(Date endDt){
        this.endDt=endDt;
        return this;
    }
    /**
     * The list setters store the caller's list itself, not a copy. Later changes to that list show
     * through this object.
     */
    public MeetingEducate setFaceFileList(List<FileRelation> faceFileList){
        this.faceFileList=faceFileList;
        return this;
    }
    public MeetingEducate setFileList(List<FileRelation> fileList){
        this.fileList=fileList;
        return this;
    }
    public MeetingEducate setFileUuids(String fileUuids){
        this.fileUuids=fileUuids;
        return this;
    }
    public MeetingEducate setFinishDt(Date finishDt){
        this.finishDt=finishDt;
        return this;
    }
    public MeetingEducate setHostUserId(Integer hostUserId){
        this.hostUserId=hostUserId;
        return this;
    }
    public MeetingEducate setHostUserName(String hostUserName){
        this.hostUserName=hostUserName;
        return this;
    }
    public MeetingEducate setId(Integer id){
        this.id=id;
        return this;
    }
    public MeetingEducate setIsEnd(Integer isEnd){
        this.isEnd=isEnd;
        return this;
    }
    public MeetingEducate setIsRepair(Integer isRepair){
        this.isRepair=isRepair;
        return this;
    }
    public MeetingEducate setIsUpload(Integer isUpload){
        this.isUpload=isUpload;
        return this;
    }
    public MeetingEducate setMeetingEducateUserId(Integer meetingEducateUserId){
        this.meetingEducateUserId=meetingEducateUserId;
        return this;
    }
    public MeetingEducate setMeetingEducateUserList(List<MeetingEducateUser> meetingEducateUserList){
        this.meetingEducateUserList=meetingEducateUserList;
        return this;
    }
    public MeetingEducate setMeetingId(Integer meetingId){
        this.meetingId=meetingId;
        return this;
    }
    public MeetingEducate setMeetingPassword(String meetingPassword){
        this.meetingPassword=meetingPassword;
        return this;
    }
    public MeetingEducate setMeetingUrl(String meetingUrl){
        this.meetingUrl=meetingUrl;
        return this;
    }
    public MeetingEducate setMeetingUuid(String meetingUuid){
        this.meetingUuid=meetingUuid;
        return this;
    }
    public MeetingEducate setName(String name){
        this.name=name;
        return this;
    }
    public MeetingEducate setParentId(Integer parentId){
        this.parentId=parentId;
        return this;
    }
    public MeetingEducate setProperties(Integer properties){
        this.properties=properties;
        return this;
    }
    public MeetingEducate setRecordFileList(List<FileRelation> recordFileList){
        this.recordFileList=recordFileList;
        return this;
    }
    public MeetingEducate setRecordUserId(Integer recordUserId){
        this.recordUserId=recordUserId;
        return this;
    }
    public MeetingEducate setRecordUserName(String recordUserName){
        this.recordUserName=recordUserName;
        return this;
    }
    public MeetingEducate setSignFileList(List<FileRelation> signFileList){
        this.signFileList=signFileList;
        return this;
    }
    public MeetingEducate setStartDt(Date startDt){
        this.startDt=startDt;
        return this;
    }
    public MeetingEducate setState(Integer state){
        this.state=state;
        return this;
    }
    public MeetingEducate setStatus(Integer status){
        this.status=status;
        return this;
    }
    public MeetingEducate setType(Integer type){
        this.type=type;
        return this;
    }
    public MeetingEducate setUpdateDt(Date updateDt){
        this.updateDt=updateDt;
        return this;
    }
    public MeetingEducate setUserCount(Integer userCount){
        this.userCount=userCount;
        return this;
    }
    public MeetingEducate setUserIds(String userIds){
        this.userIds=userIds;
        return this;
    }
    /**
     * Like the other setters, this accepts any Integer, including null or a code outside 0 and 1.
     */
    public MeetingEducate setUserType(Integer userType){
        this.userType=userType;
        return this;
    }

}
