package com.solviren.mapping.logging.network;

import android.net.Uri;
import android.os.AsyncTask;

import com.android.volley.VolleyError;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Coordinator that will manage requests to the Transaction logging endpoint.
 */
public class TransactionLogPerformer {

    private static final String TRANSACTION_LOGGING_URI =
        "https://www.mapquestapi.com/logger/v1/transaction";
    /**
     * Every request goes through this wrapper so that cancelTransactionLogRequest can cancel the
     * request it started.
     */
    private final CancelSafeClientWrapper<TransactionLogClient.TransactionLogInfo, Void, TransactionLogClient> clientWrapper;

    public TransactionLogPerformer() {
        clientWrapper = new CancelSafeClientWrapper<>(new TransactionLogClient());
    }

    /**
     * Cancels any in progress transaction logging request (if present).
     */
    public void cancelTransactionLogRequest() {
        clientWrapper.cancelAnyInProgressRequest();
    }

    /**
     * Starts the background thread and performs an upload attempt.  If the upload fails, it is dropped.
     *
     * @param transactionLogInfo object holding the params that will be used in the request.  Must be non-null.
     */
    public void performTransactionLoggingRequest(final TransactionLogClient.TransactionLogInfo transactionLogInfo) {
        // Checked on the calling thread so a null argument fails at the caller instead of inside
        // the background task.
        ParamUtil.validateParamsNotNull(transactionLogInfo);
        // The request is built and queued on an AsyncTask worker thread, not the caller's thread.
        AsyncTask.execute(() -> clientWrapper.makeRequest(
                Uri.parse(TRANSACTION_LOGGING_URI),
                transactionLogInfo,
                TransactionLogPerformer.this::onUploadResponse,
                TransactionLogPerformer.this::onUploadError));
    }

    /**
     * Failures are not retried: this transaction count is dropped.
     */
    private void onUploadError(VolleyError error) {
        String message = "Transaction upload failed, this transaction count was lost due to error " + error.getMessage();
    }

    private void onUploadResponse(Void response) { }
}
