/*
 * Abstract base for the banner ad layout: it holds the Banner view and the bannerAd variable,
 * which a subclass sets and binds.
 */
package app.mall.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.GetBannerADResult;
import com.youth.banner.Banner;

public abstract class BannerAdBinding extends ViewDataBinding {

    public final Banner banner;
    //variables
    public GetBannerADResult bannerAd;
    public BannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }
}
