/*
 * A single host activity for several fragments. start and startWithBundle route to it with a
 * FRAGMENT_NAME and an optional "data" bundle, and onCreate turns that name into a fragment
 * through createFragment, placing it in the fragment_container view. A name with no match gives
 * null and leaves the container empty. startArticleDetail packs an article id and a channel into
 * the bundle the detail fragment reads.
 */
package com.belrivel.member.news.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import app.base.BaseActivity;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.member.news.NewsR;
import com.belrivel.member.news.fragments.BrowserFragment;
import com.belrivel.member.news.fragments.articleDetails.ArticleDetailFragment;
import com.belrivel.member.news.fragments.newsChannel.ChannelFragment;

@Route(path = "/news/fragmentcontainer")
public class FragmentContainer extends BaseActivity {


    /**
     * Maps one of three route strings to a new fragment, or returns null for any other name,
     * including a null name.
     */
    private Fragment createFragment(String fragment) {
        if ("/news/channel".equals(fragment)) {
            return ChannelFragment.newInstance();


        } else if ("/news/article/detail".equals(fragment)) {
            // The detail case reads the "data" bundle, so it has to be launched through
            // startWithBundle or startArticleDetail, not start.
            Bundle bundleExtra = getIntent().getBundleExtra("data");
            return ArticleDetailFragment.newInstance(bundleExtra.getString("ARTICLE_ID"), bundleExtra.getParcelable("BLOCK"));
        } else if ("/main/browser".equals(fragment)) {
            // The browser fragment receives the whole "data" bundle, which is null when the
            // activity was launched through start.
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

    public static void startArticleDetail(Context context, String articleId, NewsChannelResult.DatasBean channel) {
        Bundle bundle = new Bundle();
        // The channel may be null. ARTICLE_ID and BLOCK are the keys createFragment reads back.
        bundle.putParcelable("BLOCK", channel);
        bundle.putString("ARTICLE_ID", articleId);
        startWithBundle(context, "/news/article/detail", bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);

        this.setContentView(NewsR.Layouts.fargment_container);

        Fragment fragment = createFragment(getIntent().getStringExtra("FRAGMENT_NAME"));

        if (null != fragment) {
            // Replace puts this fragment in place of whatever the container holds. Committing
            // while allowing state loss lets the commit go through even if the activity state has
            // already been saved, at the risk of the transaction being lost on restore.
            getSupportFragmentManager().beginTransaction().replace(NewsR.Ids.fragment_container, fragment).commitAllowingStateLoss();
        }


    }
}
