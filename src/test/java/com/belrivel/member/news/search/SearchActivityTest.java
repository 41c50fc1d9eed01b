/*
 * Checks the article search page. A blank keyword adds nothing to the history, and each search
 * replaces the results with articles whose title plus subtitle contain the keyword. Repeating a
 * keyword moves it to the front of the history instead of adding it twice.
 */
package com.belrivel.member.news.search;

import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;

import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aKeywordFindsArticlesAndMovesToTheFrontOfTheHistory() {
        StubBackend.shared().reset();
        // The history store outlives one test's application.
        app.mobile.common.util.SearchHistory.saveHistory(null);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchViewModel viewModel = page.viewModel;

        // Three spaces count as blank, so the search records no history.
        page.searchEditText.setText("   ");
        page.search();
        assertEquals(0, viewModel.history.getValue().size());

        // Each search replaces the results of the one before.
        for (String keyword : new String[]{"养生", "健康", "养生"}) {
            page.searchEditText.setText(keyword);
            page.search();
            // The wait also checks that every result matches the current keyword, so it passes
            // only once the previous search's results are replaced.
            await(() -> viewModel.articles.getValue() != null && !viewModel.articles.getValue().isEmpty()
                    && viewModel.articles.getValue().stream().allMatch(a -> (a.articleTitle + a.articleViceTitle).contains(keyword)));
        }
        assertEquals(Arrays.asList("养生", "健康"), viewModel.history.getValue());
    }
}
