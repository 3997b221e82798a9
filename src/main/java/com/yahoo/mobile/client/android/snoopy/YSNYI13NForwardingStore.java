/*
 * Forwards analytics events to the YI13N library and turns each event type into the matching YI13N
 * call. The full constructor builds YI13N settings and starts the shared instance held by
 * YSNYI13NUtil, and every later call reaches YI13N through that instance. logEvent works on a copy
 * of each event, adds container fields, converts params to PageParams and dispatches by type.
 * Timed events wait in pendingTimedEvents between start and end so the elapsed time can be
 * attached. At Basic log level or higher, forwarded events and global params also go to YSNLogger.
 */
package com.yahoo.mobile.client.android.snoopy;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import com.yahoo.mobile.client.android.snoopy.logger.YSNLogger;
import com.yahoo.mobile.client.android.snoopy.util.SnoopyUtils;
import com.yahoo.mobile.client.share.logging.Log;
import com.yahoo.uda.yi13n.LinkViews;
import com.yahoo.uda.yi13n.PageParams;
import com.yahoo.uda.yi13n.YI13N;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * YSNYI13NForwardingStore forwards YSNEvents to YI13N library.
 */
@Deprecated
public class YSNYI13NForwardingStore implements YSNEventStore {

    private static final String TAG = YSNYI13NForwardingStore.class.getSimpleName();

    private YSNSnoopy.YSNEnvironment environment;

    private YSNSnoopy.YSNLogLevel logLevel;

    /**
     * Open timed events keyed by event name. They are added on TIMED_START and removed on the
     * matching TIMED_END, and a second start with the same name replaces the first.
     */
    private Map<String, YSNEvent> pendingTimedEvents;

    /**
     * Sets only the log level; environment and pendingTimedEvents stay null, and YI13N is not
     * initialized by this path.
     */
    public YSNYI13NForwardingStore() {
        this.logLevel = YSNSnoopy.YSNLogLevel.YSNLogLevelNone;
    }

    public YSNYI13NForwardingStore(Application application, Context context,
                                   long appSpaceId, YSNSnoopy.YSNEnvironment environment,
                                   boolean isLocationTrackingOn, YSNSnoopy.YSNLogLevel logLevel,
                                   boolean isBackground) {

        // Must be assigned before buildProperties runs, because that method reads this field to
        // choose the dev mode.
        this.environment = environment;
        this.logLevel = logLevel;
        this.pendingTimedEvents = new HashMap<String, YSNEvent>();

        //
        // Building YI13N params using android application params
        //
        String appName = getAppName(context);

        final Properties yiProps = buildProperties(appSpaceId, appName, isLocationTrackingOn, logLevel, isBackground);

        // A failure is reported through SnoopyUtils as an IllegalStateException rather than
        // thrown, so construction completes. Later calls then reach YSNYI13NUtil.getInstance,
        // which throws if no instance was ever created.
        try {
            YSNYI13NUtil.initialize(application, yiProps);
        } catch (Exception e) {
            IllegalStateException exception = new IllegalStateException(e.getMessage());
            SnoopyUtils.logException(exception, environment);
        }

        if (logLevel.getVal() >= YSNSnoopy.YSNLogLevel.YSNLogLevelBasic.getVal()) {
            Log.debug(TAG, "Forwarding store initialized");
        }
    }

    /**
     * Only the DEVELOPMENT environment selects STAGING; any other selects PROD. A background store
     * adds a flush frequency of 60 * 60 = 3600. Console logging is "true" only at Verbose or
     * above, so Basic gives "false".
     */
    private Properties buildProperties(long appSpaceId, String appName, boolean isLocationTrackingOn,
                                       YSNSnoopy.YSNLogLevel logLevel, boolean isBackground) {
        Properties yiProps = new Properties();
        yiProps.setProperty("appspid", Long.toString(appSpaceId));

        if (environment == YSNSnoopy.YSNEnvironment.DEVELOPMENT) {
            yiProps.setProperty("devmode", YI13N.DevMode.STAGING.toString());
        } else {
            yiProps.setProperty("devmode", YI13N.DevMode.PROD.toString());
        }

        if (isBackground) {
            yiProps.setProperty("flushfreq", String.valueOf(60 * 60));
        }

        // location tracking
        yiProps.setProperty("enable_location_logging", String.valueOf(isLocationTrackingOn));

        yiProps.setProperty("appname", appName);

        // console logging
        if (logLevel.getVal() < YSNSnoopy.YSNLogLevel.YSNLogLevelVerbose.getVal()) {
            yiProps.setProperty("enable_console_logging", "false");
        } else {
            yiProps.setProperty("enable_console_logging", "true");
        }
        return yiProps;
    }

    @Override
    public void logEvent(YSNEvent snoopyEvent) {

        // A null map is replaced on the caller's own event, so the copy and the container params
        // below always have a map.
        if (snoopyEvent.params == null) {
            snoopyEvent.params = new HashMap<String, Object>();
        }

        // The copy keeps the runtime kind, so a YSNTimedEvent stays timed and can be stored by the
        // TIMED_START branch.
        YSNEvent ysnEvent = snoopyEvent instanceof YSNTimedEvent? new YSNTimedEvent(snoopyEvent): new YSNEvent(snoopyEvent);

        String eventName = ysnEvent.eventName;

        addContainerParams(ysnEvent);

        PageParams pageParams = buildPageParams(ysnEvent);
        LinkViews linkViews = ysnEvent.linkViews != null ? new LinkViews(ysnEvent.linkViews) : null;

        // A positive spaceId selects the YI13N overloads that take a traffic source id, and link
        // views are passed only in that case. For example, a STANDARD event with spaceId 0 goes to
        // logEvent(name, pageParams) without its link views. Types not listed below are not
        // forwarded.
        long traffic_src_id = ysnEvent.spaceId;

        switch (ysnEvent.type) {
            case NOTIFICATION:
            case STANDARD:
                if (traffic_src_id > 0) {
                    if (linkViews != null) {
                        YSNYI13NUtil.getInstance().logEvent(traffic_src_id, eventName, pageParams, linkViews);
                    } else {
                        YSNYI13NUtil.getInstance().logEvent(traffic_src_id, eventName, pageParams);
                    }
                } else {
                    YSNYI13NUtil.getInstance().logEvent(eventName, pageParams);
                }
                break;

            case SCREENVIEW:
                if (traffic_src_id > 0) {
                    if (linkViews != null) {
                        YSNYI13NUtil.getInstance().logScreenView(eventName, traffic_src_id, pageParams, linkViews);
                    } else {
                        YSNYI13NUtil.getInstance().logScreenView(eventName, traffic_src_id, pageParams);
                    }
                } else {
                    YSNYI13NUtil.getInstance().logScreenView(eventName, pageParams);
                }
                break;

            case LIFECYCLE:
                // Only the four app lifecycle names map to a type; other constants give null, and
                // a name that is no LIFECYCLE_EVENT constant makes valueOf throw
                // IllegalArgumentException.
                YSNYI13NUtil.getInstance().logLifeCycleEvent(toLifeCycleType(ysnEvent), pageParams);
                break;

            // The start is logged at once and kept under its name; a start that is not a
            // YSNTimedEvent is neither logged nor kept.
            case TIMED_START:
                if (ysnEvent instanceof YSNTimedEvent) {
                    YSNTimedEvent timedEvent = (YSNTimedEvent) ysnEvent;
                    pendingTimedEvents.put(eventName, timedEvent);
                    YSNYI13NUtil.getInstance().logEvent(eventName, buildPageParams(timedEvent));
                }
                break;

            // An end with no stored start logs nothing. Otherwise the stored start event, with its
            // own params, gets evtimed set to its elapsed time and is logged. It is then removed
            // so a later start begins fresh; the end event's params are not forwarded.
            case TIMED_END:
                Object value = pendingTimedEvents.get(eventName);
                if (value != null && value instanceof YSNTimedEvent) {
                    YSNTimedEvent event = (YSNTimedEvent) value;
                    long timedEventValue = event.getElapsedTime();
                    event.params.put("evtimed", timedEventValue);
                    YSNYI13NUtil.getInstance().logEvent(eventName, buildPageParams(event));
                    pendingTimedEvents.remove(eventName);
                }
                break;

            default:
                break;
        }

        if (logLevel.getVal() >= YSNSnoopy.YSNLogLevel.YSNLogLevelBasic.getVal()) {
            YSNLogger.log(ysnEvent);
        }
    }

    /**
     * Uses an empty PageParams when conversion yields null, adds scrnname for screen views only,
     * and adds usergenf and etrg for every event.
     */
    private PageParams buildPageParams(YSNEvent event) {
        PageParams pageParams = SnoopyUtils.toPageParams(event.params);
        if (pageParams == null) {
            pageParams = new PageParams();
        }

        if (event.type == YSNSnoopy.YSNEventType.SCREENVIEW) {
            pageParams.put("scrnname", event.eventName);
        }
        pageParams.put("usergenf", event.fromUserInteraction);
        pageParams.put("etrg", event.eventTrigger);
        return pageParams;
    }

    /**
     * Adds sdk_name only when present; a null event or map gets nothing.
     */
    private void addContainerParams(YSNEvent event) {
        if (event != null && event.params != null) {
            event.params.put("container_type", event.containerType);
            event.params.put("container_state", event.containerState);
            event.params.put("snpy_event_seq_id", event.seqId);
            if (event.sdkName != null) {
                event.params.put("sdk_name", event.sdkName);
            }
        }
    }

    @Override
    public void setGlobalParam(String key, String value) {
        // getInstance throws IllegalStateException if YI13N was never initialized.
        YSNYI13NUtil.getInstance().setBatchParam(key, value);
        if (logLevel.getVal() >= YSNSnoopy.YSNLogLevel.YSNLogLevelBasic.getVal()) {
            YSNLogger.log("Batch - " + key + ":" + value);
        }
    }

    @Override
    public void setGlobalParam(String key, Integer value) {
        YSNYI13NUtil.getInstance().setBatchParam(key, value);
        if (logLevel.getVal() >= YSNSnoopy.YSNLogLevel.YSNLogLevelBasic.getVal()) {
            YSNLogger.log("Batch - " + key + ":" + value);
        }
    }

    /**
     * Prefers the string behind labelRes. When labelRes is 0 or that resource is missing, it falls
     * back to the label loaded through the package manager, and it returns null only without
     * ApplicationInfo.
     */
    private String getAppName(Context context) {
        String appName = null;
        ApplicationInfo aInfo = context.getApplicationInfo();
        if (aInfo != null) {
            if (aInfo.labelRes != 0) {
                try {
                    return context.getString(aInfo.labelRes);
                } catch (Resources.NotFoundException nfe) {
                    Log.error(TAG, "Resource id not found!");
                }
            }
            appName = aInfo.loadLabel(context.getPackageManager()).toString();
        }
        return appName;
    }

    private YI13N.LifeCycleEventType toLifeCycleType(YSNEvent eventObj) {
        YI13N.LifeCycleEventType lifeCycleEventType = null;
        YSNAppLifecycleEventGenerator.LIFECYCLE_EVENT event = YSNAppLifecycleEventGenerator.LIFECYCLE_EVENT.valueOf(eventObj.eventName);
        if (event == YSNAppLifecycleEventGenerator.LIFECYCLE_EVENT.app_act) {
            lifeCycleEventType = YI13N.LifeCycleEventType.APP_ACTIVE;
        } else if (event == YSNAppLifecycleEventGenerator.LIFECYCLE_EVENT.app_inact) {
            lifeCycleEventType = YI13N.LifeCycleEventType.APP_INACTIVE;
        } else if (event == YSNAppLifecycleEventGenerator.LIFECYCLE_EVENT.app_start) {
            lifeCycleEventType = YI13N.LifeCycleEventType.APP_START;
        } else if (event == YSNAppLifecycleEventGenerator.LIFECYCLE_EVENT.app_stop) {
            lifeCycleEventType = YI13N.LifeCycleEventType.APP_STOP;
        }
        return lifeCycleEventType;
    }

    @Override
    public int getVersion() {
        return 2;
    }
}
