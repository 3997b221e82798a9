package com.solviren.android.ace;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.ads.fullscreenads.FullScreenAdPlacement;
import com.solviren.android.ace.ads.fullscreenads.FullScreenAds;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.eggo.ReviewEggoHelper;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.intent.IntentHandlerFactory;
import com.solviren.android.ace.layers.LayersManager;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.MapInfoHolder;
import com.solviren.android.ace.mapcontrol.OnMapViewEntry;
import com.solviren.android.ace.mapcontrol.PlacementAwareVisibleMapComputer;
import com.solviren.android.ace.markers.CurrentLocationDisplayable;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.promotion.Interstitial;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.share.ShareController;
import com.solviren.android.ace.share.TinyUrlAddressInfo;
import com.solviren.android.ace.share.TinyUrlAddressInfoFactory;
import com.solviren.android.ace.share.TinyUrlClient;
import com.solviren.android.ace.share.TinyUrlPerformer;
import com.solviren.android.ace.speed.SpeedOrchestrator;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.button.AceOnMapSymbolButton;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.directions.DirectionsFormFragment;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.speed.CurrentSpeedView;
import com.solviren.android.ace.ui.speed.SpeedLimitView;
import com.solviren.android.ace.ui.util.WeatherHelper;
import com.solviren.android.ace.ui.weather.WeatherOverviewView;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.ace.util.SettingsHelper;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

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

    private FullScreenAds mFullScreenAdsServ;
    private App mApp;
    private EndpointProvider mEndpointProvider;
    private InterstitialHelper mInterstitialHelper;
    private SearchBarFragment mSearchBarFragment;
    private MapManager mMapManager;

    protected MainMenu mMainMenu;

    private FrameLayout mMapSubview;
    protected AceSlidingDrawer mSlidingDrawer;

    private boolean mAutoExpandedInfosheetDetails;

    protected InfoSheetView mInfoSheetView;
    protected AceOnMapSymbolButton mPerspectiveButton;
    protected AceOnMapSymbolButton mGpsButton;
    protected View mZoomControlsLayout;
    protected AceOnMapSymbolButton mZoomInButton;
    protected AceOnMapSymbolButton mZoomOutButton;
    private SpeedOrchestrator mSpeedOrchestrator;
    private LayersManager mLayersManager;
    private OrientationUtil mOrientationUtil;
    private ShareController mShareController;
    private PlacementAwareVisibleMapComputer mVisibleMapChecker;

    protected Eggo mEggo;
    private boolean shouldDisplayReviewEggo;

    private ReviewEggoHelper mReviewEggoHelper;

    private OnDemandLocationRetriever mOnDemandLocationRetriever;

    private WeatherHelper mWeatherHelper;

    /**
     * Inflates the on-map controls, wires their clicks, and registers each one with the
     * visible-map checker so its placement is accounted for. Both mMapManager and
     * mVisibleMapChecker must already be set.
     */
    private void setUpSubviewControls() {
        mMapSubview = (FrameLayout) mMapManager.inflateActiveSubviewControls(getLayoutInflater(),
                R.layout.active_subview_controls);
        mGpsButton = (AceOnMapSymbolButton) mMapSubview.findViewById(R.id.gps_button);
        mGpsButton.setOnClickListener(this::onGpsButtonClicked);
        mPerspectiveButton = (AceOnMapSymbolButton) mMapSubview.findViewById(R.id.perspective_button);
        mPerspectiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The perspective setting is toggled only when the map is available. Otherwise the
                // click is logged as an error condition and the setting stays unchanged.
                if (mMapManager.isMapAvailable()) {
                    mApp.getConfig().setShouldEnterPerspectiveViewInNav(!mApp.getConfig().shouldEnterPerspectiveViewInNav());
                } else {
                    ErrorConditionLogger.logException(new ErrorLoggingException("Perspective button click MapInitialize == false"));
                }
                // The event is published even when nothing changed, and it carries whatever the
                // current setting is.
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SETTINGS_PERSPECTIVE_TOGGLED).data(AceEventData.AceEventParam.SETTING_IS_ENABLED, mApp.getConfig().shouldEnterPerspectiveViewInNav()));
            }
        });

        mZoomInButton = (AceOnMapSymbolButton) mMapSubview.findViewById(R.id.zoom_in_button);
        mZoomInButton.setOnClickListener(this::onZoomInButtonClicked);
        mZoomOutButton = (AceOnMapSymbolButton) mMapSubview.findViewById(R.id.zoom_out_button);
        mZoomOutButton.setOnClickListener(this::onZoomOutButtonClicked);

        mZoomControlsLayout = mMapSubview.findViewById(R.id.zoom_controls_layout);

        // A single light typeface instance is shared by both zoom buttons. The rounded styles make
        // the pair read as one stacked control, with "in" on top.
        Typeface temp = Typeface.create("sans-serif-light", Typeface.NORMAL);
        mZoomInButton.setRoundedStyle(AceOnMapSymbolButton.RoundedStyle.TOP);
        mZoomInButton.setTypeface(temp);
        mZoomOutButton.setRoundedStyle(AceOnMapSymbolButton.RoundedStyle.BOTTOM);
        mZoomOutButton.setTypeface(temp);

        WeatherOverviewView weatherFinger = (WeatherOverviewView) mMapSubview.findViewById(R.id.weather_finger);
        // Weather starts enabled only when not navigating at the time the controls are set up.
        mWeatherHelper = WeatherHelper.setupWeatherHelper(mApp.getApplicationContext(), mApp.getConfig(), weatherFinger, !isNavigating());

        SpeedLimitView speedSign = (SpeedLimitView) mMapSubview.findViewById(R.id.speed_limit_view);
        CurrentSpeedView speedCircle = (CurrentSpeedView) mMapSubview.findViewById(R.id.current_speed_circle);
        mSpeedOrchestrator = new SpeedOrchestrator(speedSign, speedCircle, mApp.getConfig(), mApp.getLocationService(), mApp.getNavigationManager());
        MapInfoHolder mapInfo = makeMapInfoHolder();
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, mGpsButton, false,
            this::getGpsButtonPaddingSide));
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, mPerspectiveButton, false));
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, mZoomControlsLayout, false));
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, weatherFinger, false));
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, speedSign, false));
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, speedCircle, true));
    }

    private void setWeatherDisplayToCorrectState() {
        // The helper is null until the subview controls have been set up, so calls made before
        // that do nothing.
        if (mWeatherHelper != null) {
            if (shouldShowWeather()) {
                mWeatherHelper.toggleWeatherOn();
            } else {
                mWeatherHelper.toggleWeatherOff();
            }
        }
    }

    /**
     * The subview controls are set up last, after the search bar and the layers have received the
     * map manager.
     */
    private void setupMapSettings() {
        // set the main map in our Search Bar ('cause Search Bar needs to do some things with that thar MapManager)
        mSearchBarFragment.setMainMap(mMapManager);
        // Set up our Layers menu
        mLayersManager.initialize(mMapManager, this::shouldApplyLayers);

        // set up the on-map controls
        setUpSubviewControls();
    }

    private void shareAddress(Address address, InfosheetDisplayable infosheetDisplayable) {
        // Passing a null latLng marks this as an address share, not a current-location share.
        shareLocation(address, null, infosheetDisplayable);
    }

    private void shareCurrentLocation() {
        mOnDemandLocationRetriever.requestLocation(LocationPrecisionValidator.getStandardLocationPrecision(), new OnDemandLocationRetriever.Callbacks() {
            @Override
            public void onLocationObtained(Location currentLocation) {
                // Passing a null address marks this as a current-location share.
                shareLocation(null, currentLocation, null);
            }

            @Override
            public void onLocationObtainmentFailed(OnDemandLocationRetriever.LocationFailureReason reason) {
                // Any reason not listed here falls through silently, and no message is shown.
                switch (reason) {
                    case PERMISSION_DENIED_PROMPT_SHOWN:
                    case PERMISSION_DENIED_PROMPT_NOT_SHOWN:
                        showLocationPermissionDeniedSnackbar(R.string.share_location_permission_denied_msg, AceEventAction.SHARE_LOC_ERROR_PERMISSION_DENIED_ALLOW_CLICKED);
                        EventPublicationService.publish(new TrackingEvent(AceEventAction.SHARE_LOC_ERROR_PERMISSION_DENIED_SHOWN));
                        break;
                    case NO_LOCATION_RECEIVED_FROM_DEVICE:
                        SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.share_location_unable_to_fetch_location).P();
                        EventPublicationService.publish(new TrackingEvent(AceEventAction.SHARE_LOC_ERROR_NO_REASON_SHOWN));
                        break;
                    case GPS_LOCATION_SERVICES_OFF:
                        SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.share_location_gps_disabled_msg).P();
                        // Both "location services off" cases publish the same event. They differ
                        // only in the GPS_AVAILABLE value, which is true here and false for the
                        // non-GPS case.
                        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SHARE_LOC_ERROR_LOCATION_SERVICE_OFF_SHOWN).data(AceEventData.AceEventParam.GPS_AVAILABLE, EventData.BooleanValue.from(true)));
                        break;
                    case NON_GPS_LOCATION_SERVICES_OFF:
                        SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.share_location_location_disabled_msg).P();
                        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SHARE_LOC_ERROR_LOCATION_SERVICE_OFF_SHOWN).data(AceEventData.AceEventParam.GPS_AVAILABLE, EventData.BooleanValue.from(false)));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void shareLocation(Address address, LatLng latLng, InfosheetDisplayable infosheetDisplayable) {
        // At least one of address or latLng is required. When both are given, latLng wins, because
        // isCurrentLocation is derived from it alone.
        ParamUtil.validateParamTrue("must have address or current location", address != null || latLng != null);
        final boolean isCurrentLocation = latLng != null;


        TinyUrlAddressInfo addressInfo;
        addressInfo = isCurrentLocation ? TinyUrlAddressInfoFactory.fromLatLng(latLng) :
            TinyUrlAddressInfoFactory.fromAddress(address);

        TinyUrlPerformer tinyUrlPerformer = new TinyUrlPerformer(mEndpointProvider);
        tinyUrlPerformer.makeTinyUrlRequest(new TinyUrlClient.TinyUrlInfo(getBaseContext(), mEndpointProvider, getMapState(), isCurrentLocation, addressInfo),
            new TinyUrlPerformer.TinyUrlCallbacks() {
                @Override
                public void onFailed(RequestErrorInfo errorInfo) {
                    SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.share_link_generation_failure_msg).P();
                    ServiceErrorPublishingUtil.reportError(AceEventAction.SHARE_LINK_GENERATION_FAIL, errorInfo);
                    errorInfo.getOriginalException();
                }

                @Override
                public void onSucceeded(String url) {
                    // For a current-location share, address is null here, so the handler must
                    // accept a null address.
                    getTinyUrlHandler().onUrlRetrieved(address, isCurrentLocation, infosheetDisplayable, url);

                }
            });
    }

    private void shareThisApp() {
        String title = getString(R.string.share_app_title);
        // The share message is the localized text, a newline, then the share URL from the endpoint
        // provider.
        String message = getString(R.string.share_app_message) + "\n" +
            mEndpointProvider.get(ServiceUris.Property.SHARE_APP_URL);

        mShareController.attemptShare(title, message, MainActivity::onShareAppActionChosen);
    }

    private boolean shouldHandleIntent(Intent intent) {
        // Unsupported intents are always ignored. While navigating, only layer, saved and
        // account-action intents get through, so other deep links cannot interrupt navigation.
        return isSupportedIntent(intent) && (!isNavigating() || IntentHandlerFactory.isLayerIntent(intent)
            || IntentHandlerFactory.isSavedIntent(intent)
            || IntentHandlerFactory.isMapquestIntentWithAccountAction(intent));
    }

    private boolean shouldShowPromos() {
        return !isNavigating() && !mApp.getConfig().isFirstLaunch();
    }

    private boolean shouldShowWeather() {
        // Weather needs the map to meet both the minimum height and the minimum width, and never
        // shows during navigation.
        return !isNavigating()
            && mMapManager.getMapViewHeight() >= getResources().getDimensionPixelSize(R.dimen.weather_finger_min_height)
            && mMapManager.getMapViewWidth() >= getResources().getDimensionPixelSize(R.dimen.weather_finger_min_width);
    }

    private boolean shouldShowZoomControls() {
        boolean showZoomControls = false;
        if (mZoomControlsLayout != null) {
            // leave room for two symbol buttons besides the zoom controls
            int reservedHeight = getResources().getDimensionPixelSize(R.dimen.ui_symbol_button_height) * 2;
            // Zoom controls are shown only when the map height, minus room for two symbol buttons,
            // is strictly greater than the controls' own height. For example, with 48px buttons
            // the reserved height is 96; a 500px map leaves 404, so 300px controls show, and a
            // 396px map leaves exactly 300, which hides them. Before the controls are inflated the
            // method always returns false.
            if (mMapManager.getMapViewHeight() - reservedHeight > mZoomControlsLayout.getHeight()) {
                showZoomControls = true;
            }
        }
        return showZoomControls;
    }

    private void showDeepLinkError() {
        Toast.makeText(this, R.string.deep_link_error_toast, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns null and changes nothing when no directions form fragment exists.
     */
    private DirectionsFormFragment showDirectionsFormFragment() {
        DirectionsFormFragment fragment = getDirectionsFormFragment();

        if (fragment != null) {
            // The same slide-up and slide-down pair is used for both the enter/exit and the pop
            // animations.
            getSupportFragmentManager().k()
                .s(com.solviren.android.ace.R.animator.slide_up_from_bottom, com.solviren.android.ace.R.animator.slide_down_from_top,
                    com.solviren.android.ace.R.animator.slide_up_from_bottom, com.solviren.android.ace.R.animator.slide_down_from_top)
                .u(fragment)
                .j();
        }

        return fragment;
    }

    private void showDrawer(boolean showSheetCard) {
        // An already open sheet is never collapsed back to the bar. The bar state is chosen only
        // when no sheet card is requested and the drawer is not currently in SHEET.
        if (!showSheetCard && mSlidingDrawer.getState() != AceSlidingDrawer.AceSlidingDrawerState.SHEET) {
            mSlidingDrawer.setState(AceSlidingDrawer.AceSlidingDrawerState.BAR);
        } else {
            // The sheet was opened by code rather than by the user, so this flag is recorded
            // before the state change.
            mAutoExpandedInfosheetDetails = true;
            mSlidingDrawer.setState(AceSlidingDrawer.AceSlidingDrawerState.SHEET);
        }

        if (mOrientationUtil.displayInWideDeviceMode()) {
            mInfoSheetView.switchToLandscapeMode();
        } else {
            mInfoSheetView.switchToPortraitMode();
        }
        ensureLandscapeStateCorrect(false, false);
    }

    private void showEnableGpsDialog() {
        DialogHelper.forActivity(this)
            .cancelConfirmDialog(R.string.gps_disabled_title, R.string.gps_disabled_message_on_launch)
            .confirmText(R.string.enable_gps)
            .cancelText(R.string.use_limited_features)
            .show(new DialogHelper.ConfirmationDialogListener() {
                @Override
                public void onUserCancel() {
                    EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.ENABLE_GPS_DIALOG_USE_LIMITED_CLICKED));
                }

                @Override
                public void onUserConfirm() {
                    EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.ENABLE_GPS_DIALOG_ENABLE_GPS_CLICKED));
                    // Confirming opens the system location-source settings screen; nothing here
                    // waits for the result.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }

                @Override
                public void onUserDismiss() {
                    EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.ENABLE_GPS_DIALOG_DISMISSED));
                }
            });
        // The "shown" event is published after the dialog is built. The user-choice events come
        // later through the listener.
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.ENABLE_GPS_DIALOG_SHOWN));
    }

    private void showInfoBarForCurrentLocation(@NonNull LatLng location, boolean isCurrentLocation) {
        // The argument is checked at runtime as well, since the annotation alone does not stop a
        // null.
        ParamUtil.validateParamNotNull(location);
        MarkerSelectTrackingHelper.logCurrentLocationMarkerSelected(mMapManager, isCurrentLocation);
        notifyResultsListTrackerOfInfobarOpen();
        // The selected marker is deselected first so that only the current-location info is
        // presented.
        mMapManager.getMapMarkerController().deselectSelectedMarker(true);

        // The sheet is cleared before the new displayable is shown, so no content from a previous
        // marker remains.
        mInfoSheetView.clear();
        // The sheet first shows the latest address already known. The reverse geocode below may
        // then supply a newer one.
        mInfoSheetView.show(new CurrentLocationDisplayable(getMostUpToDateCurrentLocationAddress()));
        mSlidingDrawer.setBarHeight(R.dimen.info_bar_height);
        // In wide device mode the full sheet card opens; otherwise just the bar.
        showDrawer(mOrientationUtil.displayInWideDeviceMode());

        // The fetch runs after the sheet is displayed, so the UI does not wait on the lookup.
        fetchLatestReverseGeocodeForCurrentLocation(location);
    }

    private boolean showInterstitialIfAvailable() {
        //Try to find an interstitial available to be shown
        Interstitial interstitial = mInterstitialHelper.findInterstitalToDisplay(
            mApp.getPromotionService(), this);
        if (interstitial != null) {
            launchInterstitial(interstitial);
            return true;
        }
        return false;
    }

    private void showInterstitialOrHomeScreenActions() {
        if (shouldShowPromos()) {
            // The launch ad is tried only when no interstitial was shown, so at most one of them
            // appears.
            if (!showInterstitialIfAvailable()) {
                mFullScreenAdsServ
                    .launchAdIfApplicable(FullScreenAdPlacement.ON_LAUNCH, this::onLaunchAdHandled);
            }
        } else if (!isNavigating()) {
            // Home-screen interactions start only when promos are skipped (first launch) and the
            // user is not navigating. When a promo path is taken, they are left to that path.
            startHomeScreenInteractions();
        }
    }

    private void showLocationPermissionDeniedSnackbar(final int messageId, AceEventAction eventAction) {
        ResolveCurrentLocationUiUtil.showLocationPermissionDeniedSnackbar(SnackbarHelper.forView(mMainMenu), SettingsHelper.forContext(this), messageId, eventAction);
    }

    private void showPerspectiveEggo() {
        mEggo.showEggo(new EggoOptions.Builder()
            .actionButtonLabel(R.string.disable_perspective)
            .actionButtonSymbol(com.solviren.android.common.R.string.sym_two_d)
            .actionButtonSymbolBackground(R.drawable.circle_background)
            .actionButtonListener(this::onDisablePerspectiveClicked)
            .textTypeface(FontProvider.get().getFont(FontProvider.FontType.BOLD))
            .build());
        // The config flag is turned off right after showing, so this eggo appears once until
        // something sets the flag again.
        mApp.getConfig().setShowPerspectiveEggoInNav(false);
    }

    private void showPointNotSuitableForRoutingError() {
        Toast.makeText(MainActivity.this, R.string.point_not_suitable_for_routing_error, Toast.LENGTH_LONG).show();
        EventPublicationService.publish(AceEventAction.POINTS_NOT_SUITABLE_FOR_ROUTING_ERROR_SHOWN);
    }

    /**
     * Shows the review eggo if it has been set to be displayed and there isn't a directions form
     * showing.
     */
    private void showReviewRouteEggo() {
        if (shouldDisplayReviewEggo && !hasDirectionsFormFragment()) {
            // The flag is cleared before the eggo is shown, so each request displays it at most
            // once. While a directions form is up, the request stays pending until a later call.
            shouldDisplayReviewEggo = false;
            mReviewEggoHelper.showReviewEggo();
        }
    }

    private void showSearchResultsList() {
        showSearchResultsList(false);
    }

}
