/*
 * Draws a location marker over a Mapbox map, either following a geographic position or pinned at a
 * padded screen point, rotated by bearing and optionally tilted for perspective. Callers attach
 * the map with initWithMapboxMap, pick a drawable with setLocationDrawable, call displayAtLocation
 * or displayFixed, and forward map movements to handleMapChange. Whether mLatLng is null selects
 * the mode, and updateScreenLocationForStateAndRedraw projects the position into mScreenLocation
 * and recomputes rotation against the camera bearing. One ValueAnimator interpolates latitude and
 * longitude between fixes and another the compass angle, and onDraw composes tilt, rotation and
 * translation into one matrix. Taps inside the marker's bounds reach the registered ClickListener.
 */
package com.solviren.android.maps.location;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;
import com.solviren.android.common.util.LocationConverter;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * A view for displaying a compass-like marker on a map.
 */
public class LocationMarkerView extends View implements MovableMarker {

    /**
     * Enlarges the perspective-mode bitmap by 30%, so a 40x30 drawable becomes 52x39.
     */
    private static final float MYLOCATIONVIEW_PERSPECTIVE_SCALE_FACTOR = 1.3f;

    private Camera mCamera;
    private MovableMarker.ClickListener mClickListener;
    private ValueAnimator mCompassDirectionAnimator;
    private float mFixedLocBearing;
    private Rect mForegroundBounds;
    private Drawable mForegroundDrawable;
    /**
     * Null means fixed-position mode; otherwise this object is mutated in place by the location
     * animator on each frame.
     */
    private Location mLatLng;
    private ValueAnimator mLocationChangeAnimator;
    private long mLocationUpdateTimestamp;
    private MapboxMap mMapboxMap;
    private Matrix mMatrix;
    private Drawable mMyLocationViewNormalDrawable;
    private Drawable mMyLocationViewScaledDrawable;
    private float mProjectedX;
    private float mProjectedY;
    /**
     * Rotation in degrees around the screen's x axis, 0 when flat and 60 in perspective mode.
     */
    private double mTilt;
    /**
     * Scratch point reused by every onDraw call to avoid allocating per frame.
     */
    private float[] mProjectedCoordinate = new float[2];
    /**
     * Last target angle; it can leave the 0 to 360 range because setCompass adds or subtracts 360
     * to take the shorter turn.
     */
    private float mPreviousCompassDirection;
    /**
     * Padding in left, top, right, bottom order, as read by setScreenLocationForFixedLoc.
     */
    private int[] mPaddingForFixedLoc = {0, 0, 0, 0};
    private PointF mScreenLocation;
    private Projection mProjection;
    private GestureDetector mSingleTapDetector;

    public LocationMarkerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public LocationMarkerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LocationMarkerView(final Context context) {
        super(context);
        init(context);
    }

    @Override
    public void setClickListener(final MovableMarker.ClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void disable() {
        setEnabled(false);
    }

    @Override
    public void displayAtLocation(final com.solviren.android.commoncore.model.Location location) {
        // Enabling also makes the view visible, because setEnabled is overridden to couple the
        // two.
        setEnabled(true);
        setToDisplayAtLocation(location);
    }

    @Override
    public void displayFixed(final int[] padding, final float bearing) {
        ParamUtil.validateParamNotNull(padding);

        setEnabled(true);
        setToDisplayAtFixedLocWithPadding(padding, bearing);
    }

    public PointF getCenter() {
        return new PointF(getCenterX(), getCenterY());
    }

    @Override
    public void handleMapChange() {
        // A disabled view stays hidden even when the map moves; this is also called on every frame
        // of the location animator.
        if (!isEnabled() || mMapboxMap == null) {
            setVisibility(View.INVISIBLE);
            return;
        }
        updateScreenLocationForStateAndRedraw();
    }

    @Override
    public void initWithMapboxMap(final MapboxMap mapboxMap) {
        mMapboxMap = mapboxMap;
        mProjection = mMapboxMap.getProjection();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the animators from calling invalidate or handleMapChange after the view
        // leaves the window.
        if (mLocationChangeAnimator != null) {
            mLocationChangeAnimator.cancel();
            mLocationChangeAnimator = null;
        }
        if (mCompassDirectionAnimator != null) {
            mCompassDirectionAnimator.cancel();
            mCompassDirectionAnimator = null;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        /*
         * Anchor the center of the drawable (foreground) to the given screen
         * location, and rotate and tilt around that anchor. Don't do anything
         * if the drawable and/or its bounds haven't been initialized.
         */
        if (mForegroundBounds == null || mScreenLocation == null) {
            return;
        }
        // The drawable is centered on the origin, so the compass rotation is applied first, then
        // the camera tilt, then the translation to the screen location.
        mMatrix.reset();
        mProjectedCoordinate[0] = 0;
        mProjectedCoordinate[1] = 0;
        mCamera.save();
        // Rotating the camera around the x axis tips the marker backwards to match a tilted map.
        mCamera.rotate((float) mTilt, 0, 0);
        mCamera.getMatrix(mMatrix);
        if (mCompassDirectionAnimator != null) {
            mMatrix.preRotate((float) mCompassDirectionAnimator.getAnimatedValue());
        }
        mMatrix.preTranslate(0, 0);
        mMatrix.postTranslate(mScreenLocation.x, mScreenLocation.y);
        canvas.concat(mMatrix);
        // Maps the origin through the final matrix; the difference from mScreenLocation is kept in
        // mProjectedX and mProjectedY for getCenter.
        mMatrix.mapPoints(mProjectedCoordinate);
        mProjectedX = mScreenLocation.x - mProjectedCoordinate[0];
        mProjectedY = mScreenLocation.y - mProjectedCoordinate[1];
        mCamera.restore();
        if (mForegroundDrawable != null) {
            mForegroundDrawable.draw(canvas);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only bundles written by onSaveInstanceState are unpacked; any other state goes straight
        // to the superclass.
        if (state instanceof Bundle) {
            final Bundle b = (Bundle) state;
            mTilt = b.getDouble("tilt");
            state = b.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putDouble("tilt", mTilt);
        return bundle;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size moves the fixed-mode point and the projection, so the screen location is
        // recomputed.
        updateScreenLocationForStateAndRedraw();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        mSingleTapDetector.onTouchEvent(event);
        // Returns true only for touches on the marker, so other touches fall through to View's
        // default handling.
        return eventOnCurrentLocationIcon(event) || super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Visibility follows the enabled flag, so disabling hides the marker without detaching it.
        setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setLocationDrawable(final Drawable drawable, final boolean isPerspective) {
        ParamUtil.validateParamNotNull(drawable);
        mMyLocationViewNormalDrawable = drawable;
        // this Drawable is used in perspective mode
        mMyLocationViewScaledDrawable = createScaledMyLocationViewDrawable(drawable);
        updatePerspectiveStatus(isPerspective);
    }

    public void setTilt(final double tilt) {
        mTilt = tilt;
        invalidate();
    }

    public void setToDisplayAtLocation(final com.solviren.android.commoncore.model.Location location) {
        ParamUtil.validateParamNotNull(location);

        // Converting and animating needs the map's projection, set by initWithMapboxMap.
        if (mMapboxMap == null) {
            throw new IllegalStateException("need to init with mapbox map first");
        }

        // On the first fix both timestamps end up almost equal, so the first animation has
        // near-zero duration and from and to are the same point.
        if (mLatLng == null) {
            // no previous location
            mLatLng = LocationConverter.convert(location);
            mLocationUpdateTimestamp = SystemClock.elapsedRealtime();
        }

        if (location.hasBearing()) {
            setCompassForLocationBearing(location.getBearingDegrees());
        }

        final Location nextLatLng = LocationConverter.convert(location);
        final long prevLocationUpdateTimestamp = mLocationUpdateTimestamp;
        mLocationUpdateTimestamp = SystemClock.elapsedRealtime();

        // Stretches the gap between fixes by 10%, so a 1000 ms gap gives an 1100 ms animation and
        // the marker keeps moving until the next fix arrives.
        final long duration =
                (long) ((mLocationUpdateTimestamp - prevLocationUpdateTimestamp) * 1.1f);
        // update the current location
        if (mLocationChangeAnimator != null) {
            // end() jumps the old animation to its final frame, leaving mLatLng exactly at the
            // previous target before it is captured as the new starting point.
            mLocationChangeAnimator.end();
            mLocationChangeAnimator = null;
        }
        //use of Property Animator
        mLocationChangeAnimator = ValueAnimator.ofFloat(0f, 1f);
        mLocationChangeAnimator.setDuration(duration);
        mLocationChangeAnimator.addUpdateListener(new MarkerCoordinateAnimatorListener(mLatLng, nextLatLng));
        mLocationChangeAnimator.start();
        // The listener writes into this object on each frame, while its own from and to values
        // were copied in its constructor.
        mLatLng = nextLatLng;
    }

    @Override
    public void updatePerspectiveStatus(final boolean isPerspectiveMode) {
        if (!isPerspectiveMode) {
            setForegroundDrawable(mMyLocationViewNormalDrawable);
            setTilt(0.0);
        } else {
            setForegroundDrawable(mMyLocationViewScaledDrawable);
            // Perspective mode pairs the enlarged bitmap with a 60 degree tilt.
            setTilt(60.0);
        }
    }

    private Drawable createScaledMyLocationViewDrawable(final Drawable drawable) {

        final int width = Math.round(drawable.getIntrinsicWidth() * MYLOCATIONVIEW_PERSPECTIVE_SCALE_FACTOR);
        final int height = Math.round(drawable.getIntrinsicHeight() * MYLOCATIONVIEW_PERSPECTIVE_SCALE_FACTOR);
        return new BitmapDrawable(getResources(),
                Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), width, height, false));
    }

    private float getCenterX() {
        // Combines the view's position and measured size with the offset recorded by the last
        // onDraw.
        return ((getX() + getMeasuredWidth()) / 2) - mProjectedX;
    }

    private float getCenterY() {
        return ((getY() + getMeasuredHeight()) / 2) - mProjectedY;
    }

    private void init(final Context context) {
        // In the layout editor no matrix, camera or gesture detector is created, and onDraw
        // returns early because no bounds exist.
        if (isInEditMode()) {
            return;
        }
        // Starts disabled and hidden until displayAtLocation or displayFixed is called.
        setEnabled(false);
        // Filling the parent makes this view's coordinates match the map's screen coordinates.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        mMatrix = new Matrix();
        mCamera = new Camera();
        mCamera.setLocation(0, 0, -1000);
        mSingleTapDetector = new GestureDetector(context, new SingleTapDetector());
    }

    private void invalidateBounds() {
        final Drawable foregroundDrawable = mForegroundDrawable;
        if (foregroundDrawable == null) {
            return;
        }

        final int w = foregroundDrawable.getIntrinsicWidth();
        final int h = foregroundDrawable.getIntrinsicHeight();
        // Centers the bounds on the origin so onDraw can rotate around the middle; a 40x30
        // drawable gives (-20,-15,20,15), and odd sizes lose a pixel to integer division.
        mForegroundBounds = new Rect(-w / 2, -h / 2, w / 2, h / 2);
        mForegroundDrawable.setBounds(mForegroundBounds);
        invalidate();
    }

    private boolean eventOnCurrentLocationIcon(final MotionEvent motionEvent) {
        if (mScreenLocation == null || mForegroundBounds == null) {
            return false;
        }

        // Uses the unrotated, untilted bounds, so the hit area is an upright rectangle of the
        // drawable's size.
        final RectF myLocationClickBounds = getClickBounds();
        final float xCenteringOffset = (myLocationClickBounds.right - myLocationClickBounds.left) / 2;
        final float yCenteringOffset = (myLocationClickBounds.bottom - myLocationClickBounds.top) / 2;
        // Centers the rectangle on the marker; 40x30 bounds at (100,200) become (80,185) to
        // (120,215).
        myLocationClickBounds.offsetTo(mScreenLocation.x - xCenteringOffset, mScreenLocation.y - yCenteringOffset);
        return myLocationClickBounds.contains(motionEvent.getX(), motionEvent.getY());
    }

    private RectF getClickBounds() {
        return new RectF(mForegroundBounds.left, mForegroundBounds.top, mForegroundBounds.right,
                mForegroundBounds.bottom);
    }

    private void setCompassForLocationBearing(final double locationBearing) {
        // Reads the map camera, so mMapboxMap must be set before this runs.
        final double rotation = mMapboxMap.getCameraPosition().bearing;
        // now we calculate the offset and set the compass rotation degrees accordingly
        double diff = rotation - locationBearing;
        // Yields the location bearing minus the camera bearing, kept in 0 to 360: camera 30 and
        // location 90 give 60, camera 90 and location 30 give 300.
        if (diff > 0) {
            diff = 360 - diff;
        } else {
            diff = -diff;
        }
        setCompass(diff);
    }

    private void setScreenLocationForFixedLoc() {
        // Integer arithmetic before the float conversion: width 1080 with left 0 and right 200
        // gives 440.
        final float bearingX = (getWidth() + mPaddingForFixedLoc[0] - mPaddingForFixedLoc[2]) / 2;
        final float bearingY = (getHeight() - mPaddingForFixedLoc[3] + mPaddingForFixedLoc[1]) / 2;
        this.mScreenLocation = new PointF(bearingX, bearingY);
    }

    private void setScreenLocationForVariableLoc() {
        if (mLatLng == null) {
            // Only called when mLatLng is set, that is, in the geographic mode.
            throw new IllegalStateException("trying to set screen location when not in variable loc display mode");
        }
        this.mScreenLocation = mProjection.toScreenLocation(new LatLng(mLatLng.getLatitude(), mLatLng.getLongitude()));
    }

    private void setForegroundDrawable(final Drawable locationMarker) {
        if (locationMarker != null) {
            this.mForegroundDrawable = locationMarker;
            invalidateBounds();
        }
    }

    private void setToDisplayAtFixedLocWithPadding(final int[] padding, final float bearing) {
        // Clearing mLatLng switches updateScreenLocationForStateAndRedraw to the fixed branch.
        mLatLng = null;
        mPaddingForFixedLoc = padding;
        mFixedLocBearing = bearing;
        setScreenLocationForFixedLoc();
        setCompassForLocationBearing(mFixedLocBearing);
        invalidate();
    }

    private void setCompass(final double p_Bearing) {
        // A zero duration makes the rotation jump straight to the new angle.
        setCompass(p_Bearing, 0);
    }

    private void setCompass(final double bearingDegrees, final long duration) {
        // select a previous compass direction:  1) the current animated compass direction if it
        // exists;  2) the previous set compass direction; or 3) the default compass direction
        float previousCompassDirection = mPreviousCompassDirection;
        if (mCompassDirectionAnimator != null) {
            // Starting from the current animated value keeps the rotation continuous when a new
            // angle arrives mid-animation.
            previousCompassDirection = (Float) mCompassDirectionAnimator.getAnimatedValue();
            mCompassDirectionAnimator.end();
            mCompassDirectionAnimator = null;
        }
        float nextCompassDirection = (float) bearingDegrees;

        // don't want to rotate clockwise to arrive at next rotation if there's a shorter
        // counter clockwise path
        final float diff = previousCompassDirection - nextCompassDirection;
        // Turns the shorter way: from 350 to 10 the diff is 340, so the target becomes 370 and the
        // marker turns 20 degrees instead of 340.
        if (diff > 180) {
            nextCompassDirection += 360;
        } else if (diff < -180) {
            nextCompassDirection -= 360;
        }
        mPreviousCompassDirection = nextCompassDirection;

        mCompassDirectionAnimator = ValueAnimator.ofFloat(previousCompassDirection, nextCompassDirection);
        mCompassDirectionAnimator.setDuration(duration);
        mCompassDirectionAnimator.addUpdateListener(invalidateSelfOnUpdateListener);
        mCompassDirectionAnimator.start();
    }

    private void updateScreenLocationForStateAndRedraw() {
        if (!isEnabled() || mMapboxMap == null) {
            return;
        }
        if (mLatLng != null) {
            setScreenLocationForVariableLoc();
            // In geographic mode the rotation follows the bearing of the animated location; in
            // fixed mode it follows the bearing passed to displayFixed.
            setCompassForLocationBearing(mLatLng.getBearing());
        } else {
            setScreenLocationForFixedLoc();
            setCompassForLocationBearing(mFixedLocBearing);
        }
        invalidate();
    }

    /**
     * Interpolates latitude and longitude linearly between two fixes as the animator runs from 0
     * to 1, writing into mLatLng and redrawing on each frame.
     */
    private class MarkerCoordinateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private double mFromLat;
        private double mFromLng;
        private double mToLat;
        private double mToLng;

        private MarkerCoordinateAnimatorListener(final Location fromLoc, final Location toLoc) {
            mFromLat = fromLoc.getLatitude();
            mFromLng = fromLoc.getLongitude();
            mToLat = toLoc.getLatitude();
            mToLng = toLoc.getLongitude();
        }

        @Override
        public void onAnimationUpdate(final ValueAnimator animator) {
            final float percent = (float) animator.getAnimatedValue();
            // At 0.5 between latitudes 10 and 12 this gives 11.
            final double lat = (mFromLat + (mToLat - mFromLat) * percent);
            final double lng = (mFromLng + (mToLng - mFromLng) * percent);
            // mLatLng is null once displayFixed has switched modes, so later frames move nothing.
            if (mLatLng != null) {
                mLatLng.setLatitude(lat);
                mLatLng.setLongitude(lng);
            }
            handleMapChange();
        }
    }

    private class SingleTapDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(final MotionEvent event) {
            // Reports a click only when the tap lands inside the marker's hit rectangle and a
            // listener is set.
            if (mClickListener != null && eventOnCurrentLocationIcon(event)) {
                mClickListener.onClicked();
            }
            return super.onSingleTapConfirmed(event);
        }
    }

    /**
     * Redraws on each compass animation frame so onDraw picks up the new angle.
     */
    private final ValueAnimator.AnimatorUpdateListener invalidateSelfOnUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animator) {
            invalidate();
        }
    };
}
