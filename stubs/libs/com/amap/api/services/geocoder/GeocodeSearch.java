// Stand-in for the AMap search SDK's geocoder, com.amap.api.services.geocoder.GeocodeSearch,
// written from its callers. Geocoding is a remote service with no place data here: a reverse
// geocode answers, on the main thread, with code 1000 (success) and an address built from the
// query's own coordinates, e.g. "北纬32.060300° 东经118.796900°".
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    static final int CODE_SUCCESS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener l = listener;
                if (l == null) {
                    return;
                }
                LatLonPoint p = query.getPoint();
                String address = String.format(Locale.US, "%s%.6f° %s%.6f°",
                        p.getLatitude() >= 0 ? "北纬" : "南纬", Math.abs(p.getLatitude()),
                        p.getLongitude() >= 0 ? "东经" : "西经", Math.abs(p.getLongitude()));
                l.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(address)), CODE_SUCCESS);
            }
        });
    }
}
