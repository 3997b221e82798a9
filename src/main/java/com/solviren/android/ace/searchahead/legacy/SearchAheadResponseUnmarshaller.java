/*
 * Turns a search-ahead JSON response into a SearchAheadResponse model. unmarshal reads the
 * optional feedback URLs, the required echoed request and results array, and then each result in
 * turn through the private helpers. Those helpers descend into places, GeoJSON coordinates and
 * address properties. Missing required fields surface as JSONException inside the helpers and are
 * wrapped as UnmarshallingException. The exception is a bad individual result, which is dropped
 * rather than failing the whole response. The search expression id comes from a response header,
 * not the body.
 */
package com.solviren.android.ace.searchahead.legacy;

import com.android.volley.NetworkResponse;
import com.solviren.android.ace.searchahead.legacy.model.SearchCollection;
import com.solviren.android.ace.searchahead.legacy.model.response.AddressProperties;
import com.solviren.android.ace.searchahead.legacy.model.response.Feedback;
import com.solviren.android.ace.searchahead.legacy.model.response.Place;
import com.solviren.android.ace.searchahead.legacy.model.response.ResponseRequest;
import com.solviren.android.ace.searchahead.legacy.model.response.SearchAheadId;
import com.solviren.android.ace.searchahead.legacy.model.response.SearchAheadResponse;
import com.solviren.android.ace.searchahead.legacy.model.response.SearchAheadResult;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchAheadResponseUnmarshaller implements JsonNetworkResponseRequest.JsonNetworkResponseHandler<SearchAheadResponse> {
    /**
     * Response header whose value is stored on the model as the expression id.
     */
    private static final String MQ_SEARCH_AHEAD_EXPRESSION = "X-MQ-SEARCH-EXP";

    /**
     * Reads an object with "lat" and "long" keys; both are required and narrowed from double to
     * float, so a value like 39.952583 keeps only about seven significant digits.
     */
    private LatLng unmarashalLatLng(JSONObject locationObject) throws JSONException {
        return new LatLng((float) locationObject.getDouble("lat"), (float) locationObject.getDouble("long"));
    }

    private List<SearchCollection> unmarshalCollections(JSONArray collectionsArray) throws JSONException {
        // Returns a new list even for an empty array, so callers never receive null.
        List<SearchCollection> collections = new ArrayList<SearchCollection>();
        for (int collectionsIndex = 0; collectionsIndex < collectionsArray.length(); collectionsIndex++) {
            // Elements are read as strings and recognised values keep their input order.
            String collectionsString = collectionsArray.getString(collectionsIndex);
            SearchCollection collection = SearchCollection.fromStringValue(collectionsString);
            // unknown collection values are skipped
            if (collection != null) {
                collections.add(collection);
            }
        }
        return collections;
    }

    /**
     * Both URLs are required; a missing one throws JSONException, which unmarshal turns into an
     * UnmarshallingException for the whole response.
     */
    private Feedback unmarshalFeedbackRequest(JSONObject feedbackJson) throws JSONException {
        String resultClickedUrl = feedbackJson.getString("resultClickedUrl");
        String resultViewedUrl = feedbackJson.getString("resultViewedUrl");
        return new Feedback(resultClickedUrl, resultViewedUrl);
    }

    /**
     * GeoJSON stores positions as [longitude, latitude], so index 1 is latitude and index 0
     * longitude; for example [-75.16, 39.95] gives latitude 39.95 and longitude -75.16. Any
     * further element such as altitude is not read.
     */
    private LatLng unmarshalLatLngFromGeojsonArray(JSONArray coordinatesArray) throws JSONException {
        return new LatLng((float) coordinatesArray.getDouble(1), (float) coordinatesArray.getDouble(0));
    }

    /**
     * Expects a GeoJSON-style feature in which geometry.coordinates and properties are both
     * required; a missing one aborts the enclosing result.
     */
    private Place unmarshalPlace(JSONObject placeObject) throws JSONException, UnmarshallingException {
        JSONObject geometryObject = placeObject.getJSONObject("geometry");
        JSONArray coordinatesArray = geometryObject.getJSONArray("coordinates");
        LatLng latLng = unmarshalLatLngFromGeojsonArray(coordinatesArray);
        JSONObject propertiesObject = placeObject.getJSONObject("properties");
        AddressProperties addressProperties = unmarshalProperties(propertiesObject);
        return new Place(latLng, addressProperties);
    }

    /**
     * type and countryCode are required and seed the builder; every other address field is set
     * only when its key is present, so absent keys leave the builder's defaults.
     */
    private AddressProperties unmarshalProperties(JSONObject propertiesObject) throws JSONException, UnmarshallingException {
        String type = propertiesObject.getString("type");
        String countryCode = propertiesObject.getString("countryCode");
        AddressProperties.Builder builder = new AddressProperties.Builder(type, countryCode);
        if (propertiesObject.has("country")) {
            String country = propertiesObject.getString("country");
            builder.country(country);
        }
        if (propertiesObject.has("state")) {
            String state = propertiesObject.getString("state");
            builder.state(state);
        }
        if (propertiesObject.has("stateCode")) {
            String stateCode = propertiesObject.getString("stateCode");
            builder.stateCode(stateCode);
        }
        if (propertiesObject.has("county")) {
            String county = propertiesObject.getString("county");
            builder.county(county);
        }
        if (propertiesObject.has("city")) {
            String city = propertiesObject.getString("city");
            builder.city(city);
        }
        if (propertiesObject.has("neighborhood")) {
            String neighborhood = propertiesObject.getString("neighborhood");
            builder.neighborhood(neighborhood);
        }
        if (propertiesObject.has("postalCode")) {
            String postalCode = propertiesObject.getString("postalCode");
            builder.postalCode(postalCode);
        }
        if (propertiesObject.has("street")) {
            String street = propertiesObject.getString("street");
            builder.street(street);
        }
        return builder.build();
    }

    /**
     * Parses the request that the server echoes back: q, limit and collection are required, and
     * location and countryCode are optional. countryCode is a JSON array, so it becomes a
     * collection of strings.
     */
    private ResponseRequest unmarshalResponseRequest(JSONObject requestJson) throws JSONException {
        String q = requestJson.getString("q");
        int limit = requestJson.getInt("limit");
        JSONArray collectionArray = requestJson.getJSONArray("collection");
        // Unknown collection names are dropped here too, so the echoed list can be shorter than
        // the JSON array.
        List<SearchCollection> collections = unmarshalCollections(collectionArray);
        ResponseRequest.Builder builder = new ResponseRequest.Builder(q, limit, collections);
        if (requestJson.has("location")) {
            JSONObject locationObject = requestJson.getJSONObject("location");
            LatLng latLon = unmarashalLatLng(locationObject);
            builder.location(latLon);
        }
        if (requestJson.has("countryCode")) {
            JSONArray collection = requestJson.getJSONArray("countryCode");
            builder.countryCodes(unmarshalStringCollection(collection));
        }
        return builder.build();
    }

    /**
     * Converts one result object. displayString, recordType, collection, language and id are
     * required, while slug, place, sic and name are optional. Any JSONException, including one
     * from a nested place, is rethrown as UnmarshallingException so the caller can skip just this
     * result.
     */
    private SearchAheadResult unmarshalSearchAheadResult(JSONObject resultJson) throws UnmarshallingException {
        try {
            String displayString = resultJson.getString("displayString");
            String recordType = resultJson.getString("recordType");
            List<SearchCollection> collections = unmarshalCollections(resultJson.getJSONArray("collection"));
            String language = resultJson.getString("language");
            SearchAheadId searchId = new SearchAheadId(resultJson.getString("id"));
            SearchAheadResult.Builder resultBuilder = new SearchAheadResult.Builder(displayString, recordType, collections, language, searchId);
            if (resultJson.has("slug")) {
                resultBuilder.slug(resultJson.getString("slug"));
            }
            if (resultJson.has("place")) {
                Place place = unmarshalPlace(resultJson.getJSONObject("place"));
                resultBuilder.place(place);
            }
            if (resultJson.has("sic")) {
                // sic codes are copied in array order; an empty array still sets an empty list on
                // the builder.
                List<String> sicCodes = new ArrayList<>();
                JSONArray sicCodesArray = resultJson.getJSONArray("sic");
                for (int index = 0; index < sicCodesArray.length(); index++) {
                    sicCodes.add(sicCodesArray.getString(index));
                }
                resultBuilder.sicCodes(sicCodes);
            }
            if (resultJson.has("name")) {
                resultBuilder.name(resultJson.getString("name"));
            }
            return resultBuilder.build();
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling search ahead result json object", e);
        }
    }

    /**
     * Copies string elements into a new list in array order; an empty array yields an empty
     * collection.
     */
    private Collection<String> unmarshalStringCollection(JSONArray collection) throws JSONException {
        Collection<String> stringCollection = new ArrayList<>();
        for (int index = 0; index < collection.length(); index++) {
            stringCollection.add(collection.getString(index));
        }
        return stringCollection;
    }

    /**
     * Reads in a fixed order: feedback, request, results array, then headers. The first three
     * stages each fail the whole response with UnmarshallingException, whereas failures inside
     * single results are swallowed.
     */
    @Override
    public SearchAheadResponse unmarshal(JSONObject responseJson, NetworkResponse networkResponse) throws UnmarshallingException {
        Feedback feedback;
        try {
            // feedback is optional; when the key is absent the model gets null.
            feedback = responseJson.has("feedback") ? unmarshalFeedbackRequest(responseJson.getJSONObject("feedback")) : null;
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling search ahead response request object", e);
        }
        ResponseRequest response;
        try {
            // The echoed request is required; without it no response model is produced.
            response = unmarshalResponseRequest(responseJson.getJSONObject("request"));
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling search ahead response request object", e);
        }
        JSONArray resultsArray;
        try {
            resultsArray = responseJson.getJSONArray("results");
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling search ahead response results array", e);
        }
        List<SearchAheadResult> results = new ArrayList<>();
        // For example, with three results where the second lacks "language", the returned list
        // holds the first and third; if every result is malformed, the list is empty rather than
        // an error.
        for (int index = 0; index < resultsArray.length(); index++) {
            try {
                JSONObject resultObject = resultsArray.getJSONObject(index);
                results.add(unmarshalSearchAheadResult(resultObject));
            } catch (JSONException | UnmarshallingException e) {
                // malformed results are skipped
            }
        }
        // A null NetworkResponse is tolerated and gives a null expression id, so the handler also
        // works when called without one.
        Map<String, String> headers = networkResponse != null ? networkResponse.headers : null;
        // The header is looked up by its exact key; if it is absent the expression id is null.
        String expressionId = headers != null && headers.containsKey(MQ_SEARCH_AHEAD_EXPRESSION) ? headers.get(MQ_SEARCH_AHEAD_EXPRESSION) : null;
        return new SearchAheadResponse(feedback, response, results, expressionId);
    }
}
