/*
 * Fetches one page of a plate's articles through a ChatApi built from ApiClient with the model's
 * context. Page number and size go as arguments, and the plate id goes in a parameter map.
 */
package com.belrivel.member.chat.ui.topic;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.api.ChatApi;
import com.belrivel.common.network.entities.ChatArticleListResult;

import e.a.a.e_2;

import io.a.j;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TopicModelImpl extends SimpleModel implements TopicModel {
    @Override
    public j<e_2<ChatArticleListResult>> fetchArticleList(int pageNo, int pageSize, String plateId) {
        ChatApi fetchApi = ApiClient.getInstance(context).create(ChatApi.class);
        // The map holds only "plateId"; a null id is put into the HashMap as it is.
        HashMap<String, Object> params = new HashMap<>();
        params.put("plateId", plateId);
        return fetchApi.getArticleList(pageNo, pageSize, params)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread());

    }
}
