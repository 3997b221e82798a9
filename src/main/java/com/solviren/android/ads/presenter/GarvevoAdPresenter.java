/*
 * Builds a manifest with a single interstitial placement from an AdConfig, registers it with the
 * ad helper library, and creates a loader around whichever GarvevoAdView is attached. takeView
 * must run first because it sets mView and mAdLoader, which the other public methods dereference.
 * The inner listener sets mIsAdVisible when a container loads. onBackPressed reports that flag
 * after detaching the view from its parent.
 */
package com.solviren.android.ads.presenter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.garrobex.adtechhelper.loader.AOLAdLoader;
import com.garrobex.adtechhelper.loader.AOLAdLoaderListener;
import com.garrobex.adtechhelper.manifest.Identifier;
import com.garrobex.adtechhelper.manifest.IdentifierPlacement;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.Placement;
import com.garrobex.adtechhelper.manifest.provider.AOLManifestProvider;
import com.garrobex.adtechhelper.view.AOLAdView;
import com.garrobex.adtechhelper.view.AOLInterstitialView;
import com.solviren.android.ads.model.config.AdConfig;
import com.solviren.android.ads.view.GarvevoAdView;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Drives one interstitial ad through the Garvevo loader for the view it currently holds.
 */
public class GarvevoAdPresenter {

    /**
     * Used both as the manifest identifier's name and as the loader's second constructor argument,
     * so both carry the same string.
     */
    private static final String TAG = GarvevoAdPresenter.class.getName();
    private static final Placement PLACEMENT = Placement.INTERSTITIAL;

    private GarvevoAdView mView;
    private AOLAdLoader mAdLoader;
    private final AdConfig mAdConfig;

    /**
     * Set only by the listener's onAdContainerLoaded; nothing in this class clears it.
     */
    private boolean mIsAdVisible;

    public GarvevoAdPresenter(AdConfig adConfig) {
        mAdConfig = adConfig;
    }

    /**
     * Order matters here: the SDK is initialised with the view's context, then the manifest is
     * registered, then the loader is built around the view, and only then are c() and b() invoked
     * on it, in that order.
     */
    public void takeView(GarvevoAdView view) {
        mView = view;
        initSdk(mView.getContext());
        initAd(mAdConfig);
        initAdLoader(mView);
        mAdLoader.c();
        mAdLoader.b();
    }

    /**
     * Clears mView, so takeView must run again before onBackPressed is called.
     */
    public void dropView(GarvevoAdView view) {
        mAdLoader.a();
        mView = null;
    }

    /**
     * Only the orientation value of the new Configuration is passed to the loader.
     */
    public void onConfigurationChanged(Configuration config) {
        mAdLoader.a(config.orientation);
    }

    /**
     * Returns false when the view has no parent; otherwise it detaches the view and returns true
     * only if a container has loaded at some point.
     */
    public boolean onBackPressed() {
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent == null) {
            return false;
        }
        parent.removeView(mView);
        return mIsAdVisible;
    }

    private void initAdLoader(AOLInterstitialView view) {
        mAdLoader = new AOLAdLoader(view.getContext(), TAG, null, null, view, new AdLoaderListener());
    }

    private void initAd(AdConfig config) {
        AOLManifestProvider.a().a(buildAdManifest(config));
    }

    /**
     * One identifier named TAG holding one placement, which carries the mpId, the service name and
     * the duration rounded to whole seconds; 2.5f rounds to 3.
     */
    private Manifest buildAdManifest(AdConfig config) {
        Manifest manifest = new Manifest();

        Identifier identifier = new Identifier();
        identifier.a(TAG);
        IdentifierPlacement placement = new IdentifierPlacement();
        placement.a(PLACEMENT);
        placement.b(config.getMpId());
        placement.a(true);
        placement.b(true);
        placement.a(Math.round(config.getDurationSeconds()));
        placement.e(config.getService());
        identifier.a(Arrays.asList(placement));
        manifest.a(Arrays.asList(identifier));

        // maps the ad service name to the host of its base URL
        HashMap<String, String> metadata = new HashMap<>();
        // getBaseUrl must be non-null here, which MapQuestAdConfig's build() enforces; only the
        // host is kept, and any path or port is dropped.
        metadata.put(config.getService(), config.getBaseUrl().getHost());
        manifest.a(metadata);

        return manifest;
    }

    private void initSdk(Context context) {
        AOLManifestProvider.a(context);
    }

    /**
     * Inner class, so its callbacks write this presenter's mIsAdVisible directly.
     */
    private class AdLoaderListener implements AOLAdLoaderListener {

        @Override
        public void onAdConfigurationUpdated(Manifest manifest) {
            // NO-OP
        }

        @Override
        public void onAdContainerLoaded(AOLAdView view) {
            mIsAdVisible = true;
        }

        /**
         * Failure and disappearance leave mIsAdVisible unchanged.
         */
        @Override
        public void onAdContainerLoadFailure(AOLAdView view) {
        }

        @Override
        public void onAdContainerDisappeared(AOLAdView view) {
        }
    }
}
