/*
 * Draws two location tracks on one map for comparison: one fed by the Skyhook location service,
 * one by the standard location service, each kept in its own LineOverlay. The constructor reads
 * the point cap and recording flag from the platform configuration, then builds each line and its
 * service. Every non-null location a service reports is converted with GeoUtil.to1E6 into a
 * GeoPoint and appended to that service's line. draw paints both lines each frame, and destroy
 * shuts down both services and their lines.
 */
package com.solviren.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.solviren.android.config.IPlatformConfiguration;
import com.solviren.android.config.PlatformApplication;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.LocationService;
import com.solviren.android.location.skyhook.SkyhookLocationService;
import com.solviren.android.model.Location;
import com.solviren.android.common.util.GeoUtil;

/**
 * Overlay that draws the tracks reported by the
 * Skyhook location service and the standard
 * location service side by side
 */
public class MultiLocationServiceOverlay extends Overlay {

	/**
	 * The overlay key
	 */
	public static final String KEY = "multi_loc_service";
	
	private LocationService standardService;
	private SkyhookLocationService skyhookService;
	
	private LineOverlay standard;
	private LineOverlay skyhook;
	
	private int maxPoints;
	private boolean record;
	
	/**
     * The constructor.
     *
     * @param context the context.
     */
    public MultiLocationServiceOverlay(final Context context) {
        super();
        // These defaults are replaced by the configuration values read just below.
        maxPoints = 0;
        record = true;
        this.setKey(KEY);
        
      // The application context must be a PlatformApplication, or this cast throws
      // ClassCastException.
      IPlatformConfiguration config = ((PlatformApplication)context.getApplicationContext()).getConfig();
      maxPoints = config.getMultiLocationServiceMaxPoints();
      record = config.isMultiLocationServiceRecordEnabled();
      
        
        // Runs after the configuration reads because both init methods test record when deciding
        // whether to start recording.
        this.initStandard(context);
        this.initSkyhook(context);
        
    }
    
	private void initSkyhook(Context context) {
		//create the line overlay
		Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG); //line paint
		linePaint.setColor(Color.GREEN);
		linePaint.setAlpha(100);
    	linePaint.setStyle(Paint.Style.STROKE);
    	linePaint.setStrokeJoin(Paint.Join.ROUND);
    	linePaint.setStrokeCap(Paint.Cap.ROUND);
    	// The Skyhook line is 5 pixels wide and green, thinner than the 8-pixel red standard line,
    	// so it stays visible when drawn over it.
    	linePaint.setStrokeWidth(5f);
    	skyhook = new LineOverlay();
    	skyhook.setShowPoints(true, null);
    	skyhook.setKey(KEY+"_skyhook");
    	skyhook.setLinePaint(linePaint);
        
        //create the skyhook service and wire up the overlay
        skyhookService = new SkyhookLocationService(context.getApplicationContext());
        
        // Recording starts only when the configuration enables it.
        if(record)
        	skyhookService.startRecording(0);

        //add the listener that will keep the line overlay updated
        skyhookService.addListener(new LocationListener() {
	    		 public void onLocationChange(Location loc) {
	    			 // Null updates are dropped, so a missing fix never adds a point.
	    			 if(loc != null) {
	    				 GeoPoint ll = new GeoPoint(GeoUtil.to1E6(loc.getLatitude()), GeoUtil.to1E6(loc.getLongitude()));
		    			 // maxPoints is read when each update arrives, so it holds the configured
		    			 // value.
		    			 skyhook.addPoint(ll, maxPoints);
	    			 }
	     		}
	     
	    	 	// Signal loss and acquisition do not change the track.
	    	 	public void onGpsSignalLoss() { }
	    	 	public void onGpsSignalAcquisition() { }
        	}
        
        
        );
	}

	private void initStandard(Context context) {
		
		//create the line overlay
		Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG); //line paint
		linePaint.setColor(Color.RED);
		linePaint.setAlpha(100);
    	linePaint.setStyle(Paint.Style.STROKE);
    	linePaint.setStrokeJoin(Paint.Join.ROUND);
    	linePaint.setStrokeCap(Paint.Cap.ROUND);
    	linePaint.setStrokeWidth(8f);
    	standard = new LineOverlay();
    	standard.setShowPoints(true, null);
    	standard.setKey(KEY+"_standard");
    	standard.setLinePaint(linePaint);
    	
    	//create the location service and set up the overlay
    	standardService = new LocationService(context.getApplicationContext());
    	// Follows the same recording rule as the Skyhook service.
    	if(record)
    		standardService.startRecording(0);
    	
    	//create the line listener
    	standardService.addListener(new LocationListener() {
	    		 public void onLocationChange(Location loc) {
	    			 if(loc != null) {
	    				 GeoPoint ll = new GeoPoint(GeoUtil.to1E6(loc.getLatitude()), GeoUtil.to1E6(loc.getLongitude()));
		    			 standard.addPoint(ll, maxPoints);
	    			 }
	     		}
	     
	    	 	public void onGpsSignalLoss() { }
	    	 	public void onGpsSignalAcquisition() { }
    	}
    	
    	);
	}

	/**
     * {@inheritDoc}
     */
    @Override
    public void destroy() {
        //frees up all resources
    	standardService.stopRecording();
    	// Recording is stopped before the service, and both calls happen even when recording was
    	// never started.
    	standardService.stop();
        standard.destroy();
        
        skyhookService.stopRecording();
        skyhookService.stop();
        skyhook.destroy();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // The standard line is drawn first, so the Skyhook line appears on top where the tracks
        // overlap.
        standard.draw(canvas, mapView, shadow);
        skyhook.draw(canvas, mapView, shadow);
    }

}
