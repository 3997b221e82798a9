/*
 * Builds one Address, with its AddressData and gas prices, from streamed Jackson events.
 * preprocess creates the Address. The start and end callbacks keep mObjectStack and mArrayStack in
 * step with the nesting, and handleFieldParsing sends each scalar value to a setter. postprocess
 * then attaches the coordinates and the data object, after which getResult can be read. The
 * innermost open array sets the context: whether it is "gasPrices" decides how a "type" field is
 * read and when GasPrice objects are created and stored.
 */
package com.solviren.android.ace.localstorage;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.common.json.AbstractJsonReader;
import com.solviren.android.commoncore.model.LatLng;

import java.util.Date;

/**
 * Implementation of the AbstractJsonReader that can be used to read a single address. This class can be used in
 * addition to other JsonReaders to read in a single address in the parent json string.
 * <p>
 * Note: This class does not validate that the json string passed to the processor is intended for an address object. It
 * does not validate that an address field exists in the json string. If the json string mimics the structure of the
 * address object, then the json parser will attempt to parse it
 */
public class AddressJsonReader extends AbstractJsonReader {
    private Address mAddress;
    /**
     * Only created when an object named "data" starts, so id, name, rating and similar fields are
     * stored only after that point; if no such object appears, postprocess attaches null.
     */
    private AddressData mData;
    /**
     * Boxed together with mLongitude so postprocess can tell a coordinate that never arrived
     * (null) from one read as zero.
     */
    private Float mLatitude;
    private Float mLongitude;
    /**
     * The price entry currently being filled; replaced at each unnamed object start inside
     * "gasPrices" and added to mData when that object ends.
     */
    private GasPrice mGasPrice;

    @Override
    protected boolean handleEndArray(String pFieldName, JsonParser pParser) {
        String fieldName = mArrayStack.pop();
        return true;
    }

    @Override
    protected boolean handleEndObject(String pFieldName, JsonParser pParser) {
        String objectName = mObjectStack.pop();
        // An unnamed object that ends while "gasPrices" is the innermost array is one finished
        // price entry, so it is added only now, after its type, amount and timestamp have been
        // set.
        if (pFieldName == null && !mArrayStack.isEmpty() && "gasPrices".equals(mArrayStack.peek())) {
            mData.addGasPrice(mGasPrice);
        }
        return true;
    }

    @Override
    protected void handleFieldParsing(String pFieldName, JsonParser pParser) {
        // Several names fill the same property, such as "region" (the name
        // AddressJsonWriter.toFullJson writes) or "adminArea3", so both input shapes are accepted;
        // any exception thrown while reading a value is caught below and that field stays unset.
        try {
            // Address Data
            if ("street".equals(pFieldName)) {
                mAddress.setStreet(pParser.getText());
            } else if ("userInput".equals(pFieldName)) {
                mAddress.setUserInput(pParser.getText());
            } else if ("adminArea3".equals(pFieldName)
                    || "region".equals(pFieldName)) {
                mAddress.setRegionCode(pParser.getText());
            } else if ("regionFullName".equals(pFieldName)) {
                mAddress.setRegionFullName(pParser.getText());
            } else if ("postalCode".equals(pFieldName)) {
                mAddress.setPostalCode(pParser.getText());
            } else if ("adminArea4".equals(pFieldName)
                    || "county".equals(pFieldName)) {
                mAddress.setCounty(pParser.getText());
            } else if ("adminArea5".equals(pFieldName)
                    || "locality".equals(pFieldName)) {
                mAddress.setLocality(pParser.getText());
            } else if ("adminArea1".equals(pFieldName)
                    || "country".equals(pFieldName)) {
                mAddress.setCountryCode(pParser.getText());
            } else if ("countryFullName".equals(pFieldName)) {
                mAddress.setCountryFullName(pParser.getText());
            } else if ("recordType".equals(pFieldName)) {
                mAddress.setRecordType(pParser.getText());
            } else if ("geoQuality".equals(pFieldName)) {
                String geoQuality = pParser.getText();
                mAddress.setGeoQuality(Address
                        .translateGeoQuality(geoQuality));
            } else if ("type".equals(pFieldName)) {
                // Price entries reuse the "type" name for the fuel product, so the array context
                // must be checked before the value is treated as an address type.
                if (!mArrayStack.isEmpty() && "gasPrices".equals(mArrayStack.peek())) {
                    mGasPrice.product = pParser.getText();
                } else {
                    Address.AddressType t = Address.AddressType.getAddressType(pParser.getText());
                    if (t != null) {
                        mAddress.setType(t);
                    } else {
                        // an unknown type falls back to STOP
                        mAddress.setType(Address.AddressType.STOP);
                    }
                }
            } else if ("mapUrl".equals(pFieldName)) {
                mAddress.setMapUrl(pParser.getText());
            } else if ("id".equals(pFieldName)) {
                mData.setId(pParser.getText());
            } else if ("slug".equals(pFieldName)) {
                mData.setSlug(pParser.getText());
            } else if ("name".equals(pFieldName)) {
                mData.setName(pParser.getText());
            } else if ("overview".equals(pFieldName)) {
                mData.setDescriptionHtml(pParser.getText());
            } else if ("averageRating".equals(pFieldName)) {
                mData.setAverageRating(pParser.getDoubleValue());
            } else if ("numberOfRatings".equals(pFieldName)) {
                mData.setNumberOfRatings(pParser.getIntValue());
            } else if ("phone".equals(pFieldName)) {
                mData.setPhone(pParser.getText());
            } else if ("website".equals(pFieldName)) {
                mData.setWebsite(pParser.getText());
            } else if ("lat".equals(pFieldName)) {
                // Latitude may be passed in the address model, or extracted from the latlng model.
                mLatitude = pParser.getFloatValue();
            } else if ("lng".equals(pFieldName)) {
                mLongitude = pParser.getFloatValue();
            } else if ("favType".equals(pFieldName)) {
                String favType = pParser.getText();
                mAddress.setFavoriteType(AddressUtil.translateFavoriteType(favType));
            } else if ("amount".equals(pFieldName)) {
                // Like "timestamp", this writes into mGasPrice and so expects a price entry to
                // have started inside "gasPrices".
                mGasPrice.price = pParser.getDoubleValue();
            } else if ("timestamp".equals(pFieldName)) {
                mGasPrice.timestamp = pParser.getLongValue();
                // The number is taken as milliseconds since the epoch, e.g. 1500 gives a Date 1.5
                // seconds after it.
                mGasPrice.updatedDate = new Date(mGasPrice.timestamp);
            }
        } catch (Exception e) {
            StringBuilder errorMsg = new StringBuilder();
            errorMsg.append("Parser error in handleFieldParsing for field ")
                    .append(pFieldName);
        }
    }

    @Override
    protected boolean handleStartArray(String pFieldName, JsonParser pParser) {
        try {
            mArrayStack.push(pFieldName);
        } catch (Exception e) {
            // ignore
        }
        return true;
    }

    @Override
    protected boolean handleStartObject(String pFieldName, JsonParser pParser) {
        try {
            mObjectStack.push(pFieldName);
        } catch (Exception e) {
            // ignore
        }

        // Each "data" object start replaces any earlier AddressData, so only the last one reaches
        // postprocess.
        if ("data".equals(pFieldName)) {
            mData = new AddressData();
        } else if (!"latLng".equals(pFieldName) && pFieldName == null && !mArrayStack.isEmpty()
                && "gasPrices".equals(mArrayStack.peek())) {
            // Array elements arrive with a null name, so a fresh GasPrice is started for each
            // element of "gasPrices".
            mGasPrice = new GasPrice();
        }

        return true;
    }

    @Override
    public void postprocess() {
        // Only set the display point when both coordinates were read and they are not both zero.
        if (mLongitude != null && mLatitude != null && (mLatitude != 0 || mLongitude != 0)) {
            // Example: lat 0 and lng 12.5 pass the check and are set; lat 0 and lng 0 count as no
            // position and no display point is set.
            mAddress.setDisplayGeoPoint(LatLng.toValidClamp(mLatitude,
                    mLongitude));
        }
        mAddress.setData(mData);

    }

    @Override
    public void preprocess() {
        // Must run before any callback, because every address setter writes into this object; each
        // run starts a new instance, so an Address returned earlier is not modified further.
        mAddress = new Address();
    }

    /**
     * Meaningful after postprocess; before it, the display point and data are not yet attached.
     */
    public Address getResult() {
        return mAddress;
    }

}
