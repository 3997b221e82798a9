/*
 * Butter Knife binder for HieroglyphicGlyphView: bind looks up the glyph_icon and glyph_label
 * views in the source and assigns them to the target's mGlyphIcon and mGlyphLabel fields, and
 * unbind clears both fields to null.
 */
package com.solviren.android.ace.ui.route.transit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

// Generated code from Butter Knife. Do not modify!
public class HieroglyphicGlyphView$$ViewBinder<T extends com.solviren.android.ace.ui.route.transit.HieroglyphicGlyphView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the string names the
    // field in that error.
    view = (View) finder.findRequiredView(source, R.id.glyph_icon, "field 'mGlyphIcon'");
    target.mGlyphIcon = (AceTextView) finder.castView(view, R.id.glyph_icon, "field 'mGlyphIcon'");
    view = (View) finder.findRequiredView(source, R.id.glyph_label, "field 'mGlyphLabel'");
    target.mGlyphLabel = (TextView) finder.castView(view, R.id.glyph_label, "field 'mGlyphLabel'");
  }

  @Override public void unbind(T target) {
    target.mGlyphIcon = null;
    target.mGlyphLabel = null;
  }
}
