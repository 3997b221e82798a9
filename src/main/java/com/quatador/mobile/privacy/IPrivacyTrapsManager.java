package com.quatador.mobile.privacy;

import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The API for Privacy Traps feature.
 */
public interface IPrivacyTrapsManager {

    /**
     *  @return whether the privacy trap is enabled.
     */
    boolean isEnabled();

    /**
     * @return the trap data.
     */
    Map<String, String> getTrapData();

    /**
     * Register a consent listener.
     @param listener the consent listener to be added.
     */
    void addConsentListener(IConsentListener listener, WeakReference<Handler> handler);

}
