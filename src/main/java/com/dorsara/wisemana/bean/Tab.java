/*
 * A Lombok data class for one tab, holding its name, an int icon value and an Integer count that
 * can be null, with a builder and chained setters.
 */
package com.dorsara.wisemana.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder(toBuilder = true)
@Accessors(chain = true)
public class Tab {
    private String name;
    private int icon;
    private Integer count;
}
