/*
 * Checked exception for network failures; the wrapping constructor keeps only the cause's message,
 * not the cause.
 */
package com.solviren.android.commoncore.network;

public class NetworkException extends Exception {

    public NetworkException(Exception e) {
        super(e.getMessage());

    }

    public NetworkException(String msg) {
        super(msg);
    }
}
