/*
 * Collects vertices into a growable, native-order direct byte buffer. Each vertex is written at a
 * byte cursor through OffsetVertex, in either a compressed or an uncompressed layout. When the
 * next vertex would pass capacity, the buffer is replaced by a larger one and the old contents are
 * copied over. The cursor is the only record of how much is filled, so getSize and getVertexCount
 * derive from it.
 */
package com.solviren.android.scene;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TempVertexBuffer {

    private ByteBuffer mBuffer;
    private boolean mCompressed;
    private int mByteIndex;

    public TempVertexBuffer(int fillVertexCount, boolean compressed) {
        mBuffer = allocateByteBuffer(calculateInitialBufferSize(fillVertexCount, compressed));
        setCompression(compressed);
    }

    private ByteBuffer allocateByteBuffer(int size) {
        return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    private int calculateBufferResize() {
        // Example: capacity 0 grows to one vertex and capacity 1024 grows to 2048; each add takes
        // at most one growth step.
        return mBuffer.capacity() == 0 ? getVertexSize() : mBuffer.capacity() * 2;
    }

    private int calculateInitialBufferSize(int vertexCount, boolean compress) {
        return OffsetVertex.getSizeOf(compress) * vertexCount;
    }

    private void copyBuffer(ByteBuffer src, ByteBuffer dst) {

        // Store offsets to the beginning of each buffer
        int srcPosition = src.position();

        // Copy contents of src to dst
        ((Buffer) src).position(0);
        // The buffer's limit stays at capacity, so put copies the whole old capacity, which fits
        // because the new capacity is no smaller.
        dst.put(src); // Copy the entire src buffer
        ((Buffer) src).position(srcPosition);
    }

    private int getVertexSize() {
        return OffsetVertex.getSizeOf(mCompressed);
    }

    private boolean isBufferResizeForVertexNecessary(int vertexSize) {
        return mByteIndex + vertexSize > mBuffer.capacity();
    }

    private ByteBuffer resizeBuffer(ByteBuffer bufferToResize, int newCapacity) {
        StringBuilder sb = new StringBuilder();
        sb.append("resizing buffer ");
        sb.append(bufferToResize.capacity());
        sb.append(" -> ");
        sb.append(newCapacity);
        ByteBuffer newBuffer = allocateByteBuffer(newCapacity);
        copyBuffer(bufferToResize, newBuffer);
        return newBuffer;
    }

    public void add(float x, float y, float z, float s, float t) {
        add(x, y, z, 0, 0, s, t);
    }

    public void add(float x, float y, float z, float u, float v, float s, float t) {

        if (isBufferResizeForVertexNecessary(getVertexSize())) {
            mBuffer = resizeBuffer(mBuffer, calculateBufferResize());
        }

        ((Buffer) mBuffer).position(mByteIndex);

        if (mCompressed) {
            // Compressed mode casts coordinates to short and drops fractions, so 3.9 becomes 3.
            OffsetVertex.putCompressedVertex(mBuffer, (short)x, (short)y, (short)z, u, v, s, t);
        } else {
            OffsetVertex.putUncompressedVertex(mBuffer, x, y, z, u, v, s, t);
        }

        mByteIndex += getVertexSize();
    }

    /**
     * Only the position is rewound; the limit stays at capacity, so readers should take the byte
     * count from getSize.
     */
    public ByteBuffer getBuffer() {
        ((Buffer) mBuffer).position(0);
        return mBuffer;
    }

    public int getSize() {
        return mByteIndex;
    }

    public int getVertexCount() {
        // Dividing by the current vertex size holds because changing compression resets the
        // cursor.
        return getSize() / getVertexSize();
    }

    public void reset() {
        mByteIndex = 0;
        ((Buffer) mBuffer).position(0);
    }

    public void setCompression(boolean compressed) {
        reset(); // Resetting - without this, it can leave uncompressed floats in an otherwise compressed buffer
        mCompressed = compressed;
    }
}
