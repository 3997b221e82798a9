/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.solviren.android.ace.ui.route.transit;

class TransitRouteView$1 {
}
