/*
 * Holds the state of the order confirmation screen: the cart items, the price, the delivery
 * address and the result of creating the order. Derived LiveData turn the items into a count text
 * and the price into a footer row. loadAddress and submitOrder call OrderRepository and publish
 * their outcome to address and orderResult, which the activity observes.
 */
package com.belrivel.member.mall.ui.ordercreate;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.AddOrderResult;
import com.belrivel.common.network.entities.AddressResult;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.common.network.entities.UserAddress;

import app.base2.ListViewModel;
import app.order.data.OrderItemData;
import app.order.data.OrderRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderViewModel extends ListViewModel {
    public ListLiveData<CartListResult.CartItem> cartItems = new ListLiveData<>();
    public MutableLiveData<UserAddress> address = new MutableLiveData<>();
    public MutableLiveData<String> price = new MutableLiveData<>();

    /**
     * Sums the count of each item; items with counts 2 and 3 give "共5件".
     */
    public LiveData<String> totalCountText = Transformations.map(cartItems, d -> {
        int count = 0;
        for (CartListResult.CartItem item : d) {
            count += item.count;
        }
        return "共" + count + "件";
    });
    /**
     * Both amount and status hold the price string, and shopName holds the address text from
     * OrderRepository.
     */
    public LiveData<OrderItemData> footerItem = Transformations.map(price, d -> {

            OrderItemData item = new OrderItemData();
            item.shopName = OrderRepository.getAddressText();
            item.amount = d;
            item.statusText = "0";
            item.status = d;
            return item;

    });
    /**
     * Holds null after a failed submit and the response after a successful one.
     */
    public MutableLiveData<AddOrderResult> orderResult = new MutableLiveData<>();

    public OrderViewModel(Application application) {
        super(application);
        // Starts with a placeholder address so observers have a non-null value before loadAddress
        // returns.
        address.setValue(new UserAddress("    "));
    }

    /**
     * Failure sets the address to null, which isAddressEmpty treats as empty. Success uses the
     * response's datas as the address.
     */
    public void loadAddress() {
        addDisposable(OrderRepository.fetchAddressList()
                .subscribe(new ResponseHandler<AddressResult>() {
                    @Override
                    public void onFailure(int errorType, String errorMsg) {
                        super.onFailure(errorType, errorMsg);
                        address.setValue(null);
                    }

                    @Override
                    public void onSuccess(AddressResult data) {
                        address.setValue(data.datas);
                    }
                }));

    }

    /**
     * True when there is no value or the address reports itself empty.
     */
    public boolean isAddressEmpty() {
        return address == null || address.getValue() == null || address.getValue().isEmpty();
    }

    /**
     * Needs the address to be set, as the activity checks first. Items are grouped by shopNumber
     * into one order entry per shop, in the order shops first appear. For example, A(S1), B(S2),
     * C(S1) gives S1 with [A, C] and then S2 with [B]. Each entry also carries the current
     * addressId and empty notes.
     */
    public void submitOrder() {
        Map<String, Map<String, Object>> groupMap = new HashMap<>();
        List<Map<String, Object>> orderBeans = new ArrayList<>();
        for (CartListResult.CartItem item : cartItems.getValue()) {
            Map<String, String> product = new HashMap<>();
            product.put("id", item.id);
            product.put("itemId", item.itemId);
            product.put("number", "" + item.count);
            List<Map<String, String>> list;
            Map<String, Object> group = groupMap.get(item.shopNumber);
            if (group == null) {
                list = new ArrayList<>();
                list.add(product);
                group = new HashMap<>();
                group.put("items", list);
                group.put("shopNumber", item.shopNumber);
                group.put("addressId", address.getValue().id);
                group.put("orderNotes", "");
                groupMap.put(item.shopNumber, group);
                orderBeans.add(group);
            } else {
                list = (List<Map<String, String>>) group.get("items");
                list.add(product);
            }
        }
        addDisposable(OrderRepository.createOrder(
                orderBeans)
                .subscribe(new ResponseHandler<AddOrderResult>() {
                    @Override
                    public void onFailure(int errorType, String errorMsg) {
                        super.onFailure(errorType, errorMsg);
                        orderResult.setValue(null);
                    }

                    @Override
                    public void onSuccess(AddOrderResult data) {
                        orderResult.setValue(data);
                    }
                }));

    }
}
