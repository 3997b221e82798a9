/*
 * Wraps the maps library's camera manager. Follow and north-up choices are written to
 * IAceConfiguration, and most animations use a fixed short duration. The constructor subscribes to
 * map bearing changes and keeps the negated bearing in mBearing. toggleNorthUp reads mBearing to
 * decide the next lock state. Each camera change is built as a TrackingCameraMovement with only
 * the requested properties set. It is passed to animate together with the caller's optional
 * finished callback.
 */
package com.solviren.android.ace;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.mapcamera.NavBreakFollowModeDeterminant;
import com.solviren.android.common.util.LocationUtil;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.TrackingCameraMovement;
import com.solviren.android.maps.listener.BearingChangeOnMapChangeListener;
import com.solviren.android.maps.listener.TiltChangeListener;

public class MapCameraManager {

    /**
     * Integer division gives 250 ms. Every animation here uses it except forceTopDown, which takes
     * its duration from the caller.
     */
    private static final int ZOOM_ANIMATION_DURATION_MILLI_SECONDS = 1000/4;
    private final com.solviren.android.maps.MapCameraManager mMapCameraManager;
    private final IAceConfiguration mAceConfiguration;
    /**
     * Written only by the bearing listener, and stays 0 until the first bearing change arrives.
     */
    private float mBearing;

    public MapCameraManager(MapManager mapManager,
                            IAceConfiguration aceConfiguration,
                            com.solviren.android.maps.MapCameraManager.FollowModeBrokenListener followModeBrokenListener){
        // Builds the library camera manager with a NavBreakFollowModeDeterminant over the same
        // MapManager. The package-private constructor accepts a ready-made instance instead.
        this(mapManager,
                new com.solviren.android.maps.MapCameraManager(mapManager,
                        new NavBreakFollowModeDeterminant(mapManager),
                        followModeBrokenListener),
                aceConfiguration);
    }

    MapCameraManager(MapManager mapManager,
                     com.solviren.android.maps.MapCameraManager mapCameraManager,
                     IAceConfiguration aceConfiguration){

        // The listener is registered before the fields are assigned. This is fine because it only
        // writes mBearing.
        mapManager.addOnMapBearingChangedListener(newBearingChangeListener());

        mMapCameraManager = mapCameraManager;
        mAceConfiguration = aceConfiguration;
    }

    private BearingChangeOnMapChangeListener newBearingChangeListener() {
        return new BearingChangeOnMapChangeListener() {
            @Override
            public void onBearingChanged(double bearing) {
                // Stores the sign-flipped value; a map bearing of 90 becomes -90 before
                // LocationUtil.isNorthUp checks it.
                mBearing = (float) -bearing;
            }
        };
    }

    private boolean isNorthUp(){
        return LocationUtil.isNorthUp(mBearing);
    }

    /**
     * Delegates with a null location and, through the next overload, a null callback.
     */
    public void followLocation(boolean follow){
        followLocation(follow,null);
    }

    public void followLocation(boolean follow, LatLng location){
        followLocation(follow,location,null);
    }

    public void followLocation(boolean follow,
                                LatLng latLng,
                                com.solviren.android.maps.MapCameraManager.CameraAnimationFinishedCallback cameraAnimationFinishedCallback){
        // The setting is saved before the camera call, so it records the request even if the
        // animation never finishes.
        mAceConfiguration.setFollowing(follow);
        mMapCameraManager.followLocation(follow,
                latLng,
                cameraAnimationFinishedCallback);
    }

    public void toggleNorthUp(boolean saveToSettings,
                               com.solviren.android.maps.MapCameraManager.CameraAnimationFinishedCallback cameraAnimationFinishedCallback){

        // Unlocked gives true. Locked but rotated away from north also gives true and re-locks.
        // Only locked and currently north-up gives false, which unlocks.
        boolean nextNorthUpLockState = !mAceConfiguration.isLockedNorth() || !isNorthUp();

        // Without saving, the camera still animates but the stored lock is unchanged, so the next
        // toggle is computed from the old setting.
        if(saveToSettings)
            mAceConfiguration.setLockedNorth(nextNorthUpLockState);

        mMapCameraManager.animate(
                new TrackingCameraMovement
                        .Builder()
                        .northUp(nextNorthUpLockState)
                        .build(),
                ZOOM_ANIMATION_DURATION_MILLI_SECONDS,
                cameraAnimationFinishedCallback
        );
    }

    public void addOnTiltChangedListener(TiltChangeListener tiltChangeListener) {
        mMapCameraManager.addOnTiltChangedListener(tiltChangeListener);
    }

    public void removeOnTiltChangedListener(TiltChangeListener tiltChangeListener) {
        mMapCameraManager.removeOnTiltChangedListener(tiltChangeListener);
    }

    public void setToPerspective(com.solviren.android.maps.MapCameraManager.CameraAnimationFinishedCallback cameraAnimationFinishedCallback){

        mMapCameraManager.animate(
                new TrackingCameraMovement.Builder()
                        .perspective(true)
                        .build(),
                ZOOM_ANIMATION_DURATION_MILLI_SECONDS,
                cameraAnimationFinishedCallback
        );
    }

    public void setToTopDown(com.solviren.android.maps.MapCameraManager.CameraAnimationFinishedCallback cameraAnimationFinishedCallback){
        mMapCameraManager.animate(new TrackingCameraMovement
                        .Builder()
                        .perspective(false)
                        .build(),
                ZOOM_ANIMATION_DURATION_MILLI_SECONDS,
                cameraAnimationFinishedCallback
        );
    }

    /**
     * Sets top-down and north-up together but writes nothing to the configuration.
     */
    public void forceTopDown(int timeDuration, com.solviren.android.maps.MapCameraManager.CameraAnimationFinishedCallback cameraAnimationFinishedCallback){
        mMapCameraManager.animate(new TrackingCameraMovement
                        .Builder()
                        .perspective(false)
                        .northUp(true)
                        .build(),
                timeDuration,
                cameraAnimationFinishedCallback
        );

    }

    public boolean isInPerspective(){
        return mMapCameraManager.isInPerspective();
    }

    public void setPadding(int left, int top, int right, int bottom){
        mMapCameraManager.setPadding(left,top,right,bottom);
    }

    public void zoomIn(com.solviren.android.maps.MapCameraManager.CameraAnimationFinishedCallback cameraAnimationFinishedCallback){

        // Reads the current zoom at call time and adds one level, for example 14.0 to 15.0. No
        // bound is applied here.
        mMapCameraManager.animate(
                new TrackingCameraMovement.Builder()
                        .zoom((float)(mMapCameraManager.getZoom()+1d))
                        .build(),
                ZOOM_ANIMATION_DURATION_MILLI_SECONDS,
                cameraAnimationFinishedCallback
        );
    }

    public void zoomOut(com.solviren.android.maps.MapCameraManager.CameraAnimationFinishedCallback cameraAnimationFinishedCallback){
        mMapCameraManager.animate(
                new TrackingCameraMovement.Builder()
                        .zoom((float)(mMapCameraManager.getZoom()-1d))
                        .build(),
                ZOOM_ANIMATION_DURATION_MILLI_SECONDS,
                cameraAnimationFinishedCallback
        );
    }

    /**
     * latLng, northUp and perspective are always set on the movement.
     */
    public void animateCamera(LatLng latLng, Float zoom, boolean northUp,
                              boolean perspective,
                              com.solviren.android.maps.MapCameraManager.CameraAnimationFinishedCallback cameraAnimationFinishedCallback){

        TrackingCameraMovement.Builder builder = new TrackingCameraMovement.Builder()
                .latLng(latLng)
                .northUp(northUp)
                .perspective(perspective);

        // A null zoom leaves zoom unset on the movement.
        if(zoom != null)
            builder.zoom(zoom);

        mMapCameraManager.animate(builder.build(),
                ZOOM_ANIMATION_DURATION_MILLI_SECONDS,
                cameraAnimationFinishedCallback);
    }

    /**
     * Exposes the wrapped library instance within the package.
     */
    com.solviren.android.maps.MapCameraManager getMapsCameraManager(){
        return mMapCameraManager;
    }

}
