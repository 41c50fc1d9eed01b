/*
 * Product detail screen: it requires an itemId extra, hands it to the view model, starts loading,
 * and binds itself and the view model to the layout. Scrolling past scrollThreshold shows the
 * title bar. Taps open the spec dialog, toggle the collection mark through the view model's
 * debounced subject, or route to the appraisal list, the cart and other products. The cart count
 * is refreshed on resumes after the first.
 */
package com.belrivel.member.mall.ui.commoditydetail;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belrivel.common.network.entities.OrderAppraiseListResult;
import com.belrivel.common.network.entities.ProductEntity;

import app.base2.ViewModelActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.ItemClickDispatcher;
import mall.module.LayoutIds;
import app.mall.databinding.CommodityDetailBinding;
import mall.ui.dialog.AddCartDialog;
import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * 商品详情界面
 */
@Route(path = "/mall/commodity/detail")
public class CommodityDetailActivity extends ViewModelActivity<CommodityDetailViewModel, CommodityDetailBinding>
        implements BaseDataAdapter.ItemClickListener {

    /**
     * ARouter injection fills this, but onCreate also reads the extra directly.
     */
    @Autowired(name = "itemId")
    public String itemId;

    /**
     * 标题栏显示的滚动阈值
     */
    public int scrollThreshold = AdaptScreenUtils.pt2Px(744f);


    @Override
    public int getLayoutId() {
        return LayoutIds.activity_commodity_detail;
    }

    public void showSpecDialog() {
        // Returns early when isFastClick reports a rapid repeat.
        if (isFastClick()) {
            return;
        }
        // The dialog gets whatever detail is loaded at this moment; a chosen count is added to the
        // cart and then the dialog closes.
        AddCartDialog addCartDialog = new AddCartDialog(getSelf(), viewModel.detailLiveData.getValue());
        addCartDialog.setListener(count -> {
            viewModel.addToCart(count);
            addCartDialog.dismiss();
        });
        addCartDialog.show();
    }

    public void toggleCollection() {
        // Goes through a debounced subject, so quick repeated toggles send one request at most.
        viewModel.collectSubject.onNext(binding.checkBox.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getIntent().getStringExtra("itemId");
        // A null or empty id shows an error and finishes the activity before the view model is
        // touched, so no request goes out without an id.
        if (TextUtils.isEmpty(itemId)) {
            showError("商品id异常");
            finish();
            return;
        }
        // Must be set before loadData, since every request uses it.
        viewModel.itemId = itemId;
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        viewModel.loadData();
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar shows once the scroll offset reaches the pixel value of 744pt and
                // hides again when scrolled back below it.
                viewModel.titleBarVisible.setValue(scrollY >= scrollThreshold);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadData already asks for the cart count in onCreate, so the count is reloaded here only
        // when firstResume is false.
        if (!firstResume) {
            viewModel.loadCartCount();
        }
    }

    public void showComingSoon() {
        if (isFastClick()) {
            return;
        }
        showError("敬请期待");
    }

    public void openAppraiseList() {
        if (isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/mall/appraiselist")
                .withString("itemId", itemId)
                .navigation(getSelf());
    }

    public void openCart() {
        ARouter.getInstance().build("/mall/cart").navigation(getSelf());
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T data, int position) {
        ItemClickDispatcher.invokeItemClick(this, adapter, data, position);
    }

    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T data, int position) {
        // A recommended product opens another detail page for its own itemId; an appraisal opens
        // the full list for this product.
        if (data instanceof ProductEntity) {
            ARouter.getInstance().build("/mall/commodity/detail")
                    .withString("itemId", ((ProductEntity) data).itemId)
                    .navigation(getSelf()
                    );
        } else if (data instanceof OrderAppraiseListResult.OrderAppraise) {
            ARouter.getInstance().build("/mall/appraiselist")
                    .withString("itemId", itemId)
                    .navigation(getSelf());
        }
    }
}
