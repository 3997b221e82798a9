package com.solviren.android.mapquest3d;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.mapquest3d.MapQuest3DSurfaceView.AnimationType;
import com.solviren.android.scene.CameraNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A controller that defines common user actions on a
 * mq3d.MapView.
 */
public class MapController {
    public static final String LOG_TAG = "mq.mapcontrolller";

    /**
     * milliseconds to animate when animated methods are called
     */
    private static final int ANIMATION_TIME_MS = 500;

    private MapView m_view;

    /**
     * Creates a new controller for controlling map views.
     */
    public MapController(MapView view) {
        m_view = view;
    }

    /**
     * Animates the map to the best fit for the list of LatLng points.
     * @param points the LatLngs to fit the map to.
     * @param padding the padding around the outside of the map viewport.
     * @param heading flag - define if the map must be rotated along with the heading
     */
    public void animateBestFit(List<LatLng> points, int padding, boolean heading) {
        // The heading flag is passed to bestFit unchanged, so whether the fit keeps the current
        // rotation depends on the map's bestFit.
        CameraPosition fit = m_view.getMap().bestFit(points, padding, heading);
        animateCamera(fit, AnimationType.MOVE, ANIMATION_TIME_MS);
    }

    /**
     * Animates the map to the best fit for the list of LatLng points in a north-up orientation.
     * @param points the LatLngs to fit the map to.
     * @param padding the padding around the outside of the map viewport.
     */
    public void animateBestFitNorthUp(List<LatLng> points, int padding) {
        CameraPosition fit = m_view.getMap().bestFit(points, padding, false);
        // bestFit is asked with heading excluded, and the heading is then forced to 0 so the
        // result always faces north.
        fit.setHeading(0);
        animateCamera(fit, AnimationType.MOVE, ANIMATION_TIME_MS);
    }

    /**
     * animates the camera node to the given position
     *
     * @param cameraPosition The new position of the camera node
     */
    public void animateCamera(CameraPosition cameraPosition, AnimationType type) {
        // Passes true for both trailing flags of the map's animateCamera; the overload below does
        // the same with a caller-chosen duration.
        m_view.getMap().animateCamera(cameraPosition, type, true, ANIMATION_TIME_MS, true);
    }

    /**
     * Animates the camera to a desired position over a specified amount of time.
     * @param cameraPosition The new position of the camera node.
     * @param type The type of animation {@link AnimationType#VIEW_TYPE_CHANGE} to change view type from 2D to 3D
     *             or {@link AnimationType#ROTATE} to rotate the camera or {@link AnimationType#MOVE} to move the camera
     *             or {@link AnimationType#ZOOM} to zoom in/out the camera
     * @param animationTimeMs The amount of time for the animation in milliseconds.
     */
    public void animateCamera(CameraPosition cameraPosition, AnimationType type, int animationTimeMs) {
        m_view.getMap().animateCamera(cameraPosition, type, true, animationTimeMs, true);
    }

    /**
     * Animate the map to a new rotation.  Rotation is North up = 0, East = 90,
     * South = 180, and West = 270.
     * @param heading the direction in which the map is to face.
     */
    public void animateRotation(float heading) {
        // Starts from the target position rather than the rendered one, so a call made
        // mid-animation builds on where the camera is heading.
        CameraPosition camera = getCameraPosition();
        camera.setHeading(heading);
        animateCamera(camera, AnimationType.ROTATE, ANIMATION_TIME_MS);
    }

    /**
     * Animate the map to a new location without any zoom animation
     * @param coord the coordinates to animate the map center to.
     */
    public void animateTo(LatLng coord) {
        CameraPosition camera = getCameraPosition();
        // Only the center changes; zoom, heading and elevation come from the current target
        // position.
        camera.setCenter(coord);
        animateCamera(camera, AnimationType.MOVE, ANIMATION_TIME_MS);
    }

    /**
     * Animates the map to fit the given extent.
     * @param extent the extent in which the map is to be zoomed and panned to.
     * @param padding the padding around the outside of the map viewport.
     */
    public void animateToExtent(LatLngExtent extent, int padding) {
        // All four corners are passed, not just the two diagonal ones, so bestFit sees the full
        // box whatever rotation or projection it applies.
        List<LatLng> coords = new ArrayList<LatLng>();
        coords.add(new LatLng(extent.getMaxLat(), extent.getMaxLng()));
        coords.add(new LatLng(extent.getMinLat(), extent.getMinLng()));
        coords.add(new LatLng(extent.getMinLat(), extent.getMaxLng()));
        coords.add(new LatLng(extent.getMaxLat(), extent.getMinLng()));

        // Heading is excluded from the fit.
        CameraPosition fit = m_view.getMap().bestFit(coords, padding, false);
        animateCamera(fit, AnimationType.MOVE, ANIMATION_TIME_MS);
    }

    /**
     * Returns the target position of the map's camera
     * @return the target CameraPosition of the map
     */
    public CameraPosition getCameraPosition() {
        // This is the target of any running animation, not the position currently drawn.
        return m_view.getMap().getTargetCameraPosition();
    }

    public int getZoom() {
        // Fractional zoom is truncated toward zero, so 12.9 reports 12, while zoomIn and zoomOut
        // round it to 13.
        return (int) getCameraPosition().getZoom();
    }

    /**
     * This will zoom to the fit for the list of LatLng points.
     * @param points the LatLngs to fit the map to.
     * @param padding the padding around the outside of the map viewport.
     * @param heading flag - define if the map must be rotated along with the heading
     */
    public void moveBestFit(List<LatLng> points, int padding, boolean heading) {
        CameraPosition fit = m_view.getMap().bestFit(points, padding, heading);
        moveCamera(fit);
    }

    /**
     * sets the camera node to an abritrary position defined by the passed {@link CameraPosition} object
     *
     * @param cameraPosition The new position of the camera node
     */
    public void moveCamera(CameraPosition cameraPosition) {
        // The map's implementation ignores the showTransit flag, so false here has no effect on
        // the result.
        m_view.getMap().moveCamera(cameraPosition, AnimationType.MOVE, false);
    }

    /**
     * This will do an immediate zoom and move of the map.
     * @param coordinate The coordinate you want to center.
     * @param zoom The zoom level (float, and can be 2.3 etc...).
     */
    public void moveCenterZoom(LatLng coordinate, float zoom) {
        // The same target position instance is edited and passed back; center and zoom are both
        // changed in one move.
        CameraPosition pos = getCameraPosition();
        pos.setCenter(coordinate);
        pos.setZoom(zoom);
        moveCamera(pos);
    }

    /**
     * Scroll the map by a given amount. This is relative to the current map position.
     * @param dx the number of pixels to scroll by on the x-axis.
     * @param dy the number of pixels to scroll by on the y-axis.
     */
    public void scrollBy(int dx, int dy) {
        // TODO
    }

    /**
     * Sets a new center of the map, moving it immediately to the new location.
     * @param latLng the coordinates to update the map center to.
     */
    public void setCenter(LatLng latLng) {
        CameraPosition pos = getCameraPosition();
        pos.setCenter(latLng);
        moveCamera(pos);
    }

    /**
     * set the current rotation for the map. It is a float value between 0 and 360 degrees with the rotation occuring along the z-axis, with 0 degrees being North up, 90 being East, and so on.
     * @param rotation the direction in which the map is to face.
     */
    public void setMapRotation(float rotation) {
        // Despite the set name this animates, using the same ROTATE animation as animateRotation.
        CameraPosition camera = getCameraPosition();
        camera.setHeading(rotation);
        animateCamera(camera, AnimationType.ROTATE, ANIMATION_TIME_MS);
    }

    /**
     * Toggles the map between the 2D (top-down) and 3D (tilted) projection.
     * @param viewType currently ignored.
     */
    public void setViewType(int viewType) {
        CameraPosition position = getCameraPosition();
        // Acts as a toggle: above 85 degrees of elevation counts as top-down and goes to 45,
        // anything else goes to 90. The argument is not read.
        if(position.getElevation() > 85){
            position.setElevation(45);
        }
        else {
            position.setElevation(90);
        }
        animateCamera(position, AnimationType.VIEW_TYPE_CHANGE, ANIMATION_TIME_MS);
    }

    /**
     * Set the zoom level.  The zoom level is an integer.
     * @param zoomLevel The zoom level.
     */
    public void setZoom(int zoomLevel) {
        CameraPosition pos = getCameraPosition();
        pos.setZoom(zoomLevel);
        moveCamera(pos);
    }

    /**
     * @param jumpToTarget if true the camera will animate till the end point of the animation chain. If false it
     *                     will animate to the next valid position in the animation chain
     */
    public void stopAnimation(boolean jumpToTarget) {
        // TODO
    }

    /**
     * Will stop any current panning with a little bit of velocity
     */
    public void stopPanning() {
        // TODO
    }

    /**
     * Will smoothly zoom in the map by 1 zoom level.
     * @return true if a zoom was performed, else false.
     */
    public boolean zoomIn() {
        CameraPosition camera = getCameraPosition();
        // The current zoom is rounded first, so 12.4 goes to 13 and 12.6 to 14; the step lands on
        // whole levels.
        int z = Math.round(camera.getZoom());
        // No zoom past the camera's maximum level; returns false when already at or above it.
        if(z < CameraNode.getMaxZoomLevel()){
            camera.setZoom(z + 1);
            animateCamera(camera, AnimationType.ZOOM, ANIMATION_TIME_MS);
            return true;
        }
        return false;
    }

    /**
     * Will smoothly zoom in the map by 1 zoom level, fixing the specified point position.
     * @param x the screen point x coordinate that will be fixed during the zoom.
     * @param y the screen point y coordinate that will be fixed during the zoom.
     * @return true if a zoom was performed, else false.
     */
    public boolean zoomInFixing(int x, int y) {
        return false;  // TODO
    }

    /**
     * Will smoothly zoom out the map by 1 zoom level.
     * @return true if a zoom was performed, else false.
     */
    public boolean zoomOut() {
        CameraPosition camera = getCameraPosition();
        int z = Math.round(camera.getZoom());
        // Mirrors zoomIn: stops at the camera's minimum zoom level and returns false there.
        if(z > CameraNode.getMinZoomLevel()){
            camera.setZoom(z - 1);
            animateCamera(camera, AnimationType.ZOOM, ANIMATION_TIME_MS);
            return true;
        }
        return false;
    }

    /**
     * Will smoothly zoom out the map by 1 zoom level, fixing the specified point position.
     * @param x the screen point x coordinate that will be fixed during the zoom.
     * @param y the screen point y coordinate that will be fixed during the zoom.
     * @return true if a zoom was performed, else false.
     */
    public boolean zoomOutFixing(int x, int y) {
        return false;  // TODO
    }

    /**
     * Cause the map to zoom to a certain extent size.
     * @param extent the extent in which the map is to be zoomed to.
     * @param padding the padding around the outside of the map viewport.
     */
    public void zoomToExtent(LatLngExtent extent, int padding) {
        // Same four-corner fit as animateToExtent, but applied immediately with no animation.
        List<LatLng> coords = new ArrayList<LatLng>();
        coords.add(new LatLng(extent.getMaxLat(), extent.getMaxLng()));
        coords.add(new LatLng(extent.getMinLat(), extent.getMinLng()));
        coords.add(new LatLng(extent.getMinLat(), extent.getMaxLng()));
        coords.add(new LatLng(extent.getMaxLat(), extent.getMinLng()));
        CameraPosition fit = m_view.getMap().bestFit(coords, padding, false);
        moveCamera(fit);
    }

}
