/*
 * Keeps an in-memory snapshot of B, AO and privacy cookie data on an actor, refreshes it on demand
 * and pushes changes to registered observers. A refresh starts a privacy cookie refresh and a
 * Google Play advertising-ID refresh, and the ID result decides whether the B and AO cookies are
 * refreshed. A shared counter waits for those three branches. One task then merges their results,
 * rebuilds the CookieStore, fires waiting completion callbacks and notifies observers if anything
 * differs. Observer notifications and reads through getCachedCookieData wait on a deferred queue,
 * which is resumed once the cookie data first reports itself complete.
 */
package com.yahoo.data.bcookieprovider.com.yahoo.data.bcookieprovider.impl;

import android.content.Context;
import android.os.Looper;

import com.quatador.mobile.privacy.IConsentListener;
import com.quatador.mobile.privacy.PrivacyManager;
import com.quatador.mobile.privacy.PrivacyTrapsManager;
import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.ExecutorQueue;
import com.yahoo.data.bcookieprovider.BCookieProvider;
import com.yahoo.data.bcookieprovider.CookieData;
import com.yahoo.data.bcookieprovider.internal.Constants;
import com.yahoo.data.bcookieprovider.internal.InternalCallback;
import com.yahoo.data.bcookieprovider.internal.ResultWrapper;
import com.yahoo.data.bcookieprovider.util.Utils;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * As an Actor, the class gets submit, execute and createDeferredQueue, which its methods use to
 * move work onto the actor's executor queue.
 */
public class BCookieProviderImpl extends Actor implements BCookieProvider {
    /**
     * Current merged snapshot; the shown code replaces it with a new CookieData object rather than
     * editing the existing one.
     */
    private CookieData cookieData = new CookieData();
    /**
     * Latch set by areCookiesReady the first time cookieData is complete; it is never reset.
     */
    private boolean cookiesReady = false;
    /**
     * External observers; each gets a rebuilt CookieData on every notification once the deferred
     * queue is running.
     */
    protected List<OnCookieChangeObserver> observers;
    /**
     * Callers waiting on the in-flight refresh; a size above one means a refresh is already
     * running and the new caller just waits for it.
     */
    private ArrayList<CompletionCallback> completionCallbacks = new ArrayList<>();
    /**
     * Starts empty and is passed unchanged into every CookieData built here, together with
     * deviceId and appId.
     */
    private String userId = "";
    private String deviceId = "";
    private String appId = "";
    /**
     * Latest privacy value and cookies from a privacy callback; the cookies are added to every
     * CookieStore built here.
     */
    private String privacyCookieValue = "";
    private List<HttpCookie> privacyCookies = new ArrayList<>();
    /**
     * Gates reads of cached data until cookies are complete; cookiesQueuePaused tracks its state
     * and is cleared only in notifyObservers when it resumes the queue.
     */
    private Actor.DeferredQueue cookiesAvailableQueue;
    private boolean cookiesQueuePaused;

    private Context context;
    /**
     * Set only when the constructor builds its own collaborators, so it stays null when they are
     * injected.
     */
    private DiskCache diskCache;
    /**
     * Read for the ConfigOptionTargetingOptOut property during refresh and isTargetingOptedOut.
     */
    private Properties configuration;
    private AOCookie aoCookie;
    private BCookie bCookie;
    private IConsentListener consentListener;
    private GooglePlayWrapper googlePlayWrapper;
    private PrivacyCookie privacyCookie;
    /**
     * Change callback for privacy cookie updates, built in the constructor and held in this field.
     */
    private InternalCallback.PrivacyCookieChangeCallback privacyCookieCallback;

    /**
     * Uses empty Properties, so targeting opt-out falls back to its default of "0".
     */
    public BCookieProviderImpl(Context context) {
        this(context, new Properties());
    }

    /**
     * Passes nulls so that all collaborators and the executor queue are created internally.
     */
    public BCookieProviderImpl(Context context, Properties configuration) {
        this(context, configuration, null, null, null, null, null);
    }


    /**
     * The four collaborators are all-or-nothing: if any one is null, all of them are built fresh
     * and the injected ones are ignored.
     */
    public BCookieProviderImpl(Context context, Properties configuration, BCookie bCookie,
            AOCookie aoCookie, GooglePlayWrapper googlePlayWrapper,
            PrivacyCookie privacyCookie, ExecutorQueue executorQueue) {
        // With no queue given, a new ExecutorQueue is built with the values shown; super must run
        // first, so the queue exists before the null check below.
        super("BCookieProvider constructor",
                executorQueue == null ? new ExecutorQueue(
                        "Executor queue for bcookie provider", 30) : executorQueue);
        this.context = context;
        // A null context is rejected only after super has run, because the actor must be
        // constructed first.
        if (context == null) {
            throw new IllegalArgumentException("Context should not be null");
        }

        this.observers = new ArrayList<>();
        // The deferred queue is created through the actor, and the flag below records it as paused
        // until cookies are first complete.
        this.cookiesAvailableQueue = this.createDeferredQueue("CookiesAvailable deferred queue");
        this.cookiesQueuePaused = true;

        this.configuration = configuration;

        // diskCache is assigned only on this branch, so getCookieData returns an empty CookieData
        // whenever injected collaborators are used.
        if (bCookie == null || aoCookie == null || googlePlayWrapper == null || privacyCookie == null) {
            this.diskCache = new DiskCache(this.target, this.context);
            this.googlePlayWrapper = new GooglePlayWrapper(this.target, this.context);
            this.aoCookie = new AOCookie(this.target, this.diskCache, this.configuration);
            // BCookie gets the application context, while DiskCache, GooglePlayWrapper and
            // PrivacyCookie get the context as passed.
            this.bCookie = new BCookie(this.target, this.diskCache, this.context.getApplicationContext());
            this.privacyCookie = new PrivacyCookie(this.target, this.context, this.diskCache);
        } else {
            this.aoCookie = aoCookie;
            this.bCookie = bCookie;
            this.googlePlayWrapper = googlePlayWrapper;
            this.privacyCookie = privacyCookie;
        }

        final BCookieProviderImpl self = this;
        // The callback may fire off the actor, so it submits a task that stores the new privacy
        // value and cookies. It then rebuilds the snapshot from the previous one, so only the
        // privacy parts change, and notifies all observers (null means all).
        this.privacyCookieCallback = new InternalCallback.PrivacyCookieChangeCallback() {
            @Override
            public void onPrivacyCookieChanged(final int status, final String cookieValue, final List<HttpCookie> cookies) {
                self.submit(new Runnable() {
                    @Override
                    public void run() {
                        BCookieProviderImpl.this.privacyCookieValue = cookieValue;
                        BCookieProviderImpl.this.privacyCookies = cookies;
                        CookieData data = rebuildCookieData(BCookieProviderImpl.this.cookieData);
                        BCookieProviderImpl.this.cookieData = data;
                        BCookieProviderImpl.this.notifyObservers(null);
                    }
                });
            }
        };
        // An empty IConsentListener is registered with PrivacyTrapsManager, and the provider
        // itself is registered with PrivacyManager.
        this.consentListener = new IConsentListener() {};
        PrivacyManager.register(this);
        PrivacyTrapsManager.getInstance(this.context).addConsentListener(this.consentListener, null);
    }

    @Override
    public CookieData getCookieData() {
        // Reached when collaborators were injected; logs an error and returns a fresh empty
        // CookieData instead of reading disk.
        if (this.diskCache == null) {
            Logger.logError("BCookieProvider", "BCookie provider not initialized");
            return new CookieData();
        }
        // Reads the disk copy, not the in-memory cookieData, so the result can differ from what
        // observers last received.
        return this.diskCache.loadCookieData();
    }

    @Override
    public void refresh(final CompletionCallback completionCallback) {
        // One wrapper per refresh call, filled by the privacy, B and AO branches and read only by
        // finishRefresh.
        final ResultWrapper result = new ResultWrapper();
        final BCookieProviderImpl self = this;
        // Runs once, when the third branch bumps the counter to 3. It merges non-null result
        // fields into the current snapshot.
        final Runnable finishRefresh = new Runnable() {
            @Override
            public void run() {
                Logger.logDebug("BCookieProvider", "Async force refresh finished");
                // Start with old values, only set values if there is an update
                HttpCookie aoCook = BCookieProviderImpl.this.cookieData.aoCookie;
                HttpCookie bcook = BCookieProviderImpl.this.cookieData.bcookie;
                Boolean optFlag = BCookieProviderImpl.this.cookieData.optedOut;
                String ao2domain = BCookieProviderImpl.this.cookieData.aim;
                Boolean adFlag = BCookieProviderImpl.this.cookieData.limitAdTracking;
                String advId = BCookieProviderImpl.this.cookieData.advertiserId;
                String sha1AdvID = BCookieProviderImpl.this.cookieData.hashedAdvertiserId;
                String androidID = BCookieProviderImpl.this.cookieData.androidId;
                String bcookieSource = BCookieProviderImpl.this.cookieData.hashedMacAddress;
                String sha1AndroidID = BCookieProviderImpl.this.cookieData.hashedAndroidId;
                String cookieStatus = BCookieProviderImpl.this.cookieData.deviceId;
                int bcookieStatusCode = BCookieProviderImpl.this.cookieData.bcookieSource;
                Boolean limitAdTracking = BCookieProviderImpl.this.cookieData.configOptedOut;
                // CookieData keeps no sync error message, so any error message of the result is a change.
                String getSyncErrorMessage = null;

                // After the first difference sets changed, later fields skip the comparison but
                // still overwrite their values.
                boolean changed = false;
                // The B cookie is replaced only when it differs, while the AO cookie below is
                // replaced whenever a new one is present.
                if (result.cookie != null && !Utils.cookiesEqual(result.cookie, bcook)) {
                    changed = true;
                    bcook = result.cookie;
                }
                if (result.secondaryCookie != null) {
                    if (!changed && !Utils.cookiesEqual(result.secondaryCookie, aoCook)) {
                        changed = true;
                    }
                    aoCook = result.secondaryCookie;
                }
                // path carries the advertising ID; its hash is recomputed with it, an empty ID
                // giving "" rather than the hash of an empty string.
                if (result.path != null) {
                    if (!changed && !result.path.equals(advId)) {
                        changed = true;
                    }
                    advId = result.path;
                    sha1AdvID = Utils.isEmpty(advId) ? "" : Utils.sha1Hex(advId);
                }
                if (result.adFlag != null) {
                    if (!changed && !result.adFlag.equals(adFlag)) {
                        changed = true;
                    }
                    adFlag = result.adFlag;
                }
                if (result.optFlag != null) {
                    if (!changed && !result.optFlag.equals(optFlag)) {
                        changed = true;
                    }
                    optFlag = result.optFlag;
                }
                if (result.domain != null) {
                    if (!changed && !result.domain.equals(ao2domain)) {
                        changed = true;
                    }
                    ao2domain = result.domain;
                }
                // result.advertiserId is filled from the BCookie callback's groupId and is stored
                // and hashed in the androidID slot.
                if (result.advertiserId != null) {
                    if (!changed && !result.advertiserId.equals(androidID)) {
                        changed = true;
                    }
                    androidID = result.advertiserId;
                    sha1AndroidID = Utils.isEmpty(androidID) ? "" : Utils.sha1Hex(androidID);
                }
                if (result.bcookieSource != null) {
                    if (!changed && !result.bcookieSource.equals(bcookieSource)) {
                        changed = true;
                    }
                    bcookieSource = result.bcookieSource;
                }
                if (result.bcookieVersion != null) {
                    if (!changed && !result.bcookieVersion.equals(cookieStatus)) {
                        changed = true;
                    }
                    cookieStatus = result.bcookieVersion;
                }
                // Zero counts as no update here, so a source ID of 0 from the BCookie callback
                // never overwrites the previous code; for example, old 2 and result 0 keeps 2.
                if (result.statusCode != 0) {
                    if (!changed && result.statusCode != bcookieStatusCode) {
                        changed = true;
                    }
                    bcookieStatusCode = result.statusCode;
                }
                if (result.limitAdTracking != null) {
                    if (!changed && !result.limitAdTracking.equals(limitAdTracking)) {
                        changed = true;
                    }
                    limitAdTracking = result.limitAdTracking;
                }
                if (result.errorMessage != null) {
                    if (!changed && !result.errorMessage.equals(getSyncErrorMessage)) {
                        changed = true;
                    }
                    getSyncErrorMessage = result.errorMessage;
                }

                // A new CookieManager gives an empty store each time, filled with the AO, B and
                // privacy cookies under a null URI.
                CookieStore cookieStore = (new CookieManager()).getCookieStore();
                if (aoCook != null) {
                    cookieStore.add(null, aoCook);
                }
                if (bcook != null) {
                    cookieStore.add(null, bcook);
                }
                if (BCookieProviderImpl.this.privacyCookies != null) {
                    for (HttpCookie cookie : BCookieProviderImpl.this.privacyCookies) {
                        cookieStore.add(null, cookie);
                    }
                }

                // Arguments are positional and must keep the same order as in rebuildCookieData,
                // or fields would move between slots.
                BCookieProviderImpl.this.cookieData = new CookieData(
                        bcook, aoCook, optFlag, ao2domain,
                        adFlag, advId, sha1AdvID,
                        androidID, sha1AndroidID, cookieStatus,
                        bcookieStatusCode, limitAdTracking,
                        bcookieSource, BCookieProviderImpl.this.userId,
                        BCookieProviderImpl.this.deviceId,
                        BCookieProviderImpl.this.appId,
                        BCookieProviderImpl.this.privacyCookieValue, cookieStore);

                if (BCookieProviderImpl.this.completionCallbacks != null) {
                    Logger.logDebug("BCookieProvider", "Force refresh finished. Callback triggered.");
                    // Every waiting caller, including those whose refresh calls returned early,
                    // gets status 0 and this provider.
                    for (CompletionCallback callback : BCookieProviderImpl.this.completionCallbacks) {
                        callback.onComplete(0, self);
                    }
                }
                // Clearing lets the next refresh start; if callbacks stayed in the list, the size
                // check would make later refreshes return early.
                BCookieProviderImpl.this.completionCallbacks.clear();
                // Observers are notified only when some merged field differed from the previous
                // snapshot.
                if (changed) {
                    BCookieProviderImpl.this.notifyObservers(null);
                }
            }
        };

        this.submit(new Runnable() {
            @Override
            public void run() {
                // A null callback is not queued, so refresh(null) with an empty list still starts
                // a refresh.
                if (completionCallback != null) {
                    BCookieProviderImpl.this.completionCallbacks.add(completionCallback);
                }
                if (BCookieProviderImpl.this.completionCallbacks.size() > 1) {
                    Logger.logDebug("BCookieProvider", "Another refresh is coming in while one in ongoing");
                    return;
                }

                // Counts the three finished refreshes (privacy, B and AO cookie)
                final int[] counter = new int[1];

                BCookieProviderImpl.this.privacyCookie.forceRefresh(new InternalCallback.PrivacyCookieChangeCallback() {
                    @Override
                    public void onPrivacyCookieChanged(final int status, final String cookieValue, final List<HttpCookie> cookies) {
                        self.submit(new Runnable() {
                            @Override
                            public void run() {
                                BCookieProviderImpl.this.privacyCookieValue = cookieValue;
                                BCookieProviderImpl.this.privacyCookies = cookies;
                                // The privacy value goes into result.errorMessage, so
                                // finishRefresh marks a change whenever it is non-null.
                                result.errorMessage = cookieValue;
                                result.cookies = cookies;
                                synchronized (counter) {
                                    counter[0] += 1;
                                    // Each of the three branches adds exactly one, either from a
                                    // refresh callback or from its no-refresh else path, so
                                    // finishRefresh is submitted once.
                                    if (counter[0] == 3) {
                                        self.submit(finishRefresh);
                                    }
                                }
                            }
                        });
                    }
                });

                // start fetch GPID asynchronously, will call other cookie manager after finish
                BCookieProviderImpl.this.googlePlayWrapper.forceRefresh(new InternalCallback.GPForceRefreshCallback() {
                    @Override
                    public void onGPRefreshed(final int status,
                            final String advertiserId, final Boolean limitAdTracking) {
                        // The two tasks below decide separately whether the B and AO cookies need
                        // refreshing, and each counts as one branch.
                        Logger.logDebug("BCookieProvider", "GP force refresh callback triggered");
                        self.submit(new Runnable() {
                            @Override
                            public void run() {
                                String oldAdvId = BCookieProviderImpl.this.cookieData.advertiserId;
                                // The B cookie is refreshed when the ID changed and did not go
                                // from set to empty: "" to "x" refreshes, "x" to "y" refreshes,
                                // "x" to "" does not.
                                if (!advertiserId.equals(oldAdvId) &&
                                        (Utils.isEmpty(oldAdvId) || !Utils.isEmpty(advertiserId))) {
                                    result.path = advertiserId;
                                    BCookieProviderImpl.this.bCookie.forceRefresh(new InternalCallback.BCookieForceRefreshCallback() {
                                        @Override
                                        public void onBCookieRefreshed(int status, String uniqueId,
                                                String version, String groupId, String source, int sourceID) {
                                            // The B cookie is rebuilt from uniqueId with
                                            // Constants.COOKIE_MAX_AGE; version, groupId, source
                                            // and sourceID go into the wrapper for the merge.
                                            result.cookie = Utils.createCookie("B", uniqueId,
                                                    Constants.COOKIE_MAX_AGE);
                                            result.advertiserId = groupId;
                                            result.bcookieVersion = version;
                                            result.bcookieSource = source;
                                            result.statusCode = sourceID;
                                            Logger.logDebug("BCookieProvider", "BCookie force refresh callback triggered");
                                            synchronized (counter) {
                                                counter[0] += 1;
                                                if (counter[0] == 3) {
                                                    self.submit(finishRefresh);
                                                }
                                            }
                                        }
                                    }, advertiserId);
                                } else {
                                    // No B refresh: result.path stays null, so finishRefresh keeps
                                    // the old advertising ID and B cookie.
                                    synchronized (counter) {
                                        counter[0] += 1;
                                        if (counter[0] == 3) {
                                            self.submit(finishRefresh);
                                        }
                                    }
                                }
                            }
                        });

                        self.submit(new Runnable() {
                            @Override
                            public void run() {
                                // Opt-out is true for "1" or "true" in any case, and false for
                                // anything else or when the property is missing.
                                String targetingOptOutConfiguration = BCookieProviderImpl.this.configuration
                                        .getProperty("ConfigOptionTargetingOptOut", "0");
                                boolean optOut = targetingOptOutConfiguration
                                        .equalsIgnoreCase("1")
                                        || targetingOptOutConfiguration
                                                .equalsIgnoreCase("true");
                                // The AO cookie is refreshed when no flag was stored yet, when a
                                // non-null new flag differs from the old one, or always when
                                // targeting opt-out is configured.
                                Boolean oldAdFlag = BCookieProviderImpl.this.cookieData.limitAdTracking;
                                // Check if it needs to be updated
                                if (oldAdFlag == null || (
                                        !oldAdFlag.equals(limitAdTracking) &&
                                        limitAdTracking != null) || optOut) {
                                    // A null limit-ad-tracking value from Google Play is sent as
                                    // false.
                                    boolean flag = false;
                                    if (limitAdTracking != null) {
                                        flag = limitAdTracking;
                                    }
                                    result.adFlag = flag;
                                    final boolean adOptOut = optOut;
                                    BCookieProviderImpl.this.aoCookie.forceRefresh(
                                            new InternalCallback.AOCookieForceRefreshCallback() {
                                                @Override
                                                public void onAOCookieRefreshed(int status,
                                                        String aoValue, String ao2domain,
                                                        boolean optFlag, boolean limitAdTracking) {
                                                    // The AO callback's own limitAdTracking argument
                                                    // shadows the Google Play value and is what the
                                                    // wrapper stores.
                                                    result.secondaryCookie = Utils.createCookie("AO",
                                                            aoValue, Constants.COOKIE_MAX_AGE);
                                                    result.domain = ao2domain;
                                                    result.optFlag = optFlag;
                                                    result.limitAdTracking = limitAdTracking;
                                                    Logger.logDebug("BCookieProvider", "AOCookie force refresh callback triggered");
                                                    synchronized (counter) {
                                                        counter[0] += 1;
                                                        if (counter[0] == 3) {
                                                            self.submit(finishRefresh);
                                                        }
                                                    }
                                                }
                                            }, flag, adOptOut);
                                } else {
                                    // No AO refresh: the wrapper's AO fields stay null, and
                                    // finishRefresh keeps the previous AO values.
                                    synchronized (counter) {
                                        counter[0] += 1;
                                        if (counter[0] == 3) {
                                            self.submit(finishRefresh);
                                        }
                                    }
                                }
                            }
                        });

                    }
                });
            }
        });
    }

    @Override
    public void addCookieChangeObserver(final OnCookieChangeObserver observer) {
        if (observer != null) {
            this.execute(new Runnable() {
                @Override
                public void run() {
                    BCookieProviderImpl.this.observers.add(observer);
                    BCookieProviderImpl.this.notifyObservers(observer);
                }
            });
        }
    }

    /**
     * Once the snapshot is complete, this returns true even if later data becomes incomplete.
     */
    private boolean areCookiesReady() {
        if (!this.cookiesReady) {
            if (!this.cookieData.isComplete()) {
                return false;
            } else {
                this.cookiesReady = true;
            }
        }

        return this.cookiesReady;
    }

    /**
     * A null observer means all registered observers; otherwise only the given one is told.
     */
    private void notifyObservers(final OnCookieChangeObserver observer) {
        final BCookieProviderImpl self = this;
        this.submit(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug("BCookieProvider", "Cookie did change notification received");
                // On the first call that finds cookies complete, the deferred queue is resumed so
                // that waiting getCachedCookieData reads can run.
                if (BCookieProviderImpl.this.areCookiesReady() && BCookieProviderImpl.this.cookiesQueuePaused) {
                    BCookieProviderImpl.this.cookiesAvailableQueue.resume();
                    BCookieProviderImpl.this.cookiesQueuePaused = false;
                    Logger.logDebug("BCookieProvider", "Cookies available queue resumed");
                }

                if (BCookieProviderImpl.this.cookiesQueuePaused) {
                    Logger.logDebug("BCookieProvider", "Cookies available queue is still paused");
                } else {
                    // Observers get a freshly rebuilt CookieData with a new CookieStore, not the
                    // stored snapshot object.
                    CookieData data = rebuildCookieData(BCookieProviderImpl.this.cookieData);
                    if (observer == null) {
                        for (OnCookieChangeObserver observer : BCookieProviderImpl.this.observers) {
                            Logger.logDebug("BCookieProvider", "Going through the external observers to"
                                    + " send out notifications");
                            observer.onCookieChanged(self, data);
                        }
                    } else {
                        observer.onCookieChanged(self, data);
                    }
                }
            }
        });
    }

    @Override
    public CookieData getCachedCookieData() {
        // Calls from the main thread throw, because the read below waits on the deferred queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("Get cookie data should not be triggered from main ui thread");
        }
        final boolean[] ready = new boolean[1];
        // ready[0] is read right after execute, so this relies on execute having run the task
        // before it returns.
        BCookieProviderImpl.this.execute(new Runnable() {
            @Override
            public void run() {
                ready[0] = BCookieProviderImpl.this.areCookiesReady();
            }
        });
        if (!ready[0]) {
            // A refresh with no callback is started so that the data can become complete and
            // resume the deferred queue.
            BCookieProviderImpl.this.refresh(null);
        }
        final CookieData[] datas = new CookieData[1];
        // The task runs only after notifyObservers resumes the queue; datas[0] is then read on the
        // calling thread.
        this.cookiesAvailableQueue.execute(new Runnable() {
            @Override
            public void run() {
                datas[0] = BCookieProviderImpl.this.cookieData;
            }
        });

        return datas[0];
    }

    /**
     * Parses the same property as refresh on the actor: "TRUE" gives true, while "yes" or a
     * missing value (default "0") gives false.
     */
    public boolean isTargetingOptedOut() {
        final boolean[] result = new boolean[1];
        BCookieProviderImpl.this.execute(new Runnable() {
            @Override
            public void run() {
                String targetingOptOutConfiguration = BCookieProviderImpl.this.configuration
                        .getProperty("ConfigOptionTargetingOptOut", "0");
                if (targetingOptOutConfiguration.equalsIgnoreCase("1")
                        || targetingOptOutConfiguration.equalsIgnoreCase("true")) {
                    result[0] = true;
                } else {
                    result[0] = false;
                }
            }
        });

        return result[0];
    }

    public void setConfiguration(final Properties configuration) {
        // The replacement is submitted, not applied at once, so a read made before the task runs
        // still sees the previous Properties.
        this.submit(new Runnable() {
            @Override
            public void run() {
                BCookieProviderImpl.this.configuration = configuration;
            }
        });
    }

    @Override
    public  Map<String, String> getParams(){
        // The result holds at most one entry, "bcookie", and is empty when neither memory nor disk
        // has a B cookie.
        Map<String, String> bcookieParams = new HashMap<String, String>();
        final CookieData[] cookie_data = new CookieData[1];

        BCookieProviderImpl.this.execute(new Runnable() {
            @Override
            public void run() {
                cookie_data[0] = BCookieProviderImpl.this.cookieData;
            }
        });
        // Prefers the in-memory B cookie and falls back to the disk copy through getCookieData,
        // which is empty when diskCache is null.
        if(cookie_data[0].bcookie != null) {
            bcookieParams.put("bcookie", cookie_data[0].bcookie.getValue());

        }
        else {
            //called when before bcookie is loaded
            CookieData cookieData = getCookieData();
            if (cookieData != null && cookieData.bcookie != null) {
                bcookieParams.put("bcookie", cookieData.bcookie.getValue());

            }
        }

        return bcookieParams;
    }


    /**
     * Copies every field of the previous snapshot and rebuilds the CookieStore with its AO and B
     * cookies plus the current privacy cookies. It also adds the current userId, deviceId, appId
     * and privacy value.
     */
    private CookieData rebuildCookieData(CookieData previousCookieData) {
        HttpCookie aoCookie = previousCookieData.aoCookie;
        HttpCookie bcookie = previousCookieData.bcookie;
        Boolean adFlag = previousCookieData.optedOut;
        String ao2domain = previousCookieData.aim;
        Boolean adOptOut = previousCookieData.limitAdTracking;
        String advId = previousCookieData.advertiserId;
        String sha1AdvID = previousCookieData.hashedAdvertiserId;
        String androidID = previousCookieData.androidId;
        String bcookieSource = previousCookieData.hashedMacAddress;
        String sha1AndroidID = previousCookieData.hashedAndroidId;
        String cookieStatus = previousCookieData.deviceId;
        int bcookieStatusCode = previousCookieData.bcookieSource;
        Boolean limitAdTracking = previousCookieData.configOptedOut;

        // A new store per call, so stores handed to observers do not share cookie entries with
        // each other.
        CookieStore cookieStore = (new CookieManager()).getCookieStore();
        if (aoCookie != null) {
            cookieStore.add(null, aoCookie);
        }
        if (bcookie != null) {
            cookieStore.add(null, bcookie);
        }
        if (this.privacyCookies != null) {
            for (HttpCookie cookie : this.privacyCookies) {
                cookieStore.add(null, cookie);
            }
        }

        return new CookieData(bcookie, aoCookie, adFlag, ao2domain,
                adOptOut, advId, sha1AdvID, androidID, sha1AndroidID,
                cookieStatus, bcookieStatusCode, limitAdTracking, bcookieSource,
                this.userId, this.deviceId, this.appId, this.privacyCookieValue, cookieStore);

    }
}
