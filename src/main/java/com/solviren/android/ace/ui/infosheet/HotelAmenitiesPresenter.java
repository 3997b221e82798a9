/*
 * Marks which hotel amenities are present by checking and colouring one CheckedTextView per
 * amenity inside a given table. A static map links ten amenity types to view ids. The single
 * shared instance walks every entry, asks HotelAmenities about that type and updates the matching
 * view.
 */
package com.solviren.android.ace.ui.infosheet;

import android.widget.CheckedTextView;
import android.widget.TableLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.HotelAmenities;
import com.solviren.android.ace.address.HotelAmenities.AmenityType;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for hotel amenities, responsible for mapping their state onto a table of amenity views.
 */
public class HotelAmenitiesPresenter {

    /**
     * Amenity types missing from this map are never shown or updated.
     */
    private static Map<AmenityType, Integer> TYPE_TO_RESOURCE_ID = new HashMap<AmenityType, Integer>();

    static {
        TYPE_TO_RESOURCE_ID.put(AmenityType.ACCESSIBLE_ROOMS, R.id.amenity_accessible_rooms);
        TYPE_TO_RESOURCE_ID.put(AmenityType.AIRPORT_SHUTTLE, R.id.amenity_airport_shuttle);
        TYPE_TO_RESOURCE_ID.put(AmenityType.BUSINESS_CENTER, R.id.amenity_business_center);
        TYPE_TO_RESOURCE_ID.put(AmenityType.FITNESS_CENTER, R.id.amenity_fitness_center);
        TYPE_TO_RESOURCE_ID.put(AmenityType.FREE_BREAKFAST, R.id.amenity_free_breakfast);
        TYPE_TO_RESOURCE_ID.put(AmenityType.FREE_INTERNET, R.id.amenity_free_internet);
        TYPE_TO_RESOURCE_ID.put(AmenityType.FREE_PARKING, R.id.amenity_free_parking);
        TYPE_TO_RESOURCE_ID.put(AmenityType.NO_SMOKING, R.id.amenity_no_smoking);
        TYPE_TO_RESOURCE_ID.put(AmenityType.PETS_ALLOWED, R.id.amenity_pets_allowed);
        TYPE_TO_RESOURCE_ID.put(AmenityType.SWIMMING_POOL, R.id.amenity_swimming_pool);
    }

    public static HotelAmenitiesPresenter INSTANCE = new HotelAmenitiesPresenter();

    private HotelAmenitiesPresenter(){} // singleton

    public void show(HotelAmenities hotelAmenities, TableLayout tableLayout) {
        // The HashMap order is arbitrary, which does not matter because each entry updates only
        // its own view.
        for (Map.Entry<AmenityType, Integer> resourceIdToTypeEntry : TYPE_TO_RESOURCE_ID.entrySet()) {
            AmenityType type = resourceIdToTypeEntry.getKey();
            Integer resourceId = resourceIdToTypeEntry.getValue();

            boolean hasAmentiy = hotelAmenities.hasTypedAmenity(type);
            // The table must contain a CheckedTextView for every mapped id; a missing id yields
            // null and a failure on the next line.
            CheckedTextView amenityTextView = (CheckedTextView) tableLayout.findViewById(resourceId);
            amenityTextView.setChecked(hasAmentiy);
            // Present amenities use the charcoal colour and absent ones use storm_trooper.
            amenityTextView.setTextColor(
                    tableLayout.getResources().getColor(hasAmentiy ? R.color.charcoal : R.color.storm_trooper));
        }
    }
}
