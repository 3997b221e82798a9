/*
 * Shows the device's location on a MapView as a rotated marker with an accuracy halo, and can keep
 * the camera on it. enable() adds the marker to the map and subscribes to GPS and network updates.
 * Each fix goes from onLocationChanged to updateMyLocation, which moves the marker and refreshes
 * the two halo circles in updateHalo. When follow mode is on, it then moves or animates the
 * camera, and finally notifies the map's location listeners. The map reports follow changes
 * through onFollowingChange, and disable() unsubscribes and removes the marker group and both
 * halos.
 */
package com.solviren.android.mapquest3d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.solviren.android.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CurrentLocationMarker extends Marker implements LocationListener, MapView.OnFollowingChangeListener {

    private static final String ACCURACY_HALO_INNER = "ACCURACY_HALO_INNER";
    private static final String ACCURACY_HALO_OUTER = "ACCURACY_HALO_OUTER";
    public static final String GROUP_KEY = "MY_LOCATION_MARKER";
    private static final String INNER_HALO_COLOR = "#51214D66";
    private static final String LOG_TAG = "mq.mapquest3d.currentlocationmarker";
    /**
     * A halo appears only when the reported accuracy is above this value; a 5 m fix shows none,
     * while a 20 m fix shows two circles of radius 20.
     */
    private static final float MIN_ACCURACY = 8f; // meters
    private static final String OUTER_HALO_COLOR = "#51214DCC";



    /**
     * The inner and outer halos are created, removed and nulled together, so updateHalo treats
     * them as present only when both are non-null.
     */
    private CircleOverlay m_innerHalo;
    private boolean m_enabled = false;


    private CircleOverlay m_outerHalo;
    /**
     * Starts true, and every call to enable() sets it back to true.
     */
    protected boolean m_followMode = true;
    public MapView m_mapView;
    public boolean m_animateUpdates;

    public CurrentLocationMarker(MapView mapView) {
        super(null, "Current Location", "UNKNOWN");
        m_mapView = mapView;

        // set the anchor to the center of the drawable
        setAnchor( 0.5f, 0.5f );

        setIcon( m_mapView.getResources().getDrawable( R.drawable.location_marker_purple ) );
        setGroupKey( GROUP_KEY );

        m_animateUpdates = false;

        // Registers with the map so that follow changes made by the map update m_followMode
        // through onFollowingChange.
        m_mapView.addOnFollowingChangeListener( this );
    }

    /**
     * Draws the icon at the marker's screen position, turned by its bearing minus the camera
     * heading. A bearing of 90 under a heading of 30 rotates it by 60 degrees, so it keeps
     * pointing the right way on a rotated map. save/restore keeps the transform from reaching
     * later drawing.
     */
    private void drawMarker( Canvas canvas, Drawable drawable ) {
        canvas.save();
        canvas.translate( (float) this.getScreenPosition().x,
                (float) this.getScreenPosition().y );

        canvas.rotate( (float)this.getBearing() - (float) m_mapView.getController().getCameraPosition().getHeading() );
        drawable.draw( canvas );
        canvas.restore();
    }

    private LocationManager getLocationManager()
    {
        return (LocationManager)m_mapView.getContext().getSystemService( Context.LOCATION_SERVICE );
    }

    /**
     * Location updates are cancelled first, and then the marker group and both halo overlays are
     * removed.
     */
    public void disable() {
        removeProviders();
        m_enabled = false;

        // removes marker and overlays from the map
        m_mapView.removeMarkersByGroup( CurrentLocationMarker.GROUP_KEY );
        m_mapView.removeOverlay( CurrentLocationMarker.ACCURACY_HALO_INNER );
        m_mapView.removeOverlay( CurrentLocationMarker.ACCURACY_HALO_OUTER );
        // Clearing the fields makes the next large-accuracy fix add fresh overlays instead of
        // updating ones that were removed from the map.
        m_innerHalo = null;
        m_outerHalo = null;

        m_mapView.invalidate();
    }

    @Override
    public void draw( Canvas canvas ) {
        drawMarker( canvas, icon );
    }

    @Override
    public void drawSelected( Canvas canvas ) {
        drawMarker( canvas, selectedIcon );
    }

    /**
     * The marker is added even if no provider is enabled; the return value tells the caller
     * whether any location source is turned on.
     */
    public boolean enable() {
        m_enabled = true;
        m_followMode = true;
        m_mapView.addMarker( this );
        return registerProviders();
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public boolean isFollowing() {
        return m_followMode;
    }

    // Follow state of the map changed; mirror it on the marker.
    @Override
    public void onFollowingChange( boolean mapIsFollowingMarker ) {
        isFollowing();
        setFollowing( mapIsFollowingMarker );
    }

    @Override
    public void onLocationChanged( Location location ) {
        updateMyLocation( location );
    }

    @Override
    public void onProviderDisabled( String provider ) {
    }

    @Override
    public void onProviderEnabled( String provider ) {
    }

    @Override
    public void onStatusChanged( String provider, int status, Bundle extras ) {
    }

    /**
     * Requests updates every 2000 ms, with no minimum distance, from each provider the device has,
     * even a disabled one. The result is GPS's enabled state, or the network's when GPS is off:
     * GPS disabled and network enabled gives true.
     */
    public boolean registerProviders() {
        LocationManager locationManager = getLocationManager();
        List<String> availableProviders = locationManager.getAllProviders();
        boolean providerIsEnabled = false;

        if ( availableProviders.contains( LocationManager.GPS_PROVIDER ) ) {
            providerIsEnabled = locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
            locationManager.requestLocationUpdates( LocationManager.GPS_PROVIDER, 2000, 0, this );
        }

        // The network provider is requested too; it decides the result when GPS is not enabled.
        if ( availableProviders.contains( LocationManager.NETWORK_PROVIDER ) ) {
            if( !providerIsEnabled ) {
                providerIsEnabled = locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER );
            }
            locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 2000, 0, this );
        }

        return providerIsEnabled;
    }

    public void removeProviders() {
        LocationManager locationManager = getLocationManager();
        // Cancels this listener's requests from both providers at once.
        locationManager.removeUpdates( this );
    }

    public void setAnimation( boolean isAnimated ) {
        m_animateUpdates = isAnimated;
    }

    public void setFollowing( boolean isFollowing ) {
        m_followMode = isFollowing;
    }

    /**
     * Both circles share one single-point center list and the same radius. Existing circles are
     * refreshed through the map's updateOverlay, while new ones are added with addOverlay.
     */
    public void updateHalo( LatLng location, float accuracy ) {
        boolean haloExists = false;

        // Only show the halo when the accuracy radius is large enough to be visible.
        if( accuracy > MIN_ACCURACY  ) {

            // reuse existing halos instead of creating 2 new objects
            if( m_innerHalo != null && m_outerHalo != null ) {
                haloExists = true;
            }
            else {
                m_innerHalo = new CircleOverlay( ACCURACY_HALO_INNER );
                m_outerHalo = new CircleOverlay( ACCURACY_HALO_OUTER );
            }
            ArrayList<LatLng> haloCenterPt = new ArrayList<LatLng>();
            haloCenterPt.add( location );
            m_innerHalo.setPoints( haloCenterPt );
            m_innerHalo.setRadius( accuracy );
            m_innerHalo.setFill( true );
            m_innerHalo.setColor( INNER_HALO_COLOR );
            m_outerHalo.setPoints( haloCenterPt );
            m_outerHalo.setRadius( accuracy );
            m_outerHalo.setFill( false );
            m_outerHalo.setWidth( .8f );
            m_outerHalo.setColor( OUTER_HALO_COLOR );

            if( haloExists ) {
                m_mapView.getMap().updateOverlay( m_innerHalo );
                m_mapView.getMap().updateOverlay( m_outerHalo );
            }
            else {
                m_mapView.addOverlay( m_innerHalo );
                m_mapView.addOverlay( m_outerHalo );
            }
        }
        // Accuracy too small to show a halo. Get rid of halos if they exist.
        else if ( m_outerHalo != null && m_innerHalo != null ) {
            m_mapView.removeOverlay( ACCURACY_HALO_INNER );
            m_mapView.removeOverlay( ACCURACY_HALO_OUTER );
            m_outerHalo = null;
            m_innerHalo = null;
        }
    }

    protected void updateMyLocation( Location loc ) {
        // Android reports double coordinates, which are narrowed to float here for LatLng.
        LatLng loc2 = new LatLng( (float) loc.getLatitude(), (float) loc.getLongitude()  );
        this.setLatLng( loc2 );

        setTitle( "Following: " + m_followMode );
        setSnippet( "Accuracy: " + loc.getAccuracy() + " m" );

        updateHalo( loc2, loc.getAccuracy() );

        if( m_followMode ) {
            // Copies the current camera so that zoom, elevation and focal offset stay the same;
            // only the center and heading follow the fix. setHeading wraps negative bearings into
            // range.
            CameraPosition camera = new CameraPosition( m_mapView.getController().getCameraPosition() );
            camera.setCenter( loc2 );
            camera.setHeading( loc.getBearing() );
            if( m_animateUpdates ) {
                m_mapView.getController().animateCamera( camera, MapQuest3DSurfaceView.AnimationType.MOVE, 100 );
            }
            else {
                m_mapView.getController().moveCamera( camera );
            }
        }

        // Listeners are called after the marker, halo and camera have been updated, whether or not
        // follow mode is on.
        m_mapView.notifyMyLocationChangeListeners( loc );

    }
}
