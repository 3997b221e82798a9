/*
 * Pairs a selector sequence with the style properties it applies, plus optional text elements
 * keyed by int.
 */
package com.solviren.android.vector.style;

import android.util.SparseArray;

import java.util.Map;

/**
 * Holds a rule: its selectors and the style properties they apply.
 */
public class Rule {
    private StyleProperties mProperties;
    private Selector[] mSelectors;
    /**
     * Null until setTextElems is called; nothing in this class fills it.
     */
    private SparseArray<Map<String, String>> mTextElems;

    public Rule(Selector[] selectors, StyleProperties properties) {
        mSelectors = selectors;
        mProperties = properties;
        mTextElems = null;
    }

    public StyleProperties getProperties() {
        return mProperties;
    }

    public Selector[] getSelectors() {
        return mSelectors;
    }

    public SparseArray<Map<String, String>> getTextElems() {
        return mTextElems;
    }

    public void setTextElems(SparseArray<Map<String, String>> textElems) {
        mTextElems = textElems;
    }

    /**
     * Each selector is followed by one space, then the properties' own string form is appended
     * before the closing bracket.
     */
    @Override
    public String toString() {
        String out = "Rule [";
        for (Selector selector : mSelectors) {
            out += selector.toString() + " ";
        }
        out += mProperties + "]";
        return out;
    }
}
