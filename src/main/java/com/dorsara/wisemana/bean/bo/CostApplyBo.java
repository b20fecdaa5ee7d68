/*
 * Holds one cost application record: applicant, department, amount in yuan, reason, status,
 * rejection reason, company, timestamps and attached files. Lombok generates the accessors, and
 * the setters return the object so calls can be chained. toBuilder starts a builder prefilled with
 * the current values.
 */
package com.dorsara.wisemana.bean.bo;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.FileRelation;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import java.util.Date;
import java.util.List;

/**
 * @Description 费用申请记录
 **/

@Data
@NoArgsConstructor
@ApiModel("费用申请记录")
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Builder(toBuilder = true)
@Accessors(chain = true)
public class CostApplyBo {
    @ApiModelProperty(value = "主键")
    Integer id;
    @ApiModelProperty(value = "申请人id")
    Integer applyUserId;
    @ApiModelProperty(value = "申请人姓名")
    String applyUserName;
    @ApiModelProperty(value = "申请人部门id")
    Integer applyDeptId;
    @ApiModelProperty(value = "申请人部门名称")
    String applyDeptName;
    @ApiModelProperty(value = "金额（元）")
    Double money;
    @ApiModelProperty(value = "事由")
    String reason;
    /**
     * Boxed Integer, so an unset status stays null instead of defaulting to 0, which would read as
     * draft.
     */
    @ApiModelProperty(value = "状态 0 草稿，1 办理中，2 已完成，3 已退回")
    Integer status;
    @ApiModelProperty(value = "拒绝理由")
    String rejectReason;
    @ApiModelProperty(value = "公司id")
    Integer companyId;
    /**
     * JSONField and the other two format annotations all use yyyy-MM-dd HH:mm:ss, and only
     * JsonFormat names GMT+8, so a pattern change has to be made in all three.
     */
    @ApiModelProperty(value = "创建时间")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    Date createDt;
    @ApiModelProperty(value = "更新时间")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    Date updateDt;
    /**
     * No builder default is given, so the list stays null until it is set.
     */
    List<FileRelation> fileList;
}
