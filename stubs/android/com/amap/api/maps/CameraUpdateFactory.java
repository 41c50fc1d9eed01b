/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.CameraUpdateFactory (not served on Maven
 * Central).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
