/*
 * Holds one attendee row, an id and a name, as read from the server. Lombok supplies getters and
 * setters that return this for chaining, value equality over both fields, and a builder.
 */
package com.dorsara.wisemana.bean;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * One participant of an education meeting.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("教育会议参会人员")
public class MeetingEducateUser {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("姓名")
    private String userName;
}
