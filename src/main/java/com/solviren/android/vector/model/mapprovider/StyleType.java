/*
 * Names map styles; each lowercase string is the key for looking up a style name.
 */
package com.solviren.android.vector.model.mapprovider;

/**
 * Defines various styles.
 */
public enum StyleType {
    MAP("map"), HYB("hyb"), NIGHT("night");

    private final String mName;

    private StyleType(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
