package com.belrivel.member.user.ui.dealerlist;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.entities.DealerListResult;

import app.network.ApiManager;
import app.network.api.DealerService;
import app.util.LocationUtils;
import feature.user.ui.dealerlist.DealerApi;

import f.a.l_2;
import f.a.v.c.a_2;

import java.util.HashMap;
import java.util.Map;

import l.u.a.b_2;

public class DealerListModelImpl extends SimpleModel implements DealerApi {
    @Override
    public l_2<b_2<DealerListResult>> fetchDealers(int page, int pageSize, LocationUtils.LocationInfo locationInfo) {
        // The service is looked up on every call rather than kept in a field.
        DealerService apiService = ApiManager.getInstance(context).getRetrofitService(DealerService.class);
        Map<String, Object> params = new HashMap<>();
        // Removes every "省", e.g. "广东省" becomes "广东"; province must be non-null.
        String province = locationInfo.province.contains("省") ? locationInfo.province.replace("省", "") : locationInfo.province;
        params.put("province", province);
        params.put("city", locationInfo.city);
        // The server's county field takes the location's district.
        params.put("county", locationInfo.district);
        params.put("latitude", locationInfo.latitude);
        params.put("longitude", locationInfo.longitude);

        return apiService.queryDealers(page, pageSize, params)
                .b(f.a.c0.b_2.b())
                .a(a_2.a());
    }

    @Override
    public l_2<b_2<DealerListResult>> searchDealers(int page, int pageSize, String keyword) {
        DealerService apiService = ApiManager.getInstance(context).getRetrofitService(DealerService.class);
        b.e.a_2<String, Object> params = new b.e.a_2<>();
        // Only the keyword goes in the body; page and page size are passed as separate arguments.
        params.put("searchConditions", keyword);

        return apiService.searchDealers(page, pageSize, params)
                .b(f.a.c0.b_2.b())
                .a(a_2.a());
    }
}
