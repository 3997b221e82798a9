package com.solviren.android.ace;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.ads.BottomMapAdDisplayer;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.geocoding.AddressCachingGeocoder;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.layers.LayersManager;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.MapBestfitPaddingCalculator;
import com.solviren.android.ace.mapcontrol.PlacementAwareVisibleMapComputer;
import com.solviren.android.ace.markers.AddressDisplayable;
import com.solviren.android.ace.markers.DroppedPinDisplayable;
import com.solviren.android.ace.markers.InfosheetDisplayable;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.markers.MarkerInfosheetUtil;
import com.solviren.android.ace.markers.TrafficDisplayable;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.details.MyMapDetailsRetriever;
import com.solviren.android.ace.mymaps.details.SharedMyMapUsernameRetriever;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.ace.settings.IconAndThemeFragment;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.traffic.TrafficPoiData;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.directions.DirectionsFormFragment;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.ace.util.ResourcesBasedCurrentLocationHelper;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.markers.Marker;

/**
 * Main activity for A.C.E.
 */
public class MainActivity extends AceOfBaseActivity implements ConfigurationChangeListener, InterstitialHelper.InterstitialConfirmListener,
        InterstitialHelper.InterstitialQualificationChecker, DirectionsFormFragmentCallbacks, SearchBarFragmentCallbacks,
        MenuController, AppStatusKeeper.AppStateProvider, IndividualMapDisplayer.Callbacks, MyMapDetailsFragmentCallbacks,
        AboutLegalFragment.AboutLegalFragmentCallbacks, SettingsFragmentCallbacks, SettingsItemFragmentCallbacks,
        ResultListFragment.ResultListFragmentCallbacks, CameraAndLocationMarkerManager.FollowListener,
        LayersListHolder.LayersListChangedListener,
        DebugFeatureOverridesFragment.DebugFeatureOverridesCallback, RouteOverviewDisplay.RouteOverviewCallback,
        OverviewNarrativeFragmentCallbacks {

    private App mApp;

    private LayersManager mLayersManager;

    private MapManager mMapManager;

    private PlacementAwareVisibleMapComputer mVisibleMapChecker;

    private AddressCachingGeocoder mPinDropCachingGeocoder;

    protected ViewGroup mNavigationContainer;

    private BottomMapAdDisplayer mBottomMapAdDisplayer;

    protected UtilityBeltView mUtilityBelt;

    protected AceSlidingDrawer mSlidingDrawer;

    private OrientationUtil mOrientationUtil;

    private SearchManager mSearchManager;

    /**
     * Shows at most one dialog per call. With GPS hardware, the permission prompt appears only on
     * first launch and only while location permission is missing; otherwise nothing is shown.
     * Without GPS hardware, the no-GPS dialog appears on every call.
     */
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
                        // A cancel click is tracked with the same event as a dismissal, so the two
                        // cannot be told apart in tracking.
                        EventPublicationService.publish(AceEventAction.ON_LAUNCH_GPS_PERMISSION_DIALOG_CANCEL_CLICKED);
                    }

                    @Override
                    public void onUserConfirm() {
                        EventPublicationService.publish(AceEventAction.ON_LAUNCH_GPS_PERMISSION_DIALOG_OK_CLICKED);
                        // The system permission request is made only after the user confirms the
                        // explanatory dialog, never on cancel or dismiss.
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

                // Confirming and dismissing the no-GPS dialog run the same close handling, so both
                // exit paths behave the same.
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
        // Both callbacks are empty on purpose: the call only triggers the permission request flow,
        // and the caller does not wait for or react to the outcome.
        PermissionUtil.forActivity(this).checkLocationPermission(new PermissionUtil.PermissionListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * Clears search results first, then deactivates every layer category, then removes the dropped
     * pin.
     */
    private void clearSearchAndLayers() {
        clearSearchManager();
        mLayersManager.deactivateAllCategoryItems();
        removeDroppedPin();
    }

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

    private void closeAboutLegalFragment() {
        // The ad displayer is notified before the fragment is removed, and even when no fragment
        // is present.
        mBottomMapAdDisplayer.handleAppStateChanged();
        AboutLegalFragment fragment = getAboutLegalFragment();
        if (fragment != null) {
            // The transaction is committed only when the fragment is present, so calling this when
            // nothing is open has no effect.
            getSupportFragmentManager().k().p(fragment).j();
        }
    }

    /**
     * Unlike the other close methods, this one does not notify the bottom ad displayer.
     */
    private void closeDebugFeatureOverridesFragment() {
        DebugFeatureOverridesFragment debugFeaturesFragment = getDebugFeatureOverridesFragment();
        if (debugFeaturesFragment != null) {
            getSupportFragmentManager().k().p(debugFeaturesFragment).j();
        }
    }

    private void closeDirectionsFormFragment() {
        mBottomMapAdDisplayer.handleAppStateChanged();
        DirectionsFormFragment fragment = getDirectionsFormFragment();
        if (fragment != null) {
            // The custom animations are set before the removal, so the form slides out instead of
            // vanishing.
            getSupportFragmentManager()
                    .k()
                    .setCustomAnimations(R.animator.slide_up_from_bottom, R.animator.slide_down_from_top, R.animator.slide_up_from_bottom,
                            R.animator.slide_down_from_top).p(fragment).j();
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

    /**
     * This one also skips the ad displayer notification, unlike the settings and about/legal close
     * methods.
     */
    private void closeIconChooserFragment() {
        IconAndThemeFragment fragment = getIconChooserFragment();
        if (fragment != null) {
            getSupportFragmentManager().k().p(fragment).j();
        }
    }

    private void closeSettingsFragment() {
        mBottomMapAdDisplayer.handleAppStateChanged();
        SettingsFragment fragment = getSettingsFragment();
        if (fragment != null) {
            getSupportFragmentManager().k().p(fragment).j();
        }
    }

    /**
     * Checks in a fixed order: traffic data, then a dropped-pin coordinate, then an address. A
     * marker carrying traffic data is always shown as traffic, even if it also carries a
     * coordinate or an address. Throws for a null marker.
     */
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
                // An address marker with no infosheet type is treated as an error instead of
                // falling through to the final throw.
                InfosheetDisplayable.Type markerType = MarkerInfosheetUtil.toInfosheetType(marker);
                if (markerType != null) {
                    // The layer may be null for addresses that do not belong to a category layer.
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

    /**
     * Builds a new displayer on every call, including new retrievers.
     */
    private IndividualMapDisplayer createIndividualMapDisplayer() {
        IndividualMapDisplayer.Helper helper = new IndividualMapDisplayer.Helper() {
            @Override
            public void beforeMoveMap() {
                // Following stops before the map moves, so the camera does not snap back to the
                // user's location.
                MainActivity.getCameraAndLocationMarkerManager(MainActivity.this).stopFollowing();
                resetGpsButtonVisibility();
            }

            @Override
            public void closeInfobarIfOpen() {
                hideInfoBar();
            }

            @Override
            public boolean isInfobarClosed() {
                // The infobar counts as closed only when the drawer is fully CLOSED; any other
                // drawer state counts as open.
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

    /**
     * FLAG_ACTIVITY_NEW_TASK is set so the intent can be started from a non-activity context.
     */
    private static Intent createIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent createLayerIntent(Context packageContext, String layerKey) {
        Intent intent = createIntent(packageContext);
        // The layer key is passed under the extra name "layer_key"; the code that reads the intent
        // must use the same name.
        intent.putExtra("layer_key", layerKey);
        return intent;
    }


}
