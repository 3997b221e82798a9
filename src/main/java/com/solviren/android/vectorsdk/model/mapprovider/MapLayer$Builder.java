/*
 * Collects the parts of a MapLayer through chained setters and checks them only when build is
 * called. build throws IllegalArgumentException without a message if the name or description is
 * blank or another required part is missing or empty.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

import com.solviren.android.common.util.ContainerUtil;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MapLayer$Builder {

    String mDescription;
    List<String> mExt;
    HostRange mHostRange;
    String mName;
    SslUrlPatternPair mUrlPattern;

    private boolean isInvalid() {
        return StringUtils.isAnyBlank(mName, mDescription) ||
                mUrlPattern == null ||
                ContainerUtil.isNullOrContainsBlank(mExt) ||
                mExt.isEmpty() ||
                mHostRange == null;
    }

    private void validate() {
        if (isInvalid()) {
            throw new IllegalArgumentException();
        }
    }

    public MapLayer build() {
        validate();
        return new MapLayer(this);
    }

    public MapLayer$Builder description(String description) {
        mDescription = description;
        return this;
    }

    /**
     * Arrays.asList wraps the caller's array without copying it, so that array stays the backing
     * store of the built layer's ext list. A null array throws NullPointerException here.
     */
    public MapLayer$Builder ext(String[] ext) {
        mExt = Arrays.asList(ext);
        return this;
    }

    public MapLayer$Builder hostRange(HostRange hostRange) {
        mHostRange = hostRange;
        return this;
    }

    public MapLayer$Builder name(String name) {
        mName = name;
        return this;
    }

    public MapLayer$Builder urlPattern(SslUrlPatternPair urlPattern) {
        mUrlPattern = urlPattern;
        return this;
    }
}
