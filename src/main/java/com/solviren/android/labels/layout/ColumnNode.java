/*
 * Stacks child layouts vertically, each one placed after the previous bounds plus a fixed spacing.
 * It can also report its offset shifted so the stack is anchored by its max edge, its min edge or
 * its middle.
 */
package com.solviren.android.labels.layout;

import com.solviren.android.style.TextProperties$VerticalAlignment;

import com.solviren.android.geometry.Vector2;
import com.solviren.android.style.TextProperties;

public class ColumnNode extends CompositeNode {
    private float m_spacing;
    private TextProperties$VerticalAlignment m_alignment;

    public ColumnNode() {
        m_spacing = 0;
    }

    public ColumnNode(float spacing) {
        m_spacing = spacing;
    }

    public ColumnNode(TextProperties$VerticalAlignment alignment, float spacing) {
        m_alignment = alignment;
        m_spacing = spacing;
    }

    /**
     * The first child is shifted so its min.y edge lands on its own prior offset, which is 0 for a
     * fresh node. Each later child starts spacing past the current max.y. For example, a child
     * spanning -10..5 moves to 0..15, and the next one, with spacing 2, moves to 17..32.
     */
    public void addChild(ILabelLayout node) {
        if (m_children.size() > 0) {
            node.moveOffsetY(m_max.y + m_spacing - node.getMin().y);
        } else {
            node.moveOffsetY(-node.getMin().y);
        }

        super.addChild(node);
    }

    /**
     * When aligned, a new vector is returned, so the stored offset is left untouched. With min.y
     * at 0, a column 32 high gets y minus 16 under the default case and spans -16..16 around the
     * anchor.
     */
    public Vector2 getOffset() {
        Vector2 offset;
        if (m_alignment == null) {
            offset = super.getOffset();
        } else {
            switch (m_alignment) {
                case TOP:
                    offset = new Vector2(m_offset.x, m_offset.y - m_max.y);
                    break;
                case BOTTOM:
                    offset = new Vector2(m_offset.x, m_offset.y - m_min.y);
                    break;
                default:
                    offset = new Vector2(m_offset.x, m_offset.y - getHeight() * 0.5f);
                    break;
            }
        }
        return offset;
    }

    public void setAlignment(TextProperties$VerticalAlignment alignment) {
        m_alignment = alignment;
    }
}
