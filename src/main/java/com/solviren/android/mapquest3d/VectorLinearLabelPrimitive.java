/*
 * Holds the properties of a label drawn along a line and derives buffer lengths from the total
 * character count of its labels.
 */
package com.solviren.android.mapquest3d;

import com.solviren.android.vector.model.Geo;
public class VectorLinearLabelPrimitive extends VectorPrimitive {

    protected Geo.linear_label_properties m_properties;

    public VectorLinearLabelPrimitive(Geo.linear_label_properties properties) {
        super();

        m_type = PrimitiveType.LINEAR_LABEL;
        m_properties = properties;
    }

    /**
     * Adds up the text lengths of all labels; zero when there are none.
     */
    private int numChars() {
        int chars = 0;
        if (m_properties.getLabelsCount() > 0) {
            for (Geo.text_element text : m_properties.getLabelsList()) {
                chars += text.getText().length();
            }
        }
        return chars;
    }

    public Geo.linear_label_properties getProperties() {
        return m_properties;
    }

    /**
     * Stores nothing and only returns 12 per character. Example: labels "Main" and "St" give 6
     * characters, so 72.
     */
    public int setIndexList() {
        final int numChars = numChars();
        final int length = numChars * 12;
        return length;
    }

    @Override
    public int setVertexList(Geo.linestring lineString) {
        super.setVertexList(lineString);
        final int numChars = numChars();
        final int length = numChars * 8;
        return length;
    }
}
