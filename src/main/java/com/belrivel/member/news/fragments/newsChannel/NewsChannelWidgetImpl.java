/*
 * Shows news channels as swipeable tabs, where each page is a pull-to-refresh article list, and
 * turns the user's pulls into channel events for outside code to answer. showChannels fills
 * channelArticles with a null list for each channel, then sets up the pager. When a page is first
 * built with no stored list, it emits its channel on the refresh signal. The answer comes back
 * through refreshArticles or loadMoreArticles. The ordered channelArticles map sets the tab order,
 * while adapters and refreshLayouts cache each channel's adapter and refresh view under the same
 * channel key. initView must run before the show methods, because they use the views it finds.
 */
package com.belrivel.member.news.fragments.newsChannel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.belrivel.common.core.SimpleWidget;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.NewsChannelResult;
import com.belrivel.common.view.EmptyView;
import com.belrivel.member.news.R;
import com.belrivel.member.news.activities.FragmentContainer;
import com.belrivel.member.news.adapter.ArticleListMultiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewsChannelWidgetImpl extends SimpleWidget implements NewsChannelWidget {
	private SlidingTabLayout tabLayout;
	private ViewPager viewPager;
	private View messageRedDot;
	private EmptyView emptyView;
	/**
	 * 存放所有频道的数据
	 * key   频道信息
	 * value 频道的新闻
	 */
	private LinkedHashMap<NewsChannelResult.DatasBean, List<ArticleListResult.ArticleBean>>  channelArticles = new LinkedHashMap<>();
	/**
	 * 下拉刷新信号
	 */
	private io.reactivex.subjects.PublishSubject<NewsChannelResult.DatasBean> refreshSubject = io.reactivex.subjects.PublishSubject.create();
	/**
	 * 上拉更多信号
	 */
	private io.reactivex.subjects.PublishSubject<NewsChannelResult.DatasBean> loadMoreSubject = io.reactivex.subjects.PublishSubject.create();

	/**
	 * 新闻列表的Adapter
	 */
	private HashMap<NewsChannelResult.DatasBean, ArticleListMultiAdapter> adapters = new HashMap<>();

	/**
	 * 刷新控件
	 */
	private HashMap<NewsChannelResult.DatasBean, SmartRefreshLayout> refreshLayouts = new HashMap<>();

	private Disposable disposable;

	/**
	 * A LinkedHashMap has no indexed access, so this walks the entries in insertion order. For
	 * example, position 2 returns the third channel, and position 3 with three channels returns
	 * null; callers use the result unchecked, so positions must stay below getCount.
	 */
	private Map.Entry<NewsChannelResult.DatasBean, List<ArticleListResult.ArticleBean>> getEntryAt(int position) {
		int i = 0;
		Set<Map.Entry<NewsChannelResult.DatasBean, List<ArticleListResult.ArticleBean>>> entrySet = channelArticles.entrySet();
		for (Map.Entry<NewsChannelResult.DatasBean, List<ArticleListResult.ArticleBean>> entry : entrySet) {
			if (i == position) {
				return entry;
			}

			i++;
		}

		return null;
	}

	/**
	 * 点击搜索框
	 */
	private void onSearchClick(View view) {
		// Opens the search screen through ARouter's path-based routing, starting from this
		// widget's context.
		ARouter.getInstance().build("/news/article/search").navigation(context);
	}

	@Override
	public void showMessageDot(int count) {
		// Any positive count shows the dot; zero or a negative count hides it with INVISIBLE,
		// which keeps its layout space.
		messageRedDot.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void initView(View contentView) {
		super.initView(contentView);

		emptyView = contentView.findViewById(R.id.empty_view);
		tabLayout = contentView.findViewById(R.id.tab_layout);
		viewPager = contentView.findViewById(R.id.view_pager);
		// Keeps two pages on each side of the current one attached, so nearby tabs keep their
		// views while the user swipes between them.
		viewPager.setOffscreenPageLimit(2);

		//使标题栏往下偏移出状态栏的高度
		int statusBarHeight = BarUtils.getStatusBarHeight();
		ImageView bgIv = contentView.findViewById(R.id.title_bg_iv);
		ViewGroup.LayoutParams layoutParams = bgIv.getLayoutParams();
		// The background grows by the status bar height while the toolbar is pushed down by the
		// same amount. For example, a 72px status bar on a 150px background gives a 222px image
		// and a 72px toolbar top margin.
		layoutParams.height += statusBarHeight;
		bgIv.setLayoutParams(layoutParams);
		bgIv.setImageResource(R.drawable.bg_news_titlebar);

		View toolbar = contentView.findViewById(R.id.toolbar);
		// The cast needs the toolbar's parent to give it margin-capable layout params; otherwise
		// it throws ClassCastException.
		ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
		marginLayoutParams.topMargin = statusBarHeight;
		toolbar.setLayoutParams(marginLayoutParams);

		View searchView = contentView.findViewById(R.id.search_et);
		// Not focusable, so a tap reaches the click listener and opens search instead of starting
		// text entry here.
		searchView.setFocusable(false);
		searchView.setOnClickListener( view -> onSearchClick(view));

		messageRedDot = contentView.findViewById(R.id.message_red_dot);
	}

	@Override
	public void refreshArticles(NewsChannelResult.DatasBean channel, List<ArticleListResult.ArticleBean> articles) {
		// A channel's refresh view exists only after its page has been instantiated, so calling
		// this for a page never built throws on refreshLayout.
		SmartRefreshLayout refreshLayout = refreshLayouts.get(channel);
		if (articles == null) {
			// A null list means the load failed: the refresh stops in its failed state and the
			// shown list stays as it was.
			refreshLayout.finishRefresh(false);
		} else {
			refreshLayout.finishRefresh(true);
			// For example, 7 articles means the last page and turns load-more off, while exactly
			// 10 leaves it on.
			if(articles.size() < 10) {
				// 如果加载到的新闻列表小于每个页面大小，则已经加载完了，就关闭上拉更多功能
				refreshLayout.finishLoadMoreWithNoMoreData();
			}
			// The stored list and the adapter's data are replaced together, so both start from
			// this page.
			channelArticles.put(channel, articles);
			adapters.get(channel).setNewData(articles);
		}
	}

	@Override
	public void showChannels(NewsChannelResult result) {
		// A null result, a null list or an empty list all show the empty view and leave the pager
		// without an adapter.
		if (result == null || result.getDatas() == null || result.getDatas().size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			for (NewsChannelResult.DatasBean datasBean : result.getDatas()) {
				// A null value marks a channel that has not loaded yet, which instantiateItem uses
				// to fire the first refresh. A channel equal to an existing key keeps its old tab
				// position.
				channelArticles.put(datasBean, null);
			}
			// The pager adapter is set only after the map is filled, because getCount and
			// getPageTitle read the map directly.
			viewPager.setAdapter(new ChannelPagerAdapter());
			tabLayout.setViewPager(viewPager);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_new_channel;
	}

	@Override
	public void loadMoreArticles(NewsChannelResult.DatasBean channel,
		List<ArticleListResult.ArticleBean> articles) {
		SmartRefreshLayout refreshLayout = refreshLayouts.get(channel);
		if (articles == null) {
			// A failed page stops load-more in its failed state and appends nothing.
			refreshLayout.finishLoadMore(false);
		} else {
			if(articles.size() < 10) {
				// 如果加载到的新闻列表小于每个页面大小，则已经加载完了，就关闭上拉更多功能
				refreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				// A full page of 10 leaves load-more enabled for the next pull.
				refreshLayout.finishLoadMore(true);
			}

			// A list stored by an earlier refresh is kept as the map value; only the adapter
			// receives the new rows.
			if (channelArticles.get(channel) == null) {
				channelArticles.put(channel, articles);
			}
			// This throws if the channel's page was never instantiated, because only
			// instantiateItem creates adapters.
			adapters.get(channel).addData(articles);
		}
	}

	@Override
	public Observable<NewsChannelResult.DatasBean> refreshSignal() {
		// A PublishSubject only delivers pulls made after subscription, so subscribers must attach
		// before pages are built, or the first automatic refresh is lost.
		return refreshSubject;
	}

	@Override
	public Observable<NewsChannelResult.DatasBean> loadMoreSignal() {
		return loadMoreSubject;
	}

	/**
	 * Runs on ON_DESTROY when registered as a lifecycle observer; a null or already disposed
	 * subscription is skipped.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy() {
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}

	/**
	 * 栏目的ViewPager适配器
	 */
	class ChannelPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// The page count follows the channel map, so no pages exist until showChannels fills
			// it.
			return channelArticles == null ? 0 : channelArticles.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// Pages are keyed by their view: instantiateItem returns the refresh layout itself.
			return view == o;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches the view; the layout and adapter stay cached by channel, so returning
			// to the tab reattaches the same objects with their data.
			container.removeView((View)object);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The title is the block name of the channel at that tab index.
			return getEntryAt(position).getKey().getBlockName();
		}

		/**
		 * 点击某个新闻列表项，打开新闻详情
		 */
		private void onItemClick(Map.Entry entry, BaseQuickAdapter adapter, View view, int position) {
			// Reads the row from the adapter passed to the listener, which is this channel's
			// adapter, and opens details with the entry's channel.
			ArticleListResult.ArticleBean entity = (ArticleListResult.ArticleBean) adapter.getData().get(position);
			FragmentContainer.startArticleDetail(context, entity.id, (NewsChannelResult.DatasBean) entry.getKey());
		}

		/**
		 * 上拉加载更多，发出信号
		 */
		private void onLoadMore(Map.Entry entry, RefreshLayout refreshLayout) {
			loadMoreSubject.onNext((NewsChannelResult.DatasBean)entry.getKey());
		}
		/**
		 * 下拉刷新，发出信号
		 * @param entry             刷新哪个频页的内容
		 */
		private void onRefresh(Map.Entry entry, RefreshLayout refreshLayout) {
			refreshSubject.onNext((NewsChannelResult.DatasBean)entry.getKey());
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final Map.Entry<NewsChannelResult.DatasBean, List<ArticleListResult.ArticleBean>> entry =
				getEntryAt(position);

			//新闻列表的适配器
			ArticleListMultiAdapter adapter = adapters.get(entry.getKey());
			if (adapter == null) {
				adapter = new ArticleListMultiAdapter(entry.getValue());
				adapter.setEmptyView(new EmptyView(context));
				// The listener captures this page's entry, so a tap knows its channel.
				adapter.setOnItemClickListener((adapter1, view, position1) -> onItemClick(entry, adapter1, view, position1));
				adapters.put(entry.getKey(), adapter);
			}

			SmartRefreshLayout refreshLayout = refreshLayouts.get(entry.getKey());
			// Builds the list and refresh view once per channel, so re-instantiating a page after
			// destroyItem reuses them along with their listeners.
			if (refreshLayout == null) {
				RecyclerView recyclerView = new RecyclerView(context);
				// Tells RecyclerView that adapter changes don't change its own size, so it can
				// skip relayout of itself on updates.
				recyclerView.setHasFixedSize(true);
				recyclerView.setLayoutManager(new LinearLayoutManager(context));
				recyclerView.setAdapter(adapter);

				refreshLayout = new SmartRefreshLayout(context);
				refreshLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				// Both listeners emit this page's channel rather than a tab index, so answers
				// match the right list even after the user switches tabs.
				refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> onRefresh(entry, layout));
				refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> onLoadMore(entry, layout));

				refreshLayouts.put(entry.getKey(), refreshLayout);
			}

			// The value stays null until an answer stores a list, so a page rebuilt before its
			// first answer arrives asks again.
			if (entry.getValue() == null) {
				refreshSubject.onNext(entry.getKey());
			}

			container.addView(refreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			// The returned view is the page key that isViewFromObject and destroyItem expect.
			return refreshLayout;
		}
	}
}
