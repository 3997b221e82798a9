/*
 * Base class for one-shot network calls run on an AsyncTask. Subclasses put the work in
 * networkCall, which runs on the background thread. On the main thread, a non-null result goes to
 * onSuccess and a null result goes to onNetworkError, including when networkCall threw
 * NetworkException. A cancelled task gets neither callback.
 */
package com.solviren.android.common.network;

import android.os.AsyncTask;

import com.solviren.android.commoncore.log.L;

import java.util.Date;

public abstract class NetworkRequest extends
		AsyncTask<Void, Integer, Object> {
	
	protected NetworkRequestType mType = NetworkRequestType.BACKGROUND;

    private Date mCreateTime;

    public abstract NetworkRequest clone();

	@Override
	protected final Object doInBackground(Void... params) {
		try {
			return networkCall();
		} catch (NetworkException e) {
			L.d("Error occurred in background thread", e);
		}
		// A null result here is what onPostExecute treats as an error.
		return null;
	}
	
	protected abstract Object networkCall() throws NetworkException;
	
	public final void execute() {
        // The creation time is recorded only on the first call and is kept if execute is called
        // again.
        if (mCreateTime == null){
            mCreateTime = new Date();
        }
        // The cast selects AsyncTask's varargs execute instead of recursing into this no-argument
        // overload.
        execute((Void[])null);
	}

	
	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	public abstract void onNetworkError();

	@Override
	protected final void onPostExecute(Object data) {
		if (!isCancelled()) {
			if (data != null) {
				onSuccess(data);
			} else {
				onNetworkError();
			}
		}
	}
	
	@Override
	protected void onProgressUpdate(Integer... progress) {
	}
	
	public abstract void onSuccess(Object networkResult);
	
	public void setType(NetworkRequestType type) {
		this.mType = type;
	}
	
	public NetworkRequestType getType() {
		return mType;
	}
}
