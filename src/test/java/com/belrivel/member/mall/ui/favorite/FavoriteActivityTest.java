/*
 * Follows the favourites screen from the me tab. One favourite is selected and added to the cart,
 * then all are selected and deleted after a confirm. The view model keeps the favourites and the
 * current selection as separate lists. The deletion is checked on screen, in the backend's request
 * log, and by opening the screen again through the router.
 */
package com.belrivel.member.mall.ui.favorite;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.dialog.ConfirmDialog;
import app.user.fragment.UserFragmentTest;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FavoriteActivityTest {

    private final StubBackend backend = StubBackend.shared();

    /** From the me tab, one favourite goes to the cart, then all are deleted. */
    @Test
    public void theSelectedFavouriteGoesToTheCartAndTheDeletedOnesLeave() throws InterruptedException {
        // The me tab's tvPhone view opens the favourites screen.
        UserFragmentTest.meTabOfMember().binding.tvPhone.performClick();

        FavoriteActivity page = MallTestSupport.next();
        await(() -> page.viewModel.favoriteItems.size2() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        page.binding.likeList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.shop.modules.mall.R.id.cb_select).performClick();
        // The first row holds G03, and selecting it puts exactly one item in the selection.
        assertEquals("G03", page.viewModel.selectedItems.getValue().get(0).itemId);
        assertEquals(1, page.viewModel.selectedItems.size2());

        Thread.sleep(600);
        // Settling adds the selected favourite to the cart and empties the selection.
        page.binding.settleButton.performClick();
        // The page's cart number, counted in rows, grows from 2 to 3.
        await(() -> Integer.valueOf(3).equals(page.viewModel.cartNumLiveData().getValue()));
        assertEquals(0, page.viewModel.selectedItems.size2());

        // Select-all picks both favourites, including the one already added to the cart.
        page.binding.selectAllCheck.performClick();
        assertEquals(2, page.viewModel.selectedItems.size2());
        Thread.sleep(600);
        page.binding.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog dialog = (ConfirmDialog) page.getSupportFragmentManager().findFragmentByTag("confirm-dialog");
        Thread.sleep(600);
        dialog.confirmButton.performClick();
        // The rows leave the list as soon as the delete is confirmed, without waiting for the
        // backend request.
        assertEquals(0, page.viewModel.favoriteItems.size2());
        await(() -> backend.requests.contains("/health-app/itemCollection/deleteItemCollection"));
        // A fresh screen loads from the backend, so its empty list shows that the delete was
        // stored.
        ARouter.getInstance().build("/mall/favorite").navigation(page);
        FavoriteActivity again = MallTestSupport.next();
        await(() -> again.viewModel.favoriteItems.getValue() != null);
        assertEquals(0, again.viewModel.favoriteItems.size2());
    }
}
