/*
 * Holds an application to scrap or transfer a vehicle: the vehicle, the receiving unit, the
 * handover amount, the approval state and three lists of signature attachments. Lombok generates
 * accessors, chained setters, a builder and toBuilder; the all-args constructor follows field
 * order.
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
 * Application to scrap or transfer a vehicle.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("报废转出申请")
public class ScrapApply {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("发起人姓名")
    private String realName;

    /**
     * Boxed code, null until chosen; compare it with equals, because unboxing a null throws.
     */
    @ApiModelProperty("类型 0 报废，1 转让")
    private Integer type;

    /**
     * fastjson2 writes this date as day only, so the time part is not sent.
     */
    @JSONField(format = "yyyy-MM-dd")
    @ApiModelProperty("申请日期")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date scrapDt;

    @ApiModelProperty("车辆id")
    private Integer carId;

    @ApiModelProperty("车牌号")
    private String carNumber;

    @ApiModelProperty("单位名称")
    private String unitName;

    /**
     * money is a boxed Double and is null when no handover amount is entered.
     */
    @ApiModelProperty("交接金额")
    private Double money;

    @ApiModelProperty("原因")
    private String reason;

    @ApiModelProperty("交接事项")
    private String payment;

    @ApiModelProperty("拒绝原因")
    private String rejectReason;

    @ApiModelProperty("状态 0 草稿，1 办理中，2 已完成，3 已退回，5 已撤销")
    private Integer status;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    /**
     * Each signature list holds FileRelation entries and is null until set, so iterate only after
     * a null check.
     */
    @ApiModelProperty("移交人签名附件")
    @Invisible
    private List<FileRelation> applySignFileList;

    @ApiModelProperty("机务科附件")
    @Invisible
    private List<FileRelation> maintenanceSignFileList;

    @ApiModelProperty("财务科附件")
    @Invisible
    private List<FileRelation> financeSignSignFileList;
}
