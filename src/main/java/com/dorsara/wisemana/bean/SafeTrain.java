/*
 * A data holder for one training record: year, month, topic, paper and company ids, lists of
 * courseware, assigned users and uncompleted users, plus counters and id strings. Lombok generates
 * accessors, equality, both constructors and a builder, and the setters return the object so calls
 * can be chained.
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
 * With toBuilder = true, an existing instance can be turned back into a builder to make a changed
 * copy; the all-args constructor takes fields in declaration order, so reordering fields changes
 * its signature.
 */
@ApiModel(value = "安全培训表")
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
public class SafeTrain {
    @ApiModelProperty(value = "主键")
    private Integer id;
    @ApiModelProperty(value = "年份")
    private Integer year;
    @ApiModelProperty(value = "用户id")
    private Integer userId;
    @ApiModelProperty(value = "发放人员 0 全部，1 部门")
    private Integer type;
    @ApiModelProperty(value = "主题")
    private String topic;
    @ApiModelProperty(value = "用户名")
    private String userName;
    @ApiModelProperty(value = "月份")
    private Integer month;
    @ApiModelProperty(value = "试卷id")
    private Integer paperId;
    @ApiModelProperty(value = "公司id")
    private Integer companyId;
    /**
     * fastjson2 uses this pattern both when writing and when reading the field; the other
     * annotations repeat the same pattern, so change them together to keep the formats matching.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;
    @ApiModelProperty(value = "课件列表")
    private List<Courseware> coursewareList;
    @Invisible
    @ApiModelProperty(value = "完成率")
    private String complete;
    @ApiModelProperty(value = "学时")
    private Double courseHour;
    @Invisible
    @ApiModelProperty(value = "学习进度")
    private String process;
    /**
     * The element type is SafeTrainUser; the Courseware entries are in coursewareList.
     */
    @ApiModelProperty(value = "课件列表")
    private List<SafeTrainUser> safeTrainUserList;
    @Invisible
    private String coursewareIds;
    @Invisible
    private String userIds;
    @Invisible
    private Integer allCount;
    @Invisible
    private Integer completeCount;
    @Invisible
    private Integer noCompleteCount;
    /**
     * Holds User objects, while noCompleteUserList holds SafeTrainUser entries, so the two lists
     * cannot be swapped.
     */
    @ApiModelProperty(value = "用户列表")
    private List<User> userList;
    @ApiModelProperty(value = "用户列表")
    private List<SafeTrainUser> noCompleteUserList;
}
