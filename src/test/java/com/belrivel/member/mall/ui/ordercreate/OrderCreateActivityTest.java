/*
 * Runs the order-creation flow end to end under Robolectric against the shared stub backend. The
 * open helper resets and seeds the backend, logs the member in, waits for the user info, and
 * launches the order page with two cart rows and their total; the first two tests start from it.
 * Starts that expect a result are captured with startedForResult. The started activity is then
 * built by hand from the captured intent, and its result intent is handed back to the order page
 * through receiveResult. Plain starts are taken from MallTestSupport.next or
 * AppTestRunner.nextStartedActivity.
 */
package com.belrivel.member.mall.ui.ordercreate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.CartListResult;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.ui.orderDetail.OrderDetailActivity;
import com.belrivel.member.mall.ui.orderResult.OrderResultActivity;
import com.belrivel.member.ui.home.HomeActivity;
import com.belrivel.member.user.ui.address.AddAddressActivity;
import com.belrivel.member.user.ui.address.AddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.mall.databinding.CartItemBinding;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class OrderCreateActivityTest {

    /**
     * A single backend instance serves every test, so open resets it before seeding the addresses
     * for the case at hand.
     */
    private final StubBackend backend = StubBackend.shared();

    /** The order page as the cart opens it, with the member's two cart rows. */
    private OrderCreateActivity open(String addresses) {
        // Reset first so data seeded by an earlier test cannot change the addresses or orders this
        // page sees.
        backend.reset();
        backend.seed("addresses", addresses);
        // Stores the stub login's token so the user-info load and the page's own requests run as
        // this member.
        UserStore.setToken(backend.login("13800000001"));
        ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
        // The user info loads asynchronously, so the page is opened only after it carries member
        // code M0001.
        await(() -> UserStore.getUserInfo() != null && "M0001".equals(UserStore.getUserInfo().memberCode));
        ArrayList<CartListResult.CartItem> items = new ArrayList<>();
        // Each row is {item id, count, real price}: G01 twice at 20 and G05 once at 48.52.
        for (String[] row : new String[][]{{"G01", "2", "20"}, {"G05", "1", "48.52"}}) {
            CartListResult.CartItem item = new CartListResult.CartItem();
            item.itemId = row[0];
            // The row id joins the member code and the item id, e.g. "M0001-G01".
            item.id = "M0001-" + row[0];
            item.count = Integer.parseInt(row[1]);
            item.realPrice = Double.parseDouble(row[2]);
            item.shopNumber = "D0000";
            items.add(item);
        }
        // The price extra agrees with the rows: 2 × 20 + 1 × 48.52 = 88.52.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCreateActivity.class)
                .putParcelableArrayListExtra("list", items).putExtra("price", "88.52");
        OrderCreateActivity page = Robolectric.buildActivity(OrderCreateActivity.class, intent).setup().get();
        // Gives posted main-thread work, such as binding the list, 100 ms of looper time before
        // the page is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page;
    }

    /** Routes pass the login check on another thread, so the start comes a little later. */
    private static ShadowActivity.IntentForResult startedForResult(Activity page) {
        // One-element array so the polling lambda can keep the start it finds.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next recorded start for result, and the wait ends on the first one
        // that exists.
        await(() -> (started[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        // The application saw the same start.
        AppTestRunner.nextStartedActivity();
        return started[0];
    }

    /**
     * A1 is flagged as the default address (isDefault 1); A3 is a second address in another city
     * with isDefault 0.
     */
    private static final String A1 = "{\"id\":\"A1\",\"memberCode\":\"M0001\",\"name\":\"张三\",\"phone\":\"13800000001\",\"province\":\"广东省\","
            + "\"city\":\"广州市\",\"district\":\"天河区\",\"details\":\"体育西路1号\",\"isDefault\":1}";
    private static final String A3 = "{\"id\":\"A3\",\"memberCode\":\"M0001\",\"name\":\"张三\",\"phone\":\"13800000001\",\"province\":\"广东省\","
            + "\"city\":\"深圳市\",\"district\":\"南山区\",\"details\":\"科技园3号\",\"isDefault\":0}";

    /** Another address is chosen, the order goes in, and the result opens its detail. */
    @Test
    public void anOrderToTheChosenAddressIsCreatedAndItsResultOpensTheDetail() throws InterruptedException {
        OrderCreateActivity page = open("[" + A1 + "," + A3 + "]");
        // With both addresses seeded, the default one, A1, is expected to be preselected once
        // loading finishes.
        await(() -> "A1".equals(page.viewModel.address.getValue().id));
        assertEquals("广东省广州市天河区体育西路10号", page.footerBinding.addressText.getText().toString());
        // Adapter position 1 holds the G01 row, whose count of 2 is shown as "x2".
        CartItemBinding row = DataBindingUtil.getBinding(page.binding.orderList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("x2", row.countView.getText().toString());

        // With an address present, the header opens the address list for a result; with none it
        // opens the add-address page instead, as the second test shows.
        page.headerBinding.getRoot().performClick();
        ShadowActivity.IntentForResult picker = startedForResult(page);
        assertEquals(AddressListActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Building the list from the captured intent gives it the extras the order page sent.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, picker.intent).setup().get();
        // Waits for both seeded addresses before touching rows, since
        // findViewHolderForAdapterPosition returns null for unbound rows.
        await(() -> list.viewModel.addresses.getValue() != null && list.viewModel.addresses.getValue().size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = list.binding.recyclerView;
        // Row 1 is A3; its tap sets the list's result intent, which is then passed back unchanged.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The returned address replaces the default one on the order page.
        assertEquals("A3", page.viewModel.address.getValue().id);

        page.binding.submitButton.performClick();
        // Submitting starts the result page, which holds the id of the order the backend created,
        // and finishes the order page.
        OrderResultActivity result = MallTestSupport.next();
        assertEquals(Arrays.asList("O1002"), result.orderIds);
        assertTrue(page.isFinishing());

        // Lets the throttle window from earlier taps pass so the next button tap is not dropped.
        Thread.sleep(600);
        // With a single order id the right button opens that order's detail.
        result.binding.rightButton.performClick();
        OrderDetailActivity detail = MallTestSupport.next();
        await(() -> detail.viewModel.detail.getValue() != null);
        // The created order carries the chosen A3 address, not the default.
        assertEquals("科技园3号", detail.viewModel.detail.getValue().userAddrDetRespDto.details);
        // The item numbers add up as 2 + 1 = 3, matching the two cart rows.
        assertEquals(3, detail.viewModel.detail.getValue().items.stream().mapToInt(i -> i.number).sum());
    }

    /** Without an address the order is refused, and the header opens the add-address page. */
    @Test
    public void withoutAnAddressTheHeaderAddsOne() {
        OrderCreateActivity page = open("[]");
        // An empty address list leaves the page with a null address.
        await(() -> page.viewModel.address.getValue() == null);
        // Submitting is refused without an address and only a toast appears.
        page.submitOrder();
        assertEquals("请填写配送地址", ShadowToast.getTextOfLatestToast());
        page.headerBinding.getRoot().performClick();
        assertEquals(AddAddressActivity.class.getName(), startedForResult(page).intent.getComponent().getClassName());
    }

    /** The order result's other buttons: several orders open the list, "continue" the mall tab. */
    @Test
    public void theResultOpensTheListForSeveralOrdersAndTheMallTab() throws InterruptedException {
        // Two order ids, so the result page acts on several orders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderResultActivity.class)
                .putStringArrayListExtra("orderId", new ArrayList<>(Arrays.asList("O1", "O2")));
        OrderResultActivity result = Robolectric.buildActivity(OrderResultActivity.class, intent).setup().get();
        // With more than one id the right button opens the order list rather than a detail page.
        result.binding.rightButton.performClick();
        assertEquals("com.belrivel.member.mall.ui.orderlist.OrderListActivity", AppTestRunner.nextStartedActivity().getComponent().getClassName());
        // Waits out the tap throttle before pressing the second button.
        Thread.sleep(600);
        result.binding.leftButton.performClick();
        Intent home = AppTestRunner.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home page is asked for tab index 2, the mall tab.
        assertEquals(2, home.getIntExtra("tab", -1));
    }
}
