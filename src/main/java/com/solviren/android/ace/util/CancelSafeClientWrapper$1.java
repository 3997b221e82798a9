/*
 * Success listener tied to one request id. It forwards the response only while that id is still
 * the wrapper's current id, so responses to superseded or canceled requests are logged and
 * dropped.
 */
package com.solviren.android.ace.util;

import com.android.volley.Response;
import com.solviren.android.commoncore.log.L;

class CancelSafeClientWrapper$1 implements Response.Listener {

	final int mRequestId;
	final Response.Listener mListener;
	final CancelSafeClientWrapper mWrapper;

	CancelSafeClientWrapper$1(CancelSafeClientWrapper wrapper, int requestId, Response.Listener listener) {
		super();
		mWrapper = wrapper;
		mRequestId = requestId;
		mListener = listener;
	}

	public void onResponse(Object response) {
		if (mRequestId == mWrapper.mCurrentRequestId.get())
			mListener.onResponse(response);
		else
			L.v("Ignoring successful response from canceled request");
	}
}
