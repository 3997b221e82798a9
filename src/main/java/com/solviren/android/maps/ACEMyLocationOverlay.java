/*
 * Shows the device position on the map as an icon with an accuracy halo, driven by
 * location-service callbacks. enableMyLocation registers a location listener and a map-event
 * listener. Each accepted fix goes through onLocationChanged into updateMyLocation, which may snap
 * the fix to the active route, takes its bearing, resizes the halo and moves the icon; when
 * following, it also recentres and rotates the map. A configuration listener registered in the
 * constructor keeps the follow and rotation flags in step with stored settings. disableMyLocation
 * and destroy unregister listeners and drop the icon and halo, so draw then paints nothing.
 */
package com.solviren.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.solviren.android.R;
import com.solviren.android.config.IConfigurationChangeListener;
import com.solviren.android.config.IPlatformConfiguration;
import com.solviren.android.config.PlatformApplication;
import com.solviren.android.guidance.Guidance;
import com.solviren.android.location.LocationListener;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventListener;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.model.Location;
import com.solviren.android.navigation.INavigator;
import com.solviren.android.ui.UIUtil;
import com.solviren.android.common.util.GeoUtil;
import com.solviren.android.util.SpeedFormatter;

import java.util.Iterator;
import java.util.LinkedList;

public class ACEMyLocationOverlay extends Overlay
{
    private static final String LOG_TAG = "mq.android.maps.acemylocationoverlay";
    public static final float ROTATE_ANGLE_THRESHOLD = 60.0f;

    private PlatformApplication app;

    private ACEMapView mapView;
    private MapActivity mapActivity;
    private GeoPoint currentPoint;
    private Location currentLocation;
    private Drawable icon;
    /**
     * Set by enableMyLocation and cleared by disableMyLocation; a second enable returns early
     * instead of adding the listeners twice.
     */
    private boolean enabled = false;
    private RotatableIconOverlay myLocation;
    private HoverOverlay halo;
    private EventListener eventListener;
    private LocationListener locationListener;
    /**
     * Screen rectangle of the icon, recomputed on each ACTION_UP and handed to the overlay item by
     * getAsItem.
     */
    private Rect lastBounds = new Rect();
    private ConfigChangeListener configListener;
    /**
     * Label text supplied through getAsItem; generateSnippet uses the empty defaults until
     * getAsItem is first called.
     */
    private String accuracy = "";
    private String units = "";
    /**
     * Copied from config once at construction and cleared after the first accepted fix, so the
     * zoom-and-follow step runs at most once per instance.
     */
    private boolean firstRun = false;
    private boolean isFollowing;
    private boolean isAutoRotationEnabled;
    private boolean isAutoRotationRunning;
    private boolean shouldMapRotate;
    private boolean isRotatable;
    /**
     * Counts accepted fixes; map-provider checks run only while it is below 20, and
     * disableMyLocation or resetLocationUpdateCount set it back to 0.
     */
    private int locationUpdateCount = 0;
    private SpeedFormatter speedFormatter;
    /**
     * Compared against the guidance distance from the route; fixes closer than this are moved onto
     * the route.
     */
    private static final double SNAP_DISTANCE = 40;

    private POIOverlayItem overlayItem;
    private BubbleView bubble;

    /**
     * Last point the map was centred on while following, written while holding this overlay's
     * lock.
     */
    private GeoPoint geoPoint;

    /**
     * Heading applied to the icon in draw when rotatable, and to the map when auto-rotation runs.
     */
    private float bearing = 0.0f;
    /**
     * Filled by updateBearingWindow, which keeps at most three entries, oldest first.
     */
    protected LinkedList<Float> bearingWindow = new LinkedList<Float>();

    /**
     * Minimum width or height of a tap area, scaled by device density.
     */
    private int minFingerSize;

    public ACEMyLocationOverlay(Context context, MapView mapView) {
        super.setKey("MY_LOCATION_OVERLAY");
        super.setZIndex(OverlayIndex.MY_LOCATION_ICON.value());
        this.mapView = (ACEMapView)mapView;
        mapActivity = (MapActivity)context;
        app = (PlatformApplication)mapActivity.getApplicationContext();

        // Ten density-independent pixels rounded to whole pixels, e.g. density 1.5 gives 15.0 +
        // 0.5 = 15.5, truncated to 15.
        minFingerSize = (int)( (context.getResources().getDisplayMetrics().density*10.0f)+0.5f );
        configListener = new ConfigChangeListener();
        // Registered here rather than in enableMyLocation, so it stays active after
        // disableMyLocation and is removed only by destroy.
        app.getConfig().registerConfigurationChangeListener(configListener);

        firstRun = app.getConfig().isFirstRun();

        speedFormatter = new SpeedFormatter();
    }

    /**
     * Unregisters its listeners so this overlay stops receiving callbacks, and drops the drawable
     * state so a later draw paints nothing.
     */
    @Override
    public void destroy() {
        Log.d(LOG_TAG, "MyLocationOverlay.destroy()");
        if (locationListener != null)
            app.getLocationService().removeListener(locationListener);
        locationListener = null;
        if (eventListener != null)
            EventManager.removeListener(eventListener);
        eventListener = null;
        if (configListener != null)
            app.getConfig().unRegisterConfigurationChangeListener(configListener);
        configListener = null;
        myLocation = null;
        halo = null;
        icon = null;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow)
    {
        // The halo is drawn before the icon so the icon lands on top of it.
        if (halo != null) {
            halo.draw(canvas, mapView, shadow);
        }

        if (myLocation != null) {
            // Rotation is reapplied on every frame, so a change made through setRotatable shows on
            // the next draw.
            if (isRotatable) {
                myLocation.setRotateWithMap(true);
                myLocation.setRotation(bearing);
            }
            else {
                myLocation.setRotateWithMap(false);
                myLocation.setRotation(0f);
            }
            myLocation.draw(canvas, mapView, shadow);
        }
    }

    protected boolean dispatchTap() {
        return false;
    }

    protected void drawCompass(Canvas canvas, float bearing) {
        return;
    }

    public boolean enableCompass() {
        return false;
    }

    public boolean enableMyLocation()
    {
        Log.d(LOG_TAG, "MyLocationOverlay.enableMyLocation()");
        if (enabled) { return true; }
        if (eventListener == null) {
            eventListener = new MapEventListener();
        }
        EventManager.addListener(eventListener);
        if (locationListener == null) {
            locationListener = new LocationServiceListener();
        }
        app.getLocationService().addListener(locationListener);
        // Settings are read again on each enable because the flags may have changed while the
        // overlay was disabled.
        isFollowing = app.getConfig().isFollowing();
        isAutoRotationEnabled = app.getConfig().isAutoRotationEnabled();
        isAutoRotationRunning = app.getConfig().isAutoRotationRunning();
        setupRotation();
        enabled = true;
        return true;
    }

    private void setupRotation(){
        // The map turns with the heading only when auto-rotation is both enabled and running.
        if (isAutoRotationEnabled && isAutoRotationRunning){
            shouldMapRotate = true;
        }else{
        	shouldMapRotate = false;
        }
    }

    public Location getLastFix() {
        // Returns the service's raw last fix, not the possibly route-snapped currentLocation.
        return app.getLocationService().getLastKnownLocation();
    }

    public GeoPoint getMyLocation() {
        // Stays null until a fix arrives while a marker is set.
        return currentPoint;
    }

    public float getOrientation() {
        return 0.0f;
    }

    public boolean isCompassEnabled() {
        return false;
    }

    public boolean isMyLocationEnabled() {
        return enabled;
    }

    public void onAccuracyChange(int sensor, int accuracy) {
    }

    public void onLocationChanged(Location loc) {
        IPlatformConfiguration config = app.getConfig();
        // Rejected fixes are only logged: they neither move the icon nor count toward
        // locationUpdateCount.
        if (loc.beyondMovementLimits) {
            Log.d(LOG_TAG, "Rejected location:"+loc.toString());
        } else {
            if (locationUpdateCount < 20) {
                // During the first 20 location updates check whether the map provider
                // should change for the current position.
                GeoPoint gp = new GeoPoint(GeoUtil.to1E6(loc.getLatitude()), GeoUtil.to1E6(loc.getLongitude()));
                checkForMapProviderChange(gp, config); 
            }

            boolean shouldFixZoomAndFollowMe = false;
            // Checked before updateMyLocation sets currentLocation, so it is true only for the
            // first accepted fix during a first run.
            if (currentLocation == null && firstRun) {
                shouldFixZoomAndFollowMe = true;
            }
            updateMyLocation(loc);
			// Keeps an already created bubble item in step with the new fix, so an open bubble
			// shows current text and position.
			if (overlayItem != null){
                overlayItem.mSnippet = generateSnippet(); 
                overlayItem.setPoint(getMyLocation());
                if (bubble != null){
                    bubble.refresh();
                }
            }
            if (shouldFixZoomAndFollowMe) {
                firstRun = false;
                config.setFirstRun(false);
                // On that first fix the map zooms to level 14 and following is switched on.
                mapView.setZoomLevel(14);
                config.setFollowing(true);
            }
            locationUpdateCount += 1;
            mapView.invalidate();
        }
    }


    /**
     * Compares the map's current provider with the configured one and fires at most one
     * MAP_PROVIDER_CHANGE, taken from the first branch that matches. For example, with map
     * "TOMTOM", config "MAPQUEST" and a Canadian point, the second branch asks for MAPQUEST. With
     * map "MAPQUEST" and a point in the US, the third branch asks for TOMTOM. A map on "OSM" with
     * config "MAPQUEST" goes back to MAPQUEST or TOMTOM once the point is inside the US or Canada.
     */
    private void checkForMapProviderChange(GeoPoint gp, IPlatformConfiguration config) {
        String mapValue = mapView.getMapProvider().value();
        String configValue = config.getMapProvider().value(); 
        Log.d(LOG_TAG, "Checking for MapProvider change: "+mapValue+", "+configValue+", "+gp.toString());
        if (!"OSM".equals(mapValue) && isOutsideUSorCA(gp)) {
            Event evt = new Event(EventType.MAP_PROVIDER_CHANGE);
            evt.addParam("provider", ACEMapProvider.OSM);
            EventManager.trigger(evt);
        } 
        else if ("TOMTOM".equals(mapValue) 
                 && !"TOMTOM".equals(configValue) 
                 && isCanadian(gp)) {
            Event evt = new Event(EventType.MAP_PROVIDER_CHANGE);
            evt.addParam("provider", ACEMapProvider.MAPQUEST);
            EventManager.trigger(evt);
        }
        else if ("MAPQUEST".equals(mapValue)
                 && !isCanadian(gp)) {
            Event evt = new Event(EventType.MAP_PROVIDER_CHANGE);
            evt.addParam("provider", ACEMapProvider.TOMTOM);
            EventManager.trigger(evt);
        }
        else if ("OSM".equals(mapValue)
                 && "MAPQUEST".equals(configValue)
                 && !isOutsideUSorCA(gp)) {
            Event evt = new Event(EventType.MAP_PROVIDER_CHANGE);
            if (isCanadian(gp)) {
                evt.addParam("provider", ACEMapProvider.MAPQUEST);
            }
            else {
              evt.addParam("provider", ACEMapProvider.TOMTOM);                
            }
            EventManager.trigger(evt);
        }
    }


	/**
	 * Builds the bubble text. It is empty with no location. With the dev menu on it shows
	 * provider, accuracy and speed, plus the posted limit while navigating; otherwise it shows the
	 * accuracy label and value only.
	 */
	private String generateSnippet() {
		String s;
        if (currentLocation == null) {
			s = "";
		} else if (app.getConfig().isDevMenuEnabled()) {
            String limit = "";
            INavigator n = app.getNavigator(true);
            Guidance g = n.getGuidance();
            if (n.isNavigating() && g != null) {
                // The limit is formatted from miles per hour and appended as "/limit" only when
                // positive.
                int speedLimit = (int)g.getCurrentLinkSpeed();
                if (speedLimit > 0) {
                    limit = "/" + speedFormatter.milesPerHourToString(speedLimit);
                }
            }
            String speed;
            // Without a limit the formatter's full string is used; with a limit only the rounded
            // number in the current units is shown, so the pair reads as speed/limit.
            if (limit.length() == 0) {
                speed = speedFormatter.metersPerSecondToString(currentLocation.speed);
            }
            else {
                speedFormatter.setMetersPerSecond(currentLocation.speed);
                speed = String.valueOf( Math.round(speedFormatter.getSpeedInUnits() ) );
            }         
		    // With units "m" the accuracy is scaled by 1.0936 and truncated, e.g. 20 becomes
		    // 21.872 and then 21; otherwise the raw accuracy is shown.
		    if (app != null && app.getConfig() != null && "m".equals(app.getConfig().getUnits())) {
		        s = currentLocation.provider + ":" + accuracy +
		             " " + (int)(currentLocation.accuracy*1.0936) + " " +
		             units + ", Speed: " + speed + limit;
		    } else {
		        s = currentLocation.provider + ":" + accuracy +
		             " " + currentLocation.accuracy + ", Speed: " +
		             units + speed + limit;
		    }
		} else {
            if (app != null && app.getConfig() != null && "m".equals(app.getConfig().getUnits())) {
                s = accuracy + " " +
                     (int)(currentLocation.accuracy*1.0936) + " " + units;
            } else {
                s = accuracy + " " + currentLocation.accuracy;
            }
            
		}
		return s;
	}

	/**
	 * Finds the geographic point that sits at the centre of the area left after the margins when
	 * gp is the map centre. It swaps gp in as the centre, reads the shifted screen point, then
	 * restores the old centre. Example: width 480, left 100, right 0 gives x = 380 / 2 = 190. The
	 * mapView lock keeps other threads from seeing the swapped centre.
	 */
	private GeoPoint applyMargins(GeoPoint gp, int top, int bottom, int left, int right) {
        synchronized(mapView) {
            GeoPoint tempGeoPoint = mapView.centerGeoPoint;
            mapView.centerGeoPoint = gp;

            GeoPoint geoPoint = mapView.getProjection().fromPixels(
                                        (mapView.getWidth()+(right-left))/2, 
                                        (mapView.getHeight()+(bottom-top)) / 2);

            mapView.centerGeoPoint = tempGeoPoint;
            
            EventDispatcher.sendEmptyMessage(23);
    
            return geoPoint;
        }
	}
	
    /**
     * Converts accuracy in metres to pixels at the current zoom and halves it. The halo exists
     * only above 24 pixels: 60 becomes a radius of 30, while 40 halves to 20 and removes the halo.
     * ZOOM_END calls this again because the pixel size changes with zoom.
     */
    private synchronized void updateHalo(Location loc) 
    {
        if (loc != null && mapView != null && mapView.getProjection() != null)
        {
	        GeoPoint gp = new GeoPoint(GeoUtil.to1E6(loc.getLatitude()), GeoUtil.to1E6(loc.getLongitude()));
	        int pixels = (int)mapView.getProjection().metersToEquatorPixels(loc.accuracy);
	        pixels /= 2;	
	        if (pixels > 24) {
	        	if (halo == null) {
	        		// The halo is built once and then only moved and resized on later fixes.
	        		buildHalo(loc, gp);
	            }
	            halo.setCenter(gp);
	            halo.setRadius(pixels);
	        } else {
	        	if (halo != null) {
	        		halo = null;    		
	        	}
	        }
        }
    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onSensorChanged(int sensor, float[] values) {
    }

    public boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView) {
        return false;
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public boolean onTap(GeoPoint p, MapView map) {
        return false;
    }

    public boolean onFirstFix(Runnable runnable) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt, MapView mapView) {
        boolean handled = false;

        // Only the finger-lift action can report a hit; every other action returns false.
        switch (evt.getAction() & MotionEvent.ACTION_MASK) {
          case MotionEvent.ACTION_UP:

            Rect hitBox = getTouchEventExpandedForFinger(evt);

            // Recalculate the icon bounds for the current projection.
            if (myLocation != null && myLocation.getDrawable() != null) {
                // Bounds are recomputed from the current projection because panning or zooming
                // since the last fix moves the icon on screen.
                synchronized (lastBounds) {
                    Drawable marker = myLocation.getDrawable();
                    lastBounds = UIUtil.calculateItemBounds(
                            myLocation.getPoint(),
                            mapView.getProjection(),
                            marker.getIntrinsicWidth(),
                            marker.getIntrinsicHeight() / 2);
                }
            }

            if (lastBounds == null) {
                Log.d(LOG_TAG, "No bounds set, continue...");
            } else if( new Rect().setIntersect( lastBounds, hitBox ) ){
                /*
                 * Tap on my location icon. The snippet is generated in
                 * this.getAsItem() and added to the POIOverlayItem.
                 */
                handled = true;
            }
        }

        return handled;
    }

    /**
     * Builds a square hit box centred on the touch point. MotionEvent.getSize returns a normalised
     * value, so the int cast is usually 0 and minFingerSize applies. Example: size 15 halves to 7,
     * and a touch at (100, 200) gives the box from (93, 193) to (107, 207).
     */
    private Rect getTouchEventExpandedForFinger(MotionEvent evt) {
        int centerX = (int)evt.getX();
        int centerY = (int)evt.getY();

        // Square around the touch point, at least minFingerSize wide.
        int touchWidth = (int)evt.getSize();
        if (touchWidth <= minFingerSize) {
            touchWidth = minFingerSize;
        }
        touchWidth /= 2;

        Rect hitBox = new Rect(
                centerX - touchWidth,
                centerY - touchWidth,
                centerX + touchWidth,
                centerY + touchWidth);
        return hitBox;
    }   
    
    public void buildHalo(Location loc, GeoPoint gp) {
    	// The radius given here is the raw accuracy; updateHalo replaces it with the pixel radius
    	// right after building.
    	halo = new HoverOverlay(gp, (int)loc.accuracy);
    	halo.setZIndex(OverlayIndex.MY_LOCATION_ACCURACY_HALO.value());
    	Paint inner = new Paint();
    	int haloColor = mapView.getResources().getColor(R.color.myLocationOverlayHalo);
    	inner.setColor(haloColor);
    	inner.setAlpha(30);
    	inner.setAntiAlias(true);
    	inner.setStyle(Paint.Style.FILL);
    	
    	// The outline copies the fill paint's colour and anti-aliasing, then draws a 2-pixel
    	// stroke at twice the fill's alpha.
    	Paint outer = new Paint(inner);
    	outer.setAlpha(60);
    	outer.setStrokeWidth(2.0f);
    	outer.setStyle(Paint.Style.STROKE);
    	
    	halo.setPaints(inner, outer);
    }

    public void setMarker(Drawable icon) {
        this.icon = icon;
    }
    
    public void setRotatable(boolean isRotatable) {
    	// Clears the icon's rotation at once so a non-rotatable icon points north even before the
    	// next draw.
    	this.isRotatable = isRotatable;
        if (!this.isRotatable) {
            if (myLocation != null) {
                myLocation.setRotation(0f);
            }
        }
    }

    /**
     * With no fix or no marker set, nothing is updated and no event fires. The fix is cloned so
     * route snapping never alters the caller's Location. While navigating a vehicle route on
     * course and within SNAP_DISTANCE, the position moves to the closest route point. Outside a
     * manoeuvre zone the bearing also becomes the route heading.
     */
    private void updateMyLocation(Location location)
    {

        if (location == null || icon == null) { 
            return;
        } 
        Location loc = location.clone();
        INavigator n = app.getNavigator(true);
        boolean maneuvering = false;
        if (n.isNavigating() && !n.isOffRoute() && !n.isPedestrianRoute()) {
            Guidance g = n.getGuidance();
            if (g.getDistanceFromRoute() < SNAP_DISTANCE) {
                GeoPoint gp = g.getClosestLL();
                loc.lat = gp.getLatitude();
                loc.lng = gp.getLongitude();
                maneuvering = g.isInManeuverZone();
                if (!maneuvering) {
                    loc.bearing = g.getRouteHeading();
                }
            }
        }
        bearing = loc.bearing;

        currentLocation = loc;

        updateHalo(loc);

        GeoPoint gp = new GeoPoint(loc.getLatitude(), loc.getLongitude());
        currentPoint = gp;
  
        if (myLocation == null)
        {
        	// The icon overlay is created once; the drawable is reassigned on every fix so a
        	// marker passed to setMarker later takes effect.
        	myLocation = new RotatableIconOverlay(currentPoint, icon, 3);
        }

        myLocation.setDrawable(icon);
        myLocation.setPoint(currentPoint);

        // Listeners receive the snapped location, not the raw fix.
        Event e = new Event( EventType.MY_LOCATION_CHANGED );
        e.addParam( "location", loc );
        EventManager.trigger( e );

        if (isFollowing) {
        	// The source parameter marks this move as self-made, so MapEventListener does not
        	// treat it as a user pan and switch following off.
        	Event evt = new Event(EventType.MOVE_START);
            evt.addParam("source", this);
            EventManager.trigger(evt);

            if (shouldMapRotate) {
        		if (!maneuvering) {
	                // Map rotation is the complement of the heading, e.g. bearing 90 gives 270, so
	                // the direction of travel points up. It is skipped inside a manoeuvre zone,
	                // keeping the last rotation.
	                mapView.setMapRotation(360f - bearing, true);
        		}
        	}
        	else {
        		float current = mapView.getMapRotation();
        		// Without auto-rotation the map is turned back to north only when it is not
        		// already there, avoiding needless animations.
        		if (current != 0 && current != 360f) {
        			mapView.setMapRotation(0f, true);
        		}
        	}

            // Locks are taken in the order overlay, then map view.
            synchronized(this) {
                geoPoint = gp;
                synchronized(mapView) {
                    mapView.setMapCenter(gp, mapView.getZoomLevel());
                }
            }
            EventDispatcher.sendEmptyMessage(23);
        }
    }

    /**
     * The first bearing is always kept; later ones only when the fix is a significant change. The
     * window then drops its oldest entries until three remain.
     */
    private void updateBearingWindow(Location location) {
    	Float bear;
    	if (bearingWindow.isEmpty()) {
    		bear = Float.valueOf(location.bearing);
    		bearingWindow.add(bear);
    	} else if (location.significantChange) {
    		bear = Float.valueOf(location.bearing);
    		bearingWindow.add(bear);
    		while (bearingWindow.size() > 3) {
    			bearingWindow.remove(0);
    		}
    	}
    }

    /**
     * Averages the window's bearings across the 0/360 wrap by unwrapping each step to within 180
     * degrees. Example: 350 then 10 gives a step of -340, corrected to +20, so the running value
     * is 370; (350 + 370) / 2 = 360, which wraps to 0. An empty window makes the first iter.next
     * throw.
     */
    private float getSmoothBearing() {
    	float sigD = 0.0f;
        Iterator<Float> iter = bearingWindow.iterator();
        float d = iter.next().floatValue();
        float delta;
    	sigD = d; 
        while (iter.hasNext()) {
        	delta = iter.next().floatValue() - d;
        	if (delta < -180F) {
        		d += (delta + 360f);
        	}
        	else if (delta > 180f) {
        		d += (delta - 360f);
        	}
        	else {
        		d += delta;
        	}
        	sigD += d;
        }
        sigD /= bearingWindow.size();
        if (sigD >= 360f) {
        	sigD -= 360f;
        }
        else if (sigD < 0f) {
            sigD += 360f;
        }
        return sigD;
    }

    public void disableCompass() {
    }

    public void disableMyLocation() {
        // The configuration listener stays registered. Resetting the count lets provider checks
        // run again after the next enable.
        synchronized(this) {
	        enabled = false;
	        if (eventListener != null) {
	            EventManager.removeListener(eventListener);
	            eventListener = null;
	        }
	        if (locationListener != null) {
	            app.getLocationService().removeListener(locationListener);
	            locationListener = null;
	        }
	        myLocation = null;
	        halo = null;
	        locationUpdateCount = 0;
        }
    }

    protected void drawMyLocation(Canvas canvas, MapView mapView,
                                  Location lastFix, GeoPoint myLocation,
                                  long when) {
    }

    /* Inner Classes */

    private class LocationServiceListener implements LocationListener
    {
        @Override
        public void onGpsSignalAcquisition() {
        }
        @Override
        public void onGpsSignalLoss() {
        }
        @Override
        public void onLocationChange(Location loc) {
            ACEMyLocationOverlay.this.onLocationChanged(loc);
        }
    }

    private class MapEventListener extends EventListener
    {
        public MapEventListener() {
            // Subscribes to move, zoom-end and rotating events only.
            super(EventType.MOVE_START, EventType.ZOOM_END, EventType.ROTATING);
        }
    
        @Override
        public void eventFired( Event event ) {
            
            if (event.getEventType() == EventType.MOVE_START && isFollowing) {
                Object source = event.getParams().get( "source" );
                // A MOVE_START without a source is taken as a user pan, which ends following.
                if (source == null) {
                    Log.d(LOG_TAG, "MyLocationOverlay, detected MOVE_START, turning off follow me");
                    app.getConfig().setFollowing( false );
                }
            }
            if (event.getEventType() == EventType.ZOOM_END) {
                updateHalo(currentLocation);
            }
            else if (event.getEventType() == EventType.ROTATING) {
            }
            
        }
    }

    private class ConfigChangeListener implements IConfigurationChangeListener
    {
        @Override
        public void onConfigurationChange(String key) {
            // Each key refreshes only its own cached flag; the rotation keys also recompute
            // shouldMapRotate.
            if (key.equals("mq.is.following.location")) {
                isFollowing = app.getConfig().isFollowing();
            }else if(key.equals( "AUTO_ROTATION_RUNNING" )){
                isAutoRotationRunning = app.getConfig().isAutoRotationRunning();
                setupRotation();


            } else if( key.equals( "AUTO_ROTATION_ENABLED" ) ){
                isAutoRotationEnabled = app.getConfig().isAutoRotationEnabled();
                /*
                 * If auto rotation is enabled while navigating,
                 * then start follow and rotation mode. 
                 */
                if(isAutoRotationEnabled) {
                    INavigator n = app.getNavigator(false);
                    if( n!=null ){
                        if( n.isNavigating() ){
                            app.getConfig().setAutoRotationRunning(true);
                            app.getConfig().setFollowing(true);
                        }
                    }
                } else{
                    app.getConfig().setAutoRotationRunning(false);
                } // If auto rotation is disabled, then stop rotation

                setupRotation();
            }
        }
    }

    /**
     * Stores the labels for generateSnippet and creates one overlay item, then reuses it and only
     * refreshes its snippet. The bounds come from the last ACTION_UP, and the marker comes from
     * the icon overlay once that exists.
     */
    public POIOverlayItem getAsItem(String title, String accuracy, String units) {
        this.accuracy = accuracy;
        this.units = units;
        
        if (overlayItem == null) {
            overlayItem = new POIOverlayItem(getMyLocation(), title, generateSnippet());
        }
        // we need to refresh the snippet
        else{
            overlayItem.mSnippet = generateSnippet();            
        }

        if (myLocation != null && myLocation.getDrawable() != null) {
            overlayItem.setMarker(myLocation.getDrawable());
        }
        overlayItem.setBounds(lastBounds);

        return overlayItem;
    }

    public BubbleView getBubble() {
        return bubble;
    }

    public void setBubble( BubbleView bubble ) {
        this.bubble = bubble;
    }

    /**
     * @param geoPoint
     * @return Returns true if the <code>geoPoint</code> is not near 0,0 and not in the US or Canada.
     */
    private boolean isOutsideUSorCA(GeoPoint geoPoint) {
        // points within 0.5 degrees of 0,0 are never treated as outside
        return !(geoPoint.getLatitude() < 0.5 && geoPoint.getLongitude( ) < 0.5 && geoPoint.getLatitude( ) > -0.5 && geoPoint.getLongitude( ) > -0.5)
                && !GeoUtil.isAddressUSorCA(geoPoint);
    }

    /**
     * Points outside the US and Canada are rejected before GeoUtil.isCanadian is consulted.
     */
    private boolean  isCanadian(GeoPoint geoPoint) {
        if (isOutsideUSorCA(geoPoint)) return false;
        
        return GeoUtil.isCanadian(geoPoint);
    }

    /**
     * Resets the count of location updates. 
     */
    public void resetLocationUpdateCount() {
        // Lets checkForMapProviderChange run again for the next 20 accepted fixes.
        locationUpdateCount = 0;
    }

}
