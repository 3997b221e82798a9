package com.solviren.android.ace.ui.directions;

/**
 * Presenter of the {@link DirectionsOptionsSelectionView}: the view keeps the options the user
 * set; the presenter holds no state of its own.
 */
public class DirectionsOptionsSelectionPresenter {
}
