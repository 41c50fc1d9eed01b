/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Marker (not served on Maven Central).
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Reads its position and title from its current options; showInfoWindow has the map show its
 * window.
 */
public class Marker {
    private final AMap map;
    private MarkerOptions options;
    private boolean visible = true;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void setMarkerOptions(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
