package com.solviren.android.weather.dataclient;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.weather.model.CurrentWeather;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrentWeatherClientTest {

    private static final LatLng NEW_YORK = new LatLng(40.73f, -73.99f);
    private static final LatLng DENVER = new LatLng(39.74f, -104.99f);

    @Test
    public void anAnswerKeepsThePlaceAndUnitsItWasAskedFor() throws Exception {
        LinkedBlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();
        RequestQueue queue = new RequestQueue(new NoCache(),
                request -> new NetworkResponse("{\"temp\":4,\"condition_code\":30}".getBytes(StandardCharsets.UTF_8)),
                1, new ExecutorDelivery(Runnable::run));
        queue.start();
        try {
            CurrentWeatherClient client = new CurrentWeatherClient();
            Uri base = Uri.parse("http://127.0.0.1:4711/weather/current");
            Request first = client.newRequest(base,
                    new CurrentWeatherClient.WeatherRequestInfo("key", "client", NEW_YORK, true),
                    outcomes::add, outcomes::add);
            // A second request for another place is made before the first answer is parsed.
            client.newRequest(base, new CurrentWeatherClient.WeatherRequestInfo("key", "client", DENVER, false),
                    outcomes::add, outcomes::add);
            queue.add(first);

            Object outcome = outcomes.poll(10, TimeUnit.SECONDS);
            assertTrue(String.valueOf(outcome), outcome instanceof CurrentWeather);
            CurrentWeather weather = (CurrentWeather) outcome;
            assertSame(NEW_YORK, weather.getLocationForConditions());
            assertTrue(weather.isInMetricUnits());
        } finally {
            queue.stop();
        }
    }
}
