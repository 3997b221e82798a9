/*
 * Shows a directions maneuver list in a themed ListView. onCreateView inflates the layout, binds
 * mNarrativeListView through ButterKnife and registers for theme changes, and onDestroyView undoes
 * the registration. setManeuvers can only run after onCreateView, since it installs a fresh
 * DirectionsNarrativeAdapter on the bound list and reapplies the theme.
 */
package com.solviren.android.ace.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.platformservices.Maneuver;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.AbstractBaseFragment;

import java.util.List;

public class DirectionsNarrativeFragment extends AbstractBaseFragment implements ThemeChangePublicationService.ThemeChangeListener {

    protected ListView mNarrativeListView;

    public DirectionsNarrativeFragment() {
    }

    @Override
    public void applyTheme() {
        // Night mode uses a black background; otherwise the vail colour resource is used.
        int themeColor = NightModeKeeper.INSTANCE.isNightModeEnabled() ?
                android.R.color.black : R.color.vail;
        mNarrativeListView.setBackgroundColor(getResources().getColor(themeColor));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewNoListener(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.narrative_view, container, false);
        ButterKnife.bind(this, view);
        ThemeChangePublicationService.register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ThemeChangePublicationService.unregister(this);
    }

    public void setManeuvers(List<Maneuver> maneuvers) {
        NarrativeAdapter<Maneuver> adapter = new DirectionsNarrativeAdapter(getActivity());
        adapter.setData(maneuvers);
        mNarrativeListView.setAdapter(adapter);
        // The theme is applied here as well as on theme change notices, so a newly set list gets
        // the current background.
        applyTheme();
    }
}
