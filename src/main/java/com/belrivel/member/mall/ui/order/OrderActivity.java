/*
 * Order confirmation screen registered at route /mall/order/add, pairing an OrderModel with an
 * OrderWidget. bindEvents feeds the widget's total-price and submit request maps into the model's
 * network calls and sends each reply back to the widget. The cart list and starting price come
 * from the intent extras "list" and "price"; the address and point balance come from the model.
 * After a successful order the user info refresh service is invoked, and onDestroy releases both
 * subscriptions.
 */
package com.belrivel.member.mall.ui.order;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.core.BaseActivity2;
import com.belrivel.common.core.Model;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.ApiObserver;
import com.belrivel.common.network.entities.AddOrderResult;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.common.network.entities.OrderTotalPriceResult;
import com.belrivel.common.service.RefreshUserInfo;

import e.a.a.e_2;

import io.a.m;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/mall/order/add")
public class OrderActivity extends BaseActivity2 {
    /**
     * Holds both subscriptions made in bindEvents so onDestroy can release them together. It stays
     * null until bindEvents runs.
     */
    private io.a.b.a_2 disposables;

    private ArrayList<CartListResult.Data> cartItems;

    /**
     * Both helpers cast model, so they rely on createModel having returned an OrderModel. They are
     * used as method references inside the widget streams.
     */
    private m<e_2<OrderTotalPriceResult>> fetchTotalPrice(Map<String, Object> items) {
        return ((OrderModel) model).fetchTotalPrice(items);
    }

    private m<e_2<AddOrderResult>> submitOrder(Map<String, Object> order) {
        return ((OrderModel) model).submitOrder(order);
    }

    @Override
    protected Model createModel() {
        return createOrderModel();
    }

    @Override
    protected Widget createWidget() {
        return createOrderWidget();
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        disposables = new io.a.b.a_2();
        // Every map from totalPriceEvents is sent to fetchTotalPrice. A successful reply replaces
        // the displayed total with data.datas; errors and failures get only the ApiObserver
        // default handling.
        io.a.b.b_2 fetchTotalPriceDisposable = ((OrderWidget) widget)
                .totalPriceEvents()
                .b(this::fetchTotalPrice)
                .c(new ApiObserver<OrderTotalPriceResult>() {

                    @Override
                    protected void onError() {
                        super.onError();
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    protected void onSuccess(OrderTotalPriceResult data) {
                        super.onSuccess(data);
                        ((OrderWidget) widget).showPrice(data.datas);
                    }
                });
        // Submit maps pass through d with 400 ms before reaching submitOrder. Both the error and
        // failure paths report failure to the widget, which hides the loading indicator.
        io.a.b.b_2 submitDisposable = ((OrderWidget) widget)
                .submitEvents()
                .d(400, TimeUnit.MILLISECONDS)
                .b(this::submitOrder)
                .c(new ApiObserver<AddOrderResult>() {
                    @Override
                    protected void onError() {
                        super.onError();
                        ((OrderWidget) widget).showSubmitResult("", false, null);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        ((OrderWidget) widget).showSubmitResult(message, false, null);
                    }

                    @Override
                    protected void onSuccess(AddOrderResult value) {
                        // The widget opens the result screen with the new order id. Then a
                        // RefreshUserInfo service, looked up through the routing library, is told
                        // to refresh.
                        super.onSuccess(value);
                        ((OrderWidget) widget).showSubmitResult(value.msg, true, value.datas.id);
                        com.alibaba.android.arouter.d.a_2.a()
                                .a(RefreshUserInfo.class)
                                .refresh();
                    }
                });
        disposables.a(fetchTotalPriceDisposable);
        disposables.a(submitDisposable);
        // The subscriptions are made before showCartItems runs, because showCartItems at once
        // pushes the first total-price request into the stream that totalPriceEvents returns. The
        // intent price is shown until that reply arrives. setIntegral stores the balance the
        // widget checks on each tick.
        cartItems = getIntent().getParcelableArrayListExtra("list");
        ((OrderWidget) widget).showPrice(getIntent().getStringExtra("price"));
        ((OrderWidget) widget).showCartItems(cartItems);
        ((OrderWidget) widget).showAddress(((OrderModel) model).getAddress());
        ((OrderWidget) widget).setIntegral(((OrderModel) model).getMemberIntegral());
    }

    /**
     * createModel and createWidget go through these protected factories, so a subclass can supply
     * other implementations.
     */
    protected OrderModel createOrderModel() {
        return new OrderModelImpl();
    }

    protected OrderWidget createOrderWidget() {
        return new OrderWidgetImpl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposables is null if bindEvents never ran, hence the check before releasing it.
        if (null != disposables && !disposables.b()) {
            disposables.c();
        }
    }

}
