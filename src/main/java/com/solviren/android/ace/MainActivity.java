package com.solviren.android.ace;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.ads.BottomMapAdDisplayer;
import com.solviren.android.ace.ads.fullscreenads.FullScreenAds;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.compass.CompassOverlay;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.distribution.UpdateNotificationInterface;
import com.solviren.android.ace.eggo.EggoEventHandler;
import com.solviren.android.ace.eggo.ReviewEggoHelper;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.favorites.FavoritesManager;
import com.solviren.android.ace.geocoding.AddressCachingGeocoder;
import com.solviren.android.ace.layers.LayersManager;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.PlacementAwareVisibleMapComputer;
import com.solviren.android.ace.menu.MainMenu;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.display.EggoSubscriptionPrompter;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteNavigationDisplay;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.nightmode.NightModeController;
import com.solviren.android.ace.notifications.NotificationHandler;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.prompts.OnLaunchPromptDisplayer;
import com.solviren.android.ace.prompts.PromptConfigStorageAndRetriever;
import com.solviren.android.ace.remote.KeyValueStore;
import com.solviren.android.ace.remote.RemoteKeyValueStore;
import com.solviren.android.ace.search.DetailsPerformer;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.ResultsListTrackingEventGenerator;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.share.ShareController;
import com.solviren.android.ace.share.TinyUrlHandler;
import com.solviren.android.ace.speed.SpeedOrchestrator;
import com.solviren.android.ace.styles.StyleKeeper;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.LocationAcquiredTracker;
import com.solviren.android.ace.traffic.TrafficController;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.ace.ui.ErrorEggoDisplayer;
import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.ace.ui.button.AceOnMapSymbolButton;
import com.solviren.android.ace.ui.directions.DirectionsFormFragment;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.infosheet.InfoSheetView;
import com.solviren.android.ace.ui.util.WeatherHelper;
import com.solviren.android.ace.ui.utilitybelt.BeltPageView;
import com.solviren.android.ace.ui.utilitybelt.BeltStackView;
import com.solviren.android.ace.ui.utilitybelt.LayersPagePresenter;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;
import com.solviren.android.ace.util.FeedbackUtil;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.ace.util.ResourcesBasedCurrentLocationHelper;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MovableMarkerDisplayer;
import com.solviren.android.maps.PreciseMapTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The main activity of the ACE app.
 */
public class MainActivity extends AceOfBaseActivity implements ConfigurationChangeListener,
                                                               InterstitialHelper.InterstitialConfirmListener, InterstitialHelper.InterstitialQualificationChecker,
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

    private interface RouteAction {
        void performAction();
    }

    private static final String SETTINGS_FRAGMENT_TAG = "settings_fragment_tag";
    private static final String ICON_CHOOSER_FRAGMENT_TAG = "icon_chooser_fragment_tag";
    private static final String DIRECTIONS_FORM_FRAGMENT_TAG = "directions_form_fragment_tag";
    private static final String DEBUG_FEATURE_OVERRIDES_FRAGMENT = "debug_feature_overrides_fragment_tag";
    private static final String MY_MAPS_FRAGMENT_TAG = "my_maps_fragment_tag";
    private static final String ABOUT_LEGAL_FRAGMENT_TAG = "about_legal_fragment_tag";
    // Movement in pixels that still counts as a touch rather than a drag of the free map.
    private static final int FREE_MAP_TOUCH_TOLERANCE_PX = 10;
    private static final float MY_LOCATION_OFFSET = 0.6f;
    // Short delay before the landscape state is checked again after a layout change.
    private static final int LANDSCAPE_STATE_CHECK_DELAY_MILLIS = 20;
    public static final LocationPrecisionValidator MINIMAL_PRECISION_TO_SHOW_LOCATION_AND_FOLLOW =
        LocationPrecisionValidator.getMinimalLocationPrecision();

    // To indicate the index of the compass view maintained by the mapview.
    public static final int COMPASS_VIEW_POS_INDEX = 2;

    private BottomMapAdDisplayer mBottomMapAdDisplayer;
    private AddressCachingGeocoder mPinDropCachingGeocoder;
    protected MainMenu mMainMenu;
    protected View mZoomControlsLayout;
    protected AceOnMapSymbolButton mZoomInButton;
    protected AceOnMapSymbolButton mZoomOutButton;
    protected AceOnMapSymbolButton mGpsButton;
    protected AceOnMapSymbolButton mPerspectiveButton;
    protected Eggo mEggo;
    private ErrorEggoDisplayer mBadLocationErrorEggo;
    protected FrameLayout mMapFragmentContainer;
    private FrameLayout mMapSubview;
    private CompassOverlay mCompassOverlay;

    private BeltPageView mTrafficPage;
    private BeltPageView mLayersPage;
    private BeltPageView mAudioPage;
    private BeltPageView mGoToPage;
    private LayersPagePresenter mLayersPagePresenter;
    private LocationListener mPrimaryLocationListener;
    private Runnable mLayersPeekabooRunnable;

    protected UtilityBeltView mUtilityBelt;
    private RouteNavigationDisplay mRouteNavigationDisplay;
    private RouteOverviewDisplay mRouteOverviewDisplay;
    private EggoSubscriptionPrompter mEggoSubscriptionPrompter;
    protected AceSlidingDrawer mSlidingDrawer;
    protected InfoSheetView mInfoSheetView;
    private boolean mAutoExpandedInfosheetDetails;
    private boolean mResultsShowingInPortrait;
    protected FrameLayout mSubNavigationContainer;
    protected FrameLayout mFullHeightContainer;
    protected DrawerLayout mDrawerLayout;
    protected BeltStackView mBeltStackView;
    protected ViewGroup mNavigationContainer;
    private EggoEventHandler mEggoEventHandler;
    private TrafficController mTrafficController;
    private WeatherHelper mWeatherHelper;
    private SpeedOrchestrator mSpeedOrchestrator;
    private SplashOnboardingPresenter mSplashOnboardingPresenter;
    private NotificationHandler mNotificationHandler;
    private OnLaunchPromptDisplayer mOnLaunchPromptDisplayer;
    private StyleKeeper mStyleKeeper;
    private FullScreenAds mFullScreenAdsServ;
    private NightModeController mNightModeController;
    private OnDemandLocationRetriever mOnDemandLocationRetriever;
    private UpdateNotificationInterface mUpdateNotificationManager;
    private SearchBarFragment mSearchBarFragment;
    private DetailsPerformer mDetailsPerformer;
    private LayersManager mLayersManager;
    private ResultListFragment mSearchResultsListFragment;
    private MovableMarkerDisplayer mCurrentLocationDisplayer;
    private App mApp;
    private SearchManager mSearchManager;
    private MapManager mMapManager;
    private PromptConfigStorageAndRetriever mPromptConfigKeeper;
    private LocationAcquiredTracker mLocationAcquiredTracker;
    private ShareController mShareController;
    private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;
    private InterstitialHelper mInterstitialHelper;
    private OrientationUtil mOrientationUtil;
    private IndividualMapDisplayer mIndividualMyMapDisplayer;
    // Created here rather than in onCreate so that map result list events are always tagged as map
    // results.
    private ResultsListTrackingEventGenerator mSearchResultsListTracker =
        new ResultsListTrackingEventGenerator(AceEventData.ResultsListType.MAP_RESULTS);
    private FeedbackUtil mFeedbackUtil;
    private ReviewEggoHelper mReviewEggoHelper;
    private TinyUrlHandler mTinyUrlHandler;
    private PreciseMapTracker mMapTracker;
    private PlacementAwareVisibleMapComputer mVisibleMapChecker;
    private EndpointProvider mEndpointProvider;
    private FavoritesManager mFavoritesManager;
    // Set elsewhere to mark that the review prompt should be shown.
    private boolean shouldDisplayReviewEggo;
    private CurrentLocationMarkerLocationSource mMarkerLocationSource;

    // Opens the layers panel in the utility belt and, depending on a promotion flag, schedules it
    // to close again after a timeout from the remote key-value store.
    private void automaticallyOpenLayersPanel() {
        mUtilityBelt.getPresenter().activateLayersButton();
        // The panel is always opened, but it only closes itself when this promotion is active;
        // otherwise it stays open until the user closes it.
        if ( mApp.getPromotionService().isPromotionActive( PromotionService.Promotion.LAYERS_ON_LAUNCH_AUTO_HIDE ) ) {
            // The remote value is in seconds and postDelayed takes milliseconds, so it is
            // converted here; a value of 5 becomes 5000. The long result is cast to int, which
            // holds any timeout up to about 24 days.
            int timeoutMillis = (int) TimeUnit.SECONDS.toMillis( RemoteKeyValueStore.getFor( this )
                .getIntValue( KeyValueStore.IntItem.LAYERS_PEAKABOO_TIMEOUT_SECONDS ) );
            // the opened layers panel is closed again once the remote timeout runs out
            mLayersPeekabooRunnable = () -> onLayersPeekabooTimeout();
            // The runnable is kept in a field so cancelPeekabooDismissTimer can remove the same
            // instance from the belt's queue; posting a new lambda there would not match this one.
            mUtilityBelt.postDelayed( mLayersPeekabooRunnable, timeoutMillis );
        }
    }

    // Builds the compass overlay, subscribes it to map bearing changes and routes its clicks to
    // onCompassClicked. Bearing listening is started here, so callers get an overlay that is
    // already live.
    private CompassOverlay buildCompassOverlay() {
        CompassOverlay overlay = new CompassOverlay( this, mMapManager, mApp.getConfig() );
        overlay.listenForBearingChanges();
        overlay.addCompassClickListener( view -> onCompassClicked( view ) );
        return overlay;
    }

    // Builds a two-stop list for the Go To infosheet: a current-location placeholder first, then
    // the given address. The order is start then destination.
    private List<Address> buildGoToInfosheetLocations( Address address ) {
        List<Address> locations = new ArrayList<>();
        locations.add( ResourcesBasedCurrentLocationHelper.forResources( getResources() ).createCurrentLocationPlaceholder() );
        locations.add( address );
        return locations;
    }

    // Creates the listener that receives primary location updates. GPS acquisition and loss
    // callbacks are ignored; only position changes matter here.
    private LocationListener buildPrimaryLocationListener() {
        return new LocationListener() {
            @Override
            public void onLocationChange( Location location ) {
                DirectionsFormFragment fragment = getDirectionsFormFragment();
                // The directions form is told about the new position only while it exists and is
                // visible, so a hidden form does not react to location changes.
                if ( fragment != null && fragment.isVisible() ) {
                    fragment.onCurrentLocationChanged( location );
                }
                // Location handling for the activity as a whole runs on every update, whether or
                // not the directions form was told.
                MainActivity.onPrimaryLocationChange( MainActivity.this, location );
            }

            @Override
            public void onGpsSignalAcquisition() {}

            @Override
            public void onGpsSignalLoss() {}
        };
    }

    // Starts a tracking event for a utility belt action with the user-initiated flag always set.
    // Extra parameters are added only when a map is given; null means no extra data.
    private TrackingEvent.Builder buildUtilityBeltTrackingEvent( AceEventAction action, boolean userInitiated,
                                                                 Map<TrackingEvent.EventParam, EventData.ParamValue> data ) {
        TrackingEvent.Builder builder = new TrackingEvent.Builder( action )
            .data( AceEventData.AceEventParam.USER_INITIATED, EventData.BooleanValue.from( userInitiated ) );
        if ( data != null ) {
            builder.data( data );
        }
        return builder;
    }

    // Tears down whichever route state is active: an open route overview together with its
    // directions form, and a running navigation session. Both checks run independently, so
    // overview and navigation are each handled even if both are present.
    private void cancelExistingRoute() {
        // The display is read into a local for the null check; close is still called through the
        // field, so both must refer to the same object when this runs.
        RouteOverviewDisplay routeOverviewDisplay = mRouteOverviewDisplay;
        if ( routeOverviewDisplay != null && routeOverviewDisplay.routeOverviewDisplayed() ) {
            mRouteOverviewDisplay.close();
            // The directions form is closed only alongside a displayed overview; with no overview
            // it is left as it is.
            closeDirectionsFormFragment();
        }
        if ( isNavigating() ) {
            mApp.getNavigationManager().stopNavigation();
        }
    }

    // Removes a pending layers auto-close, if any, and clears the field so a second call does
    // nothing. The field is read into a local first so the null check and the removal use the same
    // reference.
    private void cancelPeekabooDismissTimer() {
        Runnable peekabooRunnable = mLayersPeekabooRunnable;
        if ( peekabooRunnable != null ) {
            mUtilityBelt.removeCallbacks( peekabooRunnable );
            mLayersPeekabooRunnable = null;
        }
    }

    // Shows the enable-GPS dialog only when the GPS provider is off; other location providers
    // being on do not prevent it.
    private void checkAndShowEnableGpsDialog() {
        if ( !LocationProviderChecker.forContext( this ).hasGpsEnabled() ) {
            showEnableGpsDialog();
        }
    }

}
