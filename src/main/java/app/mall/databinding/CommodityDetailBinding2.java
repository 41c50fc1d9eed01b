/*
 * Binds a commodity detail screen to a CommodityDetailViewModel and a CommodityDetailActivity. Ten
 * LiveData fields of the view model each own one observer slot. When one of them changes,
 * onFieldChange routes it to a handler that ORs that slot's bit into dirtyFlags, and setViewModel,
 * setActivity and invalidateAll add bits 0x400, 0x800 and 0x1000. executeBindings takes and clears
 * those bits, then re-reads and re-registers only the LiveData whose masks match, and writes the
 * values into the views. Clicks go through ItemClickListener objects built in the constructor and
 * land in onItemClick, which calls into the activity or scrolls the page.
 */
package app.mall.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BannerUtils;
import app.ui.adapter.PriceUtils;
import app.ui.adapter.RecyclerViewUtils;
import app.ui.adapter.ViewMarginUtils;
import app.ui.adapter.WebViewUtils;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import mall.module.ViewTypes;
import mall.listener.ItemClickListener;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.common.network.entities.GetBannerADResult;
import com.belrivel.common.network.entities.OrderAppraiseListResult;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.member.mall.ui.commoditydetail.CommodityDetailActivity;
import com.belrivel.member.mall.ui.commoditydetail.CommodityDetailViewModel;
import com.belrivel.common.view.MHPZWebView;
import com.youth.banner.Banner;

import java.util.List;

public class CommodityDetailBinding2 extends CommodityDetailBinding implements ItemClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps views that carry an id but no binding tag to slots 18 to 23 of the array that
     * mapBindings fills, so the constructor can cast bindings[18] and above.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.nsv, 18);
        viewIdMap.put(ViewIds.tv_spce, 19);
        viewIdMap.put(ViewIds.tv_price_unit, 20);
        viewIdMap.put(ViewIds.view_bg, 21);
        viewIdMap.put(ViewIds.view, 22);
        viewIdMap.put(ViewIds.view_line, 23);
    }

    public CommodityDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 24 slots, indices 0 to 23, which covers the highest index, 23, that the
        // three-argument constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (ViewTypes.TYPE_BANNER == variableId) {
            setViewModel((CommodityDetailViewModel) value);
        } else if (ViewTypes.TYPE_CONTENT == variableId) {
            setActivity((CommodityDetailActivity) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The slot number must equal the index passed to updateLiveDataRegistration(n, ...) in executeBindings(). The slots are: 0
        // products, 1 topPadding, 2 collect, 3 backTopVisible, 4 bannerMargin, 5 banner, 6
        // cartCount, 7 detail, 8 appraises and 9 appraiseVisible. Slot 2, for instance, is handled
        // by onSelectedChanged and sets 0x04, which gates the collect block.
        switch (localFieldId) {
            case 0:
                return onProductsChanged((ListLiveData<ProductEntity>) observable, fieldId);
            case 1:
                return onCountChanged((androidx.lifecycle.MutableLiveData<Integer>) observable, fieldId);
            case 2:
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<Boolean>) observable, fieldId);
            case 3:
                return onCollectChanged((androidx.lifecycle.MutableLiveData<Boolean>) observable, fieldId);
            case 4:
                return onSortChanged((androidx.lifecycle.MutableLiveData<Integer>) observable, fieldId);
            case 5:
                return onBannerChanged((LiveData<GetBannerADResult>) observable, fieldId);
            case 6:
                return onIndexChanged((androidx.lifecycle.MutableLiveData<Integer>) observable, fieldId);
            case 7:
                return onDetailChanged((androidx.lifecycle.MutableLiveData<CommodityDetailResult.CommodityDetailBean>) observable, fieldId);
            case 8:
                return onAppraisesChanged((ListLiveData<OrderAppraiseListResult.OrderAppraise>) observable, fieldId);
            case 9:
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) observable, fieldId);
        }
        return false;
    }

    /**
     * Handler for slot 7. Like each slot handler here, it only reacts when fieldId equals
     * ViewTypes.TYPE_NORMAL: it sets the slot's bit under the lock and returns true so the
     * framework schedules a rebind. Any other fieldId returns false and leaves dirtyFlags
     * unchanged.
     */
    public final boolean onDetailChanged(androidx.lifecycle.MutableLiveData<CommodityDetailResult.CommodityDetailBean> viewModelDetail, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler; its bit 0x08 feeds mask 0x1408, which sets the visibility of collectIcon.
     */
    public final boolean onCollectChanged(androidx.lifecycle.MutableLiveData<Boolean> viewModelCollect, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Slot 1 handler; bit 0x02 feeds mask 0x1402, so a new offset of 48 becomes a top padding of
     * 48 on both shareImage and backImage.
     */
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData<Integer> viewModelCount, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 handler; bit 0x0200 feeds mask 0x1600, which shows or hides commentRecycler and
     * originalPriceText together.
     */
    public final boolean onVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> viewModelVisible, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 0x0200L;
            }
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x1000. Every mask in executeBindings() includes 0x1000, so the
            // pass rebuilds all views and attaches the click listeners.
            dirtyFlags = 0x1000L;

        }
        // Schedules executeBindings, which is the only place the bits set above are read.
        requestRebind();
    }

    /**
     * Bits 0x01 to 0x0200 are the ten observer slots, 0x0400 a new view model, 0x0800 a new
     * activity and 0x1000 a full rebind. The field starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x1000, and it is read and written under the
     * instance lock.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public final TextView priceView;

    public final ImageView collectIcon;

    /**
     * Passes 21 of the 24 views found by mapBindings to the parent by index and keeps indices 0,
     * 15 and 17 in this class's own fields, so each found view is assigned exactly once.
     */
    public CommodityDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots handled in onFieldChange().
        super(bindingComponent, root, 10
                , (Banner) bindings[1]
                , (Button) bindings[13]
                , (CheckBox) bindings[16]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (NestedScrollView) bindings[18]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[20]
                , (TextView) bindings[2]
                , (CheckBox) bindings[14]
                , (TextView) bindings[19]
                , (View) bindings[22]
                , (View) bindings[21]
                , (View) bindings[23]
                , (MHPZWebView) bindings[10]
        );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.banner.setTag(null);
        this.buyButton.setTag(null);
        this.checkBox.setTag(null);
        this.shareImage.setTag(null);
        this.backImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (TextView) bindings[15];
        this.priceView.setTag(null);
        this.collectIcon = (ImageView) bindings[17];
        this.collectIcon.setTag(null);
        this.commentRecycler.setTag(null);
        this.recommendRecycler.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.stockText.setTag(null);
        this.salesText.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.specCheckBox.setTag(null);
        this.webView.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        onBuyClick = new ItemClickListener(this, 3);
        onTopClick = new ItemClickListener(this, 7);
        onBackClick = new ItemClickListener(this, 4);
        onShareClick = new ItemClickListener(this, 5);
        onCheckClick = new ItemClickListener(this, 1);
        onCartClick = new ItemClickListener(this, 2);
        onServiceClick = new ItemClickListener(this, 6);
        // Requests the first full pass with bit 0x1000, which also attaches the click listeners;
        // the bit stays pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void setViewModel(CommodityDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x0400L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_BANNER);
        super.requestRebind();
    }

    public final boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<Boolean> viewModelSelected, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 handler; bit 0x01 feeds mask 0x1c01, which rebuilds the recommended product list.
     */
    public final boolean onProductsChanged(ListLiveData<ProductEntity> viewModelProducts, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(CommodityDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x0800L;
        }
        notifyPropertyChanged(ViewTypes.TYPE_CONTENT);
        super.requestRebind();
    }


    /**
     * Slot 6 handler; bit 0x40 feeds mask 0x1440, the cart count shown in priceView.
     */
    public final boolean onIndexChanged(androidx.lifecycle.MutableLiveData<Integer> viewModelViewIndex, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 handler; bit 0x10 feeds mask 0x1410, the banner's top margin.
     */
    public final boolean onSortChanged(androidx.lifecycle.MutableLiveData<Integer> viewModelSort, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 handler; bit 0x20 feeds mask 0x1420, which reconfigures the banner.
     */
    public final boolean onBannerChanged(LiveData<GetBannerADResult> viewModelBanner, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 8 handler; bit 0x0100 feeds mask 0x1d00, the appraise list.
     */
    public final boolean onAppraisesChanged(ListLiveData<OrderAppraiseListResult.OrderAppraise> viewModelAppraises, int fieldId) {
        if (fieldId == ViewTypes.TYPE_NORMAL) {
            synchronized (this) {
                dirtyFlags |= 0x0100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the pending bits in one locked step, so a change that arrives during
        // this pass sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads both variables once, so the whole pass works on one pair even if a setter runs
        // meanwhile.
        CommodityDetailViewModel viewModel = this.viewModel;
        CommodityDetailActivity activity = this.activity;
        ListLiveData<ProductEntity> viewModelProducts = null;
        int topPadding = 0;
        boolean collected = false;
        int backTopVisibility = 0;
        int bannerMargin = 0;
        GetBannerADResult bannerResult = null;
        java.lang.String cartCountText = null;
        int cartCountVisibility = 0;
        java.lang.String detailContent = null;
        java.lang.String detailMarketPrice = null;
        java.lang.String detailRealPrice = null;
        java.lang.String detailName = null;
        java.lang.String detailViceName = null;
        int detailTypeVisibility = 0;
        ListLiveData<OrderAppraiseListResult.OrderAppraise> viewModelAppraises = null;
        int appraiseVisibility = 0;

        // 0x1fff covers all thirteen input bits; if none is set, the value-gathering stage is
        // skipped. Each inner mask combines one slot bit with 0x0400 and 0x1000, because a new
        // view model or a full rebind makes every slot stale.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1c01 adds the activity bit 0x0800 to the usual three bits, because the list setup
            // for recommendRecycler also takes the activity.
            if ((dirtyFlags & 0x1c01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recommendedProducts
                    viewModelProducts = viewModel.recommendedProducts;
                }
                // Ties slot 0 to the current LiveData so that its later changes come back through
                // onFieldChange with localFieldId 0. This runs even when viewModel is null, in
                // which case it passes null.
                updateLiveDataRegistration(0, viewModelProducts);

                if ((dirtyFlags & 0x1401L) != 0 && viewModelProducts != null) {
                    List productList = (List) viewModelProducts.getValue();
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                LiveData<Integer> viewModelTopPadding = null;
                if (viewModel != null) {
                    // read viewModel.statusBarOffset
                    viewModelTopPadding = viewModel.statusBarOffset;
                }
                updateLiveDataRegistration(1, viewModelTopPadding);
                // safeUnbox turns a missing value into 0, so a null or unset offset gives zero top
                // padding.
                topPadding = ViewDataBinding.safeUnbox(viewModelTopPadding != null ? viewModelTopPadding.getValue() : null);
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                LiveData<Boolean> viewModelCollect = null;
                if (viewModel != null) {
                    // read viewModel.collectionLiveData
                    viewModelCollect = viewModel.collectionLiveData;
                }
                updateLiveDataRegistration(2, viewModelCollect);
                collected = ViewDataBinding.safeUnbox(viewModelCollect != null ? viewModelCollect.getValue() : null);
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                LiveData<Boolean> viewModelBackTopVisible = null;
                if (viewModel != null) {
                    // read viewModel.titleBarVisible
                    viewModelBackTopVisible = viewModel.titleBarVisible;
                }
                updateLiveDataRegistration(3, viewModelBackTopVisible);
                boolean backTopVisible = ViewDataBinding.safeUnbox(viewModelBackTopVisible != null ? viewModelBackTopVisible.getValue() : null);
                if ((dirtyFlags & 0x1408L) != 0) {
                    if (backTopVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // GONE rather than INVISIBLE, so a hidden collectIcon takes no layout space.
                backTopVisibility = backTopVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                LiveData<Integer> viewModelBannerMargin = null;
                if (viewModel != null) {
                    // read viewModel.titleBarOffset
                    viewModelBannerMargin = viewModel.titleBarOffset;
                }
                updateLiveDataRegistration(4, viewModelBannerMargin);
                bannerMargin = ViewDataBinding.safeUnbox(viewModelBannerMargin != null ? viewModelBannerMargin.getValue() : null);
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                LiveData<GetBannerADResult> viewModelBanner = null;
                if (viewModel != null) {
                    // read viewModel.bannerLiveData
                    viewModelBanner = viewModel.bannerLiveData;
                }
                updateLiveDataRegistration(5, viewModelBanner);
                if (viewModelBanner != null) {
                    // bannerResult stays null when there is no view model or no value yet, and it
                    // is still passed to setupBanner below.
                    bannerResult = viewModelBanner.getValue();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                LiveData<Integer> viewModelCart = null;
                if (viewModel != null) {
                    // read viewModel.cartCount
                    viewModelCart = viewModel.cartCount;
                }
                updateLiveDataRegistration(6, viewModelCart);
                Integer cartCount = null;
                if (viewModelCart != null) {
                    cartCount = viewModelCart.getValue();
                }
                // Example: a count of 3 gives the text "3" and VISIBLE. A count of 0 or a null
                // value unboxes to 0, fails the > 0 test and hides priceView.
                int cartCountValue = ViewDataBinding.safeUnbox(cartCount);
                cartCountText = "" + cartCount;
                boolean hasCartItems = cartCountValue > 0;
                if ((dirtyFlags & 0x1440L) != 0) {
                    if (hasCartItems) {
                        dirtyFlags |= 0x010000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                cartCountVisibility = hasCartItems ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                LiveData<CommodityDetailResult.CommodityDetailBean> viewModelDetail = null;
                if (viewModel != null) {
                    // read viewModel.detailLiveData
                    viewModelDetail = viewModel.detailLiveData;
                }
                updateLiveDataRegistration(7, viewModelDetail);
                CommodityDetailResult.CommodityDetailBean detail = null;
                if (viewModelDetail != null) {
                    detail = viewModelDetail.getValue();
                }
                // detailType stays 0 when no detail has arrived, which hides descText and leaves
                // every detail text null.
                int detailType = 0;
                if (detail != null) {
                    detailContent = detail.content;
                    detailMarketPrice = detail.marketPrice;
                    detailRealPrice = detail.realPrice;
                    detailName = detail.name;
                    detailType = detail.type;
                    detailViceName = detail.viceName;
                }
                // Only type 1 shows descText; for example, type 2 or the default 0 gives GONE.
                boolean detailTypeIsBuy = detailType == 1;
                if ((dirtyFlags & 0x1480L) != 0) {
                    if (detailTypeIsBuy) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x080000L;
                    }
                }
                detailTypeVisibility = detailTypeIsBuy ? View.VISIBLE : View.GONE;
            }
            // Same pattern as the product block, using slot 8 and the appraise list, and likewise
            // including 0x0800 for the activity.
            if ((dirtyFlags & 0x1d00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.appraises
                    viewModelAppraises = viewModel.appraises;
                }
                updateLiveDataRegistration(8, viewModelAppraises);

                if ((dirtyFlags & 0x1500L) != 0 && viewModelAppraises != null) {
                    List appraiseList = (List) viewModelAppraises.getValue();
                }
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                LiveData<Boolean> viewModelAppraiseVisible = null;
                if (viewModel != null) {
                    // read viewModel.hasAppraises
                    viewModelAppraiseVisible = viewModel.hasAppraises;
                }
                updateLiveDataRegistration(9, viewModelAppraiseVisible);
                boolean appraiseVisible = ViewDataBinding.safeUnbox(viewModelAppraiseVisible != null ? viewModelAppraiseVisible.getValue() : null);
                if ((dirtyFlags & 0x1600L) != 0) {
                    if (appraiseVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                appraiseVisibility = appraiseVisible ? View.VISIBLE : View.GONE;
            }
        }
        // From here the gathered values are written to views. Each write uses the same mask as the
        // block that computed its value, so a view is touched only when its input may have
        // changed.
        if ((dirtyFlags & 0x1410L) != 0) {
            ViewMarginUtils.setTopMargin(this.banner, bannerMargin);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            BannerUtils.setupBanner(this.banner, bannerResult, null, 1);
        }
        // Only a full rebind attaches listeners, since they never change after construction. By
        // number: buyButton runs case 4 (showSpecDialog), checkBox case 6 (toggleCollection),
        // shareImage case 2 (finish), backImage case 3 (showComingSoon), collectIcon case 7
        // (scroll to top), originalPriceText case 1 (openAppraiseList) and specCheckBox case 5
        // (openCart). The setStrikeThrough call on titleText takes no data, so it is also made
        // only here.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.buyButton.setOnClickListener(onBackClick);
            this.checkBox.setOnClickListener(onServiceClick);
            this.shareImage.setOnClickListener(onCartClick);
            this.backImage.setOnClickListener(onBuyClick);
            this.collectIcon.setOnClickListener(onTopClick);
            this.originalPriceText.setOnClickListener(onCheckClick);
            PriceUtils.setStrikeThrough(this.titleText, true);
            this.specCheckBox.setOnClickListener(onShareClick);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            // checkBox reflects slot 2; with no view model, safeUnbox yields false and the box
            // shows unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, collected);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.shareImage, topPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.backImage, topPadding);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, cartCountText);
            this.priceView.setVisibility(cartCountVisibility);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            this.collectIcon.setVisibility(backTopVisibility);
        }
        // One flag drives both views, so commentRecycler and originalPriceText are always shown or
        // hidden together.
        if ((dirtyFlags & 0x1600L) != 0) {
            this.commentRecycler.setVisibility(appraiseVisibility);
            this.originalPriceText.setVisibility(appraiseVisibility);
        }
        if ((dirtyFlags & 0x1d00L) != 0) {
            // viewModelAppraises is null here when there is no view model, and it is passed on as
            // it is.
            RecyclerViewUtils.setupList(this.commentRecycler, viewModelAppraises, LayoutIds.detail_appraise_item_layout, activity, false, null, null, 0);
        }
        if ((dirtyFlags & 0x1c01L) != 0) {
            RecyclerViewUtils.setupList(this.recommendRecycler, viewModelProducts, LayoutIds.detail_product_item_layout, activity, false, null, null, 0);
        }
        // Any of these detail fields may be null before data arrives. All six writes run together
        // whenever slot 7, the view model or a full rebind is dirty.
        if ((dirtyFlags & 0x1480L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, detailViceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, detailName);
            PriceUtils.setNumberText(this.salesText, detailRealPrice);
            PriceUtils.setPriceText(this.titleText, detailMarketPrice);
            this.descText.setVisibility(detailTypeVisibility);
            WebViewUtils.loadHtml(this.webView, detailContent);
        }
    }

    /**
     * The click listeners are final and created once in the constructor; the number each was built
     * with selects its case in onItemClick.
     */
    public final View.OnClickListener onBuyClick;

    public final View.OnClickListener onTopClick;

    public final View.OnClickListener onBackClick;

    public final View.OnClickListener onShareClick;

    public final View.OnClickListener onCheckClick;

    public final View.OnClickListener onCartClick;

    public final View.OnClickListener onServiceClick;

    @Override
    public final void onItemClick(int index, View viewModel) {
        switch (index) {
            case 3: {
                CommodityDetailActivity activity1 = activity;
                // activity != null
                boolean activity1JavaLangObjectNull = (activity1 != null);

                if (activity1JavaLangObjectNull) {


                    activity1.showComingSoon();
                }
                break;
            }
            case 7: {
                // Case 7 scrolls the NestedScrollView to offset (0, 0) instead of calling the
                // activity.
                androidx.core.widget.NestedScrollView activity2 = scrollView;

                if (activity2 != null) {


                    activity2.smoothScrollTo(0, 0);
                }
                break;
            }
            case 4: {
                CommodityDetailActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = (activity != null);

                if (activityJavaLangObjectNull) {


                    activity.showSpecDialog();
                }
                break;
            }
            case 5: {
                CommodityDetailActivity activity3 = activity;
                // activity != null
                boolean activity3JavaLangObjectNull = (activity3 != null);

                if (activity3JavaLangObjectNull) {


                    activity3.openCart();
                }
                break;
            }
            case 1: {
                CommodityDetailActivity activity4 = activity;
                // activity != null
                boolean activity4JavaLangObjectNull = (activity4 != null);

                if (activity4JavaLangObjectNull) {


                    activity4.openAppraiseList();
                }
                break;
            }
            case 2: {
                // Case 2 only needs the platform Activity type, because finish() closes the
                // screen.
                Activity activity5 = activity;
                // activity != null
                boolean activity5JavaLangObjectNull = (activity5 != null);

                if (activity5JavaLangObjectNull) {


                    activity5.finish();
                }
                break;
            }
            case 6: {
                CommodityDetailActivity activity6 = activity;
                // activity != null
                boolean activity6JavaLangObjectNull = (activity6 != null);

                if (activity6JavaLangObjectNull) {


                    activity6.toggleCollection();
                }
                break;
            }
        }
    }
}
