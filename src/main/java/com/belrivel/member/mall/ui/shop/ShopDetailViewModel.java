package com.belrivel.member.mall.ui.shop;

import android.app.Application;

import b.o.q;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.common.network.entities.ShopInfoResult;
import com.belrivel.common.network.entities.ShopListResult;

import app.base2.ListViewModel;
import app.shop.api.ShopRequests;

import e.f.a.b.b_2;
import e.f.a.b.d_2;

/**
 * 会员商城-店铺详情视图模型
 * - 属性说明
 *   - shopNumber String 店铺id
 */
public class ShopDetailViewModel extends ListViewModel {
    public String shopNumber;

    /**
     * 顶部偏移量
     */
    public q<Integer> topOffset = new q<>();

    /**
     * 店铺信息
     */
    public q<ShopListResult.ShopBean> shopInfo = new q<>();

    /**
     * 商品列表
     */
    public ListLiveData<ProductEntity> products = new ListLiveData<>();

    public ShopDetailViewModel(Application application) {
        super(application);
        int topHeight = b_2.a(10);
        int statusBarHeight = d_2.a();
        // Set once, as the sum of the two values above. Nothing else in this class changes it.
        topOffset.b(topHeight + statusBarHeight);
    }

    /**
     * 获取店铺信息
     */
    public void loadShopInfo() {
        // On success shopInfo receives result.datas. On failure only the base handler runs, so
        // shopInfo keeps its previous value.
        addDisposable(ShopRequests.fetchShopInfo(shopNumber).c(new ResponseHandler<ShopInfoResult>() {
            @Override public void onFailure(int code, String error) { super.onFailure(code, error); }
            @Override public void onSuccess(ShopInfoResult result) {
                shopInfo.b(result.datas);
            }
        }));
    }

    //获取店铺商品列表
    public void loadProducts(final int pageNum) {
        // A failure calls stopLoading so the loading state still ends. Every successful result
        // goes through onDataLoaded before the list changes. Page 1 or below goes through
        // addAllSafe and later pages through addAll2.
        addDisposable(ShopRequests.fetchShopCommodities(pageNum, shopNumber).c(new ResponseHandler<CommodityListResult>() {
            @Override public void onFailure(int code, String error) {
                super.onFailure(code, error);
                stopLoading();
            }
            @Override public void onSuccess(CommodityListResult result) {
                onDataLoaded(result, result.datas);
                if (pageNum <= 1) products.addAllSafe(result.datas);
                else products.addAll2(result.datas);
            }
        }));
    }
}
