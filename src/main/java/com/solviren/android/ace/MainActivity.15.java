package com.solviren.android.ace;
import android.speech.tts.TextToSpeech;

import com.google.common.collect.Lists;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.categories.LayersListHolder;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ConfigurationChangeListener;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.mapcontrol.CameraAndLocationMarkerManager;
import com.solviren.android.ace.menu.MenuController;
import com.solviren.android.ace.mymaps.ui.IndividualMapDisplayer;
import com.solviren.android.ace.mymaps.ui.MyMapDetailsFragmentCallbacks;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.navigation.display.OverviewNarrativeFragmentCallbacks;
import com.solviren.android.ace.navigation.display.RouteOverviewDisplay;
import com.solviren.android.ace.promotion.InterstitialHelper;
import com.solviren.android.ace.promotion.localoverrides.DebugFeatureOverridesFragment;
import com.solviren.android.ace.search.ResultInfo;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.ResultsListTrackingEventGenerator;
import com.solviren.android.ace.settings.SettingsItemFragmentCallbacks;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.traffic.TrafficPanelCallbacks;
import com.solviren.android.ace.ui.AceSlidingDrawer;
import com.solviren.android.ace.ui.GoToPresenter;
import com.solviren.android.ace.ui.GoToView;
import com.solviren.android.ace.ui.LayerPageView;
import com.solviren.android.ace.ui.TrafficView;
import com.solviren.android.ace.ui.audio.PreferenceUpdatingVolumeChangeListener;
import com.solviren.android.ace.ui.audio.VoiceGuidanceVolumeView;
import com.solviren.android.ace.ui.directions.DirectionsFormFragmentCallbacks;
import com.solviren.android.ace.ui.utilitybelt.BeltPageView;
import com.solviren.android.ace.ui.utilitybelt.BeltStackPresenter;
import com.solviren.android.ace.ui.utilitybelt.BeltStackView;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltPresenter;
import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.maps.MapManager;
import com.solviren.android.navigation.RouteOptions;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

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

    private MapManager mMapManager;
    private OrientationUtil mOrientationUtil;

    protected AceSlidingDrawer mSlidingDrawer;

    private CameraAndLocationMarkerManager mCameraAndLocationMarkerManager;

    private ResultListFragment mSearchResultsListFragment;
    private boolean mResultsShowingInPortrait;
    private ResultsListTrackingEventGenerator mSearchResultsListTracker = new ResultsListTrackingEventGenerator(AceEventData.ResultsListType.MAP_RESULTS);

    protected BeltStackView mBeltStackView;
    protected UtilityBeltView mUtilityBelt;

    private class AceBeltStackPresenterCallbacks extends BeltStackPresenter.DefaultCallbacks {

        @Override
        public void onPageOpened(BeltPageView bep) {
            // Pages are matched by identity against the stored page references, so only the button
            // whose page was opened lights up.
            if (bep == getLayersPage(MainActivity.this)) {
                mUtilityBelt.getPresenter().activateLayersButton();
            } else if (bep == getGoToPage(MainActivity.this)) {
                mUtilityBelt.getPresenter().activateGoToButton();
            } else if (bep == getTrafficPage(MainActivity.this)) {
                mUtilityBelt.getPresenter().activateTrafficButton();
            } else if (bep == getAudioPage(MainActivity.this)) {
                mUtilityBelt.getPresenter().activateAudioButton();
            }
        }

        @Override
        public void onAllPagesClosed() {
            mUtilityBelt.getPresenter().deactivateAllButtons();
        }
    }

    private class AceUtilityBeltPresenterCallbacks implements UtilityBeltPresenter.Callbacks {

        @Override
        public void onLayersButtonActivate(boolean viaUserInteraction) {
            // Every activate handler brackets its work with setPageActivating(true) and then
            // false. The closeAllPages(false) call and the closed-page callbacks in between can
            // then run while the presenter knows a new page is on its way; if the flag is left
            // set, later closes are handled as if a page were still opening.
            mBeltStackView.getPresenter().setPageActivating(true);
            // The other buttons are cleared before their pages close, so only one belt button is
            // ever active at a time.
            mUtilityBelt.getPresenter().deactivateAllButtonsExcept(mUtilityBelt.getLayersButton());
            TrackingEvent.Builder builder = buildUtilityBeltTrackingEvent(MainActivity.this,
                                                                          AceEventAction.LAYERS_PAGE_OPENED,
                                                                          viaUserInteraction,
                                                                          null);
            // The layers list currently shown is attached to the opened event, so tracking records
            // which layer items the user saw.
            builder.extraData(AceEventData.AceExtraData.LAYER_ITEMS_SHOWN,
                              getApp(MainActivity.this).getLayersListHolder().getCurrentLayersList());
            EventPublicationService.publish(builder.build());
            // Pages are closed before the new one opens, so the stack holds at most the page being
            // opened.
            mBeltStackView.getPresenter().closeAllPages(false);
            setLayersPage(MainActivity.this, openBeltPageAt(MainActivity.this, R.layout.view_layer_page));
            // The presenter is handed the view of the newly opened page; it must run after
            // setLayersPage, or it would bind the previous page.
            getLayersPagePresenter(MainActivity.this).onPageShown(
                    (LayerPageView) getLayersPage(MainActivity.this).findViewById(R.id.layer_page_view));
            getLayersPage(MainActivity.this).addCallbacks(new BeltPageView.Callbacks() {
                @Override
                public void onFirstInteractedWith() {
                    // The first touch on the layers page stops the pending auto-dismiss, so a page
                    // the user is working with does not close under them.
                    cancelPeekabooDismissTimer(MainActivity.this);
                }

                @Override
                public void onSwipeClose(BeltPageView v) {
                    // Swiping the page shut only deactivates the button; the deactivate handler
                    // then does the closing and tracking, so both paths share one code route.
                    mUtilityBelt.getPresenter().deactivateLayersButton();
                }
            });
            mBeltStackView.getPresenter().setPageActivating(false);
        }

        @Override
        public void onLayersButtonDeactivate(boolean viaUserInteraction) {
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.LAYERS_PAGE_CLOSED, viaUserInteraction, null);
            mBeltStackView.getPresenter().closePage(getLayersPage(MainActivity.this));
            // Pairs with onPageShown in the activate handler so the presenter can let go of the
            // page view.
            getLayersPagePresenter(MainActivity.this).onPageHidden();
            cancelPeekabooDismissTimer(MainActivity.this);
        }

        @Override
        public void onGoToButtonActivate(boolean viaUserInteraction) {
            mBeltStackView.getPresenter().setPageActivating(true);
            mUtilityBelt.getPresenter().deactivateAllButtonsExcept(mUtilityBelt.getGoToButton());
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.GOTO_PAGE_OPENED, viaUserInteraction, null);
            mBeltStackView.getPresenter().closeAllPages(false);
            // Home and work are read once when the page opens, so a change saved while the page is
            // open is not shown until it is reopened.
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
                                                          handleUserRouteAction(MainActivity.this, new RouteAction() {

                                                              @Override
                                                              public void performAction() {
                                                                  // In wide mode the favourites panel and directions
                                                                  // form would overlap the route, so they are closed
                                                                  // and the landscape layout is reset first.
                                                                  if (getOrientationUtil(MainActivity.this).displayInWideDeviceMode()) {
                                                                      if (getSearchBarFragment(MainActivity.this).isRfcFragmentShown()) {
                                                                          getSearchBarFragment(MainActivity.this).hideRfcFragment(true);
                                                                      }

                                                                      closeDirectionsFormFragment(MainActivity.this);
                                                                      ensureLandscapeStateCorrect(MainActivity.this, false, false);
                                                                  }

                                                                  // An address without usable routing data gets an
                                                                  // error instead of a route request.
                                                                  if (WaypointCreationUtil.suitableForRouting(destination)) {
                                                                      initiateRoute(MainActivity.this, WaypointCreationUtil.addressesTo(destination), null, AceEventData.RouteRequestSource.UTILITY_BELT);
                                                                  } else {
                                                                      showPointNotSuitableForRoutingError(MainActivity.this);
                                                                  }
                                                                  // The button and pages are closed whatever the
                                                                  // outcome, so the Go To page never stays open after
                                                                  // a pick.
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

        @Override
        public void onGoToButtonDeactivate(boolean viaUserInteraction) {
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.GOTO_PAGE_CLOSED, viaUserInteraction, null);
            mBeltStackView.getPresenter().closePage(getGoToPage(MainActivity.this));
        }

        @Override
        public void onTrafficButtonActivate(boolean viaUserInteraction) {
            mBeltStackView.getPresenter().setPageActivating(true);
            mUtilityBelt.getPresenter().deactivateAllButtonsExcept(mUtilityBelt.getTrafficButton());
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.TRAFFIC_PAGE_OPENED, viaUserInteraction, null);
            mBeltStackView.getPresenter().closeAllPages(false);
            setTrafficPage(MainActivity.this, openBeltPageAt(MainActivity.this, R.layout.view_traffic_page));
            TrafficView tv = (TrafficView) getTrafficPage(MainActivity.this).findViewById(R.id.traffic_view);
            // The toggles are seeded from the controller's current state so the panel matches what
            // the map shows.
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

        @Override
        public void onAudioButtonActivated(boolean viaUserInteraction) {
            mBeltStackView.getPresenter().setPageActivating(true);
            mUtilityBelt.getPresenter().deactivateAllButtonsExcept(mUtilityBelt.getAudioButton());
            // This handler passes an empty map where the other belt events pass null.
            publishUtilityBeltEventFor(MainActivity.this, AceEventAction.AUDIO_PAGE_OPENED, viaUserInteraction, new HashMap<>());
            mBeltStackView.getPresenter().closeAllPages(false);
            setAudioPage(MainActivity.this, openBeltPageAt(MainActivity.this, R.layout.layers_bar_audio_drawer));
            final VoiceGuidanceVolumeView vgvv = (VoiceGuidanceVolumeView) getAudioPage(MainActivity.this).findViewById(
                    R.id.voiceGuidanceVolumeView);
            vgvv.initialize(getApp(MainActivity.this).getConfig());
            vgvv.setVolumeChangeListener(new PreferenceUpdatingVolumeChangeListener(getApp(MainActivity.this).getConfig()) {

                @Override
                public void onVolumeChange(int newVolumePercent) {
                    // The super call keeps the stored preference updated; the belt icon is then
                    // redrawn to match the new volume percent.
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

    // A single shared TextToSpeech init listener for callers that need no init result.
    private enum EmptyListener implements TextToSpeech.OnInitListener {
        INSTANCE;

        @Override
        public void onInit(int status) {
            // intentional no-op
        }
    }

    // Work to run through handleUserRouteAction when the user picks a route destination.
    private interface RouteAction {

        void performAction();
    }

    private void showSearchResultsList(boolean isEmptySearch) {
        // Runs only while no results list fragment exists, so a second call while the list is
        // showing neither rebuilds the list nor republishes the opened tracking event.
        if (mSearchResultsListFragment == null) {

            // In a closed drawer there is no info bar to hide; when the drawer is open, the bar is
            // kept only if the landscape split suits the current state.
            if (mSlidingDrawer.getState() != AceSlidingDrawer.AceSlidingDrawerState.CLOSED &&
                !isLandscapeSplitAppropriateForExistingState()) {
                hideInfoBar();
            }

            // An empty search skips the landscape correction, so the layout stays as it was when
            // no on-map results exist.
            if (!isEmptySearch) {
                ensureLandscapeStateCorrect(false, false);
            }

            // Portrait (not wide mode) is recorded so later code can tell the list was opened in
            // portrait; the flag is only ever set here, never cleared.
            if (!mOrientationUtil.displayInWideDeviceMode()) {
                mResultsShowingInPortrait = true;
            }

            // An empty search passes an empty list rather than querying on-map results, so both
            // the fragment and the tracker see zero results.
            List<ResultInfo> searchResultInfos =
                    isEmptySearch ? Collections.<ResultInfo>emptyList() : getOnMapResultsAndTrackingInfo();
            // Lists.transform gives a view over searchResultInfos that maps each ResultInfo to its
            // results when read.
            mSearchResultsListFragment = ResultListFragment.newInstance(null, null, Lists.transform(
                    searchResultInfos,
                    input -> input.results()
            ));
            // Commits a replacement of whatever sits in the full-height container with the new
            // results list; the short fragment-manager method names are used as they stand.
            getSupportFragmentManager().k()
                                       .c(R.id.full_height_fragment_container,
                                          mSearchResultsListFragment)
                                       .j();
            // True whenever the device is not in wide mode, or in wide mode with the drawer
            // closed; false only for wide mode with the drawer open.
            boolean openedWideMode = !mOrientationUtil.displayInWideDeviceMode() ||
                                     mSlidingDrawer.getState() == AceSlidingDrawer.AceSlidingDrawerState.CLOSED;
            mSearchResultsListTracker.handleResultsListOpened(searchResultInfos, openedWideMode, isEmptySearch);
        }
    }

    // The map and both belt presenters are unlocked together so the belt never accepts input over
    // a locked map.
    private void unlockMap(boolean animateGpsButtonOnWidescreen) {
        mMapManager.unlock();
        mBeltStackView.getPresenter().setEnabled(true);
        mUtilityBelt.getPresenter().setEnabled(true);
        resetGpsButtonVisibility(animateGpsButtonOnWidescreen);
    }

    public void resetGpsButtonVisibility(boolean animate) {
        // The GPS button is visible only while the camera is not following the location.
        setGpsButtonVisible(!mCameraAndLocationMarkerManager.isActuallyFollowing(), animate);
    }

    private void launchDirectionsForm(List<Address> destinations, RouteOptions routeOptions, boolean showIntermediatePoints) {
        // With the form already present, the call does nothing and the info bar stays, so the
        // given destinations are not applied to that form.
        if (!hasDirectionsFormFragment()) {
            hideInfoBar();
            openDirectionsFormFragment(destinations, routeOptions, showIntermediatePoints);
        }
    }
}
