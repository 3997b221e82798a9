package com.solviren.android.standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.solviren.android.ace.accounts.AuthData;
import com.solviren.android.ace.accounts.AuthEmailClient;
import com.solviren.android.ace.accounts.LoginPerformer;
import com.solviren.android.ace.accounts.TokenValidationClient;
import com.solviren.android.ace.accounts.CreateUserClient;
import com.solviren.android.ace.accounts.CreateUserPerformer;
import com.solviren.android.ace.accounts.RequestHeadersUtil;
import com.solviren.android.ace.accounts.TokenRefreshClient;
import com.solviren.android.ace.accounts.TokenRevokeClient;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.geocoding.GeocodePerformer;
import com.solviren.android.ace.intent.mobweb.MobwebLinkingServiceClient;
import com.solviren.android.ace.intent.mobweb.MobwebLinkingServiceResponse;
import com.solviren.android.ace.mymaps.details.SharedMyMapUsernameRetriever;
import com.solviren.android.ace.mymaps.summary.GetCollectionsClient;
import com.solviren.android.ace.mymaps.summary.MyMapSummary;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.search.request.SearchInfo;
import com.solviren.android.ace.search.request.SearchPerformer;
import com.solviren.android.ace.search.request.SearchResponse;
import com.solviren.android.ace.search.request.SearchType;
import com.solviren.android.navigation.here.instruction.RemoteTtsOverrides;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.parking.availability.ParkingAvailabilityClient;
import com.solviren.android.ace.remote.KeyValueStore;
import com.solviren.android.ace.remote.RemoteKeyValueStore;
import com.solviren.android.ace.share.MapState;
import com.solviren.android.ace.share.TinyUrlAddressInfo;
import com.solviren.android.ace.share.TinyUrlClient;
import com.solviren.android.ace.share.TinyUrlPerformer;
import com.solviren.android.ace.tools.ServiceEndpointToolController;
import com.solviren.android.ace.traffic.TrafficLayerConfigProvider;
import com.solviren.android.ace.traffic.cameras.CameraClient;
import com.solviren.android.ace.traffic.cameras.CameraData;
import com.solviren.android.ace.traffic.flow.FlowClient;
import com.solviren.android.ace.traffic.flow.FlowRequestPerformer;
import com.solviren.android.ace.weather.WeatherManager;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.routinglatlng.RoutingLatLngsPerformer;
import com.solviren.android.searchahead.SearchAheadService;
import com.solviren.android.traffic.pois.TrafficPoiResponseHandler;
import com.solviren.android.traffic.pois.incidents.Incident;
import com.solviren.android.traffic.pois.incidents.IncidentClient;
import com.solviren.android.traffic.pois.incidents.IncidentType;
import com.solviren.android.searchahead.model.SearchAheadQuery;
import com.solviren.android.searchahead.model.SearchCollection;
import com.solviren.android.searchahead.model.response.SearchAheadResponse;
import com.solviren.android.weather.model.CurrentWeather;
import com.solviren.android.weather.model.WeatherCondition;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/**
 * The stand-in server as the app reaches it: through the app's own clients and performers, with
 * the endpoints from ServiceUris pointed at the server by {@link StandInServer#start(int)}.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

    private static String sBaseUrl;

    private Context mContext;
    private EndpointProvider mEndpoints;

    @BeforeClass
    public static void startServer() {
        sBaseUrl = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        NetworkHelper.forceInit(mContext, Volley.newRequestQueue(mContext));
        mEndpoints = new EndpointProvider(new EndpointController(mContext, new ServiceEndpointToolController()));
    }

    @After
    public void tearDown() throws Exception {
        // NetworkHelper keeps its queue in static fields: leave it uninitialized for later tests
        Constructor<?> initialSupplier = Class.forName(NetworkHelper.class.getName() + "$InitialRequestQueueSupplier")
                .getDeclaredConstructor();
        initialSupplier.setAccessible(true);
        Field supplier = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE_SUPPLIER");
        supplier.setAccessible(true);
        supplier.set(null, initialSupplier.newInstance());
        Field queue = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE");
        queue.setAccessible(true);
        queue.set(null, null);
        // the singletons the app's getFor/getInstance made for this test's application
        for (Class<?> singleton : Arrays.asList(RemoteKeyValueStore.class, WeatherManager.class, RemoteTtsOverrides.class,
                EndpointProvider.class, EndpointController.class)) {
            Field instance = singleton.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void startPointsTheAppsEndpointsAtTheServerAndIsIdempotent() {
        assertEquals(sBaseUrl, StandInServer.start(0));
        assertEquals(sBaseUrl + "/search-ahead", mEndpoints.get(ServiceUris.Property.SEARCH_AHEAD_URI));
    }

    @Test
    public void searchAheadSuggestsPlacesByPrefixNearestFirst() throws Exception {
        SearchAheadService service = new SearchAheadService(mContext, mEndpoints.get(ServiceUris.Property.MQ_API_KEY),
                mEndpoints.get(ServiceUris.Property.SEARCH_AHEAD_URI), "device-1");
        SearchAheadQuery query = new SearchAheadQuery.Builder("coffee", Collections.singletonList(SearchCollection.POI))
                .location(new LatLng(39.75f, -105.0f)).limit(2).build();
        AtomicReference<Object> result = new AtomicReference<>();
        service.predictResultsFromQuery(query, new SearchAheadService.SearchAheadResponseCallback() {
            @Override
            public void onSuccess(SearchAheadResponse response) {
                result.set(response);
            }

            @Override
            public void onError(Exception exception) {
                result.set(exception);
            }
        });
        SearchAheadResponse response = (SearchAheadResponse) await(result::get);

        assertEquals(2, response.getResults().size());
        // Denver's coffee shop comes before the New York ones for a position in Denver
        assertEquals("Union Station Coffee", response.getResults().get(0).getName());
        assertTrue(response.getResults().get(1).getName().contains("Coffee"));
    }

    @Test
    public void tinyUrlOfASharedPlaceLeadsBackToItsAddress() throws Exception {
        TinyUrlPerformer performer = new TinyUrlPerformer(mEndpoints);
        TinyUrlClient.TinyUrlInfo info = new TinyUrlClient.TinyUrlInfo(mContext, mEndpoints,
                new MapState.MapStateBuilder().setCenter(new LatLng(40.7284f, -73.9996f)).setZoom(15)
                        .setType(MapState.MapType.MAP).setWidth(1080).setHeight(1920).build(),
                false, address("120 Bleecker St", new LatLng(40.7284f, -73.9996f)));

        String tinyUrl = shorten(performer, info);
        assertTrue(tinyUrl, tinyUrl.startsWith(mEndpoints.get(ServiceUris.Property.TINY_URL_BASE_URL) + "/"));
        assertEquals(tinyUrl, shorten(performer, info));
        assertTrue(httpGet(tinyUrl).contains("120 Bleecker St"));

        String other = shorten(performer, new TinyUrlClient.TinyUrlInfo(mContext, mEndpoints,
                new MapState.MapStateBuilder().setCenter(new LatLng(39.75f, -105.0f)).setZoom(12)
                        .setType(MapState.MapType.MAP).build(),
                false, address("1701 Wynkoop St", new LatLng(39.7529f, -105.0001f))));
        assertNotEquals(tinyUrl, other);
        assertTrue(httpGet(other).contains("1701 Wynkoop St"));
    }

    @Test
    public void logInChecksThePasswordAndItsTokenValidates() throws Exception {
        LoginPerformer login = new LoginPerformer(mEndpoints, new AuthEmailClient());
        AtomicReference<Object> wrong = new AtomicReference<>();
        login.logIn(StandInData.DEMO_USER[0], "not-the-password", loginCallbacks(wrong));
        assertEquals(LoginPerformer.LoginFailureReason.AUTHENTICATION_FAILURE, await(wrong::get));

        AtomicReference<Object> right = new AtomicReference<>();
        login.logIn(StandInData.DEMO_USER[0], StandInData.DEMO_USER[1], loginCallbacks(right));
        AuthData authData = (AuthData) await(right::get);
        assertNotNull(authData.getRefreshToken());

        assertNull(validate(authData.getAuthToken()));
        assertEquals(401, ((VolleyError) validate("made-up-token")).networkResponse.statusCode);
    }

    @Test
    public void searchRanksPlacesByTheQueryAndFindsACityAsALocation() throws Exception {
        SearchPerformer performer = new SearchPerformer(new SearchPerformer.ConfigProvider() {
            public String getApiKey() {
                return mEndpoints.get(ServiceUris.Property.MQ_API_KEY);
            }

            public String getAppVersion() {
                return "1.0";
            }

            public String getClientId() {
                return mEndpoints.get(ServiceUris.Property.MQ_CLIENT_ID);
            }

            public String getInstallId() {
                return "install-1";
            }

            public String getSearchUrl() {
                return mEndpoints.get(ServiceUris.Property.SEARCH_URL);
            }

            public String getSessionId() {
                return "session-1";
            }
        });
        LatLngExtent lowerManhattan = new LatLngExtent(40.70f, -74.02f, 40.74f, -73.98f);

        SearchResponse gas = search(performer, new SearchInfo.Builder("gas stations", SearchType.LOCATION)
                .setMapBounds(lowerManhattan).setMaxHits(3).build());
        assertEquals(3, gas.getSearchResults().size());
        // both named "Gas" rank first, the nearer one ahead
        assertEquals("Houston Street Gas", gas.getSearchResults().get(0).getData().getName());
        assertEquals("Jersey City Gas & Go", gas.getSearchResults().get(1).getData().getName());
        assertEquals(40.7247, gas.getSearchResults().get(0).getDisplayGeoPoint().getLatitude(), 0.0001);

        SearchResponse denver = search(performer, new SearchInfo.Builder("denver", SearchType.LOCATION)
                .setMapBounds(lowerManhattan).build());
        assertEquals("Denver", denver.getLocations().get(0).getLocality());
        assertEquals("Denver International Airport", denver.getSearchResults().get(0).getData().getName());
    }

    @Test
    public void reverseGeocodingFindsTheNearestAddress() throws Exception {
        GeocodePerformer performer = new GeocodePerformer(Uri.parse(mEndpoints.get(ServiceUris.Property.REVERSE_GEOCODING_URL)),
                mEndpoints.get(ServiceUris.Property.MQ_API_KEY));
        assertEquals("120 Bleecker St", ((Address) reverseGeocode(performer, new LatLng(40.7286f, -73.9990f))).getStreet());
        assertEquals("1430 Larimer St", ((Address) reverseGeocode(performer, new LatLng(39.7481f, -105.0001f))).getStreet());
        // nothing known within reach of the middle of the ocean
        assertTrue(reverseGeocode(performer, new LatLng(30.0f, -40.0f)) instanceof RequestErrorInfo);
    }

    @Test
    public void aCreatedAccountLogsInAndATakenEmailOrShortPasswordIsRefused() throws Exception {
        String email = "driver-" + System.nanoTime() + "@example.com";
        CreateUserPerformer create = new CreateUserPerformer(mEndpoints);
        assertEquals("created", createUser(create, email, "long-enough-1"));
        assertEquals(CreateUserPerformer.CreateFailureReason.EMAIL_AUTH_ERROR, createUser(create, email, "long-enough-1"));
        assertEquals(CreateUserPerformer.CreateFailureReason.PASSWORD_AUTH_ERROR,
                createUser(create, "other-" + email, "short"));

        AtomicReference<Object> login = new AtomicReference<>();
        new LoginPerformer(mEndpoints, new AuthEmailClient()).logIn(email, "long-enough-1", loginCallbacks(login));
        assertTrue(await(login::get) instanceof AuthData);
    }

    @Test
    public void aRefreshedTokenValidatesUntilItIsRevoked() throws Exception {
        AuthData authData = logInDemoUser();
        RequestHeadersUtil.ProxyAuthenticationInfo proxy = new RequestHeadersUtil.ProxyAuthenticationInfo(
                mEndpoints.get(ServiceUris.Property.MQ_ACCOUNTS_SERVES_NAME),
                Uri.parse(mEndpoints.get(ServiceUris.Property.MQ_ACCOUNTS_REFERER_BASE)));

        AtomicReference<Object> refreshed = new AtomicReference<>();
        new TokenRefreshClient().issueRequest(new URL(mEndpoints.get(ServiceUris.Property.MQ_ACCOUNTS_REFRESH_TOKEN_URL)),
                new TokenRefreshClient.TokenRefreshInfo(authData.getRefreshToken(), proxy),
                (String token) -> refreshed.set(token), refreshed::set);
        String newToken = (String) await(refreshed::get);
        assertNotEquals(authData.getAuthToken(), newToken);
        assertNull(validate(newToken));

        AtomicReference<Object> revoked = new AtomicReference<>();
        new TokenRevokeClient().issueRequest(new URL(mEndpoints.get(ServiceUris.Property.MQ_ACCOUNTS_REVOKE_TOKEN_URL)),
                new TokenRevokeClient.TokenRevokeInfo(newToken, proxy), (Void nothing) -> revoked.set("revoked"), revoked::set);
        assertEquals("revoked", await(revoked::get));
        assertEquals(401, ((VolleyError) validate(newToken)).networkResponse.statusCode);
        assertNull(validate(authData.getAuthToken()));
    }

    @Test
    public void myMapsAreListedForTheirOwnerWhoseNameIsFoundById() throws Exception {
        AuthData authData = logInDemoUser();
        AtomicReference<Object> result = new AtomicReference<>();
        new GetCollectionsClient().issueRequest(new URL(mEndpoints.get(ServiceUris.Property.MY_MAPS_COLLECTIONS)),
                new GetCollectionsClient.RequestInfo(authData.getAuthToken(), 10, 1),
                (List<MyMapSummary> maps) -> result.set(maps), result::set);
        @SuppressWarnings("unchecked")
        List<MyMapSummary> maps = (List<MyMapSummary>) await(result::get);
        assertEquals(Arrays.asList("Coffee stops", "Denver trip"),
                Arrays.asList(maps.get(0).getTitle(), maps.get(1).getTitle()));

        AtomicReference<Object> name = new AtomicReference<>();
        new SharedMyMapUsernameRetriever(mEndpoints).requestSharedMyMapAuthorName(maps.get(0).getAuthorUserId(),
                new SharedMyMapUsernameRetriever.UserDetailsCallback() {
                    @Override
                    public void onSuccess(String username) {
                        name.set(username);
                    }

                    @Override
                    public void onFailure() {
                        name.set("failed");
                    }
                });
        assertEquals(StandInData.DEMO_USER[2], await(name::get));

        AtomicReference<Object> anonymous = new AtomicReference<>();
        new GetCollectionsClient().issueRequest(new URL(mEndpoints.get(ServiceUris.Property.MY_MAPS_COLLECTIONS)),
                new GetCollectionsClient.RequestInfo("made-up-token", 10, 1),
                (List<MyMapSummary> list) -> anonymous.set(list), anonymous::set);
        assertTrue(await(anonymous::get) instanceof VolleyError);
    }

    @Test
    public void aMobileWebLinkResolvesToItsPlace() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        new MobwebLinkingServiceClient().issueRequest(new URL(mEndpoints.get(ServiceUris.Property.MOB_WEB_SERVICE_URL)),
                new MobwebLinkingServiceClient.MobwebLinkingRequestData("http://m.example.com/?q=hotel+greenwich",
                        mEndpoints.get(ServiceUris.Property.MOB_WEB_CLIENT_ID)),
                (MobwebLinkingServiceResponse response) -> result.set(response), result::set);
        MobwebLinkingServiceResponse response = (MobwebLinkingServiceResponse) await(result::get);

        assertEquals("377 Greenwich St", response.getLocations().get(0).getStreet());
    }

    @Test
    public void ttsOverridesFromTheServerRenameRoadNames() throws Exception {
        RemoteTtsOverrides overrides = RemoteTtsOverrides.get(mContext,
                Uri.parse(mEndpoints.get(ServiceUris.Property.REMOTE_TTS_OVERRIDE_URL)));
        assertEquals("St", overrides.normalizeRoadNamePiece("St"));
        overrides.attemptUpdateWithRemoteValues();
        await(() -> "Street".equals(overrides.normalizeRoadNamePiece("St")) ? "" : null);

        assertEquals("Interstate 25", overrides.normalizeWholeRoadName("I-25"));
        assertEquals("Main", overrides.normalizeRoadNamePiece("Main"));
    }

    @Test
    public void promotionsFollowTheServedConfiguration() throws Exception {
        PromotionService promotions = new PromotionService(mContext, "stand-in-promotions", mEndpoints);
        assertFalse(promotions.isPromotionActive(PromotionService.Promotion.PRIVATE_MODE_AVAILABLE_IN_SETTINGS));
        promotions.requestAsyncIsPromotionActive();
        await(() -> promotions.isPromotionActive(PromotionService.Promotion.PRIVATE_MODE_AVAILABLE_IN_SETTINGS) ? "" : null);

        assertFalse(promotions.isPromotionActive(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD));
        assertFalse(promotions.isPromotionActive(PromotionService.Promotion.URGENTLY));
    }

    @Test
    public void weatherIsTheNearestAreasInTheAskedUnit() throws Exception {
        WeatherManager weather = WeatherManager.getInstance(mContext);
        CurrentWeather newYork = lookUpWeather(weather, new LatLng(40.73f, -73.99f), true);
        assertEquals(4, newYork.getTemperature());
        assertEquals(WeatherCondition.PARTLY_CLOUDY, newYork.getCondition());

        CurrentWeather denver = lookUpWeather(weather, new LatLng(39.74f, -104.99f), false);
        assertEquals(28, denver.getTemperature());
        assertEquals(WeatherCondition.SNOW, denver.getCondition());
    }

    @Test
    public void trafficFlowHoldsTheSlowRoadsInView() throws Exception {
        FlowRequestPerformer performer = new FlowRequestPerformer(mEndpoints);
        AtomicReference<JSONObject> flow = new AtomicReference<>();
        // about 2 km across lower Manhattan
        performer.requestUpdatedInfo(new FlowClient.FlowInfo(new LatLng(40.715f, -74.017f), new LatLng(40.715f, -73.993f),
                1080, 1920, new LatLng(40.725f, -74.005f)), flow::set);
        JSONArray features = await(flow::get).getJSONArray("features");

        List<String> levels = new java.util.ArrayList<>();
        for (int i = 0; i < features.length(); i++) {
            levels.add(features.getJSONObject(i).getJSONObject("properties").getString("traffic"));
        }
        // the red Varick St segment (heavy) and the closed one near Fulton St; green roads are below the asked severity
        assertTrue(levels.toString(), levels.contains("heavy"));
        assertTrue(levels.toString(), levels.contains("closed"));
        assertFalse(levels.toString(), levels.contains("low"));
        assertFalse(levels.toString(), levels.contains("medium"));
    }

    @Test
    public void trafficCamerasAreTheOnesInTheBox() throws Exception {
        CameraClient client = new CameraClient(mEndpoints);
        AtomicReference<Object> result = new AtomicReference<>();
        client.issueRequest(new URL(mEndpoints.get(ServiceUris.Property.TRAFFIC_URI_BASE)),
                new LatLngExtent(40.70f, -74.02f, 40.73f, -73.99f),
                (Collection<CameraData> cameras) -> result.set(cameras), result::set);
        @SuppressWarnings("unchecked")
        Collection<CameraData> cameras = (Collection<CameraData>) await(result::get);

        assertEquals(2, cameras.size());
        for (CameraData camera : cameras) {
            assertTrue(camera.getName(), camera.getName().contains("Houston") || camera.getName().contains("Fulton"));
            HttpURLConnection image = (HttpURLConnection) new URL(camera.getImageUrl()).openConnection();
            assertEquals(200, image.getResponseCode());
            assertEquals("image/png", image.getContentType());
            image.disconnect();
        }
    }

    @Test
    public void trafficIncidentsAreTheAskedKindsInTheBox() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        new IncidentClient(new TrafficLayerConfigProvider(mEndpoints)).issueRequest(
                new BoundingBox(new LatLng(40.76f, -74.02f), new LatLng(40.70f, -73.98f)),
                new TrafficPoiResponseHandler<Incident>() {
                    @Override
                    public void onResponse(List<Incident> dataList) {
                        result.set(dataList);
                    }

                    @Override
                    public void onFailure(Exception ex) {
                        result.set(ex);
                    }
                });
        @SuppressWarnings("unchecked")
        List<Incident> incidents = (List<Incident>) await(result::get);

        // the crash and the roadwork; the slow traffic near Fulton St is congestion, which is not asked for
        assertEquals(2, incidents.size());
        List<IncidentType> types = Arrays.asList(incidents.get(0).getType(), incidents.get(1).getType());
        assertTrue(types.toString(), types.contains(IncidentType.INCIDENT));
        assertTrue(types.toString(), types.contains(IncidentType.CONSTRUCTION));
    }

    @Test
    public void routingLatLngsMovesAPointOntoTheNearbyRoad() throws Exception {
        RoutingLatLngsPerformer performer = new RoutingLatLngsPerformer(
                Uri.parse(mEndpoints.get(ServiceUris.Property.ROUTING_LAT_LNGS_URL)),
                mEndpoints.get(ServiceUris.Property.MQ_API_KEY));
        AtomicReference<Object> result = new AtomicReference<>();
        // 40 m west of Varick St, and a point far from every known road
        performer.requestRoutingLatLngs(Arrays.asList(
                RoutePoints.NormalizedWaypoint.Builder.forExact(new LatLng(40.7270f, -74.0060f)).build(),
                RoutePoints.NormalizedWaypoint.Builder.forExact(new LatLng(41.0f, -74.5f)).build()),
                new RoutingLatLngsPerformer.RoutingLatLngsCallback() {
                    @Override
                    public void onSuccess(List<LatLng> latLngs) {
                        result.set(latLngs);
                    }

                    @Override
                    public void onFailure(RequestErrorInfo e) {
                        result.set(e);
                    }
                });
        @SuppressWarnings("unchecked")
        List<LatLng> latLngs = (List<LatLng>) await(result::get);

        assertEquals(2, latLngs.size());
        assertEquals(-74.0055, latLngs.get(0).getLongitude(), 0.0002);
        assertEquals(40.7270, latLngs.get(0).getLatitude(), 0.0002);
        assertEquals(-74.5, latLngs.get(1).getLongitude(), 0.00001);
    }

    @Test
    public void parkingAvailabilityHoldsTheCurbsInTheBox() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        new ParkingAvailabilityClient().issueRequest(new URL(mEndpoints.get(ServiceUris.Property.PARKING_AVAILABILITY_SERVICE_URL)),
                new LatLngExtent(40.725f, -74.003f, 40.730f, -73.995f), (String geoJson) -> result.set(geoJson), result::set);
        JSONArray features = new JSONObject((String) await(result::get)).getJSONArray("features");

        // Bleecker St only: its line and its midpoint, with the free spaces
        assertEquals(2, features.length());
        JSONObject line = features.getJSONObject(0).getJSONObject("properties");
        assertEquals("parking-line", line.getString("type"));
        assertEquals("Bleecker St", line.getString("street"));
        assertEquals(3, line.getInt("available"));
        assertEquals("parking-line-midpoint", features.getJSONObject(1).getJSONObject("properties").getString("type"));
    }

    @Test
    public void remoteValuesReachTheKeyValueStore() throws Exception {
        RemoteKeyValueStore store = RemoteKeyValueStore.getFor(mContext);
        store.attemptValueRefresh();
        await(() -> "local-mapbox-token".equals(store.getStringValue(KeyValueStore.StringItem.MAPBOX_TOKEN)) ? "" : null);

        assertEquals(8, store.getIntValue(KeyValueStore.IntItem.LAYERS_PEAKABOO_TIMEOUT_SECONDS));
    }

    // ---- helpers

    private static <T> T await(Supplier<T> result) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        T value = result.get();
        assertNotNull("no answer from the stand-in server", value);
        return value;
    }

    private AuthData logInDemoUser() throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        new LoginPerformer(mEndpoints, new AuthEmailClient()).logIn(StandInData.DEMO_USER[0], StandInData.DEMO_USER[1],
                loginCallbacks(result));
        return (AuthData) await(result::get);
    }

    private static Object createUser(CreateUserPerformer performer, String email, String password) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        performer.createUser(new CreateUserClient.CreateUserInfo(email, password, true, false),
                new CreateUserPerformer.CreateUserCallbacks() {
                    @Override
                    public void onCreateSucceeded() {
                        result.set("created");
                    }

                    @Override
                    public void onCreateFailed(CreateUserPerformer.CreateFailureReason createFailureReason) {
                        result.set(createFailureReason);
                    }
                });
        return await(result::get);
    }

    private static SearchResponse search(SearchPerformer performer, SearchInfo info) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        performer.makeSearchRequest(info, new SearchPerformer.SearchCallbacks() {
            @Override
            public void onError(RequestErrorInfo error) {
                result.set(error);
            }

            @Override
            public void onSuccess(SearchResponse response) {
                result.set(response);
            }
        });
        return (SearchResponse) await(result::get);
    }

    private static Object reverseGeocode(GeocodePerformer performer, LatLng where) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        performer.makeGeocodeRequest(where, new GeocodePerformer.GeocodeCallbacks() {
            @Override
            public void onFailure(RequestErrorInfo errorInfo) {
                result.set(errorInfo);
            }

            @Override
            public void onSuccess(Address response) {
                result.set(response);
            }
        });
        return await(result::get);
    }

    private static String shorten(TinyUrlPerformer performer, TinyUrlClient.TinyUrlInfo info) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        performer.makeTinyUrlRequest(info, new TinyUrlPerformer.TinyUrlCallbacks() {
            @Override
            public void onFailed(RequestErrorInfo requestErrorInfo) {
                result.set(requestErrorInfo);
            }

            @Override
            public void onSucceeded(String tinyUrlResult) {
                result.set(tinyUrlResult);
            }
        });
        return (String) await(result::get);
    }

    private static String httpGet(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    private static LoginPerformer.LoginCallbacks loginCallbacks(AtomicReference<Object> result) {
        return new LoginPerformer.LoginCallbacks() {
            @Override
            public void onLoginSucceeded(AuthData mqAuthData) {
                result.set(mqAuthData);
            }

            @Override
            public void onLoginFailed(LoginPerformer.LoginFailureReason loginFailureReason) {
                result.set(loginFailureReason);
            }
        };
    }

    /** null when the token validates, else the error. */
    private Object validate(String token) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        new TokenValidationClient().issueRequest(new URL(mEndpoints.get(ServiceUris.Property.MQ_ACCOUNTS_VALIDATE_TOKEN_URL)),
                token, (Void nothing) -> result.set("valid"), result::set);
        Object answer = await(result::get);
        return "valid".equals(answer) ? null : answer;
    }

    private static CurrentWeather lookUpWeather(WeatherManager weather, LatLng where, boolean metric) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        weather.requestWeatherUpdateForceRefresh(where, metric, new WeatherManager.WeatherLookupListener() {
            @Override
            public void onLookupSuccess(CurrentWeather currentWeather) {
                result.set(currentWeather);
            }

            @Override
            public void onLookupFailure() {
                result.set("failed");
            }
        });
        return (CurrentWeather) await(result::get);
    }

    private static TinyUrlAddressInfo address(String street, LatLng where) {
        return new TinyUrlAddressInfo() {
            @Override
            public String getCountry() {
                return "US";
            }

            @Override
            public Data getData() {
                return null;
            }

            @Override
            public LatLng getGeoPoint() {
                return where;
            }

            @Override
            public String getLocality() {
                return "";
            }

            @Override
            public String getPostalCode() {
                return "";
            }

            @Override
            public String getRegion() {
                return "";
            }

            @Override
            public String getStreet() {
                return street;
            }
        };
    }

}
