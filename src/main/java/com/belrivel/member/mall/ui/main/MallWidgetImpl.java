/*
 * Builds the mall home screen as one vlayout RecyclerView stacked from many sub-adapters, and
 * feeds each section from its own request stream. attachRootView sets up the top bar and list,
 * subscribes every stream through loadData, and assembles the adapter chain in display order. It
 * then fires all triggers once through emitTabTitles, which pull-to-refresh also calls. Each
 * PublishSubject is flatMapped to one model request, and its ResponseHandler pushes the result
 * into one adapter and ends the refresh indicator. The cart count is re-requested on every resume
 * after the first, and all subscriptions are disposed together on destroy.
 */
package com.belrivel.member.mall.ui.main;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.CommodityListResult;
import com.belrivel.common.network.entities.GetBannerADResult;
import com.belrivel.common.network.entities.MallCategoryResult;
import com.belrivel.common.network.entities.ShoppingCarNumResult;
import com.belrivel.common.network.entities.ZXResult;
import com.belrivel.member.mall.R;
import app.mall.home.adapter.BaseItemAdapter;
import mall.home.fragment.MallView;

import app.mall.home.adapter.MallBannerAdapter;
import app.mall.home.adapter.MallFloorTitleAdapter;
import app.mall.home.adapter.MallLineAdapter;
import app.mall.home.adapter.MallNoticeAdapter;
import app.mall.home.adapter.MallSingleAdAdapter;
import app.mall.home.adapter.MallSingleAdPaddedAdapter;
import app.mall.home.adapter.MallTopAdapter;
import app.mall.home.adapter.PrefetchViewCache;
import app.mall.home.adapter.ProductAdapter;
import com.belrivel.member.mall.ui.main.vlayout.TabLayoutAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import q.rorbin.badgeview.QBadgeView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MallWidgetImpl extends SimpleWidget implements MallView {

    /**
     * Shared grey used as the row background of the product sections and as the colour item of the
     * separator rows around them.
     */
    private static final String ITEM_BASE_COLOR = "#F8F8F8";

    /**
     * Created lazily on the first non-zero count, or on a zero count before any badge exists;
     * reused after that.
     */
    private QBadgeView cartBadge;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;

    //topBar
    private ImageView categoryIcon, cartIcon;

    /**
     * The field names do not match the sections the streams feed, so follow the trigger-to-adapter
     * links in loadData rather than the names.
     */
    private MallBannerAdapter bannerAdapter;
    private MallNoticeAdapter brandAdapter;
    private MallTopAdapter guessAdapter;
    private MallSingleAdAdapter newArrivalAdapter;
    private MallSingleAdAdapter footerAdvertAdapter;
    private MallSingleAdPaddedAdapter topicAdapter;
    private MallSingleAdAdapter topAdvertAdapter;
    private TabLayoutAdapter tabAdapter;
    private ProductAdapter hotListAdapter;
    private ProductAdapter commodityAdapter;
    private ProductAdapter gridAdapter;

    /**
     * Each subject only signals a reload and its value is ignored by the flatMap. PublishSubject
     * does not replay, so any emission before loadData subscribes is lost.
     */
    private PublishSubject<Object> bannerTrigger = PublishSubject.create();
    private PublishSubject<String> commodityTrigger = PublishSubject.create();
    private PublishSubject<String> searchTrigger = PublishSubject.create();
    private PublishSubject<String> tabTitleThree = PublishSubject.create();
    private PublishSubject<Object> categoryTrigger = PublishSubject.create();
    private PublishSubject<Object> cartCountTrigger = PublishSubject.create();
    private PublishSubject<String> tabTitleOne = PublishSubject.create();
    private PublishSubject<String> tabTitleTwo = PublishSubject.create();

    /**
     * Registered as the RecyclerView's view cache extension and also given the category data once
     * it loads.
     */
    private PrefetchViewCache categoryAdapter;

    /**
     * Holds every subscription made in loadData so onDestroy can cancel them all with one call.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Must be set through setModel before the first emission: each flatMap calls the model only
     * when a trigger fires, not when it subscribes.
     */
    private MallModelImpl model;

    @Override
    public void attachRootView(View view) {
        initTopBar(view);

        refreshLayout = view.findViewById(R.id.refreshLayout);

        // A dedicated pool is created here so per-view-type limits can be set on it below.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setRecycledViewPool(viewPool);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        // With the second argument true, vlayout passes each sub-adapter's item view type through
        // unchanged. That is why several adapters below override getItemViewType with a fixed
        // number: it gives them their own type, and so their own recycled views, apart from other
        // instances of the same adapter class.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setItemViewCacheSize(6);

        categoryAdapter = new PrefetchViewCache();
        recyclerView.setViewCacheExtension(categoryAdapter);

        // Subscriptions are made before any adapter exists. This works because the handlers read
        // the adapter fields only when a response arrives, and nothing is emitted until
        // emitTabTitles runs after setAdapters.
        loadData();

        // A pull re-fires every trigger. Each handler calls finishRefresh, so the first response
        // to arrive, success or failure, ends the spinner.
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout -> emitTabTitles());
        refreshLayout.setEnableLoadMore(false);

        bannerAdapter = new MallBannerAdapter();
        // Caps the pool at one stored view for view type 1000.
        viewPool.setMaxRecycledViews(1000, 1);
        adapters.add(bannerAdapter);

        brandAdapter = new MallNoticeAdapter();
        brandAdapter.attachRecyclerView(recyclerView);
        adapters.add(brandAdapter);

        // Separator rows take a one-item list, so each adds exactly one row. An empty string or
        // the grey constant is the item it gets.
        BaseItemAdapter<String> lineAdapter = new MallLineAdapter(Collections.singletonList(""));
        lineAdapter.prefillRecycledPool(recyclerView, 6);
        adapters.add(lineAdapter);

        guessAdapter = new MallTopAdapter();
        guessAdapter.prefillRecycledPool(recyclerView, 1);
        adapters.add(guessAdapter);

        topicAdapter = new MallSingleAdPaddedAdapter();
        topicAdapter.prefillRecycledPool(recyclerView, 4);
        adapters.add(topicAdapter);

        adapters.add(new MallLineAdapter(Collections.singletonList("")));

        // Fixed floor header built on the client, not loaded. advertImg holds the drawable
        // resource id written as decimal text, not an image URL.
        GetBannerADResult.BannerItem topAdvert = new GetBannerADResult.BannerItem();
        topAdvert.advertName = "美好优选";
        topAdvert.advertLink = "mhpzpage://mall/commodity/search?type=4&name=美好优选";
        topAdvert.advertImg = "" + R.drawable.icon_mall_mh;

        BaseItemAdapter<GetBannerADResult.BannerItem> topAdvertHeader = new MallFloorTitleAdapter(
                Collections.singletonList(topAdvert)) {
            @Override
            public int getItemViewType(int position) {
                return 1011;
            }
        };

        topAdvertHeader.attachRecyclerView(recyclerView);
        adapters.add(topAdvertHeader);

        // These grey-item separators sit on both sides of each grey product section.
        adapters.add(new MallLineAdapter(Collections.singletonList(ITEM_BASE_COLOR)));

        hotListAdapter = new ProductAdapter() {
            @Override
            public int getItemViewType(int position) {
                return 2006;
            }
        };
        hotListAdapter.prefillRecycledPool(recyclerView, 9);
        // The grey is set on the layout helper, so it fills the whole section behind the product
        // cells, not only the cells.
        hotListAdapter.getLayoutHelper().setBgColor(Color.parseColor(ITEM_BASE_COLOR));

        adapters.add(hotListAdapter);

        adapters.add(new MallLineAdapter(Collections.singletonList(ITEM_BASE_COLOR)));

        // Second fixed header. It keeps the default view type of MallFloorTitleAdapter, unlike the
        // other two headers, which override it.
        GetBannerADResult.BannerItem storesBanner = new GetBannerADResult.BannerItem();
        storesBanner.advertName = "推荐商铺";
        storesBanner.advertLink = "mhpz://mall/stores";
        storesBanner.advertImg = "" + R.drawable.icon_mall_tj;

        BaseItemAdapter<GetBannerADResult.BannerItem> storesHeader = new MallFloorTitleAdapter(
                Collections.singletonList(storesBanner));
        storesHeader.attachRecyclerView(recyclerView);
        adapters.add(storesHeader);

        adapters.add(new MallLineAdapter(Collections.singletonList("")));

        tabAdapter = new TabLayoutAdapter();
        adapters.add(tabAdapter);

        GetBannerADResult.BannerItem newArrivalHeaderItem = new GetBannerADResult.BannerItem();
        newArrivalHeaderItem.advertName = "新品推荐";
        newArrivalHeaderItem.advertLink = "mhpzpage://mall/commodity/search?type=2&name=新品推荐";
        newArrivalHeaderItem.advertImg = "" + R.drawable.icon_mall_new;

        BaseItemAdapter<GetBannerADResult.BannerItem> newArrivalHeader = new MallFloorTitleAdapter(
                Collections.singletonList(newArrivalHeaderItem)) {
            @Override
            public int getItemViewType(int position) {
                return 1012;
            }
        };

        newArrivalHeader.attachRecyclerView(recyclerView);
        adapters.add(newArrivalHeader);

        // This section and the two other single-ad sections start empty. Each gets one banner item
        // only when the ad response has an item of its type.
        newArrivalAdapter = new MallSingleAdAdapter();
        newArrivalAdapter.attachRecyclerView(recyclerView);
        // vlayout takes the aspect ratio as width over height. For example, on a 1080 px wide list
        // this row is about 1080 / 1.4959 ≈ 722 px tall.
        newArrivalAdapter.getHelper().setAspectRatio(1.4959F);
        adapters.add(newArrivalAdapter);

        adapters.add(new MallLineAdapter(Collections.singletonList(ITEM_BASE_COLOR)));

        commodityAdapter = new ProductAdapter();
        commodityAdapter.prefillRecycledPool(recyclerView, 9);
        commodityAdapter.getLayoutHelper().setBgColor(Color.parseColor(ITEM_BASE_COLOR));
        adapters.add(commodityAdapter);

        adapters.add(new MallLineAdapter(Collections.singletonList(ITEM_BASE_COLOR)));

        topAdvertAdapter = new MallSingleAdAdapter() {
            @Override
            public int getItemViewType(int position) {
                return 1003;
            }
        };

        topAdvertAdapter.attachRecyclerView(recyclerView);
        topAdvertAdapter.getHelper().setAspectRatio(2.976F);
        adapters.add(topAdvertAdapter);

        // A title row with no data of its own: a single empty string just makes it render once.
        // Its top and bottom margins are 5 pt converted to pixels.
        BaseItemAdapter<String> titleGuessAdapter = new BaseItemAdapter<String>(R.layout.mall_floot_title2, Collections.singletonList("")) {
            @Override
            public int getItemViewType(int position) {
                return 1013;
            }
        };

        titleGuessAdapter.getHelper().setMargin(0, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(5.0F), 0, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(5.0F));

        titleGuessAdapter.attachRecyclerView(recyclerView);
        adapters.add(titleGuessAdapter);

        // The arguments are 2 columns, an item count of -1 so the adapter's size is followed, then
        // the vertical and horizontal gaps. With auto-expand off, an odd last product keeps half
        // width: 5 items give 3 rows, the last holding one card.
        com.alibaba.android.vlayout.layout.GridLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.GridLayoutHelper(2, -1, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(12.0F), com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(3.0F));
        layoutHelper.setAutoExpand(false);
        gridAdapter = new ProductAdapter(R.layout.mall_item_home3, layoutHelper) {
            @Override
            public int getItemViewType(int position) {
                return 2003;
            }
        };
        gridAdapter.prefillRecycledPool(recyclerView, 10);
        adapters.add(gridAdapter);

        //底部标题
        BaseItemAdapter<String> titleBottomAdapter = new BaseItemAdapter<String>(R.layout.mall_floot_title3, Collections.singletonList("mhpzpage://mall/commodity/search?type=3&name=猜你喜欢")) {
            @Override
            public void onItemClick(View item, String data) {
                openUrl(data);
            }

            @Override
            public int getItemViewType(int position) {
                return 1014;
            }
        };
        titleBottomAdapter.attachRecyclerView(recyclerView);
        adapters.add(titleBottomAdapter);

        footerAdvertAdapter = new MallSingleAdAdapter() {
            @Override
            public int getItemViewType(int position) {
                return 1004;
            }
        };

        // At 4.166 width to height, a 1080 px wide list gives this banner a height of about 259
        // px.
        footerAdvertAdapter.getHelper().setAspectRatio(4.166F);
        footerAdvertAdapter.attachRecyclerView(recyclerView);
        adapters.add(footerAdvertAdapter);

        // The list order matches the order items were added, which is the top-to-bottom order on
        // screen.
        delegateAdapter.setAdapters(adapters);

        // This is the initial load, and it is issued only after the adapters exist and the
        // subscriptions are in place.
        emitTabTitles();
    }

    /**
     * Builds one subscription per trigger and collects them all in a fresh CompositeDisposable.
     * flatMap does not cancel a request still in flight, so a quick second refresh can run two
     * requests for the same section, and their responses apply in arrival order.
     */
    private void loadData() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        io.reactivex.disposables.Disposable fetchBannerAds = bannerTrigger.flatMap(_item -> model.getBannerAds())
                .subscribe(new ResponseHandler<GetBannerADResult>() {
                    @Override
                    public void onSuccess(GetBannerADResult result) {
                        super.onSuccess(result);

                        refreshLayout.finishRefresh(true);

                        if (result != null) {
                            List<GetBannerADResult.BannerItem> banners = new ArrayList<>();
                            List<GetBannerADResult.BannerItem> topics = new ArrayList<>();

                            // Each recognised label maps to a slot from 0 to 4. A label matching
                            // none keeps -1 and the item is dropped.
                            for (GetBannerADResult.BannerItem item : result.datas) {
                                String type = item.advertType;
                                int vType = -1;
                                switch (type) {
                                    case "新品推荐尾部广告":
                                        vType = 0;
                                        break;
                                    case "猜你喜欢尾部广告":
                                        vType = 1;
                                        break;
                                    case "新品推荐头部广告":
                                        vType = 2;
                                        break;
                                    case "Banner图专区":
                                        vType = 3;
                                        break;
                                    case "四图专区":
                                        vType = 4;
                                        break;
                                }

                                // Slots 0 to 2 each keep one item. If the response holds several
                                // items of one type, the last one wins. Slot 0 feeds
                                // topAdvertAdapter, which sits below the commodity grid, not at
                                // the top.
                                switch (vType) {
                                    case 0:
                                        topAdvertAdapter.setNewData(Collections.singletonList(item));
                                        break;
                                    case 1:
                                        footerAdvertAdapter.setNewData(Collections.singletonList(item));
                                        break;
                                    case 2:
                                        newArrivalAdapter.setNewData(Collections.singletonList(item));
                                        break;
                                    case 3:
                                        banners.add(item);
                                        break;
                                    case 4:
                                        topics.add(item);
                                        break;
                                }
                            }

                            // The banner adapter gets one row whose single item is the whole
                            // banner list. It still gets that one row, holding an empty list, when
                            // no banners arrive.
                            bannerAdapter.setNewData(Collections.singletonList(banners));

                            // Topics go in as a flat list, one item per topic.
                            topicAdapter.setNewData(topics);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        refreshLayout.finishRefresh(true);
                    }
                });

        // The commodityTrigger stream loads top sales into guessAdapter, wrapped as one item
        // holding the whole list.
        io.reactivex.disposables.Disposable fetchGuessList = commodityTrigger.flatMap(_item -> model.getTopSales())
                .subscribe(new ResponseHandler<CommodityListResult>() {
                    @Override
                    public void onSuccess(CommodityListResult result) {
                        super.onSuccess(result);
                        refreshLayout.finishRefresh(true);
                        if (result != null) {
                            guessAdapter.setNewData(Collections.singletonList(result.datas));
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        refreshLayout.finishRefresh(true);
                    }
                });

        // The tabTitleTwo stream loads the news items into brandAdapter as a single row holding
        // the list.
        io.reactivex.disposables.Disposable fetchNews = tabTitleTwo.flatMap(o -> model.getZxItems()).subscribe(new ResponseHandler<ZXResult>() {
            @Override
            public void onSuccess(ZXResult result) {
                super.onSuccess(result);
                refreshLayout.finishRefresh(true);
                if (result != null) {
                    brandAdapter.setNewData(Collections.singletonList(result.datas));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                refreshLayout.finishRefresh(true);
            }
        });

        // The tabTitleOne stream loads the hot list into hotListAdapter, one item per product.
        io.reactivex.disposables.Disposable fetchList = tabTitleOne.flatMap(o -> model.getHotList()).subscribe(new ResponseHandler<CommodityListResult>() {
            @Override
            public void onSuccess(CommodityListResult result) {
                super.onSuccess(result);
                refreshLayout.finishRefresh(true);
                if (result != null) {
                    hotListAdapter.setNewData(result.datas);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                refreshLayout.finishRefresh(true);
            }
        });

        // Cart count is the one stream also fired from onResume, so returning to the screen
        // refreshes the badge without a full reload.
        io.reactivex.disposables.Disposable fetchCartCount = cartCountTrigger.flatMap(_item -> model.getShoppingCarCount())
                .subscribe(new ResponseHandler<ShoppingCarNumResult>() {
                    @Override
                    public void onSuccess(ShoppingCarNumResult item) {
                        super.onSuccess(item);

                        refreshLayout.finishRefresh(true);

                        if (item != null) {
                            updateCartBadge(item);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        refreshLayout.finishRefresh(true);
                    }
                });

        // The tabTitleThree stream loads the search list into commodityAdapter, the grey section
        // below the new-arrival ad.
        io.reactivex.disposables.Disposable fetchGuessYouLike = tabTitleThree.flatMap(it -> model.getSearchList())
                .subscribe(new ResponseHandler<CommodityListResult>() {

                    @Override
                    public void onFailure(int code, String message) {
                        refreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void onSuccess(CommodityListResult result) {
                        super.onSuccess(result);
                        refreshLayout.finishRefresh(true);
                        if (result != null) {
                            commodityAdapter.setNewData(result.datas);
                        }
                    }
                });

        // The searchTrigger stream loads the recommend list into the two-column gridAdapter.
        io.reactivex.disposables.Disposable fetchRecommend = searchTrigger.flatMap(_item -> model.getRecommendList()).subscribe(new ResponseHandler<CommodityListResult>() {
            @Override
            public void onFailure(int code, String message) {
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onSuccess(CommodityListResult result) {
                super.onSuccess(result);
                refreshLayout.finishRefresh(true);
                if (result != null) {
                    gridAdapter.setNewData(result.datas);
                }
            }
        });

        // Categories are handed over only when the list is non-empty. They go in as a single
        // wrapped item, along with the RecyclerView and tabAdapter.
        io.reactivex.disposables.Disposable fetchCategories = categoryTrigger.flatMap(_item -> model.getCategories())
                .subscribe(new ResponseHandler<MallCategoryResult>() {
                    @Override
                    public void onSuccess(MallCategoryResult result) {
                        super.onSuccess(result);

                        refreshLayout.finishRefresh(true);

                        if (result != null && result.datas != null && !result.datas.isEmpty()) {
                            categoryAdapter.prefetch(recyclerView, tabAdapter, Collections.singletonList(result.datas));
                        }
                    }
                });

        disposables.add(fetchGuessYouLike);
        disposables.add(fetchRecommend);
        disposables.add(fetchBannerAds);
        disposables.add(fetchCategories);
        disposables.add(fetchGuessList);
        disposables.add(fetchCartCount);
        disposables.add(fetchList);
        disposables.add(fetchNews);
    }

    @Override
    public int getLayoutId() {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(context, 0);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(context, true);
        return R.layout.fragment_mall;
    }


    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The first resume is skipped because emitTabTitles has already asked for the cart count.
        // Every later resume requests it again.
        if (firstResume) {
            firstResume = false;
        } else {
            cartCountTrigger.onNext("");
        }
    }

    private boolean firstResume = true;

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The null check covers a destroy that arrives before loadData has created the container.
        if (disposables != null) disposables.dispose();
    }

    /**
     * Every trigger fires once, so one call starts all eight requests. The emitted strings are
     * never read by the flatMap lambdas.
     */
    private void emitTabTitles() {
        tabTitleOne.onNext("优选");
        tabTitleTwo.onNext("资讯");
        bannerTrigger.onNext("");
        categoryTrigger.onNext("");
        commodityTrigger.onNext("");
        searchTrigger.onNext("");
        cartCountTrigger.onNext("");
        tabTitleThree.onNext("推荐");
    }

    private void initTopBar(View view) {
        View topBar = view.findViewById(R.id.ll_bar);
        // The bar grows by the status-bar height and takes it as top padding, so its content sits
        // below the status bar. For a 48 px bar and a 24 px status bar, that gives a 72 px bar
        // with 24 px top padding.
        int statusBarHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams params = topBar.getLayoutParams();
        params.height = params.height + statusBarHeight;
        topBar.setLayoutParams(params);
        topBar.setPadding(0, statusBarHeight, 0, com.blankj.utilcode.util.AdaptScreenUtils.pt2Px(5.0F));

        View searchBar = view.findViewById(R.id.search_et);
        // Not focusable, so a tap opens the search route with shop set to 0 instead of bringing up
        // the keyboard on this screen.
        searchBar.setFocusable(false);
        searchBar.setOnClickListener(v ->
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mall/commodity/search").withInt("shop", 0)
                        .navigation(context));

        categoryIcon = view.findViewById(R.id.category_iv);
        categoryIcon.setOnClickListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/mall/commodity/classify")
                .navigation(context));

        // The cart icon is also the view the cart badge binds to in updateCartBadge.
        cartIcon = view.findViewById(R.id.iv_user);
        cartIcon.setOnClickListener(v -> com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/mall/cart")
                .navigation(context));
    }

    public void setModel(MallModelImpl model) {
        this.model = model;
    }

    public void updateCartBadge(ShoppingCarNumResult data) {
        // Null results change nothing, so the badge keeps its last state.
        if (data == null) return;

        // A zero count hides an existing badge without animation. A zero count with no badge yet
        // falls through, so a badge is created and given the number 0.
        if (data != null && data.getDatas() == 0 && cartBadge != null) {
            cartBadge.hide(false);
            return;
        }

        if (cartBadge == null) {
            cartBadge = new QBadgeView(context);
            cartBadge.setBadgeBackgroundColor(Color.parseColor("#FFED742F"));//#FFED742F
            cartBadge.setBadgeTextSize(10.0F, true);
        }

        // Binding happens on every update, then the number is set. With a count of 3, for example,
        // the orange badge on the cart icon shows 3.
        cartBadge.bindTarget(cartIcon).setBadgeNumber(data.getDatas());
    }


}
