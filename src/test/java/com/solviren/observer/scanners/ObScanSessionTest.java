package com.solviren.observer.scanners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.SystemClock;

import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solviren.observer.common.strategy.ObStrategy;
import com.solviren.observer.config.ObConfig;
import com.solviren.observer.storage.ConfigStorage;
import com.solviren.unicornppe.PpeSession;
import com.solviren.unicornppe.monitors.PpePowerProfileResAveragePowerCalculator;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObScanSessionTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AtomicReference<String> reported = new AtomicReference<>();
    private final AtomicReference<String> reportQuery = new AtomicReference<>();
    private HttpServer server;
    private ObConfig config;
    private ObConfig.Strategies strategies;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            reportQuery.set(exchange.getRequestURI().getQuery());
            reported.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();

        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WIFI, true);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        List<ScanResult> results = new ArrayList<>();
        for (int level : new int[]{-80, -50}) {
            ScanResult result = new ScanResult();
            result.SSID = "ap" + level;
            result.BSSID = "00:11:22:33:44:" + (-level);
            result.level = level;
            result.frequency = 2412;
            results.add(result);
        }
        shadowOf(wifi).setScanResults(results);
        ConfigStorage.saveApiKey(context, "observer-key");

        config = new ObConfig(ObStrategy.Setting.ON);
        strategies = config.getConditionalStrategies().get(0).getStrategies();
        strategies.getWifiScanStrategy().setPassive(true);
        strategies.getWifiScanStrategy().setMaxResults(1);
        strategies.getWifiScanStrategy().setScanPeriodMs(100L);
        strategies.getCellTowerScanStrategy().setScanPeriodMs(100L);
        strategies.getLocationScanStrategy().setScanPeriodMs(100L);
        strategies.getReportStrategy().setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/report");
        strategies.getReportStrategy().setWifiRequired(false);
    }

    @After
    public void tearDown() {
        server.stop(0);
        context.getSharedPreferences("ObserverConfigStorage", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private PpeSession powerSession() {
        return new PpeSession(new PpePowerProfileResAveragePowerCalculator(context));
    }

    @Test
    public void oneTraceCarriesEveryScannerResultAndTheWakeUpLocation() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.7);
        fix.setLongitude(-74.0);
        fix.setAccuracy(5f);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());

        assertTrue(new ObScanSession(context, config, powerSession(),
                LocationResult.create(Collections.singletonList(fix))).run());

        assertEquals("key=observer-key", reportQuery.get());
        JsonArray traces = JsonParser.parseString(reported.get()).getAsJsonArray();
        assertEquals(1, traces.size());
        JsonObject trace = traces.get(0).getAsJsonObject();
        assertEquals(40.7, trace.getAsJsonObject("location").get("latitude").getAsDouble(), 1e-9);
        List<String> types = new ArrayList<>();
        String strongestAp = null;
        for (JsonElement trackable : trace.getAsJsonArray("trackables")) {
            JsonObject data = trackable.getAsJsonObject().getAsJsonObject("data");
            String type = data.get("trackable_type").getAsString();
            types.add(type);
            if ("wifi".equals(type)) {
                strongestAp = data.get("ssid").getAsString();
            }
        }
        Collections.sort(types);
        assertEquals("[application, battery, device_info, wifi]", types.toString());
        // maxResults keeps the strongest access point.
        assertEquals("ap-50", strongestAp);
    }

    @Test
    public void switchedOffReportingSendsNothing() throws Exception {
        strategies.getReportStrategy().setSetting(ObStrategy.Setting.OFF);

        assertFalse(new ObScanSession(context, config, powerSession()).run());
        assertEquals(null, reported.get());
    }
}
