package com.yahoo.mobile.client.android.snoopy;

/**
 * Implemented by classes which are able to handle the storing of events. This provide an abstract way of saving and/or transmitting the events to analytics.
 *
 * @deprecated
 */
@Deprecated
public interface YSNEventStore {

    public void setGlobalParam(String key, String param);

    public void setGlobalParam(String key, Integer param);

    public void logEvent(YSNEvent event);

    /**
     * Reports which store implementation is in use. YSNFlurryForwardingStore returns 1.
     */
    public int getVersion();
}
