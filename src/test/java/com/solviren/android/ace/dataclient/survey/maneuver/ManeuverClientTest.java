package com.solviren.android.ace.dataclient.survey.maneuver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.route.survey.model.Maneuver;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.guidance.model.CoordinateProto;
import com.solviren.android.guidance.model.ManeuverProto;
import com.solviren.android.guidance.model.ManeuverResponseProtos.ManeuverEndpointResponse;
import com.solviren.android.guidance.model.ManeuverResponseProtos.ManeuverEndpointResponse.ManeuverResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The maneuvers of the surveyed legs, asked for by leg token and read from the service's protobuf answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManeuverClientTest {

    private final List<Request<?>> mRequests = Collections.synchronizedList(new ArrayList<Request<?>>());
    private byte[] mBody;
    private RequestQueue mQueue;

    private static ManeuverProto.Maneuver maneuver(String summary, ManeuverProto.ManeuverType type, double length) {
        return ManeuverProto.Maneuver.newBuilder().setSummary(summary).setType(type).setLength(length)
                .setBeginCoordinate(CoordinateProto.Coordinate.newBuilder().setLongitude(-74.0).setLatitude(40.5).setAltitude(-2))
                .build();
    }

    @Before
    public void setUp() {
        Network network = new Network() {
            @Override
            public NetworkResponse performRequest(Request<?> request) {
                mRequests.add(request);
                return new NetworkResponse(mBody);
            }
        };
        mQueue = new RequestQueue(new NoCache(), network, 1, new ExecutorDelivery(Runnable::run));
        mQueue.start();
        NetworkHelper.forceInit(RuntimeEnvironment.getApplication(), mQueue);
    }

    @After
    public void tearDown() throws Exception {
        mQueue.stop();
        // The app's next request queue starts afresh instead of this stopped one.
        java.lang.reflect.Constructor<?> initialSupplier = Class.forName(
                NetworkHelper.class.getName() + "$InitialRequestQueueSupplier").getDeclaredConstructor();
        initialSupplier.setAccessible(true);
        java.lang.reflect.Field supplier = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE_SUPPLIER");
        supplier.setAccessible(true);
        supplier.set(null, initialSupplier.newInstance());
        java.lang.reflect.Field queue = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    private Object fetch(String... legTokens) throws InterruptedException {
        final Object[] answer = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        new ManeuverClient(EndpointProvider.getInstance(RuntimeEnvironment.getApplication()))
                .getManeuvers(Arrays.asList(legTokens), response -> {
                    answer[0] = response;
                    done.countDown();
                }, (VolleyError error) -> {
                    answer[0] = error;
                    done.countDown();
                });
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        return answer[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void maneuversOfEachLegComeBackInOrderUnderTheirToken() throws Exception {
        mBody = ManeuverEndpointResponse.newBuilder()
                .addLegs(ManeuverResponse.newBuilder().setLegToken("leg-1")
                        .addManeuvers(maneuver("Walk north on Main St", ManeuverProto.ManeuverType.STRAIGHT, 120))
                        .addManeuvers(maneuver("Turn left onto 5th Ave", ManeuverProto.ManeuverType.LEFT, 300)))
                .addLegs(ManeuverResponse.newBuilder().setLegToken("leg-2")
                        .addManeuvers(maneuver("Board the M15", ManeuverProto.ManeuverType.EMBARK, 2500)))
                .build().toByteArray();

        Map<String, List<Maneuver>> byLeg = (Map<String, List<Maneuver>>) fetch("leg-1", "leg-2");

        Uri url = Uri.parse(mRequests.get(0).getUrl());
        assertTrue(url.getPath(), url.getPath().endsWith("/routing/maneuvers/v1/find"));
        assertEquals("leg-1,leg-2", url.getQueryParameter("legs"));
        assertEquals("m", url.getQueryParameter("distanceunit"));
        assertNotNull(url.getQueryParameter("key"));

        assertEquals(2, byLeg.size());
        List<Maneuver> first = byLeg.get("leg-1");
        assertEquals(2, first.size());
        assertEquals("Walk north on Main St", first.get(0).getSummary());
        assertEquals(ManeuverProto.ManeuverType.LEFT, first.get(1).getManeuverType());
        assertEquals(300, first.get(1).getDistance(), 0);
        assertEquals(ManeuverProto.ManeuverType.EMBARK, byLeg.get("leg-2").get(0).getManeuverType());
    }

    @Test
    public void aBodyThatIsNoManeuverAnswerIsAnError() throws Exception {
        mBody = new byte[] {0x0a, 0x05, 0x12};
        assertTrue(fetch("leg-1") instanceof VolleyError);
    }
}
