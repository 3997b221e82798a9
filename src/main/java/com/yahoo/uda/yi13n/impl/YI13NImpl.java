/*
 * Collects analytics events as an actor and buffers them for upload. The constructor creates a
 * deferred queue and posts component setup to the actor's own queue, where the data providers,
 * cookie provider, serializer, memory buffer, transfer manager, uploader and direct logger are
 * created and wired together. Providers report snapshots back through onDataChanged and
 * onCookieChanged. These store the snapshots in fields and resume the deferred queue once app,
 * device, reachability and cookie data are all present. Logging methods post Runnables to the
 * deferred queue, so early events wait, keep the time of the call, and read the snapshots present
 * when they run. Batch parameters live in one JSON object that setters replace on the actor, and a
 * fixed-rate scheduler plus lifecycle transitions push the memory buffer to disk.
 */
package com.yahoo.uda.yi13n.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.BCookieProvider;
import com.yahoo.data.bcookieprovider.BCookieProviderFactory;
import com.yahoo.data.bcookieprovider.CookieData;
import com.yahoo.uda.yi13n.ClickInfo;
import com.yahoo.uda.yi13n.LinkViews;
import com.yahoo.uda.yi13n.PageParams;
import com.yahoo.uda.yi13n.Telemetry;
import com.yahoo.uda.yi13n.YI13N;
import com.yahoo.uda.yi13n.YI13NFactory;
import com.yahoo.uda.yi13n.internal.AppData;
import com.yahoo.uda.yi13n.internal.Callback;
import com.yahoo.uda.yi13n.internal.DataCapsuleBase;
import com.yahoo.uda.yi13n.internal.DeviceData;
import com.yahoo.uda.yi13n.internal.Event;
import com.yahoo.uda.yi13n.internal.LifeCycleData;
import com.yahoo.uda.yi13n.internal.LocationData;
import com.yahoo.uda.yi13n.internal.Observer;
import com.yahoo.uda.yi13n.internal.ReachabilityData;
import com.yahoo.uda.yi13n.internal.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that implements the YI13N public interfaces.
 */
public class YI13NImpl extends Actor implements BCookieProvider.OnCookieChangeObserver, YI13N,
        Observer.OnDataChangeObserver {

    /**All data providers taken as an argument. These are optional. If provided, those are used instead of default providers.
     * @param queue queue the created components run on
     * @param appDataProvider Instance of AppDataProvider
     * @param deviceDataProvider Instance of DeviceDataProvider
     * @param locationDataProvider Instance of LocationDataProvider
     * @param reachabilityDataProvider Instance of ReachabilityDataProvider
     * @param vNodeDataProvider Instance of VNodeDataProvider
     * @param bCookieProvider Instance of BCookieProvider
     * @param lifeCycleDataProvider Instance of LifeCycleDataProvider
     *
     * */
    protected void initComponents(
            QueueBase queue,
            final AppDataProvider appDataProvider,
            DeviceDataProvider deviceDataProvider,
            LocationDataProvider locationDataProvider,
            ReachabilityDataProvider reachabilityDataProvider,
            VNodeDataProvider vNodeDataProvider,
            BCookieProvider bCookieProvider,
            LifeCycleDataProvider lifeCycleDataProvider,
            Properties config,
            Application application
    ) {
        // Runs on the actor's queue, because the constructor submits it, so it may read the
        // context and config fields the constructor assigned before the submit.
        Calendar calendar = Calendar.getInstance();
        // Note: January is 0
        calendar.set(2018, 3, 20);
        startDate = calendar.getTime();

        // With no devmode value, or the PROD value, enabled becomes true; any other mode leaves it
        // false, and recordEvent and recordSystemEvent then drop their events.
        String modeStr = config.getProperty("devmode");
        enabled = Utils.isEmpty(modeStr) || modeStr.equals(DevMode.PROD.toString());

        String isConsoleLoggingEnabled = config.getProperty("enable_console_logging");
        // Console logging is a static flag, so turning it on here affects every instance, and
        // nothing in this class turns it off again.
        if (!Utils.isEmpty(isConsoleLoggingEnabled) && isConsoleLoggingEnabled.equalsIgnoreCase("true")) {
            consoleLogging = true;
        }

        // Each provider passed in replaces the default one built from the queue, config and
        // context, so tests or callers can inject their own.
        if (appDataProvider != null) {
            this.appDataProvider = appDataProvider;
        } else {
            this.appDataProvider = new AppDataProvider(
                    "AppDataProvider",
                    queue,
                    config,
                    context
            );
        }
        // Registering this actor as observer is what lets onDataChanged collect the snapshots that
        // later unblock the deferred queue.
        this.appDataProvider.addObserver(this);

        if (deviceDataProvider != null) {
            this.deviceDataProvider = deviceDataProvider;
        } else {
            this.deviceDataProvider = new DeviceDataProvider(
                    "DeviceDataProvider",
                    queue,
                    config,
                    context
            );
        }
        this.deviceDataProvider.addObserver(this);

        if (locationDataProvider != null) {
            this.locationDataProvider = locationDataProvider;
        } else {
            this.locationDataProvider = new LocationDataProvider(
                    "LocationDataProvider",
                    queue,
                    config,
                    context
            );
        }
        this.locationDataProvider.addObserver(this);

        if (reachabilityDataProvider != null) {
            this.reachabilityDataProvider = reachabilityDataProvider;
        } else {
            this.reachabilityDataProvider = new ReachabilityDataProvider(
                    "ReachabilityDataProvider",
                    queue,
                    config,
                    context);
        }
        this.reachabilityDataProvider.addObserver(this);

        // The vNode provider is not observed by this actor; its changes go to the transfer
        // manager, which is registered as its observer further down.
        if (vNodeDataProvider != null) {
            this.vNodeDataProvider = vNodeDataProvider;
        } else {
            this.vNodeDataProvider = new VNodeDataProvider(
                    "VNodeDataProvider",
                    queue,
                    config,
                    context,
                    null
            );
        }
        if (vNodeDataProvider != null) {
            this.vNodeDataProvider = vNodeDataProvider;
        } else {
            this.vNodeDataProvider = new VNodeDataProvider(
                    "VNodeDataProvider",
                    queue,
                    config,
                    context,
                    null
            );
        }
        if (lifeCycleDataProvider != null) {
            this.lifeCycleDataProvider = lifeCycleDataProvider;
        } else {
            // The lifecycle provider is built from the Application rather than the context, so it
            // can follow activity state changes that onDataChanged turns into resume events,
            // flushes and location refreshes.
            this.lifeCycleDataProvider = new LifeCycleDataProvider("LifeCycleDataProvider", queue, config, application);
        }
        this.lifeCycleDataProvider.addObserver(this);
        if (bCookieProvider != null) {
            this.bCookieProvider = bCookieProvider;
        } else {
            // Without an injected provider the shared instance from BCookieProviderFactory is used
            // for this context.
            this.bCookieProvider = BCookieProviderFactory.getInstance(context);
        }

        // Cookie changes arrive in onCookieChanged, and cookieData is one of the four snapshots
        // the deferred queue waits for.
        this.bCookieProvider.addCookieChangeObserver(this);

        // The serializer and the memory buffer are created in this order because the buffer takes
        // the serializer, and both rely on the vNode and cookie providers chosen above.
        this.networkSerializer = new NetworkSerializer(
                queue,
                config,
                "",
                context,
                this.vNodeDataProvider,
                this.bCookieProvider
        );


        this.memoryBuffer = new MemoryBuffer(
                queue,
                this.networkSerializer,
                config
        );

        // The transfer manager is given the reachability provider, so it has network state
        // available when it decides on transfers.
        this.transferManager = new TransferManager(
                "TransferManager",
                queue,
                config,
                context,
                this.vNodeDataProvider,
                this.reachabilityDataProvider
        );

        this.uploader = new Uploader(
                queue,
                config,
                context,
                this.vNodeDataProvider,
                this.bCookieProvider
        );
        // The uploader and transfer manager observe each other, so each receives the other's
        // notifications; both must exist before either registration.
        this.uploader.addObserver(this.transferManager);
        this.transferManager.addObserver(this.uploader);
        this.vNodeDataProvider.addObserver(this.transferManager);

        // Passes this.config, which the constructor set to the same Properties object as the
        // config parameter.
        this.logDirect = new LogDirect(
                queue,
                this.reachabilityDataProvider,
                this.bCookieProvider,
                this.appDataProvider,
                this.deviceDataProvider,
                this.vNodeDataProvider,
                this.config,
                context

        );

        // Flushing is scheduled last, so the first periodic flush can only run after the memory
        // buffer and every other component exist.
        scheduleFlush();
    }

    /**
     * Creates the YI13N actor and initializes its components on the actor's queue.
     * Events are held in a deferred queue until the required data has been received.
     */
    public YI13NImpl(QueueBase queue,
                             AppDataProvider appDataProvider,
                             DeviceDataProvider deviceDataProvider,
                             LocationDataProvider locationDataProvider,
                             ReachabilityDataProvider reachabilityDataProvider,
                             VNodeDataProvider vNodeDataProvider,
                             BCookieProvider bCookieProvider,
                             LifeCycleDataProvider lifeCycleDataProvider,
                             final Properties argConfig, final Application application
    ) {
        // The actor is named "YI13N" and runs on the given queue; every later submit from this
        // class lands there.
        super("YI13N", queue);

        // The field is always null at this point in a new instance, so a fresh empty
        // batch-parameter object is created.
        if (extraParams == null) {
            extraParams = new JSONObject();
        }
        //Save current application context
        context = application.getApplicationContext();
        // The context and config must be set before the submit below, because initComponents reads
        // both fields from the actor thread.
        config = argConfig;

        // Events go to this queue and stay there until resumeQueueIfReady resumes it;
        // deferredQueuePending records that the resume has not happened yet.
        if (deferredQueue == null) {
            deferredQueue = createDeferredQueue("Deferred queue for YI13N actor created");
            deferredQueuePending = true;
        }
        // The config must hold a numeric "appspid"; if it is missing or not a number,
        // Long.parseLong throws and construction fails. The value becomes the default space id for
        // the overloads that take none.
        appSpid = Long.parseLong(config.getProperty("appspid"));

        // Copies the arguments into final locals so the anonymous Runnable can capture them.
        final QueueBase finalQueue = queue;
        final AppDataProvider finalAppDataProvider = appDataProvider;
        final DeviceDataProvider finalDeviceDataProvider = deviceDataProvider;
        final LocationDataProvider finalLocationDataProvider = locationDataProvider;
        final ReachabilityDataProvider finalReachabilityDataProvider = reachabilityDataProvider;
        final VNodeDataProvider finalVNodeDataProvider = vNodeDataProvider;
        final BCookieProvider finalBCookieProvider = bCookieProvider;
        final LifeCycleDataProvider finalLifeCycleDataProvider = lifeCycleDataProvider;

        // Setup is posted to the actor rather than done inline, so component fields are only
        // touched on the actor thread. Calls made just after construction rely on the queues to
        // order their work after this setup.
        this.submit(new Runnable() {
            @Override
            public void run() {
                initComponents(
                        finalQueue,
                        finalAppDataProvider,
                        finalDeviceDataProvider,
                        finalLocationDataProvider,
                        finalReachabilityDataProvider,
                        finalVNodeDataProvider,
                        finalBCookieProvider,
                        finalLifeCycleDataProvider,
                        argConfig,
                        application);
            }

        });

    }

    /**
     * Separate single-thread scheduler that keeps calling flush for as long as the process runs;
     * nothing in this class shuts it down.
     */
    private ScheduledExecutorService flushScheduler;
    protected int flushFrequency;

    /**
     * A missing "flushfreq" makes toString throw, and non-numeric text makes parseInt throw; both
     * fall back to 27 seconds. For example "10" becomes 20, "60" becomes 45 and "30" stays 30.
     */
    private void scheduleFlush() {
        flushScheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            flushFrequency = Integer.parseInt(config.get("flushfreq").toString());
        } catch (Exception e) {
            flushFrequency = 27;
        }
        // Flush interval in seconds, kept between 20 and 45
        if (flushFrequency < 20) flushFrequency = 20;
        else if (flushFrequency > 45) flushFrequency = 45;
        // The first run comes one full interval after scheduling, and later runs follow at the
        // same fixed rate, all in seconds.
        flushScheduler.scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {
                        // flush only posts work to the deferred queue, so ticks before the queue
                        // is resumed pile up there and run once it opens.
                        flush();
                    }
                }, flushFrequency, flushFrequency, TimeUnit.SECONDS);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void forceRefresh(final CompletionCallback completionCallback) {
        // Coalesces refresh requests. The first one refreshes all ten components, and every
        // callback that arrives before the run finishes is answered together.
        final YI13NImpl self = this;
        // A one-element array is used as a mutable counter that the ten component callbacks can
        // share; they increment it under its own monitor because they may fire on other threads.
        final int[] counter = new int[1];
        //This is called when all the managers complete their forcerefresh
        final Runnable notifyCallbacks = new Runnable() {
            @Override
            public void run() {
                // Runs back on the actor, so reading and clearing completionCallbacks cannot race
                // with the submit below that adds to it.
                assert Actor.current() == self;
                Logger.debug("YI13NImpl", "All callbacks for YI13N forcerefresh async will be triggered");

                // Each waiting callback is told 0, whatever error codes the components reported.
                // Nulling the field ends this round, so the next forceRefresh starts a new
                // refresh.
                for (CompletionCallback callback : completionCallbacks) {
                    callback.onCompleted(0);
                    completionCallbacks = null;
                }
            }
        };

        // The list is touched only inside actor Runnables, which is what makes the size check
        // below a reliable test for an already running refresh.
        this.submit(new Runnable() {
            @Override
            public void run() {
                if (completionCallbacks == null) {
                    completionCallbacks = new ArrayList<CompletionCallback>();
                }
                if (completionCallback != null) {
                    completionCallbacks.add(completionCallback);
                }
                // Only the first pending request starts the refresh of all components
                if (completionCallbacks.size() > 1) {
                    return;
                }
                //Update all providers
                deviceDataProvider.forceRefresh(
                        new Callback.ForceRefreshCallback() {
                            @Override
                            public void onForceRefreshed(final int errorCode) {
                                Logger.debug("YI13NImpl", "Callback from device data provider triggered");
                                // The tenth callback to arrive, from whichever component, posts
                                // notifyCallbacks; the callbacks can arrive in any order. For
                                // example, nine arrivals leave the counter at 9 and no one is
                                // notified.
                                synchronized (counter) {
                                    counter[0]++;
                                    if (counter[0] == 10) {
                                        self.submit(notifyCallbacks);
                                    }
                                }
                            }
                        }
                );
                // Each component gets its own callback object, but all of them share the same
                // counter and the same threshold of 10, which matches the ten refresh calls in
                // this Runnable.
                appDataProvider.forceRefresh(
                        new Callback.ForceRefreshCallback() {
                            @Override
                            public void onForceRefreshed(int errorCode) {
                                Logger.debug("YI13NImpl", "Callback from app data provider triggered");
                                synchronized (counter) {
                                    counter[0]++;
                                    if (counter[0] == 10) {
                                        self.submit(notifyCallbacks);
                                    }
                                }
                            }
                        }
                );
                reachabilityDataProvider.forceRefresh(
                        new Callback.ForceRefreshCallback() {
                            @Override
                            public void onForceRefreshed(int errorCode) {
                                Logger.debug("YI13NImpl", "Callback from reachability data provider triggered");
                                synchronized (counter) {
                                    counter[0]++;
                                    if (counter[0] == 10) {
                                        self.submit(notifyCallbacks);
                                    }
                                }
                            }
                        }
                );
                vNodeDataProvider.forceRefresh(
                        new Callback.ForceRefreshCallback() {
                            @Override
                            public void onForceRefreshed(int errorCode) {
                                Logger.debug("YI13NImpl", "Callback from vnode data provider triggered");
                                synchronized (counter) {
                                    counter[0]++;
                                    if (counter[0] == 10) {
                                        self.submit(notifyCallbacks);
                                    }
                                }
                            }
                        }
                );
                uploader.forceRefresh(
                        new Callback.ForceRefreshCallback() {
                            @Override
                            public void onForceRefreshed(int errorCode) {
                                Logger.debug("YI13NImpl", "Callback from uploader triggered");
                                synchronized (counter) {
                                    counter[0]++;
                                    if (counter[0] == 10) {
                                        self.submit(notifyCallbacks);
                                    }
                                }
                            }
                        }
                );
                transferManager.forceRefresh(
                        new Callback.ForceRefreshCallback() {
                            @Override
                            public void onForceRefreshed(int errorCode) {
                                Logger.debug("YI13NImpl", "Callback from transfer manager triggered");
                                synchronized (counter) {
                                    counter[0]++;
                                    if (counter[0] == 10) {
                                        self.submit(notifyCallbacks);
                                    }
                                }
                            }
                        }
                );
                locationDataProvider.forceRefresh(
                        new Callback.ForceRefreshCallback() {
                            @Override
                            public void onForceRefreshed(int errorCode) {
                                Logger.debug("YI13NImpl", "Callback from location data provider triggered");
                                synchronized (counter) {
                                    counter[0]++;
                                    if (counter[0] == 10) {
                                        self.submit(notifyCallbacks);
                                    }
                                }
                            }
                        }
                );
                // The cookie provider uses its own refresh and callback type but joins the same
                // count as the other nine.
                bCookieProvider.refresh(
                        new BCookieProvider.CompletionCallback() {
                            @Override
                            public void onComplete(int errorCode, BCookieProvider provider) {
                                Logger.debug("YI13NImpl", "Callback from bcookie provider triggered");
                                synchronized (counter) {
                                    counter[0]++;
                                    if (counter[0] == 10) {
                                        self.submit(notifyCallbacks);
                                    }
                                }
                            }
                        }
                );
                logDirect.forceRefresh(
                        new Callback.ForceRefreshCallback() {
                            @Override
                            public void onForceRefreshed(int errorCode) {
                                Logger.debug("YI13NImpl", "Callback from Log Direct triggered");
                                synchronized (counter) {
                                    counter[0]++;
                                    if (counter[0] == 10) {
                                        self.submit(notifyCallbacks);
                                    }
                                }
                            }
                        }
                );

                lifeCycleDataProvider.forceRefresh(
                        new Callback.ForceRefreshCallback() {

                            @Override
                            public void onForceRefreshed(final int errorCode) {
                                Logger.debug("YI13NImpl", "Callback from lifecycle data provider triggered");
                                synchronized (counter) {
                                    counter[0]++;
                                    if (counter[0] == 10) {
                                        self.submit(notifyCallbacks);
                                    }
                                }
                            }
                        }
                );
            }
        });
    }

    /**
     * Called whenever a data provider has updates. It saves whatever data has been refreshed.
     *
     * @param providerBase    One of AppDataProvider, DeviceDataProvider, LocationDataProvider,
     *                        ReachabilityDataProvider, LifeCycleDataProvider instances
     * @param dataCapsuleBase One of AppData, DeviceData, LocationData, ReachabilityData, LifeCycleData instances
     */
    @Override
    public void onDataChanged(final ProviderBase providerBase,
                              final DataCapsuleBase dataCapsuleBase) {
        // Provider callbacks can come from any thread, so the update is posted to the actor, where
        // every snapshot field is read and written.
        this.submit(new Runnable() {
            @Override
            public void run() {

                // The provider's class decides which field the capsule goes into; a capsule that
                // is not of the matching type makes the cast throw inside the actor task.
                if (providerBase instanceof AppDataProvider) {
                    appData = (AppData) dataCapsuleBase;
                    Logger.debug("YI13NImpl", "App data has been refreshed ");
                } else if (providerBase instanceof DeviceDataProvider) {

                    deviceData = (DeviceData) dataCapsuleBase;
                    Logger.debug("YI13NImpl", "Device data has been refreshed ");
                } else if (providerBase instanceof LocationDataProvider) {

                    locationData = (LocationData) dataCapsuleBase;
                    Logger.debug("YI13NImpl", "Location data has been refreshed");
                    // Location can be refreshed to null, so latitude is only logged when data
                    // exists.
                    if (locationData != null) Logger.debug("YI13NImpl", "Refreshed location data : " + locationData.latitude);
                } else if (providerBase instanceof ReachabilityDataProvider) {

                    reachabilityData = (ReachabilityData) dataCapsuleBase;
                    Logger.debug("YI13NImpl", "Reachability data has been refreshed ");

                } else if (providerBase instanceof LifeCycleDataProvider) {
                    lifeCycleData = (LifeCycleData) dataCapsuleBase;

                    Logger.debug("YI13NImpl", "Lifecycle data has been refreshed ");

                    // appResumeSent is shared with logLifeCycleEvent, so the app-resume system
                    // event is sent at most once, from whichever path sees a resume first; nothing
                    // here resets it.
                    if (lifeCycleData.activityState == LifeCycleData.ActivityState.ACTIVITY_RESUMED && !appResumeSent) {
                        recordSystemEvent("I13NAPPRES", null);
                        appResumeSent = true;
                    }

                    // Stopping an activity flushes buffered events to disk. The flush goes through
                    // the deferred queue, so it still waits if the queue has not been resumed.
                    if (lifeCycleData.activityState == LifeCycleData.ActivityState.ACTIVITY_STOPPED ) {
                        flush();

                        Logger.debug("YI13NImpl", "Triggered flush to disk");
                    }
                    if (lifeCycleData.activityState == LifeCycleData.ActivityState.ACTIVITY_RESUMED ||
                            lifeCycleData.activityState == LifeCycleData.ActivityState.ACTIVITY_STARTED) {
                        // Starting or resuming refreshes location with no callback; the new data
                        // comes back through this same method.
                        locationDataProvider.forceRefresh((Callback.ForceRefreshCallback) null);
                        Logger.debug("YI13NImpl", "Triggered refresh of location data provider");
                    }
                }
                else {

                    Logger.error("YI13NImpl", "Unknown data has been refreshed " + providerBase);
                }
                // Called after every update, including the unknown-provider branch, so the
                // deferred queue opens as soon as the last required snapshot arrives.
                resumeQueueIfReady();
            }
        });
    }

    /**
     * Callback that gets called when cookie manager has updates
     *
     * @param bCookieProvider Instance of cookie provider
     * @param data            data cookie data
     */
    @Override
    public void onCookieChanged(BCookieProvider bCookieProvider, final CookieData data) {
        // The cookie provider may call from another thread, so storing the data and updating batch
        // parameters happen on the actor.
        final CookieData cookieData = data;
        this.submit(new Runnable() {
            @Override
            public void run() {

                YI13NImpl.this.cookieData = cookieData;
                Logger.debug("YI13NImpl", "Cookie data has been refreshed");
                if (YI13NImpl.this.cookieData.hashedAdvertiserId != null) {
                    Logger.debug("YI13NImpl", "Hashed AdvertiserId" + YI13NImpl.this.cookieData.hashedAdvertiserId);
                }
                if (YI13NImpl.this.cookieData.deviceId != null) {
                    Logger.debug("YI13NImpl", "Device id " + YI13NImpl.this.cookieData.deviceId);
                }
                if (YI13NImpl.this.cookieData.androidId != null) {
                    Logger.debug("YI13NImpl", "Android Id" + YI13NImpl.this.cookieData.androidId);
                }
                if (YI13NImpl.this.cookieData.bcookie != null) {
                    Logger.debug("YI13NImpl", "BCookie " + YI13NImpl.this.cookieData.bcookie);
                }
                if (YI13NImpl.this.cookieData.aoCookie != null) {
                    Logger.debug("YI13NImpl", "AO Cookie" + YI13NImpl.this.cookieData.aoCookie);
                }
                // A non-empty guid becomes the "_lGUID" batch parameter and a non-empty elsid
                // becomes "_eLSID". Each setBatchParam posts another actor task, so these keys
                // appear only after this Runnable finishes.
                String guid = data.guid;
                if(!Utils.isEmpty(guid)) {
                    setBatchParam("_lGUID", guid);
                }

                String eLSID = data.elsid;
                if (!Utils.isEmpty(eLSID)) {
                    setBatchParam("_eLSID", eLSID);
                }
                // Cookie data is the last of the four snapshots the queue can be waiting for, so
                // this check can open it.
                resumeQueueIfReady();
            }
        });
    }

    private void resumeQueueIfReady() {
        // Must run on the actor, because it reads the snapshot fields and flips
        // deferredQueuePending without locking.
        assert Actor.current() == this;
        // Events wait until app, device, reachability and cookie data are available
        if (deferredQueuePending && appData != null && deviceData != null
                && reachabilityData != null && cookieData != null) {
            Logger.debug("YI13NImpl", "Deferred queue has been resumed");
            deferredQueuePending = false;
            deferredQueue.resume();
        }
    }

    /**
     * Returns the YI13N instance from YI13NFactory, or null if it can't be obtained.
     *
     * @return Single instance of YI13N
     */
    protected static YI13NImpl getInstance() {
        // A factory instance of another YI13N class makes the cast throw; the exception is caught
        // and logged, and null is returned.
        YI13NImpl impl = null;
        try {
            impl = (YI13NImpl) YI13NFactory.getInstance();
        } catch (Exception e) {
            Logger.error("YI13NImpl", "Not able to get YI13N instance");
        }
        return impl;
    }

    protected void recordEvent(final String eventName, final PageParams pageParams) {
        // Dropped silently when devmode disabled logging during setup; enqueueEvent does no such
        // check.
        if (!enabled) return;
        if (deferredQueue == null) {
            Logger.error("YI13NImpl", "DeferredQueue is nil. Please wait till YI13N has been initialized");
        }
        // Time is taken at call time, not when the deferred task runs. For example
        // 1,500,000,000,123 ms gives epochtime 1,500,000,000 seconds and localTime 123
        // milliseconds.
        final long currentTime = System.currentTimeMillis();
        final int epochtime = (int) (currentTime / 1000);
        final int localTime = (int) (currentTime % 1000);
        // Sent through the direct logger instead of the memory buffer, with the batch parameters
        // as they are when the task runs and a fixed value of 100.
        deferredQueue.submit(new Runnable() {
            @Override
            public void run() {
                logDirect.logException(
                        eventName,
                        pageParams,
                        extraParams,
                        100,
                        epochtime,
                        localTime);
            }
        });
    }

    /**
     * Used for the internal "I13NAPPRES" event; like recordEvent it is skipped when disabled and
     * uses the same time split, but calls logEvent on the direct logger.
     */
    protected void recordSystemEvent(final String eventName, final PageParams pageParams) {
        if (!enabled) return;
        if (deferredQueue == null) {
            Logger.error("YI13NImpl", "DeferredQueue is nil. Please wait till YI13N has been initialized");
        }
        final long currentTime = System.currentTimeMillis();
        final int epochtime = (int) (currentTime / 1000);
        final int localTime = (int) (currentTime % 1000);
        deferredQueue.submit(new Runnable() {
            @Override
            public void run() {
                logDirect.logEvent(
                        eventName,
                        pageParams,
                        extraParams,
                        100,
                        epochtime,
                        localTime);
            }
        });
    }

    /**
     * @param pageName        Name of the page
     * @param eventDetails    Type of the event
     * @param appSpid         Space id of the app
     * @param eventName       Name of the event
     * @param pageParams      Additional key-value params
     * @param linkViews       List of link views
     * @param clickInfo       A link click instance
     * @param telemetry       Telemetry
     * @param forceLocation   True to attach location data to any event
     */
    private void enqueueEvent(final String pageName,
                              final Event.EventType eventDetails,
                              final long appSpid,
                              final String eventName,
                              final PageParams pageParams,
                              final LinkViews linkViews,
                              final ClickInfo clickInfo,
                              final Telemetry telemetry,
                              final boolean forceLocation) {

        // Unlike recordEvent, this method returns when there is no deferred queue, so nothing is
        // queued or buffered.
        if (deferredQueue == null) {
            Logger.error("YI13NImpl", "DeferredQueue is nil. Please wait till YI13N has been initialized");
            return;
        }
        // Same seconds and milliseconds split as in recordEvent, fixed at call time, so events
        // that waited in the queue keep their original time.
        final long currentTime = System.currentTimeMillis();
        final int epochtime = (int) (currentTime / 1000);
        final int localTime = (int) (currentTime % 1000);
        deferredQueue.submit(new Runnable() {
            @Override
            public void run() {
                Event event = null;
                // Location is attached only for APP_START or APP_ACTIVE event names, compared
                // case-insensitively, or when forceLocation is set; every other event gets null
                // for location.
                if (LifeCycleEventType.APP_START.toString().equalsIgnoreCase(eventName) ||
                        LifeCycleEventType.APP_ACTIVE.toString().equalsIgnoreCase(eventName) || forceLocation) {
                    // The snapshots, batch parameters and sequence number are read when the task
                    // runs on the queue, not when the caller logged the event.
                    event = new Event(
                            eventDetails,
                            appSpid,
                            pageName,
                            eventName,
                            pageParams,
                            linkViews,
                            clickInfo,
                            extraParams,
                            epochtime,
                            localTime,
                            locationData,
                            reachabilityData,
                            deviceData,
                            cookieData,
                            appData,
                            telemetry,
                            config,
                            eventSequence
                    );
                } else {
                    event = new Event(
                            eventDetails,
                            appSpid,
                            pageName,
                            eventName,
                            pageParams,
                            linkViews,
                            clickInfo,
                            extraParams,
                            epochtime,
                            localTime,
                            null,
                            reachabilityData,
                            deviceData,
                            cookieData,
                            appData,
                            telemetry,
                            config,
                            eventSequence
                    );
                }
                // Numbers start at 1 and grow by one for each buffered event, since the increment
                // follows construction; for example the first event gets 1 and the second 2.
                eventSequence++;
                memoryBuffer.addEvent(event);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void logEvent(final long appSpid, final String eventName, final PageParams pageParams, final LinkViews linkViews) {
        // Event overloads differ only in passing link views or using the appSpid from config; none
        // attach screen name, click info, telemetry or forced location.
        enqueueEvent(null, Event.EventType.EVENT, appSpid, eventName, pageParams, linkViews, null, null, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void logEvent(final long appSpid, final String eventName, final PageParams pageParams) {
        enqueueEvent(null, Event.EventType.EVENT, appSpid, eventName, pageParams, null, null, null, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void logEvent(final String eventName, final PageParams pageParams) {
        enqueueEvent(null, Event.EventType.EVENT, appSpid, eventName, pageParams, null, null, null, false);
    }

    /**
     * Records an life cycle event
     *
     * @param lifeCycleEventType Type of a life cycle event
     * @param pageParams         Additional key-value params
     */
    @Override
    public void logLifeCycleEvent(final LifeCycleEventType lifeCycleEventType, PageParams pageParams) {
        // The lifecycle type's string form is the event name, so APP_START and APP_ACTIVE match
        // the location check in enqueueEvent and get location data.
        logEvent(lifeCycleEventType.toString(), pageParams);
        // APP_START asks for a flush right after queuing its event; both go to the deferred queue,
        // so the flush runs after the event has been buffered.
        if (LifeCycleEventType.APP_START.toString().equals(lifeCycleEventType.toString())) {
            flush();
        }
        // appResumeSent is actor state, so the once-only resume check runs on the actor, the same
        // place onDataChanged checks it.
        this.submit(
                new Runnable() {
                    @Override
                    public void run() {
                        if (!appResumeSent && LifeCycleEventType.APP_ACTIVE.toString().equals(lifeCycleEventType.toString())) {
                            recordSystemEvent("I13NAPPRES", null);
                            appResumeSent = true;
                        }
                    }
                }
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void logScreenView(final String pageName, final long appSpid, final PageParams pageParams, final LinkViews linkViews) {
        // Screen views carry a page name and no event name, with type PAGEVIEW.
        enqueueEvent(pageName, Event.EventType.PAGEVIEW, appSpid, null, pageParams, linkViews, null, null, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void logScreenView(final String pageName, final long appSpid, final PageParams pageParams) {
        enqueueEvent(pageName, Event.EventType.PAGEVIEW, appSpid, null, pageParams, null, null, null, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void logScreenView(final String pageName, final PageParams pageParams) {
        // Falls back to the appSpid read from config when the caller gives none.
        enqueueEvent(pageName, Event.EventType.PAGEVIEW, appSpid, null, pageParams, null, null, null, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setBatchParam(final String key, final String value) {
        // Posted to the actor so the batch-parameter object is replaced in one place; events
        // already queued read whichever object is current when they run.
        this.submit(
                new Runnable() {
                    @Override
                    public void run() {
                        // Builds a new object instead of editing the old one, so an object already
                        // handed out is never changed by this method.
                        JSONObject newExtraParams = new JSONObject();
                        if (extraParams != null) {
                            for (Iterator<String> iter = extraParams.keys(); iter.hasNext(); ) {
                                String aKey = iter.next();
                                // optString turns every old value into text, so earlier numbers
                                // become strings. For example {"a":5} with key "b" and value "x"
                                // becomes {"a":"5","b":"x"}.
                                String aValue = extraParams.optString(aKey);
                                try {
                                    newExtraParams.put(aKey, aValue);
                                } catch (JSONException e) {
                                    Logger.error("YI13NImpl", "Error happened when iterating the old bp", e);
                                }
                            }
                        }
                        // If this put fails the error is only logged, and the copy of the old
                        // entries still replaces the field.
                        try {
                            newExtraParams.put(key, value);
                        } catch (JSONException e) {
                            Logger.error("YI13NImpl", "Error happened when setting the new bp", e);
                        }
                        // Replacing the reference is the only write to the field, which keeps
                        // events that use the old object consistent.
                        extraParams = newExtraParams;
                    }
                }
        );
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void setBatchParam(final String key, final Integer value) {
        this.submit(
                new Runnable() {
                    @Override
                    public void run() {
                        // Same copy-and-replace as the String overload; the new Integer stays a
                        // number, but it turns into a string the next time any setter copies the
                        // object.
                        JSONObject newExtraParams = new JSONObject();
                        if (extraParams != null) {
                            for (Iterator<String> iter = extraParams.keys(); iter.hasNext(); ) {
                                String aKey = iter.next();
                                String aValue = extraParams.optString(aKey);
                                try {
                                    newExtraParams.put(aKey, aValue);
                                } catch (JSONException e) {
                                    Logger.error("YI13NImpl", "Error happened when iterating the old bp", e);
                                }
                            }
                        }
                        try {
                            newExtraParams.put(key, value);
                        } catch (JSONException e) {
                            Logger.error("YI13NImpl", "Error happened when setting the new bp", e);
                        }
                        extraParams = newExtraParams;
                    }
                }
        );
    }
    /**
     * Sets the traffic source parameter
     *
     * @param value Traffic source parameter
     */
    @Override
    public void setTrafficSource(final String value) {
        // Same copy-and-replace on the actor as setBatchParam, under the fixed key "tsrc".
        this.submit(new Runnable() {
            @Override
            public void run() {
                JSONObject newExtraParams = new JSONObject();
                if (extraParams != null) {
                    for (Iterator<String> iter = extraParams.keys(); iter.hasNext(); ) {
                        String aKey = iter.next();
                        String aValue = extraParams.optString(aKey);
                        try {
                            newExtraParams.put(aKey, aValue);
                        } catch (JSONException e) {
                            Logger.error("YI13NImpl", "Error happened when iterating the old bp", e);
                        }
                    }
                }
                try {
                    newExtraParams.put("tsrc", value);
                } catch (JSONException e) {
                    Logger.error("YI13NImpl", "Error happened when setting the new bp", e);
                }
                extraParams = newExtraParams;
            }
        });

    }
    /**
     * Sets the "_pnr" batch parameter
     *
     * @param value value of the parameter
     */
    @Override
    public void setPnr(final String value) {
        // Same copy-and-replace on the actor, under the fixed key "_pnr".
        this.submit(new Runnable() {
            @Override
            public void run() {
                JSONObject newExtraParams = new JSONObject();
                if (extraParams != null) {
                    for (Iterator<String> iter = extraParams.keys(); iter.hasNext(); ) {
                        String aKey = iter.next();
                        String aValue = extraParams.optString(aKey);
                        try {
                            newExtraParams.put(aKey, aValue);
                        } catch (JSONException e) {
                           Logger.error("YI13NImpl", "Error happened when iterating the old bp", e);
                        }
                    }
                }
                try {
                    newExtraParams.put("_pnr", value);
                } catch (JSONException e) {
                   Logger.error("YI13NImpl", "Error happened when setting the new bp", e);
                }
                extraParams = newExtraParams;
            }
        });
    }
    /**
     * Sets the "_dtr" batch parameter
     *
     * @param value value of the parameter
     */
    @Override
    public void setDtr(final String value) {
        // Same copy-and-replace on the actor, under the fixed key "_dtr".
        this.submit(new Runnable() {
            @Override
            public void run() {
                JSONObject newExtraParams = new JSONObject();
                if (extraParams != null) {
                    for (Iterator<String> iter = extraParams.keys(); iter.hasNext(); ) {
                        String aKey = iter.next();
                        String aValue = extraParams.optString(aKey);
                        try {
                            newExtraParams.put(aKey, aValue);
                        } catch (JSONException e) {
                            Logger.error("YI13NImpl", "Error happened when iterating the old bp", e);
                        }
                    }
                }
                try {
                    newExtraParams.put("_dtr", value);
                } catch (JSONException e) {
                    Logger.error("YI13NImpl", "Error happened when setting the new bp", e);
                }
                extraParams = newExtraParams;
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void logTelemetry(final TelemetryEventType telemetryEventType, final String jsonValue) {
        // The JSON is parsed only to check it; the parsed object is discarded and the original
        // string is stored in the Telemetry.
        boolean isValid = false;
        try {
            // Parsed only to validate the JSON
            new JSONObject(jsonValue);
            isValid = true;
        } catch (JSONException e) {
            Logger.error("YI13NImpl", "Telemetry data is not valid");
        }
        // Invalid JSON is logged and the telemetry is dropped, so no TELEMETRY event is queued for
        // it.
        if (isValid) {
            enqueueEvent(null, Event.EventType.TELEMETRY, appSpid, null, null, null, null,
                    new Telemetry(telemetryEventType, jsonValue), false);
        }
    }

    /**
     * Callbacks waiting for the current forceRefresh round; null when no round is running, and
     * touched only on the actor.
     */
    private ArrayList<CompletionCallback> completionCallbacks;

    /**
     * Logging work waits here until resumeQueueIfReady opens it; flush uses it too, so flushes
     * stay ordered after queued events.
     */
    protected Actor.DeferredQueue deferredQueue;

    /**
     * True until the queue has been resumed once; it stops resumeQueueIfReady from resuming twice.
     */
    private boolean deferredQueuePending = true;

    private AppDataProvider appDataProvider;
    private DeviceDataProvider deviceDataProvider;
    private LocationDataProvider locationDataProvider;
    private ReachabilityDataProvider reachabilityDataProvider;
    private VNodeDataProvider vNodeDataProvider;
    private BCookieProvider bCookieProvider;
    private LifeCycleDataProvider lifeCycleDataProvider;
    private LogDirect logDirect;

    private NetworkSerializer networkSerializer;
    private MemoryBuffer memoryBuffer;
    private TransferManager transferManager;
    private Uploader uploader;


    /**
     * Latest snapshots from the providers, written by onDataChanged on the actor and read by
     * queued event tasks. Four of them, with cookieData, gate the deferred queue.
     */
    private AppData appData;
    private DeviceData deviceData;
    private LocationData locationData;
    private ReachabilityData reachabilityData;

    private CookieData cookieData;
    /**
     * Sequence number given to the next buffered event; it starts at 1 and only enqueueEvent
     * increments it.
     */
    private long eventSequence = 1;
    private LifeCycleData lifeCycleData;
    /**
     * Stays false until initComponents reads devmode, so recordEvent and recordSystemEvent calls
     * that run before setup are dropped.
     */
    private boolean enabled = false;
    public static boolean consoleLogging = false;
    /**
     * Set once the app-resume system event has been queued, so lifecycle callbacks and APP_ACTIVE
     * logging cannot send it twice.
     */
    private boolean appResumeSent = false;
    private Date startDate = null;
    private long appSpid;
    /**
     * Batch parameters shared by all events; setters swap in a new object instead of mutating this
     * one.
     */
    private JSONObject extraParams;
    private Context context;
    private Properties config;

    /**
     * Reads the stored session value "fv" from the private "yi13n_ywa_session_data" preferences.
     * It returns -1 when there is no context or the key is absent.
     */
    @Override
    public int getSessionVersion() {
        int sessionNumber = -1;
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("yi13n_ywa_session_data", Context.MODE_PRIVATE);
            if (prefs != null)
                sessionNumber = prefs.getInt("fv", -1);
        }
        return sessionNumber;
    }

    /**
     * Callable from any thread, since it only posts to the deferred queue. The disk flush waits
     * until the queue is resumed and runs after events already queued.
     */
    public void flush() {
        if (deferredQueue == null) {
            Logger.error("YI13NImpl", "DeferredQueue is nil. Please wait till YI13N has been initialized");
        } else {
            deferredQueue.submit(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Passes no callback, so callers are not told when the buffer has
                            // reached disk.
                            memoryBuffer.flushToDisk((Callback.FlushCallback) null);
                        }
                    }
            );
        }
    }
}
