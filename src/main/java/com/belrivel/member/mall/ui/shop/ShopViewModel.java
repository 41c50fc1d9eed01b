/*
 * Holds the state of the mall's shop screen: a top offset, the shops for the chosen city and the
 * user's own shop. loadShopList and loadMyShop each send a ShopRequests call and register the
 * subscription through addDisposable; both write a result on failure as well as on success.
 * loadShopList reads cityName at the moment it is called, so the city has to be set first.
 */
package com.belrivel.member.mall.ui.shop;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.MyShopResult;
import com.belrivel.common.network.entities.ShopListResult;

import app.base2.DisposableViewModel;
import app.shop.api.ShopRequests;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;

import java.util.List;

/**
 * 会员商城-店铺视图模型
 * - 属性说明
 *   - shopList     List<ShopBean> 店铺列表
 *   - cityName     String 城市名称
 */
public class ShopViewModel extends DisposableViewModel {

    /**
     * UI顶部偏移量
     */
    public MutableLiveData<Integer> offset = new MutableLiveData<>();

    /**
     * 店铺列表
     */
    public ListLiveData<ShopListResult.ShopBean> shopList = new ListLiveData<>();

    /**
     * Read by loadShopList when the request is built; a change does not start a new request.
     */
    public MutableLiveData<String> cityName = new MutableLiveData<>();
    /**
     * Set to null when the request fails.
     */
    public MutableLiveData<ShopListResult.ShopBean> myShop = new MutableLiveData<>();

    public ShopViewModel(Application application) {
        super(application);
        // Offset is the status bar height plus 5 pt converted to pixels.
        offset.setValue(BarUtils.getStatusBarHeight() + AdaptScreenUtils.pt2Px(5));
    }

    //查询店铺列表
    public void loadShopList() {
        // A null cityName is passed to fetchShopList unchanged.
        addDisposable(
                ShopRequests.fetchShopList(cityName.getValue()).subscribe(new ResponseHandler<ShopListResult>() {
                    @Override public void onFailure(int code, String error) {
                        super.onFailure(code, error);
                        // The cast gives the null argument the List parameter type, so a failure
                        // still goes through addAllSafe, with null in place of data.
                        shopList.addAllSafe((List<ShopListResult.ShopBean>) null);
                    }
                    @Override public void onSuccess(ShopListResult result) {
                        shopList.addAllSafe(result.datas);
                    }
                })
        );
    }

    //查询我的店铺
    public void loadMyShop() {
        addDisposable(
                ShopRequests.fetchMyShops().subscribe(new ResponseHandler<MyShopResult>() {
                    @Override public void onFailure(int code, String error) {
                        super.onFailure(code, error);
                        // Storing null on failure makes observers get a value instead of keeping
                        // an earlier shop.
                        myShop.setValue(null);
                    }
                    @Override public void onSuccess(MyShopResult result) {
                        // The shop shown is whatever getMyShop picks from the response.
                        myShop.setValue(result.getMyShop());
                    }
                })
        );
    }
}
