/*
 * BACKGROUND requests are queued for retry, and others get onNetworkError at once.
 */
package com.solviren.android.network;

public enum NetworkRequestType {
    BACKGROUND, MODAL
}
