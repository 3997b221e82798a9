package com.solviren.android.ace.search;

import android.content.Context;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.util.AddressQueryUtil;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Looks up the place of a given mqid at the place service and hands the loaded address to a
 * {@link LookupSuccessListener}. Each lookup runs on its own {@link DetailsPerformer}, so several
 * lookups started on one instance do not drop each other's answers.
 */
public class AddressFromMqIdLookup {

    public interface LookupSuccessListener {

        void onSuccess(Address address);

        void onFailure(RequestErrorInfo requestErrorInfo);
    }

    private final EndpointProvider mEndpointProvider;

    public AddressFromMqIdLookup(Context context) {
        ParamUtil.validateParamNotNull(context);
        mEndpointProvider = EndpointProvider.getInstance(context);
    }

    public void searchByMqid(String mqid, final LookupSuccessListener listener) {
        ParamUtil.validateParamNotNull("listener must not be null", listener);
        ParamUtil.validateParamTrue(mqid + " is not a mqid", AddressQueryUtil.isPotentialMqId(mqid));

        Address address = new Address();
        address.getData().setId(mqid);
        new DetailsPerformer(mEndpointProvider, new DetailsClient()).makeDetailsRequest(
                new DetailsClient.DetailsRequestInfo(address, false),
                new DetailsPerformer.DetailsRequestListener() {
                    @Override
                    public void onFailure(RequestErrorInfo info) {
                        listener.onFailure(info);
                    }

                    @Override
                    public void onSuccess(Address loadedAddress) {
                        listener.onSuccess(loadedAddress);
                    }
                });
    }
}
