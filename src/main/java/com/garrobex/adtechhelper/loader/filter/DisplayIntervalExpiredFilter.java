package com.garrobex.adtechhelper.loader.filter;

import com.garrobex.adtechhelper.loader.GarvevoContainerLoader;

/**
 * Shows the ad only once the placement's display interval (its left value, in seconds) has passed
 * since it was last displayed.
 */
public class DisplayIntervalExpiredFilter implements BannerVisibilityFilter {
    @Override
    public boolean evaluate(GarvevoContainerLoader loader) {
        long intervalMillis = loader.getIdentifierPlacement().getLeft() * 1000L;
        return System.currentTimeMillis() - loader.getLastDisplayTime() >= intervalMillis;
    }
}
