/*
 * Groups child layouts, visits them in insertion order, and keeps a bounding box that is the union
 * of the children's boxes in its own coordinates.
 */
package com.solviren.android.labels.layout;

import com.solviren.android.geometry.Vector2;

import java.util.LinkedList;
import java.util.List;

public class CompositeNode extends LayoutNode {
    protected List<ILabelLayout> m_children;

    public CompositeNode() {
        this(new Vector2(0, 0));
    }

    public CompositeNode(Vector2 offset) {
        m_offset = offset;

        // Bounds start inverted so the first child replaces them; until a child is added, a plain
        // composite's width and height are negative.
        m_min = new Vector2(Float.MAX_VALUE, Float.MAX_VALUE);
        m_max = new Vector2(-Float.MAX_VALUE, -Float.MAX_VALUE);
        m_children = new LinkedList<ILabelLayout>();
        m_useBox = false;
    }

    public void accept(ILayoutVisitor v) {
        v.visitEnter(this);

        for (ILabelLayout child : m_children) {
            child.accept(v);
        }

        v.visitLeave(this);
    }

    /**
     * Bounds grow only here, using the child's getOffset at the moment it is added. A child must
     * therefore be moved before it is added, and later moves are not reflected in this box.
     */
    public void addChild(ILabelLayout node) {
        m_children.add(node);
        Vector2 offset = node.getOffset();
        m_min.x = Math.min(m_min.x, offset.x + node.getMin().x);
        m_min.y = Math.min(m_min.y, offset.y + node.getMin().y);
        m_max.x = Math.max(m_max.x, offset.x + node.getMax().x);
        m_max.y = Math.max(m_max.y, offset.y + node.getMax().y);
    }

    public boolean empty() {
        boolean empty = true;
        if (m_children != null) {
            if (m_children.size() > 0) {
                empty = false;
            }
        }
        return empty;
    }
}
