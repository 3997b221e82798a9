/*
 * Receives the key of a configuration setting that has changed.
 */
package com.solviren.android.config;

public interface IConfigurationChangeListener {

  public void onConfigurationChange(String key);

}
