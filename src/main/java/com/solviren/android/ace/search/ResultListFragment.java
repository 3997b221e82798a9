/*
 * Shows groups of search results in an expandable list under a title and a lettered marker icon,
 * and reports back, item and show-more clicks to the host through ResultListFragmentCallbacks. The
 * groups travel as a Gson JSON string: newInstance writes it into the arguments,
 * onSaveInstanceState writes the current list under the same key, and onCreate and onCreateView
 * read saved state when present, else the arguments. The adapter is built on the list parsed in
 * onCreateView, which updateLocations then changes in place. Every group is kept expanded and
 * cannot be collapsed by clicks.
 */
package com.solviren.android.ace.search;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.gson.reflect.TypeToken;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.databinding.SearchFragmentBinding;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.FragmentCallbacks;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.util.MarkerUtil;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.TypedGsonUnmarshaller;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

public class ResultListFragment extends AbstractFragment implements ThemeChangePublicationService.ThemeChangeListener {
    /**
     * Argument keys; RESULTS_LIST_ARG is also the key used in the saved-instance state.
     */
    private static final String TITLE_ARG = "Title";
    private static final String MARKER_LABEL_ARG = "IconId";
    private static final String RESULTS_LIST_ARG = "results";

    protected LinearLayout mBackButton;
    protected ExpandableListView mListView;
    protected ImageView mResultMarkerId;
    private List<ResultsGroup> mResults;
    protected AceTextView mResultText;
    private SearchListAdapter mAdapter;
    private View mView;

    /**
     * Groups in an ExpandableListView start collapsed, so this runs after the adapter is set and
     * after each update.
     */
    private void expandAllGroups() {
        final int count = mAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            mListView.expandGroup(i);
        }
    }

    /**
     * The TypeToken carries the generic list type Gson needs to build ResultsGroup elements; the
     * bundle must hold the JSON under RESULTS_LIST_ARG.
     */
    private static List<ResultsGroup> extractResultsGroups(Bundle bundle) {
        return (List<ResultsGroup>) TypedGsonUnmarshaller
                .create(new TypeToken<List<ResultsGroup>>() {
                    }.getType())
                .unmarshal(bundle.getString(RESULTS_LIST_ARG));
    }

    /**
     * False when the fragment has no arguments or the key holds no string.
     */
    private boolean hasStringArgument(String key) {
        return getArguments() != null && getArguments().getString(key) != null;
    }
      
    /**
     * locations must not be null; searchTerm and markerLabel may be null, which leaves the title
     * text unchanged and hides the marker.
     */
    public static ResultListFragment newInstance(String searchTerm, String markerLabel, List<ResultsGroup> locations) {
        ParamUtil.validateParamNotNull(locations);

        ResultListFragment fragment = new ResultListFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_ARG, searchTerm);
        args.putString(MARKER_LABEL_ARG, markerLabel);
        args.putString(RESULTS_LIST_ARG, GsonMarshaller.getInstance().marshal(locations));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host's callbacks must implement ResultListFragmentCallbacks for this cast to succeed;
     * with no callbacks the click is dropped. The two notifiers below work the same way.
     */
    private void notifyListenersBackClicked() {
        if (getCallbacks() != null) {
            ((ResultListFragmentCallbacks) getCallbacks()).onResultsListClosed();
        }
    }

    private void notifyListenersEntrySelected(Address address) {
        if (getCallbacks() != null) {
            ((ResultListFragmentCallbacks) getCallbacks()).onResultsItemSelected(address);
        }
    }    

    private void notifyListenersMoreResultsShown() {
        if (getCallbacks() != null) {
            ((ResultListFragmentCallbacks) getCallbacks()).onShowMoreResultsClicked();
        }
    }

    private void setMarker() {
       if (hasStringArgument(MARKER_LABEL_ARG)) {
            // Builds a lettered point-of-interest icon from the label.
            Drawable markerId = MarkerUtil.createLetteredPoiIcon(getActivity(), true,
                                                                 getArguments().getString(MARKER_LABEL_ARG), false);
            mResultMarkerId.setImageDrawable(markerId);
            mResultMarkerId.setVisibility(View.VISIBLE);
        } else {
            mResultMarkerId.setVisibility(View.GONE);
        }
    }

    private void setResultText() { 
        if (hasStringArgument(TITLE_ARG)) {
            mResultText.setText(getArguments().getString(TITLE_ARG));
        }
    }

    /**
     * Replaces whatever is in layoutId with this fragment and records the transaction, so back
     * navigation returns to the previous fragment.
     */
    public void addToBackStack(FragmentManager fragmentManager, int layoutId) {
        fragmentManager.beginTransaction().replace(layoutId, this).addToBackStack(null).commit();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments so a list changed by updateLocations survives
        // recreation.
        mResults = extractResultsGroups((savedInstanceState != null) ? savedInstanceState : getArguments());
    }

    /**
     * Supplies no creation extras to view model factories.
     */
    @Override public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // No animation in wide-device mode; otherwise a slide animator sized from mView's height.
        return OrientationUtil.forFragment(this).displayInWideDeviceMode() ?
                null :
                UiUtil.newSlideRightAnimator(getView(), enter, mView.getHeight(), 0);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        SearchFragmentBinding binding = SearchFragmentBinding.inflate(inflater, container, false);
        mView = binding.getRoot();
        mResultText = binding.slTextView;
        mResultMarkerId = binding.searchResultsMarkerId;
        mListView = binding.slListView;
        mBackButton = binding.slBackButton;

        // Parsed again so the adapter gets a fresh list each time the view is rebuilt.
        mResults = extractResultsGroups((savedInstanceState != null) ? savedInstanceState : getArguments());

        setResultText();
        setMarker();

        // Tracks the click before notifying the host.
        mBackButton.setOnClickListener(view -> {
            EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.SEARCH_LIST_BACK_CLICKED));
            notifyListenersBackClicked();
        });

        mAdapter = new SearchListAdapter(getActivity(), mResults);
        mAdapter.setListener(new SearchListAdapter.OnSearchListActionListener() {
            @Override public void onSearchItemSelected(Address address) {
                notifyListenersEntrySelected(address);
            }

            @Override public void onMoreResultsShown() {
                notifyListenersMoreResultsShown();
            }
        });
        mListView.setAdapter(mAdapter);
        expandAllGroups();

        //this removes group collapsing on click
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override public boolean onGroupClick(ExpandableListView listView, View view, int groupPosition, long id) {
                return true;
            }
        });

        // Registered for each created view and removed in onDestroyView.
        ThemeChangePublicationService.register(this);
        applyTheme();

        return mView;
    }

    @Override public void onDestroyView() {
        ThemeChangePublicationService.unregister(this);
        super.onDestroyView();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current list, including changes from updateLocations, in the same JSON form as
        // the arguments.
        outState.putString(RESULTS_LIST_ARG, GsonMarshaller.getInstance().marshal(mResults));
    }

    /**
     * The results list is changed in place because the adapter was built on the same list object;
     * swapping the reference would leave the adapter stale. Calling this before onCreateView
     * fails, as the adapter does not exist yet.
     */
    public void updateLocations(List<ResultsGroup> results) {
        mResults.clear();
        mResults.addAll(results);
        mAdapter.notifyDataSetChanged();
        mListView.invalidate();
        // Groups added by the update start collapsed, so they are expanded again.
        expandAllGroups();
    }

    @Override
    public void applyTheme() {

    }

    /**
     * Listener interface for ResultListFragment
     */
    public interface ResultListFragmentCallbacks extends FragmentCallbacks {
        /**
         * Called with the tapped address, when the back button is pressed, and when more results
         * are requested, respectively.
         */
        void onResultsItemSelected(Address address);
        void onResultsListClosed();
        void onShowMoreResultsClicked();
    }
}
