package com.yahoo.mobile.client.android.snoopy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Factory for creating YSNEvents. Screen view and lifecycle events are populated with the latest screen view and lifecycle information.
 *
 * @deprecated
 */
@Deprecated
public class YSNEventFactory implements Observer {

    /**
     * instance is volatile so the double-checked lock in getInstance hands other threads a fully
     * built factory.
     */
    private static volatile YSNEventFactory instance = null;
    private static Object lock = new Object();

    private volatile String screenName;
    private volatile long screenTimestamp;
    private volatile YSNAppLifecycleEventGenerator.LIFECYCLE_EVENT lifecycleEvent;
    private volatile long lifecycleTimestamp;
    private volatile int lifecycleSeq = 0;

    /**
     * Creates a singleton instance of YSNEventFactory
     * @return singleton
     */
    public static YSNEventFactory getInstance() {

        // The first check keeps the common path free of locking. The second check inside the lock
        // stops two threads that both saw null from each creating a factory.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new YSNEventFactory();
                }
            }
        }

        return instance;
    }

    /**
     * Creates an event with the next sequence id of YSNSnoopy.
     * @param type Event type
     * @param eventName Name of the event
     * @param spaceId Space ID of the event
     * @param params Event parameters. For screen view and lifecycle events they will be populated with Lifecycle and ScreenView information
     * @param extraParams additional parameters associated with the event
     * @param fromUserInteraction if the event was from user interaction
     * @return a YSNEvent generated from passed values
     */
    public YSNEvent createEvent(YSNSnoopy.YSNEventType type, String eventName, long spaceId, Map<String, Object> params, List<Map<String, String>> extraParams,
        boolean fromUserInteraction, String containerType, String containerState, YSNSnoopy.YSNEventTrigger trigger) {
        return createEventWithSession(type, eventName, spaceId, params, extraParams, fromUserInteraction, containerType, containerState, null, YSNSnoopy.getInstance().nextSequenceId(), trigger);
    }

    public YSNEvent createEventWithSession(YSNSnoopy.YSNEventType type, String eventName, long spaceId, Map<String, Object> params, List<Map<String, String>> extraParams,
        boolean fromUserInteraction, String containerType, String containerState, String sessionToken, long sessionSeq, YSNSnoopy.YSNEventTrigger trigger) {

        // A supplied params map is filled in place, so the caller's own map gains the screen view
        // and lifecycle keys.
        Map<String, Object> buildParams = (params == null) ? new HashMap<String, Object>() : params;

        // Only SCREENVIEW and LIFECYCLE events get extra keys. Every other type passes params
        // through unchanged.
        if (type == YSNSnoopy.YSNEventType.SCREENVIEW) {
            addScreenViewParams(buildParams);
        } else if (type == YSNSnoopy.YSNEventType.LIFECYCLE) {
            addScreenViewParams(buildParams);
            addLifecycleParams(buildParams);
            // Only LIFECYCLE events consume lseq, so lifecycle events are numbered 0, 1, 2 and so
            // on for the life of the factory.
            addSequenceParam(buildParams);
        }

        return new YSNEvent(type, eventName, spaceId, buildParams, extraParams, fromUserInteraction, containerType, containerState, sessionToken, sessionSeq, trigger);

    }

    /**
     * Sets the latest screen view information.
     * @param screenName Name of the Screen which was just seen.
     */
    synchronized public void setScreenView(String screenName, long timestamp) {
        this.screenName = screenName;
        this.screenTimestamp = timestamp;
    }

    /**
     * Adds screen view params to the passed params
     * @param params Params which will be pre-populated with screen view information
     */
    public synchronized void addScreenViewParams(Map<String, Object> params) {

        // Nothing is added until a screen view has been recorded. The timestamp is stored as its
        // decimal string, so 42 becomes "42".
        if (this.screenName != null) {
            params.put("prsevent", this.screenName.toString());
            params.put("prsevets", String.valueOf(this.screenTimestamp));
        }
    }

    /**
     * Sets the latest lifecycle information.
     * @param event The lifecycle event which was just seen.
     */
    synchronized public void setLifecycleEvent(YSNAppLifecycleEventGenerator.LIFECYCLE_EVENT event, long timestamp) {
        this.lifecycleEvent = event;
        this.lifecycleTimestamp = timestamp;
    }

    /**
     * Adds lifecycle params to the passed params
     * @param params Params which will be pre-populated with lifecycle information
     */
    public synchronized void addLifecycleParams(Map<String, Object> params) {

        if (this.lifecycleEvent != null) {
            params.put("prlevent", this.lifecycleEvent.toString());
            params.put("prlevets", String.valueOf(this.lifecycleTimestamp));
        }
    }

    public synchronized void addSequenceParam(Map<String, Object> params) {
        // The post-increment stores the current value and then advances the counter, so the first
        // call stores 0. The value is a boxed int, unlike the string values of the other keys, and
        // it wraps negative after Integer.MAX_VALUE.
        params.put("lseq", this.lifecycleSeq++);
    }

    /**
     * Converts the observable message into a YSNEvent and update lifecycle and screenview information.
     * @param observable Observable which notified this observer
     * @param data Data from the observable
     */
    @Override
    public void update(Observable observable, Object data) {

        // Notifications whose data is not a YSNEvent are ignored.
        if (data instanceof YSNEvent) {
            YSNEvent messageEvent = (YSNEvent) data;
            if (messageEvent.type == YSNSnoopy.YSNEventType.SCREENVIEW) {
                // The timestamp is the moment this observer is notified, not a time carried by the
                // event.
                this.setScreenView(messageEvent.eventName, System.currentTimeMillis());
            } else if (messageEvent.type == YSNSnoopy.YSNEventType.LIFECYCLE) {
                // valueOf throws IllegalArgumentException unless eventName exactly matches a
                // LIFECYCLE_EVENT constant name. It throws NullPointerException when eventName is
                // null.
                this.setLifecycleEvent(YSNAppLifecycleEventGenerator.LIFECYCLE_EVENT.valueOf(messageEvent.eventName), System.currentTimeMillis());
            }
        }

    }
}
