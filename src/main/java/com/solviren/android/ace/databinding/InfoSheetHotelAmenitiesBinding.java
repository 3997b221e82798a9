/*
 * Binds info_sheet_hotel_amenities, a LinearLayout section with a header text, a header row, a
 * legend and a table of ten CheckedTextView amenity entries. inflate creates the tree detached,
 * attaches it on request and hands the root to bind. bind resolves each required child by id in
 * declaration order and builds the binding only when all fourteen lookups succeed. The root itself
 * is reused as amenitiesSection instead of being looked up. Any absent child ends binding with a
 * NullPointerException naming it, so callers never receive a partly filled binding.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class InfoSheetHotelAmenitiesBinding {
  /**
   * Same object as amenitiesSection; both come from the view passed to bind.
   */
  private final LinearLayout rootView;

  public final AceTextView amenitiesHeader;

  /**
   * Not a separate child: bind fills it with the root cast to LinearLayout, so this field and
   * getRoot() return one object.
   */
  public final LinearLayout amenitiesSection;

  public final TableLayout amenitiesTable;

  /**
   * Each of the ten amenity fields is a CheckedTextView, which carries a checked state alongside
   * its text; all ten are required by bind.
   */
  public final CheckedTextView amenityAccessibleRooms;

  public final CheckedTextView amenityAirportShuttle;

  public final CheckedTextView amenityBusinessCenter;

  public final CheckedTextView amenityFitnessCenter;

  public final CheckedTextView amenityFreeBreakfast;

  public final CheckedTextView amenityFreeInternet;

  public final CheckedTextView amenityFreeParking;

  public final CheckedTextView amenityNoSmoking;

  public final CheckedTextView amenityPetsAllowed;

  public final CheckedTextView amenitySwimmingPool;

  /**
   * A RelativeLayout found by the header_row id; it is looked up after the ten amenity entries, so
   * a missing amenity is reported before a missing header row.
   */
  public final RelativeLayout headerRow;

  /**
   * Also a CheckedTextView like the amenity entries, but bound from its own legend id and checked
   * last of all fourteen lookups.
   */
  public final CheckedTextView legend;

  private InfoSheetHotelAmenitiesBinding(LinearLayout rootView, AceTextView amenitiesHeader,
      LinearLayout amenitiesSection, TableLayout amenitiesTable,
      CheckedTextView amenityAccessibleRooms, CheckedTextView amenityAirportShuttle,
      CheckedTextView amenityBusinessCenter, CheckedTextView amenityFitnessCenter,
      CheckedTextView amenityFreeBreakfast, CheckedTextView amenityFreeInternet,
      CheckedTextView amenityFreeParking, CheckedTextView amenityNoSmoking,
      CheckedTextView amenityPetsAllowed, CheckedTextView amenitySwimmingPool,
      RelativeLayout headerRow, CheckedTextView legend) {
    this.rootView = rootView;
    this.amenitiesHeader = amenitiesHeader;
    this.amenitiesSection = amenitiesSection;
    this.amenitiesTable = amenitiesTable;
    this.amenityAccessibleRooms = amenityAccessibleRooms;
    this.amenityAirportShuttle = amenityAirportShuttle;
    this.amenityBusinessCenter = amenityBusinessCenter;
    this.amenityFitnessCenter = amenityFitnessCenter;
    this.amenityFreeBreakfast = amenityFreeBreakfast;
    this.amenityFreeInternet = amenityFreeInternet;
    this.amenityFreeParking = amenityFreeParking;
    this.amenityNoSmoking = amenityNoSmoking;
    this.amenityPetsAllowed = amenityPetsAllowed;
    this.amenitySwimmingPool = amenitySwimmingPool;
    this.headerRow = headerRow;
    this.legend = legend;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfoSheetHotelAmenitiesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoSheetHotelAmenitiesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout params; passing true would make inflate
    // return the parent instead of the section root that bind expects.
    View root = inflater.inflate(R.layout.info_sheet_hotel_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoSheetHotelAmenitiesBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.amenities_header;
      AceTextView amenitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesHeader == null) {
        break missingId;
      }

      // The section is the root itself, so it is cast rather than searched for. This happens after
      // amenities_header is found, so a missing header is reported before a wrong root type would
      // throw ClassCastException.
      LinearLayout amenitiesSection = (LinearLayout) rootView;
      id = R.id.amenities_table;
      TableLayout amenitiesTable = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesTable == null) {
        break missingId;
      }

      // Ten amenity lookups follow in alphabetical id order. For example, if amenity_free_parking
      // and legend are both missing, the message names amenity_free_parking, because it is checked
      // first and the break skips every later lookup.
      id = R.id.amenity_accessible_rooms;
      CheckedTextView amenityAccessibleRooms = ViewBindings.findChildViewById(rootView, id);
      if (amenityAccessibleRooms == null) {
        break missingId;
      }

      id = R.id.amenity_airport_shuttle;
      CheckedTextView amenityAirportShuttle = ViewBindings.findChildViewById(rootView, id);
      if (amenityAirportShuttle == null) {
        break missingId;
      }

      id = R.id.amenity_business_center;
      CheckedTextView amenityBusinessCenter = ViewBindings.findChildViewById(rootView, id);
      if (amenityBusinessCenter == null) {
        break missingId;
      }

      id = R.id.amenity_fitness_center;
      CheckedTextView amenityFitnessCenter = ViewBindings.findChildViewById(rootView, id);
      if (amenityFitnessCenter == null) {
        break missingId;
      }

      id = R.id.amenity_free_breakfast;
      CheckedTextView amenityFreeBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (amenityFreeBreakfast == null) {
        break missingId;
      }

      id = R.id.amenity_free_internet;
      CheckedTextView amenityFreeInternet = ViewBindings.findChildViewById(rootView, id);
      if (amenityFreeInternet == null) {
        break missingId;
      }

      id = R.id.amenity_free_parking;
      CheckedTextView amenityFreeParking = ViewBindings.findChildViewById(rootView, id);
      if (amenityFreeParking == null) {
        break missingId;
      }

      id = R.id.amenity_no_smoking;
      CheckedTextView amenityNoSmoking = ViewBindings.findChildViewById(rootView, id);
      if (amenityNoSmoking == null) {
        break missingId;
      }

      id = R.id.amenity_pets_allowed;
      CheckedTextView amenityPetsAllowed = ViewBindings.findChildViewById(rootView, id);
      if (amenityPetsAllowed == null) {
        break missingId;
      }

      id = R.id.amenity_swimming_pool;
      CheckedTextView amenitySwimmingPool = ViewBindings.findChildViewById(rootView, id);
      if (amenitySwimmingPool == null) {
        break missingId;
      }

      id = R.id.header_row;
      RelativeLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.legend;
      CheckedTextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the first argument and
      // amenitiesSection are the same view cast twice, so swapping positions here would still
      // compile but misassign fields of the same type.
      return new InfoSheetHotelAmenitiesBinding((LinearLayout) rootView, amenitiesHeader,
          amenitiesSection, amenitiesTable, amenityAccessibleRooms, amenityAirportShuttle,
          amenityBusinessCenter, amenityFitnessCenter, amenityFreeBreakfast, amenityFreeInternet,
          amenityFreeParking, amenityNoSmoking, amenityPetsAllowed, amenitySwimmingPool, headerRow,
          legend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
