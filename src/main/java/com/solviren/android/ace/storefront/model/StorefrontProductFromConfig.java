/*
 * Holds one product's raw config values, with its drawables keyed by name. The constructor trims
 * the team color and replaces a blank one with an empty string, so StorefrontProductsUnmarshaller
 * can test it with isNotBlank before parsing.
 */
package com.solviren.android.ace.storefront.model;

import com.solviren.android.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds meta data for product and different drawables.
 */
public class StorefrontProductFromConfig {
    String mProductId;
    String mDescription;
    String mTeamColor;
    /**
     * The constructor always overwrites this initial map with its argument, so getDrawables
     * returns exactly the map that was passed in, with no copy made.
     */
    Map<String, StorefrontDrawables> mDrawables = new HashMap<>();

    public StorefrontProductFromConfig (String productId,
                               String description,
                               Map<String, StorefrontDrawables> drawables,
                               String teamColor) {

        mProductId = productId;
        mDescription = description;
        mDrawables = drawables;
        // For example, " #00FF00 " is stored as "#00FF00", and a whitespace-only value is stored
        // as "".
        mTeamColor = StringUtils.isNotBlank(teamColor) ? teamColor.trim() : ""; // Don't allow blanks
    }

    public String getProductId() {
        return mProductId;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTeamColor() {
        return mTeamColor;
    }

    public Map<String, StorefrontDrawables> getDrawables() {
        return mDrawables;
    }
}
