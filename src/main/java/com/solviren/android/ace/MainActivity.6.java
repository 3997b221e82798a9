package com.solviren.android.ace;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import com.solviren.android.ace.accounts.AccountsManager;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.debuglogger.DebugLoggerInfoDisplayer;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.favorites.FavoritesManager;
import com.solviren.android.ace.geocoding.AddressCachingGeocoder;
import com.solviren.android.ace.intent.IntentHandlerFactory;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.layers.LayersManager;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.menu.OnDebugMenuItemSelectedListener;
import com.solviren.android.ace.menu.OnMenuItemSelectedListener;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.share.ShareController;
import com.solviren.android.ace.share.TinyUrlHandler;
import com.solviren.android.ace.tools.ThemePurchaseSimulator;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.utilitybelt.BeltPageView;
import com.solviren.android.ace.ui.utilitybelt.BeltStackPresenter;
import com.solviren.android.ace.ui.utilitybelt.BeltStackView;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.GeocodePerformerFactory;
import com.solviren.android.ace.util.MarkerHelper;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.ace.util.UrgentlyHelper;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.navigation.RouteOptions;
import java.util.List;

public class MainActivity extends AceOfBaseActivity implements ConfigurationChangeListener,
    InterstitialHelper.InterstitialConfirmListener,
    InterstitialHelper.InterstitialQualificationChecker,
    DirectionsFormFragmentCallbacks, SearchBarFragmentCallbacks, MenuController,
    AppStatusKeeper.AppStateProvider, IndividualMapDisplayer.Callbacks,
    MyMapDetailsFragmentCallbacks, AboutLegalFragment.AboutLegalFragmentCallbacks,
    SettingsFragmentCallbacks, SettingsItemFragmentCallbacks,
    ResultListFragment.ResultListFragmentCallbacks,
    CameraAndLocationMarkerManager.FollowListener, LayersListHolder.LayersListChangedListener,
    DebugFeatureOverridesFragment.DebugFeatureOverridesCallback,
    RouteOverviewDisplay.RouteOverviewCallback,
    OverviewNarrativeFragmentCallbacks {

    protected DrawerLayout mDrawerLayout;

    protected AceSlidingDrawer mSlidingDrawer;

    protected InfoSheetView mInfoSheetView;

    protected UtilityBeltView mUtilityBelt;

    protected BeltStackView mBeltStackView;

    protected MainMenu mMainMenu;

    private LayersManager mLayersManager;

    private FavoritesManager mFavoritesManager;
    private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;

    private ResultListFragment mSearchResultsListFragment;

    private SearchBarFragment mSearchBarFragment;

    private boolean mAutoExpandedInfosheetDetails;

    private App mApp;

    private OrientationUtil mOrientationUtil;

    private SearchManager mSearchManager;
    private RouteOverviewDisplay mRouteOverviewDisplay;

    private IndividualMapDisplayer mIndividualMyMapDisplayer;

    private AddressCachingGeocoder mPinDropCachingGeocoder;
    private TinyUrlHandler mTinyUrlHandler;

    private void initLayersManager() {
        mLayersManager.setOnToggleLayersListener(new LayersManager.OnToggleLayersListener() {
            @Override
            public void onActiveLayerUpdated() {
                // The first three state arguments are null. The last one tells the search bar
                // whether any active layer has results.
                MainActivity.getSearchBarFragment(MainActivity.this).setState(null, null, null,
                        MainActivity.getLayersManager(MainActivity.this).getResultsCountFromActiveLayers() > 0);
                mUtilityBelt.setLayerCount(MainActivity.getLayersManager(MainActivity.this).getActiveLayerCount());
                MainActivity.invokeUpdateResultsListIfVisible(MainActivity.this);
            }

            @Override
            public void onToggleLayer(CategoryItem layer, boolean newState, int newLayerCount) {
                mUtilityBelt.setLayerCount(newLayerCount);
                // The result list is removed before the update call, so it is not reused with
                // results from the previous layer set.
                MainActivity.removeResultsListFor(MainActivity.this);
                MainActivity.invokeUpdateResultsListIfVisible(MainActivity.this);

            }
        });
    }

    private void initRemainingComponents() {
        mFavoritesManager = new FavoritesManager(getApplicationContext());
        mFavoritesManager.setOnFavoritesChangedListener(new FavoritesManager.OnFavoritesChangedListener() {
            @Override
            public void onFavoritesChanged() {
                InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                if (displayable != null) {
                    mInfoSheetView.show(displayable);
                }
            }
        });
        MarkerHelper.setFavoriteSync(mFavoritesManager);
        // This geocoder is reserved for pin drops and caches addresses it has looked up. The 1.0f
        // argument is passed to its constructor as given.
        mPinDropCachingGeocoder = new AddressCachingGeocoder(GeocodePerformerFactory.create(EndpointProvider.getInstance(this)), 1.0f);
        mTinyUrlHandler = new TinyUrlHandler(getResources(), new ShareController(this),
                AddressDisplayUtil.forResources(getResources()));
        // Handlers are registered after the favorites manager, geocoder and tiny-URL handler are
        // created, and before the belt presenters receive their callbacks.
        registerHandlers();
        DialogHelper.forActivity(this);
        mUtilityBelt.getPresenter().setCallbacks(new AceUtilityBeltPresenterCallbacks());
        mBeltStackView.getPresenter().setCallbacks(new AceBeltStackPresenterCallbacks());
    }

    private boolean isSupportedIntent(Intent intent) {
        return intent != null && IntentHandlerFactory.isSupported(intent);
    }

    private void initSlidingDrawer() {
        mSlidingDrawer.setStateChangedListener(new AceSlidingDrawer.OnAceSlidingDrawerStateListener() {
            private AceSlidingDrawer.AceSlidingDrawerState mLastState;
            private final double OFFSET_MODIFIER = 1.9;
            private int mOffsetPixels = (int) MainActivity.this.getResources()
                    .getDimension(R.dimen.utility_belt_button_height);
            // part of the info bar that covers the map beyond the utility belt button height
            private int mInfoSheetMapOverlapInPixels = (int) MainActivity.this.getResources()
                    .getDimension(R.dimen.info_bar_height) - mOffsetPixels;

            /**
             * When the drawer moves to the bar state, recenters the map if the selected marker would end up
             * hidden under the info sheet.
             */
            @Override
            public void onStateChangeStart(AceSlidingDrawer.AceSlidingDrawerState newState, AceSlidingDrawer.StateChangeReason reason) {
                if (MainActivity.getMapManager(MainActivity.this).isMapAvailable()) {
                    Marker selectedMarker = MainActivity.getMapManager(MainActivity.this).getMapMarkerController().getSelectedMarker();
                    // Recentering runs only on a real transition into BAR that has a selected
                    // marker. Without the comparison against mLastState, repeated BAR
                    // notifications would pan the map again each time.
                    if (selectedMarker != null && newState != mLastState && newState == AceSlidingDrawer.AceSlidingDrawerState.BAR) {
                        // getScreenLocation can return null, for instance for a point it cannot
                        // project. The null check has to come first because the lines below
                        // dereference the same call three times.
                        if (MainActivity.getMapManager(MainActivity.this).getScreenLocation(selectedMarker.getLatLng()) == null) {
                            return; //couldn't take correct action anyway so just return
                        }
                        int verticalSelectedPointPixels = (int) MainActivity.getMapManager(MainActivity.this).getScreenLocation(selectedMarker.getLatLng()).y;
                        int horizontalSelectedPointPixels = (int) MainActivity.getMapManager(MainActivity.this).getScreenLocation(selectedMarker.getLatLng()).x;
                        double mapViewHeight = MainActivity.getMapManager(MainActivity.this).getMapViewHeight();
                        double unobstructedMapHeight = mapViewHeight - mInfoSheetMapOverlapInPixels;
                        // Screen y grows downward. A marker whose y is greater than the visible
                        // height sits under the part of the info bar that extends past the belt
                        // button.
                        if (unobstructedMapHeight < verticalSelectedPointPixels) {
                            //selected point is now under the infosheet, adjust the map
                            double unobstructedPercentage = unobstructedMapHeight / mapViewHeight;
                            // Raw adjustment before the x10 scaling. With a 100 px button offset
                            // and 80% of the map unobstructed it is 100 * 0.8 - 100 / 1.9, about
                            // 80 - 52.6 = 27.4.
                            double pixelsAdjust = mOffsetPixels * unobstructedPercentage - (mOffsetPixels / OFFSET_MODIFIER);
                            // The cast binds before the multiplication, so the adjustment is
                            // truncated to whole pixels and then scaled by ten. In the example
                            // above 27.4 becomes 27 and the point moves up 270 px. A negative
                            // adjustment moves the point down instead.
                            verticalSelectedPointPixels -= (int) pixelsAdjust * 10;
                            // The new center is the screen point computed above, converted back to
                            // map coordinates, so the marker lands in view above the info sheet.
                            LatLng newCenter = MainActivity.getMapManager(MainActivity.this).getScreenLatLng(horizontalSelectedPointPixels, verticalSelectedPointPixels);
                            MainActivity.getCameraAndLocationMarkerManager(MainActivity.this).animateToCenter(newCenter, null);
                        }
                    }

                    // The height is resized only when the user swiped or tapped the info sheet
                    // itself. SHEET fills the parent; any other state uses the fixed info bar
                    // height.
                    if (reason == AceSlidingDrawer.StateChangeReason.INFOSHEET_SWIPE || reason == AceSlidingDrawer.StateChangeReason.INFOSHEET_CLICK) {
                        MainActivity.invokeUpdateInfoSheetHeight(MainActivity.this,
                                newState == AceSlidingDrawer.AceSlidingDrawerState.SHEET ? ViewGroup.LayoutParams.MATCH_PARENT
                                : getResources().getDimensionPixelSize(R.dimen.info_bar_height));
                    }
                }
            }

            /**
             * Resumes refresh of bottom ad space and updates the info sheet, map lock and marker selection
             * for the new drawer state.
             */
            @Override
            public void onStateChanged(AceSlidingDrawer.AceSlidingDrawerState newState, AceSlidingDrawer.StateChangeReason reason) {
                if (MainActivity.getMapManager(MainActivity.this).isMapAvailable()) {
                    MainActivity.getBottomMapAdDisplayer(MainActivity.this).resumeAdsRefreshIfAppropriate();

                    Marker selectedMarker = MainActivity.getMapManager(MainActivity.this).getMapMarkerController().getSelectedMarker();
                    if (newState == AceSlidingDrawer.AceSlidingDrawerState.SHEET) {
                        mInfoSheetView.hideDetailsLink();
                        if (selectedMarker != null) {
                            MainActivity.invokeRequestDetailsFromMarker(MainActivity.this, selectedMarker);
                            // By default, we lock the map from manipulation for phones only when the infosheet expanded
                            // all the way to the SHEET state (i.e. not the bar state)
                            if (!MainActivity.getOrientationUtil(MainActivity.this).displayInWideDeviceMode()) {
                               MainActivity.invokeLockMap(MainActivity.this);
                            }

                            if (!isFeaturedPoi(selectedMarker)) {
                                MainActivity.invokeLogDrawerOpen(MainActivity.this, selectedMarker, reason);
                            }
                        }
                    } else if (newState != mLastState && newState == AceSlidingDrawer.AceSlidingDrawerState.BAR) {
                        mInfoSheetView.showDetailsLink();

                        if (selectedMarker != null && !isFeaturedPoi(selectedMarker)) {
                           MainActivity.invokeUnlockMapFlagged(MainActivity.this, false); // in case map has been locked when infosheet was expanded
                        }
                    } else if (newState == AceSlidingDrawer.AceSlidingDrawerState.CLOSED) {
                        MainActivity.invokeEnsureLandscapeStateCorrect(MainActivity.this, false, false);
                       MainActivity.invokeUnlockMapFlagged(MainActivity.this, false);
                        MainActivity.getMapManager(MainActivity.this).getMapMarkerController().deselectSelectedMarker();
                        EventPublicationService.publish(new TrackingEvent(AceEventAction.POI_INFOSHEET_CLOSED));

                        MainActivity.setAutoExpandedInfosheetDetails(MainActivity.this, false);

                        MainActivity.getBottomMapAdDisplayer(MainActivity.this).handleAppStateChanged();
                    }

                    // Recorded only while the map is available, so the next BAR transition
                    // compares against the last state seen with a map.
                    mLastState = newState;
                }
            }
        });
    }

    private void initializeMainMenu() {
        mMainMenu.init(mApp.getPromotionService(), this);
        mMainMenu.setDevMode(mApp.getConfig().isDevModeEnabled());
        mMainMenu.setOnMenuItemSelectedListener(new OnMenuItemSelectedListener() {
            @Override
            public void onMapSelected() {
               MainActivity.invokeCloseDirectionsFormFragment(MainActivity.this);
                MainActivity.getSearchBarFragment(MainActivity.this).hideRfcFragment(true);
                // Choosing Map closes directions and the RFC fragment, then clears the search bar.
                onClearSearchBarButtonClick();
            }

            @Override
            public void onDirectionsSelected() {
                MainActivity.getSearchBarFragment(MainActivity.this).hideRfcFragment(true);
                onClearSearchBarButtonClick();

               MainActivity.invokeLaunchDirectionsForm(MainActivity.this);
            }

            @Override
            public void onSearchSelected() {
                hideInfoBar();
               MainActivity.invokeCloseDirectionsFormFragment(MainActivity.this);
                onClearSearchBarButtonClick();
                MainActivity.getBottomMapAdDisplayer(MainActivity.this).handleAppStateChanged();
                // Search is started last, once the info bar, directions form and previous query
                // are cleared and the bottom ad has been told the app state changed.
                MainActivity.getSearchBarFragment(MainActivity.this).initiateSearch();
            }

            @Override
            public void onGoToClicked(Address destination) {
                // Routing goes ahead only for a destination WaypointCreationUtil accepts.
                // Otherwise an error is shown and no route is requested.
                if (WaypointCreationUtil.suitableForRouting(destination)) {
                    List<Address> waypoints = WaypointCreationUtil.addressesTo(destination);
                   MainActivity.invokeInitiateRouteFlagged(MainActivity.this, waypoints, null, false,
                            AceEventData.RouteRequestSource.MENU);
                } else {
                   MainActivity.invokeShowPointNotSuitableForRoutingError(MainActivity.this);
                }
            }

            @Override
            public void onSendFeedbackSelected() {
                MainActivity.getFeedbackUtil(MainActivity.this).sendGeneralFeedback();
            }

            @Override
            public void onSupportFaqSelected() {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(MainActivity.getEndpointProvider(MainActivity.this).get(ServiceUris.Property.SUPPORT_FAQ_URL)));
                startActivity(intent);
            }

            @Override
            public void onRateAppSelected() {
                Intent intent = new Intent(Intent.ACTION_VIEW, MainActivity.getApp2(MainActivity.this).getConfig().getRateAppUri());
                startActivity(intent);
            }

            @Override
            public void onShareLocSelected() {
               MainActivity.invokeShareCurrentLocation(MainActivity.this);
            }

            @Override
            public void onShareAppSelected() {
               MainActivity.invokeShareThisApp(MainActivity.this);
            }

            @Override
            public void onSettingsSelected() {
               MainActivity.invokeLaunchSettings(MainActivity.this);
            }

            @Override
            public void onAboutLegalSelected() {
               MainActivity.invokeLaunchAboutLegal(MainActivity.this);
            }

            @Override
            public void onLogInSelected() {
               MainActivity.invokeStartAccountsActivity(MainActivity.this);
                // The menu is closed after starting the accounts activity, so it is not left open
                // when the user comes back.
                closeMenu();
            }

            @Override
            public void onLogOutSelected() {
                AccountsManager.getInstance().logOut();
            }

            @Override
            public void onUrgentlySelected() {
                UrgentlyHelper.get().launchUrgently(MainActivity.this);
            }
        });

        mMainMenu.setOnDebugMenuItemSelectedListener(new OnDebugMenuItemSelectedListener() {

            @Override
            public void onToggleDebugLog() {
                // Flips the current dev logging flag. The new value is read from config each time,
                // so repeated taps alternate.
                boolean devModeOn = !MainActivity.getApp2(MainActivity.this).getConfig().isDevLoggingEnabled();
                MainActivity.getApp2(MainActivity.this).getConfig().setDevLoggingEnabled(devModeOn);
            }


            @Override
            public void onShowDebugLogInfo() {
                DebugLoggerInfoDisplayer.displayDebugLoggerInfo(MainActivity.this, MainActivity.getApp2(MainActivity.this).getDebugLogger());
            }

            @Override
            public void onToggleSpokenManeuverMode() {
                // Toggles the flag, then reads it back so the toast shows the stored state.
                MainActivity.getApp2(MainActivity.this).getConfig().setMqSpokenManeuversEnabled(!MainActivity.getApp2(MainActivity.this).getConfig().isMqSpokenManeuversEnabled());
                Toast.makeText(getApplicationContext(),
                        "Mq Spoken Prompts: " + (MainActivity.getApp2(MainActivity.this).getConfig().isMqSpokenManeuversEnabled() ? "ON" : "OFF"), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onToggleMapInfo() {
                MainActivity.getApp2(MainActivity.this).getConfig().setDevMapInfoEnabled(!MainActivity.getApp2(MainActivity.this).getConfig().isDevMapInfoEnabled());
                // The debug text view may be absent from the current layout. The flag is still
                // toggled when it is missing.
                TextView infoDisplay = (TextView) findViewById(R.id.zoom_debug_display);
                if (infoDisplay != null) {
                    OnMapDebugInfoDisplayer.updateOnMapDebugInfo(MainActivity.getMapManager(MainActivity.this), infoDisplay, MainActivity.getApp2(MainActivity.this).getConfig().isDevMapInfoEnabled());
                }
            }

            @Override
            public void onTestErrorReporting(boolean throwUnhandledException) {
                // A true argument deliberately crashes the app. A false argument only logs a
                // handled error.
                if (throwUnhandledException) {
                    throw new RuntimeException("User chose to manually crash the app");
                } else {
                    ErrorConditionLogger.logException(new ErrorLoggingException("User chose to manually simulate an error condition"));
                }
            }

            @Override
            public void onSimulatePurchaseAllThemes() {
                ThemePurchaseSimulator.simulatePurchasingAllThemes();
            }

            @Override
            public void onShowEndpointChooser() {
                EndpointController.getInstance(getApplicationContext()).setUseCustomEndpoints(true);
            }


            @Override
            public void onHideEndpointChooser() {
                EndpointController.getInstance(getApplicationContext()).setUseCustomEndpoints(false);
            }

            @Override
            public void onShowLocaleInfo() {
                EuDebugUtil.showEuDebugMessage(getApplicationContext(), getResources());
            }

            @Override
            public void showFeatureToggleOverridePage() {
                EventPublicationService.publish(AceEventAction.DEBUG_FEATURE_OVERRIDES_PAGE_OPENED);
               MainActivity.invokeLaunchDebugFeatureOverridesFragment(MainActivity.this);
            }
        });

        mDrawerLayout.setScrimColor(DeprecationUtil.getColor(getResources(), R.color.ui_screen_mask));
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            private float mCurrentPercentDrawerOpen = 0.0f;

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (isBeginningOpeningSlide(slideOffset)) {
                   MainActivity.invokeLockMap(MainActivity.this);
                   MainActivity.invokeLockSearchBar(MainActivity.this);
                } else if (isFinishingClosingSlide(slideOffset)) {
                   MainActivity.invokeUnlockMapFlagged(MainActivity.this, false);
                   MainActivity.invokeUnlockSearchBar(MainActivity.this);
                    mMainMenu.scrollTo(0, 0);
                }
                // Keeps the previous offset so the next callback can tell the direction of the
                // slide.
                mCurrentPercentDrawerOpen = slideOffset;
            }

            private boolean isBeginningOpeningSlide(float slideOffset) {
                // The open starts only when the drawer moves away from fully closed (previous
                // offset effectively 0). Later slide events must not lock the map or search bar
                // again.
                return slideOffset > mCurrentPercentDrawerOpen && mCurrentPercentDrawerOpen < 0.0001d;
            }

            private boolean isFinishingClosingSlide(float slideOffset) {
                // The close finishes when the offset reaches effectively 0 while moving toward
                // closed. Only then are the map and search bar unlocked and the menu scrolled back
                // to the top.
                return mCurrentPercentDrawerOpen > slideOffset && slideOffset < 0.0001d;
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                UiUtil.hideKeyboard(mDrawerLayout);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Initiates a route using the specified waypoints in their given order and the specified route options.
     * @param waypoints The waypoints to use for this route
     * @param routeOptions The route options
     * @param routeRequestSource Where the route request came from
     */
    private void initiateRoute(List<Address> waypoints, RouteOptions routeOptions,
            AceEventData.RouteRequestSource routeRequestSource){
        // Delegates with the flag set to false.
        initiateRoute(waypoints, routeOptions, false, routeRequestSource);
    }

    /**
     * Returns true in wide-device mode whenever any content would occupy the side panel. That
     * content is the directions form, an individual map, a result list, the RFC fragment, a search
     * result, a route overview, active navigation, or a sliding drawer that isn't CLOSED. It
     * returns false when none of these is present, and always false outside wide-device mode.
     */
    private boolean isLandscapeSplitAppropriateForExistingState() {
        if (mOrientationUtil.displayInWideDeviceMode()) {
            if (!hasDirectionsFormFragment() && !mIndividualMyMapDisplayer.isIndividualMapShown()
                    && mSearchResultsListFragment == null && !mSearchBarFragment.isRfcFragmentShown()) {
                // The search manager and route overview display are read into locals and checked
                // for null. Either may not exist yet.
                SearchManager searchManager = mSearchManager;
                if (searchManager == null || !searchManager.hasResult()) {
                    RouteOverviewDisplay routeOverviewDisplay = mRouteOverviewDisplay;
                    if ((routeOverviewDisplay == null || !routeOverviewDisplay.routeOverviewDisplayed())
                            && !isNavigating()
                            && mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.CLOSED) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    private boolean isNavigating() {
        return mApp.getNavigationManager().isNavigating();
    }

    static void setAutoExpandedInfosheetDetails(MainActivity activity, boolean autoExpandedInfosheetDetails) {
        activity.mAutoExpandedInfosheetDetails = autoExpandedInfosheetDetails;
    }

    static void invokeRequestDetailsFromMarker(MainActivity activity, Marker marker) {
        activity.requestDetailsFromMarker(marker);
    }

    static void setCameraAndLocationMarkerManager(MainActivity activity,
            CameraAndLocationMarkerManager cameraAndLocationMarkerManager) {
        activity.mCameraAndLocationMarkerManager = cameraAndLocationMarkerManager;
    }

    private class AceBeltStackPresenterCallbacks extends BeltStackPresenter.DefaultCallbacks {

        @Override
        public void onAllPagesClosed() {
            // When no belt page is open, every belt button shows as inactive.
            mUtilityBelt.getPresenter().deactivateAllButtons();
        }

        @Override
        public void onPageOpened(BeltPageView belt) {
            // Pages are matched by identity against the known belt pages. A page that matches none
            // of them activates no button.
            if (belt == MainActivity.getLayersPage(MainActivity.this)) {
                mUtilityBelt.getPresenter().activateLayersButton();
            } else if (belt == MainActivity.getGoToPage(MainActivity.this)) {
                mUtilityBelt.getPresenter().activateGoToButton();
            } else if (belt == MainActivity.getTrafficPage(MainActivity.this)) {
                mUtilityBelt.getPresenter().activateTrafficButton();
            } else if (belt == MainActivity.getAudioPage(MainActivity.this)) {
                mUtilityBelt.getPresenter().activateAudioButton();
            }
        }
    }

}
