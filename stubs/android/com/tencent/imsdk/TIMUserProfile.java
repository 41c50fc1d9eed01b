/*
 * Stand-in for the Tencent IM SDK's TIMUserProfile (the IM SDK is not served): a user's profile as
 * the IM service keeps it.
 */
package com.tencent.imsdk;

public class TIMUserProfile {
    private String identifier = "";
    private String nickName = "";
    private String faceUrl = "";
    private int role;

    public TIMUserProfile() {
    }

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
