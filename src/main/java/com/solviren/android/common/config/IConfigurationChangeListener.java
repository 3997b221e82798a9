/*
 * Declares one callback that implementers receive with a single String name argument.
 */
package com.solviren.android.common.config;

public interface IConfigurationChangeListener {

    public void onConfigurationChange(final String name);

}
