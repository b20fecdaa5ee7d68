/*
 * Carries one row of meeting statistics as a plain data holder, with no logic of its own: a type
 * label, a count and tallies per meeting category.
 */
package com.dorsara.wisemana.bean.bo;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Setters return this so calls can be chained, and the all-args constructor backs the builder.
 * Equality and hashing compare every field.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
@ApiModel("会议统计")
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class MeetingBo {
    private Integer id;

    @ApiModelProperty("会议类型")
    private String type;

    @ApiModelProperty("次数")
    private Integer count;

    @ApiModelProperty("专项会议")
    private Integer specialMeeting;

    @ApiModelProperty("常规会议")
    private String regularMeetings;

    @ApiModelProperty("补课会议")
    private Integer makeMeeting;

    @ApiModelProperty("桌面演练")
    private Integer onlineConference;

    @ApiModelProperty("线下演练")
    private Integer offlineMeetings;
}
