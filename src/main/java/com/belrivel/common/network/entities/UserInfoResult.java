/*
 * Models the user-info API response, whose datas payload holds one member's and dealer's profile.
 * Data.fromJson and Data.toJson convert that payload to and from a JSON string, so a profile can
 * be stored as text and read back. fromJson turns the text "null" into a real null for each string
 * field, which is how JSON nulls written by toJson come back as nulls. The other Data methods
 * derive display values: a masked phone number, a gender label and a QR-code link built from url,
 * dealerCode and memberCode.
 */
package com.belrivel.common.network.entities;

import android.text.TextUtils;

import app.network.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class UserInfoResult extends ApiResponse {
    public Data datas;

    public UserInfoResult(int code, String msg) {
        super(code, msg);
    }

    public static class Data {
        public String id;//编号
        public String dealerName;//经销商名称
        public String chargePhone;//负责人电话
        public String detailedAddress;//地址
        public String province;//省份
        public String city;//城市
        public String county;//区
        public String memberImg;//头像
        /**
         * This default holds only for a Data that fromJson doesn't fill; fromJson overwrites
         * memberName with optString, which gives "" when the key is missing.
         */
        public String memberName = "示例会员";//用户昵称
        public String memberPhone;//用户手机号码
        public boolean isBind;//是否绑定了用户
        public String memberCode;//用户编号
        public String dealerCode;//用户所属经销商CRM表示
        public int memberIntegral;//用户积分
        /**
         * -1 is the unset value, which getGenderStr shows as 未设置; fromJson replaces it with
         * optInt, which gives 0 when the key is missing.
         */
        public int memberSex = -1;//用户性别(0-男，1-女)
        public String url;
        public String memberGeneration;

        /**
         * Empty or null input returns the defaults. Malformed JSON throws in the JSONObject
         * constructor before any field is set, so the defaults are also returned there, after the
         * stack trace is printed.
         */
        public static Data fromJson(String json) {
            Data data = new Data();
            if (TextUtils.isEmpty(json)) {
                return data;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The opt getters don't throw on a missing key: strings become "", ints 0 and
                // booleans false.
                data.id = jsonObject.optString("id");//编号
                data.dealerName = jsonObject.optString("dealerName");//经销商名称
                data.chargePhone = jsonObject.optString("chargePhone");//负责人电话
                data.detailedAddress = jsonObject.optString("detailedAddress");//地址
                data.province = jsonObject.optString("province");//省份
                data.city = jsonObject.optString("city");//城市
                data.county = jsonObject.optString("county");//区
                data.memberImg = jsonObject.optString("memberImg");//头像
                data.memberName = jsonObject.optString("memberName");//用户昵称
                data.memberPhone = jsonObject.optString("memberPhone");//用户手机号码
                data.isBind = jsonObject.optBoolean("isBind");//是否绑定了用户
                data.memberCode = jsonObject.optString("memberCode");//用户编号
                data.dealerCode = jsonObject.optString("dealerCode");//用户所属经销商CRM表示
                data.memberIntegral = jsonObject.optInt("memberIntegral");//用户积分
                data.memberSex = jsonObject.optInt("memberSex");//用户性别(0-男，1-女)
                data.url = jsonObject.optString("url");//二维码内容
                data.memberGeneration = jsonObject.optString("memberGeneration");

                // optString renders a JSON null as the text "null"; these lines map it back to
                // null, so a field that toJson wrote as null reads back as null, while a missing
                // key stays "".
                data.id = "null".equals(data.id) ? null : data.id;//编号
                data.dealerName = "null".equals(data.dealerName) ? null : data.dealerName;//经销商名称
                data.chargePhone = "null".equals(data.chargePhone) ? null : data.chargePhone;//负责人电话
                data.detailedAddress = "null".equals(data.detailedAddress) ? null : data.detailedAddress;//地址
                data.province = "null".equals(data.province) ? null : data.province;//省份
                data.city = "null".equals(data.city) ? null : data.city;//城市
                data.county = "null".equals(data.county) ? null : data.county;//区
                data.memberImg = "null".equals(data.memberImg) ? null : data.memberImg;//头像
                data.memberName = "null".equals(data.memberName) ? null : data.memberName;//用户昵称
                data.memberPhone = "null".equals(data.memberPhone) ? null : data.memberPhone;//用户手机号码
                data.isBind = "null".equals(data.isBind) ? null : data.isBind;//是否绑定了用户
                data.memberCode = "null".equals(data.memberCode) ? null : data.memberCode;//用户编号
                data.dealerCode = "null".equals(data.dealerCode) ? null : data.dealerCode;//用户所属经销商CRM表示
                data.url = "null".equals(data.url) ? null : data.url;//二维码内容
                data.memberGeneration = "null".equals(data.memberGeneration) ? null : data.memberGeneration;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return data;
        }

        /**
         * Masks the middle four digits: "13812345678" becomes "138****5678". Empty input gives "",
         * seven or fewer characters come back unmasked, and a longer string with no run of 3+4+4
         * digits also comes back unchanged.
         */
        public String getMemberPhoneS() {
            if (TextUtils.isEmpty(memberPhone)) {
                return "";
            }
            if (memberPhone.length() > 7) {
                return memberPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            return memberPhone;
        }

        public String getGenderStr() {
            switch (memberSex) {
                case 0:
                    return "男";
                case 1:
                    return "女";
                default:
                    return "未设置";
            }
        }

        /**
         * Builds url?dealerCode=..., adding &memberCode=... only when memberCode is non-empty: url
         * "u", dealerCode "D1" and memberCode "M2" give "u?dealerCode=D1&memberCode=M2".
         * StringBuffer appends a null url or dealerCode as the text "null".
         */
        public String getQRCodeUrl() {
            StringBuffer sb = new StringBuffer();
            sb.append(url);
            sb.append("?");
            sb.append("dealerCode=");
            sb.append(dealerCode);
            if (!TextUtils.isEmpty(memberCode)) {
                sb.append("&");
                sb.append("memberCode=");
                sb.append(memberCode);
            }
            return sb.toString();
        }

        /**
         * Writes every field, with null strings as JSON null, in a shape fromJson reads back;
         * returns "" if JSONStringer throws.
         */
        public String toJson() {
            try {
                return new JSONStringer().object()
                        .key("id").value(id)//编号
                        .key("dealerName").value(dealerName)//经销商名称
                        .key("chargePhone").value(chargePhone)//负责人电话
                        .key("detailedAddress").value(detailedAddress)//地址
                        .key("province").value(province)//省份
                        .key("memberSex").value(memberSex)
                        .key("city").value(city)//城市
                        .key("county").value(county)//区
                        .key("memberImg").value(memberImg)//头像
                        .key("memberName").value(memberName)//用户昵称
                        .key("memberPhone").value(memberPhone)//用户手机号码
                        .key("isBind").value(isBind)//是否绑定了用户
                        .key("memberCode").value(memberCode)//用户编号
                        .key("dealerCode").value(dealerCode)//用户所属经销商CRM表示
                        .key("memberIntegral").value(memberIntegral)//用户积分
                        .key("url").value(url)//二维码内容
                        .key("memberGeneration").value(memberGeneration)
                        .endObject().toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
