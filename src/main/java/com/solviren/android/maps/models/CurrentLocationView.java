package com.solviren.android.maps.models;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.R;

/**
 * View for managing the current location marker. Displays a marker centered at a lat/lng. The
 * marker will remain fixed to the lat/lng under all map drag/zoom operations, unless the marker
 * hasn't yet been set, or when setVisibility(View.GONE) has been called external to this class.
 * To set the lat/lng, call {@link #setLocation(Location, boolean, int)}.
 * <p>
 * If there's no current location (user has never been located), no marker will be shown.
 * <p>
 * If the location jumps around (moves to different lat/lng), the icon will move across the map
 * for a smooth animation-like effect. The duration of the animation is determined by the caller.
 * <p>
 * When in basic mode, this view displays an arrow that is rotated based on the heading. When in
 * perspective mode, this view is pitched to the ground to create a 2d perspective view.
 */
public class CurrentLocationView extends View {

    private static final float PERSPECTIVE_SCALE_FACTOR = 1.3f;
    private static final int ANIMATION_DURATION_BUFFER_MS = 100;

    /**
     * Default animation duration when animation duration is not explicitly set.
     */
    public static final int DEFAULT_ANIMATION_DURATION_MS = 1000;

    private Camera mCamera;
    private ValueAnimator mMarkerCoordinateAnimator;
    private Drawable mUserLocationDrawable;

    private GestureDetector mSingleTapDetector;

    private RectF mUserLocationDrawableBoundsF;
    private Matrix mMarkerScreenMatrix;
    private PointF mMarkerScreenPoint;
    private LatLng mMarkerCoordinate;
    private Location mUserLocation;

    private Rect mDirtyRect;
    private RectF mDirtyRectF;

    private boolean mShowMarker = true;
    private MapManager mMapManager;
    private CurrentLocationClickListener mClickListener;

    public interface CurrentLocationClickListener {
        void onClick();
    }

    public CurrentLocationView(Context context) {
        super(context);
        initialize(context);
    }

    public CurrentLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CurrentLocationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        setEnabled(true);

        setWillNotDraw(false);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // these are setup here to avoid allocating objects in draw()
        mMarkerCoordinate = new LatLng(0, 0);
        mMarkerScreenPoint = new PointF();
        mMarkerScreenMatrix = new Matrix();
        mCamera = new Camera();

        mUserLocationDrawable = ContextCompat.getDrawable(context, R.drawable.my_location);
        setDrawableBounds(mUserLocationDrawable);
        mSingleTapDetector = new GestureDetector(context, new SingleTapDetector());
    }

    /**
     * This must be called in order to provide access to the MapManager model.
     * @param mapManager the map manager used for projection and redraws
     */
    public void setMapManager(MapManager mapManager) {
        mMapManager = mapManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowMarker) {
            // Please note that these transform operations are currently happening on the UI Thread.
            canvas.concat(mMarkerScreenMatrix);
            mUserLocationDrawable.draw(canvas);
        }
    }

    /**
     * @param drawable Sets the drawable for the current location marker, centered on its intrinsic width/height
     * @throws IllegalArgumentException If the given drawable is null
     */
    public void setDrawable(Drawable drawable) {
        ParamUtil.validateParamNotNull(drawable);
        mUserLocationDrawable = drawable;
        setDrawableBounds(mUserLocationDrawable);
    }

    public void setClickListener(CurrentLocationClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // SingleTapDetector has to consume the event, otherwise future events in the event stack won't be delivered.
        mSingleTapDetector.onTouchEvent(event);
        // The detector is fed every event first so tap recognition keeps working even when the
        // touch misses the icon and falls through to the default handling.
        return eventOnCurrentLocationIcon(event) || super.onTouchEvent(event);
    }

    private boolean eventOnCurrentLocationIcon(MotionEvent event) {
        int halfHeight = mUserLocationDrawable.getIntrinsicHeight() / 2;
        int halfWidth = mUserLocationDrawable.getIntrinsicWidth() / 2;

        // Translate the bounds based on the myLocation point on the map.
        RectF adjustedBounds = new RectF(mUserLocationDrawableBoundsF);
        // The bounds are centered on the origin, so the offset moves their top-left corner to the
        // marker point minus half the size. For example, a 40x40 icon at screen point (100, 200)
        // covers 80..120 by 180..220. Tilt and bearing are ignored here, so the hit area is the
        // unrotated icon.
        adjustedBounds.offsetTo(mMarkerScreenPoint.x - halfWidth, mMarkerScreenPoint.y - halfHeight);
        return adjustedBounds.contains(event.getX(), event.getY());
    }

    public int getDrawableHeight() {
        return mUserLocationDrawable.getIntrinsicHeight();
    }

    /**
     * Updates the current location marker on the map based on the location. This should be
     * called on map move events where the marker lat/lng should be updated with the marker
     * position on the map.
     */
    public void update() {
        if (!isEnabled() || !mShowMarker || mUserLocation == null) {
            setVisibility(View.INVISIBLE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        extractMatrix();
    }

    /**
     * We extract a matrix and apply it to the canvas in onDraw().
     */
    private void extractMatrix() {
        // Process perspective
        if (mMapManager.isInPerspective()) {
            // The camera state is saved and restored around the tilt so each call starts from an
            // untilted camera instead of adding the tilt on top of the last one.
            mCamera.save();
            mCamera.rotateX(mMapManager.getTilt());
            mCamera.getMatrix(mMarkerScreenMatrix);
            mCamera.restore();
            // Need to scale up the icon in perspective mode; otherwise it flattens when rotated
            mMarkerScreenMatrix.postScale(PERSPECTIVE_SCALE_FACTOR, PERSPECTIVE_SCALE_FACTOR);
        } else {
            mMarkerScreenMatrix.reset();
        }

        // Process rotation
        mMarkerScreenMatrix.preRotate(mUserLocation.getBearingDegrees());

        // Process map translation
        mMarkerScreenPoint = mMapManager.getScreenLocation(mMarkerCoordinate);
        mMarkerScreenMatrix.postTranslate(mMarkerScreenPoint.x, mMarkerScreenPoint.y);

        // Draw
        if (mDirtyRect == null) {
            mDirtyRect = new Rect();
            mDirtyRectF = new RectF();
        } else {
            // Invalidates the area drawn on the previous pass so the old marker image is erased
            // before the new area is computed.
            invalidate(mDirtyRect);
        }

        final RectF userLocationDrawableBoundsF = mUserLocationDrawableBoundsF;

        // The matrix maps the icon bounds to screen space to get the area to redraw. Rounding
        // outward makes sure partly covered pixels are included.
        mMarkerScreenMatrix.mapRect(mDirtyRectF, userLocationDrawableBoundsF);
        mDirtyRectF.roundOut(mDirtyRect);
        invalidate(mDirtyRect);
    }

    /**
     * Sets the current location and will show the current location marker on the map, traveling
     * to the location. If null, no marker will be shown and {@link #cancelAnimations()} will
     * also be called.
     *
     * @param location              The new location, or null to hide the marker.
     * @param useAnimation          If true, moves the marker on the map using the given
     *                              animation duration plus a small buffer.
     *                              If false, moves the marker using
     *                              {@link #DEFAULT_ANIMATION_DURATION_MS}.
     * @param animationDurationMs   Animation duration in ms.
     */
    public void setLocation(Location location, boolean useAnimation, int animationDurationMs) {

        // If location is null, cancel any animations and don't continue.  Nothing to do here.
        if (location == null) {
            // Hiding is done through mShowMarker, so the next update() makes the view invisible
            // and onDraw skips the icon.
            mShowMarker = false;
            cancelAnimations();
            mUserLocation = null;
            return;
        }

        // If we have an animation in progress, end it.
        if (mMarkerCoordinateAnimator != null) {
            // end() jumps the running animation to its final coordinate, so the new animation
            // starts from a settled position and not from a partial one.
            mMarkerCoordinateAnimator.end();
            mMarkerCoordinateAnimator = null;
        }

        // If we have a non-null location, we want to show a marker on the map.
        mShowMarker = true;

        // From where we currently are. or otherwise from where we want to be
        LatLng from = (mUserLocation == null) ? new LatLng(location) : new LatLng(mUserLocation);

        // Create a new Animation to move the marker to its new lat/lng position
        mMarkerCoordinateAnimator = ValueAnimator.ofFloat(0, 1);
        // When useAnimation is false the duration is still DEFAULT_ANIMATION_DURATION_MS, so the
        // marker still moves, just not on the caller's timing. For example, with animation and 500
        // ms the duration is 600 ms.
        mMarkerCoordinateAnimator.setDuration(useAnimation ? animationDurationMs + ANIMATION_DURATION_BUFFER_MS : DEFAULT_ANIMATION_DURATION_MS);
        mMarkerCoordinateAnimator.addUpdateListener(new MarkerCoordinateAnimatorListener(from, new LatLng(location)));

        // Start animations and location.
        mMarkerCoordinateAnimator.start();
        // The marker coordinate is set to the target right away. The animator's first update then
        // writes interpolated values back into this same object.
        mMarkerCoordinate = new LatLng(location);
        mUserLocation = location;

        // For extra smoothness, try to update on next frame.
        updateOnNextFrame();
    }

    private void updateOnNextFrame() {
        // Try to update as often as possible for smooth animation
        mMapManager.updateMapView();
    }

    /**
     * Cancel any animations in progress.
     */
    public void cancelAnimations() {
        if (mMarkerCoordinateAnimator != null) {
            // cancel() stops the animation where it is, leaving the marker coordinate at its last
            // interpolated value, unlike end() in setLocation.
            mMarkerCoordinateAnimator.cancel();
            mMarkerCoordinateAnimator = null;
        }
    }

    private void setDrawableBounds(Drawable drawable) {
        // The drawable is centered on the origin so that rotation and perspective in extractMatrix
        // pivot about the icon center. Integer division drops odd pixels, for example width 41
        // gives -20..20.
        Rect bounds = new Rect(
                -drawable.getIntrinsicWidth() / 2,
                -drawable.getIntrinsicHeight() / 2,
                drawable.getIntrinsicWidth() / 2,
                drawable.getIntrinsicHeight() / 2
        );

        // A float copy is kept for Matrix.mapRect and the touch hit test, so neither has to
        // allocate from the Drawable at draw time.
        mUserLocationDrawableBoundsF = new RectF(
                -drawable.getIntrinsicWidth() / 2,
                -drawable.getIntrinsicHeight() / 2,
                drawable.getIntrinsicWidth() / 2,
                drawable.getIntrinsicHeight() / 2
        );

        drawable.setBounds(bounds);
    }

    private class SingleTapDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap only reaches the listener when it falls inside the icon's untransformed bounds
            // at the marker point.
            if (mClickListener != null && CurrentLocationView.this.eventOnCurrentLocationIcon(e)) {
                mClickListener.onClick();
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    private class MarkerCoordinateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        final private double mFromLat;
        final private double mFromLng;
        final private double mToLat;
        final private double mToLng;

        private MarkerCoordinateAnimatorListener(LatLng from, LatLng to) {
            mFromLat = from.getLatitude();
            mFromLng = from.getLongitude();
            mToLat = to.getLatitude();
            mToLng = to.getLongitude();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator fraction) {
            float animatedFraction = fraction.getAnimatedFraction();
            // This is linear interpolation in degrees. For example, from 10 to 20 at fraction 0.25
            // gives 12.5. The result is cast to float, and the path is not wrapped across the ±180
            // longitude seam.
            float newLat = (float) (mFromLat + ((mToLat - mFromLat) * animatedFraction));
            float newLng = (float) (mFromLng + ((mToLng - mFromLng) * animatedFraction));
            mMarkerCoordinate.setLatitude(newLat);
            mMarkerCoordinate.setLongitude(newLng);

            // Each animation frame asks the map view to redraw so the marker follows the
            // interpolated coordinate.
            updateOnNextFrame();
        }
    }
}
