package com.solviren.android.vector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.common.model.ShapePoints;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.guidance.model.Conditionsahead.CongestionInfo;
import com.solviren.android.vector.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vector.model.mapprovider.MapProvider;
import com.solviren.android.vector.scene.TextureLoader.LoadedTexture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * A standalone 3D map view.
 * 
 * Markers are added via a MapCanvasView that is laid on top of the GL surface.
 * This allows rendering Markers using the Android View system.
 * 
 */
public class MapView extends RelativeLayout {
        
        private final MapController mMapController;
        
       /**
         * The default, built-in renderer for the map view (OpenGLES2 SurfaceView).
         */
        private final MapQuest3DSurfaceView mGlView;
        
        TextView mCompass;
        /**
         * provides the background drawable for the compass
         */
        private RelativeLayout mCompassBackground;
        
        private final MapQuestMap mMap;

        /**
         * the canvas view serves as a convenience that holds all the 2D stuff which is on screen
         * at all time since it is easier to manipulate (a good example is bitmaps).
         */
        private final MapCanvasView mCanvasView;
        
        /**
         * Zoom controls to support vertical or horizontal layout.
         */
        private LinearLayout mZoomControlsLayout;
        
        private LayoutParams mZoomControlsLayoutParams;
        private LayoutParams mCompassLayoutParams;
        private LayoutParams mLogoLayoutParams;
        
        private View mZoomOutButton;
        private View mZoomInButton;
        
        private ImageView mLogoImage;
        
        private ImageButton mCurrentLocationButton;
        private TextView mTermsView;
        private boolean mZoomControlsVertical = false;
        private boolean mZoomControlsEnabled = false;
        private boolean mCompassEnabled = false;
        private boolean mHideCompassWhenNorthIsUp;
        private boolean mPerspectiveButtonEnabled = true;
        private boolean mCurrentLocationButtonEnabled = true;
        private boolean mLogoShown = false;
        private boolean mTermsShown = true;
        
        /**
         * when the map is locked, no gestures are allowed on it (from user interaction.)
         */
        private boolean mMapLocked = false;
        
        private static final int MY_LOCATION_BUTTON_ID = 0x3E9;
        public static final int PERSPECTIVE_BUTTON_ID = 0x3EA;
        protected CurrentLocationMarker mCurrentLocationMarker;
        /**
         * Keeps track of the map type last requested by the user.
         */
        private MapType mMapType = MapType.MAP;

        private TrafficManager mTrafficManager;

        /**
         * Set of registered OnCurrentLocationChangeListeners
         */
        private final Set<OnCurrentLocationChangeListener> mOnCurrentLocationChangeListeners =
                new HashSet<OnCurrentLocationChangeListener>();
        
        /**
         * Set of registered OnCompassClickListener
         */
        private final Set<OnCompassClickListener> mOnCompassClickListeners = new HashSet<>();
        
        /**
         * Button toggling between the 2D and the perspective view.
         */
        ImageButton mPerspectiveButton;

        /**
         * The maximum distance in pixels between a DOWN and a MOVE for the gesture to still count as a click.
         */
        private final float mClickTolerance;

        /**
         * Keeps the perspective button and the compass in sync with the camera.
         */
        private final OnCameraChangeListener mCameraChangeListener;
        
        /**
         * Creates and initializes a MapView object.
         *
         * @param context The Context object to associate with the MapView.
         */
        public MapView(final Context context) {
            this(context, null);
        }
        
        /**
         * Creates and initializes a MapView object using the provided set of
         * attributes.
         *
         * @param context The Context object to associate with the MapView.
         * @param attrs The AttributeSet object to associate with this MapView
         */
        @SuppressWarnings("deprecation")
        public MapView(final Context context, final AttributeSet attrs) {
            this(context, attrs, 0);
        }
        
        /**
         * Creates and initializes a MapView object using the provided set of
         * attributes.
         *
         * @param context The Context object to associate with the MapView.
         * @param attrs The AttributeSet object to associate with this MapView
         * @param defStyle Default style for MapView.
         */
        @SuppressWarnings("deprecation")
        public MapView(final Context context, final AttributeSet attrs, final int defStyle) {
            super(context, attrs, defStyle);
            
            // The layout must be inflated into this view before the findViewById calls below can
            // find the GL surface and the canvas overlay.
            LayoutInflater.from(context).inflate(R.layout.view_map, this, true);

            //create the compass background and text view
            mCompass = new TextView(getContext());
            mCompassBackground = new RelativeLayout(getContext());

            mGlView = (MapQuest3DSurfaceView) findViewById(R.id.gl_surface);

            // The renderer must be set before the render mode. With WHEN_DIRTY, frames are drawn
            // only on request, which is why invalidate() also calls requestRender().
            mGlView.setRenderer(new MapQuest3DRenderer(getContext()));
            mGlView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            // Keeps the GL context, and with it the loaded textures, across onPause/onResume where
            // the device allows it.
            mGlView.setPreserveEGLContextOnPause(true);

            mCanvasView = (MapCanvasView) findViewById(R.id.canvas_overlay);
            // The canvas view and the GL view each hold a reference to the other. Both links must
            // be set before either handles touches.
            mCanvasView.setGLView(mGlView);
            mGlView.setCanvasView(mCanvasView);
            
            // The controller and the map are created after the GL view is configured, because both
            // are given this view or the GL view.
            mMapController = new MapController(this);
            mMap = new MapQuestMapImpl(mGlView);

            // These flags hold their field defaults at this point. By default only the current
            // location button, the perspective button and the terms link are created. The zoom
            // controls, compass and logo wait for their setters.
            if (mZoomControlsEnabled) {
                showZoomControls();
            }
            if (mCompassEnabled) {
                showCompass();
            }
            // The current location button is shown before the perspective button, because the
            // perspective button anchors BELOW it by id. Reversing these calls loses that
            // placement.
            if (mCurrentLocationButtonEnabled) {
                showCurrentLocationButton();
            }
            if (mPerspectiveButtonEnabled) {
                showPerspectiveButton();
            }
            if (mLogoShown) {
                showLogo();
            }
            if (mTermsShown) {
                showTermsView();
            }

            // Elevation below 85 shows the 2D icon, and 85 or above shows the 3D icon. Every
            // camera change also re-orients the compass.
            mCameraChangeListener = new OnCameraChangeListener() {
                @Override
                public void onCameraChange(final CameraPosition position) {
                    // Update the state of the perspective button's image to match the current elevation.
                    if (position.getElevation() < 85.0F) {
                        // The perspective button can be removed by
                        // setPerspectiveButtonEnabled(false), which sets the field to null, so
                        // each camera change checks it first.
                        if (mPerspectiveButton != null) {
                            mPerspectiveButton.setImageResource(R.drawable.btn_perspective_2d);
                        }
                    } else {
                        if (mPerspectiveButton != null) {
                            mPerspectiveButton.setImageResource(R.drawable.btn_perspective_3d);
                        }
                    }
                    
                    setCompassHeading(position.getHeading());
                }
            };
            // The listener is kept in a field so destroy() can remove this same instance from the
            // GL view.
            addOnCameraChangeListener(mCameraChangeListener);

            // The listener removes itself on the first render-ready call, so the current location
            // marker is created exactly once. Until that call mCurrentLocationMarker is null.
            addOnRenderReadyListener(new OnRenderReadyListener() {
                @Override
                public void onRenderReady() {
                    //self remove
                    removeOnRenderReadyListener(this);
                    initCurrentLocationMarker();
                }
            });

            // Annotations draw through the canvas view, on top of the GL surface.
            mCanvasView.setAnnotationView(new AnnotationView(this));

            // The 8 dp click radius is converted to pixels once, here, using the screen density at
            // construction time.
            mClickTolerance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                                        8,
                                                        context.getResources().getDisplayMetrics());


            L.d("Map.init() DONE");
        }
        
        /**
         * Checks whether a motion event stays close enough to the active click to still count as a click.
         *
         * @param event A motion event.
         * @return true if {@code event} is within the click tolerance
         */
        private boolean checkMoveTolerance(final MotionEvent event) {
            // Compares squared distances so no square root is needed. For example, 8 dp at density
            // 2 gives a tolerance of 16 px, and a MOVE counts as a click while its squared
            // distance from the DOWN is at most 256.
            return mCanvasView.getActiveClick().squaredDistanceFrom(event.getX(), event.getY())
                    <= mClickTolerance * mClickTolerance;
        }
        
        private CameraPosition getCameraPosition() {
            return mGlView.getTargetCameraPosition();
        }

        /**
         * Values exactly at ±180 are left as they are. Only values strictly beyond them are
         * shifted by 360.
         */
        private float normalizeDegrees(float degrees) {
            if (degrees > 180) {
                degrees -= 360;
            } else if (degrees < -180) {
                degrees += 360;
            }
            return degrees;
        }

        /**
         * helper method to notify the onCompassClickListeners
         */
        final void notifyOnCompassClickListeners() {
            // Listeners are notified from a copy of the set, so a listener may add or remove
            // listeners during the callback without a ConcurrentModificationException.
            Collection<OnCompassClickListener> set =
                    new ArrayList<OnCompassClickListener>(mOnCompassClickListeners);         
            for (OnCompassClickListener listener : set) {
                listener.onCompassClick();            
            }
        }

        final void setCompassHeading(float heading) {
            // The camera position specifies the camera heading rotation matrix, but we rotate
            // the view model matrix, so the view should be rotated the opposite direction.
            heading = -heading;

            // Keep the rotation within -180..180 degrees
            heading = normalizeDegrees(heading);
            mCompass.setRotation(heading);

            // Hide the compass if at the true north
            boolean atNorth = -0.5 < heading && heading < 0.5;
            // Only VISIBLE and INVISIBLE are toggled here. A GONE compass is left untouched by
            // heading changes.
            if (atNorth && mHideCompassWhenNorthIsUp && mCompass.getVisibility() == View.VISIBLE) {
                setCompassVisibility(View.INVISIBLE);
            } else if ((!atNorth || !mHideCompassWhenNorthIsUp) && mCompass.getVisibility() == View.INVISIBLE) {
                setCompassVisibility(View.VISIBLE);
            }
        }

        /**
         * The background and the text view always share one visibility, so the compass never shows
         * without its background, or the reverse.
         */
        private void setCompassVisibility(int visibility){
            mCompassBackground.setVisibility(visibility);
            mCompass.setVisibility(visibility);
        }

        private void showCompass() {
            // Without custom params the compass sits at the top-left with zero margins. Custom
            // params are reused every time the compass is shown again.
            if (mCompassLayoutParams == null) {
                RelativeLayout.LayoutParams params = new
                        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                addView(mCompassBackground, params);
                mCompassBackground.addView(mCompass);
            } else {
                L.d("Adding compass with custom layout.");
                addView(mCompassBackground, mCompassLayoutParams);
                mCompassBackground.addView(mCompass);
            }
            // The compass starts INVISIBLE, and the heading call that follows decides whether it
            // appears. Off north, or at north when hiding there is off, it becomes VISIBLE.
            setCompassVisibility(View.INVISIBLE);
            // Orient the compass to the current heading.
            setCompassHeading(this.getCameraPosition().getHeading());
        }

        private void showCurrentLocationButton() {
            mCurrentLocationButton = new ImageButton(getContext());
            mCurrentLocationButton.setId(MY_LOCATION_BUTTON_ID);
            mCurrentLocationButton.setImageResource(R.drawable.btn_gps_find_me);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 5, 5, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            addView(mCurrentLocationButton, params);
            mCurrentLocationButton.setOnClickListener(new OnClickListener() {
                public void onClick(final View v) {
                    // goto to current location.
                    L.d("GPS Button clicked.");
                    // The marker is created on the first render-ready callback. A click
                    // before that callback does nothing.
                    if (mCurrentLocationMarker == null) {
                        return;
                    }
                    if (!mCurrentLocationMarker.isEnabled()) {
                        // enable currentLocationMarker (which turns on location services)
                        mCurrentLocationMarker.enable();
                    }
                    if (!mCurrentLocationMarker.isFollowing()) {
                        // If not following, turn on following.
                        mCurrentLocationMarker.setAnimation(true);
                        mCurrentLocationMarker.setFollowing(true);
                        mCurrentLocationMarker.setAnimation(false);
                    }
                    // Refreshes the icon after any state change above. It also runs when nothing
                    // changed, which brings the icon back in line with the marker state.
                    updateCurrentLocationButton();
                }
            });
        }

        private void showLogo() {
            Drawable logo = getResources().getDrawable(R.drawable.mq_map_logo);
            mLogoImage = new ImageView(getContext());
            mLogoImage.setImageDrawable(logo);
            if (mLogoLayoutParams == null) {
                // Set default layout parameters
                final int dimen = getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.logo_bottom_margin);
                mLogoLayoutParams =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                mLogoLayoutParams.setMargins(0, 0, 0, dimen);
                mLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mLogoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                L.d("Adding logo using supplied params.");
            }
            addView(mLogoImage, mLogoLayoutParams);
        }

        private void showPerspectiveButton() {
            mPerspectiveButton = new ImageButton(getContext()); 
            mPerspectiveButton.setImageResource(R.drawable.btn_perspective_3d);
            mPerspectiveButton.setId(PERSPECTIVE_BUTTON_ID);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 5, 0);

            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Without a location button, the perspective button goes to the top-right corner on
            // its own.
            if (mCurrentLocationButton != null) {
                // current location button exists, so put perspective button below that.
                params.addRule(RelativeLayout.BELOW, mCurrentLocationButton.getId());
            }
            addView(mPerspectiveButton, params);
            mPerspectiveButton.setOnClickListener(new OnClickListener() {
                public void onClick(final View v) {
                    // toggle between perspective and 2D view.
                    if (isPerspectiveMode()) {
                        setPerspectiveMode(false);
                        mPerspectiveButton.setImageResource(R.drawable.btn_perspective_2d);
                    } else {
                        setPerspectiveMode(true);
                        mPerspectiveButton.setImageResource(R.drawable.btn_perspective_3d);
                    }
                }
            });
        }

        private void showTermsView() {
            mTermsView = new TextView(getContext());
            SpannableString termsString = new SpannableString("Terms");
            // The span range 0..5 covers the whole of "Terms". Changing the text requires changing
            // both end indices.
            termsString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsString.setSpan(new URLSpan("http://maps.example/terms-of-use/"),0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTermsView.setText(termsString);
            mTermsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            mTermsView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            mTermsView.setMovementMethod(LinkMovementMethod.getInstance());
            // The link is fully visible for 7 s, then fades over 2 s. setFillAfter keeps it at
            // alpha 0 afterwards. The view stays in the layout.
            AlphaAnimation anim = new AlphaAnimation(1, 0);
            anim.setDuration(2000);
            anim.setStartOffset(7000);
            anim.setFillAfter(true);
            mTermsView.startAnimation(anim);
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 0, 5);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(mTermsView, params);
        }

        private void showZoomControls() {
            L.d("showZoomControls()");
            if (mZoomOutButton == null) {
                mZoomOutButton = new ImageButton(getContext());
                mZoomOutButton.setBackgroundResource(R.drawable.btn_zoom_out);
            }
            if (mZoomInButton == null) {
                mZoomInButton = new ImageButton(getContext());
                mZoomInButton.setBackgroundResource(R.drawable.btn_zoom_in);
            }
            mZoomOutButton.setOnClickListener(new OnClickListener() {
                public void onClick(final View v) {
                    L.breadcrumb();
                    getController().zoomOut();
                }
            });
            mZoomInButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    L.breadcrumb();
                    getController().zoomIn();
                }
            });

            // A new LinearLayout is built on every show. The buttons themselves are kept and
            // reattached.
            mZoomControlsLayout = new LinearLayout(getContext());
            // The vertical layout puts zoom-in on top. The horizontal layout puts zoom-out on the
            // left.
            if (mZoomControlsVertical) {
                mZoomControlsLayout.setOrientation(LinearLayout.VERTICAL);
                mZoomControlsLayout.addView(mZoomInButton);
                mZoomControlsLayout.addView(mZoomOutButton);
            } else {
                mZoomControlsLayout.addView(mZoomOutButton);
                mZoomControlsLayout.addView(mZoomInButton);
            }

            // Default params place the controls bottom-left with the resource margin. Once stored,
            // they are reused on every rebuild.
            if (mZoomControlsLayoutParams == null) {
                // Set default layout parameters
                int dimen = getContext().getResources().getDimensionPixelOffset(R.dimen.zoom_controls_margin);
                mZoomControlsLayoutParams =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                mZoomControlsLayoutParams.setMargins(dimen, 0, 0, dimen);
                mZoomControlsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                mZoomControlsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            } else {
                L.d("Showing zoom controls using supplied params");
            }
            addView(mZoomControlsLayout, mZoomControlsLayoutParams);
        }

        /**
         * Sets the image of the GPS button according to the current state of GPS.
         */
        final void updateCurrentLocationButton() {
            // Three icon states: enabled and following, enabled only, and disabled. Following
            // without being enabled also falls through to the off icon.
            if (mCurrentLocationMarker.isEnabled() && mCurrentLocationMarker.isFollowing()) { // On and locked
                mCurrentLocationButton.setImageResource(R.drawable.btn_gps_find_me_on);
            } else if (mCurrentLocationMarker.isEnabled() && !mCurrentLocationMarker.isFollowing()) { // On
                mCurrentLocationButton.setImageResource(R.drawable.btn_gps_find_me);
            } else { // Off
                mCurrentLocationButton.setImageResource(R.drawable.btn_gps_find_me_off);
            }
        }

        @SuppressWarnings("deprecation")
        private void updateZoomControlsAppearance() {
            // Rebuilding is done by disabling and then re-enabling, so orientation, params or
            // buttons that changed since the last show take effect. Nothing happens while the
            // controls are hidden.
            if (mZoomControlsEnabled) {
                // Update the state of the zoom controls to reflect new changes
                setZoomControlsEnabled(false);
                setZoomControlsEnabled(true);
            }
        }

        /**
         * Add alt route overlays to use to highlight
         * @param locations of the alt routes
         */
        @SuppressWarnings("unused")
        public void addAltRouteHighlights(final List<ShapePoints> locations) {
            mGlView.addAltRouteHighlights(locations);
        }

        public void addMarker(final Marker marker) {
            mCanvasView.addMarker(marker);
        }

        public void addMarkers(final List<Marker> markers) {
            mCanvasView.addMarkers(markers);
        }

        public boolean addOnCameraChangeListener(final OnCameraChangeListener listener) {
            return mGlView.addOnCameraChangeListener(listener);
        }

        public boolean addOnCompassClickListener(final OnCompassClickListener listener) {
            return mOnCompassClickListeners.add(listener);
        }

        public boolean addOnCurrentLocationChangeListener(final OnCurrentLocationChangeListener listener) {
            return mOnCurrentLocationChangeListeners.add(listener);
        }

        public boolean addOnFollowingChangeListener(OnFollowingChangeListener onFollowingListener) {
            return mGlView.addOnFollowingChangeListener(onFollowingListener);
        }

        public boolean addOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
            return mCanvasView.addOnInfoWindowClickListener(listener);
        }

        public boolean addOnMapClickListener(final OnMapClickListener listener) {
            return mGlView.addOnMapClickListener(listener);
        }

        public boolean addOnMapDoubleClickListener(final OnMapDoubleClickListener listener) {
            return mGlView.addOnMapDoubleClickListener(listener);
        }

        public boolean addOnMapLongClickListener(final OnMapLongClickListener listener) {
            return mGlView.addOnMapLongClickListener(listener);
        }

        public boolean addOnMarkerClickListener(final OnMarkerClickListener listener) {
            return mCanvasView.addOnMarkerClickListener(listener);
        }

        public boolean addOnMarkerDeselectionListener(MapCanvasView$OnMarkerDeselectionListener listener) {
            return mCanvasView.addOnMarkerDeselectionListener(listener);
        }

        public boolean addOnMultipleMarkersClickedListener(final OnMultipleMarkersClickedListener listener) {
            return mCanvasView.addOnMultipleMarkersClickedListener(listener);
        }

        @SuppressWarnings("ConstantConditions")
        public boolean addOnRenderReadyListener(OnRenderReadyListener listener) {
            return mGlView.addOnRenderReadyListeners(listener);
        }

        /**
         * Adds an overlay to the map.
         * @param overlay to add
         */
        @SuppressWarnings("unused")
        public void addOverlay(final Overlay overlay) {
            mGlView.addOverlay(overlay);
        }

        /**
         * Adds a new overlay route highlight
         * @param locations of the highlight
         * @param reversed route renders from the opposite direction
         */
        @SuppressWarnings("unused")
        public void addRouteHighlight(final List<LatLng> locations, final List<CongestionInfo> congestionAhead, final boolean reversed) {
            mGlView.addRouteHighlight(locations, congestionAhead, reversed);
        }

        /**
         * Registers a layout change listener on the GL surface.
         */
        public void addSurfaceViewLayoutChangedListener(final OnLayoutChangeListener surfaceViewLayoutChangeListener) {
            mGlView.addOnLayoutChangeListener(surfaceViewLayoutChangeListener);
        }

        public void clearMarkers() {
            mCanvasView.clearMarkers();
            // Clearing removes every marker, including the current location marker. It is added
            // back when enabled, so the user's position stays on screen.
            if (mCurrentLocationMarker != null && mCurrentLocationMarker.isEnabled()) {
                addMarker(mCurrentLocationMarker);
            }
        }

        /**
         * Removes the camera change listener from the gl surface and disables the current location marker.
         * Useful when this MapView is not going to be used anymore.
         */
        public void destroy() {
            L.d("MapView.destroy()");
            // Runs automatically on detach from the window. After this, camera changes no longer
            // update the compass or the perspective icon.
            removeOnCameraChangeListener(mCameraChangeListener);
            // The marker may not exist yet if the view is detached before the first render-ready
            // callback.
            if (mCurrentLocationMarker != null) {
                getCurrentLocationMarker().disable();
            }
        }

        public MapCanvasView getCanvasView() {
            return mCanvasView;
        }

        /**
         * Returns a {@link MapController} object for this view.
         * @return A {@link MapController} object for this view.
         */
        public MapController getController() {
            return mMapController;
        }

        public CurrentLocationMarker getCurrentLocationMarker() {
            return mCurrentLocationMarker;
        }

        public Marker getFirstMarkerFromGroup(String group) {
            return mCanvasView.getFirstMarkerFromGroup(group);
        }

        /**
         * returns the {@link MapQuestMap} object associated with this view.
         * @return The {@link MapQuestMap} object associated with this view.
         */
        public MapQuestMap getMap() {
            return mMap;
        }

        /**
         * Returns the extent (lat, lon ranges) that describe the Surface View's current bounds on the screen.
         * @return a LatLngExtent that describes the current screen bounds
         */
        @SuppressWarnings("unused")
        public LatLngExtent getMapExtent() {
            int width = this.getWidth();
            int height = this.getHeight();
            List<LatLng> locations = new ArrayList<>();
            // The four screen corners are projected, not just two. Under rotation or tilt, any
            // corner can hold the extreme latitude or longitude.
            locations.add(mGlView.getScreenLatLng(0, 0));
            locations.add(mGlView.getScreenLatLng(0, height));
            locations.add(mGlView.getScreenLatLng(width, 0));
            locations.add(mGlView.getScreenLatLng(width, height));
            return new LatLngExtent(locations);
        }

        @SuppressWarnings("unused")
        public int getMapHeight() {
            return getHeight();
        }

        public MapProvider getMapProvider() {
            return mGlView.getMapProvider();
        }

        @SuppressWarnings("unused")
        public int getMapWidth() {
            return getWidth();
        }

        public List<Marker> getMarkers() {
            return mCanvasView.getMarkers();
        }

        public List<Marker> getMarkersByGroup(String group) {
            return mCanvasView.getMarkersByGroup(group);
        }

        /**
         * returns the selected marker
         * @return Marker that has been selected  (returns null if no marker selected)
         */
        @SuppressWarnings("unused")
        public Marker getSelectedMarker() {
            // Returns the first selected marker in list order, or null when none is selected.
            // Later selected markers are ignored.
            for (Marker marker : mCanvasView.getMarkers()) {
                if (marker.isSelected()) {
                    return marker;
                }
            }
            return null;
        }

        /**
         * Finds a loaded texture.
         *
         * @param name The name of the texture.
         * @return If found, a Texture object. Otherwise, a Texture object that represents a missing texture that can 
         *         still be passed into renderer functions. 
         */
        @SuppressWarnings("unused")
        public LoadedTexture getTexture(final String name) {
            // A missing name yields a fresh empty LoadedTexture rather than null. Callers can pass
            // the result to the renderer without a check.
            final LoadedTexture texture = mGlView.getRenderer().mTextureMap.get(name);
            return texture == null ? new LoadedTexture() : texture;
        }

        protected void initCurrentLocationMarker() {
            mCurrentLocationMarker = new CurrentLocationMarker(VectorSdk.get().getLocationService(), this);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void invalidate() {
            super.invalidate();
            // mGlView is final, but it is still null while the superclass constructor runs.
            // invalidate() can be reached in that window, so the check stays.
            if (mGlView != null) {
                mGlView.invalidate();
               // The GL view renders only on request, so invalidating alone would not redraw the
               // map.
               mGlView.requestRender(); 
            }
        }

        /**
         * @return true if the MapView is showing the compass, false otherwise.
         */
        public boolean isCompassEnabled() {
            return mCompassEnabled;
        }

        /**
         * @return true if CurrentLocationButtonAvailable, otherwise false. Default is true.
         */
        public boolean isCurrentLocationButtonEnabled() {
            return mCurrentLocationButtonEnabled;
        }

        @SuppressWarnings("unused")
        public boolean isLocked() {
            return mMapLocked;
        }

        /**
         * @return true if logo is shown, false otherwise.
         */
        public boolean isLogoShown() {
            return mLogoShown;
        }

        /**
         * @return true if PerspectiveButton is available, otherwise false. Default is true.
         */
        public boolean isPerspectiveButtonEnabled() {
            return mPerspectiveButtonEnabled;
        }

        public boolean isPerspectiveMode() {
            return getCameraPosition().getElevation() < 85.0F;
        }

        public boolean isSatellite() {
            // NGT counts as non-satellite, along with MAP.
            return mMapType == MapType.SAT || mMapType == MapType.HYB;
        }

        /**
         * @return true if terms are shown, false otherwise.
         */
        public boolean isTermsShown() {
            return mTermsShown;
        }

        /**
         * Is the zoom control buttons enabled?
         * @return true if zoom is enabled.
         */
        public boolean isZoomControlsEnabled() {
            return mZoomControlsEnabled;
        }

        /**
         * Loads the bitmap into an OpenGL texture, and associates it with the name.
         * @param bitmap A Bitmap.
         * @param name An identifier for the texture.
         */
        @SuppressWarnings("unused")
        public void loadTextureFromBitmap(final Bitmap bitmap, final String name) {
            mGlView.loadTextureFromBitmap(bitmap, name);
        }

        /**
         * lock out any user interaction on the map
         */
        public void lock() {
            // The flag is set first, so onInterceptTouchEvent starts swallowing touches before
            // camera events and gestures are turned off.
            mMapLocked = true;
            mGlView.suspendCameraChangeEvents();
            mGlView.setGesturesEnabled(false);
        }

        void notifyCurrentLocationChangeListeners(final Location location) {
            // Iterate over a copy to guard against mutation during notification.
            Collection<OnCurrentLocationChangeListener> set =
                    new ArrayList<OnCurrentLocationChangeListener>(mOnCurrentLocationChangeListeners);
            for (final OnCurrentLocationChangeListener listener : set) {
                listener.onCurrentLocationChange(location);
            }
        }

        /**
         * Lifecycle hook; currently does nothing.
         * @param savedInstanceState is not used.
         */
        @SuppressWarnings("EmptyMethod")
        public void onCreate(final Bundle savedInstanceState) {
        }

        /**
         * Lifecycle hook; currently does nothing.
         */
        @SuppressWarnings("EmptyMethod")
        public void onDestroy() {
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            destroy();
        }

        /*
         * Intercept all events while the map is locked, otherwise let children receive them.
         */        
        @Override 
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returning true while locked sends every touch to this view's onTouchEvent instead of
            // to children such as the buttons, so the overlay controls are also unresponsive.
            return mMapLocked;
        }
        
        /**
         * Lifecycle hook; currently does nothing.
         */
        @SuppressWarnings("EmptyMethod")
        public void onLowMemory() {
        }

        @SuppressWarnings("deprecation")
        public void onPause() {
            mGlView.onPause();
        }

        /**
         * Resumes the GL surface.
         */
        @SuppressWarnings("deprecation")
        public void onResume() {
            mGlView.onResume();
        }

        /**
         * Lifecycle hook; currently does nothing.
         * @param outState Bundle state.
         */
        @SuppressWarnings("EmptyMethod")
        public void onSaveInstanceState(final Bundle outState) {
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(final MotionEvent event) {
            // All events in this view originate at {@code MapCanvasView}, not at its parent. To avoid a coordinate
            // system confusion we translate the event into {@code MapCanvasView}'s local
            // coordinate system and let the canvas view process it.
            event.offsetLocation(-mCanvasView.getX(), -mCanvasView.getY());

            // When the map is locked, the events are passed to the super.
            if (mMapLocked) {
                // While locked, gestures skip both the canvas view and the GL view. lock() also
                // disables GL gestures.
                return super.onTouchEvent(event);
            }

            boolean handled = false;

            // An active click is only possible when a down event has been recorded.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                // DOWN and UP always go to the canvas view first. A DOWN is where a click can
                // begin and an UP is where it can complete.
                handled = mCanvasView.handleTouchEvent(event);
            } else if (mCanvasView.hasActiveClick()) {
                // There's an active click in process. Check if either 1) there are multiple touches (which
                // doesn't fit the definition of a click: a valid click by definition involves single touches) or
                // 2) the move left the click tolerance radius around the down position.
                if (event.getPointerCount() > 1 || !checkMoveTolerance(event)) {
                    // In case of a deviation, we need to inform glView that a pan is in progress. Because the
                    // current event is processed by canvasView, we generate a new down event and send it to
                    // glView. After that, glView will know about the pan and will get all subsequent events.
                    final long oldTime = event.getEventTime();
                    // Builds a synthetic DOWN at this event's time and position. The GL view has
                    // not seen the earlier DOWN, because that went to the canvas view, so without
                    // this it would have no anchor for the pan. With it, the pan starts from where
                    // the finger left the click radius and the map does not jump.
                    final MotionEvent forwardDownEvent = MotionEvent.obtain(oldTime,
                                                                            oldTime,
                                                                            MotionEvent.ACTION_DOWN,
                                                                            event.getX(),
                                                                            event.getY(),
                                                                            event.getMetaState());
                    // Order matters here. The GL view takes over first, then the click is cleared,
                    // so hasActiveClick() is false for the following MOVEs and they skip this
                    // branch. The obtained event is recycled once the GL view has consumed it.
                    mGlView.handleTouchEvent(forwardDownEvent);
                    mCanvasView.resetClick();
                    forwardDownEvent.recycle();
                } else {
                    // Still a click; consume the event.
                    handled = true;
                }
            }

            // Unless already handled, let mGlView process the event.
            if (handled || mGlView.handleTouchEvent(event)) {
                handled = true;
            }

            // If there was an overlay click process it, else super.
            return handled || super.onTouchEvent(event);
        }

        public void removeAltRouteHighlights(){
            mGlView.removeAltRouteHighlights();
        }

        public void removeMarker(final Marker marker) {
            mCanvasView.removeMarker(marker);
        }

        @SuppressWarnings("unused")
        public void removeMarkersByGroup(final String group) {
            mCanvasView.removeMarkersByGroup(group);
        }

        public boolean removeOnCameraChangeListener(final OnCameraChangeListener listener) {
            return mGlView.removeOnCameraChangeListener(listener);
        }

        public boolean removeOnCompassClickListener(final OnCompassClickListener listener) {
            return mOnCompassClickListeners.remove(listener);
        }

        public boolean removeOnCurrentLocationChangeListener(final OnCurrentLocationChangeListener listener) {
            return mOnCurrentLocationChangeListeners.remove(listener);
        }

        public boolean removeOnFollowingChangeListener(OnFollowingChangeListener onFollowingListener) {
            return mGlView.removeOnFollowingChangeListener(onFollowingListener);
        }

        public boolean removeOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
            return mCanvasView.removeOnInfoWindowClickListener(listener);
        }

        public boolean removeOnMapClickListener(final OnMapClickListener listener) {
           return  mGlView.removeOnMapClickListener(listener);
        }

        public boolean removeOnMapDoubleClickListener(final OnMapDoubleClickListener listener) {
            return mGlView.removeOnMapDoubleClickListener(listener);
        }

        public boolean removeOnMapLongClickListener(final OnMapLongClickListener listener) {
            return mGlView.removeOnMapLongClickListener(listener);
        }

        public boolean removeOnMarkerClickListener(final OnMarkerClickListener listener) {
            return mCanvasView.removeOnMarkerClickListener(listener);
        }

        public boolean removeOnMarkerDeselectionListener(MapCanvasView$OnMarkerDeselectionListener listener) {
            return mCanvasView.removeOnMarkerDeselectionListener(listener);
        }

        public boolean removeOnMultipleMarkersClickedListener(final OnMultipleMarkersClickedListener listener) {
            return mCanvasView.removeOnMultipleMarkersClickedListener(listener);
        }

        @SuppressWarnings("ConstantConditions")
        public boolean removeOnRenderReadyListener(OnRenderReadyListener listener) {
            return mGlView.removeOnRenderReadyListeners(listener);
        }

        /**
         * Removes {@code overlay} from the map by its name.
         * @param overlay An overlay, possibly a registered one.
         */
        public void removeOverlay(final Overlay overlay) {
            // A null overlay is logged and ignored instead of being forwarded.
            if (overlay != null) {
                mGlView.removeOverlay(overlay.getName());
            } else {
                L.e("Cannot remove a null overlay");
            }
        }

        /**
         * Removes an overlay by name
         * @param name of the overlay
         */
        @SuppressWarnings("unused")
        public void removeOverlay(final String name) {
            mGlView.removeOverlay(name);
        }

        /**
         * Removes the route highlight from the map
         */
        public void removeRouteHighlight() {
            mGlView.removeRouteHighlight();
        }

        /**
         * Removes the given layout change listener from the gl surface.
         */
        public void removeSurfaceViewLayoutChangedListener(final OnLayoutChangeListener surfaceViewLayoutChangeListener) {
            mGlView.removeOnLayoutChangeListener(surfaceViewLayoutChangeListener);
        }

        public void replaceMarkers(String groupName, List<Marker> markers) {
            mCanvasView.replaceMarkers(groupName, markers, false);
        }

        /**
         * See {@link MapCanvasView#replaceMarkers(String, java.util.List, boolean)}
         * @param groupName Group name of the markers to be removed from the canvas.
         * @param markers The markers to be added to the given {@code groupName}.
         */
        public void replaceUnselectedMarkers(String groupName, List<Marker> markers) {
            mCanvasView.replaceMarkers(groupName, markers, true);
        }

        /**
         * Sets the background color for the compass view.
         * @param color color value to use as the compass background.
         */
        @SuppressWarnings("unused")
        public void setCompassBackgroundColorId(final int color) {
            mCompassBackground.setBackgroundColor(color);
        }

        /**
         * Sets the background drawable for the compass view.
         * @param backgroundDrawable to use for the compass background.
         */
        @SuppressWarnings("unused")
        public void setCompassBackgroundDrawable(final Drawable backgroundDrawable) {
            DeprecationUtil.setBackground(mCompassBackground, backgroundDrawable);
        }

        /**
         * Sets the color of the compass view.
         * @param color for the compass.
         */
        @SuppressWarnings("unused")
        public void setCompassColor(final int color) {
            mCompass.setTextColor(color);
        }

        /**
         * Enables or disables the compass which points north.
         * @param compassEnabled true to enable the compass.
         */
        @SuppressWarnings("unused")
        public void setCompassEnabled(final boolean compassEnabled) {
            mCompassEnabled = compassEnabled;
            if (mCompassEnabled) {
                if (mCompassBackground.getParent() == null) {
                    showCompass();
                }
            } else if (mCompass != null) {
                // Detaching the background from this view and the compass from the background lets
                // showCompass add both again later.
                removeView(mCompassBackground);
                mCompassBackground.removeView(mCompass);
            }
        }

        /**
         * Sets custom layout parameters for the compass.
         * @param params Layout parameters that will be passed to addView
         */
        @SuppressWarnings("unused")
        public void setCompassLayoutParams(final LayoutParams params) {
            mCompassLayoutParams = params;
        }

        /**
         * Sets the text appearance of the compass.
         * @param context A Context object to retrieve styles from.
         * @param r Resource Identifier of the style to use.
         */
        @SuppressWarnings("unused")
        public void setCompassTextAppearance(final Context context, final int r) {
            mCompass.setTextAppearance(context, r);
        }

        /**
         * Sets whether the current location button should be available.
         * @param currentLocationButtonEnabled whether the current location button should show.
         */
        public void setCurrentLocationButtonEnabled(final boolean currentLocationButtonEnabled) {
            mCurrentLocationButtonEnabled = currentLocationButtonEnabled;
            if (mCurrentLocationButtonEnabled) {
                // Enabling twice does not add a second button, because one is created only while
                // the field is null.
                if (mCurrentLocationButton == null) {
                    showCurrentLocationButton();
                }
            } else {
                if (mCurrentLocationButton != null) {
                    removeView(mCurrentLocationButton);
                    mCurrentLocationButton = null;
                }
            }
        }

        /**
         * Sets whether the compass should be hidden when the camera is aiming north.
         * @param hideWhenAimingNorth whether the compass should be hidden when looking north.
         */
        public void setHideCompassWhenNorthIsUp(boolean hideWhenAimingNorth) {
            mHideCompassWhenNorthIsUp = hideWhenAimingNorth;
            // Make sure the compass is visible when the feature is disabled.
            if(!hideWhenAimingNorth && mCompass.getVisibility() == View.INVISIBLE){
                setCompassVisibility(View.VISIBLE);
            }
        }

        /**
         * Enables or disables the custom info window.
         * @param infoWindowAdapter that will be used to build the InfoWindow.
         */
        public void setInfoWindowAdapter(final InfoWindowAdapter infoWindowAdapter) {
            // The adapter is stored directly on the canvas view. Passing null clears it.
            mCanvasView.mInfoWindowAdapter = infoWindowAdapter;
        }

        /**
         * Sets custom layout parameters for the logo.
         * @param params Layout Parameters that will be used to add the logo to the screen.
         */
        @SuppressWarnings("unused")
        public void setLogoLayoutParams(final LayoutParams params) {
            // The logo is removed and re-added so the new params apply. The logo ends up shown
            // even if it was hidden before this call.
            setLogoShown(false);
            mLogoLayoutParams = params;
            setLogoShown(true);
        }

        /**
         * Turns on or off the logo.
         * @param logoShown Whether the logo image should be shown.
         */
        public void setLogoShown(final boolean logoShown) {
            mLogoShown = logoShown;
            if (mLogoShown) {
                if (mLogoImage == null) {
                    showLogo();
                }
            } else {
                if (mLogoImage != null) {
                    removeView(mLogoImage);
                    mLogoImage = null;
                }
            }
        }

        /**
         * Sets the map provider.
         * @param mapProvider this will implement fetching and caching of tiles that will be used to cover the world.
         */
        public void setMapProvider(DefaultMapProvider mapProvider) {
            mGlView.setMapProvider(mapProvider);
        }

        public boolean isTrafficEnabled() {
            // Without a manager, traffic is reported as off.
            return mTrafficManager != null && mTrafficManager.isEnabled();
        }

        public void setTrafficEnabled(boolean traffic) {
            // The manager is created only when traffic is first enabled.
            if (mTrafficManager == null && traffic) {
                mTrafficManager = new TrafficManager(this);
            }
            if (mTrafficManager != null) {
                mTrafficManager.setTraffic(traffic);
            }
        }

        public void setMapType(MapType mapType) {
            // Setting the same type again does nothing, so the GL view is not reloaded needlessly.
            if (mapType != mMapType) {
                mMapType = mapType;
                mGlView.setMapType(mapType);
            }
        }

        /**
         * Sets whether the perspective button should be available.
         * @param perspectiveButtonEnabled Whether or not the perspective button should show.
         */
        public void setPerspectiveButtonEnabled(final boolean perspectiveButtonEnabled) {
            mPerspectiveButtonEnabled = perspectiveButtonEnabled;
            if (mPerspectiveButtonEnabled) {
                if (mPerspectiveButton == null) {
                    showPerspectiveButton();
                }
            } else {
                if (mPerspectiveButton != null) {
                    removeView(mPerspectiveButton);
                    mPerspectiveButton = null;
                }
            }
        }

        public void setPerspectiveMode(final boolean on) {
            // Maps the boolean onto controller view type 1 for perspective and 0 for flat.
            getController().setViewType(on ? 1 : 0);
        }

        /**
         * Turns on or off the terms.
         * @param termsShown Whether the terms link should be shown.
         */
        public void setTermsShown(final boolean termsShown) {
            mTermsShown = termsShown;
            if (this.mTermsShown) {
                if (mTermsView == null) {
                    showTermsView();
                }
            } else {
                if (mTermsView != null) {
                    removeView(mTermsView);
                    mTermsView = null;
                }
            }
        }

        /**
         * Simple convenience method to set up the compass.
         * This is simplest in the sense that you don't need to re-create any views
         *
         * @param compassFont to set the compass
         * @param compassText to set the text of the compass with. This should be a glyph
         *                    that corresponds to the glyph table in the compassFont
         *                    that will show a directional marker.
         */
        @SuppressWarnings("unused")
        public void setUpCompass(final Typeface compassFont, final String compassText) {
            // create the background and padding for the compass, then add the compass to the background
            mCompassBackground = new RelativeLayout(getContext());
            mCompassBackground.setGravity(Gravity.CENTER);
            // create the actual compass text view
            mCompass = new TextView(getContext());
            mCompass.setGravity(Gravity.CENTER);
            mCompass.setBackgroundColor(Color.TRANSPARENT);
            mCompass.setTypeface(compassFont);
            mCompass.setText(compassText);
            // The negative top padding nudges the glyph upward within its background by 5 dp.
            mCompass.setPadding(0, UiUtil.dpToPixels(getContext(), -5.0F), 0, 0);
            mCompass.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    L.d("Compass View clicked: " + mCompass.getRotation());
                    // Tapping the compass resets the rotation to north before listeners are told.
                    getController().setMapRotation(0);
                    notifyOnCompassClickListeners();
                }
            });

        }

        /**
         * Longer version of setUpCompass that allows you to style the compass.
         * @param compassFont for the compass symbol
         * @param compassText that will be used as the compass icon
         * @param context for text appearance
         * @param textAppearanceId reference
         */
        @SuppressWarnings("unused")
        public void setUpCompass(final Typeface compassFont, final String compassText, final Context context, final int textAppearanceId) {
            setUpCompass(compassFont, compassText);
            // The typeface is set again because applying a text appearance can replace the
            // typeface set by setUpCompass.
            mCompass.setTextAppearance(context, textAppearanceId);
            mCompass.setTypeface(compassFont);
        }


        @SuppressWarnings("unused")
        public void setUseDesatColors(boolean useDesatColors) {
            mGlView.setUseDesatColors(useDesatColors);
        }

        /**
         * Set the zoom buttons to any view. MapView will set onclick listeners on the views so it overwrites any.
         * @param zoomIn Zoom In button.
         * @param zoomOut Zoom Out button.
         */
        @SuppressWarnings("unused")
        public void setZoomButtons(final View zoomIn, final View zoomOut) {
            // A null argument keeps the current button for that direction. Any click listener
            // already on the given view is replaced.
            if (zoomIn != null) {
                mZoomInButton = zoomIn;
                mZoomInButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        L.d("ZoomControls.zoomIn()");
                        getController().zoomIn();
                    }
                });
            }

            if (zoomOut != null) {
                mZoomOutButton = zoomOut;
                mZoomOutButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        L.d("ZoomControls.zoomOut()");
                        getController().zoomOut();
                    }
                });
            }
            updateZoomControlsAppearance();
        }

        /**
         * Sets whether the zoom controls should be shown.
         * @param zoomControlsEnabled Whether zoom controls should be shown on the map.
         */
        @SuppressWarnings("unused")
        public void setZoomControlsEnabled(final boolean zoomControlsEnabled) {
            mZoomControlsEnabled = zoomControlsEnabled;
            if (mZoomControlsEnabled) {
                if (mZoomControlsLayout == null) {
                    showZoomControls();
                }
            } else {
                if (mZoomControlsLayout != null) {
                    // The buttons are detached from the old container first. Otherwise adding them
                    // to the next LinearLayout would fail, because a view may have only one
                    // parent.
                    mZoomControlsLayout.removeAllViews();
                    removeView(mZoomControlsLayout);
                    mZoomControlsLayout = null;
                    invalidate();
                }
            }
        }

        public void setZoomControlsHorizontal() {
            // Rebuilding happens only when the orientation actually changes.
            if (mZoomControlsVertical) {
                mZoomControlsVertical = false;
                updateZoomControlsAppearance();
            }
        }

        /**
         * Sets custom layout parameters for the zoom controls
         * @param params layout parameters that will be used to set up the controls in the MapView
         */
        @SuppressWarnings("unused")
        public void setZoomControlsLayoutParams(LayoutParams params) {
            mZoomControlsLayoutParams = params;
            updateZoomControlsAppearance();
        }

        public void setZoomControlsVertical() {
            if (!mZoomControlsVertical) {
                mZoomControlsVertical = true;
                updateZoomControlsAppearance();
            }
        }

        public void unlock() {
            // Reverses lock(). Camera events and gestures are re-enabled before touches are
            // allowed through again.
            mGlView.resumeCameraChangeEvents();
            mGlView.setGesturesEnabled(true);
            mMapLocked = false;
        }
        
        /**
         * Highlight the passed in route
         * @param currentPosition on the route
         * @param congestion list of congestion points for the route
         */
        public void updateRouteHighlight(final LatLng currentPosition, final List<CongestionInfo> congestion) {
            mGlView.updateRouteHighlight(currentPosition, congestion);
        }

        public enum MapType {
            MAP,
            SAT,
            HYB,
            NGT,
        }

    /**
     * Customized InfoWindowAdapter that allows reusing views and gives
     * control over the rendering of the info window.
     */
    public interface InfoWindowAdapter {

        /**
         * Provides a view that will be used for rendering the content of the info window.
         * @param marker that has triggered the request.
         * @return view the view that will be placed in the center of your window.
         */
        View getInfoContents(Marker marker);

        /**
         * Provides a view that will be used as the info window.
         *
         * @param marker that has triggered the request.
         * @return view the view that will be placed as the info window.
         */
        View getInfoWindow(Marker marker);
        
        /**
         * Use onscreen location of this view for touch detection
         * @param event that will be tested.
         * @return true if touch event was consumed for the InfoWindow
         */
        boolean onTouchEvent(MotionEvent event);

        /**
         * custom implementation of drawing info window on the canvas.
         * @param canvas to draw content to. do not modify the transformation matrix, or you will lose
         *               the rotation.
         * @param marker to render.
         */
        void drawInfoWindow(Canvas canvas, Marker marker);
    }

    /**
     * Interface definition for a callback to be invoked when the camera changes.
     */
    public interface OnCameraChangeListener {
        /**
         * Called when the camera changed.
         *
         * @param position the new CameraPosition
         */
        void onCameraChange(CameraPosition position);
    }

    /**
     * Interface definition for a callback to be invoked when the compass is clicked.
     */
    public interface OnCompassClickListener  {
        /**
         * Called when user interacts with the compass.
         */
        void onCompassClick();
    }

    /**
     * Interface definition for a callback to be invoked when the current location changed.
     */
    public interface OnCurrentLocationChangeListener {
        /**
         * Called when the current location changed.
         *
         * @param location the new current location.
         */
        void onCurrentLocationChange(Location location);
    }

    /**
     * Interface definition for a callback to be invoked when the user taps on
     * a Marker.
     */
    public interface OnMarkerClickListener  {
        /**
         * Called when the user taps on a Marker Object.
         *
         * @param marker Selected Object.
         * @return true if it processes the event, false otherwise.
         */
        boolean onMarkerClick(Marker marker);
    }

    /**
     * Callback interface for an info window click event.
     */
    public interface OnInfoWindowClickListener  {
        /**
         * Will be called when the users taps on the info window for the given
         * marker.
         *
         * @param marker of the info window that was tapped.
         */
        void onInfoWindowClick(Marker marker);
    }

    /**
     * Interface definition for a callback to be invoked when the following
     * state of the map changes.
     */
    public interface OnFollowingChangeListener  {
        /**
         * Called when the following state changes.
         *
         * @param followingEnabled whether the map is following now.
         */
        void onFollowingChange(boolean followingEnabled);
    }

    /**
     * Interface definition for a callback to be invoked when the map is
     * clicked.
     */
    public interface OnMapClickListener {
        /**
         * Called when the user performs a short (non-swiping / tap, short hold) click.
         *
         * @param latLng Latitude and longitude coordinate where the click occurred.
         */
        void onMapClick(LatLng latLng);
    }

    /**
     * Interface definition for a callback to be invoked when the map is double clicked.
     */
    public interface OnMapDoubleClickListener  {
        /**
         * Called when the user does a double click on the map.
         *
         * @param latLng Latitude and longitude coordinate where the click occurred.
         */
        void onMapDoubleClick(LatLng latLng);
    }

    /**
     * Interface definition for a callback to be invoked when the map is
     * long-clicked (clicked and held briefly).
     */
    public interface OnMapLongClickListener  {
        /**
         * Called when the user does a long click.
         *
         * @param latLng Latitude and longitude coordinate where the long click occurred.
         */
        void onMapLongClick(LatLng latLng);
    }

    /**
     * Interface definition for a callback to be invoked when multiple markers are clicked (or tapped).
     */
    public interface OnMultipleMarkersClickedListener  {
        /**
         * Called when the user clicks on a location with multiple markers.
         *
         * @param markers The list of Marker objects at the tapped location
         */
        boolean onMarkersClicked(List<Marker> markers);
    }

    /**
     * Interface definition for a callback to be invoked when the render of the map is ready.
     */
    public interface OnRenderReadyListener {
        /**
         * Called when the renderer is ready.
         */
        void onRenderReady();
    }
}
