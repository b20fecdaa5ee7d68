/*
 * Adds page position to the rows and total it inherits. The values are stored as received; nothing
 * here derives pages from total and pageSize.
 */
package com.dorsara.wisemana.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * A page of a paged list reply: the rows and total, plus which page this is out of how many.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class PageInfo<T> extends PageSerializable<T> {

    private int pageNum;

    private int pageSize;

    private int pages;
}
