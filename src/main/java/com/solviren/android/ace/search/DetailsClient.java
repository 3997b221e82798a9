package com.solviren.android.ace.search;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.details.DetailsUnmarshaller;
import com.solviren.android.ace.details.PlaceServiceUtility;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;

import org.json.JSONObject;

/**
 * Place service client: asks for the details of one place, by its MqId (else its slug), and fills
 * them into the requested {@link Address} itself, which the success listener then receives.
 */
public class DetailsClient extends BaseNetworkClient<DetailsClient.DetailsRequestInfo, Address> {

    /**
     * The place to look up, and whether it is a featured (sponsored) place, which the place
     * service answers under its sponsored path.
     */
    public static class DetailsRequestInfo {

        private final Address mAddress;
        private final boolean mFeaturedPoi;

        public DetailsRequestInfo(Address address, boolean featuredPoi) {
            ParamUtil.validateParamNotNull(address);
            mAddress = address;
            mFeaturedPoi = featuredPoi;
        }

        public Address getAddress() {
            return mAddress;
        }

        public boolean isFeaturedPoi() {
            return mFeaturedPoi;
        }
    }

    /**
     * For base "http://host/places" and MqId "123" gives "http://host/places/123?client=ace", or
     * "http://host/places/sponsored/123?client=ace&template=75" for a featured place.
     */
    static Uri buildDetailsUri(Uri placeServiceUri, DetailsRequestInfo info) {
        AddressData data = info.getAddress().getData();
        String placeId = data.hasMqId() ? data.getMqId() : data.getSlug();
        Uri pathAndQuery = PlaceServiceUtility.buildPlaceServiceUrl(placeServiceUri.getEncodedPath(),
                Uri.encode(placeId), info.isFeaturedPoi());
        return placeServiceUri.buildUpon()
                .encodedPath(pathAndQuery.getEncodedPath())
                .encodedQuery(pathAndQuery.getEncodedQuery())
                .build();
    }

    @Override
    public Request newRequest(URL placeServiceUrl, DetailsRequestInfo info,
                              Response.Listener<Address> listener, Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(placeServiceUrl, info, errorListener);
        Uri detailsUri = buildDetailsUri(Uri.parse(placeServiceUrl.toString()), info);
        return new DetailsRequest(detailsUri.toString(), info.getAddress(), listener, errorListener);
    }

    private static class DetailsRequest extends UnmarshalledJsonObjectRequest<Address> {

        private final Address mAddress;

        DetailsRequest(String url, Address address, Response.Listener<Address> listener,
                       Response.ErrorListener errorListener) {
            super(Request.Method.GET, url, listener, errorListener);
            mAddress = address;
        }

        @Override
        protected Address unmarshal(JSONObject jsonObject) throws UnmarshallingException {
            return new DetailsUnmarshaller(mAddress).unmarshal(jsonObject);
        }
    }
}
