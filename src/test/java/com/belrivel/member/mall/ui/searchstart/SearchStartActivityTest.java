/*
 * Covers the page where a search starts: it is opened through the router by a deep link, it keeps
 * typed keywords in the saved history, and it starts the results page for a typed or a kept
 * keyword. setUp resets the backend, seeds a one-word history, and keeps the page's input and tag
 * layout for the tests. Clearing the history goes through a confirm dialog.
 */
package com.belrivel.member.mall.ui.searchstart;

import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.ViewGroup;

import com.belrivel.member.AppTestRunner;
import com.belrivel.member.components.RouterActivity;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.dialog.ConfirmDialog;
import app.mobile.common.util.SearchHistory;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SearchStartActivityTest {

    private SearchStartActivity page;
    private EditText input;
    private ViewGroup tags;

    @Before
    public void setUp() {
        StubBackend.shared().reset();
        // Seeds a single kept keyword so the tag layout starts with one tag.
        SearchHistory.saveHistory(Arrays.asList("维生素"));
        // Reaching the page through the router's deep link, rather than building it directly,
        // covers the route mapping too.
        Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mhpzpage://mall/commodity/searching"))).setup();
        page = MallTestSupport.next();
        input = page.findViewById(app.R.id.et_search);
        tags = page.findViewById(app.R.id.flowLayout);
    }

    /** A typed keyword is kept and searched; a kept keyword is searched from its tag. */
    @Test
    public void aTypedKeywordIsKeptAndAKeptOneSearchesFromItsTag() {
        assertEquals(1, tags.getChildCount());
        input.setText("蛋白");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A new keyword is added after the existing one.
        assertEquals(Arrays.asList("维生素", "蛋白"), SearchHistory.getHistory());
        SearchActivity search = MallTestSupport.next();
        // The results page receives the typed word as its search key.
        assertEquals("蛋白", search.getIntent().getStringExtra("searchKey"));
        // The stub backend returns one product for this word.
        await(() -> search.viewModel.products.size2() == 1);
        assertEquals("蛋白粉", search.viewModel.products.getValue().get(0).name);

        // The only tag is the kept keyword, which starts the search for it.
        tags.getChildAt(0).performClick();
        assertEquals("维生素", AppTestRunner.nextStartedActivity().getStringExtra("searchKey"));
    }

    /** A blank keyword is refused with a word; clearing the history asks first. */
    @Test
    public void aBlankKeywordIsRefusedAndTheHistoryClearsOnConfirm() throws InterruptedException {
        // Whitespace only counts as blank.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(RuntimeEnvironment.getApplication().getString(app.R.string.mall_search_msg), ShadowToast.getTextOfLatestToast());
        // A blank keyword starts nothing and leaves the kept history at one word.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, SearchHistory.getHistory().size());

        page.findViewById(app.R.id.iv_delete).performClick();
        // Runs the posted work that shows the dialog before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ConfirmDialog dialog = (ConfirmDialog) page.getSupportFragmentManager().findFragmentByTag("delete");
        // Waits out the tap throttle so the confirm tap is taken.
        Thread.sleep(600);
        dialog.confirmButton.performClick();
        // Confirming empties both the shown tags and the saved history.
        assertEquals(0, tags.getChildCount());
        assertEquals(0, SearchHistory.getHistory().size());
    }
}
