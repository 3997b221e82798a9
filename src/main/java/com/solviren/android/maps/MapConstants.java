/*
 * Holds a single string key, DROP_PIN_KEY, whose value equals its own name.
 */
package com.solviren.android.maps;

public class MapConstants {
    public static final String DROP_PIN_KEY = "DROP_PIN_KEY";
}
