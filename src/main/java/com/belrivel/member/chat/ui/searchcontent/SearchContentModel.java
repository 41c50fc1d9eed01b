/*
 * Model contract for content search; it returns an Observable of the wrapped forum search response
 * for a keyword.
 */
package com.belrivel.member.chat.ui.searchcontent;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.SearchContentResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

public interface SearchContentModel extends Model {

    Observable<Result<SearchContentResult>> search(String keyword);
}
