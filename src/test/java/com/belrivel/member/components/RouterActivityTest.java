/*
 * Drives the deep-link router with view intents and checks which screen it starts and with what
 * extras. The query string of the link becomes intent extras, and a numeric value arrives as an
 * int.
 */
package com.belrivel.member.components;

import android.content.Intent;
import android.net.Uri;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class RouterActivityTest {

    @Test
    public void deepLinkOpensItsRouteWithTheQueryAsExtras() {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mhpzpage://main/index?tab=2"))).setup().get();
        Intent started = AppTestRunner.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // The query value is read back with getIntExtra, so it must be stored as an int; -1 would
        // mean it is absent or of another type.
        assertEquals(2, started.getIntExtra("tab", -1));
        // The router finishes itself after forwarding, and await polls until isFinishing turns
        // true.
        await(router::isFinishing);

        // A link that names the site as its host opens the same route.
        Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mhpzpage://shop.example/main/index?tab=1"))).setup();
        // Only the tab extra is checked here; the link differs from the first one by a host
        // segment ahead of the same path.
        assertEquals(1, AppTestRunner.nextStartedActivity().getIntExtra("tab", -1));
    }
}
