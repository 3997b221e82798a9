/*
 * Turns the "amenities" array of a hotel JSON object into a HotelAmenities value through its
 * builder. unmarshal walks the array and hands each object element to unmarshalAmenity, which adds
 * a typed amenity when the "@type" string is a key of the lookup table and otherwise adds the
 * "description" text as a free-form amenity. The table is built once at class load and wrapped so
 * it cannot be changed afterwards. A missing array, or one with no usable entries, still yields a
 * built, empty HotelAmenities.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.ace.address.HotelAmenities;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelAmenitiesUnmarshaller implements JsonObjectUnmarshaller<HotelAmenities> {

    public static final HotelAmenitiesUnmarshaller INSTANCE =
            new HotelAmenitiesUnmarshaller();

    public static final String FIELD_AMENITIES = "amenities";

    private static final String FIELD_VENDOR = "@vendor";
    private static final String FIELD_TYPE = "@type";
    private static final String FIELD_DESCRIPTION = "description";

    private static final Map<String, HotelAmenities.AmenityType> AMENITY_FIELD_TO_TYPE =
            initializeAmenityFieldToTypeMap();

    private static Map<String, HotelAmenities.AmenityType> initializeAmenityFieldToTypeMap(){
        Map<String, HotelAmenities.AmenityType> map = new HashMap<String, HotelAmenities.AmenityType>();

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

    private HotelAmenitiesUnmarshaller(){
    }

    private void unmarshalAmenity(JSONObject json, HotelAmenities.Builder builder){
        String vendor = json.optString(HotelAmenitiesUnmarshaller.FIELD_VENDOR);
        String type = json.optString(HotelAmenitiesUnmarshaller.FIELD_TYPE);
        String description = json.optString(HotelAmenitiesUnmarshaller.FIELD_DESCRIPTION);
        if(StringUtils.isNotBlank(type) && AMENITY_FIELD_TO_TYPE.containsKey(type)){
            HotelAmenities.AmenityType amenityType = AMENITY_FIELD_TO_TYPE.get(type);
            builder.typedAmenity(amenityType);
        }
        else if(StringUtils.isNotBlank(description)){
            builder.freeFormAmenity(description);
        }
    }

    @Override
    public HotelAmenities unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        HotelAmenities.Builder builder = HotelAmenities.builder();
        JSONArray array =
            jsonObject.optJSONArray(HotelAmenitiesUnmarshaller.FIELD_AMENITIES);
        if(array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject returns null for non-object elements, and such entries are
                // skipped.
                JSONObject amenityJson = array.optJSONObject(i);
                if (amenityJson != null) {
                    unmarshalAmenity(amenityJson, builder);
                }
            }
        }
        return builder.build();
    }
}
