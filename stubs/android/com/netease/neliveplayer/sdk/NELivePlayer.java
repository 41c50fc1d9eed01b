/*
 * Stand-in for the NetEase player SDK's NELivePlayer (the SDK is not served): the raw frame types
 * that its observers may filter.
 */
package com.netease.neliveplayer.sdk;

public class NELivePlayer {

    public static class NEVideoRawData {
    }

    public static class NEAudioRawData {
    }
}
