/*
 * Keeps a padded LatLng extent around the visible map and notifies a handler only when the rounded
 * zoom changes or the view leaves that extent, so small pans inside the margin cause no callbacks.
 * activate registers the camera listener and builds the first extent, and deactivate unregisters
 * it. activate and getCurrentExtent always return the same LatLngExtent instance, updated through
 * set on each rebuild.
 */
package com.solviren.android.vector;

import android.graphics.Rect;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;

import java.util.ArrayList;
import java.util.List;

public class MapTracker {

  private LatLngExtent mExtent;
  private int mPadding;
  private MapTrackerHandler mHandler;
  private MapView mMapView;
  private MapView.OnCameraChangeListener mListener;
  private int mZoom;
  List<LatLng> mPoints;

  public interface MapTrackerHandler {

    void moved(LatLngExtent extent);
  }

  public MapTracker(MapView mapView, MapTrackerHandler handler, int logicalPadding) {
    mMapView = mapView;
    mHandler = handler;
    // Padding is scaled from logical units to pixels and truncated: 20 at density 1.5 gives 30,
    // and at 1.33 gives 26.
    mPadding = (int)(logicalPadding * mMapView.getMap().getPixelDensity());
    mPoints = new ArrayList<LatLng>(4);
    mExtent = new LatLngExtent();
    mListener = new MapView.OnCameraChangeListener()
    {
      @Override
      public void onCameraChange(CameraPosition camera) {
        handleMove(camera);
      }
    };
  }

  public LatLngExtent activate() {
    mMapView.addOnCameraChangeListener(mListener);
    // Sets the baseline zoom that handleMove compares against; until activate runs, mZoom is 0.
    mZoom = Math.round(mMapView.getController().getCameraPosition().getZoom());
    updateExtent();
    return mExtent;
  }

  public void deactivate() {
    mMapView.removeOnCameraChangeListener(mListener);
  }

  public LatLngExtent getCurrentExtent() {
    return mExtent;
  }

  public int getZoom() {
    return mZoom;
  }

  public void handleMove(CameraPosition camera) {
    boolean hasChanged = false;
    int newZoom = Math.round(camera.getZoom());

    if (mZoom != newZoom) {
      L.d("MapTracker - update due to zoom change");
      hasChanged = true;
    }
    // Skipped once the zoom has changed, since the extent is rebuilt anyway; otherwise a visible
    // map extent not contained in the tracked one triggers a rebuild.
    if (!hasChanged && !mExtent.contains(mMapView.getMapExtent())) {
      L.d("MapTracker - update due to being outside extent");
      hasChanged = true;
    }
    if (hasChanged) {
      mZoom = newZoom;
      updateExtent();
      mHandler.moved(mExtent);
    }
  }

  protected void updateExtent() {
    int width = mMapView.getWidth();
    int height = mMapView.getHeight();
    Rect extent = new Rect();
    // For an 800x480 view with 10 px padding, diff is -160 and the rectangle is left -10, top
    // -170, right 810 and bottom 810, reaching past the screen on every side.
    int diff = (height - width) / 2;

    if (width > height) {
      extent.left = -mPadding;
      extent.top = diff - mPadding;
      extent.right = width + mPadding;
      extent.bottom = width + mPadding;
    }
    else {
      extent.left = -diff - mPadding;
      extent.top = -mPadding;
      extent.right = height + mPadding;
      extent.bottom = height + mPadding;
    }

    // The list is reused across updates and holds exactly the four rectangle corners when set is
    // called.
    mPoints.clear();
    mPoints.add(mMapView.getMap().getScreenLatLng(extent.left, extent.top));
    mPoints.add(mMapView.getMap().getScreenLatLng(extent.left, extent.bottom));
    mPoints.add(mMapView.getMap().getScreenLatLng(extent.right, extent.top));
    mPoints.add(mMapView.getMap().getScreenLatLng(extent.right, extent.bottom));
    mExtent.set(mPoints);
  }
}
