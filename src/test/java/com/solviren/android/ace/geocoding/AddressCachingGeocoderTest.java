package com.solviren.android.ace.geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.solviren.android.ace.address.Address;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.model.LatLng;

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
 * Drop a pin and name it: the pin's point is reverse geocoded once, and a point that has
 * not moved past the allowed distance is answered from the last result.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressCachingGeocoderTest {

    private static final String GEOCODE_JSON = "[{\"street\":\"1 Main St\",\"locality\":\"Lancaster\","
            + "\"region\":\"PA\",\"postalCode\":\"17601\",\"country\":\"US\","
            + "\"latLng\":{\"lat\":40.0379,\"lng\":-76.3055},\"data\":{}}]";

    private final List<String> mRequestedUrls = Collections.synchronizedList(new ArrayList<String>());
    private volatile String mAnswer = GEOCODE_JSON;
    private RequestQueue mQueue;
    private AddressCachingGeocoder mGeocoder;

    @Before
    public void setUp() {
        Network network = new Network() {
            @Override
            public NetworkResponse performRequest(Request<?> request) {
                mRequestedUrls.add(request.getUrl());
                return new NetworkResponse(mAnswer.getBytes(StandardCharsets.UTF_8));
            }
        };
        mQueue = new RequestQueue(new NoCache(), network, 1, new ExecutorDelivery(Runnable::run));
        mQueue.start();
        NetworkHelper.forceInit(RuntimeEnvironment.getApplication(), mQueue);
        GeocodePerformer performer = new GeocodePerformer(Uri.parse("http://127.0.0.1:4711/geocoding/reverse"), "test-key");
        mGeocoder = new AddressCachingGeocoder(performer, 100f);
    }

    @After
    public void tearDown() {
        mQueue.stop();
        // later tests get a working queue, not this stopped one
        NetworkHelper.forceInit(RuntimeEnvironment.getApplication(), null);
    }

    private Object geocode(LatLng point) throws InterruptedException {
        final Object[] outcome = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        mGeocoder.reverseGeocode(point, new GeocodePerformer.GeocodeCallbacks() {
            @Override
            public void onFailure(RequestErrorInfo errorInfo) {
                outcome[0] = errorInfo;
                done.countDown();
            }

            @Override
            public void onSuccess(Address response) {
                outcome[0] = response;
                done.countDown();
            }
        });
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        return outcome[0];
    }

    @Test
    public void droppedPinIsNamedByTheReverseGeocodeAnswer() throws Exception {
        Address address = (Address) geocode(new LatLng(40.0379f, -76.3055f));

        assertEquals("1 Main St", address.getStreet());
        assertEquals("Lancaster", address.getLocality());
        assertEquals("PA", address.getRegionCode());
        assertEquals(40.0379f, address.getDisplayGeoPoint().getLatitude(), 1e-4f);
        Uri asked = Uri.parse(mRequestedUrls.get(0));
        assertEquals("/geocoding/reverse", asked.getPath());
        assertEquals("test-key", asked.getQueryParameter("key"));
        assertEquals("40.0379,-76.3055", asked.getQueryParameter("location"));
    }

    @Test
    public void nearbyPointIsAnsweredFromTheCacheAndAFarOneIsLookedUpAgain() throws Exception {
        Address first = (Address) geocode(new LatLng(40.0379f, -76.3055f));

        LatLng tenMetresAway = new LatLng(40.0380f, -76.3055f);
        assertSame(first, geocode(tenMetresAway));
        assertSame(first, mGeocoder.getCachedReverseGeocode(tenMetresAway));
        assertEquals(1, mRequestedUrls.size());

        LatLng farAway = new LatLng(40.1f, -76.3055f);
        assertNull(mGeocoder.getCachedReverseGeocode(farAway));
        Address second = (Address) geocode(farAway);
        assertNotNull(second);
        assertEquals(2, mRequestedUrls.size());
    }

    @Test
    public void answerWithoutAddressesFailsAndKeepsTheCacheEmpty() throws Exception {
        mAnswer = "[]";

        Object outcome = geocode(new LatLng(40.0379f, -76.3055f));

        assertTrue(outcome instanceof RequestErrorInfo);
        assertNull(mGeocoder.getCachedReverseGeocode(new LatLng(40.0379f, -76.3055f)));
    }
}
