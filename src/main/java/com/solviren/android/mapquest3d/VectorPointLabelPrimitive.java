/*
 * Holds a point label's properties and the total character count of all text elements in all its
 * labels, counted once in the constructor. setVertexList joins the decoded label origins and sizes
 * its result from that count.
 */
package com.solviren.android.mapquest3d;

import com.solviren.android.vector.model.Geo;
import com.solviren.android.geometry.Point2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VectorPointLabelPrimitive extends VectorPrimitive {

    protected Geo.point_label_properties m_properties;
    protected int m_numChars;

    public VectorPointLabelPrimitive(Geo.point_label_properties properties) {
        super();

        m_type = PrimitiveType.POINT_LABEL;
        m_properties = properties;
        m_numChars = 0;

        for (Geo.label_properties lp : m_properties.getLabelsList()) {
            for (Geo.text_element te : lp.getTextElementsList()) {
                m_numChars += te.getText().length();
            }
        }
    }

    public int getNumCharacters() {
        return m_numChars;
    }

    public Geo.point_label_properties getProperties() {
        return m_properties;
    }

    /**
     * Origins from every linestring are joined in order, and the list is pre-sized from the first
     * one, so an empty list throws. The return is vertices times (characters + 1). Example: 6
     * vertices and 5 characters give 36.
     */
    public int setVertexList(final List<Geo.linestring> labelOrigins) {

        List<Point2> vertices = new ArrayList<Point2>(labelOrigins.get(0).getDeltaXCount());

        for (Geo.linestring o : labelOrigins) {
            vertices.addAll(Arrays.asList(parseLineString(o)));
        }

        m_vertexList = new Point2[vertices.size()];
        vertices.toArray(m_vertexList);

        final int length = m_vertexList.length * (m_numChars + 1);
        return length;
    }
}
