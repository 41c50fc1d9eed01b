package com.belrivel.member.user.ui.dealerlist;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.DealerListResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * showDealers replaces the shown list and appendDealers adds a further page; user actions come
 * back through the on* methods.
 */
public interface DealerListWidget extends Widget {

    void showDealers(List<DealerListResult.Dealer> dealers);

    void appendDealers(List<DealerListResult.Dealer> dealers);

    Observable<Object> onRefresh();

    Observable<Object> onLoadMore();

    Observable<String> onSearch();

    Observable<DealerListResult.Dealer> onDealerClick();
}
