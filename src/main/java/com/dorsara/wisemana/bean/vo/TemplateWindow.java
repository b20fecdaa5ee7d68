/*
 * A Lombok value object holding a title, a time, an item list, a raw payload and a size flag.
 */
package com.dorsara.wisemana.bean.vo;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class TemplateWindow {

    private String title;//名称
    private String time;//时间
    private List<Item> items;
    private Object rawData;
    private Boolean big;

    /**
     * Creates the list on first use, so items stays null until an item is added; returns this so
     * calls can be chained.
     */
    public TemplateWindow addItem(Item item){
        if(items==null){
            items=new ArrayList<>();
        }
        items.add(item);
        return this;
    }
}
