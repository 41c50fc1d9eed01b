/*
 * Plain order row that holds display strings. getItemType returns the mutable itemType field,
 * which starts at 22, and a multi-type adapter uses that value to pick the row's layout.
 */
package app.order.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 订单项数据类
 */
public class OrderItemData implements MultiItemEntity {
    public String orderNo;
    public String productName;
    public String specification;
    public String amount;
    public String status;
    public String statusText;
    public String shopName;

    public int itemType = 22;

    @Override
    public int getItemType() {
        return itemType;
    }
}
