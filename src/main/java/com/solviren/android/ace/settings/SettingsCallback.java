/*
 * Lets the host activity react when a settings action starts or finishes.
 */
package com.solviren.android.ace.settings;

public interface SettingsCallback {

    public void onActionInitiated(SettingActionType actionType);

    public void onActionComplete(SettingActionType actionType);
}
