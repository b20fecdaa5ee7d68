/*
 * Links a workflow node record to a parameter record by their integer ids, with the same
 * Lombok-generated members as ActivitiId.
 */
package com.dorsara.wisemana.bean.activiti;

import com.dorsara.wisemana.bean.target.ApiModel;
import com.dorsara.wisemana.bean.target.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.experimental.Accessors;

@AllArgsConstructor @Builder(toBuilder = true) @Data @Accessors(chain = true)
@ApiModel(value = "程序流程绑定工作流节点")
public class ActivitiIdParameter {
    @ApiModelProperty(value = "ID")
    private Integer id;

    /**
     * This is the integer row id of the node table, not the String node id that ActivitiId's field
     * of the same name holds.
     */
    @ApiModelProperty(value = "zzlc$activiti_id表id")
    private Integer activitiId;

    @ApiModelProperty(value = "zzlc$parameter表id")
    private Integer parameterId;

    public ActivitiIdParameter() {
    }
}
