package com.solviren.android.ace.util;

/**
 * Something that can be cancelled.
 */
public interface Cancelable {
    void cancel();
}
