/*
 * Pairs a GL buffer name with an optional TempVertexBuffer store. Every accessor falls back to
 * null or 0, and reset and setCompression do nothing while no store is attached, so callers can
 * query it before a store is assigned.
 */
package com.solviren.android.vector.scene;

import java.nio.ByteBuffer;

/**
 * Holds the temporary vertex store for an OpenGL VBO identified by its name.
 */
public class TempVertexBufferObject {

	private TempVertexBuffer mVertexStore;

	private final int mName;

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

    public void setCompression(boolean compressed) {
        if (hasVertexStore()) {
            mVertexStore.setCompression(compressed);
        }
    }

    /**
     * Replaces the store without resetting the previous one; passing null detaches it.
     */
    public void setVertexStore(TempVertexBuffer vertexStore) {
		mVertexStore = vertexStore;
	}
}
