package com.garrobex.adtechhelper.loader;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Public facing singleton for getting and setting the page view count.
 */
public class PageFrequencyStore {

    //Hold a reference to the singleton instance.
    private static PageFrequencyStore instance;

    //Holds a reference to the shared preferences used for reading the data.
    private SharedPreferences preferences;

    /**
     * Private constructor.
     */
    private PageFrequencyStore(Context context) {
        this.preferences = context.getSharedPreferences("FREQUINCIES", Context.MODE_PRIVATE);
    }

    /**
     * Initializes the page view frequency store.
     *
     * @param context The context.
     */
    public static void initialize(Context context) {
        // Only the first call creates the store; later contexts are ignored. The check is not
        // synchronized.
        if (instance == null) {
            instance = new PageFrequencyStore(context);
        }
    }

    /**
     * Returns the singleton instance.
     *
     * @return The instance.
     */
    public static PageFrequencyStore getInstance() {
        // Any use before initialize() fails fast instead of returning null.
        if (instance == null) {
            throw new IllegalStateException("Please initialize the PageFrequencyStore!");
        }

        return instance;
    }

    /**
     * Gets the page view count.
     */
    public int getPageViewCount(String key) {
        return preferences.getInt(key, 0);
    }

    /**
     * Sets the page view count.
     */
    public void setPageViewCount(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // commit() writes synchronously on the calling thread, so a count read right after this
        // call sees the new value.
        editor.commit();
    }

    /**
     * Checks if the store has a key.
     *
     * @param key The key to look up.
     */
    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

}
