/*
 * Pairs a status code with an array of messages and treats any nonzero code as an error.
 */
package com.solviren.android.ace.platformservices;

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

    /**
     * Example: code 0 gives false, while 400 or -1 gives true.
     */
    public boolean hasErrors() {
      return mStatusCode != 0;
    }

}
