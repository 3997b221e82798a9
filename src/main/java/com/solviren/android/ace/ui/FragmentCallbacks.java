/*
 * Declares a marker interface with no methods.
 */
package com.solviren.android.ace.ui;

public interface FragmentCallbacks {
}
