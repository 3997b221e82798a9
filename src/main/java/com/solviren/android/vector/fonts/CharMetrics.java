/*
 * Holds one glyph's layout values; StringMetrics.addCharacter fills every field and getCharacters
 * hands them back in the order they were added.
 */
package com.solviren.android.vector.fonts;

public class CharMetrics
{
    public float mHorizontalBearingX;
    public float mAdvance;
    public float mKern;
    public float mWidth;
    public float mAscent;
    public float mDescent;
    public float mExtraSpace;
    public float x;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public int mPageId;

}
