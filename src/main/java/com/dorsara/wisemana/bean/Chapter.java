/*
 * A Lombok-backed record for one seal entry: an id, a name, a parent id, a company id and creation
 * and update timestamps. Lombok generates the accessors, equals/hashCode, the no-argument and
 * all-argument constructors, a builder that can copy an instance through toBuilder, and setters
 * that return this so calls can be chained.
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
 * ( Chapter)实体类
 *
 */
@Data
@ApiModel("章印表")
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class Chapter {

  @ApiModelProperty(value = "主键")
  private Integer id;
  @ApiModelProperty(value = "类型名称")
  private String name;
  @ApiModelProperty(value = "上级id")
  private Integer parentId;
  @ApiModelProperty(value = "公司id")
  private Integer companyId;
  /**
   * The same pattern is declared for fastjson2, for form binding and for JsonFormat, so each path
   * reads and writes the timestamp the same way. Only JsonFormat pins the zone to GMT+8.
   */
  @JSONField(format = "yyyy-MM-dd HH:mm:ss")
  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
  @ApiModelProperty(value = "创建时间")
  private Date createDt;
  @JSONField(format = "yyyy-MM-dd HH:mm:ss")
  @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
  @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
  @ApiModelProperty(value = "更新时间")
  private Date updateDt;

}
