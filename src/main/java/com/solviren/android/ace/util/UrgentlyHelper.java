package com.solviren.android.ace.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.common.store.Store;
import com.solviren.android.common.store.StoreService;

/**
 * Urgently related helper utility class.
 */
public class UrgentlyHelper {

    private static final String AMAZON_PATH = "amazon";

    private static final String GOOGLE_PATH = "google";

    /**
     * Eagerly created, and stateless, so the instance can be shared freely.
     */
    private static UrgentlyHelper INSTANCE = new UrgentlyHelper();

    /**
     * Gets the appropriate URL string for the given store and context.
     *
     * @param store   The store for the given app install; typically determined by {@link StoreService#get(Context)}.
     * @param context The context of the given install; typically obtained via the Activity, etc.
     * @return the URL {@link String} to launch for Urgently.
     */
    public String getUrgentlyUrl(Store store, Context context) {

        Uri.Builder builder = new Uri.Builder();

        // encodedPath holds the whole resource string as is, with no scheme or authority set
        // separately.
        builder.encodedPath(context.getString(R.string.urgently_url));

        // Every store other than Amazon gets the Google path.
        builder.appendPath(store == Store.AMAZON ? AMAZON_PATH : GOOGLE_PATH);

        return builder.build().toString();
    }

    /**
     * Launches the Urgently website.
     */
    public void launchUrgently(Activity activity) {

        UiUtil.launchWebsite(activity, getUrgentlyUrl(StoreService.get(activity), activity));
    }

    private UrgentlyHelper() {

    }

    /**
     * Obtains the singleton instance of this utility class.
     *
     * @return a non-{@code null} instance of this class.
     */
    public static UrgentlyHelper get() {

        return INSTANCE;
    }
}
