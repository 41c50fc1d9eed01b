package com.belrivel.member.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.ui.home.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Opens the mall tab as home does, and the screens the app starts from it. */
public final class MallTestSupport {
    private MallTestSupport() {
    }

    /** The view of the mall tab, once home has selected it. */
    public static View mallTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab", 2)).setup().get();
        // The tab from the intent is selected 280 ms after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return home.fragments.get(2).getView();
    }

    /** Builds the activity the app started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent started = AppTestRunner.nextStartedActivity();
        try {
            return (T) Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
