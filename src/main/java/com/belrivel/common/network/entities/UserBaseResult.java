/*
 * Response whose UserBase payload carries account ids, username, account type, client type and a
 * token, the same fields as RegisterResult.Data.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class UserBaseResult extends ApiResponse {
    public UserBaseResult(int code, String m) {
        super(code, m);
    }

    public UserBase datas;

    public static class UserBase {
        public String id;
        public String username;
        public int accountType;
        public String token;
        public String accountId;
        public String clientType;
    }
}
