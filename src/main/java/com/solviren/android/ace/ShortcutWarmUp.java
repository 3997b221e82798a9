/*
 * Declares an abstract class whose only method, prepare, is empty.
 */
package com.solviren.android.ace;

public abstract class ShortcutWarmUp {

    public static void prepare() {}
}
