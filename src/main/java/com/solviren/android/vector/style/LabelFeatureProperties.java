/*
 * Pairs a label's decoded properties with a zoom level to form a key. The key groups labels by
 * label class, zoom, display class and the character count of each text element. Text content
 * itself is never compared, so labels whose elements differ in text but match in length count as
 * equal. equals and hashCode draw on the same fields, and the two private helpers supply the
 * list-based part of each.
 */
package com.solviren.android.vector.style;

import com.solviren.android.vector.model.Geo;

import java.util.List;

public final class LabelFeatureProperties {
    private final Geo.label_properties mProps;
    private final int mZoomLevel;

    public LabelFeatureProperties(Geo.label_properties props, int zoomLevel) {
        mProps = props;
        mZoomLevel = zoomLevel;
    }

    /**
     * Folds each element's text length into a running value seeded with 1, or gives 0 for a null
     * list. Lengths 3 then 5 give 127 * (127 * 1 + 3) + 5 = 16515.
     */
    private int getTextElementsLengthHashCode()
    {
        int result;
        List<Geo.text_element> elementList = mProps.getTextElementsList();
        if (elementList == null)
        {
            result = 0;
        }
        else
        {
            result = 1;
            for (Geo.text_element textElement : elementList) {
                result = 127 * result + textElement.getText().length();
            }
        }
        return result;
    }

    private boolean isTextElementsLengthEquals(List<Geo.text_element> textElements)
    {
        boolean result;
        List<Geo.text_element> elementList = mProps.getTextElementsList();
        // Two null lists match and one null list does not. Non-null lists must have the same size
        // and the same text length at each position, and the first mismatch returns at once.
        if (elementList==null && textElements==null){
            result = true;
        }else if (elementList==null || textElements==null){
            result = false;
        }else {
            final int size = elementList.size();
            if (size != textElements.size()){
                result = false;
            }else {
                for (int i = 0; i < size; i++) {
                    if (elementList.get(i).getText().length() != textElements.get(i).getText().length()) {
                        return false;
                    }
                }
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if(this == o){
            result = true;
        }else if(o == null){
            result = false;
        }else if(getClass() != o.getClass()){
            result = false;
        }else{
            final LabelFeatureProperties other = (LabelFeatureProperties) o;
            // Label classes compare by reference with !=, not with equals().
            if (mProps.getLabelClass() != other.mProps.getLabelClass()){
                result = false;
            } else if(mZoomLevel != other.mZoomLevel){
                result = false;
            }else if(!isTextElementsLengthEquals(other.mProps.getTextElementsList())){
                result = false;
            } else if(mProps.getDisplayClass() != other.mProps.getDisplayClass()){
                result = false;
            }else{
                result = true;
            }
        }
        return result;
    }

    public Geo.label_properties getProps() {
        return mProps;
    }

    public int getZoomLevel() {
        return mZoomLevel;
    }

    @Override
    public int hashCode() {
        int result;
        if(mProps.getLabelClass() == null){
            result = 0;
        }else{
            result = mProps.getLabelClass().hashCode();
        }
        result = 31 * (31 + result) + mZoomLevel;
        result = 31 * result + mProps.getTextElementsCount();
        result = 31 * result + getTextElementsLengthHashCode();
        result = 31 * result + mProps.getDisplayClass();
        return result;
    }
}
