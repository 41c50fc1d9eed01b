/*
 * Covers the shop pages: reaching the shop list from the mall tab, the member's own shop and city,
 * picking a shop from the list and from the map, choosing another city, the side bar's letter
 * measurement, and the login gate. The city test hands the picker's result back by hand, like the
 * other result flows. A logged-out user tapping the shops entry is routed to login instead.
 */
package com.belrivel.member.mall.ui.shop;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.ui.commoditydetail.CommodityDetailActivity;
import com.belrivel.member.mall.ui.shop.filter.WaveSideBarView;
import com.belrivel.member.user.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.stream.Collectors;

import app.mall.databinding.ShopActivityBinding;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ShopActivityTest {

    private final StubBackend backend = StubBackend.shared();

    /** Taps the mall tab's "recommended shops" floor title, scrolling down to it. */
    private static void openShopsFromTheMallTab() {
        // Floors are built lazily, so the title is searched for while scrolling down in 300-pixel
        // steps, at most 40 times.
        View tab = MallTestSupport.mallTab();
        RecyclerView floors = tab.findViewById(app.R.id.recyclerView);
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < 40 && found.isEmpty(); i++) {
            floors.scrollBy(0, 300);
            // Each step lets the list bind the rows that scrolled in before they are searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            floors.findViewsWithText(found, "推荐商铺", View.FIND_VIEWS_WITH_TEXT);
        }
        // The found view is the text itself; the loop climbs parents until one handles clicks.
        View title = found.get(0);
        while (!title.hasOnClickListeners()) title = (View) title.getParent();
        title.performClick();
    }

    private static String names(ShopActivity page) {
        // Lists the shown shops' names in display order as one string for comparison.
        return page.viewModel.shopList.getValue().stream().map(s -> s.name).collect(Collectors.toList()).toString();
    }

    /** The member's city and own shop, a row on the map, then the own shop's page and a product. */
    @Test
    public void theOwnShopOpensFromTheMapAndShowsItsProducts() throws InterruptedException {
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
        // Waits until the member's city has loaded, since the shop list is chosen by city.
        await(() -> UserStore.getUserInfo() != null && "广州市".equals(UserStore.getUserInfo().city));
        openShopsFromTheMallTab();
        ShopActivity page = MallTestSupport.next();
        // Two shops in the city, and the member's located shop is known.
        await(() -> page.viewModel.shopList.size2() == 2 && page.locatedShop != null);
        assertEquals("[天河体验店, 越秀体验店]", names(page));
        // The own shop, S001, starts as the selected one.
        assertEquals("S001", page.selectedShop.shopNumber);

        // Tapping row 1 selects the other shop, S002.
        page.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("S002", page.selectedShop.shopNumber);
        // A marker click while the selected shop is not the own one returns false.
        assertEquals(false, page.onMarkerClick(page.selectedMarker));

        // Waits out the tap throttle before tapping the avatar.
        Thread.sleep(600);
        page.binding.ivAvatar.performClick();
        // The avatar selects the own shop again.
        assertEquals("S001", page.selectedShop.shopNumber);
        // Now the marker click returns true and starts that shop's page.
        assertEquals(true, page.onMarkerClick(page.selectedMarker));
        ShopDetailActivity shop = MallTestSupport.next();
        assertEquals("天河体验店", shop.headerBinding_.nameText.getText().toString());
        await(() -> shop.viewModel.products.size2() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 1 is the first product, since its value must match products index 0; the header
        // is placed above the products.
        shop.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        CommodityDetailActivity product = MallTestSupport.next();
        assertEquals(shop.viewModel.products.getValue().get(0).itemId, product.getIntent().getStringExtra("itemId"));
    }

    /** City selection: the cities by letter; the picked one reloads the shops. */
    @Test
    public void aPickedCityReloadsItsShops() {
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
        // Only the city's presence is needed here before the page opens.
        await(() -> UserStore.getUserInfo() != null && UserStore.getUserInfo().city != null);
        ShopActivity page = Robolectric.buildActivity(ShopActivity.class).setup().get();
        await(() -> page.viewModel.shopList.size2() == 2);

        ((ShopActivityBinding) page.binding).mTitleView.performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Polls until the title's tap has started the city picker for a result.
        await(() -> (started[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        ShadowActivity.IntentForResult picker = started[0];
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, picker.intent).setup().get();
        await(() -> cities.viewModel.cityLetters.size2() == 2);
        // Two city initials, G and H, index the cities.
        assertEquals("[G, H]", cities.viewModel.cityLetters.getValue().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The current city heads the list; 杭州市 follows 广州市.
        cities.binding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Passes the picker's result back as if it had returned.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        // The new city holds a single shop, which replaces the earlier two.
        await(() -> "[西湖体验店]".equals(names(page)));
        assertEquals("杭州市", page.viewModel.cityName.getValue());
    }

    /** On a dense screen the letter rows are measured with the side bar's own text size. */
    @Test
    @Config(qualifiers = "xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLetterIndexIsMeasuredAtItsTextSize() {
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        WaveSideBarView bar = cities.binding.sideBar;
        Paint paint = new Paint();
        paint.setTextSize(bar.textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The bar's font height must equal |−bottom − top| for a paint at the bar's own text size,
        // within 0.01.
        assertEquals(Math.abs(-metrics.bottom - metrics.top), bar.fontHeight, 0.01);
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        // Logs out so the shops entry is gated.
        UserStore.logout();
        openShopsFromTheMallTab();
        assertEquals(LoginActivity.class.getName(), AppTestRunner.nextStartedActivity().getComponent().getClassName());
    }
}
