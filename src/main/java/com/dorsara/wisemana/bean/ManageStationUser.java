/*
 * Tracks one user's progress on one courseware item, identified by its file uuid. It holds a video
 * position in seconds, a study state, the courseware type, hours and progress.
 */
package com.dorsara.wisemana.bean;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * Study record of one user for one station-training courseware.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("岗位培训学习记录")
public class ManageStationUser {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("课件文件")
    private String fileUuid;

    /**
     * The label calls this the video position. For example, 90 means the video stopped at 1:30.
     */
    @ApiModelProperty("视频停留秒数")
    private Integer currentSecond;

    @ApiModelProperty("学习状态 0 待学习，1 学习中，2 已学习")
    private Integer status;

    @ApiModelProperty("课件类型 0 文档，1视频")
    private Integer type;

    @ApiModelProperty("课时")
    private Double courseHour;

    /**
     * progress and courseHour are Doubles, and the bean sets no range on progress.
     */
    @ApiModelProperty("进度")
    private Double progress;

    @ApiModelProperty("课件名称")
    private String name;

    @ApiModelProperty("缩略图文件")
    private String fileThumbUuid;
}
