/*
 * Groups four single-method callbacks that report an int result code for a flush, a forced refresh
 * or a file write, or for a file read that also hands back its JSON content.
 */
package com.yahoo.uda.yi13n.internal;

import org.json.JSONObject;

public interface Callback {
    public interface FlushCallback {
        public void onFlushed(int result);
    }

    public interface ForceRefreshCallback {
        public void onForceRefreshed(int result);
    }

    public interface FileContentReadCallback {
        public void onReadResult(int result, JSONObject content);
    }

    public interface FileContentWriteCallback {
        public void onWriteResult(int result);
    }
}
