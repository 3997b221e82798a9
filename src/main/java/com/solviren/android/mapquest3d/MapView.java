/*
 * Hosts an interactive map as a RelativeLayout that stacks a GL surface view, which renders the
 * map and handles gestures, under a canvas overlay, which draws markers and info windows, and then
 * adds its own controls on top: compass, logo, terms link, zoom buttons, my-location and
 * perspective buttons. Most public methods forward to the GL view or the canvas view. Touches
 * reach the canvas first so marker clicks can be detected, and pass to the GL view once a press
 * moves too far or becomes multi-touch. A camera listener keeps the perspective icon and compass
 * rotation in step with the camera, and the current-location marker is created only after the
 * first render-ready callback.
 */
package com.solviren.android.mapquest3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.guidance.model.Conditionsahead.CongestionInfo;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.scene.TextureLoader.LoadedTexture;
import com.solviren.android.vectorsdk.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MapView extends RelativeLayout{

	private static final String LOG_TAG = "mq.mapquest3d.mapview";

	private TrafficManager m_trafficManager;
	/**
	 * These defaults are read by the constructor, so a fresh view shows the my-location button,
	 * the perspective button, the logo and the terms link, but not zoom controls or the compass.
	 */
	private boolean m_zoomControlsVertical = false;
	private boolean m_zoomControlsEnabled = false;
	private boolean m_compassEnabled = false;
	private boolean m_perspectiveButtonEnabled = true;
	private boolean m_myLocationButtonEnabled = true;
	private boolean m_logoShown = true;
	private boolean m_termsShown = true;
	/**
	 * Defaults to false, so the compass stays visible at any heading until
	 * setHideCompassWhenNorthIsUp(true) is called.
	 */
	private boolean mHideCompassWhenNorthIsUp;
	private LinearLayout m_zoomControlsLayout;
	/**
	 * Starts as a plain placeholder TextView so heading updates work before setUpCompass replaces
	 * it with a styled one.
	 */
	TextView m_compass;
	private RelativeLayout m_compassBackground;
	private ImageView m_logoImage;
	private RelativeLayout.LayoutParams m_zoomControlsLayoutParams;
	private RelativeLayout.LayoutParams m_compassLayoutParams;
	private RelativeLayout.LayoutParams m_logoLayoutParams;
	private ImageButton m_myLocationButton;
	/**
	 * Null whenever the perspective button is disabled, which is why the camera listener checks it
	 * before use.
	 */
	ImageButton m_perspectiveButton;
	private View m_btnZoomIn;
	private View m_btnZoomOut;
	private TextView m_termsView;
	private MapType m_mapType;
	protected CurrentLocationMarker m_myLocation;
	/**
	 * While true, onInterceptTouchEvent keeps touches from child views and onTouchEvent passes
	 * them only to the RelativeLayout default handling.
	 */
	private boolean m_mapLocked;
	private final MapQuestMap mMap;

	/**
	 * Kept in a field so destroy() can remove exactly this instance from the GL view.
	 */
	private final OnCameraChangeListener m_cameraChangeListener;
	/**
	 * Both listener sets are HashSets, so adding the same listener twice returns false and it is
	 * called once; call order is unspecified.
	 */
	private final Set<OnMyLocationChangeListener> mOnMyLocationChangeListeners;
	private final Set<OnCompassClickListener> mOnCompassClickListeners;
	private final MapQuest3DSurfaceView m_glView;
	private final MapCanvasView m_canvasView;
	private final MapController m_mapController;
	/**
	 * The click tolerance is 8 dp converted to pixels for this display; at density 2.0 it is 16
	 * px.
	 */
	private final float m_clickTolerance;

	/**
	 * The view ID lets the perspective button be placed BELOW the my-location button with a
	 * RelativeLayout rule.
	 */
	private final static int MY_LOCATION_BUTTON_ID = 1001;
	public final static int PERSPECTIVE_BUTTON_ID = 1002;

	public static interface InfoWindowAdapter {
		/**
			Returns the view to display as the contents of the Info Window
		*/
		public View getInfoContents(Marker marker);

		/** Returns the view to display as the entire Info Window */
		public View getInfoWindow(Marker marker);

		/** Draw custom content into the info window */
		public void drawInfoWindow(Canvas canvas, Marker marker);
	   
	   /** Receive touch events for custom infoWindow Content */
		public boolean onTouchEvent(MotionEvent event);
	}

	public static interface OnCameraChangeListener {
		public void onCameraChange(CameraPosition cameraPosition);
	}

	public static interface OnCompassClickListener {
		public void onCompassClick();
	}

	public static interface OnFollowingChangeListener {
		public void onFollowingChange(boolean state);
	}

	public static interface OnInfoWindowClickListener {
		public void onInfoWindowClick(Marker marker);
	}

	public static interface OnMapClickListener {
		public void onMapClick(LatLng point);
	}

	public static interface OnMapDoubleClickListener {
		public void onMapDoubleClick(LatLng point);
	}

	public static interface OnMapLongClickListener {
		public void onMapLongClick(LatLng point);
	}

	public static interface OnMarkerClickListener {
		public boolean onMarkerClick(Marker marker);
	}
	
	public static interface OnMyLocationChangeListener {
		public void onMyLocationChange(Location location);
	}
	
	public static interface OnMultipleMarkersClickedListener {
		public boolean onMarkersClicked(List<Marker> markers);
	}

	public static interface OnRenderReadyListener {
		public void onRenderReady();
	}

	/**
	 * isSatellite() counts SAT and HYB as satellite imagery, and MAP and NGT as not.
	 */
	public static enum MapType {
		MAP,
		SAT,
		HYB,
		NGT
	}

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mOnMyLocationChangeListeners = new HashSet<OnMyLocationChangeListener>();
		mOnCompassClickListeners = new HashSet<OnCompassClickListener>();

		//The first thing we have to do is inflate the layout XML
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with attachToRoot true puts the layout's children inside this view, so the
		// findViewById calls below can find the surface and the canvas.
		inflater.inflate(R.layout.view_map, this, true);

		// These placeholder compass views exist so that compass methods never see null before
		// setUpCompass runs.
		m_compass = new TextView(this.getContext());
		m_compassBackground = new RelativeLayout(this.getContext());

		//Grab the views from the XML
		m_glView = (MapQuest3DSurfaceView) findViewById(R.id.gl_surface);
		m_glView.setRenderer(new MapQuest3DRenderer(this.getContext()));
		// With RENDERMODE_WHEN_DIRTY a frame is drawn only when requestRender is called, which the
		// invalidate() override does.
		m_glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		// Asks GLSurfaceView to keep the EGL context across onPause/onResume, so loaded GL
		// resources can survive a pause where the device allows it.
		m_glView.setPreserveEGLContextOnPause(true);

		m_canvasView = (MapCanvasView) findViewById(R.id.canvas_overlay);
		// The surface and the overlay hold references to each other, and both must be set before
		// the controller and map wrapper use them.
		m_canvasView.setGLView(m_glView);
		m_glView.setCanvasView(m_canvasView);

		m_mapController = new MapController(this);
		mMap = new MapQuestMapImpl(m_glView);

		//Some reasonable defaults
		if (m_zoomControlsEnabled) {
		    showZoomControls();
		}

		if (m_compassEnabled) {
		    showCompass();
		}
		if (m_myLocationButtonEnabled) {
		    showMyLocationButton();
		}
		if (m_perspectiveButtonEnabled) {
		    showPerspectiveButton();
		}
		if (m_logoShown) {
		    showLogo();
		}
		if (m_termsShown) {
		    showTermsView();
		}

		// An elevation below 85 gets the 2D icon and 85 or more gets the 3D icon (60 gives 2D, 90
		// gives 3D); every camera change also rotates the compass to the new heading.
		m_cameraChangeListener = new OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
                if (cameraPosition.getElevation() < 85.0f) {
                    if (m_perspectiveButton != null)
                        m_perspectiveButton.setImageResource(R.drawable.btn_perspective_2d);
                } else {
                    if (m_perspectiveButton != null)
                        m_perspectiveButton.setImageResource(R.drawable.btn_perspective_3d);
                }
                setCompassHeading(cameraPosition.getHeading());
			}
		};
		// Registered on the GL view and removed again in destroy().
		addOnCameraChangeListener(m_cameraChangeListener);

		//Initialize the "My location" marker once rendering is ready
		addOnRenderReadyListener(new OnRenderReadyListener() {
			@Override
			public void onRenderReady() {
				removeOnRenderReadyListener(this);
				initMyLocation();
			}
		});

		//Initialize the annotation view
		AnnotationView annotationView = new AnnotationView(this);
		m_canvasView.setAnnotationView(annotationView);

		m_clickTolerance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, context.getResources().getDisplayMetrics());
	}

	/**
	 * Squared distances are compared so no square root is needed; with a 16 px tolerance, a move
	 * of (10, 12) gives 244 ≤ 256 and stays a click, while (12, 12) gives 288 and does not.
	 */
	private boolean checkMoveTolerance(MotionEvent event) {
		return m_canvasView.getActiveClick().squaredDistanceFrom(event.getX(), event.getY()) <= (m_clickTolerance * m_clickTolerance);
	}

	/**
	 * Returns the GL view's target camera position, which both the perspective button and the
	 * compass read.
	 */
	final CameraPosition getCameraPosition() {
		return m_glView.getTargetCameraPosition();
	}

	/**
	 * Only one 360-degree step is applied, so inputs between -540 and 540 end up in [-180, 180];
	 * for example 270 becomes -90 and -200 becomes 160.
	 */
	private float normalizeDegrees(float degrees) {
		// normalize to be between -180 and 180 deg rotation
		if (degrees > 180) {
			degrees -= 360;
		} else if (degrees < -180) {
			degrees += 360;
		}
		return degrees;
	}

	final void notifyOnCompassClickListeners() {
		// Iterates over a copy so a listener can add or remove listeners during its callback
		// without a ConcurrentModificationException.
		for (OnCompassClickListener listener : new ArrayList<OnCompassClickListener>(mOnCompassClickListeners)) {
			listener.onCompassClick();
		}
	}

	/**
	 * The compass turns opposite to the camera, so heading 90 rotates it to -90; "north up" means
	 * within half a degree, so heading 0.3 counts and hides the compass if hiding is on.
	 */
	final void setCompassHeading(float heading) {
		float c_heading = normalizeDegrees(-heading);
		m_compass.setRotation(c_heading);
		boolean northIsUp = -0.5 < c_heading && c_heading < 0.5;
		// Visibility changes only between VISIBLE and INVISIBLE, so a compass set to GONE is left
		// alone.
		if (northIsUp && mHideCompassWhenNorthIsUp && m_compass.getVisibility() == View.VISIBLE) {
			setCompassVisibility(INVISIBLE);
		} else if ((!northIsUp || !mHideCompassWhenNorthIsUp) && m_compass.getVisibility() == INVISIBLE) {
			setCompassVisibility(VISIBLE);
		}
	}

	/**
	 * Background and symbol always change visibility together so no empty background box shows.
	 */
	private void setCompassVisibility(int visibility) {
		m_compassBackground.setVisibility(visibility);
		m_compass.setVisibility(visibility);
	}

	/**
	 * Having a parent means the compass is already attached, so repeated calls add nothing;
	 * default params have no alignment rules, which places it at the layout's top-left.
	 */
	private void showCompass() {
		if (m_compassBackground.getParent() != null) {
			return;
		}
		// apply default layout params on compass background for correct placement if custom layoutparams are not set yet
		if (m_compassLayoutParams == null) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 0);
			addView(m_compassBackground, params);
			m_compassBackground.addView(m_compass);
		} else {
			// Custom params from setCompassLayoutParams are used only if set before this call.
			addView(m_compassBackground, m_compassLayoutParams);
			m_compassBackground.addView(m_compass);
		}

		// Starts hidden and lets setCompassHeading show it, unless north is up and hiding is on.
		setCompassVisibility(INVISIBLE);
		setCompassHeading(getCameraPosition().getHeading());
	}

	/**
	 * Each call makes a new ImageView, so setLogoShown only calls this when m_logoImage is null;
	 * default params are built once and cached for later calls.
	 */
	private void showLogo() {
		Drawable appIcon = getResources().getDrawable(R.drawable.mq_map_logo);
		m_logoImage = new ImageView(this.getContext());
		m_logoImage.setImageDrawable(appIcon);

		if (m_logoLayoutParams == null) {
			int bottomMargin = this.getContext().getResources().getDimensionPixelOffset(R.dimen.logo_bottom_margin);
			m_logoLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			m_logoLayoutParams.setMargins(0, 0, 0, bottomMargin);
			m_logoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			m_logoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}

		addView(m_logoImage, m_logoLayoutParams);
	}

	/**
	 * Called lazily by setTrafficEnabled the first time traffic is enabled, unless a manager was
	 * supplied through setTrafficManager.
	 */
	protected TrafficManager createTrafficManager() {
		return new TrafficManager(this);
	}

	/**
	 * The button sits at the top-right with 5-pixel margins, because setMargins takes pixels.
	 */
	private void showMyLocationButton() {
		m_myLocationButton = new ImageButton(this.getContext());
		m_myLocationButton.setId(MY_LOCATION_BUTTON_ID);
		m_myLocationButton.setImageResource(R.drawable.btn_gps_find_me);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0,5,5,0);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(m_myLocationButton, params);

		m_myLocationButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (m_myLocation == null) {
					return;
				}
				if (!m_myLocation.isEnabled()) {
					m_myLocation.enable();
				}

				if (!m_myLocation.isFollowing()) {
					// Animation is on only while following starts, so the camera moves smoothly to
					// the current location and later updates do not animate.
					m_myLocation.setAnimation(true); // Make sure to animate to current location.
					m_myLocation.setFollowing(true);
					m_myLocation.setAnimation(false);
				}

				updateMyLocationButton();
			}
		});
	}

	/**
	 * The button goes below the my-location button when that button exists, and at the top-right
	 * otherwise; it starts with the 3D icon.
	 */
	private void showPerspectiveButton() {
		m_perspectiveButton = new ImageButton(this.getContext());
		m_perspectiveButton.setImageResource(R.drawable.btn_perspective_3d);
		m_perspectiveButton.setId(PERSPECTIVE_BUTTON_ID);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0,0,5,0);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		if (m_myLocationButton != null) {
			params.addRule(RelativeLayout.BELOW, m_myLocationButton.getId());
		}
		addView(m_perspectiveButton, params);

		m_perspectiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Toggle the view type based on the current elevation
		        if (getCameraPosition().getElevation() < 85.0f) {
		        	getController().setViewType(1);
		        	m_perspectiveButton.setImageResource(R.drawable.btn_perspective_3d);
		        } else {
		        	getController().setViewType(0);
		        	m_perspectiveButton.setImageResource(R.drawable.btn_perspective_2d);
		        }
			}
		});
	}

	/**
	 * Builds a bold "Terms" link; LinkMovementMethod is what makes the URLSpan respond to taps.
	 */
	private void showTermsView() {
		m_termsView = new TextView(this.getContext());
		String termsLabel = "Terms";
		SpannableString content = new SpannableString(termsLabel);
		content.setSpan(new StyleSpan(Typeface.BOLD), 0, termsLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		content.setSpan(new URLSpan("http://legal.example/terms-of-use/"), 0, termsLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		m_termsView.setText(content);
		m_termsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
		m_termsView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		m_termsView.setMovementMethod(LinkMovementMethod.getInstance());

		// After 7 s the label fades out over 2 s, and fillAfter keeps it drawn fully transparent
		// afterwards.
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(2000);
		animation.setStartOffset(7000);
		animation.setFillAfter(true);
		m_termsView.startAnimation(animation);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 0, 0, 5);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(m_termsView, params);
	}

	/**
	 * Buttons are created only when missing, so custom views from setZoomButtons are kept, but
	 * their click listeners are replaced below.
	 */
	private void showZoomControls() {
		if (m_btnZoomOut == null) {
		    m_btnZoomOut = new ImageButton(this.getContext());
		    ((ImageButton) m_btnZoomOut).setBackgroundResource(R.drawable.btn_zoom_out);
		}

		if (m_btnZoomIn == null) {
		    m_btnZoomIn = new ImageButton(this.getContext());
		    ((ImageButton) m_btnZoomIn).setBackgroundResource(R.drawable.btn_zoom_in);
		}

		m_btnZoomOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getController().zoomOut();
			}
		});

		m_btnZoomIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getController().zoomIn();
			}
		});

		m_zoomControlsLayout = new LinearLayout(this.getContext());
		// In vertical layout zoom-in goes above zoom-out; in horizontal layout zoom-out goes to
		// the left of zoom-in.
		if (m_zoomControlsVertical) {
		    m_zoomControlsLayout.setOrientation(LinearLayout.VERTICAL);
		    m_zoomControlsLayout.addView(m_btnZoomIn);
		    m_zoomControlsLayout.addView(m_btnZoomOut);
		} else {
		    m_zoomControlsLayout.addView(m_btnZoomOut);
		    m_zoomControlsLayout.addView(m_btnZoomIn);
		}

		// apply default layout params for zoom controls for correct placement if custom layoutparams are not set yet
		if (m_zoomControlsLayoutParams == null) {
			int margin = this.getContext().getResources().getDimensionPixelOffset(R.dimen.zoom_controls_margin);
			m_zoomControlsLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			m_zoomControlsLayoutParams.setMargins(margin, 0, 0, margin);
			m_zoomControlsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			m_zoomControlsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}

		addView(m_zoomControlsLayout, m_zoomControlsLayoutParams);
	}

	/**
	 * Enabled and following shows the "on" icon, enabled but not following the normal icon, and
	 * disabled the "off" icon; both the marker and the button must be non-null.
	 */
	final void updateMyLocationButton() {
		if (m_myLocation.isEnabled() && m_myLocation.isFollowing()) {
		    m_myLocationButton.setImageResource(R.drawable.btn_gps_find_me_on);
		} else if (m_myLocation.isEnabled() && !m_myLocation.isFollowing()) {
		    m_myLocationButton.setImageResource(R.drawable.btn_gps_find_me);
		} else {
		    m_myLocationButton.setImageResource(R.drawable.btn_gps_find_me_off);
		}
	}

	/**
	 * Rebuilds the controls by removing and re-adding them so new buttons, orientation or params
	 * take effect; if the controls are off, the settings apply on the next enable.
	 */
	private void updateZoomControlsAppearance() {
		if (m_zoomControlsEnabled) {
		    setZoomControlsEnabled(false);
		    setZoomControlsEnabled(true);
		}
	}

	public void addMarker(Marker markerOptions) {
		m_canvasView.addMarker(markerOptions);
	}

	public void addMarkers(List<Marker> markerOptions) {
		m_canvasView.addMarkers(markerOptions);
	}

	public boolean addOnCameraChangeListener(OnCameraChangeListener listener) {
		return m_glView.addOnCameraChangeListener(listener);
	}

	public boolean addOnCompassClickListener(OnCompassClickListener listener) {
		return mOnCompassClickListeners.add(listener);
	}

	public boolean addOnFollowingChangeListener(OnFollowingChangeListener listener) {
		return m_glView.addOnFollowingChangeListener(listener);
	}

	public boolean addOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		return m_canvasView.addOnInfoWindowClickListener(listener);
	}

	public boolean addOnMapClickListener(OnMapClickListener listener) {
		return m_glView.addOnMapClickListener(listener);
	}

	public boolean addOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
		return m_glView.addOnMapDoubleClickListener(listener);
	}

	public boolean addOnMapLongClickListener(OnMapLongClickListener listener) {
		return m_glView.addOnMapLongClickListener(listener);
	}

	public boolean addOnMarkerClickListener(OnMarkerClickListener listener) {
		return m_canvasView.addOnMarkerClickListener(listener);
	}

	public boolean addOnMarkerDeselectionListener(MapCanvasView.OnMarkerDeselectionListener listener) {
		return m_canvasView.addOnMarkerDeselectionListener(listener);
	}

	public boolean addOnMultipleMarkersClickedListener(OnMultipleMarkersClickedListener listener) {
		return m_canvasView.addOnMultipleMarkersClickedListener(listener);
	}

	public boolean addOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		return mOnMyLocationChangeListeners.add(listener);
	}

	public boolean addOnRenderReadyListener(OnRenderReadyListener listener) {
		return m_glView.addOnRenderReadyListeners(listener);
	}

	/**
	 * Add an {@link Overlay} to this map view.
	 * @param overlay an overlay to add to this map view
	 */
	public void addOverlay(Overlay overlay) {
		m_glView.addOverlay(overlay);
	}

	/**
	 * Add a route highlight overlay on this map.
	 *
	 * @param points - points to create the line
	 * @param swoops - swoops info
	 * @param active - whether the route is active
	 */
	public void addRouteHighlight(List<LatLng> points, List<CongestionInfo> swoops, boolean active) {
		m_glView.addRouteHighlight(points, swoops, active);
	}

	public void addSurfaceViewLayoutChangedListener(View.OnLayoutChangeListener listener) {
		m_glView.addOnLayoutChangeListener(listener);
	}

	/**
	 * Clearing removes every marker on the canvas, so an enabled location marker is added back to
	 * keep it visible.
	 */
	public void clearMarkers() {
		m_canvasView.clearMarkers();

		//If location is on, add myLocationMarker back
		if (m_myLocation != null && m_myLocation.isEnabled()) {
			addMarker(m_myLocation);
		}
	}

	/**
	 * Also called from onDetachedFromWindow; it unregisters the camera listener and disables
	 * location tracking if the marker exists.
	 */
	public void destroy() {
		removeOnCameraChangeListener(m_cameraChangeListener);

		if (m_myLocation != null) {
			getMyLocation().disable();
		}
	}
	
	public MapCanvasView getCanvasView() {
		return m_canvasView;
	}

	public MapController getController() {
		return m_mapController;
	}

	public Marker getFirstMarkerFromGroup(String groupId) {
		return m_canvasView.getFirstMarkerFromGroup(groupId);
	}

	public MapQuestMap getMap() {
		return mMap;
	}

	/**
	 * Projects the four corners of this view to map coordinates; with a tilted camera these need
	 * not form a rectangle, so all four go into the extent.
	 */
	public LatLngExtent getMapExtent() {
		int width = getWidth();
		int height = getHeight();
		List<LatLng> latLngs = new ArrayList<LatLng>();
		latLngs.add(m_glView.getScreenLatLng(0, 0));// top left
		latLngs.add(m_glView.getScreenLatLng(0, height));// bottom left
		latLngs.add(m_glView.getScreenLatLng(width, 0));// top right
		latLngs.add(m_glView.getScreenLatLng(width, height));// bottom right

		return new LatLngExtent(latLngs);
	}

	public int getMapHeight() {
		return getHeight();
	}

	public MapProvider getMapProvider() {
		return m_glView.getMapProvider();
	}

	public int getMapWidth() {
		return getWidth();
	}

	public List<Marker> getMarkers() {
		return m_canvasView.getMarkers();
	}

	public List<Marker> getMarkersByGroup(String groupId) {
		return m_canvasView.getMarkersByGroup(groupId);
	}

	public CurrentLocationMarker getMyLocation() {
		return m_myLocation;
	}

	/**
	 * Returns an empty LoadedTexture when the renderer has no texture under that name, so callers
	 * never get null.
	 */
	public LoadedTexture getTexture(String name) {
		LoadedTexture texture = m_glView.getRenderer().m_textureMap.get(name);
		if (texture == null) {
			texture = new LoadedTexture();
		}
		return texture;
	}

	protected void initMyLocation() {
		m_myLocation = new CurrentLocationMarker(this);
	}

	/**
	 * m_glView is null until the constructor assigns it, so any earlier call only invalidates this
	 * layout.
	 */
	@Override
	public void invalidate() {
		super.invalidate();

		if (m_glView != null) {
			m_glView.invalidate();
			// Needed because the surface renders only when dirty; without requestRender the map
			// would not redraw.
			m_glView.requestRender();
		}
	}

	public boolean isCompassEnabled() {
		return m_compassEnabled;
	}

	public boolean isLocked() {
		return m_mapLocked;
	}

	public boolean isLogoShown() {
		return m_logoShown;
	}

	public boolean isMyLocationButtonEnabled() {
		return m_myLocationButtonEnabled;
	}

	public boolean isPerspectiveButtonEnabled() {
		return m_perspectiveButtonEnabled;
	}

	public boolean isSatellite() {
	    return m_mapType == MapType.SAT || m_mapType == MapType.HYB;
	}

	public boolean isTermsShown() {
		return m_termsShown;
	}

	public boolean isTrafficEnabled() {
		// Reports false while no traffic manager has been created or set.
		return m_trafficManager == null ? false : m_trafficManager.isEnabled();
	}

	public boolean isZoomControlsEnabled() {
		return m_zoomControlsEnabled;
	}

	public void loadTextureFromBitmap(Bitmap markerBitmap, String filePath) {
		m_glView.loadTextureFromBitmap(markerBitmap, filePath);
	}

	/**
	 * Suspends camera events and disables gestures in the same call as setting the flag, so a
	 * locked map neither moves nor reports camera changes.
	 */
	public void lock() {
		m_mapLocked = true;
		m_glView.suspendCameraChangeEvents();
		m_glView.setGesturesEnabled(false);
	}

	void notifyMyLocationChangeListeners(Location location) {
		for (OnMyLocationChangeListener listener : new ArrayList<OnMyLocationChangeListener>(mOnMyLocationChangeListeners)) {
			listener.onMyLocationChange(location);
		}
	}

	/**
	 * onCreate, onDestroy, onLowMemory and onSaveInstanceState do nothing; only onPause and
	 * onResume forward to the GL view.
	 */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onDestroy() {
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		destroy();
	}

	/**
	 * Returning true while locked stops touches from reaching the buttons and the canvas.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return m_mapLocked;
	}

	public void onLowMemory() {
	}

	public void onPause() {
		// The hosting activity must forward its pause and resume, since the GLSurfaceView needs
		// them to stop and restart its render thread.
		m_glView.onPause();
	}

	public void onResume() {
        m_glView.onResume();
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (m_mapLocked) {
		    return super.onTouchEvent(event);
		}

		boolean isTouched = false;

		boolean isInTolerance = false;
		// Down and up events go to the canvas first so it can detect marker and info-window
		// clicks; if it consumes one, the short-circuit below keeps the GL view from seeing it.
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP ) {
			isTouched = m_canvasView.handleTouchEvent(event);
		} else if (m_canvasView.hasActiveClick()) {
			// If we have a another single finger touch
			if (event.getPointerCount() == 1 && checkMoveTolerance(event)) {
				// We have a single pointer click still within tolerance so we
				// continue to consume event
				isInTolerance = true;
			} else {
				// Either we have a multi-touch or we are out of tolerance.  The
				// pending single touch needs to be dispatched to the OpenGL surface.
				long time = event.getEventTime();
				// The GL view never received the original down, so a down is created at the
				// current point and time for it to start its gesture from; the obtained event is
				// recycled after use.
				MotionEvent downEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN,
						event.getX(), event.getY(), event.getMetaState());
				m_glView.handleTouchEvent(downEvent);
				m_canvasView.resetClick();
				downEvent.recycle();
			}
		}

		// Order matters: a pending click, then a canvas hit, then the GL view, then the default
		// handling, each tried only if the earlier ones return false.
		return isInTolerance || isTouched || m_glView.handleTouchEvent(event) || super.onTouchEvent(event);
	}

	public void removeMarker(Marker marker) {
		m_canvasView.removeMarker(marker);
	}

	public void removeMarkersByGroup(String groupId) {
		m_canvasView.removeMarkersByGroup(groupId);
	}

	public boolean removeOnCameraChangeListener(OnCameraChangeListener listener) {
		return m_glView.removeOnCameraChangeListener(listener);
	}

	public boolean removeOnCompassClickListener(OnCompassClickListener listener) {
		return mOnCompassClickListeners.remove(listener);
	}

	public boolean removeOnFollowingChangeListener(OnFollowingChangeListener listener) {
		return m_glView.removeOnFollowingChangeListener(listener);
	}

	public boolean removeOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		return m_canvasView.removeOnInfoWindowClickListener(listener);
	}

	public boolean removeOnMapClickListener(OnMapClickListener listener) {
		return m_glView.removeOnMapClickListener(listener);
	}

	public boolean removeOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
		return m_glView.removeOnMapDoubleClickListener(listener);
	}

	public boolean removeOnMapLongClickListener(OnMapLongClickListener listener) {
		return m_glView.removeOnMapLongClickListener(listener);
	}

	public boolean removeOnMarkerClickListener(OnMarkerClickListener listener) {
		return m_canvasView.removeOnMarkerClickListener(listener);
	}

	public boolean removeOnMarkerDeselectionListener(MapCanvasView.OnMarkerDeselectionListener listener) {
		return m_canvasView.removeOnMarkerDeselectionListener(listener);
	}

	public boolean removeOnMultipleMarkersClickedListener(OnMultipleMarkersClickedListener listener) {
		return m_canvasView.removeOnMultipleMarkersClickedListener(listener);
	}

	public boolean removeOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		return mOnMyLocationChangeListeners.remove(listener);
	}

	public boolean removeOnRenderReadyListener(OnRenderReadyListener listener) {
		return m_glView.removeOnRenderReadyListeners(listener);
	}

	/**
	 * Overlays are removed by name, so any overlay with the same name is affected.
	 */
	public void removeOverlay(Overlay overlay) {
		m_glView.removeOverlay(overlay.getName());
	}

	public void removeOverlay(String name) {
		m_glView.removeOverlay(name);
	}

	/**
	 * Remove the route highlight overlay from this map.
	 */
	public void removeRouteHighlight() {
		m_glView.removeRouteHighlight();
	}

	public void removeSurfaceViewLayoutChangedListener(View.OnLayoutChangeListener listener) {
		m_glView.removeOnLayoutChangeListener(listener);
	}

	public void replaceMarkers(String groupId, List<Marker> markers) {
		m_canvasView.replaceMarkers(groupId, markers);
	}

	/**
	 * The argument is passed straight to setBackgroundColor, so it is used as a color value.
	 */
	public void setCompassBackgroundColorId(int colorId) {
		m_compassBackground.setBackgroundColor(colorId);
	}

	/**
	 * <p>Sets the color of the compass</p>
	 * @param colorValue The RGB color value
	 */
	public void setCompassColor(int colorValue) {
		m_compass.setTextColor(colorValue);
	}

	/**
	 * Show or hide the compass.
	 *
	 * @param enabled  true to show the compass
	 */
	public void setCompassEnabled(boolean enabled) {
		m_compassEnabled = enabled;

		if (m_compassEnabled) {
		    showCompass();
		} else {
		    if (m_compass != null) {
				// The background is removed from the layout and the compass from the background,
				// so a later showCompass passes its parent check and can attach both again.
				removeView(m_compassBackground);
				m_compassBackground.removeView(m_compass);
			}
		}
	}

	/**
	 * Set {@link RelativeLayout.LayoutParams} for positioning the compass.
	 *
	 * @param compassParams  The new compass layout params
	 */
	public void setCompassLayoutParams(RelativeLayout.LayoutParams compassParams) {
	    // Takes effect the next time showCompass attaches the compass.
	    m_compassLayoutParams = compassParams;
	}

	/**
	 * <p>Sets the appearance of the compass</p>
	 * @param context  A {@link Context} the app is running on
	 * @param resId  The style resource id
	 */
	public void setCompassTextAppearance(Context context, int resId) {
		m_compass.setTextAppearance(context, resId);
	}

	/**
	 * Hide the compass when north is up.
	 * This is just a cosmetic setting.  It has no bearing on whether compass-related functions
	 * are enabled or not.
	 *
	 * @param hide if true, the compass is hidden when the map view is pointing north. Compass functions
	 *             can still be invoked, but only appear when the view is rotated away from north.
	 */
	public void setHideCompassWhenNorthIsUp(boolean hide) {
		mHideCompassWhenNorthIsUp = hide;
		// Turning hiding off shows the compass at once; turning it on waits for the next heading
		// update to hide it.
		if (!hide && m_compass.getVisibility() == INVISIBLE) {
			setCompassVisibility(VISIBLE);
		}
	}

	/**
	 * Set the {@link InfoWindowAdapter} to show custom marker popups.
	 */
	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		m_canvasView.infoWindowAdapter = adapter;
	}

	/**
	 * Set {@link RelativeLayout.LayoutParams} for positioning the logo.
	 *
	 * @param logoParams  The new logo layout params
	 */
	public void setLogoLayoutParams(RelativeLayout.LayoutParams logoParams) {
	    // The logo is removed and re-added so the new params apply to a fresh view.
	    setLogoShown(false);
	    m_logoLayoutParams = logoParams;
	    setLogoShown(true);
	}

	public void setLogoShown(boolean shown) {
	    m_logoShown = shown;
	    if (m_logoShown) {
	        if (m_logoImage == null) {
	            showLogo();
	        }
	    }
	    else {
	        if (m_logoImage != null) {
	            removeView(m_logoImage);
	            m_logoImage = null;
	        }
	    }
	}

	public void setMapProvider(DefaultMapProvider mapProvider) {
		m_glView.setMapProvider(mapProvider);
	}

	public void setMapType(MapType mapType) {
        // Setting the current type again does not touch the GL view.
        if (mapType != m_mapType) {
            m_mapType = mapType;
            m_glView.setMapType(m_mapType);
        }
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
	    m_myLocationButtonEnabled = enabled;

	    if (m_myLocationButtonEnabled) {
	        if (m_myLocationButton == null) {
	            showMyLocationButton();
	        }
	    } else {
	        if (m_myLocationButton != null) {
	            removeView(m_myLocationButton);
	            m_myLocationButton = null;
	        }
	    }
	}

	public void setPerspectiveButtonEnabled(boolean enabled) {
        m_perspectiveButtonEnabled = enabled;

        if (m_perspectiveButtonEnabled) {
            if (m_perspectiveButton == null) {
                showPerspectiveButton();
            }
        } else {
            if (m_perspectiveButton != null) {
                removeView(m_perspectiveButton);
                m_perspectiveButton = null;
            }
        }
	}

	public void setTermsShown(boolean shown) {
	    m_termsShown = shown;
	    if (m_termsShown) {
	        if (m_termsView == null) {
	            showTermsView();
	        }
	    }
	    else {
	        if (m_termsView != null) {
	            removeView(m_termsView);
	            m_termsView = null;
	        }
	    }
	}

	public void setTrafficEnabled(boolean traffic) {
		// A manager is created only when enabling; disabling with no manager does nothing.
		if (m_trafficManager == null && traffic) {
		    m_trafficManager = createTrafficManager();
		}

		if (m_trafficManager != null) {
		    m_trafficManager.setTraffic(traffic);
		}
	}

	/**
	 * Setter for TrafficManager.  Replaces the default traffic manager; a manager
	 * set here is used by setTrafficEnabled() instead of creating a new one.
	 *
	 * @param trafficMgr  The TrafficManager instance
	 */
	public void setTrafficManager(TrafficManager trafficMgr) {
		m_trafficManager = trafficMgr;
	}

	public void setUpCompass(Typeface typeface, String compassSymbol) {
		// Builds new compass views, which are attached by the next showCompass; tapping the
		// compass rotates the map back to north and then notifies compass listeners.
		m_compassBackground = new RelativeLayout(this.getContext());
		m_compassBackground.setGravity(Gravity.CENTER);
		m_compass = new TextView(this.getContext());
		m_compass.setGravity(Gravity.CENTER);
		// Color 0 makes the symbol's own background fully transparent.
		m_compass.setBackgroundColor(0);
		m_compass.setTypeface(typeface);
		m_compass.setText(compassSymbol);
		m_compass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resets the view to North.
			    getController().setMapRotation(0);

			    // notify listeners compass was clicked
			    notifyOnCompassClickListeners();
			}
		});
	}

	/**
	 * Use this to set compass's text appearance too
	 *
	 * @param typeface  The compass typeface
	 * @param compassSymbol  The character shown for the compass
	 * @param context  A {@link Context} the app is running on
	 * @param resId  The style resource id
	 */
	public void setUpCompass(Typeface typeface, String compassSymbol, Context context, int resId) {
		setUpCompass(typeface, compassSymbol);
		// The typeface is applied again after the text appearance, so the style resource cannot
		// replace it.
		m_compass.setTextAppearance(context, resId);
		m_compass.setTypeface(typeface);
	}

	public void setUseDesatColors(boolean useColors) {
		m_glView.setUseDesatColors(useColors);
	}

	/**
	 * Set custom views to be used as zoom controls.
	 *
	 * @param zoomIn View to be used.
	 * @param zoomOut View to be used.
	 */
	public void setZoomButtons(View zoomIn, View zoomOut) {
	    // A null argument keeps the current button for that direction.
	    if (zoomIn != null) {
	        m_btnZoomIn = zoomIn;
	    }

	    if (zoomOut != null) {
	        m_btnZoomOut = zoomOut;
	    }

	    // apply new layout
	    updateZoomControlsAppearance();
	}

	public void setZoomControlsEnabled(boolean enabled) {
		m_zoomControlsEnabled = enabled;

		if (m_zoomControlsEnabled) {
		    if (m_zoomControlsLayout == null) {
		        showZoomControls();
		    }
		} else {
		    if (m_zoomControlsLayout != null) {
		        // Children are detached first so the same buttons can be placed in a new
		        // LinearLayout later, because a view can have only one parent.
		        m_zoomControlsLayout.removeAllViews();
		        removeView(m_zoomControlsLayout);
		        m_zoomControlsLayout = null;
		        invalidate();
		    }
		}
	}

	public void setZoomControlsHorizontal() {
		// The controls are rebuilt only when the orientation actually changes.
		if (m_zoomControlsVertical) {
		    m_zoomControlsVertical = false;
		    updateZoomControlsAppearance();
		}
	}

    /**
     * The ability to have a different layout for the zoom controls.
     *
     * @param zoomControlsParams  The new zoom controls layout params
     */
    public void setZoomControlsLayoutParams(RelativeLayout.LayoutParams zoomControlsParams) {
        // The new params replace any defaults and are applied at once if the controls are showing.
        m_zoomControlsLayoutParams = zoomControlsParams;
        updateZoomControlsAppearance();
    }

	public void setZoomControlsVertical() {
	    if (!m_zoomControlsVertical) {
	        m_zoomControlsVertical = true;
	        updateZoomControlsAppearance();
	    }
	}

	public void unlock() {
		// Reverses lock(): camera events and gestures resume before the flag clears and touches
		// flow again.
		m_glView.resumeCameraChangeEvents();
		m_glView.setGesturesEnabled(true);
		m_mapLocked = false;
	}

	/**
	 * Update traffic impacted route's color set on this map.
	 * @param start -  LatLng representing  route start waypoint
	 * @param swoops - list of swoop info to update route
	 */
	public void updateRouteHighlight(LatLng start, List<CongestionInfo> swoops) {
		m_glView.updateRouteHighlight(start, swoops);
	}
}
