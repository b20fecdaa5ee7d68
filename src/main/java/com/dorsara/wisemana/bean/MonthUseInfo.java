/*
 * Holds one company's safety-expense figures for a single year and month: the amount to accrue,
 * the carry-over from the prior period, the amount actually spent, the balance, and spending split
 * into ten numbered categories. Lombok generates the getters, setters that return the object for
 * chaining, a builder whose toBuilder copies an instance for editing, and both constructors. No
 * field is computed or checked here, so callers must keep the totals consistent.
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

@Data
@Accessors(chain = true)
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@ApiModel("月度提取和使用情况")
public class MonthUseInfo {
    @ApiModelProperty("主键")
    private Integer id;
    @ApiModelProperty("年度")
    private Integer year;
    @ApiModelProperty("月份")
    private Integer month;

    @ApiModelProperty("本月应提取使用的安全费用(元) ")
    private Double accruedSafetyExpenses;

    @ApiModelProperty("上年(月)结转（元)")
    private Double lastLeaveSafetyExpenses;
    @ApiModelProperty("本月实际使用支出的安全费用(元) ")
    private Double realPaySfetyExpenses;
    @ApiModelProperty("本年(月结余)(元)")
    private Double leaveSafetyExpenses;
    @ApiModelProperty("1、安全设施、设备(包括特种设备)、器材的配备、更新、维护和检测检验支出; ")
    private Double data1;
    @ApiModelProperty("2、安全防护设施设备的完善、改造和维护支出(不含“三同时”要求初期投入的安全设施),包括道路运输设施设备和装卸工具安全状况检测及维护系统、运输设施设备和装卸工具附属安全设备等支出;")
    private Double data2;
    @ApiModelProperty("3、购置、安装和使用具有行驶记录功能的车辆卫星定位装置等支出; ")
    private Double data3;
    @ApiModelProperty("4、应急救援设施、设备、器材的配备、维护及保养支出和应急救援演练、事故的抢险救灾和善后处理工作等支出; ")
    private Double data4;
    @ApiModelProperty("5、开展重大危险源和生产安全事故隐患评估、监控和整改治理支出;")
    private Double data5;
    @ApiModelProperty("6、安全生产检查、评价(不包括新建、改建、扩建项目安全评价).咨询和标准化建设支出;")
    private Double data6;
    @ApiModelProperty("7、配备和更新现场作业人员安全及劳动防护用品支出; ")
    private Double data7;
    @ApiModelProperty("8、安全生产宣传、教育、培训和奖励支出;")
    private Double data8;
    @ApiModelProperty("9、安全技术工程的建设，包括安全生产适用的新技术、新标准、新工艺、新装备的推广应用支出; ")
    private Double data9;
    @ApiModelProperty("10、其他与保障安全生产直接相关的支出")
    private Double data10;

    @ApiModelProperty("公司id")
    private Integer companyId;
    /**
     * fastjson2 reads and writes this date as text in the given pattern.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createDt;
    /**
     * Same date pattern as createDt, but this field carries no label.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date updateDt;
}
