package com.solviren.android.vector;

import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.model.Geo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A point label type of vector primitive.
 * Point label properties are populated and text (x,y) are added.
 *
 */
public class VectorPointLabelPrimitive extends VectorPrimitive {

    /**
     * Constructor.
     *
     * @param p the point label properties.
     */
    public VectorPointLabelPrimitive(Geo.point_label_properties p) {
        mType = PrimitiveType.POINT_LABEL;
        mProperties = p;
        mCharacterCount = 0;
        // Count characters for convenience
        for (Geo.label_properties labelProperties : mProperties.getLabelsList()) {
            for (Geo.text_element te : labelProperties.getTextElementsList()) {
                mCharacterCount += te.getText().length();
            }
        }

    }

    public Geo.point_label_properties getProperties() {
        return mProperties;
    }

    public int getNumCharacters() {
        return mCharacterCount;
    }

    /**
     *
     * @param list the line strings of the label.
     * @return The number of verts contained in all the features.
     */
    public int setVertexList(List<Geo.linestring> list) {

        // list must be non-empty because get(0) only sets the starting capacity.
        List<Point2> verts = new ArrayList<Point2>(list.get(0).getDeltaXCount());
        for (Geo.linestring ls : list) {
            verts.addAll(Arrays.asList(super.parseLineString(ls)));
        }

        // Store the verts
        mVertexList = new Point2[verts.size()];
        verts.toArray(mVertexList);

        // Return the size for the caller to add if needed
        return mVertexList.length * (mCharacterCount + 1);
    }

    protected Geo.point_label_properties mProperties;
    protected int mCharacterCount;
}
