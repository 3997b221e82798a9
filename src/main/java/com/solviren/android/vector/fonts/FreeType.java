/*
 * Wraps a native FreeType text engine behind one handle buffer. setup closes any earlier handle,
 * then builds a new one from the StyleParser's main and fallback fonts. getStringMetrics and
 * loadGLTextureForPage pass that handle to native code, or return an empty StringMetrics or -1
 * when no handle is held. close frees it, and finalize calls close. Every public method is
 * synchronized, so the handle is never used and released at the same time.
 */
package com.solviren.android.vector.fonts;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.style.StyleParser;

import java.io.IOException;
import java.nio.ByteBuffer;

public class FreeType
{
    static
    {
        // Runs once when the class loads, before any native method can be called; if the library
        // can't be loaded, the class fails to initialize.
        System.loadLibrary("vector");
    }


    /**
     * Null both before setup and after close; every native call needs it to be non-null.
     */
    private ByteBuffer mNativeFreeTypePointer;

    private native ByteBuffer nativeFTInitFreeType(ByteBuffer fontData, ByteBuffer fallbackFontData, String defaultText,
                                                   String imageOutputDirectory);

    private native StringMetrics nativeFTGetStringMetrics(ByteBuffer nativeFreeTypePointer, String text, float size);

    private native void nativeFTDoneFreeType(ByteBuffer nativeFreeTypePointer);

    private native int nativeFTLoadGLTextureForPage(ByteBuffer nativeFreeTypePointer, int page);

    public synchronized void close()
    {
        if (mNativeFreeTypePointer != null)
        {
            nativeFTDoneFreeType(mNativeFreeTypePointer);
            // Clearing the handle makes a second close, such as the one from finalize, do nothing.
            mNativeFreeTypePointer = null;
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
        close();
        super.finalize();
    }

    public synchronized StringMetrics getStringMetrics(String text, float fontSize)
    {
        StringMetrics stringMetrics;
        if (mNativeFreeTypePointer == null)
        {
            // With no handle, the caller gets a metrics object with no characters, so its
            // textLength and textHeight are both 0.
            stringMetrics = new StringMetrics();
        }
        else
        {
            stringMetrics = nativeFTGetStringMetrics(mNativeFreeTypePointer, text, fontSize);
        }

        return stringMetrics;
    }

    public synchronized int loadGLTextureForPage(int page)
    {
        int textureId;
        if (mNativeFreeTypePointer == null)
        {
            // -1 tells the caller that no texture was created.
            textureId = -1;
        }
        else
        {
            textureId = nativeFTLoadGLTextureForPage(mNativeFreeTypePointer, page);
        }

        return textureId;
    }

    public synchronized void setup(final StyleParser styleParser, final String outputDirectory)
    {
        // Frees any handle from an earlier setup before it is replaced.
        close();
        try
        {
            // The font getters can throw IOException, which the catch below handles.
            mNativeFreeTypePointer = nativeFTInitFreeType(styleParser.getFont(), styleParser.getFallbackFont(), "abc", outputDirectory);
            if (mNativeFreeTypePointer == null)
            {
                L.w("Unable to initialize native FreeType library.");
            }
        }
        catch (IOException e)
        {
            L.w("Unable to load font resources", e);
            // The close above already cleared the handle, so a font-loading failure leaves the
            // object in its no-handle state.
            mNativeFreeTypePointer = null;
        }
    }
}
