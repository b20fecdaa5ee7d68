/*
 * Maps a flow type code to the related table and field name, with no company or timestamp, so
 * equals and hashCode cover only id, type, tableName and field.
 */
package com.dorsara.wisemana.bean.activiti;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * (ActivitiFlow)bean
 */
@ApiModel("流转配置表")
@Getter
@Setter
@EqualsAndHashCode
@ToString
@Accessors(chain = true)
@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
public class ActivitiFlow {

    @ApiModelProperty(value = "Id")
    private Integer id;
    /**
     * These codes 0 to 11 follow their own numbering, apart from ActivitiEvent's type, so the same
     * integer names different flows in the two beans.
     */
    @ApiModelProperty(value = "事件类型 0 计划发布流程（处室） ，1 编校审批流程，2 审查评估流程, 3 程序培训流程 , 4 升级流程或页替换流程 , 5 撤销流程, 6 公司程序审批流程, 7 公司程序申请流程, 8 下载审批 9 上游文件变化流程  10 计划发布流程（公司） 11 委办复核子流程")
    private Integer type;
    @ApiModelProperty(value = "关联表名")
    private String tableName;
    @ApiModelProperty(value = "字段名")
    private String field;

}
