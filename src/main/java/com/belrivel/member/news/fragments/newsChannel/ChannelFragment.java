/*
 * Drives the news channel screen. The widget signals a refresh or a load-more for a channel, and
 * the model fetches one page of articles. An ArticlesHandler bound to that channel and page
 * records the page and hands the list back. The channel list and the message count load once, in
 * initView. pages remembers the last page that loaded for each channel, so a load-more asks for
 * the page after it.
 */
package com.belrivel.member.news.fragments.newsChannel;

import com.belrivel.common.network.ResponseHandler;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.network.entities.MessageCountResult;
import com.belrivel.common.network.entities.NewsChannelResult;

import app.base.BaseMvvmFragment;

import java.util.HashMap;

/**
 * 新闻栏目首页: the channels as tabs, each page a channel's articles, 10 a page. A pull refreshes
 * a channel from page 1, a load-more asks for its next page.
 */
public class ChannelFragment extends BaseMvvmFragment<NewsChannelModelImpl, NewsChannelWidgetImpl> {

	private static final int PAGE_SIZE = 10;

	/**
	 * 每个频道已加载到第几页
	 */
	private final HashMap<NewsChannelResult.DatasBean, Integer> pages = new HashMap<>();

	public static ChannelFragment newInstance() {
		return new ChannelFragment();
	}

	@Override
	public void initView() {
		binder.refreshSignal().subscribe(channel -> presenter.getArticleList(channel.getId(), 1, PAGE_SIZE)
			.subscribe(new ArticlesHandler(channel, 1)));
		binder.loadMoreSignal().subscribe(channel -> {
			// A channel with no recorded page starts at 1; if page 2 loaded last, the next request
			// asks for page 3. pages changes only on success, so a failed load-more retries the
			// same page.
			int page = pages.containsKey(channel) ? pages.get(channel) + 1 : 1;
			presenter.getArticleList(channel.getId(), page, PAGE_SIZE).subscribe(new ArticlesHandler(channel, page));
		});
		presenter.getChannels().subscribe(new ResponseHandler<NewsChannelResult>() {
			@Override
			public void onSuccess(NewsChannelResult result) {
				binder.showChannels(result);
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				super.onFailure(errorCode, msg);
				binder.showChannels(null);
			}
		});
		presenter.getMessageCount().subscribe(new ResponseHandler<MessageCountResult>() {
			@Override
			public void onSuccess(MessageCountResult result) {
				if (result.datas != null) {
					binder.showMessageDot(result.datas.num);
				}
			}
		});
	}

	/**
	 * 一个频道一页新闻的结果: page 1 replaces the list, a later page is appended
	 */
	private class ArticlesHandler extends ResponseHandler<ArticleListResult> {
		private final NewsChannelResult.DatasBean channel;
		private final int page;

		ArticlesHandler(NewsChannelResult.DatasBean channel, int page) {
			this.channel = channel;
			this.page = page;
		}

		@Override
		public void onSuccess(ArticleListResult result) {
			// The page is recorded before the list is shown. A successful refresh sets the channel
			// back to 1, so a load-more after a pull continues from page 2.
			pages.put(channel, page);
			if (page == 1) {
				binder.refreshArticles(channel, result.datas);
			} else {
				binder.loadMoreArticles(channel, result.datas);
			}
		}

		@Override
		public void onFailure(int errorCode, String msg) {
			super.onFailure(errorCode, msg);
			if (page == 1) {
				binder.refreshArticles(channel, null);
			} else {
				binder.loadMoreArticles(channel, null);
			}
		}
	}

	@Override
	public NewsChannelWidgetImpl createBinder() {
		return new NewsChannelWidgetImpl();
	}

	@Override
	public NewsChannelModelImpl createPresenter() {
		return new NewsChannelModelImpl();
	}
}
