/*
 * Shows the guidance maneuver list in a ListView that slides in from the bottom, tracks the
 * current maneuver and reports taps to its callbacks. onCreateView records the container height
 * for the slide animation, wires the list, tells the callbacks it is ready and registers for theme
 * changes; onDestroyView unregisters. setManeuvers installs a new GuidanceNarrativeAdapter.
 * updateCurrentManeuver and selectManeuver then work on that list, so they need the view, and
 * updates also need an adapter already set.
 */
package com.solviren.android.ace.route;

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
import com.solviren.android.common.presenter.fragment.AbstractFragment;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.guidance.Maneuver;

import java.util.List;

public class GuidanceNarrativeFragment extends AbstractFragment<GuidanceNarrativeFragmentCallbacks> implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Height of the parent container when the view was created, used as the slide distance.
     */
    private int mContainerHeight;
    private ListView mNarrativeListView;

    public static GuidanceNarrativeFragment newInstance() {
        return new GuidanceNarrativeFragment();
    }

    public GuidanceNarrativeFragment() {
    }

    @Override
    public void applyTheme() {
        int themeColor = NightModeKeeper.INSTANCE.isNightModeEnabled() ?
                android.R.color.black : R.color.vail;
        mNarrativeListView.setBackgroundColor(getResources().getColor(themeColor));
    }

    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        View view = getView();
        return UiUtil.newSlideBottomAnimator(view, enter, mContainerHeight, 0);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Captured here because onCreateAnimator runs later and needs the distance the view
        // slides.
        mContainerHeight = container.getHeight();
        View view = inflater.inflate(R.layout.narrative_view, container, false);
        mNarrativeListView = ((ListView) view.findViewById(R.id.narrativeList));
        mNarrativeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (GuidanceNarrativeFragment.this.getCallbacks() != null) {
                    GuidanceNarrativeFragment.this.getCallbacks().maneuverSelected(position);
                }
            }
        });
        // Called after the list and its click listener exist, so callbacks reacting to it can
        // already call setManeuvers.
        if (getCallbacks() != null) {
            getCallbacks().onGuidanceNarrativeFragmentCreated();
        }
        ThemeChangePublicationService.register(this);
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        ThemeChangePublicationService.unregister(this);
    }

    public void selectManeuver(int maneuverIndex, boolean fromTop) {
        mNarrativeListView.setItemChecked(maneuverIndex, true);
        if (fromTop) {
            mNarrativeListView.smoothScrollToPositionFromTop(maneuverIndex, 0);
        } else {
            mNarrativeListView.smoothScrollToPosition(maneuverIndex);
        }
    }

    public void setManeuvers(List<Maneuver> maneuvers) {
        setManeuvers(maneuvers, 0);
    }

    public void updateCurrentManeuver(int maneuverIndex) {
        // The cast needs setManeuvers to have run first so that the list holds a NarrativeAdapter.
        NarrativeAdapter adapter = (NarrativeAdapter) mNarrativeListView.getAdapter();
        // Rows are redrawn only when the adapter's update returns true, but the list scrolls to
        // the row in every case.
        if (adapter.updateCurrentManeuver(maneuverIndex)) {
            adapter.notifyDataSetChanged();
        }
        mNarrativeListView.smoothScrollToPositionFromTop(maneuverIndex, 0);
    }

    public void setManeuvers(List<Maneuver> maneuvers, int maneuverIndex) {
        NarrativeAdapter<Maneuver> adapter = new GuidanceNarrativeAdapter(getActivity());
        adapter.setData(maneuvers);
        // The current maneuver is set before the adapter is attached to the list. The one-argument
        // setManeuvers passes 0.
        adapter.updateCurrentManeuver(maneuverIndex);
        mNarrativeListView.setAdapter(adapter);
        applyTheme();
    }
}
