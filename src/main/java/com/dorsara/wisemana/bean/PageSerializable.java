/*
 * Generic holder for one page of results. Its fields are protected so that PageInfo reaches them
 * directly, and list stays null until it is set.
 */
package com.dorsara.wisemana.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * One page of rows and the total row count over all pages.
 */
@Data
@NoArgsConstructor
public class PageSerializable<T> implements Serializable {

    protected long total;

    protected List<T> list;
}
