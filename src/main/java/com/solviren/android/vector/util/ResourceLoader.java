/*
 * Loads Android raw resources or arbitrary streams into direct ByteBuffers or byte arrays. The
 * ByteBuffer methods rewind position to 0 before returning so that readers start at the first
 * byte.
 */
package com.solviren.android.vector.util;

import android.content.Context;

import com.solviren.android.common.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ResourceLoader
{
	/**
	 * Throws BufferOverflowException if the stream holds more than dst's remaining capacity.
	 */
	private static void copyIstreamToByteBuffer(InputStream istream,
			ByteBuffer dst) throws IOException
	{
		int BUF_SIZE = 1024;
		byte[] buf = new byte[BUF_SIZE];

		while (true) {
			int numRead = istream.read(buf, 0, BUF_SIZE);

			if (numRead < 0) {
				break;
			}

			dst.put(buf, 0, numRead);
		}
	}

	public final static ByteBuffer getBuffer(Context context,
			int resourceFileId) throws IOException
	{
		InputStream inputstream = context.getResources().openRawResource(
				resourceFileId);
		// The stream is read twice: once to count its bytes and once to copy them into a buffer of
		// exactly that size.
		ByteBuffer buffer = ByteBuffer.allocateDirect(sizeOfIstream(inputstream));

		copyIstreamToByteBuffer(inputstream, buffer);
		inputstream.close();

		((Buffer) buffer).position(0);

		return buffer;
	}

	public final static ByteBuffer getBuffer(InputStream is) throws IOException
	{
		return getBuffer(FileUtil.convertStreamToByteArray(is));
	}

	public final static ByteBuffer getBuffer(byte[] buf)
	{
		ByteBuffer ret = ByteBuffer.allocateDirect(buf.length);
		ret.put(buf);
		((Buffer) ret).position(0);

		return ret;
	}

	public final static byte[] getByteArray(Context context, int resourceFileId)
			throws IOException
	{
		InputStream inputstream = context.getResources().openRawResource(
				resourceFileId);

		return FileUtil.convertStreamToByteArray(inputstream);
	}

	/**
	 * The caller owns the returned stream and must close it.
	 */
	public final static InputStream getInputStream(Context context,
			int resourceFileId)
	{
		return context.getResources().openRawResource(resourceFileId);
	}

	/**
	 * Relies on reset() rewinding to the start for the second pass. A stream that cannot reset
	 * throws IOException.
	 */
	private final static int sizeOfIstream(InputStream istream)
			throws IOException
	{
		int size = 0;
		int BUF_SIZE = 1024;
		byte[] buf = new byte[BUF_SIZE];

		while (true) {
			int numRead = istream.read(buf, 0, BUF_SIZE);

			if (numRead < 0) {
				break;
			}

			size += numRead;
		}

		istream.reset();

		return size;
	}

}
