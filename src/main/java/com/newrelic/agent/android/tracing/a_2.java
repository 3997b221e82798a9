/*
 * Static hooks that take a TraceLifecycleAware, and in three cases also an ActivityTrace; every
 * body is empty, so a call changes no state.
 */
package com.newrelic.agent.android.tracing;

// No-op lifecycle callbacks for TraceLifecycleAware.
public abstract class a_2 {
    public static void a(TraceLifecycleAware aware) {}

    public static void b(TraceLifecycleAware aware) {}

    public static void c(TraceLifecycleAware aware, ActivityTrace trace) {}

    public static void d(TraceLifecycleAware aware, ActivityTrace trace) {}

    public static void e(TraceLifecycleAware aware, ActivityTrace trace) {}
}
