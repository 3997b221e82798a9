package com.solviren.android.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.Log;
import android.view.MotionEvent;

import com.solviren.android.model.BoundingBox;

/**
 * An overlay that draws a single Bitmap onto the map within the area
 * described by its associated BoundingBox. Nothing is drawn until both an
 * image and a bounding box have been set.
 */
public class ImageOverlay extends Overlay {
	
	/**
	 * The logging tag as shpws up in the Android log.
	 */
	private static final String LOG_TAG = "mq.android.maps.imageoverlay";
	
	/**
	 * The image that gets loaded into this overlay.
	 */
	private Bitmap flowImage;
	
	/**
	 * The bounding box associated with the loaded image.
	 */
	private BoundingBox imageBox;
	
	/**
	 * The Paint object used to draw this overlay.
	 */
	private Paint paint;
	
	/**
	 * Constructs a default ImageOverlay with a transparency setting of 0.5
	 */
	public ImageOverlay() {
		// Dither flag with alpha 128 of 255 draws the image at about half opacity.
		paint = new Paint(Paint.DITHER_FLAG);
		paint.setAlpha(128);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		
		// Nothing is drawn until setImage has supplied both a bitmap and a box.
		if (((imageBox == null) || (flowImage == null))) {
			return;
		}
		
		try {
						
			Log.d(LOG_TAG, "ImageOverlay.draw()");
			Rect bounds = canvas.getClipBounds();

			// Paired with the restore in the finally block, so rotation and translation never leak
			// to later overlays.
			canvas.save();
			if (mapView.getRotation() != 0) {
				boolean clipScreen = false;
				// apply screen clipping to layer if there is any rotation
				if (bounds.width() != mapView.getWidth() || bounds.height() != mapView.getHeight()) {
					clipScreen = true;
					canvas.save(Canvas.CLIP_SAVE_FLAG);
					canvas.clipRect(0, 0, mapView.getWidth(), mapView.getHeight(), Region.Op.REPLACE);
				}
				// rotate and re-calculate bounds
				canvas.rotate(mapView.getRotation());
				// After rotation the clip bounds are in rotated coordinates, so they are read
				// again.
				canvas.getClipBounds(bounds);

				// avoid drift with recalculating pivot point by re-applying
				// translation
				canvas.translate(bounds.left, bounds.top);
				// re-calculate bounds
				canvas.getClipBounds(bounds);
				if (clipScreen) {
					canvas.restore();
				}
			}

			Log.d(LOG_TAG, "ImageOverlay bounds: " + bounds.toString());
			Log.d(LOG_TAG, "ImageOverlay image bounding box: " + imageBox);

			// Step 1, find intersection of Bitmap and Viewing Area
			// Calculate where the bitmap should begin being drawn
			Rect dst = new Rect();
			Rect image_region = createOriginRectFromBoundingBox(imageBox, mapView);
			Log.d(LOG_TAG, "ImageOverlay imageRegion: " + image_region.toString());
			Log.d(LOG_TAG, "ImageOverlay bounds: " + bounds.toString());

			// setIntersect leaves dst unchanged and returns false when the image lies wholly off
			// screen.
			if (dst.setIntersect(image_region, bounds)) {

				Log.d(LOG_TAG, "ImageOverlay intersect: " + dst.toString());

				// Step 2, a simple painter's algorithm, draw the entire bitmap
				// below
				// Create a Rect object for how much of the image is drawn

				int srcX = dst.left - image_region.left;
				// The source rect is the visible part expressed in bitmap pixels. Example: an
				// image at left -50 with a clip at 0 gives srcX 50.
				int srcY = dst.top - image_region.top;
				int width = dst.right - dst.left;
				int height = dst.bottom - dst.top;

				Rect src = new Rect(srcX, srcY, srcX + width, srcY + height);

				if (flowImage != null) {
					canvas.drawBitmap(flowImage, src, dst, paint);
				}
			} else {
				Log.d(LOG_TAG, "ImageOverlay.draw: no intersection, skipping");
			}
		} finally {
			canvas.restore();
		}
		
		
	}

	/**
	 * Set the image used for this overlay.
	 * @param bitmap the image used for this overlay.
	 * @param bbox the bounding box for the image
	 */
	public void setImage(Bitmap bitmap, BoundingBox bbox) {
		// The old bitmap is recycled before replacement, so callers must not reuse a bitmap they
		// passed in earlier. Passing the same bitmap again would recycle it.
		if (flowImage != null) {
			flowImage.recycle();
		}
		flowImage = null;
		Log.d(LOG_TAG, "ImageOverlay, image loaded.");
		flowImage = bitmap;
		imageBox = bbox;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.solviren.android.maps.Overlay#onTap(com.solviren.android.maps.GeoPoint
	 * , com.solviren.android.maps.MapView)
	 */
	public boolean onTap(GeoPoint p, MapView mapView) {
		Log.d(LOG_TAG, "ImageOverlay.onTap()");
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.solviren.android.maps.Overlay#onTouchEvent(android.view.MotionEvent,
	 * com.solviren.android.maps.MapView)
	 */
	public boolean onTouchEvent(MotionEvent evt, MapView mapView) {
		Log.d(LOG_TAG, "ImageOverlay.onTouchEvent()");
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.solviren.android.maps.Overlay#onTrackBallEvent(android.view.MotionEvent
	 * , com.solviren.android.maps.MapView)
	 */
	public boolean onTrackBallEvent(MotionEvent evt, MapView mapView) {
		Log.d(LOG_TAG, "ImageOverlay.onTrackBallEvent()");
		return false;
	}
	
	/**
	 * Releases the loaded image and clears its bounding box.
	 */
	public void clear() {
		if (flowImage != null) {
			flowImage.recycle();
		}
		flowImage = null;
		imageBox = null;
	}

	/**
	 * Unlike clear, this keeps imageBox, but draw still stops because flowImage is null.
	 */
	public void destroy() {
		if (flowImage != null) {
			flowImage.recycle();
		}
		flowImage = null;
	}

}
