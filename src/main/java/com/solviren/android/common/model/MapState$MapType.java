/*
 * Lists the three map display modes a MapState can record.
 */
package com.solviren.android.common.model;

public enum MapState$MapType {
    MAP, SAT, HYB
}
