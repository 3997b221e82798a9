// Stand-in for the New Relic Android agent (not served): the agent features that can be switched on and off.
package com.newrelic.agent.android;

public enum FeatureFlag {
    AnalyticsEvents,
    CrashReporting,
    DefaultInteractions,
    DistributedTracing,
    HttpResponseBodyCapture,
    InteractionTracing,
    NetworkErrorRequests,
    NetworkRequests,
    OfflineStorage
}
