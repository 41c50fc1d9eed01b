/*
 * Covers the shop detail page reached by route with only a shop number: its header comes from the
 * backend, and a page of products that failed to load is requested again on the next load-more.
 * Each test resets the shared backend and logs the member in before routing to the page.
 */
package com.belrivel.member.mall.ui.shop;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static com.belrivel.member.AppTestRunner.rests;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ShopDetailActivityTest {

    /** Given only the shop's number, the page fetches the shop for its header. */
    @Test
    public void aShopNumberAloneFillsTheHeaderFromTheBackend() {
        StubBackend.shared().reset();
        UserStore.setToken(StubBackend.shared().login("13800000001"));
        // Only the shop number is passed, so the name in the header must come from a backend
        // lookup.
        ARouter.getInstance().build("/mall/store").withString("shopNumber", "S003").navigation(RuntimeEnvironment.getApplication());
        ShopDetailActivity shop = MallTestSupport.next();
        await(() -> "西湖体验店".equals(shop.headerBinding_.nameText.getText().toString()));
        await(() -> shop.viewModel.products.size2() == 1);
        // S003's single product is G08.
        assertEquals("G08", shop.viewModel.products.getValue().get(0).itemId);
    }

    /** A page of products that failed to load is asked for again on the next load-more. */
    @Test
    public void aFailedPageIsAskedForAgain() {
        StubBackend backend = StubBackend.shared();
        backend.reset();
        // Seeds twelve products for S003, P1 to P12, so the first page leaves two for a second
        // one.
        StringBuilder products = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            products.append(i == 1 ? "" : ",").append("{\"itemId\": \"P").append(i).append("\", \"shopNumber\": \"S003\", \"name\": \"商品").append(i).append("\"}");
        }
        backend.seed("products", products.append("]").toString());
        UserStore.setToken(backend.login("13800000001"));
        ARouter.getInstance().build("/mall/store").withString("shopNumber", "S003").navigation(RuntimeEnvironment.getApplication());
        ShopDetailActivity shop = MallTestSupport.next();
        // The first load shows 10 of the 12 products once the refresh layout rests.
        await(() -> rests(shop.binding.refreshLayout) && shop.viewModel.products.size2() == 10);

        // Makes the shop's product search fail, so the next load-more gets an error.
        backend.failing.add("/health-app/item/searchByShop");
        // Counts requests so far, to be sure the failing load-more really asked the backend.
        int before = backend.requests.size();
        shop.binding.refreshLayout.autoLoadMore();
        // Waits for the failed request and for the layout to settle.
        await(() -> backend.requests.size() > before && rests(shop.binding.refreshLayout));
        backend.failing.clear();
        shop.binding.refreshLayout.autoLoadMore();
        // Reaching 12 means the second page was fetched again; if the failed page had been
        // skipped, nothing beyond 10 would come.
        await(() -> shop.viewModel.products.size2() == 12);
    }
}
