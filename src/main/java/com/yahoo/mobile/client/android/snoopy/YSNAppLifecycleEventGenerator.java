/*
 * Turns the process start and activity resume and pause into lifecycle analytics events. Each send
 * method builds a YSNEvent through YSNEventFactory and passes it to every event store, skipping
 * the Flurry-forwarding store unless that is enabled. It then passes the event to Observable
 * observers; the factory registers itself as one at construction. sendAppStart records the process
 * name and the first-visit timestamp, which later events and the stores' global params reuse. The
 * activity callbacks keep a count of resumed activities and a launching flag, which decide the
 * container state stamped on each event. Both first visit and first activation are stored in
 * SharedPreferences, and app_install and app_first_act are only sent while the stored value is
 * missing.
 */
package com.yahoo.mobile.client.android.snoopy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.yahoo.mobile.client.android.snoopy.logger.YSNLogger;
import com.yahoo.mobile.client.android.snoopy.util.CompatibilityUtil;
import com.yahoo.mobile.client.android.snoopy.util.SnoopyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

@Deprecated
public class YSNAppLifecycleEventGenerator extends Observable {
    private final static String TAG = YSNAppLifecycleEventGenerator.class.getSimpleName();

    private Context context;
    private List<YSNEventStore> stores;
    private YSNContainer container;
    private YSNSnoopy.YSNLogLevel logLevel;

    /**
     * Stays null until sendAppStart runs, so an app_act sent earlier carries a null procname and
     * the default appproc of true.
     */
    private String processName = null;
    private boolean isAppProcess = true;
    private boolean flurryEnabled = false;
    /**
     * Worked out lazily by getContainerType and then reused for every event.
     */
    private String containerType;

    // number of currently resumed activities
    private int activityCount = 0;

    /**
     * Starts true and is cleared on the first activity resume. Nothing here sets it back, so only
     * events sent before that resume report "launching".
     */
    private boolean launching = true;

    private volatile boolean pending = false;

    public enum ContainerState {
        FOREGROUND("foreground"),
        BACKGROUND("background"),
        LAUNCHING("launching"),
        UNKNOWN("unknown");
        private String mContainerState;

        ContainerState(String containertype) {
            this.mContainerState = containertype;
        }

        public String toString() {
            return mContainerState;
        }
    }

    public YSNAppLifecycleEventGenerator(List<YSNEventStore> stores, Context context, YSNSnoopy.YSNLogLevel logLevel) {
        this.context = context;
        this.stores = stores;
        this.logLevel = logLevel;
        container = new YSNContainer(context);
        // Registering the factory as an observer means it receives every event sent through
        // notifyListeners.
        addObserver(YSNEventFactory.getInstance());
    }

    public void setFlurryEnabled(boolean enabled) {
        this.flurryEnabled = enabled;
    }

    public void sendAppActive() {
        Map<String, Object> params = new HashMap<>();
        params.put("appproc", isAppProcess);
        params.put("procname", processName);
        YSNEvent e = YSNEventFactory.getInstance().createEvent(YSNSnoopy.YSNEventType.LIFECYCLE, LIFECYCLE_EVENT.app_act.toString(), 0, params, null, false,
                getContainerType(), getContainerState(), YSNSnoopy.YSNEventTrigger.LIFECYCLE);
        // Runs before app_act is dispatched, so on the first activation the stores get
        // app_first_act ahead of app_act.
        sendFirstActIfNeeded();
        dispatchEvent(e);
        notifyListeners(e);
    }

    public void sendAppInactive() {
        Map<String, Object> params = new HashMap<>();
        params.put("appproc", isAppProcess);
        params.put("procname", processName);
        YSNEvent e = YSNEventFactory.getInstance().createEvent(YSNSnoopy.YSNEventType.LIFECYCLE, LIFECYCLE_EVENT.app_inact.toString(), 0, params, null, false,
                getContainerType(), getContainerState(), YSNSnoopy.YSNEventTrigger.LIFECYCLE);
        dispatchEvent(e);
        notifyListeners(e);
    }

    public void sendAppStart() {
        // The sequence-reset event is logged before app_start, so app_start opens the new
        // sequence.
        YSNSnoopy.getInstance().logSimpleEvent("snpy_event_seq_reset",
                false, 2);
        Map<String, Object> params = new HashMap<>();
        processName = SnoopyUtils.getProcessCmdline();

        if (processName != null) {
            params.put("procname", processName);
            // appproc is true only when the process command line equals the package name, so a
            // secondary process such as "pkg:remote" gives false. If the command line can't be
            // read, neither param is set.
            if (processName.equals(context.getPackageName())) {
                isAppProcess = true;
                params.put("appproc", isAppProcess);
            } else {
                isAppProcess = false;
                params.put("appproc", isAppProcess);
            }
        }

        // Fallback chain: stored value, then the session version, then the current time in
        // seconds. Example: stored value -1 and session version 0 lead to currentTimeMillis
        // 1500000 becoming 1500. Only this last case sends app_install.
        long fvisitts = getFirstVisitTimestamp();

        if (fvisitts <= 0) {
            fvisitts = YSNYI13NUtil.getInstance().getSessionVersion();
            if (fvisitts <= 0) {
                fvisitts = System.currentTimeMillis() / 1000;
                if (logLevel.getVal() >= YSNSnoopy.YSNLogLevel.YSNLogLevelBasic.getVal()) {
                    YSNLogger.log("First Visit, Welcome! fvts = " + fvisitts);
                }
                // log app_install once when app first visit
                dispatchEvent(YSNEventFactory.getInstance()
                        .createEvent(YSNSnoopy.YSNEventType.STANDARD, "app_install", 0, params, null, false,
                                getContainerType(), getContainerState(), YSNSnoopy.YSNEventTrigger.LIFECYCLE));
            }
            // Saved even when taken from the session version, so the next start reads it straight
            // from prefs and skips the fallbacks.
            saveFirstVisitTimestamp(fvisitts);
        }

        // Every store gets fvisitts as a global param, including the Flurry store whether or not
        // Flurry is enabled.
        for (YSNEventStore store : stores) {
            store.setGlobalParam("fvisitts", String.valueOf(fvisitts));
        }
        YSNEvent event = YSNEventFactory.getInstance()
                .createEvent(YSNSnoopy.YSNEventType.LIFECYCLE, LIFECYCLE_EVENT.app_start.toString(), 0, params, null, false, getContainerType(), getContainerState(),
                        YSNSnoopy.YSNEventTrigger.LIFECYCLE);
        dispatchEvent(event);
        notifyListeners(event);
    }

    /**
     * get first visit time stamp from shared preferences
     *
     * @return -1 if invalid
     */
    public long getFirstVisitTimestamp() {
        // -1 is the sentinel both when prefs are unavailable and when the key was never written.
        // Callers treat any value of 0 or less as missing.
        long fvisitts = -1;
        SharedPreferences prefs = getPreferences();
        if (prefs == null) {
            logInvalidPrefs();
        } else {
            fvisitts = prefs.getLong("fvisitts", -1);
        }
        return fvisitts;
    }

    /**
     * save first visit time stamp when app first visit
     *
     * @param fvisitts
     */
    private void saveFirstVisitTimestamp(long fvisitts) {
        // Values of 0 or less are never stored, so a missing timestamp keeps falling back on each
        // start.
        if (fvisitts > 0) {
            SharedPreferences prefs = getPreferences();
            if (prefs != null) {
                prefs.edit().putLong("fvisitts", fvisitts).apply();
            } else {
                logInvalidPrefs();
            }
        }
    }


    public void notifyListeners(YSNEvent event) {
        // Observable.notifyObservers does nothing unless the changed flag is set; the call clears
        // the flag again afterwards.
        setChanged();
        notifyObservers(event);
    }

    private void dispatchEvent(YSNEvent event) {
        for (YSNEventStore store : stores) {
            // Flurry forwarding is off by default and only turned on through setFlurryEnabled.
            if (store instanceof YSNFlurryForwardingStore && !flurryEnabled) {
                continue;
            }
            store.logEvent(event);
        }
    }

    /**
     * send app_first_act event when app first active
     */
    private void sendFirstActIfNeeded() {
        // Uses a separate "appFirstAct" prefs file. The flag defaults to true and is set to false
        // only after the event is dispatched.
        SharedPreferences prefs =
                this.context.getSharedPreferences("appFirstAct", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        boolean firstact;
        if (prefs != null) {
            firstact = prefs.getBoolean("firstact", true);
        } else {
            return;
        }
        if (firstact) {
            dispatchEvent(YSNEventFactory.getInstance()
                    .createEvent(YSNSnoopy.YSNEventType.STANDARD, "app_first_act", 0, null, null, false,
                            getContainerType(), getContainerState(), YSNSnoopy.YSNEventTrigger.LIFECYCLE));
            prefs.edit().putBoolean("firstact", false).apply();
        }
    }

    private void logInvalidPrefs() {
        // Both the log line and the invalid_prefs event are skipped below the Basic log level.
        if (logLevel.getVal() >= YSNSnoopy.YSNLogLevel.YSNLogLevelBasic.getVal()) {
            YSNLogger.log("Invalid SharedPreferences for FIRST_VISIT_TIMESTAMP");
            YSNSnoopy.getInstance().logEvent("invalid_prefs", false, null, 3);
        }
    }

    public enum LIFECYCLE_EVENT {
        app_start,
        app_stop,
        app_act,
        app_inact;
    }

    public YSNActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        // Each call returns a new instance, but all instances update the same activityCount and
        // launching fields of this generator.
        return new YSNActivityLifecycleCallbacks();
    }

    @TargetApi(14)
    class YSNActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        private YSNActivityLifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            launching = false;
            // Moving from activity A to activity B pauses A before B resumes. The count goes 1 to
            // 0 to 1, which sends app_inact and then app_act, with state "background" in between.
            activityCount++;
            sendAppActive();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            activityCount--;
            sendAppInactive();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public boolean isForeground() {
        // True while at least one activity is resumed.
        return activityCount > 0;
    }

    public String getContainerState() {
        // Launching comes first: before any resume it wins even if the count is positive. After
        // that, the state is foreground when the count is above 0 and background otherwise.
        return launching ? ContainerState.LAUNCHING.toString() :
                isForeground() ? ContainerState.FOREGROUND.toString() : ContainerState.BACKGROUND.toString();
    }

    public String getContainerType() {
        // Stays null if there is no container; otherwise the first call computes the type and
        // caches it.
        if (containerType == null && container != null) {
            containerType = container.getContainerType().toString();
        }
        return containerType;
    }

    private SharedPreferences getPreferences(){
        // On Honeycomb and later, multi-process mode lets another process of the app reread values
        // written here.
        int mode = CompatibilityUtil.isHoneycombOrLater() ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
        return context != null ? context.getSharedPreferences("firstVisit", mode) : null;
    }
}
