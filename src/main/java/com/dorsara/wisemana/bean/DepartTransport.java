/*
 * Data bean for the transport details recorded after a departure check: where goods were loaded
 * and unloaded, the medium carried, the mileage and two timestamps. Lombok generates the getters,
 * chained setters that return the instance, both constructors and a builder whose toBuilder copies
 * an existing record.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.DateTimeFormat;
import com.dorsara.wisemana.bean.target.JsonFormat;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@NoArgsConstructor
@AllArgsConstructor
@Data
@ToString
@ApiModel("出车检查后的运输信息")
@Accessors(chain = true)
@Builder(toBuilder = true)
public class DepartTransport {

    @ApiModelProperty("主键")
    private Integer id ;

    /**
     * Links this record to the departure check it follows.
     */
    @ApiModelProperty("出车检查id")
    private Integer departApplyId ;

    @ApiModelProperty("装货点")
    private String loadingPoint ;

    @ApiModelProperty("卸货点")
    private String unloadingPoint ;

    @ApiModelProperty("运输介质")
    private String medium ;

    @ApiModelProperty("里程数")
    private Double mileage ;

    /**
     * Both timestamps carry the same "yyyy-MM-dd HH:mm:ss" pattern on three annotations, so keep
     * them in step when changing it; only JsonFormat pins the zone, to GMT+8.
     */
    @ApiModelProperty("创建时间")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt ;

    @ApiModelProperty("更新时间")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateDt ;
}
