// Stand-in for the New Relic Android agent (not served): a trace the agent attaches to instrumented classes.
package com.newrelic.agent.android.tracing;

public class Trace {
}
