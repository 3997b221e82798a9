/*
 * Arranges drawable nodes in a tree: draw and update pass through each child in list order,
 * recursing depth-first, so a parent's children are visited before its own draw returns. addChild
 * and removeChildren keep each child's count of holding parents. sort reorders children by
 * ascending priority.
 */
package com.solviren.android.vector.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SceneNode {

    protected String mName;

    protected int mPriority;

    /**
     * Raised once per addChild call, so a node added twice, or under two parents, counts two.
     */
    protected int mReferenceCount;

    protected SceneNodeType mNodeType = SceneNodeType.SCENE_BASE;

    protected ArrayList<SceneNode> mChildren = new ArrayList<SceneNode>();

    public void addChild(SceneNode childNode) {
        mChildren.add(childNode);
        ++childNode.mReferenceCount;
    }

    public void destroy() {
    }

    public void draw(SceneState sceneState) {
        // Order follows the list as built; sort must be called first for priority order.
        for (SceneNode child : mChildren) {
            child.draw(sceneState);
        }
    }

    public ArrayList<SceneNode> getChildren() {
        return mChildren;
    }

    public String getName() {
        return mName;
    }

    public SceneNodeType getNodeType() {
        return mNodeType;
    }

    public int getPriority() {
        return mPriority;
    }

    public void removeChildren() {
        for (SceneNode child : mChildren) {
            --child.mReferenceCount;
        }

        // Counts drop before clearing; children are not destroyed here.
        mChildren.clear();
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public void sort() {
        Collections.sort(mChildren, new NodeComparator());
    }

    public void update() {
        for (SceneNode child : mChildren) {
            child.update();
        }
    }

    class NodeComparator implements Comparator<SceneNode> {

        @Override
        public int compare(SceneNode lhs, SceneNode rhs) {
            // Ascending priority: a node with 5 sorts before one with 9999.
            return lhs.getPriority() - rhs.getPriority();
        }
    }

    public enum SceneNodeType {

        SCENE_BASE,
        SCENE_PRESENTATION,
        SCENE_TRANSFORM,
        SCENE_GEOMETRY,
        SCENE_CAMERA

    }
}
