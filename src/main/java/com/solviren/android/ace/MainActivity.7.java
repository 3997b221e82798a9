package com.solviren.android.ace;
import static com.solviren.android.ace.tracking.AceEventAction.APP_ACTIVATED;
import static com.solviren.android.ace.tracking.AceEventAction.COMPASS_NORTH;
import static com.solviren.android.ace.tracking.AceEventAction.FIND_ME_ERROR_LOCATION_SERVICES_OFF_SHOWN;
import static com.solviren.android.ace.tracking.AceEventAction.FIND_ME_ERROR_NO_REASON_SHOWN;
import static com.solviren.android.ace.tracking.AceEventAction.FIND_ME_ERROR_PERMISSION_DENIED_ALLOW_CLICKED;
import static com.solviren.android.ace.tracking.AceEventAction.FIND_ME_ERROR_PERMISSION_DENIED_SHOWN;
import static com.solviren.android.ace.tracking.AceEventAction.INFO_BAR_ROUTE_TO_POI;
import static com.solviren.android.ace.tracking.AceEventAction.POI_INFOSHEET_OPENED;
import static com.solviren.android.ace.tracking.AceEventAction.SETTINGS_PERSPECTIVE_TOGGLED;
import static com.solviren.android.ace.tracking.AceEventAction.SHARE_APP_SUCCESS;
import static com.solviren.android.ace.tracking.AceEventAction.ZOOM_TO_CURRENT_LOCATION_SELECTED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ALWAYS_SHOW_SPEED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.GPS_AVAILABLE;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.INFOSHEET_CONTAINS_DETAILS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.INFOSHEET_SHOW_METHOD;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.IN_PRIVATE_MODE;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.IS_SATELLITE_LAYER_ENABLED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.IS_TRAFFIC_FLOW_ENABLED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.NAVIGATION_FOLLOW_LOCKED_NORTH;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.NAVIGATION_FOLLOW_LOCKED_NORTH_SETTING_CHANGED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.NIGHT_MODE_TYPE;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.SETTING_IS_ENABLED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.SHARE_METHOD;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.SHOW_POIS_ON_MAP;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.SHOW_SPEED_AND_SPEED_LIMIT;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.SPEECH_DEFAULT_ENGINE_NAME;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.SPEECH_PITCH;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.SPEECH_RATE;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.USER_INITIATED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.USE_TRAFFIC_INFLUENCED_ROUTES;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.VOICE_VOLUME_LEVEL;
import static com.solviren.android.ace.tracking.AceEventData.AceExtraData.MARKER;
import static com.solviren.android.common.tracking.EventData.BooleanValue.TRUE;
import static com.solviren.android.common.tracking.EventData.BooleanValue.from;
import static com.solviren.android.common.tracking.EventPublicationService.publish;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.EngineInfo;
import android.view.View;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.ads.BottomMapAdDisplayer;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.compass.CompassOverlay;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.favorites.FavoriteFormActivity;
import com.solviren.android.ace.favorites.FavoritesManager;
import com.solviren.android.ace.geocoding.AddressCachingGeocoder;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.MapInfoHolder;
import com.solviren.android.ace.mapcontrol.PaddingUtil;
import com.solviren.android.ace.markers.DroppedPinDisplayable;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.RouteOptionsUtil;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.promotion.Interstitial;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.directions.DirectionsFormFragment;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.interstitial.InterstitialActivity;
import com.solviren.android.ace.ui.utilitybelt.BeltStackView;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;
import com.solviren.android.ace.util.LatLngToAddressConverter;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.OnDemandLocationRetriever.LocationFailureReason;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import com.solviren.android.common.tracking.EventData.BooleanValue;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MovableMarkerDisplayer;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.navigation.RouteOptions;
import java.util.Collections;
import java.util.List;

/**
 * This activity will handle the display of the map and navigation and manage most interactions.
 */
public class MainActivity extends AceOfBaseActivity implements
        ConfigurationChangeListener,
        InterstitialHelper.InterstitialConfirmListener,
        InterstitialHelper.InterstitialQualificationChecker,
        DirectionsFormFragmentCallbacks, SearchBarFragmentCallbacks,
        MenuController,
        AppStatusKeeper.AppStateProvider,
        IndividualMapDisplayer.Callbacks,
        MyMapDetailsFragmentCallbacks,
        AboutLegalFragment.AboutLegalFragmentCallbacks,
        SettingsFragmentCallbacks,
        SettingsItemFragmentCallbacks,
        ResultListFragment.ResultListFragmentCallbacks,
        CameraAndLocationMarkerManager.FollowListener,
        LayersListHolder.LayersListChangedListener, DebugFeatureOverridesFragment.DebugFeatureOverridesCallback,
        RouteOverviewDisplay.RouteOverviewCallback, OverviewNarrativeFragmentCallbacks {

    /**
     * The lowest location precision accepted before the map shows and follows the user's position.
     */
    public static final LocationPrecisionValidator MINIMAL_PRECISION_TO_SHOW_LOCATION_AND_FOLLOW = LocationPrecisionValidator
            .getMinimalLocationPrecision();
    private App mApp;
    private MapManager mMapManager;

    protected MainMenu mMainMenu;
    protected BeltStackView mBeltStackView;
    protected UtilityBeltView mUtilityBelt;
    protected InfoSheetView mInfoSheetView;
    private SearchBarFragment mSearchBarFragment;
	private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;

    private boolean mAutoExpandedInfosheetDetails;

    private OnDemandLocationRetriever mOnDemandLocationRetriever;

	private CompassOverlay mCompassOverlay;

    private ResultListFragment mSearchResultsListFragment;

    private MovableMarkerDisplayer mCurrentLocationDisplayer;

    private FavoritesManager mFavoritesManager;
    private AddressCachingGeocoder mPinDropCachingGeocoder;

    private BottomMapAdDisplayer mBottomMapAdDisplayer;

    /**
     * A shared listener that ignores the init status, used where only engine details are read.
     */
    private enum EmptyListener implements TextToSpeech.OnInitListener {
        INSTANCE;

        @Override
        public void onInit(int status) {
            // Do nothing...
        }
    }

    private void deactivateLayersButton() {
        mUtilityBelt.getPresenter().deactivateLayersButton();
    }

    private void onCompassClick(View view) {
		// Utility belt selections and open pages are cleared before any compass action.
		clearUtilityBeltSelectionsAndClosePages();
        // The orientation lock applies only while navigating and while the camera is still trying
        // to follow; in every other case the button just turns the map north-up.
        boolean orientationLockEnabled = isNavigating() && mCameraAndLocationMarkerManager.isTryingToFollow();
        if (orientationLockEnabled) {
            // Behavior for North/heading lock toggle when lock is turned on.
            mApp.getConfig().setLockedNorth(!mApp.getConfig().isLockedNorth());
            // The lock flag is flipped before the follow mode is recomputed, because
            // determineFollowModeBehaviorForCurrentState reads the config and would otherwise
            // apply the old setting.
            mCameraAndLocationMarkerManager.followWithFollowModeType(determineFollowModeBehaviorForCurrentState());
        } else {
            // Behavior for compass button when standard follow or follow is not active.
            mCameraAndLocationMarkerManager.animateNorthUp(null);
        }

        TrackingEvent.Builder trackingEventBuilder = new TrackingEvent.Builder(COMPASS_NORTH)
                .data(NAVIGATION_FOLLOW_LOCKED_NORTH_SETTING_CHANGED, from(orientationLockEnabled));
        // The locked-north value is attached only when the toggle happened, so events from a plain
        // north-up press carry the changed flag as false and no locked-north value.
        if (orientationLockEnabled) {
            // This reads the config after the flip above, so the event records the new state.
            trackingEventBuilder.data(NAVIGATION_FOLLOW_LOCKED_NORTH, from(mApp.getConfig().isLockedNorth()));
        }
        publish(trackingEventBuilder.build());
    }

	private void ensureLandscapeStateCorrectDelayed(final boolean animate, final boolean closeMenu) {
        ensureLandscapeStateCorrect(animate, closeMenu);
	}

	private boolean isInPerspectiveForSearch() {
		return mCameraAndLocationMarkerManager.isInPerspective();
	}


    /**
     * Build the from and to locations for the route and indicate that they were chosen by the user
     * selecting "Go".
     */
    private void routeToInfosheetLocation(InfosheetDisplayable displayable, Address address, RouteOptions.RouteType routeType) {
        // The event is published first, with the info sheet displayable as its source.
        publish(AceTrackingEventBuilderUtils.eventWithInfosheetSource(INFO_BAR_ROUTE_TO_POI, displayable));

        // close any search results list
        if (mSearchResultsListFragment != null) {
            hideSearchResultsList();
        } else {
            // close any leftover search results rfca
            DirectionsFormFragment directionsFormFragment = getDirectionsFormFragment();
            if (directionsFormFragment != null) {
                directionsFormFragment.removeResultListFragment();
            }
        }

        // make sure the form and rfca are closed.
        closeDirectionsFormFragment();
        closeDirectionsFormRfcaFragment();

        // and start the route
        runRoute(buildGoToInfosheetLocations(address), routeType, AceEventData.RouteRequestSource.POI_GO_BUTTON);
    }


    private void updateMapStyle() {
        updateMapToCorrectMapStyle();
    }


    private void launchWebsiteFromString(String websiteUrl) {
        UiUtil.launchWebsite(this, websiteUrl);
    }

    private void refreshOnResume() {
        // Landscape state is fixed without animation, and the menu is closed, when the activity
        // resumes.
        ensureLandscapeStateCorrect(false, true);

        // The GPS button visibility is reset on resume only during navigation.
        if (isNavigating()) {
            resetGpsButtonVisibility();
        }

        // Update map style.
        updateMapToCorrectMapStyle();
    }

    private void onZoomToCurrentLocationClicked(View zoomButton) {
        EventPublicationService.publish(new TrackingEvent(ZOOM_TO_CURRENT_LOCATION_SELECTED));

        // Only request a location when the map is available
        if (mMapManager.isMapAvailable()) {
            // Only locations that pass the minimal precision check are accepted for showing the
            // position and following it.
            mOnDemandLocationRetriever.requestLocation(MINIMAL_PRECISION_TO_SHOW_LOCATION_AND_FOLLOW,
                    new OnDemandLocationRetriever.Callbacks() {
                        @Override
                        public void onLocationObtained(Location location) {
                            // This runs when the location arrives, which may be after other user
                            // actions; open pages are closed only at this point.
                            clearUtilityBeltSelectionsAndClosePages();
                            // The camera is moved first and the navigation offset is applied
                            // after, so the offset starts from the new position.
                            moveCameraToLocationAndHideGpsButton();
                            applyCameraNavigationOffset();
                        }

                        @Override
                        public void onLocationObtainmentFailed(LocationFailureReason reason) {
                            switch (reason) {
                                // Both permission-denied cases, whether or not the system prompt
                                // was shown, get the same snackbar, which offers the allow action
                                // and logs that action's click.
                                case PERMISSION_DENIED_PROMPT_SHOWN:
                                case PERMISSION_DENIED_PROMPT_NOT_SHOWN:
                                    showLocationPermissionDeniedSnackbar(R.string.find_me_location_permission_denied_msg,
                                            FIND_ME_ERROR_PERMISSION_DENIED_ALLOW_CLICKED);
                                    publish(new TrackingEvent(FIND_ME_ERROR_PERMISSION_DENIED_SHOWN));
                                    break;
                                case NO_LOCATION_RECEIVED_FROM_DEVICE:
                                    SnackbarHelper.forView(mMainMenu)
                                            .buildSnackbar(R.string.find_me_unable_to_fetch_location).P();
                                    publish(new TrackingEvent(FIND_ME_ERROR_NO_REASON_SHOWN));
                                    break;
                                case GPS_LOCATION_SERVICES_OFF:
                                    SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.find_me_gps_disabled_msg).P();
                                    publish(new TrackingEvent.Builder(FIND_ME_ERROR_LOCATION_SERVICES_OFF_SHOWN)
                                            .data(GPS_AVAILABLE, from(true)));
                                    break;
                                case NON_GPS_LOCATION_SERVICES_OFF:
                                    SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.find_me_location_disabled_msg).P();
                                    publish(new TrackingEvent.Builder(FIND_ME_ERROR_LOCATION_SERVICES_OFF_SHOWN)
                                            .data(GPS_AVAILABLE, from(false)));
                                    break;
                                // Any other failure reason shows nothing and logs no event.
                                default:
                                    // pass
                            }
                        }
                    });
        } else {
            // A tap before the map is initialized is logged as an error condition and does no
            // location request.
            ErrorConditionLogger.logException(new ErrorLoggingException("GPS button click ignored: map not initialized"));
        }
    }

    private void onZoomInClicked(View zoomButton) {
		clearUtilityBeltSelectionsAndClosePages();
		// Steps one zoom level from the current zoom, for example 12 to 13.
		mCameraAndLocationMarkerManager.animateZoom(mCameraAndLocationMarkerManager.getZoom() + 1, null);
    }

    private void onZoomOutClicked(View zoomButton) {
		clearUtilityBeltSelectionsAndClosePages();
		// Clamped at 0 so that zooming out from the lowest level never asks for a negative zoom;
		// zoom 0.5 becomes 0, not -0.5. Zooming in has no upper clamp here.
		mCameraAndLocationMarkerManager.animateZoom(Math.max(mCameraAndLocationMarkerManager.getZoom() - 1, 0), null);
    }

    /**
     * Returns the side of the screen to apply padding.
     */
    private PaddingUtil.Side getPaddingSide() {
        // Zoom controls take precedence over the compass and the map shape, so padding goes on the
        // left whenever they are shown.
        if (shouldShowZoomControls()) {
            return PaddingUtil.Side.LEFT;
        }

        // A null compass overlay is treated the same as a hidden one, and the code falls through
        // to the size-based choice.
        if (mCompassOverlay != null && mCompassOverlay.getVisibility() == View.VISIBLE) {
            // padding top, south of compass
            return PaddingUtil.Side.TOP;
        }

        // Padding goes on the longer side of the map view: a 1080x1920 portrait map pads the top
        // and a landscape map pads the left. Equal sides pad the left.
        return mMapManager.getMapViewHeight() > mMapManager.getMapViewWidth() ? PaddingUtil.Side.TOP : PaddingUtil.Side.LEFT;
    }

	private boolean isInPerspectiveForSettings() {
		return mCameraAndLocationMarkerManager.isInPerspective();
	}


    private static void publishShareAppSuccess(String socialMediaName) {
        EventPublicationService.publish(
                new TrackingEvent.Builder(SHARE_APP_SUCCESS)
                        .data(SHARE_METHOD, CustomValue.fromString(socialMediaName))
        );
    }

    private void startHomeScreenInteractionsIfNotShown(boolean interstitialLaunched) {
        // When an interstitial was launched, home screen interactions are left to start later
        // instead of now.
        if (!interstitialLaunched) {
            startHomeScreenInteractions();
        }
    }

    private void resetPerspectiveToTopDown() {
        mCameraAndLocationMarkerManager
                .animateToTopDown(null);
        // The perspective event records the setting as disabled, since the map returns to
        // top-down.
        publish(new TrackingEvent.Builder(SETTINGS_PERSPECTIVE_TOGGLED)
                .data(SETTING_IS_ENABLED, false));
    }

    private void launchAboutLegal() {
        // The info bar is hidden first, and the fragment is opened only if it is not already
        // present, so repeated taps add no second copy.
        hideInfoBar();
        if (!hasAboutLegalFragment()) {
            openAboutLegalFragment();
        }
    }

    private void launchDebugFeatureOverridesFragment() {
        hideInfoBar();
        if (!hasDebugFeatureOverridesFragment()) {
            openDebugFeatureOverridesFragment();
        }
    }

    private void launchDirectionsForm() {
        // The ad displayer is told the app state changed before the form is opened.
        mBottomMapAdDisplayer.handleAppStateChanged();

        RouteOptions routeOptions;
        // While navigating, the form starts from the active route's options; otherwise from the
        // options stored in the config.
        if (mApp.getNavigationManager().isNavigating()) {
            routeOptions = mApp.getNavigationManager().optionsForActiveRoute();
        } else {
            routeOptions = RouteOptionsUtil.fromConfig(mApp.getConfig()).build();
        }
        // The form opens with no prefilled locations.
        List<Address> locations = Collections.emptyList();
        launchDirectionsForm(locations, routeOptions, true);
    }

    private void launchFavoriteForm(Address.FavoriteType favoriteType, boolean create) {
        // Request code 1101 marks creating a favorite and 1102 marks editing one; result handling
        // has to tell them apart by these values.
        int requestCode = (create) ? 1101 : 1102;
        // The approximate map extent is passed on with the favorite type.
        Intent intent = FavoriteFormActivity.createIntent(getApplicationContext(),
                favoriteType,
                mMapManager.getMapExtentApproximate());
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left);
    }

    private void launchIconChooser() {
        if (!hasIconChooserFragment()) {
            openIconChooserFragment();
        }
    }

    private void launchInterstitial(Interstitial interstitial) {
        Intent intent = new Intent(getApplicationContext(), InterstitialActivity.class);
        // The interstitial activity shows the layout whose id is passed in this extra.
        intent.putExtra(InterstitialActivity.EXTRA_LAYOUT_ID, interstitial.layoutId());
        // Each interstitial brings its own request code, so the result can be matched to the
        // interstitial that was shown.
        startActivityForResult(intent, interstitial.requestCode());
    }

    private void launchSettings() {
        // The menu is closed as well as the info bar, and settings open only once.
        hideInfoBar();
        closeMenu();

        if (!hasSettingsFragment()) {
            openSettingsFragment();
        }
    }


    /**
     * Locking disables the map, both button stacks and the GPS button together; unlockMap is
     * expected to undo them.
     */
    private void lockMap() {
        mMapManager.lock();
        mBeltStackView.getPresenter().setEnabled(false);
        mUtilityBelt.getPresenter().setEnabled(false);
        setGpsButtonVisible(false, true);
    }

    private void lockSearchBar() {
        mSearchBarFragment.lockSearchBar();
        // While locked, a tap on the search bar closes the menu and unlocks both the map and the
        // search bar.
        mSearchBarFragment.setSearchBarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.closeMenu();
                MainActivity.this.unlockMap();
                MainActivity.this.unlockSearchBar();
            }
        });
    }

    private void logAppActivated() {
        // APP_ACTIVATED carries a snapshot of the current settings, read from the config at the
        // time of the call.
        TrackingEvent.Builder trackingEventBuilder = new TrackingEvent.Builder(APP_ACTIVATED)
                .data(IN_PRIVATE_MODE, from(mApp.getConfig().inPrivateMode()))
                .data(SHOW_POIS_ON_MAP, from(mApp.getConfig().shouldShowPoisOnMap()))
                .data(SHOW_SPEED_AND_SPEED_LIMIT, from(mApp.getConfig().shouldShowSpeedAndSpeedLimit()))
                .data(ALWAYS_SHOW_SPEED, from(mApp.getConfig().shouldAlwaysShowSpeed()))
                .data(NIGHT_MODE_TYPE, EventParameterUtil.getNightModeEventData(mApp.getConfig().getNightMode()))
                .data(USE_TRAFFIC_INFLUENCED_ROUTES, from(mApp.getConfig().useTrafficInfluencedRoutes()))
                .data(IS_TRAFFIC_FLOW_ENABLED, from(mApp.getConfig().isTrafficFlowEnabled()))
                .data(IS_SATELLITE_LAYER_ENABLED, from(mApp.getConfig().isSatelliteLayerEnabled()))
                .data(VOICE_VOLUME_LEVEL, CustomValue.fromInt(mApp.getConfig().getVoiceVolumeLevel()))
                .data(SPEECH_RATE, CustomValue.fromFloat(mApp.getConfig().getVoiceSpeechRate()))
                .data(SPEECH_PITCH, CustomValue.fromFloat(mApp.getConfig().getVoicePitch()));

        // Determine TTS information
        final TextToSpeech textToSpeechEngine = new TextToSpeech(getApplicationContext(), EmptyListener.INSTANCE);
        // Engine details are read from a new TextToSpeech instance created only for this event;
        // its init listener ignores the status.
        trackingEventBuilder.data(SPEECH_DEFAULT_ENGINE_NAME, textToSpeechEngine.getDefaultEngine());
        final List<EngineInfo> textToSpeechEngineInfoList = textToSpeechEngine.getEngines();
        // Each installed engine is added as one more value of the same multivalued parameter; with
        // no engines the parameter gets no values.
        for (final EngineInfo engineInfo : textToSpeechEngineInfoList) {
            trackingEventBuilder.multivaluedData(AceEventParam.AVAILABLE_SPEECH_ENGINES, CustomValue.fromString(engineInfo.name));
        }

        EventPublicationService.publish(trackingEventBuilder.build());
    }

    private void logDrawerOpen(Marker marker, AceSlidingDrawer.StateChangeReason reason) {
        AceEventData.InfoSheetShowMethodType showMethod = getInfosheetShowMethodForLogging(reason);

        TrackingEvent.Builder trackingEventBuilder = new TrackingEvent.Builder(POI_INFOSHEET_OPENED)
                .data(INFOSHEET_SHOW_METHOD, showMethod)
                .data(INFOSHEET_CONTAINS_DETAILS, TRUE)
                .extraData(MARKER, marker);

        AceTrackingEventBuilderUtils.addMarker(trackingEventBuilder, marker);

        EventPublicationService.publish(trackingEventBuilder.build());

        // Opening the sheet resets the auto-expanded flag, so the next open starts from false.
        mAutoExpandedInfosheetDetails = false;
    }

    private void logExtraListenersRemoved(int numberRemoved, String category) {
        if (numberRemoved > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("removed ");
            sb.append(numberRemoved);
            sb.append(" leftover ");
            sb.append(category);
            sb.append(" listeners");
        }
    }

    private MapInfoHolder makeMapInfoHolder() {
        return new MapInfoHolder() {
            @Override
            public int getMapHeight() {
                // Reports 0 instead of querying the view while the map is unavailable, so callers
                // must accept a zero size before the map is ready.
                return getMapManager(MainActivity.this).isMapAvailable() ? getMapManager(MainActivity.this).getMapViewHeight() : 0;
            }

            @Override
            public int getMapWidth() {
                // Same rule as the height: 0 until the map is available.
                return getMapManager(MainActivity.this).isMapAvailable() ? getMapManager(MainActivity.this).getMapViewWidth() : 0;
            }
        };
    }

    /**
     * Asynchronously drop a pin at the specified location. A reverse geocoding request will be sent to
     * resolve the address for the lat/lng location.
     */
    private void mapDropPin(LatLng latLng, boolean sessionInitiated) {
        // The flag passed in is recorded as whether the user started the drop.
        publish(new TrackingEvent.Builder(AceEventAction.POI_PIN_DROP).data(USER_INITIATED, BooleanValue.from(sessionInitiated)));
        // The pin is displayed right away, before its address is known; the address arrives later
        // through the listener below.
        MarkerDisplayUtil.displayDroppedPin(latLng, mMapManager.getMapMarkerController());

        LatLngToAddressConverter latLngToAddressConverter = new LatLngToAddressConverter(mFavoritesManager, mPinDropCachingGeocoder);
        latLngToAddressConverter.reverseGeocodeAddressFromPosition(latLng, new LatLngToAddressConverter.LatLngToAddressListener() {
            @Override
            public void onSuccess(Address address) {
                // drop pins
                if (MainActivity.this.mInfoSheetView.getCurrentDisplayable() instanceof DroppedPinDisplayable) {
                    DroppedPinDisplayable droppedPin = (DroppedPinDisplayable) MainActivity.this.mInfoSheetView.getCurrentDisplayable();
                    // A pin dropped elsewhere meanwhile has a different position, and a late
                    // answer for an older pin must not overwrite it.
                    if (droppedPin.getLatLng().equals(latLng)) {
                        // A pin that already has an address is left as is, so a repeated or late
                        // answer does not show the sheet again.
                        if (!droppedPin.hasAddress()) {
                            // A new displayable is built with the address rather than changing the
                            // shown one, and show is called again to refresh the sheet.
                            DroppedPinDisplayable pinWithAddress = new DroppedPinDisplayable(latLng, address);
                            MainActivity.this.mInfoSheetView.show(pinWithAddress);
                        }
                    }
                }
            }

            // Failures change nothing; the pin stays on the map without an address.
            @Override
            public void onFailure(VolleyErrorClassifier.RequestFailureReason reason) {
                // Failures are ignored.
            }
        });

    }

}
