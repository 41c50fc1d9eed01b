/*
 * Exercises the order list's per-status action buttons against the shared stub backend. seedOrders
 * turns a list of statuses into orders O1, O2 and so on, and openFromMeTab opens the list from the
 * me tab's entry for either all orders or pending ones. buttons finds the row that ends a given
 * order in the visible tab and returns its binding, and confirm accepts the confirm dialog a
 * button opens. Both helpers poll while idling the main looper, since the list fills and the
 * dialog appears asynchronously.
 */
package com.belrivel.member.mall.ui.orderlist;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.OrderListResult;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.ui.appraise.AppraiseActivity;
import com.belrivel.member.mall.ui.cart.CartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import app.dialog.ConfirmDialog;
import app.mall.databinding.OrderEndItemBinding;
import app.order.list.OrderListFragment;
import app.user.fragment.UserFragment;
import app.user.fragment.UserFragmentTest;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class OrderListActivityTest {

    /**
     * Shared backend; seedOrders replaces the "orders" data on each call.
     */
    private final StubBackend backend = StubBackend.shared();

    /** Orders of the member, one per given status, with ids O1, O2... */
    private void seedOrders(int... statuses) {
        // Order i gets id "O" + (i + 1) and status statuses[i], so statuses (6, 1, 7) give O1 at
        // 6, O2 at 1 and O3 at 7; every order has one G02 item.
        StringBuilder orders = new StringBuilder("[");
        for (int i = 0; i < statuses.length; i++) {
            // A comma goes before every order but the first, keeping the JSON array well formed.
            orders.append(i == 0 ? "" : ",").append("{\"id\":\"O").append(i + 1).append("\",\"memberCode\":\"M0001\",\"shopNumber\":\"D0000\",")
                    .append("\"createdDate\":\"2026-12-0").append(i + 1).append(" 10:00:00\",\"status\":").append(statuses[i])
                    .append(",\"items\":[{\"itemId\":\"G02\",\"name\":\"菊花茶\",\"realPrice\":\"18.00\",\"number\":1}],")
                    .append("\"itemCount\":1,\"realTotalAmount\":18.0,\"orderLogs\":[]}");
        }
        backend.seed("orders", orders.append("]").toString());
    }

    /** Opens the list from the me tab's entry for the given tab, with orders of the given statuses. */
    private OrderListActivity openFromMeTab(int tab, int... statuses) {
        // Gets a me tab for a logged-in member before the orders are seeded and opened.
        UserFragment me = UserFragmentTest.meTabOfMember();
        // Tab 0 taps the all-orders entry; any other value taps the pending entry.
        seedOrders(statuses);
        (tab == 0 ? me.binding.tvAllOrders : me.binding.tvOrderPending).performClick();
        OrderListActivity list = MallTestSupport.next();
        // Lets the list's first load and binding run before the page is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return list;
    }

    /** The two buttons at the end of the order's rows, in the shown tab. */
    private static OrderEndItemBinding buttons(OrderListActivity list, String orderId) {
        // Uses the fragment of the tab now shown, so results depend on the pager's current item.
        OrderListFragment page = list.fragments[list.binding.viewPager.getCurrentItem()];
        RecyclerView rows = page.recyclerView;
        // One-element array so the polling lambda can report the position it found.
        int[] at = {-1};
        await(() -> {
            // Each poll first runs pending main-thread work so newly loaded rows reach the
            // adapter.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < page.adapter.getItemCount(); i++) {
                // Only ItemEnd entries carry the buttons, so other rows with the same order id are
                // skipped.
                if (page.adapter.getItem(i) instanceof OrderListResult.ItemEnd && orderId.equals(((OrderListResult.ItemEnd) page.adapter.getItem(i)).id)) {
                    at[0] = i;
                    // Scrolling brings the row on screen so a view holder is bound for it.
                    rows.scrollToPosition(i);
                    return true;
                }
            }
            return false;
        });
        // Lets the scroll settle so the view holder at that position exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(at[0]).itemView);
    }

    /** The buttons' taps reach the page through a throttle on another thread. */
    private static void confirm(OrderListActivity list) throws InterruptedException {
        ConfirmDialog[] dialog = new ConfirmDialog[1];
        // Taps reach the page through a throttle on another thread, so the dialog shows up only
        // after some delay.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is looked up by the tag the page adds it under, "title-dailog".
            dialog[0] = (ConfirmDialog) list.getSupportFragmentManager().findFragmentByTag("title-dailog");
            // Waiting for confirmButton too ensures the dialog's view has been created before it
            // is tapped.
            return dialog[0] != null && dialog[0].confirmButton != null;
        });
        // Waits out the tap throttle so the confirm tap is taken.
        Thread.sleep(600);
        dialog[0].confirmButton.performClick();
    }

    /** A new order is cancelled and deleted, a cancelled one bought again, a received one appraised. */
    @Test
    public void ordersAreCancelledDeletedBoughtAgainAndAppraised() throws InterruptedException {
        // Opens the pending tab (index 1) with O1 at status 6, O2 at status 1 and O3 at status 7.
        OrderListActivity list = openFromMeTab(1, 6, 1, 7);
        assertEquals(1, list.binding.viewPager.getCurrentItem());
        OrderEndItemBinding order = buttons(list, "O2");
        // Status 1 shows cancel on its first button.
        assertEquals("取消订单", order.firstButton.getText().toString());
        order.firstButton.performClick();
        confirm(list);

        // After cancelling, the all-orders tab shows O2 with a delete button, as for statuses 7
        // and 8 in the table below.
        list.binding.viewPager.setCurrentItem(0);
        await(() -> "删除订单".equals(buttons(list, "O2").firstButton.getText().toString()));
        // Lets the throttle from the last tap pass before deleting.
        Thread.sleep(600);
        buttons(list, "O2").firstButton.performClick();
        confirm(list);
        // Deletion is checked on the all-orders data, which must no longer hold any entry with id
        // O2.
        await(() -> list.fragments[0].adapter.getData().stream().noneMatch(e -> e instanceof OrderListResult.Data && "O2".equals(((OrderListResult.Data) e).id)));

        // O1 has status 6, whose second button is the appraise one; it passes the order id on.
        buttons(list, "O1").secondButton.performClick();
        Intent appraise = AppTestRunner.nextStartedActivity();
        assertEquals(AppraiseActivity.class.getName(), appraise.getComponent().getClassName());
        assertEquals("O1", appraise.getStringExtra("orderId"));

        // O3 has status 7, whose second button buys again, so the cart opens and must come to hold
        // the order's G02 item.
        buttons(list, "O3").secondButton.performClick();
        CartActivity cart = MallTestSupport.next();
        await(() -> cart.viewModel.cartItems.getValue() != null && cart.viewModel.cartItems.getValue().stream().anyMatch(i -> "G02".equals(i.itemId)));
    }

    /** Each status shows its two buttons; status 5 has none on the right. */
    @Test
    public void eachStatusShowsItsButtons() {
        // Shows all orders with statuses 1 to 8, so O(n) has status n.
        OrderListActivity list = openFromMeTab(0, 1, 2, 3, 4, 5, 6, 7, 8);
        // Row n of the table is the pair of button texts for status n + 1's order; status 5 has an
        // empty second text.
        String[][] expected = {{"取消订单", "联系卖家"}, {"申请退款", "提醒发货"}, {"申请退款", "提醒发货"}, {"取消订单", "提醒发货"},
                {"物流状态", ""}, {"售后服务", "评价晒单"}, {"删除订单", "再次购买"}, {"删除订单", "售后服务"}};
        for (int i = 0; i < expected.length; i++) {
            OrderEndItemBinding order = buttons(list, "O" + (i + 1));
            assertEquals(expected[i][0], order.firstButton.getText().toString());
            assertEquals(expected[i][1], order.secondButton.getText().toString());
        }
        // Checking labels must not start any activity.
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
