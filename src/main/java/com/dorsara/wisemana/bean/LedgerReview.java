/*
 * Holds only an id, so its Lombok equality and hash rest on that one field. Two reviews with a
 * null id compare equal.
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
 * One review of a ledger record.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
@Accessors(chain = true)
@ApiModel("台账审阅")
public class LedgerReview {

    @ApiModelProperty("主键")
    private Integer id;
}
