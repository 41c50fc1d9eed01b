/*
 * Searches forum topics through SearchViewModel against StubBackend. Results should arrive as
 * header rows (viewType 2), each followed by its plate's topics. A word that matches nothing must
 * empty the list.
 */
package com.belrivel.member.chat.ui.search;

import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SearchActivityTest {

    @Test
    public void resultsComeGroupedByPlateAndANewSearchReplacesThem() {
        StubBackend.shared().reset();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchViewModel viewModel = page.viewModel;

        page.searchInput.setText("分享");
        page.search();
        await(() -> viewModel.forumItems.size2() > 0);
        List<ForumInfoResult.ForumBean> items = viewModel.forumItems.getValue();
        // The first item must be a header, so plate is always set before any topic row is compared
        // with it.
        assertEquals(2, items.get(0).viewType);
        // Each plate's header comes before that plate's topics.
        String plate = null;
        for (ForumInfoResult.ForumBean item : items) {
            if (item.viewType == 2) {
                plate = item.plateId;
            } else {
                assertEquals(plate, item.plateId);
            }
        }

        page.searchInput.setText("没有这个词");
        page.search();
        // The empty result replaces the earlier items instead of leaving them in place.
        await(() -> viewModel.forumItems.size2() == 0);
    }
}
