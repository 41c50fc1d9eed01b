/*
 * Holds the cart state for CartActivity and calls CartRepository to load the cart, delete items,
 * favorite items, update counts and run the pre-order check. cartItems holds the loaded cart, and
 * a mediator source turns each new value into displayItems for the list and reruns
 * updateSelection. updateSelection derives selectedItems, selectedCount, totalPrice, settleText
 * and canSettle from each item's status field, so any code that changes status or count must call
 * it afterwards. Delete and favorite remove items from the local list before the request is sent,
 * and reload the whole cart if the request fails.
 */
package com.belrivel.member.mall.ui.cart;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CartCheck;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.member.mall.adapter.LikeViewModel;

import app.network.ApiResponse;
import mall.ui.cart.CartRepository;
import mall.ui.cart.CartRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartViewModel extends LikeViewModel {
    /**
     * Holds the outcome of checkCart; it is set to null after a failed request.
     */
    public MutableLiveData<CartCheck> checkResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> editMode = new MutableLiveData<>();
    public MutableLiveData<Boolean> canSettle = new MutableLiveData<>();
    public MutableLiveData<Double> totalPrice = new MutableLiveData<>();
    public MutableLiveData<String> settleText = new MutableLiveData<>();
    public MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    // 购物车商品的数量更新
    public MutableLiveData<CartRequest> productCountUpdate = new MutableLiveData<>();
    // 选中的商品
    public ListLiveData<CartListResult.CartItem> selectedItems = new ListLiveData<>();
    // 有数据时的购物车数据
    public ListLiveData<CartListResult.CartItem> cartItems = new ListLiveData<>();
    // 显示的购物车数据
    public MediatorLiveData<List<MultiItemEntity>> displayItems = new MediatorLiveData<>();

    public CartViewModel(Application application) {
        super(application);
        canSettle.setValue(false);
        settleText.setValue("下订单");
        selectedCount.setValue(0);
        totalPrice.setValue(0d);
        editMode.setValue(false);
        // A null cart becomes an empty list. updateSelection(false, true) then re-marks the items
        // that were selected before the reload, matching them through selectedItems.contains2.
        displayItems.addSource(cartItems, carts -> {
            List<MultiItemEntity> list = new ArrayList<>();
            if(carts!=null){
                list.addAll(carts);
            }
            displayItems.setValue(list);
            updateSelection(false, true);
        });
    }

    public void removeSelected() {
        if (selectedItems == null || selectedItems.getValue() == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        // Collects the ids synchronously: with no scheduler, the subscription has already finished
        // by the time dispose is called.
        Observable.fromIterable(selectedItems.getValue())
                .subscribe(product -> {
                    list.add(product.id);
                })
                .dispose();
        // Items leave the local list before the server answers; if the request fails, the cart is
        // reloaded and they come back.
        cartItems.removeAllFrom(selectedItems);

        updateSelection(false, false);
        addDisposable(CartRepository.deleteCartItems(list)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        loadCart();
                    }
                }));
    }

    public void addSelectedToFavorites() {
        if (selectedItems == null || selectedItems.getValue() == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        Observable.fromIterable(selectedItems.getValue())
                .subscribe(product -> {
                    list.add(product.id);
                })
                .dispose();
        // Favoriting also removes the items from the cart view, the same way deletion does.
        cartItems.removeAllFrom(selectedItems);

        updateSelection(false, false);
        addDisposable(CartRepository.addCartItemsToFavorites(list)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        loadCart();
                    }
                }));
    }

    public void loadCart() {
        addDisposable(CartRepository.getCartList()
                .subscribe(new ResponseHandler<CartListResult>() {
                    @Override
                    public void onSuccess(CartListResult body) {
                        // onDataLoaded receives the raw result first; then cartItems receives the
                        // list, which feeds displayItems through the mediator source set up in the
                        // constructor.
                        CartViewModel.this.onDataLoaded(body, body.datas);
                        cartItems.setValueInternal(body.datas);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // On failure the cart is cleared and the refresh indicator is stopped.
                        cartItems.setValueInternal(null);
                        CartViewModel.this.stopLoading();
                    }
                }));
    }

    public void checkCart() {
        if (selectedItems == null || selectedItems.getValue() == null) {
            return;
        }
        // Each selected item becomes a map of id, itemId and count, all as strings; for example, a
        // count of 3 is sent as "3".
        List<Map<String, String>> params = new ArrayList<>();
        for (CartListResult.CartItem item : selectedItems.getValue()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", item.id);
            map.put("itemId", item.itemId);
            map.put("count", "" + item.count);
            params.add(map);
        }
        addDisposable(CartRepository.getCartCheck(params)
                .subscribe(new ResponseHandler<CartCheck>() {
                    @Override
                    public void onSuccess(CartCheck body) {
                        if (body != null) {
                            checkResult.setValue(body);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        checkResult.setValue(null);
                    }
                }));
    }

    /**
     * With selectAll true, every status is forced to the checked value. With selectAll false and
     * checked true, items found in the previous selectedItems are re-marked. With both false, the
     * totals are only recomputed from the current statuses.
     */
    public void updateSelection(boolean selectAll, boolean checked) {
        List<CartListResult.CartItem> atomList = new ArrayList<>();
        int count = 0;
        boolean canSet = true;
        double price = 0;
        if (cartItems != null && cartItems.getValue() != null) {
            for (CartListResult.CartItem item : cartItems.getValue()) {
                if (selectAll) {
                    item.status = checked ? 1 : 0;
                } else {
                    if (checked && item.status != 1) {
                        if (selectedItems != null && selectedItems.contains2(item)) {
                            item.status = 1;
                        }
                    }
                }
                // Outside edit mode, an item with no inventory cannot stay selected; in edit mode
                // it stays selected, so delete and favorite can include it.
                if (item.status == 1 && item.occupiedInventory <= 0 && !editMode.getValue()) {
                    item.status = 0;
                }
                // Example: A is selected with count 2 and realPrice 10.0, and B is unselected with
                // inventory 3. This gives price 20.0 and count 1, and canSettle is false because B
                // is in stock but not selected. Items that are selected but have count 0 are
                // neither counted nor do they block settling.
                if (item.status == 1 && item.count > 0) {
                    price += item.realPrice * item.count;
                    atomList.add(item);
                    count++;
                } else if (item.status == 0 && item.occupiedInventory > 0) {
                    canSet = false;
                }
            }
        }
        // With nothing selected, the settle label shows no count and settling is turned off, even
        // if every item is out of stock.
        if (count <= 0) {
            settleText.setValue("下订单");
            canSet = false;
        } else {
            settleText.setValue("下订单(" + count + ")");
        }
        canSettle.setValue(canSet);
        totalPrice.setValue(price);
        selectedCount.setValue(count);
        selectedItems.setValueInternal(atomList);
        // Needed only for select-all, where every status changes at once; the other callers redraw
        // their own rows.
        if (selectAll) {
            // re-post the current list to notify its observers
            displayItems.setValue(displayItems.getValue());
        }
    }

    public void updateProductCount(int position, CartListResult.CartItem item, int newCount, int oldCount) {
        if (item == null) {
            return;
        }
        // The request carries the new count together with the item's id and itemId.
        final CartRequest updateProductCount = new CartRequest();
        updateProductCount.count = newCount;
        updateProductCount.id = item.id;
        updateProductCount.itemId = item.itemId;
        addDisposable(CartRepository.updateCartItem(updateProductCount)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse body) {
                        updateProductCount.checked = true;
                        productCountUpdate.setValue(updateProductCount);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        updateProductCount.checked = false;
                        productCountUpdate.setValue(updateProductCount);
                        // A failed update also reloads the cart, replacing the optimistic count
                        // that the activity has already written into the item.
                        loadCart();
                    }
                }));
    }
}
