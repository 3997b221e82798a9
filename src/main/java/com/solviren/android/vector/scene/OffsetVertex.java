package com.solviren.android.vector.scene;

import java.nio.ByteBuffer;

/**
 * Helper class for writing uncompressed and compressed offset vertices.
 *
 * Each vertex is written as x, y (the vertex location), offsetX, offsetY (an offset vector, scaled and packed into shorts, that moves the vertex to
 * its final location) and s, t (the texture coordinates used by the shader). The zoom level argument is not written.
 *
 * The compressed format stores the vertex location as shorts; the uncompressed format stores it as floats.
 */
public final class OffsetVertex {

    /**
     * Zero offset, used when a vertex needs no displacement.
     */
    private static final short INVALID_OFFSET = 0;
    /**
     * Offsets are stored as shorts scaled by 100, so 0.5 becomes 50 and anything past about ±327
     * overflows the short.
     */
    public static final float OFFSET_SCALING = 100;
    /**
     * 2+2 shorts of position and offset plus two floats: 4+4+8 = 16 bytes; uncompressed uses two
     * float positions for 20.
     */
    public static final int COMPRESSED_SIZE = 16;
    public static final int UNCOMPRESSED_SIZE = 20;

    public static final int COMPRESSED_VERTEX_OFFSET = 0;
    public static final int COMPRESSED_CENTER_OFFSET = 4;
    public static final int COMPRESSED_TEXTURE_OFFSET = 8;

    public static final int UNCOMPRESSED_VERTEX_OFFSET = 0;
    public static final int UNCOMPRESSED_CENTER_OFFSET = 8;
    public static final int UNCOMPRESSED_TEXTURE_OFFSET = 12;

    private OffsetVertex() {

    }

    /**
     * The cast truncates toward zero, so 0.019 becomes 1, not 2.
     */
    private static short calculateScaledOffsetVector(float offsetComponent) {
        return (short)(offsetComponent * OFFSET_SCALING);
    }

    public static int getSizeOf(boolean compressed) {
        return compressed ? COMPRESSED_SIZE : UNCOMPRESSED_SIZE;
    }

    public static void putCompressedVertex(ByteBuffer buffer, short x, short y, short zl, float s, float t) {
        putCompressedVertex(buffer, x, y, zl, INVALID_OFFSET, INVALID_OFFSET, s, t);
    }

    public static void putCompressedVertex(ByteBuffer buffer, short x, short y, short zl, float offsetX, float offsetY, float s, float t) {
        putCompressedVertex(buffer, x, y, zl, calculateScaledOffsetVector(offsetX), calculateScaledOffsetVector(offsetY), s, t);
    }

    /**
     * zl is accepted but never written; the order must match the layout offsets above.
     */
    public static void putCompressedVertex(ByteBuffer buffer, short x, short y, short zl, short offsetX, short offsetY, float s, float t) {
        buffer.putShort(x);
        buffer.putShort(y);
        buffer.putShort(offsetX);
        buffer.putShort(offsetY);
        buffer.putFloat(s);
        buffer.putFloat(t);
    }

    public static void putUncompressedVertex(ByteBuffer buffer, float x, float y, float zl, float s, float t) {
        putUncompressedVertex(buffer, x, y, zl, INVALID_OFFSET, INVALID_OFFSET, s, t);
    }

    public static void putUncompressedVertex(ByteBuffer buffer, float x, float y, float zl, float offsetX, float offsetY, float s, float t) {
        putUncompressedVertex(buffer, x, y, zl, calculateScaledOffsetVector(offsetX), calculateScaledOffsetVector(offsetY), s, t);
    }

    public static void putUncompressedVertex(ByteBuffer buffer, float x, float y, float zl, short offsetX, short offsetY, float s, float t) {
        buffer.putFloat(x);
        buffer.putFloat(y);
        buffer.putShort(offsetX);
        buffer.putShort(offsetY);
        buffer.putFloat(s);
        buffer.putFloat(t);
    }
}
