/*
 * Stand-in for the NetEase player SDK's LivePlayer (the SDK is not served): the player states.
 */
package com.netease.neliveplayer.playerkit.sdk;

public class LivePlayer {

    public enum STATE {
        IDLE, PREPARING, PLAYING, PAUSED, STOPPED
    }
}
