package com.belrivel.member.chat.ui.searchcontent;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.SearchContentResult;

import e.a.a.e_2;

import io.a.j;

public interface SearchContentModel extends Model {

    /**
     * Emits the search response for keyword. Callers subscribe to it and keep the disposable.
     */
    j<e_2<SearchContentResult>> search(String keyword);
}
