package com.belrivel.member.user.ui.dealerlist;

import com.belrivel.common.core.Widget;
import com.belrivel.common.network.entities.DealerListResult;

import io.a.j;

import java.util.List;

/**
 * showDealers replaces the shown list and appendDealers adds a further page; user actions come
 * back through the on* methods.
 */
public interface DealerListWidget extends Widget {

    void showDealers(List<DealerListResult.Dealer> dealers);

    void appendDealers(List<DealerListResult.Dealer> dealers);

    j<Object> onRefresh();

    j<Object> onLoadMore();

    j<String> onSearch();

    j<DealerListResult.Dealer> onDealerClick();
}
