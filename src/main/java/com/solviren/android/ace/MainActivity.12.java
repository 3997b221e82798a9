package com.solviren.android.ace;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.drawerlayout.widget.DrawerLayout;
import com.solviren.android.ace.ads.fullscreenads.FullScreenAds;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.compass.CompassOverlay;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ApplicationState;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.layers.LayersManager;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteNavigationDisplay;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.nightmode.NightModeController;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.util.WeatherHelper;
import com.solviren.android.ace.ui.utilitybelt.BeltPageView;
import com.solviren.android.ace.ui.utilitybelt.BeltStackView;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MovableMarkerDisplayer;
import com.solviren.android.maps.markers.Marker;

public class MainActivity extends AceOfBaseActivity
        implements ConfigurationChangeListener,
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
        RouteOverviewDisplay.RouteOverviewCallback,
        OverviewNarrativeFragmentCallbacks {

    private App mApp;
    private WeatherHelper mWeatherHelper;
    private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;
    private MapManager mMapManager;
    protected InfoSheetView mInfoSheetView;
    private LayersManager mLayersManager;
    protected AceSlidingDrawer mSlidingDrawer;
    private RouteOverviewDisplay mRouteOverviewDisplay;
    private RouteNavigationDisplay mRouteNavigationDisplay;
    private SearchManager mSearchManager;
    protected BeltStackView mBeltStackView;
    private BeltPageView mLayersPage;
    private BeltPageView mTrafficPage;
    private BeltPageView mGoToPage;
    private BeltPageView mAudioPage;
    private InterstitialHelper mInterstitialHelper;
    private FullScreenAds mFullScreenAdsServ;
    private CompassOverlay mCompassOverlay;
    private ResultListFragment mSearchResultsListFragment;
    private SearchBarFragment mSearchBarFragment;
    protected DrawerLayout mDrawerLayout;
    protected MainMenu mMainMenu;
    private NightModeController mNightModeController;
    private SplashOnboardingPresenter mSplashOnboardingPresenter;
    private IndividualMapDisplayer mIndividualMyMapDisplayer;
    private MovableMarkerDisplayer mCurrentLocationDisplayer;
    private OnDemandLocationRetriever mOnDemandLocationRetriever;
    private OrientationUtil mOrientationUtil;

    /**
     * Builds the snapshot of which screen parts are showing. Full-screen states (splash or
     * onboarding, full-page ad, settings, about/legal, icon chooser, feature overrides) return a
     * single component at once and skip all checks below, so their order decides which wins when
     * several are true.
     */
    @Override
    public ApplicationState getAppState() {
        // A live splash/onboarding presenter outranks everything else, even an ad or settings
        // fragment that is already showing.
        if (mSplashOnboardingPresenter != null) {
            final ApplicationState.Component appStateComponent =
                    mSplashOnboardingPresenter.onboardingScreenShowing() ?
                            ApplicationState.Component.ONBOARDING : ApplicationState.Component.SPLASH_SCREEN;
            return ApplicationState.of(appStateComponent);
        }
        if (mFullScreenAdsServ.isAdCurrentlyShown()) {
            return ApplicationState.of(ApplicationState.Component.FULL_PAGE_AD);
        }
        if (hasSettingsFragment()) {
            return ApplicationState.of(ApplicationState.Component.SETTINGS);
        }
        if (hasAboutLegalFragment()) {
            return ApplicationState.of(ApplicationState.Component.ABOUT_LEGAL);
        }
        if (hasIconChooserFragment()) {
            return ApplicationState.of(ApplicationState.Component.ICON_CHOOSER);
        }
        if (hasDebugFeatureOverridesFragment()) {
            return ApplicationState.of(ApplicationState.Component.FEATURE_OVERRIDES);
        }
        ApplicationState.Builder builder = new ApplicationState.Builder();

        // Drawer
        if (isMenuOpen()) {
            builder.add(ApplicationState.Component.MAIN_MENU);
        }

        // The sheet and bar states are exclusive, so at most one of INFOSHEET, INFOBAR_TRAFFIC or
        // INFOBAR_PLACE is added.
        if (mSlidingDrawer != null) {
            // Sheet
            if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.SHEET) {
                builder.add(ApplicationState.Component.INFOSHEET);
            }
            // Bar
            else if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.BAR) {
                // In BAR state the info sheet view is expected to hold a current displayable; the
                // traffic type is reported apart from every other place type.
                if (mInfoSheetView.getCurrentDisplayable().getType() == InfosheetDisplayable.Type.TRAFFIC) {
                    builder.add(ApplicationState.Component.INFOBAR_TRAFFIC);
                } else {
                    builder.add(ApplicationState.Component.INFOBAR_PLACE);
                }
            }
        }
        // Navigation
        if (isNavigating()) {
            builder.add(ApplicationState.Component.NAVIGATION);
            boolean isMnvrListDisplayed = mRouteNavigationDisplay != null && mRouteNavigationDisplay.isNarrativeListDisplayed();
            if (isMnvrListDisplayed) {
                builder.add(ApplicationState.Component.NAVIGATION_LIST);
            }
        }
        // Overview
        else if (mRouteOverviewDisplay != null && mRouteOverviewDisplay.routeOverviewDisplayed()) {
            builder.add(ApplicationState.Component.ROUTE_OVERVIEW);
            if (mRouteOverviewDisplay.routeOverviewListDisplayed()) {
                builder.add(ApplicationState.Component.ROUTE_OVERVIEW_LIST);
            }
        } else if (hasDirectionsFormFragment()) {
            builder.add(ApplicationState.Component.DIRECTIONS_FORM);

            // The directions form reuses RESULTS_LIST and the recents/favorites component for its
            // own sub-pages, so the later search checks may add the same component again.
            if (getDirectionsFormFragment().isDisambiguationFragmentShowing()) {
                builder.add(ApplicationState.Component.RESULTS_LIST);
            } else if (getDirectionsFormFragment().isRfcFragmentShowing()) {
                builder.add(ApplicationState.Component.RECENTS_FAVORITES_SEARCH_AHEAD_PAGE);
            }
        }

        // Search / R&F
        if (hasSearchListFragment()) {
            builder.add(ApplicationState.Component.RESULTS_LIST);
        } else if (hasSearchRfcFragment()) {
            builder.add(ApplicationState.Component.RECENTS_FAVORITES_SEARCH_AHEAD_PAGE);
        }

        if (mIndividualMyMapDisplayer != null && mIndividualMyMapDisplayer.isIndividualMapShown()) {
            builder.add(ApplicationState.Component.INDIVIDUAL_MYMAP);
            if (mIndividualMyMapDisplayer.isDisplayingList()) {
                builder.add(ApplicationState.Component.INDIVIDUAL_MYMAP_LIST);
            }
        }

        // Map
        if (mOrientationUtil.displayInWideDeviceMode()) {
            builder.add(ApplicationState.Component.MAP);
        } else {
            if (!builder.hasAnyOf(ApplicationState.Component.DIRECTIONS_FORM,
                    ApplicationState.Component.RESULTS_LIST,
                    ApplicationState.Component.RECENTS_FAVORITES_SEARCH_AHEAD_PAGE,
                    ApplicationState.Component.INDIVIDUAL_MYMAP_LIST,
                    ApplicationState.Component.NAVIGATION_LIST,
                    ApplicationState.Component.ROUTE_OVERVIEW_LIST,
                    ApplicationState.Component.INFOSHEET)) {
                builder.add(ApplicationState.Component.MAP);
            }
        }

        // Utility belt pages
        if (builder.has(ApplicationState.Component.MAP)) {
            if (!builder.hasAnyOf(ApplicationState.Component.INFOBAR_TRAFFIC, ApplicationState.Component.INFOBAR_PLACE) || mOrientationUtil.displayInWideDeviceMode()) {
                if (mLayersPage != null && mBeltStackView.getPresenter().isPageOpen(mLayersPage)) {
                    builder.add(ApplicationState.Component.LAYERS_PANEL);
                } else if (mTrafficPage != null && mBeltStackView.getPresenter().isPageOpen(mTrafficPage)) {
                    builder.add(ApplicationState.Component.TRAFFIC_PANEL);
                } else if (mGoToPage != null && mBeltStackView.getPresenter().isPageOpen(mGoToPage)) {
                    builder.add(ApplicationState.Component.GOTO_PANEL);
                } else if (mAudioPage != null && mBeltStackView.getPresenter().isPageOpen(mAudioPage)) {
                    builder.add(ApplicationState.Component.AUDIO_PANEL);
                }
            }
        }

        // Map decorations
        if (builder.has(ApplicationState.Component.MAP)) {
            if (mLayersManager != null && mLayersManager.getActiveLayerCount() > 0) {
                builder.add(ApplicationState.Component.LAYERS_ON_MAP);
            }
            if (mSearchManager != null) {
                if (mSearchManager.isSearchDisplayed()) {
                    builder.add(ApplicationState.Component.SEARCH_RESULTS_ON_MAP);
                } else if (mSearchManager.isSingleEntryDisplayed()) {
                    builder.add(ApplicationState.Component.SINGLE_ENTRY_ON_MAP);
                }
            }
            if (MarkerDisplayUtil.isDroppedPinMarkerPresent(mMapManager.getMapMarkerController())) {
                builder.add(ApplicationState.Component.DROPPED_PIN);
            }
        }

        // Homepage
        if (!builder.hasAnyOf(ApplicationState.Component.NAVIGATION, ApplicationState.Component.ROUTE_OVERVIEW, ApplicationState.Component.DIRECTIONS_FORM,
                ApplicationState.Component.RESULTS_LIST,
                ApplicationState.Component.RECENTS_FAVORITES_SEARCH_AHEAD_PAGE,
                ApplicationState.Component.SEARCH_RESULTS_ON_MAP,
                ApplicationState.Component.SINGLE_ENTRY_ON_MAP,
                ApplicationState.Component.INDIVIDUAL_MYMAP,
                ApplicationState.Component.INFOSHEET)) {
            builder.add(ApplicationState.Component.HOMEPAGE);
        }

        return builder.build();
    }

    /**
     * Resets the sheet height to the info bar dimension and notifies the results tracker before
     * the drawer is closed.
     */
    public void hideInfoBar() {
        int infoBarHeight = getResources().getDimensionPixelSize(R.dimen.info_bar_height);
        updateInfoSheetHeight(infoBarHeight);
        notifyResultsListTrackerOfInfobarClose();
        mSlidingDrawer.setState(AceSlidingDrawer.AceSlidingDrawerState.CLOSED);
    }

    /**
     * False while the camera manager is not yet created. Only actual following counts, not a
     * pending attempt to follow.
     */
    public boolean isCurrentlyFollowingUserLocation() {
        return mCameraAndLocationMarkerManager != null && mCameraAndLocationMarkerManager.isActuallyFollowing();
    }

    protected boolean isFeaturedPoi(Marker marker) {
        return isFeaturedPoi(MarkerDisplayUtil.getAssociatedLayerIfAny(marker));
    }

    @Override
    public boolean isMenuOpen() {
        // Guards on the menu being created before asking the drawer layout about it.
        return mMainMenu != null && mDrawerLayout.A(mMainMenu);
    }

    @Override
    public void maneuverSelected(int position) {
        // The overview is checked first, so a selection while both could apply goes to the
        // overview.
        if (mRouteOverviewDisplay.routeOverviewDisplayed()) {
            mRouteOverviewDisplay.handleManeuverSelected(position);
        } else if (isNavigating()) {
            mRouteNavigationDisplay.handleManeuverListEntryClicked(position);
        }
    }

    @Override
    public void onAboutLegalPrivacyPolicyLinkClicked() {
        UiUtil.launchWebsite(this, mApp.getConfig().getPrivacyPolicyUrl());
    }

    @Override
    public void onActionComplete() {
        closeIconChooserFragment();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!mInterstitialHelper.handleInterstitialActivityResult(requestCode, resultCode)) {
            switch (requestCode) {
                // Both favorite form codes share one handler; the boolean tells the two request
                // codes apart.
                case 1101:
                    handleFavoriteFormResult(resultCode, data, true);
                    break;
                case 1102:
                    handleFavoriteFormResult(resultCode, data, false);
                    break;
                // Resumes the on-demand location flow after the user comes back from the system
                // location settings.
                case 1104:
                    mOnDemandLocationRetriever.onUserReturnFromLocationSettings();
                    break;
                // Unhandled request codes are ignored; the built string is never used.
                default:
                    new StringBuilder().append("Did not handle activity result for ").append(requestCode);
            }
        } else {
            startHomeScreenInteractions();
        }
    }

    @Override
    public void onChooserActuallyDisplayed() {
        disableTopBar();
        disableMainMenu();
        closeDirectionsFormFragment();
        clearSearchAndLayers();
        updateUtilityBeltForState();
        ensureLandscapeStateCorrect(false, false);
    }

    @Override
    public void onClearSearchBarButtonClick() {
        clearUtilityBeltSelectionsAndClosePages();
        clearSearchManager();
        if (mSearchResultsListFragment != null) {
            hideSearchResultsList();
        }
        ensureLandscapeStateCorrect(false, false);
        // Resets the search bar with both flags false and no values for the nullable arguments.
        mSearchBarFragment.setState(null, Boolean.FALSE, Boolean.FALSE, null);
    }

    @Override
    public void onConfigurationChange(String key) {
        switch (key) {
            case "NIGHT_MODE":
                mNightModeController.updateNightModeType(mApp.getConfig().getNightMode());
                break;
            case "PERSPECTIVE_VIEW_IN_NAV":
                updatePerspectiveView();
                break;
            case "GENERAL_SETTINGS_UNITS":
                // The weather helper may not exist yet, so a units change before it is created
                // does nothing here.
                if (mWeatherHelper != null) {
                    mWeatherHelper.onUnitsChanged();
                }
                break;
            case "satelliteLayerOn":
                updateMapToCorrectMapStyle();
                break;
            case "SHOW_POIS_ON_MAP":
                setCorrectPoisOnMapState();
                break;
            case "VOICE_VOLUME_LEVEL":
                // The volume level is turned into a tracking value using the resources before the
                // event is published.
                final EventData.ParamValue value = EventParameterUtil.getValueForVolume(mApp.getConfig().getVoiceVolumeLevel(), getResources());
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.VOLUME_CHANGED)
                        .data(AceEventData.AceEventParam.GUIDANCE_VOLUME, value));
                break;
            case "my_position_icon":
                if (mCurrentLocationDisplayer != null) {
                    mCurrentLocationDisplayer.forceMarkerAppearanceRecheck();
                }
                break;
            case "mq.is.locked.north":
                // A north-lock change moves both the compass lock icon and the camera offset. An
                // active follow is restarted so its mode matches the new lock state; a user who is
                // not following is left alone.
                mCompassOverlay.setCompassLockVisibility();
                setCorrectCameraOffsetForState();
                // Reset the follow behavior type according to the new state
                if (mCameraAndLocationMarkerManager.isTryingToFollow()) {
                    mCameraAndLocationMarkerManager.followWithFollowModeType(determineFollowModeBehaviorForCurrentState());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mNightModeController.checkForChangeInNightMode();

        mSlidingDrawer.onConfigurationChanged(newConfig);
        // Passes the new wide-mode flag so the individual map view can switch layout.
        mIndividualMyMapDisplayer.onConfigurationChanged(mOrientationUtil.displayInWideDeviceMode());
        if (mRouteOverviewDisplay != null && mRouteOverviewDisplay.routeOverviewDisplayed()) {
            mRouteOverviewDisplay.onConfigurationChanged();
        }
        if (isNavigating() && mRouteNavigationDisplay != null) {
            mRouteNavigationDisplay.onConfigurationChanged();
        }
        ensureLandscapeStateCorrect(true, true);
    }
}
