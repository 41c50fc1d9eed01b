package com.belrivel.member.news.activities;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackend;
import news.ui.fragment.NewsFragment;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FragmentContainerTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /** N6: the named page is hosted: the news home with the backend's channels, or a web page under its title. */
    @Test
    public void theNamedPageIsHosted() {
        StubBackend.shared().reset();
        FragmentContainer.start(context, "/news/channel");
        FragmentContainer news = MallTestSupport.next();
        NewsFragment home = (NewsFragment) news.getSupportFragmentManager().findFragmentById(app.R.id.fragment_container);
        await(() -> home.blockFragments.length == 3);

        Bundle data = new Bundle();
        data.putString("URL", StubBackend.shared().url() + "card");
        data.putString("TITLE", "名片");
        FragmentContainer.startWithBundle(context, "/main/browser", data);
        FragmentContainer web = MallTestSupport.next();
        assertEquals("名片", ((CustomTitle) web.findViewById(app.R.id.title)).middleText.getText().toString());
        assertEquals(StubBackend.shared().url() + "card", shadowOf((WebView) web.findViewById(app.R.id.web_view)).getLastLoadedUrl());

        // An unknown name leaves the container empty.
        FragmentContainer.start(context, "/news/unknown");
        assertTrue(MallTestSupport.<FragmentContainer>next().getSupportFragmentManager().getFragments().isEmpty());
    }

    /** N6b: an article opens in the article detail screen, with its channel for the related articles. */
    @Test
    public void anArticleOpensInTheDetailScreenWithItsChannel() {
        FragmentContainer.startArticleDetail(context, "A1", new Gson().fromJson("{\"id\":\"B2\"}", NewsChannelResult.DatasBean.class));
        Intent detail = AppTestRunner.nextStartedActivity();
        assertEquals("com.belrivel.member.news.detail.ArticleDetailActivity", detail.getComponent().getClassName());
        assertEquals("A1", detail.getStringExtra("articleId"));
        assertEquals("B2", detail.getStringExtra("blockId"));
    }
}
