// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.CameraUpdate, written from its callers:
// a change of the camera's centre and/or zoom (a null target or NaN zoom keeps the current one).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
