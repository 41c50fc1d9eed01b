package app.dealer.list;

import com.belrivel.common.network.entities.DealerListResult;

import app.base.PageBinder;

import f.a.l_2;

import java.util.List;

/**
 * View contract for the dealer list: refresh, load-more and keyword streams, plus list display.
 */
public interface DealerListView extends PageBinder {

    l_2<Object> onRefresh();

    void showMoreDealers(List<DealerListResult.Dealer> datas);

    l_2<Object> onLoadMore();

    void showDealers(List<DealerListResult.Dealer> datas);

    l_2<DealerListResult.Dealer> getSelectedDealer();


    // 搜索经销商关键字
    l_2<String> getKeyword();
}
