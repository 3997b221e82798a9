package com.solviren.android.common.network.volley.listener;

import com.android.volley.Response;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.util.FileUtil;
import com.solviren.android.common.util.ParamUtil;

import java.io.File;

/**
 * A response listener that downloads response results.
 * <p/>
 * Note: This listener only downloads responses that can be handled by {@link StringRequest}.
 */
public class DownloadingResponseListener implements Response.Listener<String> {

    private File mFile;

    public DownloadingResponseListener(File file) {
        ParamUtil.validateParamNotNull("A file is needed to download the response body to.", file);
        mFile = file;
    }

    /**
     * Makes the parent directories of the file to be downloaded to if needed.
     *
     * @param file the file being downloaded to.
     * @return whether or not the parent directories exist.
     */
    protected boolean makeParentDirectories(File file) {
        File absoluteFile = mFile.getAbsoluteFile();
        File parent = absoluteFile == null ? null : absoluteFile.getParentFile();
        return parent != null && !parent.exists() ? parent.mkdirs() : true;
    }

    /**
     * A hook to notify subclasses when the download of the file has completed.
     *
     * @param file the downloaded file.
     */
    public void onDownloadComplete(File file) {
        return;
    }

    /**
     * The response is only written after the parent directory is confirmed to exist, because the
     * write cannot create missing directories. If the directory cannot be made, the error is only
     * logged and subclasses are not notified.
     */
    @Override public void onResponse(String response) {
        if (makeParentDirectories(mFile)) {
            writeFileStringToFile(response, mFile);
            onDownloadComplete(mFile);
        } else {
            L.e("Directory could not be created: " + mFile.getAbsolutePath());
        }
    }

    /**
     * This always overwrites any existing file at the target path, so a repeated download replaces
     * the earlier content.
     */
    protected void writeFileStringToFile(String s, File file) {
        FileUtil.writeToFile(s, file, true);
    }
}
