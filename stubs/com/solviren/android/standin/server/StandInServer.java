// Stand-in for the app's HTTP services (not served): one small server on 127.0.0.1 that does their work on StandInData.
package com.solviren.android.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The services behind {@code ace.endpoints.ServiceUris}: search, search-ahead, reverse geocoding,
 * place details, traffic, weather, tiny URLs, accounts, My Maps, the mobile-web linking service,
 * the remote configurations and the SDKs' report endpoints. Paths are the ones ServiceUris
 * builds; the "/dev" variants are served the same.
 * <p>
 * {@link #start(int)} starts it once and points {@code ace.endpoints.baseUrl} at it.
 */
public final class StandInServer {

    /** The setting that names the port when the server is started with {@link #start()}. */
    public static final String PORT_PROPERTY = "ace.standin.port";
    public static final int DEFAULT_PORT = 8089;
    /** Read by ServiceUris: every endpoint URL is built on it. */
    static final String BASE_URL_PROPERTY = "ace.endpoints.baseUrl";

    /** Read by the unicorn Datadog reporter (DdLumberjack): its events and series go to the server. */
    static final String DATADOG_BASE_URL_PROPERTY = "com.solviren.unicorndatadog.BASE_URL";

    private static HttpServer sServer;
    private static String sBaseUrl;

    private final Places mPlaces = new Places(StandInData.places());
    private final Accounts mAccounts = new Accounts();
    private final OtherServices mOther = new OtherServices();

    private StandInServer() {
    }

    /** Starts the server on the port from {@value #PORT_PROPERTY} (default 8089). */
    public static String start() {
        return start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    /**
     * Starts the server on 127.0.0.1 (port 0: any free port), once; later calls return the
     * running server's base URL. The app's endpoints are pointed at it.
     */
    public static synchronized String start(int port) {
        if (sServer == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                StandInServer services = new StandInServer();
                server.createContext("/", services::handle);
                server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
                    Thread thread = new Thread(runnable, "stand-in-server");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                sServer = server;
                sBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, sBaseUrl);
        System.setProperty(DATADOG_BASE_URL_PROPERTY, sBaseUrl + "/datadog");
        return sBaseUrl;
    }

    /** Runs the server alone: the port is the first argument, else the {@value #PORT_PROPERTY} setting. */
    public static void main(String[] args) throws InterruptedException {
        String baseUrl = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("stand-in server on " + baseUrl);
        Thread.currentThread().join();
    }

    /** Stops the server; the next start() begins with fresh accounts and tiny URLs. */
    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
            System.clearProperty(BASE_URL_PROPERTY);
            System.clearProperty(DATADOG_BASE_URL_PROPERTY);
        }
    }

    /** An absolute URL on the running server. */
    static synchronized String url(String path) {
        return sBaseUrl + path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            Reply reply = route(request);
            reply.send(exchange);
        } catch (RuntimeException e) {
            Reply.error(500, "server_error", String.valueOf(e.getMessage())).send(exchange);
        } finally {
            exchange.close();
        }
    }

    private Reply route(Request r) {
        String path = r.path;
        if (path.startsWith("/dev/")) {
            path = path.substring("/dev".length());
        }
        if (path.startsWith("/search-ahead")) {
            return mPlaces.searchAhead(r);
        } else if (path.startsWith("/search/")) {
            return mPlaces.search(r, path.substring("/search/".length()));
        } else if (path.equals("/geocoding/reverse")) {
            return mPlaces.reverseGeocode(r);
        } else if (path.startsWith("/places")) {
            return mPlaces.details(r, path.substring("/places".length()));
        } else if (path.startsWith("/accounts/")) {
            return mAccounts.handle(r, path.substring("/accounts".length()));
        } else if (path.equals("/tinyurl")) {
            return mOther.createTinyUrl(r);
        } else if (path.startsWith("/t/")) {
            return mOther.expandTinyUrl(path.substring("/t/".length()));
        } else if (path.startsWith("/traffic/")) {
            return mOther.traffic(r, path.substring("/traffic/".length()));
        } else if (path.equals("/weather/current")) {
            return mOther.weather(r);
        } else if (path.equals("/ads/click-to-call")) {
            // an ad service: a plain stand-in that has no ads to place
            JsonObject noAds = new JsonObject();
            noAds.addProperty("validForSeconds", 300);
            noAds.add("ads", new JsonArray());
            return Reply.json(noAds);
        } else if (path.startsWith("/themes/")) {
            return mOther.theme(path.substring("/themes/".length()));
        } else if (path.startsWith("/config/")) {
            return mOther.config(r, path.substring("/config/".length()));
        } else if (path.startsWith("/mobweb/link")) {
            return mOther.mobwebLink(r, mPlaces);
        } else if (path.startsWith("/mymaps/collections")) {
            return mOther.myMaps(r, path.substring("/mymaps/collections".length()), mAccounts);
        } else if (path.equals("/parking/config")) {
            return mOther.parkingConfig();
        } else if (path.equals("/parking/availability")) {
            return mOther.parkingAvailability(r);
        } else if (path.startsWith("/routing/lat-lngs")) {
            return mOther.routingLatLngs(r);
        } else if (path.startsWith("/os/mservice/") && path.endsWith("/manifest.json")) {
            // sdk3: the ad helper's manifest
            return Reply.json(JsonParser.parseString(StandInData.AD_MANIFEST));
        } else if (path.equals("/observer/config")) {
            return mOther.observerConfig(r);
        } else if (path.startsWith("/observer/report") || path.startsWith("/datadog/api/v1/")) {
            return mOther.report(r, path);
        } else if (path.equals("/geocampaigns") && "GET".equals(r.method)) {
            // core3: the campaigns for the location the app sends in its json parameter
            if (r.param("key") == null || r.param("key").isBlank() || r.param("json") == null) {
                return Reply.error(400, "bad_request", "key and json are required");
            }
            JsonObject where = JsonParser.parseString(r.param("json")).getAsJsonObject().getAsJsonObject("latLng");
            return Reply.json(StandInData.traceCampaignsNear(where.get("lat").getAsDouble(), where.get("lng").getAsDouble()));
        } else if (path.startsWith("/trace/report") || path.startsWith("/feedback") || path.startsWith("/geocampaigns")
                || path.startsWith("/yp/track")) {
            return mOther.report(r, path);
        // maps3
        } else if (path.equals("/mapconfig")) {
            return mapConfig(r);
        } else if (path.startsWith("/styles/")) {
            return mapStyle(path.substring("/styles/".length()));
        // maps3 end
        // vector4
        } else if (path.startsWith("/tiles/") && path.endsWith(".pbf")) {
            return new Reply(200, "application/x-protobuf", StandInData.vectorTile());
        // vector4 end
        }
        return Reply.error(404, "not_found", "no service at " + r.path);
    }

    // maps3
    /** The map providers the map configuration service knows, by the name a config request gives. */
    private static final java.util.Set<String> MAP_PROVIDERS = java.util.Set.of("3", "4");

    /**
     * The map configuration service: for the provider named by {@code config}, where its services,
     * tiles and styles are, all on this server.
     */
    private static Reply mapConfig(Request r) {
        String name = r.query.get("config");
        if (name == null || name.isEmpty()) {
            return Reply.error(400, "bad_request", "config is required");
        }
        if (!MAP_PROVIDERS.contains(name)) {
            return Reply.error(404, "not_found", "no map provider " + name);
        }
        JsonObject provider = new JsonObject();
        provider.add("guidance", urlOf(url("/guidance")));
        provider.add("directions", urlOf(url("/routing/lat-lngs")));
        provider.add("reverse", urlOf(url("/geocoding/reverse")));
        provider.add("searchahead", urlOf(url("/search-ahead")));
        provider.add("search", urlOf(url("/search/")));
        provider.add("traffic", urlOf(url("/traffic/")));
        provider.add("geofence", urlOf(url("/geofence")));
        JsonObject hostRange = new JsonObject();
        hostRange.addProperty("lo", "1");
        hostRange.addProperty("hi", "1");
        JsonObject vectorLayer = new JsonObject();
        vectorLayer.addProperty("description", "vector");
        vectorLayer.add("ext", array(java.util.List.of("pbf")));
        vectorLayer.addProperty("urlpattern", url("/tiles/" + name + "/{$z}/{$x}/{$y}.{$ext}"));
        vectorLayer.add("hostrange", hostRange);
        JsonObject layers = new JsonObject();
        layers.add("vmap", vectorLayer);
        provider.add("maplayer", layers);
        JsonObject styleNames = new JsonObject();
        styleNames.addProperty("map", "style");
        JsonObject style = new JsonObject();
        style.add("stylename", styleNames);
        style.addProperty("urlpattern", url("/styles/" + name + "/{$stylename}"));
        style.add("hostrange", hostRange);
        provider.add("style", style);
        JsonObject providers = new JsonObject();
        providers.add(name, provider);
        JsonObject config = new JsonObject();
        config.add("mapconfig", providers);
        return Reply.json(config);
    }

    /** The map styles by the name their URL gives, with the colour of their background. */
    private static final Map<String, String> MAP_STYLES = Map.of(
            "street.json", "#f2efe9", "satellite.json", "#3b4a3a", "night.json", "#1d2733");

    /**
     * The map style service: a style document with the GeoJSON sources the app draws into (route
     * ribbons, traffic flow, parking, markers at rest, the selected marker; results cluster) and a
     * layer for each.
     */
    private static Reply mapStyle(String name) {
        // maps5
        int slash = name.indexOf('/');
        if (slash > 0 && MAP_PROVIDERS.contains(name.substring(0, slash))) {
            String vectorStyle = StandInData.vectorStyle(name.substring(slash + 1));
            return vectorStyle == null ? Reply.error(404, "not_found", "no map style " + name)
                    : new Reply(200, "application/json", vectorStyle.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // maps5 end
        String background = MAP_STYLES.get(name);
        if (background == null) {
            return Reply.error(404, "not_found", "no map style " + name);
        }
        JsonObject sources = new JsonObject();
        JsonArray layers = new JsonArray();
        JsonObject backgroundLayer = new JsonObject();
        backgroundLayer.addProperty("id", "background");
        backgroundLayer.addProperty("type", "background");
        JsonObject paint = new JsonObject();
        paint.addProperty("background-color", background);
        backgroundLayer.add("paint", paint);
        layers.add(backgroundLayer);
        String[][] drawn = {
                {"realtime-parking", "line"}, {"traffic-flow", "line"}, {"route_ribbon", "line"},
                {"map_marker_rest_other", "symbol"}, {"map_marker_rest_result", "symbol"},
                {"map_marker_rest_waypoint", "symbol"}, {"map_marker_rest_traffic", "symbol"},
                {"map_marker_selected", "symbol"}};
        for (String[] sourceAndType : drawn) {
            JsonObject source = new JsonObject();
            source.addProperty("type", "geojson");
            JsonObject empty = new JsonObject();
            empty.addProperty("type", "FeatureCollection");
            empty.add("features", new JsonArray());
            source.add("data", empty);
            if (sourceAndType[0].equals("map_marker_rest_result")) {
                source.addProperty("cluster", true);
                source.addProperty("clusterRadius", 50);
                source.addProperty("clusterMaxZoom", 14);
            }
            sources.add(sourceAndType[0], source);
            JsonObject layer = new JsonObject();
            layer.addProperty("id", sourceAndType[0]);
            layer.addProperty("type", sourceAndType[1]);
            layer.addProperty("source", sourceAndType[0]);
            layers.add(layer);
        }
        JsonObject style = new JsonObject();
        style.addProperty("version", 8);
        style.addProperty("name", name.substring(0, name.length() - ".json".length()));
        style.add("sources", sources);
        style.add("layers", layers);
        return Reply.json(style);
    }

    private static JsonObject urlOf(String url) {
        JsonObject pair = new JsonObject();
        pair.addProperty("url", url);
        return pair;
    }
    // maps3 end

    /** One request: method, path, decoded query parameters, headers and body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final String body;
        private final HttpExchange mExchange;

        Request(HttpExchange exchange) throws IOException {
            mExchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int equals = pair.indexOf('=');
                    String name = equals < 0 ? pair : pair.substring(0, equals);
                    String value = equals < 0 ? "" : pair.substring(equals + 1);
                    query.put(decode(name), decode(value));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String header(String name) {
            return mExchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return query.get(name);
        }

        double doubleParam(String name, double fallback) {
            try {
                return Double.parseDouble(query.get(name));
            } catch (NullPointerException | NumberFormatException e) {
                return fallback;
            }
        }

        /** The JSON object body, or null when the body is no JSON object. */
        JsonObject jsonBody() {
            try {
                JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }
    }

    /** One response: status, content type, headers and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(JsonElement json) {
            return json(200, json);
        }

        static Reply error(int status, String type, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("type", type);
            error.addProperty("message", message);
            return json(status, error);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        void send(HttpExchange exchange) throws IOException {
            exchange.getResponseHeaders().add("Content-Type", contentType);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                exchange.getResponseHeaders().add(header.getKey(), header.getValue());
            }
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    static JsonArray array(Iterable<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

}
