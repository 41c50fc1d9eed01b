package com.belrivel.member.components;

import android.content.Intent;
import android.net.Uri;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RouterActivityTest {

    @Test
    public void deepLinkOpensItsRouteWithTheQueryAsExtras() {
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mhpzpage://main/index?tab=2"))).setup().get();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(2, started[0].getIntExtra("tab", -1));
        await(router::isFinishing);
    }
}
