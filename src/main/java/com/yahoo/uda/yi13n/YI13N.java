package com.yahoo.uda.yi13n;

/**
 * The YI13N analytics interface: events, screen views, life cycle and telemetry events are queued,
 * batched to disk and uploaded. Get the instance from {@link YI13NFactory}.
 */
public interface YI13N {

    /** Upload environment, given as the "devmode" config property. */
    enum DevMode {
        PROD, STAGING, DEBUG, MANUAL
    }

    /** Application life cycle events. */
    enum LifeCycleEventType {
        APP_START, APP_ACTIVE, APP_INACTIVE, APP_STOP
    }

    /** Kinds of telemetry, sent as "telemtype". */
    enum TelemetryEventType {
        TelemetryEventTypeImageDownload("imagedownload"),
        TelemetryEventTypeNetworkComm("networkcomm"),
        TelemetryEventTypeParse("parse"),
        TelemetryEventTypeTimeable("timeable"),
        TelemetryEventTypeViewRender("viewrender");

        private final String val;

        TelemetryEventType(String val) {
            this.val = val;
        }

        public String getVal() {
            return val;
        }
    }

    /** Told once a refresh of all data has finished; 0 is success. */
    interface CompletionCallback {
        void onCompleted(int code);
    }

    /** Refreshes the app, device, location, reachability and cookie data. */
    void forceRefresh(CompletionCallback completionCallback);

    void logEvent(long appSpid, String eventName, PageParams pageParams, LinkViews linkViews);

    void logEvent(long appSpid, String eventName, PageParams pageParams);

    void logEvent(String eventName, PageParams pageParams);

    void logLifeCycleEvent(LifeCycleEventType lifeCycleEventType, PageParams pageParams);

    void logScreenView(String pageName, long appSpid, PageParams pageParams, LinkViews linkViews);

    void logScreenView(String pageName, long appSpid, PageParams pageParams);

    void logScreenView(String pageName, PageParams pageParams);

    /** Sets a param sent with every following batch. */
    void setBatchParam(String key, String value);

    void setBatchParam(String key, Integer value);

    void setTrafficSource(String value);

    void setPnr(String value);

    void setDtr(String value);

    void logTelemetry(TelemetryEventType telemetryEventType, String jsonValue);

    /** The stored session version, or -1. */
    int getSessionVersion();
}
