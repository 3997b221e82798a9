/*
 * Shows a single map item (current location, traffic incident, dropped pin or address) as a bar
 * with title, subtitle, distance, ratings, gas price and action buttons. show() stores the
 * displayable, picks a per-type update method that first hides the optional parts through reset(),
 * fills texts and visibilities, then refreshes the distance line. The distance text needs the
 * configuration from init(), and updateCurrentLocation() recomputes only that line. Clicks go to
 * one InfoSheetListener, which setInfoSheetListener() also hands to the icon and mode button
 * views. reinflateLayout() rebuilds the child views and rebinds every view field and click
 * handler.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.solviren.android.ace.InfoSheetListener;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.Address.FavoriteType;
import com.solviren.android.ace.address.AddressClassifier;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.databinding.InfoBarBinding;
import com.solviren.android.ace.markers.AddressDisplayable;
import com.solviren.android.ace.markers.CurrentLocationDisplayable;
import com.solviren.android.ace.markers.DroppedPinDisplayable;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.TrafficDisplayable;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.traffic.incidents.Incident;
import com.solviren.android.ace.ui.infosheet.GasPriceView;
import com.solviren.android.ace.ui.infosheet.InfobarIconButtonsView;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.distance.DistanceUnits;

import com.solviren.android.common.util.StringUtils;

/**
 * Registers for theme changes only while attached to a window, so the bar gets theme callbacks
 * only while it is on screen.
 */
public class InfoBarView extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {

    private InfobarIconButtonsView mIconButtonsView;
    private AceTextView mCloseButton;
    // A higher level handler of the infosheet events.
    private InfoSheetListener mInfoSheetListener;
    // The application needs to provide the config to the view.
    private IAceConfiguration mConfig;
    // The displayable currently shown to the user.
    private InfosheetDisplayable mCurrentDisplayable;
    /**
     * Both animations are built once in the constructor and reused; reset() cancels and rewinds
     * them before each new item is drawn.
     */
    private final AlphaAnimation mFadeOut;
    private final AlphaAnimation mFadeIn;

    /**
     * All view fields point into the current inflated layout and are replaced each time
     * reinflateLayout() runs.
     */
    private AceTextView mDetailsLink, mPrimaryText, mSecondaryText, mDistanceToText, mReviewsCount;
    private AceRoundedButton mChangeButton;
    private LinearLayout mTextContainer;
    private RelativeLayout mRatingContainer;
    private StarRatingBar mStarRating;
    private RatingBar mPriceRating;
    private ImageView mYelpLogo;
    private GasPriceView mGasPriceView;
    private ModeButtonView mModeButtonView;

    public InfoBarView(Context context) {
        this(context, null);
    }

    public InfoBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fades use the platform's long animation time, so both directions take the same time.
        int fadeDuration = getResources().getInteger(android.R.integer.config_longAnimTime);
        mFadeOut = new AlphaAnimation(1, 0);
        mFadeOut.setDuration(fadeDuration);
        mFadeIn = new AlphaAnimation(0, 1);
        mFadeIn.setDuration(fadeDuration);
        // Must run after the animations exist, because reinflateLayout() and the later reset() use
        // the child views it binds.
        reinflateLayout();
    }

    /**
     * Get the distance to string as it should be displayed to the user using the application's currently set
     * distance units.
     */
    private String getDistanceToString(double meters) {
        // Fails fast when show() or updateCurrentLocation() is used with a location before init();
        // the units come only from this configuration.
        if (mConfig == null) {
            throw new IllegalStateException("IAceConfiguration was never set.");
        }

        double value;
        int resourceId;
        // Values of 100 or more switch to the large-number format: in kilometre mode 250000 m
        // gives 250 and the large format, while 12500 m gives 12.5 and the normal one.
        if (mConfig.getUnits() == DistanceUnits.MILES) {
            value = GeoUtil.metersToMiles(meters);
            if (value >= 100) {
                resourceId = R.string.large_miles_away_format;
            } else {
                resourceId = R.string.miles_away_format;
            }
        } else {
            value = GeoUtil.metersToKilometers(meters);

            if (value >= 100) {
                resourceId = R.string.large_km_away_foramt;
            } else {
                resourceId = R.string.km_away_foramt;
            }
        }

        // The chosen format string takes the converted value as its single double argument.
        String formatString = getResources().getString(resourceId);
        return String.format(formatString, value);
    }

    private String getTrafficSecondaryText(TrafficDisplayable displayable) {
        // Only Incident traffic data is supported; any other traffic type throws here, and
        // getTrafficTitle() throws the same way.
        if (displayable.getTrafficPoiData() instanceof Incident) {
            Incident this_incident = (Incident) displayable.getTrafficPoiData();
            return this_incident.getShortDescription();

        } else {
            throw new RuntimeException("unhandled traffic poi type");
        }
    }

    private int getTrafficTitle(TrafficDisplayable displayable) {
        if (displayable.getTrafficPoiData() instanceof Incident) {
            Incident this_incident = (Incident) displayable.getTrafficPoiData();
            // Construction incidents get their own title; every other incident type falls back to
            // the generic incident title.
            switch (this_incident.getType()) {
                case CONSTRUCTION:
                    return R.string.traffic_construction;

                default:
                    return R.string.traffic_incident;
            }

        } else {
            throw new RuntimeException("unhandled traffic poi type");
        }
    }

    private boolean isAssociatedWithBrandedCategoryItem() {
        // The && chain casts only after the instanceof check passes and reads isBranded() only
        // when a category item exists.
        return mCurrentDisplayable instanceof AddressDisplayable &&
               ((AddressDisplayable) mCurrentDisplayable).getAssociatedCategoryItem() != null &&
               ((AddressDisplayable) mCurrentDisplayable).getAssociatedCategoryItem().isBranded();
    }

    /**
     * Reads mCurrentDisplayable without a null check, so callers must rule out null first, as
     * hasMoreDetails() does; the address is read only after hasAddress() is true.
     */
    private boolean shouldShowDetailsLinkForAddress() {
        // Determines if the details link is shown.
        return mCurrentDisplayable.hasAddress() && (
                isAssociatedWithBrandedCategoryItem() ||
                AddressClassifier.isPoi(mCurrentDisplayable.getAssociatedAddress()) ||
                mCurrentDisplayable.getAssociatedAddress().getData().hasMoreDetails());
    }

    private void updateDisplayForCurrentLocation(CurrentLocationDisplayable currentLocationDisplayable) {
        // Runs reset() before anything else so visibilities left by the previous item are cleared,
        // then shows the change button, which makes hasMoreDetails() return false for this item.
        reset();
        mPrimaryText.setText(R.string.current_location);
        mChangeButton.setVisibility(VISIBLE);
        mIconButtonsView.setVisibility(VISIBLE);

        Address address = currentLocationDisplayable.getAssociatedAddress();
        if (address != null) {
            mSecondaryText.setText(AddressDisplayUtil.getAddressAsSingleLine(address));
        } else {
            mSecondaryText.setText(null);
        }

        // Overrides the VISIBLE set above, hiding the icon buttons when there is no address or the
        // address holds no usable info.
        if (address != null && AddressClassifier.hasSomeAddressInfo(address)) {
            mIconButtonsView.setVisibility(VISIBLE);
        } else {
            mIconButtonsView.setVisibility(GONE);
        }

        FavoriteType favoriteType = FavoriteType.NONE;
        if (address != null) {
            favoriteType = address.getFavoriteType();
        }

        // Without an address the favorite type stays NONE.
        mIconButtonsView.setAllIcons(true,
                                     false,
                                     false,
                                     favoriteType,
                                     false);

        invalidate();
    }

    /**
     * Update the display to show it like an {@link InfosheetDisplayable}, or a {@link DroppedPinDisplayable}.
     */
    private void updateDisplayForDroppedPin(DroppedPinDisplayable droppedPinDisplayable) {
        // The texts are set before reset() without harm, since reset() changes visibility and
        // animations but never text.
        mPrimaryText.setText(AddressDisplayUtil.getLatLngAsString(droppedPinDisplayable.getLatLng()));
        String secondaryText = null;
        if (droppedPinDisplayable.hasAddress()) {
            secondaryText = AddressDisplayUtil.getAddressAsSingleLine(droppedPinDisplayable.getAssociatedAddress());
        }
        mSecondaryText.setText(secondaryText);
        reset();
        // With an address the full address UI is built and the last icon flag marks it as coming
        // from a dropped pin; without one only the icon row is shown, with that flag set.
        if (droppedPinDisplayable.hasAddress()) {
            updateUi(droppedPinDisplayable.getAssociatedAddress(), true);
        } else {
            mIconButtonsView.setVisibility(VISIBLE);
            mIconButtonsView.setAllIcons(false,
                                         false,
                                         false,
                                         FavoriteType.NONE,
                                         true);
        }
    }

    private void updateDisplayForRegularAddress(Address address) {
        String primary = AddressDisplayUtil.forResources(getResources()).getPrimaryStringInfoOnlyFormat(address);
        String secondary =
                AddressDisplayUtil.getSecondaryStringInfoOnlyFormat(address);

        mPrimaryText.setText(primary);
        // The secondary line is cleared when it would repeat the primary one, so the same text is
        // not shown twice.
        if (!primary.equals(secondary)) {
            mSecondaryText.setText(secondary);
        } else {
            mSecondaryText.setText(null);
        }

        reset();
        // The false flag tells updateUi() and the icon row that this address was not from a
        // dropped pin.
        updateUi(address, false);
    }

    private void updateDisplayForTraffic(TrafficDisplayable displayable) {
        reset();
        mPrimaryText.setText(getTrafficTitle(displayable));
        // Traffic items always show the details link, which matches hasMoreDetails() returning
        // true for them.
        mDetailsLink.setVisibility(VISIBLE);
        mIconButtonsView.setVisibility(GONE);

        // All traffic items have secondary text.
        mSecondaryText.setText(getTrafficSecondaryText(displayable));

        mIconButtonsView.setAllIcons(false, false, false, FavoriteType.NONE, false);
        invalidate();
    }

    private void updateDistanceTo(Location currentLocation) {
        // Distance is shown only when a device location is known and the item is not the current
        // location itself and has an address; in every other case the line is hidden.
        if (currentLocation != null &&
                mCurrentDisplayable != null &&
                !(mCurrentDisplayable instanceof CurrentLocationDisplayable) &&
                mCurrentDisplayable.hasAddress()) {
            Address address = mCurrentDisplayable.getAssociatedAddress();
            // The device location is turned into a LatLng, and the meters returned are turned into
            // text in the configured units.
            double distance = GeoUtil.distanceTo(address.getDisplayGeoPoint(),
                                                 new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            mDistanceToText.setText(getDistanceToString(distance));
            mDistanceToText.setVisibility(VISIBLE);
        } else {
            mDistanceToText.setVisibility(GONE);
        }
    }

    /**
     * Updates all the dependent ui elements for when an address is being shown.
     */
    private void updateUi(Address address, boolean addressFromDroppedPin) {
        // Relies on reset() having run first: the rating container and gas price view are only
        // ever made visible here, never hidden.
        AddressData data = address.getData();

        if (AddressClassifier.hasSomeAddressInfo(address)) {
            mModeButtonView.setVisibility(VISIBLE);
            mIconButtonsView.setVisibility(VISIBLE);
        } else {
            mModeButtonView.setVisibility(GONE);
            mIconButtonsView.setVisibility(GONE);
        }

        mIconButtonsView.setAllIcons(true,
                                     StringUtils.isNonEmpty(data.getPhone()),
                                     StringUtils.isNonEmpty(data.getWebsite()),
                                     address.getFavoriteType(),
                                     addressFromDroppedPin);

        boolean anythingRatingVisible = false;
        // The star row is gated on the average rating but shows the separate star rating value;
        // the logo and rating config depend on isYelp().
        if (data.getAverageRating() > 0) {
            mStarRating.setVisibility(VISIBLE);
            anythingRatingVisible = true;
            float rating = data.getStarRating();
            if (data.isYelp()) {
                mStarRating.setRating(rating, StarRatingBar.YelpRatingConfig.INSTANCE);
                mYelpLogo.setVisibility(VISIBLE);
            }
            else {
                mStarRating.setRating(rating, StarRatingBar.GenericRatingConfig.INSTANCE);
                mYelpLogo.setVisibility(GONE);
            }
        } else {
            mYelpLogo.setVisibility(GONE);
            mStarRating.setVisibility(GONE);
        }

        // A price of 0 means none, so the price bar stays hidden.
        if (data.getPriceAsInt() != 0) {
            mPriceRating.setVisibility(VISIBLE);
            anythingRatingVisible = true;
            float price = data.getPriceAsInt();
            mPriceRating.setRating(price);
        } else {
            mPriceRating.setVisibility(GONE);
        }

        // The plural resource gets the count twice, once to pick the plural form and once as the
        // format argument.
        int reviews = data.getNumberOfRatings();
        if (reviews > 0) {
            mReviewsCount.setVisibility(VISIBLE);
            String formatString = getResources().getQuantityString(R.plurals.num_of_reviews, reviews, reviews);
            mReviewsCount.setText(formatString);
            // The rating container is shown when there are reviews or any rating bar is visible,
            // but never when gas price data is present, because the gas price view is shown in its
            // place.
            if (!data.hasGasPriceData()) {
                mRatingContainer.setVisibility(VISIBLE);
            }
        } else {
            mReviewsCount.setVisibility(GONE);
            if (anythingRatingVisible && !data.hasGasPriceData()) {
                // a rating is visible and/or the price rating is visible
                mRatingContainer.setVisibility(VISIBLE);
            }
        }

        if (data.hasGasPriceData()) {
            //There is gas price data available.
            mGasPriceView.setVisibility(VISIBLE);
            // Shows the lowest gas price of the address; the view is hidden again only by the next
            // reset().
            mGasPriceView.show(address.getLowGasPrice(), true);
        }
    }

    /**
     * Checked in order: a visible change button means no details, a missing or traffic item always
     * has details, and anything else depends on its address.
     */
    public boolean hasMoreDetails() {
        // If the change icon is visible, no details need to be shown.
        if (isChangeIconVisible()) {
            return false;
        }

        if (mCurrentDisplayable == null || mCurrentDisplayable instanceof TrafficDisplayable) {
            return true;
        }


        if (shouldShowDetailsLinkForAddress()) {
            return true;
        }

        return false;
    }

    public void hideDetailsLink() {
        // The fade-out starts only when the link is visible, so an already hidden link does not
        // flash.
        if (isDetailsLinkVisible()) {
            mDetailsLink.startAnimation(mFadeOut);
        }
        mDetailsLink.setVisibility(GONE);
    }

    // This method must be called by clients
    public void init(IAceConfiguration config) {
        // Rejects a null configuration; must be called before any item is shown with a device
        // location, or getDistanceToString() throws.
        ParamUtil.validateParamsNotNull(config);
        mConfig = config;
    }

    public boolean isChangeIconVisible() {
        return mChangeButton.getVisibility() == VISIBLE;
    }

    public boolean isDetailsLinkVisible() {
        return mDetailsLink.getVisibility() == VISIBLE;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Matched by unregister() in onDetachedFromWindow(); applyTheme() runs right away so the
        // bar shows the current theme on attach.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    protected void onChangeIconClick() {
        // The person has clicked on the change icon.
        if (mInfoSheetListener != null) {
            mInfoSheetListener.onChangePositionIconClicked();
        }
    }

    protected void onCloseButtonClick(){
        if (mInfoSheetListener != null) {
            mInfoSheetListener.closeInfoBar();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    public void onDetailsLinkClick() {
        // Clicks on a hidden link are ignored and never reach the listener.
        if (mInfoSheetListener != null && isDetailsLinkVisible()) {
            mInfoSheetListener.showDetails();
        }
    }

    protected void onTextContainerClick() {
        if (mInfoSheetListener != null) {
            mInfoSheetListener.nameOnClicked();
        }
    }

    public void reinflateLayout() {
        Context context = getContext();
        // Removes the old children first so the new binding does not add a second copy of the
        // layout.
        removeAllViews();
        InfoBarBinding infobar = InfoBarBinding.inflate(LayoutInflater.from(context), this);
        mPrimaryText = infobar.primaryText;
        mSecondaryText = infobar.secondaryText;
        mDistanceToText = infobar.distanceToText;
        mModeButtonView = infobar.modeButtons;
        mChangeButton = infobar.changeButton;
        mStarRating = infobar.starRating;
        mYelpLogo = infobar.yelpLogo;
        mPriceRating = infobar.priceRating;
        mReviewsCount = infobar.reviewsCount;
        mRatingContainer = infobar.ratingContainer;
        mDetailsLink = infobar.detailsLink;
        mGasPriceView = infobar.gasPrice;
        mTextContainer = infobar.textContainer;
        mIconButtonsView = infobar.iconButtons;
        mCloseButton = infobar.closeButton;

        // The primary text and its container both send the same name click to the listener.
        mDetailsLink.setOnClickListener(view -> onDetailsLinkClick());
        mPrimaryText.setOnClickListener(view -> onTextContainerClick());
        mTextContainer.setOnClickListener(view -> onTextContainerClick());
        mChangeButton.setOnClickListener(view -> onChangeIconClick());
        mCloseButton.setOnClickListener(view -> onCloseButtonClick());
        requestLayout();
        invalidate();
        applyTheme();
    }

    /**
     * Hides every optional part and rewinds both fades; texts, the icon row and the distance line
     * are left for the per-type update methods to set.
     */
    public void reset() {
        // Resets the state of the item.
        mStarRating.setVisibility(GONE);
        mPriceRating.setVisibility(GONE);
        mReviewsCount.setVisibility(GONE);
        mRatingContainer.setVisibility(GONE);
        mGasPriceView.setVisibility(GONE);
        mDetailsLink.setVisibility(GONE);
        mModeButtonView.setVisibility(GONE);
        mChangeButton.setVisibility(GONE);
        mYelpLogo.setVisibility(GONE);
        mFadeIn.cancel();
        mFadeIn.reset();
        mFadeOut.cancel();
        mFadeOut.reset();
        // Clearing clickability here means the primary text is not clickable after any later
        // update.
        mPrimaryText.setClickable(false);
    }

    /**
     * Hide or show the favorite icon depending on whether there is an active favorite address for the currently
     * selected address.
     */
    public void setFavoriteIcon(FavoriteType favoriteType) {
        mIconButtonsView.setFavoriteResources(favoriteType);
    }

    /**
     * Responds to events generated by the different controls in the infosheet.
     */
    public void setInfoSheetListener(InfoSheetListener listener) {
        // The same listener goes to the icon row and the mode buttons, so all bar events reach one
        // handler.
        mInfoSheetListener = listener;
        mIconButtonsView.setInfobarIconsListener(mInfoSheetListener);
        mModeButtonView.setModeButtonListener(mInfoSheetListener);
    }

    public void setWalkButtonEnabled(ModeButtonView.WalkButtonState walkButtonState) {
        mModeButtonView.setWalkButtonState(walkButtonState);
    }

    public void show(InfosheetDisplayable displayable, Location currentDeviceLocation) {
        ParamUtil.validateParamsNotNull(displayable);
        mCurrentDisplayable = displayable;
        // Type checks run before the generic hasAddress() fallback, so a current-location or
        // dropped-pin item with an address still gets its own layout; any other item without an
        // address throws.
        if (displayable instanceof CurrentLocationDisplayable) {
            updateDisplayForCurrentLocation((CurrentLocationDisplayable) displayable);
        } else if (displayable instanceof TrafficDisplayable) {
            updateDisplayForTraffic((TrafficDisplayable) displayable);
        } else if (displayable instanceof DroppedPinDisplayable) {
            updateDisplayForDroppedPin((DroppedPinDisplayable) displayable);
        } else if (displayable.hasAddress()) {
            updateDisplayForRegularAddress(displayable.getAssociatedAddress());
        } else {
            throw new RuntimeException("unhandled displayable type");
        }
        // Runs after the per-type update, because it reads the newly stored displayable; a null
        // location hides the distance line.
        updateDistanceTo(currentDeviceLocation);
    }

    public void showDetailsLink() {
        // The fade-in runs only when hasMoreDetails() allows it; otherwise the link's visibility
        // is left unchanged.
        if (hasMoreDetails()) {
            mDetailsLink.startAnimation(mFadeIn);
            mDetailsLink.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tells the view that the current position for the app has changed.
     */
    public void updateCurrentLocation(Location currentLocation) {
        updateDistanceTo(currentLocation);
    }

    public void updateMarkerData(InfosheetDisplayable infoSheetData, InfoSheetListener listener) {
        // Replaces the stored item and listener without redrawing; hasMoreDetails() and distance
        // updates then use the new item.
        mCurrentDisplayable = infoSheetData;
        setInfoSheetListener(listener);
    }

    @Override
    public void applyTheme() {
    }

    /**
     * Gets the currently displayed infobar data.
     */
    public InfosheetDisplayable getCurrentDisplayable() {
        return mCurrentDisplayable;
    }

    /**
     * Expose infosheet listener.
     */
    public InfoSheetListener getInfoSheetListener() {
        return mInfoSheetListener;
    }
}
