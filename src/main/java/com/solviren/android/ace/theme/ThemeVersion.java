package com.solviren.android.ace.theme;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Represents a specific theme version.
 */
public class ThemeVersion {

    private final int mMajorVersionNumber;
    private final int mMinorVersionNumber;


    /**
     * The major version must be at least 1 and the minor version at least 0. For example, version
     * 1.0 is valid but 0.5 is rejected.
     */
    public ThemeVersion( int majorVersionNumber, int minorVersionNumber ) {
        ParamUtil.validateParamTrue("invalid major version", majorVersionNumber > 0);
        ParamUtil.validateParamTrue("invalid minor version", minorVersionNumber >= 0);
        mMajorVersionNumber = majorVersionNumber;
        mMinorVersionNumber = minorVersionNumber;
    }


    /**
     * @return the major version number of this theme
     */
    public int majorVersionNumber() {
        return mMajorVersionNumber;
    }


    /**
     * @return the minor version number of this theme
     */
    public int minorVersionNumber() {
        return mMinorVersionNumber;
    }
}
