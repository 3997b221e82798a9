/*
 * Produces the next simulated position for a guided trip by driving a RouteFollower along the
 * GuidanceManager's route shape. It registers itself for navigation start and stop when it is
 * constructed. On a start, it rebuilds the follower at the first shape point if the shape's point
 * count differs from the last one seen, and marks guidance active; a stop clears that flag.
 * getNextLocation repeats the current location while guidance is off. Otherwise it advances the
 * follower by one second's travel at the route speed and returns a copy of the new position,
 * keeping the previous one once the route ends.
 */
package com.solviren.android.location.mock;

import com.solviren.android.common.navigation.NavigationStateChangeListener;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.guidance.GuidanceManager;
import com.solviren.android.guidance.RouteFollower;

/**
 * Class that takes care of simulating everything that happens on an active guidance.
 * 
 */
public class TripSimulator implements NavigationStateChangeListener {

    private GuidanceManager mGuidanceManager;

    /**
     * Simulated clock: set to wall-clock time when the follower is rebuilt, then advanced by
     * exactly 1000 ms per step regardless of how fast steps are actually requested.
     */
    private long mTimestamp;
    
    /**
     * GuidanceRunner divides one second by this value to get its wait between steps.
     */
    public static final float UPDATES_PER_SECOND           = 3;

    /**
     * Before guidance starts, this holds the starting location passed to makeSimulator;
     * getNextLocation clones it, so it must be non-null before the first call.
     */
    private Location          mCurrentLocation             = null;

    private boolean           mHasGuidance                 = false;
    
    private RouteFollower     mFollower;
    
    /**
     * Shape point count of the route the current follower was built for; it starts at 0.
     */
    private int mOldRouteShapeCount;

    public TripSimulator(GuidanceManager guidanceManager) {
        this.mGuidanceManager = guidanceManager;
        mGuidanceManager.addNavigationStateChangedListener(TripSimulator.this);
    }

    /**
     * Static factory method used to instantiate this class and initializing a location it should start from.
     *
     */
    public static TripSimulator makeSimulator(GuidanceManager guidanceManager, Location startingLocation) {
        TripSimulator instance = new TripSimulator(guidanceManager);
        instance.mCurrentLocation = startingLocation;
        return instance;
    }

    private Location newLocationFromLatLng(LatLng latLng, long timestamp) {
        return new Location(latLng.getLatitude(), latLng.getLongitude(), 0, timestamp, 10f);
    }
    
    public Location getNextLocation() {
        Location location = null;
        
        // Without guidance, the same position is returned on every call, as a copy so that callers
        // cannot alter the stored one.
        if ( !mHasGuidance ) {
          location = mCurrentLocation.clone();
          return location;
        }
                        
        Location lastLocation = mCurrentLocation;
        mCurrentLocation = null;

        float speed = mFollower.getGuidance().getSpeedInfo().getSpeed();

        if (speed == 0) {
            // For example, 25 mph becomes 25 * 1609.344 / 3600 ≈ 11.18 metres per second.
            speed = 25; // If no speed, use 25 mph
        }

        final float metersPerSecond = speed * GeoUtil.METERS_PER_MILE / 3600f;  // mps = mph * 1609.344 / 3600
        
        // Each call moves one second's distance and adds one second to the clock. With
        // GuidanceRunner calling three times per second at factor 1, the trip therefore plays
        // about three times faster than the speed value.
        mTimestamp += 1000;
        boolean stillGoing = mFollower.advanceAlongRoute( metersPerSecond );
        
        // When the follower reports the end of the route, guidance turns off and the last position
        // is kept, so later calls keep returning it.
        if ( !stillGoing) {
            mHasGuidance = false;
            mCurrentLocation = lastLocation;
        }
        else {
            // Builds a separate LatLng from the follower's coordinates rather than keeping the
            // object the follower returns.
            LatLng latLngClone = new LatLng( mFollower.getRoutePosition().getLatitude(),  mFollower.getRoutePosition().getLongitude());
            mCurrentLocation = newLocationFromLatLng( latLngClone, mTimestamp );
            // The elapsed-time field uses System.nanoTime(), a monotonic clock, while the
            // timestamp is simulated time.
            mCurrentLocation.mElapsedRealtimeNanos = System.nanoTime();
            mCurrentLocation.setBearingDegrees( mFollower.getHeading() );
            
        }
        location = mCurrentLocation.clone();
        
        return location;
    }


    /**
     * @see NavigationStateChangeListener#onNavigationStart()
     */
    @Override
    public void onNavigationStart() {
      int routePositionCount = mGuidanceManager.getRouteShapeCount();
      restartSimulation( routePositionCount );
    }

    /**
     * @see NavigationStateChangeListener#onNavigationStop()
     */
    @Override
    public void onNavigationStop() {
        mHasGuidance = false;
    }
    
    public void restartSimulation( int newCount ) {
        
        // Only a change in shape point count rebuilds the follower and resets the position and the
        // clock. A restart with the same count resumes from where the follower stopped, for
        // example after a stop and a start on the same route.
        if ( newCount != mOldRouteShapeCount ) {
          LatLng latLngCornerOne = new LatLng(mGuidanceManager.getRouteShape().get(0).getLatitude(),
              mGuidanceManager.getRouteShape().get(0).getLongitude());   
          
          mFollower = new RouteFollower( mGuidanceManager );
          
          mFollower.setRoutePosition( latLngCornerOne );
          mTimestamp = System.currentTimeMillis();
          mCurrentLocation = newLocationFromLatLng( latLngCornerOne, mTimestamp );
  
          mOldRouteShapeCount = newCount;
        }
        // Guidance is switched back on in both cases.
        mHasGuidance = true;
    }


}
