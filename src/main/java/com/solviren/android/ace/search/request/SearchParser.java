/*
 * Turns a streamed search API JSON response into a SearchResponse, one parser event at a time. The
 * start handlers track nesting on the inherited array and object name stacks. They also open fresh
 * accumulators (address, address data, gas price, data source) when an unnamed object starts
 * inside the matching array. handleFieldParsing writes each scalar into whichever accumulator the
 * field name selects, sometimes also checking the innermost array or object. handleEndObject
 * commits the finished accumulator to its parent. preprocess resets per-parse state and creates
 * the response, postprocess copies top-level values onto it, and getResult hands it out.
 */
package com.solviren.android.ace.search.request;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.address.AddressDataSource;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.common.json.AbstractJsonReader;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SearchParser extends AbstractJsonReader {

    /**
     * JSON names the parser reacts to: array names are compared with the top of the array stack,
     * object names with the top of the object stack, and field names with the current field.
     */
    private final static String ARRAY_GEOADDRESSES = "geoAddresses";
    private final static String ARRAY_RESULTS = "results";
    private final static String FIELD_ADMIN_AREA1 = "AdminArea1";
    private final static String FIELD_ADMIN_AREA1_NAME = "AdminArea1Name";
    private final static String FIELD_ADMIN_AREA3 = "AdminArea3";
    private final static String FIELD_ADMIN_AREA3_NAME = "AdminArea3Name";
    private final static String FIELD_ADMIN_AREA4 = "AdminArea4";
    private final static String FIELD_ADMIN_AREA5 = "AdminArea5";
    private final static String FIELD_ADMIN_AREA6 = "AdminArea6";
    private final static String FIELD_AVERAGE_RATING = "averageRating";
    private final static String FIELD_GEODIFF = "geodiff";
    private final static String FIELD_ID = "id";
    private final static String FIELD_ID_FOR_GEO_ADDRESS = "MqId";
    private final static String FIELD_LAT = "Lat";
    private final static String FIELD_LNG = "Lng";
    private final static String FIELD_MOST_POPULAR_CATEGORY = "mostPopularCategory";
    private final static String FIELD_NAME = "name";
    private final static String FIELD_NUMBER_OF_RATINGS = "numberOfRatings";
    private final static String FIELD_PHONE = "phone";
    private final static String FIELD_POSTAL_CODE = "PostalCode";
    private final static String FIELD_RECOMMENDED_MAP_BEST_FIT_INDEX = "recommendedMapBestFitIndex";
    private final static String FIELD_RESERVATION_URL = "reservationUrl";
    private final static String FIELD_RESULT_CODE = "ResultCode";
    private final static String FIELD_RESULT_RELEVANCY_CUTOFF_INDEX = "resultRelevancyCutoffIndex";
    private final static String FIELD_STATUS_CODE = "statusCode";
    private final static String FIELD_STREET = "Street";
    private final static String FIELD_WEBSITE = "website";
    /**
     * Arrays and objects with these names are consumed whole through skipChildren, so nothing
     * inside them is read and their names are never pushed.
     */
    private final static List<String> SKIP_ARRAYS = Arrays.asList("categories", "codes");
    private final static List<String> SKIP_OBJECTS = Arrays.asList("information", "analysis");

    /**
     * Accumulators for the item being parsed. mAddress and mAddressData are replaced when a
     * geocode object or an unnamed object in geoAddresses or results opens; mGasPrice and
     * mDataSource are replaced when an unnamed object opens in opisGasPrices or sources.
     */
    private Address mAddress;
    private AddressData mAddressData;
    private AddressDataSource mDataSource;
    /**
     * Coordinates of the current address, stored as read with getFloatValue; the display pair is
     * used only when both of its values are nonzero.
     */
    private float mDisplayLatitudeE6 = 0, mDisplayLongitudeE6 = 0;
    private GasPrice mGasPrice;
    private float mLatitudeE6 = 0, mLongitudeE6 = 0;
    /**
     * Top-level values held during the parse and copied onto the response by postprocess.
     */
    private int mRecommendedMapBestFitIndex;
    private SearchResponse mResponse;
    private int mResultRelevancyCutoffIndex;
    private int mStatusCode;
    private int mGeodiff;

    /**
     * Starts a fresh address; the coordinates must be zeroed too, or a result without a LatLng
     * object would take the previous result's position when it is committed.
     */
    private void resetAddress() {
        mAddress = new Address();
        mAddressData = new AddressData();
        mLatitudeE6 = mLongitudeE6 = 0;
        mDisplayLatitudeE6 = mDisplayLongitudeE6 = 0;
    }

    @Override
    protected boolean handleEndArray(String name, JsonParser jp) {
        mArrayStack.pop();
        return true;
    }

    /**
     * Commits the accumulator the closing object filled, chosen by the innermost open array after
     * the object itself is popped. An address is added only if it is not empty. It gets its
     * AddressData only if that has content, and its geo quality is derived when none or UNKNOWN
     * was parsed. Closing an unnamed object in permutations returns false instead of true; any
     * exception is ignored and true is returned.
     */
    @Override
    protected boolean handleEndObject(String name, JsonParser jp) {
        mObjectStack.pop();
        try {
            String arrayName = mArrayStack.peek();
            if ((name == null) && (ARRAY_GEOADDRESSES.equals(arrayName) || ARRAY_RESULTS.equals(arrayName))) {
                // The LatLng position is set first and then replaced by DisplayLatLng when both
                // display values are nonzero, so a display point with lat 0 and lng 10 is ignored.
                mAddress.setDisplayGeoPoint(LatLng.toValidClamp(mLatitudeE6, mLongitudeE6));

                if ((mDisplayLatitudeE6 != 0) && (mDisplayLongitudeE6 != 0)) {
                    mAddress.setDisplayGeoPoint(LatLng.toValidClamp(mDisplayLatitudeE6, mDisplayLongitudeE6));
                }
                if (mAddress.isEmpty()) {
                    return true;
                }

                Address address = mAddress;
                if ((mAddressData != null) && !mAddressData.isEmpty()) {
                    address.setData(mAddressData);
                }
                if ((address.getGeoQuality() == null) || (address.getGeoQuality() == Address.GeoQuality.UNKNOWN)) {
                    address.setGeoQuality();
                }
                // geoAddresses entries become locations; results entries become search results.
                if (ARRAY_GEOADDRESSES.equals(arrayName)) {
                    mResponse.addLocation(address);
                } else {
                    mResponse.addSearchResult(address);
                }
            } else if ((name == null) && "permutations".equals(mArrayStack.peek())) {
                return false;
            } else if ((name == null) && "opisGasPrices".equals(mArrayStack.peek())) {
                // Gas prices and data sources are appended on close, so each joins the list
                // created in handleStartArray with all its fields already read.
                mAddressData.addGasPrice(mGasPrice);
            } else if ((name == null) && "sources".equals(mArrayStack.peek())) {
                mAddressData.addDataSource(mDataSource);
            }
        } catch (Exception e) {
        }

        return true;
    }

    /**
     * Routes the current scalar into the accumulator its field name selects, testing branches in
     * order so the first match wins. Most address fields match at any depth, while Lat, Lng, id,
     * amount, type and timestamp also depend on the enclosing array or object. Any exception,
     * including a number that fails to parse, is caught and the field is left unchanged.
     */
    @Override
    protected void handleFieldParsing(String fieldName, JsonParser jp) {

        try {
            // Lat and Lng in a LatLng object whose innermost array is geoAddresses or results give
            // the address position; in a DisplayLatLng object they give the display position
            // whatever the enclosing array.
            if (FIELD_LAT.equals(fieldName) && !mArrayStack.isEmpty() && (ARRAY_GEOADDRESSES.equals(mArrayStack.peek()) || ARRAY_RESULTS.equals(mArrayStack.peek())) && "LatLng".equals(mObjectStack.peek())) {
                mLatitudeE6 = jp.getFloatValue();
            } else if (FIELD_LAT.equals(fieldName) && "DisplayLatLng".equals(mObjectStack.peek())) {
                mDisplayLatitudeE6 = jp.getFloatValue();
            } else if (FIELD_LNG.equals(fieldName) && !mArrayStack.isEmpty() && (ARRAY_GEOADDRESSES.equals(mArrayStack.peek()) || ARRAY_RESULTS.equals(mArrayStack.peek())) && "LatLng".equals(mObjectStack.peek())) {
                mLongitudeE6 = jp.getFloatValue();
            } else if (FIELD_LNG.equals(fieldName) && "DisplayLatLng".equals(mObjectStack.peek())) {
                mDisplayLongitudeE6 = jp.getFloatValue();
            } else if (FIELD_STREET.equals(fieldName)) {
                mAddress.setStreet(jp.getText());
            } else if (FIELD_ADMIN_AREA3.equals(fieldName)) {
                mAddress.setRegionCode(jp.getText());
            } else if (FIELD_ADMIN_AREA3_NAME.equals(fieldName)) {
                mAddress.setRegionFullName(jp.getText());
            } else if (FIELD_ADMIN_AREA4.equals(fieldName)) {
                mAddress.setCounty(jp.getText());
            } else if (FIELD_ADMIN_AREA5.equals(fieldName)) {
                mAddress.setLocality(jp.getText());
            } else if (FIELD_ADMIN_AREA6.equals(fieldName)) {
                mAddress.setNeighborhood(jp.getText());
            } else if (FIELD_ADMIN_AREA1.equals(fieldName)) {
                mAddress.setCountryCode(jp.getText());
            } else if (FIELD_ADMIN_AREA1_NAME.equals(fieldName)) {
                mAddress.setCountryFullName(jp.getText());
            } else if (FIELD_RESULT_CODE.equals(fieldName)) {
                mAddress.setGeoQuality(jp.getText());
            } else if (FIELD_POSTAL_CODE.equals(fieldName)) {
                mAddress.setPostalCode(jp.getText());
            } else if (FIELD_ID.equals(fieldName)) {
                if (!mArrayStack.isEmpty() && "sources".equals(mArrayStack.peek())) {
                    mDataSource.setId(jp.getText());
                } else {
                    mAddressData.setId(jp.getText());
                }
            } else if (FIELD_ID_FOR_GEO_ADDRESS.equals(fieldName)) {
                mAddressData.setId(jp.getText());
            } else if (FIELD_PHONE.equals(fieldName)) {
                mAddressData.setPhone(jp.getText());
            } else if (FIELD_WEBSITE.equals(fieldName)) {
                mAddressData.setWebsite(jp.getText());
            } else if (FIELD_NAME.equals(fieldName)) {
                mAddressData.setName(jp.getText());
            } else if (FIELD_AVERAGE_RATING.equals(fieldName)) {
                // Numeric values arrive as text and are parsed only when non-empty, so a blank
                // rating sets nothing.
                String rating = jp.getText();
                if ((rating != null) && (rating.length() > 0)) {
                    mAddressData.setAverageRating(Double.parseDouble(jp.getText()));
                }
            } else if (FIELD_NUMBER_OF_RATINGS.equals(fieldName)) {
                String numRatings = jp.getText();
                if ((numRatings != null) && (numRatings.length() > 0)) {
                    mAddressData.setNumberOfRatings(Integer.parseInt(jp.getText()));
                }
            } else if (FIELD_RESERVATION_URL.equals(fieldName)) {
                mAddressData.setReservationUrl(jp.getText());
            } else if (FIELD_RESULT_RELEVANCY_CUTOFF_INDEX.equals(fieldName)) {
                String cutoffIndex = jp.getText();
                if ((cutoffIndex != null) && !cutoffIndex.isEmpty()) {
                    mResultRelevancyCutoffIndex = Integer.parseInt(jp.getText());
                }
            } else if (FIELD_RECOMMENDED_MAP_BEST_FIT_INDEX.equals(fieldName)) {
                mRecommendedMapBestFitIndex = Integer.parseInt(jp.getText());
            } else if (FIELD_STATUS_CODE.equals(fieldName)) {
                mStatusCode = jp.getIntValue();
            } else if (FIELD_GEODIFF.equals(fieldName)) {
                mGeodiff = jp.getIntValue();
            } else if ("originalQuery".equals(fieldName)) {
                mResponse.setOriginalQuery(jp.getText());
            } else if (FIELD_MOST_POPULAR_CATEGORY.equals(fieldName)) {
                mResponse.setMostPopularCategory(jp.getText());
            } else if ("amount".equals(fieldName) && (mArrayStack.peek()).equals("opisGasPrices")) {
                // Reached only when opisGasPrices is the innermost array; an empty amount leaves
                // the price unset.
                String price = jp.getText();
                if ((price != null) && (price.length() > 0)) {
                    mGasPrice.price = Double.parseDouble(price);
                }
            } else if ("type".equals(fieldName) && (mArrayStack.peek()).equals("opisGasPrices")) {
                mGasPrice.product = jp.getText();
            } else if ("timestamp".equals(fieldName) && (mArrayStack.peek()).equals("opisGasPrices")) {
                String timestamp = jp.getText();
                if ((timestamp != null) && (timestamp.length() > 0)) {
                    // The timestamp is treated as milliseconds since the epoch, the unit
                    // java.util.Date takes; for example, 1000 is one second after the epoch.
                    mGasPrice.timestamp = Long.parseLong(timestamp);
                    mGasPrice.updatedDate = new Date(mGasPrice.timestamp);
                }
            } else if ("searchType".equals(fieldName)) {
                String qt = jp.getText();
                // Matching ignores case, so map, Map and NONGEO give MAP, while any other value,
                // including null, gives LOCATION.
                if (SearchType.MAP.value().equalsIgnoreCase(qt) || "NONGEO".equalsIgnoreCase(qt)) {
                    mResponse.setQueryType(SearchType.MAP);
                } else {
                    mResponse.setQueryType(SearchType.LOCATION);
                }
            } else if ("vendor".equals(fieldName)) {
                mDataSource.setVendor(jp.getText());
            } else if ("bidToken".equals(fieldName)) {
                mAddressData.setBidToken(jp.getText());
            }

        } catch (Exception e) {
            new StringBuilder().append("Parser error in handleFieldParsing for field ").append(fieldName);
        }
    }

    /**
     * Skipped arrays are consumed without being pushed; every other array name is pushed so
     * handleEndArray has an entry to pop. Opening opisGasPrices or sources gives the current
     * AddressData a new list, replacing any earlier one.
     */
    @Override
    protected boolean handleStartArray(String name, JsonParser jp) {
        try {
            if (SKIP_ARRAYS.contains(name)) {
                jp.skipChildren();
            } else {
                mArrayStack.push(name);
                if ("opisGasPrices".equals(name)) {
                    mAddressData.setGasPrices(new ArrayList<GasPrice>());
                } else if ("sources".equals(name)) {
                    mAddressData.setDataSources(new ArrayList<AddressDataSource>());
                }
            }
        } catch (Exception e) {
        }

        return true;
    }

    /**
     * Pushes the object's name unless it is a skipped object, then prepares the accumulator that
     * the object's position calls for.
     */
    @Override
    protected boolean handleStartObject(String name, JsonParser jp) {
        try {
            if (SKIP_OBJECTS.contains(name)) {
                jp.skipChildren();
            } else {
                mObjectStack.push(name);
            }
        } catch (Exception e) {
        }

        // An unnamed object inside the location or result array starts a new address
        if ((name == null) && !mArrayStack.isEmpty() && (ARRAY_GEOADDRESSES.equals(mArrayStack.peek()) || ARRAY_RESULTS.equals(mArrayStack.peek()))) {
            resetAddress();
        }
        // A geocode object also starts a fresh address, and a search object marks the response as
        // a search.
        if ("geocode".equals(name)) {
            resetAddress();
        } else if ("search".equals(name)) {
            mResponse.setSearchFlag(true);
        } else if ((name == null) && !mArrayStack.isEmpty() && (("opisGasPrices").equals(mArrayStack.peek()))) {
            mGasPrice = new GasPrice();
        } else if ((name == null) && !mArrayStack.isEmpty() && ("sources").equals(mArrayStack.peek())) {
            mDataSource = new AddressDataSource();
        }
        return true;
    }

    /**
     * Zero means the value was not seen, so the indices and status code are copied only when
     * nonzero. geodiff becomes a flag: positive gives true, zero gives false, and a negative value
     * leaves the response's default.
     */
    @Override
    public void postprocess() {
        if (mResultRelevancyCutoffIndex != 0) {
            mResponse.setResultRelevancyCutoffIndex(mResultRelevancyCutoffIndex);
        }
        if (mRecommendedMapBestFitIndex != 0) {
            mResponse.setRecommendedMapBestFitIndex(mRecommendedMapBestFitIndex);
        }
        if (mStatusCode != 0) {
            mResponse.setStatusCode(mStatusCode);
        }
        if (mGeodiff > 0) {
            mResponse.setGeodiff(true);
        } else if (mGeodiff == 0) {
            mResponse.setGeodiff(false);
        }
    }

    /**
     * Resets the per-parse values and creates the response the handlers fill; mAddress stays null
     * until a geocode object or an address entry opens.
     */
    @Override
    public void preprocess() {
        mAddress = null;
        mResultRelevancyCutoffIndex = 0;
        mRecommendedMapBestFitIndex = 0;
        mGeodiff = 0;
        mStatusCode = 0;
        mResponse = new SearchResponse();
    }

    /**
     * Returns the response created by the latest preprocess call, or null if preprocess has not
     * run.
     */
    public SearchResponse getResult() {
        return mResponse;
    }

}
