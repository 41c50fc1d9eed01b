/*
 * Tests the native activity that hosts a Flutter screen, through its FlutterView: callsToDart
 * records what was sent to Dart, and callFromDart invokes a channel method as Dart would and
 * returns its reply. setUp starts the host with route /mall/orders and tab 1. The tests then check
 * the first navigateTo sent to Dart and the channel methods for entry params, toast, saving user
 * info, update checking, pop and native navigation.
 */
package com.belrivel.member.ui.flutter;

import android.content.Intent;
import android.os.Looper;

import com.belrivel.member.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.dialog.UpdateAppDialog;
import app.util.UserStore;
import backend.StubBackend;
import io.flutter.view.FlutterView;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FlutterWrapperActivityTest {

    /**
     * Built fresh in setUp for each test, after the shared backend is reset.
     */
    private FlutterWrapperActivity host;
    private FlutterView dart;

    @Before
    public void setUp() {
        StubBackend.shared().reset();
        host = Robolectric.buildActivity(FlutterWrapperActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlutterWrapperActivity.class)
                .putExtra("route", "/mall/orders").putExtra("tab", "1")).setup().get();
        dart = host.getFlutterView();
    }

    /**
     * Builds a map from alternating keys and values, so args("msg", "你好") gives {msg=你好}; pairs
     * must have an even length with String keys.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** The Flutter side is sent its route, asks for its entry, signs in, checks for an update and closes. */
    @Test
    public void theFlutterSideGetsItsRouteAndItsCallsAreServed() {
        // The host's first message to Dart is navigateTo, with the route extra as its path.
        assertEquals("navigateTo", dart.callsToDart.get(0).method);
        assertEquals("/mall/orders", dart.callsToDart.get(0).argument("path"));
        // The tab extra given in setUp comes back under params, printed as {tab=1}.
        Map<?, ?> entry = (Map<?, ?>) dart.callFromDart("com.belrivel.flutter", "getMainEntryParams", args()).value;
        assertEquals("{tab=1}", entry.get("params").toString());

        dart.callFromDart("com.belrivel.flutter", "toast", args("msg", "你好"));
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // userinfo is passed as a JSON string, and the host stores both the parsed user and the
        // separate token.
        dart.callFromDart("com.belrivel.flutter", "saveUserinfo", args("userinfo", "{\"memberCode\":\"M0009\",\"memberName\":\"小明\"}", "token", "T9"));
        assertEquals("M0009", UserStore.getUserInfo().memberCode);
        assertEquals("T9", UserStore.getToken());

        // Seeds the upgrade answer with isForced 0, which the cancelable check below depends on.
        StubBackend.shared().seed("upgrade", "{\"versionCode\":21,\"version\":\"2.1.0\",\"description\":\"新版本\",\"downloadUrl\":\"{base}files/member.apk\",\"isForced\":0}");
        dart.callFromDart("com.belrivel.flutter", "checkUpdate", args());
        // The update dialog is shown asynchronously under the tag updateApp.
        await(() -> host.getSupportFragmentManager().findFragmentByTag("updateApp") instanceof UpdateAppDialog);
        // An update that is not forced can be put off with back.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(((UpdateAppDialog) host.getSupportFragmentManager().findFragmentByTag("updateApp")).getDialog()).isCancelable());

        // pop from Dart finishes the host activity.
        dart.callFromDart("com.belrivel.flutter", "pop", args());
        assertTrue(host.isFinishing());
    }

    /** navigateTo opens the native route with its params. */
    @Test
    public void navigateToPassesItsParamsOnToTheRoute() {
        // params is a nested map whose entries become extras of the started native activity, here
        // itemId.
        dart.callFromDart("com.belrivel.flutter", "navigateTo", args("path", "/mall/commodity/detail", "params", args("itemId", "G01")));
        Intent started = AppTestRunner.nextStartedActivity();
        assertEquals("com.belrivel.member.mall.ui.commoditydetail.CommodityDetailActivity", started.getComponent().getClassName());
        assertEquals("G01", started.getStringExtra("itemId"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
