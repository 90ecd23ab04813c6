// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.BitmapDescriptor, written from its
// callers: a marker image, given as a drawable resource that MapView draws.
package com.amap.api.maps2d.model;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
