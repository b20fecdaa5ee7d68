/*
 * Lombok data bean for one uploaded Android release: its numeric and display versions, upload
 * time, change log, storage path and checksum. Accessors, builder, toBuilder copy and both
 * constructors are generated by the annotations, and the setters chain.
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
 * 安卓版本控制
 */
@ApiModel("安卓版本控制")
@Data
@Builder(toBuilder = true)
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class AndroidVersion {
    @ApiModelProperty("id")
    private Integer id;

    /**
     * Integer, so two releases can be compared numerically, while versionName is free text with no
     * order implied.
     */
    @ApiModelProperty("版本号")
    private Integer versionCode;

    @ApiModelProperty("版本名称")
    private String versionName;

    @ApiModelProperty("上传时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date createDt;

    @ApiModelProperty("更新日志")
    private String log;

    @ApiModelProperty("文件存储路径")
    private String filePath;

    /**
     * Stored as text next to filePath; nothing in this class computes it or checks the file
     * against it.
     */
    @ApiModelProperty("md5码")
    private String md5;
}
