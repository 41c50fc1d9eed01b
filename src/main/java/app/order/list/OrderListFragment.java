/*
 * Shows a pull-to-refresh list of orders for one status tab. The status comes from the arguments
 * set by newInstance. Loads go through an activity-scoped OrderListViewModel, and the fragment
 * renders whatever list that view model publishes for the status, using a three-layout adapter.
 * Tapping a row opens the order detail screen for that order. Tapping one of a row's action
 * buttons only shows that button's text as a message.
 */
package app.order.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.mvvm.adapter.HelperThreeAdapter;
import com.belrivel.common.network.entities.OrderListResult;
import com.belrivel.member.mall.ui.orderlist.OrderListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base2.RefreshListFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import mall.module.AppDrawable;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import app.mall.databinding.RefreshListBinding;

/**
 * 订单列表
 */
public class OrderListFragment extends RefreshListFragment<OrderListViewModel, RefreshListBinding> {

    /**
     * Read from the arguments in onViewCreated. It keys both the loads and the observed list.
     */
    public String status;

    /**
     * Starts at 1 and is reset to 1 on every pull-to-refresh.
     */
    public int pageIndex = 1;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public HelperThreeAdapter adapter;

    /**
     * Create the fragment through this method, because onViewCreated reads status from the
     * arguments and would fail if they were absent.
     */
    public static OrderListFragment newInstance(String status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_order_list;
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so every tab in the same activity shares one view model and the
        // tabs are told apart by status.
        viewModel = ViewModelProviders.of(getActivity()).get(OrderListViewModel.class);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    public void loadPage() {
        viewModel.loadOrders(pageIndex, status);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        status = arguments.getString("status");
        refreshLayout = (SmartRefreshLayout) root.findViewById(ViewIds.refreshLayout);
        recyclerView = (RecyclerView) root.findViewById(ViewIds.recyclerView);
        super.onViewCreated(root, savedInstanceState);

        adapter = new HelperThreeAdapter(
                LayoutIds.item_order_list_title
                , LayoutIds.item_order_list
                , LayoutIds.item_order_list_end
        );
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout -> {
            pageIndex = 1;
            viewModel.loadOrders(pageIndex, status);
        });

        emptyView = (LinearLayout) getActivity().getLayoutInflater().inflate(LayoutIds.empty_like_layout, null, false);
        TextView tv = emptyView.findViewById(ViewIds.tv);
        ImageView iv = emptyView.findViewById(ViewIds.iv);
        tv.setText("");
        iv.setImageResource(AppDrawable.empty_order);
        // The empty view shows the empty-order image with blank text, and the adapter displays it
        // when it has no data.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Drops the tap when isFastClick returns true.
            if (isFastClick()) return;
            MultiItemEntity entity = adapter.getItem(position);
            // Each of the three entity types carries an id that is passed as orderId to the detail
            // route. Any other entity type is ignored.
            if (entity instanceof OrderListResult.Data) {
                ARouter.getInstance()
                        .build("/mall/order/detail")
                        .withCharSequence("orderId", ((OrderListResult.Data) entity).id)
                        .navigation(getContext());
            } else if (entity instanceof OrderListResult.Item) {
                ARouter.getInstance()
                        .build("/mall/order/detail")
                        .withCharSequence("orderId", ((OrderListResult.Item) entity).id)
                        .navigation(getContext());
            } else if (entity instanceof OrderListResult.ItemEnd) {
                ARouter.getInstance()
                        .build("/mall/order/detail")
                        .withCharSequence("orderId", ((OrderListResult.ItemEnd) entity).id)
                        .navigation(getContext());

            }
        });


        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Both action buttons only display their own label through showError. Other child
            // views are ignored.
            if (view instanceof SuperButton) {
                if (view.getId() == ViewIds.btn_left) { //左侧按钮
                    showError(((SuperButton) view).getText().toString());
                } else if (view.getId() == ViewIds.btn_right) { //右侧按钮
                    showError(((SuperButton) view).getText().toString());
                }
            }
        });

        // Each emission replaces the whole adapter data and then expands all expandable items so
        // their nested rows are visible.
        viewModel.getMultiItemList(status).observe(this, multiItemEntitis -> {
            adapter.setNewData(multiItemEntitis);
            adapter.expandAll();
        });

        // Initial load of page pageIndex, which is 1 on a fresh fragment.
        loadPage();
    }
}
