/*
 * Wraps a status code and a set of messages; hasErrors is true for any nonzero code, and the
 * messages array is stored and returned without being copied.
 */
package com.solviren.platformservices;

public class Info {

    private int mStatusCode;
    private String[] mMessages;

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
        return (mStatusCode != 0);
    }
}
