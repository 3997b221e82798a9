/*
 * Single-method contract for objects whose pending work can be stopped through cancel().
 */
package com.solviren.android.common.util;

public interface Cancelable {

    void cancel();

}
