/*
 * Wraps a ResultCallback so that a subclass handler can pass its result on through deliverResult.
 */
package app.wearable;

import app.result.ResultCallback;

abstract class ResultCallbackHolder extends WearableCallbackStub {
    private ResultCallback callback;

    public ResultCallbackHolder(ResultCallback callback) {
        this.callback = callback;
    }

    // delivers the result once, then drops the callback
    public final void deliverResult(Object result) {
        ResultCallback callback = this.callback;
        // A holder built with null delivers nothing. Because setResult runs before the field is
        // cleared, a throwing setResult leaves the callback in place for a later call.
        if (callback != null) {
            callback.setResult(result);
            this.callback = null;
        }
    }
}
