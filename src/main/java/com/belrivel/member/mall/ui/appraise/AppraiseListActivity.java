/*
 * Shows a paged list of appraises for one item, reached by the route "/mall/appraiselist" with an
 * "itemId" extra. After the id is checked and passed to the view model, pageNum tracks the current
 * page: refresh resets it to 1, and load-more raises it by one before asking the view model for
 * that page. The title bar's right button opens the cart route.
 */
package com.belrivel.member.mall.ui.appraise;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.base2.RefreshListActivity;
import app.core.feature.mall.R;
import app.mall.databinding.AppraiseListBinding;

@SuppressWarnings("unchecked")
@Route(path = "/mall/appraiselist")
public class AppraiseListActivity extends RefreshListActivity<AppraiseListViewModel, AppraiseListBinding> {
    @Autowired(name = "itemId")
    public String itemId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise_list;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    /**
     * Shared by refresh and load-more; every request passes it to the view model, which treats
     * page 1 differently from later pages.
     */
    public int pageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken from the intent extras; an empty value ends the screen before the view model or
        // listeners are set up.
        itemId = getIntent().getStringExtra("itemId");
        if (TextUtils.isEmpty(itemId)) {
            showError("商品id异常");
            finish();
            return;
        }

        viewModel.itemId = itemId;
        binding.setViewModel(viewModel);
        binding.setActivity(this);

        binding.titleBar.setRightListener(v -> {
            //购物车
            ARouter.getInstance().build("/mall/cart")
                    .navigation(getSelf());
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                viewModel.loadAppraises(pageNum);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so after pages 1 and 2 have loaded, load-more asks
                // for page 3.
                pageNum++;
                viewModel.loadAppraises(pageNum);
            }
        });

        // The first load runs with pageNum still 1, the same page a refresh asks for.
        viewModel.loadAppraises(pageNum);


    }


}
