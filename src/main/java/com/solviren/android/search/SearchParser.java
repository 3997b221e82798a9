/*
 * Reads a search JSON response event by event, filling a SearchResponse that preprocess creates.
 * The inherited mArrayStack and mObjectStack hold the names of the enclosing arrays and objects;
 * unnamed elements push null. An unnamed object inside a "results" or "geoAddresses" array is one
 * address. Starting it resets the scratch Address, AddressData and coordinates, field events fill
 * them, and ending it adds the address to the response. Unnamed objects in "opisGasPrices" and
 * "sources" build a GasPrice or AddressDataSource that is attached to the current AddressData.
 * Top-level counters are held in fields and copied to the response in postprocess. Handlers
 * swallow exceptions, so a malformed value simply stays unset.
 */
package com.solviren.android.search;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.common.json.AbstractJsonReader;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.ace.address.AddressDataSource;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Parser for mapquest address search responses.
 *
 */
public class SearchParser extends AbstractJsonReader {

    /**
     * Arrays whose unnamed element objects are treated as addresses; geoAddresses go to locations
     * and results go to search results.
     */
    private final static String ARRAY_RESULTS = "results";
    private final static String ARRAY_GEOADDRESSES = "geoAddresses";
    private final static String FIELD_ADMIN_AREA1 = "AdminArea1";  // CountryCode
    private final static String FIELD_ADMIN_AREA1_NAME = "AdminArea1Name"; // CountryFullName
    private final static String FIELD_ADMIN_AREA3 = "AdminArea3";  // Region
    private final static String FIELD_ADMIN_AREA3_NAME = "AdminArea3Name"; // RegionFullName
    private final static String FIELD_ADMIN_AREA4 = "AdminArea4";  // County
    private final static String FIELD_ADMIN_AREA5 = "AdminArea5";  // Locality
    private final static String FIELD_ADMIN_AREA6 = "AdminArea6";  // Neighborhood
    private final static String FIELD_STREET = "Street";
    private final static String FIELD_POSTAL_CODE = "PostalCode";
    private final static String FIELD_LAT = "Lat";
    private final static String FIELD_LNG = "Lng";
    private final static String FIELD_RESULT_CODE = "ResultCode";
    private final static String FIELD_ID_FOR_GEO_ADDRESS = "MqId";

    private final static String FIELD_ID = "id";
    private final static String FIELD_PHONE = "phone";
    private final static String FIELD_WEBSITE = "website";
    private final static String FIELD_NAME = "name";
    private final static String FIELD_AVERAGE_RATING = "averageRating";
    private final static String FIELD_NUMBER_OF_RATINGS = "numberOfRatings";
    private final static String FIELD_RESERVATION_URL = "reservationUrl";
    private final static String FIELD_MOST_POPULAR_CATEGORY = "mostPopularCategory";
    private final static String FIELD_RESULT_RELEVANCY_CUTOFF_INDEX = "resultRelevancyCutoffIndex";
    private final static String FIELD_RECOMMENDED_MAP_BEST_FIT_INDEX = "recommendedMapBestFitIndex";
    private final static String FIELD_STATUS_CODE = "statusCode";
    private static final String FIELD_GEODIFF = "geodiff";

    /**
     * Named arrays and objects whose whole contents are skipped with skipChildren and never pushed
     * onto the stacks.
     */
    private final static List<String> SKIP_ARRAYS = Arrays.asList("categories", "codes");
    private final static List<String> SKIP_OBJECTS = Arrays.asList("information", "analysis");

    /**
     * Scratch state for the element being parsed; resetAddress replaces these for each new
     * address.
     */
    private Address mAddress;
    private AddressData mAddressData;
    private AddressDataSource mDataSource;
    private GasPrice mGasPrice;
    private SearchResponse mResponse;
    /**
     * Taken from the LatLng object; 0 means the field was not seen for the current address.
     */
    private float mLatitudeE6 = 0.0f;
    private float mLongitudeE6 = 0.0f;
    /**
     * Taken from DisplayLatLng, and used only when both values are non-zero.
     */
    private float mDisplayLatitudeE6 = 0.0f;
    private float mDisplayLongitudeE6 = 0.0f;
    /**
     * These four values reach the response in postprocess; 0 is treated as absent, except for
     * mGeodiff.
     */
    private int mResultRelevancyCutoffIndex;
    private int mRecommendedMapBestFitIndex;
    private int mStatusCode;
    private int mGeodiff;

    private void resetAddress() {
        mAddress = new Address();
        mAddressData = new AddressData();
        mLatitudeE6 = 0.0f;
        mLongitudeE6 = 0.0f;
        mDisplayLatitudeE6 = 0.0f;
        mDisplayLongitudeE6 = 0.0f;
    }

    public SearchResponse getResult() {
        return mResponse;
    }

    /**
     * Pops the name pushed by handleStartArray; returning true keeps parsing.
     */
    @Override protected boolean handleEndArray(String fieldName, JsonParser jp) {

        mArrayStack.pop();
        return true;
    }

    @Override protected boolean handleEndObject(String fieldName, JsonParser jp) {
        // Popped first, so the checks below compare against the array that contains the object
        // just closed.
        mObjectStack.pop();

        try {
            String nameArrayTop = mArrayStack.peek();
            if (fieldName == null && (ARRAY_GEOADDRESSES.equals(nameArrayTop) || ARRAY_RESULTS.equals(nameArrayTop))) {
                // The display point comes from LatLng, then DisplayLatLng overrides it when both
                // parts are non-zero. For example, LatLng (40.1,-75.2) with DisplayLatLng
                // (40.3,-75.0) gives (40.3,-75.0), but a DisplayLatLng of (0,-75.0) keeps
                // (40.1,-75.2).
                mAddress.setDisplayGeoPoint(LatLng.toValidClamp(mLatitudeE6, mLongitudeE6));
                if (mDisplayLatitudeE6 != 0f && mDisplayLongitudeE6 != 0f) {
                    mAddress.setDisplayGeoPoint(LatLng.toValidClamp(mDisplayLatitudeE6, mDisplayLongitudeE6));
                }

                // Addresses that Address.isEmpty() reports empty are dropped, and parsing
                // continues.
                if (mAddress.isEmpty()) {
                    return true;
                }

                Address a = mAddress;
                // Data such as name, phone or gas prices is attached only when AddressData has
                // content.
                if (mAddressData != null && !mAddressData.isEmpty()) {
                    a.setData(mAddressData);
                }

                // The quality is derived when no ResultCode field gave one, or when it gave
                // UNKNOWN.
                if (a.getGeoQuality() == null || a.getGeoQuality() == Address.GeoQuality.UNKNOWN) {
                    a.setGeoQuality();
                }

                if (ARRAY_GEOADDRESSES.equals(nameArrayTop)) {
                    mResponse.addLocation(a);
                } else {
                    mResponse.addSearchResult(a);
                }

            } else if (fieldName == null && "permutations".equals(mArrayStack.peek())) {
                // The only false return, given for the end of an unnamed object in a
                // "permutations" array; the base reader decides what false means.
                return false;
            } else if (fieldName == null && "opisGasPrices".equals(mArrayStack.peek())) {
                // The list was created in handleStartArray, and mGasPrice was created when this
                // element started.
                mAddressData.addGasPrice(mGasPrice);
            } else if (fieldName == null && "sources".equals(mArrayStack.peek())) {
                mAddressData.addDataSource(mDataSource);
            }
        } catch (Exception e) {
            // empty
        }
        return true;
    }

    /**
     * Branches are tested in order and the first match wins, so the coordinate branches must stay
     * ahead of the general ones.
     */
    @Override protected void handleFieldParsing(String fieldName, JsonParser jp) {
        try {
            // Lat counts as the address latitude only inside a LatLng object directly within a
            // results or geoAddresses element; a Lat anywhere else falls to the DisplayLatLng
            // check or is ignored.
            if (FIELD_LAT.equals(fieldName) && !mArrayStack.isEmpty()
                    && (ARRAY_GEOADDRESSES.equals(mArrayStack.peek())
                    || ARRAY_RESULTS.equals(mArrayStack.peek())) && "LatLng".equals(mObjectStack.peek())) {
                mLatitudeE6 = jp.getFloatValue();
            } else if (FIELD_LAT.equals(fieldName) && "DisplayLatLng".equals(mObjectStack.peek())) {
                mDisplayLatitudeE6 = jp.getFloatValue();
            } else if (FIELD_LNG.equals(fieldName) && !mArrayStack.isEmpty()
                    && (ARRAY_GEOADDRESSES.equals(mArrayStack.peek())
                    || ARRAY_RESULTS.equals(mArrayStack.peek())) && "LatLng".equals(mObjectStack.peek())) {
                mLongitudeE6 = jp.getFloatValue();
            } else if (FIELD_LNG.equals(fieldName) && "DisplayLatLng".equals(mObjectStack.peek())) {
                mDisplayLongitudeE6 = jp.getFloatValue();
            } else if (FIELD_STREET.equals(fieldName)) {
                mAddress.setStreet(jp.getText());
            } else if (FIELD_ADMIN_AREA3.equals(fieldName)) { // region
                mAddress.setRegionCode(jp.getText());
            } else if (FIELD_ADMIN_AREA3_NAME.equals(fieldName)) { // regionFullName
                mAddress.setRegionFullName(jp.getText());
            } else if (FIELD_ADMIN_AREA4.equals(fieldName)) { // county
                mAddress.setCounty(jp.getText());
            } else if (FIELD_ADMIN_AREA5.equals(fieldName)) { // locality
                mAddress.setLocality(jp.getText());
            } else if (FIELD_ADMIN_AREA6.equals(fieldName)) { // neighborhood
                mAddress.setNeighborhood(jp.getText());
            } else if (FIELD_ADMIN_AREA1.equals(fieldName)) { // CountryCode
                mAddress.setCountryCode(jp.getText());
            } else if (FIELD_ADMIN_AREA1_NAME.equals(fieldName)) { // CountryFullName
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
                // Blank text is skipped; non-numeric text throws NumberFormatException, which the
                // catch below swallows, leaving the rating unset.
                String s = jp.getText();
                if (s != null && s.length() > 0) {
                    mAddressData.setAverageRating(Double.parseDouble(jp.getText()));
                }
            } else if (FIELD_NUMBER_OF_RATINGS.equals(fieldName)) {
                String s = jp.getText();
                if (s != null && s.length() > 0) {
                    mAddressData.setNumberOfRatings(Integer.parseInt(jp.getText()));
                }
            } else if (FIELD_RESERVATION_URL.equals(fieldName)) {
                mAddressData.setReservationUrl(jp.getText());
            } else if (FIELD_RESULT_RELEVANCY_CUTOFF_INDEX.equals(fieldName)) {
                String s = jp.getText();
                if (s != null && !s.isEmpty()) {
                    mResultRelevancyCutoffIndex = Integer.parseInt(jp.getText());
                }
            } else if (FIELD_RECOMMENDED_MAP_BEST_FIT_INDEX.equals(fieldName)) {
                // Unlike the cutoff index, this has no blank check, so blank text throws and the
                // value stays 0.
                mRecommendedMapBestFitIndex = Integer.parseInt(jp.getText());
            } else if (FIELD_STATUS_CODE.equals(fieldName)) {
                mStatusCode = jp.getIntValue();
            } else if (FIELD_GEODIFF.equals(fieldName)) {
                mGeodiff = jp.getIntValue();
            } else if ("originalQuery".equals(fieldName)) {
                mResponse.setOriginalQuery(jp.getText());
            } else if (FIELD_MOST_POPULAR_CATEGORY.equals(fieldName)) {
                mResponse.setMostPopularCategory(jp.getText());
            } else if ("amount".equals(fieldName) && mArrayStack.peek().equals("opisGasPrices")) { // price
                String s = jp.getText();
                if (s != null && s.length() > 0) {
                    mGasPrice.price = Double.parseDouble(s);
                }
            } else if ("type".equals(fieldName) && mArrayStack.peek().equals("opisGasPrices")) {
                mGasPrice.product = jp.getText();
            } else if ("timestamp".equals(fieldName) && mArrayStack.peek().equals("opisGasPrices")) {
                String s = jp.getText();
                if (s != null && s.length() > 0) {
                    // The timestamp is read as epoch milliseconds, which is what new Date(long)
                    // expects.
                    mGasPrice.timestamp = Long.parseLong(s);
                    mGasPrice.updatedDate = new Date(mGasPrice.timestamp);
                }
            } else if ("searchType".equals(fieldName)) {
                String s = jp.getText();
                // The match ignores case, so "NONGEO" or "Map" gives MAP; any other value,
                // including null, gives LOCATION.
                if ("NONGEO".equalsIgnoreCase(s) || "map".equalsIgnoreCase(s)) {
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
            //Ignore
            String errorMessage = "Parser error in handleFieldParsing for field "+fieldName;
        }
    }

    @Override protected boolean handleStartArray(String fieldName, JsonParser jp) {

        try {
            // contains(null) is false, so unnamed arrays are always pushed.
            if (SKIP_ARRAYS.contains(fieldName)) { // skip the items in this array.
                jp.skipChildren();
            } else {
                mArrayStack.push(fieldName);

                // Gives the current AddressData a fresh list, which the end of each element
                // appends to.
                if ("opisGasPrices".equals(fieldName)) {
                    mAddressData.setGasPrices(new ArrayList<>());
                } else if ("sources".equals(fieldName)) {
                    mAddressData.setDataSources(new ArrayList<>());
                }
            }

        } catch (Exception e) {
            // empty
        }

        return true;
    }

    @Override protected boolean handleStartObject(String fieldName, JsonParser jp) {

        try {
            // Skipped objects are not pushed, so their names never appear in mObjectStack.
            if (SKIP_OBJECTS.contains(fieldName)) { // we skip this object, we don't care.
                jp.skipChildren();
            } else {
                mObjectStack.push(fieldName);
            }
        } catch (Exception e) {
            // empty
        }

        // This check runs even when the object was skipped, since a null name never matches the
        // skip list.
        if (fieldName == null && !mArrayStack.isEmpty() && (ARRAY_GEOADDRESSES.equals(mArrayStack.peek())
                || ARRAY_RESULTS.equals(mArrayStack.peek()))) {
            resetAddress();
        }
        // "search" flags the response as a search; a "geocode" object also starts a fresh scratch
        // address.
        if ("search".equals(fieldName)) {
            mResponse.setSearchFlag(true);
        } else if ("geocode".equals(fieldName)) {
            resetAddress();
        } else if (fieldName == null && !mArrayStack.isEmpty() && "opisGasPrices".equals(mArrayStack.peek())) {
            mGasPrice = new GasPrice();
        } else if (fieldName == null && !mArrayStack.isEmpty() && "sources".equals(mArrayStack.peek())) {
            mDataSource = new AddressDataSource();
        }
        return true;
    }

    @Override
    public void postprocess() {
        // A zero counter is treated as absent and leaves the response's own value.
        if (mResultRelevancyCutoffIndex != 0) {
            mResponse.setResultRelevancyCutoffIndex(mResultRelevancyCutoffIndex);
        }
        if (mRecommendedMapBestFitIndex != 0) {
            mResponse.setRecommendedMapBestFitIndex(mRecommendedMapBestFitIndex);
        }

        if (mStatusCode != 0) {
            mResponse.setStatusCode(mStatusCode);
        }

        // 1 sets geodiff true and 0 sets it false; a negative value leaves the response untouched.
        if (mGeodiff > 0) {
            mResponse.setGeodiff(true);
        } else if (mGeodiff == 0){
            mResponse.setGeodiff(false);
        }
    }

    @Override
    public void preprocess() {
        // Clears per-parse state and creates the SearchResponse that every handler writes into.
        mAddress = null;
        mResultRelevancyCutoffIndex = 0;
        mRecommendedMapBestFitIndex = 0;
        mGeodiff = 0;
        mStatusCode = 0;
        mResponse = new SearchResponse();
    }
}
