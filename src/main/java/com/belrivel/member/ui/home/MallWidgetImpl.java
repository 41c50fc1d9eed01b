/*
 * Builds the mall screen from its layout: a full background image, a banner showing one bundled
 * image, and a floating button that opens article search through ARouter.
 */
package com.belrivel.member.ui.home;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.e.q;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.utils.ImageLoader2;
import com.belrivel.member.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MallWidgetImpl extends SimpleWidget implements MallWidget {

    private SimpleDraweeView backgroundView;
    private Banner banner;

    /**
     * Same banner setup as the home screen: the loader casts each path to a Uri and displays it in
     * a SimpleDraweeView, so every image added must be a Uri.
     */
    private void initBanner(View rootView) {
        banner = (Banner) rootView.findViewById(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                setImageFromUri(context, path, (ImageView) imageView);
            }

            public void setImageFromUri(Context context, Object path, ImageView imageView) {
                imageView.setImageURI((Uri) path);
            }

            @Override
            public ImageView createImageView(Context context) {
                return new SimpleDraweeView(context);
            }
        });
        //设置图片集合
        List list = new ArrayList();
        list.add(ImageLoader2.getResourceUri(R.drawable.default_banner_1));

        banner.setImages(list);
        //设置延迟时间
        banner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void initView(View rootView) {
        // The superclass setup runs first, then the background image and banner are configured.
        super.initView(rootView);
        backgroundView = rootView.findViewById(R.id.simpleDraweeView);
        backgroundView.getHierarchy().a(q.b_2.b);
        backgroundView.setImageURI(ImageLoader2.getResourceUri(R.drawable.bg_fragment_mall));

        initBanner(rootView);
        // The fab leads to the same article search route as the home screen's search field.
        rootView.findViewById(R.id.fab).setOnClickListener(v -> openArticleSearch(v));
    }

    private void openArticleSearch(View v) {
        ARouter.getInstance().build("/news/article/search")
                .navigation(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_fragment;
    }
}
