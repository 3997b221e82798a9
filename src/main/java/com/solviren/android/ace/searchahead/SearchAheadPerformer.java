package com.solviren.android.ace.searchahead;

import android.content.Context;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.searchahead.legacy.SearchAheadService;
import com.solviren.android.ace.searchahead.legacy.model.SearchAheadQuery;
import com.solviren.android.ace.searchahead.legacy.model.response.AddressProperties;
import com.solviren.android.ace.searchahead.legacy.model.response.Place;
import com.solviren.android.ace.searchahead.legacy.model.response.SearchAheadId;
import com.solviren.android.common.util.AddressQueryUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suggestions while typing: sends the query to the search-ahead service
 * ({@link ServiceUris.Property#SEARCH_AHEAD_URI}) and hands the answer on as app results with
 * their addresses. A newer query replaces the one still in flight.
 */
public class SearchAheadPerformer {

    /**
     * Called with the suggestions of the latest query only; failures are not reported.
     */
    public interface SearchAheadResponseCallback {

        void onSuccess(SearchAheadResponse response);
    }

    static final String SEARCH_AHEAD_EXPRESSION_HEADER = "X-MQ-SEARCH-EXP";

    private final SearchAheadService mSearchAheadService;
    private SearchAheadResponseCallback mCallback;

    public SearchAheadPerformer(Context context) {
        this(new SearchAheadService(context,
                EndpointProvider.getInstance(context).get(ServiceUris.Property.MQ_API_KEY),
                EndpointProvider.getInstance(context).get(ServiceUris.Property.SEARCH_AHEAD_URI),
                null));
    }

    SearchAheadPerformer(SearchAheadService searchAheadService) {
        mSearchAheadService = searchAheadService;
    }

    /**
     * Drops the answer of the query in flight, if any.
     */
    public void cancel() {
        mCallback = null;
    }

    public void predictResultsFromQuery(SearchAheadQuery query, SearchAheadResponseCallback callback) {
        mCallback = callback;
        final SearchAheadResponseCallback requestCallback = callback;
        mSearchAheadService.predictResultsFromQuery(query, new SearchAheadService.SearchAheadResponseCallback() {
            @Override
            public void onSuccess(com.solviren.android.ace.searchahead.legacy.model.response.SearchAheadResponse response) {
                if (mCallback == requestCallback) {
                    mCallback = null;
                    requestCallback.onSuccess(toAppResponse(response));
                }
            }

            @Override
            public void onError(Exception exception) {
                if (mCallback == requestCallback) {
                    mCallback = null;
                }
            }
        });
    }

    static SearchAheadResponse toAppResponse(
            com.solviren.android.ace.searchahead.legacy.model.response.SearchAheadResponse response) {
        List<SearchAheadResult> results = new ArrayList<SearchAheadResult>();
        for (com.solviren.android.ace.searchahead.legacy.model.response.SearchAheadResult result : response.getResults()) {
            results.add(toAppResult(result));
        }
        SearchAheadFeedback feedback = response.getFeedback() == null ? null
                : new SearchAheadFeedback(response.getFeedback(), results);
        Map<String, String> headers = new HashMap<String, String>();
        if (response.getExpression() != null) {
            headers.put(SEARCH_AHEAD_EXPRESSION_HEADER, response.getExpression());
        }
        return new SearchAheadResponse(results, feedback, headers);
    }

    /**
     * The query of a result is its id query when it has a MqId, else its display string; its ids
     * are the service's full ids.
     */
    static SearchAheadResult toAppResult(
            com.solviren.android.ace.searchahead.legacy.model.response.SearchAheadResult result) {
        SearchAheadResult appResult = new SearchAheadResult();
        appResult.setDisplayString(result.getDisplayString());
        SearchAheadResult.TaxonomyType type = SearchAheadResult.TaxonomyType.of(result.getRecordType());
        appResult.setTaxonomyTypes(type == null ? new ArrayList<SearchAheadResult.TaxonomyType>()
                : new ArrayList<SearchAheadResult.TaxonomyType>(Collections.singletonList(type)));

        SearchAheadId id = result.getSearchAheadId();
        String mqId = id == null ? null : id.getMqId();
        appResult.setQuery(mqId != null ? AddressQueryUtil.makeIdQuery(mqId) : result.getDisplayString());
        List<Object> ids = new ArrayList<Object>();
        if (id != null) {
            ids.add(id.getFullId());
        }
        appResult.setIds(ids);

        Address address = new Address();
        AddressData data = new AddressData();
        data.setName(result.getName());
        data.setSlug(result.getSlug());
        if (mqId != null) {
            data.setId(mqId);
        }
        address.setData(data);
        address.setRecordType(result.getRecordType());
        Place place = result.getPlace();
        if (place != null) {
            address.setDisplayGeoPoint(place.getLatLng());
            AddressProperties properties = place.getAddressProperties();
            if (properties != null) {
                address.setStreet(properties.getStreet());
                address.setNeighborhood(properties.getNeighborhood());
                address.setLocality(properties.getCity());
                address.setCounty(properties.getCounty());
                address.setRegionCode(properties.getStateCode());
                address.setRegionFullName(properties.getState());
                address.setPostalCode(properties.getPostalCode());
                address.setCountryCode(properties.getCountryCode());
                address.setCountryFullName(properties.getCountry());
            }
        }
        appResult.setAddress(address);
        return appResult;
    }
}
