/*
 * Hosts a MapView inflated from a layout, forwards the fragment lifecycle to it and tells
 * registered listeners once the view exists. The camera position is captured in onPause and
 * re-applied in onResume, so it survives a pause within one fragment instance. It is not written
 * to the saved-state bundle here.
 */
package com.solviren.android.vector;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.commoncore.log.L;

import java.util.HashSet;
import java.util.Set;

public class MapFragment extends Fragment
{
	private MapView mMapView;
	private boolean mIsInitialized;
	private CameraPosition mCameraPosition;
	/**
	 * A set, so registering the same listener twice has no effect. Listeners are never removed and
	 * are called only from onCreateView, so code that registers later must check isInitialized
	 * itself.
	 */
	private final Set<MapInitializedListener> mListeners = new HashSet<MapInitializedListener>();

	public interface MapInitializedListener
	{
		void mapInitialized(MapView mapView);
	}

	public static MapFragment newInstance()
	{
		return new MapFragment();
	}

	public void addMapInitializedListener(MapInitializedListener listener)
	{
		mListeners.add(listener);
	}

	public MapQuestMap getMap()
	{
		// Null before onCreateView and after onDestroyView.
		return mMapView == null ? null : mMapView.getMap();
	}

	public final MapView getMapView()
	{
		return mMapView;
	}

	public boolean isInitialized()
	{
		return mIsInitialized;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_map, container, false);
		mMapView = (MapView) view.findViewById(R.id.map);
		// The view is created before the listeners run, so they receive a MapView that has already
		// had onCreate called.
		mMapView.onCreate(savedInstanceState);
		mIsInitialized = true;
		for (MapInitializedListener listener : mListeners)
		{
			listener.mapInitialized(mMapView);
		}
		return view;
	}

	@Override
	public void onDestroyView()
	{
		mIsInitialized = false;
		mMapView.onDestroy();
		// Cleared so getMap returns null; onLowMemory and onSaveInstanceState check for this, but
		// onPause and onResume expect a live view.
		mMapView = null;
		super.onDestroyView();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		if (mMapView != null)
		{
			mMapView.onLowMemory();
		}
	}

	@Override
	public void onPause()
	{
		// Captured before the view is paused; onResume moves the camera back to this position.
		mCameraPosition = mMapView.getController().getCameraPosition();
		if (mCameraPosition != null) {
			L.d("MapFragment.onPause(): " + mCameraPosition.getZoom());
		}
		mMapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		mMapView.onResume();
		if (mCameraPosition != null)
		{
			L.d("Restoring camera state: " + mCameraPosition.getZoom());
			mMapView.getController().moveCamera(mCameraPosition);
		}
		else
		{
			L.d("Camera state is null.");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		if (mMapView != null)
		{
			mMapView.onSaveInstanceState(outState);
		}
	}
}
