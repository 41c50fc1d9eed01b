package com.belrivel.member.news.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.blankj.utilcode.util.BarUtils;
import app.base.BaseActivity;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.member.news.NewsR;
import com.belrivel.member.news.fragments.BrowserFragment;

import news.ui.fragment.NewsFragment;

/**
 * Hosts one fragment chosen by the FRAGMENT_NAME extra, a route-like string. An unknown or missing
 * name leaves the container empty.
 */
@Route(path = "/news/fragmentcontainer")
public class FragmentContainer extends BaseActivity {


    private Fragment createFragment(String fragment) {
        if ("/news/channel".equals(fragment)) {
            return NewsFragment.newInstance();


        } else if ("/main/browser".equals(fragment)) {
            // Passes the whole "data" bundle on. It is absent when started through start().
            return BrowserFragment.newInstance(getIntent().getBundleExtra("data"));
        } else {
            return null;
        }
    }

    public static void start(Context context, String fragment) {
        ARouter.getInstance().build("/news/fragmentcontainer")
                .withString("FRAGMENT_NAME", fragment)
                .navigation(context);
    }

    public static void startWithBundle(Context context, String fragment, Bundle bundle) {
        ARouter.getInstance().build("/news/fragmentcontainer")
                .withString("FRAGMENT_NAME", fragment).withBundle("data", bundle)
                .navigation(context);
    }

    /**
     * The article opens in the article detail screen; the channel, which may be null, gives its
     * related articles.
     */
    public static void startArticleDetail(Context context, String articleId, NewsChannelResult.DatasBean channel) {
        Postcard postcard = ARouter.getInstance().build("/news/article/detail").withString("articleId", articleId);
        if (channel != null) {
            postcard.withString("blockId", channel.getId());
        }
        postcard.navigation(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);

        this.setContentView(NewsR.Layouts.fargment_container);

        Fragment fragment = createFragment(getIntent().getStringExtra("FRAGMENT_NAME"));

        if (null != fragment) {
            getSupportFragmentManager().beginTransaction().replace(NewsR.Ids.fragment_container, fragment).commitAllowingStateLoss();
        }


    }
}
