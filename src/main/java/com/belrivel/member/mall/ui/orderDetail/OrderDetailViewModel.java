/*
 * Backs the order detail screen. loadDetail stores the fetched order in detail. The items mapping
 * turns it into a flat list: an address header, the order's items, then a summary row. The order
 * actions from OrderActionListener call OrderRepository and, on success, publish a code in
 * actionResult that the activity reacts to. Cancelling and refunding also reload the detail. The
 * cart count comes from CartNumLoader through cartNumLiveData.
 */
package com.belrivel.member.mall.ui.orderDetail;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.OrderDetailResult;
import com.belrivel.common.network.entities.UserAddress;
import com.belrivel.member.mall.adapter.LikeViewModel;

import app.network.ApiResponse;
import mall.ui.cart.CartNumLoader;
import app.order.detail.OrderDetailApi;
import app.order.data.OrderActionListener;
import app.order.data.OrderItemData;
import app.order.data.OrderRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailViewModel extends LikeViewModel implements OrderActionListener {
    public MutableLiveData<OrderDetailResult.Data> detail = new MutableLiveData<>();
    /**
     * Returned from cartNumLiveData.
     */
    public MutableLiveData<Integer> cartCount = new MutableLiveData<>();
    /**
     * Codes set here: "1" after a cancel, "2" after a delete and "3" after a repeat purchase.
     */
    public MutableLiveData<String> actionResult = new MutableLiveData<>();

    public OrderDetailViewModel(Application application) {
        super(application);
        // Loads the cart count as soon as the view model is created.
        refresh();
    }



    /**
     * Recomputed on every new detail value while observed. When the order has no address, a blank
     * one is used so the header row is always first.
     */
    public LiveData<List<MultiItemEntity>> items = Transformations.map(detail, d -> {
        List<MultiItemEntity> data = new ArrayList<>();
        UserAddress addr = d.userAddrDetRespDto;
        if (addr == null) {
            addr = new UserAddress();
            addr.name = "";
            addr.phone = "";
            addr.province = "";
            addr.city = "";
            addr.district = "";
            addr.details = "";
        }
        // The order logs ride on the address object so the header layout can show them with the
        // address.
        addr.orderLogs = d.orderLogs;
        addr.viewType = 2;
        data.add(addr);

            // The summary row reuses OrderItemData fields. orderNo holds the address text,
            // shopName the order number and productName the creation date. amount holds the total,
            // status the real total, and specification the contact phone.
            OrderItemData item = new OrderItemData();
            item.itemType = 22;
            item.orderNo = OrderRepository.getAddressText();
            item.shopName = d.number;
            item.productName = d.createdDate;
            item.amount = d.totalAmount;
            item.statusText = "0";
            item.specification = OrderRepository.getContactPhone();
            item.status = d.realTotalAmount;
            data.addAll(d.items);
            data.add(item);

        return data;
    });

    @Override
    public MutableLiveData<Integer> cartNumLiveData() {
        return cartCount;
    }

    @Override
    public void refresh() {
        CartNumLoader.loadCartNum(this);
    }


    @Override
    public void onCancelOrder(String number) {

        // On success it emits "1", which keeps the screen open, and reloads the same order so the
        // new state shows.
        addDisposable(OrderRepository.cancelOrder(number)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int errorType, String errorMsg) {
                        super.onFailure(errorType, errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResponse data) {
                        actionResult.setValue("1");
                        loadDetail(number);
                    }
                }));

    }

    @Override
    public void onConfirmReceipt(String number) {
        // Expects detail to be loaded already. Each order item becomes a map, for example number 2
        // gives {"itemId": id, "count": "2"}. The list is sent through submitOrder. On success "3"
        // makes the activity open the cart, and the cart count is reloaded.
        List<Map<String, String>> productList = new ArrayList<>();
        for (OrderDetailResult.Item item : detail.getValue().items) {
            Map<String, String> itemMap = new HashMap<>();
            itemMap.put("itemId", item.itemId);
            itemMap.put("count", item.number + "");
            productList.add(itemMap);
        }

        addDisposable(OrderRepository.submitOrder(productList)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int errorType, String errorMsg) {
                        super.onFailure(errorType, errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResponse data) {
                        //再次购买
                        actionResult.setValue("3");
                        refresh();
                    }
                }));
    }

    @Override
    public void onApplyRefund(String number) {
        // Only reloads the order so its current state is shown.
        loadDetail(number);
    }

    @Override
    public void onDeleteOrder(String number) {
        // On success it emits "2", which closes the detail screen. Failures change no state here.
        addDisposable(OrderRepository.deleteOrder(number)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int errorType, String errorMsg) {
                        super.onFailure(errorType, errorMsg);
                    }

                    @Override
                    public void onSuccess(ApiResponse data) {
                        actionResult.setValue("2");

                    }
                }));
    }

    /**
     * On success it replaces detail with the response's datas, which rebuilds items. Failure
     * handling is left to ResponseHandler.
     */
    public void loadDetail(String number) {
        addDisposable(OrderDetailApi.fetchOrderDetail(number)
                .subscribe(new ResponseHandler<OrderDetailResult>() {
                    @Override
                    public void onFailure(int errorType, String errorMsg) {
                        super.onFailure(errorType, errorMsg);
                    }

                    @Override
                    public void onSuccess(OrderDetailResult data) {
                        detail.setValue(data.datas);
                    }
                }));
    }


}
