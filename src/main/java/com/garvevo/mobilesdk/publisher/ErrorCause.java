package com.garvevo.mobilesdk.publisher;

/**
 * Why an SDK operation failed.
 */
public enum ErrorCause {
    NETWORK_CONNECTION
}
