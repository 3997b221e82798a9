package com.garrobex.adtechhelper.loader.filter;

import com.garrobex.adtechhelper.loader.GarvevoContainerLoader;

/**
 * Shows the ad only while the container has not been used up (closed, hidden or, for an
 * interstitial, already loaded once).
 */
public class ExpiredFilter implements BannerVisibilityFilter {
    @Override
    public boolean evaluate(GarvevoContainerLoader loader) {
        return !loader.isConsumed();
    }
}
