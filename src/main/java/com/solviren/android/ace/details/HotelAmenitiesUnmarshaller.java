/*
 * Builds a HotelAmenities from the amenities array of a details object. Each object entry goes
 * through unmarshalAmenity. A recognised @type name becomes a typed amenity through a fixed lookup
 * table. Otherwise the entry falls back to its free-form description, and an entry with neither
 * adds nothing. The table is built once when the class loads and is wrapped read-only, while each
 * unmarshal call uses its own builder.
 */
package com.solviren.android.ace.details;

import com.solviren.android.ace.address.HotelAmenities;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import com.solviren.android.common.util.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelAmenitiesUnmarshaller implements JsonObjectUnmarshaller<HotelAmenities> {
    public static final HotelAmenitiesUnmarshaller INSTANCE = new HotelAmenitiesUnmarshaller();

    private static final String FIELD_VENDOR = "@vendor";
    private static final String FIELD_TYPE = "@type";
    private static final String FIELD_DESCRIPTION = "description";
    /**
     * This is the same key that DetailsUnmarshaller checks before calling this unmarshaller.
     */
    public static final String FIELD_AMENITIES = "amenities";

    /**
     * Lookups are exact and case-sensitive. "SwimmingPool" maps to SWIMMING_POOL, but
     * "swimmingpool" is not found and falls back to the description.
     */
    private static final Map<String, HotelAmenities.AmenityType> AMENITY_FIELD_TO_TYPE = initializeAmenityFieldToTypeMap();

    private static Map<String, HotelAmenities.AmenityType> initializeAmenityFieldToTypeMap() {
        Map<String, HotelAmenities.AmenityType> map = new HashMap<>();

        map.put("WheelChairAccessible", HotelAmenities.AmenityType.ACCESSIBLE_ROOMS);
        map.put("AirportShuttle", HotelAmenities.AmenityType.AIRPORT_SHUTTLE);
        map.put("BusinessCenter", HotelAmenities.AmenityType.BUSINESS_CENTER);
        map.put("FitnessCenter", HotelAmenities.AmenityType.FITNESS_CENTER);
        map.put("FreeBreakfast", HotelAmenities.AmenityType.FREE_BREAKFAST);
        map.put("FreeInternet", HotelAmenities.AmenityType.FREE_INTERNET);
        map.put("FreeParking", HotelAmenities.AmenityType.FREE_PARKING);
        map.put("NonSmoking", HotelAmenities.AmenityType.NO_SMOKING);
        map.put("PetFriendly", HotelAmenities.AmenityType.PETS_ALLOWED);
        map.put("SwimmingPool", HotelAmenities.AmenityType.SWIMMING_POOL);

        return Collections.unmodifiableMap(map);
    }

    private HotelAmenitiesUnmarshaller() {
    }

    private void unmarshalAmenity(JSONObject json, HotelAmenities.Builder builder) {
        // If Top Field Information is there use that, otherwise use the
        // description.
        json.optString(FIELD_VENDOR);
        // optString gives an empty string for a missing @type, and the isNotEmpty check below then
        // rejects it.
        String topFieldInfo = json.optString(FIELD_TYPE);

        final String descriptionInfo = json.optString(FIELD_DESCRIPTION);

        // use TopFieldInformation if we have it, falling back to the description if we have to.
        boolean hasTopInfo = StringUtils.isNotEmpty(topFieldInfo) && AMENITY_FIELD_TO_TYPE
                .containsKey(topFieldInfo);
        // A known type wins over the description. For example,
        // {"@type":"FreeParking","description":"Lot"} adds FREE_PARKING, while
        // {"@type":"Spa","description":"Day spa"} adds the free-form text "Day spa".
        if (hasTopInfo) {
            builder.typedAmenity(AMENITY_FIELD_TO_TYPE.get(topFieldInfo));
        } else if (StringUtils.isNotEmpty(descriptionInfo)) {
            builder.freeFormAmenity(descriptionInfo);
        }
    }

    @Override
    public HotelAmenities unmarshal(JSONObject amenitieswObj) throws UnmarshallingException {
        HotelAmenities.Builder builder = HotelAmenities.builder();

        // The parameter is the whole details object. A missing or non-array amenities field leaves
        // the builder empty.
        JSONArray amenities = amenitieswObj.optJSONArray(FIELD_AMENITIES);
        if (amenities != null) {
            for (int i = 0; i < amenities.length(); i++) {
                // optJSONObject returns null for a non-object entry, and such entries are
                // skipped.
                JSONObject amenity = amenities.optJSONObject(i);
                if (amenity != null) {
                    unmarshalAmenity(amenity, builder);
                }
            }
        }

        // build is called even when no amenity was added.
        return builder.build();
    }
}
