// Stand-in for the AMap 2D map SDK's view, com.amap.api.maps2d.MapView, written from its callers.
// A renderer: it draws a plain map background and the markers of its AMap at their places (Web
// Mercator projection around the camera centre, 256-dp tiles), and a tap on it (down and up
// without moving) calls the map click listener with the tapped point. The camera is kept across
// onSaveInstanceState/onCreate. No tiles are fetched.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import java.util.HashMap;
import java.util.Map;

/**
 * Paints a flat background and each marker of its AMap, placed by projecting it around the camera,
 * and turns a tap into a map click at the tapped point. Unlike the SDK's MapView, it loads no
 * tiles, and a drag or pinch never pans or zooms the map.
 */
public class MapView extends View {

    private static final String STATE_LAT = "com.amap.api.maps2d.MapView.lat";
    private static final String STATE_LNG = "com.amap.api.maps2d.MapView.lng";
    private static final String STATE_ZOOM = "com.amap.api.maps2d.MapView.zoom";

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, Bitmap> icons = new HashMap<Integer, Bitmap>();
    private float downX;
    private float downY;
    private boolean tapping;

    public MapView(Context context) {
        this(context, new AMapOptions());
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.map = new AMap(this);
    }

    public MapView(Context context, AMapOptions options) {
        super(context);
        this.map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedInstanceState.getDouble(STATE_LAT),
                    savedInstanceState.getDouble(STATE_LNG)), savedInstanceState.getFloat(STATE_ZOOM)));
        }
    }

    /**
     * Empty in this stub, and so is onPause; the SDK's MapView resumes and pauses its map here.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
        icons.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(STATE_LAT, camera.target.latitude);
        outState.putDouble(STATE_LNG, camera.target.longitude);
        outState.putFloat(STATE_ZOOM, camera.zoom);
    }

    /** The screen point (in this view's pixels) of a map point under the current camera. */
    public float[] toScreenLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double[] centre = project(camera.target, size);
        double[] p = project(point, size);
        return new float[] {(float) (getWidth() / 2.0 + p[0] - centre[0]),
                (float) (getHeight() / 2.0 + p[1] - centre[1])};
    }

    /** The map point shown at a screen point (in this view's pixels). */
    public LatLng fromScreenLocation(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double[] centre = project(camera.target, size);
        double px = centre[0] + x - getWidth() / 2.0;
        double py = centre[1] + y - getHeight() / 2.0;
        double lng = px / size * 360.0 - 180.0;
        lng = ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * Math.max(0, Math.min(size, py)) / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    private double worldSize(float zoom) {
        return 256.0 * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double[] project(LatLng point, double size) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, point.latitude));
        double x = (point.longitude + 180.0) / 360.0 * size;
        double sin = Math.sin(Math.toRadians(lat));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[] {x, y};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            float[] p = toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : icon(marker.getIcon().getResourceId());
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(p[0], p[1], 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    private Bitmap icon(int resourceId) {
        if (!icons.containsKey(resourceId)) {
            icons.put(resourceId, BitmapFactory.decodeResource(getResources(), resourceId));
        }
        return icons.get(resourceId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapping = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving past the touch slop only cancels the tap; the SDK's MapView would pan the
                // map on such a drag.
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    tapping = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tapping) {
                    tapping = false;
                    performClick();
                    AMap.OnMapClickListener listener = map.getOnMapClickListener();
                    if (listener != null) {
                        listener.onMapClick(fromScreenLocation(event.getX(), event.getY()));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                tapping = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
