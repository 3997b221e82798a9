package com.solviren.android.ace;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.solviren.android.ace.accounts.AccountsActivity;
import com.solviren.android.ace.accounts.AccountsManager;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.ads.BottomMapAdDisplayer;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.eggo.ReviewEggoHelper;
import com.solviren.android.ace.favorites.FavoritesManager;
import com.solviren.android.ace.layers.LayersManager;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.MapLocationStore;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.display.EggoSubscriptionPrompter;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteNavigationDisplay;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.notifications.NotificationHandler;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.DetailsPerformer;
import com.solviren.android.ace.search.ResultInfo;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.ResultsListTrackingEventGenerator;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.share.ShareController;
import com.solviren.android.ace.speed.SpeedOrchestrator;
import com.solviren.android.ace.styles.StyleKeeper;
import com.solviren.android.ace.theme.ThemeConfiguration;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.traffic.TrafficController;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.button.AceOnMapSymbolButton;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.util.WeatherHelper;
import com.solviren.android.ace.ui.utilitybelt.BeltPageView;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.ace.util.ResourcesBasedCurrentLocationHelper;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.maps.MapManager;
import eventbus.NotificationCenter;
import java.util.Collection;
import java.util.List;

public class MainActivity extends AceOfBaseActivity
        implements
        ConfigurationChangeListener,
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

    private boolean shouldDisplayReviewEggo;

    private OrientationUtil mOrientationUtil;

    protected DrawerLayout mDrawerLayout;

    protected FrameLayout mMapFragmentContainer;
    protected FrameLayout mFullHeightContainer;
    protected FrameLayout mSubNavigationContainer;
    protected ViewGroup mNavigationContainer;

    protected View mZoomControlsLayout;
    protected Eggo mEggo;

    private SearchBarFragment mSearchBarFragment;

    private SearchManager mSearchManager;

    private WeatherHelper mWeatherHelper;

    private BottomMapAdDisplayer mBottomMapAdDisplayer;

    private TrafficController mTrafficController;

    private RouteOverviewDisplay mRouteOverviewDisplay;
    private ResultListFragment mSearchResultsListFragment;
    protected AceSlidingDrawer mSlidingDrawer;
    private RouteNavigationDisplay mRouteNavigationDisplay;

    private DetailsPerformer mDetailsPerformer;

    protected MainMenu mMainMenu;

    protected AceOnMapSymbolButton mPerspectiveButton;

    private NotificationHandler mNotificationHandler;

    private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;

    protected UtilityBeltView mUtilityBelt;

    private LayersManager mLayersManager;

    private MapManager mMapManager;

    private SpeedOrchestrator mSpeedOrchestrator;

    private StyleKeeper mStyleKeeper;
    private FavoritesManager mFavoritesManager;

    private SplashOnboardingPresenter mSplashOnboardingPresenter;

    private CurrentLocationMarkerLocationSource mMarkerLocationSource;

    private OnDemandLocationRetriever mOnDemandLocationRetriever;

    private ShareController mShareController;

    private BeltPageView mTrafficPage;

    private App mApp;

    private ReviewEggoHelper mReviewEggoHelper;

    private EggoSubscriptionPrompter mEggoSubscriptionPrompter;

    private ResultsListTrackingEventGenerator mSearchResultsListTracker = new ResultsListTrackingEventGenerator(AceEventData.ResultsListType.MAP_RESULTS);

    /**
     * Rearranges the screen into a left panel and a map on the right for the wide (landscape)
     * layout. animateResults only affects how the results list is shown.
     */
    private void splitMapForLandscapeLayout(boolean forceSplit, boolean animateResults) {
        Resources resources = getResources();
        int leftSideWidth = resources.getDimensionPixelSize(R.dimen.landscape_split_left_side_width);

        // Returns early when the navigation container already has the split width, so repeated
        // calls do not rebuild the layout; forceSplit bypasses this check.
        if (forceSplit == false && mNavigationContainer.getLayoutParams().width == leftSideWidth) {
            return;
        }

        // The map is unlocked before the layout changes so it can respond to the new split.
        mMapManager.unlock();
        // The navigation container, search bar, full-height container, sub-navigation container
        // and sliding drawer all get the same left-side width, so the left column lines up with
        // itself.
        mNavigationContainer.getLayoutParams().width = leftSideWidth;
        findViewById(R.id.search_bar).getLayoutParams().width = leftSideWidth;
        mFullHeightContainer.getLayoutParams().width = leftSideWidth;
        mSubNavigationContainer.getLayoutParams().width = leftSideWidth;

        // Fresh MATCH_PARENT params replace the map container's old params, so any rules set for
        // the unsplit layout are dropped; only the ABOVE utility_belt rule is re-added.
        RelativeLayout.LayoutParams mapFragLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mapFragLayoutParams.addRule(RelativeLayout.ABOVE, R.id.utility_belt);
        mMapFragmentContainer.setLayoutParams(mapFragLayoutParams);
        // The map is shifted right by exactly the left column's width, so the map and the left
        // panel do not overlap.
        UiUtil.setLeftMargin(mMapFragmentContainer, leftSideWidth);

        mSlidingDrawer.getLayoutParams().width = leftSideWidth;

        ViewGroup.MarginLayoutParams eggoLayoutParams = (ViewGroup.MarginLayoutParams) mEggo.getLayoutParams();
        // The eggo sits one eggo_margin to the right of the left column's edge.
        eggoLayoutParams.leftMargin = leftSideWidth + resources.getDimensionPixelOffset(R.dimen.eggo_margin);
        RelativeLayout.LayoutParams eggoParams = (RelativeLayout.LayoutParams) mEggo.getLayoutParams();
        // Removing the BELOW rule detaches the eggo from whatever view it was positioned under in
        // the unsplit layout.
        eggoParams.removeRule(RelativeLayout.BELOW);

        // Existing search results are shown in the left column. Otherwise a search is started, but
        // only when no RFC fragment is shown and the results list exists and is hidden; if the
        // list fragment is null, nothing is started.
        if (mSearchManager != null && mSearchManager.hasResult()) {
            showSearchResultsList(animateResults);
        } else if (!mSearchBarFragment.isRfcFragmentShown() && mSearchResultsListFragment != null && !mSearchResultsListFragment.isVisible()) {
            mSearchBarFragment.initiateSearch();
        }

        // The info sheet fills the full height of the split layout.
        updateInfoSheetHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    private void startAccountsActivity() {
        startActivity(new Intent(this, AccountsActivity.class));
    }

    private void startHomeScreenInteractions() {
        automaticallyOpenLayersPanel();
        mEggoSubscriptionPrompter.showSubscriptionEggoIfAppropriate();
    }

    private void unregisterHandlers() {
        NotificationCenter.getInstance().unregister(mNotificationHandler);
    }

    private void unlockMap() {
        unlockMap(true);
    }

    private void unlockSearchBar() {
        mSearchBarFragment.unlockSearchBar();
        mSearchBarFragment.setSearchBarClickListener(null);
    }

    /**
     * Feeds the results list the addresses of the results now on the map and reports the same list
     * to the tracker, so the displayed list and the tracking stay in step.
     */
    private void updateResultsListToMatchMap() {
        List<ResultInfo> onMapResults = getOnMapResultsAndTrackingInfo();

        // Lists.transform returns a view that maps each ResultInfo to its address when read,
        // rather than building a separate list.
        mSearchResultsListFragment.updateLocations(Lists.transform(onMapResults, 
                new Function<ResultInfo, Address>() {
                    @Override
                    public Address apply(ResultInfo from) {
                        return from.results();
                    }
                }));

        mSearchResultsListTracker.handleResultsListUpdated(onMapResults);
    }

    /**
     * The audio button and the go-to button are shown in turn: audio during navigation or route
     * overview, go-to otherwise.
     */
    private void updateUtilityBeltForState() {
        if (isNavigating() || mRouteOverviewDisplay.routeOverviewDisplayed()) {
            mUtilityBelt.showAudioButton();
            mUtilityBelt.hideGoToButton();
        } else {
            mUtilityBelt.hideAudioButton();
            mUtilityBelt.showGoToButton();
        }
    }

    private void updateMapToCorrectMapStyle() {
        // The style is applied only when a map is available; it depends on whether night mode is
        // on.
        if (mMapManager != null && mMapManager.isMapAvailable()) {
            mMapManager.setActiveMapStyle(mStyleKeeper.getActiveStyle(NightModeKeeper.INSTANCE.isNightModeEnabled()));
        }
    }

    /**
     * Perspective is requested only while navigating and when the config asks for perspective in
     * navigation. The follow mode, zoom and stored map location are passed in the same call.
     */
    private void updateCameraViewOnInitialization() {
        boolean setPerspectiveView = false;
        if (isNavigating() && mApp.getConfig().shouldEnterPerspectiveViewInNav()) {
            setPerspectiveView = true;
        }
        if (setPerspectiveView) {
            updatePerspectiveButtonText();
        }
        mCameraAndLocationMarkerManager.initializeCameraAndMarkerState(determineFollowModeBehaviorForCurrentState(),
                getFollowingZoom(), setPerspectiveView, MapLocationStore.getInstance(getApplicationContext()));
    }

    private void updateControlsForMapSize() {
        if (mZoomControlsLayout != null) {
            mZoomControlsLayout.setVisibility(shouldShowZoomControls() ? View.VISIBLE : View.INVISIBLE);
        }
        setWeatherDisplayToCorrectState();
    }

    private void updateInfoSheetHeight(int newHeight) {
        final InfoSheetView infoSheetView = (InfoSheetView) findViewById(R.id.main_info_sheet);
        ViewGroup.LayoutParams params = infoSheetView.getLayoutParams();
        params.height = newHeight;
        infoSheetView.setLayoutParams(params);
    }

    private void updateResultsListIfVisible() {
        if (mSearchResultsListFragment != null && mSearchResultsListFragment.isVisible()) {
            updateResultsListToMatchMap();
        }
    }

    /**
     * The button shows the mode the user can switch to: the 2D symbol while perspective is
     * configured, otherwise the 3D symbol.
     */
    private void updatePerspectiveButtonText() {
        if (mApp.getConfig().shouldEnterPerspectiveViewInNav()) {
            mPerspectiveButton.setText(getResources().getString(com.solviren.android.common.R.string.sym_two_d));
        } else {
            mPerspectiveButton.setText(getResources().getString(com.solviren.android.common.R.string.sym_three_d));
        }
    }

    /**
     * Outside navigation the camera always returns to top-down, whatever the perspective config
     * says.
     */
    private void updatePerspectiveView() {
        if (mCameraAndLocationMarkerManager != null) {
            if (isNavigating()) {
                if (mApp.getConfig().shouldEnterPerspectiveViewInNav()) {
                    mCameraAndLocationMarkerManager.animateToPerspective(null);
                } else {
                    mCameraAndLocationMarkerManager.animateToTopDown(null);
                }
                updatePerspectiveButtonText();
            } else {
                mCameraAndLocationMarkerManager.animateToTopDown(null);
            }
        }
    }

    /**
     * Current-location entries are filtered out, so only real addresses are added to the recents
     * store.
     */
    private void updateRecentsEntriesForRouteLocations(Collection<Address> recentsLocations) {
        List<Address> nonCurrentLocationLocations = ResourcesBasedCurrentLocationHelper.forResources(getResources()).notCurrentLocations(recentsLocations);
        for (Address address : nonCurrentLocationLocations) {
            RfcClient rfcClient = RfcClient.getInstance(this);
            rfcClient.add(SearchDbModel.of(AddressDisplayUtil.forResources(getResources()), address));
        }
    }

    /**
     * The ad displayer is notified before the early return, so it is told of the state change even
     * when no directions form is open.
     */
    public void closeDirectionsForm() {
        mBottomMapAdDisplayer.handleAppStateChanged();
        if (!hasDirectionsFormFragment()) {
            return;
        }
        // The flag is cleared before the review eggo is shown, so the eggo appears at most once
        // for each time the flag is set.
        if (shouldDisplayReviewEggo) {
            shouldDisplayReviewEggo = false;
            mReviewEggoHelper.showReviewEggo();
        }

        // In wide mode the form is removed without animation and the landscape layout is corrected
        // after a delay. In other modes the removal slides the form vertically.
        if (mOrientationUtil.displayInWideDeviceMode()) {
            getSupportFragmentManager().k().p(getDirectionsFormFragment()).j();
            ensureLandscapeStateCorrectWithDelay(false, false);

        } else {
            getSupportFragmentManager().k().setCustomAnimations(R.animator.slide_up_from_bottom, R.animator.slide_down_from_top, R.animator.slide_up_from_bottom,
                    R.animator.slide_down_from_top).p(getDirectionsFormFragment()).j();
        }
    }

    @Override
    public void closeMenu() {
        mDrawerLayout.d(mMainMenu);

        EventPublicationService.publish(new TrackingEvent(AceEventAction.MAIN_MENU_CLOSE));
    }

    /**
     * Tears down the activity's collaborators.
     */
    public void doOnDestroy() {
        // If the activity is destroyed while navigating but is not finishing, this is logged as an
        // error and navigation continues. Navigation is stopped only when the activity is really
        // finishing.
        if (!isFinishing() && isNavigating()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("The app was unintentionally destroyed while navigating"));
        }

        if (isFinishing() && isNavigating()) {
            mApp.getNavigationManager().stopNavigation();
        }

        if (mRouteOverviewDisplay != null) {
            mRouteOverviewDisplay.destroy();
        }

        if (mRouteNavigationDisplay != null) {
            mRouteNavigationDisplay.destroy();
        }

        // The app is told the main activity is gone before the listeners and sources below are
        // released.
        mApp.onMainActivityDestroyed();
        if (mCameraAndLocationMarkerManager != null) {
            mCameraAndLocationMarkerManager.removeFollowListener(this);
        }
        if (mMarkerLocationSource != null) {
            mMarkerLocationSource.destroy();
        }
        if (mSearchManager != null) {
            mSearchManager.destroy();
        }
        mLayersManager.deactivateAllCategoryItems();

        mDetailsPerformer.cancelDetailsRequest();
        cancelPeekabooDismissTimer();
        unregisterHandlers();
        mMainMenu.destroy();
        mTrafficController.destroy();

        if (mWeatherHelper != null) {
            mWeatherHelper.destroy();
        }
        // RFC client and theme teardown are static; a new activity must set them up again.
        RfcClient.deinit();
        ThemeConfiguration.tearDownThemes();

        if (mSpeedOrchestrator != null) {
            mSpeedOrchestrator.destroy();
        }

        mApp.cleanUpConfigListeners();
        AccountsManager.onDestroy();
        closeDirectionsFormFragment();
        mFavoritesManager.removeOnFavoritesChangedListener();

        PermissionUtil.doCleanupOnActivityDestroyed(this);
        // The presenter and location retriever are nulled after cleanup, so a repeated destroy
        // call skips them.
        if (mSplashOnboardingPresenter != null) {
            mSplashOnboardingPresenter.onStop();
            mSplashOnboardingPresenter = null;
        }
        if (mOnDemandLocationRetriever != null) {
            mOnDemandLocationRetriever.onDestroy();
            mOnDemandLocationRetriever = null;
        }
        // finish() is called only when a results list fragment exists.
        if (mSearchResultsListFragment != null) {
            finish();
        }
        mShareController.destroy();
    }
}
