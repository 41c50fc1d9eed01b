/*
 * Shows one shop's page in the member mall: a header with the shop's details above a two-column
 * grid of its products, with pull-to-refresh and load-more. onCreate resolves the shop id from the
 * intent, finishes early with an error if there is none, and otherwise gives the id to
 * ShopDetailViewModel before any request is made, because both of its loads read the id from
 * there. The header shows a shop passed in the intent directly, or else observes the view model's
 * shopInfo, which loadShopInfo fills. Tapping a product opens the product detail route with its
 * itemId.
 */
package com.belrivel.member.mall.ui.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.common.network.entities.ShopListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base2.RefreshListActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.GenericBindingAdapter;
import app.ui.adapter.ItemClickDispatcher;
import mall.module.LayoutIds;
import app.mall.databinding.ShopDetailBinding;
import app.mall.databinding.ShopItemBinding;
import app.mall.widget.GridSpacingDecoration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 会员商城-店铺详情页面
 * - 属性说明
 *  - shopNumber  String 店铺id
 */

@Route(path = "/mall/store")
public class ShopDetailActivity extends RefreshListActivity<ShopDetailViewModel, ShopDetailBinding> implements BaseDataAdapter.ItemClickListener {
    /**
     * The id of the shop being shown; onCreate sets it again from the intent before it is used.
     */
    @Autowired(name = "shopNumber") public String shopNumber;

    @Override public int getLayoutId() { return LayoutIds.activity_shop_detail; }
    @Override public SmartRefreshLayout getRefreshLayout() { return binding.refreshLayout; }
    /**
     * The page most recently requested; load-more derives it from the list size and refresh sets
     * it back to 1.
     */
    public int pageNum = 1;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(false);
        // A parcelable "shop" extra with a non-empty shopNumber overrides the plain "shopNumber"
        // extra.
        this.shopNumber = getIntent().getStringExtra("shopNumber");
        ShopListResult.ShopBean shop = getIntent().getParcelableExtra("shop");
        if (shop != null && !TextUtils.isEmpty(shop.shopNumber)) this.shopNumber = shop.shopNumber;
        // With no id there is nothing to request, so the screen finishes; the return also skips
        // the binding and listener setup below.
        if (TextUtils.isEmpty(shopNumber)) {
            showError("店铺id不能为空");
            finish();
            return;
        } else {
            // The id is set on the view model first because loadProducts sends
            // viewModel.shopNumber, not the activity's field.
            viewModel.shopNumber = this.shopNumber;
            viewModel.loadProducts(pageNum);
        }
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        // Load-more requests the page after the products already shown, so a page that failed
        // is requested again. Refresh resets pageNum to 1 and reloads.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: if size2() returns 20 and getPageSize() returns 10, integer division
                // gives 2 and pageNum becomes 3.
                pageNum = viewModel.products.size2() / viewModel.getPageSize() + 1;
                viewModel.loadProducts(pageNum);
            }
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 takes the view model's first-page branch, which calls addAllSafe instead
                // of addAll2.
                pageNum = 1;
                viewModel.loadProducts(pageNum);
            }
        });

        //添加HeaderView
        ShopItemBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getSelf()), LayoutIds.header_layout_shop_detail, null, false);
        // Kept in a field so the task posted to the RecyclerView below can attach the header's
        // root view.
        headerBinding_ = headerBinding;
        // A shop passed in the intent fills the header with no request; otherwise the header
        // follows shopInfo for this activity's lifecycle and the info is fetched.
        if (shop != null) headerBinding.setShop(shop);
        else {
            viewModel.shopInfo.observe(this, headerBinding::setShop);
            viewModel.loadShopInfo();
        }
        // Runs as a posted task, after work already queued on the view; if the adapter is not a
        // GenericBindingAdapter, no header is attached.
        binding.recyclerView.post(()->{
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            if (adapter instanceof GenericBindingAdapter) {
                ((GenericBindingAdapter)adapter).setHeaderView(headerBinding_.getRoot());
            }
        });
        //添加item间隙
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(
                2,
                AdaptScreenUtils.pt2Px(11f),
                true,
                false));
    }

    public ShopItemBinding headerBinding_;

    public void showComingSoon() {
        // isFastClick makes repeated taps in quick succession return without showing the message
        // again.
        if (isFastClick()) return;
        showError("敬请期待");
    }

    /* ---------------------------------------------------------------------
     * 实现BaseDataAdapter.ItemClickListener接口，用于监听ItemView点击事件
     * --------------------------------------------------------------------- */

    @Override public <T> void onItemPreClick(RecyclerView.Adapter adapter, T item, int position) {
        // Only ProductEntity items navigate; items of any other type are ignored here.
        if (item instanceof ProductEntity) {
           //跳转到商品详情界面
            ProductEntity p = (ProductEntity)item;
            ARouter.getInstance().build("/mall/commodity/detail")
                    .withString("itemId", p.itemId)
                    .navigation(getSelf());
        }
    }
    @Override public <T> void onItemClick(RecyclerView.Adapter adapter, T item, int position) {
        // The click is handed to ItemClickDispatcher with this activity as the receiver.
        ItemClickDispatcher.invokeItemClick(this, adapter, item, position);
    }
}
