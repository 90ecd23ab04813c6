// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeResult (forward
// geocoding). The app only receives the type in its listener; no forward search is made.
package com.amap.api.services.geocoder;

public class GeocodeResult {

    GeocodeResult() {
    }
}
