/*
 * Parses one style-file selector string of the form "key operation value [options...]" and tests
 * feature properties against it. Each match method picks one property of an area, label, linear
 * label or linear feature by the selector key and hands it to compareValue. Integers go through
 * numeric comparisons and any_of/none_of membership; strings go through equality and membership.
 * The option tokens serve both as extra membership values and, for textLength keys, as the text
 * element index. Unknown keys or operations produce no match.
 */
package com.solviren.android.vector.style;

import com.solviren.android.vector.model.Geo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Selectors will be instantiated from the values specified in style json files.
 */
public class Selector {
    
    /**
     * Key, operation, value and options all stay null when the selector string has fewer than
     * three whitespace-separated tokens; equals and hashCode allow for that.
     */
    private String mKey;
    private String mValue;
    private String mOperation;
    private List<String> mOptions;
    
    /**
     * Instantiates a selector object based on a selector string from a style file.
     */
    public Selector(String selector) {
        
        // Splits on each single whitespace character, so "zoom >= 12" gives key zoom, operation >=
        // and value 12 with no options. Two adjacent spaces yield an empty token that shifts the
        // later parts.
        String[] selectorParts = selector.split("\\s");
        if (selectorParts.length > 2) {
            mOperation = selectorParts[1];
            mKey = selectorParts[0];
            mValue = selectorParts[2];
            mOptions = new ArrayList<String>();
            // Tokens after the value become options, e.g. "labelClass any_of city town" gives
            // value city and options [town].
            for (int i = 3; i < selectorParts.length; i++) {
                mOptions.add(selectorParts[i]);
            }    
        }
    }
    
    /**
     * Compares the selector value and operation to the passed in parameter. 
     * Returns true if the comparison is true.
     */
    private boolean compareValue(int parameterValue) {
        boolean success;
        
        // The value is parsed on every call, and a non-numeric value throws NumberFormatException
        // here, before the operation is looked at.
        int selectorValue = Integer.parseInt(mValue);
        if (mOperation.equals("=")) {
            success = parameterValue == selectorValue;
        } else if (mOperation.equals("!=")) {
            success = parameterValue != selectorValue;
        } else if (mOperation.equals(">")) {
            success = parameterValue > selectorValue;
        } else if (mOperation.equals(">=")) {
            success = parameterValue >= selectorValue;
        } else if (mOperation.equals("<")) {
            success = parameterValue < selectorValue;
        } else if (mOperation.equals("<=")) {
            success = parameterValue <= selectorValue;
        } else if (mOperation.equalsIgnoreCase("any_of")) {
            success = testIntIsIn(parameterValue, selectorValue);
        } else if (mOperation.equalsIgnoreCase("none_of")) {
            success = !testIntIsIn(parameterValue, selectorValue);
        } else {
            success = false;
        }
        
        return success;
    }
    
    /**
     * Compares the operator and value to the passed in parameter.  Returns
     * true if the comparison matches.
     */
    private boolean compareValue(String parameterValue) {
        boolean success;
        // Only equality and membership apply to strings, so ordering operators such as > fall to
        // the final branch and return false. The comparison is case-sensitive.
        if (mOperation.equals("=")) {
            success = parameterValue.equals(mValue);
        } else if (mOperation.equals("!=")) {
            success = !parameterValue.equals(mValue);
        } else if (mOperation.equalsIgnoreCase("any_of")) {
            success = (parameterValue.equals(mValue)) || mOptions.contains(parameterValue);
        } else if (mOperation.equalsIgnoreCase("none_of")) {
            success = !(parameterValue.equals(mValue)) && !mOptions.contains(parameterValue);
        } else {
            success = false;
        }
        
        return success;
    }
    
    /**
     * Compares an integer and an integer list to see if the integer is in the list.
     */
    private boolean testIntIsIn(int parameterValue, int selectorValue) {
        boolean success = (parameterValue == selectorValue) ? true 
                                                            : false;
        // The main value is checked first, then each option in order. Every option is parsed as an
        // integer, so a non-numeric option throws NumberFormatException once the loop reaches it.
        if (!success) {
            for (String value : mOptions) {
                if (parameterValue == Integer.parseInt(value)) {
                    success = true;
                    break;
                }
            }
        }
        
        return success;
        
    }
    
    /**
     * Two selectors are equal when key, operation, option list and value are all equal, with a
     * null field equal only to null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Selector other = (Selector) obj;
        if (mKey == null) {
            if (other.mKey != null)
                return false;
        } else if (!mKey.equals(other.mKey))
            return false;
        if (mOperation == null) {
            if (other.mOperation != null)
                return false;
        } else if (!mOperation.equals(other.mOperation))
            return false;
        if (mOptions == null) {
            if (other.mOptions != null)
                return false;
        } else if (!mOptions.equals(other.mOptions))
            return false;
        if (mValue == null) {
            if (other.mValue != null)
                return false;
        } else if (!mValue.equals(other.mValue))
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same four fields as equals, so equal selectors hash alike.
        result = prime * result + ((mKey == null) ? 0 : mKey.hashCode());
        result = prime * result + ((mOperation == null) ? 0 : mOperation.hashCode());
        result = prime * result + ((mOptions == null) ? 0 : mOptions.hashCode());
        result = prime * result + ((mValue == null) ? 0 : mValue.hashCode());
        return result;
    }

    /**
     * Applies the parameter to the selector's key and operation.  Returns true if the
     * comparison matches.
     */
    public boolean matchAreaProperties(AreaFeatureProperties areaProperties) {
        boolean isMatch = false;
        // Keys are matched without regard to case; any key other than zoom or aClass leaves the
        // result false.
        if (mKey.equalsIgnoreCase("zoom")) {
            isMatch = compareValue(areaProperties.getZoomLevel());
        } else if (mKey.equalsIgnoreCase("aClass")) {
            isMatch = compareValue(areaProperties.getProps().getAreaClass().toString());
        }
        
        return isMatch;
    }
    

    /**
     * Applies the parameter to the selector's key and operation.  Returns true if the
     * comparison matches.
     */
    public boolean matchLabelProperties(LabelFeatureProperties labelProperties) {
        boolean isMatch = false;
        Geo.label_properties properties = labelProperties.getProps();
        if (mKey.equalsIgnoreCase("zoom")) {
            isMatch = compareValue(labelProperties.getZoomLevel());
        } else if (mKey.equalsIgnoreCase("textLength")){   
            // For textLength the first option names the text element, so "textLength > 10 0"
            // compares the length of element 0 with 10. An index at or past the element count
            // gives no match.
            final int index = getTextIndex();
      
            if (properties.getTextElementsCount() > index) {
                isMatch = compareValue(properties.getTextElements(index).getText().length());
            }
        } else if (mKey.equalsIgnoreCase("labelClass")) {
            isMatch = compareValue(properties.getLabelClass().toString());
        } else if (mKey.equalsIgnoreCase("displayClass")) {
            isMatch = compareValue(properties.getDisplayClass());
        }
        return isMatch;
    }

    /**
     * Throws if there are no options or the first one is not an integer. With any_of, the same
     * token also counts as one of the membership values.
     */
    private int getTextIndex() {
        return Integer.parseInt(mOptions.get(0));
    }
    
    /**
     * Applies the parameter to the selector's key and operation.  Returns true if the
     * comparison matches.
     */
    public boolean matchLinearLabelProperties(LinearLabelFeatureProperties linearLabelProperties) {
        boolean isMatch = false;
        Geo.linear_label_properties labelProperties = linearLabelProperties.getProps();
        if (mKey.equalsIgnoreCase("zoom")) {
            isMatch = compareValue(linearLabelProperties.getZoomLevel());
        } else if (mKey.equalsIgnoreCase("textLength")){   
            final int index = getTextIndex();
            if (labelProperties.getLabelsCount() > index) {
                isMatch = compareValue(labelProperties.getLabels(index).getText().length());
            }
        } else if (mKey.equalsIgnoreCase("lClass")) {
            isMatch = compareValue(labelProperties.getLinearClass().toString());
        } else if (mKey.equalsIgnoreCase("adminLevel")) {
            // Admin level is compared only when present, so an absent level never matches, even
            // for != or none_of.
            if (labelProperties.hasAdminLevel()) {
                isMatch = compareValue(labelProperties.getAdminLevel());
            }
        }
        return isMatch;
    }

    /**
     * Applies the parameter to the selector's key and operation.  Returns true if the
     * comparison matches.
     */
    public boolean matchlLinearProperties(LinearFeatureProperties linearFeatureProperties) {
        boolean isMatch = false;
        Geo.linear_properties linearProperties = linearFeatureProperties.getProps();
        if (mKey.equalsIgnoreCase("zoom")) {
            isMatch = compareValue(linearFeatureProperties.getZoomLevel());
        } else if (mKey.equalsIgnoreCase("lClass")) {
            isMatch = compareValue(linearProperties.getLinearClass().toString());
        } else if (mKey.equalsIgnoreCase("oneway")) {
            // Booleans are compared as the strings "true" and "false". Because string equality is
            // case-sensitive, the selector value must be lowercase.
            isMatch = compareValue(Boolean.toString(linearProperties.getOneway()));
        } else if (mKey.equalsIgnoreCase("restricted")) {
            isMatch = compareValue(Boolean.toString(linearProperties.getRestricted()));
        } else if (mKey.equalsIgnoreCase("toll")) {
            isMatch = compareValue(Boolean.toString(linearProperties.getToll()));
        } else if (mKey.equalsIgnoreCase("ramp")) {
            isMatch = compareValue(Boolean.toString(linearProperties.getRamp()));
        } else if (mKey.equalsIgnoreCase("adminLevel")) {
            // Goes to whichever compareValue overload fits the getter's return type; the same
            // holds for displayClass and rClass.
            isMatch = compareValue(linearProperties.getAdminLevel());
        } else if (mKey.equalsIgnoreCase("roadwayLevel")) {
            isMatch = compareValue(linearProperties.getRoadwayLevel().toString());
        } else if (mKey.equalsIgnoreCase("route")) {
            // route and rClass are read from the feature wrapper itself rather than from its
            // linear_properties.
            isMatch = compareValue(Boolean.toString(linearFeatureProperties.getRoute()));
        } else if (mKey.equalsIgnoreCase("rClass")) {
            isMatch = compareValue(linearFeatureProperties.getRouteClass());
        }
        
        return isMatch;
    }
    
    @Override
    public String toString() {
        return "Selector [key=" + mKey + ", operation=" + mOperation + ", value=" + mValue + ", options=" + mOptions
                + "]";
    }
    
}
