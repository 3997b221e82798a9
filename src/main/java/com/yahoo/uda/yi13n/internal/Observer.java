/*
 * Declares two listeners: one receives a provider with its changed data capsule, the other
 * receives a file name and an int result.
 */
package com.yahoo.uda.yi13n.internal;

import com.yahoo.uda.yi13n.impl.ProviderBase;

public interface Observer {
    public interface OnDataChangeObserver {
        public void onDataChanged(ProviderBase provider, DataCapsuleBase dataCapsuleBase);
    }

    public interface onFileChanged {
        public void onChange(String fileName, int result);
    }
}
