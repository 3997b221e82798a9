/*
 * Builds a tree of scene nodes in which each node owns an ordered child list. Draw and update
 * calls pass to the children depth-first, in list order. Adding or removing children adjusts a
 * counter on each child of how many times it has been attached. Sort reorders a node's own
 * children by priority.
 */
package com.solviren.android.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class SceneNode {
    private static final String LOG_TAG = "mq.scene.SceneNode";

    public static enum SceneNodeType {
        SCENE_BASE,
        SCENE_PRESENTATION,
        SCENE_TRANSFORM,
        SCENE_GEOMETRY,
        SCENE_CAMERA,
    };

    protected ArrayList<SceneNode> m_children;
    protected String m_name;
    /**
     * Incremented on every addChild, including repeat adds of the same node, and decremented only
     * by a parent's removeChildren.
     */
    protected int m_referenceCount;
    protected SceneNodeType m_nodeType;
    protected int m_priority; // children are sorted by ascending priority

    class NodeComparator implements Comparator<SceneNode> {
        final SceneNode owner;

        NodeComparator(SceneNode owner) {
            this.owner = owner;
        }

        /**
         * Returns the priority difference, so priorities 3 and 1 give 2 and the priority-1 node
         * sorts first.
         */
        public int compare(SceneNode lhs, SceneNode rhs) {
            return lhs.getPriority() - rhs.getPriority();
        }

    }

    public SceneNode() {
        m_referenceCount = 0;
        m_priority = 0;
        m_nodeType = SceneNodeType.SCENE_BASE;
        m_children = new ArrayList<SceneNode>();
    }

    public void addChild(SceneNode child) {
        // check for multiple parents?
        m_children.add(child);
        ++child.m_referenceCount;
    }

    public void destroy() {
    }

    public void draw(SceneState state) {
        for (SceneNode child : m_children) {
            child.draw(state);
        }
    }

    /**
     * Returns the live list, so edits made through it bypass the reference counting.
     */
    public ArrayList<SceneNode> getChildren() {
        return m_children;
    }

    protected String getLogTag() {
        return LOG_TAG;
    }

    public String getName() {
        return m_name;
    }

    public SceneNodeType getNodeType() {
        return m_nodeType;
    }

    public int getPriority() {
        return m_priority;
    }

    public void removeChildren() {
        Iterator<SceneNode> iterator = m_children.iterator();
        while (iterator.hasNext()) {
            --iterator.next().m_referenceCount;
        }

        m_children.clear();
    }

    public void setName(String name) {
        m_name = name;
    }

    public void setPriority(int priority) {
        m_priority = priority;
    }

    public void sort() {
        Collections.sort(m_children, new NodeComparator(this));
    }

    public void update() {
        for (SceneNode child : m_children) {
            child.update();
        }
    }
}
