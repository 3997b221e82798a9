package com.solviren.android.ace.config;

import android.app.Activity;

import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class keeps track of the state of the application with regards to whether it is in the foreground or not.  The
 * key details that are tracked include but are not limited to the following:
 * * Whether or not the app is in the foreground.  A counter is maintained for the number of started 'activities' in
 * the application.  It can be inferred that if this counter is non-zero, then the application must be in the foreground.
 * * The tracking app state provider of the most recently started activity.  This is important for situations where the
 * user switches from the app to some other activity (i.e. phone app), and then back to the app.  At this point, the app
 * will be resumed but not necessarily at the same activity that it was previously on.  This class makes the tracking
 * app state of that activity available for tracking events.
 */
public class AppState {
    private static AppState sInstance = new AppState();

    /**
     * Set on the 0 to 1 and 1 to 0 transitions of the started count, so it follows
     * isActivityVisible() except while listeners for those transitions are running.
     */
    private boolean sInForeground;


    private AtomicInteger sStartedActivities = new AtomicInteger(0);

    /**
     * A copy-on-write list lets listeners be added while a notification loop is iterating; a
     * listener added during the loop is not called in that pass.
     */
    private Collection<AppStateListener> sAppStateListeners = new CopyOnWriteArrayList<AppStateListener>();
    private ActivityLifecycleListener sActivityLifecycleListener = new DefaultActivityLifecycleListener();

    // Store the app state provider (i.e. this is the activity where the user currently is) in a weak reference to
    // eliminate the possibility of a leak occurring.
    private WeakReference<AceTrackingEvent.TrackingAppStateProvider> sAppStateWeakReference = new WeakReference<AceTrackingEvent.TrackingAppStateProvider>(null);

    /**
     * All callers share this single eagerly created instance.
     */
    public static AppState get()
    {
        return sInstance;
    }

    public void activityPaused(Activity activity)
    {
        sActivityLifecycleListener.onActivityPause(activity);
    }

    public void activityResumed(Activity activity)
    {
        sActivityLifecycleListener.onActivityResume(activity);
    }

    public void activityStarted(Activity activity)
    {
        String message = "activityStarted with started activities " + sStartedActivities;
        if (sStartedActivities.get() == 0)
        {
            sInForeground = true;
            // This branch executes if this set of activities previously consisted of zero activities (i.e. it was
            // in the background).  Therefore, this transition to 1 active activity indicates that the app transitioned
            // to the foreground.
            for (AppStateListener listener : sAppStateListeners)
            {
                listener.appEnteringForeground();
            }
        }

        // The count is raised only after the listeners run, so a listener that calls
        // isActivityVisible() during appEnteringForeground() still sees false. The check and the
        // increment are separate steps, so two callers at zero could both notify.
        sStartedActivities.incrementAndGet();

        sActivityLifecycleListener.onActivityStart(activity);

        if(activity instanceof  AceTrackingEvent.TrackingAppStateProvider)
        {
            // Only activities that provide a tracking app state replace the reference, so starting
            // any other activity leaves the last provider in place. The reference is never cleared
            // on stop, so it keeps the most recently started provider until that object is
            // collected.
            sAppStateWeakReference = new WeakReference<AceTrackingEvent.TrackingAppStateProvider>((AceTrackingEvent.TrackingAppStateProvider)activity);
        }
    }

    /**
     * Called when an activity is stopped.
     *
     * @param activity the activity that was stopped
     */
    public void activityStopped(Activity activity)
    {
        String message = "activityStopped with started activities " + sStartedActivities;
        // If we have activities being stopped in a state where the count was already zero, we have a sort of
        // state inconsistency, so the count is not decremented.
        if (sStartedActivities.get() > 0)
        {
            // Listeners are told about the background before the decrement, so isActivityVisible()
            // still returns true inside appEnteringBackground(). Example: with one started
            // activity, the listeners run and then the count goes 1 to 0.
            if (sStartedActivities.get() == 1)
            {
                // This branch executes if this set of activities previously consisted of a single activity (i.e. it was
                // in the foreground) and now has zero activities.  Therefore, this transition to 0 active activities
                // indicates that the app transitioned to the background.
                sInForeground = false;
                for (AppStateListener listener : sAppStateListeners)
                {
                    listener.appEnteringBackground();
                }
            }
            sStartedActivities.decrementAndGet();
        }

        // The lifecycle listener is notified even when the count was already zero and nothing was
        // decremented.
        sActivityLifecycleListener.onActivityStop(activity);
    }

    public void addAppStateListener(AppStateListener appStateListener)
    {
        ParamUtil.validateParamNotNull(appStateListener);
        // contains() and add() are two separate steps, so two threads adding the same listener at
        // once can both add it.
        if (!sAppStateListeners.contains(appStateListener))
        {
            sAppStateListeners.add(appStateListener);
        }
    }

    public AceEventData.TrackingAppState getAppStateForTracking()
    {
        AceEventData.TrackingAppState trackingAppState = AceEventData.TrackingAppState.UNKNOWN;

        // The provider may already have been collected, in which case the result stays UNKNOWN.
        AceTrackingEvent.TrackingAppStateProvider appStateProvider = sAppStateWeakReference.get();
        if(appStateProvider != null){
            trackingAppState = appStateProvider.getTrackingAppState();
        }

        return trackingAppState;
    }

    public boolean isActivityVisible()
    {
        return sStartedActivities.get() > 0;
    }

    public boolean isInForeground()
    {
        return sInForeground;
    }

    public void setActivityLifecycleListener(ActivityLifecycleListener activityLifecycleListener)
    {
        // Passing null restores the do-nothing listener, so sActivityLifecycleListener is never
        // null and the activity callbacks need no null check.
        if (activityLifecycleListener == null)
        {
            activityLifecycleListener = new DefaultActivityLifecycleListener();
        }

        sActivityLifecycleListener = activityLifecycleListener;
    }

    private static class DefaultAppStateListener implements AppStateListener
    {
        @Override
        public void appEnteringForeground()
        {
            // Do nothing...
        }

        @Override
        public void appEnteringBackground()
        {
            // Do nothing...
        }
    }

    private static class DefaultActivityLifecycleListener implements ActivityLifecycleListener
    {
        @Override
        public void onActivityStart(Activity activity)
        {
            // Do nothing...
        }

        @Override
        public void onActivityStop(Activity activity)
        {
            // Do nothing...
        }

        @Override
        public void onActivityResume(Activity activity)
        {
            // Do nothing...
        }

        @Override
        public void onActivityPause(Activity activity)
        {
            // Do nothing...
        }
    }
}
