/*
 * Builds a tree of style rules in which each node holds an optional selector, an optional property
 * map and an ordered list of child nodes. Properties start absent and are created on the first
 * merge, and later merges overwrite keys already present. toString walks the tree recursively,
 * numbering children from 1 and indenting each level by three more spaces.
 */
package com.solviren.android.vector.style;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of a chain of style rules.
 */
public class ChainNode
{
    private Selector mSelector;
    private StyleProperties mStyleProperties = null;
    /**
     * getChildren returns this list directly, so changes made through that list change the tree.
     */
    private ArrayList<ChainNode> mChildren;

    private static final String SPACES = "   ";
    
    public ChainNode()
    {
        mSelector = null;
        mChildren = new ArrayList<ChainNode>();
    }
    
    public ChainNode(Selector s)
    {
        mSelector = s;
        mChildren = new ArrayList<ChainNode>();
    }
    
    public void addChild(ChainNode n)
    {
        mChildren.add(n);
    }

    public ArrayList<ChainNode> getChildren()
    {
        return mChildren;
    }

    public Selector getSelector()
    {
        return mSelector;
    }
    
    public StyleProperties getStyleProperties()
    {
        return mStyleProperties;
    }
    
    /**
     * Merges the given properties into this node's properties,
     * creating them if needed. Given values replace existing ones.
     * 
     * @param styleProperties To be merged
     */
    public void mergeStyleProperties(StyleProperties styleProperties){
        if(mStyleProperties == null){
            mStyleProperties = new StyleProperties();
        }
        mStyleProperties.putAll(styleProperties);
    }
    
    public void setSelector(Selector s)
    {
        mSelector = s;
    }
    
    @Override
    public String toString()
    {
        return toString("");
    }
    
    public String toString(String space)
    {
        StringBuilder sb = new StringBuilder(64);
        
        sb.append("ChainNode [");
        // A node that never had properties merged, or has no selector, prints a NULL placeholder
        // instead of failing.
        sb.append(mStyleProperties != null ? mStyleProperties.toString() : "StyleProperties [NULL]");
        sb.append(", ");
        sb.append(mSelector != null ? mSelector.toString() : "Selector [NULL]");
        
        int i = 0;
        for(ChainNode c: mChildren)
        {
            // Each child starts on its own line at the current indent, then recurses with the
            // indent grown by SPACES.
            sb.append("\n" + space + "CHILD:");
            sb.append(++i);
            sb.append(c.toString(space + SPACES));
        }
        
        sb.append("]");
        
        return sb.toString();
    }
}
