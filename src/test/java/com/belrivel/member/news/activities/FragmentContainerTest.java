/*
 * Covers the container that hosts a page chosen by route name: the channel page with its tabs and
 * unread dot, the article detail with liking, audio and sharing, and a hosted web page. It also
 * checks that an unknown name, or none from a deep link, hosts no fragment. Pages started by the
 * container are taken with MallTestSupport.next, and checks poll because content loads
 * asynchronously.
 */
package com.belrivel.member.news.activities;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.service.RefreshUserInfo;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.chat.ChatTestSupport;
import com.belrivel.member.mall.MallTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class FragmentContainerTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private static String text(FragmentContainer page, int id) {
        // Reads a TextView's text by id from the page.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The old channel page tabs the backend's channels and shows the unread dot; an article opens the old detail, where a tap likes it. */
    @Test
    public void theChannelPageOpensAnArticleThatCanBeLiked() {
        ChatTestSupport.signIn();
        ARouter.getInstance().navigation(RefreshUserInfo.class).loadUserInfo();
        // Waits for the member's info before opening the channels, which show the unread dot for
        // this member.
        await(() -> "M0001".equals(UserStore.getUserInfo().memberCode));
        FragmentContainer.start(context, "/news/channel");
        FragmentContainer channels = MallTestSupport.next();
        ViewPager pager = channels.findViewById(app.R.id.view_pager);
        // The pager's first page wraps a RecyclerView, and the page is ready when that list holds
        // 10 articles.
        await(() -> pager.getAdapter() != null && pager.getChildCount() > 0
                && ((RecyclerView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getAdapter().getItemCount() == 10);
        // Three channels, with the second titled from the backend's data.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, channels.findViewById(app.R.id.message_red_dot).getVisibility());
        assertEquals("养生", pager.getAdapter().getPageTitle(1));

        RecyclerView list = (RecyclerView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        // Lays the list out at a fixed size so it has child rows to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the first article opens the detail in another container.
        list.getChildAt(0).performClick();
        FragmentContainer detail = MallTestSupport.next();
        await(() -> text(detail, app.R.id.tv_article_title).equals("健康小知识第1期"));
        RecyclerView related = detail.findViewById(app.R.id.rv_related_article);
        // The detail also loads two related articles.
        await(() -> related.getAdapter() != null && related.getAdapter().getItemCount() == 2);

        detail.findViewById(app.R.id.iv_article_like).performClick();
        // After the tap the like icon switches to the liked drawable.
        await(() -> shadowOf(((ImageView) detail.findViewById(app.R.id.iv_article_like)).getDrawable()).getCreatedFromResId() == app.R.drawable.icon_like);
    }

    /** An article with audio shows its player, whose button pauses it; sharing to a chat needs WeChat. */
    @Test
    public void anAudioArticlePlaysPausesAndIsShared() {
        ChatTestSupport.signIn();
        // Opens article A13 directly, with no extra data.
        FragmentContainer.startArticleDetail(context, "A13", null);
        FragmentContainer detail = MallTestSupport.next();
        await(() -> detail.findViewById(app.R.id.audio_layout).getVisibility() == View.VISIBLE);
        assertEquals("冬季养生茶", text(detail, app.R.id.audio_title));
        ImageView play = detail.findViewById(app.R.id.play_button);
        // The button starts on the stop icon while audio plays; a tap switches it to the play
        // icon, i.e. paused.
        assertEquals(app.R.drawable.ic_audio_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(app.R.drawable.ic_audio_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        detail.findViewById(app.R.id.iv_share).performClick();
        // Runs posted work so the share dialog is showing before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(app.R.id.tv_weixin).performClick();
        // Choosing the chat option ends in the failure toast here.
        assertEquals("调用微信失败", ShadowToast.getTextOfLatestToast());
    }

    /** A web page is hosted under its title; an unknown name, or none as from a deep link, leaves the container empty. */
    @Test
    public void aWebPageIsHostedAndAnUnknownNameStaysEmpty() {
        StubBackend.shared().reset();
        Bundle data = new Bundle();
        // The bundle's URL and TITLE keys carry the page to load and the title to show.
        data.putString("URL", StubBackend.shared().url() + "card");
        data.putString("TITLE", "名片");
        FragmentContainer.startWithBundle(context, "/main/browser", data);
        FragmentContainer web = MallTestSupport.next();
        assertEquals("名片", ((CustomTitle) web.findViewById(app.R.id.title)).middleText.getText().toString());
        // The web view's last loaded URL must be the one passed in.
        assertEquals(StubBackend.shared().url() + "card", shadowOf((WebView) web.findViewById(app.R.id.web_view)).getLastLoadedUrl());

        FragmentContainer.start(context, "/news/unknown");
        // An unknown route name still opens a container, but it holds no fragment.
        assertTrue(MallTestSupport.<FragmentContainer>next().getSupportFragmentManager().getFragments().isEmpty());
        FragmentContainer linked = ChatTestSupport.open("mhpzpage://news/fragmentcontainer");
        // A deep link with no page name likewise leaves the container without fragments.
        assertTrue(linked.getSupportFragmentManager().getFragments().isEmpty());
    }
}
