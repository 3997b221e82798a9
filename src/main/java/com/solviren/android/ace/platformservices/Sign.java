/*
 * Holds a sign's text, extra text, direction and type codes, and URL, all fixed at construction.
 * The copy constructor reads each value through its getter and passes it to the main constructor,
 * so the copy holds the same values.
 */
package com.solviren.android.ace.platformservices;

public class Sign {

    private final int mDirection;
    private final String mExtraText;
    private final String mText;
    private final int mType;
    private final String mUrl;

    public Sign(String text, String extraText, int direction, int type, String url) {
        mText = text;
        mExtraText = extraText;
        mDirection = direction;
        mType = type;
        mUrl = url;
    }

    public Sign(Sign sign) {
        this(sign.getText(), sign.getExtraText(), sign.getDirection(), sign.getType(), sign.getUrl());
    }

    public int getDirection() {
        return mDirection;
    }

    public String getExtraText() {
        return mExtraText;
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
