/*
 * Holds the appraise entries of one order and exposes them to the adapter as items, a
 * MediatorLiveData that copies each new appraises list into a List of MultiItemEntity.
 * loadAppraises fetches every appraise for orderId in one request and then marks that no more
 * pages exist, which matches the getPageSize of Integer.MAX_VALUE. submitAppraise sends one
 * appraise and reloads the list on success. When the response flag is true, it also tells the
 * current registered fragment through OrderActionListener.
 */
package com.belrivel.member.mall.ui.appraise;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.AddAppraiseResult;
import com.belrivel.common.network.entities.OrderAppraiseListResult;

import app.base.BaseView;
import app.base2.DisposableViewModel;
import app.base2.ListViewModel;
import app.util.FragmentRegistry;
import mall.ui.appraise.AppraiseRepository;
import app.order.data.OrderActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppraiseViewModel extends ListViewModel {

    public ListLiveData<OrderAppraiseListResult.OrderAppraise> appraises = new ListLiveData<>();
    /**
     * Derived only from appraises through the source registered in the constructor; it is not set
     * anywhere else.
     */
    public MediatorLiveData<List<MultiItemEntity>> items = new MediatorLiveData<>();


    public String orderId;

    public AppraiseViewModel(Application application) {
        super(application);

        // The addAll below compiles only because OrderAppraise is a MultiItemEntity, so the copy
        // just widens the element type for the adapter.
        items.addSource(appraises, items1 -> {
            // A null list becomes an empty list, so observers of items always get a list.
            if (items1 == null) {
                items.setValue(Collections.emptyList());
                return;
            }

            List<MultiItemEntity> localItems = new ArrayList();
            localItems.addAll(items1);
            items.setValue(localItems);
        });
    }

    public void loadAppraises() {
        addDisposable(AppraiseRepository.getOrderAppraises(orderId)
                .subscribe(new ResponseHandler<OrderAppraiseListResult>() {

                    @Override
                    public void onFailure(int errorId, String errorString) {
                        super.onFailure(errorId, errorString);

                        // On failure the previous list stays in appraises.
                        loading.setValue(false);
                    }

                    @Override
                    public void onSuccess(OrderAppraiseListResult response) {
                        loading.setValue(true);
                        // The whole order comes back in one response, so load-more is switched
                        // off.
                        hasMore.setValue(false);

                        // Setting appraises triggers the mediator above, which republishes the
                        // rows through items.
                        appraises.setValueInternal(response.datas);
                    }
                }));
    }

    @Override
    public int getPageSize() {
        // Large enough that an order's appraises are never split across pages.
        return Integer.MAX_VALUE;
    }

    /**
     * 提交评论
     */
    public void submitAppraise(OrderAppraiseListResult.OrderAppraise appraise) {
        addDisposable(AppraiseRepository.submitAppraise(appraise)
                .subscribe(new ResponseHandler<AddAppraiseResult>() {

                    @Override
                    public void onFailure(int errorId, String errorString) {
                        super.onFailure(errorId, errorString);

                    }

                    @Override
                    public void onSuccess(AddAppraiseResult response) {
                        // Reloads on every success, whether the flag below is true or false.
                        loadAppraises();

                        // datas is a boolean flag in the submit response; only when it is true is
                        // the current fragment notified.
                        if (response.datas) {

                            //回调
                            BaseView viewModel = FragmentRegistry.getCurrentFragment();
                            // Only a current fragment that implements OrderActionListener is told,
                            // through onApplyRefund with this order id; otherwise nothing else
                            // happens.
                            if (viewModel != null && viewModel instanceof OrderActionListener) {
                                OrderActionListener listener = (OrderActionListener) viewModel;
                                listener.onApplyRefund(orderId);
                            }
                        }
                    }
                }));
    }

}
