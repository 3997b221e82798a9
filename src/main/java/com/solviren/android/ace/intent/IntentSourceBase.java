/*
 * Empty abstract class; it declares no fields, constructors or methods.
 */
package com.solviren.android.ace.intent;

public abstract class IntentSourceBase {}
