/*
 * Checks that the dealer list's paging recovers after a failed request. Each test seeds twelve
 * dealers, then searches so that the first page of ten shows. It then makes one refresh or
 * load-more fail through the stub's failing set. It waits for that request and for the refresh
 * layout to come to rest before lifting the failure. `shown` idles the main looper and counts the
 * dealers the adapter holds.
 */
package com.belrivel.member.user.ui.dealerlist;

import android.os.Looper;
import android.widget.EditText;

import com.belrivel.member.AppTestRunner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.databinding3.IdResources;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static com.belrivel.member.AppTestRunner.rests;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DealerListActivityTest {

    private final StubBackend backend = StubBackend.shared();

    /** Twelve dealers are found by "体验店", ten to a page. */
    private DealerListActivity searchTwelveDealers() {
        backend.reset();
        StringBuilder dealers = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            // Builds a JSON array of twelve dealers with ids 1 to 12 and codes D101 to D112, all
            // in one area and all named to match the search. The comma is skipped before the first
            // entry.
            dealers.append(i == 1 ? "" : ",").append("{\"id\": \"").append(i).append("\", \"dealerCode\": \"D").append(100 + i)
                    .append("\", \"dealerName\": \"体验店").append(i).append("\", \"province\": \"广东省\", \"city\": \"广州市\", \"county\": \"天河区\"}");
        }
        backend.seed("dealers", dealers.append("]").toString());
        DealerListActivity list = Robolectric.buildActivity(DealerListActivity.class).setup().get();
        ((EditText) list.findViewById(IdResources.search_et)).setText("体验店");
        list.findViewById(IdResources.search_tv).performClick();
        await(() -> shown(list) == 10);
        return list;
    }

    /** The dealers in the list, once the list has laid out its rows for them. */
    private static int shown(DealerListActivity list) {
        // Idles the main looper for 200 ms so that posted list updates land before the adapter is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        java.util.List<?> dealers = ((DealerListWidgetImpl) list.binder).adapter.dealers;
        // An adapter with no list yet counts as zero dealers.
        return dealers == null ? 0 : dealers.size();
    }

    /** Pulls once more while the dealer search fails, and waits until the refresh layout rests. */
    private void failOnce(DealerListActivity list, Runnable pull) {
        SmartRefreshLayout refresh = list.findViewById(IdResources.srl);
        await(() -> rests(refresh));
        // Counting requests before the pull lets the wait tell that the failing request was
        // actually made.
        int before = backend.requests.size();
        backend.failing.add("/health-app/dealer/search");
        pull.run();
        await(() -> backend.requests.size() > before && rests(refresh));
        // The failure is lifted only after the layout rests, so the next pull reaches the backend
        // normally.
        backend.failing.clear();
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        DealerListActivity list = searchTwelveDealers();
        SmartRefreshLayout refresh = list.findViewById(IdResources.srl);
        failOnce(list, refresh::autoLoadMore);
        refresh.autoLoadMore();
        // The retried page adds the two remaining dealers, 10 + 2 = 12, with no page skipped or
        // repeated.
        await(() -> shown(list) == 12);
    }

    @Test
    public void aPageAfterAFailedRefreshReplacesTheEmptyRow() {
        DealerListActivity list = searchTwelveDealers();
        SmartRefreshLayout refresh = list.findViewById(IdResources.srl);
        failOnce(list, refresh::autoRefresh);
        // A failed refresh leaves the list with no dealers.
        await(() -> shown(list) == 0);
        refresh.autoLoadMore();
        // The next load-more shows exactly two dealers: the second page of twelve at ten a page.
        // Those two take the place of the emptied list.
        await(() -> shown(list) == 2);
    }
}
