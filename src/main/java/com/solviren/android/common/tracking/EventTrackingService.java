/*
 * Receives tracking events from the default EventBus once begin registers it, adds common
 * parameters through each attached inserter, and hands the result to every tracker whose tracks
 * method accepts it. Activity lifecycle calls are forwarded to all trackers, and onStart also
 * records the last started activity for the inserters to use. Only trackers added before begin
 * receive onApplicationCreated.
 */
package com.solviren.android.common.tracking;

import android.app.Activity;
import android.app.Application;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

public class EventTrackingService {

    private final Map<String, EventTracker> mEventTrackers = new HashMap<String, EventTracker>();
    /**
     * Copy-on-write, so inserters can be attached while a background delivery is iterating over
     * them.
     */
    private final Collection<CommonParameterInserter> mCommonParameterInserters = new CopyOnWriteArrayList<CommonParameterInserter>();
    /**
     * Held weakly so a stopped activity can still be collected; until onStart runs, inserters
     * receive null.
     */
    private WeakReference<Activity> mLastStartedActivityWeakRef = new WeakReference<Activity>(null);

    public void addTracker(String name, EventTracker eventTracker) {
        ParamUtil.validateParamsNotNull(name, eventTracker);
        // A duplicate name is ignored and the first tracker is kept, so removeTracker must be
        // called first to replace one.
        if (!mEventTrackers.containsKey(name)) {
            mEventTrackers.put(name, eventTracker);
        }
    }

    public void attachCommonParameterInserter(CommonParameterInserter commonParameterInserter) {
        ParamUtil.validateParamNotNull(commonParameterInserter);
        mCommonParameterInserters.add(commonParameterInserter);
    }

    public void begin(Application application) {
        ParamUtil.validateParamNotNull(application);
        for (EventTracker tracker : mEventTrackers.values()) {
            tracker.onApplicationCreated(application);
        }
        // Registering after the onApplicationCreated loop keeps events from reaching a tracker
        // before that callback has run.
        EventBus.getDefault().register(this);
    }

    public EventTracker getTracker(String name) {
        ParamUtil.validateParamsNotNull(name);
        return mEventTrackers.get(name);
    }

    public void onEventBackgroundThread(TrackingEvent event) {
        // The posted event is left untouched; trackers see a rebuilt copy that carries the
        // inserted parameters and the original create time.
        final TrackingEvent.Builder eventBuilder = event.buildUpon();
        for (CommonParameterInserter commonParameterInserter : mCommonParameterInserters) {
            commonParameterInserter.addCommonParameters(eventBuilder, mLastStartedActivityWeakRef.get());
        }
        event = eventBuilder.build();
        for (EventTracker tracker : mEventTrackers.values()) {
            // A tracker that throws is logged and skipped, and the remaining trackers still get
            // the event.
            try {
                if (tracker.tracks(event)) {
                    tracker.track(event);
                }
            } catch (Exception e) {
                final ErrorLoggingException exception = new ErrorLoggingException("event tracker crashed", e);
                ErrorConditionLogger.logException(exception);
            }
        }
    }

    public void onPause(Activity activity) {
        for (EventTracker tracker : mEventTrackers.values()) {
            tracker.onPause(activity);
        }
    }

    public void onResume(Activity activity) {
        for (EventTracker tracker : mEventTrackers.values()) {
            tracker.onResume(activity);
        }
    }

    public void onStart(Activity activity) {
        mLastStartedActivityWeakRef = new WeakReference<Activity>(activity);
        for (EventTracker tracker : mEventTrackers.values()) {
            tracker.onStart(activity);
        }
    }

    public void onStop(Activity activity) {
        for (EventTracker tracker : mEventTrackers.values()) {
            tracker.onStop(activity);
        }
    }

    public void removeTracker(String name) {
        ParamUtil.validateParamsNotNull(name);
        mEventTrackers.remove(name);
    }

    public void unregisterForEvents() {
        EventBus.getDefault().unregister(this);
    }

}
