package app.register.api;

import com.belrivel.common.network.entities.RegisterResult;
import com.belrivel.common.network.entities.UserInfoResult;

import app.base.PagePresenter;

import f.a.l_2;

import l.u.a.b_2;

/**
 * Presenter contract for registration: user lookup by phone and the register request.
 */
public interface RegisterApi extends PagePresenter {

    l_2<b_2<UserInfoResult>> fetchUserInfo(String phone);

    l_2<b_2<RegisterResult>> register(String memberName, String parentMemberId, String parentDealerId, String idCode);

}
