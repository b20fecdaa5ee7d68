/*
 * Holds one ride-along task as a plain Lombok bean. @Data supplies accessors, equals, hashCode and
 * toString, and chained setters return the instance. toBuilder copies an existing task for
 * editing. All fields are boxed, so an unset id or status is null rather than 0.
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
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Task for a person to ride along with a vehicle.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("跟车任务")
public class CarFollow {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("发起人")
    private String realName;

    @ApiModelProperty("车辆id")
    private Integer carId;

    @ApiModelProperty("车牌号")
    private String carNumber;

    @ApiModelProperty("车辆类型")
    private String type;

    @ApiModelProperty("跟车人id")
    private Integer followUserId;

    @ApiModelProperty("跟车人")
    private String followUserName;

    /**
     * The status codes in the label skip 4. A null status is distinct from 0 (draft).
     */
    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    /**
     * fastjson2 writes this as a date plus a time to the second. The same pattern string is
     * repeated in three annotations, so a change to one must be made in all three.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;
}
