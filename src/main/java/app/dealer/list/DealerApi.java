package app.dealer.list;

import com.belrivel.common.network.entities.DealerListResult;

import app.base.PagePresenter;
import app.util.LocationUtils;

import f.a.l_2;

import l.u.a.b_2;

public interface DealerApi extends PagePresenter {
    /**
     * Dealer lookup by location or keyword; both are paged by page and size.
     */
    l_2<b_2<DealerListResult>> fetchDealers(int page, int size, LocationUtils.LocationInfo locationInfo);

    l_2<b_2<DealerListResult>> searchDealers(int page, int size, String key);
}
