/*
 * Turns a search-ahead JSON reply into a SearchAheadResponse. unmarshal reads an optional feedback
 * object, a required request echo and a required results array, then takes the search expression
 * from a response header. Each private helper decodes one nested shape and throws JSONException
 * when a required key is missing; unmarshal wraps that as UnmarshallingException for the top-level
 * parts. Results are decoded one at a time, and a bad result is dropped instead of failing the
 * whole response. Apart from a header-name constant the class holds no state.
 */
package com.solviren.android.searchahead;

import com.android.volley.NetworkResponse;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.searchahead.model.SearchCollection;
import com.solviren.android.searchahead.model.response.AddressProperties;
import com.solviren.android.searchahead.model.response.Feedback;
import com.solviren.android.searchahead.model.response.Place;
import com.solviren.android.searchahead.model.response.ResponseRequest;
import com.solviren.android.searchahead.model.response.SearchAheadId;
import com.solviren.android.searchahead.model.response.SearchAheadResponse;
import com.solviren.android.searchahead.model.response.SearchAheadResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchAheadResponseUnmarshaller implements JsonNetworkResponseRequest.JsonNetworkResponseHandler<SearchAheadResponse> {
    private static final String MQ_SEARCH_AHEAD_EXPRESSION = "X-MQ-SEARCH-EXP";

    /**
     * Reads an object shaped like {"lat": ..., "long": ...}; both keys are required, and the
     * doubles are narrowed to float, which keeps about seven significant digits.
     */
    private LatLng unmarashalLatLng(JSONObject jsonLatLng) throws JSONException {
        float latitude = (float) jsonLatLng.getDouble("lat");
        float longitude = (float) jsonLatLng.getDouble("long");
        return new LatLng(latitude, longitude);
    }

    private List<SearchCollection> unmarshalCollections(JSONArray jsonCollections) throws JSONException {
        List<SearchCollection> collections = new ArrayList<SearchCollection>();
        String stringValue;
        SearchCollection searchCollection;

        // Values that SearchCollection does not recognise are skipped, so the list can be shorter
        // than the array; for example, three strings of which one is unknown give two entries.
        for (int i = 0; i < jsonCollections.length(); ++i) {
            stringValue = jsonCollections.getString(i);
            searchCollection = SearchCollection.fromStringValue(stringValue);
            if (searchCollection != null) {
                collections.add(searchCollection);
            } else {
                String message = "Could not find search collection type of value: " + stringValue;
            }
        }
        return collections;
    }

    private Feedback unmarshalFeedbackRequest(JSONObject jsonFeedbackRequest) throws JSONException {
        // Both URLs are required, so a feedback object missing either one fails the whole response
        // in unmarshal.
        String resultClickedUrl = jsonFeedbackRequest.getString("resultClickedUrl");
        String resultViewedUrl = jsonFeedbackRequest.getString("resultViewedUrl");
        return new Feedback(resultClickedUrl, resultViewedUrl);
    }

    // JSON places LatLngs as {longitude, latitude}.
    private LatLng unmarshalLatLngFromGeojsonArray(JSONArray jsonLatLng) throws JSONException {
        // Example: [-104.99, 39.74] gives latitude 39.74 and longitude -104.99.
        float latitude = (float) jsonLatLng.getDouble(1);
        float longitude = (float) jsonLatLng.getDouble(0);
        return new LatLng(latitude, longitude);
    }

    private Place unmarshalPlace(JSONObject jsonPlace) throws JSONException, UnmarshallingException {
        // geometry.coordinates and properties are required; a JSONException propagates to
        // unmarshalSearchAheadResult, which wraps it.
        JSONObject jsonGeometry = jsonPlace.getJSONObject("geometry");
        JSONArray jsonCoordinates = jsonGeometry.getJSONArray("coordinates");
        LatLng latLng = unmarshalLatLngFromGeojsonArray(jsonCoordinates);

        JSONObject src = jsonPlace.getJSONObject("properties");
        AddressProperties addressProperties = unmarshalProperties(src);

        return new Place(latLng, addressProperties);
    }

    private AddressProperties unmarshalProperties(JSONObject jsonProperties) throws JSONException, UnmarshallingException {
        // type and countryCode are required by the builder's constructor; the other address fields
        // are set only when their key is present, so absent keys leave whatever the builder holds.
        String type = jsonProperties.getString("type");
        String countryCode = jsonProperties.getString("countryCode");
        AddressProperties.Builder builder = new AddressProperties.Builder(type, countryCode);
        if (jsonProperties.has("country")) {
            builder.country(jsonProperties.getString("country"));
        }
        if (jsonProperties.has("state")) {
            builder.state(jsonProperties.getString("state"));
        }
        if (jsonProperties.has("stateCode")) {
            builder.stateCode(jsonProperties.getString("stateCode"));
        }
        if (jsonProperties.has("county")) {
            builder.county(jsonProperties.getString("county"));
        }
        if (jsonProperties.has("city")) {
            builder.city(jsonProperties.getString("city"));
        }
        if (jsonProperties.has("neighborhood")) {
            builder.neighborhood(jsonProperties.getString("neighborhood"));
        }
        if (jsonProperties.has("postalCode")) {
            builder.postalCode(jsonProperties.getString("postalCode"));
        }
        if (jsonProperties.has("street")) {
            builder.street(jsonProperties.getString("street"));
        }
        return builder.build();
    }

    private ResponseRequest unmarshalResponseRequest(JSONObject jsonRequest) throws JSONException {
        // q, limit and collection are required, while location and countryCode are optional.
        String query = jsonRequest.getString("q");
        int limit = jsonRequest.getInt("limit");
        List<SearchCollection> collections = unmarshalCollections(jsonRequest.getJSONArray("collection"));
        ResponseRequest.Builder builder = new ResponseRequest.Builder(query, limit, collections);
        if (jsonRequest.has("location")) {
            builder.location(unmarashalLatLng(jsonRequest.getJSONObject("location")));
        }
        if (jsonRequest.has("countryCode")) {
            // Here countryCode is an array of strings, unlike the single string with the same name
            // in place properties.
            builder.countryCodes(unmarshalStringCollection(jsonRequest.getJSONArray("countryCode")));
        }
        return builder.build();
    }

    /**
     * displayString, recordType, collection, language and id are required; a JSONException from
     * any of them, or from the optional parts, becomes an UnmarshallingException.
     */
    private SearchAheadResult unmarshalSearchAheadResult(JSONObject jsonSearchResult) throws UnmarshallingException {
        SearchAheadResult.Builder builder;
        try {
            String displayString = jsonSearchResult.getString("displayString");
            String recordType = jsonSearchResult.getString("recordType");
            List<SearchCollection> searchCollections = unmarshalCollections(jsonSearchResult.getJSONArray("collection"));
            String language = jsonSearchResult.getString("language");
            SearchAheadId id = new SearchAheadId(jsonSearchResult.getString("id"));
            builder = new SearchAheadResult.Builder(displayString, recordType, searchCollections, language, id);
            if (jsonSearchResult.has("slug")) {
                builder.slug(jsonSearchResult.getString("slug"));
            }
            if (jsonSearchResult.has("place")) {
                JSONObject jsonPlace = jsonSearchResult.getJSONObject("place");
                builder.place(unmarshalPlace(jsonPlace));
            }
            if (jsonSearchResult.has("sic")) {
                // Each sic entry is read as a string, in array order.
                List<String> sicCodes = new ArrayList<String>();
                JSONArray jsonSicCodes = jsonSearchResult.getJSONArray("sic");
                for (int i = 0; i < jsonSicCodes.length(); ++i) {
                    sicCodes.add(jsonSicCodes.getString(i));
                }
                builder.sicCodes(sicCodes);
            }
            if (jsonSearchResult.has("name")) {
                builder.name(jsonSearchResult.getString("name"));
            }
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling search ahead result json object", e);
        }
        // build runs after the try, so only JSON reading errors are wrapped above.
        return builder.build();
    }

    private Collection<String> unmarshalStringCollection(JSONArray jsonStringCollection) throws JSONException {
        Collection<String> strings = new ArrayList<String>();
        for (int i = 0; i < jsonStringCollection.length(); ++i) {
            strings.add(jsonStringCollection.getString(i));
        }
        return strings;
    }

    @Override
    public SearchAheadResponse unmarshal(JSONObject jsonResponse, NetworkResponse networkResponse) throws UnmarshallingException {
        String expression = null;
        Feedback feedback;
        ResponseRequest responseRequest;

        try {
            // Feedback is optional: if it is absent the value is null, but if it is present and
            // lacks one of its URLs the response fails.
            feedback = jsonResponse.has("feedback") ? unmarshalFeedbackRequest(jsonResponse.getJSONObject("feedback")) : null;
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling search ahead response request object", e);
        }

        try {
            // A missing or malformed request object fails the whole response.
            responseRequest = unmarshalResponseRequest(jsonResponse.getJSONObject("request"));
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling search ahead response request object", e);
        }

        JSONArray jsonResults;
        try {
            // A missing results array fails the response, while an empty one gives an empty result
            // list.
            jsonResults = jsonResponse.getJSONArray("results");
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling search ahead response results array", e);
        }

        List<SearchAheadResult> results = new ArrayList<SearchAheadResult>();
        // Example: of three results where the second lacks language, the response holds the first
        // and third, still in their original order.
        for (int i = 0; i < jsonResults.length(); ++i) {

            try {
                results.add(unmarshalSearchAheadResult(jsonResults.getJSONObject(i)));

            } catch (JSONException|UnmarshallingException e) {
                /* If a search ahead result fails to unmarshal, continue to build a response with all valid results. */
            }
        }

        /* Pull the search expression received in the headers if it exists. */
        Map<String, String> headers = networkResponse != null ? networkResponse.headers : null;
        // With a null networkResponse, or without the header, the expression stays null.
        if (headers != null && headers.containsKey(MQ_SEARCH_AHEAD_EXPRESSION)) {
            expression = headers.get(MQ_SEARCH_AHEAD_EXPRESSION);
        }

        return new SearchAheadResponse(feedback, responseRequest, results, expression);
    }
}
