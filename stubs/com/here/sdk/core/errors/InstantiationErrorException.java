// Stand-in for HERE SDK core (not served): thrown when an engine cannot be created.
package com.here.sdk.core.errors;

public class InstantiationErrorException extends Exception {
    public enum InstantiationErrorCode {
        ILLEGAL_ARGUMENTS,
        MISSING_SHARED_INSTANCE,
        FAILED
    }

    public final InstantiationErrorCode error;

    public InstantiationErrorException(InstantiationErrorCode error) {
        super(error.name());
        this.error = error;
    }
}
