/*
 * Holds a single road-traffic accident report as a plain data record: the reporting user, the
 * vehicle, driver and company involved, when and where it happened, coded road, weather and cause
 * conditions, and casualty counts. It has no behaviour of its own; Lombok generates its accessors,
 * constructors and builder, and the date fields carry serialization patterns.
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
 * Lombok supplies getters, setters, equals, hashCode and toString. Chained setters return this, so
 * calls like new Accident().setCarId(5).setType(4) compose, and toBuilder() copies every field
 * into a builder for making modified copies. Every field is a wrapper type, so an unset value
 * stays null rather than 0.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("事故表")
public class Accident {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("用户id")
    private Integer userId;

    @ApiModelProperty("姓名")
    private String realName;

    @ApiModelProperty("接电记录id")
    private Integer accidentCallId;

    @ApiModelProperty("车辆id")
    private Integer carId;

    @ApiModelProperty("车牌号码")
    private String carNumber;

    @ApiModelProperty("填报单位")
    private String writeCompanyName;

    @ApiModelProperty("驾驶员id")
    private Integer driverUserId;

    @ApiModelProperty("驾驶员")
    private String driverUserName;

    /**
     * fastjson2 writes and parses this field as year-month-day hour:minute, so any seconds are
     * dropped on output; the same pattern and a GMT+8 zone are declared on the other two format
     * annotations.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty("发生时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date happenDt;

    /**
     * Codes 1 to 3 are the severe categories named in the label and 4 is an ordinary accident;
     * nothing here checks the value, so any integer or null can be stored.
     */
    @ApiModelProperty("事故类型 ： 1  死亡1人及以上的行车事故，2 涉及外籍人员死亡的行车事故,3 造成重大污染的危险化学品运输事故 4 一般事故")
    private Integer type;

    @ApiModelProperty("事故形态 1.碰撞 2.刮擦3.碾压4.翻车5.坠车 6.失火 7,撞固定物8.撞静止车辆9.其他")
    private Integer form;

    @JSONField(format = "yyyy-MM-dd HH:mm")
    @ApiModelProperty("事故时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date accidentDt;

    @ApiModelProperty("事故地点")
    private String address;

    /**
     * The field name wealther is used as spelled; its codes jump from 4 to 9, with 9 meaning
     * other, a gap shared by several code fields here.
     */
    @ApiModelProperty("天气情况：1 雾 2 雨 3 冰雪，4 晴 9 其他")
    private Integer wealther;

    @ApiModelProperty("事故路段公路技术等级：1.高速2.一级3.二级4.三级5.四级6.等外")
    private Integer technologyLevel;

    @ApiModelProperty("事故路段公路行政等级 1.国道2.省道3.县道4.乡道5.专用公路6.村道 ")
    private Integer administrationLevel;

    @ApiModelProperty("事发路段线性状况 1.直线2.弯道3.坡道4,山区路5.临崖路6.临河路7.高架桥9.其他 ")
    private Integer linearity;

    @ApiModelProperty("事发路段路面状况 1.积水2.积雪3.覆冰4.湿滑5.占道施工9.其他")
    private Integer roadInfo;

    @ApiModelProperty("事故直接原因 1.超载2.超速3.驾驶员操作不当4.疲劳驾驶5机械故障6.爆胎7.公路及设施原因9.其他 ")
    private Integer directCause;

    @ApiModelProperty("运行线路")
    private String driverRoad;

    /**
     * Route codes are two digits: the tens digit gives the service kind (1 scheduled line, 2
     * tourist, 3 charter) and the units digit the span (1 inter-provincial down to 4 within a
     * county), so 23 is an inter-county tourist route.
     */
    @ApiModelProperty("线路类别 11.省际班线12.市际班线13.县际班线14.县内班线21.省际旅游线路22.市际旅游线路 23.县际旅游线路24.县内旅游线路31.省际包车线路32．市际包车线路33.县际包车线路34.县内包车线路")
    private Integer roadType;

    @ApiModelProperty("始发地")
    private String origin;

    @ApiModelProperty("车站等级 1.一级车站2.二级车站3.三级车站4.四级车站5.五级车站9.未评定")
    private Integer stationLevel;

    @ApiModelProperty("营运证号")
    private String taxiLicenseNum;

    /**
     * Uses the same two-digit scheme: 1x passenger coaches, 2x goods vehicles, 3x urban transit,
     * so 22 is a goods vehicle of 12 tonnes or more.
     */
    @ApiModelProperty("车型 11.大型客车12.中型客车13.小型客车21.12吨以下货车22.12吨及以上货车23.危险货物运输车31.公共汽电车32.出租车33.城市轨道交通车辆")
    private Integer carType;

    /**
     * Approved and actual tonnage are stored separately as Double; any overload comparison between
     * them is left to callers.
     */
    @ApiModelProperty("核定吨数")
    private Double approvedTon;

    @ApiModelProperty("实际吨数")
    private Double realTon;

    @ApiModelProperty("从业资格类型")
    private Integer driverType;

    @ApiModelProperty("危险货物名称")
    private String dangerGoodsName;

    @ApiModelProperty("从业资格证号")
    private String qualificationCertificateNum;

    @ApiModelProperty("公司id")
    private Integer companyId;

    @ApiModelProperty("事故单位")
    private String companyName;

    @ApiModelProperty("企业资质")
    private String qualification;

    /**
     * Each foreign count sits beside its total count, but no rule here ties the two fields
     * together or to the type code.
     */
    @ApiModelProperty("死亡人数")
    private Integer deadNum;

    @ApiModelProperty("死亡人数(外籍)")
    private Integer deadForeignNum;

    @ApiModelProperty("失踪人数")
    private Integer missNum;

    @ApiModelProperty("失踪人数(外籍)")
    private Integer missForeignNum;

    @ApiModelProperty("重伤人数")
    private Integer seriousInjuryNum;

    @ApiModelProperty("重伤人数(外籍)")
    private Integer seriousInjuryForeignNum;

    @ApiModelProperty("轻伤人数")
    private Integer minorWoundNum;

    @ApiModelProperty("轻伤人数(外籍)")
    private Integer minorWoundForeignNum;

    @ApiModelProperty("事情经过及初步原因")
    private String reason;

    @ApiModelProperty("事故概况")
    private String info;

    /**
     * Audit timestamps keep seconds, unlike the minute-precision event times above.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt;
    /**
     * Unlike every other field it has no description or format annotation, so it carries no
     * documented meaning or code range.
     */
    private String smallType;
}
