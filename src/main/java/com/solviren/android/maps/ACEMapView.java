/*
 * Extends the base map view with configuration-driven setup, night-mode decisions, traffic
 * overlays and touch routing. initialize must run first. It starts a watcher thread that
 * recomputes the sun state every five minutes and posts to a handler that stores the state in the
 * configuration. It reads keys, provider and tile type from the application configuration and
 * registers this view for configuration changes. It also installs EventMapper, which turns numeric
 * map messages into typed events. destroy undoes the watcher, the light sensor and the listener.
 * Touches go to the event handler first, then to every overlay, and clicked POIs are gathered and
 * dispatched afterwards.
 */
package com.solviren.android.maps;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.solviren.android.ace.IAceConfiguration;
import com.solviren.android.ace.util.Sun;
import com.solviren.android.config.IConfigurationChangeListener;
import com.solviren.android.config.PlatformApplication;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.model.Location;
import com.solviren.android.search.MultiPOIView;
import com.solviren.android.common.util.GeoUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ACEMapView extends MapView implements IConfigurationChangeListener {

    private static final String LOG_TAG = "mq.android.maps.acemapview";
    /**
     * setMapRotation applies rotation changes smaller than this many degrees, measured the short
     * way round, without animation.
     */
    private static final float MIN_ROTATION_ANIMATION_THRESHOLD = 30;

    private SunStateWatcher ssw;
    private Context context;
    private IAceConfiguration config;
    private PlatformApplication app;
    private EventMapper eventMapper;

    private Sun sun = null;
    /**
     * Holds the latest light-sensor reading. Because it starts at 10000, light-sensor night mode
     * stays off until a reading arrives, unless the configured threshold is 10000 or more.
     */
    private float currentLux = 10000;
    private Paint nightModePaint = null;
	private LightSensorListener lightSensorListener=null;
    /**
     * Stays false until setUseTrafficCamera(true), so enabling traffic removes the camera overlay
     * instead of adding it.
     */
    private boolean useTrafficCamera=false;

    // traffic layers
    TrafficIncidentOverlay trafficIncidentOverlay = null;
    /**
     * Both traffic overlays are created on first enable and then reused. Disabling only detaches
     * them from the view.
     */
    TrafficCameraOverlay trafficCameraOverlay = null;
    
    // Show overlay items on a list when multiple POI's are clicked
    private List<POIOverlayItem> clickedItems=new ArrayList<POIOverlayItem>();
    /**
     * This is optional. When it is absent or not set, a click hitting several POIs goes to the
     * first item's listener.
     */
    private MultiPOIView multiPOIView;
    private Handler sunStateEventHandler;
    
    private BubbleView bubbleView;
    
	public ACEMapView(Context context) {
        super(context);
    }

    public ACEMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Handler notified when the sun state no longer matches a fixed night mode setting.
     */
	public Handler getSunStateEventHandler() {
		return sunStateEventHandler;
	}

	/**
	 * Handler notified when the sun state no longer matches a fixed night mode setting.
	 */
	public void setSunStateEventHandler(Handler sunStateEventHandler) {
		this.sunStateEventHandler = sunStateEventHandler;
	}    
    

    /**
     * Sets up the sun state watcher, the configuration and the map event mapping for this view.
     *
     * @param context parent context
     * @param apiKey  ignored, the api key is read from the application configuration
     */
    @Override
    void initialize(Context context, String apiKey) {
        this.context = context;
        // The watcher's constructor already calls updateSunState, before config is assigned
        // below; the null check on config makes any message handled before then a no-op.
        ssw=new SunStateWatcher(new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				if (config!=null&&ssw!=null) {
					if (config.getSunState()!=ssw.sunState) {
						config.setSunState(ssw.sunState);
					}
					
					NightMode nm = config.getNightMode();
					// The signal fires only for the fixed settings, when daylight contradicts
					// them: always on while it is light, or disabled while it is dark. Automatic
					// modes never signal.
					if (nm == NightMode.ALWAYS_ON || nm == NightMode.DISABLED) {
				        if (sunStateEventHandler!=null){
				        	boolean send=false;
				        	if (nm == NightMode.ALWAYS_ON && ssw.sunState == Sun.SunState.LIGHT) {
				        		send=true;
				        	} 
				        	if (nm == NightMode.DISABLED && ssw.sunState == Sun.SunState.DARK) {
				        		send=true;
				        	} 
				        	if(send){
				        		sunStateEventHandler.sendEmptyMessage(0);	
				        	}
				        }	
					}
				}
			}
		});
        ssw.start();
        // The application context must be a PlatformApplication, or this cast throws.
        app = (PlatformApplication) context.getApplicationContext();
		config = (IAceConfiguration) app.getConfig();

        // The apiKey argument is discarded in favour of the configured "api.key" property.
        super.initialize(context, config.getProperty("api.key"));
        
        configuration.setPlatformApiKey(config.getProperty("platform.api.key"));
        configuration.setApiKey(config.getProperty("api.key"));

        // Map Events mapper
        eventMapper = new EventMapper();
        // EventMapper translates the map's numeric messages into EventManager events once it is
        // registered here.
        EventDispatcher.registerHandler(this.eventMapper);

		// A configured provider whose value equals the checked name, ignoring case, is replaced by
		// a different provider constant. Every other provider is used as configured.
		if ("MAPQUEST".equalsIgnoreCase(config.getMapProvider().value()))
		{
			setMapProvider(ACEMapProvider.TOMTOM);
		}
		else
		{
			setMapProvider(config.getMapProvider());
		}

        // Tile settings are applied only when getConfiguration returns non-null. Otherwise this
        // call changes nothing.
        updateTileType();

        // destroy removes this listener, so the two calls must stay paired.
        config.registerConfigurationChangeListener(this);

        setLogoShown(false);
        setTermsShown(false);
    }

    @Override
    public void destroy() {
        if (ssw!=null){
        	// The flag is checked only between sleeps and the thread is not interrupted, so the
        	// watcher can live up to five more minutes.
        	ssw.keepRunnin=false;
        	ssw=null;
        }
        unregisterLightSensorListener();
        // config is assigned only in initialize, so calling destroy before initialize dereferences
        // null.
        this.config.unRegisterConfigurationChangeListener(this);
        super.destroy();
    }

    @Override
    void onResume() {
        super.onResume();

        // Each resume re-seeds the network state with a fresh connectivity check.
        NetworkConnectivityListener.resetNetworkState(checkInternetConnection());
    }


    /**
     * Night mode can be on only for the MAP tile type. In automatic mode it follows the computed
     * sun state at the map centre, and an UNKNOWN state leaves it off. With the light sensor it
     * compares the last lux reading to the configured threshold. ALWAYS_ON forces it on, and every
     * other setting leaves it off.
     */
    protected boolean useNightMode() {
        boolean useNightMode=false; // default is off
        
        
        if (config.getMapType() == TileType.MAP) {
            if (sun == null) {
                sun = new Sun();
            }

            NightMode nightMode = this.config.getNightMode();
            if (nightMode == NightMode.AUTOMATIC) {

                com.solviren.android.model.Location loc = new com.solviren.android.model.Location();
                loc.setLatitude(GeoUtil.from1E6(this.centerGeoPoint.getLatitudeE6()));
                loc.setLongitude(GeoUtil.from1E6(this.centerGeoPoint.getLongitudeE6()));
                Sun.SunState state = sun.getState(loc, Calendar.getInstance());
                if (state != Sun.SunState.UNKNOWN) {
                    useNightMode = (state == Sun.SunState.DARK);
                }

            } else if (nightMode == NightMode.AUTOMATIC_WITH_LIGHT_SENSOR) {
    			if (nightMode == NightMode.AUTOMATIC_WITH_LIGHT_SENSOR){
    				// registerLightSensorListener does nothing once a listener exists, so repeated
    				// calls register only once.
    				registerLightSensorListener();
    			}else {
    				unregisterLightSensorListener();
    			}

                // Night mode turns on when the reading is at or below the threshold. With a
                // threshold of 50, readings of 30 and 50 give night and 51 gives day.
                useNightMode=!(currentLux>config.getNightModeLux());
            } else if (nightMode == NightMode.ALWAYS_ON) {
                useNightMode = true;
            }
        }

        return useNightMode;
    }


    ///
    ///     IConfigurationChangeListener Implementation
    ///

    private void updateTileType(){
        // Any tile type other than MAP turns satellite on and applies the label setting. Switching
        // back to MAP leaves the previous label flag in place.
        Configuration configuration = getConfiguration();
        if (configuration != null) {
            ACETileType tileType = config.getMapType();
            boolean useLabels = config.useLabelsOnAerialTiles();

            if (tileType == ACETileType.MAP) {
                configuration.setSatellite(false);
            } else {
                configuration.setSatellite(true);
                configuration.setSatelliteLabeled(useLabels);
            }
        }
    }
    
    @Override
    public void onConfigurationChange(String key) {
    	Log.d(LOG_TAG, "onConfigurationChange:"+key);
        // Each key must match the configuration key string exactly. A provider change here applies
        // the configured provider directly, without the substitution made in initialize.
        if (key.equals("STATE_MAP_TYPE") || key.equals("USE_LABELS_ON_AERIAL_TILES")){
            updateTileType();
        } else if (key.equals("DEV_MAP_PROVIDER")){
        	MapProvider mapProvider = config.getMapProvider();
       		setMapProvider(mapProvider);
        } else if (key.equals("traffic.url")) {
            configuration.setTrafficURL(config.getProperty("traffic.url"));
        } else if (key.equals("platform.api.key")) {
            configuration.setPlatformApiKey(config.getProperty("platform.api.key"));
        } else if (key.equals("api.key")) {
            configuration.setApiKey(config.getProperty("api.key"));
        }
    }


    @Override
    public void setLogoShown(boolean show) {
        super.setLogoShown(show);
    }

    @Override
    public void setTraffic(boolean on) {
    	Log.d(LOG_TAG, "setTraffic in ACEMapView");
        if(on) {
        	// The traffic URL and key come from the current provider and replace any value set
        	// from the "traffic.url" property. They are pushed before the base traffic layer is
        	// switched on.
        	MapProvider mapProvider=this.getMapProvider();
        	String trafficUrl=mapProvider.getTrafficUrl();
        	String apiKey=mapProvider.getPlatformApiKey();
        	Log.d(LOG_TAG, "Creating traffic manager with key: " + apiKey);

            configuration.setTrafficURL(trafficUrl);
            configuration.setPlatformApiKey(apiKey);

            super.setTraffic(on);

            // Every enable re-adds and refreshes the same incident overlay instance.
            if (trafficIncidentOverlay == null){
                trafficIncidentOverlay = new TrafficIncidentOverlay(this, context);
            }
            trafficIncidentOverlay.addToMapView(this);
            trafficIncidentOverlay.refreshIncidents();

            refreshTrafficCameraOverlay();
        }
        else {
            if (trafficIncidentOverlay != null) {
                trafficIncidentOverlay.removeFromMapView(this);
            }

            removeTrafficCameraOverlay();

            super.setTraffic(false);
        }
    }

    
	public void refreshTrafficCameraOverlay() {
		// Whether the camera overlay shows depends only on useTrafficCamera. It is attached and
		// refreshed when that is true and detached otherwise.
		if(showTrafficCamera()) {
			if (trafficCameraOverlay == null){
			    trafficCameraOverlay = new TrafficCameraOverlay(this, context);
			}
			trafficCameraOverlay.addToMapView(this);
			trafficCameraOverlay.refreshCameras();
		}
		else{
			removeTrafficCameraOverlay();
		}		
	}

	private void removeTrafficCameraOverlay() {
		if(trafficCameraOverlay != null) {
			trafficCameraOverlay.removeFromMapView(this);
		}
	}

  

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean handled=false;

        //dismiss keyboard if up
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft keyboard is hidden on every touch, before any handler sees the event.
		imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
        
		// With no eventHandler, overlays are never consulted and the touch reports unhandled.
		if (this.eventHandler != null) {
			handled=this.eventHandler.handleTouchEvent(event);
			handleOverlayEvent(event);
		}
        

        // Only the event handler's result is returned. What the overlays did does not affect it.
        return handled;
    }
   
    @Override
    public boolean handleOverlayEvent(MotionEvent event) {
   	 boolean handled = false;
        // Iterating over a copy lets an overlay's touch handling add or remove overlays without
        // breaking the loop. clickedItems is cleared so only this event's POIs are dispatched.
        if (this.getOverlays() != null && !this.getOverlays().isEmpty()) {
       	 this.clickedItems.clear();
       	 for (Overlay overlay : new ArrayList<Overlay>(this.getOverlays())) {
       		 	if(overlay.onTouchEvent(event, this)) {
       		 		handled = true;
       		 		if(overlay instanceof ListItemizedOverlay) {
                       	processClickedItems((ListItemizedOverlay) overlay);
       		 		}
       		 		else if(overlay instanceof ACEMyLocationOverlay) {
       		 			// A hit on the location overlay ends processing at once, so POIs collected
       		 			// from earlier overlays are not dispatched.
       		 			EventManager.trigger(new Event(EventType.MY_LOCATION_TAPPED));
       		 			return handled;
       		 		}
       		 	}
            }
            handleClickedItems(event);
        }
		return handled;		
	}

	/*
     * Collects the clicked items of the given overlay so that multiple POI's
     * can be handled together afterwards.
     * 
     * @param itemizedOverlay
     */
   private void processClickedItems(ListItemizedOverlay itemizedOverlay) {
       // Items from every hit overlay accumulate in clickedItems, so a single POI on each of two
       // layers still counts as a multiple click.
       List<POIOverlayItem> multipleItems = itemizedOverlay.getClickedItems();
       if(multipleItems.size() > 1) {
    	   Log.d(LOG_TAG, "Multiple POIs clicked on this layer");
       }
       clickedItems.addAll(multipleItems);
   }
   
   private void handleClickedItems(MotionEvent event) {
       // check to see if the point is inside an POI 
       if (clickedItems.size() == 1) {
       	Log.d(LOG_TAG, "OverlayItem touched");
       	POIOverlayItem item = clickedItems.get(0);
       	final View.OnTouchListener listener = item.getTouchListener();
           if(listener != null) {
           	listener.onTouch(this, event);
           }
           this.invalidate();
       }  else if(clickedItems.size() > 1) {
           if (multiPOIView!=null&& multiPOIView.isSet())
           	multiPOIView.addItems(clickedItems, event);
           else {
        	   	// no list view available, let the first POI handle the touch
        	   	POIOverlayItem item= clickedItems.get(0);
        	   	View.OnTouchListener listener = item.getTouchListener();
        	   	if (listener != null) {
        	   		listener.onTouch(this, event);
        	   	}
           }
       } 
       // With zero or one clicked item, any open multi-POI list is dismissed.
       if (multiPOIView!=null&&clickedItems.size()<2) {
           multiPOIView.dismiss();
       }
   }

   public BoundingBox createOriginBoundingBoxFromRect(Rect rect) {
       return Util.createBoundingBoxFromRect(rect, this);
   }
   
   public void setMultiPOIView(MultiPOIView view) {
       this.multiPOIView = view;
   }
   
   
   public void setBubbleView(BubbleView view) {
       this.bubbleView = view;
   }
   public BubbleView getBubbleView() {
	   return bubbleView;
   }
   
   public void zoomToSpan(BoundingBox boundingBox, int latSpanE6, int lngSpanE6) {
       // This cast requires the projection to be a ProjectionX. The computed zoom is applied only
       // if validateZoomLevel accepts it.
       int zoom=((ProjectionX) this.getProjection()).calculateZoomLevel(boundingBox, latSpanE6, lngSpanE6);
       if (validateZoomLevel(zoom)) {
       	getController().setZoom(zoom);
       }
	 }


	/**
	 * Normalizing and the threshold apply only when animating. With animation off, the raw angle
	 * is set directly.
	 */
	public void setMapRotation(float degreesClockwise, boolean always_animate) {
    	if(always_animate) {
        	// Inputs above -360 land in 0 to 359, so -20 becomes 340. Values at or below -360 stay
        	// negative, because Java's % keeps the sign.
        	degreesClockwise = (360 + degreesClockwise) % 360;  //normalize between 0-360 
        	
        	//only animate when the shortest difference between the rotations reaches the threshold
        	float diffRot = degreesClockwise - super.getMapRotation();
        	// This takes the short way round. With the current rotation at 10 and a target of 300,
        	// the difference 290 becomes 70, which is past the threshold, so the change animates.
        	// With the current rotation at 350 and a target of 340, the difference is 10, so the
        	// angle is set directly.
        	if( Math.abs(diffRot) > 180) {
        		diffRot = 360 - Math.abs(diffRot);
        	}
        	if( Math.abs(diffRot) >= MIN_ROTATION_ANIMATION_THRESHOLD) {
        		this.getController().getMapAnimator().animateRotation(degreesClockwise);
            	return;		
        	}        		
    	}
    	this.getController().setMapRotation(degreesClockwise);
    }

    /** =========================================================================
     * Night mode handling
     * =========================================================================
     */
	private void registerLightSensorListener() {
		// The listener is stored even when the device has no light sensor. It is never retried,
		// and currentLux keeps its initial value.
		if (lightSensorListener==null){
			lightSensorListener = new LightSensorListener();
	        SensorManager smgr = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	
	        Sensor light = smgr.getDefaultSensor(Sensor.TYPE_LIGHT);
	        if(light != null) {
	            smgr.registerListener(lightSensorListener, light, SensorManager.SENSOR_DELAY_UI);
	        } 
		}
	}

	private void unregisterLightSensorListener() {
        if (lightSensorListener!=null){
	        SensorManager smgr = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	        smgr.unregisterListener(lightSensorListener);
	        lightSensorListener = null;
        }

	}
	 private class LightSensorListener implements SensorEventListener {

	        @Override
	        public void onAccuracyChanged(Sensor sensor, int accuracy) {
	        }

	        @Override
	        public void onSensorChanged(SensorEvent event) {
	            if (event != null && event.values != null && event.values.length > 0) {
	                // For a light sensor, values[0] is ambient illuminance in lux. invalidate
	                // requests a redraw with the new reading.
	                currentLux = event.values[0];
	                invalidate();

	                if (config.isDevMenuEnabled()) {
		                Log.d(LOG_TAG, "config lux:" + config.getNightModeLux());
		                Log.d(LOG_TAG, "current lux:" + currentLux);
	                    Toast.makeText(context, "current lux:" + currentLux, Toast.LENGTH_SHORT).show();
	                }
	            }
	        }
	    }

	private class SunStateWatcher extends Thread{
	    /**
	     * This is volatile because the watcher thread writes it and the handler thread reads it.
	     */
	    private volatile Sun.SunState sunState = Sun.SunState.LIGHT;
	    protected boolean keepRunnin = true;
	    /**
	     * 300000 ms between sun-state checks.
	     */
	    private long sleeper = 1000 * 60 * 5; // every 5 minute
		private Sun sun;
		private Handler callbackHandler;
		
	    public SunStateWatcher(Handler handler) {
	    	sun=new Sun();
	    	updateSunState();
	    	callbackHandler=handler;
	    	this.setName("SunStateWatcher");
	    }
	    
	    private void updateSunState() {
	    	
	    	// The last known device location is preferred, and the map centre is the fallback.
	    	Location l=null;
	    	if (app!=null&&app.getLocationService()!=null){
        		l = app.getLocationService().getLastKnownLocation();
	    	}
    		
    		if (l == null) {
        		l = new com.solviren.android.model.Location();
	            l.lat= centerGeoPoint.getLatitude();
	            l.lng = centerGeoPoint.getLongitude();
	    	}
    		
    		// A position of exactly 0,0 counts as no location. The sun state is not updated and no
    		// message is posted.
    		if (!(l.lat==0&&l.lng==0)){
	    		sunState = sun.getState(l, Calendar.getInstance());
	    		if (callbackHandler!=null) {
	    			// sendMessage runs the handler on the handler's looper thread, not on this
	    			// watcher thread.
	    			callbackHandler.sendMessage(new Message());
	    		}
    		}
	    }
	    
	    @Override
	    public void run() {
	       while(keepRunnin){
	    	   updateSunState();
	           // Exceptions from sleep are swallowed, so an interrupt just starts the next update
	           // early.
	           try { Thread.sleep(sleeper); } catch (Exception e) {}
	       }
	    	super.run();
	    }
	}
	
    private class EventMapper extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Event evt;
            // Each known what code maps to one event type, and unknown codes are ignored. Code 1
            // attaches this view as data, code 4 attaches the parcelable "data" extra, and code 6
            // attaches the boolean "state" extra before also triggering a second event.
            switch (msg.what) {
                case 1:
                    evt = new Event(EventType.MAP_LOADED);
                    evt.setData(ACEMapView.this);
                    EventManager.trigger(evt);
                    break;
                case 3:
                    evt = new Event(EventType.MAP_TOUCH);
                    EventManager.trigger(evt);
                    break;
                case 4:
                    evt = new Event(EventType.MAP_LONG_TOUCH);
                    MotionEvent touchEvt = (MotionEvent) msg.getData().getParcelable("data");
                    evt.setData(touchEvt);
                    EventManager.trigger(evt);
                    break;
                case 5:
                    evt = new Event(EventType.RESIZED);
                    EventManager.trigger(evt);
                    break;
                case 6:
                    evt = new Event(EventType.MAP_LONG_TOUCH);
                    Boolean state = msg.getData().getBoolean("state");
                    evt.setData(state);
                    EventManager.trigger(evt);

                    evt = new Event(EventType.TRACKBALL_ZOOM_TOGGLED);
                    EventManager.trigger(evt);
                    break;
                case 11:
                    evt = new Event(EventType.ZOOM_START);
                    EventManager.trigger(evt);
                    break;
                case 12:
                    evt = new Event(EventType.ZOOM_END);
                    EventManager.trigger(evt);
                    break;
                case 21:
                    evt = new Event(EventType.MOVE_START);
                    EventManager.trigger(evt);
                    break;
                case 22:
                    evt = new Event(EventType.MOVING);
                    EventManager.trigger(evt);
                    break;
                case 23:
                    evt = new Event(EventType.MOVE_END);
                    EventManager.trigger(evt);
                    break;
                case 31:
                    evt = new Event(EventType.ROTATION_START);
                    EventManager.trigger(evt);
                    break;
                case 32:
                    evt = new Event(EventType.ROTATING);
                    EventManager.trigger(evt);
                    break;
                case 33:
                    evt = new Event(EventType.ROTATION_END);
                    EventManager.trigger(evt);
                    break;
                case 41:
                    evt = new Event(EventType.OVERLAY_ADDED);
                    EventManager.trigger(evt);
                    break;
                case 42:
                    evt = new Event(EventType.OVERLAY_REMOVED);
                    EventManager.trigger(evt);
                    break;
                case 51:
                    evt = new Event(EventType.TRAFFIC_ENABLED);
                    EventManager.trigger(evt);
                    break;
                case 52:
                    evt = new Event(EventType.TRAFFIC_DISABLED);
                    EventManager.trigger(evt);
                    break;
                case 61:
                    evt = new Event(EventType.NETWORK_CONNECTED);
                    EventManager.trigger(evt);
                    break;
                case 62:
                    evt = new Event(EventType.NETWORK_DISCONNECTED);
                    EventManager.trigger(evt);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
    
	
	public ACEMapProvider getACEMapProvider()
	{
		// Returns null when the current base provider is not one of the three base singletons.
		return ACEMapProvider.getProvider(super.getMapProvider());
	}

	public void setACEMapProvider(MapProvider mapProvider)
	{
		super.setMapProvider(mapProvider);
	}
	
	
	public void setACEMapFactory(MapProvider mapProvider)
	{
		super.setMapFactory(mapProvider);
	}
	
	public boolean showTrafficCamera() {
		return useTrafficCamera;
	}

	public void setUseTrafficCamera(boolean useTrafficCamera) {
		this.useTrafficCamera = useTrafficCamera;
	}	
	  
    private boolean checkInternetConnection() {
    	// result starts true, so an exception while querying counts as connected. Otherwise it is
    	// true only when an active network exists, is available and is connected.
    	boolean result = true;
    	try {
			ConnectivityManager cm  = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected() ) {
				 Log.d(LOG_TAG, "Internet connection is present");
			} else {
				Log.v(LOG_TAG, "Internet Connection Not Present");
				result = false;
			}
    	} catch(Exception ex) {
           Log.w(LOG_TAG, "Error in checkInternetConnection(): " + ex.getMessage());
    	}
    	return result;
    }

    private boolean isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }


}
