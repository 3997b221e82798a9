package com.solviren.android.vector;

import com.solviren.android.vector.model.Geo;

/**
 * A linear label text type of vector primitive.
 * Linear label properties are populated and line string is used to define the vertex list.
 *
 */
public class VectorLinearLabelPrimitive extends VectorPrimitive {
    public VectorLinearLabelPrimitive(Geo.linear_label_properties p) {
        mType = PrimitiveType.LINEAR_LABEL;
        mProperties = p;
    }

    public Geo.linear_label_properties getProperties() {
        return mProperties;
    }

    protected Geo.linear_label_properties mProperties;

    private int numChars() {
        int num = 0;

        // Counts UTF-16 chars across all labels, for example "Main" and "St" give 6.
        if (mProperties.getLabelsCount() > 0) {
            for (Geo.text_element te : mProperties.getLabelsList()) {
                num += te.getText().length();
            }
        }

        return num;
    }

    public int setIndexList() {
        // Twelve indices per character.
        return numChars() * 12;
    }

    @Override
    public int setVertexList(Geo.linestring ls) {
        // Eight vertices per character.
        super.setVertexList(ls);
        // Returns the vertex budget for the glyphs (6 characters give 48), not the number of
        // parsed line points.
        return (numChars() * 8);
    }
}
