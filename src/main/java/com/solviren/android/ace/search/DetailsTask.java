/*
 * Fetches full details for a single place. networkCall builds a place-service URL from the base
 * URL, the address's MqId and the sponsored flag. It requests JSON with a five-second timeout,
 * unmarshals the response into an Address seeded with the original one, and expands the
 * online-ordering URLs. Any failure or an empty result makes networkCall return null. onSuccess
 * turns a null into a GENERAL network error for the handler and hands any other result to
 * handleDetailsResponse.
 */
package com.solviren.android.ace.search;

import com.solviren.android.ace.util.AceVendorUrlExpander;
import com.solviren.android.ace.address.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.common.search.details.DetailsUnmarshaller;
import com.solviren.android.common.search.details.PlaceServiceUrlBuilder;
import com.solviren.android.common.util.Cancelable;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.NetworkHandler.NetworkError;
import com.solviren.android.commoncore.network.NetworkRequest;
import com.solviren.android.commoncore.network.NetworkRequestType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Place Service request
 * 
 */
public class DetailsTask extends NetworkRequest implements Cancelable {
    /**
     * 5000 ms, so a details request that takes longer than five seconds fails.
     */
    private static final int TIMEOUT_MS = 5000;

    /**
     * getType returns this field; it is not final, so code in the same package or a subclass can
     * swap the default MODAL type.
     */
    protected NetworkRequestType type = NetworkRequestType.MODAL;

    private final DetailsHandler mHandler;

    private final String mBaseUrl;

    private final String mMqId;

    private final Address mResponseAddress;
    
    private final boolean mSponsoredPoi;
    
    /**
     * @param sponsored boolean indicating if this task is running as result of sponsored search
     */
    public DetailsTask(String baseUrl, Address address, boolean sponsored, DetailsHandler handler) {
        mBaseUrl = baseUrl;
        // The id is read once here, so the address and its data must be non-null when the task is
        // constructed.
        mMqId = address.getData().getMqId();
        mResponseAddress = address;
        mSponsoredPoi = sponsored;
        mHandler = handler;
    }

    private static void expandUrls(AddressData addressData) {
        AceVendorUrlExpander expander = new AceVendorUrlExpander();
        expander.expandUrl(addressData.getOnlineOrderingData());
    }
    
    @Override
    public void cancel() {
        super.cancel(true);
    }

    @Override
    public DetailsTask clone() {
        // The copy is rebuilt from the constructor arguments, so the MqId is read again from the
        // same address object.
        return new DetailsTask(mBaseUrl, mResponseAddress, mSponsoredPoi, mHandler);
    }

    @Override
    public NetworkRequestType getType() {
        return type;
    }

    @Override
    protected Object networkCall() {
        String url = new PlaceServiceUrlBuilder(mBaseUrl, mMqId, mSponsoredPoi).toString();
        L.d("Sending Place Service Request, URL: " + url);

        Address address = null;
        try {
            Map<String, String> headers = new HashMap<String, String>();
            // The response is fed straight into a JSONObject, so JSON is requested explicitly.
            headers.put("Accept", "application/json");

            String response = HttpUtil.execute(url, headers, TIMEOUT_MS);
            L.d("Details response: " + response);

            JSONObject root = new JSONObject(response);
            DetailsUnmarshaller ul = new DetailsUnmarshaller(mResponseAddress);
            address = ul.unmarshal(root);

            // An empty unmarshalled address is treated the same as a failure, and onSuccess
            // reports it as an error.
            if (address.isEmpty()) {
                address = null;
            }

            if (address != null) {
                expandUrls(address.getData());
            }
        } catch (Exception e) {
            // Network, parsing and unmarshalling exceptions are logged and swallowed, so a failure
            // before address is assigned returns null.
            L.e("Unable to parse details.", e);
        }

        return address;
    }

    @Override
    public void onNetworkError() {
        // Without a handler, the error is only logged.
        if (mHandler != null) {
            mHandler.handleNetworkError(NetworkError.GENERAL);
        }
        else {
            L.d("no error handlers have been added to this task");
        }
    }

    @Override
    public void onSuccess(Object result) {

        if (mHandler != null) {
            if (result != null) {
                Address address = (Address) result;
                // An empty offer list is only logged; the address is still delivered to the
                // handler.
                if (address.getData().getOffers().size() == 0) {
                    L.d("Offers is empty");
                }
                mHandler.handleDetailsResponse(address);
            }
            else {
                // A null result is logged and reported to the handler as a general error.
                L.d("NULL SearchResponse: " + mMqId);
                mHandler.handleNetworkError(NetworkError.GENERAL);
            }
        }
        else {
            L.d("no SearchHandlers have been added to this task");
        }
    }
}
