/*
 * Holds a notice as read from or sent to the server, with its recipients and attached files nested
 * as lists. Lombok generates chained setters, a builder and toBuilder copies. Every field is boxed
 * or a reference, so a value missing from the JSON stays null.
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
 * Notice sent to a group of users.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("通知")
public class Notice {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("通知标题")
    private String title;

    @ApiModelProperty("通知内容")
    private String content;

    @ApiModelProperty("类型")
    private Integer type;

    @ApiModelProperty("状态")
    private Integer state;

    @ApiModelProperty("发起人")
    private String applyUserName;

    /**
     * fastjson2 writes this date as text in the given pattern, to the second, rather than as a
     * number.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    /**
     * Both list fields stay null until the reply or the caller sets them, so check them before
     * iterating.
     */
    @ApiModelProperty("附件")
    @Invisible
    private List<File> enclosures;

    @ApiModelProperty("通知对象")
    @Invisible
    private List<User> userList;
}
