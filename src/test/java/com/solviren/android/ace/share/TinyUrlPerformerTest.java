package com.solviren.android.ace.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.tools.ServiceEndpointToolController;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing a place or my location: the place and the map are sent to the tiny-URL service
 * and the short link is built from the key it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class TinyUrlPerformerTest {

    private final List<String> mBodies = Collections.synchronizedList(new ArrayList<String>());
    private volatile String mAnswer = "{\"data\":{\"key\":\"abc12\"}}";
    private RequestQueue mQueue;
    private EndpointProvider mEndpointProvider;

    @Before
    public void setUp() {
        System.setProperty(ServiceUris.BASE_URL_PROPERTY, "http://127.0.0.1:4711");
        Context context = RuntimeEnvironment.getApplication();
        Network network = new Network() {
            @Override
            public NetworkResponse performRequest(Request<?> request) {
                try {
                    mBodies.add(new String(request.getBody(), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    mBodies.add("");
                }
                return new NetworkResponse(mAnswer.getBytes(StandardCharsets.UTF_8));
            }
        };
        mQueue = new RequestQueue(new NoCache(), network, 1, new ExecutorDelivery(Runnable::run));
        mQueue.start();
        NetworkHelper.forceInit(context, mQueue);
        mEndpointProvider = new EndpointProvider(new EndpointController(context, new ServiceEndpointToolController()));
    }

    @After
    public void tearDown() {
        mQueue.stop();
        NetworkHelper.forceInit(RuntimeEnvironment.getApplication(), null);
        System.clearProperty(ServiceUris.BASE_URL_PROPERTY);
    }

    private Object share(TinyUrlAddressInfo addressInfo, boolean currentLocation) throws InterruptedException {
        MapState mapState = new MapState.MapStateBuilder().setCenter(new LatLng(40.0379f, -76.3055f))
                .setZoom(14).setWidth(320).setHeight(480).setType(MapState.MapType.MAP).build();
        TinyUrlClient.TinyUrlInfo info = new TinyUrlClient.TinyUrlInfo(RuntimeEnvironment.getApplication(),
                mEndpointProvider, mapState, currentLocation, addressInfo);
        final Object[] outcome = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        new TinyUrlPerformer(mEndpointProvider).makeTinyUrlRequest(info, new TinyUrlPerformer.TinyUrlCallbacks() {
            @Override
            public void onFailed(RequestErrorInfo requestErrorInfo) {
                outcome[0] = requestErrorInfo;
                done.countDown();
            }

            @Override
            public void onSucceeded(String tinyUrlResult) {
                outcome[0] = tinyUrlResult;
                done.countDown();
            }
        });
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        return outcome[0];
    }

    @Test
    public void sharedPlaceGetsAShortLink() throws Exception {
        Address place = new Address();
        place.setStreet("1 Main St");
        place.setLocality("Lancaster");
        place.setRegionCode("PA");
        place.setDisplayGeoPoint(new LatLng(40.0379f, -76.3055f));
        place.getData().setName("Blue Door Cafe");

        Object link = share(TinyUrlAddressInfoFactory.fromAddress(place), false);

        assertEquals("http://127.0.0.1:4711/t/abc12", link);
        String body = new JSONObject(mBodies.get(0)).getString("json");
        assertTrue(body, body.contains("1 Main St"));
        assertTrue(body, body.contains("Lancaster"));
        assertFalse(body, body.contains(RuntimeEnvironment.getApplication().getString(R.string.shared_location)));
    }

    @Test
    public void sharedLocationIsSentAsACoordinateQueryWithItsTitle() throws Exception {
        Object link = share(TinyUrlAddressInfoFactory.fromLatLng(new LatLng(40.5f, -76.25f)), true);

        assertEquals("http://127.0.0.1:4711/t/abc12", link);
        String body = new JSONObject(mBodies.get(0)).getString("json");
        assertTrue(body, body.contains("inputQuery"));
        assertTrue(body, body.contains(RuntimeEnvironment.getApplication().getString(R.string.shared_location)));
    }

    @Test
    public void answerWithoutAKeyFails() throws Exception {
        mAnswer = "{\"data\":{}}";

        Object outcome = share(TinyUrlAddressInfoFactory.fromLatLng(new LatLng(40.5f, -76.25f)), true);

        assertTrue(String.valueOf(outcome), outcome instanceof RequestErrorInfo);
    }
}
