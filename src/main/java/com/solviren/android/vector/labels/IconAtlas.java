/*
 * Wraps a native icon-atlas manager whose handle is held in a ByteBuffer: the constructor creates
 * it, addAtlas feeds it atlas data, getIconMetrics looks icons up by name, and close frees it.
 */
package com.solviren.android.vector.labels;

import com.solviren.android.commoncore.log.L;

import java.nio.ByteBuffer;

/**
 * Provides access to a library resource that provides an atlas for sprite icons.
 */
public class IconAtlas {

    static {
        // Runs once when the class is initialised, so the native methods are linked before any
        // instance exists.
        System.loadLibrary("vector");
    }

    private ByteBuffer mNativePointer;

    public IconAtlas() throws Exception {
        mNativePointer = nativeLoadManager();
        if (mNativePointer == null) {
            throw new Exception("Unable to initialise native IconAtlas library.");
        }
    }

    private native void nativeAddAtlas(final ByteBuffer ptr,
                                       final ByteBuffer data,
                                       final int size);

    private native void nativeFreeManager(final ByteBuffer ptr);

    private native void nativeInstallGLTexture(final ByteBuffer ptr);

    private native ByteBuffer nativeLoadManager();

    private native IconMetrics nativeLookupIcon(final ByteBuffer ptr,
                                                final String name);

    public void addAtlas(final ByteBuffer data) {
        if (data != null) {
            // The buffer's whole remaining span is passed as the size; a null buffer is ignored.
            nativeAddAtlas(mNativePointer, data, data.remaining());
        }
    }

    public void close() {
        // Nulling the handle after freeing makes later calls, including the one from finalize, do
        // nothing.
        if (mNativePointer != null) {
            nativeFreeManager(mNativePointer);
            mNativePointer = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    public IconMetrics getIconMetrics(final String label) {
        IconMetrics rc = nativeLookupIcon(mNativePointer, label);
        // A missing result or a page id of zero or less is logged and returned as null.
        if (rc == null || rc.mPageId <= 0) {
            L.e("Page hasn't been loaded to OpenGL yet!");
            rc = null;
        }
        return rc;
    }

    public void installGLTextures() {
        nativeInstallGLTexture(mNativePointer);
    }

}
