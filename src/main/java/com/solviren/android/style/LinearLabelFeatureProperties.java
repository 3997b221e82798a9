/*
 * Pairs a linear label feature's property record with a zoom level. Equality covers linear class,
 * zoom, admin level and the per-position text length of each label, so labels whose texts differ
 * but whose lengths match compare equal. getLabelsLengthHashCode and isLabelsLengthEquals apply
 * the same length rule, which keeps hashCode consistent with equals.
 */
package com.solviren.android.style;

import com.solviren.android.vector.model.Geo.linear_label_properties;
import com.solviren.android.vector.model.Geo.text_element;

import java.util.List;

final public class LinearLabelFeatureProperties {

    private final linear_label_properties props;
    private final int zoomLevel;

    public LinearLabelFeatureProperties(linear_label_properties feature, int zoomLevel) {
        this.props = feature;
        this.zoomLevel = zoomLevel;
    }


    public final linear_label_properties getProps() {
        return props;
    }

    public final int getZoomLevel() {
        return zoomLevel;
    }

    @Override
    final public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((props.getLinearClass() == null) ? 0 : props.getLinearClass().hashCode());
        result = prime * result + zoomLevel;
        result = prime * result + props.getAdminLevel();
        // Equal objects have lists of the same size, because the length check compares sizes, so
        // adding the count keeps equal objects hashing alike.
        result = prime * result + props.getLabelsCount();
        result = prime * result + getLabelsLengthHashCode();

        return result;
    }

    // hashes only the text lengths of the labels, matching isLabelsLengthEquals
    private int getLabelsLengthHashCode() {
        // For text lengths 7 and 3 the hash runs 1, then 127*1+7 = 134, then 127*134+3 = 17021; an
        // empty list stays 1 and a null list gives 0.
        final List<text_element> labelsList = props.getLabelsList();
        int hash;
        if (labelsList == null) {
            hash = 0;
        } else {
            hash = 1;
            for (text_element label : labelsList) {
                hash = 127 * hash + label.getText().length();
            }
        }
        return hash;
    }

    @Override
    final public boolean equals(Object obj) {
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
        if (props.getLinearClass() != other.props.getLinearClass()) {
            return false;
        }
        if (zoomLevel != other.zoomLevel) {
            return false;
        }
        if (props.getAdminLevel() != other.props.getAdminLevel()) {
            return false;
        }
        if (!isLabelsLengthEquals(other.props.getLabelsList())) {
            return false;
        }
        return true;
    }

    /**
     * Compares position by position: ["Main St", "Oak Ave"] matches ["Elm Rd.", "Pine Dr"] because
     * every length is 7. Lengths are String.length values, counted in UTF-16 units.
     */
    private boolean isLabelsLengthEquals(List<text_element> list) {
        final List<text_element> labelsList = props.getLabelsList();
        // Two null lists match; a null list never matches a present one, even an empty one.
        if (labelsList == null && list == null) {
            return true;
        } else if (labelsList == null || list == null) {
            return false;
        }

        final int length = labelsList.size();

        if (length != list.size()) {
            return false;
        }

        for (int i=0; i < length; i++) {
            if (labelsList.get(i).getText().length() != list.get(i).getText().length()) {
                return false;
            }
        }

        return true;
    }
}
