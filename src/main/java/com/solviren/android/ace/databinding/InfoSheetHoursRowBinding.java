/*
 * Binds info_sheet_hours_row, a TableRow of eight AceTextView cells: a day name, two start,
 * separator and end sets, where names ending in 2 belong to the second set, and an interval
 * separator. The row can be inflated detached, inflated and added to a parent, or bound to an
 * existing view. All three routes end in bind, which requires every cell and reports the first
 * missing one by resource name in a NullPointerException.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class InfoSheetHoursRowBinding {
  /**
   * Kept private and exposed through getRoot(); bind fills it by casting the passed view, so it is
   * the same TableRow the caller inflated or supplied.
   */
  private final TableRow rootView;

  public final AceTextView dayHoursEnd;

  /**
   * Fields with a 2 suffix mirror the unsuffixed start, separator and end fields; each pair is
   * bound from distinct ids such as day_hours_end and day_hours_end_2.
   */
  public final AceTextView dayHoursEnd2;

  public final AceTextView dayHoursSeparator;

  public final AceTextView dayHoursSeparator2;

  public final AceTextView dayHoursStart;

  public final AceTextView dayHoursStart2;

  public final AceTextView dayName;

  public final AceTextView intervalSeparator;

  private InfoSheetHoursRowBinding(TableRow rootView, AceTextView dayHoursEnd,
      AceTextView dayHoursEnd2, AceTextView dayHoursSeparator, AceTextView dayHoursSeparator2,
      AceTextView dayHoursStart, AceTextView dayHoursStart2, AceTextView dayName,
      AceTextView intervalSeparator) {
    this.rootView = rootView;
    this.dayHoursEnd = dayHoursEnd;
    this.dayHoursEnd2 = dayHoursEnd2;
    this.dayHoursSeparator = dayHoursSeparator;
    this.dayHoursSeparator2 = dayHoursSeparator2;
    this.dayHoursStart = dayHoursStart;
    this.dayHoursStart2 = dayHoursStart2;
    this.dayName = dayName;
    this.intervalSeparator = intervalSeparator;
  }

  public TableRow getRoot() {
    return rootView;
  }

  public static InfoSheetHoursRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets the parent supply layout params of its own
   * type for the row before addView places it; inflate(inflater) skips this and leaves the row
   * unattached with no container params.
   */
  public static InfoSheetHoursRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_sheet_hours_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoSheetHoursRowBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Lookups run in the alphabetical order of the fields, not the visual order of the row. For
    // example, with day_name and day_hours_end_2 both missing, the message names day_hours_end_2,
    // because it is checked second and day_name seventh.
    missingId: {
      id = R.id.day_hours_end;
      AceTextView dayHoursEnd = ViewBindings.findChildViewById(rootView, id);
      if (dayHoursEnd == null) {
        break missingId;
      }

      id = R.id.day_hours_end_2;
      AceTextView dayHoursEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (dayHoursEnd2 == null) {
        break missingId;
      }

      id = R.id.day_hours_separator;
      AceTextView dayHoursSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dayHoursSeparator == null) {
        break missingId;
      }

      id = R.id.day_hours_separator_2;
      AceTextView dayHoursSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (dayHoursSeparator2 == null) {
        break missingId;
      }

      id = R.id.day_hours_start;
      AceTextView dayHoursStart = ViewBindings.findChildViewById(rootView, id);
      if (dayHoursStart == null) {
        break missingId;
      }

      id = R.id.day_hours_start_2;
      AceTextView dayHoursStart2 = ViewBindings.findChildViewById(rootView, id);
      if (dayHoursStart2 == null) {
        break missingId;
      }

      id = R.id.day_name;
      AceTextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.interval_separator;
      AceTextView intervalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (intervalSeparator == null) {
        break missingId;
      }

      // The root must be a TableRow; the cast runs only after all eight cells were found, so a
      // wrong root type surfaces as ClassCastException rather than as the missing-view message.
      return new InfoSheetHoursRowBinding((TableRow) rootView, dayHoursEnd, dayHoursEnd2,
          dayHoursSeparator, dayHoursSeparator2, dayHoursStart, dayHoursStart2, dayName,
          intervalSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
