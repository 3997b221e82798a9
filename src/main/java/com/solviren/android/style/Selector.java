/*
 * Parses one key-operation-value condition and tests it against a feature's properties. Each match
 * method picks a feature value by key, then passes it to the int or String compareValue overload,
 * which applies the operation. Keys a method does not recognize never match. equals and hashCode
 * cover all four fields, so MapStyler can share tree nodes between rules whose selectors are
 * equal.
 */
package com.solviren.android.style;

import com.solviren.android.vector.model.Geo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Selector {
	private String operation;
	private String key;
	private String value;
	private List<String> options;	//needed for testing constraints like "any_of"
    
    /**
     * Splits on single whitespace characters. "zoom >= 12" gives key zoom, operation >= and value
     * 12, while "lClass any_of A B C" gives value A with options [B, C]. With fewer than three
     * parts, every field stays null.
     */
    public Selector(String selector){
        String[] components = selector.split("\\s");
        
        //ignoring selectors that aren't key-operation-value
        if (components.length > 2){
        	operation = components[1];
        	key = components[0];
        	value = components[2];
        	
        	options = new ArrayList<String>();
        	for (int i=3; i < components.length; i++){
        		options.add(components[i]);
        	}
        }
    }
    
    /**
     * Parses value as an integer before looking at the operation, so any selector routed here
     * needs a numeric value, and any_of or none_of need numeric options as well. An unknown
     * operation yields false.
     */
    private boolean compareValue(int propsVal){
    	boolean meetsCriteria = true;
    	int cutoff;
    	
    	cutoff = Integer.parseInt(value);
    	
    	if (operation.equals("=")) {
        	if (propsVal != cutoff){
    			meetsCriteria = false; 			
        	}
		} else if (operation.equals("!=")) {
        	if (propsVal == cutoff){
    			meetsCriteria = false; 			
        	}
		} else if (operation.equals(">")){
			if (propsVal <= cutoff){
				meetsCriteria = false;
			}
		} else if (operation.equals(">=")){
			if (propsVal < cutoff){
				meetsCriteria = false;
			}
		} else if (operation.equals("<")){
			if (propsVal >= cutoff){
				meetsCriteria = false;
			}
		} else if (operation.equals("<=")){
			if (propsVal > cutoff){
				meetsCriteria = false;
			}
		} else if (operation.equalsIgnoreCase("any_of")){
			meetsCriteria = testIntIsIn(propsVal, cutoff);
		} else if (operation.equalsIgnoreCase("none_of")){
			meetsCriteria = !testIntIsIn(propsVal, cutoff);
		} else {
			meetsCriteria = false;
		}
    	
    	return meetsCriteria;
	}
    
    /**
     * String values support only =, !=, any_of and none_of, compared case-sensitively; ordering
     * operators such as > return false here.
     */
    private boolean compareValue(String propsVal){
    	boolean meetsCriteria = true;
    	if (operation.equals("=")) {
        	if (!propsVal.equals(value)){
        		meetsCriteria = false;
        	}
		} else if (operation.equals("!=")) {
        	if (propsVal.equals(value)){
        		meetsCriteria = false;
        	}
		} else if (operation.equalsIgnoreCase("any_of")) { 
        	if (!propsVal.equals(value) && !options.contains(propsVal)){
        		meetsCriteria = false;
        	}
        } else if (operation.equalsIgnoreCase("none_of")) { 
        	if (propsVal.equals(value) || options.contains(propsVal)){
        		meetsCriteria = false;
        	}
        } else {
			meetsCriteria = false;
		}

    	return meetsCriteria;
	}
    
    /**
     * True when val equals the main value or any option, stopping at the first hit; for "zoom
     * any_of 10 12 14", a zoom of 12 matches on the first option.
     */
    private boolean testIntIsIn(int val, int nonOptionValue){
    	boolean isValid = val == nonOptionValue;
    	Iterator<String> iter = options.iterator();
		
		while (!isValid && iter.hasNext()){
			if (val == Integer.parseInt(iter.next())){
				isValid = true; 
			}
		}
		
		return isValid;    	
    }
    
    /**
     * Equal only when key, operation, value and options all match, with null equal only to null.
     */
    public boolean equals(Object o) {
		if (this == o)
			return true;		//same object
		if (o == null)
			return false;		//else, if null...
		if (getClass() != o.getClass())
			return false;		//are you the same class?
		Selector other = (Selector) o;
		//same class, not null, so...
		if (key == null) {
			if (other.key != null) {	//straight null tests
				return false;
			}
		}
		else if (!key.equals(other.key)) {	//else let key class determine equality
			return false;
		}
		//repeat
		if (operation == null) {
			if (other.operation != null)
				return false;
		}
		else if (!operation.equals(other.operation))
			return false;
		//repeat
		if (options == null) {
			if (other.options != null)
				return false;
		}
		else if (!options.equals(other.options))
			return false;
		//repeat
		if (value == null) {
			if (other.value != null)
				return false;
		}
		else if (!value.equals(other.value))
			return false;
		return true;
	}

    /**
     * Combines the same four fields as equals, so equal selectors hash alike.
     */
    public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + ((key == null) ? 0 : key.hashCode());
		result = PRIME * result + ((operation == null) ? 0 : operation.hashCode());
		result = PRIME * result + ((options == null) ? 0 : options.hashCode());
		result = PRIME * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	/**
	 * Only zoom and aClass are recognized; any other key returns false, which in MapStyler's walk
	 * cuts off that node's whole subtree.
	 */
	public boolean matchAreaProperties(AreaFeatureProperties areaProps){
    	boolean isMatch = false;
       	
       	if (key.equalsIgnoreCase("zoom")){
       		isMatch = compareValue(areaProps.getZoomLevel());
       	} else if (key.equalsIgnoreCase("aClass")){
       		isMatch = compareValue(areaProps.getProps().getAreaClass().toString());
        }       	
       	
       	return isMatch;
    }

	public boolean matchLabelProperties(LabelFeatureProperties labelProps){
    	boolean isMatch = false;
    	Geo.label_properties props = labelProps.getProps();
    	
    	if (key.equalsIgnoreCase("zoom")){
    		isMatch = compareValue(labelProps.getZoomLevel());
    	} else if (key.equalsIgnoreCase("textLength")){
    		// The first option gives the index of the text element, so "textLength <= 12 0" tests
    		// the length of element 0. The option must be present, and a label with too few
    		// elements does not match.
    		int offset = Integer.parseInt(options.get(0));
    		if (props.getTextElementsCount() > offset){
    			isMatch = compareValue(props.getTextElements(offset).getText().length());
    		}
    	} else if (key.equalsIgnoreCase("labelClass")){
    		isMatch = compareValue(props.getLabelClass().toString());
    	} else if(key.equalsIgnoreCase("displayClass")){
    		isMatch = compareValue(props.getDisplayClass());
    	}
       	
       	return isMatch;	
    }
	
	public boolean matchLinearLabelProperties(LinearLabelFeatureProperties labelProps){
    	boolean isMatch = false;
    	Geo.linear_label_properties props = labelProps.getProps();
    	
    	if (key.equalsIgnoreCase("zoom")){
    		isMatch = compareValue(labelProps.getZoomLevel());
    	} else if (key.equalsIgnoreCase("textLength")){
    		int  offset = Integer.parseInt(options.get(0));
    		if (props.getLabelsCount() > offset){
    			isMatch = compareValue(props.getLabels(offset).getText().length());
    		}
    	} else if (key.equalsIgnoreCase("lClass")){
    		isMatch = compareValue(props.getLinearClass().toString());
    	} else if(key.equalsIgnoreCase("adminLevel") && props.hasAdminLevel()){
    		isMatch = compareValue(props.getAdminLevel());
    	}
       	
       	return isMatch;	
    }
	
    public boolean matchlLinearProperties(LinearFeatureProperties linearProps){
    	boolean isMatch = false;
       	Geo.linear_properties props = linearProps.getProps();
       	
       	if (key.equalsIgnoreCase("zoom")){
       		isMatch = compareValue(linearProps.getZoomLevel());
       	} else if (key.equalsIgnoreCase("lClass")){
       		isMatch = compareValue(props.getLinearClass().toString());
       	} else if (key.equalsIgnoreCase("oneway")){
       		// Booleans are compared as the strings true and false, so such selectors read like
       		// "oneway = true".
       		isMatch = compareValue(Boolean.toString(props.getOneway()));
       	} else if (key.equalsIgnoreCase("restricted")){
       		isMatch = compareValue(Boolean.toString(props.getRestricted()));
       	} else if (key.equalsIgnoreCase("toll")){
       		isMatch = compareValue(Boolean.toString(props.getToll()));
       	} else if (key.equalsIgnoreCase("ramp")){
       		isMatch = compareValue(Boolean.toString(props.getRamp()));
       	} else if (key.equalsIgnoreCase("adminLevel")){
       		isMatch = compareValue(props.getAdminLevel());
       	} else if (key.equalsIgnoreCase("roadwayLevel")){
       		isMatch = compareValue(props.getRoadwayLevel().toString());
       	} else if (key.equalsIgnoreCase("route")){
       		isMatch = compareValue(Boolean.toString(linearProps.getRoute()));
       	} else if (key.equalsIgnoreCase("rClass")){
       		isMatch = compareValue(linearProps.getRouteClass());
       	}
       	
       	return isMatch;
    }

	public String toString() {
		return "Selector [key=" + key + ", operation=" + operation + ", value="
				+ value + ", options=" + options + "]";
	}
}
