package com.solviren.android.common.view;

/**
 * Listener which notifies clients when a fragment has been completely initialized.
 *
 */
public interface FragmentInitializedListener {

    /**
     * Called by Fragment implementation when it has successfully completed initialization.
     */
    void initialized();
}
