package com.solviren.android.ace.ui.directions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solviren.android.ace.databinding.ViewDirectionsOptionsSelectionBinding;
import com.solviren.android.ace.ui.ModeButtonView;
import com.solviren.android.navigation.RouteOptions;

/**
 * The options panel of the directions form (layout view_directions_options_selection): the mode
 * buttons, which request directions through the {@link ModeButtonView.ModeButtonListener}, and the
 * route options the form was opened with.
 */
public class DirectionsOptionsSelectionView extends LinearLayout {

    private final DirectionsOptionsSelectionPresenter mPresenter;
    private final ViewDirectionsOptionsSelectionBinding mBinding;
    private final RouteOptions mOptions;

    public DirectionsOptionsSelectionView(Context context, DirectionsOptionsSelectionPresenter presenter,
                                          ModeButtonView.ModeButtonListener listener, RouteOptions options) {
        super(context);
        mPresenter = presenter;
        mOptions = options;
        mBinding = ViewDirectionsOptionsSelectionBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.directionsOptionsModeButtonView.setModeButtonListener(listener);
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
