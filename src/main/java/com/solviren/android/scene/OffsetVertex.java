package com.solviren.android.scene;

import java.nio.ByteBuffer;

/**
 * Describes the layout of vertices used in the buffers uploaded for the drawing
 * of line and polygon lines.
 */
public final class OffsetVertex {

	// The scaling factor applied to the offset vectors, as this is applied
	// on top of unit offset vectors and offsets are currently stored as
	// shorts this means that this factor defines the precision of each
	// offset length.
	public static final float OFFSET_SCALING = 100f;
	
	/**
	 * Zero offset, used by the overloads that take no offset.
	 */
	private static final short INVALID_OFFSET = 0;
	
	public static final int COMPRESSED_VERTEX_OFFSET = 0;
	/**
	 * Compressed layout: x and y shorts, offset shorts at 4, then u and v floats at 8, 16 bytes. z
	 * is not written.
	 */
	public static final int COMPRESSED_SIZE = 16;
	public static final int COMPRESSED_CENTER_OFFSET = 4;
	public static final int COMPRESSED_TEXTURE_OFFSET = 8;
	
	public static final int UNCOMPRESSED_VERTEX_OFFSET = 0;
	/**
	 * Uncompressed layout: x and y floats, offset shorts at 8, then u and v floats at 12, 20
	 * bytes. z is not written.
	 */
	public static final int UNCOMPRESSED_SIZE = 20;
	public static final int UNCOMPRESSED_CENTER_OFFSET = 8;
	public static final int UNCOMPRESSED_TEXTURE_OFFSET = 12;
	
	private OffsetVertex() { }
	
	private static short calculateScaledOffsetVector(float offset) {
		// For example, an offset of 0.707 becomes 70. The cast truncates toward zero, and values
		// above about 327 overflow a short.
		return (short)(offset * OFFSET_SCALING);
	}
	
	/* 
	 * Returns the size of each format in bytes.
	 */
	public static int getSizeOf(boolean useShortShaders) {
		return useShortShaders ? COMPRESSED_SIZE : UNCOMPRESSED_SIZE;
	}
	
	public static void putCompressedVertex(ByteBuffer buffer, short x, short y, short z,
			float u, float v) {
		putCompressedVertex(buffer, x, y, z, INVALID_OFFSET, INVALID_OFFSET, u, v);
	}
	
	public static void putCompressedVertex(ByteBuffer buffer, short x, short y, short z, 
			float offsetX, float offsetY, float u, float v) {
		putCompressedVertex(buffer, x, y, z, calculateScaledOffsetVector(offsetX),
				calculateScaledOffsetVector(offsetY), u, v);
	}
	
	public static void putCompressedVertex(ByteBuffer buffer, short x, short y, short z,
			short offsetX, short offsetY, float u, float v) {
		buffer.putShort(x);
		buffer.putShort(y);
		buffer.putShort(offsetX);
		buffer.putShort(offsetY);
		buffer.putFloat(u);
		buffer.putFloat(v);
	}
	
	public static void putUncompressedVertex(ByteBuffer buffer, 
			float x, float y, float z, float u, float v){
		putUncompressedVertex(buffer, x, y, z, INVALID_OFFSET, INVALID_OFFSET, u, v);
	}
	
	public static void putUncompressedVertex(ByteBuffer buffer, 
			float x, float y, float z, float offsetX, float offsetY, float u, float v){
		putUncompressedVertex(buffer, x, y, z, calculateScaledOffsetVector(offsetX), 
				calculateScaledOffsetVector(offsetY), u, v);
	}
	
	public static void putUncompressedVertex(ByteBuffer buffer, 
			float x, float y, float z, short offsetX, short offsetY, float u, float v) {
		buffer.putFloat(x);
		buffer.putFloat(y);
		buffer.putShort(offsetX);
		buffer.putShort(offsetY);
		buffer.putFloat(u);
		buffer.putFloat(v);
	}
}
