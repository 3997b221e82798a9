// Stand-in for HERE SDK routing (not served): traffic on a section from a geometry offset on.
package com.here.sdk.routing;

public final class TrafficSpeed {
    public int offset;
    public Double jamFactor;

    public TrafficSpeed(int offset, Double jamFactor) {
        this.offset = offset;
        this.jamFactor = jamFactor;
    }
}
