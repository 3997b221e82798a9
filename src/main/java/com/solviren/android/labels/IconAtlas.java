package com.solviren.android.labels;

import java.nio.ByteBuffer;

/**
 * Wrapper for the native icon atlas manager used to render map labels.
 */
public class IconAtlas {

    /**
     * Icon atlas log tag name
     */
    private static final String LOG_TAG = "mq.IconAtlas";

    /** Pointer to the native atlas manager, stored as a ByteBuffer. */
    private ByteBuffer m_native_ptr;

    static {
        // The native library loads once, when the class is first used, before any native method
        // can be called.
        System.loadLibrary("MapQuestNative");
    }

    public IconAtlas() throws Exception
    {
        // A null handle means native setup failed, so construction is refused rather than leaving
        // an unusable object.
        this.m_native_ptr = this.nativeLoadManager();

        if (this.m_native_ptr == null) {
            throw new Exception("Unable to initialise native IconAtlas library.");
        }
    }


    /**
     * Adds the specified atlas data to the manager for metrics and rendering purposes.
     * This method must not be called after the manager has been closed.
     *
     * @param jsonString    A {@link ByteBuffer} containing the atlas data
     */
    public void addAtlas(ByteBuffer jsonString)
    {
        if (jsonString != null) {
            // The byte count passed is the buffer's remaining bytes, so its position and limit
            // decide what is read; a null buffer is ignored.
            nativeAddAtlas(m_native_ptr, jsonString, jsonString.remaining());
        }
    }

    /**
     * Closes the manager.
     * Once called, calling most other methods results in undefined behavior.
     */
    public void close()
    {
        if( this.m_native_ptr != null ) {
            // The handle is cleared after freeing so a second close(), including the one from
            // finalize(), does not free it twice.
            this.nativeFreeManager(this.m_native_ptr);
            this.m_native_ptr = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Frees the native manager if it was never closed explicitly.
        this.close();
        super.finalize();
    }

    /**
     * Retrieves the metrics for the specified icon name.
     *
     * @param name A {@link String} describing the icon to look up
     * @return A {@link IconMetrics} object describing the icon metrics, or {@code null} if the icon name is not found
     */
    public IconMetrics getIconMetrics(String name)
    {
        IconMetrics icon = nativeLookupIcon(m_native_ptr, name);

        // Only pages numbered above zero are valid, so a zero or negative page ID is reported as
        // not found.
        return (icon != null) && (icon.pageID > 0) ? icon : null;
    }

    private native ByteBuffer nativeLoadManager();
    private native void nativeFreeManager(ByteBuffer loadedMgr);
    private native void nativeAddAtlas(ByteBuffer loadedMgr, ByteBuffer jsonData, int length);
    private native void nativeInstallGLTexture(ByteBuffer loadedMgr);
    private native IconMetrics nativeLookupIcon(ByteBuffer loadedMgr, String name);

    public void installGLTextures() {
        // Must be called before close(), because the handle is null afterwards.
        nativeInstallGLTexture(this.m_native_ptr);
    }
}
