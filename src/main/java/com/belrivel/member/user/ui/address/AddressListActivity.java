/*
 * Lists the user's delivery addresses in one of two modes chosen by the isSelect extra. In select
 * mode, tapping an address or pressing back returns an address as the "data" result and closes the
 * screen. Otherwise a tap opens that address for editing. The list comes from AddressViewModel and
 * reloads on pull-to-refresh, and the add/edit form patches that same view model after saving.
 */
package com.belrivel.member.user.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.entities.UserAddress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base2.RefreshListActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.GenericBindingAdapter;
import app.ui.adapter.ItemClickDispatcher;
import com.belrivel.member.user.R;
import app.address.api.AddressItemListener;
import app.databinding4.AbstractAddressListBinding;

import java.util.List;

@Route(path = "/user/addresslist")
public class AddressListActivity extends RefreshListActivity<AddressViewModel, AbstractAddressListBinding> implements BaseDataAdapter.ItemClickListener {
    /**
     * Always 1 here: refresh resets it and load-more is disabled, so the view model replaces the
     * list rather than appending.
     */
    public int pageNum = 1;

    /* -----------------------------------------------------------------------------------------
                                        路由参数
     ----------------------------------------------------------------------------------------- */

    @Autowired(name = "isSelect")
    public boolean isSelect = false;

    /**
     * The address the caller currently has selected; on back it decides which address is returned.
     */
    @Autowired(name = "addressId")
    public String addressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /* -----------------------------------------------------------------------------------------
                                        生命周期
     ----------------------------------------------------------------------------------------- */

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read directly from the intent as well, so both fields are set before the mode is checked
        // below.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        addressId = getIntent().getStringExtra("addressId");
        if (isSelect) {
            binding.titleBar.setMiddle("选择配送地址");
        }
        binding.setActivity(this);
        binding.setViewModel(viewModel);

        binding.refreshLayout
                .setOnRefreshListener(refreshLayout -> {
                    pageNum = 1;
                    viewModel.loadAddressPage(pageNum); // 加载列表
                })
                .setEnableLoadMore(false); // 禁用上拉加载

        // 开始加载列表
        viewModel.loadAddressPage(pageNum);

        // Posted to run after the pending layout work, when the bound adapter can be fetched. Only
        // a GenericBindingAdapter gets the child-click listener for the iv view.
        binding.recyclerView.post(() -> {
            RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();
            if (adapter != null && adapter instanceof GenericBindingAdapter) {
                ((GenericBindingAdapter) adapter).setChildClickListener(new AddressItemListener(this), new Integer[]{R.id.iv});
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (isSelect) {
            UserAddress userAddress = null;
            // Returns the caller's address if it is still in the list. Otherwise it returns the
            // default address (the last one marked default if several are), or null if there is
            // none.
            if (viewModel.addresses != null && viewModel.findAddressById(addressId) == null) { // 查询当前addressId的地址不存在，则取默认地址
                List<UserAddress> list = viewModel.addresses.getValue();
                for (UserAddress address : list) {
                    if (address.isDef()) {
                        userAddress = address;
                    }
                }
            }else{
                userAddress = viewModel.findAddressById(addressId);
            }
            Intent intent = new Intent();
            intent.putExtra("data", userAddress);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /* -----------------------------------------------------------------------------------------
                                            Events
     ----------------------------------------------------------------------------------------- */

    /**
     * 打开添加收货地址界面。
     */
    public void openAddAddress() {
        if (!app.util.ClickGuard.isFastClick()) {
            // Opens the form with no addressId, so the form adds a new address and updates this
            // screen's view model itself on success.
            ARouter.getInstance().build("/user/addaddress").navigation(getSelf());
        }
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T item, int position) {
        // Items that are not addresses are ignored.
        if (item instanceof UserAddress) {
            if (isSelect) {
                Intent intent = new Intent();
                intent.putExtra("data", (UserAddress) item);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // Edit mode passes the address id, so the form loads and edits that address.
                ARouter.getInstance().build("/user/addaddress").withString("addressId", ((UserAddress) item).id).navigation(getSelf());
            }
        }
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T item, int position) {
        // Forwards other item clicks to ItemClickDispatcher with this screen as the target.
        ItemClickDispatcher.invokeItemClick(this, adapter, item, position);
    }
}
