/*
 * Loads the chat tab through ARouter into a bare activity against the stub backend, which is reset
 * before each test. The test waits until the tab shows three plate tabs, the first named 徒步, and a
 * first topic page holding 10 items.
 */
package app.forum.like;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.ChatModule;
import com.belrivel.member.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.base.BaseFragment;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ChatFragmentTest {

    @Before
    public void setUp() {
        StubBackend.shared().reset();
    }

    @Test
    public void showsPlatesAsTabsAndTheFirstPlatesTopics() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment comes from the ChatModule service, as it does in the app, and is cast to
        // ChatFragment to reach its binding.
        BaseFragment tab = ARouter.getInstance().navigation(ChatModule.class).getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ChatFragment chat = (ChatFragment) tab;

        await(() -> chat.binding.tabLayout.getTabCount() == 3);
        assertEquals("徒步", chat.binding.tabLayout.getTabAt(0).getText().toString());

        await(() -> firstPageList(chat) != null && firstPageList(chat).getAdapter().getItemCount() == 10);
    }

    /**
     * Returns null until a TopicFragment exists with its binding and refresh layout, so await
     * keeps polling; the list is the refresh layout's first child.
     */
    private static RecyclerView firstPageList(ChatFragment chat) {
        TopicFragment page = (TopicFragment) chat.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopicFragment).findFirst().orElse(null);
        return page == null || page.binding == null ? null : page.getRefreshLayout() == null ? null
                : (RecyclerView) page.getRefreshLayout().getChildAt(0);
    }
}
