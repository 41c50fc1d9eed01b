/*
 * Maps an integer order status from 1 to 8 to its status label and to the texts of the left and
 * right action buttons. It also builds the summary line for an item count. Statuses 2 and 3 map to
 * identical texts, and any unknown value falls back to the texts of status 1.
 */
package app.order.detail;

/**
 * 订单状态文字工具
 */
public class OrderStatusText {

    public static String statusText(int type) {
        switch (type) {
            case 1: return "已下单";
            case 2: return "已付款";
            case 3: return "已付款";
            case 4: return "待发货";
            case 5: return "已发货";
            case 6: return "已收货";
            case 7: return "已关闭";
            case 8: return "已完成";
            default: return "已下单";
        }
    }

    /** 左侧按钮文字 */
    public static String leftButtonText(int type) {
        switch (type) {
            case 1: return "取消订单";
            case 2: return "申请退款";
            case 3: return "申请退款";
            case 4: return "取消订单";
            case 5: return "物流状态";
            case 6: return "售后服务";
            case 7: return "删除订单";
            case 8: return "删除订单";
            default: return "取消订单";
        }
    }

    /** 右侧按钮文字 */
    public static String rightButtonText(int type) {
        switch (type) {
            case 1: return "联系卖家";
            case 2: return "提醒发货";
            case 3: return "提醒发货";
            case 4: return "提醒发货";
            // Status 5 has no right button text, and isLogistics picks out the same status.
            case 5: return "";
            case 6: return "评价晒单";
            case 7: return "再次购买";
            case 8: return "售后服务";
            default: return "联系卖家";
        }
    }

    /** 判断是否是物流状态类型（status=5，已发货） */
    public static boolean isLogistics(int type) {
        return type == 5;
    }

    /** 底部汇总文字 */
    public static String summaryText(int count) {
        // For example, a count of 3 gives 共3件商品, followed by two full-width spaces and then the
        // amount label.
        return "共" + count + "件商品\u3000\u3000实际金额:";
    }
}
