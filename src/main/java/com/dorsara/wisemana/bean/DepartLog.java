/*
 * Holds one driving log tied to a departure application: pre-trip checks, an in-trip observation,
 * stop and post-trip checks, three hazard flag and handling-note pairs, route, mileage, driving
 * durations, company and timestamps. Lombok generates accessors, equals/hashCode, a no-arg and an
 * all-args constructor, and a builder with toBuilder. The chained setters return the same
 * instance, so new DepartLog().setTyre(0).setPower(1) fills two checks in one expression. The
 * class holds data only and checks no value.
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
 * 行车日志表（出车登记表行车日志表）
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@Builder(toBuilder = true)
@ApiModel("行车日志")
public class DepartLog {

    @ApiModelProperty("主键")
    private Integer id;

    /**
     * Links this log to its departure application by that record's id; nothing here checks that
     * the record exists.
     */
    @ApiModelProperty("出车申请id")
    private Integer departApplyId;

    /**
     * Each check item is a boxed Integer, so an unset item stays null rather than 0; the 0/1
     * meaning is given only in the annotation text.
     */
    @ApiModelProperty("轮胎:检查轮毂、胎压是否正常，胎面是否磨损过度或异常，轮胎螺母、螺栓是否完整、坚固。  0 正常，1 异常")
    private Integer tyre;

    @ApiModelProperty("安全装置:检查安全带、灭火器是否有效，车载卫星定位装置能否正常工作，有无配备危险警示牌等安全(警示)装备。" +
            "(专业运输还应包括:客运—安全锤:危险货物运输─危险标志灯、危险标志牌;大件货运—标志旗、标志灯) 0 正常，1 异常")
    private Integer safeDevice;

    @ApiModelProperty("车身情况:检查车辆外观、车厢和门窗有无损坏，各安全提示、安全标识是否完好清晰。 0 正常，1 异常")
    private Integer carBody;

    @ApiModelProperty("动力部分:发动机外表检查清洁，检视各类管路、线路连接情况，对燃油、冷却液、制动液等进行检视补给，检查发动机运行情况。 0 正常，1 异常")
    private Integer power;

    @ApiModelProperty("信号附件:检查灯光、仪表、刮水器、喇叭情况，调整后视镜。 0 正常，1 异常")
    private Integer signals;

    @ApiModelProperty("转向系统:检查方向盘自由行程及方向回转平顺情况。 0 正常，1 异常")
    private Integer steeringSystem;

    @ApiModelProperty("制动系统:检查制动路、驻车制动器的制动性。 0 正常，1 异常")
    private Integer retardation;

    @ApiModelProperty("行车前，车辆有无漏油、漏电、漏气、漏水情况 0 正常，1 异常")
    private Integer oilFrontState;

    /**
     * Pairs with handleFront; the same flag-and-note pattern repeats for isTrouble with handle and
     * for isTroubleBehind with handleBehind.
     */
    @ApiModelProperty("行车前 是否发生隐患 0 无，1有")
    private Integer isTroubleFront;

    @ApiModelProperty("行车前 隐患处理")
    private String handleFront;

    @ApiModelProperty("行驶中，留意制动、转向、轮胎、地盘、传动、发动机等   0 正常，1 异常")
    private Integer equipmentState;

    @ApiModelProperty("停车时，检查车辆有无漏油、漏电、漏气、漏水情况 0 正常，1 异常")
    private Integer oilState;

    @ApiModelProperty("停车时，检查轮胎外形、其他、磨损、台面花纹有无镶嵌物并剔除 0 正常，1 异常")
    private Integer tyreState;

    @ApiModelProperty("停车时，检查发动机、制动鼓等有无过热情况 0 正常， 1 异常")
    private Integer overheated;

    @ApiModelProperty("停车时，检查货物紧固、放置情况 0 正常，1异常")
    private Integer goodsState;

    @ApiModelProperty("对车辆进行清洁、保持车容和发动机外表整洁 0 正常，1异常")
    private Integer cleanState;

    @ApiModelProperty("是否发生隐患 0 无，1有")
    private Integer isTrouble;

    @ApiModelProperty("隐患处理")
    private String handle;

    @ApiModelProperty("行车后，对车辆进行清洁、保持车容和发动机外表整洁  0 正常，1异常")
    private Integer behindCleanState;

    @ApiModelProperty("驾驶员车况评价 0 良好，1 优秀")
    private Integer carCondition;

    @ApiModelProperty("驾驶员车况评价异常原因")
    private String carConditionReason;

    /**
     * Stored as one string, so a route through three stops becomes a single value with two commas.
     */
    @ApiModelProperty("运输线路（驶经路线），逗号分割保存")
    private String route;

    @ApiModelProperty("天气情况")
    private String specialWeather;

    /**
     * The Double type allows fractional odometer readings.
     */
    @ApiModelProperty("收车时里程数表值")
    private Double behindAllMileage;

    @ApiModelProperty("详细描述")
    private String description;

    @ApiModelProperty("行车应急及事情经过")
    private String emergency;

    @ApiModelProperty("处置措施")
    private String measures;

    /**
     * Kept as text, so no duration unit or format is fixed here.
     */
    @ApiModelProperty("累计驾驶时长")
    private String allDriveDt;

    @ApiModelProperty("连续驾驶最大时长")
    private String longestDriveDt;

    @ApiModelProperty("是否发生隐患 0 无，1有")
    private Integer isTroubleBehind;

    @ApiModelProperty("隐患处理")
    private String handleBehind;

    @ApiModelProperty("公司id")
    private Integer companyId;

    /**
     * fastjson2 writes and parses this field with a seconds-precision pattern, so milliseconds are
     * not carried in the JSON string form.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;
}
