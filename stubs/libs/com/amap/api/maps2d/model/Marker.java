// Stand-in for the AMap 2D map SDK's com.amap.api.maps2d.model.Marker, written from its callers:
// a marker shown by a map until remove().
package com.amap.api.maps2d.model;

public class Marker {

    /** Told when the marker is removed (the map that shows it). */
    public interface Owner {
        void removeMarker(Marker marker);
    }

    private final Owner owner;
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        owner.removeMarker(this);
    }
}
