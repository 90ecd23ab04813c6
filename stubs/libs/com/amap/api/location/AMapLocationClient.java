// Stand-in for the AMap location SDK's client, com.amap.api.location.AMapLocationClient. The
// device's position comes from settings, read at each fix: the system properties
// amap.latitude / amap.longitude (degrees; default 32.0603 / 118.7969, Nanjing), amap.city and
// amap.province (when neither coordinate is set they default to 南京市 / 江苏省, else to none).
// Provider "lbs", error code 0.
//
// API shape (for BaseActivity.requestLocation()/handleLocation(AMapLocation)):
//   AMapLocationClient client = new AMapLocationClient(context);
//   AMapLocationClientOption option = new AMapLocationClientOption();
//   option.setOnceLocation(true);              // or setInterval(ms); default: every 2000 ms
//   client.setLocationOption(option);
//   client.setLocationListener(new AMapLocationListener() {
//       public void onLocationChanged(AMapLocation location) { ... }   // main thread
//   });
//   client.startLocation();                    // first fix is posted at once, then per interval
//   client.stopLocation();  client.onDestroy();
//   client.getLastKnownLocation();             // last fix delivered, or null
// Fixes are delivered on the main thread (a Handler on the main Looper).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    static final double DEFAULT_LATITUDE = 32.0603;
    static final double DEFAULT_LONGITUDE = 118.7969;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastLocation;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = currentLocation();
            lastLocation = location;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return lastLocation;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(number("amap.latitude", DEFAULT_LATITUDE));
        location.setLongitude(number("amap.longitude", DEFAULT_LONGITUDE));
        location.setTime(System.currentTimeMillis());
        boolean defaultPlace = System.getProperty("amap.latitude") == null
                && System.getProperty("amap.longitude") == null;
        location.setCity(System.getProperty("amap.city", defaultPlace ? "南京市" : null));
        location.setProvince(System.getProperty("amap.province", defaultPlace ? "江苏省" : null));
        location.setErrorCode(0);
        return location;
    }

    private static double number(String key, double defaultValue) {
        String value = System.getProperty(key);
        return value == null ? defaultValue : Double.parseDouble(value.trim());
    }
}
