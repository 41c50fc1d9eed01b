/*
 * Opens the first order in the order list's first tab and checks the detail of a received order:
 * its five-step progress, the delivery address, the two action buttons and the customer-service
 * call. User info is loaded first because the call dialog shows the member's chargePhone, and the
 * dial intent must carry that number as a tel URI. The detail's recycler has the address header at
 * position 0, and the price footer is the last of the order's own rows.
 */
package com.belrivel.member.mall.ui.orderDetail;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baoyachi.stepview.bean.StepBean;
import com.belrivel.common.network.entities.OrderListResult;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.ui.orderlist.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.stream.Collectors;

import app.dialog.ConfirmDialog;
import app.mall.databinding.AddressBinding;
import app.order.list.OrderListFragment;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class OrderDetailActivityTest {

    /** A received order's steps, its address, and the customer-service call. */
    @Test
    public void aReceivedOrderShowsItsStepsAndCallsTheDealer() throws InterruptedException {
        StubBackend backend = StubBackend.shared();
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        // RefreshUserInfo is looked up as an ARouter service and fills UserStore asynchronously,
        // so the test waits for the expected charge phone.
        ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
        await(() -> UserStore.getUserInfo() != null && "02088880001".equals(UserStore.getUserInfo().chargePhone));

        ARouter.getInstance().build("/mall/order/list").navigation(RuntimeEnvironment.getApplication());
        OrderListActivity list = MallTestSupport.next();
        OrderListFragment all = list.fragments[0];
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each poll advances the looper, and the wait also requires an order at position 0,
            // not just any row.
            return all.adapter.getItemCount() > 0 && all.adapter.getItem(0) instanceof OrderListResult.Data;
        });
        all.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity detail = MallTestSupport.next();
        await(() -> detail.viewModel.detail.getValue() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        RecyclerView rows = detail.binding.likeRecycleView;
        // The header row is bound with AddressBinding, which gives access to its step view and
        // name text.
        AddressBinding header = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(0).itemView);
        // Ordered, paid, shipped and received are done; completing is next.
        assertEquals("[1, 1, 1, 1, 0]", header.stepView.getStepBeanList().stream().map(StepBean::getState).collect(Collectors.toList()).toString());
        // The name is checked both in the loaded data and as shown in the header.
        assertEquals("张三", detail.viewModel.detail.getValue().userAddrDetRespDto.name);
        assertEquals("张三", header.tvName.getText().toString());
        // For a received order, the secondary button shows the same label the appraisal test waits
        // for.
        assertEquals("售后服务", detail.binding.primaryButton.getText().toString());
        assertEquals("评价晒单", detail.binding.secondaryButton.getText().toString());

        // The price footer ends the order's rows; the "guess you like" list follows.
        int footer = detail.viewModel.items.getValue().size() - 1;
        // Scrolls until the footer is laid out, since a position off screen has no view holder.
        while (rows.findViewHolderForAdapterPosition(footer) == null) {
            rows.scrollToPosition(footer);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Thread.sleep(600);
        // Waits past the 500 ms tap window. The footer's btn_kf opens a dialog tagged "dialog"
        // that shows the charge phone loaded earlier.
        rows.findViewHolderForAdapterPosition(footer).itemView.findViewById(app.R.id.btn_kf).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog call = (ConfirmDialog) detail.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("02088880001", call.messageView.getText().toString());
        Thread.sleep(600);
        call.confirmButton.performClick();
        // Confirming starts an ACTION_DIAL intent, which opens the dialer with the number rather
        // than placing the call.
        Intent dial = AppTestRunner.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02088880001", dial.getDataString());
    }
}
