package com.yahoo.mobile.client.android.snoopy;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import com.flurry.android.Consent;
import com.flurry.android.FlurryModule;
import com.yahoo.data.bcookieprovider.BCookieProviderFactory;
import com.yahoo.mobile.client.android.snoopy.logger.YSNLogger;
import com.yahoo.mobile.client.android.snoopy.util.SnoopyUtils;
import com.yahoo.mobile.client.android.snoopy.util.TypeSafeMap;
import com.yahoo.mobile.client.share.logging.Log;
import com.yahoo.uda.yi13n.YI13N;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Entry point for logging events: starts the event stores and forwards events and global params to them.
 *
 * @deprecated
 */
@Deprecated
public class YSNSnoopy extends Observable {

    /**
     * The Enum to define the environment the app runs in
     */
    public enum YSNEnvironment {
        /**
         * toString() gives the short name, which start() sends to the stores as the "at" global
         * param.
         */
        DEVELOPMENT("dev"), DOGFOOD("dogfood"), PRODUCTION("prod");

        private String name;
        private YSNEnvironment(String name) {
            this.name = name;
        }
        public String toString() {
            return name;
        }
    }

    public enum YSNFlavor {
        /**
         * toString() gives the short name, which start() sends to the stores as the "flavor"
         * global param.
         */
        DEVELOPMENT("dev"), DOGFOOD("dogfood"), PRODUCTION("prod");

        private String name;
        private YSNFlavor(String name) {
            this.name = name;
        }
        public String toString() {
            return name;
        }
    }

    /**
     * The Enum to define the different Log levels that can be set while logging
     */
    public enum YSNLogLevel {
        /**
         * Levels are compared by getVal() with >=, so Basic checks also pass at Verbose; keep the
         * values ascending.
         */
        YSNLogLevelNone(0),
        YSNLogLevelBasic(1),
        YSNLogLevelVerbose(2);
        private YSNLogLevel(int logLevel) {
            this.val = logLevel;
        }
        public int getVal() {
            return this.val;
        }
        private Integer val;
    }

    /**
     * The Enum to define the different Telemetry Types that can be used while sending telemetry
     */
    public enum YSNTelemetryEventType {
        YSNTelemetryEventTypeTimeable(1),
        YSNTelemetryEventTypeNetworkComm(2),
        YSNTelemetryEventTypeParse(3),
        YSNTelemetryEventTypeViewRender(4),
        YSNTelemetryEventTypeImageDownload(5);

        protected final int val;
        YSNTelemetryEventType(int v) {
            val = v;
        }
        public int getVal() {
            return val;
        }
        /**
         * Returns the appropriate enum given - an int value.
         *
         * @param v  the int value
         * @return the YSNTelemetryEventType corresponding to the value
         */
        public static YSNTelemetryEventType typeForVal(int v) {
            // Any value outside 1..5 falls back to ImageDownload, the same fallback
            // logTelemetryEvent uses for null.
            YSNTelemetryEventType eventType = null;
            switch (v) {
                case 1:
                    eventType = YSNTelemetryEventTypeTimeable;
                    break;
                case 2:
                    eventType = YSNTelemetryEventTypeNetworkComm;
                    break;
                case 3:
                    eventType = YSNTelemetryEventTypeParse;
                    break;
                case 4:
                    eventType = YSNTelemetryEventTypeViewRender;
                    break;
                case 5:
                    eventType = YSNTelemetryEventTypeImageDownload;
                    break;
                default:
                    eventType =  YSNTelemetryEventTypeImageDownload;
                    break;
            }
            return eventType;
        }
    }

    /**
     * The Enum to define the different Types of events (such as a Standard event, screenview or a timed event etc)
     */
    public enum YSNEventType {
        STANDARD,
        SCREENVIEW,
        LIFECYCLE,
        TIMED_START,
        TIMED_END,
        NOTIFICATION
    }

    /**
     * The Enum to define the different Triggers of APP events(Lifecycle, Swipe and Tap).
     */
    public enum YSNEventTrigger {
        LIFECYCLE("lifecycle"),
        SCROLL("scroll"),
        SWIPE("swipe"),
        ZOOM("zoom"),
        ROTATE_SCREEN("rotate_screen"),
        TAP("tap"),
        SCREEN_VIEW("screenview"),
        UNCATEGORIZED("uncategorized");

        public final String trigger;
        private YSNEventTrigger(String trigger) {
            this.trigger = trigger;
        }
        @Override
        public String toString() {
            return trigger;
        }
    }

    /**
     * Options for {@link YSNSnoopy.YSNTypeSafeMap} <br/>
     */
    public interface OPTIONS_KEY {
        /** Specify application context (Required)
         * <br/>
         */
        TypeSafeMap.Key<Application> applicationOption = TypeSafeMap.Key.of("application");

        /** Specify the space id (Required)
         * <br/>
         */
        TypeSafeMap.Key<Long> spaceIdOption = TypeSafeMap.Key.of("spaceid");

        /** Specify the Flurry key for this app (Optional)
         * <br/>
         */
        TypeSafeMap.Key<String> flurryKeyOption = TypeSafeMap.Key.of("flurrykey");

        /** Specify the application version (Optional)
         * <br/>
         */
        TypeSafeMap.Key<String> appVersionOption = TypeSafeMap.Key.of("appversion");

        /**
         * Specify the environment (dev, dogfood, production)
         * default = YSNEnvironment.PRODUCTION
         * <br/>
         *
         * @see com.yahoo.mobile.client.android.snoopy.YSNSnoopy.YSNEnvironment
         */
        TypeSafeMap.Key<YSNEnvironment> environmentOption = TypeSafeMap.Key.of("environment");

        /**
         * Specify the flavor (dev, dogfood, production)
         * default = YSNFlavor.PRODUCTION
         * <br/>
         *
         * @see com.yahoo.mobile.client.android.snoopy.YSNSnoopy.YSNFlavor
         */
        TypeSafeMap.Key<YSNFlavor> flavorOption = TypeSafeMap.Key.of("flavor");


        /**
         * Specify whether device location is enabled
         * default = false
         */
        TypeSafeMap.Key<Boolean> locationOption = TypeSafeMap.Key.of("location");


        /**
         * Specify whether targeting is opted out
         * default = false
         */
        TypeSafeMap.Key<Boolean> optOutTargetingOption = TypeSafeMap.Key.of("optOutTargeting");



        /**
         * Specify the log level of SDK
         * default = YSNLogLevel.YSNLogLevelNone
         * <br/>
         *
         * @see com.yahoo.mobile.client.android.snoopy.YSNSnoopy.YSNLogLevel
         */
        TypeSafeMap.Key<YSNLogLevel> logLevelOption = TypeSafeMap.Key.of("loglevel");


        /**
         * Enable the Flurry Pulse option.
         * default = false
         * <br/>
         */
        TypeSafeMap.Key<Boolean> flurryPulseOption = TypeSafeMap.Key.of("flurryPulse");

        /**
         * Specify whether flushing of events should be delayed
         * default = false
         * <br/>
         */
        TypeSafeMap.Key<Boolean> delayFlushOption = TypeSafeMap.Key.of("delayFlush");


        /**
         * List of Flurry modules
         * <br/>
         */
        TypeSafeMap.Key<List<FlurryModule>> flurryModulesOption = TypeSafeMap.Key.of("flurryModules");

        /**
         * Enable including background sessions for DAU computation.
         * default = false
         * <br/>
         */
        TypeSafeMap.Key<Boolean> includeBgSessionsOption = TypeSafeMap.Key.of("includeBgSessionsAsDAUs");

        /**
         * User consent passed to Flurry
         * Optional
         */
        TypeSafeMap.Key<Consent> consentOption = TypeSafeMap.Key.of("consent");

        /**
         * LIFECYCLE Events forward to Flurry.
         * default = false
         */
        TypeSafeMap.Key<Boolean> logLifeCycleEventsOption = TypeSafeMap.Key.of("logLifeCycleEvents");
    }

    /**
     * The private constructor means maps only come from create(), which fills every Boolean option
     * that start() unboxes.
     */
    public static class YSNTypeSafeMap extends TypeSafeMap {
        private YSNTypeSafeMap() {}

        /**
         * Creates a new options map with default value
         *
         * @param application the android application
         * @param flurryKey the Flurry key
         * @param spaceId the space id, must not be negative
         * @return YSNTypeSafeMap instance with default value
         */
        public static YSNTypeSafeMap create(Application application, String flurryKey, long spaceId) {

            YSNTypeSafeMap optionsMap = new YSNTypeSafeMap();

            optionsMap.put(OPTIONS_KEY.applicationOption, application);

            optionsMap.put(OPTIONS_KEY.flurryKeyOption, flurryKey);

            // Negative ids throw here, before the map is built.
            optionsMap.put(OPTIONS_KEY.spaceIdOption, checkSpaceId(spaceId));

            optionsMap.put(OPTIONS_KEY.environmentOption, YSNEnvironment.PRODUCTION);

            optionsMap.put(OPTIONS_KEY.flavorOption, YSNFlavor.PRODUCTION);

            optionsMap.put(OPTIONS_KEY.locationOption, false);

            optionsMap.put(OPTIONS_KEY.optOutTargetingOption, false);

            optionsMap.put(OPTIONS_KEY.logLevelOption, YSNLogLevel.YSNLogLevelNone);

            optionsMap.put(OPTIONS_KEY.flurryPulseOption, false);

            optionsMap.put(OPTIONS_KEY.delayFlushOption, false);

            optionsMap.put(OPTIONS_KEY.includeBgSessionsOption, false);

            optionsMap.put(OPTIONS_KEY.logLifeCycleEventsOption, false);

            return optionsMap;
        }

        // Since no key can accept null value, therefore we can apply same check to all keys.
        @Override
        public <T> T put(Key<T> key, T value) {
            // Optional options such as app version, consent or Flurry modules are left out of the
            // map rather than stored as null.
            if (value == null) {
                throw new NullPointerException(String.format("%s cannot be null", key.name));
            }
            return super.put(key, value);
        }

        private static long checkSpaceId(long spaceId) {
            if (spaceId < 0) {
                throw new IllegalArgumentException("SpaceId should be a non-zero positive number!");
            }
            return spaceId;
        }
    }

    protected YSNEnvironment environment;

    protected YSNFlavor flavor;

    private static volatile YSNSnoopy instance = null;
    private static final Object lock = new Object();

    private YSNAppLifecycleEventGenerator lifecycleEventGenerator;
    private List<YSNEventStore> eventStores;
    private Consent consent;


    private YSNSnoopy() {}

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * instance, and the lock keeps two threads from each creating one.
     */
    public static YSNSnoopy getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new YSNSnoopy();
                }
            }
        }
        return instance;
    }

    /**
     * Volatile because isInitialized() reads it without holding the monitor that start() holds.
     */
    private volatile boolean started = false;

    private boolean locationEnabled = false;
    private boolean optOutTargeting = false;
    private YSNLogLevel logLevel = YSNLogLevel.YSNLogLevelNone;
    private boolean delayFlush = false;
    private boolean flurryPulse = false;
    private boolean includeBgSessionsAsDAUs = false;
    private boolean logLifeCycleEvents;
    private List<FlurryModule> flurryModules;
    private long spaceId = 0;

    /**
     * Shared by every logged event kind, so sequence ids rise across standard and timed events
     * alike; the first event gets 0.
     */
    private AtomicLong sequenceCounter = new AtomicLong(0);

    /**
     * Starts the instance with the given options and sets up the event stores.
     * Must be called on the main thread.
     *
     * @param typeSafeMap TypeSafeMap {@link YSNSnoopy.YSNTypeSafeMap} with the options. Supported options are
     *                    <ul>
     *                      <li>application : application</li>
     *                      <li>spaceid : space id</li>
     *                      <li>flurrykey : Flurry key (optional)</li>
     *                      <li>environment : YSNEnvironment environment</li>
     *                      <li>flavor : YSNFlavor flavor</li>
     *                      <li>location : device location</li>
     *                      <li>optOutTargeting : targeting opt out</li>
     *                      <li>consent : user consent</li>
     *                      <li>logLifeCycleEvents : (optional) toggle Flurry to turn on LIFECYCLE event tracking.</li>
     *                      <li>...</li>
     *                    </ul>

     * Note that only the first successful invocation will take effect, subsequent invocations won't have any effects.
     */
    public synchronized void start(YSNTypeSafeMap typeSafeMap) throws ClassCastException {
        // Only the first call that gets past the main-thread check takes effect; later calls
        // return at once.
        if (started) {
            return;
        }
        if (typeSafeMap == null) {
            throw new IllegalArgumentException("$NPY started with invalid parameters");
        }
        Application application = typeSafeMap.get(OPTIONS_KEY.applicationOption);
        spaceId = typeSafeMap.get(OPTIONS_KEY.spaceIdOption);
        String flurryKey = typeSafeMap.get(OPTIONS_KEY.flurryKeyOption);
        String appVersion = typeSafeMap.get(OPTIONS_KEY.appVersionOption);
        environment = typeSafeMap.get(OPTIONS_KEY.environmentOption);
        flavor = typeSafeMap.get(OPTIONS_KEY.flavorOption);
        locationEnabled = typeSafeMap.get(OPTIONS_KEY.locationOption);
        optOutTargeting = typeSafeMap.get(OPTIONS_KEY.optOutTargetingOption);
        logLevel = typeSafeMap.get(OPTIONS_KEY.logLevelOption);
        delayFlush = typeSafeMap.get(OPTIONS_KEY.delayFlushOption);
        flurryPulse = typeSafeMap.get(OPTIONS_KEY.flurryPulseOption);
        flurryModules = typeSafeMap.get(OPTIONS_KEY.flurryModulesOption);
        includeBgSessionsAsDAUs = typeSafeMap.get(OPTIONS_KEY.includeBgSessionsOption);
        consent = typeSafeMap.get(OPTIONS_KEY.consentOption);
        logLifeCycleEvents = typeSafeMap.get(OPTIONS_KEY.logLifeCycleEventsOption);

        // These steps run even off the main thread, before the check below returns.
        eventStores = new ArrayList<>();
        Context context = application.getApplicationContext();

        Properties properties = new Properties();
        properties.put("ConfigOptionTargetingOptOut", optOutTargeting);
        YIDCookie.initProvider(BCookieProviderFactory.getInstanceWithOptions(context, properties), null);

        // On this early return started stays false, so events are dropped and a later start() on
        // the main thread runs the whole setup again.
        if(!isOnMainThread()) {
            SnoopyUtils.logException(new IllegalStateException("Start method not called on Main thread!"), environment);
            return;
        }

        // The event factory hears about every SCREENVIEW event that reaches the YI13N store,
        // through notifyScreenView().
        this.addObserver(YSNEventFactory.getInstance());

        // YI13N ForwardingEventStore
        YSNEventStore eventStore = new YSNYI13NForwardingStore(application, context, spaceId, environment, locationEnabled, logLevel, delayFlush);
        eventStore.setGlobalParam("flavor", flavor.toString());
        eventStores.add(eventStore);

        // Flurry ForwardingEventStore
        eventStore = new YSNFlurryForwardingStore(context, flurryKey, logLevel, environment, flurryPulse, appVersion, flurryModules, locationEnabled, includeBgSessionsAsDAUs, consent);
        eventStores.add(eventStore);

        // Sends environment and partner global params to the event stores
        new YSNSnoopyEnvironment(context, eventStores, environment, logLevel, flurryKey);

        // Must be set before applyGlobalParams() and the lifecycle code, since anything that logs
        // checks isInitialized(). setGlobalParam() is synchronized on the same monitor, so it
        // cannot run between this line and applyGlobalParams().
        started = true;
        applyGlobalParams();

        lifecycleEventGenerator = new YSNAppLifecycleEventGenerator(eventStores, context, logLevel);
        lifecycleEventGenerator.setFlurryEnabled(logLifeCycleEvents);
        application.registerActivityLifecycleCallbacks(lifecycleEventGenerator.getActivityLifecycleCallbacks());
        lifecycleEventGenerator.sendAppStart();
        Log.debug("$NPY", "Start method of $NPY called");

        // A stored install referrer becomes a global param; started is already true, so it goes
        // straight to the stores.
        SharedPreferences releaseSharedPreferences = context.getSharedPreferences("com.yahoo.mobile.client.android.snoopy.partner", Context.MODE_PRIVATE);
        if (releaseSharedPreferences != null) {
            String referralCode = releaseSharedPreferences.getString("INSTALL_REFERRER", null);
            if (referralCode != null) {
                YSNSnoopy.getInstance().setGlobalParam("referrer", referralCode);
            }
            // The bcookie is fetched only in DEVELOPMENT with Basic logging or more, and is logged
            // to stores matching mask 3; a null cookie is still logged under the same key.
            if (logLevel.getVal() >= YSNLogLevel.YSNLogLevelBasic.getVal() && environment == YSNEnvironment.DEVELOPMENT) {
                YIDCookie.fetchCookie(new YIDCookie.YSNSnoopyGetCookieCallBack() {
                    @Override
                    public void onResult(String bCookie, YSNSnoopyError snoopyError) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        if (bCookie != null) {
                            params.put("bcookie", bCookie);
                        } else {
                            params.put("bcookie", null);
                        }
                        logEvent("bcookie", false, params, 3);
                    }
                });
            }
        }
    }

    public void dispatchEvent(final String event, final YSNSnoopy.YSNEventType type,
                           final long spaceid, final boolean mark, final Map<String, Object> parameters,
                           final List<Map<String, String>> editViews, final int storeMask,
                           final String sdkName, final YSNSnoopy.YSNEventTrigger eventTrigger) {

        // LIFECYCLE events are silently dropped here; only the lifecycle generator produces them.
        switch (type) {
            case TIMED_START: {
                startTimedEventInternal(event, spaceid, mark, parameters, storeMask,
                                        true, sdkName, eventTrigger);
                break;
            }
            case TIMED_END: {
                endTimedEventInternal(event, mark, parameters, storeMask, sdkName, eventTrigger);
                break;
            }
            case LIFECYCLE:
                break;
            default:
                logEventInternal(event, spaceid, type, mark, parameters, editViews, storeMask,
                                 sdkName, eventTrigger);
                break;
        }
    }

    private void logEventWithDefaultTrigger(String eventName, long spaceid, YSNEventType eventType,
                         boolean mark, Map<String, Object> paramMap,
                         List<Map<String, String>> editViewsList, int storeMask , String sdkName) {
        logEventInternal(eventName, spaceid, eventType, mark, paramMap, editViewsList,
                         storeMask , sdkName, YSNEventTrigger.UNCATEGORIZED);
    }

    private void logEventInternal(String eventName, long spaceid, YSNEventType eventType,
                                        boolean mark, Map<String, Object> paramMap, List<Map<String, String>> editViewsList,
                                        int storeMask , String sdkName, YSNEventTrigger eventTrigger) {
        // A null name is dropped. Before start this returns false in DEVELOPMENT, and
        // isInitialized() throws instead.
        if (eventName == null || !isInitialized()) {
            return;
        }
        // The "app_" prefix is kept for system and lifecycle events, so such names are never
        // forwarded.
        if (eventName.startsWith("app_")) {
            Log.warn("$NPY", "The event " + eventName
                    + " cannot be logged. Please remove the prefix 'app_' from your event name. "
                    + "All event names starting with 'app_' are reserved for system and lifecycle events." );
            return;
        }

        // Until the lifecycle generator exists, events report an APP container in the LAUNCHING
        // state.
        String containerType = YSNContainer.ContainerType.APP.toString();
        String containerState = YSNAppLifecycleEventGenerator.ContainerState.LAUNCHING.toString();
        if(lifecycleEventGenerator != null) {
            containerType = lifecycleEventGenerator.getContainerType();
            containerState = lifecycleEventGenerator.getContainerState();
        }

        // The map is copied so later caller changes don't alter the stored event; null becomes an
        // empty map.
        Map<String, Object> copiedParams = (paramMap == null ? new HashMap<String, Object>() : copyParams(paramMap));
        if (eventType == YSNEventType.NOTIFICATION) {
            containerType = YSNContainer.ContainerType.NOTIFICATION.toString();
        }

        // default store mask when none is given
        if (storeMask == 0) {
            // Only this path defaults the mask; timed events passed a mask of 0 reach no store.
            storeMask = 2;
        }

        YSNEvent eventToStore = YSNEventFactory.getInstance().createEventWithSession(eventType, eventName, spaceid, copiedParams,
                                            editViewsList, mark, containerType, containerState, sdkName,
                                            nextSequenceId(), eventTrigger);

        // A store receives the event when its version shares a bit with the mask. For example,
        // mask 3 selects stores whose version has bit 1 or bit 2 set.
        for (YSNEventStore eventStore : this.eventStores) {
            if ( (eventStore.getVersion() & storeMask) != 0) {
                eventStore.logEvent(eventToStore);
                if (eventStore instanceof YSNYI13NForwardingStore) {
                    // Observers are notified once per matching YI13N store, and only for
                    // SCREENVIEW events.
                    notifyScreenView(eventToStore);
                }
            }
        }
    }

    /* package */ long nextSequenceId() {
        // Atomic, so concurrent loggers never get the same id.
        return sequenceCounter.getAndIncrement();
    }

    private void logEventDefault(String eventName, long spaceid, YSNEventType eventType, boolean mark,
                         Map<String, Object> paramMap, List<Map<String, String>> editViewsList,
                         int storeMask) {
        logEventWithDefaultTrigger(eventName, spaceid, eventType, mark, paramMap, editViewsList,
                                   storeMask , null);
    }

    /**
     * Logs a non-categorized event with the specified name to the EventStores selected by the mask.
     *
     * @param eventName The name of the event to send
     * @param mark Whether there was a user interaction for this event.
     * @param storeMask event store mask
     */
    public void logSimpleEvent(String eventName, boolean mark, int storeMask) {
        logEvent(eventName, mark, null, storeMask);
    }

    /**
     * Logs a non-categorized event with the specified parameters to the EventStores selected by the mask.
     *
     * @param eventName The name of the event to send
     * @param mark Whether there was a user interaction for this event.
     * @param paramMap The parameters for the event
     * @param storeMask event store mask
     */
    public void logEvent(String eventName, boolean mark, Map<String, Object> paramMap,
                         int storeMask) {
        logEventWithDuration(eventName, 0, mark, paramMap, storeMask);
    }

    /**
     * Timed starts are always created with fromUserInteraction true, whatever mark is, and record
     * their start time before being handed to stores.
     */
    private void startTimedEventInternal(String eventName, long spaceid, boolean mark, Map<String, Object> paramMap,
                               int storeMask , boolean suppressLog, String sdkName, YSNEventTrigger eventTrigger) {

        if (eventName == null || !isInitialized()) {
            return;
        }
        if (eventName.startsWith("app_")) {
            Log.warn("$NPY", "Not log event name which starts with app_");
            return;
        }

        String containerType = YSNContainer.ContainerType.APP.toString();
        String containerState = YSNAppLifecycleEventGenerator.ContainerState.LAUNCHING.toString();
        if(lifecycleEventGenerator != null) {
            containerType = lifecycleEventGenerator.getContainerType();
            containerState = lifecycleEventGenerator.getContainerState();
        }

        Map<String, Object> copiedParams = (paramMap == null ? new HashMap<String, Object>() : copyParams(paramMap));

        YSNTimedEvent eventToStore = new YSNTimedEvent(YSNEventType.TIMED_START, eventName, spaceid,
                                                       copiedParams, true, containerType,
                                                       containerState, sdkName, nextSequenceId(),
                                                       eventTrigger);
        eventToStore.markStart();

        for (YSNEventStore eventStore : this.eventStores) {
            if ((eventStore.getVersion() & storeMask) != 0) {
                eventStore.logEvent(eventToStore);
            }

        }

    }

    private void endTimedEventInternal(String eventName, boolean mark , Map<String, Object> paramMap,
                                       int storeMask, String sdkName, YSNEventTrigger eventTrigger) {
        if (eventName == null || !isInitialized()) {
            return;
        }
        if (eventName.startsWith("app_")) {
            Log.warn("$NPY", "Not log event name which starts with app_");
            return;
        }

        String containerType = YSNContainer.ContainerType.APP.toString();
        String containerState = YSNAppLifecycleEventGenerator.ContainerState.LAUNCHING.toString();
        if(lifecycleEventGenerator != null) {
            containerType = lifecycleEventGenerator.getContainerType();
            containerState = lifecycleEventGenerator.getContainerState();
        }

        Map<String, Object> copiedParams = (paramMap == null ? new HashMap<String, Object>() : copyParams(paramMap));

        // The end event carries space id 0 and starts a new timer rather than reusing the start
        // event's.
        YSNTimedEvent eventToStore = new YSNTimedEvent(YSNEventType.TIMED_END, eventName, 0,
                                                       copiedParams, true, containerType,
                                                       containerState, sdkName, nextSequenceId(),
                                                       eventTrigger);

        for (YSNEventStore eventStore : this.eventStores) {
            if ((eventStore.getVersion() & storeMask) != 0) {
                eventStore.logEvent(eventToStore);
            }
        }
    }

    /**
     * Logs a non-categorized event with the specified name and duration to the EventStores selected by the mask.
     *
     * @param eventName The name of the event to send
     * @param durationMillis The duration passed with the event
     * @param mark Whether there was a user interaction for this event.
     * @param parameters The parameters to be sent with the event
     * @param storeMask event store mask
     */
    public void logEventWithDuration(String eventName, long durationMillis, boolean mark, Map<String, Object> parameters, int storeMask) {
        logEventWithList(eventName, durationMillis, mark, parameters, null, storeMask);
    }

    /**
     * Logs a standard event with the specified name, parameters and duration to the EventStores selected by the mask.
     *
     * @param eventName The name of the event to send
     * @param durationMillis The duration passed with the event
     * @param mark Whether there was a user interaction for this event.
     * @param parameters The parameters to be sent with the event
     * @param editViewsList The edit views to be sent with the event
     * @param storeMask event store mask
     */
    public void logEventWithList(String eventName, long durationMillis, boolean mark, Map<String, Object> parameters, List<Map<String, String>> editViewsList , int storeMask) {
        logEventDefault(eventName, spaceId, YSNEventType.STANDARD, mark, parameters, editViewsList, storeMask);
    }

    private Map<String, String> stringGlobalParams = new ConcurrentHashMap<String, String>();
    private Map<String, Integer> intGlobalParams = new ConcurrentHashMap<String, Integer>();

    /**
     * Sets a Global parameter in this session. Before start, non-empty values are kept
     * and applied once the event stores exist.
     *
     * @param name A name for this global parameter
     * @param value The global parameter's value
     */
    public synchronized void setGlobalParam(String name, String value) {
        // "tsrc", "_pnr" and "_dtr" go to the YI13N util instead of the stores, both before and
        // after start.
        if ((name != null) && (name.equals("tsrc"))) {
            YSNYI13NUtil.getInstance().setTrafficSource(value);
            return;
        }

        if ((name != null) && (name.equals("_pnr"))) {
            YSNYI13NUtil.getInstance().setPnr(value);
            return;
        }

        if ((name != null) && (name.equals("_dtr"))) {
            YSNYI13NUtil.getInstance().setDtr(value);
            return;
        }

        // "prop" is refused as a string value and nothing is stored.
        if ((name != null) && (name.equals("prop"))) {
            if (logLevel.getVal() >= YSNLogLevel.YSNLogLevelBasic.getVal()) {
                Log.warn("$NPY", "Global param " + name + " not set! The value should be an Integer");
            }
            return;
        }

        // After start the value goes straight to every store, even if empty. Before start, empty
        // names or values are dropped and the rest are kept until applyGlobalParams().
        if (isInitialized()) {
            setStringGlobalParam(name, value);
        } else {
            if (!TextUtils.isEmpty(name) && (!TextUtils.isEmpty(value))) {
                stringGlobalParams.put(name, value);
            }
        }
    }

    private void notifyScreenView(YSNEvent ysnEvent) {
        if (ysnEvent.type == YSNEventType.SCREENVIEW) {
            // Observable only delivers to observers after setChanged().
            setChanged();
            notifyObservers(ysnEvent);
        }
    }

    /**
     * Compares loopers; threads without a looper get null and so count as not main.
     */
    private boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private boolean isInitialized() {
        boolean result = true;
        // environment is null until start() sets it, so before any start call this only logs and
        // returns false.
        if(!started) {
            if (environment == YSNEnvironment.DEVELOPMENT) {
                throw new IllegalStateException("$NPY has not been initialized!") ;
            }
            Log.error("$NPY", "$NPY has not been initialized!");
            result = false;
        }
        return result;
    }

    /**
     * Utility method to log a Telemetry Event with YI13N
     *
     * @param type  the YSNTelemetryEventType
     * @param telemetryJson A JSON format String providing details
     *                      about the telemetry type
     *                      Eg. For ImageDownloads which take a long time to download
     *                      you could log the filename, resolution as shown below:
     *                      {@code
     *                      {
     *                          "name" : "imagefile_name_100x100.png",
     *                          "width" : "100"
     *                          "height" : "100"
     *                      }
     *                      }
     */
    public void logTelemetryEvent(YSNTelemetryEventType type,
                                  String telemetryJson) {

        if (isInitialized()) {

            YI13N.TelemetryEventType telemetryEventType;

            // A null type is logged as an image download.
            if (type == null) {
                type = YSNTelemetryEventType.YSNTelemetryEventTypeImageDownload;
            }

            switch (type) {
                case YSNTelemetryEventTypeImageDownload: {
                    telemetryEventType = YI13N.TelemetryEventType.TelemetryEventTypeImageDownload;
                    break;
                }
                case YSNTelemetryEventTypeNetworkComm: {
                    telemetryEventType = YI13N.TelemetryEventType.TelemetryEventTypeNetworkComm;
                    break;
                }
                case YSNTelemetryEventTypeParse: {
                    telemetryEventType = YI13N.TelemetryEventType.TelemetryEventTypeParse;
                    break;
                }
                case YSNTelemetryEventTypeTimeable: {
                    telemetryEventType = YI13N.TelemetryEventType.TelemetryEventTypeTimeable;
                    break;
                }
                case YSNTelemetryEventTypeViewRender: {
                    telemetryEventType = YI13N.TelemetryEventType.TelemetryEventTypeViewRender;
                    break;
                }
                default: {
                    telemetryEventType = YI13N.TelemetryEventType.TelemetryEventTypeImageDownload;
                }
            }
            YSNYI13NUtil.getInstance().logTelemetry(telemetryEventType, telemetryJson);
            if (logLevel.getVal() >= YSNLogLevel.YSNLogLevelBasic.getVal()) {
                YSNLogger.log("Telemetry - TelemetryType: " + telemetryEventType + ", TelemetryJSON: " + telemetryJson);
            }
        }
    }

    /**
     * Shallow copy; mutable values inside the map are still shared with the caller.
     */
    private Map<String, Object> copyParams(Map<String, Object> params) {
        return new HashMap<String, Object>(params);
    }

    /**
     * Entries are left in the maps after being applied. Int params go first, then string params.
     */
    private void applyGlobalParams() {
        for (Map.Entry<String, Integer> entry : intGlobalParams.entrySet()) {
            setIntGlobalParam(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : stringGlobalParams.entrySet()) {
            setStringGlobalParam(entry.getKey(), entry.getValue());
        }
    }

    private void setIntGlobalParam(String name, Integer value) {
        for (YSNEventStore eventStore : this.eventStores) {
             eventStore.setGlobalParam(name, value);
         }
    }

    private void setStringGlobalParam(String name, String value) {
        for (YSNEventStore eventStore : this.eventStores) {
             eventStore.setGlobalParam(name, value);
         }
    }
}
