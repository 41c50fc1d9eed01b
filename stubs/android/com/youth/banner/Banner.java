/*
 * Stand-in for the Youth Banner 1.4 carousel (not served on Maven Central): shows one image of
 * its list at a time, turns to the next every few seconds while auto-play runs, and reports taps
 * with the shown position.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 2500;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private final List<View> pages = new ArrayList<>();
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % pages.size());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Indicator style and position: this stand-in draws no indicator. */
    public void setBannerStyle(int style) {
    }

    public void setIndicatorGravity(int gravity) {
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public void update(List<?> images) {
        stopAutoPlay();
        removeAllViews();
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            View page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), (android.widget.ImageView) page);
            int position = i;
            page.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            pages.add(page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        startAutoPlay();
    }

    /**
     * Pages are switched by visibility alone, with no slide and no swiping by hand; Youth Banner
     * pages through a ViewPager instead.
     */
    private void show(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    public void startAutoPlay() {
        removeCallbacks(turn);
        if (pages.size() > 1) postDelayed(turn, DELAY);
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }
}
