package com.belrivel.member.mall.ui.search;

/**
 * One row of the search page's filter drawer and store list; the rows show no data of their own.
 */
public class DrawerFilterItem {
}
