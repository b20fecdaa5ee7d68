/*
 * Holds one user message as a plain data bean. Lombok generates accessors whose setters return
 * this for chaining, a builder whose toBuilder starts from an existing instance, and no-arg and
 * all-args constructors, with the all-args parameters in field order.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 消息表
 */
@Data
@Builder(toBuilder = true)
@ToString
@ApiModel(value="消息表")
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class Message {

    private Integer id;

    @ApiModelProperty(value = "用户id")
    private Integer userId;

    @ApiModelProperty(value = "姓名")
    private String realName;

    @ApiModelProperty(value = "用户所属部门id")
    private Integer deptId;

    @ApiModelProperty(value = "消息标题")
    private String title;

    /**
     * Distinct from type below: per its description, 0 is a plain message, 1 binds approval task
     * details and 2 binds a business id.
     */
    @ApiModelProperty(value = "消息类型 0 普通消息,1 审批消息（绑定审批任务详情） ,2 审批消息（绑定业务id）")
    private Integer businessType;

    /**
     * Names the business area the message concerns; the description lists codes 0 through 25.
     */
    @ApiModelProperty(value = "消息类型 0 交治理管理，1 隐患排查，2 保养检查，3 罐体检查，4 二级维护，5 教育培训会议，6 安全生产会议，" +
            "7 应急演练，8 动态监控，9 绩效考评，10 行驶证，11 营运证，12 通行证，13 承运人责任险，14 交强险，15 商业险，16 年审，" +
            "17 年检，18 罐体检测，19 诚信考核，20 继续教育，21 责任书，22 人员健康体检，23 雇主险，24 员工入职，25 出车检查")
    private Integer type;

    @ApiModelProperty(value = "关联表id")
    private Integer businessId;

    @ApiModelProperty(value = "消息内容")
    private String content;

    /**
     * Uses 0 for unread and 1 for read; as an Integer it can also be null.
     */
    @ApiModelProperty(value = "是否已读 0未读 1已读")
    private Integer hasRead;

    /**
     * fastjson2 reads and writes this date as text in the year-month-day hour:minute:second
     * pattern.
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

    @ApiModelProperty(value = "是否已删除")
    private Integer isDelete;

    /**
     * 审批任务详情
     */
    private JSONObject jobDetail;
}
