/*
 * Describes a line label by its properties and zoom level, so labels can be compared and hashed
 * when choosing how to render them. Equality compares linear class, zoom, admin level and the
 * label texts only by their lengths and order. Two labels with different wording but matching
 * lengths therefore count as equal. hashCode folds in the same fields, so equal objects give equal
 * hashes.
 */
package com.solviren.android.vector.style;

import com.solviren.android.vector.model.Geo.linear_label_properties;
import com.solviren.android.vector.model.Geo.text_element;

import java.util.List;

/**
 * Used to carry information necessary for rendering linear/line features labels
 */
public final class LinearLabelFeatureProperties {
    private final linear_label_properties mProps;
    private final int mZoomLevel;

    /**
     * Create a LinearLabelFeatureProperties object
     *
     * @param props
     * @param zoomLevel
     */
    public LinearLabelFeatureProperties(linear_label_properties props, int zoomLevel) {
        mProps = props;
        mZoomLevel = zoomLevel;
    }

    /**
     * Folds each label's text length in list order with multiplier 127. Example: lengths 7 and 3
     * give 127*(127*1+7)+3 = 17021. Equal length sequences always give equal results, which keeps
     * hashCode consistent with equals.
     */
    private int getLabelsLengthHashCode() {
        List<text_element> labelsList = mProps.getLabelsList();
        if (labelsList == null) {
            return 0;
        }

        int result = 1;
        for (text_element labelElement : labelsList) {
            result = (127 * result) + labelElement.getText().length();
        }
        return result;
    }

    /**
     * two lists are considered equal if for each item the length of the text is the same
     */
    private boolean isLabelsLengthEquals(List<text_element> otherLabelsList) {
        // Compares sizes first, then lengths index by index. For example "Elm Rd" and "Oak St"
        // both have 6 characters and match.
        List<text_element> thisLabelsList = mProps.getLabelsList();
        if ((thisLabelsList == null) && (otherLabelsList == null)) {
            return true;
        } else if ((thisLabelsList == null) || (otherLabelsList == null)) {
            return false;
        }

        int thisLabelsListSize = thisLabelsList.size();
        if (thisLabelsListSize != otherLabelsList.size()) {
            return false;
        }

        for (int i = 0; i < thisLabelsListSize; i++) {
            int thisLabelsLength = thisLabelsList.get(i).getText().length();
            int otherLabelsLength = otherLabelsList.get(i).getText().length();
            if (thisLabelsLength != otherLabelsLength) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        LinearLabelFeatureProperties other = (LinearLabelFeatureProperties) obj;
        if (mProps.getLinearClass() != other.mProps.getLinearClass()) {
            return false;
        }
        if (mZoomLevel != other.mZoomLevel) {
            return false;
        }

        if (mProps.getAdminLevel() != other.mProps.getAdminLevel()) {
            return false;
        }

        // Label text itself is never compared, only how long each entry is.
        if (!isLabelsLengthEquals(other.mProps.getLabelsList())) {
            return false;
        }

        return true;
    }

    public linear_label_properties getProps() {
        return mProps;
    }

    public int getZoomLevel() {
        return mZoomLevel;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1; // starting result value

        // multiply the current result by the prime and add the hashcode for each member variable
        result = prime * result + ((mProps.getLinearClass() == null) ? 0 : mProps.getLinearClass().hashCode());
        result = prime * result + mZoomLevel;
        result = prime * result + mProps.getAdminLevel();
        // The label count is implied by the length hash, but it is added as a separate term as
        // well; this does not affect consistency with equals.
        result = prime * result + mProps.getLabelsCount();
        result = prime * result + getLabelsLengthHashCode();

        return result;
    }
}
