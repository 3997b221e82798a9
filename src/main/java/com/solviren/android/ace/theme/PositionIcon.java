/*
 * Holds a position marker's text, its on-demand drawable and whether it should rotate. Null text
 * or a null drawable is rejected at construction with a NullPointerException. getDrawable asks the
 * on-demand drawable to load on each call rather than holding a drawable itself.
 */
package com.solviren.android.ace.theme;

import android.graphics.drawable.Drawable;

import com.solviren.android.ace.util.OnDemandDrawable;

public class PositionIcon {

    private final OnDemandDrawable mIcon;

    private final boolean mShouldRotate;

    private final String mText;

    public PositionIcon(String text, OnDemandDrawable icon, boolean shouldRotate) {
        mText = text;
        mIcon = icon;
        mShouldRotate = shouldRotate;
        checkState();
    }

    private void checkState() {
        if (mText == null || mIcon == null) {
            throw new NullPointerException("Cannot have null text or drawable");
        }

    }

    public Drawable getDrawable() {
        return mIcon.loadDrawable();
    }

    public String getText() {
        return mText;
    }

    public boolean shouldRotate() {
        return mShouldRotate;
    }

}
