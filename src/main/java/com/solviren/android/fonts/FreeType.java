package com.solviren.android.fonts;

import com.solviren.android.style.StyleParser;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Owns one native FreeType instance; every native call goes through the synchronized methods so
 * close cannot race a lookup.
 */
public class FreeType 
{
	@SuppressWarnings("unused")
	private static final String LOG_TAG = "mq.FreeType";
	// The c code allocates an instance pointer.  We use the ByteBuffer
	// to hold that instance pointer to be passed into the c code so it
	// can access the instance each time a Java function accesses any
	// c methods.
	private ByteBuffer m_nativeFreeTypePointer = null;

	static {
		System.loadLibrary("MapQuestNative");
	}
	
	private native ByteBuffer nativeFTInitFreeType(ByteBuffer font, ByteBuffer fallback, String temp_folder, String cache_root);
	private native void nativeFTDoneFreeType(ByteBuffer ptr);
	private native int nativeFTLoadGLTextureForPage(ByteBuffer ptr, int page);
	private native StringMetrics nativeFTGetStringMetrics(ByteBuffer ptr, String s, float linespacing);
	
	/**
	 * Idempotent: the handle is nulled after release, so a second close or the finalizer does
	 * nothing.
	 */
	public synchronized void close()
	{
		if (m_nativeFreeTypePointer != null)
		{
			nativeFTDoneFreeType(m_nativeFreeTypePointer);
			
			m_nativeFreeTypePointer = null;
		}
	}
	
	protected void finalize() throws Throwable 
	{
		close();
		super.finalize();
	}
	
	public synchronized StringMetrics getStringMetrics(String s, float linespacing)
	{
		// With no native instance an empty metrics object comes back instead of an error, so
		// callers see zero length and height.
		if (m_nativeFreeTypePointer == null) return new StringMetrics();
		return nativeFTGetStringMetrics(m_nativeFreeTypePointer, s, linespacing);
	}
	
	public synchronized int loadGLTextureForPage(int page)
	{
		// -1 signals that no native instance is loaded.
		if (m_nativeFreeTypePointer == null)
			return -1;

		return nativeFTLoadGLTextureForPage(m_nativeFreeTypePointer, page);
	}
	
	public synchronized void setup(StyleParser parser, String cacheRoot)
	{
		// Any previous instance is released first, so calling setup again never leaks the old
		// native handle.
		close();
		try
		{
			String temp_folder = "abc";
			m_nativeFreeTypePointer = nativeFTInitFreeType(parser.getFont(),
					parser.getFallbackFont(), temp_folder, cacheRoot);
		}
		catch (IOException e)
		{
			// On a font read failure the object stays closed and later calls return their empty
			// results.
			m_nativeFreeTypePointer = null;
		}
	}
}
