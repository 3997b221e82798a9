/*
 * Builds the quad for either one glyph, scaled from font units, or one icon. It keeps two boxes:
 * the layout box that rows use for spacing, and a wider overflow box.
 */
package com.solviren.android.labels.layout;

import com.solviren.android.fonts.CharMetrics;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.labels.IconMetrics;

/**
 * A textured quad for a single glyph or icon;
 * metrics are used to find the correct texture sub-rectangle for this
 */
public class QuadNode extends LayoutNode {
    public int texID;
    public float s1;
    public float t1;
    public float s2;
    public float t2;

    private Vector2 m_overflow_min;
    private Vector2 m_overflow_max;

    public QuadNode(Vector2 offset, CharMetrics metrics, float units_per_em, boolean first) {
        texID = metrics.pageID;
        s1 = metrics.x1;
        t1 = metrics.y1;
        s2 = metrics.x2;
        t2 = metrics.y2;

        m_offset = offset;
        float kern_offset = metrics.kern * units_per_em;
        // The layout box runs from 0 to the advance in x and from -ascent to descent in y. For
        // example, ascent 48, descent 16 and advance 40 at units_per_em 0.5 give (0,-24) to
        // (20,8).
        m_min = new Vector2(0, -metrics.ascent * units_per_em);
        m_max = new Vector2(metrics.advance * units_per_em, metrics.descent * units_per_em);
        float extra_space = metrics.extra_space * units_per_em;
        float horizontal_bearing_x = metrics.horizontal_bearing_x
                * units_per_em;
        // The overflow box pads by extra_space on every side, shifts by the horizontal bearing,
        // and uses the glyph width instead of the advance. It is computed before kerning.
        m_overflow_min = new Vector2(m_min.x - extra_space + horizontal_bearing_x,
                m_min.y - extra_space);
        m_overflow_max = new Vector2(metrics.width * units_per_em + extra_space
                + horizontal_bearing_x, m_max.y + extra_space);
        // Lowering min.x widens the box on the left, so a row places the glyph kern past the
        // previous glyph's end, in addition to the spacing; a negative kern pulls it closer.
        if (!first)
            m_min.x -= kern_offset;
        m_useBox = false;
    }

    public QuadNode(Vector2 offset, IconMetrics metrics) {
        texID = metrics.pageID;
        s1 = metrics.x1;
        t1 = metrics.y1;
        s2 = metrics.x2;
        t2 = metrics.y2;

        m_offset = offset;
        float width = 0.5f * metrics.width;
        float height = 0.5f * metrics.height;
        m_min = new Vector2(-width, -height);
        m_max = new Vector2(width, height);
        // The icon box is centred on its offset, and the overflow vectors are the same objects as
        // the bounds.
        m_overflow_min = m_min;
        m_overflow_max = m_max;
        m_useBox = false;
    }

    public void accept(ILayoutVisitor v) {
        v.visit(this);
    }

    public Vector2 getOverflowMax() {
        return m_overflow_max;
    }

    public Vector2 getOverflowMin() {
        return m_overflow_min;
    }
}
