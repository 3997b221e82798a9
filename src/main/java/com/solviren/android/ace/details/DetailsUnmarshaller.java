/*
 * Fills the Address given to the constructor, and the AddressData taken from it, from one
 * place-details JSON object, then returns that same Address. unmarshal works through the object in
 * a fixed order. Plain address strings and display coordinates go onto the Address. Name, contact,
 * category, link, image and context data go onto the AddressData, and most of these are read from
 * nested objects that carry a value field. Amenities, data sources, ratings, offers, reviews, gas
 * prices and hours are passed to their own singleton unmarshallers only when their key is present.
 * The public constants and static helpers are also used by those other unmarshallers.
 */
package com.solviren.android.ace.details;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.address.ImageInfo;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshals Place Service JSON into Address objects.
 */
public class DetailsUnmarshaller implements JsonObjectUnmarshaller<Address> {

    //fields found in the context object, which is a completely separate object in the json
    private static final String FIELD_YP_BID_TOKEN = "ypBidToken";
    private static final String FIELD_CITY_SEARCH_REFERENCE_ID = "citySearchRefId";
    public static final String FIELD_CONTEXT = "@context";

    //the publisher parameter in the website link is rewritten to the mobile publisher
    private static final String OLD_PUBLISHER_KEY_VALUE = "(?i)publisher=mapquest";
    /**
     * The (?i) flag in the pattern above makes the key and value match in any letter case, and
     * replaceAll in unmarshal rewrites every match in the website link, not only the first.
     */
    private static final String NEW_PUBLISHER_KEY_VALUE = "publisher=mapquest_mobile";

    //fields found in the main object referenced from the root.
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_PHONE = "phone";
    private static final String FIELD_WEBSITE = "url";
    private static final String FIELD_ADDRESS = "address";
    private static final String FIELD_STREET = "address1";
    private static final String FIELD_LOCALITY = "locality";
    private static final String FIELD_REGION = "region";
    private static final String FIELD_POSTAL_CODE = "postalCode";
    private static final String FIELD_COUNTRY = "country";
    private static final String FIELD_VENDOR = "vendor";
    private static final String FIELD_VENDOR_SUBSEQUENT = "@vendor";
    private static final String FIELD_PAYMENTS_ACCEPTED = "paymentsAccepted";
    private static final String FIELD_TYPE = "@type";
    private static final String FIELD_CATEGORIES = "categories";
    private static final String FIELD_LINEAGE = "@lineage";
    private static final String FIELD_SERVES_CUISINE = "servesCuisine";
    private static final String FIELD_PRICE_RANGE = "priceRange";
    private static final String FIELD_AMENITIES = "amenities";
    private static final String FIELD_ONLINE_ORDERING_URL = "orderOnlineUrl";
    private static final String FIELD_PRICE_LIST_URL_URL = "priceListUrl";
    private static final String FIELD_RESERVATION_URL = "reservationUrl";
    private static final String FIELD_REQUEST_QUOTE_URL = "quoteUrl";
    /**
     * Public because HoursUnmarshaller reads the openingHours intervals from this field, and
     * getValueFromOptionalObject reads every wrapped scalar through it.
     */
    public static final String FIELD_VALUE = "value";
    /**
     * Public because GasPricesUnmarshaller reads the gasPrices entries from this array field.
     */
    public static final String FIELD_VALUES = "values";

    //display location of the place
    private static final String FIELD_DISPLAY_LAT_LONG = "displayLatLng";
    /**
     * These keys are read inside the displayLatLng object, not from the root.
     */
    private static final String FIELD_LAT = "lat";
    private static final String FIELD_LONG = "lng";

    /**
     * This is the object being filled, and unmarshal returns this same instance rather than a new
     * one. A second call on this unmarshaller writes into it again, and any setter that is skipped
     * leaves the earlier value in place.
     */
    private final Address mAddress;
    /**
     * Fetched once at construction, so every data setter in this class acts on whatever getData
     * returned then.
     */
    private final AddressData mAddressData;

    public DetailsUnmarshaller(Address address) {
        mAddress = address;
        mAddressData = address.getData();
    }

    /**
     * Gets the vendor found in the {@link #FIELD_VENDOR} or {@link #FIELD_VENDOR_SUBSEQUENT}
     * field. The {@link #FIELD_VENDOR} field is checked first.
     *
     * @param vendorDataObject the object to pull the vendor from
     * @return the vendorid, or null if it is not present.
     */
    public static String getOptionalVendor(JSONObject vendorDataObject) {
        final String vendor;
        // The result is the number as text, and optInt gives 0 for a value that is present but not
        // numeric, so such a vendor yields "0" rather than null.
        if (vendorDataObject.has(FIELD_VENDOR)) {
            vendor = Integer.toString(vendorDataObject.optInt(FIELD_VENDOR));
        } else if (vendorDataObject.has(FIELD_VENDOR_SUBSEQUENT)) {
            vendor = Integer.toString(vendorDataObject.optInt(FIELD_VENDOR_SUBSEQUENT));
        } else {
            vendor = null;
        }

        return vendor;
    }

    /**
     * Gets a list of non-empty strings from a (potentially) optional array in the provided
     * {@link JSONObject}. If the given field does not exist, or if it is not an array
     * then an empty list will be returned.
     */
    public static List<String> getStringsFromOptionalArray(JSONObject object, String field) {
        // optString gives non-string entries as their text, so only entries whose text is empty
        // are dropped. For example, ["a","",3] gives [a, 3].
        List<String> list = new ArrayList<>();

        JSONArray array = object.optJSONArray(field);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String val = array.optString(i);
                if (!val.isEmpty()) {
                    list.add(val);
                }
            }
        }
        return list;
    }

    /**
     * Gets the {@link #FIELD_VALUE} of the optional object stored in the given field. If the
     * object does not exist, it will just return null
     *
     * @param obj   the parent object that contains the optional object
     * @param field the field that contains the optional object
     * @return the value of the optional object, or null if it does not exist
     */
    public static String getValueFromOptionalObject(JSONObject obj, String field) {
        // This returns null when the parent is null or the field is missing or not an object. It
        // returns an empty string when the object exists but has no value, because optString falls
        // back to empty.
        if (obj != null) {
            JSONObject vendorDataJson = obj.optJSONObject(field);
            if (vendorDataJson != null) {
                return vendorDataJson.optString(FIELD_VALUE);
            }
        }
        return null;
    }

    /**
     * Each missing key inside the address object sets an empty string. When the address object
     * itself is absent, no setter runs and the Address keeps its earlier values.
     */
    private void unmarshalBaseAddressData(JSONObject obj) {
        JSONObject addressObj = obj.optJSONObject(FIELD_ADDRESS);
        if (addressObj != null) {

            //Note that here we do not use getValueFromOptionalObject
            //because these values are read as plain strings.
            mAddress.setStreet(addressObj.optString(FIELD_STREET));
            mAddress.setLocality(addressObj.optString(FIELD_LOCALITY));
            mAddress.setRegionCode(addressObj.optString(FIELD_REGION));
            mAddress.setPostalCode(addressObj.optString(FIELD_POSTAL_CODE));
            mAddress.setCountryCode(addressObj.optString(FIELD_COUNTRY));
        }
    }

    /**
     * Only the first non-empty token is kept. When there are no tokens, the bid token is left as
     * it was.
     */
    private void unmarshalBidToken(JSONObject contextObj) {
        List<String> bidTokens = getStringsFromOptionalArray(contextObj, FIELD_YP_BID_TOKEN);
        if (!bidTokens.isEmpty()) {
            mAddressData.setBidToken(bidTokens.get(0));
            if (bidTokens.size() > 1) {
                new StringBuilder().append(bidTokens.size() - 1)
                        .append(" additional bid token(s) ignored");
            }
        }
    }

    private void unmarshalContext(JSONObject contextObj) throws UnmarshallingException {
        if (contextObj != null) {

            mAddressData.setReferenceId(contextObj.optString(FIELD_CITY_SEARCH_REFERENCE_ID));

            unmarshalBidToken(contextObj);

            mAddressData.setAttributions(AttributionsUnmarshaller.INSTANCE.unmarshal(contextObj));

            unmarshalContextLinks(contextObj);
        }
    }

    /**
     * Links are set only when ContextLinksUnmarshaller reports that some exist, so otherwise the
     * previous links are kept.
     */
    private void unmarshalContextLinks(JSONObject contextObj) throws UnmarshallingException {
        if (ContextLinksUnmarshaller.get().contextHasLinks(contextObj)) {
            mAddressData.setContextLinks(ContextLinksUnmarshaller.get().unmarshal(contextObj));
        }
    }

    /**
     * The coordinates are narrowed to float. A missing lat or lng reaches LatLng as NaN, which is
     * the optDouble default.
     */
    private void unmarshalLatLong(JSONObject obj) {
        //this object is optional
        JSONObject latLongObj = obj.optJSONObject(FIELD_DISPLAY_LAT_LONG);
        if (latLongObj != null) {
            mAddress.setDisplayGeoPoint(new LatLng((float) latLongObj.optDouble(FIELD_LAT),
                    (float) latLongObj.optDouble(FIELD_LONG)));
        }
    }

    /**
     * Online ordering arrives as an attributed object rather than a wrapped string, so the whole
     * object is passed on instead of reading its value field.
     */
    private void unmarshalOnlineOrdering(JSONObject obj) throws UnmarshallingException {

        JSONObject onlineOrderingObject = obj.optJSONObject(FIELD_ONLINE_ORDERING_URL);
        if (onlineOrderingObject != null) {
            mAddressData.setOnlineOrderingData(AttributedValueUnmarshaller
                    .unmarshalStringVendorData(onlineOrderingObject));
        }
    }

    /**
     * JSON Entry:
     * "images":[
     * {"attribution":{"sourceVendor":"/vendors/4097","attributedTo":"","attributionText":""},
     * "caption":"","height":0,"width":0,"url":"..."
     * }]
     */
    private void unmarshallImageInfo(JSONArray obj) {
        // An entry that fails, whether it is not an object or ImageInfoUnmarshaller rejects it, is
        // skipped and the other entries are kept. The list is set on every call, and it is empty
        // when the array is absent, so earlier images are replaced.
        ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
        //If array is null, just leave the list blank
        if (obj != null) {
            for (int i = 0; i < obj.length(); i++) {
                try {
                    imageInfoList.add(ImageInfoUnmarshaller.getUnmarshaller().unmarshal(obj.getJSONObject(i)));
                } catch (JSONException e) {
                    new StringBuilder().append("Error processing image ").append(i);
                } catch (UnmarshallingException e) {
                    new StringBuilder().append("Error processing image ").append(i);
                }

            }
        }
        mAddressData.setImageInfoList(imageInfoList);
    }

    @Override
    public Address unmarshal(final JSONObject details) throws UnmarshallingException {
        ParamUtil.validateParamNotNull(details);

        unmarshalBaseAddressData(details);

        unmarshalLatLong(details);

        // A wrapped field such as {"name":{"value":"Cafe"}} yields "Cafe". When the name object is
        // absent, the name is set to null.
        mAddressData.setName(getValueFromOptionalObject(details, FIELD_NAME));

        mAddressData.setDescriptionHtml(StringUtils.normalize(
                getValueFromOptionalObject(details, FIELD_DESCRIPTION)));

        mAddressData.setPhone(getValueFromOptionalObject(details, FIELD_PHONE));

        // Null means the url object is absent, and then the website is left unchanged. An empty
        // value still gets set.
        String website = getValueFromOptionalObject(details, FIELD_WEBSITE);
        if (website != null) {
            website = website.replaceAll(OLD_PUBLISHER_KEY_VALUE, NEW_PUBLISHER_KEY_VALUE);
            mAddressData.setWebsite(website);
        }

        mAddressData.setPaymentsAccepted(getStringsFromOptionalArray(details, FIELD_PAYMENTS_ACCEPTED));

        // @type is a plain string at the root, so a missing key gives an empty string.
        mAddressData.setMostSpecificModelType(details.optString(FIELD_TYPE));

        mAddressData.setCategories(getStringsFromOptionalArray(details, FIELD_CATEGORIES));

        mAddressData.setLineage(getStringsFromOptionalArray(details, FIELD_LINEAGE));

        mAddressData.setCuisine(getValueFromOptionalObject(details, FIELD_SERVES_CUISINE));

        mAddressData.setPriceRange(getValueFromOptionalObject(details, FIELD_PRICE_RANGE));

        unmarshalOnlineOrdering(details);

        mAddressData.setPriceListUrl(getValueFromOptionalObject(details, FIELD_PRICE_LIST_URL_URL));

        // The whole details object is passed, because HotelAmenitiesUnmarshaller looks up the
        // amenities array itself.
        if (details.has(FIELD_AMENITIES)) {
            mAddressData.setHotelAmenities(HotelAmenitiesUnmarshaller.INSTANCE.unmarshal(details));
        }

        // optJSONObject gives null when @context is absent or not an object, and unmarshalContext
        // handles that null.
        unmarshalContext(details.optJSONObject(FIELD_CONTEXT));

        if (details.has("vendorData")) {
            mAddressData.setDataSources(DataSourcesUnmarshaller.INSTANCE.unmarshal(details));
        }

        // Both keys are required because RatingInfoUnmarshaller reads each one with getJSONObject
        // and throws UnmarshallingException when either is missing, which would abort this whole
        // unmarshal.
        if (details.has(RatingInfoUnmarshaller.FIELD_AVERAGE_RATING)
                && details.has(RatingInfoUnmarshaller.FIELD_NUM_RATINGS)) {
            mAddressData.setRatingInfo(RatingInfoUnmarshaller.INSTANCE.unmarshal(details));
        }

        if (details.has(OffersUnmarshaller.FIELD_OFFERS)) {
            mAddressData.setOffers(OffersUnmarshaller.INSTANCE.unmarshal(details));
        }

        if (details.has("reviews")) {
            mAddressData.setReviews(ReviewsUnmarshaller.INSTANCE.unmarshal(details));
        }

        if (details.has(GasPricesUnmarshaller.FIELD_GAS_PRICES)) {
            mAddressData.setGasPrices(GasPricesUnmarshaller.INSTANCE.unmarshal(details));
        }

        if (details.has(HoursUnmarshaller.FIELD_OPENING_HOURS)) {
            mAddressData.setHours(HoursUnmarshaller.INSTANCE.unmarshal(details));
        }

        // This call runs even without an images key, so the image list is always reset.
        unmarshallImageInfo(details.optJSONArray(ImageInfoUnmarshaller.FIELD_IMAGES));

        mAddressData.setReservationUrl(getValueFromOptionalObject(details, FIELD_RESERVATION_URL));

        mAddressData.setRequestQuoteUrl(getValueFromOptionalObject(details, FIELD_REQUEST_QUOTE_URL));

        // Sponsored info is read on every call, with no presence check.
        mAddressData.setSponsoredInfo(SponsoredInfoUnmarshaller.INSTANCE.unmarshal(details));

        return mAddress;
    }

}
