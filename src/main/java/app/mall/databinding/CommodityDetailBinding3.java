/*
 * Declares an abstract data-binding class for a commodity detail layout: it keeps the cover image
 * and three text views passed in by its constructor and declares setDetailBean for feeding in a
 * CommodityDetailResult bean.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.CommodityDetailResult;

public abstract class CommodityDetailBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    public CommodityDetailResult.CommodityDetailBean detailBean;

    /**
     * Of the views passed in, only the cover image and the title, price and subtitle text views
     * are kept in fields; the local field count goes straight to ViewDataBinding, which sizes its
     * observer slots from it.
     */
    public CommodityDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , Button purchaseButton, ImageView coverImage, ImageView imageView0
        , ImageView imageView1, ImageView imageView2, TextView infoView
        , TextView titleView, TextView priceView, TextView priceUnitView
        , TextView subtitleView, TextView tvPurchaseNum, View view0
        , View view1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
    }

    public abstract void setDetailBean(@Nullable CommodityDetailResult.CommodityDetailBean detailBean);

}
