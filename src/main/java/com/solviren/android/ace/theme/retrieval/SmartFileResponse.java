package com.solviren.android.ace.theme.retrieval;

/**
 * Wrapper for a FileRequest response.
 *
 */
public class SmartFileResponse {

    private final byte[] mFileData;
    private final boolean mWasCachedFileUsed;

    /**
     * The byte array is kept as given, not copied.
     */
    public SmartFileResponse(byte[] fileData, boolean wasCachedFileUsed) {
        mFileData = fileData;
        mWasCachedFileUsed = wasCachedFileUsed;
    }

    /**
     * Returns the file data.
     *
     * @return the file data
     */
    public byte[] fileData() {
        return mFileData;
    }

    /**
     * Whether the file was loaded from cache.
     *
     * @return true if the file was loaded from cache; false if it came from the server
     */
    public boolean isCachedFile() {
        return mWasCachedFileUsed;
    }

}
