/*
 * Checks that the article list page finishes at once when it is started without a block id. It
 * also checks that, given a block id, the page hosts a block fragment that loads that block's
 * articles from the stub backend.
 */
package com.belrivel.member.news.news;

import android.content.Intent;

import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackend;
import news.ui.fragment.BlockFragment;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ArticleListActivityTest {

    @Test
    public void listsOneBlocksArticlesAndClosesWithoutABlock() {
        StubBackend.shared().reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class);
        // With no blockId extra the page is already finishing right after setup.
        assertTrue(Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get().isFinishing());

        // Copies the first intent and adds block B2 and its name; in the stub data block B2 holds
        // exactly one article, as the checks below assert.
        ArticleListActivity page = Robolectric.buildActivity(ArticleListActivity.class,
                new Intent(intent).putExtra("blockId", "B2").putExtra("blockName", "养生")).setup().get();
        BlockFragment block = (BlockFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The fragment's view model is created and filled asynchronously, so its presence and its
        // articles are awaited together.
        await(() -> block.viewModel != null && block.viewModel.articles.size2() > 0);
        assertEquals(1, block.viewModel.articles.size2());
        assertEquals("冬季养生茶", block.viewModel.articles.get2(0).articleTitle);
    }
}
