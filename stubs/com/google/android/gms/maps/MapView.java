/*
 * Stand-in for Google Maps' MapView: draws no map; it shows the camera position as text and holds
 * the map controls in one RelativeLayout, the zoom controls with id 1 and the my-location button
 * with id 2. The zoom buttons change the camera zoom; the my-location button centres the camera
 * on the fused client's last location.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import java.util.Locale;

public class MapView extends FrameLayout {
    private final TextView cameraText;
    private final LinearLayout zoomControls;
    private final Button myLocationButton;
    GoogleMap map;

    public MapView(Context context) {
        super(context);
        cameraText = new TextView(context);
        addView(cameraText);
        RelativeLayout controls = new RelativeLayout(context);
        addView(controls, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        zoomControls = new LinearLayout(context);
        zoomControls.setId(1);
        zoomControls.addView(zoomButton(context, "+", 1f));
        zoomControls.addView(zoomButton(context, "-", -1f));
        RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        controls.addView(zoomControls, zoomParams);

        myLocationButton = new Button(context);
        myLocationButton.setId(2);
        myLocationButton.setText("My location");
        myLocationButton.setOnClickListener(v -> {
            LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                    .addOnSuccessListener(location -> {
                        if (location != null && map != null) {
                            map.animateCamera(CameraUpdateFactory.newLatLng(
                                    new LatLng(location.getLatitude(), location.getLongitude())));
                        }
                    });
        });
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        controls.addView(myLocationButton, buttonParams);
    }

    private Button zoomButton(Context context, String label, float step) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(v -> {
            if (map != null) {
                CameraPosition c = map.getCameraPosition();
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(c.target, Math.max(2f, Math.min(21f, c.zoom + step))));
            }
        });
        return button;
    }

    void showCamera(CameraPosition position) {
        cameraText.setText(String.format(Locale.ENGLISH, "%.5f, %.5f  zoom %.1f  bearing %.0f°",
                position.target.latitude, position.target.longitude, position.zoom, position.bearing));
    }

    void showControls(boolean zoom, boolean myLocation) {
        zoomControls.setVisibility(zoom ? VISIBLE : GONE);
        myLocationButton.setVisibility(myLocation ? VISIBLE : GONE);
        myLocationButton.setEnabled(myLocation);
    }
}
