/*
 * Wires the narrativeList view from the inflated layout into the fragment's mNarrativeListView
 * field on bind, and clears that field on unbind.
 */
package com.solviren.android.ace.route;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;

public class DirectionsNarrativeFragment$$ViewBinder<T extends DirectionsNarrativeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks narrativeList, so binding fails at once.
    view = (View) finder.findRequiredView(source, R.id.narrativeList, "field 'mNarrativeListView'");
    finder.castView(view, R.id.narrativeList, "field 'mNarrativeListView'");
    target.mNarrativeListView = (ListView)view;
  }

  @Override public void unbind(T target) {
    target.mNarrativeListView = null;
  }
}
