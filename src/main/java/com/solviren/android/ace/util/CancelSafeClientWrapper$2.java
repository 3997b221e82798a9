/*
 * Error listener tied to one request id. It forwards the error only if no newer request or cancel
 * has advanced the wrapper's counter since the id was captured. Otherwise the error is logged and
 * discarded.
 */
package com.solviren.android.ace.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.commoncore.log.L;

class CancelSafeClientWrapper$2 implements Response.ErrorListener {

	final int mRequestId;
	final Response.ErrorListener mErrorListener;
	final CancelSafeClientWrapper mWrapper;

	CancelSafeClientWrapper$2(CancelSafeClientWrapper wrapper, int requestId, Response.ErrorListener errorListener) {
		super();
		mWrapper = wrapper;
		mRequestId = requestId;
		mErrorListener = errorListener;
	}

	public void onErrorResponse(VolleyError error) {
		if (mRequestId == mWrapper.mCurrentRequestId.get())
			mErrorListener.onErrorResponse(error);
		else
			L.v("Ignoring error response from canceled request");
	}
}
