/*
 * Holds one emergency phone contact as a Lombok data class: its name and number, the owning
 * company and user, an enabled state, and create and update times. Lombok generates getters,
 * setters that return this for chaining, equals, hashCode, toString, a builder with toBuilder
 * copying, and constructors with no arguments or all arguments.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@ApiModel("紧急电话")
public class UrgentPhone {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("联系方式")
    private String phone;

    @ApiModelProperty("公司id")
    private Integer companyId;

    @ApiModelProperty("用户id")
    private Integer userId;

    @ApiModelProperty("姓名")
    private String realname;

    /**
     * The description gives 0 for disabled and 1 for enabled. As an Integer it can also be null.
     */
    @ApiModelProperty("状态 0 禁用，1 启用")
    private Integer state;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date createDt;

    /**
     * Uses the same seconds-precision pattern and GMT+8 zone as createDt, but carries no property
     * description.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date updateDt;
}
