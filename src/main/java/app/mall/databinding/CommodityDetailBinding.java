/*
 * Declares the base binding for the product detail screen. It holds view references for the
 * banner, buy button, check boxes, images, scroll view, recommendation and comment lists, the
 * price, stock, sales, title and description texts, and a web view, all fixed at construction. The
 * screen's view model and activity sit in mutable fields that the abstract setters fill in, so a
 * subclass can rebind whenever either changes.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.member.mall.ui.commoditydetail.CommodityDetailActivity;
import com.belrivel.member.mall.ui.commoditydetail.CommodityDetailViewModel;
import com.belrivel.common.view.MHPZWebView;
import com.youth.banner.Banner;

public abstract class CommodityDetailBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;
    @NonNull
    public final Button buyButton;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recommendRecycler;
    @NonNull
    public final RecyclerView commentRecycler;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView stockText;
    @NonNull
    public final TextView salesText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final CheckBox specCheckBox;
    @NonNull
    public final MHPZWebView webView;

    /**
     * Both stay null until setViewModel or setActivity is called on the subclass, so binding code
     * that reads them must handle null.
     */
    public CommodityDetailViewModel viewModel;
    public CommodityDetailActivity activity;

    /**
     * The arguments are positional. Two CheckBox parameters and several TextView parameters sit
     * next to each other, so a subclass that swaps two of them still compiles but assigns the
     * wrong views. localFieldCount goes to the base binding, which sizes its table of observed
     * fields from it.
     */
    public CommodityDetailBinding(Object bindingComponent, View root, int localFieldCount, Banner banner,
                                     Button buyButton, CheckBox checkBox, ImageView shareImage, ImageView backImage,
                                     NestedScrollView scrollView, RecyclerView recommendRecycler, RecyclerView commentRecycler,
                                     TextView priceText, TextView originalPriceText, TextView stockText, TextView salesText,
                                     TextView titleText, TextView stockDebitBorderText2, TextView descText, CheckBox specCheckBox,
                                     TextView stockDebitBorderText, View backIcon, View simpleRatingBar, View collectImage, MHPZWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.buyButton = buyButton;
        this.checkBox = checkBox;
        this.shareImage = shareImage;
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.recommendRecycler = recommendRecycler;
        this.commentRecycler = commentRecycler;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.stockText = stockText;
        this.salesText = salesText;
        this.titleText = titleText;
        this.descText = descText;
        this.specCheckBox = specCheckBox;
        this.webView = webView;
    }

    public abstract void setActivity(@Nullable CommodityDetailActivity activity);

    public abstract void setViewModel(@Nullable CommodityDetailViewModel viewModel);
}
