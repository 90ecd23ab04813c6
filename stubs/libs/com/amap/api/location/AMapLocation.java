// Stand-in for the AMap location SDK's fix, com.amap.api.location.AMapLocation, written from its
// callers: an android.location.Location with the city and province of the fix and an error code
// (0 = a good fix).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String city;
    private String province;
    private int errorCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
