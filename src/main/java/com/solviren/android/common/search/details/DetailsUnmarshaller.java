/*
 * Fills the Address given to the constructor, and its AddressData, from a place-details JSON
 * object, then returns that same Address. unmarshal reads each section in turn, mostly through
 * optional lookups. Nested sections are delegated to the other unmarshaller singletons, usually
 * only when their key is present. The static helpers are shared with those unmarshallers, notably
 * getOptionalVendor. Each instance is bound to one address, so repeated calls overwrite the same
 * object.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.common.marshalling.context.ContextLinksUnmarshaller;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.ace.address.ImageInfo;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance of {@link JsonObjectUnmarshaller} which transforms JSONObject details data into an
 * {@link Address} instance.
 */
public class DetailsUnmarshaller implements JsonObjectUnmarshaller<Address> {

    /**
     * These public keys are shared with other unmarshallers; FIELD_VALUE is the inner key read by
     * getValueFromOptionalObject.
     */
    public static final String FIELD_CONTEXT = "@context";
    public static final String FIELD_VALUES = "values";
    public static final String FIELD_VALUE = "value";
    private static final String NEW_PUBLISHER_KEY_VALUE = "publisher=mapquest_mobile";
    /**
     * The (?i) prefix makes this pattern match case-insensitively when rewriting website urls.
     */
    private static final String OLD_PUBLISHER_KEY_VALUE = "(?i)publisher=mapquest";

    /**
     * Both fields point into the address passed to the constructor, and every setter call below
     * writes through them.
     */
    private final AddressData mAddressData;
    private final Address mAddress;

    private static final String FIELD_LAT = "lat";
    private static final String FIELD_LONG = "lng";
    private static final String FIELD_DISPLAY_LAT_LONG = "displayLatLng";
    private static final String FIELD_ADDRESS = "address";
    private static final String FIELD_STREET = "address1";
    private static final String FIELD_LOCALITY = "locality";
    private static final String FIELD_REGION = "region";
    private static final String FIELD_POSTAL_CODE = "postalCode";
    private static final String FIELD_COUNTRY = "country";
    private static final String FIELD_WEBSITE = "url";
    private static final String FIELD_PAYMENTS_ACCEPTED = "paymentsAccepted";
    private static final String FIELD_TYPE = "@type";
    private static final String FIELD_VENDOR = "vendor";
    private static final String FIELD_VENDOR_SUBSEQUENT = "@vendor";
    private static final String FIELD_CATEGORIES = "categories";
    private static final String FIELD_PRICE_RANGE = "priceRange";
    private static final String FIELD_PRICE_LIST_URL_URL = "priceListUrl";
    private static final String FIELD_SERVES_CUISINE = "servesCuisine";
    private static final String FIELD_AMENITIES = "amenities";
    private static final String FIELD_LINEAGE = "@lineage";
    private static final String FIELD_YP_BID_TOKEN = "ypBidToken";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_PHONE = "phone";
    private static final String FIELD_RESERVATION_URL = "reservationUrl";
    private static final String FIELD_ONLINE_ORDERING_URL = "orderOnlineUrl";
    private static final String FIELD_REQUEST_QUOTE_URL = "quoteUrl";
    private static final String FIELD_CITY_SEARCH_REFERENCE_ID = "citySearchRefId";

    /**
     * Creates an unmarshaller that fills in the given address and its data.
     *
     * @param address The address to populate from the JSON details.
     */
    public DetailsUnmarshaller(final Address address) {
        this.mAddress = address;
        // The address must already hold its AddressData, because every data field is set on this
        // cached reference.
        this.mAddressData = address.getData();
    }

    /**
     * Gets the vendor from a JSONObject.
     *
     * @param jsonObject The JSONObject to pull the vendor from.
     * @return The vendor value from the JSONObject.
     */
    public static String getOptionalVendor(final JSONObject jsonObject) {

        // "vendor" wins over "@vendor" when both exist; optInt returns 0 for a non-numeric value,
        // so the id becomes "0" rather than null in that case.
        if (jsonObject.has(FIELD_VENDOR)) {
            return Integer.toString(jsonObject.optInt(FIELD_VENDOR));
        } else if (jsonObject.has(FIELD_VENDOR_SUBSEQUENT)) {
            return Integer.toString(jsonObject.optInt(FIELD_VENDOR_SUBSEQUENT));
        } else {
            return null;
        }
    }

    /**
     * Collects the non-empty strings of an optional array field in order; a missing or non-array
     * field gives an empty list, never null.
     */
    public static List<String> getStringsFromOptionalArray(final JSONObject jsonObject, final String fieldName) {

        final List<String> strings = new ArrayList<>();
        final JSONArray stringsJson = jsonObject.optJSONArray(fieldName);

        if (stringsJson != null) {
            for (int i = 0; i < stringsJson.length(); i++) {
                final String string = stringsJson.optString(i);
                if (!string.isEmpty()) {
                    strings.add(string);
                }
            }
        }
        return strings;
    }

    /**
     * Reads fieldName.value, e.g. {"phone":{"value":"555"}} gives "555"; it returns null when the
     * input or the nested object is missing, but "" when the nested object lacks a value.
     */
    public static String getValueFromOptionalObject(final JSONObject jsonObject, final String fieldName) {
        if (jsonObject != null) {
            final JSONObject nestedJson = jsonObject.optJSONObject(fieldName);
            if (nestedJson != null) {
                return nestedJson.optString(FIELD_VALUE);
            }
        }
        return null;
    }

    /**
     * An absent address object leaves the address fields untouched, while absent sub-fields are
     * set to empty strings by optString.
     */
    private void unmarshalBaseAddressData(final JSONObject jsonObject) {

        final JSONObject addressJson = jsonObject.optJSONObject(FIELD_ADDRESS);

        if (addressJson != null) {
            mAddress.setStreet(addressJson.optString(FIELD_STREET));
            mAddress.setLocality(addressJson.optString(FIELD_LOCALITY));
            mAddress.setRegionCode(addressJson.optString(FIELD_REGION));
            mAddress.setPostalCode(addressJson.optString(FIELD_POSTAL_CODE));
            mAddress.setCountryCode(addressJson.optString(FIELD_COUNTRY));
        }
    }

    /**
     * Only the first non-empty token is stored; e.g. ["", "a", "b"] stores "a", because empty
     * strings are filtered out first.
     */
    private void unmarshalBidToken(final JSONObject contextJson) {

        List<String> bidTokenJson = getStringsFromOptionalArray(contextJson, FIELD_YP_BID_TOKEN);

        if (!bidTokenJson.isEmpty()) {

            final String bidToken = bidTokenJson.get(0);
            mAddressData.setBidToken(bidToken);

            if (bidTokenJson.size() > 1) {
                final String errorMessage = (bidTokenJson.size() - 1) + " additional bid token(s) ignored";
            }
        }
    }

    private void unmarshalContext(final JSONObject contextJson) throws UnmarshallingException {

        if (contextJson == null) {
            return;
        }

        // optString stores "" when no reference id is present.
        mAddressData.setReferenceId(contextJson.optString(FIELD_CITY_SEARCH_REFERENCE_ID));

        unmarshalBidToken(contextJson);

        // The whole context object is passed, and AttributionsUnmarshaller reads its attributions
        // array itself.
        mAddressData.setAttributions(AttributionsUnmarshaller.INSTANCE.unmarshal(contextJson));

        unmarshalContextLinks(contextJson);
    }

    private void unmarshalContextLinks(final JSONObject contextJson) throws UnmarshallingException {
        // Context links are set only when the shared unmarshaller reports that links exist;
        // otherwise any earlier value is left as it was.
        if (ContextLinksUnmarshaller.get().contextHasLinks(contextJson)) {
            mAddressData.setContextLinks(ContextLinksUnmarshaller.get().unmarshal(contextJson));
        }
    }

    private void unmarshalLatLong(final JSONObject jsonObject) {

        final JSONObject latLngJson = jsonObject.optJSONObject(FIELD_DISPLAY_LAT_LONG);

        if (latLngJson != null) {
            // The coordinates are narrowed to float; optDouble returns NaN for an absent key, and
            // the cast keeps it as NaN.
            mAddress.setDisplayGeoPoint(new LatLng((float) latLngJson.optDouble(FIELD_LAT), (float) latLngJson.optDouble(FIELD_LONG)));
        }
    }

    /**
     * Unlike most fields, a present orderOnlineUrl object without a value aborts the whole
     * unmarshal with an UnmarshallingException.
     */
    private void unmarshalOnlineOrdering(final JSONObject jsonObject) throws UnmarshallingException {

        final JSONObject orderOnlineUrl = jsonObject.optJSONObject(FIELD_ONLINE_ORDERING_URL);

        if (orderOnlineUrl != null) {
            mAddressData.setOnlineOrderingData(AttributedValueUnmarshaller.unmarshalStringVendorData(orderOnlineUrl));
        }
    }

    /**
     * Images that fail to parse are skipped, so the list holds only the successes in array order;
     * an empty list is set even when there is no images array.
     */
    private void unmarshallImageInfo(final JSONArray imagesJson) {

        List<ImageInfo> images = new ArrayList<>();

        if (imagesJson != null) {

            for (int i = 0; i < imagesJson.length(); i++) {
                try {
                    images.add(ImageInfoUnmarshaller.getUnmarshaller().unmarshal(imagesJson.getJSONObject(i)));
                } catch (JSONException e) {
                    final String errorMessage = "Error processing image " + i;
                } catch (UnmarshallingException e) {
                    final String errorMessage = "Error processing image " + i;
                }
            }
        }

        mAddressData.setImageInfoList(images);
    }

    @Override
    public Address unmarshal(final JSONObject jsonObject) throws UnmarshallingException {

        ParamUtil.validateParamNotNull(jsonObject);

        unmarshalBaseAddressData(jsonObject);

        unmarshalLatLong(jsonObject);

        // Each optional-object value read this way is null when its field is absent, and the
        // setters receive that null.
        mAddressData.setName(getValueFromOptionalObject(jsonObject, FIELD_NAME));

        // StringUtils.trim is applied to the description, which may be null when the field is absent.
        mAddressData.setDescriptionHtml(StringUtils.trim(getValueFromOptionalObject(jsonObject, FIELD_DESCRIPTION)));

        mAddressData.setPhone(getValueFromOptionalObject(jsonObject, FIELD_PHONE));

        final String websiteUrl = getValueFromOptionalObject(jsonObject, FIELD_WEBSITE);
        if (websiteUrl != null) {
            // The null check means an absent url leaves the website unset rather than calling the
            // setter.
            final String updatedWebsiteUrl = websiteUrl.replaceAll(OLD_PUBLISHER_KEY_VALUE, NEW_PUBLISHER_KEY_VALUE);
            mAddressData.setWebsite(updatedWebsiteUrl);
        }

        mAddressData.setPaymentsAccepted(getStringsFromOptionalArray(jsonObject, FIELD_PAYMENTS_ACCEPTED));

        // optString gives "" when @type is absent.
        mAddressData.setMostSpecificModelType(jsonObject.optString(FIELD_TYPE));

        mAddressData.setCategories(getStringsFromOptionalArray(jsonObject, FIELD_CATEGORIES));

        mAddressData.setLineage(getStringsFromOptionalArray(jsonObject, FIELD_LINEAGE));

        mAddressData.setCuisine(getValueFromOptionalObject(jsonObject, FIELD_SERVES_CUISINE));

        mAddressData.setPriceRange(getValueFromOptionalObject(jsonObject, FIELD_PRICE_RANGE));

        unmarshalOnlineOrdering(jsonObject);

        mAddressData.setPriceListUrl(getValueFromOptionalObject(jsonObject, FIELD_PRICE_LIST_URL_URL));

        // The has() guards here and below skip absent sections entirely, so those AddressData
        // fields keep whatever they already held.
        if (jsonObject.has(FIELD_AMENITIES)) {
            mAddressData.setHotelAmenities(HotelAmenitiesUnmarshaller.INSTANCE.unmarshal(jsonObject));
        }

        // optJSONObject gives null for a missing or non-object @context, which unmarshalContext
        // then skips.
        unmarshalContext(jsonObject.optJSONObject(FIELD_CONTEXT));

        if (jsonObject.has(DataSourcesUnmarshaller.FIELD_DATA_SOURCES)) {
            mAddressData.setDataSources(DataSourcesUnmarshaller.INSTANCE.unmarshal(jsonObject));
        }

        // Rating needs both keys; when only one is present, the rating is skipped.
        if (jsonObject.has("aggregateRating") && jsonObject.has("reviewCount")) {
            mAddressData.setRatingInfo(RatingInfoUnmarshaller.INSTANCE.unmarshal(jsonObject));
        }

        if (jsonObject.has("offers")) {
            mAddressData.setOffers(OffersUnmarshaller.INSTANCE.unmarshal(jsonObject));
        }

        if (jsonObject.has("reviews")) {
            mAddressData.setReviews(ReviewsUnmarshaller.INSTANCE.unmarshal(jsonObject));
        }

        if (jsonObject.has(GasPricesUnmarshaller.FIELD_GAS_PRICES)) {
            mAddressData.setGasPrices(GasPricesUnmarshaller.INSTANCE.unmarshal(jsonObject));
        }

        if (jsonObject.has("openingHours")) {
            mAddressData.setHours(HoursUnmarshaller.INSTANCE.unmarshal(jsonObject));
        }

        // Images are always set, unlike the guarded sections above.
        unmarshallImageInfo(jsonObject.optJSONArray("images"));

        mAddressData.setReservationUrl(getValueFromOptionalObject(jsonObject, FIELD_RESERVATION_URL));

        mAddressData.setRequestQuoteUrl(getValueFromOptionalObject(jsonObject, FIELD_REQUEST_QUOTE_URL));

        // This runs without a presence check, so SponsoredInfoUnmarshaller receives details
        // whether or not they contain its fields.
        mAddressData.setSponsoredInfo(SponsoredInfoUnmarshaller.INSTANCE.unmarshal(jsonObject));

        // Returns the same instance that was passed to the constructor, now populated.
        return mAddress;
    }

}
