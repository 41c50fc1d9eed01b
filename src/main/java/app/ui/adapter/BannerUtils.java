/*
 * Configures a youth Banner in one call. It installs an image loader that loads each banner item's
 * advertImg through ImageLoaderUtils, maps the style argument to a banner style and indicator
 * gravity, then replaces the banner's data and attaches the click listener if one is given.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belrivel.common.network.entities.GetBannerADResult;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.Collections;

public class BannerUtils {
    
    /**
     * 设置Banner
     *
     * @param banner   Banner控件
     * @param banners  图片数据
     * @param listener 点击监听器
     * @param style    Banner样式，取值0或1
     * @param <T>      数据类型
     */
    public static <T> void setupBanner(Banner banner, GetBannerADResult banners, OnBannerListener listener, int style) {
        // A null banner makes the whole call a no-op.
        if (banner == null) return;
        
        // 设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Objects of any other type are skipped, so their ImageView stays blank.
                if (path instanceof GetBannerADResult.BannerItem) {
                    GetBannerADResult.BannerItem item = (GetBannerADResult.BannerItem) path;
                    ImageLoaderUtils.loadImage(imageView, item.advertImg);
                }
            }
            
            @Override
            public ImageView createImageView(Context context) {
                return new ImageView(context);
            }
        });
        
        // 设置Banner样式
        if (style == 0) {
            // Only style 0 and style 1 change the banner; any other value keeps its current style
            // and indicator gravity.
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(6);
        } else if (style == 1) {
            banner.setBannerStyle(2);
            banner.setIndicatorGravity(7);
        }
        
        // 设置数据源
        if (banners == null) {
            // A null result still updates the banner, with an empty list, so old slides are
            // cleared.
            banner.update(Collections.EMPTY_LIST);
        } else {
            banner.update(banners.datas);
        }
        
        // 设置点击监听
        if (listener != null) {
            // A null listener leaves any listener set earlier in place.
            banner.setOnBannerListener(listener);
        }
    }
}
