/*
 * Declares an abstract class with no fields or methods of its own.
 */
package com.solviren.android.maps.ribbon;

public abstract class RouteRibbonBase {
}
