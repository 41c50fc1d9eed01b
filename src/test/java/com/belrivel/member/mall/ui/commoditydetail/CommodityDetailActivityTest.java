/*
 * Checks the product detail screen opened by route with an item id. It covers related products and
 * cart count, the add-to-cart sheet, the link to the appraisal list and the favourite toggle. Each
 * test starts from a reset backend and a logged-in member, and open waits for the detail before
 * returning. Favourite state is read back by opening the product again, so each check sees what
 * the backend stored rather than the check box.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.ui.appraise.AppraiseListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mall.ui.dialog.AddCartDialog;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CommodityDetailActivityTest {

    private final StubBackend backend = StubBackend.shared();

    @Before
    public void setUp() {
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
    }

    private static CommodityDetailActivity open(String itemId) {
        // Navigates by path, and MallTestSupport.next then builds whichever activity that started.
        ARouter.getInstance().build("/mall/commodity/detail").withString("itemId", itemId).navigation(RuntimeEnvironment.getApplication());
        CommodityDetailActivity page = MallTestSupport.next();
        await(() -> page.viewModel.detailLiveData.getValue() != null);
        return page;
    }

    /** The detail with its related products and appraisals; two added to the cart. */
    @Test
    public void aQuantityChosenInTheSheetGoesToTheCartAndTheAppraisalsOpen() throws InterruptedException {
        CommodityDetailActivity page = open("G02");
        assertEquals("菊花茶", page.viewModel.detailLiveData.getValue().name);
        // The related list and the cart count load separately, so both are awaited together; the
        // cart starts at 2.
        await(() -> page.viewModel.recommendedProducts.size2() == 3 && Integer.valueOf(2).equals(page.viewModel.cartCount.getValue()));

        page.binding.buyButton.performClick();
        // The sheet is a Dialog, so it is read from ShadowDialog rather than the fragment manager.
        AddCartDialog sheet = (AddCartDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(app.R.id.iv_add).performClick();
        // The quantity starts at 1, so one tap on add shows 2.
        assertEquals("2", ((TextView) sheet.findViewById(app.R.id.tv_count)).getText().toString());
        sheet.findViewById(app.R.id.btn_add_shopping).performClick();
        // The count goes from 2 to 3, not up by the 2 units added, so it counts rows; adding also
        // closes the sheet.
        await(() -> Integer.valueOf(3).equals(page.viewModel.cartCount.getValue()));
        assertFalse(sheet.isShowing());

        // Taps within 500 ms of each other count as one.
        Thread.sleep(600);
        // The original-price text opens the appraisal list for the same item.
        page.binding.originalPriceText.performClick();
        AppraiseListActivity appraisals = MallTestSupport.next();
        assertEquals("G02", appraisals.getIntent().getStringExtra("itemId"));
        // Waits for loading to take any value so that the empty list is a finished load, not one
        // still pending.
        await(() -> appraisals.viewModel.loading.getValue() != null);
        assertEquals(0, appraisals.viewModel.appraises.size2());
    }

    /** The favourite check box marks the product, and a second tap unmarks it. */
    @Test
    public void theFavouriteTogglesOnAndOff() throws InterruptedException {
        CommodityDetailActivity page = open("G01");
        assertFalse(page.binding.checkBox.isChecked());
        page.binding.checkBox.performClick();
        // Marking and unmarking both send addItemCollection, as the second half checks.
        await(() -> backend.requests.contains("/health-app/itemCollection/addItemCollection"));
        assertTrue(open("G01").viewModel.detailLiveData.getValue().collection);

        // Clearing the log makes the next wait see only the unmarking request.
        backend.requests.clear();
        page.binding.checkBox.performClick();
        await(() -> backend.requests.contains("/health-app/itemCollection/addItemCollection"));
        assertFalse(open("G01").viewModel.detailLiveData.getValue().collection);

        // Two quick taps end where they began, and so does the mark.
        page.binding.checkBox.performClick();
        page.binding.checkBox.performClick();
        // Waiting past the 500 ms window and draining the looper lets any request from these taps
        // run before the state is read.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(open("G01").viewModel.detailLiveData.getValue().collection);
    }
}
