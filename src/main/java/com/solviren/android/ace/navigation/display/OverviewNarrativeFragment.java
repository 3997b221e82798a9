/*
 * Shows a route's maneuvers in a list through an OverviewNarrativeAdapter, and holds on to
 * requests that arrive before its view exists. If the ListView is null, setManeuvers stores the
 * list and index in fields, and onCreateView replays them. In the same way, scrollManeuverToTop
 * saves an index that a delayed runnable scrolls to after view creation. Row taps are passed on as
 * maneuverSelected(position) to the host callbacks. The fragment registers for theme changes in
 * onCreateView and unregisters in onDestroyView, which also nulls the list view so later
 * setManeuvers calls buffer again.
 */
package com.solviren.android.ace.navigation.display;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.navigation.Maneuver;

import java.util.List;

public class OverviewNarrativeFragment extends AbstractFragment
        implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Captured in onCreateView and used as the slide distance for the enter and exit animation. It
     * stays 0 if an animator is requested before the view is created.
     */
    private int mContainerHeight;
    private int mCurrentManeuverIndex;
    /**
     * Written only while no view exists. Calling setManeuvers on a live view leaves this
     * unchanged, so a recreated view replays the last list buffered while there was no view.
     */
    private List<? extends Maneuver> mManeuvers;
    private ListView mNarrativeListView;
    /**
     * Null means no scroll is pending. A non-null value is a maneuver index waiting for the list
     * view to exist.
     */
    private Integer mSavedIndexToScrollTo;

    public OverviewNarrativeFragment(){
        // Required empty public constructor
    }

    public static OverviewNarrativeFragment newInstance() {
        OverviewNarrativeFragment narrativeFragment = new OverviewNarrativeFragment();

        return narrativeFragment;
    }

    @Override
    public void applyTheme() {
        final boolean isNightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();
        // Called after each new adapter is set and by the theme-change service, so the list
        // background follows night mode.
        mNarrativeListView.setBackgroundColor(getResources().getColor(isNightModeEnabled ? android.R.color.black : R.color.vail));
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Slides between the container height and 0, in the direction set by enter.
        return UiUtil.newSlideBottomAnimator(getView(), enter, mContainerHeight, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainerHeight = container.getHeight();
        View rootView = inflater.inflate(R.layout.overview_narrative_view, container, false);
        mNarrativeListView = (ListView) rootView.findViewById(R.id.overviewNarrativeList);

        mNarrativeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Callbacks can be null when the fragment is not attached. The cast requires the
                // host's callbacks to implement OverviewNarrativeFragmentCallbacks. The position
                // equals the maneuver index because the adapter keeps the list order.
                if (getCallbacks() != null) {
                    ((OverviewNarrativeFragmentCallbacks)getCallbacks()).maneuverSelected(position);
                }
            }
        });

        // Replays maneuvers that were buffered before the view existed, now that
        // mNarrativeListView is set.
        if (mManeuvers != null) {
            setManeuvers(mManeuvers, mCurrentManeuverIndex);
        }

        // Runs 500 ms later. The null check covers a view destroyed in the meantime, and clearing
        // the saved index makes the pending scroll happen only once.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // scroll to an index requested before the list view existed
                if (mSavedIndexToScrollTo != null && mNarrativeListView != null) {
                    mNarrativeListView.smoothScrollToPositionFromTop(mSavedIndexToScrollTo, 2);
                    mSavedIndexToScrollTo = null;
                }
            }
        }, 500L);
        ThemeChangePublicationService.register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ThemeChangePublicationService.unregister(this);
        mNarrativeListView = null;
    }

    /**
     * Without a view, only the index from the latest call is kept. With a view, the list is
     * captured in a final local so the delayed scroll still has it even if the field is nulled
     * first.
     */
    public void scrollManeuverToTop(final int maneuverIndex) {
        if (mNarrativeListView == null) {
            mSavedIndexToScrollTo = maneuverIndex;
        } else {
            final ListView listView = mNarrativeListView;
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.smoothScrollToPositionFromTop(maneuverIndex, 10);
                }
            }, 500L);
        }
    }

    /*
     * Sets the current maneuver.
     *
     * @return True if the maneuver has changed.
     */
    public boolean setCurrentManeuver(int currentManeuverIndex) {
        // Requires the view and an adapter to already exist, because mNarrativeListView and its
        // adapter are used without a null check.
        OverviewNarrativeAdapter adapter = (OverviewNarrativeAdapter) mNarrativeListView.getAdapter();
        // Redraws only on an actual change, because the adapter's update does not notify the list
        // itself.
        boolean maneuverChanged = adapter.updateCurrentManeuver(currentManeuverIndex);
        if (maneuverChanged) {
            adapter.notifyDataSetChanged();
        }

        return maneuverChanged;
    }


    public void setManeuvers(List<? extends Maneuver> maneuvers) {
        // Marks the first maneuver as current.
        setManeuvers(maneuvers, 0);
    }

    /**
     * Sets a list of maneuvers and the index of the maneuver that is current.
     * 
     * @param currentManeuverIndex
     *            The index of the current maneuver.
     */
    public void setManeuvers(List<? extends Maneuver> maneuvers, int currentManeuverIndex) {
        // if the view hierarchy is not inflated yet, buffer the maneuvers
        // until the view is created
        if (mNarrativeListView == null) {
            mManeuvers = maneuvers;
            mCurrentManeuverIndex = currentManeuverIndex;
        } else {
            // A new adapter is built for every call instead of refilling the old one.
            // requireActivity throws if the fragment is not attached.
            OverviewNarrativeAdapter adapter = new OverviewNarrativeAdapter(requireActivity());
            adapter.setData(maneuvers);
            adapter.updateCurrentManeuver(currentManeuverIndex);
            mNarrativeListView.setAdapter(adapter);
            // Applied again after the adapter is swapped so the background matches the current
            // night-mode state.
            applyTheme();
        }
    }
}
