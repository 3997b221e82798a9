/*
 * Pairs a label_properties message with a zoom level for use as a hashed key. Two pairs match when
 * the label class, zoom level, display class and per-element text lengths agree; the text
 * characters themselves are never compared. hashCode mixes these same fields plus the element
 * count.
 */
package com.solviren.android.style;

import com.solviren.android.vector.model.Geo;

import java.util.List;

/**
 * Convenience class for keeping track of both an label_properties
 * as well as a zoom level for comparisons.
 *
 */
public final class LabelFeatureProperties {

	private final Geo.label_properties props;
	private final int zoomLevel;

	public LabelFeatureProperties(Geo.label_properties props, int zoomLevel) {
		this.props = props;
		this.zoomLevel = zoomLevel;
	}

	/**
	 * Folds each element's text length in order with multiplier 127; a null list gives 0 and an
	 * empty list gives 1. Example: lengths 3 then 5 give 127*1+3 = 130, then 127*130+5 = 16515.
	 */
	private int getTextElementsLengthHashCode() {
		List<Geo.text_element> listTextElements = props.getTextElementsList();
        final int prime = 127;
        int result = 1;
        if (listTextElements == null) {
        	result = 0;
        } else {
        	for (Geo.text_element item : listTextElements) {
            	result = prime * result + item.getText().length();
        	}        	
        }
		return result;
	}

	/**
	 * Both null match and a single null does not. Otherwise the sizes must match and each position
	 * must hold text of the same length, so "abc" and "xyz" count as equal.
	 */
	private boolean isTextElementsLengthEquals(List<Geo.text_element> listTextElements) {
		List<Geo.text_element> listThisTextElements = props.getTextElementsList();
		boolean result = true;
        if (listThisTextElements == null && listTextElements == null) {
        	result = true;
        } else if ((listThisTextElements != null && listTextElements == null) 
        		|| 	(listThisTextElements == null && listTextElements != null)) {
        	result = false;
        } else {
        	final int sizeThis = listThisTextElements.size();
        	if (sizeThis != listTextElements.size()) {
        		result = false;
        	} else {
            	for (int i = 0; i < sizeThis; i++) {
            		if (listThisTextElements.get(i).getText().length() != listTextElements.get(i).getText().length()) {
                   		result = false;
                   		break;
            		}
            	}
        	}
        }
		return result;
	}
	
	 public final boolean equals(Object obj) {
         if (this == obj)
             return true;
         
         if (obj == null)
             return false;
         
         if (getClass() != obj.getClass())
             return false;

         final LabelFeatureProperties that = (LabelFeatureProperties)obj;
         // The label class is compared by identity with != rather than with equals.
         if (props.getLabelClass() != that.props.getLabelClass()) {
             return false;
         }
         
         if (zoomLevel != that.zoomLevel) {
             return false;
         }
         
         if (!isTextElementsLengthEquals(that.props.getTextElementsList())) {
             return false;
         }
         
         if (props.getDisplayClass() != that.props.getDisplayClass()) {
             return false;
         }

         return true;
     }

	public final Geo.label_properties getProps() {
		return props;
	}

	public final int getZoomLevel() {
		return zoomLevel;
	}

	/**
	 * Mixes the label class, zoom level, element count, folded text lengths and display class with
	 * multiplier 31.
	 */
	@Override
	public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + 
        ((props.getLabelClass() == null) ? 0 : props.getLabelClass().hashCode());
        result = prime * result + zoomLevel;
        
        result = prime * result + props.getTextElementsCount();
        result = prime * result + getTextElementsLengthHashCode();
        
        result = prime * result + props.getDisplayClass();
        return result;
	}
}
