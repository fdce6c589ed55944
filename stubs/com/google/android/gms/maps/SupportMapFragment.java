/* Stand-in for Google Maps' SupportMapFragment: a fragment whose view is a MapView with one GoogleMap. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView mapView = new MapView(inflater.getContext());
        map = new GoogleMap(mapView);
        mapView.map = map;
        map.moveCamera(CameraUpdateFactory.newCameraPosition(map.getCameraPosition()));
        for (OnMapReadyCallback callback : waiting) {
            getMapAsync(callback);
        }
        waiting.clear();
        return mapView;
    }

    /** Hands the map to the callback on the main thread once the fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // There is no thread check here; the real fragment throws unless getMapAsync is called on
        // the main thread.
        if (map == null) {
            waiting.add(callback);
        } else {
            GoogleMap ready = map;
            mainHandler.post(() -> callback.onMapReady(ready));
        }
    }
}
