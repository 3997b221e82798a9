package com.solviren.platformservices;

/**
 * A sign
 *
 */
public class Sign {

    /**
     * Copies every field; the strings are immutable, so sharing them is sufficient.
     */
    public Sign(Sign sign) {
        this(sign.getText(), sign.getExtraText(), sign.getDirection(), sign.getType(), sign.getUrl());
    }

    public Sign(String text, String extraText, int direction, int type, String url) {
        this.mText = text;
        this.mExtraText = extraText;
        this.mDirection = direction;
        this.mType = type;
        this.mUrl = url;
    }

    /**
     * The direction the sign indicates towards.
     */
    private int mDirection;

    /**
     * Additional text for the sign for additional information (such as a highway name).
     */
    private String mExtraText;

    /**
     * The text on the sign.
     */
    private String mText;

    /**
     * The type of sign.
     */
    private int mType;

    private String mUrl;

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
