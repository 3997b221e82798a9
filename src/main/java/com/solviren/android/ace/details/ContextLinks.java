/*
 * Holds an immutable tree of named links in which each key maps to a URL or to a nested
 * ContextLinks, built through Builder. Typed lookups return null when a key is absent or holds the
 * other kind of value, and the has-methods are null checks over those lookups. Named helpers read
 * the "realtime-status" URL and the "seatgeek" URL inside the "events" group.
 */
package com.solviren.android.ace.details;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ContextLinks extends AbstractModel {

    private static final String KEY_LINKS_EVENTS = "events";
    private static final String KEY_LINK_SEAT_GEEK = "seatgeek";
    private static final String KEY_LINK_REAL_TIME_STATUS = "realtime-status";
    private static final String PATTERN_REAL_TIME_STATUS_AIRPORT_DELAY = "airport/delays";

    /**
     * Has no entries, so each lookup with a non-blank key returns null.
     */
    public static final ContextLinks EMPTY = builder().build();

    private final Map<String, Object> mLinks;

    public static Builder builder() {
        return new Builder();
    }

    private <T> T getVal(Class<T> cls, String key) {
        ParamUtil.validateParamNotBlank(key);
        return getValIfClass(cls, key);
    }

    @SuppressWarnings("unchecked")
    private <T> T getValIfClass(Class<T> cls, String key) {
        final Object value = mLinks.get(key);
        // isInstance is false for null, so a missing key and a wrongly typed value both give null;
        // e.g. getLink on a key holding ContextLinks returns null.
        if (!cls.isInstance(value)) {
            return null;
        }
        return (T) value;
    }

    public URL getLink(String key) {
        return getVal(URL.class, key);
    }

    public ContextLinks getLinks(String key) {
        return getVal(ContextLinks.class, key);
    }

    public URL getVenueEventsUrl() {
        // The has-check guards the chained call, since getLinks returns null when "events" is
        // missing or not a group.
        return hasVenueEventsUrl() ? getLinks(KEY_LINKS_EVENTS).getLink(KEY_LINK_SEAT_GEEK) : null;
    }

    public URL getRealTimeStatusUrl() {
        return getLink(KEY_LINK_REAL_TIME_STATUS);
    }

    public boolean hasAirportDelayRealTimeStatusUrl() {
        // Matches anywhere in the URL text, so any URL whose path contains airport/delays passes.
        return hasRealTimeStatusUrl() &&
                getRealTimeStatusUrl().toString().contains(PATTERN_REAL_TIME_STATUS_AIRPORT_DELAY);
    }

    public boolean hasLink(String key) {
        return getLink(key) != null;
    }

    public boolean hasLinks(String key) {
        return getLinks(key) != null;
    }

    public boolean hasRealTimeStatusUrl() {
        return hasLink(KEY_LINK_REAL_TIME_STATUS);
    }

    public boolean hasVenueEventsUrl() {
        return hasLinks(KEY_LINKS_EVENTS) && getLinks(KEY_LINKS_EVENTS).hasLink(KEY_LINK_SEAT_GEEK);
    }

    private ContextLinks(Builder builder) {
        // The unmodifiable wrapper is a view of the builder's own map, so later puts on the same
        // builder appear in instances already built.
        this.mLinks = Collections.unmodifiableMap(Builder.getLinkMap(builder));
    }

    public static class Builder {

        private final Map<String, Object> mLinks = new HashMap<>();

        /**
         * Raw-typed accessor that lets the enclosing class's constructor reach the builder's
         * private map.
         */
        static Map getLinkMap(Builder builder) {
            return builder.mLinks;
        }

        private Builder putObject(String key, Object value) {
            ParamUtil.validateParamNotBlank(key);
            // Null values are rejected, so a stored entry is always a URL or a ContextLinks.
            ParamUtil.validateParamNotNull(value);
            mLinks.put(key, value);
            return this;
        }

        public ContextLinks build() {
            return new ContextLinks(this);
        }

        public Builder putLink(String key, URL link) {
            return putObject(key, link);
        }

        public Builder putLinks(String key, ContextLinks links) {
            return putObject(key, links);
        }

        private Builder() {
        }

    }

}
