/*
 * Tests the home screen and its four tabs: start from the splash, a tab chosen by intent, the mall
 * floors and their search link, logout on an expired token, the return after registering, the
 * login gate on the me tab, and the double-back exit. Each test starts from a reset stub backend
 * and a logged-out user. The helpers read list rows by creating and binding a fresh view holder
 * for each position and gathering every TextView's text, so rows that are not laid out are read
 * too.
 */
package com.belrivel.member.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.R;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.ui.search.SearchActivity;
import com.belrivel.member.ui.splash.SplashActivity;
import com.belrivel.member.user.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.util.UserStore;
import backend.StubBackend;
import mall.home.fragment.MallFragment;
import news.ui.fragment.NewsFragment;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // The backend and the user store are shared across tests, so each test starts logged out
        // with seeded data.
        StubBackend.shared().reset();
        UserStore.logout();
    }

    @Test
    public void startOpensHomeWithFourTabsAndTheNewsTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts home straight away and finishes itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // There are four tab views; the news fragment comes first and is already added.
        assertEquals(4, home.tabLayout.getChildCount());
        assertTrue(home.fragments.get(0) instanceof NewsFragment);
        assertTrue(home.fragments.get(0).isAdded());
    }

    @Test
    public void tabExtraOpensTheMallWithItsFloors() {
        HomeActivity home = open(new Intent().putExtra("tab", 2));
        // The tab from the intent is selected 280 ms after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The field and the tab layout must both report index 2.
        assertEquals(2, home.currentIndex);
        assertEquals(2, home.tabLayout.getCurrentTab());
        MallFragment mall = (MallFragment) home.fragments.get(2);
        RecyclerView list = mall.getView().findViewById(R.id.recyclerView);
        // Rows are read through fresh bound holders, so the wait holds even for floors below the
        // visible area.
        await(() -> texts(list).contains("红枣枸杞茶") && texts(list).contains("会员日全场满减"));
        // Logged out, the cart count is never sent.
        assertFalse(StubBackend.shared().requests.toString().contains("getShoppingCartItemNumber"));

        // The 美好优选 floor's title searches the products that the floor shows.
        for (int i = 0; ; i++) {
            RecyclerView.ViewHolder row = bound(list, i);
            List<String> texts = new ArrayList<>();
            collect(row.itemView, texts);
            if (texts.contains("美好优选")) {
                row.itemView.performClick();
                break;
            }
        }
        // The six names, in this order, are the products that the floor shows from the stub data.
        SearchActivity search = MallTestSupport.next();
        await(() -> search.viewModel.products.size2() > 0);
        assertEquals("[红枣枸杞茶, 普洱茶, 维生素C片, 钙片, 体重秤, 泡脚桶]",
                search.viewModel.products.getValue().stream().map(p -> p.name).collect(Collectors.toList()).toString());

        // A new intent with tab 1 switches the tab, while tab 9 lies outside the four tabs (0 to
        // 3) and leaves the index at 1.
        home.onNewIntent(new Intent().putExtra("tab", 1));
        assertEquals(1, home.currentIndex);
        home.onNewIntent(new Intent().putExtra("tab", 9));
        assertEquals(1, home.currentIndex);
    }

    @Test
    public void expiredTokenLogsOutAndOpensLogin() {
        // Logs in, stores the token and then has the backend treat it as expired, so the next
        // signed-in call is refused.
        String token = StubBackend.shared().login("13800000001");
        UserStore.setToken(token);
        StubBackend.shared().expire(token);
        // The mall asks for the cart count, which the server refuses with 9999.
        open(new Intent().putExtra("tab", 2));
        // Past the 280 ms tab delay the mall tab is shown and sends its cart count request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        Intent[] started = new Intent[1];
        // Polls the application's started intents until one is the login page; the one-slot array
        // holds the last intent read, because a lambda can capture only effectively final locals.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertFalse(UserStore.isLogin());
    }

    @Test
    public void registrationSuccessReopensHomeWithTheWelcome() {
        // A newcomer first meets the login page through an expired session, then registers at once.
        app.util.RxBus.getInstance().post(app.databinding.EventType.TOKEN_TIMEOUT);
        assertEquals(LoginActivity.class.getName(), AppTestRunner.nextStartedActivity().getComponent().getClassName());
        // The registration success event starts home again.
        app.util.RxBus.getInstance().post(app.databinding.EventType.REGISTER_SUCCESS);
        Intent home = AppTestRunner.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = open(home);
        // Runs pending main-looper work before the welcome fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("welcome").isAdded());
    }

    @Test
    public void meTabAsksForLoginFirst() {
        HomeActivity home = open(new Intent());
        // Child 3 is the me tab; while logged out, the click leaves tab 0 selected and starts
        // login instead.
        home.tabLayout.getChildAt(3).performClick();
        assertEquals(0, home.currentIndex);
        Intent started = AppTestRunner.nextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        HomeActivity home = open(new Intent());
        // The first press counts from the last one at time 0, so the clock must be past 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first press only arms the exit; the second press within two seconds finishes home.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    /**
     * setClass points any intent, even an empty one, at HomeActivity and keeps its extras; setup
     * runs the activity through create, start and resume.
     */
    private static HomeActivity open(Intent intent) {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class));
        return controller.setup().get();
    }

    /** The texts of every row of the list, each bound into a fresh holder. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            collect(bound(list, i).itemView, texts);
        }
        return texts;
    }

    private static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // createViewHolder and bindViewHolder run the adapter's own create and bind code outside
        // layout, for the view type of that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Walks the tree depth first in child order, so texts come out in hierarchy order.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
