package com.solviren.android.ace.search;

import android.content.Context;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.search.config.SearchHolder;
import com.solviren.android.ace.search.request.SearchInfo;
import com.solviren.android.ace.search.request.SearchPerformer;
import com.solviren.android.ace.search.request.SearchResponse;
import com.solviren.android.ace.search.request.SearchType;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.util.AddressQueryUtil;

import java.util.List;

/**
 * Looks up the one address that an mqid names (a place page deep link, a theme's location) and
 * hands it, or the request's error, to a {@link LookupSuccessListener}.
 */
public class AddressFromMqIdLookup {

    public interface LookupSuccessListener {
        void onSuccess(Address result);

        void onFailure(RequestErrorInfo requestErrorInfo);
    }

    private final Context mContext;

    public AddressFromMqIdLookup(Context context) {
        mContext = context.getApplicationContext();
    }

    public void searchByMqid(String mqid, final LookupSuccessListener listener) {
        final SearchPerformer searchPerformer = new SearchPerformer(SearchHolder.GLOBAL_SEARCH_CONFIG_PROVIDER);
        final SearchInfo info = new SearchInfo.Builder(AddressQueryUtil.makeIdQuery(mqid), SearchType.LOCATION).build();
        searchPerformer.makeSearchRequest(info, new SearchPerformer.SearchCallbacks() {
            @Override
            public void onError(RequestErrorInfo error) {
                listener.onFailure(error);
            }

            @Override
            public void onSuccess(SearchResponse response) {
                final List<Address> locations = response.getLocations();
                if (locations != null && locations.size() == 1) {
                    listener.onSuccess(locations.get(0));
                } else {
                    listener.onFailure(null);
                }
            }
        });
    }
}
