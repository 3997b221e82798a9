/*
 * Volley request that downloads a file and hands its raw bytes to a FileProcessor, together with
 * the identifier it was built with. The listener receives true if processing finished and false if
 * it threw IOException. A processing failure therefore still reaches the success listener, and
 * only network-level errors reach the error listener.
 */
package com.solviren.android.ace.theme.retrieval;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.io.IOException;

/**
 * A {@link Request} that will download a file, extract it, and pass the result on to the
 * listeners.
 */
public class CompressedFileRequest extends Request<Boolean> {

  private final Response.Listener<Boolean> mListener;
  private String mFileIdentifier;
  private FileProcessor mFileExtractor;

  public CompressedFileRequest(String url,
                               String fileIdentifier,
                               FileProcessor fileExtractor,
                               Response.Listener<Boolean> listener,
                               Response.ErrorListener errorListener) {
    // Defaults to GET when no method is given.
    this(Request.Method.GET, url, fileIdentifier, fileExtractor, listener, errorListener);
  }

  public CompressedFileRequest(int method,
                               String url,
                               String fileIdentifier,
                               FileProcessor fileExtractor,
                               Response.Listener<Boolean> listener,
                               Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    mListener = listener;
    mFileIdentifier = fileIdentifier;
    mFileExtractor = fileExtractor;
  }

  @Override
  protected Response<Boolean> parseNetworkResponse(NetworkResponse response) {
    try {
      // Volley calls parseNetworkResponse on its network thread, so processing happens before
      // delivery and off the main thread.
      mFileExtractor.processFile(mFileIdentifier, response.data);
    } catch (IOException ex) {
      // Reported as a successful response carrying false, so the error listener is not called.
      return VolleyUtil.responseSuccess(false, response);
    }
    return VolleyUtil.responseSuccess(true, response);
  }

  @Override
  protected void deliverResponse(Boolean response) {
    mListener.onResponse(response);
  }
}
