/*
 * Robolectric tests for the news fragment got through ARouter's NewsModule. Each test hosts the
 * fragment in a bare FragmentActivity against a reset stub backend and waits for the asynchronous
 * block load. One test checks the three block tabs, the first tab's title and ten articles in the
 * first block's list. The other makes the block query fail, expects the error view, then clears
 * the failure and taps that view to retry.
 */
package news.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.NewsModule;
import com.belrivel.member.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class NewsFragmentTest {

    @Before
    public void setUp() {
        // Clears backend state before each test, including the failing paths the second test adds.
        StubBackend.shared().reset();
    }

    @Test
    public void showsBlocksAsTabsAndTheFirstBlocksArticles() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment news = (NewsFragment) ARouter.getInstance().navigation(NewsModule.class).getFragment();
        // commitNow runs the transaction at once, so the fragment is attached before the awaits
        // below read its binding.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();

        await(() -> news.binding.tab.getTabCount() == 3);
        assertEquals("健康", news.binding.tab.getTabAt(0).getText().toString());

        // The block fragment, its binding and its adapter can each still be missing while loading,
        // so each is checked before the item count is compared with ten.
        await(() -> firstBlockList(news) != null && firstBlockList(news).getAdapter() != null
                && firstBlockList(news).getAdapter().getItemCount() == 10);
    }

    @Test
    public void failedBlockRequestShowsTheErrorViewAndItsTapRetries() {
        // Marking the block query path as failing makes that request fail, which should bring up
        // the empty view.
        StubBackend.shared().failing.add("/health-app/block/queryPage");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsFragment news = (NewsFragment) ARouter.getInstance().navigation(NewsModule.class).getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        await(() -> news.binding.empty.getVisibility() == View.VISIBLE);

        // The failure is cleared before the tap so the retried request can succeed and fill the
        // three tabs.
        StubBackend.shared().failing.clear();
        news.binding.empty.performClick();
        await(() -> news.binding.tab.getTabCount() == 3);
        assertEquals(View.GONE, news.binding.empty.getVisibility());
    }

    private static RecyclerView firstBlockList(NewsFragment news) {
        BlockFragment block = (BlockFragment) news.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BlockFragment).findFirst().orElse(null);
        // Returns null until a BlockFragment exists and its binding is set, so await keeps waiting
        // instead of throwing.
        return block == null || block.binding == null ? null : block.binding.recyclerView;
    }
}
