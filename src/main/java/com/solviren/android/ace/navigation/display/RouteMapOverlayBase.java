/*
 * Declares an abstract class that holds no state and defines no methods.
 */
package com.solviren.android.ace.navigation.display;

abstract public class RouteMapOverlayBase {
}
