/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.solviren.android.ace.config;

public abstract class AbstractConfigMarkerD {
}
