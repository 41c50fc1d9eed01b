/*
 * Stand-in for the NetEase player SDK's VideoScaleMode (the SDK is not served): how a video fits
 * its view.
 */
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoScaleMode {
    FIT
}
