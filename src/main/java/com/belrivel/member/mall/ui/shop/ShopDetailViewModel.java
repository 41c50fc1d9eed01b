/*
 * Holds the state of the shop detail screen: the shop id, the shop's info, the product list and a
 * top offset for the layout. loadShopInfo and loadProducts each send a ShopRequests call with
 * shopNumber and register the subscription through addDisposable; shopNumber has to be set before
 * either is called. Product pages go through onDataLoaded and are then put into products, by a
 * first-page branch or an append branch.
 */
package com.belrivel.member.mall.ui.shop;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.common.network.entities.ShopInfoResult;
import com.belrivel.common.network.entities.ShopListResult;

import app.base2.ListViewModel;
import app.shop.api.ShopRequests;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;

/**
 * 会员商城-店铺详情视图模型
 * - 属性说明
 *   - shopNumber String 店铺id
 */
public class ShopDetailViewModel extends ListViewModel {
    /**
     * Sent with every request here; must be set before loadShopInfo or loadProducts is called.
     */
    public String shopNumber;

    /**
     * 顶部偏移量
     */
    public MutableLiveData<Integer> topOffset = new MutableLiveData<>();

    /**
     * 店铺信息
     */
    public MutableLiveData<ShopListResult.ShopBean> shopInfo = new MutableLiveData<>();

    /**
     * 商品列表
     */
    public ListLiveData<ProductEntity> products = new ListLiveData<>();

    public ShopDetailViewModel(Application application) {
        super(application);
        // Example: if pt2Px(10) gives 30 px and the status bar is 72 px tall, topOffset starts at
        // 102.
        int topHeight = AdaptScreenUtils.pt2Px(10);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        topOffset.setValue(topHeight + statusBarHeight);
    }

    /**
     * 获取店铺信息
     */
    public void loadShopInfo() {
        addDisposable(ShopRequests.fetchShopInfo(shopNumber).subscribe(new ResponseHandler<ShopInfoResult>() {
            // Only the base handler runs on failure; shopInfo keeps its previous value, so the
            // header is not changed.
            @Override public void onFailure(int code, String error) { super.onFailure(code, error); }
            @Override public void onSuccess(ShopInfoResult result) {
                shopInfo.setValue(result.datas);
            }
        }));
    }

    //获取店铺商品列表
    public void loadProducts(final int pageNum) {
        addDisposable(ShopRequests.fetchShopCommodities(pageNum, shopNumber).subscribe(new ResponseHandler<CommodityListResult>() {
            @Override public void onFailure(int code, String error) {
                super.onFailure(code, error);
                // onDataLoaded is not reached on failure, so stopLoading is called here instead;
                // products stays as it was.
                stopLoading();
            }
            @Override public void onSuccess(CommodityListResult result) {
                // onDataLoaded receives the whole result and its list before products is updated.
                onDataLoaded(result, result.datas);
                // Any pageNum of 1 or below uses addAllSafe; larger page numbers go through
                // addAll2.
                if (pageNum <= 1) products.addAllSafe(result.datas);
                else products.addAll2(result.datas);
            }
        }));
    }
}
