/*
 * Value object for a sign: main and extra text, integer direction and type codes, and a URL, all
 * final and set once at construction. The copy constructor reads each getter of the source into a
 * new Sign, and null values are kept as given.
 */
package com.solviren.android.platformservices;

public class Sign {
    private final String mText;
    private final String mExtraString;
    private final int mDirection;
    private final int mType;
    private final String mUrl;

    public Sign(Sign sign) {
        this(sign.getText(), sign.getExtraText(), sign.getDirection(), sign.getType(), sign.getUrl());
    }

    public Sign(String text, String extraString, int direction, int type, String url) {
        mText = text;
        mExtraString = extraString;
        mDirection = direction;
        mType = type;
        mUrl = url;
    }

    public int getDirection() {
        return mDirection;
    }

    public String getExtraText() {
        return mExtraString;
    }

    public String getText() {
        return mText;
    }

    public int getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }
}
