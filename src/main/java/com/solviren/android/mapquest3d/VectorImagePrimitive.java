/*
 * Holds a named image primitive whose raw bytes are copied out of a protobuf ByteString.
 */
package com.solviren.android.mapquest3d;

import com.google.protobuf.ByteString;

public class VectorImagePrimitive extends VectorPrimitive {

    private static final String LOG_TAG = "mq.mapquest3d.vectorimageprimitive";

    private String m_name;
    private byte[] m_bytes;

    public VectorImagePrimitive(String s) {
        m_type = PrimitiveType.IMAGE;
        m_name = new String(s);
    }

    public byte[] get() {
        return m_bytes;
    }

    public String getName() {
        return m_name;
    }

    /**
     * Replaces any earlier bytes with a new array of exactly bytes.size() entries.
     */
    public void set(final ByteString bytes) {
        m_bytes = new byte[bytes.size()];
        bytes.copyTo(m_bytes, 0);
    }
}
