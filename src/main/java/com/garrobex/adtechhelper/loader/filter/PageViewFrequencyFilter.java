package com.garrobex.adtechhelper.loader.filter;

import com.garrobex.adtechhelper.loader.GarvevoContainerLoader;

/**
 * Shows the ad on the first page view and then on every page view frequency-th one (the
 * placement's delay); a frequency of 0 or 1 shows it on every page view.
 */
public class PageViewFrequencyFilter implements BannerVisibilityFilter {
    @Override
    public boolean evaluate(GarvevoContainerLoader loader) {
        int frequency = loader.getIdentifierPlacement().getDelay();
        if (frequency <= 1) {
            return true;
        }
        return (loader.getPageViewCount() - 1) % frequency == 0;
    }
}
