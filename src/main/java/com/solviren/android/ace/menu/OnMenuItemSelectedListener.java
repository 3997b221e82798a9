/*
 * Callbacks a menu uses to report which entry was chosen. Every method takes no arguments except
 * onGoToClicked, which receives an Address. OnMenuItemSelectedDefaultListener supplies empty
 * implementations of all of them.
 */
package com.solviren.android.ace.menu;

import com.solviren.android.ace.address.Address;

public interface OnMenuItemSelectedListener {

    public void onAboutLegalSelected();


    public void onDirectionsSelected();


    public void onGoToClicked(Address address);

    public void onLogInSelected();

    public void onLogOutSelected();


    public void onMapSelected();


    public void onRateAppSelected();


    public void onSearchSelected();


    public void onSendFeedbackSelected();


    public void onSettingsSelected();


    public void onShareAppSelected();


    public void onShareLocSelected();


    public void onSupportFaqSelected();


    public void onUrgentlySelected();
}
