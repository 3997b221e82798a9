/*
 * Wraps a layout node with a draw priority, a unique key and a repeat proximity, while all
 * geometry calls are forwarded to the wrapped node. Visitors see it as an enter/leave pair around
 * that node.
 */
package com.solviren.android.labels.layout;

public class CollisionDecorator extends LayoutDecorator {
    private float m_repeatProximity;
    private int m_priority;
    private int m_uniqueKey;

    public CollisionDecorator(ILabelLayout node, int priority, int uniqueKey, float repeat_proximity) {
        super(node);
        m_priority = priority;
        m_uniqueKey = uniqueKey;
        m_repeatProximity = repeat_proximity;
    }

    public void accept(ILayoutVisitor v) {
        v.visitEnter(this);
        m_node.accept(v);
        v.visitLeave(this);
    }

    public int getPriority() {
        return m_priority;
    }

    public float getRepeatProximity() {
        return m_repeatProximity;
    }

    public int getUniqueKey() {
        return m_uniqueKey;
    }
}
