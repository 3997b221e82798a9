package com.solviren.android.searchahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.searchahead.model.SearchCollection;
import com.solviren.android.searchahead.model.response.SearchAheadResponse;
import com.solviren.android.searchahead.model.response.SearchAheadResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchAheadResponseUnmarshallerTest {

    private static final String REQUEST =
            "\"request\":{\"q\":\"cof\",\"limit\":5,\"collection\":[\"poi\",\"address\"],"
            + "\"location\":{\"lat\":40.7,\"long\":-74.0}}";

    private static final String GOOD_RESULT =
            "{\"displayString\":\"Coffee Shop, New York, NY\",\"recordType\":\"poi\","
            + "\"collection\":[\"poi\",\"unknownCollection\"],\"language\":\"en\",\"id\":\"mqId:12345\","
            + "\"name\":\"Coffee Shop\",\"sic\":[\"581208\"],"
            + "\"place\":{\"geometry\":{\"coordinates\":[-74.01,40.71]},"
            + "\"properties\":{\"type\":\"poi\",\"countryCode\":\"US\",\"city\":\"New York\"}}}";

    // no displayString: this result cannot be unmarshalled
    private static final String BAD_RESULT =
            "{\"recordType\":\"poi\",\"collection\":[\"poi\"],\"language\":\"en\",\"id\":\"mqId:1\"}";

    @Test
    public void parsesResultsDroppingMalformedOnesAndReadsTheExpressionHeader() throws Exception {
        JSONObject json = new JSONObject("{" + REQUEST + ",\"results\":[" + GOOD_RESULT + "," + BAD_RESULT + "]}");
        NetworkResponse networkResponse = new NetworkResponse(200, new byte[0],
                Collections.singletonMap("X-MQ-SEARCH-EXP", "exp-7"), false);

        SearchAheadResponse response = new SearchAheadResponseUnmarshaller().unmarshal(json, networkResponse);

        assertEquals("exp-7", response.getExpression());
        assertNull(response.getFeedback());
        assertEquals("cof", response.getRequest().getQueryString());
        assertEquals(5, response.getRequest().getLimit());
        assertEquals(1, response.getResults().size());

        SearchAheadResult result = response.getResults().get(0);
        assertEquals("Coffee Shop, New York, NY", result.getDisplayString());
        assertEquals(Collections.singletonList(SearchCollection.POI),
                new java.util.ArrayList<>(result.getSearchCollections()));
        // GeoJSON coordinates are [longitude, latitude]
        assertEquals(40.71f, result.getPlace().getLatLng().getLatitude(), 1e-4);
        assertEquals(-74.01f, result.getPlace().getLatLng().getLongitude(), 1e-4);
        assertEquals("New York", result.getPlace().getAddressProperties().getCity());
        assertTrue(result.getSearchAheadId().isMqId());
        assertEquals("12345", result.getSearchAheadId().getMqId());
    }

    @Test
    public void anIdWithANonNumericRemainderIsNoMqId() throws Exception {
        JSONObject json = new JSONObject("{" + REQUEST + ",\"results\":["
                + GOOD_RESULT.replace("mqId:12345", "mqId:abc") + "]}");
        SearchAheadResult result = new SearchAheadResponseUnmarshaller().unmarshal(json, null).getResults().get(0);
        assertFalse(result.getSearchAheadId().isMqId());
        assertNull(result.getSearchAheadId().getMqId());
    }

    @Test(expected = UnmarshallingException.class)
    public void aResponseWithoutResultsIsRejected() throws Exception {
        new SearchAheadResponseUnmarshaller().unmarshal(new JSONObject("{" + REQUEST + "}"), null);
    }
}
