/*
 * Data contract for the chat home screen: paged articles, topics and banners as Retrofit Result
 * streams, plus the user's chat credentials.
 */
package com.belrivel.member.chat.ui.chat;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.ChatArticleListResult;
import com.belrivel.common.network.entities.ChatBannerResult;
import com.belrivel.common.network.entities.TopicListResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface ChatModel extends Model {
    Observable<Result<ChatArticleListResult>> getArticleList(int pageNum, int pageSize);

    Observable<Result<TopicListResult>> getTopicList();

    Observable<Result<ChatBannerResult>> getBanners();

    /**
     * Emits the member code followed by the member generation.
     */
    Observable<String[]> getUserSig();
}
