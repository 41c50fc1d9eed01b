/*
 * Stand-in for the NetEase player SDK's StateInfo (the SDK is not served): the state a player
 * changed to.
 */
package com.netease.neliveplayer.playerkit.sdk.model;

import com.netease.neliveplayer.playerkit.sdk.LivePlayer;

public class StateInfo {

    private final LivePlayer.STATE state;

    public StateInfo(LivePlayer.STATE state) {
        this.state = state;
    }

    public LivePlayer.STATE getState() {
        return state;
    }
}
