/*
 * Sets and clears the three child-view fields of a LegStepCellView: inject casts the result of
 * finder.a for each numeric id to the field's type and stores it, and reset sets the same three
 * fields back to null.
 */
package com.solviren.android.ace.ui.route.transit;

import android.widget.TextView;

import butterknife.ButterKnife$Finder;

import com.solviren.android.ace.ui.text.AceTextView;

// Generated code from Butter Knife. Do not modify!
public class LegStepCellView$$ViewInjector
{
  public static void inject(ButterKnife$Finder finder, final LegStepCellView target, Object source)
  {
    target.mManeuverSymbol = (AceTextView) finder.a(source, 2131558843, "field 'mManeuverSymbol'");
    target.mDescriptionTextView = (TextView) finder.a(source, 2131558844, "field 'mDescriptionTextView'");
    target.mDistanceTextView = (TextView) finder.a(source, 2131558845, "field 'mDistanceTextView'");
  }

  public static void reset(LegStepCellView target)
  {
    target.mManeuverSymbol = null;
    target.mDescriptionTextView = null;
    target.mDistanceTextView = null;
  }
}
