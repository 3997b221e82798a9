/*
 * Provides the shared frame for a settings detail screen: onCreateView inflates a layout with a
 * back toolbar and a content container, asks the subclass for its content view and title, and adds
 * an optional header button. Both the back key and a tap on the toolbar call a subclass tracking
 * hook and then onItemExitPressed on the callbacks, which are cast to
 * SettingsItemFragmentCallbacks. The fragment listens for theme changes from the moment its view
 * is created until onDestroyView.
 */
package com.solviren.android.ace.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.text.AceTextView;

public abstract class SettingsItemFragment extends AbstractFragment implements ThemeChangePublicationService.ThemeChangeListener {

    private View mView;

    public abstract View getSettingsItemView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int getTitle();

    protected abstract void trackBackPressed();

    protected abstract void trackUpPressed();

    /**
     * Tells the host that a subclass finished its action. When no callbacks are attached, it does
     * nothing.
     */
    public void notifyActionComplete() {
        if (getCallbacks() != null) {
            ((SettingsItemFragmentCallbacks) getCallbacks()).onActionComplete();
        }
    }

    /**
     * Returns true only when callbacks exist to handle the exit. The tracking hook runs first in
     * every case, so a back press is recorded even when false is returned.
     */
    public boolean onBackPressed() {
        trackBackPressed();
        if (getCallbacks() != null) {
            ((SettingsItemFragmentCallbacks) getCallbacks()).onItemExitPressed();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_settings_details, container, false);
        ViewGroup toolbar = (ViewGroup) mView.findViewById(R.id.back_button);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackUpPressed();
                if (getCallbacks() != null) {
                    ((SettingsItemFragmentCallbacks) getCallbacks()).onItemExitPressed();
                }
            }
        });
        AceTextView backButtonText = (AceTextView) mView.findViewById(R.id.back_button_text_view);
        backButtonText.setText(getString(getTitle()));

        FrameLayout frameLayout = (FrameLayout) mView.findViewById(R.id.fragment_container);
        // The subclass view goes into the inner container, so it must not already have a parent.
        frameLayout.addView(getSettingsItemView(inflater, container, savedInstanceState));
        // getHeaderButton is called twice here, so an override should return the same instance
        // each time for the null check and the added view to agree.
        if (getHeaderButton() != null) {
            toolbar.addView(getHeaderButton());
        }

        // Registration happens for each created view and is paired with the unregister call in
        // onDestroyView. applyTheme runs once right away so an override can style the fresh view.
        ThemeChangePublicationService.register(this);
        applyTheme();

        return mView;
    }

    @Override
    public void onDestroyView() {
        ThemeChangePublicationService.unregister(this);
        super.onDestroyView();
    }

    /**
     * By default this does nothing. Subclasses override it to restyle their views, and
     * onCreateView calls it once after building them.
     */
    @Override
    public void applyTheme() {
        // do nothing
    }

    /**
     * Returns an optional view to append to the back-button toolbar. Null means no button is
     * added.
     */
    public View getHeaderButton() {
        return null;
    }
}
