package com.solviren.android.commoncore.network.volley.listener;

import android.util.Log;

import com.android.volley.Response;
import com.solviren.android.commoncore.util.FileUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.io.File;

/**
 * An instance of {@link DownloadingResponseListener} is a Volley response listener
 * that downloads the response of a request to {@code file}.
 */
public class DownloadingResponseListener implements Response.Listener<String> {

    private File mFile;

    /**
     * Construct a {@link DownloadingResponseListener} to handle saving the
     * response locally.
     *
     * @param file the file where the response will be saved when the request
     * is received completely (cannot be {@code null})
     */
    public DownloadingResponseListener(File file) {
        ParamUtil.validateParamNotNull("A file is needed to download the response body to.", file);
        mFile = file;
    }

    /**
     * Creates the missing parent directories of the target file.
     */
    protected boolean makeParentDirectories(File file) {
        File parentFile = null;
        // The parent is taken from mFile, not from the file argument. A relative path is made
        // absolute first, so a bare file name still gets its working directory as parent.
        File absoluteFile = mFile.getAbsoluteFile();
        if (absoluteFile != null) {
            parentFile = absoluteFile.getParentFile();
        }
        if (parentFile != null && !parentFile.exists()) {
            // This returns false if any directory could not be made. In that case onResponse skips
            // the write and the completion callback.
            return parentFile.mkdirs();
        }
        return true;
    }

    protected void writeFileStringToFile(String fileString, File file) {
        FileUtil.writeToFile(fileString, file, true);
    }

    @Override
    public void onResponse(String fileString) {
        if (makeParentDirectories(mFile)) {
            // With the flag true, an existing file is overwritten from the start (FileOutputStream
            // opens with append false). The return value is dropped, so onDownloadComplete runs
            // even if the write failed.
            writeFileStringToFile(fileString, mFile);
            onDownloadComplete(mFile);
        } else {
            // The message is logged; no completion callback is made.
            StringBuilder errMsg = new StringBuilder("Directory could not be created: ")
                    .append(mFile.getAbsolutePath());
            Log.e("DownloadingResponseListener", errMsg.toString());
        }
    }

    protected File getFile() {
        return mFile;
    }

    /**
     * Override this method in subclasses to specify any additional work that needs to be done
     * after the file is downloaded.
     */
    public void onDownloadComplete(File downloadedFile) {

    }

}
