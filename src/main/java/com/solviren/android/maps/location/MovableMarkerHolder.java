/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.solviren.android.maps.location;

public abstract class MovableMarkerHolder {

}
