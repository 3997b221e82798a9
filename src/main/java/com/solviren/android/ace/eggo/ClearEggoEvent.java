package com.solviren.android.ace.eggo;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Event sent to clear the eggo with the given tag.
 */
public class ClearEggoEvent {

    private final String mTag;

    /**
     * Package internal.  Use EggoEventPublisher.clearEggo(String tag) instead.
     */
    ClearEggoEvent(String tag) {
        // A null tag fails here rather than later when the handler hides the eggo by that tag.
        ParamUtil.validateParamNotNull(tag);
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }
}
