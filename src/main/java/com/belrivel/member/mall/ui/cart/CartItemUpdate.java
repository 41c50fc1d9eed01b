package com.belrivel.member.mall.ui.cart;

/**
 * 购物车条目数量修改: the cart row, its new count and the commodity item.
 */
public class CartItemUpdate {
    public final String id;
    public final int count;
    public final String itemId;

    public CartItemUpdate(String id, int count, String itemId) {
        this.id = id;
        this.count = count;
        this.itemId = itemId;
    }
}
