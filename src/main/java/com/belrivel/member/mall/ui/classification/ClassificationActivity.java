/*
 * Runs a two-pane category screen: a left list of top-level categories, whose adapter is read
 * lazily from rvOne, and a three-column right grid fed by TwoAdapter with the view model's banner,
 * title and content entries. Tapping a left row scrolls the grid to that category's sort position.
 * Scrolling the grid moves the left selection one row at a time as the next or previous block
 * comes into view. The field first holds the selected left index and is shared by selectPosition
 * and onScrollSelect.
 */
package com.belrivel.member.mall.ui.classification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belrivel.common.network.entities.ClassificationResult.ClassificationBean;

import app.base2.ViewModelActivity;
import app.ui.adapter.BaseDataAdapter;
import app.ui.adapter.GenericBindingAdapter;
import mall.module.LayoutIds;
import app.mall.databinding.ClassificationBinding;
import app.mall.databinding.ClassificationItemBinding;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

/**
 * 分类
 */
@Route(path = "/mall/commodity/classify")
public class ClassificationActivity extends ViewModelActivity<ClassificationViewModle, ClassificationBinding> implements BaseDataAdapter.ItemClickListener {

    public GridLayoutManager gridLayoutManager;
    public GenericBindingAdapter<ClassificationBean, ClassificationItemBinding> categoryAdapter;
    /**
     * Index of the highlighted left row; it starts at 0 because the view model marks the first
     * category with status 1.
     */
    public int first = 0;

    public TwoAdapter twoAdapter;

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_classification;
    }

    public void openMessageOrLogin() {
        // Logged-in users go to the message page, others to the login page.
        if (isLogin())
            ARouter.getInstance().build("/main/message").navigation(this);
        else
            ARouter.getInstance().build("/user/loginregister").navigation(this);
    }

    public void openSearch() {
        ARouter.getInstance().build("/mall/commodity/search").navigation(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        binding.setViewModel(viewModel);


        twoAdapter = new TwoAdapter(
                LayoutIds.classification_adapter_two_title,
                LayoutIds.classification_adapter_two_content,
                LayoutIds.classification_adapter_two_banner
        );
        // Grid taps come back through onItemClick and onItemPreClick below.
        twoAdapter.setItemClickCallback(this);
        binding.rvTwo.setAdapter(twoAdapter);

        gridLayoutManager = new GridLayoutManager(getSelf(), 3);
        // Item type 2 takes one of the three spans, so content items sit three to a row; any other
        // type, such as titles or the type 11 banners, returns 3 and fills a whole row.
        gridLayoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // 内容项占一列，其余占整行
                        switch (twoAdapter.getItemViewType(position)) {
                            case 2:
                                return 1;
                            default:
                                return 3;
                        }
                    }
                }
        );
        binding.rvTwo.setLayoutManager(gridLayoutManager);

        viewModel.items.observe(this, new Observer<List<MultiItemEntity>>() {
            @Override
            public void onChanged(List<MultiItemEntity> datas) {
                twoAdapter.setNewData(datas);
                // Expanding after setNewData shows the sub-items that the view model attached to
                // each sub-category but left collapsed.
                twoAdapter.expandAll();
            }
        });

        binding.rvTwo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int last = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // A positive dy is passed as isScrollUp, meaning the content moves up and later
                // positions come into view.
                onScrollSelect(first, last, dy > 0);
            }
        });
        // Started last, once the grid, its span lookup and the observer are in place.
        viewModel.loadClassifications();
    }

    /**
     * Re-selecting the current row only rebinds it. A tap (clickFromCategory) jumps the grid so
     * the block starting at item.sort sits at the top with zero offset, while a scroll-driven call
     * leaves the grid where it is. The old and new rows then swap status 0 and 1 and are rebound
     * before first is updated.
     */
    public final void selectPosition(int position, boolean clickFromCategory) {
        if (position == first) {
            categoryAdapter.notifyItemChanged(position);
            return;
        }
        ClassificationBean item = categoryAdapter.getItem(position);
        if (clickFromCategory) {
            binding.rvTwo.scrollToPosition(item.sort);
            gridLayoutManager.scrollToPositionWithOffset(item.sort, 0);
        }
        item.status = 1;
        categoryAdapter.getItem(first).status = 0;
        categoryAdapter.notifyItemChanged(first);
        categoryAdapter.notifyItemChanged(position);
        first = position;
    }

    /**
     * The parameters first and last are visible grid positions, while this.first is the selected
     * left row. Example with sorts 0, 6 and 13 and row 0 selected: scrolling forward until
     * position 6 is visible selects row 1, and scrolling back selects row 0 again only once
     * position 0 is the first visible. At most one step is taken per callback.
     */
    public final void onScrollSelect(int first, int last, boolean isScrollUp) {
        if (isScrollUp && last >= getSortAt(this.first + 1)) {
            selectPosition(this.first + 1, false);
        } else if (!isScrollUp && first <= getSortAt(this.first - 1)) {
            selectPosition(this.first - 1, false);
        }
    }

    /**
     * Returns the grid position where a left row's block begins. Past the last row it returns
     * Integer.MAX_VALUE and below 0 it returns Integer.MIN_VALUE, so onScrollSelect's comparisons
     * fail at both ends instead of indexing out of range. With no adapter yet it returns 0.
     */
    public final int getSortAt(int position) {
        if (categoryAdapter == null) {
            categoryAdapter = (GenericBindingAdapter<ClassificationBean, ClassificationItemBinding>)
                    binding.rvOne.getAdapter();
        }
        if (categoryAdapter == null) return 0;
        if (position + 1 > categoryAdapter.getItemCount()) {
            return Integer.MAX_VALUE;
        } else if (position < 0) {
            return Integer.MIN_VALUE;
        }
        ClassificationBean item = categoryAdapter.getItem(position);
        return item.sort;
    }

    @Override
    public <T> void onItemClick(RecyclerView.Adapter adapter, T data, int position) {
        // Only clicks from a GenericBindingAdapter, such as the left list, change the selection,
        // and they also scroll the grid.
        if (adapter instanceof GenericBindingAdapter) {
            selectPosition(position, true);
        }
    }


    @Override
    public <T> void onItemPreClick(RecyclerView.Adapter adapter, T data, int position) {
        if (adapter instanceof GenericBindingAdapter) {

        } else if (adapter instanceof TwoAdapter) {

            MultiItemEntity item = twoAdapter.getItem(position);
            // Category entries open search with their name and id as searchKey and catId; other
            // entries, such as banners, are only logged.
            if (item instanceof ClassificationBean) {
                ARouter.getInstance().build("/mall/commodity/search")
                        .withString("searchKey", ((ClassificationBean) item).name)
                        .withString("catId", ((ClassificationBean) item).id)
                        .navigation(getSelf());
            } else {
                LogUtils.a("position:" + position);
            }

        }
    }
}
