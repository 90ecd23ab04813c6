/*
 * Lets the user pick a location on a 2D AMap map and returns it to the caller. A single marker
 * shows the selection, which map taps, device location fixes or the locate button set through
 * setMarker. Each of those calls also starts a reverse-geocode, whose address is written into
 * tv_loc. When lat and lng extras are given, in millionths of a degree, they become the first
 * selection and the first device fix leaves them in place. The confirm action hands back the
 * selection, scaled the same way, with the address text; the MapView is built in onCreate and
 * receives the lifecycle calls forwarded below.
 */
package com.belnevia.msc.b.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.widget.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_map)
public class MapActivity extends BaseActivity {
    /**
     * Keys of the result Intent built by the confirm action; EXTRA_LATE6 and EXTRA_LNGE6 carry
     * degrees times one million as decimal strings.
     */
    public static final String EXTRA_LATE6 = "late6";
    public static final String EXTRA_LNGE6 = "lnge6";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_COME_VIEW = "comeView";

    /**
     * Zoom level used by every camera move in this activity.
     */
    private static final float ZOOM_DEFAULT = 16.5f;

    /**
     * Created in code in onCreate rather than from the layout, then inserted into rlMapView in
     * afterViews; aMap is its map controller, assigned in configureMapView.
     */
    private MapView mapView;
    private AMap aMap;

    @ViewById(R.id.rlMapView)
    RelativeLayout rlMapView;
    BitmapDescriptor descriptor;
    /**
     * The one selection marker; setMarker removes it before adding the next, so at most one is on
     * the map.
     */
    Marker marker;
    /**
     * Reverse geocoder created in afterViews; its answers go to resultListener, which writes the
     * address into tv_loc.
     */
    GeocodeSearch search;

    @ViewById(R.id.tv_loc)
    TextView tv_loc;

    @ViewById(R.id.btn_request_loc)
    Button requestLocButton;

    /**
     * Initial position as a decimal string of degrees times one million, parsed in
     * configureMapView; it is used only when both lat and lng are non-null.
     */
    @Extra
    String lat;
    @Extra
    String lng;

    @Extra
    int requestCode;
    /**
     * Passed back unchanged under EXTRA_COME_VIEW when the selection is confirmed.
     */
    @Extra
    String comeView;

    /**
     * currentLatLng is the latest device fix and locLatlng the current selection; being static,
     * they are shared by every instance of this activity in the process and outlive one instance.
     */
    private static LatLng currentLatLng;
    private static LatLng locLatlng;

    private String late6;
    private String lnge6;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(7);
        titleBar.showRightText();
        titleBar.setRightButtonText(R.string.action_ok);
        titleBar.setTitleName(R.string.map_loc);
        titleBar.setOnActionChangedListener(new TitleBar.OnActionChangedListener() {
            @Override
            public void onLeftActionChanged() {
                finish();
            }

            @Override
            public void onRightActionChanged() {
                // Confirmation is refused with a toast until finishLoc sees both an address and a
                // selection.
                if (finishLoc()) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_COME_VIEW, comeView);
                    Log.d("cj", "lati" + locLatlng.latitude + "long" + locLatlng.longitude);
                    // The int cast truncates toward zero: a latitude of 31.5 gives "31500000" and
                    // -12.25 gives "-12250000", the same scale configureMapView divides by.
                    late6 = String.valueOf((int) (locLatlng.latitude * 1e6));
                    lnge6 = String.valueOf((int) (locLatlng.longitude * 1e6));
                    intent.putExtra(EXTRA_LATE6, late6);
                    intent.putExtra(EXTRA_LNGE6, lnge6);
                    // The address is whatever text the last reverse-geocode answer left in tv_loc.
                    intent.putExtra(EXTRA_ADDRESS, tv_loc.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else
                    ToastUtils.show(MapActivity.this, "等待定位成功才能确定");
            }

            @Override
            public void onLeftToggleDomainAction() {

            }

            @Override
            public void onRightSecondryAction() {

            }

        });
    }

    /**
     * True only when tv_loc holds non-empty text and a selection exists; if either is missing, the
     * confirm action is blocked.
     */
    private boolean finishLoc() {
        if (!tv_loc.getText().toString().isEmpty() && locLatlng != null)
            return true;
        else
            return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.zoomControlsEnabled(false);
        mapView = new MapView(this, aMapOptions);
        mapView.onCreate(savedInstanceState);
    }

    @AfterViews
    void afterViews() {
        rlMapView.addView(mapView);
        search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(resultListener);
        configureMapView();
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap makes the tapped point the selection.
                setMarker(latLng);
            }
        });
    }

    /**
     * Records the point as the selection, swaps the marker, then asks for the address of the point
     * with radius 1000 and the "autonavi" coordinate type; the answer arrives later through
     * resultListener. aMap and search must already be set.
     */
    private void setMarker(LatLng latLng) {
        locLatlng = latLng;
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.mipmap.b_map_ic1);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng).icon(bitmapDescriptor);

        if (marker != null)
            marker.remove();
        marker = aMap.addMarker(markerOptions);

        // Only a non-null point is sent to the geocoder.
        if (latLng != null) {
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(
                    latLng.latitude, latLng.longitude), 1000, "autonavi");
            search.getFromLocationAsyn(query);
        }
    }

    // 监听
    GeocodeSearch.OnGeocodeSearchListener resultListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult reverseGeoCodeResult, int i) {
            Log.d("cj", String.valueOf(reverseGeoCodeResult != null ? reverseGeoCodeResult.getRegeocodeAddress().getFormatAddress() : null));
            // A null result leaves tv_loc unchanged.
            if (reverseGeoCodeResult != null)
                tv_loc.setText(reverseGeoCodeResult.getRegeocodeAddress()
                        .getFormatAddress());

        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs resume, pause, destroy and save-state forwarded from the activity, as
        // done in these overrides.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Sets the default zoom, then, when both extras are present, converts them to degrees, for
     * example "31500000" becomes 31.5, centres on that point and makes it the selection. A
     * non-numeric extra makes Double.parseDouble throw. Finally the my-location layer is turned on
     * and the inherited requestLocation is called.
     */
    private void configureMapView() {
        aMap = mapView.getMap();
        CameraUpdate update = CameraUpdateFactory.zoomTo(ZOOM_DEFAULT);
        aMap.animateCamera(update);
        if (lat != null && lng != null) {
            Double latDouble = Double.parseDouble(lat) / 1e6;
            Double lngDouble = Double.parseDouble(lng) / 1e6;
            LatLng latpoint = new LatLng(latDouble, lngDouble);
            CameraUpdate update2 = CameraUpdateFactory.newLatLngZoom(latpoint, ZOOM_DEFAULT);
            aMap.animateCamera(update2);
            setMarker(latpoint);
        }
        aMap.setMyLocationEnabled(true);
        requestLocation();
    }

    /**
     * True until the first location fix has been handled in handleLocation.
     */
    boolean isFirstLoc = true;

    @Override
    protected void handleLocation(AMapLocation mapLocation) {
        super.handleLocation(mapLocation);
        LatLng latLng = new LatLng(mapLocation.getLatitude(),
                mapLocation.getLongitude());
        currentLatLng = latLng;
        if (lat != null && lng != null && isFirstLoc) {
            isFirstLoc = false;
        } else {
            if (isFirstLoc) {
                isFirstLoc = false;
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_DEFAULT);
                aMap.animateCamera(update);
            }
            setMarker(latLng);
        }
    }

    /**
     * Recentres on the last device fix and makes it the selection; before the first fix it does
     * nothing.
     */
    @Click(R.id.btn_request_loc)
    void requestLoc() {
        if (currentLatLng == null)
            return;
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(currentLatLng, ZOOM_DEFAULT);
        aMap.animateCamera(update);
        setMarker(currentLatLng);
    }
}
