/*
 * Holds one link between a stored file and a business record: the file's master entry, its
 * identifiers and thumbnail, the record id, and two integer codes naming the attachment kind and
 * the record's table. Lombok generates getters, setters that return this for chaining, a builder
 * whose toBuilder starts from an existing instance, and no-arg and all-args constructors.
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
* <p>
    * 业务文件关联表
    * </p>
*/
@Data
@Builder(toBuilder = true)
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value="业务文件关联表")
public class FileRelation {

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * Refers to the id of the file's row in the master file table.
     */
    @ApiModelProperty(value = "文件总表id")
    private Integer fileId;

    @ApiModelProperty(value = "文件类型")
    private String fileType;

    @ApiModelProperty(value = "文件源类型")
    private String fileOriType;

    @ApiModelProperty(value = "文件唯一标识")
    private String fileUuid;

    @ApiModelProperty(value = "文件缩略图唯一标识")
    private String fileThumbUuid;

    /**
     * Id of the linked record, read together with tableType to know which table it belongs to.
     */
    @ApiModelProperty(value = "关联id")
    private Integer businessId;

    /**
     * The first four digits name the attachment group and the remaining digits pick the slot
     * within it, so 10031 splits into group 1003 and slot 1; a slot may be longer than one digit,
     * as 101910 splits into 1019 and 10.
     */
    @ApiModelProperty(value = "业务类型（前四位为一样则为同一类型，后面为同一类型的不同附件，如：10000代表 1000（离职申请类型）+ 0（申请单附件）：\n" +
            "10000 离职申请单附件，10010 请假申请附件，10020 物资申请人上传附件，10021 物资申请人签字附件, 10030 隐患排查现场照片/视频, 10031 隐患排查检查人员签字, 10032 隐患排查驾驶员签字，10033 " +
            "隐患排查车队长签字，10034 隐患排查财务科签字，10040 二级维护合格证书，10050 维修申请维修部位图片/视频，10051 维修申请维修后图片视频，10052 维修申请票据，10060 保养附件，10070 车辆新增签名，10080 报废转让签名，10090 费用申请发票附件，10100 经费报销凭据，10110 用印申请附件，" +
            "10120 保养申请检测报告附件，" +
            "10130安全生产会议会议纪要，10140 教育培训会议表，10150课件附件，" +
            "10160 通知公告附件，10170 人员身份证正面，10171 人员身份证反面，10172人员职业健康体检报告，" +
            "10173 人员劳动合同，10174人员责任书照片，10175 人员任命书附件，10176人员头像照片" +
            "10177 人员从业资格证，10180公司营业执照附件，10181 道路运输许可证附件，10190 车辆45°照片，10191车辆营运证证件附件，10192 车辆登记证书附件，10193 车辆行驶证附件，10194 车辆商业险附件，" +
            "10195车辆承运人责任险附件，10196 车辆交强险附件，\n" +
            "10197 安全技术检验报告，10198 罐体检测报告，10199 车辆合格证附件，101910 通行证，10200消防物资照片，10201环保设施设备照片，10202应急管理照片，10203 停车场管理制度，10204 停车场监控室照片 " +
            "10205 车辆进出登记表，10210文件档案附件，10220 出车检查视频，10221 行车日志附件，10222交安码附件，10223 押运员签字附件，10230 宣教视频，10231 宣教人脸照片，10232 宣教交治员签名，10233" +
            "宣教安全负责人签名，10240 跟车第一张图片，10241 跟车第二张图片，10242 跟车第三张图片，10243 跟车第四张图片，10244 跟车第五张图片，10245 跟车第六张图片，10246 跟车第七张图片，10250 驾驶员绩效附件，10260 应急预案附件，10270章印，10280 演练过程描述，10281演练安全负责人签字附件,10290 演练人员签字附件，10291 演练人员上传照片/视频附件，10300安全生产会议人员签名附件\n" +
            "，10310教育培训会议人员签名附件，10320 罐检检查人签名，10321 罐检复查人签名 ， ")
    private Integer businessType;

    /**
     * Holds one of the numbered table codes in the description, from 0 to 32.
     */
    @ApiModelProperty(value = "表类型 0 离职申请表，1 请假表，2 物资申请表，3 隐患排查，4 二级维护，5 维修申请，6 保养管理，7 车辆新增申请，8 报废转让申请，9 费用申请，10 经费报销申请，11 用印申请，12 保养管理，13 安全生产会议表，14 教育培训会议表，15 课件管理，16 通知公告，17 人员档案，18 企业档案，19 车辆档案，20 停车场档案，21 文件档案，22 出车申请23，安全宣教，24 跟车，25，驾驶员绩效，26应急预案，27 章印，28 应急演练，29应急演练人员，30 安全生产会议人员表，31 教育培训会议人员表，32 罐检申请  ")
    private Integer tableType;

    /**
     * The fastjson2 JSONField format makes this Date read and write as text such as 2020-01-31
     * 08:05:00.
     */
    @ApiModelProperty(value = "创建时间")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createDt;


}
