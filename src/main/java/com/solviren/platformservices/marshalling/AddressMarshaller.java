/*
 * Converts Address objects to and from the route service's JSON location objects through the one
 * shared instance returned by get(). marshall writes the request form, using street, city, state,
 * country and postalCode keys plus a nested latLng. unmarshal reads the response form, taking
 * locality, region, country and county from adminArea5, adminArea3, adminArea1 and adminArea4, so
 * JSON from marshall does not round-trip through unmarshal.
 */
package com.solviren.platformservices.marshalling;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.common.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marshalls an {@link Address} to the service's JSON expected.
 */
public class AddressMarshaller implements Marshaller<Address>, Unmarshaller<Address> {

    /**
     * The class keeps no per-call state, so this single instance can be shared by every caller of
     * get().
     */
    private static AddressMarshaller INSTANCE = new AddressMarshaller();

    /**
     * Leaves the key out entirely when the value is blank, so blank address parts are not sent to
     * the service.
     */
    private void addIfNotBlank(JSONObject json, String key, String value) throws JSONException {
        if (StringUtils.isNotBlank(value)) {
            json.put(key, value);
        }
    }

    private JSONObject buildLatLngJson(LatLng latLng) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("lat", latLng.getLatitude());
        json.put("lng", latLng.getLongitude());
        return json;
    }

    /**
     * Returns an instance of this marshaller.
     */
    public static AddressMarshaller get() {
        return INSTANCE;
    }

    /**
     * optDouble yields NaN for a missing or non-numeric lat or lng, and both values are narrowed
     * to float, which loses precision beyond about seven significant digits.
     */
    private LatLng toLatLng(JSONObject jsonObject) {
        double lat = jsonObject.optDouble("lat");
        double lng = jsonObject.optDouble("lng");
        return new LatLng((float) lat, (float) lng);
    }

    @Override
    public Object marshall(Address address) {
        try {
            JSONObject json = new JSONObject();
            addIfNotBlank(json, "street", address.getStreet());
            addIfNotBlank(json, "city", address.getLocality());
            addIfNotBlank(json, "state", address.getRegionCode());
            addIfNotBlank(json, "country", address.getCountryCode());
            addIfNotBlank(json, "postalCode", address.getPostalCode());
            if (address.getGeoPoint() != null) {
                json.put("latLng", buildLatLngJson(address.getGeoPoint()));
            }
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Address unmarshal(Object value) {
        if (!(value instanceof JSONObject)) {
            throw new IllegalArgumentException("Expecting a JSONObject");
        }
        JSONObject jsonObject = (JSONObject) value;

        Address address = new Address();
        address.setStreet(jsonObject.optString("street"));
        address.setLocality(jsonObject.optString("adminArea5"));
        address.setRegionCode(jsonObject.optString("adminArea3"));
        address.setCountryCode(jsonObject.optString("adminArea1"));
        address.setCounty(jsonObject.optString("adminArea4"));
        address.setPostalCode(jsonObject.optString("postalCode"));
        address.setSideOfStreet(jsonObject.optString("sideOfStreet"));
        address.setType(Address.AddressType.getAddressType(jsonObject.optString("type")));

        // The display point and the geo point are set only when their keys are present; otherwise
        // the Address keeps its defaults.
        if (jsonObject.has("displayLatLng")) {
            address.setDisplayGeoPoint(toLatLng(jsonObject.optJSONObject("displayLatLng")));
        }
        if (jsonObject.has("latLng")) {
            address.setGeoPoint(toLatLng(jsonObject.optJSONObject("latLng")));
        }
        address.setGeoQuality(jsonObject.optString("geocodeQualityCode"));
        return address;
    }
}
