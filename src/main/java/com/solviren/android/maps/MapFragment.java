package com.solviren.android.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.maps.styles.MapStyle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hosts the Mapbox map view and tells its {@link MapLifecycleListener}s when the view is made,
 * when the map is ready, paused, resumed and destroyed.
 */
public class MapFragment extends Fragment {

    public interface MapLifecycleListener {
        void onViewCreated(MapView mapView);

        void mapInitialized();

        void mapPaused();

        void mapResumed();

        void mapDestroyed();
    }

    private static final String ARG_INITIAL_MAP_STYLE = "initial_map_style";
    private static final String ARG_ACCESS_TOKEN = "access_token";

    private final List<MapLifecycleListener> mLifecycleListeners = new CopyOnWriteArrayList<>();
    private MapStyle mInitialMapStyle;
    private String mAccessToken;
    private MapView mMapView;
    private MapboxMap mMapboxMap;
    private boolean mMapDestroyed;

    public static MapFragment newInstance(MapStyle initialMapStyle, String accessToken) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INITIAL_MAP_STYLE, initialMapStyle);
        args.putString(ARG_ACCESS_TOKEN, accessToken);
        fragment.setArguments(args);
        return fragment;
    }

    public void addMapLifecycleListener(MapLifecycleListener listener) {
        mLifecycleListeners.add(listener);
    }

    public void removeMapLifecycleListener(MapLifecycleListener listener) {
        mLifecycleListeners.remove(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInitialMapStyle = (MapStyle) getArguments().getSerializable(ARG_INITIAL_MAP_STYLE);
        mAccessToken = getArguments().getString(ARG_ACCESS_TOKEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Mapbox.getInstance(inflater.getContext(), mAccessToken);
        mMapDestroyed = false;
        mMapView = new MapView(inflater.getContext());
        mMapView.onCreate(savedInstanceState);
        if (mInitialMapStyle != null) {
            mMapView.setCurrentStyle(mInitialMapStyle);
        }
        for (MapLifecycleListener listener : mLifecycleListeners) {
            listener.onViewCreated(mMapView);
        }
        mMapView.getMapAsync(mapboxMap -> {
            mMapboxMap = mapboxMap;
            mMapView.onMapAvailable(mapboxMap);
            for (MapLifecycleListener listener : mLifecycleListeners) {
                listener.mapInitialized();
            }
        });
        return mMapView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMapView != null) {
            mMapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        for (MapLifecycleListener listener : mLifecycleListeners) {
            listener.mapResumed();
        }
    }

    @Override
    public void onPause() {
        for (MapLifecycleListener listener : mLifecycleListeners) {
            listener.mapPaused();
        }
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mMapView != null) {
            mMapView.onStop();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        mMapDestroyed = true;
        for (MapLifecycleListener listener : mLifecycleListeners) {
            listener.mapDestroyed();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapboxMap = null;
        super.onDestroyView();
    }

    public MapView getMapView() {
        return mMapView;
    }

    /**
     * The map, or null before it is ready and after the view is destroyed.
     */
    public MapboxMap getMapboxMap() {
        return mMapboxMap;
    }

    public boolean isMapAvailable() {
        return mMapboxMap != null && !mMapDestroyed;
    }

    public boolean isMapDestroyed() {
        return mMapDestroyed;
    }
}
