/*
 * Chooses the controller for a map view. On devices where a dual-display mediator class can be
 * loaded, it builds FlexViewController by reflection. If that class is absent, or loading or
 * constructing it throws, it falls back to StandardViewController.
 */
package com.solviren.android.ace;

import android.util.Log;

import java.lang.reflect.Constructor;

public class ViewControllerFactory {

  private static final String LOG_TAG = "mq.ace.viewcontrollerfactory";

  public static IViewController getViewController(IMapView activity) {
    if (isDualScreenDevice()) {
      try {
        Log.d(LOG_TAG, "loading FlexViewController");
        // Loading by name means FlexViewController is only resolved on dual-screen devices, and
        // any failure falls through to the standard controller.
        Class<?> clz = Class.forName("com.solviren.android.ace.FlexViewController");
        Constructor<?> constructor = clz.getConstructor(IMapView.class);
        return (IViewController) constructor.newInstance(activity);
      } catch (Exception e) {
        Log.e("UNABLE TO CREATE FlexViewController", e.getMessage(), e);
      }
    }
    Log.d(LOG_TAG, "loading StandardViewController");
    return new StandardViewController(activity);
  }

  /**
   * Probes for the mediator class; any exception leaves the result false.
   */
  public static boolean isDualScreenDevice() {
    boolean isDualDevice = false;
    try {
      Class.forName("com.newera.dual.DisplayMediator");
      isDualDevice = true;
    } catch (Exception e) {
    }
    return isDualDevice;
  }
}
