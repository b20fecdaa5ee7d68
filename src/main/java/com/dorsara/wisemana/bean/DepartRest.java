/*
 * Captures one rest stop on a trip: where and when the vehicle stopped, and where and when it set
 * off again. It also holds five checks made before setting off, each an Integer state with a
 * free-text reason. Both places are stored as longitude and latitude Double pairs.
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
 * One rest stop during a trip, with the checks made before driving on.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("出车休息记录")
public class DepartRest {

    @ApiModelProperty("主键")
    private Integer id;

    /**
     * restStartDt and restEndDt carry time to the second, so the rest length is their difference.
     * For example, 12:00:00 to 12:20:00 gives 20 minutes.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("休息开始")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date restStartDt;

    @ApiModelProperty("休息地址")
    private String address;

    /**
     * In both coordinate pairs, longitude comes before latitude. Both are plain Doubles, so
     * swapping them goes unnoticed.
     */
    @ApiModelProperty("休息经度")
    private Double lon;

    @ApiModelProperty("休息纬度")
    private Double lat;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("休息结束")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date restEndDt;

    @ApiModelProperty("发车地址")
    private String startAddress;

    @ApiModelProperty("发车经度")
    private Double startLon;

    @ApiModelProperty("发车纬度")
    private Double startLat;

    /**
     * Each check uses 0 for normal and 1 for abnormal. The matching Reason field holds text for
     * the abnormal case, and the bean does not require it to be set.
     */
    @ApiModelProperty("制动、转向、轮胎等 0 正常，1 异常")
    private Integer equipmentState;

    @ApiModelProperty("制动、转向、轮胎等异常原因")
    private String equipmentStateReason;

    @ApiModelProperty("漏油、漏电、漏气、漏水 0 正常，1 异常")
    private Integer oilState;

    @ApiModelProperty("漏油、漏电、漏气、漏水异常原因")
    private String oilStateReason;

    @ApiModelProperty("轮胎 0 正常，1 异常")
    private Integer tyreState;

    @ApiModelProperty("轮胎异常原因")
    private String tyreStateReason;

    @ApiModelProperty("发动机、制动鼓过热 0 正常，1 异常")
    private Integer overheated;

    @ApiModelProperty("过热异常原因")
    private String overheatedReason;

    @ApiModelProperty("货物紧固、放置 0 正常，1 异常")
    private Integer goodsState;

    @ApiModelProperty("货物异常原因")
    private String goodsStateReason;

    /**
     * Photos or files for the stop, as FileRelation entries.
     */
    @ApiModelProperty("附件")
    @Invisible
    private List<FileRelation> fileList;
}
