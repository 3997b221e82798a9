/*
 * Pairs a sequence of selectors with the style properties that apply where all of them match;
 * MapStyler turns the selector array into a path in its tree, in array order.
 */
package com.solviren.android.style;

import android.util.SparseArray;

import java.util.Map;

public class Rule {
	private Selector[] selectors;
	private StyleProperties properties;
	/**
	 * Stays null until setTextElems is called.
	 */
	private SparseArray<Map<String, String>> textElems;
    	
    public Rule(Selector[] selectors, StyleProperties properties){
        this.selectors = selectors;
        this.properties = properties;
        this.textElems = null;
    }
    
    public StyleProperties getProperties(){
    	return properties;
    }
    
    public Selector[] getSelectors(){
    	return selectors;
    }
    
    public SparseArray<Map<String, String>> getTextElems(){
    	return textElems;
    }
    
    public void setTextElems(SparseArray<Map<String, String>> e){
    	textElems = e;
    }
        
    /**
     * Lists each selector in order, followed by the properties.
     */
    public String toString(){
        String s = "Rule [";
        
        for (Selector sel : selectors){
            s += sel.toString() + " ";
        }
        
        s += properties.toString() + "]";
        
        return s;
    }
}
