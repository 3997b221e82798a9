/*
 * Turns per-activity lifecycle calls into app-wide foreground and background events, through one
 * shared instance from get(). A counter of started activities drives the state: the call that
 * moves it from 0 to 1 sets the foreground flag and notifies each listener of
 * appEnteringForeground, and the call that moves it from 1 to 0 clears the flag and notifies
 * appEnteringBackground. Each lifecycle call is also forwarded to a replaceable
 * ActivityLifecycleListener, which is a no-op by default. getAppState asks the most recently
 * started activity that implements AppStateProvider, held weakly. Without one, it falls back to
 * the foreground flag. The counter stays right only if each activityStarted is matched by one
 * activityStopped.
 */
package com.solviren.android.ace.config;

import android.app.Activity;

import com.solviren.android.commoncore.util.ParamUtil;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class AppStatusKeeper {
    // These apply to ACE app in general. Using Android lifecycle data
    // (launching, paused, etc.) and transforming it into coarsely granular events
    // ("app came to the foreground"). For finer grained app state info -
    // which is largely dependent on specific activities' state - see
    // ApplicationState.

    private static AppStatusKeeper sInstance = new AppStatusKeeper();
    /**
     * Activities started but not yet stopped; isActivityVisible treats any value above zero as
     * visible.
     */
    private final AtomicInteger sStartedActivities = new AtomicInteger(0);
    /**
     * Copy-on-write, so the notification loops can iterate while other code adds listeners.
     */
    private final Collection<AppStateListener> sAppStateListeners = new CopyOnWriteArrayList<AppStateListener>();
    /**
     * Changed only when the counter moves between 0 and 1, never on pause or resume.
     */
    private boolean sInForeground;

    private ActivityLifecycleListener sActivityLifecycleListener = new DefaultActivityLifecycleListener();

    public void activityPaused(Activity activity) {
        sActivityLifecycleListener.onActivityPause(activity);
    }

    public void activityResumed(Activity activity) {
        sActivityLifecycleListener.onActivityResume(activity);
    }

    /**
     * Weak, so holding the provider does not keep a finished activity in memory; it starts empty,
     * so getAppState uses the fallback until a provider activity starts.
     */
    private WeakReference<AppStateProvider> sAppStateWeakReference = new WeakReference<AppStateProvider>(null);

    public void activityStarted(Activity activity) {
        StringBuilder builder = new StringBuilder();
        builder.append("activityStarted with started activities ").append(sStartedActivities);

        boolean firstLaunchedActivity = false;
        // getAndIncrement returns the old value, so only the first of several starts counts as
        // entering the foreground: with two activities starting, the first sees 0 and the second
        // sees 1.
        if (sStartedActivities.getAndIncrement() == 0) {
            firstLaunchedActivity = true;
            sInForeground = true;
        }

        // The latest started provider replaces any earlier one; a non-provider activity leaves the
        // previous reference in place.
        if (activity instanceof AppStateProvider) {
            sAppStateWeakReference = new WeakReference<AppStateProvider>((AppStateProvider) activity);
        }

        // Listeners run after the count and provider are updated, so a listener that calls
        // isInForeground or getAppState sees the new state.
        if (firstLaunchedActivity) {
            for (AppStateListener listener : sAppStateListeners) {
                listener.appEnteringForeground();
            }
        }
        sActivityLifecycleListener.onActivityStart(activity);
    }

    public void activityStopped(Activity activity) {
        StringBuilder builder = new StringBuilder();
        builder.append("activityStopped with started activities ").append(sStartedActivities);
        boolean lastActivityStopped = false;
        // A stop with the count already at zero leaves it at zero and notifies no one, but is
        // still forwarded below.
        if (sStartedActivities.get() > 0) {
            // Example: count 1 marks the last stop, clears the flag, drops the count to 0 and
            // notifies appEnteringBackground; count 2 only drops to 1.
            if (sStartedActivities.get() == 1) {
                lastActivityStopped = true;
                sInForeground = false;

            }
            sStartedActivities.decrementAndGet();

            if (lastActivityStopped) {
                for (AppStateListener listener : sAppStateListeners) {
                    listener.appEnteringBackground();
                }
            }
        }
        sActivityLifecycleListener.onActivityStop(activity);
    }

    public void addAppStateListener(AppStateListener appStateListener) {
        ParamUtil.validateParamNotNull(appStateListener);
        // Adding a listener that is already present (by equals) does nothing, so each listener is
        // notified once per transition.
        if (!sAppStateListeners.contains(appStateListener)) {
            sAppStateListeners.add(appStateListener);
        }
    }

    /**
     * Returns a best effort state of the ACE app in terms of where the user is looking.
     */
    public ApplicationState getAppState() {
        // The provider may have been collected, which also leads to the fallback.
        AppStateProvider provider = sAppStateWeakReference.get();
        if (provider != null) {
            return provider.getAppState();
        } else {
            // With no provider, a backgrounded app reports IN_BACKGROUND and a foreground app
            // reports UNKNOWN.
            if (!sInForeground) {
                return ApplicationState.of(ApplicationState.Component.IN_BACKGROUND);
            }
            return ApplicationState.unknown();
        }
    }

    public boolean isActivityVisible() {
        return sStartedActivities.get() > 0;
    }

    public void setActivityLifecycleListener(ActivityLifecycleListener activityLifecycleListener) {
        // Null puts back the no-op default, so the forwarding calls never meet a null listener.
        sActivityLifecycleListener = activityLifecycleListener != null ? activityLifecycleListener :
                new DefaultActivityLifecycleListener();
    }

    public static AppStatusKeeper get() {
        return sInstance;
    }

    public boolean isInForeground() {
        return sInForeground;
    }

    /**
     * Ignores every callback; used until a real listener is set.
     */
    private static class DefaultActivityLifecycleListener implements ActivityLifecycleListener {
        @Override public void onActivityStart(Activity activity) {}

        @Override public void onActivityResume(Activity activity) {}

        @Override public void onActivityPause(Activity activity) {}

        @Override public void onActivityStop(Activity activity) {}
    }

    /**
     * Implemented by activities that can describe their own finer-grained state; picked up in
     * activityStarted.
     */
    public interface AppStateProvider {
        ApplicationState getAppState();
    }
}
