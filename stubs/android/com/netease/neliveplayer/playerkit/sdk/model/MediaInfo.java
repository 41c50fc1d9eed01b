/*
 * Stand-in for the NetEase player SDK's MediaInfo (the SDK is not served): what a prepared source
 * holds; the stand-in player reads none.
 */
package com.netease.neliveplayer.playerkit.sdk.model;

public class MediaInfo {
}
