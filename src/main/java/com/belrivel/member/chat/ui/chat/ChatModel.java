package com.belrivel.member.chat.ui.chat;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.ChatArticleListResult;
import com.belrivel.common.network.entities.ChatBannerResult;
import com.belrivel.common.network.entities.TopicListResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Data source for the chat home screen: articles, topics, banners and chat credentials.
 */
public interface ChatModel extends Model {
    j<e_2<ChatArticleListResult>> getArticleList(int pageNum, int pageSize);

    j<e_2<TopicListResult>> getTopicList();

    j<e_2<ChatBannerResult>> getBanners();

    /**
     * Emits two strings: member code first, then member generation.
     */
    j<String[]> getUserSig();
}
