/*
 * Declares a memberless abstract class that cannot be instantiated on its own.
 */
package com.solviren.android.maps;

public abstract class MapLayerBase {
}
