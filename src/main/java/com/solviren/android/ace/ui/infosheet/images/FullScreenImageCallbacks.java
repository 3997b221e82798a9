package com.solviren.android.ace.ui.infosheet.images;

import com.solviren.android.ace.ui.FragmentCallbacks;

/**
 * Functions that needs to be implemented by a class in order to host a {@link FullScreenImageFragment}.
 */
public interface FullScreenImageCallbacks extends FragmentCallbacks {

    /**
     * Called when either back control in the header is tapped; the host decides how to leave.
     */
    void onBackClick();

}
