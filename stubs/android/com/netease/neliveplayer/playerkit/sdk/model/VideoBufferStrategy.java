/*
 * Stand-in for the NetEase player SDK's VideoBufferStrategy (the SDK is not served): how much a
 * player buffers; no caller names a strategy.
 */
package com.netease.neliveplayer.playerkit.sdk.model;

public enum VideoBufferStrategy {
}
