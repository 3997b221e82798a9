/*
 * Turns an Address into JSON in two shapes. toFullJson streams every set field, the coordinates
 * and the nested data object with its gas prices through a Jackson generator into a string.
 * toLightJson builds a smaller org.json JSONObject with shorter key names such as "city" and
 * "state". Both leave out null fields instead of writing JSON null. hasAddressInfoForMarshalling
 * decides whether the light form gets its address block, and the full form uses key names that
 * AddressJsonReader's field handling recognizes.
 */
package com.solviren.android.common.json;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;

import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an address to a JSON string representation.
 *
 */
public class AddressJsonWriter {



    /**
     * Only street, locality, postal code, country code and region code are passed in; county, full
     * names and type are not, so they alone cannot make this true.
     */
    private boolean hasAddressInfoForMarshalling(Address address){
        boolean retVal = false;
        if (
                StringUtils.areNotAllBlank(address.getStreet(),
                        address.getLocality(),
                        address.getPostalCode(),
                        address.getCountryCode(),
                        address.getRegionCode())
        ){
            retVal = true;
        }
        return retVal;
    }

    /**
     * Writes out address JSON in the schema of a:
     * <pre>
     * {@code
     * {
     *     "street":"100 Example St",
     *     "locality":"Exampleville",
     *     "region":"XX",
     *     "regionFullName":"Example Region",
     *     "county":"Example County",
     *     "postalCode":"00000",
     *     "country":"US",
     *     "countryFullName":"United States of America",
     *     "userInput":"search location",
     *     "recordType":"ADDR",
     *     "favType":"...",
     *     "geoQuality":"POINT",
     *     "latLng":
     *             {
     *             "lat":36.15231,
     *             "lng":-86.78327
     *             },
     *     "data":
     *             {
     *             "name":"Example Hotel",
     *             "id":"1000001",
     *             "slug":"example-hotel",
     *             "overview":"<p>Example description.</p>",
     *             "averageRating":4.4,
     *             "numberOfRatings":100,
     *             "phone":"5550100000",
     *             "website":"http://www.hotel.example",
     *             "gasPrices":
     *             [
     *             {
     *                      "type":"REGULAR",
     *                      "amount":2.99,
     *                      "timestamp":1340653011514
     *             }
     *             ]
     *             }
     * }
     * </pre>
     *
     * @param address - the java address object.
     * @return the JSON string, or null if it could not be written
     */
    public String toFullJson(Address address){
        // Stays null unless the generator finishes, so any exception thrown below makes the method
        // return null.
        String resultJson = null;
        JsonFactory f = new JsonFactory();
        StringWriter sw = new StringWriter();


        try {
            JsonGenerator g = f.createGenerator(sw);

        // Each string field below is written only when non-null, so absent values are left out
        // rather than written as JSON null.
        g.writeStartObject();

        if (address.getStreet()!=null){
            g.writeStringField("street", address.getStreet());
        }
        if (address.getLocality()!=null){
            g.writeStringField("locality", address.getLocality());
        }
        if (address.getRegionCode()!=null){
            g.writeStringField("region", address.getRegionCode());
        }
        if (address.getRegionFullName()!=null){
            g.writeStringField("regionFullName", address.getRegionFullName());
        }
        if (address.getCounty()!=null){
            g.writeStringField("county", address.getCounty());
        }
        if (address.getPostalCode()!=null){
            g.writeStringField("postalCode", address.getPostalCode());
        }
        if (address.getCountryCode()!=null){
            g.writeStringField("country", address.getCountryCode());
        }
        if (address.getCountryFullName()!=null){
            g.writeStringField("countryFullName", address.getCountryFullName());
        }
        if (address.getUserInput()!=null){
            g.writeStringField("userInput", address.getUserInput());
        }

        if (address.getRecordType()!=null){
            g.writeStringField("recordType", address.getRecordType());
        }

        // NONE is the one favorite type left out; any other value is written by its enum constant
        // name.
        if (address.getFavoriteType()!= Address.FavoriteType.NONE){
            g.writeStringField("favType", address.getFavoriteType().name());
        }
        if (address.getGeoQuality()!=null){
            g.writeStringField("geoQuality", address.getGeoQuality().name());
        }

        // Latitude and longitude go into a nested "latLng" object as numbers, the shape whose
        // "lat" and "lng" keys the readers pick up.
        if (address.getDisplayGeoPoint()!=null){
            g.writeObjectFieldStart("latLng");
            g.writeNumberField("lat", address.getDisplayGeoPoint().getLatitude());
            g.writeNumberField("lng", address.getDisplayGeoPoint().getLongitude());
            g.writeEndObject();
        }

        // The data object is always opened, even if nothing is written into it; a null from
        // getData throws here and the method returns null.
        g.writeObjectFieldStart("data");
        if (address.getData().getName()!=null){
            g.writeStringField("name", address.getData().getName());
        }

        AddressData data = address.getData();
        //Data object is non-null
        if (data.getId()!=null){
            g.writeStringField("id", data.getId());
        }
        if (data.getSlug()!=null){
            g.writeStringField("slug", data.getSlug());
        }
        if (data.getDescriptionHtml()!=null){
            g.writeStringField("overview", data.getDescriptionHtml());
        }
        // Zero is treated as unset for both the rating and the rating count, so a real rating of 0
        // or a count of 0 is omitted.
        if (data.getAverageRating()!=0){
            g.writeNumberField("averageRating", data.getAverageRating());
        }
        if (data.getNumberOfRatings()!=0){
            g.writeNumberField("numberOfRatings", data.getNumberOfRatings());
        }
        if (data.getPhone()!=null){
            g.writeStringField("phone", data.getPhone());
        }
        if (data.getWebsite()!=null){
            g.writeStringField("website", data.getWebsite());
        }



        // An empty list writes no "gasPrices" key at all.
        if (data.getGasPrices().size() > 0) {

        g.writeArrayFieldStart("gasPrices");
        for (GasPrice gasPrice : data.getGasPrices()) {
            g.writeStartObject();
            // Each entry holds the product string, the price as a double and the raw long
            // timestamp, under the keys the readers use for gas prices.
            g.writeStringField("type",gasPrice.product);
            g.writeNumberField("amount", gasPrice.price);
            g.writeNumberField("timestamp", gasPrice.timestamp);
            g.writeEndObject();
        }
        g.writeEndArray();
        }

        // Closing the generator finishes the still open objects
        g.close();
        // The writer holds the whole document only after close has flushed the generator's buffer.
        resultJson = sw.toString();

        } catch (Exception e){

        }

        return resultJson;
    }


    /**
     * Simple json version of an address.
     *
     * {
     *    "street":"100 Example St",
     *    "city":"Exampleville",
     *    "state":"XX",
     *    "county":"Example County",
     *    "postalCode":"00000",
     *    "country":"US",
     *    "type":"s",
     *    "mqid": "1234567890",
     *    "latLng":{"lat":36.15231,"lng":-86.78327}
     * }
     *
     *  - An address with only user input is written as "userInput" alone.
     *
     * @param address - the java address object.
     * @return the JSON object, empty if the address has nothing to write
     */
    public JSONObject toLightJson(Address address) {

        // Returned even when nothing was put into it, so callers always get a non-null object.
        JSONObject result = new JSONObject();

        try {

            // User input is written only when hasOnlyUserInput reports it is the only thing the
            // address holds; otherwise the light form leaves it out.
            if (address.hasOnlyUserInput()){
                result.put("userInput",address.getUserInput());
            }

            // getData may be null here and is checked first; the id is written under "mqid" only
            // when hasMqId is true.
            if (address.getData() != null && address.getData().hasMqId()){
                result.put("mqid",address.getData().getMqId());
            }

            if (hasAddressInfoForMarshalling(address)) {
                if (address.getStreet()!=null){
                result.put("street",address.getStreet());
                }
                if (address.getLocality()!=null){
                    // Keys differ from the full form: locality becomes "city" and region code
                    // becomes "state".
                    result.put("city",address.getLocality());
                }
                if (address.getRegionCode()!=null){
                    result.put("state",address.getRegionCode());
                }
                if (address.getCounty()!=null){
                    result.put("county",address.getCounty());
                }
                if (address.getPostalCode()!=null){
                    result.put("postalCode",address.getPostalCode());
                }
                if (address.getCountryCode()!=null){
                    result.put("country",address.getCountryCode());
                }
                if (address.getType()!=null){
                    // Type is written as its getValue result, not as the enum constant name.
                    result.put("type",address.getType().getValue());
                }
            }

            // Coordinates are written even without an address block, and type is put again so a
            // point-only address still carries it; when both blocks run, the second put replaces
            // "type" with the same value.
            if (address.getDisplayGeoPoint() != null){
                JSONObject llobj = new JSONObject();
                llobj.put("lat",address.getDisplayGeoPoint().getLatitude());
                llobj.put("lng",address.getDisplayGeoPoint().getLongitude());
                result.put("latLng",llobj);
                if (address.getType()!=null){
                    result.put("type",address.getType().getValue());
                }

            }

            // An empty result is logged as an error condition but still returned, not replaced by
            // null.
            if (result.length()==0){
                ErrorConditionLogger.logException(new ErrorLoggingException("Address does not contain information to marshal to json"));
            }

        } catch (JSONException e) {
            // What was written so far is returned
        }

        return result;


    }


}
