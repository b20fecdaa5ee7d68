/*
 * Data bean for one scored item of a driver performance record, linked to its parent record by
 * driverAchievementId. Lombok generates accessors, both constructors, a builder with toBuilder
 * copying, and chainable setters that return this.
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

/**
 * 绩效具体项表
 *
 */
@ApiModel(value = "绩效具体项表")
@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder(toBuilder = true)
@Accessors(chain = true)
public class DriverAchievementOption {

    @ApiModelProperty(value = "主键")
    private Integer id;
    @ApiModelProperty(value = "绩效表id")
    private Integer driverAchievementId;
    /**
     * Category code. The rule table lives only in this description, and nothing here derives score
     * from type and count. For example, type 0 with count 5 falls in the 4–7 band, so score would
     * be 5.
     */
    @ApiModelProperty(value = "扣分类别 0 超速 (出现1—4次扣1分;出现4—7次扣5分;出现7次以上扣10分)，1 违反公司规章制度(出现1次扣20分)，2 违法被交警通报(出现1次扣15分)，3 疲劳驾驶/手持电话（10），4 闯红灯（20），5 斑马线不礼让(20)，6 市区右转弯不停车(20)，7 违法停车(20)，8 超载(100)，9 严重违反行业标准和行业规则(100) ，10 考评加分，11 其他加分")
    private Integer type;
    /**
     * Display name stored next to the code. This class does not keep it in step with type.
     */
    @ApiModelProperty(value = "扣分类别 0 超速 (出现1—4次扣1分;出现4—7次扣5分;出现7次以上扣10分)，1 违反公司规章制度(出现1次扣20分)，2 违法被交警通报(出现1次扣15分)，3 疲劳驾驶/手持电话（10），4 闯红灯（20），5 斑马线不礼让(20)，6 市区右转弯不停车(20)，7 违法停车(20)，8 超载(100)，9 严重违反行业标准和行业规则(100) ，10 考评加分，11 其他加分")
    private String typeName;
    @ApiModelProperty(value = "次数")
    private Integer count;
    /**
     * Codes 10 and 11 are additions, so this can hold bonus points as well as deductions.
     */
    @ApiModelProperty(value = "分数")
    private Double score;
    @ApiModelProperty(value = "企业处理结果")
    private String companyHandle;
    @ApiModelProperty(value = "处理机关及处罚结果")
    private String officeHandle;
    @ApiModelProperty(value = "备注")
    private String remark;
    /**
     * fastjson2 and Jackson each get the same pattern. Only the Jackson one fixes the zone to
     * GMT+8.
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

    @Invisible
    private Integer year;
    @Invisible
    private Integer month;
    @Invisible
    private String carNumber;
}
