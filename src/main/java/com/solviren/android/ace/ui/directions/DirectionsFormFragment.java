/*
 * Edits the ordered list of route stops for a directions request and hands the finished list to
 * the host as a route request. The stops are shown in a drag-and-drop list whose adapter is built
 * over mLocations; the user can add, delete, reverse, reorder and edit them. Editing a stop sets
 * mPositionResolving, slides the list and opens an RfcFragment in the parent fragment manager.
 * Entry events then either store an address directly or run a SearchSequence whose ambiguous
 * results open a ResultListFragment. Whichever way a stop is resolved, returnToBaseDirectionsForm
 * clears the editing state. State is read in onCreate and the views are built in onViewCreated,
 * and the control-visibility logic needs both.
 */
package com.solviren.android.ace.ui.directions;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solviren.android.common.util.ContainerUtil;

import com.google.gson.reflect.TypeToken;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressClassifier;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.ads.AdsService;
import com.solviren.android.ace.ads.LargeNativeAdView;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.dragndrop.DragNDropListView;
import com.solviren.android.ace.dragndrop.DropListener;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.localstorage.SearchDbModelDisplayUtil;
import com.solviren.android.ace.search.ResultInfo;
import com.solviren.android.ace.search.ResultListFragment;
import com.solviren.android.ace.search.ResultsGroup;
import com.solviren.android.ace.search.ResultsListTrackingEventGenerator;
import com.solviren.android.ace.search.SearchSequence;
import com.solviren.android.ace.search.config.SearchHolder;
import com.solviren.android.ace.search.request.SearchInfo;
import com.solviren.android.ace.search.request.SearchResponse;
import com.solviren.android.ace.search.request.SearchType;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.AceTextButton;
import com.solviren.android.ace.ui.AceToolbar;
import com.solviren.android.ace.ui.ModeButtonView;
import com.solviren.android.ace.ui.RelativePosition;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.button.AceSymbolButton;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.rfca.RfcFragment;
import com.solviren.android.ace.ui.rfca.RfcFragmentCallbacks;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.DistanceUtil;
import com.solviren.android.ace.util.MarkerUtil;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.ace.util.ResourcesBasedCurrentLocationHelper;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.marshalling.TypedGsonUnmarshaller;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.RouteOptions;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as target fragment for both the RfcFragment and the ResultListFragment, and as listener
 * for the mode buttons that request a route. The host is reached through getCallbacks() cast to
 * DirectionsFormFragmentCallbacks, and only when it is non-null.
 */
public class DirectionsFormFragment extends AbstractFragment implements ThemeChangePublicationService.ThemeChangeListener,
        RfcFragmentCallbacks,
        ModeButtonView.ModeButtonListener,
        ResultListFragment.ResultListFragmentCallbacks {

    /**
     * Locations, options, resolving position, new-entry flag and animation data are read from
     * saved state when there is one, otherwise from the arguments. Map extent and current location
     * are always read from the arguments.
     */
    private static final String EXTRA_LOCATIONS_SERIALIZED_STRING = "locations_extra";
    private static final String EXTRA_ROUTE_OPTIONS_SERIALIZED_STRING = "route_options_extra";
    private static final String EXTRA_MAP_EXTENT = "map_extent";
    private static final String EXTRA_CURRENT_LOCATION_LAT = "current_location_lat";
    private static final String EXTRA_CURRENT_LOCATION_LON = "current_location_lon";
    private static final String EXTRA_PRECOMPUTED_ANIMATION_DATA = "precomputed_animation_data";
    private static final String EXTRA_POSITION_RESOLVING = "position_resolving";
    private static final String EXTRA_IS_RESOLVING_NEW_ENTRY = "is_resolving_just_added";
    /**
     * Tags used to look up the entry and result-list fragments in the parent fragment manager, so
     * each can be found again after being added.
     */
    private static final String RFC_FRAGMENT_TAG = "directions_form_fragment.rfc_fragment_tag";
    private static final String RESULT_LIST_FRAGMENT_TAG = "directions_form_fragment.result_list_fragment_tag";


    /**
     * The add button is VISIBLE only while the stop count is below this value, and GONE once it is
     * reached.
     */
    private static final int MAX_NUM_ROUTE_STOPS = 26;
    /**
     * Passed as the hit limit of every location search started by resolveEntryWithSearch.
     */
    private static final int MAX_NUMBER_DIRECTIONS_SEARCH_RESULTS = 50;

    /**
     * Compared against OrientationUtil's available height in shouldShowAd; the height must be
     * strictly greater for an ad to show.
     */
    private static final int MIN_HEIGHT_IN_DP_TO_SHOW_AD = 450;

    private View mLayout;

    /**
     * Runs location searches. Its notifications are enabled in onResume and disabled in onPause,
     * and it is cleared in onDestroyView; initState creates a new one on each onCreate.
     */
    private SearchSequence mSearchSequence;

    /**
     * Passed to RouteStopOverviewAdapter at construction, and every change to it here is followed
     * by notifyDataSetChanged. updateLocations changes it in place rather than assigning a new
     * list to the field.
     */
    private List<Address> mLocations;
    private RouteOptions mOptions;
    /**
     * Computed when editing starts and read again by doEnterAnimation when the entry fragment is
     * removed. It is saved as JSON so the two stay paired across recreation.
     */
    private AnimationData mAnimationData;
    /**
     * Index of the stop being edited, or null when none is; resolvingRouteStop tests exactly this.
     * It is saved with putSerializable because it can be null.
     */
    private Integer mPositionResolving;
    /**
     * Bounds every location search and is handed to the entry fragment.
     */
    private LatLngExtent mCurrentMapExtent;
    /**
     * Used by determineWalkButtonState to place the current-location placeholder;
     * onCurrentLocationChanged never clears it with null.
     */
    private LatLng mCurrentLocationLatLng;

    private RouteStopOverviewAdapter mAdapter;

    /**
     * True while the stop being edited was just appended by the add button. onCancel then drops
     * the last list entry instead of keeping a blank stop.
     */
    private boolean mIsResolvingNewEntry;

    private DirectionsOptionsSelectionView mOptionsSelectionView;

    private DragNDropListView mEditRouteLocationList;

    protected AceTextButton mAddButton;

    protected AceSymbolButton mReverseButton;

    private LargeNativeAdView mAdLayout;

    /**
     * The view translated vertically by the exit and enter animations.
     */
    private View mViewSlider;

    private ResultsListTrackingEventGenerator mResultsListTrackingEventGenerator
            = new ResultsListTrackingEventGenerator(AceEventData.ResultsListType.DIRECTIONS_DISAMBIGUATION);

    /**
     * Serializes the stops and options to JSON strings under fixed keys. Both newInstance and
     * onSaveInstanceState use it, so initState can read either bundle the same way.
     */
    private static Bundle buildLocationsOptionsBundle(List<? extends Address> locations, RouteOptions options) {
        Bundle result = new Bundle();
        result.putString(EXTRA_LOCATIONS_SERIALIZED_STRING, GsonMarshaller.getInstance().marshal(locations));
        result.putString(EXTRA_ROUTE_OPTIONS_SERIALIZED_STRING, GsonMarshaller.getInstance().marshal(options));
        return result;
    }

    /**
     * The anonymous TypeToken keeps the generic element type, so the JSON is turned back into a
     * List of Address and not a list of untyped maps.
     */
    private static List<Address> extractLocations(Bundle args) {
        String locationsSerialized = args.getString(EXTRA_LOCATIONS_SERIALIZED_STRING);
        TypedGsonUnmarshaller<List<Address>> unmarshaller = TypedGsonUnmarshaller.create(new TypeToken<List<Address>>() {
        }.getType());
        return unmarshaller.unmarshal(locationsSerialized);
    }

    private static RouteOptions extractRouteOptions(Bundle args) {
        String optionsSerialized = args.getString(EXTRA_ROUTE_OPTIONS_SERIALIZED_STRING);
        GsonUnmarshaller<RouteOptions> unmarshaller = GsonUnmarshaller.create(RouteOptions.class);
        return unmarshaller.unmarshal(optionsSerialized);
    }

    /**
     * newInstance never writes this key, so on first creation the unmarshaller gets null. A real
     * value exists only after onSaveInstanceState has stored one.
     */
    private static AnimationData extractAnimationData(Bundle args) {
        String animationDataSerialized = args.getString(EXTRA_PRECOMPUTED_ANIMATION_DATA, null);
        return GsonUnmarshaller.create(AnimationData.class).unmarshal(animationDataSerialized);
    }


    /**
     * Records the reorder event first, then lets the adapter move the stop from index from to
     * index to.
     */
    private final DropListener mDropListener = new DropListener() {
        @Override
        public void onDrop(int from, int to) {
            trackReorderStops();
            mAdapter.onDrop(from, to);
        }
    };

    /**
     * Options and extent are checked for null and locations are not, because sanitizeLocations
     * turns a null list into a placeholder plus a blank stop. The current location is optional and
     * stored as two floats only when present.
     */
    public static DirectionsFormFragment newInstance(List<Address> locations,
                                                     RouteOptions options,
                                                     LatLngExtent currentExtent,
                                                     LatLng currentLocation) {

        ParamUtil.validateParamNotNull("route options required", options);
        ParamUtil.validateParamNotNull("map extent required", currentExtent);

        DirectionsFormFragment result = new DirectionsFormFragment();

        Bundle args = buildLocationsOptionsBundle(locations, options);
        args.putSerializable(EXTRA_MAP_EXTENT, currentExtent);

        if (currentLocation != null) {
            args.putFloat(EXTRA_CURRENT_LOCATION_LAT, currentLocation.getLatitude());
            args.putFloat(EXTRA_CURRENT_LOCATION_LON, currentLocation.getLongitude());
        }

        result.setArguments(args);

        return result;
    }

    /**
     * Saved state wins over the arguments for everything onSaveInstanceState writes. The extent
     * and current location come from getArguments() in both cases, since they are never written to
     * saved state.
     */
    private void initState(Bundle savedState) {
        Bundle extras = (savedState != null) ? savedState : getArguments();
        mLocations = sanitizeLocations(extractLocations(extras));
        mOptions = extractRouteOptions(extras);
        // A missing key yields null, which means no stop is being edited.
        mPositionResolving = (Integer)extras.getSerializable(EXTRA_POSITION_RESOLVING);
        mIsResolvingNewEntry = extras.getBoolean(EXTRA_IS_RESOLVING_NEW_ENTRY, false);
        mAnimationData = extractAnimationData(extras);
        mCurrentMapExtent = (LatLngExtent)getArguments().getSerializable(EXTRA_MAP_EXTENT);
        // The location is rebuilt only when both coordinates were stored, which newInstance does
        // together or not at all.
        if (getArguments().containsKey(EXTRA_CURRENT_LOCATION_LAT) && getArguments().containsKey(EXTRA_CURRENT_LOCATION_LON)) {
            mCurrentLocationLatLng = new LatLng(
                    getArguments().getFloat(EXTRA_CURRENT_LOCATION_LAT),
                    getArguments().getFloat(EXTRA_CURRENT_LOCATION_LON));
        }

        mSearchSequence = new SearchSequence(DialogHelper.forActivity(getActivity()), SearchHolder.GLOBAL_SEARCH_CONFIG_PROVIDER);
    }

    /**
     * Cleans up incoming locations: drops null entries and makes sure the list holds at least two
     * entries, starting with a current location placeholder when it is empty, then blank locations.
     */
    private List<Address> sanitizeLocations(List<Address> locations) {
        // Examples: null gives [placeholder, blank]; [] gives [placeholder, blank]; [A] gives [A,
        // blank]; [A, null, B] gives [A, B] with nothing added, since two entries remain after
        // purging.
        List<Address> result;

        if (locations != null) {
            result = AddressUtil.nullPurgedDeepCopy(locations);
        } else {
            result = new ArrayList<>();
        }

        if (result.isEmpty()) {
            result.add(ResourcesBasedCurrentLocationHelper.forResources(getResources()).createCurrentLocationPlaceholder());
        }

        if (result.size() < 2) {
            result.add(new Address());
        }

        return result;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which reads mLocations and mOptions to build the adapter
        // and the options view.
        initState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mLayout = inflater.inflate(R.layout.directions_form, container, false);
        return mLayout;
    }

    @Override
    protected void onCreateRetainInstance() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All the lookups here are made on mLayout, the view that onCreateView inflated and
        // returned.
        mViewSlider = mLayout.findViewById(R.id.df_view_slider);
        mAdLayout = (LargeNativeAdView) mLayout.findViewById(R.id.ad_frame_layout);

        AceToolbar toolbar = (AceToolbar) mLayout.findViewById(R.id.main_header);
        // The close button records its own tracking event and then leaves the form the same way a
        // back press with no entry fragment does.
        toolbar.setOnCloseButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackCloseClicked();
                handleCloseAction();
            }
        });
        // The toolbar back button goes through the same priority order as a system back press.
        toolbar.setOnBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mReverseButton = (AceSymbolButton) mLayout.findViewById(R.id.df_reverse_button);
        // Reverses the shared list in place, so the first stop becomes the last, then refreshes
        // the list and recomputes the mode, walk and ad controls.
        mReverseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackReverseStops();
                Collections.reverse(mLocations);
                mAdapter.notifyDataSetChanged();
                updateControlVisibility();
            }
        });

        mAddButton = (AceTextButton) mLayout.findViewById(R.id.df_add_button);
        // Taps are ignored while another stop is being resolved, so at most one stop is edited at
        // a time.
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!resolvingRouteStop()) {
                    handleAddRouteStop();
                }
            }
        });

        FrameLayout optionsContainer = (FrameLayout)mLayout.findViewById(R.id.df_options_selection_container);
        // Built from mOptions. From then on getOptions reads the options from this view, so the
        // user's choices are what onSaveInstanceState stores.
        mOptionsSelectionView = new DirectionsOptionsSelectionView(getActivity(),
                new DirectionsOptionsSelectionPresenter(),
                this,
                mOptions);
        optionsContainer.addView(mOptionsSelectionView);

        mEditRouteLocationList = (DragNDropListView) mLayout.findViewById(R.id.edit_route_location_list);
        // The adapter must exist before updateControlVisibility, which reads mLocations and
        // updates views created above.
        initUiForLocations();
        updateControlVisibility();

        applyTheme();
    }

    /**
     * Deleting asks for confirmation first; a title tap starts editing only when no other stop is
     * being resolved.
     */
    private void initUiForLocations() {

        mAdapter = new RouteStopOverviewAdapter(getActivity(), mLocations, new RouteStopView.RouteStopActionListener() {
            @Override
            public void onDeleteClick(int position) {
                showDeleteConfirmation(position);
            }

            @Override
            public void onTitleClick(int position) {
                if (!resolvingRouteStop()) {
                    handleEditRouteStop(position);
                }
            }
        });
        mEditRouteLocationList.setAdapter(mAdapter);
        mEditRouteLocationList.setDropListener(mDropListener);
    }

    /**
     * The blank stop is appended and the list refreshed before editing starts, so the new row has
     * an adapter item. The flag is set before handleEditRouteStop so a cancel knows to drop it.
     * With three stops the new one sits at index 3 and is tracked as waypoint 4.
     */
    private void handleAddRouteStop() {
        mAddButton.setVisibility(View.INVISIBLE);
        mLocations.add(new Address());
        mAdapter.notifyDataSetChanged();
        mIsResolvingNewEntry = true;
        int positionEdited = mLocations.size() - 1;
        handleEditRouteStop(positionEdited);
        updateControlVisibility();
        trackAddStop(positionEdited);
    }

    /**
     * An entry fragment still present at close time is logged and removed before the host is told
     * the directions were canceled.
     */
    private void handleCloseAction() {
        if (hasRfcaFragment()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Warning! handleCloseAction: RfcFragment should have already been removed."));
            removeRfcaFragment();
        }
        notifyDirectionsCanceled();
    }

    /**
     * Removes by index only. The following updateControlVisibility may show the ad and hide the
     * mode buttons when fewer than two stops remain.
     */
    private void handleDeleteRouteStop(int positionToDelete) {
        mLocations.remove(positionToDelete);
        mAdapter.notifyDataSetChanged();

        updateControlVisibility();
    }

    /**
     * The position is stored and the animation data measured from the current layout before the
     * entry fragment opens and the slider moves. The prefill text is the POI name, or the primary
     * display string for a place or address, and otherwise empty.
     */
    private void handleEditRouteStop(int positionToEdit) {
        mPositionResolving = positionToEdit;
        mAnimationData = prepareAnimationData(mPositionResolving);

        trackEditStop(mPositionResolving);
        final Address address = mAdapter.getItem(positionToEdit);
        String addressStr = "";
        if (address != null) {
            if (AddressClassifier.isPoi(address)) {
                addressStr = address.getData().getName();
            } else if (AddressClassifier.isPlaceOrAddress(address)) {
                addressStr = SearchDbModelDisplayUtil.getPrimaryDisplayStringForPlaceAddress(address);
            }
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("Address was null, this should never happen."));
        }
        showRfcaFragment(addressStr, positionToEdit);
        doExitAnimation();
    }

    /**
     * Hides the row controls, then scrolls the list by the difference between the target scroll
     * and the current one. For example, a target of 120 and a current scroll of 40 scroll by 80.
     * The scroll is posted to the list's message queue, and the slider animates up from 0 to minus
     * the computed distance.
     */
    private void doExitAnimation() {
        hideLocationEntryControls();
        final int scrollY = mAnimationData.mScrollY - mEditRouteLocationList.getScrollY();
        mEditRouteLocationList.post(new Runnable() {
            @Override
            public void run() {
                mEditRouteLocationList.scrollBy(0, scrollY);
            }
        });

        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewSlider, "translationY", 0, -mAnimationData.mAnimateDistance)
                .setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * Reverses the exit animation. The list stays INVISIBLE until the posted scroll has run, so
     * the jump in scroll position is not seen, and the slider animates from minus the distance
     * back to 0.
     */
    private void doEnterAnimation() {
        showLocationEntryControls();
        mEditRouteLocationList.setVisibility(View.INVISIBLE);
        final int scrollY = mAnimationData.mScrollY - mEditRouteLocationList.getScrollY();
        mEditRouteLocationList.post(new Runnable() {
            @Override
            public void run() {
                mEditRouteLocationList.scrollBy(0, scrollY);
                mEditRouteLocationList.setVisibility(View.VISIBLE);
            }
        });

        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewSlider, "translationY", -mAnimationData.mAnimateDistance, 0)
                .setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * Computes how far the list must scroll for the row being edited to be fully in view, and how
     * far the slider must move up. The slide distance is the row's screen top after that scroll,
     * minus the screen top of this fragment's view.
     */
    private AnimationData prepareAnimationData(int positionResolving) {
        final View viewToMove;
        final int topOfAdjacentView;
        final int bottomOfAdjacentView;
        final int topOfViewInList;
        final int[] location = new int[2];


        viewToMove = mEditRouteLocationList.getChildViewAt(positionResolving);

        // if viewToMove.getBottom() == 0, it hasn't been measured & laid out, so estimate from the previous row.
        if (viewToMove.getBottom() == 0 && viewToMove.getTop() == 0) {
            // The new row is assumed to start at the previous row's bottom and to have the same
            // height. A stop appended by handleAddRouteStop is edited right after
            // notifyDataSetChanged, possibly before its row is laid out.
            View prevView = mEditRouteLocationList.getChildViewAt(positionResolving - 1);
            prevView.getLocationOnScreen(location);
            topOfAdjacentView = location[1] + prevView.getHeight();
            bottomOfAdjacentView = prevView.getBottom() + prevView.getHeight();
            topOfViewInList = prevView.getBottom();
        } else {
            viewToMove.getLocationOnScreen(location);
            topOfAdjacentView = location[1];
            bottomOfAdjacentView = viewToMove.getBottom();
            topOfViewInList = viewToMove.getTop();
        }


        // Scroll that brings the bottom of the row to the bottom of the list.
        int scrollY = bottomOfAdjacentView - mEditRouteLocationList.getHeight() - mEditRouteLocationList.getScrollY();


        // The row already ends above the list bottom: only scroll up if its top is cut off.
        if (scrollY < 0) {
            // Example: list height 500 and scroll 0. A row spanning 300 to 380 gives 380 - 500 =
            // -120, then 300 - 0 = 300, which is clamped to 0, so no scroll. A row spanning 520 to
            // 600 gives 100, a scroll down of 100.
            scrollY = topOfViewInList - mEditRouteLocationList.getScrollY();
            if (scrollY > 0) {
                scrollY = 0;
            }

        }

        viewToMove.getLocationOnScreen(location);

        // Example: a row whose screen top is 700, with a scroll of 100, will sit at 600. If this
        // fragment's view starts at screen y 100, the slider moves up by 500.
        int positionHolding = topOfAdjacentView - scrollY;
        int animateDistance;
        if (getView() != null) {
            getView().getLocationOnScreen(location);
            animateDistance = positionHolding - location[1];
        } else {
            // Without a root view the distance stays an absolute screen position; the failure is
            // logged.
            animateDistance = positionHolding;
            ErrorConditionLogger.logException(new ErrorLoggingException("unable to calculate view offset; view is null"));
        }

        // Stores an absolute target scroll by adding the current scroll back in. Each animation
        // subtracts the list's scroll at the time it runs.
        return new AnimationData(scrollY + mEditRouteLocationList.getScrollY(), animateDistance);
    }

    /**
     * Immutable pair of pixel values. It is what onSaveInstanceState writes as JSON under the
     * animation key.
     */
    private static class AnimationData {

        private final int mScrollY;
        private final int mAnimateDistance;

        /**
         * @param scrollY The target scroll position of the route stop list
         * @param animateDistance The distance the view slider is translated
         */
        public AnimationData(int scrollY, int animateDistance) {
            mScrollY = scrollY;
            mAnimateDistance = animateDistance;
        }
    }

    /**
     * Searches only when the fragment is added and a stop is being edited; otherwise the event is
     * logged and dropped. The text is resolved for the stop at mPositionResolving.
     */
    @Override
    public void onSearch(String text) {
        if (!isAdded()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Received RFC search event, but DirectionFormFragment is not added. FragmentManager: " +
                    (getFragmentManager() == null ? "null" : "not null")));
            return;
        }
        if (!resolvingRouteStop()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Received RFC search event, but there is no route stop to be resolved. Discarding search event."));
            return;
        }
        resolveEntryWithSearch(text, mPositionResolving);
    }

    /**
     * The query text doubles as the display text used in the disambiguation title.
     */
    private void resolveEntryWithSearch(String text, int currentPositionResolving) {
        resolveEntryWithSearch(text, text, currentPositionResolving);
    }

    /**
     * @param displayText text to be used if we need to show results in a disambiguation fragment.
     */
    private void resolveEntryWithSearch(String text, final String displayText, final int currentPositionResolving) {
        final SearchInfo info = new SearchInfo.Builder(text, SearchType.LOCATION)
                .setMapBounds(mCurrentMapExtent).setMaxHits(MAX_NUMBER_DIRECTIONS_SEARCH_RESULTS).build();

        mSearchSequence.start(info, new SearchSequence.SearchSequenceHandler() {
            @Override
            public void onSearchResultsFound(SearchResponse response) {
                handleSearchResponseSuccess(response, currentPositionResolving, displayText);
            }
            @Override
            public void onCancel() {}
        });
    }

    /**
     * Plain search: a toast when both lists are null, otherwise the search results if non-empty,
     * else the locations. Geodiff: the locations unless empty or null, else the search results.
     * Other responses: one location resolves the stop directly and more open disambiguation. A
     * null location list there changes nothing.
     */
    @SuppressWarnings("unchecked")
    private void handleSearchResponseSuccess(SearchResponse response, int currentPositionResolving, String displayText) {
        final List<Address> results = response.getLocations();
        final List<Address> resultCollection = response.getSearchResults();

        if (response.isSearch()) {
            // Try to show search results as long as one of them is not null
            if (resultCollection == null && results == null) {
                Toast.makeText(getActivity().getApplicationContext(), R.string.no_results_found, Toast.LENGTH_SHORT).show();
            } else {
                // Prefer the search results when there are any, otherwise show the locations.
                List<Address> resultsToShow = ContainerUtil.isNotEmpty(resultCollection) ? resultCollection : results;
                showDisambiguationFragment(response, displayText, resultsToShow, currentPositionResolving);
            }
        } else if (response.isGeodiff()) {
            // Show the locations, or the search results when there are no locations
            List<Address> resultsToShow = !ContainerUtil.isNotEmpty(results) ? resultCollection : results;

            showDisambiguationFragment(response, displayText, resultsToShow, currentPositionResolving);
        } else if (results != null) {
            // We have a location response, so set on locations if there is only one. Otherwise show disambiguation fragment
            if (results.size() == 1) {
                // Exactly one match skips the choice list and is written straight into the stop.
                onEntryResolved(results.get(0), currentPositionResolving);
            } else {
                showDisambiguationFragment(response, displayText, results, currentPositionResolving);
            }
        }
    }

    /**
     * Writes the chosen address into the stop's slot and leaves editing mode, which removes the
     * entry fragment and recomputes the controls.
     */
    private void onEntryResolved(Address address, int entryPositionInList) {
        mLocations.set(entryPositionInList, address);
        mAdapter.notifyDataSetChanged();
        returnToBaseDirectionsForm();
    }

    /**
     * The list is popped before the stop is resolved. A selection arriving with no stop being
     * edited is logged and ignored.
     */
    @Override
    public void onResultsItemSelected(Address address) {
        if (resolvingRouteStop()) {
            mResultsListTrackingEventGenerator.handleItemSelected(address);
            removeResultListFragment();
            onEntryResolved(address, mPositionResolving);
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("Received ResultsList item selected event but there is no route stop being resolved. Discarding result."));
        }
    }

    /**
     * Only the list is popped; the entry fragment and the editing state remain, so the user
     * returns to text entry for the same stop.
     */
    @Override
    public void onResultsListClosed() {
        removeResultListFragment();
        mResultsListTrackingEventGenerator.handleResultsListClosed();
    }

    /**
     * A null update is ignored, so the last known location is kept.
     */
    public void onCurrentLocationChanged(LatLng currentLatLng) {
        if (currentLatLng != null) {
            mCurrentLocationLatLng = currentLatLng;
        }
    }

    @Override
    public void onSelectLayer(CategoryItem layer) {
        // Don't do anything
    }

    @Override
    public void onShowMoreResultsClicked() {
    }

    @Override
    public void applyTheme() {
    }

    /**
     * Guards match onSearch. A favorite (FavoriteType other than NONE) with a non-empty display
     * string is renamed to that string. A resolved address or the current-location placeholder is
     * stored directly. Anything else is searched by its user input, and with no input only an
     * error is logged and the stop stays in editing.
     */
    @Override
    public void onSelectResult(SearchAheadResult searchAheadResult) {
        if (!isAdded()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Received RFC select result event, but DirectionFormFragment is not added. FragmentManager: " +
                    (getFragmentManager() == null ? "null" : "not null")));
            return;
        }
        if (!resolvingRouteStop()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Received RFC select result event, but there is no route stop to be resolved. Discarding result."));
            return;
        }
        if (searchAheadResult.getAddress() == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Search ahead result's address is null!"));
        } else {
            String displayString = AddressDisplayUtil.forResources(getResources()).getDisplayString(searchAheadResult);
            if (StringUtils.isNotEmpty(displayString) && !(searchAheadResult.getAddress().getFavoriteType() == Address.FavoriteType.NONE)) {
                AddressUtil.setAddressName(searchAheadResult.getAddress(), displayString);
            }
            if (isValidAddressForRoute(searchAheadResult.getAddress())) {
                saveLocationUpdate(searchAheadResult.getAddress());
            } else {
                if (StringUtils.isNotEmpty(searchAheadResult.getAddress().getUserInput())) {
                    resolveEntryWithSearch(searchAheadResult.getAddress().getUserInput(), mPositionResolving);
                } else {
                    ErrorConditionLogger.logException(
                            new ErrorLoggingException("SearchAheadResult is not a valid address and has no user input"),
                            searchAheadResult.getAddress().toString());
                }
            }
        }
    }

    /**
     * A stop counts as usable for routing when it is resolved or is the current-location
     * placeholder.
     */
    private boolean isValidAddressForRoute(Address address) {
        return address.isResolved() ||
                ResourcesBasedCurrentLocationHelper.forResources(getResources()).isCurrentLocationPlaceholder(address);
    }

    /**
     * Each field the write depends on is logged if null. The stop is written only when all are
     * present, but the form returns to its base state in every case.
     */
    private void saveLocationUpdate(Address address) {
        logNullField(mPositionResolving, "mPositionResolving");
        logNullField(mLocations, "mLocations");
        logNullField(mAdapter, "mAdapter");
        if (mPositionResolving != null && mLocations != null && mAdapter != null) {
            mLocations.set(mPositionResolving, address);
            mAdapter.notifyDataSetChanged();
        }
        returnToBaseDirectionsForm();
    }

    private void logNullField(Object nullField, String fieldName) {
        if (nullField == null) {
            ErrorConditionLogger.logException(
                    new ErrorLoggingException(fieldName + " is null when it's not expected to be."));

        }
    }

    /**
     * Nothing happens when no callbacks are attached.
     */
    private void notifyDirectionsCanceled() {
        if (getCallbacks() != null) {
            ((DirectionsFormFragmentCallbacks) getCallbacks()).onDirectionsCanceled();
        }
    }

    /**
     * Search results are delivered only while the fragment is resumed; onPause switches them off
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mSearchSequence.enableNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
        mSearchSequence.disableNotifications();
    }

    /**
     * Options come from getOptions, so the user's choices in the options view survive recreation.
     * Extent and current location need no saving because initState reads them from the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(buildLocationsOptionsBundle(mLocations, getOptions()));
        outState.putSerializable(EXTRA_POSITION_RESOLVING, mPositionResolving);
        outState.putBoolean(EXTRA_IS_RESOLVING_NEW_ENTRY, mIsResolvingNewEntry);
        outState.putString(EXTRA_PRECOMPUTED_ANIMATION_DATA, GsonMarshaller.getInstance().marshal(mAnimationData));
    }

    /**
     * Recomputed because shouldShowAd depends on the available height, which changes with
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateControlVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad layout is released when the fragment itself is destroyed, not only when its view
        // is.
        mAdLayout.destroyAd();
    }

    @Override
    public void onDestroyView() {
        // Pending searches are cleared before the view goes away.
        mSearchSequence.clear();
        ThemeChangePublicationService.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The entry fragment is removed only when the activity is not finishing. Committing a
        // transaction after state is saved throws IllegalStateException, which is swallowed here.
        if (getActivity() != null && !getActivity().isFinishing()) {
            try {
                removeRfcaFragment();
            }
            catch (IllegalStateException e) {
                // removal here is best effort only
            }
        }
    }

    /**
     * Back closes the result list first, then cancels an open edit, and otherwise leaves the form.
     * It always returns true, so the press is always consumed here.
     */
    public boolean onBackPressed() {
        if (hasResultListFragment()) {
            removeResultListFragment();
        }
        else if (!hasRfcaFragment()) {
            trackBackPressed();
            handleCloseAction();
        }
        else {
            onCancel();
        }
        return true;
    }

    /**
     * A stop appended by the add button is always the last entry, so canceling its edit removes
     * the last element. An edited existing stop keeps its old address.
     */
    @Override
    public void onCancel() {
        if (!isAdded()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Received RFC cancel event, but DirectionFormFragment is not added. FragmentManager: " +
                    (getFragmentManager() == null ? "null" : "not null")));
            return;
        }

        trackRfcaEditCancel();

        if (mIsResolvingNewEntry) {
            mLocations.remove(mLocations.size()-1);
        }

        mAdapter.notifyDataSetChanged();
        returnToBaseDirectionsForm();
    }

    /**
     * A geodiff response gets the similar-places title; any other response gets a title built from
     * the display text. The keyboard is hidden before the list opens.
     */
    private void showDisambiguationFragment(SearchResponse response, String text, List<Address> results, int position) {
        String title;
        if (response.isGeodiff()) {
            title = getString(R.string.similar_places);
        } else {
            title = getString(R.string.select_result, text);
        }

        UiUtil.hideKeyboard(getView());

        ResultsGroup group = new ResultsGroup.Builder(results).build();
        createResultListFragment(response, title, group, position);
    }

    /**
     * The list goes into the full-height container of the parent manager and onto the back stack,
     * which is why removeResultListFragment pops the stack. Its target is this fragment so
     * selections come back here, and the position is turned into a marker label by MarkerUtil.
     */
    private void createResultListFragment(SearchResponse response, String title, ResultsGroup group, int position) {
        Fragment resultListFragment = ResultListFragment.newInstance(title, MarkerUtil.getLetterString(position), Collections.singletonList(group));
        resultListFragment.setTargetFragment(this, 0);
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.full_height_fragment_container, resultListFragment, RESULT_LIST_FRAGMENT_TAG)
                .addToBackStack(null).commit();
        mResultsListTrackingEventGenerator.handleResultsListOpened(Collections.singletonList(buildResultInfo(response, group)));
    }

    /**
     * Packs the original query, most popular category and query location with the shown group for
     * the results-list tracking event.
     */
    private ResultInfo buildResultInfo(SearchResponse response, ResultsGroup group) {
        ResultInfo.BasicSearchInfo searchInfo = new ResultInfo.BasicSearchInfo(response.getOriginalQuery(),
                response.getMostPopularCategory(), response.getQueryLocation());
        return new ResultInfo.SearchResultInfo(group, searchInfo);
    }

    /**
     * The mode buttons are hidden first; callOnLocationChangedListener shows them again only when
     * every stop is usable and there are at least two.
     */
    private void updateControlVisibility() {
        int locationCount = mLocations.size();

        mOptionsSelectionView.hideModeButtons();
        mAddButton.setVisibility(locationCount < MAX_NUM_ROUTE_STOPS ? View.VISIBLE : View.GONE);
        callOnLocationChangedListener();
    }

    /**
     * Validity is checked only while added, since isValidAddressForRoute reads resources; when not
     * added the stops are treated as valid. Two usable stops hide the ad and show the mode buttons
     * with the walk state. Fewer, or any unusable stop, lead to the ad path.
     */
    private void callOnLocationChangedListener() {
        int locationCount = mLocations.size();

        boolean locationsValid = true;
        if (isAdded()) {
            for (Address openLoc : mLocations) {
                if (!isValidAddressForRoute(openLoc)) {
                    locationsValid = false;
                    break;
                }
            }
        }
        if (!locationsValid || locationCount < 2) {
            if (shouldShowAd()) {
                Object nativeAd = App.app
                        .getAdsService()
                        .takeAd(AdsService.NativeAdType.INITIAL_DIRECTIONS_PAGE);

                // takeAd may return null, in which case the ad frame is hidden and the mode
                // buttons stay hidden.
                if (nativeAd != null) {
                    mAdLayout.setAd(nativeAd);
                    mAdLayout.setVisibility(View.VISIBLE);
                } else {
                    mAdLayout.setVisibility(View.GONE);
                }
            } else {
                mAdLayout.setVisibility(View.GONE);
            }
        } else {
            mAdLayout.setVisibility(View.GONE);
            mOptionsSelectionView.showModeButtons();
            mOptionsSelectionView.setWalkEnabled(determineWalkButtonState());
        }
    }

    /**
     * Works on a deep copy, so placing the current-location placeholder at the device location
     * does not alter mLocations. A placeholder with no known location counts as walkable.
     * Otherwise an approximate distance of 150 gives WALKABLE and 250 gives NOT_WALKABLE.
     */
    private ModeButtonView.WalkButtonState determineWalkButtonState() {
        List<Address> locations = AddressUtil.deepCopy(mLocations);
        for (Address a : locations) {
            if (ResourcesBasedCurrentLocationHelper.forResources(getResources()).isCurrentLocationPlaceholder(a)) {
                if (mCurrentLocationLatLng != null) {
                    a.setDisplayGeoPoint(mCurrentLocationLatLng);
                } else {
                    return ModeButtonView.WalkButtonState.WALKABLE;
                }
            }
        }
        double apparentDistance = DistanceUtil.getApproximateCrowFliesDistance(locations);
        return apparentDistance > 200.0 ? ModeButtonView.WalkButtonState.NOT_WALKABLE : ModeButtonView.WalkButtonState.WALKABLE;
    }

    /**
     * Ads are considered only with at most two stops and an available height above the minimum.
     */
    private boolean shouldShowAd() {
        return mLocations.size() <= 2 && OrientationUtil.forFragment(this).getAvailableHeight() > MIN_HEIGHT_IN_DP_TO_SHOW_AD;
    }

    /**
     * Tracks the chosen mode, then passes the host AddressUtil.deepCopy of the stops instead of
     * mLocations itself.
     */
    @Override
    public void onDirectionsRequested(RouteOptions.RouteType routeType) {
        trackGetRouteAction(routeType);
        if (getCallbacks() != null) {
            ((DirectionsFormFragmentCallbacks) getCallbacks()).onRouteRequested(routeType, AddressUtil.deepCopy(mLocations));
        }
    }

    /**
     * mOptions is returned only before onViewCreated has built the options view, since the field
     * is never cleared afterwards.
     */
    public RouteOptions getOptions() {
        return mOptionsSelectionView != null ? mOptionsSelectionView.getCurrentlySetOptions() : mOptions;
    }

    /**
     * Replaces the contents of the shared list in place, without sanitizing, and needs the adapter
     * from onViewCreated.
     */
    public void updateLocations(List<Address> newLocations) {
        ParamUtil.validateParamNotNull(newLocations);

        mLocations.clear();
        mLocations.addAll(newLocations);
        mAdapter.notifyDataSetChanged();
        updateControlVisibility();
    }

    /**
     * Pops the parent back stack, relying on the result list having been added with
     * addToBackStack; returns whether a list was found.
     */
    public boolean removeResultListFragment() {
        if (findResultListFragment() != null) {
            FragmentManager fragmentManager = getParentFragmentManager();
            fragmentManager.popBackStack();
            return true;
        }

        return false;
    }

    /**
     * Returns null, with a log entry, when there is no fragment manager to search.
     */
    public ResultListFragment findResultListFragment() {
        ResultListFragment resultListFragment = null;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            resultListFragment = (ResultListFragment) fragmentManager
                    .findFragmentByTag(RESULT_LIST_FRAGMENT_TAG);
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("getFragmentManager() returned null"));
        }
        return resultListFragment;
    }

    private boolean hasResultListFragment() {
        return findResultListFragment() != null;
    }

    /**
     * True only when the fragment exists and isVisible.
     */
    public boolean isDisambiguationFragmentShowing() {
        ResultListFragment disambiguationFragment = findResultListFragment();
        return isFragmentShowing(disambiguationFragment);
    }

    public boolean isRfcFragmentShowing() {
        return isFragmentShowing(findRfcaFragment());
    }

    /**
     * The slide-down animation type is set before removal and the form's enter animation starts
     * alongside it. The keyboard is hidden using the removed fragment's view.
     */
    public void removeRfcaFragment() {
        RfcFragment rfcFragment = findRfcaFragment();
        if (rfcFragment != null) {
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction trans = fragmentManager.beginTransaction();
            rfcFragment.setAnimationType(RfcFragment.AnimationType.SLIDE_DOWN_FROM_LINE);
            doEnterAnimation();
            trans.remove(rfcFragment).commit();

            UiUtil.hideKeyboard(rfcFragment.getView());
        }
    }

    /**
     * Looks up the entry fragment by tag in the parent fragment manager, where showRfcaFragment
     * adds it.
     */
    public RfcFragment findRfcaFragment() {
        FragmentManager fin = getParentFragmentManager();
        RfcFragment fragment = (RfcFragment) fin.findFragmentByTag(RFC_FRAGMENT_TAG);
        return fragment;
    }

    /**
     * Any entry fragment still present is logged and removed first. The symbol position is FIRST
     * for index 0, LAST for the final adapter index, and INTERMEDIATE otherwise. With three stops,
     * index 2 is LAST; a lone stop at index 0 is FIRST because that check comes first.
     */
    private void showRfcaFragment(String address, int positionResolving) {
        if (hasRfcaFragment()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Warning! showRfcaFragment: RfcFragment should have already been removed."));
            removeRfcaFragment();
        }

        RelativePosition relativePosition = RelativePosition.INTERMEDIATE;
        if (positionResolving == 0) {
            relativePosition = RelativePosition.FIRST;
        } else if (positionResolving == (mAdapter.getCount()-1)) {
            relativePosition = RelativePosition.LAST;
        }
        // Current location text is not passed on to the RFC; it starts empty instead.
        if (ResourcesBasedCurrentLocationHelper.forResources(getResources()).isCurrentLocationText(address)) {
            address = "";
        }

        RfcFragment rfcFragment =
                RfcFragment.newInstance(address,
                        getResources().getString(R.string.df_edit_address_hint),
                        RfcFragment.LayersBarPolicy.ALWAYS_OFF,
                        RfcFragment.SymbolInfo.poiSymbol(positionResolving, relativePosition),
                        mCurrentMapExtent,
                        getResources().getColor(R.color.vail));
        rfcFragment.setTargetFragment(this, 0);
        rfcFragment.setAnimationType(RfcFragment.AnimationType.SLIDE_UP_TO_LINE);

        FragmentManager fragmentManager = getParentFragmentManager();
        // Not added to the back stack; back presses reach onBackPressed, which turns them into
        // onCancel.
        fragmentManager.beginTransaction()
                .add(R.id.full_height_fragment_container, rfcFragment, RFC_FRAGMENT_TAG)
                .commit();
    }

    private boolean isFragmentShowing(Fragment fragment) {
        return fragment != null && fragment.isVisible();
    }

    private boolean hasRfcaFragment() {
        return findRfcaFragment() != null;
    }

    private boolean resolvingRouteStop() {
        return mPositionResolving != null;
    }

    /**
     * Editing state is cleared before the fragment is removed and the controls recomputed, so
     * updateControlVisibility sees no stop being resolved.
     */
    private void returnToBaseDirectionsForm() {
        mPositionResolving = null;
        mIsResolvingNewEntry = false;
        removeRfcaFragment();
        updateControlVisibility();
    }

    /**
     * Re-enables the per-row controls and redraws the rows.
     */
    private void showLocationEntryControls() {
        mAdapter.setRouteControlsEnabled(true);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Disables the per-row controls while a stop is being edited and redraws the rows.
     */
    private void hideLocationEntryControls() {
        mAdapter.setRouteControlsEnabled(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The confirmation may arrive after the fragment is detached, so the delete runs only while
     * still added and is otherwise logged.
     */
    private void showDeleteConfirmation(final int position) {
        DialogHelper.forActivity(getActivity())
                .cancelConfirmDialog(R.string.delete_window_header, R.string.cannot_undo_text)
                .symbol(com.solviren.android.common.R.string.sym_alert)
                .confirmText(R.string.delete_button_text)
                .show(new DialogHelper.ConfirmationDialogListener() {

                    @Override
                    public void onUserConfirm() {
                        if (isAdded()) {
                            trackRemoveStop(position);
                            handleDeleteRouteStop(position);
                        }
                        else {
                            ErrorConditionLogger.logException(new ErrorLoggingException("ignoring delete location, fragment no longer attached"));
                        }

                    }

                    @Override
                    public void onUserCancel() {}

                    @Override
                    public void onUserDismiss() {}
                });
    }

    /**
     * Waypoint indexes are tracked one-based: position 0 is reported as 1.
     */
    private void trackAddStop(int positionToAdd) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.DF_ADD_STOP).data(AceEventData.AceEventParam.WAYPOINT_INDEX, EventData.CustomValue.fromInt(positionToAdd + 1)));
    }

    private void trackRemoveStop(int positionToEdit) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.DF_REMOVE_STOP).data(AceEventData.AceEventParam.WAYPOINT_INDEX, EventData.CustomValue.fromInt(positionToEdit + 1)));
    }

    private void trackEditStop(int positionToEdit) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.DF_EDIT_STOP).data(AceEventData.AceEventParam.WAYPOINT_INDEX, EventData.CustomValue.fromInt(positionToEdit + 1)));
    }

    private void trackRfcaEditCancel() {
        EventPublicationService.publish(new TrackingEvent(AceEventAction.DF_EDIT_CANCEL));
    }

    /**
     * Reports the route type through EventParameterUtil's transportation-mode parameter.
     */
    private void trackGetRouteAction(RouteOptions.RouteType routeType) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.DF_ROUTE_BUTTON_CLICKED)
                .data(AceEventData.AceEventParam.TRANSPORTATION_MODE, EventParameterUtil.getRoutingTypeParam(routeType))
                .build());
    }

    private void trackBackPressed() {
        EventPublicationService.publish(new TrackingEvent(AceEventAction.DF_BACK_PRESSED));
    }

    private void trackCloseClicked() {
        EventPublicationService.publish(new TrackingEvent(AceEventAction.DF_CLOSE));
    }

    private void trackReverseStops() {
        EventPublicationService.publish(new TrackingEvent(AceEventAction.DF_REVERSE_DIRECTIONS));
    }

    private void trackReorderStops() {
        EventPublicationService.publish(new TrackingEvent(AceEventAction.DF_REORDER_DIRECTIONS));
    }

}
