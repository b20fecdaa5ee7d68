/*
 * Data holder for one stored file attached to a ledger record. Lombok generates accessors, equals,
 * hashCode and toString, the no-arg and all-args constructors, a builder and a toBuilder copy.
 * Because chain = true, each generated setter returns the instance so calls can be chained.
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
import lombok.experimental.Accessors;

/**
 * 台账文件
 */
@ApiModel("台账文件")
@Data
@Builder(toBuilder = true)
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class AccountFile {
    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("台账类型")
    private String type;

    @ApiModelProperty("对应台账key")
    private String sbKey;

    @ApiModelProperty("文件路径")
    private String path;

    @ApiModelProperty("文件名")
    private String fileName;

    @ApiModelProperty("公司id")
    private Integer companyId;

    /**
     * fastjson2 writes and parses createDt as text in the yyyy-MM-dd HH:mm:ss pattern. The two
     * other annotations repeat the same pattern, and only the JsonFormat one also names the GMT+8
     * zone.
     */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;
}
