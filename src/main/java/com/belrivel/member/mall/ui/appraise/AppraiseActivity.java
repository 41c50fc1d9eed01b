/*
 * Shows the appraise entries of one order, reached by the route "/mall/appraise" with an "orderId"
 * extra. The id is checked and handed to AppraiseViewModel, which loads the list on creation and
 * on every pull-to-refresh. The view model's items feed a multi-type adapter that picks one of two
 * layouts for each entry.
 */
package com.belrivel.member.mall.ui.appraise;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base2.RefreshListActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.MultiItemBindingAdapter;
import app.core.feature.mall.R;
import app.mall.databinding.AppraiseBinding;

@SuppressWarnings("unchecked")
@Route(path = "/mall/appraise")
public class AppraiseActivity extends RefreshListActivity<AppraiseViewModel, AppraiseBinding> {

    @Autowired(name= "orderId")
    public String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read straight from the intent extras, replacing whatever value was injected into the
        // field.
        orderId = getIntent().getStringExtra("orderId");
        // A missing or empty id shows an error and closes the screen before any binding or loading
        // happens.
        if (TextUtils.isEmpty(orderId)){
            showError("订单号异常");
            finish();
            return;
        }

        // Must be set before loadAppraises, because the request is built from this id.
        viewModel.orderId = orderId;
        binding.setViewModel(viewModel);
        binding.setActivity(this);

        binding.refreshLayout.setOnRefreshListener(r->{
            viewModel.loadAppraises();
        });

        viewModel.loadAppraises();

        BaseDataAdapter<MultiItemEntity, ViewDataBinding> adapter = new MultiItemBindingAdapter(viewModel.items, this);
        // Layouts are keyed by the item type each entry reports, 1 or 2.
        adapter.addItemType(1, R.layout.item_order_appraise_1);
        adapter.addItemType(2, R.layout.item_order_appraise_2);
        binding.recyclerView.setAdapter(adapter);



    }
}
