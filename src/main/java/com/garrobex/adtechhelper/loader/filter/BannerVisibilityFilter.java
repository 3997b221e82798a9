package com.garrobex.adtechhelper.loader.filter;

import com.garrobex.adtechhelper.loader.GarvevoContainerLoader;

/**
 * One rule deciding whether a container's ad may show now.
 */
public interface BannerVisibilityFilter {
    boolean evaluate(GarvevoContainerLoader loader);
}
