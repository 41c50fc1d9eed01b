/*
 * Binds one list item that shows a row of category tabs over a ViewPager, where each page is a
 * three-column product grid for one category. bindData reuses a TabRecyclerView whose category id
 * matches, or creates one that at once requests up to nine products. It then wires up the tab row,
 * the pager and a page listener. selectTab shows or hides the more button and shrinks the pager to
 * fit the selected page's product count. It runs on page selection, on rebind and when the first
 * category's products arrive. Tapping the more text opens the search screen for the category at
 * currentPosition.
 */
package com.belrivel.member.mall.ui.main.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.MallCategoryResult;

import com.blankj.utilcode.util.AdaptScreenUtils;
import app.network.ApiManager;
import app.network.RxSchedulers;
import app.network.api.CommodityApi;
import mall.module.LayoutIds;
import mall.module.ViewIds;
import app.mall.widget.ListPagerAdapter;
import app.mall.home.adapter.BaseItemAdapter;
import app.mall.home.adapter.BaseViewHolder2;
import app.mall.home.adapter.ProductAdapter;
import app.mall.home.adapter.ProductViewCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 横向菜单 下面是产品列表内容
 */

public class TabLayoutAdapter extends BaseItemAdapter<List<MallCategoryResult.CategoryItem>> {

    /**
     * Set in bindData to the first category's id and compared in TabRecyclerView.loadData; being
     * static, it is shared across all instances.
     */
    public static String currentClaId;
    /**
     * Each new TabRecyclerView overwrites this with its own cache, so it holds the cache of the
     * most recently created page.
     */
    public static ProductViewCache recycledViewPool;
    /**
     * pagerHeight keeps the pager's first positive measured height, the full size that selectTab
     * scales down from.
     */
    public int currentPosition, pagerHeight;
    /**
     * When false, selectTab only updates the more button and leaves the pager height alone.
     */
    public boolean adjustHeight = true;

    public ViewPager viewPager;
    public TextView moreText;
    public View moreLine;
    public ListPagerAdapter pagerAdapter;
    public List<TabRecyclerView> tabViews;


    public static ProductViewCache getSharedCache() {
        return recycledViewPool;
    }

    public static String getCurrentClaId() {
        return currentClaId;
    }

    public TabLayoutAdapter() {
        super(LayoutIds.mall_tab_layout);
    }

    @Override
    public int getItemViewType(int position) {
        return 1100;
    }

    @Override
    public void onClick(View v) {
        if (item == null) return;

        // currentPosition follows the page listener and is reset to 0 on every bind.
        MallCategoryResult.CategoryItem category = item.get(currentPosition);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mall/commodity/search")
                .withString("claId", category.id)
                .withString("name", category.name).navigation(context);
    }

    @Override
    public void bindData(BaseViewHolder2 helper, List<MallCategoryResult.CategoryItem> data) {
        // 找到旧的视图，防止重复加载数据
        List<TabRecyclerView> tabs = new ArrayList<>();
        TabRecyclerView findView;
        // Pages are matched by category id, so pages for categories missing from the new data are
        // dropped when tabViews is replaced.
        for (int i = 0; i < data.size(); i++) {
            findView = null;
            if (tabViews != null && tabViews.size() > 0) {
                for (TabRecyclerView tabView : tabViews) {
                    if (tabView.category != null && TextUtils.equals(tabView.category.id, data.get(i).id)) {
                        findView = tabView;
                        break;
                    }
                }
            }

            if (findView == null) {
                findView = new TabRecyclerView(context, data.get(i));
                findView.setOwner(this);
            }
            tabs.add(findView);
        }
        tabViews = tabs;

        // Assumes at least one category; with an empty list, get(0) throws
        // IndexOutOfBoundsException.
        currentClaId = tabViews.get(0).category.id;
        TabLayout tabLayout = (TabLayout) helper.getView(ViewIds.tab);
        viewPager = (ViewPager) helper.getView(ViewIds.vp);

        pagerAdapter = new ListPagerAdapter(tabViews) {

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from the data list captured at bind time, which is in the same order
                // as tabViews.
                return data.get(position).name;
            }
        };

        // The TabLayout listens for adapter changes from here on, so setting the adapter
        // afterwards still fills in the tab titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // setOnPageChangeListener replaces any earlier listener, so rebinding does not stack
        // listeners.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        moreText = (TextView) helper.getView(ViewIds.tv_more);
        moreLine = helper.getView(ViewIds.line);
        moreText.setOnClickListener(this);
        // When currentPosition is already 0, selectTab is not called here.
        if (currentPosition != 0) {
            currentPosition = 0;
            selectTab(0);
        }
    }

    /**
     * 选择顶部分类tab时，调整更多按钮的显示，
     */
    public final void selectTab(int position) {
        // Returns without effect until bindData has set the views.
        if (tabViews == null || moreText == null || viewPager == null) {
            return;
        }

        // Nine is the page size that loadData requests, so 9 or more products show the more button
        // and its line.
        int totalCount = tabViews.get(position).getAdapterItemCount();
        if (moreText != null) {
            moreText.setVisibility(totalCount >= 9 ? View.VISIBLE : View.GONE);
            moreLine.setVisibility(totalCount < 9 ? View.GONE : View.VISIBLE);
        }

        // A zero height means the pager has not been laid out yet. The first positive height is
        // kept so that later resizes start from the full size rather than from a shrunken one.
        if (pagerHeight <= 0)
            pagerHeight = viewPager.getHeight();
        if (pagerHeight <= 0)
            return;

        int height = pagerHeight;
        if (adjustHeight) {
            if (totalCount > 0 && totalCount < 9) {
                //计算: 最大产品占位尺寸
                int count = totalCount - 1;
                // The row count is count/3 + 1, which is ceil(totalCount/3). For example, 4 items
                // give count 3, so 2 rows, and the height becomes 2/3 of pagerHeight plus
                // AdaptScreenUtils.pt2Px(6.0F). 0 or 9 items keep the full height.
                height = (int) ((count / 3 + 1) * height * 1F / 3) + AdaptScreenUtils.pt2Px(6.0F);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            // An unchanged height skips a needless layout pass.
            if (layoutParams.height == height) {
                return;
            }
            layoutParams.height = height;
            viewPager.setLayoutParams(layoutParams);
        }
    }

    /**
     * One pager page: a non-scrolling three-column grid of at most nine products for one category,
     * which starts loading as soon as it is constructed.
     */
    public static class TabRecyclerView extends RecyclerView {

        public CommodityApi apiService;
        public TabLayoutAdapter owner;
        public ProductAdapter itemAdapter;
        public int spanIndex;
        public AtomicBoolean loading = new AtomicBoolean(false);
        private ProductViewCache viewCache;

        public MallCategoryResult.CategoryItem category;

        public TabRecyclerView(Context context, MallCategoryResult.CategoryItem category) {
            super(context);
            this.category = category;
            initView();
        }

        public int getAdapterItemCount() {
            return itemAdapter.getItemCount();
        }

        public final void initView() {
            itemAdapter = new ProductAdapter(LayoutIds.mall_item_home21) {
                @Override
                public int getItemViewType(int position) {
                    return 2001;
                }
            };
            // Scrolling is turned off in both directions, so the grid's rows show within the pager
            // height that selectTab sets.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {

                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };

            int columnSpacingDP = AdaptScreenUtils.pt2Px(6.0F);
            // Only inner edges get spacing. For example, with 12 pixels, column 0 gets 0 left and
            // 6 right, column 1 gets 6 and 6, and column 2 gets 6 and 0. Each gap between columns
            // is then 12 pixels and the outer edges stay flush.
            RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                        RecyclerView.State state) {

                    GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    spanIndex = lp.getSpanIndex();

                    outRect.top = 0;
                    outRect.bottom = 0;
                    if (spanIndex == 0) {
                        outRect.left = 0;
                        outRect.right = columnSpacingDP / 2;
                    } else if (spanIndex == 1) {
                        outRect.left = columnSpacingDP / 2;
                        outRect.right = columnSpacingDP / 2;
                    } else {
                        outRect.left = columnSpacingDP / 2;
                        outRect.right = 0;
                    }
                }
            };

            this.setLayoutManager(layoutManager);
            this.setHasFixedSize(true);
            this.setAdapter(itemAdapter);
            this.addItemDecoration(itemDecoration);
            // Keeps up to nine off-screen item views, matching the nine-item page size.
            this.setItemViewCacheSize(9);
            viewCache = new ProductViewCache();
            recycledViewPool = viewCache; //sharedCache
            this.setViewCacheExtension(viewCache);

            // Called from the constructor, so every new page sends its request right away.
            loadData();
        }

        public void setOwner(TabLayoutAdapter owner) {
            this.owner = owner;
        }

        public void loadData() {
            if (category == null) return;

            androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
            apiService = ApiManager.getInstance(getContext()).getRetrofitService(CommodityApi.class);
            params.put("claId", category.id);

            // The flag drops repeat calls while a request is in flight; both failure and success
            // clear it.
            if (loading.get()) {
                return;
            }

            loading.set(true);
            // Requests page 1 with page size 9 for this category and delivers the response on the
            // main thread.
            apiService.getCommodityList(1, 9, params).compose(RxSchedulers.getInstance().ioToMainTransformer()).subscribe(new ResponseHandler<CommodityListResult>() {

                @Override
                public void onFailure(int errCode, String msg) {
                    super.onFailure(errCode, msg);
                    loading.set(false);
                }

                @Override
                public void onSuccess(CommodityListResult result) {
                    super.onSuccess(result);

                    loading.set(false);
                    if (result != null) {
                        // The products go to the view cache's prefetch together with this grid and
                        // its adapter; a null result leaves the page as it was.
                        viewCache.prefetch(TabRecyclerView.this, itemAdapter, result.datas);
                        //顶部列表数据加载完成后, 刷新提示视图
                        if (category != null && category.id.equals(getCurrentClaId())) {
                            // When this grid is not yet attached, the call is posted to the view's
                            // queue and runs once it is attached.
                            if (TabRecyclerView.this.owner != null && TabRecyclerView.this.isAttachedToWindow()) {
                                owner.selectTab(0);
                            } else {
                                TabRecyclerView.this.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        owner.selectTab(0);
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }
    }
}
