/*
 * Holds one record of a document archive issued to a recipient, with its read flag and read time;
 * Lombok generates accessors, constructors and a builder, and its chained setters return the bean
 * itself.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * <p>
 * 文件档案下发表
 * </p>
 *
 */
@Data
@AllArgsConstructor
@Setter
@NoArgsConstructor
@ApiModel(value = "文件档案下发表")
@Builder(toBuilder = true)
@Accessors(chain = true)
public class DocumentUser{

    @ApiModelProperty(value = "主键")

    private Integer id;

    /**
     * Refers to the issued document archive record.
     */
    @ApiModelProperty(value = "文件档案id")

    private Integer documentId;

    @ApiModelProperty(value = "用户id")

    private Integer deptId;

    /**
     * Boxed Integer, so it can be null when unset; 0 means unread and 1 means read.
     */
    @ApiModelProperty(value = "是否已读 0 否，1 是")

    private Integer isRead;

    /**
     * fastjson2 writes and reads this date as text such as 2024-01-05 09:30:00, and the other
     * annotations repeat the same pattern.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "查看时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date readDt;


}
