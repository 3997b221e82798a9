/*
 * Declares an abstract class with no fields or methods, so it cannot be instantiated directly.
 */
package com.solviren.android.maps.display;

public abstract class DisplayedObject {

}
