/*
 * Connects a CompareTransitRoutesView to its inflated layout. It finds the route list and the
 * toolbar header by id, casts them and stores them in the view's fields. It then sends taps on the
 * toolbar back and close buttons to onBackClicked and onCloseClicked. Every lookup is required, so
 * a layout missing any of these ids fails during bind.
 */
package com.solviren.android.ace.ui.route;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceToolbar;

public class CompareTransitRoutesView$$ViewBinder<T extends CompareTransitRoutesView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.routes_list_view, "field 'mTransitRoutesView'");
        target.mTransitRoutesView = finder.castView(view, R.id.routes_list_view, "field 'mTransitRoutesView'");
        view = finder.findRequiredView(source, R.id.main_header, "field 'mHeader'");
        target.mHeader = finder.castView(view, R.id.main_header, "field 'mHeader'");
        view = finder.findRequiredView(source, R.id.toolbar_back_button, "method 'onBackClicked'");
        // DebouncingOnClickListener merges rapid repeated taps into one call, so a double tap does
        // not go back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_close_button, "method 'onCloseClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared. The click listeners stay attached to the toolbar button
        // views.
        target.mTransitRoutesView = null;
        target.mHeader = null;
    }
}
