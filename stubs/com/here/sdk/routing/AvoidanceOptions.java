// Stand-in for HERE SDK routing (not served): what a route should avoid.
package com.here.sdk.routing;

import com.here.sdk.core.CountryCode;

import java.util.ArrayList;
import java.util.List;

public final class AvoidanceOptions {
    public List<RoadFeatures> roadFeatures = new ArrayList<>();
    public List<CountryCode> countries = new ArrayList<>();
}
