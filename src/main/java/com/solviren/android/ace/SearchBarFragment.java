package com.solviren.android.ace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solviren.android.ace.databinding.SearchBarBinding;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.ace.ui.rfca.RfcFragment;
import com.solviren.android.ace.ui.rfca.RfcFragmentCallbacks;
import com.solviren.android.maps.MapManager;

/**
 * The search bar at the top of the map (R.id.search_bar). A tap on its field opens the search
 * suggestions ({@link RfcFragment}); what the user searches or picks there, and the bar's buttons,
 * are relayed to the host activity through {@link SearchBarFragmentCallbacks}.
 */
public class SearchBarFragment extends Fragment implements RfcFragmentCallbacks {

    private static final String RFC_FRAGMENT_TAG = "search_bar_rfc_fragment_tag";

    private SearchBarBinding mBinding;
    private MapManager mMainMap;
    private String mSearchText = "";
    private boolean mLocked;
    private View.OnClickListener mSearchBarClickListener;

    private boolean mSearching;
    private boolean mClearButtonShown;
    private boolean mResultListButtonShown;
    private boolean mLayerResultListButtonShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = SearchBarBinding.inflate(inflater, container, false);
        mBinding.searchBarMenuBtn.setOnClickListener(v -> getCallbacks().onMenuButtonClick());
        mBinding.searchBarGetDirectionsButton.getRoot().setOnClickListener(v -> getCallbacks().onSearchBarDirectionsButtonClick());
        mBinding.searchBarCloseBtn.setOnClickListener(v -> getCallbacks().onClearSearchBarButtonClick());
        mBinding.searchBarLayerListBtn.setOnClickListener(v -> getCallbacks().onSearchBarLayerResultListButtonClick());
        mBinding.searchBarSearchContainer.searchBarResultListBtn.setOnClickListener(v -> getCallbacks().onSearchResultsListButtonClick());
        mBinding.searchBarSearchContainer.searchBarSearchField.setOnClickListener(v -> onSearchFieldClicked(v));
        updateViews();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    public void setMainMap(MapManager mapManager) {
        mMainMap = mapManager;
    }

    /**
     * Sets the bar's state; a null argument leaves that part as it is.
     *
     * @param searching                  a search is running (spinner instead of the search icon)
     * @param showClearButton            the clear button is shown
     * @param showResultListButton       the button that opens the results list is shown
     * @param showLayerResultListButton  the button that opens the list of the active layers' results is shown
     */
    public void setState(Boolean searching, Boolean showClearButton, Boolean showResultListButton,
                         Boolean showLayerResultListButton) {
        if (searching != null) {
            mSearching = searching;
        }
        if (showClearButton != null) {
            mClearButtonShown = showClearButton;
        }
        if (showResultListButton != null) {
            mResultListButtonShown = showResultListButton;
        }
        if (showLayerResultListButton != null) {
            mLayerResultListButtonShown = showLayerResultListButton;
        }
        updateViews();
    }

    public void setSearchField(String text) {
        mSearchText = text == null ? "" : text;
        updateViews();
    }

    /**
     * Searches for the text in the field, if there is any.
     */
    public void initiateSearch() {
        if (!mSearchText.isEmpty()) {
            getCallbacks().onSearchForText(mSearchText);
        }
    }

    /**
     * While locked, a tap on the field goes to the listener set with
     * {@link #setSearchBarClickListener} and opens no suggestions.
     */
    public void lockSearchBar() {
        mLocked = true;
    }

    public void unlockSearchBar() {
        mLocked = false;
    }

    public void setSearchBarClickListener(View.OnClickListener listener) {
        mSearchBarClickListener = listener;
    }

    public boolean isRfcFragmentShown() {
        return findRfcFragment() != null;
    }

    /**
     * @param closingDueToSelectionMade whether the suggestions close because the user picked something
     */
    public void hideRfcFragment(boolean closingDueToSelectionMade) {
        RfcFragment rfcFragment = findRfcFragment();
        if (rfcFragment != null) {
            getParentFragmentManager().beginTransaction().remove(rfcFragment).commitAllowingStateLoss();
            getCallbacks().onRfcFragmentClosing(closingDueToSelectionMade);
        }
    }

    /**
     * @return true when the back press closed the suggestions
     */
    public boolean onBackPressed() {
        if (isRfcFragmentShown()) {
            hideRfcFragment(false);
            return true;
        }
        return false;
    }

    @Override
    public void onCancel() {
        hideRfcFragment(false);
    }

    @Override
    public void onSearch(String query) {
        hideRfcFragment(true);
        getCallbacks().onSearchForText(query);
    }

    @Override
    public void onSelectLayer(CategoryItem category) {
        hideRfcFragment(true);
        getCallbacks().onSearchSelectLayer(category);
    }

    @Override
    public void onSelectResult(SearchAheadResult result) {
        hideRfcFragment(true);
        getCallbacks().onSearchSelectResult(result);
    }

    private void onSearchFieldClicked(View view) {
        if (mLocked) {
            if (mSearchBarClickListener != null) {
                mSearchBarClickListener.onClick(view);
            }
            return;
        }
        getCallbacks().onSearchClick();
        showRfcFragment();
    }

    private void showRfcFragment() {
        if (isRfcFragmentShown() || mMainMap == null) {
            return;
        }
        getCallbacks().onStartSearch();
        getCallbacks().onRfcFragmentOpening();
        RfcFragment rfcFragment = RfcFragment.newInstance(mSearchText,
                getResources().getString(R.string.rfc_search_hint),
                RfcFragment.LayersBarPolicy.ON_WHEN_NO_TEXT,
                RfcFragment.SymbolInfo.searchSymbol(),
                mMainMap.getMapExtentApproximate(),
                getResources().getColor(R.color.vail));
        // The suggestions report back to this fragment (onSearch, onSelectResult, onCancel).
        rfcFragment.setTargetFragment(this, 0);
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.full_height_fragment_container, rfcFragment, RFC_FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    private RfcFragment findRfcFragment() {
        if (!isAdded()) {
            return null;
        }
        return (RfcFragment) getParentFragmentManager().findFragmentByTag(RFC_FRAGMENT_TAG);
    }

    private void updateViews() {
        if (mBinding == null) {
            return;
        }
        mBinding.searchBarSearchContainer.searchBarSearchField.setText(mSearchText);
        mBinding.searchBarSearchContainer.searchBarSpinnerSearch.searchBarSpinnerIcon.setVisibility(mSearching ? View.VISIBLE : View.GONE);
        mBinding.searchBarSearchContainer.searchBarSpinnerSearch.searchBarSearchIcon.setVisibility(mSearching ? View.GONE : View.VISIBLE);
        mBinding.searchBarCloseBtn.setVisibility(mClearButtonShown ? View.VISIBLE : View.GONE);
        mBinding.searchBarSearchContainer.searchBarResultListBtn.setVisibility(mResultListButtonShown ? View.VISIBLE : View.GONE);
        mBinding.searchBarLayerListBtn.setVisibility(mLayerResultListButtonShown ? View.VISIBLE : View.GONE);
    }

    private SearchBarFragmentCallbacks getCallbacks() {
        return (SearchBarFragmentCallbacks) getActivity();
    }
}
