/*
 * Holds the favorites list and the user's selection within it, and turns that selection into cart
 * additions or deletions on the server. Each ProductEntity's status field acts as its selection
 * flag, with 1 meaning selected. updateSelection derives selectedItems and allChecked from those
 * flags. Every new favoriteItems value passes through displayList's source, which re-applies the
 * earlier selection before the list is shown. Cart-count reloads go through refresh, and their
 * result is written into the LiveData returned by cartNumLiveData.
 */
package com.belrivel.member.mall.ui.favorite;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.member.mall.adapter.LikeViewModel;

import app.network.ApiResponse;
import mall.ui.cart.CartNumLoader;
import mall.ui.cart.CartView;
import mall.ui.product.ProductRepository;

import com.blankj.utilcode.util.BarUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteViewModel extends LikeViewModel implements CartView {

    public MutableLiveData<Boolean> allChecked = new MutableLiveData<>();
    public ListLiveData<ProductEntity> selectedItems = new ListLiveData<>();
    public MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    public MutableLiveData<Integer> cartCount = new MutableLiveData<>();
    public ListLiveData<ProductEntity> favoriteItems = new ListLiveData<>();
    public MediatorLiveData<List<MultiItemEntity>> displayList = new MediatorLiveData<>();

    public FavoriteViewModel(Application application) {
        super(application);
        selectedCount.setValue(0);
        allChecked.setValue(false);
        cartCount.setValue(0);

        // updateSelection(false, true) keeps status 1 only for entries that contains2 finds in the
        // earlier selectedItems. For example, if A was selected and the new list holds A and B, A
        // stays checked and B is cleared. A null list gives an empty display list.
        displayList.addSource(favoriteItems, items -> {
            List<MultiItemEntity> newItems = new ArrayList<>();
            if (items != null) {
                newItems.addAll(items);
            }
            updateSelection(false, true);
            displayList.setValue(newItems);
        });
    }

    public void addToCart() {
        if (selectedItems != null && selectedItems.getValue() != null) {
            List<Map<String, String>> addItems = new ArrayList<>();
            // fromIterable without a scheduler emits on the calling thread, so every map is added
            // before dispose runs and before the request is built. Each item is sent with a count
            // of "1".
            Observable.fromIterable(selectedItems.getValue()).subscribe(item -> {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("count", "1");
                hashMap.put("itemId", item.itemId);
                addItems.add(hashMap);
            }).dispose();

            // The selection is cleared on every item before the request is sent, whether or not
            // the request later succeeds.
            updateSelection(true, false);
            addDisposable(ProductRepository.getCommoditiesByParams(addItems)
                    .subscribe(new ResponseHandler<ApiResponse>() {
                        @Override
                        public void onFailure(int errorCode, String msg) {
                            super.onFailure(errorCode, msg);
                        }

                        @Override
                        public void onSuccess(ApiResponse data) {
                            showToast(data.msg);
                            // A successful add is followed by a reload of the cart count.
                            refresh();
                        }
                    }));
        }
    }

    public void deleteItems() {
        if (selectedItems != null && selectedItems.getValue() != null) {
            List<String> deleteIds = new ArrayList<>();
            Observable.fromIterable(selectedItems.getValue()).subscribe(item -> {
                // The server identifies deletions by collectionId, not by itemId.
                deleteIds.add(item.collectionId);
            }).dispose();

            // The selected entries are taken out of the local list before the server replies, and
            // the selection is then rebuilt from the remaining items.
            favoriteItems.removeAllFrom(selectedItems);
            updateSelection(false, false);

            addDisposable(ProductRepository.getCommoditiesByIds(deleteIds.toArray(new String[0]))
                    .subscribe(new ResponseHandler<ApiResponse>() {
                        @Override
                        public void onFailure(int errorCode, String msg) {
                            super.onFailure(errorCode, msg);
                            // On failure the favorites are fetched again, so the screen matches
                            // the server's list.
                            loadFavorites();
                        }

                        @Override
                        public void onSuccess(ApiResponse data) {
                        }
                    }));
        }
    }


    public void loadFavorites() {
        addDisposable(ProductRepository.getAllCommodities().subscribe(new ResponseHandler<CommodityListResult>() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Setting null makes displayList show an empty list. The recomputed selection is
                // also empty and allChecked becomes false.
                favoriteItems.setValue(null);
                stopLoading();
            }

            @Override
            public void onSuccess(CommodityListResult result) {
                onDataLoaded(result, result.datas);
                favoriteItems.setValue(result.datas);
            }
        }));

        // refresh runs as soon as the request is queued, not when it returns, so every call also
        // reloads the cart count.
        refresh();
    }

    @Override
    public MutableLiveData<Integer> cartNumLiveData() {
        // selectedCount is returned as the cart-number LiveData, so the count loaded by refresh is
        // written there and not into cartCount.
        return selectedCount;
    }

    /**
     * changeAll true sets every status to allChecked. changeAll false with allChecked true keeps
     * status 1 only for items found in selectedItems. changeAll false with allChecked false
     * changes no status. In each case selectedItems becomes the items with status 1. allChecked is
     * true only when the list is non-empty and every item is selected, so three items with two
     * selected give two items and false.
     */
    public void updateSelection(boolean changeAll, boolean allChecked) {
        List<ProductEntity> selected = new ArrayList<>();
        boolean all = true;
        if (favoriteItems == null || favoriteItems.getValue() == null) {
            all = false;
        } else {
            for (ProductEntity item : favoriteItems.getValue()) {
                // status 1 marks a selected item
                if (changeAll) {
                    item.status = allChecked ? 1 : 0;
                } else {
                    if (allChecked) {
                        if (selectedItems != null && selectedItems.contains2(item)) {
                            item.status = 1;
                        } else {
                            item.status = 0;
                        }
                    }
                }

                boolean res = item.status == 1;
                if (res) {
                    selected.add(item);
                } else {
                    all = false;
                }
            }
        }
        if (selected.isEmpty()) {
            all = false;
        }
        this.allChecked.setValue(all);
        this.selectedItems.setValueInternal(selected);
        // Statuses were changed in place on the same objects, so displayList is set again to its
        // current value to make its observers redraw the rows.
        if (changeAll) {
            displayList.setValue(displayList.getValue());
        }
    }

    @Override
    public void refresh() {
        CartNumLoader.loadCartNum(this);
    }
}
