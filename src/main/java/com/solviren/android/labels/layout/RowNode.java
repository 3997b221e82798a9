/*
 * Lays child layouts out left to right, each one placed after the previous bounds plus a fixed
 * spacing. It can also report its offset shifted so the row is anchored by one edge or by its
 * middle.
 */
package com.solviren.android.labels.layout;

import com.solviren.android.style.TextProperties$HorizontalAlignment;

import com.solviren.android.geometry.Vector2;
import com.solviren.android.style.TextProperties;

public class RowNode extends CompositeNode {
    private float m_spacing;
    private TextProperties$HorizontalAlignment m_alignment;

    public RowNode() {
        m_spacing = 0;
    }

    public RowNode(float spacing) {
        m_spacing = spacing;
    }

    public RowNode(TextProperties$HorizontalAlignment alignment, float spacing) {
        m_alignment = alignment;
        m_spacing = spacing;
    }

    /**
     * Shifting by -min.x before adding puts the child's left edge at the row's max.x plus spacing,
     * or at its own offset if it is the first child.
     */
    public void addChild(ILabelLayout node) {
        if (m_children.size() > 0) {
            node.moveOffsetX(m_max.x + m_spacing - node.getMin().x);
        } else {
            node.moveOffsetX(-node.getMin().x);
        }
        super.addChild(node);
    }

    /**
     * For a row spanning 0..40 at offset x 10: LEFT gives -30, so the row spans -30..10; RIGHT
     * gives 10, so it spans 10..50; any other value gives -10, so it spans -10..30. A new vector
     * is returned, so the stored offset is kept.
     */
    public Vector2 getOffset() {
        Vector2 offset;
        if (m_alignment == null) {
            offset = super.getOffset();
        } else {
            switch (m_alignment) {
                case LEFT:
                    offset = new Vector2(m_offset.x - m_max.x, m_offset.y);
                    break;
                case RIGHT:
                    offset = new Vector2(m_offset.x - m_min.x, m_offset.y);
                    break;
                default:
                    offset = new Vector2(m_offset.x - getWidth() * 0.5f, m_offset.y);
                    break;
            }
        }
        return offset;
    }

    public void setAlignment(TextProperties$HorizontalAlignment alignment) {
        m_alignment = alignment;
    }
}
