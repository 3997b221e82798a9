/*
 * Hosts the map screen and is the hub that fragments, panels and helpers report back to. onCreate
 * builds what needs no map, while the MapManager callback's onMapInitialized builds the camera and
 * location marker manager, compass, drawer listener and both route displays, so those fields stay
 * null until the map is ready. After the splash, on-launch prompts run, then a pending deep link
 * is handled or the interstitial, full-screen ad and home-screen actions start. getAppState folds
 * the visible parts into one ApplicationState that handleBackPress walks in priority order, and
 * anonymous listeners reach private members through the static accessors.
 */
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
import android.content.Context;
import android.content.Intent;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.mapcontrol.MapBestfitPaddingCalculator;
import com.solviren.android.ace.markers.AddressDisplayable;
import com.solviren.android.ace.markers.DroppedPinDisplayable;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.markers.MarkerInfosheetUtil;
import com.solviren.android.ace.markers.TrafficDisplayable;
import com.solviren.android.ace.mymaps.details.MyMapDetailsRetriever;
import com.solviren.android.ace.mymaps.details.SharedMyMapUsernameRetriever;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.settings.IconAndThemeFragment;
import com.solviren.android.ace.traffic.TrafficPoiData;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.markers.Marker;
import android.graphics.drawable.Drawable;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.solviren.android.ace.navigation.RouteLocationNormalizer;
import com.solviren.android.ace.navigation.display.EggoBasedNonspecificAddressWarningDisplayer;
import com.solviren.android.ace.navigation.display.EtaView;
import com.solviren.android.ace.navigation.display.FollowModeUtil;
import com.solviren.android.ace.navigation.display.LocationAccuracyWarningDisplayer;
import com.solviren.android.ace.navigation.display.ManeuverHalo;
import com.solviren.android.ace.navigation.display.RouteMarkerController;
import com.solviren.android.ace.ui.ModeButtonView;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.util.SettingsHelper;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.maps.MapTracker;
import com.solviren.android.maps.PoiOnMapData;
import com.solviren.android.maps.location.LocationMarkerView;
import com.solviren.android.maps.markers.ClusterInfo;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.voice.GuidanceTtsController;
import java.util.Collection;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentManager;
import com.solviren.android.ace.config.ApplicationState;
import com.solviren.android.ace.markers.CurrentLocationDisplayable;
import com.solviren.android.ace.navigation.display.RouteBestfitCalculator;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.search.ResultInfo;
import com.solviren.android.ace.search.ResultsGroup;
import com.solviren.android.ace.search.SearchResultsHandler;
import com.solviren.android.ace.share.MapState;
import com.solviren.android.ace.ui.BadLocationEggoUtil;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.LatLngToAddressConverter;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import java.util.Set;
import org.apache.commons.lang3.tuple.Pair;

import com.solviren.android.common.util.StringUtils;
import android.app.Activity;
import android.os.Build;
import android.widget.Toast;
import com.solviren.android.ace.favorites.FavoriteFormActivity;
import com.solviren.android.ace.intent.DeepLinkTrackingHelper;
import com.solviren.android.ace.intent.IntentActionHandler;
import com.solviren.android.ace.intent.IntentHandler;
import com.solviren.android.ace.intent.IntentHandlerFactory;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.navigation.RouteOptionsUtil;
import com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import android.net.Uri;
import com.solviren.android.ace.accounts.AccountsManager;
import com.solviren.android.ace.debuglogger.DebugLoggerInfoDisplayer;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.menu.OnDebugMenuItemSelectedListener;
import com.solviren.android.ace.menu.OnMenuItemSelectedListener;
import com.solviren.android.ace.tools.ThemePurchaseSimulator;
import com.solviren.android.ace.ui.utilitybelt.BeltStackPresenter;
import com.solviren.android.ace.util.GeocodePerformerFactory;
import com.solviren.android.ace.util.MarkerHelper;
import com.solviren.android.ace.util.UrgentlyHelper;
import com.solviren.android.common.util.DeprecationUtil;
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
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.EngineInfo;
import com.solviren.android.ace.mapcontrol.MapInfoHolder;
import com.solviren.android.ace.mapcontrol.PaddingUtil;
import com.solviren.android.ace.promotion.Interstitial;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.ace.ui.interstitial.InterstitialActivity;
import com.solviren.android.ace.util.OnDemandLocationRetriever.LocationFailureReason;
import com.solviren.android.common.tracking.EventData.BooleanValue;
import com.solviren.android.common.tracking.EventData.CustomValue;
import java.util.Collections;
import android.view.WindowManager;
import androidx.fragment.app.FragmentTransaction;

import de.greenrobot.event.EventBus;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.prompts.OnLaunchPromptCoordinator;
import com.solviren.android.ace.search.DetailsClient;
import com.solviren.android.common.network.RequestErrorInfo;
import java.util.Arrays;
import static com.solviren.android.ace.tracking.AceTrackingEventBuilderUtils.eventWithInfosheetSource;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import androidx.core.view.ViewCompat;
import com.solviren.android.ace.address.AddressDataSource;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.ui.util.AnimationUtil;
import com.solviren.android.ace.util.ReservationUrlHelper;
import android.graphics.Typeface;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.solviren.android.ace.ads.fullscreenads.FullScreenAdPlacement;
import com.solviren.android.ace.mapcontrol.OnMapViewEntry;
import com.solviren.android.ace.share.TinyUrlAddressInfo;
import com.solviren.android.ace.share.TinyUrlAddressInfoFactory;
import com.solviren.android.ace.share.TinyUrlClient;
import com.solviren.android.ace.share.TinyUrlPerformer;
import com.solviren.android.ace.ui.EggoOptions;
import com.solviren.android.ace.ui.speed.CurrentSpeedView;
import com.solviren.android.ace.ui.speed.SpeedLimitView;
import com.solviren.android.ace.ui.weather.WeatherOverviewView;
import com.solviren.android.common.text.FontProvider;
import android.content.res.Resources;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.solviren.android.ace.accounts.AccountsActivity;
import com.solviren.android.ace.mapcontrol.MapLocationStore;
import com.solviren.android.ace.theme.ThemeConfiguration;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.webkit.WebView;
import com.solviren.android.ace.accounts.LoginStatusManager;
import com.solviren.android.ace.ads.BottomBannerAdView;
import com.solviren.android.ace.ads.fullscreenads.AdHistoryStore;
import com.solviren.android.ace.configuration.UtilityBarConfiguration;
import com.solviren.android.ace.databinding.ActivityMainBinding;
import com.solviren.android.ace.databinding.ContentFrameBinding;
import com.solviren.android.ace.distribution.UpdateNotificationManager;
import com.solviren.android.ace.markers.TypeSpecificSourceUtil;
import com.solviren.android.ace.mymaps.details.MyMapItem;
import com.solviren.android.ace.mymaps.details.MyMapRouteItem;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.maps.markers.MapMarkerController;
import hooks.ActivityHooks;
import android.content.pm.ActivityInfo;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.common.util.AddressQueryUtil;
import com.solviren.android.ace.traffic.TrafficPanelCallbacks;
import com.solviren.android.ace.ui.GoToPresenter;
import com.solviren.android.ace.ui.GoToView;
import com.solviren.android.ace.ui.LayerPageView;
import com.solviren.android.ace.ui.TrafficView;
import com.solviren.android.ace.ui.audio.PreferenceUpdatingVolumeChangeListener;
import com.solviren.android.ace.ui.audio.VoiceGuidanceVolumeView;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltPresenter;
import java.util.HashMap;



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

    // Deferred route step. handleUserRouteAction runs it at once when there is no existing route,
    // or only after the user answers the discard prompt or the add-or-replace prompt, so the step
    // must not assume it runs synchronously.
    private interface RouteAction {
        void performAction();
    }

    // Tags under which fragments are added to the full-height container. The lookup helpers such
    // as getSettingsFragment pass the same strings as literals, so a changed tag must be changed
    // in both places or the lookups return null.
    private static final String SETTINGS_FRAGMENT_TAG = "settings_fragment_tag";
    private static final String ICON_CHOOSER_FRAGMENT_TAG = "icon_chooser_fragment_tag";
    private static final String DIRECTIONS_FORM_FRAGMENT_TAG = "directions_form_fragment_tag";
    private static final String DEBUG_FEATURE_OVERRIDES_FRAGMENT = "debug_feature_overrides_fragment_tag";
    private static final String MY_MAPS_FRAGMENT_TAG = "my_maps_fragment_tag";
    private static final String ABOUT_LEGAL_FRAGMENT_TAG = "about_legal_fragment_tag";
    // Pixel distance a map drag must pass to break follow mode off a route.
    // setDefaultMapTouchFollowMeMinimums applies it at map setup and when navigation stops;
    // navigation uses the in_route_fling_tolerance dimension instead.
    private static final int FREE_MAP_TOUCH_TOLERANCE_PX = 10;
    // Fraction of the map height used as follow-mode padding in heading-up navigation; on a 1000
    // px tall map setCorrectCameraOffsetForState passes 600.
    private static final float MY_LOCATION_OFFSET = 0.6f;
    private static final int LANDSCAPE_STATE_CHECK_DELAY_MILLIS = 20;

    // To indicate the index of the compass view maintained by the mapview.
    public static final int COMPASS_VIEW_POS_INDEX = 2;

    // Bottom banner ad controller. It is built with this activity, and most fragment and screen
    // transitions call handleAppStateChanged on it before they change anything, so it sees each
    // new state.
    private BottomMapAdDisplayer mBottomMapAdDisplayer;
    // Reverse geocoder kept just for dropped pins, separate from the app-wide caching geocoder.
    // mapDropPin fills it, and createDisplayableFrom reads its cache so a pin selected again opens
    // with its address already known.
    private AddressCachingGeocoder mPinDropCachingGeocoder;
    protected MainMenu mMainMenu;
    protected View mZoomControlsLayout;
    protected AceOnMapSymbolButton mZoomInButton;
    protected AceOnMapSymbolButton mZoomOutButton;
    protected AceOnMapSymbolButton mGpsButton;
    protected AceOnMapSymbolButton mPerspectiveButton;
    // Single Eggo view shared by the layers manager, the bad-location and navigation error
    // displayers, the subscription prompter, the review helper and the nonspecific-address
    // warning.
    protected Eggo mEggo;
    // Displays the imprecise-location error in the shared Eggo;
    // ensureGpsErrorEggoIsCorrectForLocation refreshes or hides it for each relayed fix.
    private ErrorEggoDisplayer mBadLocationErrorEggo;
    protected FrameLayout mMapFragmentContainer;
    // On-map control layer inflated by setUpSubviewControls; it holds the GPS, perspective, zoom,
    // weather and speed views and the locview marker view that onMapInitialized looks up.
    private FrameLayout mMapSubview;
    // Null until onMapInitialized builds it. placeTopMapControlsBelowSearchAndNavigation and the
    // locked-north case of onConfigurationChange use it without a null check, so they rely on the
    // map being ready.
    private CompassOverlay mCompassOverlay;

    // Belt page views are replaced on every activation of their utility belt button and stay
    // assigned after the page closes, so getAppState asks the stack presenter isPageOpen instead
    // of testing for null.
    private BeltPageView mTrafficPage;
    private BeltPageView mLayersPage;
    private BeltPageView mAudioPage;
    private BeltPageView mGoToPage;
    // Built once in onCreate and reused: each layers activation hands it the freshly opened
    // LayerPageView, and deactivation calls onPageHidden.
    private LayersPagePresenter mLayersPagePresenter;
    // Added to the location service in onResume and removed in onPause; it feeds a visible
    // directions form and respondToLocationUpdate.
    private LocationListener mPrimaryLocationListener;
    // Pending auto-close of the launch layers panel. It is non-null only while that timeout is
    // scheduled, which lets cancelPeekabooDismissTimer remove it from mUtilityBelt.
    private Runnable mLayersPeekabooRunnable;

    protected UtilityBeltView mUtilityBelt;
    // Both route displays are created in onMapInitialized. getAppState, doOnDestroy,
    // cancelExistingRoute and onConfigurationChanged null-check them; other callers use them as if
    // the map were ready.
    private RouteNavigationDisplay mRouteNavigationDisplay;
    private RouteOverviewDisplay mRouteOverviewDisplay;
    private EggoSubscriptionPrompter mEggoSubscriptionPrompter;
    protected AceSlidingDrawer mSlidingDrawer;
    protected InfoSheetView mInfoSheetView;
    // True when showDrawer expanded the sheet by itself. getInfosheetShowMethodForLogging then
    // reports an externally caused expansion as AUTOMATIC rather than DETAILS_LINK. logDrawerOpen,
    // showDetails and the drawer's CLOSED state reset it.
    private boolean mAutoExpandedInfosheetDetails;
    // Set when the results list opens on a narrow screen. restoreMapForPortraitLayout keeps an
    // existing list only while this is true and the drawer is closed; selecting a result and
    // closing the list clear it.
    private boolean mResultsShowingInPortrait;
    // Container that follows the search bar and navigation panel. Its top edge marks where free
    // map space begins, which placeTopMapControlsBelowSearchAndNavigation reads on each layout
    // change.
    protected FrameLayout mSubNavigationContainer;
    // Holds the settings, about, icon chooser, debug overrides and directions form fragments and
    // the results list; the landscape split narrows it to the left column.
    protected FrameLayout mFullHeightContainer;
    protected DrawerLayout mDrawerLayout;
    protected BeltStackView mBeltStackView;
    // Top content container. Its width doubles as the layout flag: MATCH_PARENT means the portrait
    // layout is in place and the split width means landscape, and both layout methods return early
    // when it already matches.
    protected ViewGroup mNavigationContainer;
    // Registers for Eggo events in onResume and unregisters in onPause.
    private EggoEventHandler mEggoEventHandler;
    // Built in onCreate; onMapInitialized attaches the map, and the map's pause and resume
    // callbacks pause and resume it.
    private TrafficController mTrafficController;
    // Created by setUpSubviewControls after the map loads, so every caller null-checks it.
    private WeatherHelper mWeatherHelper;
    private SpeedOrchestrator mSpeedOrchestrator;
    private SplashOnboardingPresenter mSplashOnboardingPresenter;
    private NotificationHandler mNotificationHandler;
    private OnLaunchPromptDisplayer mOnLaunchPromptDisplayer;
    private StyleKeeper mStyleKeeper;
    // Full-screen ad service. getAppState reports FULL_PAGE_AD while it shows an ad, and
    // handleBackPress asks it to close one.
    private FullScreenAds mFullScreenAdsServ;
    private NightModeController mNightModeController;
    private OnDemandLocationRetriever mOnDemandLocationRetriever;
    private UpdateNotificationInterface mUpdateNotificationManager;
    // Found by id in the inflated layout during onCreate; the search bar fragment is declared in
    // the layout, not added at runtime.
    private SearchBarFragment mSearchBarFragment;
    private DetailsPerformer mDetailsPerformer;
    private LayersManager mLayersManager;
    // Non-null while a results list fragment has been added. hideSearchResultsList removes it and
    // sets the field back to null, and many layout decisions test this field rather than the
    // fragment's visibility.
    private ResultListFragment mSearchResultsListFragment;
    // Location marker displayer created in onMapInitialized; the my_position_icon case of
    // onConfigurationChange null-checks it.
    private MovableMarkerDisplayer mCurrentLocationDisplayer;
    private App mApp;
    // Built lazily by getSearchManager. Code that must not create it, such as clearSearchManager
    // or getAppState, reads the field and checks it for null instead.
    private SearchManager mSearchManager;
    private MapManager mMapManager;
    // Stores the on-launch prompt configuration; onCreate asks it to fetch an update, and
    // respondToSplashEnd hands it to the prompt coordinator.
    private PromptConfigStorageAndRetriever mPromptConfigKeeper;
    // Fetched again in onResume each time before it is added as a location listener, and removed
    // in onPause.
    private LocationAcquiredTracker mLocationAcquiredTracker;
    private ShareController mShareController;
    // Built in onMapInitialized. Most camera calls use it without a null check, so those paths
    // must not run before the map is ready; moveCameraToLocationAndHideGpsButton and doOnDestroy
    // do check it.
    private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;
    // Picks interstitials and claims their activity results in onActivityResult before the
    // favorite form request codes are looked at.
    private InterstitialHelper mInterstitialHelper;
    private OrientationUtil mOrientationUtil;
    private IndividualMapDisplayer mIndividualMyMapDisplayer;
    // Reports the map results list's life cycle (opened, hidden by the info bar, uncovered,
    // updated, item chosen, closed) as tracking events.
    private ResultsListTrackingEventGenerator mSearchResultsListTracker =
        new ResultsListTrackingEventGenerator(AceEventData.ResultsListType.MAP_RESULTS);
    private FeedbackUtil mFeedbackUtil;
    private ReviewEggoHelper mReviewEggoHelper;
    // Turns a retrieved tiny URL into a share; shareLocation hands it each successful result.
    private TinyUrlHandler mTinyUrlHandler;
    // Set in onMapInitialized; it watches map extent changes and refreshes a visible results list.
    private PreciseMapTracker mMapTracker;
    // Knows which parts of the map are covered by on-map controls. It filters results to on-screen
    // addresses, supplies best-fit padding and must exist before createIndividualMapDisplayer and
    // setUpSubviewControls run.
    private PlacementAwareVisibleMapComputer mVisibleMapChecker;
    private EndpointProvider mEndpointProvider;
    private FavoritesManager mFavoritesManager;
    // One-shot flag for the review Eggo: showReviewRouteEggo and closeDirectionsForm show it at
    // most once and clear it, and navigation start clears it too.
    private boolean shouldDisplayReviewEggo;
    // Location source for the current-location marker, built in onMapInitialized and destroyed in
    // doOnDestroy.
    private CurrentLocationMarkerLocationSource mMarkerLocationSource;

    // Opens the layers page on launch through the belt presenter. When the auto-hide promotion is
    // on, it schedules onLayersPeekabooTimeout after the remote timeout; the first touch on the
    // page cancels that through the page callbacks.
    private void automaticallyOpenLayersPanel() {
        mUtilityBelt.getPresenter().activateLayersButton();
        if ( mApp.getPromotionService().isPromotionActive( PromotionService.Promotion.LAYERS_ON_LAUNCH_AUTO_HIDE ) ) {
            // The remote value is in seconds and becomes milliseconds for postDelayed, e.g. 5
            // gives 5000.
            int timeoutMillis = (int) TimeUnit.SECONDS.toMillis( RemoteKeyValueStore.getFor( this )
                .getIntValue( KeyValueStore.IntItem.LAYERS_PEAKABOO_TIMEOUT_SECONDS ) );
            // the opened layers panel is closed again once the remote timeout runs out
            mLayersPeekabooRunnable = () -> onLayersPeekabooTimeout();
            // Posting on mUtilityBelt ties the callback to that view, so
            // cancelPeekabooDismissTimer removes it from the same view; onDetachedFromWindow and
            // doOnDestroy both cancel it.
            mUtilityBelt.postDelayed( mLayersPeekabooRunnable, timeoutMillis );
        }
    }

    // Builds the compass overlay, subscribes it to map bearing changes and routes its clicks to
    // onCompassClick. Bearing listening is started here, so callers get an overlay that is
    // already live.
    private CompassOverlay buildCompassOverlay() {
        CompassOverlay overlay = new CompassOverlay( this, mMapManager, mApp.getConfig() );
        overlay.listenForBearingChanges();
        overlay.addCompassClickListener( view -> onCompassClick( view ) );
        return overlay;
    }

    // Two-stop list for routing from the info sheet: the current-location placeholder first and
    // the chosen address second, so the route runs from the user to the place.
    private List<Address> buildGoToInfosheetLocations( Address address ) {
        List<Address> locations = new ArrayList<>();
        locations.add( ResourcesBasedCurrentLocationHelper.forResources( getResources() ).createCurrentLocationPlaceholder() );
        locations.add( address );
        return locations;
    }

    // Listener that onResume adds to the location service. Each fix goes to a visible directions
    // form first, then through respondToLocationUpdate to the GPS error Eggo, the GPS button and
    // the weather; GPS signal gain and loss are ignored.
    private LocationListener buildPrimaryLocationListener() {
        return new LocationListener() {
            // The directions form only hears about fixes while it is visible; a hidden form gets
            // none.
            @Override
            public void onLocationChange( Location location ) {
                DirectionsFormFragment fragment = getDirectionsFormFragment();
                if ( fragment != null && fragment.isVisible() ) {
                    fragment.onCurrentLocationChanged( location );
                }
                MainActivity.relayLocationUpdate( MainActivity.this, location );
            }

            @Override
            public void onGpsSignalAcquisition() {}

            @Override
            public void onGpsSignalLoss() {}
        };
    }

    // Starts a belt event with USER_INITIATED set, then merges any extra parameters; null data
    // adds nothing, so callers pass null when they have none.
    private TrackingEvent.Builder buildUtilityBeltTrackingEvent( AceEventAction action, boolean userInitiated,
                                                                 Map<TrackingEvent.EventParam, EventData.ParamValue> data ) {
        TrackingEvent.Builder builder = new TrackingEvent.Builder( action )
            .data( AceEventData.AceEventParam.USER_INITIATED, EventData.BooleanValue.from( userInitiated ) );
        if ( data != null ) {
            builder.data( data );
        }
        return builder;
    }

    // Ends whatever route is active. An open overview is closed along with the directions form
    // behind it, and navigation is stopped; the two checks are independent, so both run when both
    // apply.
    private void cancelExistingRoute() {
        RouteOverviewDisplay routeOverviewDisplay = mRouteOverviewDisplay;
        if ( routeOverviewDisplay != null && routeOverviewDisplay.routeOverviewDisplayed() ) {
            mRouteOverviewDisplay.close();
            closeDirectionsFormFragment();
        }
        if ( isNavigating() ) {
            mApp.getNavigationManager().stopNavigation();
        }
    }

    // Removes the pending layers auto-close and clears the field; with no timer pending it does
    // nothing, so destroy, detach and page callbacks can all call it.
    private void cancelPeekabooDismissTimer() {
        Runnable peekabooRunnable = mLayersPeekabooRunnable;
        if ( peekabooRunnable != null ) {
            mUtilityBelt.removeCallbacks( peekabooRunnable );
            mLayersPeekabooRunnable = null;
        }
    }

    // Offers to open location settings only when GPS is switched off.
    private void checkAndShowEnableGpsDialog() {
        if ( !LocationProviderChecker.forContext( this ).hasGpsEnabled() ) {
            showEnableGpsDialog();
        }
    }

    // Runs from doPostPromptActions. With GPS hardware, the explainer dialog appears only on first
    // launch when location permission is missing; confirming starts the system permission request.
    // Without GPS hardware a no-GPS message dialog is shown and both of its outcomes call
    // onNoGpsDialogClosed.
    private void checkGpsAvailable() {
        LocationProviderChecker locationProviderChecker = LocationProviderChecker.forContext(this);
        boolean hasGps = locationProviderChecker.hasGpsHardware();
        if (hasGps) {
            // GPS hardware exists, go through the permission flow if necessary
            boolean shouldCheckPermissionFlow = mApp.getConfig().isFirstLaunch() && !PermissionUtil.forActivity(this).hasLocationPermission();
            if (shouldCheckPermissionFlow) {
                EventPublicationService.publish(new TrackingEvent(AceEventAction.ON_LAUNCH_GPS_PERMISSION_DIALOG_SHOWN));
                DialogHelper dialogHelper = DialogHelper.forActivity(this);
                // Request explicit permission with a meaningful dialog
                dialogHelper.cancelConfirmDialog(R.string.gps_permission_title, R.string.gps_permission_message)
                        .confirmText(R.string.gps_permission_grant).cancelText(R.string.gps_permission_deny)
                        .show(new DialogHelper.ConfirmationDialogListener() {
                    @Override
                    public void onUserCancel() {
                        EventPublicationService.publish(AceEventAction.ON_LAUNCH_GPS_PERMISSION_DIALOG_CANCEL_CLICKED);
                    }

                    @Override
                    public void onUserConfirm() {
                        EventPublicationService.publish(AceEventAction.ON_LAUNCH_GPS_PERMISSION_DIALOG_OK_CLICKED);
                        // Confirming starts the real permission request; the on-launch listener
                        // then relays the last known fix and checks whether GPS is on.
                        PermissionUtil.forActivity(MainActivity.this)
                                .checkLocationPermission(MainActivity.getOnLaunchLocationPermissionListener(MainActivity.this));
                    }

                    @Override
                    public void onUserDismiss() {
                        EventPublicationService.publish(AceEventAction.ON_LAUNCH_GPS_PERMISSION_DIALOG_CANCEL_CLICKED);
                    }
                });
            }
        } else {
            // The device can't produce GPS locations. Show a no GPS dialog.
            EventPublicationService.publish(new TrackingEvent(AceEventAction.NO_GPS_DEVICE_DIALOG_SHOWN));
            DialogHelper dialogHelper = DialogHelper.forActivity(this);
            dialogHelper.messageDialog(R.string.no_gps_available, R.string.no_gps_available_message).confirmText(R.string.ok).show(new DialogHelper.MessageDialogListener() {

                @Override
                public void onConfirm() {
                    MainActivity.onNoGpsDialogClosed(MainActivity.this);
                }

                @Override
                public void onUserDismiss() {
                    MainActivity.onNoGpsDialogClosed(MainActivity.this);
                }
            });
        }
    }

    /**
     * Checks for location permission without acting on the result.
     */
    private void checkLocationPermissionAndDoNothing() {
        PermissionUtil.forActivity(this).checkLocationPermission(new PermissionUtil.PermissionListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
    }

    // Empties the map before a route starts: search results, every active layer and any dropped
    // pin.
    private void clearSearchAndLayers() {
        clearSearchManager();
        mLayersManager.deactivateAllCategoryItems();
        removeDroppedPin();
    }

    // Hard clear drops all search results; the list and bar are updated through the results
    // handler's resultsCleared.
    private void clearSearchManager() {
        // If the SearchManager is null, we don't have to worry about cleaning up any results.
        if (mSearchManager != null) {
            mSearchManager.hardClear();
        }
    }

    /**
     * Deselect all utility belt buttons - do not select a new button.
     */
    private void clearUtilityBeltSelectionsAndClosePages() {
        mUtilityBelt.getPresenter().deactivateAllButtons();
    }

    // Removes the about page when present; the ad displayer is told first.
    private void closeAboutLegalFragment() {
        mBottomMapAdDisplayer.handleAppStateChanged();
        AboutLegalFragment fragment = getAboutLegalFragment();
        if (fragment != null) {
            // Plain commit throws IllegalStateException once the activity state is saved, so this
            // close must run while the activity is active.
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    private void closeDebugFeatureOverridesFragment() {
        DebugFeatureOverridesFragment debugFeaturesFragment = getDebugFeatureOverridesFragment();
        if (debugFeaturesFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(debugFeaturesFragment).commit();
        }
    }

    // Removes the directions form with slide animations; the ad displayer is told first.
    private void closeDirectionsFormFragment() {
        mBottomMapAdDisplayer.handleAppStateChanged();
        DirectionsFormFragment fragment = getDirectionsFormFragment();
        if (fragment != null) {
            // commitAllowingStateLoss lets this run after onSaveInstanceState, as it does from
            // doOnDestroy, without the IllegalStateException a plain commit would raise.
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.animator.slide_up_from_bottom, R.animator.slide_down_from_top, R.animator.slide_up_from_bottom,
                            R.animator.slide_down_from_top).remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Closes the RFCA fragment of the directions form, if the form is present.
     */
    private void closeDirectionsFormRfcaFragment() {
        DirectionsFormFragment directionFormFragment = getDirectionsFormFragment();
        if (directionFormFragment != null) {
            directionFormFragment.removeRfcaFragment();
        }
    }

    private void closeIconChooserFragment() {
        IconAndThemeFragment fragment = getIconChooserFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    private void closeSettingsFragment() {
        mBottomMapAdDisplayer.handleAppStateChanged();
        SettingsFragment fragment = getSettingsFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    // Chooses the info sheet model for a marker in a fixed order: traffic data first, then an
    // associated LatLng meaning a dropped pin, then an address whose marker maps to an info sheet
    // type. A marker with none of these, or an address whose type maps to null, throws
    // RuntimeException.
    private InfosheetDisplayable createDisplayableFrom(Marker marker) {
        ParamUtil.validateParamsNotNull(marker);
        TrafficPoiData trafficPoiData = MarkerDisplayUtil.getAssociatedTrafficDataIfAny(marker);
        if (trafficPoiData != null) {
            return new TrafficDisplayable(trafficPoiData);
        }
        LatLng correspondingLatLng = MarkerDisplayUtil.getAssociatedLatLngIfAny(marker);
        if (correspondingLatLng != null) {
            // Marker is dropped pin
            return new DroppedPinDisplayable(correspondingLatLng, mPinDropCachingGeocoder.getCachedReverseGeocode(correspondingLatLng));
        } else {
            // Not dropped pin. Must be an address.
            Address address = MarkerDisplayUtil.getAssociatedAddressIfAny(marker);
            if (address != null) {
                InfosheetDisplayable.Type markerType = MarkerInfosheetUtil.toInfosheetType(marker);
                if (markerType != null) {
                    CategoryItem item = MarkerDisplayUtil.getAssociatedLayerIfAny(marker);
                    return new AddressDisplayable(address, markerType, item);
                } else {
                    // This indicates a bug.
                    throw new RuntimeException("invalid marker type for address displayable");
                }
            }
        }
        // Shouldn't happen
        throw new RuntimeException("unexpected marker type - not traffic or drop, and no address");
    }

    // Builds the My Maps displayer. Its helper stops following and resets the GPS button before
    // the displayer moves the camera, and reads the drawer to tell whether the info bar is closed.
    // Its camera manager is attached later in onMapInitialized, because that manager does not
    // exist yet when onCreate calls this.
    private IndividualMapDisplayer createIndividualMapDisplayer() {
        IndividualMapDisplayer.Helper helper = new IndividualMapDisplayer.Helper() {
            @Override
            public void beforeMoveMap() {
                MainActivity.getCameraAndLocationMarkerManager(MainActivity.this).stopFollowing();
                resetGpsButtonVisibility();
            }

            @Override
            public void closeInfobarIfOpen() {
                hideInfoBar();
            }

            @Override
            public boolean isInfobarClosed() {
                return AceSlidingDrawer.AceSlidingDrawerState.CLOSED.equals(mSlidingDrawer.getState());
            }
        };
        return new IndividualMapDisplayer(
                DialogHelper.forActivity(this),
                mNavigationContainer,
                R.id.below_search_and_navigation_fragment_container,
                mOrientationUtil.displayInWideDeviceMode(),
                this,
                getSupportFragmentManager(),
                helper,
                getResources(),
                MapBestfitPaddingCalculator.get(getResources(), mVisibleMapChecker),
                mMapManager.getMapMarkerController(),
                mMapManager,
                new MyMapDetailsRetriever(EndpointProvider.getInstance(this),
                        mApp.getDirectionsManager(),
                        ResourcesBasedCurrentLocationHelper.forResources(getResources()),
                        mApp.getConfig(),
                        WaypointCreationUtil.get(this)),
                new SharedMyMapUsernameRetriever(EndpointProvider.getInstance(this))
        );
    }

    // FLAG_ACTIVITY_NEW_TASK lets callers that are not activities start this activity with the
    // returned intent.
    private static Intent createIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    // Intent naming a layer in its layer_key extra; once handled, the deep-link handler can enable
    // it through enableLayer.
    public static Intent createLayerIntent(Context packageContext, String layerKey) {
        Intent intent = createIntent(packageContext);
        intent.putExtra("layer_key", layerKey);
        return intent;
    }


    // Map callbacks. onMapInitialized finishes setup by building every map-dependent component in
    // order, then unlocks the map and tells the splash presenter the map can show; the remaining
    // callbacks route gestures to the info bar, belt, pin drop, POIs, route ribbons and clusters.
    private MapManager.MapCallBacks createMainMapCallBackListener() {
        return new MapManager.MapCallBacks() {

            // Order matters: subview controls come first, the marker displayer needs locview, the
            // camera manager needs the displayer and location source, the map tracker and both
            // route displays need the camera manager, and navigation state is restored only after
            // both route displays exist.
            @Override
            public void onMapInitialized() {

                // Sets up the search bar's map, the layers manager and the subview controls, which
                // creates mMapSubview read just below.
                invokeSetupMapSettings(MainActivity.this);

                LocationMarkerView locationMarkerView = (LocationMarkerView)
                        getMapSubview(MainActivity.this).findViewById(R.id.locview);

                // Tapping the location marker opens the info bar for the last known fix; before
                // any fix the tap is ignored.
                locationMarkerView.setClickListener(() -> {
                    LatLng currentLocation = getApp2(MainActivity.this).getLocationService().getLastKnownLocation();
                    if (currentLocation == null) {
                        return;
                    }
                    LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    invokeShowInfoBarForCurrentLocation(MainActivity.this, latLng, true);
                });


                // The position icon is read from config on every request, but shouldChangeDrawable
                // returns false, so a new icon is picked up only when onConfigurationChange calls
                // forceMarkerAppearanceRecheck for my_position_icon.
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

                // From here on, each component reads what was set just before it through the
                // static accessors.
                setCurrentLocationDisplayer(MainActivity.this, new MovableMarkerDisplayer(appearanceController, locationMarkerView, getMapManager(MainActivity.this)));
                setMarkerLocationSource(MainActivity.this, new CurrentLocationMarkerLocationSource(getApp2(MainActivity.this).getLocationService(), getApp2(MainActivity.this).getNavigationManager(), getMapManager(MainActivity.this)));
                // MINIMAL_PRECISION_TO_SHOW_LOCATION_AND_FOLLOW is passed as the precision the
                // manager applies to showing and following the location; this activity listens for
                // its follow start and stop.
                setCameraAndLocationMarkerManager(MainActivity.this, new CameraAndLocationMarkerManager(getCurrentLocationDisplayer(MainActivity.this), getMarkerLocationSource(MainActivity.this), getMapManager(MainActivity.this).getMapCameraManager(), MINIMAL_PRECISION_TO_SHOW_LOCATION_AND_FOLLOW, getMapManager(MainActivity.this)));
                getCameraAndLocationMarkerManager(MainActivity.this).addFollowListener(MainActivity.this);
                // The My Maps displayer was built in onCreate without a camera manager and
                // receives it here.
                getIndividualMyMapDisplayer(MainActivity.this).attachCameraManager(getCameraAndLocationMarkerManager(MainActivity.this));

                // Each extent change refreshes a visible results list, so the list follows what is
                // on screen; the perspective check reads the camera manager at call time.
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

                getMapTracker(MainActivity.this).activate();

                invokeApplyDefaultMapTouchFollowMeMinimums(MainActivity.this);

                // The compass starts at the current bearing and is inserted at
                // COMPASS_VIEW_POS_INDEX among the map's child views, so it does not first point
                // north on a rotated map.
                setCompassOverlay(MainActivity.this, invokeBuildCompassOverlay(MainActivity.this));
                getCompassOverlay(MainActivity.this).setCompassRotation((float) getMapManager(MainActivity.this).getBearing());
                getMapManager(MainActivity.this).addView(getCompassOverlay(MainActivity.this), COMPASS_VIEW_POS_INDEX);
                // the compass and the weather keep below the search bar and the navigation panel
                mSubNavigationContainer.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                        placeTopMapControlsBelowSearchAndNavigation());
                // Called once directly because the layout listener above only fires on later
                // layout changes.
                placeTopMapControlsBelowSearchAndNavigation();

                // Traffic needs the map instance, so it is attached only now.
                getTrafficController(MainActivity.this).attachMap(getMapManager(MainActivity.this));

                // The drawer listener reads the map and camera manager, so it is installed here
                // rather than in onCreate.
                invokeInitSlidingDrawer(MainActivity.this);

                // Route overview display. Its marker hooks draw and clear waypoint markers, its
                // map hooks fit routes north-up or zoom to a point, and its settings hooks open
                // the app details page or the system location settings.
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
                                final int[] paddingArray = MapBestfitPaddingCalculator.get(getResources(), getVisibleMapChecker(MainActivity.this)).getSelectedPinDisplayPadding();
                                // The padding is computed now, while the camera move is posted to
                                // the container's queue and runs after work already queued there.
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

                // Navigation display. Its callback turns display start and stop into
                // respondToNavigationStarted and respondToNavigationStopped, and an edit request
                // into the directions form.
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

                            @Override
                            public void onNavigationDisplayCleared() {
                                // The navigation UI is torn down first; the review Eggo then shows
                                // only if it is pending and no directions form is open.
                                relayNavigationStopped(MainActivity.this);
                                invokeShowReviewRouteEggo(MainActivity.this);
                            }

                            // Reuses an existing directions form, showing it and filling in the
                            // route's waypoints; without one a new form opens with the route's
                            // options and no animation.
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

                // Camera and marker start from the stored map location, in perspective only when
                // navigating with that setting on; navigation state is restored after that.
                invokeUpdateCameraViewOnInitialization(MainActivity.this);

                getRouteNavigationDisplay(MainActivity.this).checkAndRestoreNavigationStateIfNeeded();
                resetGpsButtonVisibility();

                // Every later map resize recomputes control visibility, ads, the navigation offset
                // and the best fit.
                getMapManager(MainActivity.this).addOnSizeChangedListener((w, h) -> invokeHandleMapSizeChanged(MainActivity.this));

                // Unlocked only after every map-dependent component above exists.
                getMapManager(MainActivity.this).unlock();

                OnMapDebugInfoDisplayer.updateOnMapDebugInfo(getMapManager(MainActivity.this),
                        (TextView) findViewById(R.id.zoom_debug_display),
                        getApp2(MainActivity.this).getConfig().isDevMapInfoEnabled());

                // The splash presenter was given respondToSplashEnd as its completion callback in
                // onCreate.
                getSplashOnboardingPresenter(MainActivity.this).onMapReadyToShow();

            }

            // Any user pan closes the belt pages.
            @Override
            public void onMapMovedByUserGesture() {
                invokeClearUtilityBeltSelectionsAndClosePages(MainActivity.this);
            }

            // Traffic refresh follows the map's own pause and resume.
            @Override
            public void onMapPaused() {
                getTrafficController(MainActivity.this).pause();
            }

            @Override
            public void onMapResumed() {
                getTrafficController(MainActivity.this).resume();
            }

            // A tap on empty map steps the info sheet back one level (sheet to bar, or bar to
            // closed) and closes belt pages.
            @Override
            public void onMapClick(LatLng latLng) {
                invokeInfoBarStepBack(MainActivity.this);
                invokeClearUtilityBeltSelectionsAndClosePages(MainActivity.this);
            }

            // Long press drops a pin tracked as user initiated and starts its reverse geocode.
            @Override
            public void onMapLongClick(LatLng latLng) {
                invokeMapDropPin(MainActivity.this, latLng, true);
            }

            // Only the first POI in the hit list is selected; the list size is passed along to the
            // selection tracking.
            @Override
            public void onPoiOnMapClicked(List<PoiOnMapData> poiOnMapDataList) {
                selectPoiOnMap(MainActivity.this, poiOnMapDataList.get(0), poiOnMapDataList.size());
            }

            // A click on the map view unlocks a map that lockMap locked, for example under a fully
            // open sheet on a phone.
            @Override
            public void onClick(View view) {
                invokeUnlockMap(MainActivity.this);
            }

            // The tag of the tapped ribbon tells the overview which route was chosen.
            @Override
            public void onRouteRibbonClick(String taggedInfo) {
                getRouteOverviewDisplay(MainActivity.this).handleRouteRibbonSelected(taggedInfo);
            }

            // Tracks the cluster size and each member's group type, then zooms to one level past
            // the cluster's expansion zoom around its center, e.g. expansion zoom 14 animates to
            // 15.
            @Override
            public void onClusterClicked(ClusterInfo clusterInfo) {
                TrackingEvent.Builder eventBuiler = new TrackingEvent.Builder(AceEventAction.PIN_CLUSTER_SELECTED)
                        .data(AceEventData.AceEventParam.TOTAL_NUMBER_PINS_IN_CLUSTER, EventData.CustomValue.fromInt(clusterInfo.getCount()));
                for (Marker clusterMarker : clusterInfo.getComponentMarkers()) {
                    eventBuiler.multivaluedData(AceEventData.AceEventParam.TYPES_IN_CLUSTER,
                            EventData.CustomValue.fromString(clusterMarker.getGroup().getType()));
                }

                EventPublicationService.publish(eventBuiler);

                getCameraAndLocationMarkerManager(MainActivity.this).animateZoomWithFocus(clusterInfo.getCenter(), clusterInfo.getExpansionZoom() + 1, null);
            }

        };
    }

    // Follow mode for the present state, decided from navigation and config.
    private CameraAndLocationMarkerManager.FollowType determineFollowModeBehaviorForCurrentState() {
        return FollowModeUtil.determineFollowModeBehaviorForCurrentState(mApp.getNavigationManager(), mApp.getConfig());
    }

    // Walking stays offered unless the known location is more than 200 miles by arc distance from
    // the address: 250 miles gives NOT_WALKABLE, exactly 200 stays WALKABLE, and with no location
    // it is WALKABLE.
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

    // Intent carrying a saved_key extra; shouldHandleIntent lets saved intents through even while
    // navigating.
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

    // Runs once prompts are done, either directly or as the prompts' completion. A handled deep
    // link replaces the usual launch flow and recordLaunch is skipped; otherwise promos or
    // home-screen actions run, then the GPS check, and recordLaunch comes after the calls that
    // read isFirstLaunch.
    private void doPostPromptActions() {
        if (!handleIntentIfAppropriateForState(getIntent())) {
            showInterstitialOrHomeScreenActions();
            checkGpsAvailable();
            mApp.getConfig().recordLaunch();
        }
    }

    // Locks the drawer closed during navigation and while the My Maps chooser shows;
    // enableMainMenu unlocks it.
    private void disableMainMenu() { mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); }
    // GONE, not INVISIBLE, so the search bar takes no layout space while hidden.
    private void disableTopBar() {
        findViewById(R.id.search_bar).setVisibility(View.GONE);
    }

    // Milliseconds ensureLandscapeStateCorrectWithDelay waits, so fragment transactions committed
    // just before have run when the layout is chosen.
    private static final long LANDSCAPE_INITIALIZATION_DELAY = 20;

    private void enableMainMenu() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    private void enableTopBar() {
        findViewById(R.id.search_bar).setVisibility(View.VISIBLE);
    }

    // Acts only while the bad-location Eggo is showing: an imprecise fix replaces it with the
    // reasons for that fix and tracks it, and a precise fix hides it and resets the GPS button
    // without animation. With no error Eggo showing nothing changes.
    private void ensureGpsErrorEggoIsCorrectForLocation(Location relayedLocation) {
        if (mBadLocationErrorEggo.errorEggoIsShowing()
                && !LocationPrecisionValidator.getStandardLocationPrecision().isPreciseLocation(relayedLocation)) {
            mBadLocationErrorEggo.hideErrorEggo();
            Set<LocationPrecisionValidator.BadLocationReason> badLocationReason =
                    LocationPrecisionValidator.getStandardLocationPrecision()
                    .getBadLocationReason(relayedLocation);
            mBadLocationErrorEggo.showErrorEggo(getApplicationContext(),
                    BadLocationEggoUtil.getBadLocationEggoText(
                            LocationPrecisionValidator.getStandardLocationPrecision()
                    .getBadLocationReason(relayedLocation), getResources()));
            BadLocationEggoUtil.trackBadLocationEggoShown(relayedLocation, badLocationReason, getResources());
        } else if (mBadLocationErrorEggo.errorEggoIsShowing()
                && LocationPrecisionValidator.getStandardLocationPrecision().isPreciseLocation(relayedLocation)) {
            mBadLocationErrorEggo.hideErrorEggo();
            resetGpsButtonVisibility(false);
        }
    }

    // Central layout switch. The wide layout splits into a left column and the map when it has
    // content for that column; otherwise the full-width portrait layout is restored. The first
    // flag reaches splitMapForLandscapeLayout as forceSplit, which re-applies the split even when
    // the column already has its width.
    private void ensureLandscapeStateCorrect(boolean showResultsImmediately, boolean animate) {
        if (isLandscapeSplitAppropriateForExistingState()) {
            try {
                // An IllegalStateException from the split is rethrown with reasonForSplitScreen as
                // its message, so a crash report names the states that asked for the split.
                splitMapForLandscapeLayout(showResultsImmediately, animate);
            } catch (IllegalStateException e) {
                // Wrap the exception with the split screen reason to explain how the illegal
                // state was reached.
                throw new IllegalStateException(reasonForSplitScreen(), e);
            }

        } else {
            restoreMapForPortraitLayout();
        }
    }

    // Fragment commits run asynchronously on the main thread, so waiting
    // LANDSCAPE_INITIALIZATION_DELAY (20 ms) lets a just-added form be found by
    // isLandscapeSplitAppropriateForExistingState; the flags pass through unchanged.
    private void ensureLandscapeStateCorrectWithDelay(final boolean showResultsImmediately, final boolean animate) {
        // Run the landscape state update on the main thread after a short delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ensureLandscapeStateCorrect(showResultsImmediately, animate);
            }
        }, LANDSCAPE_INITIALIZATION_DELAY);
    }

    // Keeps, in input order, only addresses whose display point the visible-map computer reports
    // as on screen; an empty list gives an empty list.
    private List<Address> extractCurrentlyVisibleAddresses(List<Address> addresses) {
        List<Address> currentlyVisibleAddresses = new ArrayList<>();
        for (Address addr : addresses) {
            if (mVisibleMapChecker.isCurrentlyVisible(addr.getDisplayGeoPoint())){
                currentlyVisibleAddresses.add(addr);
            }
        }
        return currentlyVisibleAddresses;
    }

    // Starts a fresh reverse geocode for the current location. On success the sheet is refreshed
    // only if it still shows a current-location item, and that item is rebuilt from
    // getMostUpToDateCurrentLocationAddress; failures change nothing.
    private void fetchLatestReverseGeocodeForCurrentLocation(LatLng currentLocation) {
        ParamUtil.validateParamNotNull(currentLocation);
        LatLngToAddressConverter.forConvertingCurrentLocation(mFavoritesManager)
                .reverseGeocodeAddressFromPosition(currentLocation, new LatLngToAddressConverter.LatLngToAddressListener() {
            @Override
            public void onSuccess(Address address) {
                if (mInfoSheetView.getCurrentDisplayable() instanceof CurrentLocationDisplayable) {
                    mInfoSheetView.show(
                            new CurrentLocationDisplayable(invokeGetMostUpToDateCurrentLocationAddress(MainActivity.this)));
                }
            }

            @Override
            public void onFailure(VolleyErrorClassifier.RequestFailureReason reason) {
                // Do nothing.
            }
        });
    }

    private AboutLegalFragment getAboutLegalFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        AboutLegalFragment aboutLegalFragment = (AboutLegalFragment)
                fragmentManager.findFragmentByTag("about_legal_fragment_tag");
        return aboutLegalFragment;
    }

    // Null unless an overview with routes is showing; otherwise the points that fit all displayed
    // routes, which share their waypoints. handleMapSizeChanged treats null as no route and falls
    // back to the selected marker.
    private Collection<LatLng> getBestFitPointsForCurrentRoute() {
        if (mRouteOverviewDisplay.routeOverviewDisplayed()) {
            List<Route> routes = mRouteOverviewDisplay.getRoutesCurrentlyDisplayed();
            if (routes != null) {
                return RouteBestfitCalculator.computeBestFitPointsForSameWaypointRoutes(routes);
            }
        }
        return null;
    }

    private DebugFeatureOverridesFragment getDebugFeatureOverridesFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DebugFeatureOverridesFragment debugFeatureOverridesFragment = (DebugFeatureOverridesFragment)
                fragmentManager.findFragmentByTag("debug_feature_overrides_fragment_tag");
        return debugFeatureOverridesFragment;
    }

    private DirectionsFormFragment getDirectionsFormFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DirectionsFormFragment directionsFormFragment = (DirectionsFormFragment)
                fragmentManager.findFragmentByTag("directions_form_fragment_tag");
        return directionsFormFragment;
    }

    // Mode of the route the user already has: the first displayed overview route wins, then the
    // route being navigated; null means no route, which lets handleUserRouteAction act at once.
    private RouteOptions.RouteType getExistingRouteType() {
        if (mRouteOverviewDisplay.routeOverviewDisplayed()) {
            List<Route> routes = mRouteOverviewDisplay.getRoutesCurrentlyDisplayed();
            if (routes != null) {
                // All displayed overview routes are alternatives of one request, so the first
                // route's type stands for them all.
                return routes.get(0).getOptions().getType();
            }
        }
        if (mApp.getNavigationManager().isNavigating()) {
            return mApp.getNavigationManager().routeCurrentlyNavigating().getOptions().getType();
        }
        return null;
    }

    // Follow zoom for the present navigation state.
    private int getFollowingZoom() {
        return FollowModeUtil.getFollowingZoom(mApp.getNavigationManager());
    }

    private IconAndThemeFragment getIconChooserFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        IconAndThemeFragment iconAndThemeFragment = (IconAndThemeFragment)
                fragmentManager.findFragmentByTag("icon_chooser_fragment_tag");
        return iconAndThemeFragment;
    }

    // Builds the stop list for add-to-route. During navigation it takes the remaining stops from
    // the current location, otherwise the first overview route's normalized stops, and appends the
    // new stop last with the old options, so stops A, B plus C give A, B, C. With no route it
    // throws IllegalStateException.
    private Pair<List<Address>, RouteOptions> getInfoForAddToRoute(Address newStop) {
        ParamUtil.validateParamTrue("address not suitable for adding to route",
                WaypointCreationUtil.suitableForRouting(newStop));

        List<Address> currentStops;
        RouteOptions routeOptions;
        if (mApp.getNavigationManager().isNavigating()) {
            currentStops = WaypointCreationUtil.extractAddresses(mApp.getNavigationManager().currentLocToRemainingStops());
            routeOptions = mApp.getNavigationManager().routeCurrentlyNavigating().getOptions();
        } else if (mRouteOverviewDisplay.routeOverviewDisplayed()) {
            currentStops = WaypointCreationUtil.extractAddresses(mRouteOverviewDisplay.getRoutesCurrentlyDisplayed().get(0)
                    .getNormalizedStops().getWaypoints());
            routeOptions = mRouteOverviewDisplay.getRoutesCurrentlyDisplayed().get(0).getOptions();
        } else {
            throw new IllegalStateException("trying to add to route but have no route");
        }

        // Appending makes the new place the final destination; the extracted list must accept
        // additions for this call to work.
        currentStops.add(newStop);
        return Pair.of(currentStops, routeOptions);
    }

    // Maps the drawer change reason to the tracked show method: click and swipe map directly, an
    // external change counts as DETAILS_LINK unless showDrawer auto-expanded the sheet, and that
    // case and any other reason count as AUTOMATIC.
    private AceEventData.InfoSheetShowMethodType getInfosheetShowMethodForLogging(AceSlidingDrawer.StateChangeReason stateChangeReason) {
        AceEventData.InfoSheetShowMethodType showMethod;
        if (stateChangeReason ==  AceSlidingDrawer.StateChangeReason.INFOSHEET_CLICK) {
            showMethod = AceEventData.InfoSheetShowMethodType.CLICK;
        } else if (stateChangeReason == AceSlidingDrawer.StateChangeReason.INFOSHEET_SWIPE) {
            showMethod = AceEventData.InfoSheetShowMethodType.SWIPE;
        } else if (stateChangeReason == AceSlidingDrawer.StateChangeReason.EXTERNAL_CHANGE && !mAutoExpandedInfosheetDetails) {
            showMethod = AceEventData.InfoSheetShowMethodType.DETAILS_LINK;
        } else {
            showMethod = AceEventData.InfoSheetShowMethodType.AUTOMATIC;
        }
        return showMethod;
    }

    // One layer entry per results group, named by the group's display name.
    private List<ResultInfo> getLayersResultInfo(List<ResultsGroup> onMapLayerResults) {
        List<ResultInfo> infoList = new ArrayList<>();
        for (ResultsGroup results : onMapLayerResults) {
            infoList.add(new ResultInfo.LayerInfo(results, results.getDisplayName()));
        }
        return infoList;
    }

    // Snapshot of the camera for share links: center, zoom rounded to a whole level (14.6 gives
    // 15), view size, map type from the active day or night style, and whether any traffic is on.
    private MapState getMapState() {
        MapState.MapStateBuilder mapStateBuilder = new MapState.MapStateBuilder();
        return mapStateBuilder.setCenter(mMapManager.getCenter())
                .setZoom(Math.round(mMapManager.getZoom()))
                .setWidth(mMapManager.getMapViewWidth())
                .setHeight(mMapManager.getMapViewHeight())
                .setType(MapState.translateStyleToMapType(
                                mStyleKeeper.getActiveStyleIdentifier(NightModeKeeper.INSTANCE.isNightModeEnabled())))
                .setTrafficOn(mTrafficController.isAnyTrafficEnabled())
                .build();
    }

    // Address for the current-location item: the cleaned-up cached reverse geocode of the last
    // fix, or a position-only address when nothing is cached yet, and null with no fix at all.
    private Address getMostUpToDateCurrentLocationAddress() {
        LatLngToAddressConverter latLngToAddressConverter =
                LatLngToAddressConverter.forConvertingCurrentLocation(mFavoritesManager);
        AddressCachingGeocoder geocoder = mApp.getCachingGeocoder();
        Location currentLocation = mApp.getLocationService().getLastKnownLocation();
        if (currentLocation != null){
            Address cachedReverseGeoCode = geocoder.getCachedReverseGeocode(currentLocation);
            return cachedReverseGeoCode != null ?
                    latLngToAddressConverter.cleanupAddress(cachedReverseGeoCode) //address previously geocoded
                    : latLngToAddressConverter.createAddressFromPosition(currentLocation); //default first time address
        } else {
            return null;
        }
    }

    // After a first-launch grant with GPS enabled, the last known fix is relayed at once so the
    // GPS button and error Eggo update; afterwards the enable-GPS dialog appears if GPS is off.
    private PermissionUtil.PermissionListener getOnLaunchLocationPermissionListener() {
        return new PermissionUtil.PermissionListener() {
            @Override
            public void onGranted() {
                LocationProviderChecker locationProviderChecker =
                        LocationProviderChecker.forContext(MainActivity.this);
                if (locationProviderChecker.hasGpsEnabled()){
                    Location location = MainActivity.getApp2(MainActivity.this).getLocationService().getLastKnownLocation();
                    MainActivity.relayLocationUpdate(MainActivity.this, location);
                }
                invokeCheckAndShowEnableGpsDialog(MainActivity.this);
            }

            @Override
            public void onDenied() {
            }
        };
    }

    // One results group per active layer, named by its layer and holding only its on-screen
    // addresses; a layer with nothing visible still yields an empty group.
    private List<ResultsGroup> getOnMapLayerResults() {
        List<ResultsGroup> layerResults = new ArrayList<>();
        for (Pair<String, List<Address>> layerResult : mLayersManager.getResults()) {
            List<Address> currentlyVisibleAddresses = extractCurrentlyVisibleAddresses(layerResult.getRight());
            ResultsGroup results = new ResultsGroup.Builder(currentlyVisibleAddresses)
                    .displayName(layerResult.getLeft())
                    .build();
            layerResults.add(results);
        }
        return layerResults;
    }

    // Search results come first when there are any, followed by one entry per active layer.
    private List<ResultInfo> getOnMapResultsAndTrackingInfo() {
        List<ResultInfo> resultsAndTrackingInfo = new ArrayList<>();
        if (mSearchManager != null && mSearchManager.hasResult()) {
            resultsAndTrackingInfo.add(getSearchResultInfo(getSearchResultsToShow()));
        }
        List<ResultsGroup> onMapLayerResults = getOnMapLayerResults();
        resultsAndTrackingInfo.addAll(getLayersResultInfo(onMapLayerResults));

        return resultsAndTrackingInfo;
    }

    // Builds the search manager on first use with a results handler that keeps the search bar and
    // results list in step with the shown results. The perspective check is a method reference, so
    // it reads the camera manager when called, not now.
    private SearchManager getSearchManager() {
        if (mSearchManager == null) {
            mSearchManager = new SearchManager(getResources(), mMapManager, mVisibleMapChecker, mCameraAndLocationMarkerManager,
                    mEggo, AddressDisplayUtil.forResources(getResources()),
                    this::isInPerspectiveForSearch);
            mSearchManager.setResultsHandler(new SearchResultsHandler() {
                @Override
                public void beforeMoveMap() {
                    // Following stops before the search result fit moves the camera.
                    getCameraAndLocationMarkerManager(MainActivity.this).stopFollowing();
                }

                @Override
                public void noResultsShown() {
                    getSearchBarFragment(MainActivity.this).setState(false, true, false, null);
                    invokeUpdateResultsListIfVisible(MainActivity.this);
                }

                // Puts a query back into the field and runs it again through the search bar.
                @Override
                public void restoreQuery(String query) {
                    getSearchBarFragment(MainActivity.this).setSearchField(query);
                    getSearchBarFragment(MainActivity.this).initiateSearch();
                }

                // Empties the field, resets the bar, drops the list when no layer still feeds it,
                // and refreshes a list that is still visible.
                @Override
                public void resultsCleared() {
                    getSearchBarFragment(MainActivity.this).setSearchField("");
                    getSearchBarFragment(MainActivity.this).setState(false, false, false, null);
                    removeResultsListIfNoContent();
                    invokeUpdateResultsListIfVisible(MainActivity.this);
                }

                @Override
                public void resultsShown(int numberOfResults, boolean searchAhead) {
                    new StringBuilder().append("resultsShown(): ").append(numberOfResults);
                    getSearchBarFragment(MainActivity.this).setState(false, true, true, null);
                    invokeUpdateResultsListIfVisible(MainActivity.this);
                }
            });
        }
        return mSearchManager;
    }

    // A full search gets a SearchResultInfo carrying the search's basic info; a single mapped
    // entry gets a SingleLocationInfo.
    private ResultInfo getSearchResultInfo(ResultsGroup multipleLocationResults) {
        if (mSearchManager != null && mSearchManager.isSearchDisplayed()) {
            return new ResultInfo.SearchResultInfo(multipleLocationResults, mSearchManager.getBasicInfoForCurrentSearch());
        } else {
            return new ResultInfo.SingleLocationInfo(multipleLocationResults);
        }
    }

    // Map searches are narrowed to on-screen results while other searches keep all of them; a
    // restricted result set adds the show-more row. mSearchManager is used without a null check,
    // so callers check hasResult first.
    private ResultsGroup getSearchResultsToShow() {
        Pair<String, List<Address>> results = mSearchManager.getSearchResult();
        List<Address> addrResults = results.getRight();
        if (mSearchManager.isMapSearchDisplayed()) {
            addrResults = extractCurrentlyVisibleAddresses(addrResults);
        }
        ResultsGroup.Builder builder = new ResultsGroup.Builder(addrResults)
                .displayName(results.getLeft());

        if (mSearchManager.areResultsRestricted()) {
            builder.displayShowMoreOption();
        }
        return builder.build();
    }

    private SettingsFragment getSettingsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SettingsFragment settingsFragment =
                (SettingsFragment) fragmentManager.findFragmentByTag("settings_fragment_tag");
        return settingsFragment;
    }

    /**
     * Handles back press, and returns whether Main should also call super or not. If handled,
     * then don't call super.
     */
    private boolean handleBackPress() {
        // The ad displayer is told before any part of the screen changes.
        mBottomMapAdDisplayer.handleAppStateChanged();
        ApplicationState state = getAppState();

        final boolean callSuper;

        if (state.hasAnyOf(ApplicationState.Component.SPLASH_SCREEN, ApplicationState.Component.ONBOARDING)) {
            // we need onBackPressed() so we can let OS handle activity exit
            callSuper = true;
        } else if (state.has(ApplicationState.Component.FULL_PAGE_AD)) {
            // When no ad could be closed, back falls through to the system.
            callSuper = !mFullScreenAdsServ.closeAd();
        } else {
            // Only the first matching part is handled, in this order: menu, settings, about,
            // overrides, icon chooser, belt pages, info sheet or bar, navigation, overview,
            // directions form, results list, recents page, My Map. With a belt page open during
            // navigation, back closes the page first.
            if (state.has(ApplicationState.Component.MAIN_MENU)) {
                closeMenu();
                callSuper = false;
            } else if (state.has(ApplicationState.Component.SETTINGS)) {
                callSuper = !getSettingsFragment().onBackPressed();
            } else if (state.has(ApplicationState.Component.ABOUT_LEGAL)) {
                callSuper = !getAboutLegalFragment().onBackPressed();
            } else if (state.has(ApplicationState.Component.FEATURE_OVERRIDES)) {
                callSuper = !getDebugFeatureOverridesFragment().onBackPressed();
            } else if (state.has(ApplicationState.Component.ICON_CHOOSER)) {
                callSuper = !getIconChooserFragment().onBackPressed();
            } else if (state.hasAnyOf(ApplicationState.Component.LAYERS_PANEL, ApplicationState.Component.TRAFFIC_PANEL,
                    ApplicationState.Component.GOTO_PANEL, ApplicationState.Component.AUDIO_PANEL)) {
                // close all belt page, open page fragments
                mBeltStackView.getPresenter().closeAllPages();
                callSuper = false;
            } else if (state.hasAnyOf(ApplicationState.Component.INFOSHEET, ApplicationState.Component.INFOBAR_PLACE, ApplicationState.Component.INFOBAR_TRAFFIC)) {
                // remove info sheet or infobar
                infoBarStepBack();
                callSuper = false;
            } else if (state.has(ApplicationState.Component.NAVIGATION)) {
                mRouteNavigationDisplay.handleBackPressed();
                callSuper = false;
            } else if (state.has(ApplicationState.Component.ROUTE_OVERVIEW)) {
                mRouteOverviewDisplay.handleBackPressed();
                callSuper = false;
            } else if (state.has(ApplicationState.Component.DIRECTIONS_FORM)) {
                callSuper = !getDirectionsFormFragment().onBackPressed();
            } else if (state.has(ApplicationState.Component.RESULTS_LIST)) {
                handleUserCloseResultListFragment();
                callSuper = false;
            } else if (state.has(ApplicationState.Component.RECENTS_FAVORITES_SEARCH_AHEAD_PAGE)) {
                callSuper = !mSearchBarFragment.onBackPressed();
            } else if (state.has(ApplicationState.Component.INDIVIDUAL_MYMAP)) {
                mIndividualMyMapDisplayer.handleBackPressed();
                callSuper = false;
            } else {
                callSuper = true;
            }
        }
        // Callers read true as handled, so super must not run.
        return !callSuper;
    }

    static TinyUrlHandler getTinyUrlHandler(MainActivity mainActivity) {
        return mainActivity.mTinyUrlHandler;
    }

    static BeltPageView openPageFromView(MainActivity mainActivity, View view) {
        return mainActivity.openPage(view);
    }

    static TrafficController getTrafficController(MainActivity mainActivity) {
        return mainActivity.mTrafficController;
    }

    static void publishUtilityBeltEventFor(MainActivity mainActivity, AceEventAction event,
            boolean isEntering, Map additionalParams) {
        mainActivity.publishUtilityBeltTrackingEvent(event, isEntering, additionalParams);
    }

    static BeltPageView getTrafficPage(MainActivity mainActivity) {
        return mainActivity.mTrafficPage;
    }

    static void removeDroppedPinFor(MainActivity mainActivity) {
        mainActivity.removeDroppedPin();
    }

    static PlacementAwareVisibleMapComputer getVisibleMapChecker(MainActivity mainActivity) {
        return mainActivity.mVisibleMapChecker;
    }

    static void removeResultsListFor(MainActivity mainActivity) {
        mainActivity.removeResultsListIfNoContent();
    }

    // Saves the home or work address returned by the favorite form, tracks it and shows a
    // confirmation. Request 1101 sets startRoute, so the confirmation offers to start a route to
    // the saved place; otherwise it is a plain OK. Non-OK results are ignored and unknown favorite
    // types are logged.
    private void handleFavoriteFormResult(int resultCode, Intent result, boolean startRoute) {
        if (resultCode == RESULT_OK) {
            Address address = FavoriteFormActivity.extractAddressResult(result);
            Address.FavoriteType favoriteType = FavoriteFormActivity.extractFavoriteType(result);
            // The favorite type comes from the form's result, not from the request code.
            switch (favoriteType) {
                case HOME:
                    mFavoritesManager.addFavorite(address, Category.Home, favoriteType, "Home", null);
                    EventPublicationService.publish(AceTrackingEventBuilderUtils.eventWithAddress(AceEventAction.ADD_HOME_SUCCESSFUL, address));
                    mFavoritesManager.showNewFavoriteNotification(address,
                            R.string.saved_home,
                            this,
                            startRoute ? R.string.start_route : R.string.ok,
                            !startRoute ? null : new DialogHelper.MessageDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // The route uses the stored home address, checked for
                                    // routability first; an unroutable one shows the error toast
                                    // instead.
                                    Address home = RfcClient.getHomeAddress(MainActivity.this);
                                    if (WaypointCreationUtil.suitableForRouting(home)) {
                                        MainActivity.invokeInitiateRouteFlagged(MainActivity.this, WaypointCreationUtil.addressesTo(home), null, true, AceEventData.RouteRequestSource.SHORTCUT_ITEM);
                                    } else {
                                        MainActivity.invokeShowPointNotSuitableForRoutingError(MainActivity.this);
                                    }

                                }

                                @Override
                                public void onUserDismiss() {
                                }
                            });
                    break;
                case WORK:
                    mFavoritesManager.addFavorite(address, Category.Work, favoriteType, "Work", null);
                    EventPublicationService.publish(AceTrackingEventBuilderUtils.eventWithAddress(AceEventAction.ADD_WORK_SUCCESSFUL, address));
                    mFavoritesManager.showNewFavoriteNotification(address,
                            R.string.saved_work,
                            this,
                            startRoute ? R.string.start_route : R.string.ok,
                            !startRoute ? null : new DialogHelper.MessageDialogListener() {
                                @Override
                                public void onConfirm() {
                                    Address work = RfcClient.getWorkAddress(MainActivity.this);
                                    if (WaypointCreationUtil.suitableForRouting(work)) {
                                        MainActivity.invokeInitiateRouteFlagged(MainActivity.this, WaypointCreationUtil.addressesTo(work), null, true, AceEventData.RouteRequestSource.SHORTCUT_ITEM);
                                    } else {
                                        MainActivity.invokeShowPointNotSuitableForRoutingError(MainActivity.this);
                                    }

                                }

                                @Override
                                public void onUserDismiss() {
                                }
                            });
                    break;
                default:
                    String message = "Unrecognized favorite type from FavoriteFormActivity: " + favoriteType;
                    ErrorConditionLogger.logException(new ErrorLoggingException(message));
                    break;
            }
        }
    }

    // Tracks the chosen mode button, then routes to the sheet's place through the discard or
    // add-to-route prompt if a route already exists. The address passed as startingPoint becomes
    // the destination, after the current-location placeholder.
    private void handleInfosheetRouteRequested(Address startingPoint, final InfosheetDisplayable target, final RouteOptions.RouteType type) {
        AceEventAction action = infosheetRouteRequestAction(type);
        EventPublicationService.publish(AceTrackingEventBuilderUtils.eventWithInfosheetSource(action, target)
                .data(AceEventData.AceEventParam.TRANSPORTATION_MODE, EventParameterUtil.getRoutingTypeParam(type)));
        handleUserRouteAction(() -> routeToInfosheetLocation(target, startingPoint, type), startingPoint, type);
    }

    /**
     * Handle an intent, if it is a known/supported one. Return true if it was handled.
     */
    private boolean handleIntent(Intent intent) {
        // No handler means an unsupported intent: a failure event, the error toast and false.
        final IntentHandler intentHandler = IntentHandlerFactory.createIntentHandler(intent);

        if (intentHandler == null) {
            DeepLinkTrackingHelper.publishDeepLinkFailureEvent(intent);
            showDeepLinkError();
            return false;
        }

        // Callbacks the intent handler uses to act on a parsed link; each one checks its own input
        // before touching the map.
        IntentActionHandler intentActionHandler = new IntentActionHandler() {
            @Override
            public void map(LatLng location) {
                // Drops a pin tracked as not user initiated; ignored while the map manager does
                // not exist.
                if (location != null) {
                    if (MainActivity.getMapManager(MainActivity.this) == null) {
                        return;
                    }
                    MainActivity.invokeMapDropPin(MainActivity.this, location, false);
                }
            }

            @Override
            public void mapLocation(Address address) {
                if (address != null) {
                    RfcClient.getInstance(MainActivity.this)
                            .add(SearchDbModel.of(AddressDisplayUtil.forResources(MainActivity.this.getResources()), address));
                    MainActivity.invokeGetSearchManager(MainActivity.this).mapResult(address);

                    if (!address.isDetailsLoaded()) {
                        MainActivity.requestDetailsForAddress(MainActivity.this, address, null);
                    }
                }
            }

            @Override
            public void search(String term) {
                RfcClient.getInstance(MainActivity.this)
                        .add(SearchDbModel.of(term));
                MainActivity.invokeGetSearchManager(MainActivity.this).search(term, null);
            }

            @Override
            public void route(List<Address> waypoints, List<Address> avoidances, RouteOptions.Builder routeBuilder, boolean startRouteImmediately) {
                if (waypoints == null || !WaypointCreationUtil.suitableForRouting(waypoints)) {
                    // waypoints missing or not suitable for routing
                    MainActivity.invokeShowPointNotSuitableForRoutingError(MainActivity.this);
                } else {
                    // A null builder falls back to config, so units come from config in both
                    // branches.
                    RouteOptions.Builder optionsBuilder = routeBuilder != null ? routeBuilder : RouteOptionsUtil.fromConfig(MainActivity.getApp(MainActivity.this).getConfig());
                    if (routeBuilder != null) {
                        RouteOptionsUtil.setUnitsFromConfig(optionsBuilder, MainActivity.getApp(MainActivity.this).getConfig());
                    }
                    MainActivity.invokeInitiateRouteFlagged(MainActivity.this, waypoints, optionsBuilder.build(), startRouteImmediately, AceEventData.RouteRequestSource.DEEP_LINK);
                }
            }

            @Override
            public void setCenter(LatLng center) {
                // A 0,0 center counts as no center and is ignored.
                if (center != null && !center.equals(new LatLng(0f, 0f))) {
                    MainActivity.getCameraAndLocationMarkerManager(MainActivity.this).animateToCenter(center, null);
                }
            }

            @Override
            public void setZoom(int zoomValue) {
                // A zoom of 0 or below counts as no zoom and is ignored.
                if (zoomValue > 0) {
                    MainActivity.getCameraAndLocationMarkerManager(MainActivity.this).animateZoom(zoomValue, null);
                }
            }

            @Override
            public void setSatellite(boolean enabled) {
                // Writing the setting is all that happens here; the map style follows through
                // onConfigurationChange.
                MainActivity.getApp(MainActivity.this).getConfig().setSatelliteLayerOn(enabled);
            }

            @Override
            public void setTraffic(boolean enabled) {
                // Traffic flow and incidents are switched together.
                MainActivity.getTrafficController(MainActivity.this).setAllTrafficEnabled(enabled);
            }

            @Override
            public void showDirectionsMode() {
                MainActivity.invokeLaunchDirectionsForm(MainActivity.this);
            }

            @Override
            public void shareLocationViaDeepLink() {
                MainActivity.invokeShareCurrentLocation(MainActivity.this);
            }

            // Routes from the current location to one end point; fromShortcut only changes the
            // tracked request source.
            @Override
            public void routeFromCurrentLocation(Address endPoint, boolean startRouteImmediately, boolean fromShortcut) {
                if (WaypointCreationUtil.suitableForRouting(endPoint)) {
                    // When fromShortcut is true the route is tracked as a shortcut item; otherwise
                    // it is tracked as a deep link.
                    MainActivity.invokeInitiateRouteFlagged(MainActivity.this, WaypointCreationUtil.addressesTo(endPoint), null, startRouteImmediately, fromShortcut
                            ? AceEventData.RouteRequestSource.SHORTCUT_ITEM : AceEventData.RouteRequestSource.DEEP_LINK);
                } else {
                    MainActivity.invokeShowPointNotSuitableForRoutingError(MainActivity.this);
                }
            }

            // Explains the home shortcut, with text that differs from Android 7.1 on, and on
            // confirm opens the favorite form with request code 1101 so saving offers to start the
            // route.
            @Override
            public void promptUserToAddHome() {
                int promptTextId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? R.string.add_home_shortcut_description_at_least_nougat_mr1 : R.string.add_home_shortcut_description_below_nougat_mr1;
                DialogHelper.forActivity(MainActivity.this).cancelConfirmDialog(R.string.add_home_shortcut_title, promptTextId)
                        .confirmText(R.string.add_home_shortcut_confirm_button)
                        .cancelText(R.string.add_shortcut_cancel_button)
                        .show(new DialogHelper.ConfirmationDialogListener() {
                            @Override
                            public void onUserConfirm() {
                                MainActivity.invokeLaunchFavoriteForm(MainActivity.this, Address.FavoriteType.HOME, true);
                            }

                            @Override
                            public void onUserCancel() {

                            }

                            @Override
                            public void onUserDismiss() {

                            }
                        });
            }

            @Override
            public void promptUserToAddWork() {
                int promptTextId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? R.string.add_work_shortcut_description_at_least_nougat_mr1 : R.string.add_work_shortcut_description_below_nougat_mr1;
                DialogHelper.forActivity(MainActivity.this).cancelConfirmDialog(R.string.add_work_shortcut_title, promptTextId)
                        .confirmText(R.string.add_work_shortcut_confirm_button)
                        .cancelText(R.string.add_shortcut_cancel_button)
                        .show(new DialogHelper.ConfirmationDialogListener() {
                            @Override
                            public void onUserConfirm() {
                                MainActivity.invokeLaunchFavoriteForm(MainActivity.this, Address.FavoriteType.WORK, true);
                            }

                            @Override
                            public void onUserCancel() {

                            }

                            @Override
                            public void onUserDismiss() {

                            }
                        });
            }

            // Unknown keys and layers already on are ignored; otherwise the layer turns on as if
            // picked in the layers page.
            @Override
            public void enableLayer(String layerName) {
                CategoryItem item = MainActivity.getApp(MainActivity.this).getLayersListHolder().getItemMatchingKey(layerName);
                if (item == null || item.isSelected()) {
                    return; // Non existing, already done.
                }
                MainActivity.getLayersManager(MainActivity.this).activateCategoryItem(item);
            }

            // Login and account-creation links are answered with the deep-link error toast.
            @Override
            public void showLogin() {
                MainActivity.invokeShowDeepLinkError(MainActivity.this);
            }

            @Override
            public void showCreateAccount() {
                MainActivity.invokeShowDeepLinkError(MainActivity.this);
            }

            @Override
            public void showSharedMyMap(String uuid) {
                // Loads a shared My Map by its uuid, with no map item passed.
                MainActivity.getIndividualMyMapDisplayer(MainActivity.this).tryToShowMyMap(null, uuid, true);
            }

            @Override
            public App getApp() {
                return MainActivity.getApp(MainActivity.this);
            }

            @Override
            public Activity getActivity() {
                return MainActivity.this;
            }

            // Clears the map for a link: closes the menu, clears search, the My Map, the dropped
            // pin, the directions form and the overview.
            @Override
            public void clearMap() {
                if (mMainMenu != null) {
                    closeMenu();
                }
                MainActivity.invokeClearSearchManager(MainActivity.this);
                MainActivity.getIndividualMyMapDisplayer(MainActivity.this).clearIndividualMap();
                MainActivity.removeDroppedPinFor(MainActivity.this);
                closeDirectionsForm();
                if (MainActivity.getRouteOverviewDisplay(MainActivity.this) != null) {
                    MainActivity.getRouteOverviewDisplay(MainActivity.this).close();
                }
            }

            // The three panel links act through the belt as if its button were tapped.
            @Override
            public void showTrafficPanel() {
                mUtilityBelt.activateTrafficButton();
            }

            @Override
            public void showLayersPanel() {
                mUtilityBelt.activateLayersButton();
            }

            @Override
            public void showGoToPanel() {
                mUtilityBelt.activateGoToButton();
            }

            // No connection gets its own toast; every other failure shows the general deep-link
            // error.
            @Override
            public void onTinyUrlRetrevalError(TinyUrlErrorReason reason) {
                if (TinyUrlErrorReason.NO_INTERNET.equals(reason)) {
                    Toast.makeText(MainActivity.this, R.string.tiny_url_no_internet_toast, Toast.LENGTH_LONG).show();
                } else {
                    MainActivity.invokeShowDeepLinkError(MainActivity.this);
                }
            }

        };

        // Exceptions thrown by the handler or its callbacks are logged and treated like an
        // unhandled link, with a failure event and the error toast.
        try {
            boolean handled = intentHandler.handleIntent(this, intent, mEndpointProvider, intentActionHandler);
            if (!handled) {
                DeepLinkTrackingHelper.publishDeepLinkFailureEvent(intent);
                showDeepLinkError();
            }
            return handled;
        } catch (Exception e) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Exception handling intent", e));
            DeepLinkTrackingHelper.publishDeepLinkFailureEvent(intent);
            showDeepLinkError();
            return false;
        }
    }

    // Tracks and handles the intent when shouldHandleIntent allows; a supported intent that is
    // refused, such as a plain link during navigation, is tracked as ignored. The result tells
    // doPostPromptActions whether to skip the normal launch flow.
    private boolean handleIntentIfAppropriateForState(Intent intent) {
        if (shouldHandleIntent(intent)) {
            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.DEEP_LINK_OPENED)
                    .data(AceEventData.AceEventParam.DEEP_LINK_URI, intent.getDataString()));
            return handleIntent(intent);
        } else {
            // Unsupported intents, such as a plain launch, are neither handled nor tracked.
            if (isSupportedIntent(intent)) {
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.DEEP_LINK_IGNORED)
                        .data(AceEventData.AceEventParam.DEEP_LINK_URI, intent.getDataString()));
            }
            return false;
        }
    }

    // On each resize of an available map: zoom and weather visibility, ad placement and the
    // navigation offset update; then, unless the camera is following, it refits the current route
    // plus any selected marker, or zooms out only as far as needed to keep the selected marker in
    // view.
    private void handleMapSizeChanged() {
        if (mMapManager.isMapAvailable()) {
            updateControlsForMapSize();
            mBottomMapAdDisplayer.handleMapSizeChanged();

            if (isNavigating()) {
                setCameraNavigationOffset();
            }


            // fit map to markers when map size changes
            if (!mCameraAndLocationMarkerManager.isTryingToFollow()) {
                // The selected marker may lie off the route, so it is added to the fit points.
                Marker selectedMarker = mMapManager.getMapMarkerController().getSelectedMarker();
                Collection<LatLng> bestFitPoints = getBestFitPointsForCurrentRoute();
                if (bestFitPoints != null) {
                    // Selected marker may not be in the route.
                    if (selectedMarker != null) {
                        // Copied before adding, so the collection returned for the route stays
                        // unchanged.
                        bestFitPoints = new ArrayList<>(bestFitPoints);
                        bestFitPoints.add(selectedMarker.getLatLng());
                    }

                    int[] padding = MapBestfitPaddingCalculator.get(getResources(), mVisibleMapChecker).getSelectedPinDisplayPadding();
                    mCameraAndLocationMarkerManager.animateBestFitNorthUp(bestFitPoints, padding, false, null);
                } else if (selectedMarker != null) {
                    // Margin in pixels kept around the selected marker when it alone is fitted.
                    int border = getResources().getDimensionPixelSize(R.dimen.resize_best_fit_selected_marker_border);
                    mCameraAndLocationMarkerManager.fitPointZoomOutOnly(selectedMarker.getLatLng(), border, null);
                }
            }
        }
    }

    // In the wide layout, closing the list while a search is shown soft-clears and reruns the
    // search bar's search, falling back to the info sheet details; with no search it hard-clears
    // and recomputes the layout. On narrow screens it only clears the portrait flag.
    private void handleUserCloseResultListFragment() {
        hideSearchResultsList();
        mSearchResultsListTracker.handleResultsListClosed();
        if (mOrientationUtil.displayInWideDeviceMode()) {
            if (mSearchManager != null && mSearchManager.hasResult()) {
                // fall back to infosheet details
                mSearchManager.softClear();
                mSearchBarFragment.initiateSearch();
            } else { // else fall back to clean map
                if (mSearchManager != null) {
                    mSearchManager.hardClear();
                }
                ensureLandscapeStateCorrect(false, false);
            }
        } else {
            mResultsShowingInPortrait = false;
        }
    }


    // Gate for starting a route: with no existing route the action runs at once; a different mode
    // asks to discard the old route; the same mode asks whether to add the stop or replace the
    // route. A driving overview plus a walk request gives the discard prompt.
    private void handleUserRouteAction(final RouteAction action, Address newTerminus, RouteOptions.RouteType newRouteType) {
        RouteOptions.RouteType existingRouteType = getExistingRouteType();
        if (existingRouteType != null) {
            if (existingRouteType != newRouteType) {
                // a different route type is requested
                promptToDiscardRoute(action);
            } else {
                promptToDiscardOrAddToRoute(action, newTerminus);
            }
        } else { // no existing route
            action.performAction();
        }
    }

    private boolean hasAboutLegalFragment() {
        return getAboutLegalFragment() != null;
    }

    private boolean hasDebugFeatureOverridesFragment() {
        return getDebugFeatureOverridesFragment() != null;
    }

    private boolean hasDirectionsFormFragment() {
        return getDirectionsFormFragment() != null;
    }

    private boolean hasIconChooserFragment() {
        return getIconChooserFragment() != null;
    }


    // Unlike the field checks elsewhere, this also requires the list to be visible.
    private boolean hasSearchListFragment() {
        return ((mSearchResultsListFragment != null) && mSearchResultsListFragment.isVisible());
    }

    private boolean hasSearchRfcFragment() {
        return mSearchBarFragment != null && mSearchBarFragment.isRfcFragmentShown();
    }

    private boolean hasSettingsFragment() {
        return getSettingsFragment() != null;
    }

    private void hideDirectionsFormFragment() {
        DirectionsFormFragment fragment = getDirectionsFormFragment();
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.animator.slide_up_from_bottom, R.animator.slide_down_from_top, R.animator.slide_up_from_bottom, R.animator.slide_down_from_top)
                    .hide(fragment)
                    .commit();
        }
    }

    // Removes the list and nulls the field, so the next showSearchResultsList builds a new
    // fragment; with no list it does nothing.
    private void hideSearchResultsList() {
        if (mSearchResultsListFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mSearchResultsListFragment)
                    .commit();
            mSearchResultsListFragment = null;
        }
    }

    static void setAudioPage(MainActivity main, BeltPageView bv) {
        main.mAudioPage = bv;
    }

    static void requestDetailsForAddress(MainActivity main, Address address, CategoryItem ci) {
        main.requestDetails(address, ci);
    }

    // One back step for the drawer: an expanded sheet collapses to the bar; otherwise the selected
    // marker is deselected and the bar closed.
    private void infoBarStepBack() {

        if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.SHEET) {
            mSlidingDrawer.collapseSheet(AceSlidingDrawer.StateChangeReason.EXTERNAL_CHANGE);
        } else {
            mMapManager.getMapMarkerController().deselectSelectedMarker();
            hideInfoBar();
        }


    }

    /**
     * Maps the route type to the matching info bar tracking action.
     */
    private AceEventAction infosheetRouteRequestAction(RouteOptions.RouteType routeType) {
        switch (routeType) {
            case PEDESTRIAN:
                return AceEventAction.INFO_BAR_WALK_CLICK;
            case BICYCLE:
                return AceEventAction.INFO_BAR_BIKE_CLICK;
            case DRIVING:
                return AceEventAction.INFO_BAR_DRIVE_CLICK;
            default:
                throw new RuntimeException("unhandled route type " + routeType);
        }
    }

    // Keeps the search bar's layer-results flag, the belt's layer count and the results list in
    // step with active layers.
    private void initLayersManager() {
        mLayersManager.setOnToggleLayersListener(new LayersManager.OnToggleLayersListener() {
            @Override
            public void onActiveLayerUpdated() {
                MainActivity.getSearchBarFragment(MainActivity.this).setState(null, null, null,
                        MainActivity.getLayersManager(MainActivity.this).getResultsCountFromActiveLayers() > 0);
                mUtilityBelt.setLayerCount(MainActivity.getLayersManager(MainActivity.this).getActiveLayerCount());
                MainActivity.invokeUpdateResultsListIfVisible(MainActivity.this);
            }

            // A toggle also drops the list when neither search nor any layer still feeds it, then
            // refreshes a list that is still visible.
            @Override
            public void onToggleLayer(CategoryItem layer, boolean newState, int newLayerCount) {
                mUtilityBelt.setLayerCount(newLayerCount);
                MainActivity.removeResultsListFor(MainActivity.this);
                MainActivity.invokeUpdateResultsListIfVisible(MainActivity.this);

            }
        });
    }

    // Second part of onCreate setup: favorites with a sheet refresh on change, the pin geocoder,
    // the tiny URL handler, the event bus handler, and the belt and stack callbacks that route
    // button and page events back to this activity.
    private void initRemainingComponents() {
        mFavoritesManager = new FavoritesManager(getApplicationContext());
        mFavoritesManager.setOnFavoritesChangedListener(new FavoritesManager.OnFavoritesChangedListener() {
            @Override
            public void onFavoritesChanged() {
                // Showing the same item again redraws its favorite state.
                InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                if (displayable != null) {
                    mInfoSheetView.show(displayable);
                }
            }
        });
        MarkerHelper.setFavoriteSync(mFavoritesManager);
        // Dropped pins get their own caching geocoder, whose cache createDisplayableFrom later
        // reads.
        mPinDropCachingGeocoder = new AddressCachingGeocoder(GeocodePerformerFactory.create(EndpointProvider.getInstance(this)), 1.0f);
        mTinyUrlHandler = new TinyUrlHandler(getResources(), new ShareController(this),
                AddressDisplayUtil.forResources(getResources()));
        registerHandlers();
        DialogHelper.forActivity(this);
        // Presenter callbacks are set here, after mUtilityBelt and mBeltStackView are bound in
        // onCreate.
        mUtilityBelt.getPresenter().setCallbacks(new AceUtilityBeltPresenterCallbacks());
        mBeltStackView.getPresenter().setCallbacks(new AceBeltStackPresenterCallbacks());
    }

    private boolean isSupportedIntent(Intent intent) {
        return intent != null && IntentHandlerFactory.isSupported(intent);
    }

    // Installs the drawer listener, called from onMapInitialized. Before a change to BAR it may
    // recenter the map so the selected marker is not hidden and resizes the sheet for user moves;
    // after a change it loads details, locks or unlocks the map, logs openings and cleans up on
    // close.
    private void initSlidingDrawer() {
        mSlidingDrawer.setStateChangedListener(new AceSlidingDrawer.OnAceSlidingDrawerStateListener() {
            // Last reported state; BAR handling runs only when the drawer enters BAR, not when it
            // reports BAR again.
            private AceSlidingDrawer.AceSlidingDrawerState mLastState;
            private final double OFFSET_MODIFIER = 1.9;
            // Belt button height; the bar covers this much beyond the belt in the calculation
            // below.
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
                // Nothing is adjusted before the map exists.
                if (MainActivity.getMapManager(MainActivity.this).isMapAvailable()) {
                    Marker selectedMarker = MainActivity.getMapManager(MainActivity.this).getMapMarkerController().getSelectedMarker();
                    if (selectedMarker != null && newState != mLastState && newState == AceSlidingDrawer.AceSlidingDrawerState.BAR) {
                        // A marker off screen has no screen point, so no adjustment is possible.
                        if (MainActivity.getMapManager(MainActivity.this).getScreenLocation(selectedMarker.getLatLng()) == null) {
                            return; //couldn't take correct action anyway so just return
                        }
                        int verticalSelectedPointPixels = (int) MainActivity.getMapManager(MainActivity.this).getScreenLocation(selectedMarker.getLatLng()).y;
                        int horizontalSelectedPointPixels = (int) MainActivity.getMapManager(MainActivity.this).getScreenLocation(selectedMarker.getLatLng()).x;
                        double mapViewHeight = MainActivity.getMapManager(MainActivity.this).getMapViewHeight();
                        // Example: with a 1000 px map, 100 px belt buttons and a 300 px bar, the
                        // overlap is 200 and the unobstructed height 800, so a marker at y 900
                        // counts as hidden.
                        double unobstructedMapHeight = mapViewHeight - mInfoSheetMapOverlapInPixels;
                        if (unobstructedMapHeight < verticalSelectedPointPixels) {
                            //selected point is now under the infosheet, adjust the map
                            double unobstructedPercentage = unobstructedMapHeight / mapViewHeight;
                            // Continuing the example: ratio 0.8 gives 80 − 52.6 = 27.4, cast to 27
                            // before the multiplication, so 270 is subtracted and the new center
                            // comes from y 630. Centering there shifts the map up 130 px, moving
                            // the marker from 900 to 770, above the 800 line.
                            double pixelsAdjust = mOffsetPixels * unobstructedPercentage - (mOffsetPixels / OFFSET_MODIFIER);
                            verticalSelectedPointPixels -= (int) pixelsAdjust * 10;
                            LatLng newCenter = MainActivity.getMapManager(MainActivity.this).getScreenLatLng(horizontalSelectedPointPixels, verticalSelectedPointPixels);
                            MainActivity.getCameraAndLocationMarkerManager(MainActivity.this).animateToCenter(newCenter, null);
                        }
                    }

                    // Only user moves on the sheet resize it here: full height for SHEET, bar
                    // height for anything else.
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
                // Nothing runs before the map exists.
                if (MainActivity.getMapManager(MainActivity.this).isMapAvailable()) {
                    // Ad refresh may resume whenever the drawer settles.
                    MainActivity.getBottomMapAdDisplayer(MainActivity.this).resumeAdsRefreshIfAppropriate();

                    Marker selectedMarker = MainActivity.getMapManager(MainActivity.this).getMapMarkerController().getSelectedMarker();
                    // SHEET hides the details link and loads details for the selected marker; on
                    // phones it also locks the map, and openings of non-featured POIs are logged.
                    if (newState == AceSlidingDrawer.AceSlidingDrawerState.SHEET) {
                        mInfoSheetView.hideDetailsLink();
                        if (selectedMarker != null) {
                            MainActivity.invokeRequestDetailsFromMarker(MainActivity.this, selectedMarker);
                            // By default, we lock the map from manipulation for phones only when the infosheet expanded
                            // all the way to the SHEET state (i.e. not the bar state)
                            if (!MainActivity.getOrientationUtil(MainActivity.this).displayInWideDeviceMode()) {
                               MainActivity.invokeLockMap(MainActivity.this);
                            }

                            // Featured POI sheets are not logged as opened here.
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
                        // Closing recomputes the layout, unlocks the map, deselects the marker,
                        // tracks the close, clears the auto-expanded flag and tells the ad
                        // displayer.
                        MainActivity.invokeEnsureLandscapeStateCorrect(MainActivity.this, false, false);
                       MainActivity.invokeUnlockMapFlagged(MainActivity.this, false);
                        MainActivity.getMapManager(MainActivity.this).getMapMarkerController().deselectSelectedMarker();
                        EventPublicationService.publish(new TrackingEvent(AceEventAction.POI_INFOSHEET_CLOSED));

                        MainActivity.setAutoExpandedInfosheetDetails(MainActivity.this, false);

                        MainActivity.getBottomMapAdDisplayer(MainActivity.this).handleAppStateChanged();
                    }

                    // Updated after handling so the next call can tell a fresh entry into BAR.
                    mLastState = newState;
                }
            }
        });
    }

    // Wires the main menu: its items open forms, routes, links, settings and accounts, its debug
    // items toggle developer config, and the drawer listener locks the map and search bar while
    // the menu opens and unlocks them when it finishes closing.
    private void initializeMainMenu() {
        mMainMenu.init(mApp.getPromotionService(), this);
        mMainMenu.setDevMode(mApp.getConfig().isDevModeEnabled());
        mMainMenu.setOnMenuItemSelectedListener(new OnMenuItemSelectedListener() {
            // The Map item closes the directions form and the search page and clears search, back
            // to the plain map.
            @Override
            public void onMapSelected() {
               MainActivity.invokeCloseDirectionsFormFragment(MainActivity.this);
                MainActivity.getSearchBarFragment(MainActivity.this).hideRfcFragment(true);
                onClearSearchBarButtonClick();
            }

            // Search and the search page are cleared before the directions form opens.
            @Override
            public void onDirectionsSelected() {
                MainActivity.getSearchBarFragment(MainActivity.this).hideRfcFragment(true);
                onClearSearchBarButtonClick();

               MainActivity.invokeLaunchDirectionsForm(MainActivity.this);
            }

            // Closes the bar and form, clears search and opens the search page.
            @Override
            public void onSearchSelected() {
                hideInfoBar();
               MainActivity.invokeCloseDirectionsFormFragment(MainActivity.this);
                onClearSearchBarButtonClick();
                MainActivity.getBottomMapAdDisplayer(MainActivity.this).handleAppStateChanged();
                MainActivity.getSearchBarFragment(MainActivity.this).initiateSearch();
            }

            // A go-to destination starts a route with config options and no immediate navigation;
            // an unroutable one shows the error toast.
            @Override
            public void onGoToClicked(Address destination) {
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

            // Flips the developer logging setting.
            @Override
            public void onToggleDebugLog() {
                boolean devModeOn = !MainActivity.getApp2(MainActivity.this).getConfig().isDevLoggingEnabled();
                MainActivity.getApp2(MainActivity.this).getConfig().setDevLoggingEnabled(devModeOn);
            }


            @Override
            public void onShowDebugLogInfo() {
                DebugLoggerInfoDisplayer.displayDebugLoggerInfo(MainActivity.this, MainActivity.getApp2(MainActivity.this).getDebugLogger());
            }

            // Flips the spoken maneuver setting and toasts its new value.
            @Override
            public void onToggleSpokenManeuverMode() {
                MainActivity.getApp2(MainActivity.this).getConfig().setMqSpokenManeuversEnabled(!MainActivity.getApp2(MainActivity.this).getConfig().isMqSpokenManeuversEnabled());
                Toast.makeText(getApplicationContext(),
                        "Mq Spoken Prompts: " + (MainActivity.getApp2(MainActivity.this).getConfig().isMqSpokenManeuversEnabled() ? "ON" : "OFF"), Toast.LENGTH_SHORT).show();
            }

            // Flips the on-map debug info setting and redraws it when the debug view exists.
            @Override
            public void onToggleMapInfo() {
                MainActivity.getApp2(MainActivity.this).getConfig().setDevMapInfoEnabled(!MainActivity.getApp2(MainActivity.this).getConfig().isDevMapInfoEnabled());
                TextView infoDisplay = (TextView) findViewById(R.id.zoom_debug_display);
                if (infoDisplay != null) {
                    OnMapDebugInfoDisplayer.updateOnMapDebugInfo(MainActivity.getMapManager(MainActivity.this), infoDisplay, MainActivity.getApp2(MainActivity.this).getConfig().isDevMapInfoEnabled());
                }
            }

            // true throws out of the menu callback on purpose; false only logs an error condition.
            @Override
            public void onTestErrorReporting(boolean throwUnhandledException) {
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

            // The two endpoint items only flip whether custom endpoints are used.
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

            // Tracks the opening, then shows the overrides page in the full-height container.
            @Override
            public void showFeatureToggleOverridePage() {
                EventPublicationService.publish(AceEventAction.DEBUG_FEATURE_OVERRIDES_PAGE_OPENED);
               MainActivity.invokeLaunchDebugFeatureOverridesFragment(MainActivity.this);
            }
        });

        // Colour laid over the content while the menu is open.
        mDrawerLayout.setScrimColor(DeprecationUtil.getColor(getResources(), R.color.ui_screen_mask));
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            // Last slide offset; comparing the next offset with it tells an opening slide from a
            // closing one.
            private float mCurrentPercentDrawerOpen = 0.0f;

            // The map and search bar lock when the menu starts to open and unlock when it finishes
            // closing; the menu scrolls back to its top on close.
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
                mCurrentPercentDrawerOpen = slideOffset;
            }

            // True for the first step of an opening slide: the offset rises from effectively zero
            // (below 0.0001). From 0 to 0.05 locks; from 0.05 to 0.1 does not.
            private boolean isBeginningOpeningSlide(float slideOffset) {
                return slideOffset > mCurrentPercentDrawerOpen && mCurrentPercentDrawerOpen < 0.0001d;
            }

            // True when a closing slide reaches effectively zero, e.g. from 0.1 to 0.
            private boolean isFinishingClosingSlide(float slideOffset) {
                return mCurrentPercentDrawerOpen > slideOffset && slideOffset < 0.0001d;
            }

            // The keyboard is hidden once the menu is fully open.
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
        initiateRoute(waypoints, routeOptions, false, routeRequestSource);
    }

    // Wide layout only: split unless nothing needs the left column, meaning no directions form, My
    // Map, results list, search page, search result, overview or navigation, and a closed drawer.
    // Narrow layouts never split.
    private boolean isLandscapeSplitAppropriateForExistingState() {
        if (mOrientationUtil.displayInWideDeviceMode()) {
            if (!hasDirectionsFormFragment() && !mIndividualMyMapDisplayer.isIndividualMapShown()
                    && mSearchResultsListFragment == null && !mSearchBarFragment.isRfcFragmentShown()) {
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

    // Read from the navigation manager on each call, never cached.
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

    // Keeps belt buttons in step with pages changed from the stack: closing all pages deactivates
    // every button, and opening a page activates the button whose page matches by identity.
    private class AceBeltStackPresenterCallbacks extends BeltStackPresenter.DefaultCallbacks {

        @Override
        public void onAllPagesClosed() {
            mUtilityBelt.getPresenter().deactivateAllButtons();
        }

        /**
         * Pages that are not yet assigned never match, so nothing is activated for them.
         */
        @Override
        public void onPageOpened(BeltPageView belt) {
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

    // Precision used to show and follow the location and for find-me requests; the info sheet,
    // weather and location sharing use the standard precision instead.
    public static final LocationPrecisionValidator MINIMAL_PRECISION_TO_SHOW_LOCATION_AND_FOLLOW = LocationPrecisionValidator
            .getMinimalLocationPrecision();

    // TextToSpeech init callback that ignores the result; logAppActivated only reads engine names
    // and never speaks.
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

    // The layers panel that automaticallyOpenLayersPanel opened closes again.
    private void onLayersPeekabooTimeout() {
        mLayersPeekabooRunnable = null;
        deactivateLayersButton();
    }

    // Sunrise or sunset passed: the map takes the day or night style.
    private void onNightModeTimeChanged() {
        updateMapToCorrectMapStyle();
    }

    // A tap on the full-screen ad opens its page.
    private void onFullScreenAdTriggered(String url) {
        UiUtil.launchWebsite(this, url);
    }

    // Nothing follows the no-GPS dialog: the app goes on without a location.
    static void onNoGpsDialogClosed(MainActivity activity) {
    }

    // During navigation while following, the compass flips locked north and reapplies the follow
    // mode for it; otherwise it animates the camera north-up. The event records whether the lock
    // was changed and, if so, its new value.
    private void onCompassClick(View view) {
		clearUtilityBeltSelectionsAndClosePages();
        // Outside navigation, or when the user has panned away, the compass only turns the map
        // north.
        boolean orientationLockEnabled = isNavigating() && mCameraAndLocationMarkerManager.isTryingToFollow();
        if (orientationLockEnabled) {
            // Behavior for North/heading lock toggle when lock is turned on.
            mApp.getConfig().setLockedNorth(!mApp.getConfig().isLockedNorth());
            mCameraAndLocationMarkerManager.followWithFollowModeType(determineFollowModeBehaviorForCurrentState());
        } else {
            // Behavior for compass button when standard follow or follow is not active.
            mCameraAndLocationMarkerManager.animateNorthUp(null);
        }

        TrackingEvent.Builder trackingEventBuilder = new TrackingEvent.Builder(COMPASS_NORTH)
                .data(NAVIGATION_FOLLOW_LOCKED_NORTH_SETTING_CHANGED, from(orientationLockEnabled));
        if (orientationLockEnabled) {
            trackingEventBuilder.data(NAVIGATION_FOLLOW_LOCKED_NORTH, from(mApp.getConfig().isLockedNorth()));
        }
        publish(trackingEventBuilder.build());
    }

	private void ensureLandscapeStateCorrectDelayed(final boolean animate, final boolean closeMenu) {
        ensureLandscapeStateCorrect(animate, closeMenu);
	}

	// Passed to SearchManager as a method reference, so it reads the camera manager each time it
	// is called.
	private boolean isInPerspectiveForSearch() {
		return mCameraAndLocationMarkerManager.isInPerspective();
	}


    /**
     * Build the from and to locations for the route and indicate that they were chosen by the user
     * selecting "Go".
     */
    private void routeToInfosheetLocation(InfosheetDisplayable displayable, Address address, RouteOptions.RouteType routeType) {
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
        // Both the form and its RFCA child are closed, so the overview starts with no form over
        // it.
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

    // Runs through runWhenMapReady in onResume, so it waits for a ready map: recomputes the
    // layout, resets the GPS button during navigation and reapplies the day or night style.
    private void refreshOnResume() {
        ensureLandscapeStateCorrect(false, true);

        if (isNavigating()) {
            resetGpsButtonVisibility();
        }

        // Update map style.
        updateMapToCorrectMapStyle();
    }

    // Find-me button: requests a fix at the minimal precision; on success it closes belt pages,
    // starts following and applies the navigation offset. Each failure reason gets its own
    // snackbar and event, and before the map exists the click is only logged.
    private void onZoomToCurrentLocationClicked(View zoomButton) {
        EventPublicationService.publish(new TrackingEvent(ZOOM_TO_CURRENT_LOCATION_SELECTED));

        // Only request a location when the map is available
        if (mMapManager.isMapAvailable()) {
            mOnDemandLocationRetriever.requestLocation(MINIMAL_PRECISION_TO_SHOW_LOCATION_AND_FOLLOW,
                    new OnDemandLocationRetriever.Callbacks() {
                        @Override
                        public void onLocationObtained(Location location) {
                            clearUtilityBeltSelectionsAndClosePages();
                            moveCameraToLocationAndHideGpsButton();
                            setCameraNavigationOffset();
                        }

                        @Override
                        public void onLocationObtainmentFailed(LocationFailureReason reason) {
                            switch (reason) {
                                // Both permission-denied cases share one snackbar whose action
                                // opens the settings.
                                case PERMISSION_DENIED_PROMPT_SHOWN:
                                case PERMISSION_DENIED_PROMPT_NOT_SHOWN:
                                    showLocationPermissionDeniedSnackbar(R.string.find_me_location_permission_denied_msg,
                                            FIND_ME_ERROR_PERMISSION_DENIED_ALLOW_CLICKED);
                                    publish(new TrackingEvent(FIND_ME_ERROR_PERMISSION_DENIED_SHOWN));
                                    break;
                                case NO_LOCATION_RECEIVED_FROM_DEVICE:
                                    SnackbarHelper.forView(mMainMenu)
                                            .buildSnackbar(R.string.find_me_unable_to_fetch_location).show();
                                    publish(new TrackingEvent(FIND_ME_ERROR_NO_REASON_SHOWN));
                                    break;
                                case GPS_LOCATION_SERVICES_OFF:
                                    SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.find_me_gps_disabled_msg).show();
                                    publish(new TrackingEvent.Builder(FIND_ME_ERROR_LOCATION_SERVICES_OFF_SHOWN)
                                            .data(GPS_AVAILABLE, from(true)));
                                    break;
                                case NON_GPS_LOCATION_SERVICES_OFF:
                                    SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.find_me_location_disabled_msg).show();
                                    publish(new TrackingEvent.Builder(FIND_ME_ERROR_LOCATION_SERVICES_OFF_SHOWN)
                                            .data(GPS_AVAILABLE, from(false)));
                                    break;
                                default:
                                    // pass
                            }
                        }
                    });
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("GPS button click ignored: map not initialized"));
        }
    }

    // One whole zoom level in per tap.
    private void onZoomInClicked(View zoomButton) {
		clearUtilityBeltSelectionsAndClosePages();
		mCameraAndLocationMarkerManager.animateZoom(mCameraAndLocationMarkerManager.getZoom() + 1, null);
    }

    // One level out per tap, never below 0, so at zoom 0 the tap keeps 0.
    private void onZoomOutClicked(View zoomButton) {
		clearUtilityBeltSelectionsAndClosePages();
		mCameraAndLocationMarkerManager.animateZoom(Math.max(mCameraAndLocationMarkerManager.getZoom() - 1, 0), null);
    }

    /**
     * Returns the side of the screen to apply padding.
     */
    private PaddingUtil.Side getPaddingSide() {
        if (shouldShowZoomControls()) {
            return PaddingUtil.Side.LEFT;
        }

        if (mCompassOverlay != null && mCompassOverlay.getVisibility() == View.VISIBLE) {
            // padding top, south of compass
            return PaddingUtil.Side.TOP;
        }

        // With no zoom controls and no visible compass, a taller-than-wide map pads the top and
        // otherwise the left; a 1080×1920 map gives TOP.
        return mMapManager.getMapViewHeight() > mMapManager.getMapViewWidth() ? PaddingUtil.Side.TOP : PaddingUtil.Side.LEFT;
    }

	// Passed to the layers manager as a method reference, so it reads the camera manager at call
	// time.
	private boolean isInPerspectiveForSettings() {
		return mCameraAndLocationMarkerManager.isInPerspective();
	}


    // Share success callback; the chosen target's name is tracked as SHARE_METHOD.
    private static void publishShareAppSuccess(String socialMediaName) {
        EventPublicationService.publish(
                new TrackingEvent.Builder(SHARE_APP_SUCCESS)
                        .data(SHARE_METHOD, CustomValue.fromString(socialMediaName))
        );
    }

    // Completion callback of the on-launch full-screen ad: home-screen actions start only when no
    // ad was shown.
    private void startHomeScreenInteractionsIfNotShown(boolean interstitialLaunched) {
        if (!interstitialLaunched) {
            startHomeScreenInteractions();
        }
    }

    // Action of the perspective Eggo: the camera returns to top-down and the setting is tracked as
    // off, while the stored perspective setting is left unchanged.
    private void resetPerspectiveToTopDown() {
        mCameraAndLocationMarkerManager
                .animateToTopDown(null);
        publish(new TrackingEvent.Builder(SETTINGS_PERSPECTIVE_TOGGLED)
                .data(SETTING_IS_ENABLED, false));
    }

    // Opens the page only when it is not already added, so repeated taps do not stack copies.
    private void launchAboutLegal() {
        hideInfoBar();
        if (!hasAboutLegalFragment()) {
            openAboutLegalFragment();
        }
    }

    // Same guard as the about page: one overrides page at a time.
    private void launchDebugFeatureOverridesFragment() {
        hideInfoBar();
        if (!hasDebugFeatureOverridesFragment()) {
            openDebugFeatureOverridesFragment();
        }
    }

    // Opens an empty form using the active route's options during navigation and config defaults
    // otherwise, animated.
    private void launchDirectionsForm() {
        mBottomMapAdDisplayer.handleAppStateChanged();

        RouteOptions routeOptions;
        if (mApp.getNavigationManager().isNavigating()) {
            routeOptions = mApp.getNavigationManager().optionsForActiveRoute();
        } else {
            routeOptions = RouteOptionsUtil.fromConfig(mApp.getConfig()).build();
        }
        List<Address> locations = Collections.emptyList();
        launchDirectionsForm(locations, routeOptions, true);
    }

    // Request code 1101 when create is true, which makes saving offer to start the route, and 1102
    // otherwise; onActivityResult maps both back to handleFavoriteFormResult. The form gets the
    // approximate map extent.
    private void launchFavoriteForm(Address.FavoriteType favoriteType, boolean create) {
        int requestCode = (create) ? 1101 : 1102;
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

    // The interstitial's own request code comes back through onActivityResult, where
    // InterstitialHelper claims it before the favorite codes are checked.
    private void launchInterstitial(Interstitial interstitial) {
        Intent intent = new Intent(getApplicationContext(), InterstitialActivity.class);
        intent.putExtra(InterstitialActivity.EXTRA_LAYOUT_ID, interstitial.layoutId());
        startActivityForResult(intent, interstitial.requestCode());
    }

    // Closes the bar and menu before adding settings, only when settings is not already open.
    private void launchSettings() {
        hideInfoBar();
        closeMenu();

        if (!hasSettingsFragment()) {
            openSettingsFragment();
        }
    }


    // Freezes the map, the belt and its pages and hides the GPS button; unlockMap reverses all of
    // them. Used while the menu opens and when a phone sheet fully expands.
    private void lockMap() {
        mMapManager.lock();
        mBeltStackView.getPresenter().setEnabled(false);
        mUtilityBelt.getPresenter().setEnabled(false);
        setGpsButtonVisible(false, true);
    }

    // While the menu is open the search bar is locked, and a tap on it closes the menu and unlocks
    // both the map and the bar.
    private void lockSearchBar() {
        mSearchBarFragment.lockSearchBar();
        mSearchBarFragment.setSearchBarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.closeMenu();
                MainActivity.this.unlockMap();
                MainActivity.this.unlockSearchBar();
            }
        });
    }

    // Publishes one APP_ACTIVATED event with the main settings, then adds the default speech
    // engine and every installed engine name, read from a TextToSpeech instance created only for
    // this.
    private void logAppActivated() {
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
        trackingEventBuilder.data(SPEECH_DEFAULT_ENGINE_NAME, textToSpeechEngine.getDefaultEngine());
        final List<EngineInfo> textToSpeechEngineInfoList = textToSpeechEngine.getEngines();
        for (final EngineInfo engineInfo : textToSpeechEngineInfoList) {
            trackingEventBuilder.multivaluedData(AceEventParam.AVAILABLE_SPEECH_ENGINES, CustomValue.fromString(engineInfo.name));
        }

        EventPublicationService.publish(trackingEventBuilder.build());
    }

    // Tracks a sheet opening with its show method and marker, then clears the auto-expanded flag
    // so the next opening is judged afresh.
    private void logDrawerOpen(Marker marker, AceSlidingDrawer.StateChangeReason reason) {
        AceEventData.InfoSheetShowMethodType showMethod = getInfosheetShowMethodForLogging(reason);

        TrackingEvent.Builder trackingEventBuilder = new TrackingEvent.Builder(POI_INFOSHEET_OPENED)
                .data(INFOSHEET_SHOW_METHOD, showMethod)
                .data(INFOSHEET_CONTAINS_DETAILS, TRUE)
                .extraData(MARKER, marker);

        AceTrackingEventBuilderUtils.addMarker(trackingEventBuilder, marker);

        EventPublicationService.publish(trackingEventBuilder.build());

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

    // Map size for the on-map placement entries; reports 0 by 0 until the map is available instead
    // of reading a missing view.
    private MapInfoHolder makeMapInfoHolder() {
        return new MapInfoHolder() {
            @Override
            public int getMapHeight() {
                return getMapManager(MainActivity.this).isMapAvailable() ? getMapManager(MainActivity.this).getMapViewHeight() : 0;
            }

            @Override
            public int getMapWidth() {
                return getMapManager(MainActivity.this).isMapAvailable() ? getMapManager(MainActivity.this).getMapViewWidth() : 0;
            }
        };
    }

    /**
     * Asynchronously drop a pin at the specified location. A reverse geocoding request will be sent to
     * resolve the address for the lat/lng location.
     */
    private void mapDropPin(LatLng latLng, boolean sessionInitiated) {
        publish(new TrackingEvent.Builder(AceEventAction.POI_PIN_DROP).data(USER_INITIATED, BooleanValue.from(sessionInitiated)));
        MarkerDisplayUtil.displayDroppedPin(latLng, mMapManager.getMapMarkerController());

        // Uses the pin geocoder, whose cache createDisplayableFrom reads when the pin is opened
        // later.
        LatLngToAddressConverter latLngToAddressConverter = new LatLngToAddressConverter(mFavoritesManager, mPinDropCachingGeocoder);
        latLngToAddressConverter.reverseGeocodeAddressFromPosition(latLng, new LatLngToAddressConverter.LatLngToAddressListener() {
            // The result is applied only while the sheet still shows this same pin without an
            // address; a newer pin or another selection is left alone.
            @Override
            public void onSuccess(Address address) {
                // drop pins
                if (MainActivity.this.mInfoSheetView.getCurrentDisplayable() instanceof DroppedPinDisplayable) {
                    DroppedPinDisplayable droppedPin = (DroppedPinDisplayable) MainActivity.this.mInfoSheetView.getCurrentDisplayable();
                    if (droppedPin.getLatLng().equals(latLng)) {
                        if (!droppedPin.hasAddress()) {
                            DroppedPinDisplayable pinWithAddress = new DroppedPinDisplayable(latLng, address);
                            MainActivity.this.mInfoSheetView.show(pinWithAddress);
                        }
                    }
                }
            }

            @Override
            public void onFailure(VolleyErrorClassifier.RequestFailureReason reason) {
                // Failures are ignored.
            }
        });

    }

    // Starts following with the mode and zoom for the current state and resets the GPS button with
    // animation; returns false before the map and camera manager exist.
    private boolean moveCameraToLocationAndHideGpsButton() {
        if (mMapManager.isMapAvailable() && mCameraAndLocationMarkerManager != null) {
            boolean startedFollowing = mCameraAndLocationMarkerManager.startFollowing(
                    determineFollowModeBehaviorForCurrentState(), getFollowingZoom(), null);
            resetGpsButtonVisibility(true);
            return startedFollowing;
        }
        return false;
    }

    static void setGoToPage(MainActivity mainActivity, BeltPageView goToPage) {
        mainActivity.mGoToPage = goToPage;
    }

    static void selectMarkerOnMap(MainActivity mainActivity, Marker marker, boolean moveMap) {
        mainActivity.selectMarker(marker, moveMap);
    }

    static void setLayersPage(MainActivity mainActivity, BeltPageView layersPage) {
        mainActivity.mLayersPage = layersPage;
    }

    static void selectPoiOnMap(MainActivity mainActivity, PoiOnMapData pom, int icon) {
        mainActivity.selectPom(pom, icon);
    }

    static void setMapTracker(MainActivity mainActivity, PreciseMapTracker mapTracker) {
        mainActivity.mMapTracker = mapTracker;
    }

    static void updateCameraNavigationOffset(MainActivity mainActivity) {
        mainActivity.setCameraNavigationOffset();
    }

    static void setMarkerLocationSource(MainActivity mainActivity,
            CurrentLocationMarkerLocationSource markerLocationSource) {
        mainActivity.mMarkerLocationSource = markerLocationSource;
    }

    static void updateCameraOffsetForState(MainActivity mainActivity) {
        mainActivity.setCorrectCameraOffsetForState();
    }

    static void setRouteNavigationDisplay(MainActivity mainActivity, RouteNavigationDisplay routeNavigationDisplay) {
        mainActivity.mRouteNavigationDisplay = routeNavigationDisplay;
    }

    static void resetMapTouchFollowMeMinimums(MainActivity mainActivity) {
        mainActivity.setDefaultMapTouchFollowMeMinimums();
    }

    // In the wide layout the info bar covers the results list; these two tell the tracker when the
    // list is hidden or uncovered. On narrow screens nothing is reported.
    private void notifyResultsListTrackerOfInfobarClose() {
        if (mOrientationUtil.displayInWideDeviceMode() && mSearchResultsListFragment != null) {
            mSearchResultsListTracker.handleResultsListUncovered();
        }
    }

    private void notifyResultsListTrackerOfInfobarOpen() {
        if (mOrientationUtil.displayInWideDeviceMode() && mSearchResultsListFragment != null) {
            mSearchResultsListTracker.handleResultsListHidden();
        }
    }

    // Added on top of whatever the full-height container holds, under its tag so
    // hasIconChooserFragment finds it.
    private void openIconChooserFragment() {
        IconAndThemeFragment iconAndThemeFragment = IconAndThemeFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.full_height_fragment_container, iconAndThemeFragment, "icon_chooser_fragment_tag")
                .commit();
    }

    private void openDebugFeatureOverridesFragment() {
        DebugFeatureOverridesFragment debugFeatureOverridesFragment = DebugFeatureOverridesFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.full_height_fragment_container, debugFeatureOverridesFragment,
                        "debug_feature_overrides_fragment_tag")
                .commit();
    }

    // About page with the promotion service, added under its tag.
    private void openAboutLegalFragment() {
        mBottomMapAdDisplayer.handleAppStateChanged();

        AboutLegalFragment aboutLegalFragment = AboutLegalFragment.newInstance(mApp.getPromotionService());

        getSupportFragmentManager().beginTransaction()
                .add(R.id.full_height_fragment_container, aboutLegalFragment, "about_legal_fragment_tag")
                .commit();
    }

    // Settings opens with the stored home and work, the map extent and both private-mode promotion
    // flags as they are at this moment.
    private void openSettingsFragment() {
        mBottomMapAdDisplayer.handleAppStateChanged();

        SettingsFragment settingsFragment = SettingsFragment.newInstance(RfcClient.getInstance(this).getHome(),
                RfcClient.getInstance(this).getWork(),
                mMapManager.getMapExtentApproximate(),
                mApp.getPromotionService().isPromotionActive(PromotionService.Promotion.PRIVATE_MODE_AVAILABLE_IN_SETTINGS),
                mApp.getPromotionService().isPromotionActive(PromotionService.Promotion.PRIVATE_MODE_DESCRIPTION_IN_SETTINGS));

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.full_height_fragment_container, settingsFragment, "settings_fragment_tag")
                .commit();
    }

    // Adds the form with the given stops, options, map extent and last fix. It slides in only on
    // narrow screens when asked; in the wide layout it sits in the left column without animation.
    private void openDirectionsFormFragment(List<Address> addresses, RouteOptions options, boolean animate) {
        mBottomMapAdDisplayer.handleAppStateChanged();

        DirectionsFormFragment directionsFormFragment =
                DirectionsFormFragment.newInstance(addresses, options, mMapManager.getMapExtentApproximate(),
                        mApp.getLocationService().getLastKnownLocation());

        // Wide layouts never animate the form, whatever the caller asks.
        boolean shouldAnimate = !mOrientationUtil.displayInWideDeviceMode() && animate;

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (shouldAnimate) {
            int slideUpResource = R.animator.slide_up_from_bottom;
            int slideDownResource = R.animator.slide_down_from_top;
            fragmentTransaction.setCustomAnimations(slideUpResource, slideDownResource, slideUpResource,
                    slideDownResource);
        }
        fragmentTransaction
                .add(R.id.full_height_fragment_container, directionsFormFragment,
                        "directions_form_fragment_tag")
                .commit();

        // Updates the main content layout with a delay, after the full height fragment is inserted.
        ensureLandscapeStateCorrectWithDelay(false, false);
    }

    private BeltPageView openPage(View root) {
        return mBeltStackView.getPresenter().openPage(root);
    }

    // Yes cancels the existing route, then runs the new action; No and dismiss only track the
    // answer.
    private void promptToDiscardRoute(final RouteAction onPromptCompletePerformer) {
        DialogHelper.forActivity(this).cancelConfirmDialog(R.string.new_route_prompt_title,
                R.string.new_route_prompt_message).confirmText(R.string.yes).cancelText(R.string.no)
                .show(new DialogHelper.ConfirmationDialogListener() {
                    @Override
                    public void onUserCancel() {
                        EventPublicationService.publish(
                                new TrackingEvent(AceEventAction.INFO_BAR_ROUTE_DISCARD_EXISTING_CANCEL));
                    }

                    // The old route is cancelled before the new action runs.
                    @Override
                    public void onUserConfirm() {
                        EventPublicationService.publish(new TrackingEvent(
                                AceEventAction.INFO_BAR_ROUTE_DISCARD_EXISTING_CONFIRM));
                        MainActivity.cancelExistingRoute(MainActivity.this);
                        onPromptCompletePerformer.performAction();
                    }

                    @Override
                    public void onUserDismiss() {
                        EventPublicationService.publish(
                                new TrackingEvent(AceEventAction.INFO_BAR_ROUTE_DISCARD_EXISTING_CANCEL));
                    }
                });
    }

    // Option 0 adds the place as the final stop: stops and options are collected, the route
    // cancelled and the directions form opened with them for the user to start. Option 1 cancels
    // and runs the new-route action; any other index is logged.
    private void promptToDiscardOrAddToRoute(final RouteAction onPromptCompletePerformer, final Address address) {
        DialogHelper.forActivity(this).listDialog(R.string.change_route_prompt_message)
                .entries(Arrays.asList(getString(R.string.add_to_route_option), getString(R.string.get_new_route_option)))
                .show(new DialogHelper.ListDialogListener() {
                    @Override
                    public void onEntrySelected(int position, String entry) {
                        switch (position) {
                            case 0:
                                EventPublicationService.publish(new TrackingEvent(
                                        AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_ADD_CLICKED));
                                // Read before the route is cancelled, because it takes stops from
                                // the live route.
                                Pair newRouteInfo = MainActivity.getInfoForAddToRoute(MainActivity.this, address);

                                MainActivity.cancelExistingRoute(MainActivity.this);

                                MainActivity.launchDirectionsFormWithOptions(MainActivity.this,
                                        (List) newRouteInfo.getLeft(), (RouteOptions) newRouteInfo.getRight(), true);
                                break;
                            case 1:
                                EventPublicationService.publish(new TrackingEvent(
                                        AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_NEW_CLICKED));
                                MainActivity.cancelExistingRoute(MainActivity.this);
                                onPromptCompletePerformer.performAction();
                                break;
                            default:
                                ErrorConditionLogger.logException(
                                        new ErrorLoggingException("unexpected dialog index clicked"),
                                        "position: " + position);
                        }
                    }

                    @Override
                    public void onUserDismiss() {
                        EventPublicationService.publish(
                                new TrackingEvent(AceEventAction.INFO_BAR_ROUTE_ADD_OR_NEW_CANCELED));
                    }
                });
    }

    private void publishUtilityBeltTrackingEvent(AceEventAction control, boolean opened,
            Map<TrackingEvent.EventParam, EventData.ParamValue> extraParams) {
        TrackingEvent.Builder eventBuilder = buildUtilityBeltTrackingEvent(control, opened, extraParams);
        EventPublicationService.publish(eventBuilder);
    }

    // Exception message for ensureLandscapeStateCorrect that lists every state that may have
    // caused the split, e.g. "Split screen due to, isNavigating"; when nothing matched, "Unknown"
    // is appended.
    private String reasonForSplitScreen() {
        String reason = "Split screen due to";
        if (hasDirectionsFormFragment()) {
            reason += ", DIRECTIONS_FORM_FRAGMENT";
        }
        if (mSearchResultsListFragment != null) {
            reason += ", SearchResultsListFragment";
        }
        if (mSearchBarFragment.isRfcFragmentShown()) {
            reason += ", RfcFragmentShown";
        }
        if (mSearchManager != null && mSearchManager.hasResult()) {
            reason += ", SearchManager.hasResult";
        }
        if (mRouteOverviewDisplay.routeOverviewDisplayed()) {
            reason += ", routeOverviewDisplayed";
        }
        if (isNavigating()) {
            reason += ", isNavigating";
        }
        if (mSlidingDrawer.getState() != AceSlidingDrawer.AceSlidingDrawerState.CLOSED) {
            reason += ", mSlidingDrawer.getState:" + mSlidingDrawer.getState();
        }
        // Unchanged text means no reason was found.
        if ("Split screen due to".equals(reason)) {
            reason += ", Unknown";
        }
        return reason;
    }

    // Notification handler on the default EventBus; unregisterHandlers in doOnDestroy removes it.
    private void registerHandlers() {
        mNotificationHandler = new NotificationHandler(this);
        EventBus.getDefault().register(mNotificationHandler);
    }

    // Zero padding when navigation stops, so follow mode keeps the location centered.
    private void removeCameraOffset() {
        mCameraAndLocationMarkerManager.changePaddingForFollowMode(0);
    }

    private void removeDroppedPin() {
        MarkerDisplayUtil.removeDroppedPin(mMapManager.getMapMarkerController());
    }

    // Drops the list only when neither search nor any active layer still gives it rows, then
    // recomputes the layout.
    private void removeResultsListIfNoContent() {
        if (mSearchResultsListFragment != null
                && (mSearchManager == null || !mSearchManager.hasResult())
                && mLayersManager.getActiveLayerCount() == 0) {
            hideSearchResultsList();
            ensureLandscapeStateCorrect(false, false);
        }
    }

    // Loads details for an address that has an id or a slug; others return at once. The previous
    // request is cancelled so only the latest selection can answer. On success the sheet refreshes
    // only while a marker is selected and the sheet shows this same Address object, compared by
    // identity.
    private void requestDetails(Address address, CategoryItem layer) {
        AddressData data = address.getData();
        // Without an id or slug the details service has nothing to look up.
        if (!data.hasMqId() && !data.hasSlug()) {
            return;
        }
        final boolean featuredPoi = isFeaturedPoi(layer);
        mDetailsPerformer.cancelDetailsRequest();
        mDetailsPerformer.makeDetailsRequest(new DetailsClient.DetailsRequestInfo(address, featuredPoi),
                new DetailsPerformer.DetailsRequestListener() {
                    @Override
                    public void onFailure(RequestErrorInfo info) {
                        info.getOriginalException();
                    }

                    @Override
                    public void onSuccess(Address loadedAddress) {
                        // The map may have closed the selection while the request ran.
                        if (MainActivity.getMapManager(MainActivity.this).isMapAvailable()
                                && MainActivity.getMapManager(MainActivity.this).getMapMarkerController()
                                .isMarkerSelected()) {
                            InfosheetDisplayable currentDisplayable = mInfoSheetView.getCurrentDisplayable();
                            Address associatedAddress = currentDisplayable.getAssociatedAddress();
                            // Identity comparison: a different Address object for the same place
                            // does not count.
                            if (associatedAddress != null && associatedAddress == loadedAddress) {
                                mInfoSheetView.show(currentDisplayable);
                                if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.BAR) {
                                    mInfoSheetView.showDetailsLink();
                                }
                                if (featuredPoi) {
                                    // re-check once laid out, since the selection may have changed meanwhile
                                    mInfoSheetView.post(() -> {
                                        if (MainActivity.getMapManager(MainActivity.this).isMapAvailable()
                                                && MainActivity.getMapManager(MainActivity.this)
                                                .getMapMarkerController().isMarkerSelected()
                                                && mInfoSheetView.getCurrentDisplayable()
                                                .getAssociatedAddress() == loadedAddress
                                                && mSlidingDrawer.getState()
                                                == AceSlidingDrawer.AceSlidingDrawerState.BAR) {
                                            MainActivity.openSlidingDrawer(MainActivity.this, true);
                                        }
                                    });
                                }
                                EventPublicationService.publish(AceTrackingEventBuilderUtils.eventWithAddress(
                                        AceEventAction.POI_DETAILS_DATA_RETRIEVED, loadedAddress));
                                // Marking it loaded stops requestDetailsFromMarker and mapLocation
                                // from asking again for this object.
                                associatedAddress.setDetailsLoaded(true);
                            }
                        }
                    }
                });
    }

    // Only addresses whose details are not loaded yet cause a request.
    private void requestDetailsFromMarker(Marker marker) {
        Address address = MarkerDisplayUtil.getAssociatedAddressIfAny(marker);
        if (address != null && !address.isDetailsLoaded()) {
            requestDetails(address, MarkerDisplayUtil.getAssociatedLayerIfAny(marker));
        }
    }

    // Per fix: the error Eggo is checked, the GPS button is reset without animation once the map
    // exists, and weather updates only for fixes of standard precision.
    private void respondToLocationUpdate(Location location) {
        ensureGpsErrorEggoIsCorrectForLocation(location);
        if (mMapManager.isMapAvailable()) {
            resetGpsButtonVisibility(false);
        }
        if (LocationPrecisionValidator.getStandardLocationPrecision().isPreciseLocation(location)
                && mWeatherHelper != null) {
            mWeatherHelper.respondToLocationChange(location);
        }
    }

    // Puts the screen into navigation: menu locked, search bar hidden, screen kept on, navigation
    // POI layer, camera offset and route drag tolerance, weather hidden, layers page closed, the
    // perspective Eggo once, audio button instead of go-to, perspective button shown, then layout
    // and ads updated.
    private void respondToNavigationStarted() {
        disableMainMenu();
        disableTopBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setCorrectPoisOnMapState();
        setCameraNavigationOffset();
        setInRouteMapTouchFollowMeMinimums();
        // shouldShowWeather is false while navigating, so this turns weather off.
        setWeatherDisplayToCorrectState();
        mUtilityBelt.getPresenter().deactivateLayersButton();
        // The perspective Eggo shows only while both settings are on, and showPerspectiveEggo
        // clears the second one.
        if (mApp.getConfig().shouldEnterPerspectiveViewInNav() && mApp.getConfig().shouldShowPerspectiveEggoInNav()) {
            showPerspectiveEggo();
        }
        updateUtilityBeltForState();
        setPerspectiveButtonVisible(true);
        shouldDisplayReviewEggo = false;
        ensureLandscapeStateCorrect(false, false);
        mBottomMapAdDisplayer.handleAppStateChanged();
    }

    // Undoes respondToNavigationStarted: screen-on flag cleared, bar and menu restored, offset and
    // drag tolerance reset, weather on without the size check, perspective button hidden, layout
    // and belt updated, and north-up following restarted at the following zoom.
    private void respondToNavigationStopped() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        enableTopBar();
        setCorrectPoisOnMapState();
        removeCameraOffset();
        setDefaultMapTouchFollowMeMinimums();
        if (mWeatherHelper != null) {
            mWeatherHelper.toggleWeatherOn();
        }
        setPerspectiveButtonVisible(false);
        ensureLandscapeStateCorrect(false, false);
        enableMainMenu();
        updateUtilityBeltForState();
        mCameraAndLocationMarkerManager.startFollowing(CameraAndLocationMarkerManager.FollowType.NORTH_UP,
                FollowModeUtil.getFollowingZoom(mApp.getNavigationManager()), Boolean.FALSE);
        mBottomMapAdDisplayer.handleAppStateChanged();
    }

    // Called when the splash ends. Clearing the presenter first makes getAppState and onNewIntent
    // treat the splash as gone. Prompts run with doPostPromptActions as their completion; when
    // none show it runs now, and when prompts delay a deep link DEEP_LINK_SUSPENDED is tracked.
    // Bottom ads start last, told whether a link is pending.
    private void respondToSplashEnd() {
        mSplashOnboardingPresenter = null;
        boolean shouldHandleIntent = shouldHandleIntent(getIntent());
        boolean promptsShown = OnLaunchPromptCoordinator.get(this, mEndpointProvider, mApp.getConfig(),
                mApp.getPromotionService(), mPromptConfigKeeper, mOnLaunchPromptDisplayer)
                .showPromptsAsNeeded(shouldHandleIntent, this, () -> doPostPromptActions());
        if (!promptsShown) {
            doPostPromptActions();
        } else if (shouldHandleIntent) {
            EventPublicationService.publish(new TrackingEvent(AceEventAction.DEEP_LINK_SUSPENDED));
        }
        mBottomMapAdDisplayer.startDisplayingAdsIfAppropriate(shouldHandleIntent);
    }

    /**
     * Applies the follow-mode camera offset while navigating, once the navigation container is laid out.
     */
    private void setCameraNavigationOffset() {
        if (isNavigating()) {
            // wait until the navigation container is laid out before applying the offset
            if (ViewCompat.isLaidOut(mNavigationContainer)) {
                setCorrectCameraOffsetForState();
            } else {
                mNavigationContainer.getViewTreeObserver().addOnGlobalLayoutListener(new
                        ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so only the first layout applies the
                        // offset.
                        mNavigationContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        MainActivity.applyCorrectCameraOffsetForState(MainActivity.this);
                    }
                });
            }
        }
    }

    // Heading-up navigation pads the follow position by 60% of the map height (720 on a 1200 px
    // map); locked-north navigation and the plain map get 0.
    private void setCorrectCameraOffsetForState() {
        int yOffset = 0;
        if (isNavigating() && !mApp.getConfig().isLockedNorth()) {
            yOffset = (int) (mMapManager.getMapViewHeight() * MY_LOCATION_OFFSET);
        }
        mCameraAndLocationMarkerManager.changePaddingForFollowMode(yOffset);
    }

    // With the setting on, exactly one POI layer is active: the navigation variant while
    // navigating, the normal one otherwise; both are off with the setting off. onCreate's
    // style-loaded listener reapplies this after every style load.
    private void setCorrectPoisOnMapState() {
        boolean showPoisOnMap = mApp.getConfig().shouldShowPoisOnMap() && !mApp.getNavigationManager().isNavigating();
        boolean showPoisOnMapForNav = mApp.getConfig().shouldShowPoisOnMap()
                && mApp.getNavigationManager().isNavigating();
        mMapManager.setLayerActive("pois-on-map-layer", showPoisOnMap);
        mMapManager.setLayerActive("pois-on-map-layer-nav", showPoisOnMapForNav);
    }

    // Drag distance that breaks follow mode off a route.
    private void setDefaultMapTouchFollowMeMinimums() {
        int defaultTolerance = FREE_MAP_TOUCH_TOLERANCE_PX;
        mCameraAndLocationMarkerManager.setFollowModeBreakMinimumInPixels(defaultTolerance);
    }

    /**
     * Shows or hides the gps button if applicable.
     *
     * @param visible whether or not the button should be shown
     * @param animate whether or not to animate the transition
     */
    private void setGpsButtonVisible(boolean visible, boolean animate) {
        if (mGpsButton == null) {
            return;
        }
        if (visible) {
            // The button animates only when it changes from hidden to visible, anchored to the
            // perspective button when that one is visible.
            if (mGpsButton.getVisibility() != View.VISIBLE) {
                mGpsButton.setVisibility(View.VISIBLE);
                if (animate) {
                    // if perspective is visible, then we should anchor to that
                    AceOnMapSymbolButton gpsTop = null;
                    if (mPerspectiveButton != null && mPerspectiveButton.getVisibility() == View.VISIBLE) {
                        gpsTop = mPerspectiveButton;
                    }
                    mGpsButton.startAnimation(AnimationUtil
                            .bounceScaleAnimation(.5f, 1, .5f, 1, mGpsButton.getPivotX(), mGpsButton.getPivotY(),
                                    gpsTop));
                }
            }
        } else {
            // INVISIBLE keeps its layout space, so the neighbouring buttons do not shift.
            mGpsButton.setVisibility(View.INVISIBLE);
        }
    }

    // Wider drag tolerance during navigation, read from the in_route_fling_tolerance dimension.
    private void setInRouteMapTouchFollowMeMinimums() {
        int routeTolerance = (int) getResources().getDimension(R.dimen.in_route_fling_tolerance);
        mCameraAndLocationMarkerManager.setFollowModeBreakMinimumInPixels(routeTolerance);
    }

    // Starts a route of the given mode from config options, keeping avoids chosen in an open
    // directions form; the info bar, search and layers are cleared first and the search page is
    // closed afterwards.
    private void runRoute(List<Address> addresses, RouteOptions.RouteType type,
            AceEventData.RouteRequestSource source) {
        RouteOptions.Builder builder = RouteOptionsUtil.fromConfig(mApp.getConfig());
        // Avoids come from the form only if one exists; otherwise config decides.
        if (hasDirectionsFormFragment()) {
            builder.setAvoids(getDirectionsFormFragment().getOptions().getAvoids());
        }
        builder.withType(type);
        hideInfoBar();
        clearSearchAndLayers();
        initiateRoute(addresses, builder.build(), source);
        if (mSearchBarFragment != null && mSearchBarFragment.isRfcFragmentShown()) {
            mSearchBarFragment.hideRfcFragment(true);
        }
    }

    // Tracks the selection with the caller's flag, then shows the info bar for the marker.
    private void selectMarker(Marker marker, boolean selectedFromListOrSearch) {
        MarkerSelectTrackingHelper.logGeneralMarkerSelected(mMapManager, marker, selectedFromListOrSearch);
        showInfoBar(marker);
    }

    // Turns a clicked on-map POI into a favorite-synced Address, shows it as the selected POI
    // marker and tracks the selection.
    private void selectPom(PoiOnMapData clickedPomLayer, int mediaId) {
        Address address = MarkerHelper.createFavoriteSyncedAddress(clickedPomLayer);
        MarkerDisplayUtil.displaySelectedPom(address, mMapManager.getMapMarkerController());
        MarkerSelectTrackingHelper.logPomSelected(mMapManager, address, mediaId);
    }

    // Every info sheet button acts on getCurrentDisplayable at the moment of the click. Buttons
    // that need address data log an error condition instead of acting when the item has none.
    private void setInfoSheetHandler() {
        mInfoSheetView.setInfoSheetListener(new InfoSheetListener() {
            // Address data of the item, through AddressUtil when the item has an address.
            private AddressData getAddressData(InfosheetDisplayable displayable) {
                Address addr = displayable.getAssociatedAddress();
                return AddressUtil.getAddressData(addr);
            }

            // Opens the review page of the data source stored under key "74" when it has a URI;
            // otherwise the click is logged.
            @Override
            public void YelpReviewsClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addressData = getAddressData(displayable);
                if (addressData != null) {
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

            // Closing from the sheet goes through hideInfoBar, so its height resets too.
            @Override
            public void closeInfoBar() {
                hideInfoBar();
            }

            // Not yet a favorite opens the add dialog; already a favorite opens the remove dialog.
            @Override
            public void favoriteOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                Address address = displayable.getAssociatedAddress();
                if (address != null) {
                    EventPublicationService
                            .publish(eventWithInfosheetSource(AceEventAction.INFO_BAR_ADD_FAVORITE_CLICK, displayable));
                    if (address.getFavoriteType() == Address.FavoriteType.NONE) {
                        MainActivity.getFavoritesManager(MainActivity.this)
                                .showAddFavoriteDialog(address, displayable, MainActivity.this);
                    } else {
                        MainActivity.getFavoritesManager(MainActivity.this)
                                .showRemoveFavoriteDialog(address, displayable, MainActivity.this);
                    }
                }
            }

            // Name tap from SHEET collapses to the bar; from the bar it opens details when there
            // are more, otherwise it stays at BAR.
            @Override
            public void nameOnClicked() {
                InfosheetDisplayable display = mInfoSheetView.getCurrentDisplayable();
                if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.SHEET) {
                    // if open to details page then go to mini bar
                    mSlidingDrawer.collapseSheet(AceSlidingDrawer.StateChangeReason.EXTERNAL_CHANGE);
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

            // Closes the bar, then opens the icon and theme chooser.
            @Override
            public void onChangePositionIconClicked() {
                hideInfoBar();
                MainActivity.launchIconChooser(MainActivity.this);
            }

            // Opens the business claim page from the endpoint provider.
            @Override
            public void onClaimButtonClicked() {
                UiUtil.launchWebsite(MainActivity.this, EndpointProvider.getInstance(MainActivity.this)
                        .get(ServiceUris.Property.YEXT_CLAIM_BUSINESS));
            }

            // Routes to the sheet's address in the chosen mode; items without an address only log.
            @Override
            public void onDirectionsRequested(RouteOptions.RouteType type) {
                InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                Address address = displayable.getAssociatedAddress();
                if (address != null) {
                    MainActivity.handleInfosheetRouteRequested(MainActivity.this, address, displayable, type);
                } else {
                    ErrorConditionLogger.logException(
                            new ErrorLoggingException("directions clicked not on address"));
                }
            }

            // Sends POI feedback with the item's address data, which may be null.
            @Override
            public void onFeedBackClicked() {
                AddressData addr = getAddressData(mInfoSheetView.getCurrentDisplayable());
                MainActivity.getFeedbackUtil(MainActivity.this).sendPoiFeedback(addr);
            }

            // Opens the online ordering link from the address data.
            @Override
            public void onOrderOnlineClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addressData = getAddressData(displayable);
                if (addressData != null) {
                    EventPublicationService
                            .publish(eventWithInfosheetSource(AceEventAction.INFO_SHEET_ORDER_ONLINE_CLICK,
                                    displayable));
                    UiUtil.launchWebsite(MainActivity.this, addressData.getOnlineOrderingData().getValue());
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

            // Dials the place's phone number, then tracks the call.
            @Override
            public void phoneOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addr = getAddressData(displayable);
                if (addr != null) {
                    UiUtil.callNumber(MainActivity.this, addr.getPhone());
                    EventPublicationService.publish(eventWithInfosheetSource(AceEventAction.INFO_BAR_PHONE, displayable));
                } else {
                    ErrorConditionLogger.logException(new ErrorLoggingException("phone clicked not on address"));
                }
            }

            // Tracks the click, then removes the dropped pin from the map.
            @Override
            public void removeOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                EventPublicationService
                        .publish(eventWithInfosheetSource(AceEventAction.INFO_BAR_REMOVE_CLICK, displayable));
                MainActivity.removeDroppedPin(MainActivity.this);
            }

            @Override
            public void reservationOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addressData = getAddressData(displayable);
                if (addressData != null) {
                    // Model types containing "restaurant" in any letter case are tracked as
                    // reservations, all others as availability checks; both then open
                    // ReservationUrlHelper's URL.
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

            // Shares the item's address through a tiny URL; items without an address only log.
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

            // Full-height sheet flagged as not auto-expanded, so its opening is logged as user
            // driven.
            @Override
            public void showDetails() {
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

            // Opens the sponsored action URL only when the address data has an action.
            @Override
            public void sponsoredActionOnClicked() {
                final InfosheetDisplayable displayable = mInfoSheetView.getCurrentDisplayable();
                AddressData addressData = getAddressData(displayable);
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

            // Opens the place's website, then tracks it.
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

    // The label is refreshed before the button shows, so it matches the current setting.
    private void setPerspectiveButtonVisible(boolean visible) {
        if (visible) {
            updatePerspectiveButtonText();
            mPerspectiveButton.setVisibility(View.VISIBLE);
        } else {
            mPerspectiveButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Restores the full-width portrait layout of the map and its surrounding containers.
     */
    private void restoreMapForPortraitLayout() {
        // Full-width navigation container means the portrait layout is already in place.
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
        mapFragmentLayoutParams.addRule(RelativeLayout.BELOW, R.id.top_content_container);
        mapFragmentLayoutParams.addRule(RelativeLayout.ABOVE, R.id.utility_belt);
        mMapFragmentContainer.setLayoutParams(mapFragmentLayoutParams);

        // The drawer goes back to full width, and the Eggo returns below the top content with its
        // normal margin, undoing the split's offset.
        mSlidingDrawer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((ViewGroup.MarginLayoutParams) mEggo.getLayoutParams()).leftMargin = getResources()
                .getDimensionPixelSize(R.dimen.eggo_margin);
        ((RelativeLayout.LayoutParams) mEggo.getLayoutParams()).addRule(RelativeLayout.BELOW,
                R.id.top_content_container);

        // make sure search bar is in the correct state layout wise
        mSearchBarFragment.setState(null, null, null, null);

        // A list stays only when it was opened on a phone on purpose and the drawer is closed.
        if ((mSearchResultsListFragment != null && !mResultsShowingInPortrait)
                || !mSlidingDrawer.getState().equals(AceSlidingDrawer.AceSlidingDrawerState.CLOSED)) {
            // clear any search results list and search options
            hideSearchResultsList();
            mSearchBarFragment.hideRfcFragment(true);
        }

        // The sheet goes back to bar height, matching the full-width layout.
        updateInfoSheetHeight(getResources().getDimensionPixelSize(R.dimen.info_bar_height));
    }

    static void setRouteOverviewDisplay(MainActivity mainActivity, RouteOverviewDisplay display) {
        mainActivity.mRouteOverviewDisplay = display;
    }

    static void invokeSetupMapSettings(MainActivity mainActivity) {
        mainActivity.setupMapSettings();
    }

    // Inflates the on-map controls, wires their clicks and registers each with the visible-map
    // computer so fits and visibility checks account for them. The GPS entry chooses its padding
    // side through getPaddingSide at call time, and only the speed circle entry passes true as its
    // last flag.
    private void setUpSubviewControls() {
        mMapSubview = (FrameLayout) mMapManager.inflateActiveSubviewControls(getLayoutInflater(),
                R.layout.active_subview_controls);
        mGpsButton = (AceOnMapSymbolButton) mMapSubview.findViewById(R.id.gps_button);
        // The GPS button is the find-me control.
        mGpsButton.setOnClickListener(this::onZoomToCurrentLocationClicked);
        mPerspectiveButton = (AceOnMapSymbolButton) mMapSubview.findViewById(R.id.perspective_button);
        // Toggles the perspective-in-navigation setting when the map exists; onConfigurationChange
        // updates the camera when config reports PERSPECTIVE_VIEW_IN_NAV. The event reports the
        // value after the toggle.
        mPerspectiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mMapManager.isMapAvailable()) {
                    mApp.getConfig().setShouldEnterPerspectiveViewInNav(!mApp.getConfig().shouldEnterPerspectiveViewInNav());
                } else {
                    ErrorConditionLogger.logException(new ErrorLoggingException("Perspective button click MapInitialize == false"));
                }
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SETTINGS_PERSPECTIVE_TOGGLED).data(AceEventData.AceEventParam.SETTING_IS_ENABLED, mApp.getConfig().shouldEnterPerspectiveViewInNav()));
            }
        });

        mZoomInButton = (AceOnMapSymbolButton) mMapSubview.findViewById(R.id.zoom_in_button);
        mZoomInButton.setOnClickListener(this::onZoomInClicked);
        mZoomOutButton = (AceOnMapSymbolButton) mMapSubview.findViewById(R.id.zoom_out_button);
        mZoomOutButton.setOnClickListener(this::onZoomOutClicked);

        mZoomControlsLayout = mMapSubview.findViewById(R.id.zoom_controls_layout);

        // Both zoom buttons share one light typeface and together form one rounded block, top and
        // bottom.
        Typeface temp = Typeface.create("sans-serif-light", Typeface.NORMAL);
        mZoomInButton.setRoundedStyle(AceOnMapSymbolButton.RoundedStyle.TOP);
        mZoomInButton.setTypeface(temp);
        mZoomOutButton.setRoundedStyle(AceOnMapSymbolButton.RoundedStyle.BOTTOM);
        mZoomOutButton.setTypeface(temp);

        WeatherOverviewView weatherFinger = (WeatherOverviewView) mMapSubview.findViewById(R.id.weather_finger);
        // Weather starts on only when not navigating.
        mWeatherHelper = WeatherHelper.setupWeatherHelper(mApp.getApplicationContext(), mApp.getConfig(), weatherFinger, !isNavigating());

        SpeedLimitView speedSign = (SpeedLimitView) mMapSubview.findViewById(R.id.speed_limit_view);
        CurrentSpeedView speedCircle = (CurrentSpeedView) mMapSubview.findViewById(R.id.current_speed_circle);
        // Speed views follow location and navigation through the orchestrator.
        mSpeedOrchestrator = new SpeedOrchestrator(speedSign, speedCircle, mApp.getConfig(), mApp.getLocationService(), mApp.getNavigationManager());
        MapInfoHolder mapInfo = makeMapInfoHolder();
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, mGpsButton, false,
            this::getPaddingSide));
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, mPerspectiveButton, false));
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, mZoomControlsLayout, false));
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, weatherFinger, false));
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, speedSign, false));
        mVisibleMapChecker.attachOnMapPlacement(new OnMapViewEntry(mapInfo, speedCircle, true));
    }

    /**
     * The search bar, and in navigation its panel, lie over the top of the map (in the wide layout
     * they stand beside it); the container that follows them starts where the map is free. The
     * compass and the weather, at the map's top, are moved down to it.
     */
    private void placeTopMapControlsBelowSearchAndNavigation() {
        // When the container's right edge is left of the map's left edge they do not overlap (wide
        // layout) and the offset is 0; otherwise it is the container top minus the map top, at
        // least 0, e.g. 260 − 60 gives 200 px.
        int free = mSubNavigationContainer.getRight() > mMapFragmentContainer.getLeft()
                ? Math.max(0, mSubNavigationContainer.getTop() - mMapFragmentContainer.getTop()) : 0;
        // Checked first so layout changes that leave the offset unchanged do not reset padding and
        // margins again.
        if (mCompassOverlay.getPaddingTop() != free) {
            mCompassOverlay.setPadding(0, free, 0, 0);
            UiUtil.setMargins(mMapSubview.findViewById(R.id.weather_finger), 0,
                    free + getResources().getDimensionPixelOffset(R.dimen.on_map_button_margin), 0, 0);
        }
    }

    // No-op until setUpSubviewControls has created the weather helper.
    private void setWeatherDisplayToCorrectState() {
        if (mWeatherHelper != null) {
            if (shouldShowWeather()) {
                mWeatherHelper.toggleWeatherOn();
            } else {
                mWeatherHelper.toggleWeatherOff();
            }
        }
    }

    // Run from onMapInitialized, once the map manager can hand out the map.
    private void setupMapSettings() {
        // set the main map in our Search Bar ('cause Search Bar needs to do some things with that thar MapManager)
        mSearchBarFragment.setMainMap(mMapManager);
        // Set up our Layers menu
        mLayersManager.initialize(mMapManager, this::isInPerspectiveForSettings);

        // set up the on-map controls
        setUpSubviewControls();
    }

    // Address sharing always goes through shareLocation with no LatLng.
    private void shareAddress(Address address, InfosheetDisplayable infosheetDisplayable) {
        shareLocation(address, null, infosheetDisplayable);
    }

    // Requests a fix at standard precision before sharing the current location; each failure
    // reason gets its own snackbar and event.
    private void shareCurrentLocation() {
        mOnDemandLocationRetriever.requestLocation(LocationPrecisionValidator.getStandardLocationPrecision(), new OnDemandLocationRetriever.Callbacks() {
            @Override
            public void onLocationObtained(Location currentLocation) {
                shareLocation(null, currentLocation, null);
            }

            @Override
            public void onLocationObtainmentFailed(OnDemandLocationRetriever.LocationFailureReason reason) {
                switch (reason) {
                    // Both permission-denied cases share one snackbar whose action opens the
                    // settings.
                    case PERMISSION_DENIED_PROMPT_SHOWN:
                    case PERMISSION_DENIED_PROMPT_NOT_SHOWN:
                        showLocationPermissionDeniedSnackbar(R.string.share_location_permission_denied_msg, AceEventAction.SHARE_LOC_ERROR_PERMISSION_DENIED_ALLOW_CLICKED);
                        EventPublicationService.publish(new TrackingEvent(AceEventAction.SHARE_LOC_ERROR_PERMISSION_DENIED_SHOWN));
                        break;
                    case NO_LOCATION_RECEIVED_FROM_DEVICE:
                        SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.share_location_unable_to_fetch_location).show();
                        EventPublicationService.publish(new TrackingEvent(AceEventAction.SHARE_LOC_ERROR_NO_REASON_SHOWN));
                        break;
                    case GPS_LOCATION_SERVICES_OFF:
                        SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.share_location_gps_disabled_msg).show();
                        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SHARE_LOC_ERROR_LOCATION_SERVICE_OFF_SHOWN).data(AceEventData.AceEventParam.GPS_AVAILABLE, EventData.BooleanValue.from(true)));
                        break;
                    case NON_GPS_LOCATION_SERVICES_OFF:
                        SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.share_location_location_disabled_msg).show();
                        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SHARE_LOC_ERROR_LOCATION_SERVICE_OFF_SHOWN).data(AceEventData.AceEventParam.GPS_AVAILABLE, EventData.BooleanValue.from(false)));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // Needs an address or a LatLng, and a LatLng marks the current location and wins. A tiny URL
    // describing the place and the current map is requested; success goes to TinyUrlHandler,
    // failure shows a snackbar and reports the error.
    private void shareLocation(Address address, LatLng latLng, InfosheetDisplayable infosheetDisplayable) {
        ParamUtil.validateParamTrue("must have address or current location", address != null || latLng != null);
        // Fixed before the request so the callback reports the same kind of share.
        final boolean isCurrentLocation = latLng != null;


        TinyUrlAddressInfo addressInfo;
        addressInfo = isCurrentLocation ? TinyUrlAddressInfoFactory.fromLatLng(latLng) :
            TinyUrlAddressInfoFactory.fromAddress(address);

        TinyUrlPerformer tinyUrlPerformer = new TinyUrlPerformer(mEndpointProvider);
        tinyUrlPerformer.makeTinyUrlRequest(new TinyUrlClient.TinyUrlInfo(getBaseContext(), mEndpointProvider, getMapState(), isCurrentLocation, addressInfo),
            new TinyUrlPerformer.TinyUrlCallbacks() {
                @Override
                public void onFailed(RequestErrorInfo errorInfo) {
                    SnackbarHelper.forView(mMainMenu).buildSnackbar(R.string.share_link_generation_failure_msg).show();
                    ServiceErrorPublishingUtil.reportError(AceEventAction.SHARE_LINK_GENERATION_FAIL, errorInfo);
                    errorInfo.getOriginalException();
                }

                @Override
                public void onSucceeded(String url) {
                    getTinyUrlHandler(MainActivity.this).onUrlRetrieved(address, isCurrentLocation, infosheetDisplayable, url);

                }
            });
    }

    // Shares the app's link under a title and message; only a successful share is tracked.
    private void shareThisApp() {
        String title = getString(R.string.share_app_title);
        String message = getString(R.string.share_app_message) + "\n" +
            mEndpointProvider.get(ServiceUris.Property.SHARE_APP_URL);

        mShareController.attemptShare(title, message, MainActivity::publishShareAppSuccess);
    }

    // Supported intents are handled unless navigating; during navigation only layer, saved and
    // account-action intents get through. A route link while navigating is refused and tracked as
    // ignored.
    private boolean shouldHandleIntent(Intent intent) {
        return isSupportedIntent(intent) && (!isNavigating() || IntentHandlerFactory.isLayerIntent(intent)
            || IntentHandlerFactory.isSavedIntent(intent)
            || IntentHandlerFactory.isMapquestIntentWithAccountAction(intent));
    }

    // No promos during navigation or on the first launch.
    private boolean shouldShowPromos() {
        return !isNavigating() && !mApp.getConfig().isFirstLaunch();
    }

    // Weather shows only off-route and on a map at least the minimum width and height.
    private boolean shouldShowWeather() {
        return !isNavigating()
            && mMapManager.getMapViewHeight() >= getResources().getDimensionPixelSize(R.dimen.weather_finger_min_height)
            && mMapManager.getMapViewWidth() >= getResources().getDimensionPixelSize(R.dimen.weather_finger_min_width);
    }

    // Zoom controls show only when the map, minus room for two symbol buttons, is taller than the
    // controls: an 800 px map with 2×96 reserved leaves 608, enough for 300 px controls.
    private boolean shouldShowZoomControls() {
        boolean showZoomControls = false;
        if (mZoomControlsLayout != null) {
            // leave room for two symbol buttons besides the zoom controls
            int reservedHeight = getResources().getDimensionPixelSize(R.dimen.ui_symbol_button_height) * 2;
            if (mMapManager.getMapViewHeight() - reservedHeight > mZoomControlsLayout.getHeight()) {
                showZoomControls = true;
            }
        }
        return showZoomControls;
    }

    // Long toast shared by every deep-link failure path.
    private void showDeepLinkError() {
        Toast.makeText(this, R.string.deep_link_error_toast, Toast.LENGTH_LONG).show();
    }

    // Shows a hidden form with the slide animations and returns it, or returns null when no form
    // exists.
    private DirectionsFormFragment showDirectionsFormFragment() {
        DirectionsFormFragment fragment = getDirectionsFormFragment();

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(com.solviren.android.ace.R.animator.slide_up_from_bottom, com.solviren.android.ace.R.animator.slide_down_from_top,
                    com.solviren.android.ace.R.animator.slide_up_from_bottom, com.solviren.android.ace.R.animator.slide_down_from_top)
                .show(fragment)
                .commit();
        }

        return fragment;
    }

    // Opens the drawer at BAR unless the sheet is asked for or already open; then it goes to SHEET
    // and is flagged auto-expanded. The sheet switches to landscape or portrait mode to match, and
    // the layout is recomputed.
    private void showDrawer(boolean showSheetCard) {
        if (!showSheetCard && mSlidingDrawer.getState() != AceSlidingDrawer.AceSlidingDrawerState.SHEET) {
            mSlidingDrawer.setState(AceSlidingDrawer.AceSlidingDrawerState.BAR);
        } else {
            mAutoExpandedInfosheetDetails = true;
            mSlidingDrawer.setState(AceSlidingDrawer.AceSlidingDrawerState.SHEET);
        }

        // Callers pass displayInWideDeviceMode as the sheet flag, so wide layouts always open the
        // full sheet.
        if (mOrientationUtil.displayInWideDeviceMode()) {
            mInfoSheetView.switchToLandscapeMode();
        } else {
            mInfoSheetView.switchToPortraitMode();
        }
        ensureLandscapeStateCorrect(false, false);
    }

    // Offers the system location settings or limited features; every answer is tracked, and the
    // dialog's display is tracked after it is shown.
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
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }

                @Override
                public void onUserDismiss() {
                    EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.ENABLE_GPS_DIALOG_DISMISSED));
                }
            });
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.ENABLE_GPS_DIALOG_SHOWN));
    }

    // Deselects any marker, shows a current-location item with the best address known now, and
    // starts a fresh reverse geocode that refreshes it.
    private void showInfoBarForCurrentLocation(@NonNull LatLng location, boolean isCurrentLocation) {
        ParamUtil.validateParamNotNull(location);
        MarkerSelectTrackingHelper.logCurrentLocationMarkerSelected(mMapManager, isCurrentLocation);
        notifyResultsListTrackerOfInfobarOpen();
        // The true flag passed to deselection here differs from the plain call used elsewhere.
        mMapManager.getMapMarkerController().deselectSelectedMarker(true);

        mInfoSheetView.clear();
        mInfoSheetView.show(new CurrentLocationDisplayable(getMostUpToDateCurrentLocationAddress()));
        mSlidingDrawer.setBarHeight(R.dimen.info_bar_height);
        showDrawer(mOrientationUtil.displayInWideDeviceMode());

        fetchLatestReverseGeocodeForCurrentLocation(location);
    }

    // Launches the first interstitial the helper finds and reports whether one was launched.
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

    // Off-route and not first launch: an interstitial first, else the on-launch full-screen ad,
    // whose callback starts home actions when no ad showed. First launch off-route: home actions
    // directly. Navigating: nothing.
    private void showInterstitialOrHomeScreenActions() {
        if (shouldShowPromos()) {
            if (!showInterstitialIfAvailable()) {
                mFullScreenAdsServ
                    .launchAdIfApplicable(FullScreenAdPlacement.ON_LAUNCH, this::startHomeScreenInteractionsIfNotShown);
            }
        } else if (!isNavigating()) {
            startHomeScreenInteractions();
        }
    }

    // Snackbar whose action opens the app settings, tracked with the given event.
    private void showLocationPermissionDeniedSnackbar(final int messageId, AceEventAction eventAction) {
        ResolveCurrentLocationUiUtil.showLocationPermissionDeniedSnackbar(SnackbarHelper.forView(mMainMenu), SettingsHelper.forContext(this), messageId, eventAction);
    }

    // Perspective Eggo whose action resets the camera to top-down.
    private void showPerspectiveEggo() {
        mEggo.showEggo(new EggoOptions.Builder()
            .actionButtonLabel(R.string.disable_perspective)
            .actionButtonSymbol(com.solviren.android.common.R.string.sym_two_d)
            .actionButtonSymbolBackground(R.drawable.circle_background)
            .actionButtonListener(this::resetPerspectiveToTopDown)
            .textTypeface(FontProvider.get().getFont(FontProvider.FontType.BOLD))
            .build());
        // Cleared right away, so later navigations skip this Eggo.
        mApp.getConfig().setShowPerspectiveEggoInNav(false);
    }

    // Long toast and event for an unroutable place.
    private void showPointNotSuitableForRoutingError() {
        Toast.makeText(MainActivity.this, R.string.point_not_suitable_for_routing_error, Toast.LENGTH_LONG).show();
        EventPublicationService.publish(AceEventAction.POINTS_NOT_SUITABLE_FOR_ROUTING_ERROR_SHOWN);
    }

    /**
     * Shows the review eggo if it has been set to be displayed and there isn't a directions form
     * showing.
     */
    private void showReviewRouteEggo() {
        // Shown at most once per set flag, and not while a directions form is open.
        if (shouldDisplayReviewEggo && !hasDirectionsFormFragment()) {
            shouldDisplayReviewEggo = false;
            mReviewEggoHelper.showReviewEggo();
        }
    }

    private void showSearchResultsList() {
        showSearchResultsList(false);
    }

    // Gives the navigation, search bar, full-height and sub-navigation containers and the drawer
    // the left column width, and moves the map right of that column above the belt. Search results
    // then show in the list, a hidden list reruns the search, and the sheet becomes full height.
    private void splitMapForLandscapeLayout(boolean forceSplit, boolean animateResults) {
        Resources resources = getResources();
        int leftSideWidth = resources.getDimensionPixelSize(R.dimen.landscape_split_left_side_width);

        // Already split and not forced: nothing to change.
        if (forceSplit == false && mNavigationContainer.getLayoutParams().width == leftSideWidth) {
            return;
        }

        // The map is unlocked as part of entering the split layout.
        mMapManager.unlock();
        mNavigationContainer.getLayoutParams().width = leftSideWidth;
        findViewById(R.id.search_bar).getLayoutParams().width = leftSideWidth;
        mFullHeightContainer.getLayoutParams().width = leftSideWidth;
        mSubNavigationContainer.getLayoutParams().width = leftSideWidth;

        RelativeLayout.LayoutParams mapFragLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mapFragLayoutParams.addRule(RelativeLayout.ABOVE, R.id.utility_belt);
        mMapFragmentContainer.setLayoutParams(mapFragLayoutParams);
        UiUtil.setLeftMargin(mMapFragmentContainer, leftSideWidth);

        mSlidingDrawer.getLayoutParams().width = leftSideWidth;

        ViewGroup.MarginLayoutParams eggoLayoutParams = (ViewGroup.MarginLayoutParams) mEggo.getLayoutParams();
        // The Eggo moves right past the column: a 400 px column with a 16 px margin gives 416.
        eggoLayoutParams.leftMargin = leftSideWidth + resources.getDimensionPixelOffset(R.dimen.eggo_margin);
        RelativeLayout.LayoutParams eggoParams = (RelativeLayout.LayoutParams) mEggo.getLayoutParams();
        eggoParams.removeRule(RelativeLayout.BELOW);

        // A shown search fills the left column with its list; otherwise a hidden list is rebuilt
        // by running the search again.
        if (mSearchManager != null && mSearchManager.hasResult()) {
            showSearchResultsList(animateResults);
        } else if (!mSearchBarFragment.isRfcFragmentShown() && mSearchResultsListFragment != null && !mSearchResultsListFragment.isVisible()) {
            mSearchBarFragment.initiateSearch();
        }

        // In the split the sheet fills the column's height.
        updateInfoSheetHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    private void startAccountsActivity() {
        startActivity(new Intent(this, AccountsActivity.class));
    }

    // Opens the layers panel and may show the subscription Eggo.
    private void startHomeScreenInteractions() {
        automaticallyOpenLayersPanel();
        mEggoSubscriptionPrompter.showSubscriptionEggoIfAppropriate();
    }

    // Removes the notification handler registered by registerHandlers.
    private void unregisterHandlers() {
        EventBus.getDefault().unregister(mNotificationHandler);
    }

    // Plain unlock animates the GPS button.
    private void unlockMap() {
        unlockMap(true);
    }

    // Clears the click listener lockSearchBar set.
    private void unlockSearchBar() {
        mSearchBarFragment.unlockSearchBar();
        mSearchBarFragment.setSearchBarClickListener(null);
    }

    // Rebuilds the visible list from current search and layer results and reports the same entries
    // to the tracker.
    private void updateResultsListToMatchMap() {
        List<ResultInfo> onMapResults = getOnMapResultsAndTrackingInfo();

        // Lists.transform returns a view that maps each ResultInfo to its results group when
        // read, rather than building a separate list.
        mSearchResultsListFragment.updateLocations(Lists.transform(onMapResults, 
                new Function<ResultInfo, ResultsGroup>() {
                    @Override
                    public ResultsGroup apply(ResultInfo from) {
                        return from.results();
                    }
                }));

        mSearchResultsListTracker.handleResultsListUpdated(onMapResults);
    }

    // Audio replaces go-to whenever a route is being navigated or shown in overview.
    private void updateUtilityBeltForState() {
        if (isNavigating() || mRouteOverviewDisplay.routeOverviewDisplayed()) {
            mUtilityBelt.showAudioButton();
            mUtilityBelt.hideGoToButton();
        } else {
            mUtilityBelt.hideAudioButton();
            mUtilityBelt.showGoToButton();
        }
    }

    // No-op before the map exists; refreshOnResume applies the style once the map is ready.
    private void updateMapToCorrectMapStyle() {
        if (mMapManager != null && mMapManager.isMapAvailable()) {
            mMapManager.setActiveMapStyle(mStyleKeeper.getActiveStyle(NightModeKeeper.INSTANCE.isNightModeEnabled()));
        }
    }

    // Starts camera and marker from the stored map location, in perspective only when navigating
    // with that setting on; the button label is synced first in that case.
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

    // Zoom controls and weather both depend on the map size.
    private void updateControlsForMapSize() {
        if (mZoomControlsLayout != null) {
            mZoomControlsLayout.setVisibility(shouldShowZoomControls() ? View.VISIBLE : View.INVISIBLE);
        }
        setWeatherDisplayToCorrectState();
    }

    // Looks the sheet up by id and sets its height: MATCH_PARENT for the full sheet, the bar
    // dimension for the bar.
    private void updateInfoSheetHeight(int newHeight) {
        final InfoSheetView infoSheetView = (InfoSheetView) findViewById(R.id.main_info_sheet);
        ViewGroup.LayoutParams params = infoSheetView.getLayoutParams();
        params.height = newHeight;
        infoSheetView.setLayoutParams(params);
    }

    // Only a visible list is refreshed.
    private void updateResultsListIfVisible() {
        if (mSearchResultsListFragment != null && mSearchResultsListFragment.isVisible()) {
            updateResultsListToMatchMap();
        }
    }

    // The label shows the 2D symbol while perspective in navigation is on and the 3D symbol while
    // it is off.
    private void updatePerspectiveButtonText() {
        if (mApp.getConfig().shouldEnterPerspectiveViewInNav()) {
            mPerspectiveButton.setText(getResources().getString(com.solviren.android.common.R.string.sym_two_d));
        } else {
            mPerspectiveButton.setText(getResources().getString(com.solviren.android.common.R.string.sym_three_d));
        }
    }

    // During navigation the camera follows the setting; off-route it always returns to top-down.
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

    // Adds each routed place except the current-location placeholder to recents.
    private void updateRecentsEntriesForRouteLocations(Collection<Address> recentsLocations) {
        List<Address> nonCurrentLocationLocations = new ArrayList<>(ResourcesBasedCurrentLocationHelper.forResources(getResources()).notCurrentLocations(recentsLocations));
        for (Address address : nonCurrentLocationLocations) {
            RfcClient rfcClient = RfcClient.getInstance(this);
            rfcClient.add(SearchDbModel.of(AddressDisplayUtil.forResources(getResources()), address));
        }
    }

    // Closes the form from its callbacks. A pending review Eggo shows once first; the form is then
    // removed, with a delayed layout recompute in the wide layout and slide animations on phones.
    public void closeDirectionsForm() {
        mBottomMapAdDisplayer.handleAppStateChanged();
        if (!hasDirectionsFormFragment()) {
            return;
        }
        // The review Eggo shows even if navigation just ended here.
        if (shouldDisplayReviewEggo) {
            shouldDisplayReviewEggo = false;
            mReviewEggoHelper.showReviewEggo();
        }

        // Wide layouts need the layout recomputed after the removal commits.
        if (mOrientationUtil.displayInWideDeviceMode()) {
            getSupportFragmentManager().beginTransaction().remove(getDirectionsFormFragment()).commit();
            ensureLandscapeStateCorrectWithDelay(false, false);

        } else {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.animator.slide_up_from_bottom, R.animator.slide_down_from_top, R.animator.slide_up_from_bottom,
                    R.animator.slide_down_from_top).remove(getDirectionsFormFragment()).commit();
        }
    }

    // Closing is tracked even when the menu was already closed.
    @Override
    public void closeMenu() {
        mDrawerLayout.closeDrawer(mMainMenu);

        EventPublicationService.publish(new TrackingEvent(AceEventAction.MAIN_MENU_CLOSE));
    }

    // Teardown of what onCreate and the map callback built. Destruction while navigating is logged
    // unless the activity is finishing, and finishing stops navigation. Components built by the
    // map callback are null-checked.
    public void doOnDestroy() {
        if (!isFinishing() && isNavigating()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("The app was unintentionally destroyed while navigating"));
        }

        // Navigation survives a destroy that is not a finish, such as a recreation.
        if (isFinishing() && isNavigating()) {
            mApp.getNavigationManager().stopNavigation();
        }

        if (mRouteOverviewDisplay != null) {
            mRouteOverviewDisplay.destroy();
        }

        if (mRouteNavigationDisplay != null) {
            mRouteNavigationDisplay.destroy();
        }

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
        // Layers are switched off so their results do not outlive the activity.
        mLayersManager.deactivateAllCategoryItems();

        mDetailsPerformer.cancelDetailsRequest();
        cancelPeekabooDismissTimer();
        unregisterHandlers();
        mMainMenu.destroy();
        mTrafficController.destroy();

        if (mWeatherHelper != null) {
            mWeatherHelper.destroy();
        }
        RfcClient.deinit();
        ThemeConfiguration.tearDownThemes();

        if (mSpeedOrchestrator != null) {
            mSpeedOrchestrator.destroy();
        }

        mApp.cleanUpConfigListeners();
        AccountsManager.onDestroy();
        // closeDirectionsFormFragment commits allowing state loss, which this late call needs.
        closeDirectionsFormFragment();
        mFavoritesManager.removeOnFavoritesChangedListener();

        // Permission listeners tied to this activity are cleaned up.
        PermissionUtil.doCleanupOnActivityDestroyed(this);
        if (mSplashOnboardingPresenter != null) {
            mSplashOnboardingPresenter.onStop();
            mSplashOnboardingPresenter = null;
        }
        if (mOnDemandLocationRetriever != null) {
            mOnDemandLocationRetriever.onDestroy();
            mOnDemandLocationRetriever = null;
        }
        if (mSearchResultsListFragment != null) {
            finish();
        }
        mShareController.destroy();
    }

    // Describes the visible screen as ApplicationState components. Splash, onboarding, a full-page
    // ad and the four full-screen pages are returned alone; otherwise components combine: menu,
    // sheet or bar, navigation or overview or form, results or recents, My Map, MAP, belt pages
    // and map contents, and HOMEPAGE. A phone with a place bar and no search gives INFOBAR_PLACE,
    // MAP, HOMEPAGE.
    @Override
    public ApplicationState getAppState() {
        // A non-null splash presenter means splash or onboarding still covers everything.
        if (mSplashOnboardingPresenter != null) {
            final ApplicationState.Component appStateComponent =
                    mSplashOnboardingPresenter.onboardingScreenShowing() ?
                            ApplicationState.Component.ONBOARDING : ApplicationState.Component.SPLASH_SCREEN;
            return ApplicationState.of(appStateComponent);
        }
        // Full-screen pages are checked in a fixed order, and the first one found is the whole
        // state.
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
        // From here on, several components can apply at once.
        ApplicationState.Builder builder = new ApplicationState.Builder();

        // Drawer
        if (isMenuOpen()) {
            builder.add(ApplicationState.Component.MAIN_MENU);
        }

        if (mSlidingDrawer != null) {
            // Sheet
            if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.SHEET) {
                builder.add(ApplicationState.Component.INFOSHEET);
            }
            // Bar
            else if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.BAR) {
                // In BAR, a traffic item counts as a traffic bar and anything else as a place bar.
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
            // The maneuver list is reported only inside navigation.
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
            // In the wide layout the map is always visible beside the left column.
            builder.add(ApplicationState.Component.MAP);
        } else {
            // On phones these views cover the map, so MAP is left out and the belt and map
            // contents with it.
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
            // On phones an info bar hides belt pages, so they count only without one; wide layouts
            // always count them.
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
            // Map contents count only while the map is visible.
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
            // HOMEPAGE means no route, search, search page, My Map or full sheet is present.
            builder.add(ApplicationState.Component.HOMEPAGE);
        }

        return builder.build();
    }

    // The height resets to bar size before closing, so the next opening starts as a bar.
    public void hideInfoBar() {
        int infoBarHeight = getResources().getDimensionPixelSize(R.dimen.info_bar_height);
        updateInfoSheetHeight(infoBarHeight);
        notifyResultsListTrackerOfInfobarClose();
        mSlidingDrawer.setState(AceSlidingDrawer.AceSlidingDrawerState.CLOSED);
    }

    // False before the map callback has built the camera manager.
    public boolean isCurrentlyFollowingUserLocation() {
        return mCameraAndLocationMarkerManager != null && mCameraAndLocationMarkerManager.isActuallyFollowing();
    }

    // Featured is decided by the marker's layer, if it has one.
    protected boolean isFeaturedPoi(Marker marker) {
        return isFeaturedPoi(MarkerDisplayUtil.getAssociatedLayerIfAny(marker));
    }

    // Null-safe for calls before the menu is bound.
    @Override
    public boolean isMenuOpen() {
        return mMainMenu != null && mDrawerLayout.isDrawerOpen(mMainMenu);
    }

    // A maneuver tap goes to the overview when it is shown, otherwise to navigation.
    @Override
    public void maneuverSelected(int position) {
        if (mRouteOverviewDisplay.routeOverviewDisplayed()) {
            mRouteOverviewDisplay.handleManeuverSelected(position);
        } else if (isNavigating()) {
            mRouteNavigationDisplay.handleManeuverListEntryClicked(position);
        }
    }

    // Opens the privacy policy from config.
    @Override
    public void onAboutLegalPrivacyPolicyLinkClicked() {
        UiUtil.launchWebsite(this, mApp.getConfig().getPrivacyPolicyUrl());
    }

    @Override
    public void onActionComplete() {
        closeIconChooserFragment();
    }

    // Interstitial results are claimed by the helper first, and home actions then start. Otherwise
    // 1101 and 1102 are favorite forms with and without the route offer, and 1104 is a return from
    // location settings.
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!mInterstitialHelper.handleInterstitialActivityResult(requestCode, resultCode)) {
            switch (requestCode) {
                case 1101:
                    handleFavoriteFormResult(resultCode, data, true);
                    break;
                case 1102:
                    handleFavoriteFormResult(resultCode, data, false);
                    break;
                case 1104:
                    mOnDemandLocationRetriever.onUserReturnFromLocationSettings();
                    break;
                default:
                    new StringBuilder().append("Did not handle activity result for ").append(requestCode);
            }
        } else {
            startHomeScreenInteractions();
        }
    }

    // The My Maps chooser takes over: search bar and menu disabled, form closed, search and layers
    // cleared, belt and layout updated.
    @Override
    public void onChooserActuallyDisplayed() {
        disableTopBar();
        disableMainMenu();
        closeDirectionsFormFragment();
        clearSearchAndLayers();
        updateUtilityBeltForState();
        ensureLandscapeStateCorrect(false, false);
    }

    // Clearing the search bar also closes belt pages and the list, recomputes the layout and
    // resets two bar flags.
    @Override
    public void onClearSearchBarButtonClick() {
        clearUtilityBeltSelectionsAndClosePages();
        clearSearchManager();
        if (mSearchResultsListFragment != null) {
            hideSearchResultsList();
        }
        ensureLandscapeStateCorrect(false, false);
        mSearchBarFragment.setState(null, Boolean.FALSE, Boolean.FALSE, null);
    }

    // Reacts to config changes by key name; the case labels must equal the keys config reports,
    // and unknown keys are ignored.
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
                final EventData.ParamValue value = EventParameterUtil.getValueForVolume(mApp.getConfig().getVoiceVolumeLevel(), getResources());
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.VOLUME_CHANGED)
                        .data(AceEventData.AceEventParam.GUIDANCE_VOLUME, value));
                break;
            case "my_position_icon":
                if (mCurrentLocationDisplayer != null) {
                    mCurrentLocationDisplayer.forceMarkerAppearanceRecheck();
                }
                break;
            // Locked north updates the compass lock icon and the follow offset (0 when locked)
            // and, while following, the follow mode.
            case "mq.is.locked.north":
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

    // Rotation or size change handled in place: night mode is checked, the drawer and My Maps
    // learn the new width mode, the route displays update, and the layout is recomputed with a
    // forced split and animation.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mNightModeController.checkForChangeInNightMode();

        mSlidingDrawer.onConfigurationChanged(newConfig);
        mIndividualMyMapDisplayer.onConfigurationChanged(mOrientationUtil.displayInWideDeviceMode());
        if (mRouteOverviewDisplay != null && mRouteOverviewDisplay.routeOverviewDisplayed()) {
            mRouteOverviewDisplay.onConfigurationChanged();
        }
        if (isNavigating() && mRouteNavigationDisplay != null) {
            mRouteNavigationDisplay.onConfigurationChanged();
        }
        ensureLandscapeStateCorrect(true, true);
    }

    // Builds everything that does not need the map, in dependency order; onMapInitialized finishes
    // the rest later. The views come from the binding, and the map manager gets the style for the
    // current night mode and the main callbacks.
    @Override
    public void onCreate(Bundle bundle) {
        ActivityHooks.attach(this);
        super.onCreate(bundle);

        // Cast from getApplication, so App must be the application class.
        mApp = (App) getApplication();
        mApp.onMainActivityCreated();

        mEndpointProvider = EndpointProvider.getInstance(this);
        mOrientationUtil = OrientationUtil.forActivity(this);

        mStyleKeeper = new StyleKeeper(mApp.getConfig(), mEndpointProvider);
        mNightModeController = NightModeController.initialize(this, mApp.getLocationService(),
            mApp.getConfig().getNightMode(), () -> this.onNightModeTimeChanged());

        // Promotion state is requested early so later promotion checks have data.
        mApp.getPromotionService().requestAsyncIsPromotionActive();
        mPromptConfigKeeper = new PromptConfigStorageAndRetriever(this);
        mPromptConfigKeeper.fetchUpdatedPromptConfig();
        ThemeConfiguration.setUpThemes(this);
        RfcClient.getInstance(this);

        // Full-screen ad service with its history store; a tapped ad opens its URL through
        // onFullScreenAdTriggered.
        mFullScreenAdsServ = new FullScreenAds(mApp.getPromotionService(), new AdHistoryStore(this, mApp.getPkgName()),
            supportedAd -> this.onFullScreenAdTriggered(supportedAd),
            EndpointProvider.getInstance(this).get(ServiceUris.Property.FULL_PAGE_AD_CONFIG), mApp.getCoarseGeocodeService());

        mFullScreenAdsServ.requestAsyncAdConfig();

        mOnLaunchPromptDisplayer = OnLaunchPromptDisplayer.get(mApp.getConfig(), DialogHelper.forActivity(this));

        // Content view is set before any view is looked up.
        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        mDrawerLayout = binding.mainContent.drawerLayout;
        mMainMenu = binding.mainContent.mainMenu;
        mEggo = binding.mainContent.eggoView;
        mSlidingDrawer = binding.mainContent.slidingDrawer;
        mMapFragmentContainer = binding.mainContent.mapFragmentContainer;
        mSubNavigationContainer = binding.mainContent.belowSearchAndNavigationFragmentContainer;
        mFullHeightContainer = binding.mainContent.fullHeightFragmentContainer;
        mNavigationContainer = binding.mainContent.topContentContainer;

        // The info sheet lives inside the sliding drawer, so it is found through the drawer.
        mInfoSheetView = mSlidingDrawer.findViewById(R.id.main_info_sheet);
        mBeltStackView = binding.mainContent.utilityBeltStack;
        mUtilityBelt = binding.mainContent.utilityBelt;
        // Needs mInfoSheetView and mSlidingDrawer, both assigned just above.
        setInfoSheetHandler();

        // A login status change only refreshes the menu's login item.
        AccountsManager.initialize(getApplicationContext(), new LoginStatusManager
            .LoginStatusChangeListener() {
            @Override
            public void onLoginStatusChange(LoginStatusManager.LoginStatus oldStatus,
                                            LoginStatusManager.LoginStatus newStatus) {
                mMainMenu.displayLoginStatus(AccountsManager.getInstance().isLoggedIn());
            }
        }, new LoginStatusManager.LoginTerminatedListener() {
            @Override
            public void onLoginTerminated() {
            }
        });

        // Interstitial helper with this activity as its qualification checker.
        mInterstitialHelper = new InterstitialHelper(getApplicationContext(), mApp.getPkgName(), this);
        mSearchBarFragment = (SearchBarFragment)
            getSupportFragmentManager().findFragmentById(R.id.search_bar);

        // Traffic controller built before the map; onMapInitialized attaches the map.
        mTrafficController = new TrafficController(mApp.getConfig(), mEndpointProvider);

        mLayersManager = new LayersManager(this, mEggo);
        mBadLocationErrorEggo = new ErrorEggoDisplayer(mEggo);
        mEggoSubscriptionPrompter = new EggoSubscriptionPrompter(this, mApp.getSubscriptionManager(), mApp.getPromotionService(), mEggo);

        // Config changes reach onConfigurationChange from here on.
        mApp.getConfig().registerConfigurationChangeListener(this);

        initializeMainMenu();

        // Volume keys change the music stream, which carries voice guidance.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        MapManager.Builder builder = new MapManager.Builder();
        NightModeKeeper keeper = NightModeKeeper.INSTANCE;
        // The map fragment gets the style for the current night state and the access token from
        // the remote store; createMainMapCallBackListener supplies the callbacks that finish
        // setup.
        MapManager.Builder builder1 = builder.setMapFragment(R.id.map_fragment_container, getSupportFragmentManager(), mStyleKeeper.getActiveStyle(keeper.isNightModeEnabled()), RemoteKeyValueStore.getFor(this).getStringValue(KeyValueStore.StringItem.MAPBOX_TOKEN)).setContext(getApplicationContext()).addCallback(createMainMapCallBackListener());
        // Type-to-source registration happens before build.
        TypeSpecificSourceUtil.registerTypesToSources(builder1);
        mMapManager = builder1
            .build();

        // POI layer state is reapplied after every style load.
        mMapManager.addOnMapStyleLoadedListener(() -> {
            this.setCorrectPoisOnMapState();
        });
        // A deselection that the user did not start closes the info bar; every selection, user or
        // not, shows the marker's info bar.
        mMapManager.getMapMarkerController().registerListener(new MapMarkerController.MarkerSelectionListener() {
            @Override
            public void onMarkerDeselected(com.solviren.android.maps.markers.Marker marker, boolean userInitiated) {
                if (!userInitiated) {
                    hideInfoBar();
                }
            }
            @Override
            public void onMarkerSelected(com.solviren.android.maps.markers.Marker marker, boolean userInitiated) {
                selectMarkerOnMap(MainActivity.this, marker, userInitiated);
            }
        });

        // Bottom ads with the banner view; this activity is passed twice.
        mBottomMapAdDisplayer = new BottomMapAdDisplayer(this, mOrientationUtil, mApp.getAdsService(), (BottomBannerAdView) findViewById(R.id.ad_space), this);
        mApp.getSubscriptionManager().registerListener(mBottomMapAdDisplayer);
        // Created before createIndividualMapDisplayer and setUpSubviewControls, which both read
        // it.
        mVisibleMapChecker = new PlacementAwareVisibleMapComputer(mMapManager);

        mFeedbackUtil = FeedbackUtil.getFor(this, mApp.getAmplitudeDeviceIdProvider(), mApp.getConfig(), EuUtil.get(getResources()));

        // Tells the splash presenter whether a supported intent, navigation or first launch is
        // present.
        boolean intentNavigatingOrFirstLaunch = isSupportedIntent(getIntent()) || isNavigating()
            || mApp.getConfig().isFirstLaunch();

        boolean firstLaunch = mApp.getConfig().isFirstLaunch();
        // respondToSplashEnd is the presenter's completion callback.
        mSplashOnboardingPresenter = new SplashOnboardingPresenter(this, mApp.getAdsService(), mApp.getSubscriptionManager(), mMapManager,
            mFeedbackUtil, mStyleKeeper, keeper, intentNavigatingOrFirstLaunch, firstLaunch, () -> this.respondToSplashEnd());
        mDetailsPerformer = new DetailsPerformer(mEndpointProvider, new DetailsClient());
        initLayersManager();
        mOnDemandLocationRetriever = new OnDemandLocationRetriever(this, mApp.getLocationService(),
            DialogHelper.forActivity(this), LocationProviderChecker.forContext(getApplicationContext()),
            PermissionUtil.forActivity(this));
        // Needs mUtilityBelt and mBeltStackView from the binding.
        initRemainingComponents();

        // Built after mVisibleMapChecker and mOrientationUtil, which it reads.
        mIndividualMyMapDisplayer = createIndividualMapDisplayer();

        // Logged once per creation of the activity.
        logAppActivated();

        this.mPrimaryLocationListener = buildPrimaryLocationListener();
        mApp.getLocationService().addListener(mInfoSheetView);

        // A location grant anywhere in the activity is passed on to the app.
        PermissionUtil.forActivity(this).addGeneralLocationPermissionListener(new PermissionUtil.PermissionListener() {
            @Override
            public void onGranted() {
                getApp2(MainActivity.this).onLocationPermissionGranted();
            }

            @Override
            public void onDenied() {
            }
        });

        // Update checks run only for version codes above 1.
        if (mApp.getAppVersionCode() > 1) {
            mUpdateNotificationManager = new UpdateNotificationManager();
            mUpdateNotificationManager.checkForUpdates(this);
        }

        mReviewEggoHelper = new ReviewEggoHelper(this, mFeedbackUtil, mEggo, mApp.getConfig());

        // Dynamic shortcuts exist from Android 7.1 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            final ShortcutHelper shortcutHelper = new ShortcutHelper(this);

            shortcutHelper.restoreDynamicShortcutsIfNeeded();
        }
        // Drawer configured from app config.
        mSlidingDrawer.init(mApp.getConfig());

        mEggoEventHandler = new EggoEventHandler(mEggo);
        mShareController = new ShareController(this);
        mShareController.init();
        // Layers page presenter whose callbacks switch layers and satellite mode.
        mLayersPagePresenter = new LayersPagePresenter(mApp.getLayersListHolder(), mApp.getConfig(), mApp.getPromotionService());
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
        // The belt is configured after init.
        mUtilityBelt.init(mApp.getConfig());
        UtilityBarConfiguration.configure(mUtilityBelt);

        // The full-screen ad service renders into this web view.
        WebView mWebView = findViewById(R.id.ad_webview);
        mFullScreenAdsServ.attachWebView(mWebView);
    }

    // doOnDestroy runs before super, while views and fragments still exist.
    @Override
    public void onDestroy() {
        doOnDestroy();
        super.onDestroy();
        if (mUpdateNotificationManager != null) {
            mUpdateNotificationManager.unregisterManagers();
        }
    }

    // Removes theme listeners still registered and cancels the layers timer before the window
    // goes.
    @Override
    public void onDetachedFromWindow() {
        int themeChangeCount = ThemeChangePublicationService.removeAllThemeChangeListeners();
        int themeListUpdateCount = ThemeChangePublicationService.removeAllThemeListUpdatedListeners();
        logExtraListenersRemoved(themeChangeCount, "theme change");
        logExtraListenersRemoved(themeListUpdateCount, "theme list update");
        cancelPeekabooDismissTimer();
        super.onDetachedFromWindow();
    }

    // Unlocks developer mode in config and shows the debug menu items.
    @Override
    public void onDevModeEnabled() {
        Toast.makeText(getApplicationContext(), R.string.dev_unlocked_alert, Toast.LENGTH_SHORT).show();
        mApp.getConfig().setDevModeEnabled(true);
        mMainMenu.setDevMode(true);
    }

    // Canceling the form also stops any navigation.
    @Override
    public void onDirectionsCanceled() {
        mApp.getNavigationManager().stopNavigation();
        closeDirectionsForm();
    }

    // Back from overview to the form: bar, menu and belt restored, then the form opened with the
    // route's stops and no animation when none is open.
    @Override
    public void onEditRoute(RoutePoints routePoints, RouteOptions routeOptions) {
        enableTopBar();
        enableMainMenu();
        updateUtilityBeltForState();

        launchDirectionsForm(WaypointCreationUtil.extractAddresses(routePoints.getWaypoints()), routeOptions, false);
    }

    // Leaving about returns to the menu.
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

    // Leaving overview restores the bar, menu and belt, shows a hidden form again and recomputes
    // the layout.
    @Override
    public void onExitOverview() {
        enableTopBar();
        enableMainMenu();
        updateUtilityBeltForState();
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

    // Clears the My Map before routing its route with the route's own options.
    @Override
    public void onGetDirectionsClicked(@NonNull MyMapRouteItem route) {
        EventPublicationService.publish(AceEventAction.MYMAP_ROUTE_GO_CLICKED);
        mIndividualMyMapDisplayer.clearIndividualMap();
        initiateRoute(route.getRouteLocations(), route.getRouteOptions(), AceEventData.RouteRequestSource.DIRECTIONS_FORM);
    }

    // The My Map takes over the top: search bar hidden and layout recomputed; closing reverses
    // both.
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

    // Leaving the icon chooser removes it.
    @Override
    public void onItemExitPressed() {
        closeIconChooserFragment();
    }

    // The menu key toggles the drawer only on the plain map: map ready, no search page, no
    // directions form and a visible search bar. Back goes to handleBackPress, and anything not
    // handled falls through to super.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // mSearchBarFragment is assumed non-null by the last check in this condition.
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
        if (!super.onKeyUp(keyCode, event)) {
            return false;
        }
        return true;
    }

    // Turns off active layers that are gone from the new layers list.
    @Override
    public void onLayersListChanged() {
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

    // The search bar's menu button toggles the drawer.
    @Override
    public void onMenuButtonClick() {
        if (isMenuOpen()) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    // A link arriving during prompts or splash is stored with setIntent and tracked as suspended;
    // doPostPromptActions reads getIntent later and handles it then.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!mOnLaunchPromptDisplayer.isPromptShowing() && (mSplashOnboardingPresenter == null)) {
            handleIntentIfAppropriateForState(intent);
        } else {
            setIntent(intent);
            EventPublicationService.publish(new TrackingEvent(AceEventAction.DEEP_LINK_SUSPENDED));
        }
    }

    // Undoes onResume's registrations: listeners removed, handlers paused, ads refresh paused.
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        mNightModeController.onPause();
        if (mUpdateNotificationManager != null) {
            mUpdateNotificationManager.unregisterManagers();
        }
        if (mWeatherHelper != null) {
            mWeatherHelper.onPause();
        }
        mApp.getLayersListHolder().unregisterListener(this);
        if (mRouteNavigationDisplay != null) {
            mRouteNavigationDisplay.onPause();
        }
        mApp.getLocationService().removeListener(mInfoSheetView);
        mApp.getLocationService().removeListener(mLocationAcquiredTracker);
        mApp.getLocationService().removeListener(mPrimaryLocationListener);
        mEggoEventHandler.unregisterFromEvents();
        mBottomMapAdDisplayer.pauseAdsRefresh();
    }

    // On phones the list closes first. The marker for the address is selected, a missing one is
    // logged, the map moves only when the place may be hidden, and the address goes to recents.
    @Override
    public void onResultsItemSelected(Address address) {
        if (!mOrientationUtil.displayInWideDeviceMode()) {
            hideSearchResultsList();
        }

        mSearchResultsListTracker.handleItemSelected(address);

        mResultsShowingInPortrait = false;

        // The marker is matched by address among the map's markers.
        Marker marker = MarkerDisplayUtil.getMarkerMatchByAddress(address, mMapManager.getMapMarkerController());
        if (marker != null) {
            selectMarker(marker, false);
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("Selected search result from list but no corresponding marker on map"));
        }

        // Moves the map only when the place may be hidden by controls.
        if (!mVisibleMapChecker.isGuaranteedVisibleForCurrentMap(address.getDisplayGeoPoint())) {
            getSearchManager().adjustMap(Collections.singletonList(address), true);
        }

        RfcClient.getInstance(this).add(SearchDbModel.of(AddressDisplayUtil.forResources(getResources()), address));
    }

    // Closing is handled only when a list exists.
    @Override
    public void onResultsListClosed() {
        if (mSearchResultsListFragment != null) {
            handleUserCloseResultListFragment();
        }
    }

    // Allows every orientation the user permits, restores listeners removed in onPause and defers
    // the map refresh until the map is ready.
    @Override
    protected void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        mNightModeController.onResume();
        // Map-dependent refresh waits for the map.
        mMapManager.runWhenMapReady(this::refreshOnResume);
        setWeatherDisplayToCorrectState();
        mApp.getLayersListHolder().registerListener(this);
        if (mRouteNavigationDisplay != null) {
            mRouteNavigationDisplay.onResume();
        }
        mApp.getLocationService().addListener(mInfoSheetView);
        mLocationAcquiredTracker = LocationAcquiredTracker.getInstance(mApp.getLocationService());
        mApp.getLocationService().addListener(mLocationAcquiredTracker);
        // The error Eggo is checked against the last fix before new fixes arrive.
        ensureGpsErrorEggoIsCorrectForLocation(mApp.getLocationService().getLastKnownLocation());
        mApp.getLocationService().addListener(mPrimaryLocationListener);
        mEggoEventHandler.registerForEvents();
        mBottomMapAdDisplayer.resumeAdsRefreshIfAppropriate();
    }

    // Ignored while the directions form is open. A plain close, not a switch to another fragment,
    // clears search when no info bar is open and recomputes the layout.
    @Override
    public void onRfcFragmentClosing(boolean transitionToNewFragment) {
        mBottomMapAdDisplayer.handleAppStateChanged();
        if (hasDirectionsFormFragment()) {
            return;
        }
        if (!transitionToNewFragment) {
            if (mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.CLOSED) {
                clearSearchManager();
            }
            ensureLandscapeStateCorrect(false, false);
        }
    }

    // Opening the search page closes the list and belt pages and recomputes the layout.
    @Override
    public void onRfcFragmentOpening() {
        if (mSearchResultsListFragment != null) {
            hideSearchResultsList();
        }

        clearUtilityBeltSelectionsAndClosePages();

        ensureLandscapeStateCorrect(false, false);
    }

    // The form's route request starts a route with its mode and stops.
    @Override
    public void onRouteRequested(RouteOptions.RouteType routeType, List<Address> locations) {
        runRoute(locations, routeType, AceEventData.RouteRequestSource.DIRECTIONS_FORM);
    }

    // Save failures are rethrown with form presence and app state in the message.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
        } catch (IllegalStateException ex) {
            throw new IllegalStateException("Has directions fragment: " + hasDirectionsFormFragment() + ", " +
                    "app state: " + getAppState(), ex);
        }
    }

    // Directions button: belt pages close, the click is tracked and an empty form opens.
    @Override
    public void onSearchBarDirectionsButtonClick() {
        clearUtilityBeltSelectionsAndClosePages();
        TrackingEvent aceDfOpenEvent = new TrackingEvent(AceEventAction.DF_OPEN_DIRECTIONS_FORM);
        EventPublicationService.publish(aceDfOpenEvent);
        launchDirectionsForm();
    }

    // Tracks the list button, then opens the list.
    @Override
    public void onSearchBarLayerResultListButtonClick() {
        TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(AceEventAction.SEARCH_LIST_VIEW_CLICKED);
        EventPublicationService.publish(eventBuilder);
        showSearchResultsList();
    }

    // Starting a search closes any info bar.
    @Override
    public void onSearchClick() {
        mBottomMapAdDisplayer.handleAppStateChanged();
        hideInfoBar();
    }

    // Tracks the term and its length, puts it in the bar, runs the search, and in the wide layout
    // opens the list.
    @Override
    public void onSearchForText(String text) {
        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.SEARCH_BAR_SUBMIT)
                .data(AceEventData.AceEventParam.SEARCH_TERM, EventData.CustomValue.fromString(text))
                .data(AceEventData.AceEventParam.SEARCH_TERM_LENGTH, EventData.CustomValue.fromInt(text.length()));
        EventPublicationService.publish(builder);
        mSearchBarFragment.setSearchField(text);
        mSearchBarFragment.setState(true, null, null, null);
        getSearchManager().search(text, null);
        // we also need to display the list in these scenarios
        if (mOrientationUtil.displayInWideDeviceMode()) {
            showSearchResultsList();
        }
    }

    // The list button closes belt pages before showing the list.
    @Override
    public void onSearchResultsListButtonClick() {
        clearUtilityBeltSelectionsAndClosePages();
        showSearchResultsList();
    }

    // Toggles the layer (a selected one turns off), activates the layers button and clears search
    // so layer results replace it.
    @Override
    public void onSearchSelectLayer(CategoryItem categoryItem) {
        TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(categoryItem.isSelected() ?
                AceEventAction.LAYER_CATEGORY_DESELECTED : AceEventAction.LAYER_CATEGORY_SELECTED)
                .data(AceEventData.AceEventParam.LAYER_CATEGORY, EventData.CustomValue.fromString(categoryItem.getLayersLabel()))
                .data(AceEventData.AceEventParam.LAYER_CATEGORY_SELECTED_FROM, AceEventData.LayerSelectedFrom.SEARCH_BAR);
        AceTrackingEventBuilderUtils.addLayerItem(eventBuilder, categoryItem);
        EventPublicationService.publish(eventBuilder.build());
        // The tracked event was chosen from the same selected state before the toggle.
        if (categoryItem.isSelected()) {
            mLayersManager.deactivateCategoryItem(categoryItem);
        } else {
            mLayersManager.activateCategoryItem(categoryItem);
        }
        mUtilityBelt.getPresenter().activateLayersButton();
        if (mSearchManager != null) {
            mSearchManager.hardClear();
        }
    }

    // Handles a search-ahead pick by the first matching kind: current location, id query, SIC
    // query, resolved address, address text, free text; anything else is logged. Ignored before
    // the map exists.
    @Override
    public void onSearchSelectResult(SearchAheadResult result) {
        if (!mMapManager.isMapAvailable()) {
            ErrorConditionLogger.logException(
                    new ErrorLoggingException("Cannot handle result selected because map not available yet"));
            return;
        }

        if (!mOrientationUtil.displayInWideDeviceMode()) {
            mSearchBarFragment.hideRfcFragment(true);
        }

        // User input is empty when the pick has no address.
        String userInput = ((result.getAddress() != null) ? result.getAddress().getUserInput() : "");
        boolean isCurrentLocation = ((result.getAddress() != null) && ResourcesBasedCurrentLocationHelper.forResources(getResources()).isCurrentLocationPlaceholder(result.getAddress()));
        boolean containsLatLng = AddressQueryUtil.isIdQuery(result.getQuery());
        boolean containsMainAddress = (result.getAddress() != null) && result.getAddress().isResolved();
        boolean hasAddress = (result.getAddress() != null) && !StringUtils.isBlank(AddressDisplayUtil.getAddressAsSingleLine(result.getAddress()));
        boolean hasFreeText = !StringUtils.isBlank(userInput) && !isCurrentLocation;
        boolean containsOnlySic = AddressQueryUtil.isSicQuery(result.getQuery());

        // The bar enters its searching state when the pick has a resolved address, address text, a
        // SIC query or free text.
        if (containsMainAddress || hasAddress || containsOnlySic || hasFreeText) {
            mSearchBarFragment.setState(true, null, null, null);
        }

        final AddressDisplayUtil addrUtil = AddressDisplayUtil.forResources(getResources());

        final SearchManager searchMgr = getSearchManager();
        // Current location resolves a fix first; success moves the camera and opens the
        // current-location bar, failure clears the field.
        if (isCurrentLocation) {
            ResolveCurrentLocationUiUtil.resolveCurrentLocation(SnackbarHelper.forView(mMainMenu), SettingsHelper.forContext(this), mOnDemandLocationRetriever,
                    LatLngToAddressConverter.forConvertingCurrentLocation(mFavoritesManager), new ResolveCurrentLocationUiUtil.GeocodeCurrentLocationCallback() {
                        @Override
                        public void onFailure() {
                            searchMgr.softClear();
                            MainActivity.getSearchBarFragment(MainActivity.this).setSearchField("");
                            MainActivity.getSearchBarFragment(MainActivity.this).setState(false, false, false, null);
                        }

                        @Override
                        public void onSuccess(Location location, Address geocodeAddressForCurrent) {
                            searchMgr.softClear();
                            MainActivity.invokeMoveCameraToLocationAndHideGpsButton(MainActivity.this);
                            MainActivity.invokeShowInfoBarForCurrentLocation(MainActivity.this, location, false);
                            MainActivity.getSearchBarFragment(MainActivity.this).setSearchField("");
                            MainActivity.getSearchBarFragment(MainActivity.this).setState(false, false, false, null);
                        }
                    });
        } else if (containsLatLng) {
            // An id query maps its address as one result, then rebuilds its data with just the
            // name and the id from the query, so requestDetails loads the rest.
            searchMgr.softClear();
            result.getAddress().setUserInput(addrUtil.getDisplayString(result));
            searchMgr.mapResult(result.getAddress());

            if (mOrientationUtil.displayInWideDeviceMode()) {
                showSearchResultsList();
            }

            String addressName = result.getAddress().getData().getName();
            result.getAddress().setData(new AddressData());
            result.getAddress().getData().setName(addressName);
            result.getAddress().getData().setId(AddressQueryUtil.extractNumberPortionFromIdQuery(result.getQuery()));
            requestDetails(result.getAddress(), null);
        } else if (containsOnlySic) {
            // A SIC query runs as a search with the pick's display string.
            searchMgr.search(result.getQuery(), addrUtil.getDisplayString(result));

            if (mOrientationUtil.displayInWideDeviceMode()) {
                showSearchResultsList();
            }
        } else if (containsMainAddress) {
            searchMgr.softClear();
            searchMgr.mapResult(result.getAddress());

            if (mOrientationUtil.displayInWideDeviceMode()) {
                showSearchResultsList();
            }
        } else if (hasAddress) {
            // Address text runs as a search, labelled by the address name when there is one.
            searchMgr.search(AddressDisplayUtil.getAddressAsSingleLine(result.getAddress()), result.getAddress().hasName() ? result.getAddress().getData().getName() : null);

            if (mOrientationUtil.displayInWideDeviceMode()) {
                showSearchResultsList();
            }
        } else if (hasFreeText) {
            // Free text runs as a search with its display string.
            searchMgr.search(userInput, addrUtil.getDisplayString(result));

            if (mOrientationUtil.displayInWideDeviceMode()) {
                showSearchResultsList();
            }
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("cannot handle result " + result));
        }
    }

    // Tracks the request, shows all results and hides the Eggo.
    @Override
    public void onShowMoreResultsClicked() {
        mSearchResultsListTracker.handleShowMoreResultsClicked();
        mSearchManager.showAllSearchResults();
        mEggo.hideEggo();
    }

    // Following start and stop both reset the GPS button and are tracked.
    @Override
    public void onStartFollowing() {
        resetGpsButtonVisibility();
        EventPublicationService.publish(AceEventAction.START_FOLLOWING);
    }

    // Starts navigation with the route, then switches the UI at once.
    @Override
    public void onStartNavigation(Route route) {
        mApp.getNavigationManager().startNavigation(route);
        respondToNavigationStarted();
    }

    // Starting a search hides the Eggo.
    @Override
    public void onStartSearch() {
        mEggo.hideEggo();
    }

    @Override
    public void onStopFollowing() {
        resetGpsButtonVisibility();
        EventPublicationService.publish(AceEventAction.STOP_FOLLOWING);
    }

    // Menu items are refreshed from config before opening, and belt pages close.
    @Override
    public void openMenu() {
        mMainMenu.updateAllMenuItems(mApp.getConfig());
        mDrawerLayout.openDrawer(mMainMenu);
        clearUtilityBeltSelectionsAndClosePages();
        TrackingEvent event = new TrackingEvent(AceEventAction.MAIN_MENU_OPEN);
        EventPublicationService.publish(event);
    }

    @Override
    public boolean qualifies(Interstitial interstitial) {
        // every interstitial qualifies
        interstitial.ordinal();
        return true;
    }

    // Plain reset animates the button.
    public void resetGpsButtonVisibility() {
        resetGpsButtonVisibility(true);
    }

    // Opens the bar for a marker: traffic markers get the traffic bar height, the drawer opens,
    // the item is shown, and for addresses walking is enabled by distance and details are
    // requested.
    public void showInfoBar(Marker marker) {
        notifyResultsListTrackerOfInfobarOpen();
        MarkerDisplayUtil.Type type = MarkerDisplayUtil.type(marker);

        mInfoSheetView.clear();
        if (MarkerDisplayUtil.Type.TRAFFIC.equals(type)) {
            mSlidingDrawer.setBarHeight(R.dimen.traffic_info_bar_height);
        } else {
            mSlidingDrawer.setBarHeight(R.dimen.info_bar_height);
        }
        showDrawer(mOrientationUtil.displayInWideDeviceMode());

        InfosheetDisplayable displayable = createDisplayableFrom(marker);
        mInfoSheetView.show(displayable);

        // Walking and details apply only to items with an address.
        if (displayable.hasAddress()) {
            mInfoSheetView.setWalkEnabled(determineIfRouteWalkable(mApp.getLocationService().getLastKnownLocation(), displayable.getAssociatedAddress()));
            requestDetails(displayable.getAssociatedAddress(), MarkerDisplayUtil.getAssociatedLayerIfAny(marker));
        }
    }

    // Null options fall back to config. Places go to recents and home and work are resolved before
    // the overview starts routing.
    private void initiateRoute(List<Address> locations, RouteOptions routeOptions, boolean navigateImmediately, AceEventData.RouteRequestSource routeRequestSource) {
        if (routeOptions == null) {
            routeOptions = RouteOptionsUtil.fromConfig(mApp.getConfig()).build();
        }

        updateRecentsEntriesForRouteLocations(locations);
        RfcClient.resolveWorkAndHome(locations, getApplicationContext());

        mRouteOverviewDisplay.startRouteOverviewProcess(
                RoutePoints.of(WaypointCreationUtil.get(this).toWaypoints(locations)),
                routeOptions,
                navigateImmediately,
                routeRequestSource);
    }

    // Featured means a branded layer with details; a null layer is never featured.
    private boolean isFeaturedPoi(CategoryItem categoryItem) {
        return (categoryItem != null) && (categoryItem.getDetails() != null) && categoryItem.isBranded();
    }

    // Opens the stack page for a layout resource.
    private BeltPageView openPage(int index) {
        return mBeltStackView.getPresenter().openPage(index);
    }

    // Opens and closes belt pages for button changes. Each activation marks the stack as
    // activating, deactivates the other buttons, closes all pages, opens a fresh page, and adds
    // swipe-close handling that deactivates its button.
    private class AceUtilityBeltPresenterCallbacks implements UtilityBeltPresenter.Callbacks {

        /**
         * The event lists the layers shown on the page.
         */
        @Override
        public void onLayersButtonActivate(boolean viaUserInteraction) {
            // The activating flag is set for the whole opening and cleared at its end.
            mBeltStackView.getPresenter().setPageActivating(true);
            mUtilityBelt.getPresenter().deactivateAllButtonsExcept(mUtilityBelt.getLayersButton());
            TrackingEvent.Builder builder = buildUtilityBeltTrackingEvent(MainActivity.this,
                                                                          AceEventAction.LAYERS_PAGE_OPENED,
                                                                          viaUserInteraction,
                                                                          null);
            builder.extraData(AceEventData.AceExtraData.LAYER_ITEMS_SHOWN,
                              getApp(MainActivity.this).getLayersListHolder().getCurrentLayersList());
            EventPublicationService.publish(builder.build());
            mBeltStackView.getPresenter().closeAllPages(false);
            setLayersPage(MainActivity.this, openBeltPageAt(MainActivity.this, R.layout.view_layer_page));
            getLayersPagePresenter(MainActivity.this).onPageShown(
                    (LayerPageView) getLayersPage(MainActivity.this).findViewById(R.id.layer_page_view));
            // A first touch on the layers page cancels its launch auto-close.
            getLayersPage(MainActivity.this).addCallbacks(new BeltPageView.Callbacks() {
                @Override
                public void onFirstInteractedWith() {
                    cancelPeekabooDismissTimer(MainActivity.this);
                }

                @Override
                public void onSwipeClose(BeltPageView v) {
                    mUtilityBelt.getPresenter().deactivateLayersButton();
                }
            });
            mBeltStackView.getPresenter().setPageActivating(false);
        }

        /**
         * Closing the layers page also cancels its auto-close.
         */
        @Override
        public void onLayersButtonDeactivate(boolean viaUserInteraction) {
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.LAYERS_PAGE_CLOSED, viaUserInteraction, null);
            mBeltStackView.getPresenter().closePage(getLayersPage(MainActivity.this));
            getLayersPagePresenter(MainActivity.this).onPageHidden();
            cancelPeekabooDismissTimer(MainActivity.this);
        }

        /**
         * The go-to page offers home, work and recent places.
         */
        @Override
        public void onGoToButtonActivate(boolean viaUserInteraction) {
            mBeltStackView.getPresenter().setPageActivating(true);
            mUtilityBelt.getPresenter().deactivateAllButtonsExcept(mUtilityBelt.getGoToButton());
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.GOTO_PAGE_OPENED, viaUserInteraction, null);
            mBeltStackView.getPresenter().closeAllPages(false);
            // Home and work are read from storage when the page opens.
            GoToPresenter gop = new GoToPresenter(RfcClient.getInstance(MainActivity.this).getHome(),
                                                  RfcClient.getInstance(MainActivity.this).getWork(),
                                                  new GoToPresenter.Callbacks() {
                                                      @Override
                                                      public void onSetHome() {
                                                          launchFavoriteForm(MainActivity.this, Address.FavoriteType.HOME, false);
                                                      }

                                                      @Override
                                                      public void onSetWork() {
                                                          launchFavoriteForm(MainActivity.this, Address.FavoriteType.WORK, false);
                                                      }

                                                      @Override
                                                      public void onGoToAddress(final Address destination) {
                                                          // A go-to place goes through the same discard or add
                                                          // prompt as the info sheet, as a driving route.
                                                          handleUserRouteAction(MainActivity.this, new RouteAction() {

                                                              @Override
                                                              public void performAction() {
                                                                  // In the wide layout the search page and form close
                                                                  // first and the layout is recomputed.
                                                                  if (getOrientationUtil(MainActivity.this).displayInWideDeviceMode()) {
                                                                      if (getSearchBarFragment(MainActivity.this).isRfcFragmentShown()) {
                                                                          getSearchBarFragment(MainActivity.this).hideRfcFragment(true);
                                                                      }

                                                                      closeDirectionsFormFragment(MainActivity.this);
                                                                      ensureLandscapeStateCorrect(MainActivity.this, false, false);
                                                                  }

                                                                  if (WaypointCreationUtil.suitableForRouting(destination)) {
                                                                      initiateRoute(WaypointCreationUtil.addressesTo(destination), null, AceEventData.RouteRequestSource.UTILITY_BELT);
                                                                  } else {
                                                                      showPointNotSuitableForRoutingError(MainActivity.this);
                                                                  }
                                                                  // The page and button close after the route starts.
                                                                  mUtilityBelt.getPresenter().deactivateGoToButton();
                                                                  mBeltStackView.getPresenter()
                                                                                .closeAllPages();
                                                              }
                                                          }, destination, RouteOptions.RouteType.DRIVING);

                                                      }
                                                  }
            );
            RfcClient rfcClient = RfcClient.getInstance(MainActivity.this);
            GoToView gotoView = new GoToView(MainActivity.this, gop, rfcClient);
            setGoToPage(MainActivity.this, openPageFromView(MainActivity.this, gotoView));
            getGoToPage(MainActivity.this).addCallbacks(new BeltPageView.Callbacks() {
                @Override
                public void onFirstInteractedWith() {
                }

                @Override
                public void onSwipeClose(BeltPageView v) {
                    mUtilityBelt.getPresenter().deactivateGoToButton();
                }
            });
            mBeltStackView.getPresenter().setPageActivating(false);
        }

        /**
         * Closing pages track and close only their own page.
         */
        @Override
        public void onGoToButtonDeactivate(boolean viaUserInteraction) {
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.GOTO_PAGE_CLOSED, viaUserInteraction, null);
            mBeltStackView.getPresenter().closePage(getGoToPage(MainActivity.this));
        }

        /**
         * The traffic page starts with the controller's current flow and incident state.
         */
        @Override
        public void onTrafficButtonActivate(boolean viaUserInteraction) {
            mBeltStackView.getPresenter().setPageActivating(true);
            mUtilityBelt.getPresenter().deactivateAllButtonsExcept(mUtilityBelt.getTrafficButton());
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.TRAFFIC_PAGE_OPENED, viaUserInteraction, null);
            mBeltStackView.getPresenter().closeAllPages(false);
            setTrafficPage(MainActivity.this, openBeltPageAt(MainActivity.this, R.layout.view_traffic_page));
            TrafficView tv = (TrafficView) getTrafficPage(MainActivity.this).findViewById(R.id.traffic_view);
            tv.setConditionsEnabled(getTrafficController(MainActivity.this).isFlowEnabled());
            tv.setIncidentsEnabled(getTrafficController(MainActivity.this).areIncidentsEnabled());
            tv.setCallbacks(new TrafficPanelCallbacks(getTrafficController(MainActivity.this)));
            getTrafficPage(MainActivity.this).addCallbacks(new BeltPageView.Callbacks() {
                @Override
                public void onFirstInteractedWith() {
                }

                @Override
                public void onSwipeClose(BeltPageView v) {
                    mUtilityBelt.getPresenter().deactivateTrafficButton();
                }
            });
            mBeltStackView.getPresenter().setPageActivating(false);
        }

        @Override
        public void onTrafficButtonDeactivate(boolean viaUserInteraction) {
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.TRAFFIC_PAGE_CLOSED, viaUserInteraction, null);
            mBeltStackView.getPresenter().closePage(getTrafficPage(MainActivity.this));
        }

        /**
         * The audio page stores volume changes and updates the button icon.
         */
        @Override
        public void onAudioButtonActivated(boolean viaUserInteraction) {
            mBeltStackView.getPresenter().setPageActivating(true);
            mUtilityBelt.getPresenter().deactivateAllButtonsExcept(mUtilityBelt.getAudioButton());
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.AUDIO_PAGE_OPENED, viaUserInteraction, new HashMap<>());
            mBeltStackView.getPresenter().closeAllPages(false);
            setAudioPage(MainActivity.this, openBeltPageAt(MainActivity.this, R.layout.layers_bar_audio_drawer));
            final VoiceGuidanceVolumeView vgvv = (VoiceGuidanceVolumeView) getAudioPage(MainActivity.this).findViewById(
                    R.id.voiceGuidanceVolumeView);
            vgvv.initialize(getApp(MainActivity.this).getConfig());
            // super stores the volume preference before the icon is updated.
            vgvv.setVolumeChangeListener(new PreferenceUpdatingVolumeChangeListener(getApp(MainActivity.this).getConfig()) {

                @Override
                public void onVolumeChange(int newVolumePercent) {
                    super.onVolumeChange(newVolumePercent);
                    mUtilityBelt.updateAudioButtonIcon(newVolumePercent);
                }
            });
            getAudioPage(MainActivity.this).addCallbacks(new BeltPageView.Callbacks() {
                @Override
                public void onFirstInteractedWith() {
                }

                @Override
                public void onSwipeClose(BeltPageView page) {
                    mUtilityBelt.getPresenter().deactivateAudioButton();
                }
            });
            mBeltStackView.getPresenter().setPageActivating(false);
        }

        @Override
        public void onAudioButtonDeactivated(boolean viaUserInteraction) {
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.AUDIO_PAGE_CLOSED, viaUserInteraction, null);
            mBeltStackView.getPresenter().closePage(getAudioPage(MainActivity.this));
        }
    }

    // Creates the list only when none exists. An open bar closes unless the split can keep both;
    // the layout is recomputed unless the search is empty; the list replaces whatever the
    // full-height container held.
    private void showSearchResultsList(boolean isEmptySearch) {
        if (mSearchResultsListFragment == null) {

            // An open sheet and the list can both stay only in the split layout.
            if (mSlidingDrawer.getState() != AceSlidingDrawer.AceSlidingDrawerState.CLOSED &&
                !isLandscapeSplitAppropriateForExistingState()) {
                hideInfoBar();
            }

            if (!isEmptySearch) {
                ensureLandscapeStateCorrect(false, false);
            }

            if (!mOrientationUtil.displayInWideDeviceMode()) {
                mResultsShowingInPortrait = true;
            }

            // An empty search starts the list with no rows.
            List<ResultInfo> searchResultInfos =
                    isEmptySearch ? Collections.<ResultInfo>emptyList() : getOnMapResultsAndTrackingInfo();
            mSearchResultsListFragment = ResultListFragment.newInstance(null, null, Lists.transform(
                    searchResultInfos,
                    input -> input.results()
            ));
            // Commits a replacement of whatever sits in the full-height container with the new
            // results list.
            getSupportFragmentManager().beginTransaction()
                                       .replace(R.id.full_height_fragment_container,
                                          mSearchResultsListFragment)
                                       .commit();
            // Counted as fully opened on phones, or in the wide layout when no drawer is open
            // beside it.
            boolean openedWideMode = !mOrientationUtil.displayInWideDeviceMode() ||
                                     mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.CLOSED;
            mSearchResultsListTracker.handleResultsListOpened(searchResultInfos, openedWideMode, isEmptySearch);
        }
    }

    // Reverses lockMap: map, stack and belt enabled and the GPS button reset.
    private void unlockMap(boolean animateGpsButtonOnWidescreen) {
        mMapManager.unlock();
        mBeltStackView.getPresenter().setEnabled(true);
        mUtilityBelt.getPresenter().setEnabled(true);
        resetGpsButtonVisibility(animateGpsButtonOnWidescreen);
    }

    // The GPS button shows exactly when the camera is not actually following.
    public void resetGpsButtonVisibility(boolean animate) {
        setGpsButtonVisible(!mCameraAndLocationMarkerManager.isActuallyFollowing(), animate);
    }

    // Opens the form only when none exists, closing the bar first; the third argument reaches
    // openDirectionsFormFragment as its animate flag.
    private void launchDirectionsForm(List<Address> destinations, RouteOptions routeOptions, boolean showIntermediatePoints) {
        if (!hasDirectionsFormFragment()) {
            hideInfoBar();
            openDirectionsFormFragment(destinations, routeOptions, showIntermediatePoints);
        }
    }

    // Static accessors below let anonymous classes and other classes in this package reach private
    // state; getApp and getApp2 return the same App.
    static App getApp(MainActivity activity) {
        return activity.mApp;
    }

    static App getApp2(MainActivity activity) {
        return activity.mApp;
    }

    static BeltPageView getAudioPage(MainActivity activity) {
        return activity.mAudioPage;
    }

    static BottomMapAdDisplayer getBottomMapAdDisplayer(MainActivity activity) {
        return activity.mBottomMapAdDisplayer;
    }

    static CameraAndLocationMarkerManager getCameraAndLocationMarkerManager(MainActivity activity) {
        return activity.mCameraAndLocationMarkerManager;
    }

    static CompassOverlay getCompassOverlay(MainActivity activity) {
        return activity.mCompassOverlay;
    }

    static MovableMarkerDisplayer getCurrentLocationDisplayer(MainActivity activity) {
        return activity.mCurrentLocationDisplayer;
    }

    static EndpointProvider getEndpointProvider(MainActivity activity) {
        return activity.mEndpointProvider;
    }

    static FavoritesManager getFavoritesManager(MainActivity activity) {
        return activity.mFavoritesManager;
    }

    static FeedbackUtil getFeedbackUtil(MainActivity activity) {
        return activity.mFeedbackUtil;
    }

    static BeltPageView getGoToPage(MainActivity activity) {
        return activity.mGoToPage;
    }

    static IndividualMapDisplayer getIndividualMyMapDisplayer(MainActivity activity) {
        return activity.mIndividualMyMapDisplayer;
    }

    static LayersManager getLayersManager(MainActivity activity) {
        return activity.mLayersManager;
    }

    static BeltPageView getLayersPage(MainActivity activity) {
        return activity.mLayersPage;
    }

    static LayersPagePresenter getLayersPagePresenter(MainActivity activity) {
        return activity.mLayersPagePresenter;
    }

    // Map manager accessor used throughout the map callbacks.
    static MapManager getMapManager(MainActivity activity) {
        return activity.mMapManager;
    }

    static FrameLayout getMapSubview(MainActivity activity) {
        return activity.mMapSubview;
    }

    static PreciseMapTracker getMapTracker(MainActivity activity) {
        return activity.mMapTracker;
    }

    static CurrentLocationMarkerLocationSource getMarkerLocationSource(MainActivity activity) {
        return activity.mMarkerLocationSource;
    }

    static OnDemandLocationRetriever getOnDemandLocationRetriever(MainActivity activity) {
        return activity.mOnDemandLocationRetriever;
    }

    static OrientationUtil getOrientationUtil(MainActivity activity) {
        return activity.mOrientationUtil;
    }

    static RouteNavigationDisplay getRouteNavigationDisplay(MainActivity activity) {
        return activity.mRouteNavigationDisplay;
    }

    static RouteOverviewDisplay getRouteOverviewDisplay(MainActivity activity) {
        return activity.mRouteOverviewDisplay;
    }

    static SearchBarFragment getSearchBarFragment(MainActivity activity) {
        return activity.mSearchBarFragment;
    }

    static void setCompassOverlay(MainActivity activity, CompassOverlay value) {
        activity.mCompassOverlay = value;
    }

    static void setCurrentLocationDisplayer(MainActivity activity, MovableMarkerDisplayer value) {
        activity.mCurrentLocationDisplayer = value;
    }

    static void setTrafficPage(MainActivity activity, BeltPageView value) {
        activity.mTrafficPage = value;
    }

    static void applyCorrectCameraOffsetForState(MainActivity activity) {
        activity.setCorrectCameraOffsetForState();
    }

    static void cancelExistingRoute(MainActivity activity) {
        activity.cancelExistingRoute();
    }

    static void cancelPeekabooDismissTimer(MainActivity activity) {
        activity.cancelPeekabooDismissTimer();
    }

    // Both height helpers set the sheet's layout height.
    static void changeInfoSheetHeight(MainActivity activity, int newHeight) {
        activity.updateInfoSheetHeight(newHeight);
    }

    static void closeDirectionsFormFragment(MainActivity activity) {
        activity.closeDirectionsFormFragment();
    }

    // Both landscape wrappers forward their flags unchanged.
    static void ensureLandscapeStateCorrect(MainActivity activity, boolean showResultsImmediately, boolean animate) {
        activity.ensureLandscapeStateCorrect(showResultsImmediately, animate);
    }

    static Pair<List<Address>, RouteOptions> getInfoForAddToRoute(MainActivity activity, Address newStop) {
        return activity.getInfoForAddToRoute(newStop);
    }

    static PermissionUtil.PermissionListener getOnLaunchLocationPermissionListener(MainActivity activity) {
        return activity.getOnLaunchLocationPermissionListener();
    }

    static void handleInfosheetRouteRequested(MainActivity activity, Address startingPoint, InfosheetDisplayable target, RouteOptions.RouteType type) {
        activity.handleInfosheetRouteRequested(startingPoint, target, type);
    }

    static void handleUserRouteAction(MainActivity activity, RouteAction action, Address newTerminus, RouteOptions.RouteType newRouteType) {
        activity.handleUserRouteAction(action, newTerminus, newRouteType);
    }

    static void invokeApplyDefaultMapTouchFollowMeMinimums(MainActivity activity) {
        activity.setDefaultMapTouchFollowMeMinimums();
    }

    static CompassOverlay invokeBuildCompassOverlay(MainActivity activity) {
        return activity.buildCompassOverlay();
    }

    static void invokeCheckAndShowEnableGpsDialog(MainActivity activity) {
        activity.checkAndShowEnableGpsDialog();
    }

    static void invokeClearSearchManager(MainActivity activity) {
        activity.clearSearchManager();
    }

    static void invokeClearUtilityBeltSelectionsAndClosePages(MainActivity activity) {
        activity.clearUtilityBeltSelectionsAndClosePages();
    }

    static void invokeCloseDirectionsFormFragment(MainActivity activity) {
        activity.closeDirectionsFormFragment();
    }

    static void invokeEnsureLandscapeStateCorrect(MainActivity activity, boolean showResultsImmediately, boolean animate) {
        activity.ensureLandscapeStateCorrect(showResultsImmediately, animate);
    }

    static DirectionsFormFragment invokeGetDirectionsFormFragment(MainActivity activity) {
        return activity.getDirectionsFormFragment();
    }

    static Address invokeGetMostUpToDateCurrentLocationAddress(MainActivity activity) {
        return activity.getMostUpToDateCurrentLocationAddress();
    }

    static SearchManager invokeGetSearchManager(MainActivity activity) {
        return activity.getSearchManager();
    }

    static void invokeHandleMapSizeChanged(MainActivity activity) {
        activity.handleMapSizeChanged();
    }

    static boolean invokeHasDirectionsFormFragment(MainActivity activity) {
        return activity.hasDirectionsFormFragment();
    }

    static void invokeInfoBarStepBack(MainActivity activity) {
        activity.infoBarStepBack();
    }

    static void invokeInitSlidingDrawer(MainActivity activity) {
        activity.initSlidingDrawer();
    }

    // Flagged variant lets callers start navigation immediately.
    static void invokeInitiateRouteFlagged(MainActivity activity, List<Address> locations, RouteOptions routeOptions, boolean navigateImmediately, AceEventData.RouteRequestSource routeRequestSource) {
        activity.initiateRoute(locations, routeOptions, navigateImmediately, routeRequestSource);
    }

    static void invokeLaunchAboutLegal(MainActivity activity) {
        activity.launchAboutLegal();
    }

    static void invokeLaunchDebugFeatureOverridesFragment(MainActivity activity) {
        activity.launchDebugFeatureOverridesFragment();
    }

    static void invokeLaunchDirectionsForm(MainActivity activity) {
        activity.launchDirectionsForm();
    }

    // Both form wrappers forward the third argument as the animate flag.
    static void invokeLaunchDirectionsFormWithOptions(MainActivity activity, List<Address> destinations, RouteOptions routeOptions, boolean showIntermediatePoints) {
        activity.launchDirectionsForm(destinations, routeOptions, showIntermediatePoints);
    }

    static void invokeLaunchFavoriteForm(MainActivity activity, Address.FavoriteType favoriteType, boolean create) {
        activity.launchFavoriteForm(favoriteType, create);
    }

    static void invokeLaunchSettings(MainActivity activity) {
        activity.launchSettings();
    }

    static void invokeLockMap(MainActivity activity) {
        activity.lockMap();
    }

    static void invokeLockSearchBar(MainActivity activity) {
        activity.lockSearchBar();
    }

    static void invokeLogDrawerOpen(MainActivity activity, Marker marker, AceSlidingDrawer.StateChangeReason reason) {
        activity.logDrawerOpen(marker, reason);
    }

    static void invokeMapDropPin(MainActivity activity, LatLng latLng, boolean sessionInitiated) {
        activity.mapDropPin(latLng, sessionInitiated);
    }

    static boolean invokeMoveCameraToLocationAndHideGpsButton(MainActivity activity) {
        return activity.moveCameraToLocationAndHideGpsButton();
    }

    static void invokeShareCurrentLocation(MainActivity activity) {
        activity.shareCurrentLocation();
    }

    static void invokeShareThisApp(MainActivity activity) {
        activity.shareThisApp();
    }

    static void invokeShowDeepLinkError(MainActivity activity) {
        activity.showDeepLinkError();
    }

    static DirectionsFormFragment invokeShowDirectionsFormFragment(MainActivity activity) {
        return activity.showDirectionsFormFragment();
    }

    static void invokeShowInfoBarForCurrentLocation(MainActivity activity, LatLng location, boolean isCurrentLocation) {
        activity.showInfoBarForCurrentLocation(location, isCurrentLocation);
    }

    static void invokeShowPointNotSuitableForRoutingError(MainActivity activity) {
        activity.showPointNotSuitableForRoutingError();
    }

    static void invokeShowReviewRouteEggo(MainActivity activity) {
        activity.showReviewRouteEggo();
    }

    static void invokeStartAccountsActivity(MainActivity activity) {
        activity.startAccountsActivity();
    }

    static void invokeUnlockMap(MainActivity activity) {
        activity.unlockMap();
    }

    static void invokeUnlockMapFlagged(MainActivity activity, boolean animateGpsButtonOnWidescreen) {
        activity.unlockMap(animateGpsButtonOnWidescreen);
    }

    static void invokeUnlockSearchBar(MainActivity activity) {
        activity.unlockSearchBar();
    }

    static void invokeUpdateCameraViewOnInitialization(MainActivity activity) {
        activity.updateCameraViewOnInitialization();
    }

    static void invokeUpdateInfoSheetHeight(MainActivity activity, int newHeight) {
        activity.updateInfoSheetHeight(newHeight);
    }

    static void invokeUpdateResultsListIfVisible(MainActivity activity) {
        activity.updateResultsListIfVisible();
    }

    static void launchDirectionsFormWithOptions(MainActivity activity, List<Address> destinations, RouteOptions routeOptions, boolean showIntermediatePoints) {
        activity.launchDirectionsForm(destinations, routeOptions, showIntermediatePoints);
    }

    static void launchFavoriteForm(MainActivity activity, Address.FavoriteType favoriteType, boolean create) {
        activity.launchFavoriteForm(favoriteType, create);
    }

    static void launchIconChooser(MainActivity activity) {
        activity.launchIconChooser();
    }

    static void relayLocationUpdate(MainActivity activity, Location location) {
        activity.respondToLocationUpdate(location);
    }

    static void relayNavigationStarted(MainActivity activity) {
        activity.respondToNavigationStarted();
    }

    static void relayNavigationStopped(MainActivity activity) {
        activity.respondToNavigationStopped();
    }

    static void removeDroppedPin(MainActivity activity) {
        activity.removeDroppedPin();
    }

    static void shareAddress(MainActivity activity, Address address, InfosheetDisplayable infosheetDisplayable) {
        activity.shareAddress(address, infosheetDisplayable);
    }

    static void showPointNotSuitableForRoutingError(MainActivity activity) {
        activity.showPointNotSuitableForRoutingError();
    }

    // Opens the drawer, as the sheet when the flag is true.
    static void openSlidingDrawer(MainActivity activity, boolean showSheetCard) {
        activity.showDrawer(showSheetCard);
    }

    // Opens a belt page from a layout resource.
    static BeltPageView openBeltPageAt(MainActivity activity, int resId) {
        return activity.openPage(resId);
    }

    static TrackingEvent.Builder buildUtilityBeltTrackingEvent(MainActivity activity, AceEventAction action, boolean userInitiated,
            Map<TrackingEvent.EventParam, EventData.ParamValue> data) {
        return activity.buildUtilityBeltTrackingEvent(action, userInitiated, data);
    }
}
