/*
 * Declares the view operations TopicActivity drives: title, refresh and load-more listeners,
 * showing the topic list, and marking that no pages remain.
 */
package com.belrivel.member.chat.ui.topic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.ForumInfoResult;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public interface TopicWidget extends Widget {
    void setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener mOnLoadMoreListener);

    void setOnRefreshListener(OnRefreshListener refreshListener);

    void setTitle(String title);

    void showTopics(List<ForumInfoResult.Data> topics);

    void showLoadMoreEnd();
}
