package com.solviren.android.common.model.context;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * URL links related to contextual data.
 */
public class ContextLinks extends AbstractModel {

    // The link containing a URL to events information at a venue.
    private static final String KEY_LINK_SEAT_GEEK = "seatgeek";
    // The key name containing a URL to the context links, and any real time data context that may be included underneath it.
    private static final String KEY_LINKS_EVENTS = "events";
    // The link containing a URL to real time status information.
    private static final String KEY_LINK_REAL_TIME_STATUS = "realtime-status";
    // A URL pattern that is used to determine if a real time status URL includes airport delay information.
    private static final String PATTERN_REAL_TIME_STATUS_AIRPORT_DELAY = "airport/delays";

    /**
     * Shared empty instance; its map is unmodifiable, so sharing it cannot leak changes.
     */
    public static final ContextLinks EMPTY = ContextLinks.builder().build();

    public static Builder builder() {
        return new Builder();
    }

    private final Map<String, Object> mLinks;

    private ContextLinks(Builder builder) {
        // Wraps the builder's map without copying, so puts made on the same builder after build
        // still show through this instance.
        mLinks = Collections.unmodifiableMap(builder.mLinks);
    }

    private <T> T getVal(Class<T> type, String key) {
        // Lookups reject blank keys the same way the builder does, so a blank key fails instead of
        // quietly returning null.
        ParamUtil.validateParamNotBlank(key);
        return getValIfClass(type, key);
    }

    private <T> T getValIfClass(Class<T> type, String key) {
        final Object value = mLinks.get(key);
        // A missing key and a value of the wrong type both yield null, so getLink on a
        // nested-links key returns null rather than throwing.
        return !type.isInstance(value) ? null : (T) value;
    }

    public URL getLink(String key) {
        return getVal(URL.class, key);
    }

    public ContextLinks getLinks(String key) {
        return getVal(ContextLinks.class, key);
    }

    public URL getRealTimeStatusUrl() {
        return getLink(KEY_LINK_REAL_TIME_STATUS);
    }

    public URL getVenueEventsUrl() {
        // The guard ensures the nested links exist before dereferencing them; without it a missing
        // "events" entry would throw.
        return hasVenueEventsUrl() ? getLinks(KEY_LINKS_EVENTS).getLink(KEY_LINK_SEAT_GEEK) : null;
    }

    /**
     * Whether or not the real time status link, if there is one, includes airport delay information.
     *
     * @return <tt>true</tt> if the link includes airport delay information, <tt>false</tt> otherwise
     */
    public boolean hasAirportDelayRealTimeStatusUrl() {
        // A plain substring test on the whole URL text, so the pattern may match in the path,
        // query or host.
        return hasRealTimeStatusUrl() && getRealTimeStatusUrl().toString().contains(PATTERN_REAL_TIME_STATUS_AIRPORT_DELAY);
    }

    public boolean hasLink(String key) {
        return getLink(key) != null;
    }

    public boolean hasLinks(String key) {
        return getLinks(key) != null;
    }

    /**
     * Whether or not there is a real time status link.
     *
     * @return <tt>true</tt> if there is a real time status link, <tt>false</tt> otherwise
     */
    public boolean hasRealTimeStatusUrl() {
        return hasLink(KEY_LINK_REAL_TIME_STATUS);
    }

    /**
     * Whether or not there is a SeatGeek venue events link.
     *
     * @return <tt>true</tt> if there is a SeatGeek venue events link, <tt>false</tt> otherwise
     */
    public boolean hasVenueEventsUrl() {
        // Both levels must be present: the nested "events" links, and a seatgeek URL inside them.
        return hasLinks(KEY_LINKS_EVENTS) && getLinks(KEY_LINKS_EVENTS).hasLink(KEY_LINK_SEAT_GEEK);
    }

    public static class Builder {

        private final Map<String, Object> mLinks = new HashMap<>();

        private Builder() {}

        private Builder putObject(String key, Object value) {
            ParamUtil.validateParamNotBlank(key);
            // Null values are refused so that a null lookup result always means "absent or wrong
            // type".
            ParamUtil.validateParamNotNull(value);
            mLinks.put(key, value);
            return this;
        }

        public ContextLinks build() {
            return new ContextLinks(this);
        }

        public Builder putLink(String key, URL url) {
            return putObject(key, url);
        }

        public Builder putLinks(String key, ContextLinks links) {
            return putObject(key, links);
        }
    }
}
