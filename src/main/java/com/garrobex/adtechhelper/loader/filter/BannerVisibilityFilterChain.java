package com.garrobex.adtechhelper.loader.filter;

import com.garrobex.adtechhelper.loader.GarvevoContainerLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules a container's ad must all pass to show, checked in the order they were added.
 */
public class BannerVisibilityFilterChain {

    private final List<BannerVisibilityFilter> filters;

    private BannerVisibilityFilterChain(List<BannerVisibilityFilter> filters) {
        this.filters = filters;
    }

    /**
     * @return true when every filter lets the ad show; the first refusal ends the check
     */
    public boolean evaluate(GarvevoContainerLoader loader) {
        for (BannerVisibilityFilter filter : filters) {
            if (!filter.evaluate(loader)) {
                return false;
            }
        }
        return true;
    }

    public static class Builder {
        private final List<BannerVisibilityFilter> filters = new ArrayList<BannerVisibilityFilter>();

        public Builder addFilter(BannerVisibilityFilter filter) {
            filters.add(filter);
            return this;
        }

        public BannerVisibilityFilterChain build() {
            return new BannerVisibilityFilterChain(new ArrayList<BannerVisibilityFilter>(filters));
        }
    }
}
