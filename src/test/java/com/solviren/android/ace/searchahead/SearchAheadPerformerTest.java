package com.solviren.android.ace.searchahead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.searchahead.legacy.model.SearchAheadQuery;
import com.solviren.android.ace.searchahead.legacy.model.SearchCollection;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Suggestions while typing: the typed text goes to the search-ahead service and each
 * suggestion comes back as an app result with its address, query and taxonomy.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAheadPerformerTest {

    private static final String ANSWER = "{\"request\":{\"q\":\"blue d\",\"limit\":10,\"collection\":[\"poi\",\"address\"]},"
            + "\"feedback\":{\"resultClickedUrl\":\"http://127.0.0.1:4711/fb/click\",\"resultViewedUrl\":\"http://127.0.0.1:4711/fb/view\"},"
            + "\"results\":["
            + "{\"displayString\":\"Blue Door Cafe, Lancaster, PA\",\"recordType\":\"poi\",\"collection\":[\"poi\"],"
            + "\"language\":\"en\",\"id\":\"mqId:123456\",\"name\":\"Blue Door Cafe\",\"slug\":\"blue-door-cafe\","
            + "\"place\":{\"geometry\":{\"coordinates\":[-76.3055,40.0379]},"
            + "\"properties\":{\"type\":\"poi\",\"countryCode\":\"US\",\"stateCode\":\"PA\",\"city\":\"Lancaster\",\"street\":\"1 Main St\"}}},"
            + "{\"displayString\":\"Blue Dr, Dover, DE\",\"recordType\":\"address\",\"collection\":[\"address\"],"
            + "\"language\":\"en\",\"id\":\"here:abc\"},"
            + "{\"displayString\":\"broken\"}"
            + "]}";

    private final List<String> mRequestedUrls = Collections.synchronizedList(new ArrayList<String>());
    private volatile CountDownLatch mGate;
    private RequestQueue mQueue;

    @Before
    public void setUp() {
        System.setProperty(ServiceUris.BASE_URL_PROPERTY, "http://127.0.0.1:4711");
        Network network = new Network() {
            @Override
            public NetworkResponse performRequest(Request<?> request) {
                mRequestedUrls.add(request.getUrl());
                if (mGate != null) {
                    try {
                        mGate.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return new NetworkResponse(200, ANSWER.getBytes(StandardCharsets.UTF_8), false, 0,
                        Arrays.asList(new Header("X-MQ-SEARCH-EXP", "exp-7")));
            }
        };
        mQueue = new RequestQueue(new NoCache(), network, 1, new ExecutorDelivery(Runnable::run));
        mQueue.start();
        NetworkHelper.forceInit(RuntimeEnvironment.getApplication(), mQueue);
    }

    @After
    public void tearDown() {
        mQueue.stop();
        // later tests get a working queue, not this stopped one
        NetworkHelper.forceInit(RuntimeEnvironment.getApplication(), null);
        System.clearProperty(ServiceUris.BASE_URL_PROPERTY);
    }

    @Test
    public void typedTextBringsBackSuggestionsWithTheirAddresses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SearchAheadPerformer performer = new SearchAheadPerformer(context);
        SearchAheadQuery query = new SearchAheadQuery.Builder("blue d",
                Arrays.asList(SearchCollection.POI, SearchCollection.ADDRESS)).limit(10).feedback(true).build();
        final SearchAheadResponse[] answer = new SearchAheadResponse[1];
        final CountDownLatch done = new CountDownLatch(1);

        performer.predictResultsFromQuery(query, new SearchAheadPerformer.SearchAheadResponseCallback() {
            @Override
            public void onSuccess(SearchAheadResponse response) {
                answer[0] = response;
                done.countDown();
            }
        });

        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        Uri asked = Uri.parse(mRequestedUrls.get(0));
        assertEquals("127.0.0.1", asked.getHost());
        assertTrue(asked.getPath(), asked.getPath().startsWith("/search-ahead"));
        SearchAheadResponse response = answer[0];
        assertEquals(2, response.getResults().size());
        assertEquals("exp-7", response.getHeaders().get("X-MQ-SEARCH-EXP"));

        SearchAheadResult cafe = response.getResults().get(0);
        assertEquals(SearchAheadResult.TaxonomyType.POI, cafe.getTaxonomyType());
        assertEquals(Category.Poi, Category.of(cafe.getTaxonomyType()));
        assertEquals("id:123456", cafe.getQuery());
        assertEquals("mqId:123456", cafe.getIds().get(0));
        assertEquals("Blue Door Cafe", cafe.getAddress().getData().getName());
        assertEquals("123456", cafe.getAddress().getData().getMqId());
        assertEquals("1 Main St", cafe.getAddress().getStreet());
        assertEquals("PA", cafe.getAddress().getRegionCode());
        assertEquals(40.0379f, cafe.getAddress().getDisplayGeoPoint().getLatitude(), 1e-4f);

        SearchAheadResult street = response.getResults().get(1);
        assertEquals(SearchAheadResult.TaxonomyType.Address, street.getTaxonomyType());
        assertEquals("Blue Dr, Dover, DE", street.getQuery());
        assertNull(street.getAddress().getDisplayGeoPoint());

        assertNotNull(response.getFeedback());
        assertEquals("http://127.0.0.1:4711/fb/click", response.getFeedback().getResultClickedUrlTemplate());
        assertEquals(response.getResults(), response.getFeedback().getSearchResults());
    }

    @Test
    public void cancelledQueryDeliversNothing() throws Exception {
        SearchAheadPerformer performer = new SearchAheadPerformer(RuntimeEnvironment.getApplication());
        SearchAheadQuery query = new SearchAheadQuery.Builder("blue d",
                Arrays.asList(SearchCollection.POI)).build();
        final CountDownLatch delivered = new CountDownLatch(1);
        mGate = new CountDownLatch(1);

        performer.predictResultsFromQuery(query, new SearchAheadPerformer.SearchAheadResponseCallback() {
            @Override
            public void onSuccess(SearchAheadResponse response) {
                delivered.countDown();
            }
        });
        performer.cancel();
        mGate.countDown();

        assertTrue(!delivered.await(2, TimeUnit.SECONDS));
    }
}
