/*
 * Pairs a fixed integer name with an optional TempVertexBuffer and forwards buffer, size, count,
 * reset and compression calls to it. Every forwarding method checks for a missing store first,
 * returning null or 0 or doing nothing.
 */
package com.solviren.android.scene;

import java.nio.ByteBuffer;

public class TempVertexBufferObject {

    private final int mName;
    private TempVertexBuffer mVertexStore;

    public TempVertexBufferObject(int name) {
        mName = name;
    }

    public ByteBuffer getBuffer() {
        return hasVertexStore() ? mVertexStore.getBuffer() : null;
    }

    public int getName() {
        return mName;
    }

    public int getSize() {
        return hasVertexStore() ? mVertexStore.getSize() : 0;
    }

    public int getVertexCount() {
        return hasVertexStore() ? mVertexStore.getVertexCount() : 0;
    }

    public TempVertexBuffer getVertexStore() {
        return mVertexStore;
    }

    public boolean hasVertexStore() {
        return getVertexStore() != null;
    }

    public void reset() {
        if (hasVertexStore()) {
            mVertexStore.reset();
        }
    }

    public void setCompression(boolean compression) {
        if (hasVertexStore()) {
            mVertexStore.setCompression(compression);
        }
    }

    public void setVertexStore(TempVertexBuffer vertexStore) {
        // Replaces the store without resetting the previous one; null detaches it.
        mVertexStore = vertexStore;
    }
}
