package com.garrobex.adtechhelper.loader.filter;

import com.garrobex.adtechhelper.loader.GarvevoContainerLoader;
import com.garrobex.adtechhelper.manifest.IdentifierPlacement;

/**
 * Shows the ad only in an orientation the placement allows: portrait when it is closable,
 * landscape when it is clickable (the manifest's orientations).
 */
public class OrientationFilter implements BannerVisibilityFilter {
    @Override
    public boolean evaluate(GarvevoContainerLoader loader) {
        IdentifierPlacement placement = loader.getIdentifierPlacement();
        return loader.isPortrait() ? placement.isClosable() : placement.isClickable();
    }
}
