/*
 * Checks the dealer page and the business card of a signed-in member against the stub backend.
 * Each test signs in and loads the profile, then waits until the store holds dealer D001 before
 * any page is built. The card test decodes the code image and compares it with the profile url
 * plus the dealer and member query parameters.
 */
package com.belrivel.member.user.ui.dealer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.user.ui.businesscard.BusinessCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import app.databinding3.IdResources;
import app.user.fragment.UserFragmentTest;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

/** The member's dealer page and business card. */
@RunWith(AppTestRunner.class)
public class DealerActivityTest {

    @Before
    public void signIn() {
        StubBackend.shared().reset();
        UserStore.setToken(StubBackend.shared().login("13800000001"));
        ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
        // Without this wait a page could be built before the profile is stored.
        await(() -> "D001".equals(UserStore.getUserInfo().dealerCode));
    }

    @Test
    public void theDealerPageShowsTheMembersDealer() {
        DealerActivity page = Robolectric.buildActivity(DealerActivity.class).setup().get();
        assertEquals("天河体验店", ((TextView) page.findViewById(IdResources.name_tv)).getText().toString());
        assertEquals("广东省广州市天河区体育西路10号", ((TextView) page.findViewById(IdResources.address_tv)).getText().toString());
    }

    /** The code is drawn over the member's avatar, which Fresco fetches and decodes first. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardsCodeLeadsToTheDealerAndMember() throws Exception {
        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class).setup().get();
        ImageView code = card.findViewById(IdResources.qr_code);
        // Native graphics mode lets the bitmap really be drawn. The wait covers the avatar fetch
        // that comes before the code is set.
        await(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Decoding uses the shared helper from the user fragment test. The expected text is the
        // profile url with the query parameters appended, giving
        // url?dealerCode=D001&memberCode=M0001.
        assertEquals(UserStore.getUserInfo().url + "?dealerCode=D001&memberCode=M0001", UserFragmentTest.decode(bitmap));
    }
}
