/*
 * Drives the commodity search results screen: it reads the keyword from the launching intent,
 * wires the lists, buttons and a condition bar whose tabs 0 to 4 are handled, and turns user
 * actions into events on three subjects that the observe methods return. Tab taps, the sort popup
 * and the first commodityRefreshLayout listener each build a SearchCondition from the keyword plus
 * orderDirection and orderField, which tab taps and the sort popup also update, so later refreshes
 * keep the last ordering. showCommodities replaces the result list, appendCommodities adds to it,
 * and showCartCount updates the cart badge. initView must run first, since the other methods use
 * the views it looks up.
 */
package com.belrivel.member.mall.ui.search;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.f;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;
import com.belrivel.common.view.EmptyView;
import com.belrivel.member.mall.MallResources;
import com.belrivel.member.mall.adapter.SearchAdapter;
import com.belrivel.member.mall.adapter.SearchDrawerLayoutAdapter;
import com.belrivel.member.mall.adapter.SearchStoreAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;

import d.a.a.e_2;

import io.a.j;
import io.a.m;

import java.util.ArrayList;
import java.util.List;

public class SearchWidgetImpl extends SimpleWidget implements SearchWidget {


    private ImageView cartIcon;
    private ImageView backButton;
    private SmartRefreshLayout commodityRefreshLayout;
    private e_2 cartBadge;
    public LinearLayout searchBox;
    private TextView titleView;
    private SearchAdapter commodityAdapter;
    private RecyclerView commodityList;
    private String keyword;
    /**
     * Receives conditions from tab taps, onRefresh and the sort popup; observeSearchCondition
     * exposes it behind a starting condition.
     */
    private io.a.i.a_2<SearchCondition> conditionSubject = io.a.i.a_2.k();
    /**
     * Fed an empty string by bindActivity and returned unchanged by observeRefresh.
     */
    private io.a.i.a_2<Object> refreshSubject = io.a.i.a_2.k();
    /**
     * Fed an empty string on each ON_RESUME and returned unchanged by observeLoadMore.
     */
    private io.a.i.a_2<Object> loadMoreSubject = io.a.i.a_2.k();
    private LinearLayout conditionBar;

    /**
     * Must be loaded before selectTab runs, because selectTab sets its bounds and draws it under
     * the chosen title.
     */
    private Drawable selectedLine;
    /**
     * Covers only the first three condition-bar children; later children keep the text their
     * layout gives them.
     */
    private String[] tabTitles = {"综合", "销量", "价格"};
    private View transparentMask;
    private PopupWindow sortPopup;
    /**
     * Flipped by selectTab whenever the price tab is highlighted and read afterwards by the price
     * tap, so starting from true the first price tap sends asc and the second desc.
     */
    private boolean priceDescending = true;
    /**
     * Lets tab 1 emit only once until tab 0 or 2 is tapped; repeated taps on tab 1 restyle the bar
     * without querying.
     */
    private boolean sortChanged = true;
    /**
     * True when a tap on tab 0 should open the sort popup; tabs 1 and 2 clear it, so the next
     * tab-0 tap resets to recommend ordering instead and sets it again.
     */
    private boolean newMode = true;
    /**
     * Current ordering copied into every emitted condition; the defaults equal sort popup choice
     * 0.
     */
    private String orderDirection = "desc";
    private String orderField = "recommend";
    private DrawerLayout drawerLayout;
    private ConstraintLayout rightDrawer;
    private SmartRefreshLayout storeRefreshLayout;
    private RecyclerView drawerRecyclerView;
    private SearchDrawerLayoutAdapter drawerAdapter;
    private RecyclerView storeRecyclerView;
    private SearchStoreAdapter storeAdapter;

    /**
     * Ignores its argument and only signals refreshSubject.
     */
    private void bindActivity(i refreshLayout) {
        refreshSubject.a_("");
    }

    /**
     * Re-emits the current keyword and ordering, so this path reloads with whatever sort was last
     * chosen.
     */
    private void onRefresh(i refreshLayout) {
        SearchCondition condition = new SearchCondition();
        condition.keyword = this.keyword;
        condition.orderDirection = orderDirection;
        condition.orderField = orderField;
        conditionSubject.a_(condition);
    }

    /**
     * Without a true canBack extra it first opens the searching route; the screen finishes in both
     * cases, so with canBack set the tap simply leaves this screen.
     */
    private void onSearchBoxClick(View v) {
        Intent intent = activity.getIntent();
        boolean canBack = intent.getBooleanExtra("canBack", false);
        if (!canBack) {
            ARouter.getInstance()
                    .build("/mall/commodity/searching")
                    .navigation(activity);
        }
        activity.finish();
    }

    /**
     * Only calls f.a with a fixed string; registering it still makes rightDrawer clickable, so
     * taps on the panel stop there.
     */
    private static void logClick(View v) {
        f.a("hahah");
    }

    private void onCartClick(View v) {
        ARouter.getInstance().build("/mall/cart").navigation(activity);
    }

    private void onBackClick(View v) {
        activity.finish();
    }

    // Emits every time the screen comes back to the foreground.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        loadMoreSubject.a_("");
    }

    /**
     * Restyles every child of conditionBar, each cast to a LinearLayout holding a TextView at
     * index 0 and an ImageView at index 1, so any other layout throws. Every child is reset to the
     * default colour and icon, then the child at position is highlighted, and each child gets a
     * new TabClickListener bound to its index on every call.
     */
    public void selectTab(int position) {
        int childCount = conditionBar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout view = (LinearLayout) conditionBar.getChildAt(i);
            TextView textView = (TextView) view.getChildAt(0);
            ImageView imageView = (ImageView) view.getChildAt(1);
            textView.setTextColor(activity.getResources().getColor(MallResources.ColorRes.text333333));
            // setCompoundDrawables draws with a drawable's existing bounds, so they are set before
            // the line is attached under the selected title.
            selectedLine.setBounds(0, 0, selectedLine.getMinimumWidth(), selectedLine.getMinimumHeight());
            textView.setCompoundDrawables(null, null, null, null);
            // Only indices 0, 2 and 4 get a default icon; the other children keep their current
            // image.
            switch (i) {
                case 0:
                    imageView.setImageResource(MallResources.DrawableRes.icon_search_bottom_default);
                    break;

                case 2:
                    imageView.setImageResource(MallResources.DrawableRes.icon_search_price);
                    break;

                case 4:
                    imageView.setImageResource(MallResources.DrawableRes.icon_selection);
                    break;
            }
            if (i < tabTitles.length) {
                textView.setText(tabTitles[i]);
            }
            view.setOnClickListener(new TabClickListener(i));
            if (i == position) {
                textView.setTextColor(activity.getResources().getColor(MallResources.ColorRes.search_title_color));
                textView.setCompoundDrawables(null, null, null, selectedLine);
                switch (i) {
                    case 0:
                        imageView.setImageResource(MallResources.DrawableRes.icon_search_bottom);
                        break;

                    // The icon is chosen from the value before the flip: true shows the high icon
                    // and leaves the flag false.
                    case 2:
                        if (priceDescending) {
                            imageView.setImageResource(MallResources.DrawableRes.icon_search_price_high);
                            priceDescending = false;
                        } else {
                            imageView.setImageResource(MallResources.DrawableRes.icon_search_price_low);
                            priceDescending = true;
                        }
                        break;
                }
            }
        }
    }


    @Override
    public void initView(View containerView) {
        Intent intent = activity.getIntent();
        // A missing searchKey extra gives a null keyword, which is then shown as the title and
        // sent in every condition.
        keyword = intent.getStringExtra("searchKey");
        applyStatusBarOffset(containerView);
        cartIcon = containerView.findViewById(MallResources.IdRes.iv_car);
        backButton = containerView.findViewById(MallResources.IdRes.iv_commodity_back);
        commodityRefreshLayout = containerView.findViewById(MallResources.IdRes.refreshLayout);
        searchBox = containerView.findViewById(MallResources.IdRes.et_search);
        conditionBar = containerView.findViewById(MallResources.IdRes.ll_search_condition);
        transparentMask = containerView.findViewById(MallResources.IdRes.v_transparent);
        drawerLayout = containerView.findViewById(MallResources.IdRes.drawer_layout);
        rightDrawer = containerView.findViewById(MallResources.IdRes.right_drawer);
        storeRefreshLayout = containerView.findViewById(MallResources.IdRes.refreshLayout_store);

        titleView = containerView.findViewById(MallResources.IdRes.tv_name);
        titleView.setText(keyword);


        commodityList = containerView.findViewById(MallResources.IdRes.recyclerView);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        commodityList.setLayoutManager(layoutManager);

        // Starts with no data; rows arrive through showCommodities and appendCommodities.
        commodityAdapter = new SearchAdapter(MallResources.LayoutRes.item_search, null);


        commodityList.setAdapter(commodityAdapter);
        commodityAdapter.setEmptyView(new EmptyView(activity).withText("暂无结果"));

        drawerRecyclerView = containerView.findViewById(MallResources.IdRes.drawer_recyclerView);
        drawerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        drawerAdapter = new SearchDrawerLayoutAdapter(MallResources.LayoutRes.item_drawer_layout, createDrawerItems());
        drawerRecyclerView.setAdapter(drawerAdapter);


        storeRecyclerView = containerView.findViewById(MallResources.IdRes.recyclerView_store);
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Each adapter gets its own freshly built three-item list.
        storeAdapter = new SearchStoreAdapter(MallResources.LayoutRes.item_search_store, createDrawerItems());
        storeRecyclerView.setAdapter(storeAdapter);

        // Listeners attach to the views and adapters created above, so this call must follow them.
        bindListeners();


        selectedLine = activity.getResources().getDrawable(MallResources.DrawableRes.bg_search_select_line);
        // Highlights tab 0 without firing its click; position 0 never touches priceDescending.
        selectTab(0);
        // Locked closed so a swipe cannot open the drawer; tab 4 instead passes rightDrawer to
        // drawerLayout.h.
        drawerLayout.setDrawerLockMode(drawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void showCartCount(ShoppingCarNumResult shoppingCarNumResult) {
        if (shoppingCarNumResult == null) {
            return;
        }
        // Created on the first non-null result and reused by later calls.
        if (cartBadge == null) {
            cartBadge = new e_2(activity);
        }
        // A zero count calls a(false) on the badge bound to cartIcon and returns; any other count
        // is passed as a number and then a(-1, 2f, true) is called.
        if (shoppingCarNumResult.getDatas() == 0 && cartBadge != null) {
            cartBadge.a(cartIcon).a(false);
            return;
        }
        cartBadge.a(cartIcon).a(shoppingCarNumResult.getDatas());
        cartBadge.a(-1, 2f, true);
    }

    @Override
    public void showCommodities(List<CommodityListResult.Data> data) {
        // Tells the layout through f whether data arrived and calls i when fewer than 10 items
        // came back: 7 items trigger i, 10 do not, and null skips i and hands null to setNewData,
        // which replaces the whole list.
        commodityRefreshLayout.f(data != null);
        if (data != null && data.size() < 10) {
            commodityRefreshLayout.i();
        }
        commodityAdapter.setNewData(data);
    }

    @Override
    public int getLayoutId() {
        return MallResources.LayoutRes.activity_search;
    }

    /**
     * The value from c_2.a() is added to the title background's height and set as the toolbar's
     * top margin, so the toolbar moves down by exactly the added height; because the height is
     * added, not assigned, a second call would grow it again.
     */
    public void applyStatusBarOffset(View containerView) {
        int statusbarHeight = com.blankj.utilcode.util.c_2.a();
        ImageView titleBgImageView = containerView.findViewById(MallResources.IdRes.title_bg_iv);
        ViewGroup.LayoutParams layoutParams = titleBgImageView.getLayoutParams();
        layoutParams.height += statusbarHeight;
        titleBgImageView.setImageResource(MallResources.DrawableRes.bg_search_result_title);
        titleBgImageView.setLayoutParams(layoutParams);
        View toolbar = containerView.findViewById(MallResources.IdRes.toolbar);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        marginLayoutParams.topMargin = statusbarHeight;
        toolbar.setLayoutParams(marginLayoutParams);
    }

    @Override
    public void appendCommodities(List<CommodityListResult.Data> data) {
        // Fewer than 10 items calls i; otherwise g learns whether data is non-null. Null lands in
        // the else branch, so g(false) runs and nothing is added, while 12 items give g(true) and
        // are appended after the existing rows.
        if (data != null && data.size() < 10) {
            commodityRefreshLayout.i();
        } else {
            commodityRefreshLayout.g(data != null);
        }
        if (data != null) {
            commodityAdapter.addData(data);
        }
    }

    @Override
    public j<SearchCondition> observeSearchCondition() {
        // The starting condition is a snapshot of keyword and ordering at call time, passed to
        // j.b; conditionSubject is then handed to b on that result, so later changes arrive only
        // through conditionSubject.
        SearchCondition condition = new SearchCondition();
        condition.keyword = this.keyword;
        condition.orderDirection = orderDirection;
        condition.orderField = orderField;
        return j.b(condition).b((m) conditionSubject);
    }

    @Override
    public j<Object> observeRefresh() {
        return refreshSubject;
    }

    @Override
    public j<Object> observeLoadMore() {
        return loadMoreSubject;
    }

    public void bindListeners() {
        // The first listener rebuilds the condition through onRefresh; the second only signals
        // refreshSubject.
        commodityRefreshLayout.a((d_2) refreshLayout -> {
            onRefresh(refreshLayout);
        });
        commodityRefreshLayout.a((com.scwang.smartrefresh.layout.g.b_2) refreshLayout -> {
            bindActivity(refreshLayout);
        });
        backButton.setOnClickListener(v -> {
            onBackClick(v);
        });
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current list at the tapped position and casts the item to
                // Parcelable, so items that do not implement it make the cast throw.
                List commodityListResultDatas = adapter.getData();
                ARouter.getInstance()
                        .build("/mall/commodity/detail")
                        .withParcelable("data", (Parcelable) commodityListResultDatas.get(position))
                        .navigation(activity);
            }
        });
        cartIcon.setOnClickListener(v -> {
            onCartClick(v);
        });

        rightDrawer.setOnClickListener(v -> {
            logClick(v);
        });
        searchBox.setOnClickListener(v -> {
            onSearchBoxClick(v);
        });
    }

    /**
     * Builds a new list of three default items on every call, so the two adapters never share one
     * list.
     */
    public List<DrawerFilterItem> createDrawerItems() {
        List<DrawerFilterItem> lists = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DrawerFilterItem drawerFilterItem = new DrawerFilterItem();

            lists.add(drawerFilterItem);
        }
        return lists;
    }

    /**
     * Bound to one condition-bar index by selectTab; each tap restyles the bar, shows the
     * commodity list and hides the store list before acting on the index.
     */
    private final class TabClickListener implements View.OnClickListener {
        private int tabIndex;

        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            selectTab(tabIndex);
            commodityRefreshLayout.setVisibility(View.VISIBLE);
            storeRefreshLayout.setVisibility(View.GONE);
            SearchCondition condition;
            switch (tabIndex) {
                // For example, after tab 1 a tab-0 tap emits recommend with desc and sets newMode,
                // and a second tab-0 tap opens the popup.
                case 0:
                    sortChanged = true;
                    if (newMode) {
                        // Built once and reused; transparentMask is made visible before each
                        // drop-down.
                        if (sortPopup == null) {
                            sortPopup = SortPopup.builder()
                                    .listener(new SortListener())
                                    .build(activity, transparentMask);
                        }
                        transparentMask.setVisibility(View.VISIBLE);
                        sortPopup.showAsDropDown(conditionBar);
                    } else {
                        newMode = true;
                        condition = new SearchCondition();
                        orderDirection = "desc";
                        orderField = "recommend";
                        condition.keyword = keyword;
                        condition.orderDirection = orderDirection;
                        condition.orderField = orderField;
                        conditionSubject.a_(condition);
                    }

                    break;

                case 1:
                    // Emits createdDate with desc only while sortChanged is true, so a second tap
                    // on tab 1 emits nothing.
                    newMode = false;
                    if (sortChanged) {
                        sortChanged = false;
                        condition = new SearchCondition();
                        orderDirection = "desc";
                        orderField = "createdDate";
                        condition.keyword = keyword;
                        condition.orderField = orderField;
                        condition.orderDirection = orderDirection;
                        conditionSubject.a_(condition);
                    }
                    break;

                case 2:
                    sortChanged = true;
                    newMode = false;
                    // selectTab has already flipped priceDescending, so from the initial true the
                    // first tap sends price with asc and the next sends price with desc.
                    condition = new SearchCondition();
                    orderField = "price";
                    orderDirection = priceDescending ? "desc" : "asc";
                    condition.keyword = keyword;
                    condition.orderField = orderField;
                    condition.orderDirection = orderDirection;
                    conditionSubject.a_(condition);

                    break;

                case 3:
                    // Reverses the visibility set above to show the store list; no condition is
                    // emitted.
                    commodityRefreshLayout.setVisibility(View.GONE);
                    storeRefreshLayout.setVisibility(View.VISIBLE);
                    break;

                case 4:
                    drawerLayout.h(rightDrawer);
                    break;

            }
        }
    }

    /**
     * Choice 0 selects recommend and any other value createdDate, always descending; it stores
     * them in the fields so later refreshes keep the choice, emits, then dismisses the popup.
     */
    private final class SortListener implements SortPopup.SortPopupListener {
        @Override
        public void onSortSelected(int direction) {
            SearchCondition condition = new SearchCondition();
            condition.keyword = keyword;
            orderDirection = "desc";
            orderField = direction == 0 ? "recommend" : "createdDate";
            condition.orderDirection = orderDirection;
            condition.orderField = orderField;
            conditionSubject.a_(condition);
            sortPopup.dismiss();
        }
    }
}
