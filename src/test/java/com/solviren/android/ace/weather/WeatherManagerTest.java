package com.solviren.android.ace.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.weather.model.CurrentWeather;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The weather shown on the map is fetched again only when the map moved far, the units changed or
 * the last answer is old; a failed fetch keeps the weather shown before.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherManagerTest {

    private static final LatLng NEW_YORK = new LatLng(40.73f, -73.99f);

    private final List<String> mUrls = Collections.synchronizedList(new ArrayList<String>());
    private volatile boolean mFail;
    private final LinkedBlockingQueue<Object> mOutcomes = new LinkedBlockingQueue<>();
    private RequestQueue mQueue;
    private WeatherManager mWeather;

    private final WeatherManager.WeatherLookupListener mListener = new WeatherManager.WeatherLookupListener() {
        @Override
        public void onLookupSuccess(CurrentWeather weather) {
            mOutcomes.add(weather);
        }

        @Override
        public void onLookupFailure() {
            mOutcomes.add("failed");
        }
    };

    @Before
    public void setUp() {
        System.setProperty(ServiceUris.BASE_URL_PROPERTY, "http://127.0.0.1:4711");
        Context context = RuntimeEnvironment.getApplication();
        Network network = new Network() {
            @Override
            public NetworkResponse performRequest(Request<?> request) throws VolleyError {
                mUrls.add(request.getUrl());
                if (mFail) {
                    throw new VolleyError("down");
                }
                String unit = Uri.parse(request.getUrl()).getQueryParameter("unit");
                String body = "{\"temp\":" + ("F".equals(unit) ? 39 : 4) + ",\"condition_code\":30}";
                return new NetworkResponse(body.getBytes(StandardCharsets.UTF_8));
            }
        };
        mQueue = new RequestQueue(new NoCache(), network, 1, new ExecutorDelivery(Runnable::run));
        mQueue.start();
        NetworkHelper.forceInit(context, mQueue);
        mWeather = WeatherManager.getInstance(context);
    }

    @After
    public void tearDown() throws Exception {
        mQueue.stop();
        NetworkHelper.forceInit(RuntimeEnvironment.getApplication(), null);
        System.clearProperty(ServiceUris.BASE_URL_PROPERTY);
        Field instance = WeatherManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private Object request(LatLng where, boolean metric) throws InterruptedException {
        mWeather.requestWeatherUpdate(where, metric, mListener);
        Object outcome = mOutcomes.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer", outcome != null);
        return outcome;
    }

    @Test
    public void nearbyLookupsInTheSameUnitsUseTheLastAnswer() throws Exception {
        CurrentWeather first = (CurrentWeather) request(NEW_YORK, true);
        assertEquals(4, first.getTemperature());
        assertEquals(1, mUrls.size());
        assertTrue(mUrls.get(0), mUrls.get(0).startsWith("http://127.0.0.1:4711/weather/current?"));

        assertSame(first, request(new LatLng(40.75f, -73.98f), true));
        assertEquals(1, mUrls.size());

        CurrentWeather fahrenheit = (CurrentWeather) request(NEW_YORK, false);
        assertEquals(39, fahrenheit.getTemperature());
        assertEquals(2, mUrls.size());

        request(new LatLng(39.74f, -104.99f), false);
        assertEquals(3, mUrls.size());
    }

    @Test
    public void aFailedFetchIsReportedAndKeepsTheWeatherShownBefore() throws Exception {
        CurrentWeather shown = (CurrentWeather) request(NEW_YORK, true);
        mFail = true;

        assertEquals("failed", request(NEW_YORK, false));
        assertSame(shown, mWeather.getCachedWeather());
    }
}
