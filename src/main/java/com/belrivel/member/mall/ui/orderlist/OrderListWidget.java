/*
 * View contract for the order list that lets callers switch to a tab by index.
 */
package com.belrivel.member.mall.ui.orderlist;

import com.belrivel.common.core.Widget;

public interface OrderListWidget extends Widget {
    void selectTab(int type);

}
