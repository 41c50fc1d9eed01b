/*
 * Plain data holder for a dealer's names, a location split into province, city and county, address
 * lines and two phone numbers.
 */
package com.belrivel.common.network.entities;

public class Address {
    public String dealerId;
    public String dealerNickname;
    public String dealerName;
    public String showAddress;
    public String province;
    public String city;
    public String county;
    public String address;
    public String detailedAddress;
    public String memberPhone;
    public String chargePhone;
}
