package com.solviren.android.ace.ui.directions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.databinding.AvoidOptionListItemBinding;
import com.solviren.android.ace.databinding.RouteOptionsBinding;
import com.solviren.android.ace.databinding.ViewDirectionsOptionsSelectionBinding;
import com.solviren.android.ace.ui.ModeButtonView;
import com.solviren.android.navigation.RouteOptions;

/**
 * The options panel of the directions form (layout view_directions_options_selection): the mode
 * buttons, which request directions through the {@link ModeButtonView.ModeButtonListener}, and the
 * avoid switches (layout route_options) over the route options the form was opened with. A switch
 * changes the options the form hands on and the avoid stored in the configuration.
 */
public class DirectionsOptionsSelectionView extends LinearLayout {

    private final DirectionsOptionsSelectionPresenter mPresenter;
    private final ViewDirectionsOptionsSelectionBinding mBinding;
    private RouteOptions mOptions;

    public DirectionsOptionsSelectionView(Context context, DirectionsOptionsSelectionPresenter presenter,
                                          ModeButtonView.ModeButtonListener listener, RouteOptions options) {
        super(context);
        mPresenter = presenter;
        mOptions = options;
        mBinding = ViewDirectionsOptionsSelectionBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.directionsOptionsModeButtonView.setModeButtonListener(listener);
        RouteOptionsBinding avoids = RouteOptionsBinding.inflate(LayoutInflater.from(context),
                mBinding.drivingOptionsPanel.getRoot(), true);
        bindAvoid(avoids.dfAvoidHighwayLayout, R.string.df_avoid_highway_text, RouteOptions.Avoid.HIGHWAYS);
        bindAvoid(avoids.dfAvoidTollLayout, R.string.df_avoid_toll_text, RouteOptions.Avoid.TOLL_ROAD);
        bindAvoid(avoids.dfAvoidFerryLayout, R.string.df_avoid_ferry_text, RouteOptions.Avoid.FERRY);
        bindAvoid(avoids.dfAvoidUnpavedLayout, R.string.df_avoid_unpaved_text, RouteOptions.Avoid.UNPAVED);
        bindAvoid(avoids.dfAvoidSeasonalLayout, R.string.df_avoid_seasonal_text, RouteOptions.Avoid.SEASONALLY_CLOSED_ROAD);
        bindAvoid(avoids.dfAvoidCountryLayout, R.string.df_avoid_country_text, RouteOptions.Avoid.COUNTRY_CROSSING);
    }

    private void bindAvoid(AvoidOptionListItemBinding row, int label, final RouteOptions.Avoid avoid) {
        row.avoidLabel.setText(label);
        row.aceToggleSwitch.setChecked(mOptions.getAvoids().contains(avoid));
        row.aceToggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                RouteOptions.Builder builder = mOptions.buildUpon();
                mOptions = (isChecked ? builder.addAvoid(avoid) : builder.removeAvoid(avoid)).build();
                App.app.getConfig().setAvoidEnabled(avoid, isChecked);
            }
        });
    }

    public RouteOptions getCurrentlySetOptions() {
        return mOptions;
    }

    public void hideModeButtons() {
        mBinding.directionsOptionsModeButtonView.setVisibility(View.GONE);
    }

    public void showModeButtons() {
        mBinding.directionsOptionsModeButtonView.setVisibility(View.VISIBLE);
    }

    public void setWalkEnabled(ModeButtonView.WalkButtonState walkButtonState) {
        mBinding.directionsOptionsModeButtonView.setWalkButtonState(walkButtonState);
    }
}
