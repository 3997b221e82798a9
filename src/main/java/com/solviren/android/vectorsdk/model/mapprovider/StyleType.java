/*
 * Style variants whose name strings are the keys looked up in a Style's name map, such as "hyb"
 * for HYB.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

public enum StyleType {

    MAP("map"),
    HYB("hyb"),
    NIGHT("night");

    private final String mName;

    StyleType(String name) {
        mName = name;
    }

    public final String getName() {
        return mName;
    }

}
