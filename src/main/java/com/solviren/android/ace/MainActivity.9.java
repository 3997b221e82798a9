package com.solviren.android.ace;
import static com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils.eventWithInfosheetSource;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.core.view.ViewCompat;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.address.AddressDataSource;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.RouteOptionsUtil;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.button.AceOnMapSymbolButton;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.util.AnimationUtil;
import com.solviren.android.ace.util.MarkerHelper;
import com.solviren.android.ace.util.ReservationUrlHelper;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.PoiOnMapData;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.navigation.RouteOptions;
import java.util.List;

/**
 * The main activity that owns the primary map view, controls, and search experiences for the app.
 */
public class MainActivity extends AceOfBaseActivity implements ConfigurationChangeListener,
        InterstitialHelper.InterstitialConfirmListener,
        InterstitialHelper.InterstitialQualificationChecker,
        DirectionsFormFragmentCallbacks,
        SearchBarFragmentCallbacks,
        MenuController,
        AppStatusKeeper.AppStateProvider,
        IndividualMapDisplayer.Callbacks,
        MyMapDetailsFragmentCallbacks,
        AboutLegalFragment.AboutLegalFragmentCallbacks,
        SettingsFragmentCallbacks,
        SettingsItemFragmentCallbacks,
        ResultListFragment.ResultListFragmentCallbacks,
        CameraAndLocationMarkerManager.FollowListener,
        LayersListHolder.LayersListChangedListener,
        DebugFeatureOverridesFragment.DebugFeatureOverridesCallback,
        RouteOverviewDisplay.RouteOverviewCallback, OverviewNarrativeFragmentCallbacks {

    private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;
    private RouteOverviewDisplay mRouteOverviewDisplay;
    private boolean mResultsShowingInPortrait;
    private SearchBarFragment mSearchBarFragment;
    private ResultListFragment mSearchResultsListFragment;
    private MapManager mMapManager;
    private App mApp;

    protected Eggo mEggo;
    protected FrameLayout mFullHeightContainer;
    protected FrameLayout mSubNavigationContainer;
    protected ViewGroup mNavigationContainer;
    protected InfoSheetView mInfoSheetView;
    protected FrameLayout mMapFragmentContainer;
    protected AceOnMapSymbolButton mGpsButton;
    protected AceOnMapSymbolButton mPerspectiveButton;
    protected AceSlidingDrawer mSlidingDrawer;

    /**
     * Applies the follow-mode camera offset while navigating, once the navigation container is laid out.
     */
    private void setCameraNavigationOffset() {
        // Does nothing when not navigating, so the offset is only applied during navigation;
        // setCorrectCameraOffsetForState resets it to zero in other states.
        if (isNavigating()) {
            // wait until the navigation container is laid out before applying the offset
            if (ViewCompat.isLaidOut(mNavigationContainer)) {
                setCorrectCameraOffsetForState();
            } else {
                // The listener removes itself on its first callback, so the offset is applied once
                // per call, not on every later layout pass. Without the removal it would rerun on
                // each layout of the container.
                mNavigationContainer.getViewTreeObserver().addOnGlobalLayoutListener(new
                        ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        mNavigationContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Goes through the static helper on the outer activity; the anonymous
                        // listener holds the activity until it removes itself.
                        MainActivity.applyCorrectCameraOffsetForState(MainActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Computes the vertical padding for follow mode. The offset is non-zero only while navigating
     * with the map not locked north; otherwise it is 0, which clears any earlier navigation
     * offset.
     */
    private void setCorrectCameraOffsetForState() {
        int yOffset = 0;
        if (isNavigating() && !mApp.getConfig().isLockedNorth()) {
            // Sixty percent of the map view height, truncated to an int. For example, a 1000 px
            // map gives an offset of 600 px.
            yOffset = (int) (mMapManager.getMapViewHeight() * 0.6f);
        }
        mCameraAndLocationMarkerManager.changePaddingForFollowMode(yOffset);
    }

    /**
     * The two POI layers are mutually exclusive. With POIs enabled, exactly one is active
     * depending on navigation state, and with POIs disabled both are off.
     */
    private void setCorrectPoisOnMapState() {
        boolean showPoisOnMap = mApp.getConfig().shouldShowPoisOnMap() && !mApp.getNavigationManager().isNavigating();
        boolean showPoisOnMapForNav = mApp.getConfig().shouldShowPoisOnMap()
                && mApp.getNavigationManager().isNavigating();
        mMapManager.setLayerActive("pois-on-map-layer", showPoisOnMap);
        mMapManager.setLayerActive("pois-on-map-layer-nav", showPoisOnMapForNav);
    }

    /**
     * Follow mode breaks only after a map drag of at least this many pixels.
     * setInRouteMapTouchFollowMeMinimums replaces this with a dimension resource while routing.
     */
    private void setDefaultMapTouchFollowMeMinimums() {
        int defaultTolerance = 10;
        mCameraAndLocationMarkerManager.setFollowModeBreakMinimumInPixels(defaultTolerance);
    }

    /**
     * Shows or hides the gps button if applicable.
     *
     * @param visible whether or not the button should be shown
     * @param animate whether or not to animate the transition
     */
    private void setGpsButtonVisible(boolean visible, boolean animate) {
        // The gps button may be absent from the layout, in which case the call is a no-op.
        if (mGpsButton == null) {
            return;
        }
        if (visible) {
            // Only a change from not visible to visible sets visibility and animates, so repeated
            // calls while shown do not restart the bounce.
            if (mGpsButton.getVisibility() != View.VISIBLE) {
                mGpsButton.setVisibility(View.VISIBLE);
                if (animate) {
                    // if perspective is visible, then we should anchor to that
                    AceOnMapSymbolButton gpsTop = null;
                    // The bounce is anchored to the perspective button only when it exists and is
                    // visible; otherwise the anchor passed is null.
                    if (mPerspectiveButton != null && mPerspectiveButton.getVisibility() == View.VISIBLE) {
                        gpsTop = mPerspectiveButton;
                    }
                    mGpsButton.startAnimation(AnimationUtil
                            .bounceScaleAnimation(.5f, 1, .5f, 1, mGpsButton.getPivotX(), mGpsButton.getPivotY(),
                                    gpsTop));
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so views
            // positioned against it do not shift.
            mGpsButton.setVisibility(View.INVISIBLE);
        }
    }

    private void setInRouteMapTouchFollowMeMinimums() {
        // getDimension returns pixels for the current density as a float, and the cast truncates
        // it.
        int routeTolerance = (int) getResources().getDimension(R.dimen.in_route_fling_tolerance);
        mCameraAndLocationMarkerManager.setFollowModeBreakMinimumInPixels(routeTolerance);
    }

    /**
     * The order matters. Options are built before the search is cleared, and the directions form's
     * avoids override the configured ones only when that fragment exists.
     */
    private void runRoute(List<Address> addresses, RouteOptions.RouteType type,
            AceEventData.RouteRequestSource source) {
        RouteOptions.Builder builder = RouteOptionsUtil.fromConfig(mApp.getConfig());
        if (hasDirectionsFormFragment()) {
            builder.setAvoids(getDirectionsFormFragment().getOptions().getAvoids());
        }
        builder.withType(type);
        hideInfoBar();
        clearSearchAndLayers();
        initiateRoute(addresses, builder.build(), source);
        if (mSearchBarFragment != null && mSearchBarFragment.isRfcFragmentShown()) {
            // The search options fragment is hidden only after the route starts, and only if the
            // search bar fragment exists and is showing it.
            mSearchBarFragment.hideRfcFragment(true);
        }
    }

    private void selectMarker(Marker marker, boolean selectedFromListOrSearch) {
        MarkerSelectTrackingHelper.logGeneralMarkerSelected(mMapManager, marker, selectedFromListOrSearch);
        showInfoBar(marker);
    }

    /**
     * The POI-on-map layer is turned into an address first, so display and tracking both use the
     * same address object.
     */
    private void selectPom(PoiOnMapData clickedPomLayer, int mediaId) {
        Address address = MarkerHelper.createFavoriteSyncedAddress(clickedPomLayer);
        MarkerDisplayUtil.displaySelectedPom(address, mMapManager.getMapMarkerController());
        MarkerSelectTrackingHelper.logPomSelected(mMapManager, address, mediaId);
    }

    private void setInfoSheetHandler() {
        mInfoSheetView.setInfoSheetListener(new InfoSheetListener() {
            // Returns whatever AddressUtil yields for the displayable's address; callers treat a
            // null result as "not on an address".
            private AddressData getAddressData(InfosheetDisplayable displayable) {
                Address addr = displayable.getAssociatedAddress();
                return AddressUtil.getAddressData(addr);
            }

            @Override
            public void YelpReviewsClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addressData = getAddressData(displayable);
                if (addressData != null) {
                    // The data source is looked up by the key "74". Reviews open only when that
                    // source exists and has a URI; otherwise an error is logged and nothing opens.
                    final AddressDataSource yelp = addressData.getDataSource("74");
                    if (yelp != null && yelp.hasUri()) {
                        // add tracking
                        EventPublicationService.publish(
                                eventWithInfosheetSource(AceEventAction.INFO_SHEET_YELP_REVIEWS_CLICK, displayable));
                        // launch the reviews site
                        UiUtil.launchWebsite(MainActivity.this, yelp.getUrl());
                    } else {
                        ErrorConditionLogger.logException(
                                new ErrorLoggingException("reviews clicked but missing yelp data"));
                    }
                } else {
                    ErrorConditionLogger
                            .logException(new ErrorLoggingException("reviews clicked not on address"));
                }
            }

            @Override
            public void closeInfoBar() {
                hideInfoBar();
            }

            @Override
            public void favoriteOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                // Without an address nothing happens and nothing is logged, unlike the other
                // handlers.
                Address address = displayable.getAssociatedAddress();
                if (address != null) {
                    EventPublicationService
                            .publish(eventWithInfosheetSource(AceEventAction.INFO_BAR_ADD_FAVORITE_CLICK, displayable));
                    // A NONE favorite type means the place is not yet a favorite, so the add
                    // dialog is shown; any other type shows the remove dialog.
                    if (address.getFavoriteType() == Address.FavoriteType.NONE) {
                        MainActivity.getFavoritesManager(MainActivity.this)
                                .showAddFavoriteDialog(address, displayable, MainActivity.this);
                    } else {
                        MainActivity.getFavoritesManager(MainActivity.this)
                                .showRemoveFavoriteDialog(address, displayable, MainActivity.this);
                    }
                }
            }

            @Override
            public void nameOnClicked() {
                InfosheetDisplayable display = mInfoSheetView.getCurrentDisplayable();
                // The name acts as a toggle. A full sheet collapses, a bar with more details
                // expands to the sheet, and otherwise the drawer settles on the bar. Tracking is
                // published in every case.
                if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.SHEET) {
                    // if open to details page then go to mini bar
                    mSlidingDrawer.collapseSheet();
                } else if (getAddressData(display) != null && getAddressData(display).hasMoreDetails()) {
                    // if we have additional info then go to details page
                    showDetails();
                } else {
                    // otherwise go to the info bar
                    mSlidingDrawer.setState(AceSlidingDrawer.AceSlidingDrawerState.BAR);
                }
                // publish tracking info
                EventPublicationService.publish(eventWithInfosheetSource(AceEventAction.INFO_BAR_NAME_CLICK, display));
            }

            @Override
            public void onChangePositionIconClicked() {
                hideInfoBar();
                MainActivity.launchIconChooser(MainActivity.this);
            }

            @Override
            public void onClaimButtonClicked() {
                UiUtil.launchWebsite(MainActivity.this, EndpointProvider.getInstance(MainActivity.this)
                        .get(ServiceUris.Property.YEXT_CLAIM_BUSINESS));
            }

            @Override
            public void onDirectionsRequested(RouteOptions.RouteType type) {
                InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                Address address = displayable.getAssociatedAddress();
                // A route needs an address. Displayables without one only log an error.
                if (address != null) {
                    MainActivity.handleInfosheetRouteRequested(MainActivity.this, address, displayable, type);
                } else {
                    ErrorConditionLogger.logException(
                            new ErrorLoggingException("directions clicked not on address"));
                }
            }

            @Override
            public void onFeedBackClicked() {
                AddressData addr = getAddressData(mInfoSheetView.getCurrentDisplayable());
                // The address data is passed on even when it is null; there is no null check here.
                MainActivity.getFeedbackUtil(MainActivity.this).sendPoiFeedback(addr);
            }

            @Override
            public void onOrderOnlineClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addressData = getAddressData(displayable);
                if (addressData != null) {
                    EventPublicationService
                            .publish(eventWithInfosheetSource(AceEventAction.INFO_SHEET_ORDER_ONLINE_CLICK,
                                    displayable));
                    // The online ordering value is cast to String; a value of another type would
                    // throw ClassCastException.
                    UiUtil.launchWebsite(MainActivity.this, (String) addressData.getOnlineOrderingData().getValue());
                } else {
                    ErrorConditionLogger
                            .logException(new ErrorLoggingException("order online clicked not on address"));
                }
            }

            @Override
            public void onRequestQuoteClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addressData = getAddressData(displayable);
                if (addressData != null) {
                    EventPublicationService
                            .publish(eventWithInfosheetSource(AceEventAction.INFO_SHEET_REQUEST_QUOTE, displayable));
                    UiUtil.launchWebsite(MainActivity.this, addressData.getRequestQuoteUrl());
                } else {
                    ErrorConditionLogger
                            .logException(new ErrorLoggingException("quote clicked not on address"));
                }
            }

            @Override
            public void onViewMenuClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addressData = getAddressData(displayable);
                if (addressData != null) {
                    EventPublicationService
                            .publish(eventWithInfosheetSource(AceEventAction.INFO_SHEET_VIEW_MENU, displayable));
                    UiUtil.launchWebsite(MainActivity.this, addressData.getPriceListUrl());
                } else {
                    ErrorConditionLogger
                            .logException(new ErrorLoggingException("view menu clicked not on address"));
                }
            }

            @Override
            public void phoneOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addr = getAddressData(displayable);
                if (addr != null) {
                    // The call is placed before tracking is published, and both happen only when
                    // address data exists.
                    UiUtil.callNumber(MainActivity.this, addr.getPhone());
                    EventPublicationService.publish(eventWithInfosheetSource(AceEventAction.INFO_BAR_PHONE, displayable));
                } else {
                    ErrorConditionLogger.logException(new ErrorLoggingException("phone clicked not on address"));
                }
            }

            @Override
            public void removeOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                EventPublicationService
                        .publish(eventWithInfosheetSource(AceEventAction.INFO_BAR_REMOVE_CLICK, displayable));
                // Tracking is published before the pin is removed, while the displayable still
                // describes the pin.
                MainActivity.removeDroppedPin(MainActivity.this);
            }

            @Override
            public void reservationOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addressData = getAddressData(displayable);
                if (addressData != null) {
                    // Restaurants are tracked as reservations and everything else as availability
                    // checks. Both branches then open the same helper-built URL. The match is
                    // case-insensitive on the model type.
                    if (addressData.getMostSpecificModelType().toLowerCase().contains("restaurant")) {
                        EventPublicationService
                                .publish(eventWithInfosheetSource(AceEventAction.INFO_SHEET_MAKE_RESERVATIONS,
                                        displayable));
                    } else {
                        EventPublicationService
                                .publish(
                                        eventWithInfosheetSource(AceEventAction.INFO_SHEET_CHECK_AVAILABILITY,
                                                displayable));
                    }
                    String url = ReservationUrlHelper.forApp().urlFor(addressData);
                    UiUtil.launchWebsite(MainActivity.this, url);
                } else {
                    ErrorConditionLogger
                            .logException(new ErrorLoggingException("reservation clicked not on address"));
                }
            }

            @Override
            public void shareOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                EventPublicationService.publish(eventWithInfosheetSource(AceEventAction.INFO_BAR_SHARE_CLICK, displayable));
                Address address = displayable.getAssociatedAddress();
                if (address != null) {
                    MainActivity.shareAddress(MainActivity.this, address, displayable);
                } else {
                    ErrorConditionLogger.logException(new ErrorLoggingException("share clicked not on address"));
                }
            }

            @Override
            public void showDetails() {
                // The height is set to MATCH_PARENT before the drawer moves to SHEET, so the
                // expanded sheet fills the container.
                MainActivity.changeInfoSheetHeight(MainActivity.this, ViewGroup.LayoutParams.MATCH_PARENT);
                MainActivity.setAutoExpandedInfosheetDetails(MainActivity.this, false);
                mSlidingDrawer.setState(AceSlidingDrawer.AceSlidingDrawerState.SHEET);
            }

            @Override
            public void showDetailsLink() {
                // show the link only if we are at the mini bar
                if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.BAR) {
                    mInfoSheetView.showDetailsLink();
                }
            }

            @Override
            public void sponsoredActionOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addressData = getAddressData(displayable);
                // The action opens only when both address data and a sponsored action exist;
                // either one missing logs a single combined error.
                if (addressData != null && addressData.getSponsoredInfo().hasAction()) {
                    UiUtil.launchWebsite(MainActivity.this, addressData.getSponsoredInfo().actionUrl());
                    EventPublicationService
                            .publish(eventWithInfosheetSource(AceEventAction.INFO_SHEET_SPONSORED_ACTION, displayable));
                } else {
                    ErrorConditionLogger
                            .logException(new ErrorLoggingException(
                                    "Sponsored action had no address or action information!"));
                }
            }

            @Override
            public void websiteOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addr = getAddressData(displayable);
                if (addr != null) {
                    UiUtil.launchWebsite(MainActivity.this, addr.getWebsite());
                    EventPublicationService.publish(eventWithInfosheetSource(AceEventAction.INFO_BAR_WEBSITE, displayable));
                } else {
                    ErrorConditionLogger.logException(new ErrorLoggingException("website clicked not on address"));
                }
            }
        });



    }

    private void setPerspectiveButtonVisible(boolean visible) {
        if (visible) {
            // The label is refreshed before the button is shown, so it never appears with stale
            // text.
            updatePerspectiveButtonText();
            mPerspectiveButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the layout slot; the gps button's animation anchors to this button
            // only while it is VISIBLE.
            mPerspectiveButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Restores the full-width portrait layout of the map and its surrounding containers.
     */
    private void restoreMapForPortraitLayout() {
        // A MATCH_PARENT navigation container width serves as the marker that the portrait layout
        // is already in place, which makes repeated calls cheap no-ops.
        if (mNavigationContainer.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            return;
        }
        mNavigationContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSearchBarFragment.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mFullHeightContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mSubNavigationContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // place the map between the top content and the utility belt
        RelativeLayout.LayoutParams mapFragmentLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // BELOW and ABOVE together size the map to the space between the top content and the
        // utility belt, rather than the full screen.
        mapFragmentLayoutParams.addRule(RelativeLayout.BELOW, R.id.top_content_container);
        mapFragmentLayoutParams.addRule(RelativeLayout.ABOVE, R.id.utility_belt);
        // New params replace the old ones entirely, dropping any rules left over from another
        // layout.
        mMapFragmentContainer.setLayoutParams(mapFragmentLayoutParams);

        mSlidingDrawer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((ViewGroup.MarginLayoutParams) mEggo.getLayoutParams()).leftMargin = getResources()
                .getDimensionPixelSize(R.dimen.eggo_margin);
        ((RelativeLayout.LayoutParams) mEggo.getLayoutParams()).addRule(RelativeLayout.BELOW,
                R.id.top_content_container);

        // make sure search bar is in the correct state layout wise
        mSearchBarFragment.setState(null, null, null, null);

        // Results are cleared when a list fragment exists but was not showing in portrait, or when
        // the drawer is not CLOSED. In either case the search options fragment is also hidden.
        if ((mSearchResultsListFragment != null && !mResultsShowingInPortrait)
                || !mSlidingDrawer.getState().equals(AceSlidingDrawer.AceSlidingDrawerState.CLOSED)) {
            // clear any search results list and search options
            hideSearchResultsList();
            mSearchBarFragment.hideRfcFragment(true);
        }

        // Resets the info sheet to the fixed bar height after the width changes above.
        updateInfoSheetHeight(getResources().getDimensionPixelSize(R.dimen.info_bar_height));
    }

    /**
     * Static accessor for the private field, so code outside the instance can set the overview
     * display on a given activity.
     */
    static void setRouteOverviewDisplay(MainActivity mainActivity, RouteOverviewDisplay display) {
        mainActivity.mRouteOverviewDisplay = display;
    }

    static void invokeSetupMapSettings(MainActivity mainActivity) {
        mainActivity.setupMapSettings();
    }
}
