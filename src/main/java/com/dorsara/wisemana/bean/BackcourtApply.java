/*
 * Holds one record as a mutable Lombok bean, with getters, setters that return the object for
 * chaining, a builder whose toBuilder starts from an existing instance, and no-arg and all-arg
 * constructors.
 */
package com.dorsara.wisemana.bean;

import com.alibaba.fastjson2.annotation.JSONField;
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
public class BackcourtApply {
    /**
     * The all-arg constructor takes its parameters in field order, so reordering fields changes
     * its signature.
     */
    private Integer id;
    private Integer carId;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date backcourtDt;
    private Integer departApplyId;
    /**
     * These are boxed Integers, so an unset value is null, not zero.
     */
    private Integer equipmentState;
    private Integer oilState;
    private Integer tyreState;
    private Integer overheated;
    private Integer goodsState;
    private Integer cleanState;
    private Integer isTrouble;
    private String handle;
    private String route;
    private String specialWeather;
    private String description;
    private String emergency;
    private String measures;
    /**
     * Kept as free text, with no format checked here.
     */
    private String allDirveDt;
    private String longestDriveDt;
    private Integer companyId;
    /**
     * fastjson2 writes and reads these Dates as "yyyy-MM-dd HH:mm:ss" strings.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date updateDt;
}
