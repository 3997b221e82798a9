package com.garrobex.adtechhelper.loader;

import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.view.AOLAdView;

/**
 * Callbacks relayed by AOLAdLoader are posted to the main thread before reaching the app.
 */
public interface AOLAdLoaderListener {
    
    /**
     * Called when a new manifest is ready.
     *
     */
    public void onAdConfigurationUpdated(Manifest manifest);
    
    /**
     * An ad container loaded an ad.
     * @param container The loaded ad container.
     */
    public void onAdContainerLoaded(AOLAdView container);

    /**
     * An ad container has disappeared.
     * @param container The ad which has just disappeared.
     */
    public void onAdContainerDisappeared(AOLAdView container);

    /**
     * An ad container failed to load an ad.
     * @param container The ad container that requested an ad, but failed to load one.
     */
    public void onAdContainerLoadFailure(AOLAdView container);

}
