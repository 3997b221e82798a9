/*
 * Pairs a reply's Info with its typed value. hasErrors treats any nonzero Info status code as an
 * error and reads Info directly, so it needs an Info object.
 */
package com.solviren.android.ace.platformservices;

public class ServiceResponse<T> {

    private final Info mInfo;
    private final T mValue;

    public ServiceResponse(Info info, T value) {
        mInfo = info;
        mValue = value;
    }

    public Info getInfo() {
        return mInfo;
    }

    public T getValue() {
        return mValue;
    }

    public boolean hasErrors() {
        return mInfo.getStatusCode() != 0;
    }
}
