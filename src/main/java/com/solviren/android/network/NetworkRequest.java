package com.solviren.android.network;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Date;

/**
 * This extends the {@link android.os.AsyncTask}, to ensure that network interaction is performed in a
 * background thread. The intended usage of this class is to wrap any server operation that needs to
 * be asynchronously executed.
 * <p/>
 * To develop a new NetworkRequest, implement {@link NetworkRequest#networkCall()},
 * {@link NetworkRequest#onSuccess(Object)}, {@link NetworkRequest#onNetworkError()} and
 * {@link NetworkRequest#clone()}.
 */
public abstract class NetworkRequest extends AsyncTask<Void, Integer, Object> {
    private static final String LOG_TAG = "mq.android.network";

    /**
     * Defaults to BACKGROUND, so requests are queued on failure unless set to MODAL.
     */
    protected NetworkRequestType type = NetworkRequestType.BACKGROUND;

    private int retryCount = 0;
    private Date createTime;

    public NetworkRequestType getType() {
        return type;
    }

    public void setType(NetworkRequestType type) {
        this.type = type;
    }

    public void incrementCount() {
        retryCount++;
    }

    /**
     * Stamps the first execution time only, so retries keep the original creation time.
     */
    public final void execute() throws NetworkException {
        if (createTime == null) {
            createTime = new Date();
        }
        // The cast selects AsyncTask's varargs execute, which must be called on the UI thread.
        execute((Void[]) null);
    }

    /**
     * Extend this method, to implement the network handler logic.
     * <p/>
     * NOTE THAT THIS METHOD CANNOT ACCESS ANY UI CONTENT.
     *
     * @return the network call result
     * @throws NetworkException if there is a network error
     */
    protected abstract Object networkCall() throws NetworkException;

    /**
     * The network implementation is complete. Any follow up tasks must be performed
     * here.
     *
     * @param object the result
     */
    public abstract void onSuccess(Object object);

    /**
     * The network request has failed. Perform follow-up tasks.
     */
    public abstract void onNetworkError();

    /**
     * Returns a copy of this request.
     */
    @Override
    public abstract NetworkRequest clone();

    /**
     * Runs on the UI thread; a null result, whether returned or caused by an exception, is
     * reported as an error, so networkCall must return non-null on success.
     */
    @Override
    protected final void onPostExecute(Object result) {
        // Cancelled requests get neither callback.
        if (!isCancelled()) {
            if (result != null) {
                onSuccess(result);
            } else {
                onNetworkError();
            }
        }
    }

    @Override
    protected final Object doInBackground(Void... parameters) {
        Object result = null;
        try {
            result = networkCall();
        } catch (NetworkException ne) {
            Log.d(LOG_TAG, "Error occurred in background thread: " + ne.getMessage());
        }
        return result;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {}

}
