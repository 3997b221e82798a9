/*
 * Groups one FreeType page's text quads by font options in insertion order. PointTextPrimitives
 * can then bind the page texture once and make one draw call per options set.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.vector.labels.FontOptions;

import java.util.LinkedHashMap;
import java.util.Map;

class TextPageSet {
    final PointTextPrimitives mOwner;
    public int mPageId;

    Map<FontOptions, FontOptionSet> mPropertySets;

    public TextPageSet(PointTextPrimitives owner, int pageId) {
        mOwner = owner;
        mPageId = pageId;
        mPropertySets = new LinkedHashMap<FontOptions, FontOptionSet>();
    }
}
