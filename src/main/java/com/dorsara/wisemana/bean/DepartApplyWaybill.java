/*
 * Describes one dispatched transport job. The vehicle, driver and escort each appear as an id plus
 * a name, followed by the route, medium, distance, pricing and cargo weight. The bean keeps no
 * link between each id and its name, so both must be set.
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
 * Waybill that dispatches a transport task to a vehicle and its crew.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("运输任务派单")
public class DepartApplyWaybill {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("发起人姓名")
    private String realName;

    @ApiModelProperty("关联派单")
    private String optionName;

    @ApiModelProperty("车辆id")
    private Integer carId;

    @ApiModelProperty("车牌号")
    private String carNumber;

    @ApiModelProperty("驾驶员id")
    private Integer driverUserId;

    @ApiModelProperty("驾驶员姓名")
    private String driverUserName;

    @ApiModelProperty("押运员id")
    private Integer escortUserId;

    @ApiModelProperty("押运员姓名")
    private String escortUserName;

    @ApiModelProperty("装货点")
    private String loadPoint;

    @ApiModelProperty("卸货点")
    private String unloadPoint;

    @ApiModelProperty("运输介质")
    private String transportMedium;

    /**
     * Units come from the labels: mileage in kilometres, startPrice and price in yuan (price is
     * per kilometre), weight in tonnes. The bean stores these values and derives nothing from
     * them.
     */
    @ApiModelProperty("本次运单任务的里程数（公里）")
    private Double mileage;

    @ApiModelProperty("起步价（元）")
    private Double startPrice;

    @ApiModelProperty("每公里价格（元）")
    private Double price;

    @ApiModelProperty("货物重量（吨）")
    private Double weight;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;
}
