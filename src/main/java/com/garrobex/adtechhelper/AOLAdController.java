package com.garrobex.adtechhelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrobex.adtechhelper.loader.AOLAdLoaderListener;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.view.AOLAdView;

/**
 * The AdController is the link between an AOLAdLoader and the views it fills with ads. It provides the context, container
 * and identifiers needed to load ads, and receives the loader's callbacks.
 *
 */
public interface AOLAdController extends AOLAdLoaderListener {
	
	/**
	 * Every view and resource created for ads is built from this context.
	 */
	public Context getContext();
	
	/**
	 * Get the site id of the current site.
	 * @return The site id, or null if none is set.
	 */
	public String getSiteId();
	
	/**
	 * May be null, as in the controller AOLAdLoader builds for prebuilt views.
	 */
	public ViewGroup getContainer();
	public String getIdentifier();
	public View getPlaceholderView();

	@Override
	public void onAdConfigurationUpdated(Manifest manifest);

	@Override
	public void onAdContainerDisappeared(AOLAdView container);

	@Override
	public void onAdContainerLoaded(AOLAdView container);

}
