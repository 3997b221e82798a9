package com.solviren.mapzen.android.lost.api;

import android.content.Context;

import com.solviren.mapzen.android.lost.internal.FusedLocationProviderApiImpl;

/**
 * Entry point of the location API: connecting makes {@link LocationServices#FusedLocationApi}
 * available, disconnecting removes its updates and takes it away again.
 */
public class LostApiClient {

    private final Context context;

    private FusedLocationProviderApiImpl fusedLocationApi;

    private LostApiClient(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void connect() {
        if (fusedLocationApi == null) {
            fusedLocationApi = new FusedLocationProviderApiImpl(context);
        }
        LocationServices.FusedLocationApi = fusedLocationApi;
    }

    public void disconnect() {
        if (fusedLocationApi != null) {
            fusedLocationApi.shutdown();
            if (LocationServices.FusedLocationApi == fusedLocationApi) {
                LocationServices.FusedLocationApi = null;
            }
            fusedLocationApi = null;
        }
    }

    public boolean isConnected() {
        return fusedLocationApi != null;
    }

    /**
     * Builder for {@link LostApiClient}.
     */
    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LostApiClient build() {
            return new LostApiClient(context);
        }
    }
}
