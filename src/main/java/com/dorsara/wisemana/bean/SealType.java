/*
 * Holds one seal-type record as a Lombok data class: its id, the uploading user, the company, a
 * coded seal type, create and update times, and the attached files. Lombok generates the getters,
 * setters that return this for chaining, equals, hashCode and toString, a builder whose toBuilder
 * copies an instance, and constructors with no arguments or all arguments.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;

import java.util.Date;
import java.util.List;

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
@ApiModel("盖章类型表")
public class SealType {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("上传人姓名")
    private Integer userId;

    @ApiModelProperty("创建人姓名")
    private String userName;

    /**
     * Kept as a String even though the description lists numeric codes 0 to 4, so comparisons must
     * use text such as "2" and not the number 2.
     */
    @ApiModelProperty("类型 0 公章，1 财务专用章，2 合同章，3 法人章，4 发票专用章")
    private String type;

    @ApiModelProperty("公司id")
    private Integer companyId;

    /**
     * fastjson2 reads and writes this date with the seconds-precision pattern, and the other
     * annotations repeat that pattern, with GMT+8 as the time zone.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")

    private Date createDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("更新时间")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date updateDt;

    /**
     * Has no annotations, so no property description or date format is attached to the file list.
     */
    private List<FileRelation> fileList;
}
