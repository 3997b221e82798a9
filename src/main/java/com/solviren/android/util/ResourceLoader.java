/*
 * Loads Android raw resources or streams into direct ByteBuffers rewound to position zero or into
 * byte arrays, or returns the open resource stream. The resource-id buffer path first measures the
 * stream by reading it to the end and resetting it. It then copies the stream in 1024-byte chunks
 * into a buffer of exactly that size.
 */
package com.solviren.android.util;

import android.content.Context;
import android.content.res.Resources;

import com.solviren.android.common.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ResourceLoader
{
	private static void copyIstreamToByteBuffer(InputStream in, ByteBuffer buf) throws IOException
	{
		final byte[] b = new byte[1024];
		int len;
		
		// Loops until read returns -1; each chunk is appended at the buffer's current position.
		while ((len = in.read(b, 0, b.length)) >= 0)
		{
			buf.put(b, 0, len);
		}
		
		return;
	}

	public static final ByteBuffer getBuffer(Context ctx, int resId) throws IOException
	{					
		final Resources res = ctx.getResources();
		final InputStream in = res.openRawResource(resId);
		// The size comes from a full read followed by in.reset(), so the copy can reread from the
		// start; this relies on the resource stream supporting reset. The buffer is rewound
		// afterwards so readers begin at byte zero.
		final ByteBuffer buf = ByteBuffer.allocateDirect(sizeOfIstream(in));
		copyIstreamToByteBuffer(in, buf);
		in.close();
		((Buffer) buf).position(0);

		return buf;
	}

	public static final ByteBuffer getBuffer(InputStream in) throws IOException
	{
		return getBuffer(FileUtil.convertStreamToByteArray(in));
	}
	
	public static final ByteBuffer getBuffer(byte[] in)
	{
		// Allocates a direct buffer of exactly the array length; an empty array gives a
		// zero-capacity buffer.
		final ByteBuffer buf = ByteBuffer.allocateDirect(in.length);
		buf.put(in);
		((Buffer) buf).position(0);

		return buf;
	}

	public static final byte[] getByteArray(Context ctx, int resId) throws IOException
    {                   
        final Resources res = ctx.getResources();
        final InputStream in = res.openRawResource(resId);
        final byte[] buf = FileUtil.convertStreamToByteArray(in);

        return buf;
    }
	
	public static final InputStream getInputStream(Context ctx, int resId)
	{                   
        final Resources res = ctx.getResources();
        return  res.openRawResource(resId);
	}
	
	private static final int sizeOfIstream(InputStream in) throws IOException
	{
		int len = 0;
		final byte[] b = new byte[1024];
		int size = 0;

		while ((len = in.read(b, 0, b.length)) >= 0)
		{
			size += len;
		}

		in.reset();
		return size;
	}
}
