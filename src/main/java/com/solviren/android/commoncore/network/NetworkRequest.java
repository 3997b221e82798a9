/*
 * Base class for one-shot network calls run as an Android AsyncTask. Subclasses implement
 * networkCall, which runs on the background thread. The result is then routed on the main thread
 * to onSuccess if it is non-null, or to onNetworkError if it is null.
 */
package com.solviren.android.commoncore.network;

import android.os.AsyncTask;

import com.solviren.android.commoncore.log.L;

import java.util.Date;

public abstract class NetworkRequest extends AsyncTask<Void, Integer, Object> {

	protected NetworkRequestType mType = NetworkRequestType.BACKGROUND;
    private Date mCreateTime;

    @Override
    protected final Object doInBackground(Void... params) {
        Object result = null;
        try {
            // A NetworkException is only logged; the null result that follows makes onPostExecute
            // call onNetworkError.
            result = networkCall();
        } catch (NetworkException e) {
            L.d("Error occurred in background thread", e);
        }
        return result;
    }

    public final void execute(){
        // The creation time is stamped on the first execute only.
        if (mCreateTime == null){
            mCreateTime = new Date();
        }
        // The null varargs array does no harm because doInBackground ignores its params.
        this.execute((Void[]) null);
    }

    public NetworkRequestType getType(){
		return mType;
	}

    protected abstract Object networkCall() throws NetworkException;

    public abstract NetworkRequest clone();

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    public abstract void onNetworkError();

    @Override
    protected final void onPostExecute(Object result) {
        // A cancelled task gets neither callback.
        if (!isCancelled()){
	        if (result != null){
	            onSuccess(result);
	        } else{
	            onNetworkError();
	        }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {

    }

    public abstract void onSuccess(Object result);

    public void setType(NetworkRequestType type){
		mType = type;
	}
}
