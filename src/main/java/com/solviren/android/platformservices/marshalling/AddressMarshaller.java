/*
 * Converts Address objects to and from JSON for the routing service, through one shared instance
 * returned by get(). marshal writes request keys (street, city, state, country, postalCode, and
 * latLng as a lat/lng object), leaving out blank strings and a null geo point. unmarshal reads
 * different response keys, mapping adminArea5, adminArea3, adminArea1 and adminArea4 to locality,
 * region, country and county. A marshalled address therefore does not read back into the same
 * fields.
 */
package com.solviren.android.platformservices.marshalling;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressMarshaller implements JsonObjectMarshaller<Address>, JsonObjectUnmarshaller<Address> {

    private static AddressMarshaller INSTANCE = new AddressMarshaller();
    private void addIfNotBlank(JSONObject parent, String field, String fieldValue) throws JSONException {
        // Blank values are left out entirely rather than sent as empty strings.
        if (StringUtils.isNotBlank(fieldValue)) {
            parent.put(field, fieldValue);
        }
    }

    private JSONObject buildLatLngJson(LatLng latLng) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("lat", latLng.getLatitude());
        json.put("lng", latLng.getLongitude());
        return json;
    }

    public static AddressMarshaller get() {
        return INSTANCE;
    }

    private LatLng toLatLng(JSONObject jsonLatLng) {
        // optDouble gives NaN for a missing key. The doubles are narrowed to float, keeping about
        // seven significant digits, before LatLng.toValidClamp builds the point.
        return LatLng.toValidClamp((float) jsonLatLng.optDouble("lat"), (float) jsonLatLng.optDouble("lng"));
    }

    @Override
    public JSONObject marshal(Address source) {
        try {
            JSONObject json = new JSONObject();
            addIfNotBlank(json, "street", source.getStreet());
            addIfNotBlank(json, "city", source.getLocality());
            addIfNotBlank(json, "state", source.getRegionCode());
            addIfNotBlank(json, "country", source.getCountryCode());
            addIfNotBlank(json, "postalCode", source.getPostalCode());

            if (source.getGeoPoint() != null) {
                JSONObject jsonLatLng = buildLatLngJson(source.getGeoPoint());
                json.put("latLng", jsonLatLng);
            }
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Address unmarshal(JSONObject source) {
        Address address = new Address();
        // optString yields an empty string for absent keys, so every text field is set even when
        // the response lacks it.
        address.setStreet(source.optString("street"));
        address.setLocality(source.optString("adminArea5"));
        address.setRegionCode(source.optString("adminArea3"));
        address.setCountryCode(source.optString("adminArea1"));
        address.setCounty(source.optString("adminArea4"));
        address.setPostalCode(source.optString("postalCode"));
        address.setSideOfStreet(source.optString("sideOfStreet"));
        address.setType(Address.AddressType.getAddressType(source.optString("type")));
        // has() only checks that the key is present. If the value is not an object, optJSONObject
        // returns null and toLatLng throws a NullPointerException.
        if (source.has("displayLatLng")) {
            // Set the display lat/lng.
            address.setDisplayGeoPoint(toLatLng(source.optJSONObject("displayLatLng")));
        }
        if (source.has("latLng")) {
            // Set the lat/lng.
            address.setGeoPoint(toLatLng(source.optJSONObject("latLng")));
        }
        address.setGeoQuality(source.optString("geocodeQualityCode"));

        return address;
    }
}
