/*
 * Binds the four child views of an EtaView to its fields and wires its back and close buttons to
 * the view's click methods. bind looks up each view by id with findRequiredView, which fails with
 * the given description when the id is missing from the inflated layout. unbind clears the same
 * four fields.
 */
package com.solviren.android.ace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceAutoScaleTextView;
import com.solviren.android.ace.ui.text.AceTextView;

public class EtaView$$ViewBinder<T extends EtaView> implements ButterKnife.ViewBinder<T> {
    /**
     * The two button listeners capture target, so each click calls the EtaView passed here, which
     * then forwards it to whatever listener that view holds at click time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.eta_nav_backButton, "field 'mBackBtn' and method 'onBackClick'");
        finder.castView(view, R.id.eta_nav_backButton, "field 'mBackBtn'");
        target.mBackBtn = (AceTextView) view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onBackClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.eta_nav_closeButton, "field 'mCloseBtn' and method 'onCloseClick'");
        finder.castView(view, R.id.eta_nav_closeButton, "field 'mCloseBtn'");
        target.mCloseBtn = (AceTextView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onCloseClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.eta_text, "field 'mEtaTextView'");
        finder.castView(view, R.id.eta_text, "field 'mEtaTextView'");
        target.mEtaTextView = (AceAutoScaleTextView) view;
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
        finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
        target.mProgressBar = (RouteProgressBar) view;
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
        target.mBackBtn = null;
        target.mCloseBtn = null;
        target.mEtaTextView = null;
        target.mProgressBar = null;
    }
}
