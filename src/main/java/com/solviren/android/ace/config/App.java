/*
 * Holds the application-wide services, builds them during onCreate and hands them out through
 * getters to the rest of the app. onCreate builds configuration, layers, crash reporting,
 * location, geocoding, networking, event tracking, subscriptions and ads in a fixed order, because
 * later steps read fields that earlier steps set. Only at the end does it register this object for
 * configuration changes, foreground/background changes and activity lifecycle calls. The
 * navigation controller is built lazily on first request. It is released either when the main
 * activity is destroyed while not navigating, or when navigation stops after that activity is
 * gone.
 */
package com.solviren.android.ace.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.solviren.android.ace.EuUtil;
import com.solviren.android.ace.LocationServiceStateMaintainer;
import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.SearchBarFragment;
import com.solviren.android.ace.ads.AdMobAdsService;
import com.solviren.android.ace.ads.AdsService;
import com.solviren.android.ace.categories.LayerConfigurationLoader;
import com.solviren.android.ace.categories.LayersCategoriesConfigHolder;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.debuglogger.KinesisDebugLogger;
import com.solviren.android.ace.distance.AceDistanceFormatterFactory;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.ace.event.subscriber.AddressPublishingDatabaseLoadedSubscriber;
import com.solviren.android.ace.geocoding.AddressCachingGeocoder;
import com.solviren.android.ace.geocoding.CoarseGrainedGeocodeService;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.navigation.AutomaticTrafficRerouteApplier;
import com.solviren.android.ace.navigation.CountryCodeGeocoder;
import com.solviren.android.ace.navigation.HereEngineKeeper;
import com.solviren.android.ace.navigation.core.service.NavigationServiceNotificationHandler;
import com.solviren.android.ace.navigation.display.tracking.LifetimeAudioTrackingListener;
import com.solviren.android.ace.navigation.display.tracking.LifetimeRouteTrackingListener;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.remote.RemoteKeyValueStore;
import com.solviren.android.ace.subscriptions.SubscriptionManager;
import com.solviren.android.ace.subscriptions.SubscriptionPropertyProvider;
import com.solviren.android.ace.theme.storage.InternalStorageHelper;
import com.solviren.android.ace.tracking.AceCommonParameterInserter;
import com.solviren.android.ace.tracking.AppStateParamInserter;
import com.solviren.android.ace.tracking.LogcatTracker;
import com.solviren.android.ace.tracking.TrackerFactory;
import com.solviren.android.ace.ui.directions.DirectionsFormFragment;
import com.solviren.android.ace.ui.rfca.RfcFragment;
import com.solviren.android.ace.util.GeocodePerformerFactory;
import com.solviren.android.ace.wearable.WearableConnector;
import com.solviren.android.common.tracking.AmplitudeDeviceIdProvider;
import com.solviren.android.common.tracking.EventTrackingService;
import com.solviren.android.common.util.OsUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.eventlog.Action;
import com.solviren.android.eventlog.EventLog;
import com.solviren.android.eventlog.EventLogService;
import com.solviren.android.eventlog.LogcatStrategy;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.location.service.MapzenLocationService;
import com.solviren.android.navigation.DirectionsManager;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.distance.DistanceFormatter;
import com.solviren.android.navigation.here.HereNavController;
import com.solviren.android.navigation.here.instruction.ManeuverInstructionCreator;
import com.solviren.android.navigation.here.instruction.RemoteTtsOverrides;
import com.solviren.android.navigation.routinglatlng.RoutingLatLngsPerformer;
import com.solviren.android.navigation.voice.GuidanceTtsController;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maintains global state available to the application.
 */
public class App
        extends Application
        implements ConfigurationChangeListener, AppStateListener, ActivityLifecycleListener, LocationServiceHolder {

    /**
     * Set in the constructor, so it points at the application object before onCreate has run.
     * Fields read through it may still be null until onCreate finishes, and they stay null if
     * onCreate skips initialization.
     */
    public static App app;

    /**
     * Static, so it lives for the whole process rather than one instance. It is read and written
     * only inside the synchronized doOneTimeForegroundStateInitialization and is never reset, so
     * the layers configuration load is started at most once per process.
     */
    private static boolean sOneTimeSetupDone = false;

    /**
     * Status of mainActivity, which is used to tie the lifetime of the navigation controller to the
     * MainActivity.
     */
    private AtomicBoolean mMainActivityValid = new AtomicBoolean(false);

    /**
     * Built lazily by getConfig, so other code should call getConfig rather than read this field.
     * initCrashReporting reads the field directly and relies on onCreate having called getConfig
     * first.
     */
    private AceConfiguration mAceConfig;

    /**
     * Set in onCreate before the navigation controller can first be built;
     * getHereNavControllerInitIfNeeded and LocationServiceStateMaintainer both receive this
     * instance.
     */
    private LocationService mLocationService;

    private TrackerStateManager mTrackerStateManager;

    private CrashReporter mCrashReporter;

    private KinesisDebugLogger mDebugLogger;

    private EventTrackingService mEventTrackingService;

    private SubscriptionManager mSubscriptionManager;

    /**
     * Null until getDirectionsManager or getNavigationManager first asks for it, and set back to
     * null by clearMbNavigationController. The next request then builds and wires up a fresh
     * controller.
     */
    private HereNavController mHereController;

    private LayerConfigurationLoader mLayersConfigurationLoader;

    private LayersListHolder mLayersListHolder;

    private String mResourcePackageName;

    /**
     * Built once and reused, so the object unregistered in clearMbNavigationController is the same
     * one that was registered when the controller was built.
     */
    private NavigationServiceNotificationHandler mNavServiceStarter;

    private PromotionService mPromotionService;

    private CoarseGrainedGeocodeService mCoarseGeocodeService;

    private AddressCachingGeocoder mCachingGeocoder;

    /**
     * Taken once in onCreate; wasInEuAtAppCreate keeps returning this snapshot even if the
     * resources would answer differently later.
     */
    private boolean mWasInEuAtAppCreateTime;

    private AdsService mAdsService;

    /**
     * Built on first use by getEventLogService.
     */
    private EventLogService mEventLogService;

    public App() {
        app = this;
    }

    /**
     * Undoes the wiring done in getHereNavControllerInitIfNeeded: route tracking is deinitialised,
     * the wearable and the location state maintainer are detached, the notification handler is
     * unregistered, and the controller is dropped. With no controller it does nothing, so a
     * repeated call does nothing further.
     */
    private void clearMbNavigationController() {
        if (mHereController != null) {
            LifetimeRouteTrackingListener.deinit();
            WearableConnector.get().disconnectFromNavigation();
            LocationServiceStateMaintainer.get().detachFromNavigationService();
            mHereController.unregisterNavigationCallback(getNavServiceStarter());
            mHereController = null;
        }
    }

    /**
     * Perform initialization/setup that needs to occur once, and not again until the app has been forcibly killed. The
     * difference between this and the onCreate method is that this method is called when the app enters the
     * foreground.
     */
    private synchronized void doOneTimeForegroundStateInitialization() {
        // Reached on every foreground entry, but the flag lets only the first one through.
        if (!sOneTimeSetupDone) {
            mLayersConfigurationLoader.startLoadingConfiguration();
            sOneTimeSetupDone = true;
        }
    }

    /**
     * On first call, builds the controller from the location service, the routing and navigator
     * engines, endpoint URIs and the API key from EndpointProvider, and the guidance TTS
     * controller. It then attaches the lifetime listeners, the wearable connector, the location
     * state maintainer and the notification handler. mLocationService must already be set, so this
     * must not be reached before onCreate creates the location service.
     */
    private HereNavController getHereNavControllerInitIfNeeded() {
        if (mHereController == null) {
            mHereController = new HereNavController(getApplicationContext(), getLocationService(),
                    new ManeuverInstructionCreator(this, RemoteTtsOverrides.get(this, EndpointProvider.getInstance(this).getUri(ServiceUris.Property.REMOTE_TTS_OVERRIDE_URL))),
                    HereEngineKeeper.getRoutingEngineInitIfNeeded(this),
                    HereEngineKeeper.getNavigatorInitIfNeeded(this),
                    new RoutingLatLngsPerformer(EndpointProvider.getInstance(this).getUri(ServiceUris.Property.ROUTING_LAT_LNGS_URL),
                            EndpointProvider.getInstance(this).get(ServiceUris.Property.MQ_API_KEY)),
                    new CountryCodeGeocoder(EndpointProvider.getInstance(this)),
                    GuidanceTtsController.getInstance(this, getConfig()));
            // The stop callback releases the controller only if the main activity is already gone;
            // otherwise the controller is kept for reuse. Together with onMainActivityDestroyed
            // this covers both orders: the activity going away first, or navigation stopping
            // first.
            mHereController.registerNavigationCallback(new NavigationManager.NavigationCallbackAdapter() {
                @Override
                public void onNavigationStopped() {
                    if (!mMainActivityValid.get()) {
                        clearMbNavigationController(); // Clears navigation controller once navigation stops while the main activity is gone.
                    }
                }
            });
            // Looked up through getInstance with the application context and given to all three
            // listener setups below.
            final GuidanceTtsController guidanceTtsController = GuidanceTtsController.getInstance(getApplicationContext(), getConfig());
            // Init listeners
            LifetimeAudioTrackingListener.init(getApplicationContext(), guidanceTtsController, getConfig());

            // The only listener set up here that clearMbNavigationController deinitialises.
            LifetimeRouteTrackingListener.init(getApplicationContext(), mHereController, getLocationService(), guidanceTtsController, getConfig());

            AutomaticTrafficRerouteApplier.init(getApplicationContext(), mHereController, guidanceTtsController);

            // Pass controller to Wearable connector
            WearableConnector.get().connectToNavigation(mHereController);

            // Connect Location Service to NavigationService
            LocationServiceStateMaintainer.get().attachToNavigationService(mHereController);

            // Handles the navigation service notification while navigating.
            mHereController.registerNavigationCallback(getNavServiceStarter());
        }
        // Returns the existing controller unchanged on every later call until
        // clearMbNavigationController clears it.
        return mHereController;
    }

    /**
     * Reused after the first call, so registration and unregistration use the same handler object.
     */
    private NavigationServiceNotificationHandler getNavServiceStarter() {
        if (mNavServiceStarter == null) {
            mNavServiceStarter = new NavigationServiceNotificationHandler(getApplicationContext());
        }
        return mNavServiceStarter;
    }

    /**
     * Initializes crash reporting facilities.
     */
    private void initCrashReporting() {
        // Reads mAceConfig directly, so getConfig must have run first; onCreate calls it at the
        // top for this reason.
        mCrashReporter = new CrashReporter(mAceConfig);
        mCrashReporter.initIfAppropriate(this);
        // Called after initIfAppropriate, so the reporter passed in has already been set up with
        // this application.
        ReportLaunchAfterCrashUtil.reportAnyCrashFromPreviousSession(mCrashReporter);
    }

    @Override
    public void appEnteringBackground() {
        // Uses the ads and subscription fields set in onCreate; if onCreate skipped
        // initialization, they are null here.
        EndpointController.getInstance(getApplicationContext()).handleAppEnterBackground();
        mAdsService.onAppBackgrounded();
        mSubscriptionManager.onBackgrounded();
    }

    @Override
    public void appEnteringForeground() {
        // The layers configuration load starts on the first foreground entry rather than in
        // onCreate.
        doOneTimeForegroundStateInitialization();
        // force regen session id when not navigating
        if (!getNavigationManager().isNavigating()) {
            // Reached only when not navigating, so a drive that spans a trip to the background
            // keeps its session id. The check above goes through getNavigationManager, which
            // builds a new controller if clearMbNavigationController had dropped the old one.
            getConfig().generateNewSessionId();
        }
        EndpointController.getInstance(getApplicationContext()).handleAppEnterForeground();
        mAdsService.onAppForegrounded();
        mSubscriptionManager.onForegrounded();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so when the build resource enables MultiDex, the
        // extra dex files are installed before any initialization there.
        if (getResources().getBoolean(R.bool.multidex_enabled)) {
            androidx.multidex.MultiDex.install(this);
        }
    }

    /**
     * Removes all configuration change listeners and registers this app as the only one.
     */
    public void cleanUpConfigListeners() {
        // ensure any other ConfigurationChangeListeners are not listening
        getConfig().removeAllConfigurationChangeListeners();
        // Removing every listener first and then adding this one leaves this object as the only
        // listener, even if it was already registered.
        getConfig().registerConfigurationChangeListener(this);
    }

    /**
     * @return the amplitude device id provider
     */
    public AmplitudeDeviceIdProvider getAmplitudeDeviceIdProvider() {
        // The tracker comes from mTrackerStateManager, so this works only after onCreate has built
        // it. onCreate passes this provider to SubscriptionManager.initialize only after that
        // step.
        return mTrackerStateManager.getAmplitudeTracker();
    }

    public int getAppVersionCode() {
        return getConfig().getAppVersionCode();
    }

    public String getAppVersionName() {
        return getConfig().getAppVersionName();
    }

    /**
     * @return the IAceConfiguration, which maintains app state related to configuration.
     */
    public IAceConfiguration getConfig() {
        // Called at the top of onCreate, so every later step sees a non-null configuration,
        // including the direct field read in initCrashReporting.
        if (mAceConfig == null) {
            mAceConfig = new AceConfiguration(this);
        }
        return mAceConfig;
    }

    /**
     * The older narrative and ETA views' formatter, in the configured units.
     */
    public com.solviren.android.common.distance.DistanceFormatter getDistanceFormatter() {
        // Maps the configured units to the common library's DistanceUnits by their abbreviation
        // string. A new formatter is made on every call, so a change of units takes effect on the
        // next call.
        return com.solviren.android.common.distance.DistanceFormatter.Factory.createDistanceFormatter(
                com.solviren.android.common.config.DistanceUnits.fromAbbreviation(getConfig().getUnits().getAbbreviation()));
    }

    /**
     * Utility method for getting an {@link DistanceFormatter} that will adhere to the unit of measure
     * present in a route that is in progress. If navigation is not in progress, then the configured units will be used.
     */
    public DistanceFormatter getDistanceFormatterForRouteInNavigation() {
        // Goes through getNavigationManager, so it builds the navigation controller if none
        // exists. While navigating, the route's own units win: a route started in miles keeps
        // showing miles even if the setting is switched to kilometres mid-route.
        if (getNavigationManager().isNavigating()) {
            return AceDistanceFormatterFactory.getDistanceFormatter(this, getNavigationManager().routeCurrentlyNavigating().getOptions().getUnits());
        } else {
            return AceDistanceFormatterFactory.getDistanceFormatter(this, getConfig().getUnits());
        }
    }

    public DirectionsManager getDirectionsManager() {
        // Both this getter and getNavigationManager return the same lazily built controller, seen
        // through two interfaces.
        return getHereNavControllerInitIfNeeded();
    }

    public NavigationManager getNavigationManager() {
        return getHereNavControllerInitIfNeeded();
    }

    /**
     * Return application's package name.
     */
    public String getPkgName() {
        return getConfig().getPackageName();
    }

    /**
     * @return the {@link WearableConnector} singleton instance.
     */
    public WearableConnector getWearableConnector() {
        return WearableConnector.get();
    }

    @Override
    public void onActivityPause(Activity activity) {
        // Each activity lifecycle callback is passed to event tracking; onCreate registers this
        // object with AppStatusKeeper as its lifecycle listener.
        mEventTrackingService.onPause(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        mEventTrackingService.onResume(activity);
        // Resume also hands the activity to the ads service, which is given whichever activity
        // resumed most recently.
        mAdsService.attachMostRecentActivity(activity);
    }

    @Override
    public void onActivityStart(Activity activity) {
        mEventTrackingService.onStart(activity);
    }

    @Override
    public void onActivityStop(Activity activity) {
        mEventTrackingService.onStop(activity);
    }

    @Override
    public void onConfigurationChange(String key) {
        // A private-mode change rebuilds the layers list from the current layers configuration. A
        // voice-volume change mutes guidance when the level equals the volume_off resource and
        // unmutes it otherwise. For any key, including unrelated ones, the trackers and crash
        // reporting then react to the change.
        if ("IN_PRIVATE_MODE".equals(key)) {
            mLayersListHolder.onConfigurationChanged(getConfig(),
                    mLayersConfigurationLoader.getLayersCategoriesConfig());
        } else if ("VOICE_VOLUME_LEVEL".equals(key)) {
            // If the configured level equals the volume_off integer, mute is true; any other level
            // gives false, which unmutes guidance.
            boolean mute = getConfig().getVoiceVolumeLevel() == getResources().getInteger(R.integer.volume_off);
            GuidanceTtsController.getInstance(this, getConfig()).mute(mute);
        }
        mTrackerStateManager.onConfigChange();
        mCrashReporter.onConfigurationChanged(this);
    }

    @Override
    public void onCreate() {
        // On the skip path only the superclass runs and every field stays null, so none of this
        // class's getters or listeners may be used in that process.
        if (startup.StartupGuard.shouldSkipInitialization(this)) {
            super.onCreate();
            return;
        }
        // The logging switch is set first, so every later initialization step logs under the
        // build's setting.
        L.setEnabled(getResources().getBoolean(R.bool.debug_logging_enabled));
        // Builds the configuration before anything reads mAceConfig directly.
        this.getConfig();
        mWasInEuAtAppCreateTime = EuUtil.isInEu(getResources());
        mLayersListHolder = new LayersListHolder();
        mLayersConfigurationLoader = new LayerConfigurationLoader(this, new InternalStorageHelper(getApplicationContext()), EndpointProvider.getInstance(this).get(ServiceUris.Property.LAYERS_CONFIG_URI));
        // Rebuilds the layers list each time the loader reports a new configuration.
        mLayersConfigurationLoader.registerChangeListener(() -> mLayersListHolder.onConfigurationChanged(getConfig(), mLayersConfigurationLoader.getLayersCategoriesConfig()));
        // the bundled layers load on a background thread and may be in before the listener is
        mLayersListHolder.onConfigurationChanged(getConfig(), mLayersConfigurationLoader.getLayersCategoriesConfig());
        mResourcePackageName = getResources().getResourcePackageName(R.id.symbol);
        if (getResources().getBoolean(R.bool.strict_mode_enabled)) {
            // Only when the build resource enables it, thread-policy violations are logged and
            // flash the screen.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().penaltyFlashScreen().build());
            // The VM policy logs violations and flags more than one live instance of each listed
            // class.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().setClassInstanceLimit(MainActivity.class, 1).setClassInstanceLimit(DirectionsFormFragment.class, 1).setClassInstanceLimit(SearchBarFragment.class, 1).setClassInstanceLimit(RfcFragment.class, 1).setClassInstanceLimit(RfcClient.class, 1).penaltyLog().build());
        }
        // Init Crash reporting.
        initCrashReporting();
        // Created before NetworkHelper.init and event tracking, because both take this logger.
        mDebugLogger = new KinesisDebugLogger(getApplicationContext(), getConfig());
        if (OsUtil.isSamsung()) {
            // Workaround for the samsung ActivityManager
            registerActivityLifecycleCallbacks(new SamsungActivityManagerDetacher(mDebugLogger));
        }
        // Must come before getNavigationManager further down, which builds the controller with
        // this service.
        mLocationService = new MapzenLocationService(this);

        mCachingGeocoder = new AddressCachingGeocoder(GeocodePerformerFactory.create(EndpointProvider.getInstance(this)), 1.0F);
        // The coarse service wraps the caching geocoder together with the location service, so
        // both share one address cache.
        mCoarseGeocodeService = new CoarseGrainedGeocodeService(mCachingGeocoder, mLocationService);

        mPromotionService = new PromotionService(this, getPkgName(), EndpointProvider.getInstance(this));

        // Init networking with the debug logger to process any errors that occur while using it
        NetworkHelper.init(this, mDebugLogger);
        // Runs after NetworkHelper.init, which sets up the networking used for the refresh.
        RemoteKeyValueStore.getFor(this).attemptValueRefresh();

        mEventTrackingService = new EventTrackingService();
        // TrackerStateManager adds its own trackers; the logcat and debug-logger trackers are
        // added after it under fixed keys.
        mTrackerStateManager = TrackerStateManager.initAndAddTrackers(mEventTrackingService, getConfig(), new TrackerFactory(this));
        mEventTrackingService.addTracker("LOGCAT_TRACKER", new LogcatTracker());
        mEventTrackingService.addTracker("DEBUG_LOGGER", mDebugLogger);
        mEventTrackingService.attachCommonParameterInserter(new AppStateParamInserter());
        // getNavigationManager builds the navigation controller during onCreate, which is why the
        // location service has to be created earlier.
        mEventTrackingService.attachCommonParameterInserter(new AceCommonParameterInserter(this, getNavigationManager()));
        // Called only after every tracker and parameter inserter is attached.
        mEventTrackingService.begin(this);
        new AddressPublishingDatabaseLoadedSubscriber(this).register();

        // Needs the tracker that mTrackerStateManager holds, so it has to come after tracking
        // setup. The property provider on the next line then feeds subscription state back into
        // that tracker.
        mSubscriptionManager = SubscriptionManager.initialize(this, EndpointProvider.getInstance(this).get(ServiceUris.Property.REV_CAT_GOOGLE_API_KEY), getAmplitudeDeviceIdProvider());
        mTrackerStateManager.getAmplitudeTracker().attachUserPropertyProvider(new SubscriptionPropertyProvider(mSubscriptionManager));

        mAdsService = new AdMobAdsService(this, EndpointProvider.getInstance(this), mPromotionService);
        // Ads are set up at start only for users without the ads-free subscription.
        if (!mSubscriptionManager.userHas(SubscriptionManager.Subscription.ADS_FREE)) {
            mAdsService.initializeIfNecessary();
        }
        // Later changes to ADS_FREE switch ads: gaining it disables them, losing it sets them up
        // again. Changes to other subscriptions are ignored.
        mSubscriptionManager.registerListener((sub, hasSub) -> {
            if (sub == SubscriptionManager.Subscription.ADS_FREE) {
                if (hasSub) {
                    mAdsService.disable();
                } else {
                    mAdsService.initializeIfNecessary();
                }
            }
        });

        WearableConnector.get().connectToWearableClient(this);

        this.getConfig();

        // The superclass onCreate runs only after the services above exist.
        super.onCreate();

        startup.StartupGuard.onAppCreated(this);

        // Registration comes last, after every field read by onConfigurationChange,
        // appEnteringForeground and the activity callbacks has been set.
        getConfig().registerConfigurationChangeListener(this);
        AppStatusKeeper.get().addAppStateListener(this);
        AppStatusKeeper.get().setActivityLifecycleListener(this);

        // Links the location service to AppStatusKeeper, which onCreate also registers with just
        // above.
        LocationServiceStateMaintainer.get().attachLocationService(getLocationService(), AppStatusKeeper.get());

        // Every error report then carries the compressed app state built by AppStateDataProvider.
        ErrorConditionLogger.registerExtraDataProvider(new AppStateDataProvider());

        RemoteTtsOverrides.get(this, EndpointProvider.getInstance(this).getUri(ServiceUris.Property.REMOTE_TTS_OVERRIDE_URL)).attemptUpdateWithRemoteValues();

    }

    public void onLocationPermissionGranted() {
        // Called once the location permission is granted, so the location service re-evaluates
        // whether it should be listening.
        mLocationService.recheckListeningStatus();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public void onMainActivityCreated() {
        // Sets the flag that the stop callback checks before releasing the controller.
        mMainActivityValid.set(true);
    }

    public void onMainActivityDestroyed() {
        // The flag is cleared first, so a navigation stop after this point releases the
        // controller.
        mMainActivityValid.set(false);
        // While navigating, the controller is kept and released later by the stop callback.
        // isNavigating is reached through getNavigationManager, which builds a controller if none
        // exists, only for it to be cleared at once.
        if (!getNavigationManager().isNavigating()) {
            clearMbNavigationController();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        new StringBuilder().append("onTrimMemory() level: ").append(level);
        super.onTrimMemory(level);
    }

    public AdsService getAdsService() {
        return mAdsService;
    }

    public AddressCachingGeocoder getCachingGeocoder() {
        return mCachingGeocoder;
    }

    public CoarseGrainedGeocodeService getCoarseGeocodeService() {
        return mCoarseGeocodeService;
    }

    /**
     * The event log of the older preference screens: events are written to logcat; an activity's
     * start and stop go to {@link AppStatusKeeper}, as those of the other activities do.
     */
    public EventLogService getEventLogService() {
        // Built on first use and reused after that. The override handles only ACTIVITY_START and
        // ACTIVITY_STOP, casting the context to Activity; any other action is ignored.
        if (mEventLogService == null) {
            mEventLogService = new EventLogService(this, null) {
                @Override
                public void logActivityEvent(EventLog eventLog, Context context) {
                    if (eventLog.getAction() == ACEAction.ACTIVITY_START) {
                        AppStatusKeeper.get().activityStarted((Activity) context);
                    } else if (eventLog.getAction() == ACEAction.ACTIVITY_STOP) {
                        AppStatusKeeper.get().activityStopped((Activity) context);
                    }
                }
            };
            // Events go to logcat through this strategy.
            mEventLogService.setStrategy(new LogcatStrategy());
        }
        return mEventLogService;
    }

    public void logEvent(Action action, Activity activity) {
        // The event names the activity by its fully qualified class name.
        getEventLogService().logEvent(new EventLog(action, activity.getClass().getName()));
    }

    public KinesisDebugLogger getDebugLogger() {
        return mDebugLogger;
    }

    public String getGitCommitHash() {
        // Returns a fixed string written into the source, not a value read at run time.
        return "6f8598c41";
    }

    public LayersCategoriesConfigHolder getLayersConfigHolder() {
        // The loader itself serves as the holder of the layers configuration.
        return mLayersConfigurationLoader;
    }

    public LayersListHolder getLayersListHolder() {
        return mLayersListHolder;
    }

    @Override
    public LocationService getLocationService() {
        // Null until onCreate creates the location service, and it stays null if initialization
        // was skipped.
        return mLocationService;
    }

    public PromotionService getPromotionService() {
        return mPromotionService;
    }

    public String getResourcePackageName() {
        return mResourcePackageName;
    }

    public SubscriptionManager getSubscriptionManager() {
        return mSubscriptionManager;
    }

    public boolean wasInEuAtAppCreate() {
        // Returns the snapshot taken in onCreate, not a fresh check.
        return mWasInEuAtAppCreateTime;
    }

}
