/*
 * Stand-in for the NetEase player SDK's VideoOptions (the SDK is not served): the options a player
 * is built with.
 */
package com.netease.neliveplayer.playerkit.sdk.model;

public class VideoOptions {
    public boolean hardwareDecode;
    public int loopCount;
    public boolean isPlayLongTimeBackground;
    public VideoBufferStrategy bufferStrategy;
}
