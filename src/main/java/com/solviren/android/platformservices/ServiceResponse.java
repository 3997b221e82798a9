/*
 * Pairs a service call's status Info with its typed result, both fixed at construction; any status
 * code other than 0 counts as an error.
 */
package com.solviren.android.platformservices;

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
