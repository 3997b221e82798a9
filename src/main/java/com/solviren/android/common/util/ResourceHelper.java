package com.solviren.android.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Looks up resource IDs by name in the context's own package at runtime, rather than through
 * compile-time R constants.
 */
public class ResourceHelper {

    private final Resources mResources;

    private final String mPackageName;

    public ResourceHelper(Context context) {
        mResources = context.getResources();
        mPackageName = context.getPackageName();
    }

    /**
     * Finds the View on the given view.
     * @param parentView The parent view.
     * @param idName The name of the id of the view inside the parent view.
     * @param <T> The return type.
     * @return The view with the given id name.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View parentView, String idName) {
        int id = loadPackageResId(idName, "id");
        // An unknown name gives id 0. The lookup with 0 is then passed to findViewById without any
        // check.
        return (T) parentView.findViewById(id);
    }

    /**
     * Gets the resource.
     * @param name The string name of the resource.
     * @return The ID of the resource.
     */
    public int getColor(String name) {
        // This returns the resource ID, not a resolved colour value. The other getters below work
        // the same way.
        return loadPackageResId(name, "color");
    }

    /**
     * Gets the resource.
     * @param name The string name of the resource.
     * @return The ID of the resource.
     */
    public int getDimen(String name) {
        return loadPackageResId(name, "dimen");
    }

    /**
     * Gets the resource.
     * @param name The string name of the resource.
     * @return The ID of the resource.
     */
    public int getLayout(String name) {
        return loadPackageResId(name, "layout");
    }

    /**
     * Gets the resource.
     * @param name The string name of the resource.
     * @return The ID of the resource.
     */
    public int getString(String name) {
        return loadPackageResId(name, "string");
    }

    /**
     * Loads the resource ID from this package.
     * @param name The name of the resource.
     * @param type The type of the resource.
     * @return The ID of the resource.
     */
    public int loadPackageResId(String name, String type) {
        // getIdentifier returns 0 when no resource matches the name and type. Callers must treat 0
        // as not found.
        return mResources.getIdentifier(name, type, mPackageName);
    }
}
