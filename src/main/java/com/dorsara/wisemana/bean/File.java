/*
 * Entity for one stored file record. It holds the uploader's user and department ids and names,
 * the file's name, type, source type, size, original upload name, storage path and thumbnail path,
 * separate unique identifiers for the file and its thumbnail, and a creation time. Lombok
 * generates getters, and setters that return this so calls can be chained. It also generates a
 * builder whose toBuilder copies an instance for edited variants, plus an empty and an all-fields
 * constructor. The size is kept as a String.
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
 * 文件总表 实体类
 */
@ApiModel(value = "文件总表")
@Data
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
public class File {

    /**
     * 主键
     */
    @ApiModelProperty("主键")
    private Integer id;

    /**
     * 上传人id
     */
    @ApiModelProperty("上传人id")
    private Integer uploadUserId;

    /**
     * 上传人姓名
     */
    @ApiModelProperty("上传人姓名")
    private String uploadUserName;

    /**
     * 上传人部门id
     */
    @ApiModelProperty("上传人部门id")
    private Integer uploadDeptId;

    /**
     * 上传人部门名称
     */
    @ApiModelProperty("上传人部门名称")
    private String uploadDeptName;

    /**
     * 文件名称
     */
    @ApiModelProperty("文件名称")
    private String fileName;

    /**
     * 文件类型
     */
    @ApiModelProperty("文件类型")
    private String fileType;

    /**
     * 文件源类型
     */
    @ApiModelProperty("文件源类型")
    private String fileOriType;

    /**
     * 文件大小
     */
    @ApiModelProperty("文件大小")
    private String fileSize;

    /**
     * 上传原文件名
     */
    @ApiModelProperty("上传原文件名")
    private String fileOriName;

    /**
     * 文件存储路径
     */
    @ApiModelProperty("文件存储路径")
    private String filePath;

    /**
     * 缩略图地址
     */
    @ApiModelProperty("缩略图地址")
    private String thumbPath;

    /**
     * 文件唯一标识
     */
    @ApiModelProperty("文件唯一标识")
    private String fileUuid;

    /**
     * 文件缩略图唯一标识
     */
    @ApiModelProperty("文件缩略图唯一标识")
    private String fileThumbUuid;

    /**
     * fastjson2 reads and writes this Date as text in the pattern shown. The other two annotations
     * repeat the same pattern, and only JsonFormat also names a time zone, GMT+8.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createDt;
}
