/*
 * Wraps a status code and a message array. hasErrors is true for any nonzero code, so only 0
 * counts as success.
 */
package com.solviren.android.platformservices;

public class Info {
    private final int mStatusCode;
    private final String[] mMessages;

    public Info(int statusCode, String[] messages) {
        mStatusCode = statusCode;
        mMessages = messages;
    }

    public String[] getMessages() {
        return mMessages;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public boolean hasErrors() {
        return mStatusCode != 0;
    }
}
