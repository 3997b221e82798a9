/*
 * Gives callers a camera-level API over the map of a MapView. Each operation reads the map's
 * target camera position or asks the map for a best-fit position. It then changes fields such as
 * center, zoom, heading or elevation and applies the result either as an animation or as an
 * instant move. No state is kept besides the view, so every call fetches the map again through
 * mView.getMap(). Animated helpers default to 500 ms, and instant ones always use the MOVE type
 * with the direct flag false.
 */
package com.solviren.android.vector;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.vector.scene.CameraNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls a map.
 */
public class MapController
{
	/**
	 * Asked for its map on every call rather than the map being cached, so the controller always
	 * works on whatever map the view returns at that moment.
	 */
	private MapView mView;
	/**
	 * Duration used by every animated helper except the animateCamera overload that takes an
	 * explicit time.
	 */
	private static final int ANIMATION_TIME_MS = 500;


	public MapController(MapView view)
	{
		mView = view;
	}

	/**
	 * Animates the camera to center on the points with the given padding.
	 *
	 * @param points     the points to fit into the screen
	 * @param padding    the padding along the edge
	 * @param allowTilt  whether to allow a tilted view
	 */
	public void animateBestFit(List<LatLng> points, int padding, boolean allowTilt)
	{
		CameraPosition camera = mView.getMap().bestFit(points, padding, allowTilt);
		// The best-fit result keeps whatever heading bestFit produced; animateBestFitNorthUp is
		// the variant that forces north.
		animateCamera(camera, MapQuest3DSurfaceView.AnimationType.MOVE, ANIMATION_TIME_MS);
	}

	/**
	 * Computes the view to fit the points inside the screen with no tilt and heading facing north.
	 * @param points    the points to fit the screen
	 * @param padding   the padding around these points
	 */
	public void animateBestFitNorthUp(List<LatLng> points, int padding)
	{
		final CameraPosition camera = mView.getMap().bestFit(points, padding, false);
		// Tilt is already disabled by passing false above, so only the heading needs forcing to
		// north.
		camera.setHeading(0f);
		animateCamera(camera, MapQuest3DSurfaceView.AnimationType.MOVE, ANIMATION_TIME_MS);
	}

	/**
	 * Animate a camera movement.
	 *
	 * @param targetCameraPosition  the target camera position
	 * @param animationType         the type of animation to use
	 */
	public void animateCamera(CameraPosition targetCameraPosition, MapQuest3DSurfaceView.AnimationType animationType)
	{
		// Both boolean flags are always passed as true here and in the three-argument overload;
		// the instant path in moveCamera passes false instead.
		mView.getMap().animateCamera(targetCameraPosition, animationType, true, ANIMATION_TIME_MS, true);
	}

	/**
	 * Animate a camera movement.
	 *
	 * @param cameraPosition the target camera position
	 * @param animationType  the type of animation to use
	 * @param animationTime  the time for the animation in milliseconds
	 */
	public void animateCamera(CameraPosition cameraPosition, MapQuest3DSurfaceView.AnimationType animationType,
									 int animationTime)
	{
		mView.getMap().animateCamera(cameraPosition, animationType, true, animationTime, true);
	}

	/**
	 * Animates movement of camera heading.
	 * @param degrees the new heading in degrees
	 */
	public void animateRotation(float degrees)
	{
		// Starting from the current target keeps center, zoom and elevation, so only the heading
		// changes during the ROTATE animation.
		CameraPosition camera = getCameraPosition();
		camera.setHeading(degrees);
		animateCamera(camera, MapQuest3DSurfaceView.AnimationType.ROTATE, ANIMATION_TIME_MS);
	}

	/**
	 * Animates the camera to move to a new center.
	 *
	 * @param point   the new center for the view
	 */
	public void animateTo(LatLng point)
	{
		CameraPosition camera = getCameraPosition();
		// Only the center is replaced; zoom, heading and elevation carry over from the current
		// target.
		camera.setCenter(point);
		animateCamera(camera, MapQuest3DSurfaceView.AnimationType.MOVE, ANIMATION_TIME_MS);
	}

	/**
	 * Animates the camera to center on a lat lng extent.
	 *
	 * @param extent   the extent to fit into the screen
	 * @param padding  the padding along the edge
	 */
	public void animateToExtent(LatLngExtent extent, int padding)
	{
		// All four corners of the extent are passed so bestFit sees the whole box: for latitudes
		// 10..20 and longitudes 30..40 the list is (20,40), (10,30), (10,40), (20,30). Tilt is
		// disabled.
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(new LatLng(extent.getMaxLat(), extent.getMaxLng()));
		points.add(new LatLng(extent.getMinLat(), extent.getMinLng()));
		points.add(new LatLng(extent.getMinLat(), extent.getMaxLng()));
		points.add(new LatLng(extent.getMaxLat(), extent.getMinLng()));
		CameraPosition camera = mView.getMap().bestFit(points, padding, false);
		animateCamera(camera, MapQuest3DSurfaceView.AnimationType.MOVE, ANIMATION_TIME_MS);
	}

	/**
	 * Gets the current camera position.
	 *
	 * @return the target camera position of the map
	 */
	public CameraPosition getCameraPosition()
	{
		return mView.getMap().getTargetCameraPosition();
	}

	/**
	 * Gets the current zoom settings for the map view.
	 *
	 * @return the zoom settings
	 */
	public int getZoom()
	{
		// Casting truncates, so a zoom of 12.9 reports 12, while zoomIn and zoomOut round the same
		// value to 13.
		return (int) getCameraPosition().getZoom();
	}

	/**
	 * Instantly moves map to fit the list of points in the given screen area.
	 *
	 * @param points     the points to fit in the screen
	 * @param padding    the padding around the screen
	 * @param allowTilt  whether to allow a tilted view
	 */
	public void moveBestFit(List<LatLng> points, int padding, boolean allowTilt)
	{
		moveCamera(mView.getMap().bestFit(points, padding, allowTilt));
	}

	/**
	 * Moves the camera to the specified position.  Will move immediately without
	 * animating the move.
	 *
	 * @param cameraPosition camera position
	 */
	public void moveCamera(CameraPosition cameraPosition)
	{
		// Always uses the MOVE type and passes false for the third flag, unlike animateCamera,
		// which passes true.
		mView.getMap().moveCamera(cameraPosition, MapQuest3DSurfaceView.AnimationType.MOVE, false);
	}

	/**
	 * Sets the map center and zoom, will immediately move view
	 *
	 * @param center  the center of the view
	 * @param zoomLevel the zoom level
	 */
	public void moveCenterZoom(LatLng center, float zoomLevel)
	{
		// Center and zoom are replaced in one move, so there is a single camera update, and
		// heading and elevation stay as they were.
		CameraPosition camera = getCameraPosition();
		camera.setCenter(center);
		camera.setZoom(zoomLevel);
		moveCamera(camera);
	}

	/**
	 * Not supported; does nothing.
	 */
	public void stopPanning()
	{

	}

	/**
	 * Not supported; does nothing.
	 */
	public void stopAnimation(boolean jump)
	{

	}

	/**
	 * Not supported; does nothing.
	 *
	 * @param scrollX the horizontal scroll amount
	 * @param scrollY the vertical scroll amount
	 */
	public void scrollBy(int scrollX, int scrollY)
	{

	}

	/**
	 * Sets the map center.
	 *
	 * @param point the new center for the view
	 */
	public void setCenter(LatLng point)
	{
		CameraPosition cameraPosition = getCameraPosition();
		cameraPosition.setCenter(point);
		moveCamera(cameraPosition);
	}

	/**
	 * Rotates the map to the given number of degrees.
	 * @param degrees the rotation of the map in degrees from 0 (north) to 360
	 */
	public void setMapRotation(float degrees)
	{
		// Behaves exactly like animateRotation: despite the name, it animates over
		// ANIMATION_TIME_MS with the ROTATE type rather than moving instantly.
		CameraPosition camera = getCameraPosition();
		camera.setHeading(degrees);
		animateCamera(camera, MapQuest3DSurfaceView.AnimationType.ROTATE, ANIMATION_TIME_MS);
	}

	/**
	 * Toggles the camera between a top-down and a tilted view.
	 *
	 * @param viewType unused
	 */
	public void setViewType(int viewType)
	{
		CameraPosition camera = getCameraPosition();
		// An elevation above 85 counts as top-down. So 90 becomes 45, while 45, or anything up to
		// 85, becomes 90.
		if ( camera.getElevation() > 85 )
		{
			camera.setElevation(45);
		}
		else
		{
			camera.setElevation(90);
		}
		animateCamera(camera, MapQuest3DSurfaceView.AnimationType.VIEW_TYPE_CHANGE, ANIMATION_TIME_MS);
	}

	/**
	 * Sets the zoom for the map.
	 *
	 * @param zoom the zoom level
	 */
	public void setZoom(int zoom)
	{
		CameraPosition camera = getCameraPosition();
		// The zoom is applied instantly with moveCamera, with no animation.
		camera.setZoom(zoom);
		moveCamera(camera);
	}

	/**
	 * Zooms in, if supported.
	 *
	 * @return <code>true</code> if zooming is supported and occurs
	 */
	public boolean zoomIn()
	{
		int newZoom;

		boolean retVal = true;
		CameraPosition camera = getCameraPosition();
		// Rounding before the step snaps fractional zooms to whole levels: 11.6 rounds to 12 and
		// the animation targets 13, while 11.4 targets 12.
		int currentZoom = Math.round(camera.getZoom());
		// At or beyond CameraNode's maximum, nothing is animated and false is returned.
		if (currentZoom >= CameraNode.getMaxZoomLevel())
		{
			retVal = false;
		}
		else
		{
			newZoom = ++currentZoom;
			camera.setZoom(newZoom);
			animateCamera(camera, MapQuest3DSurfaceView.AnimationType.ZOOM, ANIMATION_TIME_MS);
		}


		return retVal;
	}

	/**
	 * Zooming in around a fixed screen point is not supported.
	 *
	 * @param x The x coordinate to fix the camera
	 * @param y The y coordinate to fix the camera
	 * @return always <code>false</code>
	 */
	public boolean zoomInFixing(int x, int y)
	{
		return false;
	}

	/**
	 * Zooms out, if supported.
	 *
	 * @return <code>true</code> if zooming is supported and occurs
	 */
	public boolean zoomOut()
	{
		int newZoom;

		boolean retVal = true;

		CameraPosition camera = getCameraPosition();
		int currentZoom = Math.round(camera.getZoom());
		// Mirrors zoomIn: 11.4 rounds to 11 and targets 10, and at or below CameraNode's minimum
		// nothing happens and false is returned.
		if (currentZoom <= CameraNode.getMinZoomLevel())
		{
			retVal = false;
		}
		else
		{
			newZoom = --currentZoom;
			camera.setZoom(newZoom);
			animateCamera(camera, MapQuest3DSurfaceView.AnimationType.ZOOM, ANIMATION_TIME_MS);
		}

		return retVal;
	}

	/**
	 * Zooming out around a fixed screen point is not supported.
	 *
	 * @param x The x coordinate to fix the camera
	 * @param y The y coordinate to fix the camera
	 * @return always <code>false</code>
	 */
	public boolean zoomOutFixing(int x, int y)
	{
		return false;
	}

	/**
	 * Zooms to the lat lng extent specified.  Instantly centers.
	 *
	 * @param extent the extent to zoom to
	 * @param padding    the padding along the edge
	 */
	public void zoomToExtent(LatLngExtent extent, int padding)
	{
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(new LatLng(extent.getMaxLat(), extent.getMaxLng()));
		points.add(new LatLng(extent.getMinLat(), extent.getMinLng()));
		points.add(new LatLng(extent.getMinLat(), extent.getMaxLng()));
		points.add(new LatLng(extent.getMaxLat(), extent.getMinLng()));
		// Same four-corner best fit as animateToExtent, but applied with moveCamera so the view
		// jumps without animation.
		CameraPosition camera = mView.getMap().bestFit(points, padding, false);

		moveCamera(camera);
	}
}
