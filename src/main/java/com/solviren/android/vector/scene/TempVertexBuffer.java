/*
 * A growable direct, native-order byte buffer that packs vertices back to back in OffsetVertex's
 * compressed or uncompressed layout. The write offset lives in mByteIndex rather than in the
 * buffer's own position. When the next vertex would not fit, capacity doubles and the existing
 * bytes are copied over. Changing compression resets the store, because the vertex size depends on
 * it.
 */
package com.solviren.android.vector.scene;

import com.solviren.android.commoncore.log.L;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TempVertexBuffer {
    private ByteBuffer mBuffer;
    /**
     * Bytes written so far; getVertexCount divides it by the vertex size for the current mode.
     */
    private int mByteIndex;
    private boolean mCompressed;

    public TempVertexBuffer(int initialVertexCount, boolean compressed) {
        mBuffer = allocateByteBuffer(calculateInitialBufferSize(initialVertexCount, compressed));
        setCompression(compressed);
    }

    private ByteBuffer allocateByteBuffer(int bufferSize) {
        return ByteBuffer.allocateDirect(bufferSize).order(
                ByteOrder.nativeOrder());
    }    
    
	/**
	 * Doubles capacity, or starts at one vertex when capacity is 0, e.g. when the initial vertex
	 * count was 0.
	 */
	private int calculateBufferResize() {
		if (mBuffer.capacity() == 0)
			return getVertexSize();
		return mBuffer.capacity() * 2;
	}

    private int calculateInitialBufferSize(int initialVertexCount, boolean compressed) {
        return OffsetVertex.getSizeOf(compressed) * initialVertexCount;
    }

    /**
     * Copies from byte 0 whatever src's current position is, then restores that position.
     */
    private void copyBuffer(ByteBuffer src, ByteBuffer dest) {
        int originalPosition = src.position();
        src.position(0);
        dest.put(src);
        src.position(originalPosition);
    }

    private int getVertexSize() {
    	return OffsetVertex.getSizeOf(mCompressed);
	}

    private boolean isBufferResizeForVertexNecessary(int offset) {
        return mByteIndex + offset > mBuffer.capacity();
    }

	private ByteBuffer resizeBuffer(ByteBuffer original, int capacity) {
		L.d("resizing buffer " + original.capacity() + " -> " + capacity);
		ByteBuffer newBuffer = allocateByteBuffer(capacity);
		copyBuffer(original, newBuffer);
		return newBuffer;
	}

	public void add(float x, float y, float z, float textCoordS, float textCoordT) {
		add(x, y, z, 0f, 0f, textCoordS, textCoordT);
	}

    /**
     * In compressed mode x, y and z are narrowed to short, so any fractional part is dropped.
     */
    public void add(float x, float y, float z, float textCoordS, float textCoordT, float facadeCoordS, float facadeCoordT) {
		if (isBufferResizeForVertexNecessary(getVertexSize()))
			mBuffer = resizeBuffer(mBuffer, calculateBufferResize());
		// The position is set explicitly because getBuffer rewinds to 0 and a resize leaves the
		// new buffer's position past the copied bytes.
		mBuffer.position(mByteIndex);
        if (mCompressed) {
            OffsetVertex.putCompressedVertex(mBuffer, (short) x, (short) y, (short) z, textCoordS, textCoordT, facadeCoordS, facadeCoordT);
        } else {
            OffsetVertex.putUncompressedVertex(mBuffer, x, y, z, textCoordS, textCoordT, facadeCoordS, facadeCoordT);
        }
		mByteIndex += getVertexSize();
	}

    /**
     * Returns the live buffer rewound to 0; bytes beyond getSize may be stale data from earlier
     * use.
     */
    public ByteBuffer getBuffer() {
        mBuffer.position(0);
		return mBuffer;
	}

	public int getSize() {
		return mByteIndex;
	}

    public int getVertexCount() {
        return getSize() / getVertexSize();
    }

	public void reset() {
		mByteIndex = 0;
		mBuffer.position(0);
	}

    /**
     * Resets first so that bytes written at the old vertex size are not counted at the new one.
     */
    public void setCompression(boolean compressed) {
        reset();
        mCompressed = compressed;
    }
}
