package com.solviren.android.location;

/**
 * Resource local namespace for LocationLibrary
 */
public final class R {

    // Non Instantiable
    private R() {}
}
