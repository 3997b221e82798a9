package com.solviren.android.ace.localstorage;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;

import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class responsible for converting Address objects to json.
 * <p>
 * toFullJson writes all known fields of the address as a json string,
 * toLightJson writes only the fields needed for marshalling an address.
 */
public class AddressJsonWriter {

    /**
     * Returns the appropriate json for the address. No validation
     * is performed to ensure that the generated json is valid.
     *
     * @param pAdr Address to convert to json.
     * @return String representing the address, or null if writing failed.
     */
    public String toFullJson(Address pAdr) {
        JsonFactory factory = new JsonFactory();
        StringWriter writer = new StringWriter();

        String jsonString = null;

        try {
            JsonGenerator jsonWriter = factory.createGenerator(writer);

            jsonWriter.writeStartObject();

            // Null fields are left out, and the field names match what AddressJsonReader accepts,
            // so the output can be read back.
            if (pAdr.getStreet() != null) {
                jsonWriter.writeStringField("street", pAdr.getStreet());
            }

            if (pAdr.getLocality() != null) {
                jsonWriter.writeStringField("locality", pAdr.getLocality());
            }

            if (pAdr.getRegionCode() != null) {
                jsonWriter.writeStringField("region", pAdr.getRegionCode());
            }

            if (pAdr.getRegionFullName() != null) {
                jsonWriter.writeStringField("regionFullName", pAdr.getRegionFullName());
            }

            if (pAdr.getCounty() != null) {
                jsonWriter.writeStringField("county", pAdr.getCounty());
            }

            if (pAdr.getPostalCode() != null) {
                jsonWriter.writeStringField("postalCode", pAdr.getPostalCode());
            }

            if (pAdr.getCountryCode() != null) {
                jsonWriter.writeStringField("country", pAdr.getCountryCode());
            }

            if (pAdr.getCountryFullName() != null) {
                jsonWriter.writeStringField("countryFullName", pAdr.getCountryFullName());
            }

            if (pAdr.getUserInput() != null) {
                jsonWriter.writeStringField("userInput", pAdr.getUserInput());
            }

            if (pAdr.getRecordType() != null) {
                jsonWriter.writeStringField("recordType", pAdr.getRecordType());
            }

            // NONE is the default and is left out; the enum name is written, for the reader to
            // translate back.
            if (pAdr.getFavoriteType() != Address.FavoriteType.NONE) {
                jsonWriter.writeStringField("favType", pAdr.getFavoriteType().name());
            }

            if (pAdr.getGeoQuality() != null) {
                jsonWriter.writeStringField("geoQuality", pAdr.getGeoQuality().name());
            }

            // Coordinates go in a nested "latLng" object; the reader picks up "lat" and "lng"
            // wherever they appear.
            if (pAdr.getDisplayGeoPoint() != null) {
                jsonWriter.writeObjectFieldStart("latLng");
                jsonWriter.writeNumberField("lat", pAdr.getDisplayGeoPoint().getLatitude());
                jsonWriter.writeNumberField("lng", pAdr.getDisplayGeoPoint()
                        .getLongitude());
                jsonWriter.writeEndObject();
            }

            // The "data" object is always written and needs a non-null getData(); a null there
            // throws and the method returns null.
            jsonWriter.writeObjectFieldStart("data");
            if (pAdr.getData().getName() != null) {
                jsonWriter.writeStringField("name", pAdr.getData().getName());
            }
            AddressData addressData = pAdr.getData();
            if (addressData.getId() != null) {
                jsonWriter.writeStringField("id", addressData.getId());
            }

            if (addressData.getSlug() != null) {
                jsonWriter.writeStringField("slug", addressData.getSlug());
            }

            if (addressData.getDescriptionHtml() != null) {
                jsonWriter.writeStringField("overview", addressData.getDescriptionHtml());
            }

            // Zero ratings and rating counts are left out, so a real 0 reads back as the default.
            if (addressData.getAverageRating() != 0) {
                jsonWriter.writeNumberField("averageRating", addressData.getAverageRating());
            }

            if (addressData.getNumberOfRatings() != 0) {
                jsonWriter.writeNumberField("numberOfRatings", addressData.getNumberOfRatings());
            }

            if (addressData.getPhone() != null) {
                jsonWriter.writeStringField("phone", addressData.getPhone());
            }

            if (addressData.getWebsite() != null) {
                jsonWriter.writeStringField("website", addressData.getWebsite());
            }

            if (addressData.getGasPrices().size() > 0) {
                // The reader creates a GasPrice only for unnamed objects inside an array called
                // "gasPrices", so this name and the unnamed elements must stay.
                jsonWriter.writeArrayFieldStart("gasPrices");
                for (GasPrice price : addressData.getGasPrices()) {
                    jsonWriter.writeStartObject();
                    jsonWriter.writeStringField("type", price.product);
                    jsonWriter.writeNumberField("amount", price.price);
                    jsonWriter.writeNumberField("timestamp", price.timestamp);
                    jsonWriter.writeEndObject();
                }
                jsonWriter.writeEndArray();
            }

            // Closing flushes the generator and ends any objects still open, including the outer
            // object and "data", before the text is taken.
            jsonWriter.close();
            jsonString = writer.toString();

            // Log the string for debugging purposes.
            StringBuilder buf = new StringBuilder();
            buf.append("Json string: ").append(jsonString);

        } catch (Exception e) {
            // Swallow the exception; null is returned.
        }

        return jsonString;
    }

    /**
     * Returns the appropriate json for the address.
     * <p>
     * If any one of the attributes of the address exists and is not all
     * blank, then the necessary fields are written to the json.
     * <p>
     * If the address has only user input then the userInput field is
     * written to the json. It is the responsibility of the calling client
     * to guarantee that the json generated contains all of the correct
     * information needed for forward geocoding.
     * <p>
     * If a displayGeoPoint exists for the address, then a latlng object is
     * populated with this information and stored.
     * <p>
     * If an mqid exists for an address it is written to the json.
     *
     * @param pAdr The address to convert to json.
     * @return JSONObject appropriate for marshalling.
     */
    public JSONObject toLightJson(Address pAdr) {
        JSONObject jsonAdr = new JSONObject();

        try {

            // userInput is sent only when it is the one field present; otherwise the structured
            // fields below describe the address.
            if (pAdr.hasOnlyUserInput()) {
                // if we have user input then pass it along
                jsonAdr.put("userInput", pAdr.getUserInput());

            }

            // if we have an mqid then pass that along
            if (pAdr.getData() != null && pAdr.getData().hasMqId()) {
                jsonAdr.put("mqid", pAdr.getData().getMqId());
            }

            // Structured fields are written only when at least one of street, locality, postal
            // code, country or region is not blank; after that each non-null field is written,
            // even if it is blank.
            if (hasAddressInfoForMarshalling(pAdr)) {
                // if any one of the preferred fields is not null and not all blank, then
                // we'll want to include it

                if (pAdr.getStreet() != null) {
                    jsonAdr.put("street", pAdr.getStreet());
                }

                if (pAdr.getLocality() != null) {
                    // The light format uses "city" and "state" where the full format uses
                    // "locality" and "region".
                    jsonAdr.put("city", pAdr.getLocality());
                }

                if (pAdr.getRegionCode() != null) {
                    jsonAdr.put("state", pAdr.getRegionCode());
                }

                if (pAdr.getCounty() != null) {
                    jsonAdr.put("county", pAdr.getCounty());
                }

                if (pAdr.getPostalCode() != null) {
                    jsonAdr.put("postalCode", pAdr.getPostalCode());
                }

                if (pAdr.getCountryCode() != null) {
                    jsonAdr.put("country", pAdr.getCountryCode());
                }

                if (pAdr.getType() != null) {
                    jsonAdr.put("type", pAdr.getType().getValue());
                }
            }

            // if display point is not null, then pass latLng with the address object
            if (pAdr.getDisplayGeoPoint() != null) {
                JSONObject latLng = new JSONObject();
                latLng.put("lat", pAdr.getDisplayGeoPoint().getLatitude());
                latLng.put("lng", pAdr.getDisplayGeoPoint().getLongitude());
                jsonAdr.put("latLng", latLng);
                // if we have a lat,lng then we want to pass along the type as well
                if (pAdr.getType() != null) {
                    jsonAdr.put("type", pAdr.getType().getValue());
                }

            }

            // An empty json object means the address had nothing to marshal.
            if (jsonAdr.length() == 0) {
                ErrorConditionLogger.logException(new ErrorLoggingException("Address does not contain information to marshal to json"));
            }
        } catch (JSONException jsEx) {
            StringBuilder buf = new StringBuilder();
            buf.append("Exception writing address ").append(pAdr.toString());

        }

        return jsonAdr;
    }

    private boolean hasAddressInfoForMarshalling(Address pAdr) {
        // If any one of the preferred fields is not blank, then we'll want
        // to include the address fields in the output.
        return ExtendedStringUtils.areNotAllBlank(pAdr.getStreet(),
                pAdr.getLocality(), pAdr.getPostalCode(),
                pAdr.getCountryCode(), pAdr.getRegionCode());
    }

}
