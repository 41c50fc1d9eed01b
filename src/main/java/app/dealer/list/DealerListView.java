/*
 * View contract for the dealer picker: it emits refresh, load-more, keyword and selected-dealer
 * events, and takes the first page or further pages of dealers to show.
 */
package app.dealer.list;

import com.belrivel.common.network.entities.DealerListResult;

import app.base.PageBinder;

import io.reactivex.Observable;

import java.util.List;

public interface DealerListView extends PageBinder {

    Observable<Object> onRefresh();

    void showMoreDealers(List<DealerListResult.Dealer> datas);

    Observable<Object> onLoadMore();

    void showDealers(List<DealerListResult.Dealer> datas);

    Observable<DealerListResult.Dealer> getSelectedDealer();


    // 搜索经销商关键字
    Observable<String> getKeyword();
}
