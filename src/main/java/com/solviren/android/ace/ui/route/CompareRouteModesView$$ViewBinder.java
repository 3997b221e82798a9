/*
 * Connects a CompareRouteModesView to its inflated layout. bind finds the toolbar and the
 * route-modes list by resource id, casts each one and stores it in the target's fields. unbind
 * sets both fields back to null so the target stops referencing those views.
 */
package com.solviren.android.ace.ui.route;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceToolbar;

public class CompareRouteModesView$$ViewBinder<T extends CompareRouteModesView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mHeader = (AceToolbar) finder.castView((View) finder.findRequiredView(source, R.id.main_header, "field 'mHeader'"), R.id.main_header, "field 'mHeader'");
    target.mRouteModesView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.modes_list_view, "field 'mRouteModesView'"), R.id.modes_list_view, "field 'mRouteModesView'");
  }

  @Override public void unbind(T target) {
    target.mHeader = null;
    target.mRouteModesView = null;
  }
}
