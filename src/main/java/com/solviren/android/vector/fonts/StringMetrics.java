/*
 * Builds the layout of one text string a character at a time. Each addCharacter call stores a
 * CharMetrics and updates running totals: the length up to the last character, that character's
 * trailing padding, and the largest ascent and descent seen so far. textLength and textHeight are
 * computed from these totals, so they are correct only after every character has been added.
 */
package com.solviren.android.vector.fonts;

import java.util.ArrayList;
import java.util.List;

public class StringMetrics
{
    private ArrayList<CharMetrics> mCharacters;
    private float mTotalLength;
    private float mEndOverflow;
    private float mLineHeight;
    private float mMaxAscent;
    private float mMaxDescent;

    /**
     * Line height stays 0 until setLineHeight is called.
     */
    public StringMetrics()
    {
        mCharacters = new ArrayList<CharMetrics>();
    }

    public StringMetrics(float lineHeight)
    {
        mCharacters = new ArrayList<CharMetrics>();
        mLineHeight = lineHeight;
    }

    public void addCharacter(float x, float horizontalBearingX, float advance, float kern, float width, float ascent, float descent,
                             float x1, float y1, float x2, float y2, float extraSpace, int pageId)
    {
        CharMetrics metrics = new CharMetrics();
        metrics.mHorizontalBearingX = horizontalBearingX;
        metrics.mAdvance = advance;
        metrics.mKern = kern;
        metrics.mWidth = width;
        metrics.mAscent = ascent;
        metrics.mDescent = descent;
        metrics.mExtraSpace = extraSpace;
        metrics.x = x;
        metrics.x1 = x1;
        metrics.y1 = y1;
        metrics.x2 = x2;
        metrics.y2 = y2;
        metrics.mPageId = pageId;
        mCharacters.add(metrics);
        // This value is overwritten on each call, so it is the string's length only when the last
        // character added is the rightmost one.
        mTotalLength = metrics.x + metrics.mAdvance;

        // Subtracting the width from the advance removes the padding after the last character.
        mEndOverflow = metrics.mAdvance - metrics.mWidth;

        // The maxima start at 0, so negative ascents or descents never lower them, and a string
        // with no characters reports 0 for both.
        if (metrics.mAscent > mMaxAscent)
        {
            mMaxAscent = metrics.mAscent;
        }

        if (metrics.mDescent > mMaxDescent)
        {
            mMaxDescent = metrics.mDescent;
        }
    }

    public List<CharMetrics> getCharacters()
    {
        // Returns the internal list itself, so changes a caller makes are seen by this object.
        return mCharacters;
    }

    public float getMaxAscent()
    {
        return mMaxAscent;
    }

    public float getLineHeight()
    {
        return mLineHeight;
    }

    public float getMaxDescent()
    {
        return mMaxDescent;
    }

    public void setLineHeight(float lineHeight)
    {
        mLineHeight = lineHeight;
    }

    public float textHeight()
    {
        return getMaxAscent() + getMaxDescent();
    }

    public float textLength()
    {
        // Equals the last character's x plus its width: with x=20, advance=10 and width=8, the
        // total is 30, the overflow is 2 and the length is 28.
        return mTotalLength - mEndOverflow;
    }
}
