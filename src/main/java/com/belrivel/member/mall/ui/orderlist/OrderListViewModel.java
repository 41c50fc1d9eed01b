/*
 * Holds the order lists behind OrderListActivity: one ListLiveData per status code, filled by
 * loadOrders and turned into grouped rows by getMultiItemList. The titles and statusCodes arrays
 * are parallel, so tab i shows the orders for statusCodes[i]. Order actions call the
 * OrderActionListener methods, which use selectedTabIndex to find the current tab's list and send
 * the request. They report success through actionResult: "1" for cancel, "2" for delete and "3"
 * for confirm receipt. refresh passes this view model to CartNumLoader, and cartNumLiveData
 * exposes refreshSignal.
 */
package com.belrivel.member.mall.ui.orderlist;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.OrderListResult;

import app.base2.ListViewModel;
import app.network.ApiResponse;
import mall.ui.cart.CartNumLoader;
import app.order.data.OrderActionListener;
import app.order.data.OrderRepository;
import app.order.list.OrderListApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListViewModel extends ListViewModel implements OrderActionListener {

    public String[] titles = {"全部", "待付款","待收货", "待评价"};
    /**
     * Kept in the same order as titles; each entry is also a key of listsByStatus.
     */
    public String[] statusCodes = {"0", "6","2", "5"};

    public MutableLiveData<Integer> selectedTabIndex = new MutableLiveData<>();
    public MutableLiveData<Integer> refreshSignal = new MutableLiveData<>();
    public MutableLiveData<String> actionResult = new MutableLiveData<>();

    public OrderListViewModel(Application application) {
        super(application);
        // Runs synchronously, so every status code has an empty list before any page asks for it;
        // field initialisers, listsByStatus included, have already run by this point.
        Observable.range(0, titles.length)
                .subscribe(integer -> {
                    ListLiveData<OrderListResult.Data> data = listsByStatus.put(statusCodes[integer], new ListLiveData<>());
                });
        refresh();
    }

    @Override
    public int getPageSize() {
        // Each request asks for up to 999 orders at once.
        return 999;
    }

    public HashMap<String, ListLiveData<OrderListResult.Data>> listsByStatus = new HashMap<>();

    /**
     * status must be one of statusCodes, since the success path writes into
     * listsByStatus.get(status).
     */
    public void loadOrders(int pageNum, String status) {
        addDisposable(OrderListApi.fetchOrderList(pageNum, getPageSize(), status)
                .subscribe(new ResponseHandler<OrderListResult>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        stopLoading();
                    }

                    @Override
                    public void onSuccess(OrderListResult data) {
                        onDataLoaded(data, data.datas);
                        // Page 1 or lower goes through addAllSafe, and later pages through
                        // addAll2, on the same status list.
                        if(pageNum<=1){
                            listsByStatus.get(status).addAllSafe(data.datas);
                        }else{
                            listsByStatus.get(status).addAll2(data.datas);
                        }
                    }
                })
        );
    }

    @Override
    public void onConfirmReceipt(String id) {
        List<Map<String, String>> params = new ArrayList<>();
        // Reads the list of the tab selected when the action runs. selectedTabIndex must already
        // hold a value, which the activity sets to 0 at start.
        ListLiveData<OrderListResult.Data> dataLive = listsByStatus.get(statusCodes[selectedTabIndex.getValue()]);
        List<OrderListResult.Item> itemsFrom = new ArrayList<>();
        for (OrderListResult.Data data : dataLive.getValue()) {
            if (data != null) {
                if (id.equals(data.id)) {
                    itemsFrom = data.items;
                    break;
                }
            }
        }
        // Builds one map per item of the matching order; for example, items a×2 and b×1 give
        // [{itemId=a, count=2}, {itemId=b, count=1}]. If no order matches id, the list stays
        // empty.
        for (OrderListResult.Item item : itemsFrom) {
            Map<String, String> param = new HashMap<>();
            param.put("itemId", item.itemId);
            param.put("count", item.number + "");
            params.add(param);
        }

        addDisposable(OrderRepository.submitOrder(params)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(ApiResponse  data) {
                        // "3" makes the activity open the cart
                        actionResult.setValue("3");
                        // After a successful submit, refresh runs CartNumLoader again.
                        refresh();
                    }
                }));
    }

    @Override
    public void onCancelOrder(String id) {
        addDisposable(OrderRepository.cancelOrder(id)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(ApiResponse data) {
                        actionResult.setValue("1");
                    }
                }));
    }

    @Override
    public void onDeleteOrder(String id) {
        addDisposable(OrderRepository.deleteOrder(id)
                .subscribe(new ResponseHandler<ApiResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(ApiResponse data) {
                        actionResult.setValue("2");
                    }
                }));
    }

    @Override
    public void onApplyRefund(String orderId) {
        // Changes only the local copy, with no request sent. The first order with this id whose
        // status is 6 becomes status 8. dispatchChange then pushes the list again so
        // getMultiItemList rebuilds its rows, while lists of other statuses are left as they are.
        ListLiveData<OrderListResult.Data> dataLive = listsByStatus.get(statusCodes[selectedTabIndex.getValue()]);
        for (OrderListResult.Data data : dataLive.getValue()) {
            if (data != null) {
                if (orderId.equals(data.id)) {
                    if (data.status == 6) {
                        data.status = 8;
                        dataLive.dispatchChange();
                        break;
                    }
                }
            }
        }
    }

    public LiveData<List<MultiItemEntity>> getMultiItemList(String status) {
        // switchMap reruns this on every change of the status list and returns a fresh LiveData
        // holding the rebuilt rows; an empty or null list gives an empty row list.
        return Transformations.switchMap(listsByStatus.get(status),
                list -> {
                    List<MultiItemEntity> multiItemEntities = new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            for (OrderListResult.Item item : list.get(i).items) {
                                // Items get type 1 when the order's shopNumber is "D0000" and 0
                                // otherwise. They also carry the order id, which ties an item row
                                // back to its order.
                                item.type = list.get(i).shopNumber.equals("D0000") ? 1 : 0;
                                item.id = list.get(i).id;
                            }
                            list.get(i).setSubItems(list.get(i).items);
                            // Each order needs at least one item here, since the last item is
                            // taken by index size - 1.
                            OrderListResult.Item lastItem = (OrderListResult.Item) list.get(i).getSubItem(list.get(i).items.size() - 1);
                            // The last item's children are reset before the ItemEnd footer with
                            // total, count, status and id is added, so rebuilding the same list
                            // does not stack a second footer.
                            lastItem.setSubItems(new ArrayList<>());
                            lastItem.addSubItem(
                                    new OrderListResult.ItemEnd(list.get(i).realTotalAmount, list.get(i).itemCount,
                                            list.get(i).status, list.get(i).id));
                            multiItemEntities.add(list.get(i));
                        }
                    }
                    MutableLiveData<List<MultiItemEntity>> multiItemData = new MutableLiveData();
                    multiItemData.setValue(multiItemEntities);
                    return multiItemData;
                });
    }

    @Override
    public void refresh() {
        CartNumLoader.loadCartNum(this);
    }

    @Override
    public MutableLiveData<Integer> cartNumLiveData() {
        return refreshSignal;
    }
}
