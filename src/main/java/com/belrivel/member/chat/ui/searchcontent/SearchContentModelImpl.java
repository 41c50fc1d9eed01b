package com.belrivel.member.chat.ui.searchcontent;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.ApiClient;
import com.belrivel.common.network.api.SearchApi;
import com.belrivel.common.network.entities.SearchContentResult;

import e.a.a.e_2;

import io.a.a.b.a_2;
import io.a.j;

public class SearchContentModelImpl extends SimpleModel implements SearchContentModel {
    @Override
    public j<e_2<SearchContentResult>> search(String keyword) {
        // A new API instance is created on every call. The response is passed to the caller
        // unchanged.
        return ApiClient.getInstance(activity)
                .create(SearchApi.class)
                .searchContent(keyword)
                .b(io.a.h.a_2.b())
                .a(a_2.a());
    }
}
