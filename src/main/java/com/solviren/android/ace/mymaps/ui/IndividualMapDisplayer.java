/*
 * Shows one saved map from a details retriever. A loading dialog stays up while the details are
 * fetched, then the map gets markers for point items, ribbons and endpoint markers for routes, and
 * a camera fit over all of them, and the top panel gets its title, notes and optional author. A
 * list fragment of the items is shown according to device width and the list/map toggle.
 * mIndividualMapDisplayerActive covers the whole span from starting a load until cancel, failure
 * or close, while mMyMapShowing is set only once details have been drawn. attachCameraManager must
 * run before tryToShowMyMap or handleItemSelected, which otherwise only log and return.
 */
package com.solviren.android.ace.mymaps.ui;

import com.solviren.android.common.util.ContainerUtil;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;


import com.solviren.android.ace.R;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.mapcontrol.MapBestfitPaddingCalculator;
import com.solviren.android.ace.mapcontrol.PaddingUtil;
import com.solviren.android.ace.markers.MarkerDisplayUtil;
import com.solviren.android.ace.mymaps.details.MyMapDetails;
import com.solviren.android.ace.mymaps.details.MyMapDetailsRetriever;
import com.solviren.android.ace.mymaps.details.MyMapItem;
import com.solviren.android.ace.mymaps.details.MyMapPointItem;
import com.solviren.android.ace.mymaps.details.SharedMyMapUsernameRetriever;
import com.solviren.android.ace.navigation.display.RouteBestfitCalculator;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.dialog.LoadingDialog;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.markers.MapMarkerController;
import com.solviren.android.maps.ribbon.RouteRibbonDisplayer;
import com.solviren.android.maps.ribbon.RouteRibbonInfo;
import com.solviren.android.maps.ribbon.RouteSegmentWithTrafficCondition;
import com.solviren.android.maps.ribbon.RouteTrafficCondition;
import com.solviren.android.navigation.Route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Displays an individual MyMap: its markers and route ribbons on the map, the top content
 * panel and the list of its items.
 */
public class IndividualMapDisplayer {

    /**
     * Zoom used when the whole map reduces to exactly one coordinate; a point picked from the list
     * uses its own literal zoom of 15 instead.
     */
    private static final float MY_MAPS_POI_ZOOM_LEVEL = 16f;

    public static final String MY_MAPS_POINTS_KEY = "my_maps_points_keys";
    private static final String MY_MAPS_ROUTES_KEY = "my_maps_routes_keys";

    /**
     * Set as soon as a load starts, before any reply, so a second tryToShowMyMap during loading is
     * rejected; cleared on cancel, failure or clearIndividualMap, and also reported by
     * isIndividualMapShown.
     */
    private boolean mIndividualMapDisplayerActive;

    private Callbacks mCallbacks;

    private MyMapDetailsRetriever mMyMapDetailsRetriever;
    private SharedMyMapUsernameRetriever mSharedMyMapUsernameRetriever;

    private DialogHelper mDialogHelper;

    // For showing the content
    private MyMapDetails mMyMapDetails;
    /**
     * True only after reallyShowMyMap has drawn the details; back handling and configuration
     * changes act on the list only while this is set.
     */
    private boolean mMyMapShowing;
    private MyMapsTopContentView mMyMapsTopContentView;
    /**
     * The user's choice of list view; it matters only on narrow devices, because wide layouts
     * always show the list.
     */
    private boolean mListSelected;
    /**
     * Id of the container view the list fragment is added into.
     */
    private int mSubNavigationContainId;
    private boolean mIsLandscapeOrWideDevice;
    private FragmentManager mFragmentManager;
    /**
     * Fragment tag used both to add the list and to find it again, so a list fragment is detected
     * purely by this tag.
     */
    private static final String LIST_TAG = "list_tag";
    private Resources mResources;

    // For laying out things with routes and pins
    private CameraAndLocationMarkerManager mCameraManager;
    /**
     * Tag of the open loading dialog, or null when none is open, which lets hideLoadingDialog be
     * called any number of times.
     */
    private String mLoadingDialogTag;
    private final MapBestfitPaddingCalculator mMapBestfitPaddingCalculator;

    /**
     * Display coordinates of every point item, rebuilt on each show and read by the camera fit and
     * padding calculation.
     */
    private Collection<LatLng> mPointLatLngs;
    /**
     * Best-fit coordinates per route, keyed by the route map's keys; handleItemSelected looks
     * items up here by id, so it relies on a map having been shown first.
     */
    private Map<String, Collection<LatLng>> mBoundingBoxesForRoutes;

    // For interfacing with map, etc
    private Helper mHelper;
    private MapMarkerController mMapMarkerController;
    private MapManager mMapManager;

    /**
     * Every reference argument is null-checked; the camera manager is deliberately absent and must
     * be supplied later through attachCameraManager.
     */
    public IndividualMapDisplayer(DialogHelper dialogHelper, ViewGroup individualMapContainer, int
            individualMapFragmentContainerId, boolean
            landscapeOrWideDevice, Callbacks callbacks, FragmentManager
            myMapsFragmentManager, Helper helper,
                                  Resources resources, MapBestfitPaddingCalculator
                                          mapBestfitPaddingCalculator, MapMarkerController
                                          mapMarkerController, MapManager
                                          mapManager, MyMapDetailsRetriever
                                          myMapDetailsRetriever,
                                  SharedMyMapUsernameRetriever sharedMyMapUsernameRetriever) {
        ParamUtil.validateParamsNotNull(dialogHelper, individualMapContainer, callbacks,
                myMapsFragmentManager, helper, resources, mapBestfitPaddingCalculator, mapMarkerController,
                mapManager, myMapDetailsRetriever, sharedMyMapUsernameRetriever);
        mDialogHelper = dialogHelper;
        mIsLandscapeOrWideDevice = landscapeOrWideDevice;
        mMyMapDetailsRetriever = myMapDetailsRetriever;
        mSharedMyMapUsernameRetriever = sharedMyMapUsernameRetriever;
        mCallbacks = callbacks;
        // The top panel is looked up inside the given container, and the cast requires that id to
        // resolve to a MyMapsTopContentView.
        mMyMapsTopContentView = (MyMapsTopContentView) individualMapContainer.findViewById(R.id.my_maps_top_content_container);
        // Both toolbar buttons close the map the same way and differ only in the close method
        // recorded with the tracking event.
        mMyMapsTopContentView.setCallbacks(new MyMapsTopContentView.Callbacks() {
            @Override
            public void onToolbarBackClicked() {
                clearIndividualMap();
                EventPublicationService.publish(
                        new TrackingEvent.Builder(AceEventAction.INDIVIDUAL_MYMAP_CLOSED)
                                .data(AceEventData.AceEventParam.CLOSE_METHOD, AceEventData.CloseMethodType.UP_BUTTON));
            }

            @Override
            public void onToolbarCloseClicked() {
                clearIndividualMap();
                EventPublicationService.publish(
                        new TrackingEvent.Builder(AceEventAction.INDIVIDUAL_MYMAP_CLOSED)
                                .data(AceEventData.AceEventParam.CLOSE_METHOD, AceEventData.CloseMethodType.CLOSE_BUTTON));
            }

            @Override
            public void onViewTypeButtonToggled(boolean listViewButtonSelected) {
                if (listViewButtonSelected) {
                    mListSelected = true;
                    // Closing the infobar first matters because
                    // updateListAndToggleStatusForConfiguration only keeps the list on narrow
                    // devices while the infobar is closed.
                    mHelper.closeInfobarIfOpen();
                    showListFragment();
                    EventPublicationService.publish(
                            new TrackingEvent(AceEventAction.MYMAP_SHOW_LISTVIEW_SELECTED)
                    );
                } else {
                    mListSelected = false;
                    removeListFragment();
                    EventPublicationService.publish(
                            new TrackingEvent(AceEventAction.MYMAP_SHOW_MAPVIEW_SELECTED)
                    );
                }
            }
        });
        mSubNavigationContainId = individualMapFragmentContainerId;
        mFragmentManager = myMapsFragmentManager;
        mResources = resources;
        mMapBestfitPaddingCalculator = mapBestfitPaddingCalculator;
        mHelper = helper;
        mMapMarkerController = mapMarkerController;
        mMapManager = mapManager;
    }

    /**
     * Must be called before showing a map or selecting an item, since both use the camera and bail
     * out with a logged error while it is null.
     */
    public void attachCameraManager(CameraAndLocationMarkerManager cameraManager) {
        ParamUtil.validateParamsNotNull(cameraManager);
        mCameraManager = cameraManager;
    }

    /**
     * Undoes everything a show or a pending load set up, in any state: dialog, list, map overlays,
     * panel and author lookup; the closed callback fires on every call.
     */
    public void clearIndividualMap() {
        hideLoadingDialog();

        // Checked here so that closing with no list present doesn't trigger removeListFragment's
        // bad-state log.
        if (hasMyMapDetailsFragment()) {
            removeListFragment();
        }

        removeStuffOnMap();

        mMyMapsTopContentView.clearAuthorAndDateLayout();

        mMyMapsTopContentView.setVisibility(View.GONE);

        // Abandons an author-name lookup started for this map, whose reply would otherwise write
        // into the panel after it has been cleared.
        mSharedMyMapUsernameRetriever.cancelAnyInProgress();

        mIndividualMapDisplayerActive = false;

        mMyMapShowing = false;
        mListSelected = false;
        mCallbacks.onIndividualMapClosed();
    }

    /**
     * Three outcomes: nothing showing only logs; a narrow device with the list open drops back to
     * the map view and keeps the map open; anything else closes the map and records the back
     * button as the close method.
     */
    public void handleBackPressed() {
        if (!mMyMapShowing) {
            ErrorConditionLogger.logException(new ErrorLoggingException("bad state: Pressed back on MyMap, but mMyMapShowing is false"));
        } else if (!mIsLandscapeOrWideDevice && mListSelected) {
            mListSelected = false;
            removeListFragment();
            mMyMapsTopContentView.showListToggleButtonInMode(true);
        } else {
            clearIndividualMap();
            EventPublicationService.publish(
                    new TrackingEvent.Builder(AceEventAction.INDIVIDUAL_MYMAP_CLOSED)
                            .data(AceEventData.AceEventParam.CLOSE_METHOD, AceEventData.CloseMethodType.BACK_BUTTON));
        }
    }

    /**
     * On narrow devices the list covers the map, so it is removed and the toggle reset before the
     * camera moves. A point item is centred at zoom 15 and its marker selected; a route is framed
     * from its stored best-fit coordinates with selected-pin padding; any other item throws.
     */
    public void handleItemSelected(MyMapItem item) {
        ParamUtil.validateParamNotNull(item);
        if (mCameraManager == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("bad state: item selected but we were not initialized"));
            return;
        }
        if (!mIsLandscapeOrWideDevice) {
            mListSelected = false;
            removeListFragment();
            mMyMapsTopContentView.showListToggleButtonInMode(true);
        }
        // Lets the host react before the camera moves, as fitMapToContents does too.
        mHelper.beforeMoveMap();
        if (item instanceof MyMapPointItem) {
            MyMapPointItem pointItem = (MyMapPointItem) item;
            mCameraManager.setCenterAndZoom(pointItem.getPoint().getDisplayGeoPoint(), 15.0F, null);
            MarkerDisplayUtil.selectMyMapPointItem(pointItem, mMapMarkerController);
            EventPublicationService.publish(AceEventAction.MYMAP_POI_SELECTED);
        } else if (mBoundingBoxesForRoutes.containsKey(item.getId())) {
            int[] padding = mMapBestfitPaddingCalculator.getSelectedPinDisplayPadding();
            mCameraManager.animateBestFitNorthUp(new ArrayList<>
                    (mBoundingBoxesForRoutes.get(item.getId())), padding, false, null);
            EventPublicationService.publish(AceEventAction.MYMAP_ROUTE_SELECTED);
        } else {
            // Without a bounding box we can't frame it nicely.
            throw new IllegalArgumentException
                    ("Unexpected MyMapItem: no bounding box for this item.");
        }
    }

    /**
     * The new width is always recorded, but list and toggle are rearranged only while a map is
     * showing; a later show applies the stored value.
     */
    public void onConfigurationChanged(boolean landscapeOrWideDevice) {
        mIsLandscapeOrWideDevice = landscapeOrWideDevice;

        if (mMyMapShowing) {
            updateListAndToggleStatusForConfiguration();
        }
    }

    /**
     * Starts an asynchronous load; myMapUserId is passed through to the retriever without a null
     * check. Cancel, failure or success each end the active state or hand over to reallyShowMyMap.
     */
    public void tryToShowMyMap(String myMapUserId, String myMapId, final boolean isSharedMyMap) {
        ParamUtil.validateParamNotNull(myMapId);
        if (mCameraManager == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("bad state: Attempted to show MyMap, but we were not initialized"));
            return;
        }
        if (mIndividualMapDisplayerActive) {
            ErrorConditionLogger.logException(new ErrorLoggingException("bad state: Attempted to show MyMap," +
                    " but MyMap is already showing (or loading)."));
            return;
        }
        // Marked active before the dialog and the request, so the guard above also holds during
        // the load.
        mIndividualMapDisplayerActive = true;
        mLoadingDialogTag = mDialogHelper.loadingDialog(mResources.getString(R.string.my_maps_retrieving_details_loading_message))
                .show(new LoadingDialog.CancelListener() {
                    @Override
                    public void onCanceled() {
                        // Cancelling resets the active flag and forgets the dialog tag, so
                        // hideLoadingDialog won't dismiss it a second time, and stops the request.
                        mIndividualMapDisplayerActive = false;
                        mLoadingDialogTag = null;
                        mMyMapDetailsRetriever.cancelAnyInProgress();
                    }
                });
        mMyMapDetailsRetriever.requestMyMapDetails(myMapUserId, myMapId, new
                MyMapDetailsRetriever.MyMapDetailsCallback() {
                    @Override
                    public void onFailure() {
                        // On failure nothing has been drawn and mMyMapShowing stays false; only an
                        // error dialog is shown.
                        mIndividualMapDisplayerActive = false;
                        hideLoadingDialog();
                        mDialogHelper.messageDialog(mResources.getString(R.string.my_maps_loading_error_title),
                                mResources.getString(R.string.my_maps_loading_error_message)).show();
                        EventPublicationService.publish(new TrackingEvent(AceEventAction.INDIVIDUAL_MYMAP_ERROR_LOADING_SHOWN));
                    }

                    @Override
                    public void onSuccess(MyMapDetails myMapDetails, Map<String, Route> routeMap) {
                        reallyShowMyMap(myMapDetails, routeMap, isSharedMyMap);
                        EventPublicationService.publish(new TrackingEvent(AceEventAction.INDIVIDUAL_MYMAP_SHOWN));
                    }
                });
    }

    /**
     * Dismisses only when a tag is held and then forgets it, so repeated calls are harmless.
     */
    private void hideLoadingDialog() {
        if (mLoadingDialogTag != null) {
            mDialogHelper.dismissDialog(mLoadingDialogTag);
            mLoadingDialogTag = null;
        }
    }

    /**
     * Markers and routes must be added before fitMapToContents because they fill mPointLatLngs and
     * mBoundingBoxesForRoutes, which it reads. The panel is filled, the list arranged, and only
     * then is the panel made visible and the shown callback called.
     */
    private void reallyShowMyMap(MyMapDetails myMapDetails, Map<String, Route> routeMap, boolean isSharedMyMap) {
        hideLoadingDialog();

        mMyMapShowing = true;
        mMyMapDetails = myMapDetails;

        addMarkersForPoints();
        addStuffForRoutes(routeMap);

        fitMapToContents();

        // A map without a title gets the default title string.
        mMyMapsTopContentView.setTitle(myMapDetails.hasTitle() ? myMapDetails.getTitle() : mMyMapsTopContentView.getResources().getString(R.string.my_maps_default_title) );

        if (myMapDetails.hasNotes()) {
            mMyMapsTopContentView.showNotes(myMapDetails.getNotes());
        } else {
            mMyMapsTopContentView.hideNotes();
        }

        // The author and date line appears only for shared maps that have both an author and a
        // last-updated date; the author name arrives later from a separate request.
        if (myMapDetails.hasAuthor() && myMapDetails.hasLastUpdatedDate() && isSharedMyMap) {
            mMyMapsTopContentView.showAuthorAndDateLayout();
            mMyMapsTopContentView.showLastUpdatedDate(myMapDetails.getLastUpdatedDate());
            fetchUserNameByIdAndDisplay(myMapDetails.getAuthorUserId());
        }

        updateListAndToggleStatusForConfiguration();

        mMyMapsTopContentView.setVisibility(View.VISIBLE);

        mCallbacks.onIndividualMapActuallyShown();

    }

    /**
     * Asynchronous: on success the name is written into the panel, on failure the error is only
     * logged and the author stays blank.
     */
    private void fetchUserNameByIdAndDisplay(String authorUserId) {
        mSharedMyMapUsernameRetriever.requestSharedMyMapAuthorName(authorUserId, new
                SharedMyMapUsernameRetriever.UserDetailsCallback() {
            @Override
            public void onFailure() {
                ErrorLoggingException ele = new ErrorLoggingException("Attempted to get userName for shared MyMap, but request to Accounts service failed.");
                ErrorConditionLogger.logException(ele);
            }

            @Override
            public void onSuccess(String userName) {
                mMyMapsTopContentView.showAuthor(userName);
            }
        });
    }

    /**
     * Point items become markers and contribute their display coordinates; other item types are
     * skipped here because routes come from the route map.
     */
    private void addMarkersForPoints() {
        mPointLatLngs = new ArrayList<LatLng>();
        List<MyMapPointItem> points = new ArrayList<MyMapPointItem>();
        for (MyMapItem item : mMyMapDetails.getMyMapItems()) {
            if (item instanceof MyMapPointItem) {
                MyMapPointItem myMapPointItem = (MyMapPointItem) item;
                points.add(myMapPointItem);
                mPointLatLngs.add(myMapPointItem.getPoint().getDisplayGeoPoint());
            }
        }
        MarkerDisplayUtil.displayMyMapPointItemMarkers(points, mMapMarkerController);
    }

    /**
     * Each route gets a ribbon if it has shape points, best-fit coordinates, and markers for its
     * normalized stops; all ribbons are shown in a single call, which is skipped when no route has
     * a shape.
     */
    private void addStuffForRoutes(Map<String, Route> routeMap) {
        mBoundingBoxesForRoutes = new HashMap<String, Collection<LatLng>>();
        List<RouteRibbonInfo> routeRibbonInfos = new ArrayList<RouteRibbonInfo>();
        for (Map.Entry<String, Route> routeEntry : routeMap.entrySet()) {
            // There are no "ribbons" for routes that are a single location, but they can
            // still have markers for their endpoints.
            if (routeEntry.getValue().hasShapePoints()) {
                // Each ribbon is one segment of the whole shape with unknown traffic and driving
                // type, so every route is drawn the same way.
                routeRibbonInfos.add(new RouteRibbonInfo(
                        Collections.singletonList(new RouteSegmentWithTrafficCondition(
                                routeEntry.getValue().getShapePoints(),
                                RouteTrafficCondition.TRAFFIC_UNKNOWN)),
                        RouteRibbonDisplayer.RouteType.DRIVING));
            }
            // Stored even for single-location routes, so those can still be selected and framed.
            mBoundingBoxesForRoutes.put(routeEntry.getKey(),
                    RouteBestfitCalculator.computeBestFitPointsForRoute(routeEntry.getValue()));
            MarkerDisplayUtil.displayMyMapRouteItemMarkers(routeEntry.getKey(), routeEntry.getValue().getNormalizedStops(),
                    mMapMarkerController);
        }
        if (!routeRibbonInfos.isEmpty()) {
            mMapManager.getRouteRibbonDisplayer().showRouteRibbons(routeRibbonInfos, -1);
        }
    }

    /**
     * Removes every route ribbon from the displayer and every MyMap marker via the marker
     * controller.
     */
    private void removeStuffOnMap() {
        mMapManager.getRouteRibbonDisplayer().removeAllRouteRibbons();
        MarkerDisplayUtil.removeAllMyMapMarkers(mMapMarkerController);
    }

    /**
     * Merges point coordinates with every route's best-fit coordinates. For example, two points
     * plus one route with three best-fit coordinates give five and a padded best fit; one point
     * and no routes centre it at zoom 16; an empty map leaves the camera alone.
     */
    private void fitMapToContents() {
        mHelper.beforeMoveMap();

        Collection<LatLng> allPointsToFitInView = new ArrayList<LatLng>(mPointLatLngs);
        for (Collection<LatLng> routePoints : mBoundingBoxesForRoutes.values()) {
            allPointsToFitInView.addAll(routePoints);
        }

        // Posted to the panel's message queue, so it runs after reallyShowMyMap has finished,
        // including making the panel visible.
        mMyMapsTopContentView.post(() -> {
            if (allPointsToFitInView.size() > 1) {
                mCameraManager.animateBestFitNorthUp(new ArrayList<>
                        (allPointsToFitInView), getBestFitPadding(), false, null);
            } else if (allPointsToFitInView.size() == 1) {
                LatLng latLng = ContainerUtil.getOnlyElement(allPointsToFitInView);
                // Centres on a new LatLng built from the only element rather than passing the
                // stored instance.
                mCameraManager.setCenterAndZoom(new LatLng(latLng), MY_MAPS_POI_ZOOM_LEVEL, null);
            }
        });
    }

    /**
     * Starts from zero padding and combines in unselected-pin padding when there are points and
     * selected-pin padding when there are routes, so a map with both gets both.
     */
    private int[] getBestFitPadding() {
        int[] padding = {0, 0, 0, 0};
        if (!mPointLatLngs.isEmpty()) {
            padding = PaddingUtil.combinePadding(padding, mMapBestfitPaddingCalculator
                    .getUnselectedPinDisplayPadding());
        }
        if (!mBoundingBoxesForRoutes.values().isEmpty()) {
            padding = PaddingUtil.combinePadding(padding, mMapBestfitPaddingCalculator
                    .getSelectedPinDisplayPadding());
        }
        return padding;
    }

    /**
     * Adds a fresh fragment holding the map's items under the list tag and unchecks the toggle; an
     * already present list is left alone and logged.
     */
    private void showListFragment() {
        if (!hasMyMapDetailsFragment()) {
            MyMapDetailsFragment myMapsFragment = MyMapDetailsFragment.newInstance(mMyMapDetails.getMyMapItems());
            // commit only schedules the transaction, so the tag lookup finds the fragment once the
            // fragment manager has run it.
            mFragmentManager.beginTransaction().add(mSubNavigationContainId, myMapsFragment, LIST_TAG).commit();
            mMyMapsTopContentView.setListToggleButtonChecked(false);
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("bad state: attempted to show MyMapDetailsFragment, but it is already showing."));
        }
    }

    /**
     * The mirror of showListFragment: removes the tagged fragment and checks the toggle, or logs
     * when there is nothing to remove.
     */
    private void removeListFragment() {
        if (hasMyMapDetailsFragment()) {
            mFragmentManager.beginTransaction().remove(getMyMapDetailsFragment()).commit();
            mMyMapsTopContentView.setListToggleButtonChecked(true);
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("bad state: attempted to remove MyMapDetailsFragment, but it is not showing."));
        }
    }

    /**
     * Wide layouts hide the toggle and always show the list. Narrow layouts keep the list only
     * while it was selected and the infobar is closed, and set the toggle's mode from whether the
     * list is not selected.
     */
    private void updateListAndToggleStatusForConfiguration() {
        if (mIsLandscapeOrWideDevice) {
            mMyMapsTopContentView.hideListToggleButton();
            showListFragment();
        } else {
            if (mListSelected && mHelper.isInfobarClosed()) {
                showListFragment();
            } else {
                removeListFragment();
            }
            mMyMapsTopContentView.showListToggleButtonInMode(!mListSelected);
        }
    }

    /**
     * Returns null when no fragment carries the list tag, which is what hasMyMapDetailsFragment
     * tests.
     */
    private MyMapDetailsFragment getMyMapDetailsFragment() {
        return (MyMapDetailsFragment) mFragmentManager.findFragmentByTag(LIST_TAG);
    }

    private boolean hasMyMapDetailsFragment() {
        return getMyMapDetailsFragment() != null;
    }

    /**
     * Also true while details are still loading, not only once the map is drawn.
     */
    public boolean isIndividualMapShown() {
        return mIndividualMapDisplayerActive;
    }

    /**
     * Wide layouts always count as showing the list, whether or not a map is open.
     */
    public boolean isDisplayingList() {
        return mIsLandscapeOrWideDevice || mListSelected;
    }

    /**
     * Notifications about the individual map being shown or closed.
     */
    public interface Callbacks {
        /**
         * Called when the MyMap starts to show -- when it has actually loaded,
         * so we know we are definitely showing a MyMap now.
         */
        void onIndividualMapActuallyShown();

        /**
         * Called when the individual map was closed.
         */
        void onIndividualMapClosed();
    }

    /**
     * Hooks into the host for the infobar and map movement; the displayer closes the infobar
     * before opening the list and asks whether it is closed before keeping the list after a layout
     * change.
     */
    public interface Helper {
        /**
         * Closes the infobar if it is open.
         */
        void closeInfobarIfOpen();

        boolean isInfobarClosed();

        /**
         * Called before the map is moved.
         */
        void beforeMoveMap();
    }
}
