/*
 * Describes one archived file on two levels. Technical data covers the name, a type code, the size
 * in bytes, storage paths and the creation time. Catalogue data covers the title, place, people,
 * photographer and shooting time. It also carries isStore, a 0/1 flag for whether the file has
 * been added to favourites.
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
 * Archived file (photo, audio, video or document) with its catalogue data.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("档案文件")
public class FileStructure {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("题名")
    private String title;

    @ApiModelProperty("文件名称")
    private String fileName;

    /**
     * The listed fileType codes are 1 photo, 2 audio and 3 video. The field still accepts any
     * other Integer.
     */
    @ApiModelProperty("文件类型 1 照片，2 音频，3 视频")
    private Integer fileType;

    /**
     * fileSize is a Long in bytes, so sizes past the int range fit. For example, 3 GiB is
     * 3,221,225,472.
     */
    @ApiModelProperty("文件大小（字节）")
    private Long fileSize;

    /**
     * fileCreateTime, archivesDt and creationDate are three different times: when the file was
     * made, when it was archived and when it was shot. All three carry seconds.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("文件创建时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date fileCreateTime;

    @ApiModelProperty("上传人")
    private String ownerRealName;

    @ApiModelProperty("编制单位")
    private String departmentName;

    @ApiModelProperty("文件流水号")
    private String serialNumber;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("归档时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date archivesDt;

    @ApiModelProperty("背景")
    private String background;

    @ApiModelProperty("地点")
    private String place;

    @ApiModelProperty("主要人物")
    private String people;

    @ApiModelProperty("拍摄人")
    private String photographer;

    @ApiModelProperty("事由")
    private String reasons;

    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty("拍摄时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creationDate;

    @ApiModelProperty("机组号")
    private String unit;

    @ApiModelProperty("分类名称")
    private String classifyName;

    @ApiModelProperty("文字说明")
    private String description;

    @ApiModelProperty("参考文件号")
    private String referencePaperNum;

    @ApiModelProperty("发布范围")
    private String publishingRange;

    @ApiModelProperty("敏感源")
    private String sensitiveName;

    /**
     * faceImg, compressPath and offineLocation are plain Strings for the cover, the compressed
     * image and the file location.
     */
    @ApiModelProperty("封面")
    private String faceImg;

    @ApiModelProperty("压缩图路径")
    private String compressPath;

    @ApiModelProperty("文件路径")
    private String offineLocation;

    /**
     * A 0/1 Integer that is null when unset.
     */
    @ApiModelProperty("是否已收藏 0 否，1 是")
    private Integer isStore;
}
