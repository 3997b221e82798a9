package com.solviren.android.traffic.flow;

import java.util.EnumMap;
import java.util.Map;

/**
 * Uses the builder pattern to help ensure that colors are explicitly set for every type of traffic
 * flow.
 */
public class TrafficColors {

    private final Map<TrafficSeverity, Integer> mTrafficColors;

    private TrafficColors(Builder builder) {
        // Copied so later withColor calls on the builder cannot change this instance.
        mTrafficColors = new EnumMap<>(builder.mTrafficColors);
        // An EnumMap holds one entry per constant, so equal size means every severity has a color;
        // a gap fails at build time.
        if (mTrafficColors.size() != TrafficSeverity.values().length) {
            throw new IllegalStateException("Colors for all types of traffic must be specified. "
                    + mTrafficColors.size() + " of " + TrafficSeverity.values().length + " types had colors specified");
        }

    }

    public int getColor(TrafficSeverity trafficSeverity) {
        return mTrafficColors.get(trafficSeverity);
    }

    /**
     * This class uses a fluent/chaining builder to help ensure that we make colors valid and explicit for
     * all traffic types.
     */
    public static class Builder {

        private Map<TrafficSeverity, Integer> mTrafficColors;

        public Builder() {
            mTrafficColors = new EnumMap<>(TrafficSeverity.class);
        }

        public Builder withColor(TrafficSeverity trafficSeverity, int color) {
            // Repeating a severity keeps the last color.
            mTrafficColors.put(trafficSeverity, color);
            return this;
        }

        public TrafficColors build() {
            return new TrafficColors(this);
        }
    }
}
