/*
 * Declares an empty abstract class that can only be used through subclasses.
 */
package com.solviren.android.maps;

public abstract class MapFeatureBase {
}
