/*
 * View contract for the chat home screen. It receives topics, banners and forum post lists, and
 * accepts refresh and load-more listeners from the SmartRefresh layout library.
 */
package com.belrivel.member.chat.ui.chat;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.ChatBannerResult;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.TopicListResult;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public interface ChatWidget extends Widget {
    void setLoadMoreListener(OnRefreshListener listener);

    void setRefreshListener(OnLoadMoreListener listener);

    void showTopics(TopicListResult data);

    void showArticles(List<ForumInfoResult.ForumBean> datasBean);

    void appendArticles(List<ForumInfoResult.ForumBean> datasBean);

    void showBanners(List<ChatBannerResult.DatasBean> datas);
}
