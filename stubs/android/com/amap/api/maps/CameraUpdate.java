/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.CameraUpdate (not served on Maven Central).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
