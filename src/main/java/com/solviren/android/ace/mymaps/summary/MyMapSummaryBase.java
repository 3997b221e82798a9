/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package com.solviren.android.ace.mymaps.summary;

public abstract class MyMapSummaryBase {
}
