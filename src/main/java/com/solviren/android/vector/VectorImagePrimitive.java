/*
 * Holds an image primitive's name and its raw bytes, copied out of a protobuf ByteString.
 */
package com.solviren.android.vector;

import com.google.protobuf.ByteString;
import com.solviren.android.commoncore.log.L;

/**
 * An image type of vector primitive.
 * Image properties and byte array are populated.
 *
 */
public class VectorImagePrimitive extends VectorPrimitive {

    public VectorImagePrimitive(String name) {
        mType = PrimitiveType.IMAGE;
        mName = new String(name);
    }

    /**
     * Sizes a new array to the ByteString and copies every byte in from offset zero, so each call
     * replaces the earlier array.
     */
    public void set(ByteString data) {
        mBytes = new byte[data.size()];
        L.d("image size = " + data.size());
        data.copyTo(mBytes, 0);
    }

    /**
     * Returns null until set has been called.
     */
    public byte[] get() {
        return mBytes;
    }

    public String getName() {
        return mName;
    }

    private String mName;
    private byte[] mBytes;
}
