package com.belrivel.member.user.ui.dealerconfirm;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.RegisterResult;
import com.belrivel.common.network.entities.UserInfoResult;

import retrofit2.adapter.rxjava2.Result;

import io.reactivex.Observable;

/**
 * Looks up a member by code and submits a dealer registration with id code, name, phone and
 * address.
 */
public interface DealerConfirmModel extends Model {

    Observable<Result<UserInfoResult>> queryUserInfo(String memberCode);

    Observable<Result<RegisterResult>> registerDealer(String idcode, String name, String phone, String address);
}
