/*
 * Registers with the shared manifest provider on start(). When a manifest arrives that is enabled
 * and lists this loader's identifier, it starts a loader, on the main thread, for each banner or
 * interstitial view it holds. Listener callbacks pass through an internal controller that reposts
 * them to the main thread. stop() halts the views, unregisters from the provider, has each loader
 * verify its placement and clears the applied flag, so a later start() can apply a fresh manifest.
 * onResume() and stop() also begin and end the helper session, and rotation changes reach
 * whichever loaders exist.
 */
package com.garrobex.adtechhelper.loader;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garrobex.adtechhelper.AOLAdController;
import com.garrobex.adtechhelper.session.AOLHelperSession;
import com.garrobex.adtechhelper.manifest.Identifier;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.Placement;
import com.garrobex.adtechhelper.manifest.provider.AOLManifestProvider;
import com.garrobex.adtechhelper.manifest.provider.ManifestProviderCallback;
import com.garrobex.adtechhelper.view.AOLAdView;
import com.garrobex.adtechhelper.view.AOLBannerView;
import com.garrobex.adtechhelper.view.AOLInterstitialView;

import java.util.concurrent.atomic.AtomicBoolean;

public class AOLAdLoader {
	
	final static SDKLogger logger = SDKLogger.getInstance(AOLAdLoader.class);
	
	private AOLInterstitialView interstitial;
	private AOLBannerView topBanner;
	private AOLBannerView bottomBanner;
	
	/**
	 * Fifty density-independent pixels converted to device pixels by setupLayout().
	 */
	private int bannerHeight;
	/**
	 * 0 places the banners above and below the content; any other value stacks them over it.
	 */
	private int placementType;
	
	private GarvevoContainerLoader topLoader;
	private GarvevoContainerLoader bottomLoader;
	private GarvevoInterstitialLoader interstitialLoader;
	
	String siteId;
	
	private RelativeLayout rootLayout;
	
	private View contentView;
	Handler mainHandler;
	
	/**
	 * Set by the constructor. While it is true, start(), setupLayout() and onRotationChanged()
	 * keep the views they were given and build no layout.
	 */
	private boolean constructed = false;
	private boolean layoutReady = false;
	
	AOLAdController adController;
	Manifest manifest;
	Identifier identifier;
	
	/**
	 * Stays true from the first applied manifest until stop(), so later manifests only replace the
	 * stored manifest and identifier.
	 */
	AtomicBoolean manifestApplied = new AtomicBoolean();
	
	/**
	 * Runs once per manifest the provider delivers; loaders start only on the first enabled
	 * manifest that has this identifier after each start().
	 */
	private ManifestProviderCallback manifestCallback = new ManifestProviderCallback() {
		
		@Override
		public void onManifest(Manifest manifest) {
			
			logger.d("New manifest ready.");
			
			// Every delivered manifest goes to the listener, including disabled ones and ones
			// without this identifier.
			adController.onAdConfigurationUpdated(manifest);
			// Stored on each delivery; the posted startLoaders() reads these fields when it runs,
			// so it uses whichever manifest is current at that moment.
			AOLAdLoader.this.manifest = manifest;
			AOLAdLoader.this.identifier = manifest.findIdentifier(adController.getIdentifier());

			if (AOLAdLoader.this.identifier != null) {

				if (manifest.isEnabled()) {
					// For example, two enabled manifests in a row start the loaders once; after
					// stop() the flag is false again and the next enabled manifest starts new
					// loaders.
					if (!AOLAdLoader.this.manifestApplied.get()) {
						// Manifests arrive on the provider's worker threads; the loaders touch
						// the ad views, so they start on the main thread.
						mainHandler.post(new Runnable() {

							@Override
							public void run() {
								startLoaders();
							}
						});
					}
					AOLAdLoader.this.manifestApplied.set(true);
				} else {
					logger.i("Ad loading is disabled.");
				}

			} else {
				logger.w("The manifest does not contain any configuration for the " + adController.getIdentifier() + " identifier.");
			}

		}
		
		@Override
		public void onError(Throwable t) {
			// Only logged. The callback stays registered, so a later manifest can still start the
			// loaders.
			logger.e("Failed to provide manifest.");
		}
		
	};
	
	/**
	 * Takes ready-made banner and interstitial views, any of which may be null, and marks
	 * construction and layout as done, so no views are created here. The context supplies the main
	 * looper and is what the controller returns.
	 */
	public AOLAdLoader(final Context context, final String identifierName, AOLBannerView topBanner, AOLBannerView bottomBanner, AOLInterstitialView interstitial, final AOLAdLoaderListener listener) {		
		
		this.constructed = true;
		this.layoutReady = true;
		this.topBanner = topBanner;
		this.bottomBanner = bottomBanner;
		this.interstitial = interstitial;
		
		mainHandler = new Handler(context.getMainLooper());
		
		// Wraps the listener so each callback is posted to the main thread; with a null listener
		// every callback does nothing.
		adController = new AOLAdController() {
			
			@Override
			public Context getContext() {
				return context;
			}

			@Override
			public String getSiteId() {
				return siteId;
			}
			
			@Override
			public ViewGroup getContainer() {
				return null;
			}

			@Override
			public String getIdentifier() {
				return identifierName;
			}

			@Override
			public View getPlaceholderView() {
				return null;
			}

			@Override
			public void onAdConfigurationUpdated(final Manifest manifest) {

				if (listener != null) {
					mainHandler.post(new Runnable() {
						
						@Override
						public void run() {
							listener.onAdConfigurationUpdated(manifest);
						}
					});
				}
				
			}

			@Override
			public void onAdContainerDisappeared(final AOLAdView view) {
				if (listener != null) {
					mainHandler.post(new Runnable() {
						
						@Override
						public void run() {
							listener.onAdContainerDisappeared(view);
						}
					});
				}				
			}

			@Override
			public void onAdContainerLoaded(final AOLAdView view) {
				if (listener != null) {
					mainHandler.post(new Runnable() {
						
						@Override
						public void run() {
							listener.onAdContainerLoaded(view);
						}
					});
				}
			}

			@Override
			public void onAdContainerLoadFailure(final AOLAdView view) {
				if (listener != null) {
					mainHandler.post(new Runnable() {
						
						@Override
						public void run() {
							listener.onAdContainerLoadFailure(view);
						}
					});
				}
			}
			
		};
		
	}
	
	/**
	 * Replaces any earlier interstitial: it stops the old one and detaches it if attached, then
	 * adds a new full-size one to rootLayout that starts out GONE. rootLayout must already exist,
	 * which setupLayout() provides.
	 */
	private AOLInterstitialView createInterstitial() {

		if (interstitial != null) {
			interstitial.stop();

			if (interstitial.getParent() != null) {
				rootLayout.removeView(interstitial);
			}
			
		}

		interstitial = new AOLInterstitialView(adController.getContext());
		LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootLayout.addView(interstitial, params);
		interstitial.setVisibility(View.GONE);
		return interstitial;
	}
	
	private void requestManifest() {
		// Registering again after stop() is what lets a new manifest reach this loader.
		AOLManifestProvider.getInstance().addCallback(manifestCallback);
	}
	
	public void stop() {
		if (topBanner != null) {
			topBanner.stop();
		}
		
		if (bottomBanner != null) {
			bottomBanner.stop();
		}
		
		if (interstitial != null) {
			interstitial.stop();
		}
		
		releaseLoaders();
		// Cleared after the callback has been removed, so the next start() applies the next
		// enabled manifest.
		manifestApplied.set(false);
		AOLHelperSession.getInstance().endSession();
	}
	
	public void start() {
		
		if (!constructed) {
			interstitial = createInterstitial();
		}
		
		// Only registers the callback; the loaders start later, when an enabled manifest for this
		// identifier arrives.
		requestManifest();
		
	}
	
	public void onResume() {
		AOLHelperSession.getInstance().beginSession();
		// Builds the layout only the first time, since setupLayout() returns once layoutReady is
		// set.
		setupLayout();
	}
	
	public void onRotationChanged(int rotation) {
		// A loader exists only after startLoaders() has run, so rotations before the first applied
		// manifest are ignored.
		if (topBanner != null && topLoader != null) {
			topLoader.onOrientationChanged(rotation);
		}
		
		if (bottomBanner != null && bottomLoader != null) {
			bottomLoader.onOrientationChanged(rotation);
		}
		
		// The interstitial is rebuilt and handed to the existing loader before that loader hears
		// of the rotation; this is skipped when the views came from the constructor.
		if (interstitial != null && interstitialLoader != null && !constructed) {
			interstitial = createInterstitial();
			interstitialLoader.setAdView(interstitial);
			interstitialLoader.onOrientationChanged(rotation);
		}
	}

	private void setupLayout() {
		
		// already been called once
		if (layoutReady || constructed) {
			return;
		}
		
		// For example, density 2.0 gives 100 px, and density 2.625 gives 131.25, which the cast
		// truncates to 131.
		bannerHeight = (int) (50.0f * adController.getContext().getResources().getDisplayMetrics().density);

        ViewGroup group = adController.getContainer();
		
		contentView = adController.getPlaceholderView();
		
		// The placeholder is detached from the container so it can be added again inside
		// rootLayout, which takes its place in the container.
		group.removeView(contentView);
		
		rootLayout = new RelativeLayout(adController.getContext());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		group.addView(rootLayout, params);
		
		if (placementType == 0) {
			addBannersAroundContent();
		} else {
			addBannersStacked();
		}
		
		layoutReady = true;

	}

	private void addBannersAroundContent() {

		topBanner = new AOLBannerView(adController.getContext(), Placement.TOP, placementType);
		RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
		// The fixed ids let the content's BELOW and ABOVE rules refer to the banners; -1 is
		// RelativeLayout.TRUE for the parent-alignment rules.
		topBanner.setId(999999991);
		topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		rootLayout.addView(topBanner, topParams);

		bottomBanner = new AOLBannerView(adController.getContext(), Placement.BOTTOM, placementType);
		RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
		bottomBanner.setId(999999992);
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		rootLayout.addView(bottomBanner, bottomParams);

		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentParams.addRule(RelativeLayout.BELOW, 999999991);
		contentParams.addRule(RelativeLayout.ABOVE, 999999992);

		rootLayout.addView(contentView, contentParams);
		
		topBanner.setVisibility(View.GONE);
		bottomBanner.setVisibility(View.GONE);
		
	}


	private void addBannersStacked() {
		// The content is added first and fills the whole layout, so the banners added after it are
		// drawn on top of it at the top and bottom edges.
		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootLayout.addView(contentView, contentParams);

		topBanner = new AOLBannerView(adController.getContext(), Placement.TOP, placementType);
		RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
		topBanner.setId(999999991);
		topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		rootLayout.addView(topBanner, topParams);

		bottomBanner = new AOLBannerView(adController.getContext(), Placement.BOTTOM, placementType);
		RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
		bottomBanner.setId(999999992);
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		rootLayout.addView(bottomBanner, bottomParams);

		topBanner.setVisibility(View.GONE);
		bottomBanner.setVisibility(View.GONE);
	}
	
	/**
	 * Runs on the main thread when posted from the manifest callback. Each non-null view gets a
	 * new loader built from the current manifest and identifier; the loader records a page view
	 * and gets the current display rotation before load() is called. A null view leaves its loader
	 * field as it was.
	 */
	final void startLoaders() {
		
		int rotation = ((WindowManager)adController.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
		
		if (topBanner != null) {
			topLoader = new GarvevoBannerLoader(topBanner, adController, manifest, identifier, Placement.TOP);
			topLoader.recordPageView();
			topLoader.onOrientationChanged(rotation);
			topLoader.load();
		}

		if (bottomBanner != null) {
			bottomLoader = new GarvevoBannerLoader(bottomBanner, adController, manifest, identifier, Placement.BOTTOM);
			bottomLoader.recordPageView();
			bottomLoader.onOrientationChanged(rotation);
			bottomLoader.load();
		}

		if (interstitial != null) {
			interstitialLoader = new GarvevoInterstitialLoader(interstitial, adController, manifest, identifier);
			interstitialLoader.recordPageView();
			interstitialLoader.onOrientationChanged(rotation);
			interstitialLoader.load();
		}
		
	}
	
	private void releaseLoaders() {
		
		// Unregisters first so no further manifest reaches this loader, then has each existing
		// loader verify its placement; the loader fields keep their values.
		AOLManifestProvider.getInstance().removeCallback(manifestCallback);
		
		if (topLoader != null) {
			topLoader.verifyPlacement();
		}
		
		if (bottomLoader != null) {
			bottomLoader.verifyPlacement();
		}
		
		if (interstitialLoader != null) {
			interstitialLoader.verifyPlacement();
		}
		
	}

}
