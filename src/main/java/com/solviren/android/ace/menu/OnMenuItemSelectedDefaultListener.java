/*
 * No-op implementation of OnMenuItemSelectedListener in which every callback, onGoToClicked
 * included, ignores the call and its argument. Callers can extend it and override only the
 * selections they handle, instead of implementing all fourteen methods.
 */
package com.solviren.android.ace.menu;

import com.solviren.android.ace.address.Address;

public class OnMenuItemSelectedDefaultListener implements OnMenuItemSelectedListener {

    @Override
    public void onAboutLegalSelected() {}


    @Override
    public void onDirectionsSelected() {}


    @Override
    public void onGoToClicked(Address address) {}


    @Override
    public void onLogInSelected() {

    }


    @Override
    public void onLogOutSelected() {}


    @Override
    public void onMapSelected() {}


    @Override
    public void onRateAppSelected() {}


    @Override
    public void onSearchSelected() {}


    @Override
    public void onSendFeedbackSelected() {}


    @Override
    public void onSettingsSelected() {}


    @Override
    public void onShareAppSelected() {}


    @Override
    public void onShareLocSelected() {}


    @Override
    public void onSupportFaqSelected() {}


    @Override
    public void onUrgentlySelected() {}

}
