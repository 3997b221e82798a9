package com.solviren.android.ace.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.tools.ServiceEndpointToolController;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
 * Place details: the performer asks the place service for the selected place and the
 * answer is filled into that same Address.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsPerformerTest {

    private static final String DETAILS_JSON = "{\"name\":{\"value\":\"Blue Door Cafe\"},"
            + "\"phone\":{\"value\":\"555-0100\"},"
            + "\"address\":{\"address1\":\"1 Main St\",\"locality\":\"Lancaster\",\"region\":\"PA\","
            + "\"postalCode\":\"17601\",\"country\":\"US\"}}";

    private final List<String> mRequestedUrls = Collections.synchronizedList(new ArrayList<String>());
    private RequestQueue mQueue;
    private DetailsPerformer mPerformer;

    @Before
    public void setUp() {
        System.setProperty(ServiceUris.BASE_URL_PROPERTY, "http://127.0.0.1:4711");
        Context context = RuntimeEnvironment.getApplication();
        Network network = new Network() {
            @Override
            public NetworkResponse performRequest(Request<?> request) {
                mRequestedUrls.add(request.getUrl());
                return new NetworkResponse(DETAILS_JSON.getBytes(StandardCharsets.UTF_8));
            }
        };
        mQueue = new RequestQueue(new NoCache(), network, 1, new ExecutorDelivery(Runnable::run));
        mQueue.start();
        NetworkHelper.forceInit(context, mQueue);
        mPerformer = new DetailsPerformer(
                new EndpointProvider(new EndpointController(context, new ServiceEndpointToolController())),
                new DetailsClient());
    }

    @After
    public void tearDown() {
        mQueue.stop();
        // later tests get a working queue, not this stopped one
        NetworkHelper.forceInit(RuntimeEnvironment.getApplication(), null);
        System.clearProperty(ServiceUris.BASE_URL_PROPERTY);
    }

    private static Address placeWithId(String id) {
        Address address = new Address();
        address.getData().setId(id);
        return address;
    }

    private Object[] request(Address address, boolean featured) throws InterruptedException {
        final Object[] outcome = new Object[2];
        final CountDownLatch done = new CountDownLatch(1);
        mPerformer.makeDetailsRequest(new DetailsClient.DetailsRequestInfo(address, featured),
                new DetailsPerformer.DetailsRequestListener() {
                    @Override
                    public void onFailure(RequestErrorInfo info) {
                        outcome[1] = info;
                        done.countDown();
                    }

                    @Override
                    public void onSuccess(Address loadedAddress) {
                        outcome[0] = loadedAddress;
                        done.countDown();
                    }
                });
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        return outcome;
    }

    @Test
    public void detailsAreFilledIntoTheSelectedAddress() throws Exception {
        Address selected = placeWithId("123456");

        Object[] outcome = request(selected, false);

        assertNull(outcome[1]);
        assertSame(selected, outcome[0]);
        assertEquals("Blue Door Cafe", selected.getData().getName());
        assertEquals("555-0100", selected.getData().getPhone());
        assertEquals("Lancaster", selected.getLocality());
        assertEquals("http://127.0.0.1:4711/places/123456?client=ace", mRequestedUrls.get(0));
    }

    @Test
    public void featuredPlaceIsAskedUnderTheSponsoredPathAndASlugStandsInForAMissingId() throws Exception {
        Address featured = new Address();
        featured.getData().setSlug("blue-door-cafe");

        request(featured, true);

        assertEquals("http://127.0.0.1:4711/places/sponsored/blue-door-cafe?client=ace&template=75",
                mRequestedUrls.get(0));
    }
}
