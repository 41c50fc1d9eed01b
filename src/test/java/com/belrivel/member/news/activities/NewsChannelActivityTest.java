/*
 * Drives the news channel page against the stub backend and checks that tapping a channel row
 * opens the article list for that channel's block, whose block fragment then loads that block's
 * articles.
 */
package com.belrivel.member.news.activities;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.chat.ChatTestSupport;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.news.news.ArticleListActivity;
import news.ui.fragment.BlockFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NewsChannelActivityTest {

    /** The channels from the backend; one opens its article list. */
    @Test
    public void aChannelOpensItsArticles() {
        // The backend is a shared instance, so it is reset before the page is opened to start from
        // its seeded channels and articles.
        StubBackend.shared().reset();
        NewsChannelActivity page = ChatTestSupport.open("mhpzpage://news/channel");
        RecyclerView rows = page.findViewById(app.R.id.rv_news_channel);
        // The three channels, then the end line.
        await(() -> rows.getAdapter().getItemCount() == 4);
        // Runs 100 ms of main-looper work so the rows get laid out, since
        // findViewHolderForAdapterPosition returns null for a row that has no laid-out holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Position 1 is the second channel, which the next assertion expects to carry block B2.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ArticleListActivity list = MallTestSupport.next();
        assertEquals("B2", list.getIntent().getStringExtra("blockId"));
        BlockFragment block = (BlockFragment) list.getSupportFragmentManager().getFragments().get(0);
        // The fragment's view model and its articles arrive asynchronously, so both are awaited
        // before the first title is read.
        await(() -> block.viewModel != null && block.viewModel.articles.size2() > 0);
        assertEquals("冬季养生茶", block.viewModel.articles.get2(0).articleTitle);
    }
}
