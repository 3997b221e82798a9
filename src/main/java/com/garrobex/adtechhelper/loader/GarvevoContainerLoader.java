package com.garrobex.adtechhelper.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.garvevo.mobilesdk.publisher.LocationReportingMode;
import com.garvevo.mobilesdk.publisher.configuration.GarvevoAdConfiguration;
import com.garvevo.mobilesdk.publisher.configuration.BaseAdConfiguration;
import com.garvevo.mobilesdk.publisher.configuration.GenericAdConfiguration;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garrobex.adtechhelper.AOLAdController;
import com.garrobex.adtechhelper.loader.filter.BannerVisibilityFilterChain;
import com.garrobex.adtechhelper.manifest.Identifier;
import com.garrobex.adtechhelper.manifest.IdentifierPlacement;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.Placement;
import com.garrobex.adtechhelper.view.AOLAdView;

/**
 * This class contains the logic for tracking page views and filtering
 * logic relating to whether an GarvevoContainer should or should
 * not be visible.
 */
public abstract class GarvevoContainerLoader {

    /**
     * Signals related to whether or not to disable the hardware acceleration.
     */
    public enum Signal {
        HARDWARE_ACCELERATION_DISABLED;
    }

    //Hold a reference to the logger.
    private static final SDKLogger logger = SDKLogger.getInstance(GarvevoContainerLoader.class);

    //Holds a reference type for the AdView.
    private AOLAdView adView;

    //Holds a reference to the manifest data.
    private Manifest manifest;

    //Holds a reference to the filter chain for visibility testing.
    private BannerVisibilityFilterChain filterChain;

    //Holds a reference to the controller.
    protected AOLAdController controller;

    //Holds a reference to the last time the banner was displayed.
    protected long lastDisplayTime = 0;

    //Holds a reference to the placement type.
    protected Placement placement;

    //Holds a reference to the identifier's specific placement information.
    private IdentifierPlacement identifierPlacement;

    //Holds the key under which the page view count is stored.
    private final String pageKey;

    //Holds the current orientation state. Is null until the first orientation event occurs.
    private Boolean portrait = null;

    //Indicates that a page view was recorded and the next shown ad counts as a new impression.
    private boolean impressionPending = false;

    /**
     * Default constructor.
     *
     * @param adView            The ad view for the ad.
     * @param controller        The respective controller.
     * @param manifest          The manifest data for the identifier.
     * @param identifier        The current identifier.
     * @param placement         The placement for the current container.
     */
    public GarvevoContainerLoader(AOLAdView adView, AOLAdController controller, Manifest manifest, Identifier identifier, Placement placement) {
        // The filter chain is created before the other fields are assigned, so a subclass's
        // createFilterChain() sees this loader's fields still unset and must not read them.
        this.adView = adView;
        this.filterChain = createFilterChain();
        this.controller = controller;
        this.manifest = manifest;
        this.placement = placement;
        this.identifierPlacement = identifier.findPlacement(placement);
        // The key joins the controller name and the placement, e.g. "home-INTERSTITIAL", so each
        // controller and placement pair keeps its own page view count.
        this.pageKey = controller.getIdentifier() + "-" + placement;
        // Every loader initializes the shared store here, so PageFrequencyStore.getInstance() can
        // be called afterwards; only the first context passed in is kept.
        PageFrequencyStore.initialize(adView.getContext());
    }

    /**
     * Checks if this instance has been consumed.
     *
     * @return <code>true</code> if this instance has been consumed, otherwise <code>false</code>.
     */
    public boolean isConsumed() {
        return adView.isConsumed();
    }

    /**
     * Setter that passes in the ad view reference.
     *
     * @param adView The new ad view.
     */
    public void setAdView(AOLAdView adView) {
        this.adView = adView;
    }

    /**
     * Checks if the Identifier has an Manifest entry for the Ad container.
     * @return <code>true</code> if the manifest has an entry, otherwise <code>false</code>
     */
    public boolean hasPlacement() {
        return identifierPlacement != null;
    }

    /**
     * Returns the last time that the banner was displayed for this provider. This will be <code>0</code> if the banner
     * has never been displayed, in milliseconds.
     *
     * @return The last display time.
     */
    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    /**
     * Sets the last display time, in milliseconds.
     */
    protected void setLastDisplayTime(long lastDisplayTime) {
        this.lastDisplayTime = lastDisplayTime;
    }

    /**
     * Records one time that the page has been viewed showing the banner
     * by incrementing the stored page view count.
     * See {@link #getPageViewCount()}.
     */
    public synchronized void recordPageView() {
        if (hasPlacement()) {
            // Marks the next showContainer() call as a new impression, so the display time, touch
            // lock and close button are applied once per recorded page view.
            impressionPending = true;
            // The stored count is read, incremented and written back as separate steps; the method
            // is synchronized, but that only covers this instance, so two loaders sharing a key
            // can still interleave.
            int pageCount = PageFrequencyStore.getInstance().getPageViewCount(pageKey) + 1;
            logger.d("Page View Frequency updated to " + pageCount + " for " + placement + " banner. ");
            PageFrequencyStore.getInstance().setPageViewCount(pageKey, pageCount);
        }
    }

    /**
     * Return the number of times that the current page has been viewed.
     * If there is no placement or the key doesn't exist, 0 is returned.
     * See {@link #recordPageView()}.
     *
     * @return The number of times that the current page has been viewed.
     */
    public synchronized int getPageViewCount() {
        if (!hasPlacement() || !PageFrequencyStore.getInstance().hasKey(pageKey)) {
            return 0;
        }
        return PageFrequencyStore.getInstance().getPageViewCount(pageKey);
    }

    public IdentifierPlacement getIdentifierPlacement() {
        return identifierPlacement;
    }

    public boolean isPortrait() {
        // Unboxing throws NullPointerException if this is called before the first
        // onOrientationChanged() call has set the value.
        return portrait;
    }

    /**
     * Shows the ad container and disables input, if disabling input is enabled.
     */
    protected void showContainer() {
        adView.setVisibility(View.VISIBLE);

        // The top value is treated as seconds and turned into milliseconds, e.g. 5 becomes 5000.
        adView.setAutoHide(identifierPlacement.getTop() * 1000L);

        if (impressionPending) {
            setLastDisplayTime(System.currentTimeMillis());

            if (identifierPlacement.getDuration() > 0) {
                adView.disableTouchInput(identifierPlacement.getDuration());
            }

            adView.setCloseButton(identifierPlacement.getCloseButton());
        }
        // Cleared whether or not an impression was pending, so a reload without a new page view
        // only makes the view visible again.
        impressionPending = false;

        controller.onAdContainerLoaded(adView);
    }

    /**
     * Notifies the universal controller that the load was not successful.
     */
    protected void notifyLoadFailed() {
        controller.onAdContainerLoadFailure(adView);
    }

    /**
     * Hides the ad container.
     */
    private void hideBanner() {
        logger.d("Hiding " + placement + " banner.");
        adView.hide();
    }

    /**
     * Load entry point for all ad container types.
     */
    public void load() {
        if (hasPlacement()) {
            logger.d("load called for " + placement + " banner.");

            // When the filter chain rejects the placement, the banner is hidden and no
            // configuration is built or loaded.
            if (!this.filterChain.evaluate(this)) {
                logger.d("Ads should not be visible.");

                hideBanner();
            } else {
                logger.d("Loading ads for " + placement + " banner.");

                // The bottom value is passed on as the background color.
                adView.setBackgroundColor(identifierPlacement.getBottom());

                BaseAdConfiguration configuration = buildAdConfiguration(
                        controller.getContext(),
                        manifest,
                        identifierPlacement);

                // A null configuration means the manifest entry did not qualify; the view keeps
                // its previous configuration and is not loaded.
                if (null != configuration) {
                    adView.setAdConfiguration(configuration);

                    bindViewCallback();

                    adView.load();
                }
            }
        }
    }

    /**
     * Handles an orientation change event, reloading the placement if the orientation changed.
     *
     * @param rotation The current rotation state.
     */
    public void onOrientationChanged(int rotation) {
        if (hasPlacement()) {
            Boolean prev = this.portrait;
            this.portrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;

            // The first event only records the orientation, because there is nothing to compare it
            // with; later events reload only when portrait changes to landscape or back.
            if (prev != null && this.portrait != prev) {
                logger.d("The orientation has changed.");
                load();
            }
        }
    }

    /**
     * Checks to see if the Identifier has a placement relating to the ad container.
     */
    public void verifyPlacement() {
        if (!hasPlacement()) {
        }
    }

    public BaseAdConfiguration buildAdConfiguration(Context context, Manifest manifest, IdentifierPlacement identifierPlacement) {
        BaseAdConfiguration configuration = null;

        int rotation = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRotation();
        // ROTATION_0 and ROTATION_180 count as portrait and the other two rotations as landscape;
        // this is the same test used in onOrientationChanged().
        boolean portrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;

        // A configuration is built in landscape always, in portrait only when the placement is
        // closable, and in landscape only when it is also clickable.
        if (!portrait || identifierPlacement.isClosable()) {
            if (portrait || identifierPlacement.isClickable()) {
                // When label, text and url are all null, the Garvevo configuration is used and it
                // needs a key; otherwise the generic configuration is built.
                if (identifierPlacement.getLabel() == null
                        && identifierPlacement.getText() == null
                        && identifierPlacement.getUrl() == null) {
                    if (identifierPlacement.getKey() != null) {
                        GarvevoAdConfiguration garvevoConfig = new GarvevoAdConfiguration(
                                context.getPackageName());
                        garvevoConfig.setAlias(identifierPlacement.getKey());
                        // Width and height are passed as the network and subnetwork IDs.
                        garvevoConfig.setNetworkId(identifierPlacement.getWidth());
                        garvevoConfig.setSubnetworkId(identifierPlacement.getHeight());

                        configuration = garvevoConfig;
                    }
                } else {
                    GenericAdConfiguration genericConfig = new GenericAdConfiguration(
                            context.getPackageName());
                    configuration = genericConfig;
                    GenericAdConfiguration
                            .setLocationReportingMode(LocationReportingMode.APPLICATION);
                    genericConfig.setSchema("https");

                    // ScreenName
                    final String siteId = controller.getSiteId();
                    if (siteId != null) {
                        final String screenName = siteId.replace("@garrobex.com", "").replace("@aim.com", "").toLowerCase();
                        // getBytes() uses the platform default charset.
                        byte[] screenNameByteArray = screenName.getBytes();
                        String base64NameString = Base64.encodeToString(screenNameByteArray, Base64.NO_WRAP);
                        genericConfig.addKeyValueParameter("screenname", base64NameString);
                    }

                    // LUC Status
                    if (hasConsentRecorded(context)) {
                        // The consent value is sent only after a choice has been stored, so the
                        // "luc" parameter is left out entirely when no choice was recorded.
                        genericConfig.addKeyValueParameter("luc", isConsentAccepted(context) ? "accept" : "decline");
                    }

                    // VAST
                    genericConfig.addKeyValueParameter("vast", "false");

                    // The url is used in portrait and the text in landscape; when the value for
                    // the current orientation is null, the label is used instead.
                    if (portrait && identifierPlacement.getUrl() != null) {
                        genericConfig.setMpID(identifierPlacement.getUrl());
                    } else if (!portrait && identifierPlacement.getText() != null) {
                        genericConfig.setMpID(identifierPlacement.getText());
                    } else {
                        genericConfig.setMpID(identifierPlacement.getLabel());
                    }
                }

                // The domain is looked up in the manifest metadata by the placement's tag, and the
                // value must be a String or the cast fails.
                if (configuration != null) {
                    configuration.setDomain(manifest.getMetadata().get(identifierPlacement.getTag()));
                }
            }
        }

        return configuration;
    }

    // ========================================================================
    // ========================================================================
    //                  LUC preference management
    // ========================================================================
    // ========================================================================

    private SharedPreferences getConsentPreferences(Context context) {
        // Rejects a null context before getSharedPreferences() is called on it.
        if (context == null) {
            throw new IllegalArgumentException();
        }
        return context.getSharedPreferences("Consent", Context.MODE_PRIVATE);
    }

    public boolean isConsentAccepted(Context context) {
        return getConsentPreferences(context).getBoolean("accepted", false);
    }

    public boolean hasConsentRecorded(Context context) {
        return getConsentPreferences(context).contains("accepted");
    }

    // ========================================================================
    // ========================================================================
    //                  Abstract and Overrideable Methods
    // ========================================================================
    // ========================================================================

    /**
     * Binds a view callback to the {@link AOLAdView}.
     */
    protected abstract void bindViewCallback();

    /**
     * The component must implement a method for creating its specific filter chain.
     *
     * @return The filter chain for this loader.
     */
    public abstract BannerVisibilityFilterChain createFilterChain();

}
