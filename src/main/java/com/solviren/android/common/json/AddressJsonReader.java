/*
 * Reads a single address JSON object into an Address, filling an AddressData from a nested "data"
 * object and GasPrice entries from a "gasPrices" array. The start and end handlers push and pop
 * field names on the inherited object and array stacks. The field handler checks the top of the
 * array stack to tell a gas price's "type" from the address's own. preprocess must run first,
 * since it creates the Address that field handling writes to; postprocess then attaches the
 * coordinates and the data object. Several keys are accepted under two names, such as "adminArea3"
 * or "region" for the region code.
 */
package com.solviren.android.common.json;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.commoncore.model.LatLng;

import java.util.Date;

public class AddressJsonReader extends AbstractJsonReader {


    //This class is built to handle one address at a time

    private Address mAddress;
    /**
     * Stays null unless a "data" object starts, and postprocess attaches whatever it holds, so an
     * address without one ends with null data.
     */
    private AddressData mData;
    private GasPrice mGasPrice;

    /**
     * Boxed so that null means the field never appeared; both must be set for postprocess to build
     * a point.
     */
    private Float mLatitude;
    private Float mLongitude;

    public Address getResult(){
        return mAddress;
    }

    @Override
    protected boolean handleEndArray(String fieldName, JsonParser jp) {
        mArrayStack.pop();

        return true;
    }

    @Override
    protected boolean handleEndObject(String fieldName, JsonParser jp) {

        // A gas price entry is an unnamed object directly inside the "gasPrices" array; its end
        // adds the GasPrice built since its start to mData.
        mObjectStack.pop();

        //Special handling for gas price
        if (fieldName==null && !mArrayStack.isEmpty() && "gasPrices".equals(mArrayStack.peek())){

            //We've encountered the end of a gas price entry
            mData.addGasPrice(mGasPrice);

        }

        return true;

    }

    @Override
    protected void handleFieldParsing(String fieldName, JsonParser jp) {


        // Any exception, such as a non-numeric value for a number field or a null mData when "id"
        // arrives outside a data object, is swallowed, so only that one field is lost.
        try {
            if ("street".equals(fieldName)){
                mAddress.setStreet(jp.getText());

            } else if ("userInput".equals(fieldName)){
                mAddress.setUserInput(jp.getText());

            } else if ("adminArea3".equals(fieldName) || "region".equals(fieldName)){
                mAddress.setRegionCode(jp.getText());

            } else if ("regionFullName".equals(fieldName)){
                mAddress.setRegionFullName(jp.getText());

            } else if ("postalCode".equals(fieldName)){
                mAddress.setPostalCode(jp.getText());

            }  else if ("adminArea4".equals(fieldName) || "county".equals(fieldName)){
                mAddress.setCounty(jp.getText());

            }  else if ("adminArea5".equals(fieldName) || "locality".equals(fieldName)){
                mAddress.setLocality(jp.getText());

            } else if ("adminArea1".equals(fieldName) || "country".equals(fieldName)){
                mAddress.setCountryCode(jp.getText());

            } else if ("countryFullName".equals(fieldName)){
                mAddress.setCountryFullName(jp.getText());

            } else if ("recordType".equals(fieldName)){
                mAddress.setRecordType(jp.getText());

            } else if ("geoQuality".equals(fieldName)){
                String geoStr = jp.getText();
                mAddress.setGeoQuality(Address.translateGeoQuality(geoStr));

            } else if ("type".equals(fieldName)) {

                //Special handling for gas price
                if (!mArrayStack.isEmpty() && "gasPrices".equals(mArrayStack.peek())){
                    //GasPrice type
                    mGasPrice.product = jp.getText();

                } else {
                    //Address type
                    Address.AddressType aType = Address.AddressType.getAddressType(jp.getText());
                    // getAddressType returns null for unrecognized text, and that case falls
                    // through to STOP below, so any type string outside a gas price sets a type.
                    if (aType != null) {
                        mAddress.setType(aType);
                    } else {
                        //assume type is just a stop
                        mAddress.setType(Address.AddressType.STOP);
                    }
                }

            } else if ("mapUrl".equals(fieldName)){
                mAddress.setMapUrl(jp.getText());

            } else if ("id".equals(fieldName)){
                mData.setId(jp.getText());

            } else if ("slug".equals(fieldName)){
                mData.setSlug(jp.getText());

            } else if ("name".equals(fieldName)){
                mData.setName(jp.getText());

            } else if ("overview".equals(fieldName)){
                mData.setDescriptionHtml(jp.getText());


            } else if ("averageRating".equals(fieldName)){
                mData.setAverageRating(jp.getDoubleValue());

            } else if ("numberOfRatings".equals(fieldName)){
                mData.setNumberOfRatings(jp.getIntValue());

            } else if ("phone".equals(fieldName)){
                mData.setPhone(jp.getText());

            } else if ("website".equals(fieldName)){
                mData.setWebsite(jp.getText());

            } else if ("lat".equals(fieldName)) {
                mLatitude = jp.getFloatValue();

            } else if ("lng".equals(fieldName)) {
                mLongitude = jp.getFloatValue();

            } else if ("favType".equals(fieldName)) {
                String favType = jp.getText();
                mAddress.setFavoriteType(AddressUtil.translateFavoriteType(favType));

            } else if ("amount".equals(fieldName)){
                //Used for gas price handling
                mGasPrice.price = jp.getDoubleValue();

            } else if ("timestamp".equals(fieldName)){
                //Used for gas price handling
                mGasPrice.timestamp = jp.getLongValue();
                // The long value is kept as read and also turned into a Date, which takes it as
                // milliseconds since the epoch.
                mGasPrice.updatedDate = new Date(mGasPrice.timestamp);

            }
        } catch (Exception e) {
            // A field that fails to parse is skipped
        }
    }

    @Override
    protected boolean handleStartArray(String fieldName, JsonParser jp) {
        try {
            // Every array start pushes its name, even a null one, so each pop in handleEndArray
            // removes the matching entry.
            mArrayStack.push(fieldName);
        } catch (Exception e) {

        }

        return true;
    }

    @Override
    protected boolean handleStartObject(String fieldName, JsonParser jp) {

        try {
            mObjectStack.push(fieldName);
        } catch (Exception e) {

        }

        // Each "data" object replaces mData, so a second one would discard what the first
        // collected.
        if ("data".equals(fieldName)){
            mData =  new AddressData();

        } else if ("latLng".equals(fieldName)){
            // Coordinates are read from the lat/lng fields

        } else if (fieldName==null && !mArrayStack.isEmpty() &&  "gasPrices".equals(mArrayStack.peek())){
            //We've encountered the start of another gas price entry
            mGasPrice =  new GasPrice();

        }

        return true;
    }

    @Override
    public void postprocess() {

        //Set the lat/lng geopoint
        if (mLongitude != null && mLatitude!= null && (mLatitude != 0f || mLongitude != 0f) ){
            // Reached only when both coordinates were read and at least one is non-zero, so lat 0
            // with lng 0 counts as no point while lat 0 with lng 5 still sets one.
            mAddress.setDisplayGeoPoint(LatLng.toValidClamp(mLatitude, mLongitude));
        }

         //Set the data
        mAddress.setData(mData);

    }

    @Override
    public void preprocess() {
        // Resets the per-address state; mGasPrice is left as is and is replaced only when a new
        // gas price entry starts.
        mAddress = new Address();
        mData = null;
        mLatitude = null;
        mLongitude = null;

    }
}
