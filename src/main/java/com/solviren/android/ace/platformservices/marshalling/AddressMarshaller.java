/*
 * Converts Address objects to and from JSON objects. marshal writes the address data's ids, the
 * address text fields and the display point under its own key names. If nothing was written it
 * logs this but still returns the empty object. unmarshal reads a different layout: admin-area
 * keys, a type, and a display point taken from "displayLatLng" or else "latLng". Locality, region
 * and country are read under different keys than marshal writes them, so those fields do not carry
 * over when marshal output is fed back into unmarshal.
 */
package com.solviren.android.ace.platformservices.marshalling;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.JsonObjectMarshaller;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressMarshaller implements JsonObjectMarshaller<Address>, JsonObjectUnmarshaller<Address> {

    /**
     * The single instance handed out by get. The class has no other fields, so callers that share
     * it share no per-address state.
     */
    private static AddressMarshaller INSTANCE = new AddressMarshaller();

    /**
     * Blank values are dropped rather than written as empty strings, so a key appears only when it
     * carries text.
     */
    private void addIfNotBlank(JSONObject json, String name, String value) throws JSONException {
        if (StringUtils.isNotBlank(value)) {
            json.put(name, value);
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

    /**
     * Neighborhood is not among the checked fields. An address whose only text is a neighborhood
     * therefore gets none of its text fields written, not even the neighborhood.
     */
    private boolean hasAddressInfoForMarshalling(Address address) {
        return StringUtils.areNotAllBlank(
                address.getStreet(),
                address.getLocality(),
                address.getPostalCode(),
                address.getCountryCode(),
                address.getRegionCode()
        );
    }

    /**
     * optDouble yields NaN for a missing or non-numeric lat or lng, and that NaN reaches
     * toValidClamp as a float.
     */
    private LatLng toLatLng(JSONObject json) {
        return LatLng.toValidClamp((float) json.optDouble("lat"), (float) json.optDouble("lng"));
    }

    @Override
    public JSONObject marshal(Address address) {
        try {
            JSONObject json = new JSONObject();
            // mqid is written whenever hasMqId reports one, with no blank check, while slug still
            // goes through addIfNotBlank.
            if (address.getData() != null) {
                if (address.getData().hasMqId()) {
                    json.put("mqid", address.getData().getMqId());
                }
                if (address.getData().hasSlug()) {
                    addIfNotBlank(json, "slug", address.getData().getSlug());
                }
            }
            if (hasAddressInfoForMarshalling(address)) {
                addIfNotBlank(json, "neighborhood", address.getNeighborhood());
                addIfNotBlank(json, "street", address.getStreet());
                addIfNotBlank(json, "city", address.getLocality());
                addIfNotBlank(json, "state", address.getRegionCode());
                addIfNotBlank(json, "country", address.getCountryCode());
                addIfNotBlank(json, "postalCode", address.getPostalCode());
            }
            if (address.getDisplayGeoPoint() != null) {
                json.put("latLng", buildLatLngJson(address.getDisplayGeoPoint()));
            }
            // An empty result is only logged; the caller still receives the empty object.
            if (json.length() == 0) {
                ErrorConditionLogger.logException(new ErrorLoggingException("Address does not contain information to marshal to json"));
            }
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Address unmarshal(JSONObject json) {
        Address address = new Address();
        // optString returns an empty string for absent keys, so each text field here is set to ""
        // rather than left null when its key is missing.
        address.getData().setId(json.optString("mqid"));
        address.getData().setSlug(json.optString("slug"));

        address.setNeighborhood(json.optString("neighborhood"));
        address.setStreet(json.optString("street"));
        address.setLocality(json.optString("adminArea5"));  // Strange but true
        address.setRegionCode(json.optString("adminArea3"));  // Strange but true
        address.setCountryCode(json.optString("adminArea1"));  // Strange but true
        address.setCounty(json.optString("adminArea4"));  // Strange but true
        address.setPostalCode(json.optString("postalCode"));

        Address.AddressType addressType = Address.AddressType.getAddressType(json.optString("type"));
        if (addressType != null) {
            address.setType(addressType);
        }
        // Default(fallback) address type is Stop
        else {
            address.setType(Address.AddressType.STOP);
        }

        // displayLatLng takes precedence. latLng, the key marshal writes, is used only when
        // displayLatLng is absent, and with neither key the display point is left unset.
        if (json.has("displayLatLng")) {
            JSONObject displayLatLng = json.optJSONObject("displayLatLng");
            address.setDisplayGeoPoint(toLatLng(displayLatLng));
        } else if (json.has("latLng")) {
            JSONObject latLng = json.optJSONObject("latLng");
            address.setDisplayGeoPoint(toLatLng(latLng));
        }

        // Geocode quality also falls back to "" when its key is missing.
        address.setGeoQuality(json.optString("geocodeQualityCode"));

        return address;
    }
}
