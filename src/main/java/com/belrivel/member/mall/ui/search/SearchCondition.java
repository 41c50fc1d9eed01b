package com.belrivel.member.mall.ui.search;

/**
 * 商品搜索条件: the keyword, the category or class it is limited to, and the sort.
 */
public class SearchCondition {
    public String keyword;
    public String categoryId;
    public String classId;
    public String orderField;
    public String orderDirection;
}
