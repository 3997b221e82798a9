// Stand-in for the New Relic Android agent (not served): marks classes that carry the agent's trace field.
package com.newrelic.agent.android.api.v2;

public interface TraceFieldInterface {
}
