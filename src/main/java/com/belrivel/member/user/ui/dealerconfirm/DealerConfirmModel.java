package com.belrivel.member.user.ui.dealerconfirm;

import com.belrivel.common.core.Model;
import com.belrivel.common.network.entities.RegisterResult;
import com.belrivel.common.network.entities.UserInfoResult;

import e.a.a.e_2;

import io.a.j;

/**
 * Looks up a member by code and submits a dealer registration with id code, name, phone and
 * address.
 */
public interface DealerConfirmModel extends Model {

    j<e_2<UserInfoResult>> queryUserInfo(String memberCode);

    j<e_2<RegisterResult>> registerDealer(String idcode, String name, String phone, String address);
}
