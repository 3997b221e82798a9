package com.solviren.android.maps;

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
 * The purpose of this class is to visually represent the user's current
 * location, either at a location on the map or at a fixed point on the screen.
 */
public class LocationMarkerView extends View implements MovableMarker {

    private static final float MYLOCATIONVIEW_PERSPECTIVE_SCALE_FACTOR = 1.3f;

    /**
     * For animating location changes
     */
    private class MarkerCoordinateAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        /**
         * Captures both endpoints once so each animation frame interpolates between fixed values,
         * independent of later writes to mLatLng.
         */
        private MarkerCoordinateAnimatorListener(Location from, Location to) {
            mFromLat = from.getLatitude();
            mFromLng = from.getLongitude();
            mToLat = to.getLatitude();
            mToLng = to.getLongitude();
        }

        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            // The animator is built with ofFloat(0, 1), so the fraction runs from 0 at the old
            // location to 1 at the new one.
            final float animatedFraction = (Float) animation.getAnimatedValue();

            // Linear interpolation per axis; for example, from 10.0 to 10.2 at fraction 0.25 gives
            // 10.05.
            final double latitude = mFromLat + animatedFraction * (mToLat - mFromLat);
            final double longitude = mFromLng + animatedFraction * (mToLng - mFromLng);

            // Fixed mode sets mLatLng to null, so an animation still running after a switch to
            // fixed mode stops moving the marker.
            if (mLatLng != null) {
                mLatLng.setLatitude(latitude);
                mLatLng.setLongitude(longitude);
            }

            // Each frame reprojects the moved location to screen space and redraws.
            handleMapChange();
        }

        private double mFromLat;
        private double mFromLng;
        private double mToLat;
        private double mToLng;

    }

    /**
     * This is the foreground drawable that is currently used, and represents
     * the user's location
     */
    private Drawable mForegroundDrawable;

    /**
     * Drawables used when not in perspective (normal) and when in perspective (scaled).
     */
    private Drawable mMyLocationViewNormalDrawable;
    private Drawable mMyLocationViewScaledDrawable;

    /**
     * Bounds of the foreground drawable, centered on the origin so that the
     * drawable is drawn and rotated around its center.
     *
     * All things being drawn, such as the drawable and click detection, use
     * this region to stay in sync.
     */
    private Rect mForegroundBounds;

    private MovableMarker.ClickListener mClickListener;

    /**
     * Camera tilt in degrees applied when drawing the marker in perspective.
     */
    private double mTilt;
    private Matrix mMatrix;
    private Camera mCamera;
    private float[] mProjectedCoordinate = new float[2];
    private float mProjectedX;
    private float mProjectedY;

    private PointF mScreenLocation;

    private GestureDetector mSingleTapDetector;

    private MapboxMap mMapboxMap;
    private Projection mProjection;
    /**
     * Location object for when the location marker is displayed at a variable
     * LatLng (as opposed to a fixed point on the screen)
     */
    private android.location.Location mLatLng;
    /**
     * Bearing used when mLatLng is null and the view is displaying at a fixed
     * point on the screen
     */
    private float mFixedLocBearing;
    private int[] mPaddingForFixedLoc = {0, 0, 0, 0};

    /**
     * Animates the marker between successive location updates.
     */
    private ValueAnimator mLocationChangeAnimator;
    private long mLocationUpdateTimestamp;

    /**
     * Animates the marker's rotation to a new compass direction.
     */
    private ValueAnimator mCompassDirectionAnimator;

    /**
     * Last target compass direction, used as the animation start when no
     * compass animator is running.
     */
    private float mPreviousCompassDirection;

    public LocationMarkerView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public LocationMarkerView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context);
    }

    public LocationMarkerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Creates a copy of the given bitmap drawable scaled by the perspective scale factor,
     * to be drawn when the marker is shown in perspective.
     */
    private Drawable createScaledMyLocationViewDrawable(Drawable correspondingDrawable) {
        // Dimensions are rounded to whole pixels; a 40x40 icon scaled by 1.3 becomes 52x52.
        final int width = Math.round(MYLOCATIONVIEW_PERSPECTIVE_SCALE_FACTOR *
                correspondingDrawable.getIntrinsicWidth());
        final int height = Math.round(MYLOCATIONVIEW_PERSPECTIVE_SCALE_FACTOR *
                correspondingDrawable.getIntrinsicHeight());
        // Only BitmapDrawable is supported here; any other drawable type throws
        // ClassCastException.
        final Bitmap normalBitmap = ((BitmapDrawable) correspondingDrawable).getBitmap();
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(normalBitmap, width, height, false);
        return new BitmapDrawable(getResources(), scaledBitmap);
    }

    private boolean eventOnCurrentLocationIcon(MotionEvent event) {
        if (mScreenLocation != null) {
            final RectF clickBounds = getClickBounds();
            final float halfWidth = (clickBounds.right - clickBounds.left) / 2.0f;
            final float halfHeight = (clickBounds.bottom - clickBounds.top) / 2.0f;
            // Bounds are centered on the origin, so they are moved to be centered on the marker's
            // screen point before hit testing.
            clickBounds.offsetTo(mScreenLocation.x - halfWidth, mScreenLocation.y - halfHeight);
            return clickBounds.contains(event.getX(), event.getY());
        }
        return false;
    }

    /**
     * Center of the view, corrected by the projected offset of the last draw
     */
    private float getCenterX() {
        // Adds the view offset to the width before halving, then removes the offset measured in
        // the last onDraw.
        return (getX() + getMeasuredWidth()) / 2.0f - mProjectedX;
    }

    private float getCenterY() {
        return (getY() + getMeasuredHeight()) / 2.0f - mProjectedY;
    }

    /**
     * @return Bounds of the foreground drawable intended to be used for
     * detecting touches on the icon itself
     */
    private RectF getClickBounds() {
        // Returns a new RectF so callers can offset it without moving mForegroundBounds.
        return new RectF(mForegroundBounds.left, mForegroundBounds.top, mForegroundBounds.right, mForegroundBounds.bottom);
    }

    private void init(Context context) {
        if (!isInEditMode()) {
            // Starts disabled and therefore invisible until displayAtLocation or displayFixed
            // enables it.
            setEnabled(false);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mMatrix = new Matrix();

            // For 3-D matrix transform
            mCamera = new Camera();
            // Camera position used for the tilt rotation in onDraw, which sets how strong the
            // perspective looks.
            mCamera.setLocation(0, 0, -1000);

            mSingleTapDetector = new GestureDetector(context, new SingleTapDetector());
        }
    }

    /**
     * Calculate and set the current foreground drawable's bounds, centered on the
     * origin so the drawable rotates around its center
     */
    private void invalidateBounds() {
        final Drawable iconDrawable = mForegroundDrawable;
        if (iconDrawable != null) {
            final int width = iconDrawable.getIntrinsicWidth();
            final int height = iconDrawable.getIntrinsicHeight();
            // Integer division trims odd sizes; a 41-pixel width gives bounds from -20 to 20.
            mForegroundBounds = new Rect(-width / 2, -height / 2, width / 2, height / 2);
            mForegroundDrawable.setBounds(mForegroundBounds);
            invalidate();
        }
    }

    /**
     * Sets the compass direction without animation (zero duration)
     */
    private void setCompass(double degrees) {
        setCompass(degrees, 0);
    }

    private void setCompassForLocationBearing(double locationBearing) {
        // Rotation of the marker relative to the map's current bearing
        final double angularOffset = mMapboxMap.getCameraPosition().bearing - locationBearing;
        setCompass(angularOffset > 0 ? (360 - angularOffset) : -angularOffset);
    }

    /**
     * Sets the given drawable as the foreground drawable to use; this affects the bounds calculations,
     * clickability and drawing
     */
    private void setForegroundDrawable(Drawable drawable) {
        // A null drawable is ignored, so the previous drawable and bounds stay in place, for
        // example before setLocationDrawable has been called.
        if (drawable != null) {
            mForegroundDrawable = drawable;
            invalidateBounds();
        }
    }

    /**
     * Set the screen location of the icon to the center of the padded view
     */
    private void setScreenLocationForFixedLoc() {
        // Padding order is left, top, right, bottom. The center moves right by half the left
        // padding and left by half the right padding. Integer division happens before the float
        // conversion.
        float screenX = (getWidth() + mPaddingForFixedLoc[0] - mPaddingForFixedLoc[2]) / 2;
        float screenY = (getHeight() - mPaddingForFixedLoc[3] + mPaddingForFixedLoc[1]) / 2;
        mScreenLocation = new PointF(screenX, screenY);
    }

    /**
     * Sets the screen location by projecting the current variable location onto the map.
     */
    private void setScreenLocationForVariableLoc() {

        // Only valid in variable mode; callers check mLatLng before calling.
        if (mLatLng == null) {
            throw new IllegalStateException("trying to set screen location when not in variable loc display mode");
        }

        mScreenLocation = mProjection.toScreenLocation(new LatLng(mLatLng.getLatitude(), mLatLng.getLongitude()));
    }

    /**
     * Switches to fixed mode: the icon stays at a fixed point on the screen, determined by
     * the given padding, and is rotated for the given bearing.
     */
    private void setToDisplayAtFixedLocWithPadding(final int[] padding, final float bearing) {
        // From here on, the null mLatLng is what selects fixed mode everywhere else.
        mLatLng = null; // effectively removes variable location mode display
        mPaddingForFixedLoc = padding;
        mFixedLocBearing = bearing;
        setScreenLocationForFixedLoc();
        setCompassForLocationBearing(mFixedLocBearing);
        invalidate();
    }

    /**
     * Resets the screen location and rotation to either the fixed point or the variable
     * location, depending on the current state, and redraws.
     */
    private void updateScreenLocationForStateAndRedraw() {
        // Neither mode can be computed without a map, because the bearing comes from it. This also
        // covers onSizeChanged running before initWithMapboxMap.
        if (!isEnabled() || mMapboxMap == null) {
            return;
        }

        if (mLatLng != null) {
            setScreenLocationForVariableLoc();
            setCompassForLocationBearing(mLatLng.getBearing());
        } else {
            setScreenLocationForFixedLoc();
            setCompassForLocationBearing(mFixedLocBearing);
        }
        invalidate();
    }

    @Override
    public void disable() {
        setEnabled(false);
    }

    @Override
    public void displayAtLocation(final com.solviren.android.commoncore.model.Location commonLocation) {
        setEnabled(true);
        setToDisplayAtLocation(commonLocation);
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
        // A disabled view, or one with no map, is hidden instead of drawn at a position that may
        // be stale.
        if (isEnabled() && mMapboxMap != null) {
            updateScreenLocationForStateAndRedraw();
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initWithMapboxMap(MapboxMap map) {
        mMapboxMap = map;
        // The projection is cached once, so a new map requires calling this method again.
        mProjection = mMapboxMap.getProjection();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both animators so their listeners no longer invalidate or reproject a detached
        // view.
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until a drawable has been set and a screen location computed.
        if (mForegroundBounds == null || mScreenLocation == null) {
            return;
        }

        mMatrix.reset();
        mProjectedCoordinate[0] = 0;
        mProjectedCoordinate[1] = 0;

        mCamera.save();
        // Tilt is applied first as a rotation about the x axis in camera space. The compass
        // rotation is pre-applied, so it turns the icon in its own plane before the tilt.
        mCamera.rotate((float) mTilt, 0, 0);
        mCamera.getMatrix(mMatrix);

        if (mCompassDirectionAnimator != null) {
            mMatrix.preRotate((Float) mCompassDirectionAnimator.getAnimatedValue());
        }

        mMatrix.preTranslate(0, 0);

        // Post-translating last places the origin-centered drawable at the marker's screen point.
        mMatrix.postTranslate(mScreenLocation.x, mScreenLocation.y);
        canvas.concat(mMatrix);

        // Maps the drawable's origin through the full transform. The gap from mScreenLocation is
        // stored for getCenterX and getCenterY.
        mMatrix.mapPoints(mProjectedCoordinate);
        mProjectedX = mScreenLocation.x - mProjectedCoordinate[0];
        mProjectedY = mScreenLocation.y - mProjectedCoordinate[1];

        // Must follow getMatrix, because the camera state is shared across draws.
        mCamera.restore();

        if (mForegroundDrawable != null) {
            mForegroundDrawable.draw(canvas);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mTilt = bundle.getDouble("tilt");
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putDouble("tilt", mTilt);
        return state;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateScreenLocationForStateAndRedraw();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mSingleTapDetector.onTouchEvent(event);
        // Consumes touches on the icon, so they do not reach views underneath. Taps elsewhere fall
        // through.
        return eventOnCurrentLocationIcon(event) || super.onTouchEvent(event);
    }

    @Override
    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Visibility always follows the enabled state.
        setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setLocationDrawable(Drawable drawable, boolean appearInPerspective) {
        ParamUtil.validateParamNotNull(drawable);
        mMyLocationViewNormalDrawable = drawable;
        // The scaled copy is built right away, so the drawable must be a BitmapDrawable.
        mMyLocationViewScaledDrawable = createScaledMyLocationViewDrawable(drawable);
        updatePerspectiveStatus(appearInPerspective);
    }

    public void setTilt(double tilt) {
        mTilt = tilt;
        invalidate();
    }

    public void setToDisplayAtLocation(final com.solviren.android.commoncore.model.Location location) {
        ParamUtil.validateParamNotNull(location);

        if (mMapboxMap == null) {
            throw new IllegalStateException("need to init with mapbox map first");
        }

        // no variable location yet, so start from this one
        if (mLatLng == null) {
            mLatLng = LocationConverter.convert(location);
            mLocationUpdateTimestamp = SystemClock.elapsedRealtime(); // reset for the animation
        }

        if (location.hasBearing()) {
            setCompassForLocationBearing(location.getBearingDegrees());
        }

        final android.location.Location newLatLng = LocationConverter.convert(location);
        final long oldTimestamp = mLocationUpdateTimestamp;
        mLocationUpdateTimestamp = SystemClock.elapsedRealtime(); // reset for the animation
        // The animation runs 10% longer than the gap since the last update. For example, a 1000 ms
        // gap gives 1100 ms, so movement stays continuous until the next fix arrives.
        final long duration = (long) ((mLocationUpdateTimestamp - oldTimestamp) * 1.1f);

        if (mLocationChangeAnimator != null) {
            // end() jumps the previous animation to its final frame before the new one starts, and
            // the new one starts from that target.
            mLocationChangeAnimator.end();
            mLocationChangeAnimator = null;
        }

        mLocationChangeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        mLocationChangeAnimator.setDuration(duration);
        mLocationChangeAnimator.addUpdateListener(new MarkerCoordinateAnimatorListener(mLatLng, newLatLng));
        mLocationChangeAnimator.start();

        // Assigned after the listener captured the old mLatLng as its start point.
        mLatLng = newLatLng;
    }

    /**
     * @param inPerspective if true the perspective/tilted icon will be used
     */
    @Override
    public void updatePerspectiveStatus(boolean inPerspective) {
        if (!inPerspective) {
            setForegroundDrawable(mMyLocationViewNormalDrawable);
            setTilt(0);
        } else {
            setForegroundDrawable(mMyLocationViewScaledDrawable);
            // The perspective icon is drawn with a fixed 60-degree tilt.
            setTilt(60);
        }
    }

    private void setCompass(double compassOffset, long duration) {
        final float from;
        if (mCompassDirectionAnimator != null) {
            // Starts from the current animated angle, so a redirect mid-animation does not jump.
            from = (Float) mCompassDirectionAnimator.getAnimatedValue();
            mCompassDirectionAnimator.end();
            mCompassDirectionAnimator = null;
        } else {
            from = mPreviousCompassDirection;
        }

        float compassOffsetValue = (float) compassOffset;

        // alter to improve animation, e.g. angle is at the 0 point but as a float may be 359 just prior to that
        // we instead subtract from the full rotation angle making the animation's path follow the shortest route.
        if ((from - compassOffsetValue) > 180) {
            compassOffsetValue = compassOffsetValue + 360.0f;
        } else if ((from - compassOffsetValue) < -180) {
            compassOffsetValue = compassOffsetValue - 360.0f;
        }
        mPreviousCompassDirection = compassOffsetValue;

        mCompassDirectionAnimator = ValueAnimator.ofFloat(from, compassOffsetValue);
        mCompassDirectionAnimator.setDuration(duration);
        mCompassDirectionAnimator.addUpdateListener(invalidateSelfOnUpdateListener);
        mCompassDirectionAnimator.start();
    }

    private final ValueAnimator.AnimatorUpdateListener invalidateSelfOnUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            invalidate();
        }
    };

    /**
     * Handle the marker selection callbacks
     */
    private class SingleTapDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mClickListener != null && eventOnCurrentLocationIcon(e)) {
                mClickListener.onClicked();
            }
            // Returns the result of onSingleTapConfirmed, not onSingleTapUp.
            return super.onSingleTapConfirmed(e);
        }
    }
}
