package com.solviren.android.ace;

/**
 * Implementations decide how a number is dialed.
 */
public interface PhoneCallAgent {
    /**
     * Dial the given phone number.
     */
    void callPhone(String phoneNumber);
}
