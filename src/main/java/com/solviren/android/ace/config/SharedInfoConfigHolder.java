package com.solviren.android.ace.config;

/**
 * Tells whether the prompt it names was accepted.
 */
public interface SharedInfoConfigHolder {

    boolean isLockoutDaasPromptAccepted();
}
