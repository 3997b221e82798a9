/*
 * Builds a list of Address objects from a JSON array of address objects, driven by the token
 * callbacks of AbstractJsonParser. The inherited object and array stacks hold the field name under
 * which each open object or array began. The callbacks read those names to tell a new address (an
 * unnamed object outside gasPrices) from a gas price entry (an unnamed object inside gasPrices).
 * addr, gasPrice and the two coordinate fields are shared working state: start callbacks create
 * them, handleFieldParsing fills them, and handleEndObject attaches them. writeJson goes the other
 * way, joining AddressParser output into a JSON array.
 */
package com.solviren.android.json;

import android.util.Log;

import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;
import com.solviren.android.model.AddressData;
import com.solviren.android.model.GasPrice;
import com.solviren.android.common.util.GeoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.JsonParser;

/**
 * Json parser for a list of addresses
 */
public class AddressListParser extends AbstractJsonParser {

    protected static final String LOG_TAG = "mq.android.address";

    private List<Address> addressList;

    private Address addr = null;

    private GasPrice gasPrice = null;

    private int latitudeE6 = 0;

    private int longitudeE6 = 0;

    public AddressListParser() {

    }

    @Override
    public void preprocess() {
        // Runs at the start of every parse, so each parse returns a fresh list, and debug logging
        // is switched off even if setDebugFlag was called before parsing.
        DEBUG_FLAG = false;

        addressList = new ArrayList<Address>();
    }

    @Override
    public void postprocess() {

    }

    @Override
    protected boolean handleStartArray(String fieldName, JsonParser jp) {

        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Start array: " + fieldName);
        }
        try {
            arrayStack.push(fieldName);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Parser error in handleStartArray: "
                + ex.getMessage());
        }

        // A gasPrices array must sit inside the current address's data object, since addr.data is
        // dereferenced here.
        if ("gasPrices".equals(fieldName)) {
            addr.data.gasPrices = new ArrayList<GasPrice>();
        }
        return true;
    }

    @Override
    protected boolean handleStartObject(String fieldName, JsonParser jp) {
        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "Start object: " + fieldName);
        }
        try {
            objectStack.push(fieldName);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Parser error in handleStartObject: "
                + ex.getMessage());
        }

        // Branch order matters: named objects are checked first, then an unnamed object inside
        // gasPrices, and any other unnamed object starts a new address. For a top-level array the
        // pushed array name is null, so its elements reach the last branch.
        if ("data".equals(fieldName)) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Starting AddressData parsing");
            }
            addr.data = new AddressData();
        } else if ("latLng".equals(fieldName)) {
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Starting LatLng parsing");
            }

        } else if (fieldName == null && !arrayStack.isEmpty() && "gasPrices".equals(arrayStack.peek())) {
            gasPrice = new GasPrice();

        } else if (fieldName == null) {
            addr = new Address();
            latitudeE6 = 0;
            longitudeE6 = 0;
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Start address parsing");
            }

        }

        return true;
    }

    @Override
    protected boolean handleEndObject(String fieldName, JsonParser jp) {

        if (DEBUG_FLAG) {
            Log.d(LOG_TAG, "End Object: " + fieldName);

        }
        // The stack is popped before the check, so an empty stack means the object just closed was
        // outermost, one element of the top-level array. Closing a gas price object leaves the
        // address and data entries on the stack, so it falls to the second branch.
        String s = objectStack.pop();
        if (fieldName == null
            && (objectStack == null || objectStack.isEmpty())) {
            // Coordinates are reset at the start of each address, so an address without
            // latLng gets 0,0.
            addr.geoPoint = new GeoPoint(latitudeE6, longitudeE6);
            addressList.add(addr);
            if (DEBUG_FLAG) {
                Log.d(LOG_TAG, "Adding address: ");
            }
        } else if (fieldName == null && !arrayStack.isEmpty() && "gasPrices".equals(arrayStack.peek())) {
            addr.data.gasPrices.add(gasPrice);
        }

        return true;
    }

    @Override
    protected void handleFieldParsing(String fieldName, JsonParser jp) {

        try {

            if ("street".equals(fieldName)) {
                addr.street = jp.getText();
            } else if ("userInput".equals(fieldName)) {
                addr.userInput = jp.getText();
            } else if ("sideOfStreet".equals(fieldName)) {
                addr.sideOfStreet = jp.getText();
            } else if ("locality".equals(fieldName)) {
                addr.locality = jp.getText();
            } else if ("region".equals(fieldName)) {
                addr.region = jp.getText();
            } else if ("county".equals(fieldName)) {
                addr.county = jp.getText();
            } else if ("postalCode".equals(fieldName)) {
                addr.postalCode = jp.getText();
            } else if ("country".equals(fieldName)) {
                addr.country = jp.getText();
            } else if ("phone".equals(fieldName) && !"data".equals(objectStack.peek())) {
                addr.phone = jp.getText();
            } else if ("geoQuality".equals(fieldName)) {
                String gq = jp.getText();
                addr.geoQuality = Address.translateGeoQuality(gq);
            } else if ("type".equals(fieldName)) {
                // type is used both by gas price entries and by the address itself; the innermost
                // open array decides which one receives it.
                if (!arrayStack.isEmpty() && "gasPrices".equals(arrayStack.peek())) {
                    gasPrice.type = jp.getText();
                } else {
                    addr.type = jp.getText();
                }
            } else if ("mapUrl".equals(fieldName)) {
                addr.mapUrl = jp.getText();
            } else if ("id".equals(fieldName)) {
                addr.data.id = jp.getText();
            } else if ("name".equals(fieldName)) {
                addr.data.name = jp.getText();
            } else if ("merchantImageURL".equals(fieldName)) {
                addr.data.setMerchantImageURL(jp.getText());
            } else if ("overview".equals(fieldName)) {
                addr.data.overview = jp.getText();
            } else if ("averageRating".equals(fieldName)) {
                addr.data.averageRating = jp.getDoubleValue();
            } else if ("phone".equals(fieldName)) {
                addr.data.phone = jp.getText();
            } else if ("lat".equals(fieldName)) {
                // lat and lng are held as integers from GeoUtil.to1E6 until handleEndObject builds
                // the GeoPoint.
                latitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
            } else if ("lng".equals(fieldName)) {
                longitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
            } else if ("isFavorite".equals(fieldName)) {
                addr.isFavorite = jp.getBooleanValue();
            } else if ("amount".equals(fieldName)) {
                gasPrice.amount = jp.getDoubleValue();
            } else if ("timestamp".equals(fieldName)) {
                gasPrice.timestamp = jp.getLongValue();
                gasPrice.updatedDate = new Date(gasPrice.timestamp);
            }

        } catch (Exception ex) {
            // A failing field, such as a value of the wrong type or a data field seen before data
            // was opened, is logged and skipped, and parsing carries on with the next token.
            Log.e(LOG_TAG, "Parser error in handleFieldParsing for field "
                + fieldName + ": " + ex.getMessage());
            ex.printStackTrace();

        }
    }

    public List<Address> getResult() {
        return addressList;
    }

    /**
     * Elements are separated by commas with no trailing comma, and an empty list gives []. Each
     * element is AddressParser.writeJson output, which is null on a write error and is then
     * appended as the text null.
     */
    public static String writeJson(List<Address> addresses) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        builder.append("[");
        for (Address addr : addresses) {
            if (first) {
                first = false;
            } else {
                builder.append(",");
            }
            builder.append(AddressParser.writeJson(addr));
        }
        builder.append("]");
        return builder.toString();
    }
}
