/*
 * Declares a single callback, initialized(), that takes no arguments.
 */
package com.solviren.android.ace.ui;

public interface FragmentInitializedListener {
    void initialized();
}
