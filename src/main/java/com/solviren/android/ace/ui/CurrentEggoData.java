/*
 * Immutable pair of a tag and an integer priority; the constructor checks the tag with ParamUtil
 * before storing both values.
 */
package com.solviren.android.ace.ui;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Used by presenters to hold data for their eggos.
 */
public class CurrentEggoData {

    private final String mTag;
    private final int mPriority;

    public CurrentEggoData(String tag, int priority) {
        ParamUtil.validateParamsNotNull(tag);
        mTag = tag;
        mPriority = priority;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getTag() {
        return mTag;
    }

}
