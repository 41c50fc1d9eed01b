/*
 * Stand-in for the Tencent IM SDK's TIMFriendshipManager (the IM SDK is not served): looks the
 * users' profiles up in the IM service stand-in.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.service.ImService;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Answers at once; an unknown user fails the whole call, as the service does. */
    public void getUsersProfile(List<String> users, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> profiles = new ArrayList<>();
        for (String id : users) {
            String[] user = ImService.user(id);
            if (user == null) {
                callBack.onError(40000, "no such user: " + id);
                return;
            }
            profiles.add(new TIMUserProfile(id, user[0], user[1]));
        }
        callBack.onSuccess(profiles);
    }
}
