/*
 * A tree node that pairs a selector with the style properties gathered for it, with child nodes
 * for sub-selectors. The properties object is created on the first mergeStyleProperties call, and
 * later calls add to it through putAll. toString prints the node and recurses into each child,
 * adding three spaces of indent per level.
 */
package com.solviren.android.style;

import java.util.ArrayList;
import java.util.List;

public class ChainNode {
    /**
     * Indent added for each nesting level in toString(String).
     */
    private static final String SPACES = "   ";

    private Selector m_selector;             // Selector for this chain node
    /**
     * Null until the first merge, so callers of getStyleProperties must handle null.
     */
    private StyleProperties m_styleProperties = null;    // Style properties for this selector
    private ArrayList<ChainNode> m_children;    // Sub-selectors

    // Constructors
    public ChainNode() {
        m_selector = null;
        m_children = new ArrayList<ChainNode>();
    }

    public ChainNode(Selector pSelector) {
        m_selector = pSelector;
        m_children = new ArrayList<ChainNode>();
    }

    public void addChild(final ChainNode pChainNode) {
        m_children.add(pChainNode);
    }

    // Getters
    public List<ChainNode> getChildren() {
        return m_children;
    }

    public Selector getSelector() {
        return m_selector;
    }

    public StyleProperties getStyleProperties() {
        return m_styleProperties;
    }

    public void mergeStyleProperties(final StyleProperties pStyleProperties) {
        if (m_styleProperties == null) {
            m_styleProperties = new StyleProperties();
        }
        m_styleProperties.putAll(pStyleProperties);
    }

    // Setters
    public void setSelector(final Selector pSelector) {
        m_selector = pSelector;
    }

    @Override
    public String toString() {
        return toString("");
    }

    /**
     * Example: for a root whose single child has a child of its own, the root's child line starts
     * "CHILD:1" with no indent and the grandchild's line starts with three spaces. Each node's
     * closing bracket comes after its children.
     */
    public String toString(final String pSpaces) {
        StringBuilder sb = new StringBuilder(64);
        sb.append("ChainNode [")
                .append(m_styleProperties != null ? m_styleProperties.toString() : "StyleProperties [NULL]")
                .append(", ")
                .append(m_selector != null ? m_selector.toString() : "Selector [NULL]");
        int count = 0;
        for (ChainNode child : m_children) {
            sb.append("\n").append(pSpaces).append("CHILD:").append(++count)
                    .append(child.toString(pSpaces + SPACES));
        }
        sb.append("]");

        return sb.toString();
    }

}
