/*
 * Stand-in for the AMap location SDK's AMapLocationClientOption (the SDK gets no fix off a
 * device): one fix or one every interval, with or without its address.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    boolean needAddress, onceLocation;
    long interval = 2000;

    /** The fix is the newest that any of the device's providers has, whatever the mode. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** In milliseconds. */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** Each fix here is already the newest that the device has. */
    public void setOnceLocationLatest(boolean latest) {
    }
}
