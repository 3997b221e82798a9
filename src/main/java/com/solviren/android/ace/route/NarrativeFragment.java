/*
 * Shows a route's maneuvers as a tappable list that slides up from the bottom and follows the
 * current maneuver. setManeuvers installs a fresh GuidanceNarrativeAdapter, and
 * updateCurrentManeuver moves the highlight and scroll as guidance advances. A tap on a row
 * forwards its position to the ManeuverSelectedListener. While the view exists the fragment is
 * registered for theme changes, and applyTheme recolours the list background. Every method that
 * touches the list needs onCreateView to have run first, because that is where the list view is
 * assigned.
 */
package com.solviren.android.ace.route;

import android.animation.Animator;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeChangePublicationService.ThemeChangeListener;
import com.solviren.android.ace.ui.AbstractBaseFragment;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.guidance.Maneuver;

import java.util.List;

public class NarrativeFragment extends AbstractBaseFragment implements ThemeChangeListener {

    /**
     * Called without a null check from the row click handler, so it must be set before the user
     * can tap a row.
     */
    ManeuverSelectedListener mSelectedListener;
    
    private ListView mNarrativeListView;
    
    public int addToBackStack(FragmentManager manager, int containerId) {
        return addToBackStack(manager, containerId, 0, 0);
    }
    
    @Override
    public void applyTheme() {
        // Night mode gives a solid black background, otherwise the semitransparent grey; this runs
        // on theme notifications and after each adapter swap.
        mNarrativeListView.setBackgroundColor(getResources().getColor(NightModeKeeper.INSTANCE.isNightModeEnabled() ? android.R.color.black : R.color.grey_semitransparent_nav));
    }
    
    @Override
    public Animator onAnimatorCreate(int transit, boolean enter, int nextAnim) {
        // The view slides in or out from the bottom edge, using the container height as the travel
        // distance; transit and nextAnim are ignored.
        return UiUtil.newSlideBottomAnimator(getView(), enter, getContainerHeight(), 0);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        L.d("NarrativeFragment.onCreateView()");
        
        onCreateViewNoListener(inflater, viewGroup, bundle);
        View view = inflater.inflate(R.layout.route_narrative, viewGroup, false);
        mNarrativeListView = (ListView) view.findViewById(R.id.narrative_list);
        mNarrativeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView row position is passed unchanged as the maneuver index, since rows
                // map one to one onto the maneuver list.
                mSelectedListener.maneuverSelected(position);
            }
        });
        
        onCreateViewListener();
        // Paired with the unregister in onDestroyView, so theme callbacks only reach a fragment
        // whose list view still exists.
        ThemeChangePublicationService.register(this);
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ThemeChangePublicationService.unregister(this);
    }
    
    public void selectManeuver(int position, boolean smoothScrollToTop) {
        mNarrativeListView.setItemChecked(position, true);
        // With true, the row is aligned to the top edge at offset 0; with false, the list scrolls
        // only far enough to bring the row into view.
        if (smoothScrollToTop) {
            mNarrativeListView.smoothScrollToPositionFromTop(position, 0);
        }
        else {
            mNarrativeListView.smoothScrollToPosition(position);
        }
    }

    public void setManeuverSelectedListener(ManeuverSelectedListener listener) {
        mSelectedListener = listener;
    }

    public void setManeuvers(List<Maneuver> maneuvers) {
        setManeuvers(maneuvers, 0);
    }
    
    public void setManeuvers(final List<Maneuver> maneuvers, int maneuverIndex) {
        // A new adapter is built on every call, so any earlier data and highlight are dropped
        // rather than merged.
        NarrativeAdapter<Maneuver> adapter = new GuidanceNarrativeAdapter(getActivity());
        adapter.setData(maneuvers);
        adapter.updateCurrentManeuver(maneuverIndex);
        mNarrativeListView.setAdapter(adapter);
        applyTheme();
    }
    
    public void updateCurrentManeuver(int maneuverIndex) {
        // The cast assumes setManeuvers has already installed an adapter.
        NarrativeAdapter adapter = (NarrativeAdapter)mNarrativeListView.getAdapter();
        // The list is redrawn only when the adapter reports true, but the scroll below runs either
        // way so the current row reaches the top.
        if (adapter.updateCurrentManeuver(maneuverIndex)) {
            adapter.notifyDataSetChanged();
        }
        mNarrativeListView.smoothScrollToPositionFromTop(maneuverIndex, 0);
    }

}
