/*
 * Reads the "values" array inside a "gasPrices" object into GasPrice entries, one per element and
 * in order. Each field of an entry is read independently. A missing product, price or timestamp
 * therefore leaves only that field at its default, while the other fields are still filled. A
 * missing gasPrices object or values array yields an empty list. A non-object element stops the
 * loop and returns the entries read so far.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance of {@link JsonObjectUnmarshaller} which transforms JSONObject data held by gas price information.
 */
public class GasPricesUnmarshaller implements JsonObjectUnmarshaller<List<GasPrice>> {

    public static final GasPricesUnmarshaller INSTANCE = new GasPricesUnmarshaller();

    public static final String FIELD_GAS_PRICES = "gasPrices";
    private static final String FIELD_PRODUCT = "product";
    private static final String FIELD_PRICE = "price";
    private static final String FIELD_TIMESTAMP = "timestamp";

    /**
     * SimpleDateFormat is not thread-safe, so this one instance, shared by all callers of the
     * singleton, is only used while holding its own lock. It has no zone in the pattern, so it
     * parses in the device's default time zone.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    private GasPricesUnmarshaller() {
    }

    /**
     * Never returns null; failures in any of the three try blocks are swallowed, leaving the
     * product, price or dates at their defaults.
     */
    private GasPrice unmarshalGasPrice(JSONObject priceJson) {
        final GasPrice price = new GasPrice();

        try {
            price.product = priceJson.getString(FIELD_PRODUCT);
            final String productMessage = "Found gas price product code: " + price.product;
        } catch (JSONException e) { }

        try {
            price.price = priceJson.getDouble(FIELD_PRICE);
            final String priceMessage = "Found gas price: " + price.price;
        } catch (JSONException e) { }

        // Starts as null, so a missing timestamp skips date parsing through the blank check.
        String priceDateString = null;
        try {
            priceDateString = priceJson.getString(FIELD_TIMESTAMP);
        } catch (JSONException e) { }

        if(StringUtils.isNotBlank(priceDateString)) {
            try {
                // parse() reads from the start of the string and does not require the whole text
                // to match, so trailing text after the seconds is ignored.
                synchronized (DATE_FORMAT) {
                    price.updatedDate = DATE_FORMAT.parse(priceDateString);
                }
                // This is reached only when parsing succeeded, so updatedDate is non-null here;
                // timestamp holds its value in epoch milliseconds.
                price.timestamp = price.updatedDate.getTime();
                final String priceDateMessage = "Found gas price_date: " + price.timestamp;
            } catch (ParseException e) {
                final String dateErrorMessage = "Error parsing gas price price_date of " + priceDateString;
            }
        }

        return price;
    }

    @Override
    public List<GasPrice> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        final List<GasPrice> results = new ArrayList<>();
        try {
            // optJSONObject yields null for an absent or non-object gasPrices field.
            final JSONObject gasPricesJson = jsonObject.optJSONObject(FIELD_GAS_PRICES);
            if (gasPricesJson != null) {
                final JSONArray valuesJson = gasPricesJson.optJSONArray("values");
                if (valuesJson != null && valuesJson.length() > 0) {
                    for (int i = 0; i < valuesJson.length(); i++) {
                        // getJSONObject throws on a non-object element; the exception is caught
                        // below and ends the loop early.
                        final JSONObject object = valuesJson.getJSONObject(i);
                        results.add(unmarshalGasPrice(object));
                    }
                }
            }
        } catch (JSONException e) {
            return results;
        }
        return results;
    }
}
