/*
 * The three positions an item can have in a sequence: first, intermediate or last.
 */
package com.solviren.android.ace.ui;

public enum RelativePosition {
    FIRST,
    INTERMEDIATE,
    LAST
}
