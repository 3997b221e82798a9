package com.quatador.mobile.privacy;

/**
 * Listener for changes in user consent status.
 */
public interface IConsentListener {
}
