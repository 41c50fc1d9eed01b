package com.belrivel.member.chat.ui.chat;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.ChatBannerResult;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.belrivel.common.network.entities.TopicListResult;
import com.scwang.smartrefresh.layout.g.b_2;
import com.scwang.smartrefresh.layout.g.d_2;

import java.util.List;

/**
 * View contract for the chat screen. Topics, articles and banners are pushed into it, and it is
 * given refresh and load-more listeners.
 */
public interface ChatWidget extends Widget {
    void setLoadMoreListener(d_2 listener);

    void setRefreshListener(b_2 listener);

    void showTopics(TopicListResult data);

    void showArticles(List<ForumInfoResult.Data> datasBean);

    void appendArticles(List<ForumInfoResult.Data> datasBean);

    void showBanners(List<ChatBannerResult.DatasBean> datas);
}
