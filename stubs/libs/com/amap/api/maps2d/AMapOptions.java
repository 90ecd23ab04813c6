// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.AMapOptions, written from its callers.
package com.amap.api.maps2d;

public class AMapOptions {

    private boolean zoomControlsEnabled = true;

    public AMapOptions zoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
        return this;
    }

    public boolean getZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
