package com.solviren.android.ace.config;

/**
 * Tells whether the prompt it names was accepted, and holds the info-sharing choice of the user
 * and of the server.
 */
public interface SharedInfoConfigHolder {

    boolean isLockoutDaasPromptAccepted();

    /**
     * Records that the lockout DaaS prompt was accepted, with the text shown.
     */
    void recordLockoutDaasPromptAccepted(int promptTextResId);

    /**
     * The user's choice; true until the user opts out.
     */
    boolean isSharingInfoOptedIn();

    void setSharingInfoOptedIn(boolean sharingInfoOptedIn);

    /**
     * The server's switch for the sharing prompt.
     */
    boolean isSharingInfoEnabled();

    void setSharingInfoEnabled(boolean sharingInfoEnabled);

    /**
     * True when the user's settings allow tracking: the sharing prompt was answered with an opt-in.
     */
    boolean settingsAllowTrackingOfUser();

    /**
     * True for the preference keys that settingsAllowTrackingOfUser reads.
     */
    boolean isSignifigantKeyForTrackingStatus(String key);

    /**
     * Whether Wireless Registry scanning may run; true until turned off.
     */
    boolean isWirelessRegistryEnabled();
}
