package com.belrivel.member.user.ui.dealerconfirm;

import com.belrivel.common.core.SimpleModel;
import com.belrivel.common.network.entities.RegisterResult;
import com.belrivel.common.network.entities.UserInfoResult;

import app.network.ApiManager;
import app.network.api.DealerConfirmApi;
import app.register.api.RegisterApi;

import f.a.l_2;
import f.a.v.c.a_2;

import l.u.a.b_2;

public class DealerConfirmModelImpl extends SimpleModel implements RegisterApi {
    public DealerConfirmApi apiService;

    @Override
    public void initPresenter() {
        // Runs once per model; register and fetchUserInfo need it to have run first.
        apiService = ApiManager.getInstance(context).getRetrofitService(DealerConfirmApi.class);
    }

    @Override
    public l_2<b_2<UserInfoResult>> fetchUserInfo(String token) {
        return apiService.getUserInfo()
                .b(f.a.c0.b_2.b())
                .a(a_2.a());
    }

    @Override
    public l_2<b_2<RegisterResult>> register(String memberCode, String dealerCode, String verificationCode, String username) {
        b.e.a_2<String, Object> params = new b.e.a_2<>();
        // accountType is always 4 for this flow.
        params.put("accountType", 4);
        params.put("dealerCode", dealerCode);
        // memberCode is optional and omitted when null; the other values are sent as given, null
        // included.
        if (memberCode != null) {
            params.put("memberCode", memberCode);
        }
        params.put("username", username);
        params.put("verificationCode", verificationCode);

        return apiService.register(params)
                .b(f.a.c0.b_2.b())
                .a(a_2.a());
    }
}
