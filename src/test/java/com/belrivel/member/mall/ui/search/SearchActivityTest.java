/*
 * Covers the search results page: the route from the mall tab, typed words with their suggestions,
 * remembered history, price sorting, and which backend search request each kind of route extra
 * sends. Each test logs the member into a reset stub backend with the history cleared in setUp.
 * Waits poll the view model because suggestions and results arrive asynchronously.
 */
package com.belrivel.member.mall.ui.search;

import android.content.Intent;

import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

import app.mobile.common.util.SearchHistory;
import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class SearchActivityTest {

    private final StubBackend backend = StubBackend.shared();

    @Before
    public void setUp() {
        // Reset and login run before every test so request logs and seeded data start fresh.
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        // Clears the saved search history so remembered words come only from this test.
        SearchHistory.saveHistory(null);
    }

    /** The mall tab's search bar; a typed word, its suggestions, the results, then by price. */
    @Test
    public void aTypedWordIsSuggestedSearchedRememberedAndSortedByPrice() {
        MallTestSupport.mallTab().findViewById(app.R.id.search_et).performClick();
        SearchActivity page = MallTestSupport.next();
        // The page is ready once hot words have loaded and three of them are drawn in the flow
        // layout.
        await(() -> page.viewModel.hotWords.getValue() != null && page.binding.hotFlow.getChildCount() == 3);

        page.searchInput.setText("血");
        // Typing fills suggestions for the word before it is searched.
        await(() -> page.viewModel.suggests.size2() > 0);
        page.performSearch();
        // Picks the third sort option; the search for the first word then yields two products.
        page.binding.thirdRadio.performClick();
        await(() -> page.viewModel.products.size2() == 2);

        // Focus goes back to the input so typing the second word brings suggestions again.
        page.searchInput.requestFocus();
        page.searchInput.setText("茶");
        await(() -> page.viewModel.suggests.size2() == 3);
        page.performSearch();
        await(() -> page.viewModel.products.size2() == 3);
        // History lists the newest word first: the second word, then the first.
        assertEquals("[茶, 血]", page.viewModel.history.getValue().toString());

        // A sort applies to the word last searched. The price order starts high to low, and each
        // tap turns it round.
        page.binding.secondRadio.performClick();
        // First tap: prices fall, 34.26 then 27.13 then 20.00; the second tap reverses them.
        await(() -> "[34.26, 27.13, 20.00]".equals(prices(page)));
        page.binding.secondRadio.performClick();
        await(() -> "[20.00, 27.13, 34.26]".equals(prices(page)));
    }

    /** Each kind of route extra picks its own search request. */
    @Test
    public void eachExtraPicksItsSearch() {
        // Each case is {extra name, value, expected request path suffix}.
        String[][] cases = {
                {"catId", "K21", "searchByCategory"},
                {"claId", "C3", "searchByClassification"},
                {"isRecommend", "true", "searchTypeOne"},
                {"type", "2", "searchTypeTwo"},
                {"type", "3", "searchTypeThree"},
                {"type", "4", "searchTypeFour"},
                {"key", "claId", "searchByKeyValue"},
                {"name", "茶", "searchByName"},
        };
        for (String[] c : cases) {
            backend.requests.clear();
            // Every case also carries a plain search key, yet only the request chosen by the extra
            // is expected.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchKey", "好物");
            // isRecommend goes in as a boolean, type as an int, and key together with a value of
            // "C3"; the rest are strings.
            if (c[0].equals("isRecommend")) intent.putExtra(c[0], true);
            else if (c[0].equals("type")) intent.putExtra(c[0], Integer.parseInt(c[1]));
            else if (c[0].equals("key")) intent.putExtra("key", c[1]).putExtra("value", "C3");
            else intent.putExtra(c[0], c[1]);
            Robolectric.buildActivity(SearchActivity.class, intent).setup();
            // Waits for the one request that the extra should pick.
            await(() -> backend.requests.contains("/health-app/item/" + c[2]));
            // Exactly one request starts with the search path, so no second search runs alongside
            // the chosen one.
            assertEquals(1, backend.requests.stream().filter(r -> r.startsWith("/health-app/item/search")).count());
        }
    }

    private static String prices(SearchActivity page) {
        // Lists the shown products' real prices in display order for comparison as text.
        return page.viewModel.products.getValue().stream().map((ProductEntity p) -> p.realPrice).collect(Collectors.toList()).toString();
    }
}
