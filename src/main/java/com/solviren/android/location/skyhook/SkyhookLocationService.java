/*
 * Delivers location fixes to registered listeners from a Skyhook XPS periodic request, using
 * Android's GPS status only to count the satellites used in a fix and one network fix as an early
 * first location. The constructor loads or registers the Skyhook user and seeds lastLocation. The
 * first addListener starts the Skyhook request, the GPS status listener and the coarse request,
 * and removing the last listener stops them. Skyhook callbacks post messages to handler. On each
 * done(), handler either restarts the request while isRunning or aborts XPS. The isBusy flag keeps
 * a second Skyhook request from being started while one is outstanding.
 */
package com.solviren.android.location.skyhook;

import android.content.Context;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solviren.android.config.PlatformApplication;
import com.solviren.android.config.PlatformConfiguration;
import com.solviren.android.location.BaseLocationService;
import com.solviren.android.location.ILocationService;
import com.solviren.android.maps.event.Event;
import com.solviren.android.maps.event.EventManager;
import com.solviren.android.maps.event.EventType;
import com.solviren.android.model.Location;
import com.solviren.android.common.util.LocationConverter;
import com.skyhookwireless.wps.RegistrationCallback;
import com.skyhookwireless.wps.TilingListener;
import com.skyhookwireless.wps.WPSAuthentication;
import com.skyhookwireless.wps.WPSContinuation;
import com.skyhookwireless.wps.WPSLocation;
import com.skyhookwireless.wps.WPSPeriodicLocationCallback;
import com.skyhookwireless.wps.WPSReturnCode;
import com.skyhookwireless.wps.XPS;

import java.util.Date;

public class SkyhookLocationService extends BaseLocationService implements ILocationService {

    /**
     * Create a new SkyhookLocationService bound to the given context.
     * @param context An Android context
     */
    public SkyhookLocationService(Context context) {
        // Field initializers such as handler, gpsListener, lCoarse and registrationAuth run right
        // after super(context) and before the rest of this body, even though they are declared
        // further down, so they are ready when used here.
        super(context);
        Log.d(LOG_TAG, "Starting Skyhook");

        // xps must exist before registerNewUser, which calls xps.registerUser.
        xps = new XPS(context);
        // Let's get our user
        wpsUser = getSkyhookUser();
        // A non-empty stored Skyhook user is reused. Otherwise the configured UID becomes the user
        // name and registration starts, and that name is only saved to the configuration when
        // REGISTERED_MESSAGE arrives, so after a failed registration the stored user stays empty.
        if (wpsUser.length() > 0) {
            Log.d(LOG_TAG, "User already registered, proceeding...");
        } else {
            // User is not registered, so register.
            Log.d(LOG_TAG, "User not registered, registering...");
            wpsUser = getUID();
            registerNewUser(wpsUser);
        }
        // Set up a local auth
        userAuth = new WPSAuthentication(wpsUser, wpsRealm);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationCallback = new OurLocationCallback();
        tilingListener = new OurTilingListener();

        // Seed the last location from the best enabled provider
        Criteria criteria = new Criteria();
        criteria.setAccuracy(android.location.Criteria.ACCURACY_FINE);
        // With enabledOnly true, getBestProvider returns null when no enabled provider fits, and
        // the whole seeding block is skipped.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider != null) {
            // Any exception from the last-known lookup is swallowed and leads to the empty
            // Location fallback below.
            try {
                android.location.Location aLoc = locationManager.getLastKnownLocation(provider);
                if (aLoc != null) {
                    lastLocation = LocationConverter.convert(aLoc);
                }
            } catch (Exception e) {
            }

            // The empty Location fallback happens only when a provider was found; with none,
            // lastLocation keeps whatever BaseLocationService gave it.
            if (lastLocation == null) {
                lastLocation = new Location();
            }
        }
    }

    private static final int UPDATE_INTERVAL = 1;
    private static final String LOG_TAG = "mq.android.skyhooklocationservice";
    // Handler message types
    private static final int LOCATION_MESSAGE = 1;
    private static final int ERROR_MESSAGE = 2;
    private static final int DONE_MESSAGE = 3;
    private static final int REGISTERED_MESSAGE = 4;
    private RegistrationCallback registrationCallback;

    /**
     * Setting isBusy stops startWPSLocationUpdates from issuing a location request during
     * registration; the registration's done() posts DONE_MESSAGE, which clears isBusy and starts
     * updates if a listener was added meanwhile.
     */
    private void registerNewUser(String newUser) {
        // Set up the callback...
        registrationCallback = new OurRegistrationCallback();
        WPSAuthentication newAuth = new WPSAuthentication(newUser, wpsRealm);
        isBusy = true;
        xps.registerUser(registrationAuth, newAuth, registrationCallback);
    }

    @Override
    public boolean addListener(com.solviren.android.location.LocationListener l) {
        // GPS_OFF is triggered on every add while GPS is disabled, not only on the first, and the
        // listener is added either way.
        if (!((PlatformApplication) context).isGpsEnabled()) {
            EventManager.trigger(new Event(EventType.GPS_OFF));
        }
        Log.d(LOG_TAG, "Adding listener");
        boolean wasAdded = super.addListener(l);

        // Start delivering locations, if necessary
        if (wasAdded && (locationListeners.size() == 1)) {
            startWPSLocationUpdates();

            locationManager.addGpsStatusListener(gpsListener);

            if (useInitialCoarseLocation) {
                try {
                    // Zero minimum time and distance ask for the first network fix as soon as it
                    // comes; lCoarse unregisters itself after that fix, and failures here are only
                    // logged.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 0, 0, lCoarse);
                } catch (Exception ex) {
                    Log.w(LOG_TAG, "Error getting coarse correction: ", ex);
                }
            }

        }
        return wasAdded;
    }

    private void startWPSLocationUpdates() {
        Log.d(LOG_TAG, "Running");
        // isRunning is set even when the request below is skipped as busy, so the pending
        // request's DONE_MESSAGE sees it and starts updates then.
        isRunning = true;
        // Only one Skyhook request at a time; a finished request restarts itself while running
        if (!isBusy) {
            Log.d(LOG_TAG, "Starting Skyhook periodic updates");
            isBusy = true;
            try {
                String dirName = context.getCacheDir().getAbsolutePath();
                // Tiles are cached in the app's cache directory; 1024 * 1024 is 1,048,576 bytes
                // for each of the two size arguments, and tilingListener decides per tile whether
                // to keep downloading.
                xps.setTiling(dirName, 1024 * 1024, 1024 * 1024, tilingListener);
            } catch (Exception ex) {
                Log.e(LOG_TAG, "Error setting skyhook tiling: " + ex.getMessage());
            }
            if (userAuth != null) {
                Log.d(LOG_TAG, "Calling with user: " + userAuth.getUsername());
                xps.getXPSLocation(userAuth, UPDATE_INTERVAL, 0, locationCallback);
            } else {
                Log.d(LOG_TAG, "No user ID set!");
            }
        }
    }

    @Override
    public void removeListener(com.solviren.android.location.LocationListener l) {
        super.removeListener(l);
        // Clearing the last listener calls stop(), which sets isRunning false; the Skyhook request
        // is not aborted here, but its next callback returns WPS_STOP, and the following done()
        // reaches handler, which calls xps.abort().
        if (locationListeners.size() == 0) {
            // No more listeners, stop delivering locations
            Log.d(LOG_TAG, "No more listeners, stopping updates");
            stop();

            locationManager.removeGpsStatusListener(gpsListener);
        }
    }

    /**
     * Used for the coarse network fix; a time of 0 is replaced by the current time in
     * milliseconds, and satellites comes from the latest GPS status count.
     */
    private void handleLocationChanged(android.location.Location location) {
        if (location != null) {
            Location loc = LocationConverter.convert(location);
            if (loc.time == 0) {
                loc.time = new Date().getTime();
            }
            loc.satellites = satelliteCount;
            locationChanged(loc);
        }
    }

    @Override
    public void stop() {
        Log.d(LOG_TAG, "stop()");
        // Every listener is cleared, so a stop() from the unauthorized-error path also disconnects
        // all listeners, and isRunning false makes the Skyhook callbacks return WPS_STOP.
        this.locationListeners.clear();
        isRunning = false;
        super.stop();
    }

    /**
     * satelliteCount is 0 until the first satellite status event and then holds the count from the
     * latest event.
     */
    private void setSatelliteCount(int count) {
        satelliteCount = count;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    private void setSkyhookUser(String newUser) {
        // context must be a PlatformApplication whose config is a PlatformConfiguration, or these
        // casts throw ClassCastException; the same holds for the two helpers below.
        PlatformApplication pa = (PlatformApplication) context;
        PlatformConfiguration pc = (PlatformConfiguration) pa.getConfig();
        pc.setSkyhookUser(newUser);
    }

    private String getSkyhookUser() {
        PlatformApplication pa = (PlatformApplication) context;
        PlatformConfiguration pc = (PlatformConfiguration) pa.getConfig();
        return pc.getSkyhookUser();
    }

    /**
     * The configured UID becomes the Skyhook user name when no user is stored.
     */
    private String getUID() {
        PlatformApplication pa = (PlatformApplication) context;
        PlatformConfiguration pc = (PlatformConfiguration) pa.getConfig();
        return pc.getUID();
    }
    /**
     * The Skyhook realm.
     */
    String wpsRealm = "YOUR_SKYHOOK_REALM";
    /**
     * The global registration user; each client registers its own user with it.
     */
    String wpsRegistrationUser = "YOUR_SKYHOOK_REGISTRATION_USER";
    /**
     * The registration authentication.
     */
    private WPSAuthentication registrationAuth = new WPSAuthentication(wpsRegistrationUser, wpsRealm);
    /**
     * Our user ID value.
     */
    String wpsUser = "";
    /**
     * Authentication for our user.
     */
    private WPSAuthentication userAuth;
    private LocationManager locationManager;
    private WPSPeriodicLocationCallback locationCallback;
    private TilingListener tilingListener;
    /**
     * Only satellite status events change the count; e.g. 9 visible satellites of which 6 have
     * usedInFix sets the count to 6.
     */
    private GpsStatus.Listener gpsListener = new GpsStatus.Listener() {

        public void onGpsStatusChanged(int event) {
            if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                int used = 0;
                GpsStatus status = locationManager.getGpsStatus(null);
                Iterable<GpsSatellite> sats = status.getSatellites();
                for (GpsSatellite gs : sats) {
                    if (gs.usedInFix()) {
                        used++;
                    }
                }
                setSatelliteCount(used);
            }
        }
    };

    /**
     * done() posts the same DONE_MESSAGE as the location callback, so one handler path clears
     * isBusy after registration; an error returns WPS_STOP with no retry.
     */
    private class OurRegistrationCallback implements RegistrationCallback {

        @Override
        public void done() {
            Log.d(LOG_TAG, "Registration callback: done()");
            handler.sendMessage(handler.obtainMessage(DONE_MESSAGE));
        }

        @Override
        public void handleSuccess() {
            Log.d(LOG_TAG, "Registration succeeded");
            handler.sendMessage(handler.obtainMessage(REGISTERED_MESSAGE));
        }

        @Override
        public WPSContinuation handleError(WPSReturnCode error) {
            Log.d(LOG_TAG, "Registration failed:" + error.toString());
            return WPSContinuation.WPS_STOP;
        }
    }

    private class OurLocationCallback implements WPSPeriodicLocationCallback {

        @Override
        public void done() {
            Log.d(LOG_TAG, "location callback: done()");
            handler.sendMessage(handler.obtainMessage(DONE_MESSAGE));
        }

        @Override
        public WPSContinuation handleError(WPSReturnCode error) {
            Log.d(LOG_TAG, "Error:" + error.toString());
            // stop() clears isRunning before the return below, so an unauthorized error always
            // ends the request; other errors continue while isRunning holds.
            if (error == WPSReturnCode.WPS_ERROR_UNAUTHORIZED) {
                stop();
            }
            handler.sendMessage(handler.obtainMessage(ERROR_MESSAGE, error));
            return isRunning ? WPSContinuation.WPS_CONTINUE : WPSContinuation.WPS_STOP;
        }

        @Override
        public WPSContinuation handleWPSPeriodicLocation(WPSLocation location) {
            // Only accept fixes with a known horizontal error of at most 500
            if ((location != null) && (location.getHPE() != 0) && (location.getHPE() <= 500)) {
                Location loc = LocationConverter.convert(location);
                if (loc.time == 0) {
                    loc.time = new Date().getTime();
                }
                loc.satellites = getSatelliteCount();
                // The fix goes through handler, so locationChanged runs on the handler's thread
                // rather than on the Skyhook callback's.
                handler.sendMessage(handler.obtainMessage(LOCATION_MESSAGE, loc));
            } else if (location != null) {
                Log.d(LOG_TAG, "Got a CDMA location, rejecting..." + location.getNCell() + ", "
                        + location.getHPE());
            }
            return isRunning ? WPSContinuation.WPS_CONTINUE : WPSContinuation.WPS_STOP;
        }
    }

    private class OurTilingListener implements TilingListener {

        @Override
        public WPSContinuation tilingCallback(int tileNumber, int tileTotal) {
            // Let's limit based on what kind of connection we have
            int tileLimit = 100;
            WPSContinuation continuation = WPSContinuation.WPS_CONTINUE;
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = mgr.getActiveNetworkInfo();
            // With no active network the limit is 1, so tileNumber 0 continues and 1 or more
            // stops; roaming below uses the same limit.
            if (net == null) {
                tileLimit = 1;
                if (tileNumber >= tileLimit) {
                    continuation = WPSContinuation.WPS_STOP;
                }
            } else {
                // On Wi-Fi every tile returns WPS_CONTINUE.
                if (net.getType() == ConnectivityManager.TYPE_WIFI) {
                    Log.d(LOG_TAG, "Skyhook tiling on wifi");
                    // no limit - allow all tiles
                } else if (net.isRoaming()) {
                    Log.d(LOG_TAG, "Skyhook tiling on roaming");
                    tileLimit = 1;
                    if (tileNumber >= tileLimit) {
                        continuation = WPSContinuation.WPS_STOP;
                    }
                } else {
                    int subType = net.getSubtype();
                    // Subtypes counted as slow connections:
                    // 2 = NETWORK_TYPE_EDGE
                    // 7 = NETWORK_TYPE_1xRTT
                    // 1 = NETWORK_TYPE_GPRS, 4 = NETWORK_TYPE_CDMA, 0 = NETWORK_TYPE_UNKNOWN
                    boolean is2G = (subType == 2) || (subType == 7) || (subType == 1) || (subType == 4) || (subType == 0);
                    // On these slow subtypes tiles 0 and 1 continue and tile 2 stops.
                    if (is2G) {
                        Log.d(LOG_TAG, "Skyhook tiling on edge");
                        tileLimit = 2;
                        if (tileNumber >= tileLimit) {
                            continuation = WPSContinuation.WPS_STOP;
                        }
                    } else {
                        Log.d(LOG_TAG, "Skyhook tiling on 3G");
                        // Any other mobile subtype gets limit 3: tileNumber 2 continues and 3
                        // stops.
                        tileLimit = 3;
                        if (tileNumber >= tileLimit) {
                            continuation = WPSContinuation.WPS_STOP;
                        }
                    }
                }
            }
            return continuation;
        }
    }

    /**
     * Handles messages posted by the Skyhook callbacks.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOCATION_MESSAGE:
                    locationChanged((Location) msg.obj);
                    break;
                case ERROR_MESSAGE:
                    break;
                case DONE_MESSAGE:
                    // isBusy must be cleared before restarting, since startWPSLocationUpdates
                    // skips while busy; this done-then-restart chain keeps requests running back
                    // to back while any listener remains.
                    isBusy = false;
                    if (isRunning) {
                        startWPSLocationUpdates(); // start a new measurement
                    } else {
                        xps.abort();
                    }
                    break;
                case REGISTERED_MESSAGE:
                    // save the registered user
                    setSkyhookUser(wpsUser);
                    break;
            }
        }
    };
    private int satelliteCount;
    /**
     * isRunning means listeners want fixes; isBusy means a Skyhook registration or location
     * request is outstanding.
     */
    private boolean isRunning, isBusy;
    // Whether to request a one-time network location when listening starts
    private boolean useInitialCoarseLocation = true;
    private XPS xps;
    private LocationListener lCoarse = new LocationListener() {

        // Delivering the fix and then removing lCoarse makes this a one-shot, so each start of
        // listening yields at most one network fix here.
        @Override
        public void onLocationChanged(android.location.Location location) {
            Log.d(LOG_TAG, "Got coarse location:" + location.toString());
            // use this location as our location until WiFi provider gives us something...
            handleLocationChanged(location);
            // remove us!
            locationManager.removeUpdates(lCoarse);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };
}
