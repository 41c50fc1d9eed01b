package com.belrivel.member.mall.ui.cart;

import android.app.Application;

import b.o.o;
import b.o.q;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CartCheck;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.member.mall.adapter.LikeViewModel;

import app.network.ApiResponse;
import mall.ui.cart.CartRepository;
import mall.ui.cart.CartRequest;

import f.a.l_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the cart list, the current selection and the state of the settle bar.
 */
public class CartViewModel extends LikeViewModel {
    public q<CartCheck> checkResult = new q<>();
    public q<Boolean> editMode = new q<>();
    public q<Boolean> canSettle = new q<>();
    public q<Double> totalPrice = new q<>();
    public q<String> settleText = new q<>();
    public q<Integer> selectedCount = new q<>();
    // 购物车商品的数量更新
    public q<CartRequest> productCountUpdate = new q<>();
    // 选中的商品
    public ListLiveData<CartListResult.CartItem> selectedItems = new ListLiveData<>();
    // 有数据时的购物车数据
    public ListLiveData<CartListResult.CartItem> cartItems = new ListLiveData<>();
    // 显示的购物车数据
    public o<List<MultiItemEntity>> displayItems = new o<>();

    public CartViewModel(Application application) {
        super(application);
        canSettle.b(false);
        settleText.b("下订单");
        selectedCount.b(0);
        totalPrice.b(0d);
        editMode.b(false);
        // The display list is derived from cartItems, and a null cart becomes an empty list.
        // updateSelection(false, true) then re-marks items found in the previous selection, so the
        // selection survives a reload.
        displayItems.a(cartItems, carts -> {
            List<MultiItemEntity> list = new ArrayList<>();
            if(carts!=null){
                list.addAll(carts);
            }
            displayItems.b(list);
            updateSelection(false, true);
        });
    }

    public void removeSelected() {
        // Selected items are removed locally first and the totals recomputed. Success needs no
        // further work. Failure reloads the cart to bring back the server's state.
        if (selectedItems == null || selectedItems.a() == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        l_2.a(selectedItems.a())
                .c(product -> {
                    list.add(product.id);
                })
                .dispose();
        cartItems.removeAllFrom(selectedItems);

        updateSelection(false, false);
        addDisposable(CartRepository.checkCartItems(list)
                .c(new ResponseHandler<ApiResponse>() {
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

    /**
     * Same optimistic pattern: local removal first, with a reload only on failure.
     */
    public void addSelectedToFavorites() {
        if (selectedItems == null || selectedItems.a() == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        l_2.a(selectedItems.a())
                .c(product -> {
                    list.add(product.id);
                })
                .dispose();
        cartItems.removeAllFrom(selectedItems);

        updateSelection(false, false);
        addDisposable(CartRepository.uncheckCartItems(list)
                .c(new ResponseHandler<ApiResponse>() {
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

    /**
     * On failure cartItems is cleared, so the screen shows the empty view instead of stale rows.
     */
    public void loadCart() {
        addDisposable(CartRepository.getCartList()
                .c(new ResponseHandler<CartListResult>() {
                    @Override
                    public void onSuccess(CartListResult body) {
                        CartViewModel.this.applyResult(body, body.datas);
                        cartItems.setValueInternal(body.datas);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        cartItems.setValueInternal(null);
                        CartViewModel.this.filter();
                    }
                }));
    }

    /**
     * Each selected item is sent as an id, itemId and count string. On failure null is posted so
     * the screen still hides its loading state.
     */
    public void checkCart() {
        if (selectedItems == null || selectedItems.a() == null) {
            return;
        }
        List<Map<String, String>> params = new ArrayList<>();
        for (CartListResult.CartItem item : selectedItems.a()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", item.id);
            map.put("itemId", item.itemId);
            map.put("count", "" + item.count);
            params.add(map);
        }
        addDisposable(CartRepository.getCartCheck(params)
                .c(new ResponseHandler<CartCheck>() {
                    @Override
                    public void onSuccess(CartCheck body) {
                        if (body != null) {
                            checkResult.b(body);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        checkResult.b(null);
                    }
                }));
    }

    /**
     * selectAll=true sets every item from checked. selectAll=false with checked=true re-selects
     * items from the previous selection. false/false only recomputes. Outside edit mode, items
     * with occupiedInventory <= 0 are always unselected. An item counts only with status 1 and
     * count > 0. Settling is allowed only when something is selected and no in-stock item is left
     * unselected. Example: selected items priced 2.5 x 2 and 10 x 1 give a total of 15.0 and the
     * text "下订单(2)".
     */
    public void updateSelection(boolean selectAll, boolean checked) {
        List<CartListResult.CartItem> atomList = new ArrayList<>();
        int count = 0;
        boolean canSet = true;
        double price = 0;
        if (cartItems != null && cartItems.a() != null) {
            for (CartListResult.CartItem item : cartItems.a()) {
                if (selectAll) {
                    item.status = checked ? 1 : 0;
                } else {
                    if (checked && item.status != 1) {
                        if (selectedItems != null && selectedItems.containsItem(item)) {
                            item.status = 1;
                        }
                    }
                }
                if (item.status == 1 && item.occupiedInventory <= 0 && !editMode.a()) {
                    item.status = 0;
                }
                if (item.status == 1 && item.count > 0) {
                    price += item.realPrice * item.count;
                    atomList.add(item);
                    count++;
                } else if (item.status == 0 && item.occupiedInventory > 0) {
                    canSet = false;
                }
            }
        }
        if (count <= 0) {
            settleText.b("下订单");
            canSet = false;
        } else {
            settleText.b("下订单(" + count + ")");
        }
        canSettle.b(canSet);
        totalPrice.b(price);
        selectedCount.b(count);
        selectedItems.setValueInternal(atomList);
        if (selectAll) {
            // re-post the current list to notify its observers
            displayItems.b(displayItems.a());
        }
    }

    /**
     * Both outcomes post the request to productCountUpdate, with checked set to true on success
     * and false on failure. Failure also reloads the cart to undo the optimistic local count.
     */
    public void updateProductCount(int position, CartListResult.CartItem item, int newCount, int oldCount) {
        if (item == null) {
            return;
        }
        final CartRequest updateProductCount = new CartRequest();
        updateProductCount.count = newCount;
        updateProductCount.id = item.id;
        updateProductCount.itemId = item.itemId;
        addDisposable(CartRepository.updateCartItem(updateProductCount)
                .c(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse body) {
                        updateProductCount.checked = true;
                        productCountUpdate.b(updateProductCount);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        updateProductCount.checked = false;
                        productCountUpdate.b(updateProductCount);
                        loadCart();
                    }
                }));
    }
}
