/*
 * Checks that the web page screen, started with only an article id, loads that article's body into
 * its web view and keeps its default title. The shadow web view records the last
 * loadDataWithBaseURL call, so the test reads that record instead of a rendered page.
 */
package com.belrivel.member.components;

import android.content.Intent;

import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class H5ActivityTest {

    @Test
    public void articleIdLoadsTheArticleBodyUnderTheDefaultTitle() {
        H5Activity page = Robolectric.buildActivity(H5Activity.class, new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("articleId", "A1")).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        // The body arrives asynchronously, and the record stays null until a load with a base URL
        // has happened, so the test polls for it.
        await(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("第1期正文"));
        // No title extra was passed, so the expected title is the screen's default.
        assertEquals("店铺详情", page.title);
    }
}
