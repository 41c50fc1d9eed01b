/*
 * Response whose Data carries account ids, username, account type, client type and a token; it has
 * the same fields as UserBaseResult.UserBase but is a separate type.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class RegisterResult extends ApiResponse {

    public RegisterResult(int code,String msg) {
        super(code,msg);
    }

    public Data datas;



    public static class Data{
        public String id;
        public String username;
        public int accountType;
        public String token;
        public String accountId;
        public String clientType;
    }
}
