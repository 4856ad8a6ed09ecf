// Part of the Google Maps stand-in (not served here): the plain view that shows a GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

/** Draws the markers in Web Mercator around the camera on a plain background; turns taps into map taps. */
final class MapStandInView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private final float density;
    private View infoWindow;

    MapStandInView(Context context) {
        super(context);
        density = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        // Markers are drawn over this flat colour with no map tiles, unlike Google Maps, which
        // shows the map itself.
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE3));
        // Only taps reach the map: unlike Google Maps, dragging, flinging and pinching never move
        // the camera here.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    GoogleMap getMap() {
        return map;
    }

    private double worldSize(float zoom) {
        return 256 * density * Math.pow(2, zoom);
    }

    private static double[] project(LatLng p) {
        double siny = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        return new double[]{(p.longitude + 180) / 360, 0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI)};
    }

    PointF toScreen(LatLng p) {
        double size = worldSize(map.getCameraPosition().zoom);
        double[] c = project(map.getCameraPosition().target);
        double[] w = project(p);
        return new PointF((float) ((w[0] - c[0]) * size + getWidth() / 2.0), (float) ((w[1] - c[1]) * size + getHeight() / 2.0));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize(map.getCameraPosition().zoom);
        double[] c = project(map.getCameraPosition().target);
        double wx = c[0] + (x - getWidth() / 2.0) / size;
        double wy = c[1] + (y - getHeight() / 2.0) / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, wx * 360 - 180);
    }

    boolean isNear(LatLng p, float x, float y) {
        PointF s = toScreen(p);
        float r = 24 * density;
        return Math.abs(s.x - x) <= r && y <= s.y + r / 2 && y >= s.y - 2 * r;
    }

    /** The zoom at which the bounds fit the view less the padding. */
    float zoomToFit(LatLngBounds b, int padding) {
        int w = Math.max(1, (getWidth() > 0 ? getWidth() : 1000) - 2 * padding);
        int h = Math.max(1, (getHeight() > 0 ? getHeight() : 1000) - 2 * padding);
        double[] sw = project(b.southwest);
        double[] ne = project(b.northeast);
        double dx = Math.max(1e-9, ne[0] - sw[0]);
        double dy = Math.max(1e-9, sw[1] - ne[1]);
        double zoom = Math.min(Math.log(w / (256 * density * dx)), Math.log(h / (256 * density * dy))) / Math.log(2);
        return (float) Math.max(2, Math.min(21, zoom));
    }

    void showInfoWindow(View window, String title, OnClickListener onClick) {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
        if (onClick == null) {
            return;
        }
        if (window == null) {
            TextView text = new TextView(getContext());
            text.setText(title);
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            int pad = (int) (8 * density);
            text.setPadding(pad, pad, pad, pad);
            window = text;
        }
        if (window.getParent() != null) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        window.setOnClickListener(onClick);
        infoWindow = window;
        // The info window sits at the top centre of the view, not just above its marker as in
        // Google Maps.
        addView(window, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = 10 * density;
        for (Marker marker : map.getMarkers()) {
            PointF s = toScreen(marker.getPosition());
            Drawable icon = marker.getIcon() == null || marker.getIcon().getResourceId() == 0 ? null
                    : ContextCompat.getDrawable(getContext(), marker.getIcon().getResourceId());
            if (icon != null) {
                int size = (int) (32 * density);
                icon.setBounds((int) s.x - size / 2, (int) s.y - size, (int) s.x + size / 2, (int) s.y);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.rgb(0xD9, 0x30, 0x25));
                // A marker without an icon shows as a red dot, not the Google Maps default pin.
                canvas.drawCircle(s.x, s.y - r, r, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
