/*
 * Reaches the commodity classification screen through the router's deep link, then checks its tab
 * strip and content pane. The strip holds one view per top-level classification, and the selected
 * tab is disabled. Tapping another tab enables the old one again and fills the pane fragment with
 * that classification's cells. A cell starts a search by category id.
 */
package com.belrivel.member.mall.ui.classification;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.components.RouterActivity;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.stream.Collectors;

import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(AppTestRunner.class)
public class CommodityClassificationActivityTest {

    /** From its deep link, the third classification's cell opens the search of its products. */
    @Test
    public void aTabShowsItsClassificationsAndACellSearchesIt() {
        StubBackend.shared().reset();
        Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mhpzpage://mall/commodity/classification"))).setup();
        CommodityClassificationActivity page = MallTestSupport.next();
        LinearLayout tabs = page.findViewById(app.R.id.class_name_ll);
        await(() -> tabs.getChildCount() == 3);
        // Selection is shown by disabling the tab, and the first tab starts selected.
        assertFalse(tabs.getChildAt(0).isEnabled());

        tabs.getChildAt(2).performClick();
        assertFalse(tabs.getChildAt(2).isEnabled());
        assertEquals(true, tabs.getChildAt(0).isEnabled());
        // The pane fragment's root view is the RecyclerView itself, so its three laid-out children
        // are its rows.
        RecyclerView pane = (RecyclerView) page.getSupportFragmentManager().findFragmentById(app.R.id.content_fl).getView();
        await(() -> pane.getChildCount() == 3);
        // Position 0 shows a name_tv while position 2 shows a text view, so the pane mixes two row
        // layouts.
        assertEquals("家用器械", ((TextView) pane.getChildAt(0).findViewById(app.R.id.name_tv)).getText().toString());
        assertEquals("理疗", ((TextView) pane.getChildAt(2).findViewById(app.R.id.text)).getText().toString());

        pane.getChildAt(2).performClick();
        SearchActivity search = MallTestSupport.next();
        // The cell passes its category id, K32, to the search.
        assertEquals("K32", search.getIntent().getStringExtra("catId"));
        await(() -> search.viewModel.products.size2() == 2);
        assertEquals("[按摩仪, 泡脚桶]", search.viewModel.products.getValue().stream().map((ProductEntity p) -> p.name).sorted().collect(Collectors.toList()).toString());
    }
}
