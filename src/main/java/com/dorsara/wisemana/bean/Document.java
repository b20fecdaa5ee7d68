/*
 * Bundles an official document's catalogue data with its attachment list.
 */
package com.dorsara.wisemana.bean;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import com.dorsara.wisemana.bean.target.Invisible;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * Official document with its attachments.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("公文")
public class Document {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("文件名称")
    private String name;

    /**
     * type is an Integer code while smallTypeName is display text. They are separate fields with
     * no link kept between them.
     */
    @ApiModelProperty("类型")
    private Integer type;

    @ApiModelProperty("文件类型")
    private String smallTypeName;

    @ApiModelProperty("文件作者")
    private String documentAuthor;

    /**
     * documentDate is a String, not a Date, so it has no format annotation and is serialized
     * exactly as given.
     */
    @ApiModelProperty("文件日期")
    private String documentDate;

    @ApiModelProperty("收发文号")
    private String documentNumber;

    /**
     * Attachments are File objects here, not FileRelation as in the approval beans.
     */
    @ApiModelProperty("附件")
    @Invisible
    private List<File> enclosures;
}
