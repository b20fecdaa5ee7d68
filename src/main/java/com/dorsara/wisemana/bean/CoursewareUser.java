/*
 * Holds one person's onboarding study record for a single courseware item as a plain data bean,
 * where Lombok generates accessors, chained setters that return the instance, both constructors,
 * and a builder whose toBuilder starts from an existing record.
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
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * <p>
 * 人员入职学习记录表
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@ApiModel(value = "人员入职学习记录表")
public class CoursewareUser {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("入职申请表id")
    private Integer entryApplyId;

    @ApiModelProperty("人员id")
    private Integer userId;

    @ApiModelProperty("人员姓名")
    private String userName;

    @ApiModelProperty("课件id")
    private Integer coursewareId;

    @ApiModelProperty("课时")
    private Double courseHour;

    @ApiModelProperty("总秒数")
    private Integer allSecond;

    /**
     * currentSecond and allSecond are stored independently, and nothing here keeps currentSecond
     * within allSecond or derives progress from them.
     */
    @ApiModelProperty("视频停留秒数")
    private Integer currentSecond;

    @ApiModelProperty("进度")
    private Double progress;

    @ApiModelProperty("学习状态 0 待学习，1 学习中，2 已学习")
    private Integer status;

    @ApiModelProperty("秒")
    private Integer second;

    /**
     * The date pattern is repeated across fastjson2, form binding and JsonFormat, so a pattern
     * change must touch all three, and only JsonFormat names the GMT+8 zone.
     */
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

    /**
     * These three fields are marked Invisible.
     */
    @Invisible
    private String fileUuid;

    @Invisible
    private String fileThumbUuid;

    @ApiModelProperty("课件类型 0 文档，1视频")
    @Invisible
    private Integer type;

}
