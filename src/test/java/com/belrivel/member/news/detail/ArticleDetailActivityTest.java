/*
 * Exercises the article detail page with a member signed in by a token that the stub backend
 * issues. One test opens it by article id and checks that liking toggles both the liked flag and
 * the count. The other opens it through the router from a video block, drives RxJava's computation
 * clock by hand to earn the video reward, and checks the share dialog's title.
 */
package com.belrivel.member.news.detail;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.member.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import app.dialog.ShareDialog;
import app.util.UserStore;
import backend.StubBackend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void showsTheArticleAndALikeCountsOnce() {
        StubBackend.shared().reset();
        // The like calls need a signed-in member, so a token that the stub backend issues for this
        // phone number is stored first.
        UserStore.setToken(StubBackend.shared().login("13800000001"));
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("articleId", "A1"))
                .setup().get();
        DetailViewModel viewModel = detail.viewModel;
        // Both the detail and a non-empty related list must arrive before the title is read.
        await(() -> viewModel.articleDetail.getValue() != null && viewModel.articleList.getValue() != null
                && !viewModel.articleList.getValue().isEmpty());
        assertEquals("健康小知识第1期", viewModel.articleDetail.getValue().articleTitle);

        // Liking twice toggles: the first call sets liked and raises the count from 0 to 1, and
        // the second clears liked and brings the count back to 0, so a like counts at most once.
        detail.likeArticle();
        await(() -> Boolean.TRUE.equals(viewModel.liked.getValue()));
        assertEquals(Integer.valueOf(1), viewModel.likeCount.getValue());
        detail.likeArticle();
        await(() -> Boolean.FALSE.equals(viewModel.liked.getValue()));
        assertEquals(Integer.valueOf(0), viewModel.likeCount.getValue());
    }

    /** Opened from the video block's list, as BlockFragment routes it. */
    @Test
    public void theFirstEpisodeEarnsItsRewardAndTheShareCarriesTheRoutedTitle() {
        StubBackend backend = StubBackend.shared();
        backend.reset();
        UserStore.setToken(backend.login("13800000001"));
        // Every computation-scheduler timer now runs on this test clock, which moves only when
        // advanced; RxJavaPlugins.reset in the finally block restores the default schedulers for
        // later tests.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            // The router records the start at application level with the title, block and article
            // as extras, and that intent is then used to build the activity.
            ARouter.getInstance().build("/news/article/detail").withString("title", "八段锦教学")
                    .withString("blockId", "B3").withString("articleId", "A14").navigation(RuntimeEnvironment.getApplication());
            ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, AppTestRunner.nextStartedActivity()).setup().get();
            DetailViewModel viewModel = detail.viewModel;
            // Waits for the three videos and the related articles, which here come from block B3
            // and hold only A14.
            await(() -> viewModel.videoList.size2() == 3 && viewModel.articleList.size2() > 0);
            // The related articles are the video block's.
            assertEquals("A14", viewModel.articleList.get2(0).id);
            assertEquals(1, viewModel.articleList.size2());

            // The first episode plays at once; its ten minutes earn its reward.
            clock.advanceTimeBy(10, TimeUnit.MINUTES);
            await(() -> backend.requests.contains("/health-app/articleIntegral/addVideoIntegral"));

            // The share dialog is checked for the title that came with the route.
            detail.shareArticle();
            await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
            assertEquals("八段锦教学", ((ShareDialog) ShadowDialog.getLatestDialog()).title);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
