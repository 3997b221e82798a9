package com.solviren.android.ace;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.MapBestfitPaddingCalculator;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.RouteLocationNormalizer;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.navigation.display.EggoBasedNonspecificAddressWarningDisplayer;
import com.solviren.android.ace.navigation.display.EtaView;
import com.solviren.android.ace.navigation.display.FollowModeUtil;
import com.solviren.android.ace.navigation.display.LocationAccuracyWarningDisplayer;
import com.solviren.android.ace.navigation.display.ManeuverHalo;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteMarkerController;
import com.solviren.android.ace.navigation.display.RouteNavigationDisplay;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.ErrorEggoDisplayer;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.ModeButtonView;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.utilitybelt.BeltPageView;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.ace.util.SettingsHelper;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MapTracker;
import com.solviren.android.maps.MovableMarkerDisplayer;
import com.solviren.android.maps.PoiOnMapData;
import com.solviren.android.maps.PreciseMapTracker;
import com.solviren.android.maps.location.LocationMarkerView;
import com.solviren.android.maps.markers.ClusterInfo;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.voice.GuidanceTtsController;
import java.util.Collection;
import java.util.List;

/**
 * Main map screen. It wires the map, the current-location marker, camera follow, route overview
 * and turn-by-turn display, and it serves as the callback target for the menu, settings, search,
 * directions and my-maps fragments listed below.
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
        RouteOverviewDisplay.RouteOverviewCallback, 
        OverviewNarrativeFragmentCallbacks {

    /**
     * Shared precision threshold. It is handed to the CameraAndLocationMarkerManager to decide
     * when a fix is precise enough to show the location marker and follow it.
     */
    public static final LocationPrecisionValidator MINIMAL_PRECISION_TO_SHOW_LOCATION_AND_FOLLOW = LocationPrecisionValidator.getMinimalLocationPrecision();
    protected FrameLayout mMapFragmentContainer;
    protected DrawerLayout mDrawerLayout;
    protected MainMenu mMainMenu;
    protected Eggo mEggo;
    private SplashOnboardingPresenter mSplashOnboardingPresenter;
    private App mApp;


    /**
     * Builds the callbacks the map manager invokes. Most wiring is deferred to onMapInitialized,
     * because the map manager, its subviews and the camera manager do not exist in usable form
     * before then.
     */
    private MapManager.MapCallBacks createMainMapCallBackListener() {
        return new MapManager.MapCallBacks() {

            @Override
            public void onMapInitialized() {

                // Map settings are applied first, so the components built below start from the
                // configured state.
                invokeSetupMapSettings(MainActivity.this);

                LocationMarkerView locationMarkerView = (LocationMarkerView)
                        getMapSubview(MainActivity.this).findViewById(R.id.locview);

                // A tap on the location marker opens the info bar for the last known fix. It does
                // nothing when the location service has no fix yet.
                locationMarkerView.setClickListener(() -> {
                    LatLng currentLocation = getApp2(MainActivity.this).getLocationService().getLastKnownLocation();
                    if (currentLocation == null) {
                        return;
                    }
                    // Copies only latitude and longitude into a fresh LatLng, so the info bar
                    // receives a plain coordinate.
                    LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    invokeShowInfoBarForCurrentLocation(MainActivity.this, latLng, true);
                });


                // The location icon is the configured position icon, with its bounds set to its
                // intrinsic size so it draws at natural dimensions. shouldChangeDrawable always
                // returns false, so the drawable is not swapped when the location updates.
                MovableMarkerDisplayer.AppearanceController appearanceController = new MovableMarkerDisplayer.AppearanceController() {
                    private Drawable createLocationIcon() {
                        Drawable locationIconDrawable = getApp2(MainActivity.this).getConfig().getPositionIcon().getDrawable();
                        UiUtil.updateBoundsToIntrinsicDimensions(locationIconDrawable);
                        return locationIconDrawable;
                    }

                    @Override
                    public Drawable getCurrentDrawable(Location location) {
                        return createLocationIcon();
                    }

                    @Override
                    public boolean shouldChangeDrawable(Location currentLocation, Location oldLocation) {
                        return false;
                    }
                };

                // Order matters from here on. The displayer and marker source must be set before
                // the CameraAndLocationMarkerManager reads them, and that manager must exist
                // before the follow listener, the my-maps displayer, the map tracker, the route
                // overview and the navigation display use it.
                setCurrentLocationDisplayer(MainActivity.this, new MovableMarkerDisplayer(appearanceController, locationMarkerView, getMapManager(MainActivity.this)));
                setMarkerLocationSource(MainActivity.this, new CurrentLocationMarkerLocationSource(getApp2(MainActivity.this).getLocationService(), getApp2(MainActivity.this).getNavigationManager(), getMapManager(MainActivity.this)));
                setCameraAndLocationMarkerManager(MainActivity.this, new CameraAndLocationMarkerManager(getCurrentLocationDisplayer(MainActivity.this), getMarkerLocationSource(MainActivity.this), getMapManager(MainActivity.this).getMapCameraManager(), MINIMAL_PRECISION_TO_SHOW_LOCATION_AND_FOLLOW, getMapManager(MainActivity.this)));
                getCameraAndLocationMarkerManager(MainActivity.this).addFollowListener(MainActivity.this);
                getIndividualMyMapDisplayer(MainActivity.this).attachCameraManager(getCameraAndLocationMarkerManager(MainActivity.this));

                // The tracker refreshes a visible results list when the map extent changes. The
                // threshold arguments 0, 0 and 0.1f are passed as they stand. The perspective
                // check is delegated to the camera manager, which must already be set above.
                setMapTracker(MainActivity.this, new PreciseMapTracker(getMapManager(MainActivity.this),
                        new MapTracker.MapExtentChangeListener() {
                            @Override
                            public void onMapExtentChanged(LatLngExtent extent) {
                                invokeUpdateResultsListIfVisible(MainActivity.this);
                            }
                        },
                        0,
                        0,
                        0.1f,
                        new PreciseMapTracker.PerspectiveModeVerifier() {
                            @Override
                            public boolean isInPerspectiveMode() {
                                return getCameraAndLocationMarkerManager(MainActivity.this).isInPerspective();
                            }
                        }
                ));

                // Tracking starts only after the tracker is stored, so extent callbacks never see
                // a missing tracker.
                getMapTracker(MainActivity.this).activate();

                invokeApplyDefaultMapTouchFollowMeMinimums(MainActivity.this);

                // The compass is created and given the map's current bearing before it is added at
                // child index 2. Otherwise it would show a stale heading until the next rotation.
                setCompassOverlay(MainActivity.this, invokeBuildCompassOverlay(MainActivity.this));
                getCompassOverlay(MainActivity.this).setCompassRotation((float) getMapManager(MainActivity.this).getBearing());
                getMapManager(MainActivity.this).addView(getCompassOverlay(MainActivity.this), 2);

                getTrafficController(MainActivity.this).attachMap(getMapManager(MainActivity.this));

                invokeInitSlidingDrawer(MainActivity.this);

                // The route overview depends on mEggo and mMainMenu, and it looks up several
                // layout views with findViewById. All of these must be present in the inflated
                // layout when the map finishes initializing.
                setRouteOverviewDisplay(MainActivity.this, new RouteOverviewDisplay(
                        MainActivity.this,
                        getApp2(MainActivity.this).getDirectionsManager(),
                        getApp2(MainActivity.this).getNavigationManager(),
                        getApp2(MainActivity.this).getLocationService(),
                        new RouteLocationNormalizer(getOnDemandLocationRetriever(MainActivity.this), SnackbarHelper.forView(mMainMenu), SettingsHelper.forContext(MainActivity.this), DialogHelper.forActivity(MainActivity.this)),
                        getSupportFragmentManager(),
                        DialogHelper.forActivity(MainActivity.this),
                        new EggoBasedNonspecificAddressWarningDisplayer(getApplicationContext(), mEggo),
                        getMapManager(MainActivity.this).getRouteRibbonDisplayer(),
                        new RouteMarkerController() {
                            @Override
                            public void addRouteMarkers(Route route) {
                                MarkerDisplayUtil.displayRouteWaypointMarkers(route, getMapManager(MainActivity.this).getMapMarkerController());
                            }

                            @Override
                            public void removeRouteMarkers() {
                                MarkerDisplayUtil.removeAllRouteWaypointMarkers(getMapManager(MainActivity.this).getMapMarkerController());
                            }
                        },
                        new RouteOverviewDisplay.MapController() {
                            @Override
                            public void moveMapToBestfitRoutePoints(Collection<LatLng> routePoints) {
                                // Padding is computed right away from the visible-map checker. The
                                // best-fit call is posted to the container so it runs after
                                // pending layout. The trailing false and null are passed as they
                                // stand.
                                final int[] paddingArray = MapBestfitPaddingCalculator.get(getResources(), getVisibleMapChecker(MainActivity.this)).getSelectedPinDisplayPadding();
                                mMapFragmentContainer.post(() ->
                                        getCameraAndLocationMarkerManager(MainActivity.this).setBestFitNorthUp(
                                                routePoints,
                                                paddingArray,
                                                false,
                                                null
                                        ));
                            }

                            @Override
                            public void zoomInOnPoint(LatLng location, float minNavigationZoom) {
                                getCameraAndLocationMarkerManager(MainActivity.this).setCenterAndZoom(location, minNavigationZoom, null);
                            }
                        },
                        new RouteOverviewDisplay.AppSettingsLauncher() {
                            @Override
                            public void showAllowLocPermissionsPage() {
                                SettingsHelper.forContext(MainActivity.this).openApplicationDetailSettings();
                            }

                            @Override
                            public void showDeviceLocationSettings() {
                                // Opens the system location-source settings screen so the user can
                                // turn on device location.
                                Intent gpsOptionsIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(gpsOptionsIntent);
                            }
                        },
                        PermissionUtil.forActivity(MainActivity.this),
                        SnackbarHelper.forView(mMainMenu),
                        getOrientationUtil(MainActivity.this),
                        getApp2(MainActivity.this).getConfig(),
                        (FrameLayout) findViewById(R.id.destination_view_layout),
                        findViewById(R.id.actual_navigation_container),
                        (TabHost) findViewById(R.id.tabbed_route_selection_view),
                        (FrameLayout) findViewById(R.id.route_summary_layout),
                        MainActivity.this
                ));

                // The navigation display receives the compass overlay and the camera manager. Both
                // are created above, so this must stay after them.
                setRouteNavigationDisplay(MainActivity.this, new RouteNavigationDisplay(
                        getApplicationContext(),
                        getApp2(MainActivity.this).getConfig(),
                        getApp2(MainActivity.this).getNavigationManager(),
                        getApp2(MainActivity.this).getAdsService(),
                        GuidanceTtsController.getInstance(getApplicationContext(), getApp2(MainActivity.this).getConfig()),
                        getMapManager(MainActivity.this).getRouteRibbonDisplayer(),
                        new RouteMarkerController() {
                            @Override
                            public void addRouteMarkers(Route route) {
                                MarkerDisplayUtil.displayRouteWaypointMarkers(route,
                                        getMapManager(MainActivity.this).getMapMarkerController());
                            }

                            @Override
                            public void removeRouteMarkers() {
                                MarkerDisplayUtil.removeAllRouteWaypointMarkers(getMapManager(MainActivity.this).getMapMarkerController());
                            }
                        },
                        getCameraAndLocationMarkerManager(MainActivity.this),
                        new LocationAccuracyWarningDisplayer(getResources(), getApp2(MainActivity.this).getLocationService()),
                        DialogHelper.forActivity(MainActivity.this),
                        getSupportFragmentManager(),
                        getOrientationUtil(MainActivity.this),
                        getCompassOverlay(MainActivity.this),
                        findViewById(R.id.actual_navigation_container),
                        (EtaView) findViewById(R.id.eta_container),
                        findViewById(R.id.maneuver_container),
                        (ViewPager) findViewById(R.id.maneuverViewPager),
                        findViewById(R.id.navigation_container_bottom_view),
                        new ManeuverHalo(getApplicationContext(), getMapManager(MainActivity.this)),
                        new ErrorEggoDisplayer(mEggo),
                        new RouteNavigationDisplay.Callback() {
                            @Override
                            public void onNavigationDisplayed() {
                                relayNavigationStarted(MainActivity.this);
                            }

                            // When navigation stops, listeners are notified first, and then the
                            // review-route eggo is offered.
                            @Override
                            public void onNavigationDisplayCleared() {
                                relayNavigationStopped(MainActivity.this);
                                invokeShowReviewRouteEggo(MainActivity.this);
                            }

                            // Editing a route ends navigation. The waypoints are returned to an
                            // existing directions form if one is present. Otherwise a new form is
                            // launched with the same addresses and options.
                            @Override
                            public void onNavigationEdit(RoutePoints routePoints, RouteOptions routeOptions) {
                                relayNavigationStopped(MainActivity.this);

                                if (invokeHasDirectionsFormFragment(MainActivity.this)) {
                                    invokeShowDirectionsFormFragment(MainActivity.this);
                                    invokeGetDirectionsFormFragment(MainActivity.this).updateLocations(WaypointCreationUtil.extractAddresses(routePoints.getWaypoints()));
                                } else {
                                    invokeLaunchDirectionsFormWithOptions(MainActivity.this, WaypointCreationUtil.extractAddresses(routePoints.getWaypoints()), routeOptions, false);
                                }
                            }
                        }
                ));

                // The initial camera is set before any saved navigation state is restored, so that
                // a restored session can override the camera.
                invokeUpdateCameraViewOnInitialization(MainActivity.this);

                getRouteNavigationDisplay(MainActivity.this).checkAndRestoreNavigationStateIfNeeded();
                resetGpsButtonVisibility();

                // Size changes go through a handler so padding and camera can follow layout
                // changes such as rotation or panels opening.
                getMapManager(MainActivity.this).addOnSizeChangedListener((w, h) -> invokeHandleMapSizeChanged(MainActivity.this));

                // The map is unlocked only after every component above is wired. User interaction
                // before this point could reach components that are still unset.
                getMapManager(MainActivity.this).unlock();

                OnMapDebugInfoDisplayer.updateOnMapDebugInfo(getMapManager(MainActivity.this),
                        (TextView) findViewById(R.id.zoom_debug_display),
                        getApp2(MainActivity.this).getConfig().isDevMapInfoEnabled());

                // The splash/onboarding presenter is told the map is ready as the last step, so
                // the map is not revealed while half set up.
                getSplashOnboardingPresenter(MainActivity.this).onMapReadyToShow();

            }

            @Override
            public void onMapMovedByUserGesture() {
                invokeClearUtilityBeltSelectionsAndClosePages(MainActivity.this);
            }

            @Override
            public void onMapPaused() {
                getTrafficController(MainActivity.this).pause();
            }

            @Override
            public void onMapResumed() {
                getTrafficController(MainActivity.this).resume();
            }

            // A tap on empty map first steps the info bar back, then clears the utility-belt
            // selections and closes any open pages.
            @Override
            public void onMapClick(LatLng latLng) {
                invokeInfoBarStepBack(MainActivity.this);
                invokeClearUtilityBeltSelectionsAndClosePages(MainActivity.this);
            }

            @Override
            public void onMapLongClick(LatLng latLng) {
                invokeMapDropPin(MainActivity.this, latLng, true);
            }

            // Only the first POI is selected. The list size is passed along so the selection can
            // reflect overlapping POIs. The list is assumed non-empty, since get(0) throws on an
            // empty list.
            @Override
            public void onPoiOnMapClicked(List<PoiOnMapData> poiOnMapDataList) {
                selectPoiOnMap(MainActivity.this, poiOnMapDataList.get(0), poiOnMapDataList.size());
            }

            @Override
            public void onClick(View view) {
                invokeUnlockMap(MainActivity.this);
            }

            @Override
            public void onRouteRibbonClick(String taggedInfo) {
                getRouteOverviewDisplay(MainActivity.this).handleRouteRibbonSelected(taggedInfo);
            }

            @Override
            public void onClusterClicked(ClusterInfo clusterInfo) {
                // One tracking event records the cluster size, plus one multivalued entry per
                // component marker group type. Duplicate types are recorded once per marker.
                TrackingEvent.Builder eventBuiler = new TrackingEvent.Builder(AceEventAction.PIN_CLUSTER_SELECTED)
                        .data(AceEventData.AceEventParam.TOTAL_NUMBER_PINS_IN_CLUSTER, EventData.CustomValue.fromInt(clusterInfo.getCount()));
                for (Marker clusterMarker : clusterInfo.getComponentMarkers()) {
                    eventBuiler.multivaluedData(AceEventData.AceEventParam.TYPES_IN_CLUSTER,
                            EventData.CustomValue.fromString(clusterMarker.getGroup().getType()));
                }

                EventPublicationService.publish(eventBuiler);

                // Zooms one level beyond the cluster's expansion zoom. For example, an expansion
                // zoom of 14 animates to 15, so the pins are shown separated.
                getCameraAndLocationMarkerManager(MainActivity.this).animateZoomWithFocus(clusterInfo.getCenter(), clusterInfo.getExpansionZoom() + 1, null);
            }

        };
    }

    private CameraAndLocationMarkerManager.FollowType determineFollowModeBehaviorForCurrentState() {
        return FollowModeUtil.determineFollowModeBehaviorForCurrentState(mApp.getNavigationManager(), mApp.getConfig());
    }

    /**
     * Walking is offered unless the user is known to be more than 200 miles (arc distance) from
     * the address. When the user's location is unknown, walking is treated as available.
     */
    private ModeButtonView.WalkButtonState determineIfRouteWalkable(LatLng userLocation, Address address) {
        ModeButtonView.WalkButtonState walkButtonState;
        if (userLocation != null) {
            if (userLocation.arcDistanceMiles(address.getDisplayGeoPoint()) > 200.0) {
                walkButtonState = ModeButtonView.WalkButtonState.NOT_WALKABLE;
            } else {
                walkButtonState = ModeButtonView.WalkButtonState.WALKABLE;
            }
        } else {
            walkButtonState = ModeButtonView.WalkButtonState.WALKABLE;
        }
        return walkButtonState;
    }

    /**
     * Builds the standard launch intent and adds the saved item key under the extra name
     * "saved_key".
     */
    public static Intent createSavedIntent(Context context, String savedKey) {
        Intent intent = MainActivity.createIntent(context);
        intent.putExtra("saved_key", savedKey);
        return intent;
    }

    static SplashOnboardingPresenter getSplashOnboardingPresenter(MainActivity activity) {
        return activity.mSplashOnboardingPresenter;
    }

    static BeltPageView invokeOpenPage(MainActivity activity, int resId) {
        return activity.openPage(resId);
    }

    /**
     * If the launch intent is handled for the current state, the interstitial/home actions, the
     * GPS check and the launch record are all skipped. Only a plain launch counts toward
     * recordLaunch.
     */
    private void doPostPromptActions() {
        if (!handleIntentIfAppropriateForState(getIntent())) {
            showInterstitialOrHomeScreenActions();
            checkGpsAvailable();
            mApp.getConfig().recordLaunch();
        }
    }

    /**
     * Locking closed keeps the drawer shut and blocks opening it by swipe.
     */
    private void disableMainMenu() { mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); }
    private void disableTopBar() {
        // GONE hides the search bar and also removes its layout space.
        findViewById(R.id.search_bar).setVisibility(View.GONE);
    }
}
