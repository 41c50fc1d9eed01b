/*
 * Tests the cart screen against the shared stub backend. It covers count changes by button and by
 * typed input, the total that follows the selection, settling into order creation, deleting or
 * moving rows to the favourites in edit mode, stock failures, and the login redirect. Member tests
 * go through openCart, which resets the backend, logs in, opens the cart from the mall tab and
 * waits for two rows. The row and item helpers read a row's view and its cart item by adapter
 * position. shownMessage reads the titled dialog and dismisses it so the next case finds a fresh
 * one.
 */
package com.belrivel.member.mall.ui.cart;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.dialog.CartInputConfirmDialog;
import com.belrivel.member.mall.ui.ordercreate.OrderCreateActivity;
import com.belrivel.member.user.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.dialog.ConfirmDialog;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CartActivityTest {

    /**
     * The one shared backend, used for login and read back for its request log and seeded data.
     */
    private final StubBackend backend = StubBackend.shared();

    /** Opens the cart from the mall tab's cart icon, as a member. */
    private CartActivity openCart() {
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        MallTestSupport.mallTab().findViewById(app.R.id.iv_user).performClick();
        CartActivity cart = MallTestSupport.next();
        // Waits for the two rows, then drains the main looper so the recycler has laid them out
        // before rows are looked up.
        await(() -> cart.viewModel.cartItems.size2() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        return cart;
    }

    private static View row(CartActivity cart, int position, int id) {
        // Advances the looper first so rows rebound after a change exist;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return cart.binding.likeList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static CartListResult.CartItem item(CartActivity cart, int position) {
        return cart.viewModel.cartItems.getValue().get(position);
    }

    /** Counts change by button and by typing, the total follows, and settling opens the order. */
    @Test
    public void countsAndSelectionMakeTheTotalThatGoesToTheOrder() throws InterruptedException {
        CartActivity cart = openCart();
        row(cart, 0, app.R.id.iv_add).performClick();
        row(cart, 0, app.R.id.cb_select).performClick();
        // The first row alone gives 60.0, which matches the count of 3 seen after the reload at 20
        // each.
        assertEquals(60.0, cart.viewModel.totalPrice.getValue(), 0.001);

        Thread.sleep(600);
        row(cart, 1, app.R.id.tv_count).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count dialog is found by its fragment tag once the looper has run the transaction
        // that shows it.
        CartInputConfirmDialog input = (CartInputConfirmDialog) cart.getSupportFragmentManager().findFragmentByTag("dialog-input");
        input.input.setText("");
        input.confirmButton.performClick();
        // An empty count is refused with a toast, and the same dialog then accepts the next entry.
        assertEquals("商品数量必需大于零", ShadowToast.getTextOfLatestToast());
        input.input.setText("2");
        input.confirmButton.performClick();
        await(() -> item(cart, 1).count == 2);
        cart.binding.selectAllBox.performClick();
        // Select-all adds the second row: 60 + 2 × 48.52 = 157.04, the price string passed to the
        // order below.
        assertEquals(60 + 2 * 48.52, cart.viewModel.totalPrice.getValue(), 0.001);

        // The counts are the backend's too.
        cart.viewModel.loadCart();
        // Reloading from the backend shows that the count changes were sent, not only kept on
        // screen.
        await(() -> item(cart, 0).count == 3 && item(cart, 1).count == 2);

        Thread.sleep(600);
        // Waits past the 500 ms tap window, then settles. Order creation receives both selected
        // items as a parcelable list and the total as a string with two decimals.
        cart.binding.editButton.performClick();
        Intent order = AppTestRunner.nextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
        ArrayList<CartListResult.CartItem> list = order.getParcelableArrayListExtra("list");
        assertEquals(2, list.size());
        assertEquals("157.04", order.getStringExtra("price"));
    }

    /** In edit mode the selected rows are deleted after a confirm, or moved to the favourites. */
    @Test
    public void editModeDeletesOrMovesTheSelectedToTheFavourites() throws InterruptedException {
        CartActivity cart = openCart();
        // The title bar's right text switches to edit mode, where the delete button appears.
        cart.binding.titleBar.rightText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, cart.binding.deleteButton.getVisibility());
        row(cart, 0, app.R.id.cb_select).performClick();
        cart.binding.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog confirm = (ConfirmDialog) cart.getSupportFragmentManager().findFragmentByTag("confirm-dialog");
        Thread.sleep(600);
        // The delete happens only when the confirm dialog, found by its tag, is accepted.
        // Afterwards G05 is at position 0, so it was the second row.
        confirm.confirmButton.performClick();
        assertEquals("G05", item(cart, 0).itemId);

        row(cart, 0, app.R.id.cb_select).performClick();
        // In edit mode settleButton moves the selected row to the favourites. The row leaves the
        // list at once, while the batch request is awaited separately.
        cart.binding.settleButton.performClick();
        assertEquals(0, cart.viewModel.cartItems.size2());
        await(() -> backend.requests.contains("/health-app/shoppingCart/batchAddItemCollection"));
        // Reloaded, the cart stays empty.
        long loads = backend.requests.stream().filter("/health-app/shoppingCart/getShoppingCart"::equals).count();
        cart.viewModel.loadCart();
        await(() -> backend.requests.stream().filter("/health-app/shoppingCart/getShoppingCart"::equals).count() > loads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, cart.viewModel.cartItems.size2());
    }

    /** Out of stock (one product or one of several) or short of stock: a message, and no order. */
    @Test
    public void eachStockFailureStopsTheOrderWithItsMessage() throws InterruptedException {
        CartActivity cart = openCart();
        // G01 has 0 in stock and G05 has 1, so selecting G01 alone or with G05 meets the
        // out-of-stock cases.
        backend.seed("products", "[{\"itemId\":\"G01\",\"realPrice\":\"20.00\",\"occupiedInventory\":0},"
                + "{\"itemId\":\"G05\",\"realPrice\":\"48.52\",\"occupiedInventory\":1}]");
        // Each case gives the row positions to select, comma-separated, and the message expected.
        // The cases are several products with one out of stock, then a single out-of-stock
        // product.
        String[][] cases = {
                {"0,1", "下单失败,购物车中有\r\n缺货商品,请重新提交~"},
                {"0", "抱歉,此商品暂时缺货,\r\n无法下单,请重新选购~"},
        };
        for (String[] c : cases) {
            // Resets the selection before each case so that only the listed rows end up selected.
            cart.viewModel.updateSelection(true, false);
            for (String position : c[0].split(",")) row(cart, Integer.parseInt(position), app.R.id.cb_select).performClick();
            Thread.sleep(600);
            cart.binding.editButton.performClick();
            assertEquals(c[1], shownMessage(cart));
        }
        // Two of a product with one left.
        backend.seed("products", "[{\"itemId\":\"G01\",\"realPrice\":\"20.00\",\"occupiedInventory\":1}]");
        cart.viewModel.updateSelection(true, false);
        row(cart, 0, app.R.id.cb_select).performClick();
        Thread.sleep(600);
        cart.binding.editButton.performClick();
        assertEquals("购物车中商品库存不足!", shownMessage(cart));
        // None of the failing settles started an order screen, so no started activity is left to
        // read.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Polls until a dialog with this tag is added and its message view exists, reads the text,
     * then dismisses the dialog and drains the looper so the next case starts without it.
     */
    private static String shownMessage(CartActivity cart) {
        ConfirmDialog[] shown = new ConfirmDialog[1];
        await(() -> {
            shown[0] = (ConfirmDialog) cart.getSupportFragmentManager().findFragmentByTag("title-dailog");
            return shown[0] != null && shown[0].messageView != null;
        });
        String message = shown[0].messageView.getText().toString();
        shown[0].dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        // Without a token, the cart icon starts login instead of the cart.
        UserStore.logout();
        MallTestSupport.mallTab().findViewById(app.R.id.iv_user).performClick();
        assertEquals(LoginActivity.class.getName(), AppTestRunner.nextStartedActivity().getComponent().getClassName());
    }
}
