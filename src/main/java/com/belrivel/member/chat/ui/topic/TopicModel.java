/*
 * Declares the single call TopicActivity uses to fetch one page of a plate's article list.
 */
package com.belrivel.member.chat.ui.topic;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.ChatArticleListResult;

import e.a.a.e_2;

import io.a.j;

public interface TopicModel extends Model {
    j<e_2<ChatArticleListResult>> fetchArticleList(int pageNo, int pageSize, String plateId);

}
