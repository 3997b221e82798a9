/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.newrelic.agent.android.aei;

public abstract class a_2 {}
