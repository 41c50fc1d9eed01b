/*
 * Confirms and submits an order for the cart items passed in the intent. onCreate seeds
 * OrderViewModel with those items and the price, then loads the default address. It adds an
 * address header and a price footer to the order list, and observes the address, the footer data
 * and the submit result. The user can choose another address through screens opened with request
 * code 888; onActivityResult applies the choice. submitOrder sends the order, and the orderResult
 * observer moves on to the result screen.
 */
package com.belrivel.member.mall.ui.ordercreate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.entities.CartListResult;
import com.belrivel.common.network.entities.UserAddress;

import app.base2.ViewModelActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.GenericBindingAdapter;
import app.ui.adapter.ItemClickDispatcher;
import mall.module.LayoutIds;
import app.mall.databinding.AddressItemBinding;
import app.mall.databinding.OrderConfirmBindingBase;
import app.mall.databinding.OrderCreateBaseBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mall/order/add")
public class OrderCreateActivity extends ViewModelActivity<OrderViewModel, OrderCreateBaseBinding> implements BaseDataAdapter.ItemClickListener {
    public List<CartListResult.CartItem> cartItems;
    public String price;
    public AddressItemBinding headerBinding;
    public OrderConfirmBindingBase footerBinding;


    @Override
    public int getLayoutId() {
        return LayoutIds.activity_order_create;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null or empty item list shows a toast and closes the screen before the view model is
        // touched.
        cartItems = getIntent().getParcelableArrayListExtra("list");
        price = getIntent().getStringExtra("price");

        if (cartItems == null || cartItems.isEmpty()) {
            showToast("获取下单商品列表异常");
            finish();
            return;
        }
        viewModel.cartItems.setValueInternal(cartItems);
        viewModel.price.setValue(price);
        binding.setOrderActivity(this);
        binding.setOrderViewModel(viewModel);
        viewModel.loadAddress();


        // Each result, whether success or failure, ends the loading state and enables the button
        // again. Only a non-empty id list moves on to the result screen; a null result leaves the
        // user here to retry.
        viewModel.orderResult.observe(this, order -> {
            dismissLoading();
            binding.submitButton.setEnabled(true);
            if (order != null && order.datas != null && !order.datas.isEmpty()) {
                ARouter.getInstance().build("/mall/order/result")
                        .withStringArrayList("orderId", (ArrayList<String>) order.datas).navigation(getSelf());
                finish();
            }
        });
        // Both views are inflated without attaching to the list; the adapter adds them as header
        // and footer.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getSelf()), LayoutIds.header_layout_address, binding.orderList, false);
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(getSelf()), LayoutIds.footer_layout_price, binding.orderList, false);
        // Posted so that it runs after the list's adapter has been set. The views are added only
        // if the adapter is a GenericBindingAdapter.
        binding.orderList.post(() -> {
            RecyclerView.Adapter adapter = binding.orderList.getAdapter();

            if (adapter instanceof GenericBindingAdapter) {
                GenericBindingAdapter rootAdapter = (GenericBindingAdapter) adapter;

                rootAdapter.setHeaderView(headerBinding.getRoot());
                rootAdapter.setFooterView(footerBinding.getRoot());
            }
        });
        viewModel.footerItem.observe(this, d -> footerBinding.setOrderInfo(d));
        // A null address, set when loading fails, is shown as a blank one. The list scrolls back
        // to the header so the address is visible.
        viewModel.address.observe(this, a -> {
            if (a == null) {
                a = new UserAddress();
            }
            headerBinding.setAddress(a);
            headerBinding.button.setClickable(false);
            headerBinding.button.setEnabled(false);
            binding.orderList.smoothScrollToPosition(0);
        });
        // With no address the user goes to add one. Otherwise the user goes to the address list
        // with the current id. Both answer through request code 888.
        headerBinding.getRoot().setOnClickListener(view -> {
            if (viewModel.isAddressEmpty()) {
                ARouter.getInstance().build("/user/addaddress").withBoolean("isSelect", true).navigation(getSelf(), 888);
            } else {
                ARouter.getInstance().build("/user/addresslist")
                        .withBoolean("isSelect", true)
                        .withString("addressId", viewModel.address.getValue().id).navigation(getSelf(), 888);
            }
        });
    }


    /**
     * Refuses to submit without an address. The button stays disabled until orderResult reports
     * back, which blocks a second submit.
     */
    public void submitOrder() {
        if (viewModel.isAddressEmpty()) {
            showToast("请填写配送地址");
            return;
        }
        showLoading();
        binding.submitButton.setEnabled(false);
        viewModel.submitOrder();
    }

    /**
     * Only a RESULT_OK answer to request code 888 is handled. A returned "data" address is used
     * directly; without one the default address is loaded again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == 888) {
            //选择地址
            UserAddress address = data.getParcelableExtra("data");
            if (address != null) {
                viewModel.address.setValue(address);
            } else {
                viewModel.loadAddress();
            }
        }
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T item, int position) {

    }

    /**
     * Item clicks are handed to ItemClickDispatcher along with this activity.
     */
    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T item, int position) {
        ItemClickDispatcher.invokeItemClick(this, adapter, item, position);
    }
}
