/*
 * Holds one person on a patrol. userType is boxed and is null when the reply omits it. Compare it
 * with equals, because unboxing a null to test it against 1 throws.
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
 * One person on a patrol; userType 1 is a patroller, any other type a co-inspector.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("巡查人员")
public class PatrolUser {

    @ApiModelProperty("主键")
    private Integer id;

    @ApiModelProperty("人员类型 1 巡查员，其他 陪同检查人员")
    private Integer userType;

    @ApiModelProperty("姓名")
    private String userRealName;
}
