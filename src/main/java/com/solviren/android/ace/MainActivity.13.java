package com.solviren.android.ace;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import com.solviren.android.ace.accounts.AccountsManager;
import com.solviren.android.ace.accounts.LoginStatusManager;
import com.solviren.android.ace.ads.BottomBannerAdView;
import com.solviren.android.ace.ads.BottomMapAdDisplayer;
import com.solviren.android.ace.ads.fullscreenads.AdHistoryStore;
import com.solviren.android.ace.ads.fullscreenads.FullScreenAds;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.configuration.UtilityBarConfiguration;
import com.solviren.android.ace.databinding.ActivityMainBinding;
import com.solviren.android.ace.databinding.ContentFrameBinding;
import com.solviren.android.ace.distribution.UpdateNotificationInterface;
import com.solviren.android.ace.distribution.UpdateNotificationManager;
import com.solviren.android.ace.eggo.EggoEventHandler;
import com.solviren.android.ace.eggo.ReviewEggoHelper;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.layers.LayersManager;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.PlacementAwareVisibleMapComputer;
import com.solviren.android.ace.markers.TypeSpecificSourceUtil;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.details.MyMapItem;
import com.solviren.android.ace.mymaps.details.MyMapRouteItem;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.navigation.display.EggoSubscriptionPrompter;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.nightmode.NightModeController;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.promotion.Interstitial;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.prompts.OnLaunchPromptDisplayer;
import com.solviren.android.ace.prompts.PromptConfigStorageAndRetriever;
import com.solviren.android.ace.remote.KeyValueStore;
import com.solviren.android.ace.remote.RemoteKeyValueStore;
import com.solviren.android.ace.search.DetailsClient;
import com.solviren.android.ace.search.DetailsPerformer;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.share.ShareController;
import com.solviren.android.ace.styles.StyleKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeConfiguration;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.traffic.TrafficController;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.ErrorEggoDisplayer;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.utilitybelt.BeltStackView;
import com.solviren.android.ace.ui.utilitybelt.LayersPagePresenter;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;
import com.solviren.android.ace.util.FeedbackUtil;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.location.LocationListener;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.markers.MapMarkerController;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RoutePoints;

import hooks.ActivityHooks;

import java.util.List;

/**
 * Main screen of the app. It wires the map, search bar, menu, drawers, ads, eggo messages and
 * layer controls together, and it serves as the callback target for the many fragments and
 * presenters listed in its implements clause.
 */
public class MainActivity extends AceOfBaseActivity implements ConfigurationChangeListener, InterstitialHelper.InterstitialConfirmListener, InterstitialHelper.InterstitialQualificationChecker, DirectionsFormFragmentCallbacks, SearchBarFragmentCallbacks, MenuController, AppStatusKeeper.AppStateProvider, IndividualMapDisplayer.Callbacks, MyMapDetailsFragmentCallbacks, AboutLegalFragment.AboutLegalFragmentCallbacks, SettingsFragmentCallbacks, SettingsItemFragmentCallbacks, ResultListFragment.ResultListFragmentCallbacks, CameraAndLocationMarkerManager.FollowListener, LayersListHolder.LayersListChangedListener, DebugFeatureOverridesFragment.DebugFeatureOverridesCallback, RouteOverviewDisplay.RouteOverviewCallback, OverviewNarrativeFragmentCallbacks {

    private App mApp;
    protected DrawerLayout mDrawerLayout;
    protected MainMenu mMainMenu;
    protected Eggo mEggo;
    protected ViewGroup mNavigationContainer;
    protected FrameLayout mSubNavigationContainer;
    protected FrameLayout mFullHeightContainer;
    protected AceSlidingDrawer mSlidingDrawer;
    protected FrameLayout mMapFragmentContainer;
    protected InfoSheetView mInfoSheetView;
    protected BeltStackView mBeltStackView;
    protected UtilityBeltView mUtilityBelt;
    private MapManager mMapManager;
    private StyleKeeper mStyleKeeper;
    private BottomMapAdDisplayer mBottomMapAdDisplayer;
    private SplashOnboardingPresenter mSplashOnboardingPresenter;
    private UpdateNotificationInterface mUpdateNotificationManager;
    private OnLaunchPromptDisplayer mOnLaunchPromptDisplayer;
    private PromptConfigStorageAndRetriever mPromptConfigKeeper;
    private ReviewEggoHelper mReviewEggoHelper;
    private PlacementAwareVisibleMapComputer mVisibleMapChecker;
    private ErrorEggoDisplayer mBadLocationErrorEggo;
    private EggoEventHandler mEggoEventHandler;
    private NightModeController mNightModeController;
    private EggoSubscriptionPrompter mEggoSubscriptionPrompter;
    private EndpointProvider mEndpointProvider;
    private FeedbackUtil mFeedbackUtil;
    private FullScreenAds mFullScreenAdsServ;
    private IndividualMapDisplayer mIndividualMyMapDisplayer;
    private InterstitialHelper mInterstitialHelper;
    private SearchBarFragment mSearchBarFragment;
    private DetailsPerformer mDetailsPerformer;
    private LayersManager mLayersManager;
    private LayersPagePresenter mLayersPagePresenter;
    private OnDemandLocationRetriever mOnDemandLocationRetriever;
    private OrientationUtil mOrientationUtil;
    private LocationListener mPrimaryLocationListener;
    private ShareController mShareController;
    private TrafficController mTrafficController;

    @Override
    public void onCreate(Bundle bundle) {
        // The hooks are attached before super.onCreate so that they are in place before any
        // base-class creation logic runs.
        ActivityHooks.attach(this);
        super.onCreate(bundle);

        // The application object must be an App. Every mApp call that follows depends on this cast
        // succeeding.
        mApp = (App) getApplication();
        mApp.onMainActivityCreated();

        mEndpointProvider = EndpointProvider.getInstance(this);
        mOrientationUtil = OrientationUtil.forActivity(this);

        // The StyleKeeper must exist before the map builder below, because that builder asks it
        // for the active style.
        mStyleKeeper = new StyleKeeper(mApp.getConfig(), mEndpointProvider);
        // When the night mode time changes, the callback routes back to onNightModeTimeChanged on
        // this activity.
        mNightModeController = NightModeController.initialize(this, mApp.getLocationService(),
            mApp.getConfig().getNightMode(), () -> this.onNightModeTimeChanged());

        mApp.getPromotionService().requestAsyncIsPromotionActive();
        mPromptConfigKeeper = new PromptConfigStorageAndRetriever(this);
        mPromptConfigKeeper.fetchUpdatedPromptConfig();
        ThemeConfiguration.setUpThemes(this);
        RfcClient.getInstance(this);

        // The ad-triggered callback holds a reference to this activity. The web view that shows
        // the ads is attached only at the very end of onCreate.
        mFullScreenAdsServ = new FullScreenAds(mApp.getPromotionService(), new AdHistoryStore(this, mApp.getPkgName()),
            supportedAd -> this.onFullScreenAdTriggered(supportedAd),
            EndpointProvider.getInstance(this).get(ServiceUris.Property.FULL_PAGE_AD_CONFIG), mApp.getCoarseGeocodeService());

        // The ad config request is made here and runs asynchronously. The web view is attached
        // later, at the end of onCreate.
        mFullScreenAdsServ.requestAsyncAdConfig();

        mOnLaunchPromptDisplayer = OnLaunchPromptDisplayer.get(mApp.getConfig(), DialogHelper.forActivity(this));

        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        // The content view must be set before the binding fields below are read or findViewById is
        // called. Otherwise the views are not attached to the activity.
        setContentView(binding.getRoot());

        mDrawerLayout = binding.mainContent.drawerLayout;
        mMainMenu = binding.mainContent.mainMenu;
        mEggo = binding.mainContent.eggoView;
        mSlidingDrawer = binding.mainContent.slidingDrawer;
        mMapFragmentContainer = binding.mainContent.mapFragmentContainer;
        mSubNavigationContainer = binding.mainContent.belowSearchAndNavigationFragmentContainer;
        mFullHeightContainer = binding.mainContent.fullHeightFragmentContainer;
        mNavigationContainer = binding.mainContent.topContentContainer;

        // The info sheet is looked up inside the sliding drawer rather than through the binding,
        // so the drawer must already be assigned.
        mInfoSheetView = mSlidingDrawer.findViewById(R.id.main_info_sheet);
        mBeltStackView = binding.mainContent.utilityBeltStack;
        mUtilityBelt = binding.mainContent.utilityBelt;
        // This runs after mInfoSheetView is assigned.
        setInfoSheetHandler();

        AccountsManager.initialize(getApplicationContext(), new LoginStatusManager
            .LoginStatusChangeListener() {
            @Override
            public void onLoginStatusChange(LoginStatusManager.LoginStatus loginStatus,
                                            LoginStatusManager.LoginStatus loginStatus2) {
                // Both status arguments are ignored. The menu always re-reads the current login
                // state from AccountsManager.
                mMainMenu.displayLoginStatus(AccountsManager.getInstance().isLoggedIn());
            }
        }, new LoginStatusManager.LoginTerminatedListener() {
            @Override
            public void onLoginTerminated() {
            }
        });

        mInterstitialHelper = new InterstitialHelper(getApplicationContext(), mApp.getPkgName(), this);
        // The cast assumes the fragment at R.id.search_bar is a SearchBarFragment. The result may
        // be null if no fragment is found there.
        mSearchBarFragment = (SearchBarFragment)
            getSupportFragmentManager().findFragmentById(R.id.search_bar);

        mTrafficController = new TrafficController(mApp.getConfig(), mEndpointProvider);

        // The LayersManager, the error displayer and the subscription prompter all share the
        // single mEggo view.
        mLayersManager = new LayersManager(this, mEggo);
        mBadLocationErrorEggo = new ErrorEggoDisplayer(mEggo);
        mEggoSubscriptionPrompter = new EggoSubscriptionPrompter(this, mApp.getSubscriptionManager(), mApp.getPromotionService(), mEggo);

        // Configuration changes are reported back to this activity through
        // ConfigurationChangeListener.
        mApp.getConfig().registerConfigurationChangeListener(this);

        initializeMainMenu();

        // The hardware volume keys control the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        MapManager.Builder builder = new MapManager.Builder();
        int map_fragment_container = R.id.map_fragment_container;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // This local copy shadows the field. Both hold the same instance.
        StyleKeeper mStyleKeeper = this.mStyleKeeper;
        NightModeKeeper keeper = NightModeKeeper.INSTANCE;
        // The map style depends on whether night mode is currently enabled. The map token comes
        // from the remote key-value store.
        MapManager.Builder builder1 = builder.setMapFragment(map_fragment_container, supportFragmentManager, mStyleKeeper.getActiveStyle(keeper.isNightModeEnabled()), RemoteKeyValueStore.getFor(this).getStringValue(KeyValueStore.StringItem.MAPBOX_TOKEN)).setContext(getApplicationContext()).addCallback(createMainMapCallBackListener());
        // Type-to-source registration must happen on the builder before build(). Once the
        // MapManager exists, the registration no longer applies.
        TypeSpecificSourceUtil.registerTypesToSources(builder1);
        mMapManager = builder1
            .build();

        // The POI state is reapplied every time a style finishes loading, because loading a style
        // resets the map contents.
        mMapManager.addOnMapStyleLoadedListener(() -> {
            this.setCorrectPoisOnMapState();
        });
        mMapManager.getMapMarkerController().registerListener(new MapMarkerController.MarkerSelectionListener() {
            @Override
            public void onMarkerDeselected(com.solviren.android.maps.markers.Marker marker, boolean b) {
                // The info bar is hidden only when the flag is false. When the flag is true, the
                // bar is left as it is.
                if (!b) {
                    hideInfoBar();
                }
            }
            @Override
            public void onMarkerSelected(com.solviren.android.maps.markers.Marker marker, boolean b) {
                selectMarkerOnMap(MainActivity.this, marker, b);
            }
        });

        // This activity is passed as the final argument, acting as a callback for the ad
        // displayer.
        mBottomMapAdDisplayer = new BottomMapAdDisplayer(this, mOrientationUtil, mApp.getAdsService(), (BottomBannerAdView) findViewById(R.id.ad_space), this);
        // The ad displayer listens for subscription changes.
        mApp.getSubscriptionManager().registerListener(mBottomMapAdDisplayer);
        mVisibleMapChecker = new PlacementAwareVisibleMapComputer(mMapManager);

        mFeedbackUtil = FeedbackUtil.getFor(this, mApp.getAmplitudeDeviceIdProvider(), mApp.getConfig(), EuUtil.get(getResources()));

        // This flag is true for a supported launch intent, an active navigation session or a first
        // launch. It is passed to the splash presenter.
        boolean intentNavigatingOrFirstLaunch = isSupportedIntent(getIntent()) || isNavigating()
            || mApp.getConfig().isFirstLaunch();

        boolean firstLaunch = mApp.getConfig().isFirstLaunch();
        // While this presenter is non-null, onNewIntent holds back deep links. When the splash
        // ends, respondToSplashEnd is called.
        mSplashOnboardingPresenter = new SplashOnboardingPresenter(this, mApp.getAdsService(), mApp.getSubscriptionManager(), mMapManager,
            mFeedbackUtil, mStyleKeeper, keeper, intentNavigatingOrFirstLaunch, firstLaunch, () -> this.respondToSplashEnd());
        mDetailsPerformer = new DetailsPerformer(mEndpointProvider, new DetailsClient());
        initLayersManager();
        mOnDemandLocationRetriever = new OnDemandLocationRetriever(this, mApp.getLocationService(),
            DialogHelper.forActivity(this), LocationProviderChecker.forContext(getApplicationContext()),
            PermissionUtil.forActivity(this));
        // This runs after the map, the layers and the location retriever have been created.
        initRemainingComponents();

        mIndividualMyMapDisplayer = createIndividualMapDisplayer();

        logAppActivated();

        this.mPrimaryLocationListener = buildPrimaryLocationListener();
        // The info sheet receives location updates directly from the location service.
        mApp.getLocationService().addListener(mInfoSheetView);

        PermissionUtil.forActivity(this).addGeneralLocationPermissionListener(new PermissionUtil.PermissionListener() {
            @Override
            public void onGranted() {
                // A granted permission is forwarded to the application object. A denial does
                // nothing.
                getApp2(MainActivity.this).onLocationPermissionGranted();
            }

            @Override
            public void onDenied() {
            }
        });

        // The update check is skipped when the version code is 1 or lower.
        if (mApp.getAppVersionCode() > 1) {
            mUpdateNotificationManager = new UpdateNotificationManager();
            mUpdateNotificationManager.checkForUpdates(this);
        }

        mReviewEggoHelper = new ReviewEggoHelper(this, mFeedbackUtil, mEggo, mApp.getConfig());

        // Dynamic shortcuts are only restored on API level 25 (N_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            final ShortcutHelper shortcutHelper = new ShortcutHelper(this);

            shortcutHelper.restoreDynamicShortcutsIfNeeded();
        }
        mSlidingDrawer.init(mApp.getConfig());

        mEggoEventHandler = new EggoEventHandler(mEggo);
        mShareController = new ShareController(this);
        mShareController.init();
        mLayersPagePresenter = new LayersPagePresenter(mApp.getLayersListHolder(), mApp.getConfig(), mApp.getPromotionService());
        // Layer selections in the utility belt are forwarded to the LayersManager. Satellite mode
        // is stored in the config rather than applied directly.
        mLayersPagePresenter.registerCallbacks(new LayersPagePresenter.LayersPageCallbacks() {
            @Override
            public void onLayerSelected(CategoryItem layer) {
                MainActivity.getLayersManager(MainActivity.this).activateCategoryItem(layer);
            }

            @Override
            public void onLayerDeselected(CategoryItem layer) {
                MainActivity.getLayersManager(MainActivity.this).deactivateCategoryItem(layer);
            }

            @Override
            public void onSatelliteModeChanged(boolean isEnabled) {
                getApp2(MainActivity.this).getConfig().setSatelliteLayerOn(isEnabled);
            }
        });
        mUtilityBelt.init(mApp.getConfig());
        UtilityBarConfiguration.configure(mUtilityBelt);

        WebView mWebView = findViewById(R.id.ad_webview);
        // The full-screen ad web view is attached last, once the layout and the ads service both
        // exist.
        mFullScreenAdsServ.attachWebView(mWebView);
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy. The update manager is unregistered afterwards, and
        // only if it was created, since onCreate skips it for version codes of 1 or lower.
        doOnDestroy();
        super.onDestroy();
        if (mUpdateNotificationManager != null) {
            mUpdateNotificationManager.unregisterManagers();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // All theme listeners are removed globally when the window detaches. The counts are logged
        // as extra listeners that were still registered.
        int themeChangeCount = ThemeChangePublicationService.removeAllThemeChangeListeners();
        int themeListUpdateCount = ThemeChangePublicationService.removeAllThemeListUpdatedListeners();
        logExtraListenersRemoved(themeChangeCount, "theme change");
        logExtraListenersRemoved(themeListUpdateCount, "theme list update");
        // The peekaboo timer is cancelled so it cannot fire after the window is gone.
        cancelPeekabooDismissTimer();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDevModeEnabled() {
        Toast.makeText(getApplicationContext(), R.string.dev_unlocked_alert, Toast.LENGTH_SHORT).show();
        mApp.getConfig().setDevModeEnabled(true);
        mMainMenu.setDevMode(true);
    }

    @Override
    public void onDirectionsCanceled() {
        // Navigation is stopped before the directions form is closed.
        mApp.getNavigationManager().stopNavigation();
        closeDirectionsForm();
    }

    @Override
    public void onEditRoute(RoutePoints routePoints, RouteOptions routeOptions) {
        // The top bar, the menu and the utility belt are restored before the form is relaunched
        // with the route's addresses and options.
        enableTopBar();
        enableMainMenu();
        updateUtilityBeltForState();

        launchDirectionsForm(WaypointCreationUtil.extractAddresses(routePoints.getWaypoints()), routeOptions, false);
    }

    @Override
    public void onExitAboutLegal() {
        closeAboutLegalFragment();
        openMenu();
    }

    @Override
    public void onExitDebugOverrides() {
        closeDebugFeatureOverridesFragment();
        openMenu();
    }

    @Override
    public void onExitOverview() {
        enableTopBar();
        enableMainMenu();
        updateUtilityBeltForState();
        // The directions form is shown again only if one is still present.
        if (hasDirectionsFormFragment()) {
            showDirectionsFormFragment();
        }
        ensureLandscapeStateCorrect(false, false);
    }

    @Override
    public void onExitSettings() {
        closeSettingsFragment();
        openMenu();
    }

    @Override
    public void onGetDirectionsClicked(@NonNull MyMapRouteItem route) {
        EventPublicationService.publish(AceEventAction.MYMAP_ROUTE_GO_CLICKED);
        // The individual map is cleared before the route starts, so its overlays do not stay on
        // the map during routing.
        mIndividualMyMapDisplayer.clearIndividualMap();
        initiateRoute(route.getRouteLocations(), route.getRouteOptions(), AceEventData.RouteRequestSource.DIRECTIONS_FORM);
    }

    @Override
    public void onIndividualMapActuallyShown() {
        disableTopBar();
        ensureLandscapeStateCorrect(false, false);
    }

    @Override
    public void onIndividualMapClosed() {
        enableTopBar();
        ensureLandscapeStateCorrect(false, false);
    }

    @Override
    public void onInterstitialConfirmed(Interstitial interstitial) {
        switch (interstitial) {

        }
    }

    @Override
    public void onItemExitPressed() {
        closeIconChooserFragment();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key toggles the menu only when all of these hold: the map is available, the RFC
        // fragment is not shown, no directions form is open, and the search bar is visible. Note
        // that isVisible is called on mSearchBarFragment even in the case where the null check let
        // a null value through.
        if ((keyCode == KeyEvent.KEYCODE_MENU) && mMapManager.isMapAvailable() &&
            ((mSearchBarFragment == null) || !mSearchBarFragment.isRfcFragmentShown()) &&
            !hasDirectionsFormFragment() && mSearchBarFragment.isVisible()) {
            if (mMainMenu != null) {
                if (isMenuOpen()) {
                    closeMenu();
                } else {
                    openMenu();
                }
                return true;
            }
            // Without a main menu the menu key falls back to back-press handling
            if (handleBackPress()) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBackPress()) {
                return true;
            }

        }
        // Keys not handled above fall through to the superclass, and its result is returned
        // unchanged.
        if (!super.onKeyUp(keyCode, event)) {
            return false;
        }
        return true;
    }

    @Override
    public void onLayersListChanged() {
        // Any active layer that is no longer in the current layers list is deactivated. The loop
        // iterates over the list returned by the manager while deactivating items through that
        // same manager.
        final List<CategoryItem> currentActive = mLayersManager.getAllActiveCategoryItems();
        for (CategoryItem categoryItem : currentActive) {
            if (!mApp.getLayersListHolder().getCurrentLayersList().contains(categoryItem)) {
                mLayersManager.deactivateCategoryItem(categoryItem);
            }
        }
    }

    @Override
    public void onMapItemSelected(MyMapItem item) {
        mIndividualMyMapDisplayer.handleItemSelected(item);
    }

    @Override
    public void onMenuButtonClick() {
        if (isMenuOpen()) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A deep link is handled right away only when no launch prompt is showing and the splash
        // presenter is null. Otherwise the intent is stored with setIntent and a
        // suspended-deep-link event is logged.
        if (!mOnLaunchPromptDisplayer.isPromptShowing() && (mSplashOnboardingPresenter == null)) {
            handleIntentIfAppropriateForState(intent);
        } else {
            setIntent(intent);
            EventPublicationService.publish(new TrackingEvent(AceEventAction.DEEP_LINK_SUSPENDED));
        }
    }
}
