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
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ShopDetailActivityTest {

    /** Given only the shop's number, the page fetches the shop for its header. */
    @Test
    public void aShopNumberAloneFillsTheHeaderFromTheBackend() {
        StubBackend.shared().reset();
        UserStore.setToken(StubBackend.shared().login("13800000001"));
        ARouter.getInstance().build("/mall/store").withString("shopNumber", "S003").navigation(RuntimeEnvironment.getApplication());
        ShopDetailActivity shop = MallTestSupport.next();
        await(() -> "西湖体验店".equals(shop.headerBinding_.nameText.getText().toString()));
        await(() -> shop.viewModel.products.size2() == 1);
        assertEquals("G08", shop.viewModel.products.getValue().get(0).itemId);
    }
}
