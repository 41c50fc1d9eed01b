/*
 * Holds the state behind the product detail screen and issues its requests. loadData starts four
 * independent requests, for the detail, recommended products, appraisals and cart count, all keyed
 * by itemId, which must be set first. bannerLiveData is derived from the detail and, while
 * mapping, also copies the detail's collection flag into collectionLiveData. Collection taps
 * arrive on collectSubject and are debounced, and they trigger a server toggle only when the box
 * differs from the stored flag; a successful toggle flips that flag.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CommodityDetailResult;
import com.belrivel.common.network.entities.CommodityDetailResult.CommodityDetailBean;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.GetBannerADResult;
import com.belrivel.common.network.entities.OrderAppraiseListResult;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.common.network.entities.ShoppingCarNumResult;

import app.base2.DisposableViewModel;
import app.network.ApiResponse;
import mall.ui.appraise.AppraiseRepository;
import mall.ui.commodity.CommodityRepository;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 商品详情ViewModel
 * */
public class CommodityDetailViewModel extends DisposableViewModel {
    public MutableLiveData<CommodityDetailBean> detailLiveData = new MutableLiveData<>();
    public LiveData<GetBannerADResult> bannerLiveData;
    public MutableLiveData<Boolean> collectionLiveData = new MutableLiveData<>();
    // 标题栏是否可见
    public MutableLiveData<Boolean> titleBarVisible = new MutableLiveData<>();
    /**
     *  状态栏偏移量
     */
    public MutableLiveData<Integer> statusBarOffset = new MutableLiveData<>();
    /**
     * 标题栏偏移量
     */
    public MutableLiveData<Integer> titleBarOffset = new MutableLiveData<>();
    /**
     *  购物车数量
     */
    public MutableLiveData<Integer> cartCount = new MutableLiveData<>();
    public CommodityDetailViewModel(@NonNull Application application) {
        super(application);
        // Field initializers run before the constructor body, so hasAppraises and collectSubject
        // are ready here even though they are declared further down. hasAppraises starts true
        // until loadAppraises replies.
        hasAppraises.setValue(true);
        // The mapping runs when detailLiveData changes while bannerLiveData is observed. Null
        // input or an empty itemId gives an empty banner and leaves collectionLiveData alone.
        // Otherwise the collection flag is copied, and each image becomes a banner item with only
        // advertImg set.
        bannerLiveData = Transformations.map(detailLiveData, new Function<CommodityDetailBean, GetBannerADResult>() {
            @Override
            public GetBannerADResult apply(CommodityDetailBean input) {
                GetBannerADResult bannerADResult = new GetBannerADResult(0, "");
                List<GetBannerADResult.BannerItem> list = new ArrayList<>();
                bannerADResult.datas = list;
                if (input == null || TextUtils.isEmpty(input.itemId)) {
                    return bannerADResult;
                }
                collectionLiveData.setValue(input.collection);
                // detailLoaded becomes true on the first detail with an itemId and is not reset
                // here.
                if (!detailLoaded) {
                    detailLoaded = true;
                }
                if (input != null
                        && input.images != null
                        && !input.images.isEmpty()) {
                    for (String s : input.images) {
                        GetBannerADResult.BannerItem model = new GetBannerADResult.BannerItem();
                        model.advertImg = s;
                        list.add(model);
                    }
                }
                return bannerADResult;
            }
        });

        // Defaults until the detail and the cart count arrive.
        collectionLiveData.setValue(false);
        cartCount.setValue(0);

        // Example: if 8pt is 24px and the status bar is 72px, statusBarOffset is 96; with 36pt at
        // 108px, titleBarOffset is 108 + 96 = 204.
        statusBarOffset.setValue(AdaptScreenUtils.pt2Px(8f) + BarUtils.getStatusBarHeight());
        titleBarOffset.setValue(AdaptScreenUtils.pt2Px(36f) + statusBarOffset.getValue());

        // 收藏防抖动处理
        addDisposable(collectSubject.debounce(380, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                (isChecked) -> {
                    // The request toggles the mark, so it goes out only when the box differs from
                    // it; two quick taps that end where they began send none.
                    if (isChecked != collectionLiveData.getValue()) checkCollection();
                }
        ));
    }

    public String itemId;

    /**
     * Asks the server to toggle the favorite mark; only a success flips collectionLiveData, and a
     * failure leaves it unchanged.
     */
    public void checkCollection() {
        addDisposable(CommodityRepository.toggleFavorite(itemId)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        super.onSuccess(apiResponse);
                        collectionLiveData.setValue(!collectionLiveData.getValue());
                    }
                }));
    }
    /**
     *  商品评价列表
     * */
    public ListLiveData<OrderAppraiseListResult.OrderAppraise> appraises = new ListLiveData<>();

    public MutableLiveData<Boolean> hasAppraises = new MutableLiveData<>();

    /**
     * A failure clears the list and sets hasAppraises false; a success stores datas and sets
     * hasAppraises true only for a non-empty list.
     */
    public void loadAppraises() {
        addDisposable(
                AppraiseRepository.getItemAppraises(itemId)
                .subscribe(new ResponseHandler<OrderAppraiseListResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        appraises.setValue(null);
                        hasAppraises.setValue(false);
                    }

                    @Override
                    public void onSuccess(OrderAppraiseListResult result) {
                        appraises.setValue(result.datas);
                        hasAppraises.setValue(result.datas != null && !result.datas.isEmpty());
                    }
                })
        );
    }

    /**
     * 商品详情加载
     */
    public void loadData() {
        // The detail request is started, and the three calls below follow at once without waiting
        // for it, so their replies can arrive in any order.
        addDisposable(
                CommodityRepository.getCommodityDetail(itemId)
                .subscribe(new ResponseHandler<CommodityDetailResult>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(CommodityDetailResult result) {
                detailLiveData.setValue(result.datas);
            }
        }));

        loadRecommendedProducts();
        loadAppraises();
        loadCartCount();
    }

    public ListLiveData<ProductEntity> recommendedProducts = new ListLiveData<>();

    public void loadRecommendedProducts() {
        addDisposable(
                CommodityRepository.getCommodityListById(itemId)
                .subscribe(new ResponseHandler<CommodityListResult>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                recommendedProducts.setValue(null);
            }

            @Override
            public void onSuccess(CommodityListResult result) {

                if (result != null && result.datas != null)
                for (int i = 0; i < result.datas.size(); i++) {
                    // Each product gets a background color that cycles through
                    // ProductEntity.colors by index modulo 6, so the eighth product (index 7) gets
                    // colors[1].
                    result.datas.get(i).bgColor = ProductEntity.colors[i % 6];
                }
                recommendedProducts.setValue(result.datas);

            }
        }));
    }

    /**
     * Set once the banner mapping has seen a detail with an itemId.
     */
    public boolean detailLoaded;
    /**
     * Checkbox states pushed by the activity; the constructor's debounced subscription consumes
     * them.
     */
    public PublishSubject<Boolean> collectSubject = PublishSubject.create();

    /**
     * 加入购物车
     *
     * @param count 数量
     */
    public void addToCart(int count) {
        addDisposable(
                CommodityRepository.addToCart(count, itemId)
                .subscribe(
                        new ResponseHandler<ApiResponse>() {
                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                            }

                            @Override
                            public void onSuccess(ApiResponse apiResponse) {
                                // Reloading after a successful add keeps cartCount in step with
                                // the server.
                                loadCartCount();
                            }
                        }
                )
        );
    }

    /**
     * 加载购物车中商品数量
     */
    public void loadCartCount() {
        addDisposable(
                CommodityRepository.getCartNum()
                .subscribe(
                        new ResponseHandler<ShoppingCarNumResult>() {
                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                            }

                            @Override
                            public void onSuccess(ShoppingCarNumResult result) {

                                // Stores the server's count from getDatas().
                                cartCount.setValue(result.getDatas());
                            }
                        })
        );
    }
}
