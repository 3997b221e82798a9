package com.solviren.android.common.json;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddressListJsonReader extends AbstractJsonReader {


    //This class is built to handle an array of address objects
    //Expects each address to have a contained "data" object within it


    private List<Address> mAddressList;

    private AddressData mData;
    private GasPrice mGasPrice;

    /**
     * Despite the name, these hold plain degree values read from "lat" and "lng". They are
     * reset to NaN at the start of each address, so an address with no coordinates gets no point.
     */
    private float mLatitudeE6;
    private float mLongitudeE6;

    private Address mAddress;

    public List<Address> getResult(){
        return mAddressList;
    }

    @Override
    protected boolean handleEndObject(String fieldName, JsonParser jp) {

        // After this pop, an empty stack means a top-level address object just closed.
        mObjectStack.pop();

        //Special handling for gas price
        if (fieldName==null && !mArrayStack.isEmpty() && "gasPrices".equals(mArrayStack.peek())){

            //We've encountered the end of a gas price entry
            mData.addGasPrice(mGasPrice);

        }

        //Special handling for End of an address element in an array list
        //When the object stack is essentially empty
        if (fieldName==null && (mObjectStack==null || mObjectStack.isEmpty())){
            //We've encountered the end of an address
            if (!Float.isNaN(mLatitudeE6) && !Float.isNaN(mLongitudeE6)) {
                mAddress.setDisplayGeoPoint(LatLng.toValidClamp(mLatitudeE6, mLongitudeE6));
            }

             //Set the data
            mAddress.setData(mData);
            // Cleared so that data from one address cannot be attached to the next.
            mData = null;

            //Add it to the list
            mAddressList.add(mAddress);

        }

        return true;

    }

    @Override
    protected void handleFieldParsing(String fieldName, JsonParser jp) {



        try {
            if ("street".equals(fieldName)){
                mAddress.setStreet(jp.getText());

            } else if ("userInput".equals(fieldName)){
                mAddress.setUserInput(jp.getText());

            } else if ("postalCode".equals(fieldName)){
                mAddress.setPostalCode(jp.getText());

            } else if ("regionFullName".equals(fieldName)){
                mAddress.setRegionFullName(jp.getText());

            } else if ("region".equals(fieldName) || "adminArea3".equals(fieldName)){
                mAddress.setRegionCode(jp.getText());

            }   else if ("adminArea4".equals(fieldName) || "county".equals(fieldName)){
                mAddress.setCounty(jp.getText());

            }  else if ("adminArea5".equals(fieldName) || "locality".equals(fieldName)){
                mAddress.setLocality(jp.getText());

            } else if ("countryFullName".equals(fieldName)){
                mAddress.setCountryFullName(jp.getText());

            }  else if ("adminArea1".equals(fieldName) || "country".equals(fieldName)){
                mAddress.setCountryCode(jp.getText());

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
                // Data fields are ignored, through the catch, before a "data" object has started.
                mData.setId(jp.getText());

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
                mLatitudeE6 = jp.getFloatValue();

            } else if ("lng".equals(fieldName)) {
                mLongitudeE6 = jp.getFloatValue();

            } else if ("favType".equals(fieldName)) {
                String favType = jp.getText();
                mAddress.setFavoriteType(AddressUtil.translateFavoriteType(favType));

            } else if ("amount".equals(fieldName)){
                //Used for gas price handling
                mGasPrice.price = jp.getDoubleValue();

            } else if ("timestamp".equals(fieldName)){
                //Used for gas price handling
                mGasPrice.timestamp = jp.getLongValue();
                mGasPrice.updatedDate = new Date(mGasPrice.timestamp);

            }
        } catch (Exception e) {
            // A field that fails to parse is skipped
        }
    }

    @Override
    protected boolean handleStartArray(String fieldName, JsonParser jp) {

        try {
            mArrayStack.push(fieldName);
        } catch (Exception e) {

        }

        //If we've got a gas price array, create a new dataobject list of gas prices
        if ("gasPrices".equals(fieldName)){
            List<GasPrice> mGasPricesForDataObject = new ArrayList<GasPrice>();
            mData.setGasPrices(mGasPricesForDataObject);
        }
        return true;
    }

    @Override
    protected boolean handleStartObject(String fieldName, JsonParser jp) {


        try {
            mObjectStack.push(fieldName);
        } catch (Exception e) {

        }

        // The order matters. The gasPrices check must come before the plain null-name case, or a
        // gas price entry would start a new Address.
        if ("data".equals(fieldName)){
            mData =  new AddressData();

        } else if ("latLng".equals(fieldName)){
            // Coordinates are read from the lat/lng fields

        } else if (fieldName==null && !mArrayStack.isEmpty() &&  "gasPrices".equals(mArrayStack.peek())){
            //We've encountered the start of another gas price entry
            mGasPrice =  new GasPrice();


        } else if (fieldName==null ){
            //Start of another location or addr object
            mAddress = new Address();
            mLatitudeE6 = Float.NaN;
            mLongitudeE6 = Float.NaN;

        }



        return true;
    }


    @Override
    public void preprocess() {
        // Runs before parsing. An input with no addresses gives an empty list, not null, which
        // GeocodeClient relies on.
        mAddressList = new ArrayList<Address>();

    }

    @Override
    public void postprocess() {
        // Addresses are added to the list as each one ends
    }
}
