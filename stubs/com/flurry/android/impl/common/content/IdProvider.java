// Stand-in for the Flurry Analytics SDK id provider (not served): a random 16-byte device id made when the core starts.
package com.flurry.android.impl.common.content;

import com.flurry.android.impl.core.event.EventManager;

import java.security.SecureRandom;

public final class IdProvider {

    private static final IdProvider INSTANCE = new IdProvider();

    private byte[] mId;

    private IdProvider() {
    }

    public static IdProvider getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isIdAvailable() {
        return mId != null;
    }

    /**
     * Null until the core has created the id.
     */
    public synchronized byte[] getId() {
        return mId == null ? null : mId.clone();
    }

    /**
     * Makes the id once and tells the listeners of {@link IdProviderFinishedEvent}.
     */
    public void createId() {
        synchronized (this) {
            if (mId != null) {
                return;
            }
            mId = new byte[16];
            new SecureRandom().nextBytes(mId);
        }
        EventManager.getInstance().post(IdProviderFinishedEvent.NAME, new IdProviderFinishedEvent());
    }
}
