package com.solviren.android.ace.mymaps.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared My Maps: a collection is fetched by id, with the viewer's token, and its point
 * items come back as places.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionDetailsClientTest {

    private static final String COLLECTION = "{\"id\":\"m1\",\"title\":\"Coffee stops\",\"notes\":\"Quick espresso\","
            + "\"userId\":\"u1\",\"modifiedAt\":\"2026-11-02T09:15:00.000Z\",\"items\":["
            + "{\"type\":\"point\",\"id\":\"m1-p100\",\"place\":{\"id\":\"p100\",\"name\":{\"value\":\"Blue Door Cafe\"},"
            + "\"address\":{\"address1\":\"1 Main St\",\"locality\":\"Lancaster\",\"region\":\"PA\",\"country\":\"US\"}}},"
            + "{\"type\":\"point\",\"id\":\"m1-p101\",\"title\":\"Best croissant\",\"notes\":\"go early\","
            + "\"place\":{\"id\":\"p101\",\"name\":{\"value\":\"Corner Bakery\"}}},"
            + "{\"type\":\"route\",\"id\":\"m1-r1\"}]}";

    private final List<Request<?>> mRequests = Collections.synchronizedList(new ArrayList<Request<?>>());
    private RequestQueue mQueue;

    @Before
    public void setUp() {
        Network network = new Network() {
            @Override
            public NetworkResponse performRequest(Request<?> request) {
                mRequests.add(request);
                return new NetworkResponse(COLLECTION.getBytes(StandardCharsets.UTF_8));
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
    }

    @Test
    public void sharedCollectionComesBackWithItsPlaces() throws Exception {
        CollectionDetailsClient client = new CollectionDetailsClient();
        final MyMapDetails[] answer = new MyMapDetails[1];
        final CountDownLatch done = new CountDownLatch(1);

        client.issueRequest(new URL("http://127.0.0.1:4711/mymaps/collections"),
                new CollectionDetailsClient.RequestInfo("token-1", "m1"),
                response -> {
                    answer[0] = response;
                    done.countDown();
                },
                error -> done.countDown());

        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        Request<?> request = mRequests.get(0);
        assertEquals("/mymaps/collections/m1", Uri.parse(request.getUrl()).getPath());
        Map<String, String> headers = request.getHeaders();
        assertEquals("Bearer token-1", headers.get("Authorization"));

        MyMapDetails details = answer[0];
        assertEquals("m1", details.getId());
        assertEquals("Coffee stops", details.getTitle());
        assertEquals("u1", details.getAuthorUserId());
        assertEquals(2, details.getMyMapItems().size());
        MyMapPointItem cafe = (MyMapPointItem) details.getMyMapItems().get(0);
        assertEquals("m1-p100", cafe.getId());
        assertEquals("Blue Door Cafe", cafe.getTitle());
        assertEquals("1 Main St", cafe.getPoint().getStreet());
        MyMapPointItem bakery = (MyMapPointItem) details.getMyMapItems().get(1);
        assertEquals("Best croissant", bakery.getTitle());
        assertEquals("go early", bakery.getNotes());
        assertEquals("Corner Bakery", bakery.getPoint().getData().getName());
    }
}
