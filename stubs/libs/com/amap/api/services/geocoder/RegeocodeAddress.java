// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.RegeocodeAddress, written from
// its callers.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
