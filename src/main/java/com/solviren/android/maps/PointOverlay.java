package com.solviren.android.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;

/**
 * The PointOverlay has the following metaphors: a marker point that defines its
 * overall location and a set of screen coordinates.
 * 
 * 
 */
public class PointOverlay extends Overlay {
	/**
	 * The logging tag as shpws up in the Android log.
	 */
	private static final String LOG_TAG = "mq.android.maps.overlay";

	/**
	 * A {@link GeoPoint} that defines the overall point for this overlay.
	 */
	private GeoPoint point;

	/**
	 * The {@link Drawable} object that is drawn onto the map for this overlay.
	 */
	private Drawable marker;
	
	/** The image representation of the marker. */
	private Image image;

	/**
	 * This constant corrsponds to an anchor to the center pixel on the left
	 * side of the image representation of the icon
	 */
	public static final int ANCHOR_CENTER_LEFT = 1;

	/**
	 * This constant corresponds to an anchor at the center pixel of the image
	 * representation of the icon
	 */
	public static final int ANCHOR_CENTER = 0;

	/**
	 * This constant corresponds to an anchor to the center pixel on the right
	 * side of the image representation of the icon
	 */
	public static final int ANCHOR_CENTER_RIGHT = 2;

	/**
	 * This constant corresponds to an anchor to the top, center pixel side of
	 * the image representation of the icon
	 */
	public static final int ANCHOR_TOP_CENTER = 3;

	/**
	 * This constant corresponds to an anchor to the bottom, center pixel side
	 * of the image representation of the icon
	 */
	public static final int ANCHOR_BOTTOM_CENTER = 4;

	/** The anchor point for this overlay. */
	private Point anchorPoint;
	
	/** Data identifying whether the marker should be rotated with the map. */
	private boolean rotateWithMap;
	
	/**
	 * Defines the rotation of the marker independent of the map's rotation.
	 */
	private float rotation;

	/**
	 * Constructs a PointOverlay using the supplied GeoPoint to determine the
	 * position and the Drawable object, which is drawn onto the map with the
	 * bottom center of the image at the given point.
	 * 
	 * @param point the {@link GeoPoint} defining the position of the overlay.
	 * @param marker the {@link Drawable} image marker with which to draw the
	 *            point icon.
	 */
	public PointOverlay(GeoPoint point, Drawable marker) {
		// The marker must be a BitmapDrawable, or createImageFromMarker throws ClassCastException.
		this.point = point;
		this.marker = marker;
		createImageFromMarker();
		// Defaults to a bottom-center anchor, so the point sits under the middle of the image's
		// lower edge.
		this.setAnchorPoint(ANCHOR_BOTTOM_CENTER);
		
	}

	/**
	 * Constructs a PointOverlay using the supplied GeoPoint, Drawable object
	 * representing the icon drawn, and an int representing the appropriate
	 * anchor assignment. These anchor points are static integer constants and
	 * include: PointOverlay.ANCHOR_CENTER, PointOverlay.ANCHOR_CENTER_LEFT,
	 * PintOverlay.ANCHOR_CENTER_RIGHT, PointOverlay.ANCHOR_TOP_CENTER, and
	 * PointOverlay.ANCHOR_BOTTOM_CENTER. The anchor point is the only pixel or
	 * corner of the icon displayed on the map that is at the map position
	 * defined by the GeoPoint value. Thus if using ANCHOR_TOP_CENTER then the
	 * point defined by the GeoPoint argument will appear at the middle of the
	 * top edge of the marker icon.
	 * 
	 * @param point the {@link GeoPoint} argument defining the position of the
	 *            overlay.
	 * @param marker the {@link Drawable} image used to draw the point icom.
	 * @param anchor the int constant corresponding to an anchor
	 *            constant.
	 */
	public PointOverlay(GeoPoint point, Drawable marker, int anchor) {
		this.point = point;
		this.marker = marker;
		createImageFromMarker();
		this.setAnchorPoint(anchor);
	}

	/**
	 * Update the overlay with a new {@link GeoPoint geo point}.
	 * @param point describe the overlay on the map.
	 */
	public void setPoint(GeoPoint point) {
		this.point = point;
	}

	public void setMarker(Drawable marker) {
		this.marker = marker;
		// The anchor is not recomputed, so a marker of a different size keeps the old pixel
		// anchor.
		this.createImageFromMarker();
	}

	/**
	 * Sets the rotation of this overlay.
	 * @param rotation the degrees to rotate from 0-360.
	 */
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	/**
	 * Computes the anchor from the current image size; image must already be set. Unknown
	 * constants fall back to center. Example: a 20x30 image with ANCHOR_BOTTOM_CENTER gives
	 * (10,30).
	 */
	public void setAnchorPoint(int canonicalAnchorPoint) {
		this.anchorPoint = new Point(0, 0);
		switch (canonicalAnchorPoint) {
		case ANCHOR_CENTER_LEFT:
			anchorPoint.y = image.getHeight() >> 1;
			break;
		case ANCHOR_CENTER_RIGHT:
			anchorPoint.x = image.getWidth();
			anchorPoint.y = image.getHeight() >> 1;
			break;
		case ANCHOR_TOP_CENTER:
			anchorPoint.x = image.getWidth() >> 1;
			break;
		case ANCHOR_BOTTOM_CENTER:
			anchorPoint.x = image.getWidth() >> 1;
			anchorPoint.y = image.getHeight();
			break;
		default:
			anchorPoint.x = image.getWidth() >> 1;
			anchorPoint.y = image.getHeight() >> 1;
		}
	}

	/**
	 * This method returns the current anchor point as a {@link Point} object.
	 * @return the {@link Point} used as the anchor point.
	 */
	public Point getAnchorPoint() {
		return anchorPoint;
	}

	/**
	 * Sets the anchor point for this PointOverlay to the supplied coordinates.
	 * These coordinates represent a pixel starting from the upper left corner
	 * of the icon Drawable. the value assigned must be an integer pixel
	 * coordinate within the icon image.
	 * 
	 * @param x: the x value of the point within the icon image.
	 * @param y: the y value of the point within the icon image.
	 */
	public void setAnchorPoint(int x, int y) {
		// No range check; values outside the image are accepted as given.
		this.anchorPoint = new Point(x, y);
	}

	/**
	 * Convenience convert method that allows to set anchor point using an
	 * android.graphics.Point.
	 * 
	 * @param anchorPoint
	 */
	public void setAnchorPoint(Point anchorPoint) {
		// Stores the given Point itself, so later changes to it by the caller move the anchor.
		this.anchorPoint = anchorPoint;
	}

	/**
	 * Converts the underlying {@link Drawable} object to an {@link Image} used
	 * to draw on the map.
	 */
	private void createImageFromMarker() {
		Bitmap ib = ((BitmapDrawable) marker).getBitmap();
		image = new Image(ib, ib.getWidth(), ib.getHeight());
	}

	
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {

		// The point is projected to global pixels, then to screen pixels, before the anchor offset
		// is applied.
		Projection projection = mapView.getProjection();
		Point pt = projection.toPixels(point, null);
		Point screenPt = projection.getScreenFromGlobal(pt);

		Rect region = new Rect();
		// The unrotated bounds are used only to cull off-screen markers; the rotated drawing may
		// extend past them.
		Rect image_region = new Rect(screenPt.x - anchorPoint.x, screenPt.y
				- anchorPoint.y, screenPt.x - anchorPoint.x + image.getWidth(),
				screenPt.y - anchorPoint.y + image.getHeight());
		Rect bounds = canvas.getClipBounds();
		if (region.setIntersect(image_region, bounds)) {
			Bitmap bitmap = ((BitmapDrawable) marker).getBitmap();
			Matrix m = new Matrix();
			// Translating by the negative anchor first makes the rotations pivot on the anchor
			// pixel. The final translate then places it at the screen point.
			m.postTranslate(-anchorPoint.x, -anchorPoint.y);
			m.postRotate(rotation);
			if (rotateWithMap) m.postRotate(mapView.getRotation());
			m.postTranslate(screenPt.x, screenPt.y);

			canvas.drawBitmap(bitmap, m, mapView.paint);
		}

	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		Log.d(LOG_TAG, "PointOverlay.onTap()");
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent evt, MapView mapView) {
		return false;
	}

	@Override
	public boolean onTrackBallEvent(MotionEvent evt, MapView mapView) {
		Log.d(LOG_TAG, "PointOverlay.onTrackBallEvent()");
		return false;
	}

	@Override
	public void destroy() {
		// After this, draw throws NullPointerException because point and image are null.
		this.point = null;
		this.marker = null;
		this.image = null;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public Drawable getMarker() {
		return marker;
	}

	/**
	 * Returns true if the marker is rotated along with the map's rotation in
	 * addition to its own rotation.
	 */
	public boolean isRotateWithMap() {
		return rotateWithMap;
	}

	/**
	 * Set to true to rotate the marker along with the map's rotation in
	 * addition to its own rotation. Set to false to orient the marker only
	 * according to the current value of rotation.
	 * 
	 * @param rotateWithMap
	 */
	public void setRotateWithMap(boolean rotateWithMap) {
		this.rotateWithMap = rotateWithMap;
	}
}
