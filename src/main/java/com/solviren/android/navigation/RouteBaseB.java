/*
 * Declares an empty abstract class, with no fields or methods.
 */
package com.solviren.android.navigation;

public abstract class RouteBaseB {}
