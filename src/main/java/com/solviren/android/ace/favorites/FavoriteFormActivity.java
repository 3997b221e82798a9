/*
 * Lets the user pick an address for a favorite and returns it to the launching screen. The launch
 * intent carries the favorite type and map extent; onCreate reads the extent and builds the
 * SearchSequence. Picks from the search-ahead list either finish at once, geocode the current
 * location, or run a location search. Search responses either finish directly or push a
 * ResultListFragment for disambiguation, tracked by mHasResultsListFragment. Every successful pick
 * is recorded through RfcClient and finished with RESULT_OK, a Gson-serialized address and the
 * echoed favorite type.
 */
package com.solviren.android.ace.favorites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ResolveCurrentLocationUiUtil;
import com.solviren.android.ace.SingleFragmentActivity;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ApplicationState;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.RfcClient;
import com.solviren.android.ace.localstorage.SearchDbModel;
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
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.dialog.DialogHelper;
import com.solviren.android.ace.ui.rfca.RfcFragment;
import com.solviren.android.ace.ui.rfca.RfcFragmentCallbacks;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.ace.util.LatLngToAddressConverter;
import com.solviren.android.ace.util.OnDemandLocationRetriever;
import com.solviren.android.ace.util.PermissionUtil;
import com.solviren.android.ace.util.ResourcesBasedCurrentLocationHelper;
import com.solviren.android.ace.util.SettingsHelper;
import com.solviren.android.ace.util.SnackbarHelper;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.util.LocationProviderChecker;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FavoriteFormActivity extends SingleFragmentActivity
        implements RfcFragmentCallbacks, AppStatusKeeper.AppStateProvider, ResultListFragment.ResultListFragmentCallbacks {

    /**
     * Used in both the launch intent and the result intent, because createResultIntent copies the
     * launch value back.
     */
    private static final String EXTRA_FAVORITE_TYPE = "extra_favorite_type";
    private static final String EXTRA_MAP_EXTENT = "extra_map_extent";
    /**
     * Key for the address serialized as a Gson JSON string; only RESULT_OK results carry it.
     */
    private static final String EXTRA_SELECTED_LOCATION_SERIALIZED = "extra_selected_location";

    /**
     * Read from the launch intent; passed to RfcFragment and used as the map bounds of every
     * location search.
     */
    private LatLngExtent mCurrentMapExtent;
    /**
     * Notifications are on between onResume and onPause; the sequence is cleared in onDestroy.
     */
    private SearchSequence mSearchSequence;
    /**
     * True while the disambiguation list is on the back stack; it steers back presses and adds
     * RESULTS_LIST to the app state.
     */
    private boolean mHasResultsListFragment;
    /**
     * Receives the list's opened, closed and item-selected events under the
     * FAVORITES_DISAMBIGUATION list type.
     */
    private ResultsListTrackingEventGenerator mResultsListTrackingEventGenerator = new ResultsListTrackingEventGenerator(AceEventData.ResultsListType.FAVORITES_DISAMBIGUATION);

    /**
     * Creates an intent that when used to launch this activity, opens the add favorite form.
     *
     * @param favoriteType the type of favorite to be added
     * @param latLngExtent the current user map extent
     * @return a newly created favorite form launch intent.
     */
    public static Intent createIntent(Context context, Address.FavoriteType favoriteType,
            LatLngExtent latLngExtent) {
        // Only the extent is passed to the check, since onCreate casts it back and every search
        // uses it; the favorite type is not checked.
        ParamUtil.validateParamsNotNull(latLngExtent);
        return new Intent(context, FavoriteFormActivity.class)
                .putExtra(EXTRA_FAVORITE_TYPE, favoriteType)
                .putExtra(EXTRA_MAP_EXTENT, latLngExtent);
    }

    /**
     * Extracts the result from the intent set on this object's return code as a result of
     * a user initiating that return code.
     *
     * @param result the result intent.
     * @return the address result.
     */
    public static Address extractAddressResult(Intent result) {
        // Reads the JSON written by createResultIntent, so call it only for RESULT_OK results;
        // onCancel sets no data intent.
        return GsonUnmarshaller.create(Address.class).unmarshal(
                result.getStringExtra(EXTRA_SELECTED_LOCATION_SERIALIZED));
    }

    /**
     * @param result the result intent from which to extract the favorite type
     * @return the favorite type the user has opted to add via this activity.
     */
    public static Address.FavoriteType extractFavoriteType(Intent result) {
        // The type is echoed from the launch intent, so it equals what the caller passed to
        // createIntent.
        return (Address.FavoriteType) result.getSerializableExtra(EXTRA_FAVORITE_TYPE);
    }

    @Override
    protected Fragment createFragment() {
        // Empty initial query, layers bar off and the current extent; mCurrentMapExtent must
        // already be set, which onCreate ensures before super.onCreate.
        return RfcFragment.newInstance(
                "",
                getResources().getString(R.string.add_fav_search_hint),
                RfcFragment.LayersBarPolicy.ALWAYS_OFF,
                RfcFragment.SymbolInfo.searchSymbol(),
                mCurrentMapExtent,
                DeprecationUtil.getColor(getResources(), R.color.charcoal));
    }

    private Intent createResultIntent(Address address) {
        // The address goes in as a JSON string, and the favorite type is copied unchanged from the
        // launch intent.
        return new Intent()
                .putExtra(EXTRA_SELECTED_LOCATION_SERIALIZED, GsonMarshaller.getInstance().marshal(address))
                .putExtra(EXTRA_FAVORITE_TYPE, getIntent().getSerializableExtra(EXTRA_FAVORITE_TYPE));
    }

    @Override
    public ApplicationState getAppState() {
        // ADD_FAVORITE and the search-ahead page are always reported; RESULTS_LIST only while the
        // disambiguation list is showing.
        ApplicationState.Builder builder = new ApplicationState.Builder();
        builder.add(ApplicationState.Component.ADD_FAVORITE)
                .add(ApplicationState.Component.RECENTS_FAVORITES_SEARCH_AHEAD_PAGE);
        if (mHasResultsListFragment) {
            builder.add(ApplicationState.Component.RESULTS_LIST);
        }
        return builder.build();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open results list and returns to the search form; with no
        // list open it cancels the activity.
        if (mHasResultsListFragment) {
            closeResultsListFragment();
        } else {
            onCancel();
        }
    }

    @Override
    public void onCancel() {
        // The result is set without an intent, so callers get no address on cancel.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the extent is ready for the fragment; getExtras() assumes
        // a launch through createIntent.
        mCurrentMapExtent = (LatLngExtent) getIntent().getExtras()
                .getSerializable(EXTRA_MAP_EXTENT);
        // Built before super.onCreate so it exists before any later lifecycle callback touches it.
        mSearchSequence = new SearchSequence(
                DialogHelper.forActivity(this), SearchHolder.GLOBAL_SEARCH_CONFIG_PROVIDER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending search work once the activity is gone.
        mSearchSequence.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: search results are only delivered while the activity is in the
        // foreground.
        mSearchSequence.disableNotifications();
    }

    @Override
    public void onResultsItemSelected(Address address) {
        // Clears the flag and pops the list before finishing, so the state matches what is shown.
        mHasResultsListFragment = false;
        getSupportFragmentManager().popBackStack();

        // Records a selection rather than a close, so handleResultsListClosed is not called on
        // this path.
        mResultsListTrackingEventGenerator.handleItemSelected(address);
        handleAddressSelected(address);
    }

    @Override
    public void onResultsListClosed() {
        // Shares the back-press path: pop, track the close and clear the flag.
        closeResultsListFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSearchSequence.enableNotifications();
    }

    @Override
    public void onSearch(String query) {
        // Free-text queries from the form always go through a full location search.
        resolveWithSearch(query);
    }

    /**
     * Ignored on purpose, since createFragment turns the layers bar off.
     */
    @Override
    public void onSelectLayer(CategoryItem layer) {
    }

    @Override
    public void onSelectResult(SearchAheadResult searchAheadResult) {
        // A resolved address finishes at once; an unresolved one is either the current-location
        // placeholder or text that must be searched.
        if (searchAheadResult.getAddress().isResolved()) {
            handleAddressSelected(searchAheadResult.getAddress());
        } else {
            if (ResourcesBasedCurrentLocationHelper.forResources(getResources()).isCurrentLocationPlaceholder(searchAheadResult.getAddress())) {
                // Needs location service, dialogs, provider checks and permissions so the device
                // location can be fetched on demand.
                OnDemandLocationRetriever locationRetriever = new OnDemandLocationRetriever(this, App.app.getLocationService(), DialogHelper.forActivity(this), LocationProviderChecker.forContext(getApplicationContext()), PermissionUtil.forActivity(this));
                // A geocoded current location is finished like any other pick; on failure the form
                // simply stays open.
                ResolveCurrentLocationUiUtil.resolveCurrentLocation(SnackbarHelper.forView(getFragment().getView()), SettingsHelper.forContext(this), locationRetriever, LatLngToAddressConverter.forConvertingCurrentLocation(new FavoritesManager(getApplicationContext())), new ResolveCurrentLocationUiUtil.GeocodeCurrentLocationCallback() {
                    @Override
                    public void onSuccess(Location location, Address address) {
                        dispatchAddressSelected(FavoriteFormActivity.this, address);
                    }

                    @Override
                    public void onFailure() {
                        // no op
                    }
                });
            } else {
                // The unresolved address is flattened to one line and searched like typed text.
                resolveWithSearch(AddressDisplayUtil.getAddressAsSingleLine(searchAheadResult.getAddress(), true));
            }
        }
    }

    /**
     * No-op: the disambiguation list here shows a single fixed group.
     */
    @Override
    public void onShowMoreResultsClicked() {

    }

    private ResultInfo buildResultInfo(SearchResponse response, ResultsGroup resultsGroup) {
        // Wraps the group with the query, most popular category and query location for list-open
        // tracking.
        return new ResultInfo.SearchResultInfo(resultsGroup,
                new ResultInfo.BasicSearchInfo(response.getOriginalQuery(),
                        response.getMostPopularCategory(),
                        response.getQueryLocation()));
    }

    private void closeResultsListFragment() {
        // Pops the list, records the close for tracking, then clears the flag so back presses
        // cancel again.
        getSupportFragmentManager().popBackStack();
        mResultsListTrackingEventGenerator.handleResultsListClosed();

        mHasResultsListFragment = false;
    }

    private String disambiguationResultsTitle(SearchResponse response) {
        // Geodiff responses get the similar-places title; otherwise the query is named when known,
        // else a generic results title.
        if (response.isGeodiff()) {
            return getString(R.string.similar_places);
        } else if (response.getOriginalQuery() != null) {
            return getString(R.string.select_result, response.getOriginalQuery());
        } else {
            return getString(R.string.search_results);
        }
    }

    private void finishWithAddressResult(Address address) {
        // The result must be set before finish() so the caller receives it.
        setResult(RESULT_OK, createResultIntent(address));
        finish();
    }

    private void handleAddressSelected(Address address) {
        // Records the address before finishing, so every successful pick passes through RfcClient.
        recordAddressUsed(address);
        finishWithAddressResult(address);
    }

    private void handleSearchResponse(SearchResponse response) {
        // Chooses between finishing and disambiguating. For example, a plain response with one
        // direct location finishes at once, three direct locations open the list, and with no
        // results nothing happens and the form stays open.
        List<Address> directLocations = response.getLocations();
        List<Address> searchResults = response.getSearchResults();
        // A search response shows its results list whenever the list is non-null, even if it is
        // empty.
        if (response.isSearch() && searchResults != null) {
            showDisambiguationFragment(response, searchResults);
        } else if ((response.isGeodiff()) && (CollectionUtils.isNotEmpty(searchResults) || CollectionUtils.isNotEmpty(directLocations))) {
            showDisambiguationFragment(response, CollectionUtils.isEmpty(directLocations) ? searchResults : directLocations);
        } else if (CollectionUtils.isNotEmpty(directLocations)) {
            if (directLocations.size() == 1) {
                handleAddressSelected(directLocations.get(0));
            } else {
                showDisambiguationFragment(response, directLocations);
            }
        }
    }

    private void recordAddressUsed(Address address) {
        // Stored as a Category.Poi SearchDbModel, formatted with the display rules built from
        // resources.
        RfcClient.getInstance(this).add(SearchDbModel.of(Category.Poi, AddressDisplayUtil.forResources(getResources()), address));
    }

    private void resolveWithSearch(String query) {
        // Location search bounded by the current map extent and capped at 50 hits; a cancelled
        // search leaves the form as it is.
        mSearchSequence.start(new SearchInfo.Builder(query, SearchType.LOCATION)
                        .setMapBounds(mCurrentMapExtent)
                        .setMaxHits(50)
                        .build(),
                new SearchSequence.SearchSequenceHandler() {
                    @Override
                    public void onSearchResultsFound(SearchResponse result) {
                        // Routed through the static dispatcher to reach the private response
                        // handler.
                        dispatchSearchResponse(FavoriteFormActivity.this, result);
                    }

                    @Override
                    public void onCancel() {
                        // no op
                    }
                });
    }

    private void showDisambiguationFragment(SearchResponse response, List<Address> results) {
        // create predefined results group+list from results
        ResultsGroup resultsGroup = new ResultsGroup.Builder(results).build();
        // No subtitle and one group holding every candidate, titled by disambiguationResultsTitle.
        ResultListFragment fragment = ResultListFragment.newInstance(disambiguationResultsTitle(response), null, Collections.singletonList(resultsGroup));
        // Set before the fragment is pushed, so back presses and app state see the list at once.
        mHasResultsListFragment = true;
        // Placed in android.R.id.content so the list covers the whole activity content and back
        // can pop it.
        fragment.addToBackStack(getSupportFragmentManager(), android.R.id.content);

        // Tracking gets the same group that is shown, plus the query details from buildResultInfo.
        mResultsListTrackingEventGenerator.handleResultsListOpened(Collections.singletonList(buildResultInfo(response, resultsGroup)));
    }

    /**
     * Package-level forwarder to the private handleAddressSelected, used by the current-location
     * callback.
     */
    static void dispatchAddressSelected(FavoriteFormActivity favoriteFormActivity, Address address) {
        favoriteFormActivity.handleAddressSelected(address);
    }

    /**
     * Package-level forwarder to the private handleSearchResponse, used by the search handler.
     */
    static void dispatchSearchResponse(FavoriteFormActivity favoriteFormActivity, SearchResponse searchResponse) {
        favoriteFormActivity.handleSearchResponse(searchResponse);
    }

}
