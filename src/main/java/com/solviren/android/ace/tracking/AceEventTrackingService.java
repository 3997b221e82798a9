/*
 * Fans application and activity lifecycle callbacks and bus-delivered tracking events out to a
 * registry of EventTracker instances. Trackers are added or removed at any time, and every loop
 * walks a snapshot of the registry. begin first gives each registered tracker onApplicationCreated
 * and then subscribes this service to the default EventBus, so trackers should be added before
 * begin to receive that call. From then on, each posted AceTrackingEvent reaches
 * onEventBackgroundThread, which offers it to every tracker whose tracks returns true.
 * unregisterForEvents ends that delivery.
 */
package com.solviren.android.ace.tracking;

import android.app.Activity;
import android.app.Application;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import de.greenrobot.event.EventBus;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches tracking events and lifecycle callbacks to the registered event trackers.
 * Registers itself for events in {@link #begin(Application)}.
 */
public class AceEventTrackingService {

    /**
     * Copy-on-write storage lets bus delivery iterate on a background thread while trackers are
     * added or removed elsewhere; each loop sees the list as it was when the loop began.
     */
    private final Collection<EventTracker> mEventTrackers = new CopyOnWriteArrayList<EventTracker>();

    public AceEventTrackingService() {
    }

    public void addTracker(EventTracker tracker) {
        ParamUtil.validateParamsNotNull(tracker);
        // A tracker equal to one already present is ignored, so it never receives the same
        // callback twice.
        if (!mEventTrackers.contains(tracker)) {
            mEventTrackers.add(tracker);
        }
    }

    public void begin(Application application) {
        ParamUtil.validateParamNotNull(application);
        for (EventTracker eventTracker : mEventTrackers) {
            eventTracker.onApplicationCreated(application);
        }
        // Registration comes after the setup loop, so no event reaches the trackers through this
        // service until all of them have had onApplicationCreated.
        EventBus.getDefault().register(this);
    }

    public void notifyEuStatusChange() {
        for (EventTracker eventTracker : mEventTrackers) {
            eventTracker.onEuStatusChange();
        }
    }

    /**
     * EventBus calls this method off the main thread because of its name; renaming it stops event
     * delivery.
     */
    public void onEventBackgroundThread(AceTrackingEvent event) {
        for (EventTracker eventTracker : mEventTrackers) {
            // The guard covers both tracks and track, so one failing tracker is logged and the
            // rest still get the event; the lifecycle loops have no such guard.
            try {
                if (eventTracker.tracks(event)) {
                    eventTracker.track(event);
                }
            } catch (Exception e) {
                ErrorConditionLogger.logException(new ErrorLoggingException("event tracker crashed" , e));
            }
        }
    }

    public void onPause(Activity activity) {
        for (EventTracker eventTracker : mEventTrackers) {
            eventTracker.onPause(activity);
        }
    }

    public void onResume(Activity activity) {
        for (EventTracker eventTracker : mEventTrackers) {
            eventTracker.onResume(activity);
        }
    }

    public void onStart(Activity activity) {
        for (EventTracker eventTracker : mEventTrackers) {
            eventTracker.onStart(activity);
        }
    }

    public void onStop(Activity activity) {
        for (EventTracker eventTracker : mEventTrackers) {
            eventTracker.onStop(activity);
        }
    }

    public void removeTracker(EventTracker tracker) {
        ParamUtil.validateParamsNotNull(tracker);
        // Removing a tracker that was never added changes nothing.
        mEventTrackers.remove(tracker);
    }

    public void unregisterForEvents() {
        EventBus.getDefault().unregister(this);
    }
}
