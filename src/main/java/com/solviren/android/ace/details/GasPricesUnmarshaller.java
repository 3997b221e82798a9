/*
 * Turns the gasPrices section of a place-details object into a list of GasPrice records. unmarshal
 * finds the values array inside gasPrices and passes each entry to unmarshalGasPrice. That method
 * reads product, price and timestamp separately, so a missing field leaves only that field unset.
 * All timestamps are parsed with one shared date format, and each parse holds that format's lock.
 * Errors never propagate: a bad entry ends the loop, and the records gathered so far are returned.
 */
package com.solviren.android.ace.details;

import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import com.solviren.android.common.util.StringUtils;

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
 * Unmarshaller for gas price records.
 */
public class GasPricesUnmarshaller implements JsonObjectUnmarshaller<List<GasPrice>> {

    private static final String FIELD_PRODUCT = "product";
    private static final String FIELD_PRICE = "price";
    private static final String FIELD_TIMESTAMP = "timestamp";

    /**
     * SimpleDateFormat is not thread-safe, so this shared instance is only used while holding its
     * own lock. The pattern has no zone, so times are read in
     * the device's default zone.
     */
    private static final DateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    /**
     * Public so that DetailsUnmarshaller calls this unmarshaller only when the key is present.
     */
    public static final String FIELD_GAS_PRICES = "gasPrices";

    public static final GasPricesUnmarshaller INSTANCE = new GasPricesUnmarshaller();

    private GasPricesUnmarshaller() {
    }

    /**
     * Each field has its own try block, so a missing product does not prevent the price or
     * timestamp from being read. Any field that is absent keeps the GasPrice default.
     */
    private GasPrice unmarshalGasPrice(JSONObject json) {
        GasPrice gasPrice = new GasPrice();

        try {
            gasPrice.product = json.getString(FIELD_PRODUCT);
            new StringBuilder().append("Found gas price product code: ").append(gasPrice.product);
        } catch (JSONException ignored) {
        }

        try {
            gasPrice.price = json.getDouble(FIELD_PRICE);
            new StringBuilder().append("Found gas price: ").append(gasPrice.price);
        } catch (JSONException ignored) {
        }

        String priceDate;
        try {
            priceDate = json.getString(FIELD_TIMESTAMP);
        } catch (JSONException ignored) {
            priceDate = null;
        }
        // A timestamp that is null, missing or empty is skipped. A value in the
        // yyyy-MM-ddTHH:mm:ss form is read in the device's default zone.
        if (StringUtils.isNotEmpty(priceDate)) {
            try {
                synchronized (DATE_FORMAT) {
                    gasPrice.updatedDate = DATE_FORMAT.parse(priceDate);
                }
                // The epoch milliseconds are derived from the parsed date. On a ParseException,
                // neither updatedDate nor timestamp is assigned.
                gasPrice.timestamp = gasPrice.updatedDate.getTime();
                new StringBuilder().append("Found gas price_date: ").append(gasPrice.timestamp);
            } catch (ParseException e) {
                new StringBuilder().append("Error parsing gas price price_date of ").append(priceDate);
            }
        }

        return gasPrice;
    }

    @Override
    public List<GasPrice> unmarshal(JSONObject json) throws UnmarshallingException {
        List<GasPrice> gasPrices = new ArrayList<>();

        // getJSONObject throws for an entry that is not an object, which ends the loop at that
        // entry. Entries before it stay in the list.
        try {
            JSONObject gasPricesObj = json.optJSONObject(FIELD_GAS_PRICES);
            if (gasPricesObj != null) {
                JSONArray gasPriceList = gasPricesObj.optJSONArray(DetailsUnmarshaller.FIELD_VALUES);
                if (gasPriceList != null && gasPriceList.length() > 0) {
                    for (int i = 0; i < gasPriceList.length(); i++) {
                        gasPrices.add(unmarshalGasPrice(gasPriceList.getJSONObject(i)));
                    }
                }
            }
        } catch (JSONException ignored) {
        }

        return gasPrices;
    }
}
