/*
 * Presenter contract that looks up user info by phone and registers a member under a parent member
 * and dealer with an id code.
 */
package app.register.api;

import com.belrivel.common.network.entities.RegisterResult;
import com.belrivel.common.network.entities.UserInfoResult;

import app.base.PagePresenter;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;

public interface RegisterApi extends PagePresenter {

    Observable<Result<UserInfoResult>> fetchUserInfo(String phone);

    Observable<Result<RegisterResult>> register(String memberName, String parentMemberId, String parentDealerId, String idCode);

}
