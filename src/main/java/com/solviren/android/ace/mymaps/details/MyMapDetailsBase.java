/*
 * Declares an abstract class that has no members or behavior.
 */
package com.solviren.android.ace.mymaps.details;

public abstract class MyMapDetailsBase {
}
