/*
 * Collects strings and joins them into a readable list such as "a, b, and c". Items are gathered
 * through append and appendAll, and toString does all joining on demand, so the builder can be
 * rendered again after more items are added. Without a conjunction it is a plain delimiter join;
 * with one, the last item is introduced by the conjunction and the serial flag decides whether a
 * delimiter also precedes it.
 */
package com.solviren.android.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListStringBuilder {
    private final String mDelimiter;
    private final String mConjunction;
    private final String mSpacer;
    /**
     * Controls the comma before the conjunction; it only takes effect with three or more items.
     */
    private final boolean mSerialDelimeter;

    private final List<String> mItems;


    /**
     * Will just join list with delimiter without adding spacer
     */
    public ListStringBuilder(String delimiter) {
        // The delimiter is used as given, with no spacer, and the null conjunction sends toString
        // down the plain-join branch.
        mDelimiter = delimiter;
        mConjunction = null;
        mSpacer = null;
        mSerialDelimeter = true;
        mItems = new ArrayList<String>();
    }

    public ListStringBuilder(String delimiter, String conjunction) {
        this(delimiter, conjunction, " ", true);
    }

    public ListStringBuilder(String delimiter, String conjunction, boolean serialDelimiter) {
        this(delimiter, conjunction, " ", serialDelimiter);
    }

    public ListStringBuilder(String delimiter, String conjunction, String spacer, boolean serialDelimiter) {
        // The spacer is folded into the delimiter, so "," with spacer " " joins items with ", ".
        mDelimiter = delimiter + spacer;
        mConjunction = conjunction;
        mSpacer = spacer;
        mSerialDelimeter = serialDelimiter;
        mItems = new ArrayList<String>();
    }

    public void append(String str) {
        mItems.add(str);
    }

    public void appendAll(Collection<? extends String> collection) {
        mItems.addAll(collection);
    }

    @Override
    public String toString() {
        int size = mItems.size();
        if (size <= 0) {
            return "";
        }
        if (size == 1) {
            return mItems.get(0);
        }

        StringBuilder sb = new StringBuilder(mItems.get(0));
        if (mConjunction != null) {
            for (int i = 1, len = size - 1; i < len; i++) {
                sb.append(mDelimiter);
                sb.append(mItems.get(i));
            }
            // With delimiter ",", conjunction "and" and serial on, [a, b, c] gives "a, b, and c"
            // while [a, b] gives "a and b"; with serial off, [a, b, c] gives "a, b and c".
            sb.append(mSerialDelimeter && size > 2 ? mDelimiter : mSpacer);
            sb.append(mConjunction);
            sb.append(mSpacer);
            sb.append(mItems.get(size - 1));
        } else {
            // Plain join: every item after the first is preceded by the delimiter, with no
            // conjunction.
            for (int i = 1; i < size; i++) {
                sb.append(mDelimiter);
                sb.append(mItems.get(i));
            }
        }

        return sb.toString();
    }

}
