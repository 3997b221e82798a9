/*
 * Hosts a MapView inside a Fragment and ties the view to the fragment lifecycle. onCreateView
 * inflates the layout, gives the saved state to the MapView, sets the initialized flag and
 * notifies registered listeners, and onDestroyView undoes this and drops the view. The target
 * camera position is captured in onPause and reapplied in onResume, so it survives a pause within
 * the same fragment instance but is never written to the Bundle.
 */
package com.solviren.android.mapquest3d;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Wrapper to boost MapView into drop-in Fragment form
 */
public class MapFragment extends Fragment {

    private static final String LOG_TAG = MapFragment.class.getName();

    private MapView mMapView;
    private boolean mIsInitialized;
    private CameraPosition mCameraPosition;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /**
     * Being a set, adding the same listener twice registers it once, and listeners are called in
     * no defined order.
     */
    private final Set<MapInitializedListener> mListeners = new HashSet<MapInitializedListener>();

    public interface MapInitializedListener {
        void mapInitialized(MapView mapView);
    }

    public void addMapInitializedListener(MapInitializedListener listener) {
        mListeners.add(listener);
    }

    public MapQuestMap getMap() {
        return mMapView == null ? null : mMapView.getMap();
    }

    public final MapView getMapView() {
        return mMapView;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    public MapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.fragment_map, container, false);
        mMapView = (MapView) v.findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        mIsInitialized = true;

        // Only listeners registered before the view is created are called here; one added
        // afterwards waits until a new view is created.
        for (MapInitializedListener listener : mListeners) {
            listener.mapInitialized(mMapView);
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        mIsInitialized = false;
        mMapView.onDestroy();
        // Clearing the reference makes getMap return null, and lets the null checks in onLowMemory
        // and onSaveInstanceState skip the map while no view exists.
        mMapView = null;
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        // Saves the target position rather than the current one, so pausing mid-animation restores
        // the animation's end point.
        mCameraPosition = mMapView.getController().getCameraPosition();
        if (mCameraPosition != null) {
            Log.d(LOG_TAG, "MapFragment.onPause(): " + mCameraPosition.getZoom());
        }
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        if (mCameraPosition != null) {
            Log.d(LOG_TAG, "Restoring camera state: " + mCameraPosition.getZoom());
            // Runs after mMapView.onResume, so the saved position is applied to a resumed view
            // through the controller's immediate move.
            mMapView.getController().moveCamera(mCameraPosition);
        } else {
            Log.d(LOG_TAG, "No camera state to restore.");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

}
