/*
 * Plain suggestion entry that pairs an id with a display name.
 */
package com.belrivel.common.network.entities;

public class SearchSuggest {
    public String id;//商品id或植护类型id
    public String name;//商品或植护名称
}
