package com.solviren.android.ace.ui.route;

import com.solviren.android.common.presenter.fragment.AbstractFragment;

/**
 * Base for fragments that run in split map/directions mode, and delegate presentation events back to
 * the host.
 */
public abstract class SplitMapDirectionsFragment<T extends SplitMapDirectionsFragmentCallbacks> extends AbstractFragment<T> {

    /**
     * Tag shared by all split map/directions fragments so the host can find the one in place.
     */
    public static final String FRAGMENT_TAG = "split_map_directions_tag";
}
