package com.solviren.tracking.core.listener;

import android.location.Location;
import android.util.Log;

import com.solviren.tracking.core.storage.LocationStore;
import com.solviren.tracking.core.transformation.LocationTransformer;
import com.solviren.tracking.dataclient.LocationDatabaseClient;
import com.solviren.tracking.logging.LogUtil;

/**
 * A {@link android.location.LocationListener} that transforms received locations using a {@link LocationTransformer} and
 * stores them to a {@link LocationStore}.
 *
 * @param <StorageLocation> the type of location that can be stored to the {@link LocationStore}.
 */
public class CachingLocationListener<StorageLocation> extends DefaultLocationListener {

    private static final String LOGGING_TAG = LogUtil.generateLoggingTag(CachingLocationListener.class);

    private LocationTransformer<StorageLocation> mLocationTransformer;
    private LocationStore<StorageLocation> mLocationStore;

    /**
     * Public constructor.
     *
     * @param locationTransformer the {@link LocationTransformer} to use to transform location objects before saving them to the store.
     * @param locationStore the {@link LocationStore} to store locations to.
     */
    public CachingLocationListener(LocationTransformer<StorageLocation> locationTransformer, LocationStore<StorageLocation>
            locationStore) {
        mLocationTransformer = locationTransformer;
        mLocationStore = locationStore;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A DatabaseException is logged and dropped, so a failed write never propagates out of the
        // location callback. The transformer may return null, and that null is offered to the
        // store unchanged.
        try {
            mLocationStore.offerLocation(mLocationTransformer.transformLocation(location));
        } catch (LocationDatabaseClient.DatabaseException dbException) {
            Log.e(LOGGING_TAG, "Failed to store location. ", dbException);
        }
    }
}
