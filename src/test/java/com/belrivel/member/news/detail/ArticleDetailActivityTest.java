package com.belrivel.member.news.detail;

import android.content.Intent;

import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void showsTheArticleAndALikeCountsOnce() {
        StubBackend.shared().reset();
        UserStore.setToken(StubBackend.shared().login("13800000001"));
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("articleId", "A1"))
                .setup().get();
        DetailViewModel viewModel = detail.viewModel;
        await(() -> viewModel.articleDetail.getValue() != null && viewModel.articleList.getValue() != null
                && !viewModel.articleList.getValue().isEmpty());
        assertEquals("健康小知识第1期", viewModel.articleDetail.getValue().articleTitle);

        detail.likeArticle();
        await(() -> Boolean.TRUE.equals(viewModel.liked.getValue()));
        assertEquals(Integer.valueOf(1), viewModel.likeCount.getValue());
        detail.likeArticle();
        await(() -> Boolean.FALSE.equals(viewModel.liked.getValue()));
        assertEquals(Integer.valueOf(0), viewModel.likeCount.getValue());
    }
}
