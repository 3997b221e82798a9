package com.solviren.android.commoncore.dataclient;

import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.solviren.android.commoncore.util.FileUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.io.File;

/**
 * A version of {@link UnmarshalledJsonObjectRequest} that stores the response data after a successful response is received.
 * <p>
 * Should a response be successfully received, the response data is stored to the storage location determined by getStorageFile().
 *
 * @param <T> the type of object into which JSON data is transformed.
 */
public abstract class StoredUnmarshalledJsonObjectRequest<T> extends UnmarshalledJsonObjectRequest<T> {

    public StoredUnmarshalledJsonObjectRequest(int method,
                                               Uri uri,
                                               String requestBody,
                                               Response.Listener<T> listener,
                                               Response.ErrorListener errorListener) {
        super(method, uri.toString(), requestBody, listener, errorListener);
    }

    public StoredUnmarshalledJsonObjectRequest(Uri uri,
                                               String requestBody,
                                               Response.Listener<T> listener,
                                               Response.ErrorListener errorListener) {
        super(uri.toString(), requestBody, listener, errorListener);
    }

    /**
     * @return the file to which the response should be stored, or null if no storage location has been specified.
     */
    protected abstract File getStorageFile();

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // The response is stored only after parsing succeeds, so unparseable bodies never reach
        // disk.
        Response<T> returnResponse = super.parseNetworkResponse(response);
        if (returnResponse.isSuccess()) {
            String responseString = VolleyUtil.parseString(response);
            // A failed write turns a parsed success into an error, so listeners never see data
            // that was not saved.
            if (!storeResponse(responseString)) {
                returnResponse = VolleyUtil.responseError(new Exception("unable to store response in " + getStorageFile()));
            }
        }
        return returnResponse;
    }

    private boolean storeResponse(String s) {
        boolean success = false;
        File storageFile = getStorageFile();

        // A null storage file counts as failure, so the request then reports an error even though
        // parsing succeeded.
        if (storageFile != null) {
            // The path is made absolute first so a relative file with no parent still resolves to
            // a directory.
            File dir = storageFile.getAbsoluteFile()
                    .getParentFile();
            if (dir != null) {
                // The mkdirs result is ignored; if the directory is still missing, writeToFile
                // reports the failure.
                dir.mkdirs();
            }

            success = FileUtil.writeToFile(s, storageFile, true);
        }

        return success;
    }
}
