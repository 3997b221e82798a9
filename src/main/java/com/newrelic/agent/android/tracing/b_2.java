/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.newrelic.agent.android.tracing;

public abstract class b_2 {}
