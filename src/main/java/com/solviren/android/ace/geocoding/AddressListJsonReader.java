/*
 * Builds a list of Address objects from a JSON array of addresses through the event-style
 * callbacks of AbstractJsonReader. preprocess must run first to create the list. The start
 * callbacks push names onto mObjectStack and mArrayStack and create a fresh Address, AddressData
 * or GasPrice depending on the object's name and its enclosing array. handleFieldParsing copies
 * each scalar field into whichever of these is current, and handleEndObject pops the stack and
 * commits the finished gas price or address. Latitude and longitude are held in temporaries until
 * the address object closes.
 */
package com.solviren.android.ace.geocoding;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.common.json.AbstractJsonReader;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads in a json array of addresses, adding them to the addressList.
 */
public class AddressListJsonReader extends AbstractJsonReader {
    /**
     * The address under construction, replaced by each unnamed object that is not a gas price
     * entry.
     */
    private Address mAddress;
    /**
     * The gas price entry under construction, created for each unnamed object inside a "gasPrices"
     * array.
     */
    private GasPrice mGasPrice;
    /**
     * Null until preprocess runs; each finished top-level object is appended here.
     */
    private List<Address> mAddressList;
    /**
     * Created when a "data" object starts, attached to the address when the address closes, then
     * cleared; fields such as id, name and gasPrices require it to exist.
     */
    private AddressData mData;

    /**
     * Temp variables
     */
    private float mLatitudeE6;
    /**
     * Neither coordinate is reset between addresses, so an address lacking "lat" or "lng" gets the
     * previous address's value, or 0 for the first.
     */
    private float mLongitudeE6;

    /**
     * Returns null if preprocess has not been called.
     */
    public List<Address> getResult() {
        return mAddressList;
    }

    @Override
    protected boolean handleStartObject(String objectName, JsonParser jp) {
        try {
            // Every object start is pushed, whatever its name, so the pop in handleEndObject stays
            // paired with it.
            mObjectStack.push(objectName);
        } catch (Exception e) {
        }
        if ("data".equals(objectName)) {
            mData = new AddressData();
        } else if ("latLng".equals(objectName)) {
            //do nothing
        } else if (objectName == null && !mArrayStack.isEmpty() && "gasPrices".equals(mArrayStack.peek())) {
            // An unnamed object whose innermost array is "gasPrices" is a price entry, not an
            // address.
            mGasPrice = new GasPrice();
        } else if (objectName == null) {
            // Any other unnamed object starts a new Address.
            mAddress = new Address();
        }

        return true;
    }

    @Override
    protected boolean handleEndObject(String objectName, JsonParser jp) {
        // Pops this object's name; the address is complete when an unnamed object closes and
        // leaves the object stack empty, i.e. a top-level element.
        String objName = mObjectStack.pop();
        //handle end of address
        if (objectName == null && (mObjectStack == null || mObjectStack.isEmpty())) {
            // The coordinates are combined only here, passed through LatLng.toValidClamp.
            mAddress.setDisplayGeoPoint(LatLng.toValidClamp(mLatitudeE6, mLongitudeE6));
            mAddress.setData(mData);
            mData = null;
            mAddressList.add(mAddress);
        //handle end of gas price
        } else if (objectName == null && !mArrayStack.isEmpty() && "gasPrices".equals(mArrayStack.peek())) {
            // The entry is added to mData's list, which exists only if "gasPrices" was opened
            // inside a "data" object.
            mData.addGasPrice(mGasPrice);
        }
        return true;
    }

    @Override
    protected boolean handleStartArray(String objectName, JsonParser jp) {
        try {
            mArrayStack.push(objectName);
        } catch (Exception e) {
        }
        // Creating the list needs mData, so a "gasPrices" array must sit inside a "data" object.
        if ("gasPrices".equals(objectName)) {
            mData.setGasPrices(new ArrayList<GasPrice>());
        }
        return true;
    }

    /**
     * Dispatches on the field name; several fields accept two names, e.g. "region" or "adminArea3"
     * both set the region code.
     */
    @Override
    protected void handleFieldParsing(String fieldName, JsonParser jp) {
        String val;
        // Any exception while reading a field is caught here, so parsing continues with that field
        // left unset.
        try {
            if ("street".equals(fieldName)) {
                mAddress.setStreet(jp.getText());
            } else if ("userInput".equals(fieldName)) {
                mAddress.setUserInput(jp.getText());
            } else if ("postalCode".equals(fieldName)) {
                mAddress.setPostalCode(jp.getText());
            } else if ("regionFullName".equals(fieldName)) {
                mAddress.setRegionFullName(jp.getText());
            } else if ("region".equals(fieldName) ||
                    "adminArea3".equals(fieldName)) {
                val = jp.getText();
                mAddress.setRegionCode(val);
            } else if ("county".equals(fieldName) ||
                    "adminArea4".equals(fieldName)) {
                val = jp.getText();
                mAddress.setCounty(val);
            } else if ("locality".equals(fieldName) ||
                    "adminArea5".equals(fieldName)) {
                val = jp.getText();
                mAddress.setLocality(val);
            } else if ("countryFullName".equals(fieldName)) {
                mAddress.setCountryFullName(jp.getText());
            } else if ("country".equals(fieldName) ||
                    "adminArea1".equals(fieldName)) {
                val = jp.getText();
                mAddress.setCountryCode(val);
            } else if ("recordType".equals(fieldName)) {
                mAddress.setRecordType(jp.getText());
            } else if ("geoQuality".equals(fieldName)) {
                val = jp.getText();
                mAddress.setGeoQuality(Address.translateGeoQuality(val));
            } else if ("type".equals(fieldName)) {
                // "type" has two meanings: inside a "gasPrices" array it names the fuel product,
                // otherwise it is the address type, and an unknown value becomes STOP.
                if (!mArrayStack.isEmpty() && "gasPrices".equals(mArrayStack.peek())) {
                    String product = jp.getText();
                    mGasPrice.product = product;
                } else {
                    val = jp.getText();
                    final Address.AddressType addressType = Address.AddressType.getAddressType(val);
                    if (addressType != null) {
                        mAddress.setType(addressType);
                    } else {
                        mAddress.setType(Address.AddressType.STOP);
                    }
                }
            } else if ("mapUrl".equals(fieldName)) {
                val = jp.getText();
                mAddress.setMapUrl(val);
            } else if ("id".equals(fieldName)) {
                val = jp.getText();
                mData.setId(val);
            } else if ("name".equals(fieldName)) {
                val = jp.getText();
                mData.setName(val);
            } else if ("overview".equals(fieldName)) {
                val = jp.getText();
                mData.setDescriptionHtml(val);
            } else if ("averageRating".equals(fieldName)) {
                float rating = jp.getFloatValue();
                mData.setAverageRating(rating);
            } else if ("numberOfRatings".equals(fieldName)) {
                int numberOfRatings = jp.getIntValue();
                mData.setNumberOfRatings(numberOfRatings);
            } else if ("phone".equals(fieldName)) {
                val = jp.getText();
                mData.setPhone(val);
            } else if ("website".equals(fieldName)) {
                val = jp.getText();
                mData.setWebsite(val);
            } else if ("lat".equals(fieldName)) {
                mLatitudeE6 = jp.getFloatValue();
            } else if ("lng".equals(fieldName)) {
                mLongitudeE6 = jp.getFloatValue();
            } else if ("favType".equals(fieldName)) {
                val = jp.getText();
                mAddress.setFavoriteType(AddressUtil.translateFavoriteType(val));
            } else if ("amount".equals(fieldName)) {
                // "amount" and "timestamp" fill the current gas price; the timestamp is read as
                // epoch milliseconds to build the Date.
                mGasPrice.price = jp.getDoubleValue();
            } else if ("timestamp".equals(fieldName)) {
                mGasPrice.timestamp = jp.getLongValue();
                mGasPrice.updatedDate = new Date(mGasPrice.timestamp);
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            builder.append("Parser error in handleFieldParsing for field ")
                   .append(fieldName);
        }

    }

    @Override
    public void postprocess() {
    }

    /**
     * Starts every parse with a fresh empty list.
     */
    @Override
    public void preprocess() {
        mAddressList = new ArrayList<Address>();
    }

}
