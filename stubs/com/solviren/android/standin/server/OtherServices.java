// Stand-in for the app's HTTP services (not served): tiny URLs, traffic, weather, remote configs, mobile-web links, My Maps, routing lat-lngs and report endpoints.
package com.solviren.android.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The services besides places and accounts. Tiny URLs and reports are kept in memory.
 */
final class OtherServices {

    /** Where the layers configuration and theme files are read from (the app's raw resources). */
    static final String FILES_PROPERTY = "ace.standin.files";
    private static final String DEFAULT_FILES = "src/main/res/raw";
    private static final String TINY_KEY_DIGITS = "0123456789abcdefghijkmnopqrstuvwxyz";
    /** mapScale is meters per pixel times this many dots per meter (72 dpi). */
    private static final double DOTS_PER_METER = 2834.64;
    static final double SNAP_METERS = 100;
    private static final double PARKING_PAD_DEGREES = 0.01;
    private static final int GREEN = 0, YELLOW = 1, RED = 2, BLACK = 3;

    private final Map<String, String> mTinyUrls = new HashMap<>();
    private final Map<String, String> mTinyKeysByJson = new HashMap<>();
    private final Map<String, Integer> mReports = new HashMap<>();
    private final long mStartedAt = System.currentTimeMillis();
    private final List<StandInData.WeatherArea> mWeather = StandInData.weatherAreas();
    private final List<StandInData.Incident> mIncidents = StandInData.incidents();
    private final List<StandInData.FlowSegment> mFlow = StandInData.flowSegments();
    private final List<StandInData.Camera> mCameras = StandInData.cameras();

    // ---- tiny URLs: POST /tinyurl {"json": "..."} -> {"data": {"key": k}}; GET /t/{k} -> the json

    synchronized StandInServer.Reply createTinyUrl(StandInServer.Request r) {
        JsonObject body = r.jsonBody();
        if (!"POST".equals(r.method) || body == null || !body.has("json")) {
            return StandInServer.Reply.error(400, "missing_json", "POST {\"json\": ...} to shorten");
        }
        JsonElement json = body.get("json");
        String text = json.isJsonPrimitive() ? json.getAsString() : json.toString();
        String key = mTinyKeysByJson.get(text);
        if (key == null) {
            key = tinyKey(mTinyUrls.size() + 1000);
            mTinyUrls.put(key, text);
            mTinyKeysByJson.put(text, key);
        }
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return StandInServer.Reply.json(response);
    }

    synchronized StandInServer.Reply expandTinyUrl(String key) {
        String json = mTinyUrls.get(key);
        if (json == null) {
            return StandInServer.Reply.error(404, "not_found", "no tiny URL " + key);
        }
        return StandInServer.Reply.json(JsonParser.parseString(json));
    }

    private static String tinyKey(int number) {
        StringBuilder key = new StringBuilder();
        int n = number;
        do {
            key.append(TINY_KEY_DIGITS.charAt(n % TINY_KEY_DIGITS.length()));
            n /= TINY_KEY_DIGITS.length();
        } while (n > 0);
        return key.toString();
    }

    // ---- traffic: /traffic/flow, /traffic/incidents, /traffic/cameras, /traffic/cameraImage

    StandInServer.Reply traffic(StandInServer.Request r, String service) {
        switch (service) {
            case "flow":
                return flow(r);
            case "incidents":
                return incidents(r);
            case "cameras":
                return cameras(r);
            case "cameraImage":
                return cameraImage(r);
            case "icons/1.png":
            case "icons/2.png":
            case "icons/3.png":
            case "icons/4.png":
                // an incident icon per type, each of its own shade
                return new StandInServer.Reply(200, "image/png", grayPng(24, 24, 40 * service.charAt(6) % 200));
            default:
                return StandInServer.Reply.error(404, "not_found", "no traffic service " + service);
        }
    }

    private StandInServer.Reply flow(StandInServer.Request r) {
        double lat = r.doubleParam("mapLat", Double.NaN);
        double lng = r.doubleParam("mapLng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return StandInServer.Reply.error(400, "missing_center", "mapLat and mapLng are required");
        }
        double pixels = Math.max(r.doubleParam("mapWidth", 512), r.doubleParam("mapHeight", 512));
        double radiusKm = pixels * r.doubleParam("mapScale", 20000) / DOTS_PER_METER / 2 / 1000;
        int minSeverity = severity(r.param("minSeverity") == null ? "green" : r.param("minSeverity"));
        int maxLines = (int) r.doubleParam("maxLines", Integer.MAX_VALUE);
        JsonArray features = new JsonArray();
        for (StandInData.FlowSegment segment : mFlow) {
            if (features.size() >= maxLines || severity(segment.traffic) < minSeverity) {
                continue;
            }
            boolean near = false;
            for (double[] point : segment.points) {
                near |= Places.distanceKm(lat, lng, point[1], point[0]) <= radiusKm;
            }
            if (near) {
                JsonArray line = new JsonArray();
                for (double[] point : segment.points) {
                    JsonArray coordinate = new JsonArray();
                    coordinate.add(point[0]);
                    coordinate.add(point[1]);
                    line.add(coordinate);
                }
                JsonArray lines = new JsonArray();
                lines.add(line);
                JsonObject geometry = new JsonObject();
                geometry.addProperty("type", "MultiLineString");
                geometry.add("coordinates", lines);
                JsonObject properties = new JsonObject();
                properties.addProperty("traffic", segment.traffic);
                JsonObject feature = new JsonObject();
                feature.addProperty("type", "Feature");
                feature.add("geometry", geometry);
                feature.add("properties", properties);
                features.add(feature);
            }
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return StandInServer.Reply.json(collection);
    }

    private static int severity(String traffic) {
        switch (traffic) {
            case "black":
                return BLACK;
            case "red":
                return RED;
            case "yellow":
                return YELLOW;
            default:
                return GREEN;
        }
    }

    private StandInServer.Reply incidents(StandInServer.Request r) {
        double[] box = Places.parseBox(r.param("boundingBox"));
        if (box == null) {
            return StandInServer.Reply.error(400, "bad_bounding_box", "boundingBox must be n,w,s,e");
        }
        String filters = r.param("filters") == null ? "construction,incidents,event,congestion" : r.param("filters");
        JsonArray incidents = new JsonArray();
        for (StandInData.Incident incident : mIncidents) {
            if (!Places.inBox(box, incident.lat, incident.lng) || !filters.contains(filterName(incident.type))) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", incident.id);
            json.addProperty("type", incident.type);
            json.addProperty("eventCode", incident.eventCode);
            json.addProperty("severity", incident.severity);
            json.addProperty("lat", incident.lat);
            json.addProperty("lng", incident.lng);
            json.addProperty("shortDesc", incident.shortDesc);
            json.addProperty("fullDesc", incident.fullDesc);
            json.addProperty("iconURL", StandInServer.url("/traffic/icons/" + incident.type + ".png"));
            json.addProperty("startTime", incident.startTime.replace(' ', 'T'));
            json.addProperty("endTime", incident.endTime.replace(' ', 'T'));
            json.addProperty("impacting", incident.impacting);
            incidents.add(json);
        }
        JsonObject response = new JsonObject();
        response.add("incidents", incidents);
        return StandInServer.Reply.json(response);
    }

    private static String filterName(int type) {
        switch (type) {
            case 1:
                return "construction";
            case 2:
                return "event";
            case 3:
                return "congestion";
            default:
                return "incidents";
        }
    }

    private StandInServer.Reply cameras(StandInServer.Request r) {
        double[] box = Places.parseBox(r.param("boundingBox"));
        if (box == null) {
            return StandInServer.Reply.error(400, "bad_bounding_box", "boundingBox must be n,w,s,e");
        }
        JsonArray cameras = new JsonArray();
        for (StandInData.Camera camera : mCameras) {
            if (Places.inBox(box, camera.lat, camera.lng)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", camera.id);
                json.addProperty("name", camera.name);
                json.addProperty("updateFrequency", camera.updateFrequency);
                json.addProperty("copyrightNotice", "Stand-in traffic cameras");
                json.addProperty("view", camera.view);
                json.addProperty("outOfService", camera.outOfService);
                json.addProperty("lat", camera.lat);
                json.addProperty("lng", camera.lng);
                cameras.add(json);
            }
        }
        JsonObject response = new JsonObject();
        response.add("cameras", cameras);
        return StandInServer.Reply.json(response);
    }

    /** A camera's still image: a small PNG shaded by the camera, so each camera gives its own picture. */
    private StandInServer.Reply cameraImage(StandInServer.Request r) {
        String id = r.param("id");
        for (StandInData.Camera camera : mCameras) {
            if (camera.id.equals(id)) {
                return new StandInServer.Reply(200, "image/png", grayPng(64, 48, 40 + Math.abs(camera.name.hashCode()) % 160));
            }
        }
        return StandInServer.Reply.error(404, "not_found", "no camera " + id);
    }

    // ---- weather: GET /weather/current?lat=..&lng=..&unit=C|F -> {"temp": t, "condition_code": c}

    StandInServer.Reply weather(StandInServer.Request r) {
        double lat = r.doubleParam("lat", Double.NaN);
        double lng = r.doubleParam("lng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return StandInServer.Reply.error(400, "missing_location", "lat and lng are required");
        }
        StandInData.WeatherArea nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (StandInData.WeatherArea area : mWeather) {
            double km = Places.distanceKm(lat, lng, area.lat, area.lng);
            if (km < nearestKm) {
                nearest = area;
                nearestKm = km;
            }
        }
        if (nearest == null || nearestKm > 150) {
            return StandInServer.Reply.error(404, "no_weather", "no weather known near " + lat + "," + lng);
        }
        JsonObject weather = new JsonObject();
        boolean fahrenheit = "F".equalsIgnoreCase(r.param("unit"));
        weather.addProperty("temp", fahrenheit ? Math.round(nearest.celsius * 9 / 5.0 + 32) : nearest.celsius);
        weather.addProperty("condition_code", nearest.conditionCode);
        weather.addProperty("area", nearest.name);
        return StandInServer.Reply.json(weather);
    }

    // ---- remote configurations: /config/{name}; layers config and themes come from the app's raw files

    StandInServer.Reply config(StandInServer.Request r, String name) {
        // server4: the layers config names its sprite on this server
        if (name.equals("layers")) {
            return LayerSprites.config(r, file(LayerSprites.CONFIG_FILE, "application/json"));
        } else if (name.equals("layers-sprite.png")) {
            return LayerSprites.sprite(file(LayerSprites.CONFIG_FILE, "application/json"));
        }
        // server4 end
        switch (name) {
            case "remote-values": {
                JsonObject values = new JsonObject();
                StandInData.remoteValues().forEach(values::addProperty);
                return StandInServer.Reply.json(values);
            }
            case "promotions":
                return StandInServer.Reply.json(JsonParser.parseString(StandInData.PROMOTIONS));
            case "on-launch-prompts":
                return StandInServer.Reply.json(JsonParser.parseString(StandInData.LAUNCH_PROMPTS));
            case "full-page-ad":
                return StandInServer.Reply.json(JsonParser.parseString(StandInData.FULL_PAGE_ADS));
            case "tts-overrides":
                return StandInServer.Reply.json(JsonParser.parseString(StandInData.TTS_OVERRIDES));
            case "layers":
                return file("fallback_layers_config.json", "application/json");
            default:
                return StandInServer.Reply.error(404, "not_found", "no configuration " + name);
        }
    }

    /** /themes/{id}.zip is the app's raw theme_{id}.zip; /themes/{id}.md5 the hex MD5 of that bundle. */
    StandInServer.Reply theme(String name) {
        if (name.endsWith(".zip")) {
            return file("theme_" + name, "application/zip");
        } else if (name.endsWith(".md5")) {
            StandInServer.Reply bundle = file("theme_" + name.substring(0, name.length() - 4) + ".zip", "application/zip");
            if (bundle.status != 200) {
                return bundle;
            }
            try {
                byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(bundle.body);
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b));
                }
                return new StandInServer.Reply(200, "text/plain", hex.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return StandInServer.Reply.error(404, "not_found", "no theme file " + name);
    }

    StandInServer.Reply file(String name, String contentType) {
        File file = new File(System.getProperty(FILES_PROPERTY, DEFAULT_FILES), name);
        if (name.contains("..") || !file.isFile()) {
            return StandInServer.Reply.error(404, "not_found", "no file " + name);
        }
        try {
            return new StandInServer.Reply(200, contentType, Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return StandInServer.Reply.error(500, "unreadable", name);
        }
    }

    // ---- mobile-web linking: GET /mobweb/link?url=<link>&clientid=.. -> the link's model JSON

    StandInServer.Reply mobwebLink(StandInServer.Request r, Places places) {
        String link = r.param("url");
        if (link == null || r.param("clientid") == null) {
            return StandInServer.Reply.error(400, "missing_url", "url and clientid are required");
        }
        URI uri;
        try {
            uri = URI.create(link);
        } catch (IllegalArgumentException e) {
            return StandInServer.Reply.error(400, "bad_url", link);
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        // a tiny URL (/t/<key>) or the app's short-link key (/h/<key>, also what /mq/<key> and ?hk=<key> become)
        int tiny = Math.max(path.lastIndexOf("/t/"), path.lastIndexOf("/h/"));
        if (tiny >= 0) {
            return expandTinyUrl(path.substring(tiny + 3));
        }
        // search5: a My Map link (/my-maps/{id}) answers the map's id; who may see it is the My Maps service's say
        int myMap = path.lastIndexOf("/my-maps/");
        if (myMap >= 0) {
            String id = path.substring(myMap + "/my-maps/".length());
            for (MyMaps.Collection collection : MyMaps.collections()) {
                if (collection.id.equals(id)) {
                    JsonObject map = new JsonObject();
                    map.addProperty("id", id);
                    JsonObject model = new JsonObject();
                    model.add("myMap", map);
                    return StandInServer.Reply.json(model);
                }
            }
            return StandInServer.Reply.error(404, "not_found", "no My Map " + id);
        }
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                int equals = pair.indexOf('=');
                query.put(equals < 0 ? pair : pair.substring(0, equals), equals < 0 ? "" : pair.substring(equals + 1));
            }
        }
        String q = query.containsKey("q") ? query.get("q") : query.get("query");
        if (q == null || q.isBlank()) {
            return StandInServer.Reply.error(404, "not_found", "no locations in " + link);
        }
        StandInData.Place best = null;
        int bestMatches = 0;
        List<String> tokens = Places.tokens(q);
        for (StandInData.Place place : StandInData.places()) {
            int matches = 0;
            String text = (place.name + " " + place.category + " " + place.street + " " + place.city).toLowerCase();
            for (String token : tokens) {
                matches += text.contains(token) ? 1 : 0;
            }
            if (matches > bestMatches) {
                best = place;
                bestMatches = matches;
            }
        }
        if (best == null) {
            return StandInServer.Reply.error(404, "not_found", "nothing found for " + q);
        }
        return StandInServer.Reply.json(modelJson(best, q));
    }

    private static JsonObject modelJson(StandInData.Place place, String query) {
        JsonObject latLng = new JsonObject();
        latLng.addProperty("lat", place.lat);
        latLng.addProperty("lng", place.lng);
        JsonObject address = new JsonObject();
        address.addProperty("country", "US");
        address.add("latLng", latLng);
        address.addProperty("locality", place.city);
        address.addProperty("postalCode", place.postalCode);
        address.addProperty("street", place.street);
        address.addProperty("region", place.stateCode);
        JsonObject location = new JsonObject();
        location.add("address", address);
        location.addProperty("id", place.id);
        location.addProperty("phone", place.phone);
        location.addProperty("name", place.name);
        location.addProperty("position", 0);
        location.addProperty("status", "RESOLVED");
        location.addProperty("type", "s");
        JsonObject inputQuery = new JsonObject();
        inputQuery.addProperty("query", query);
        location.add("inputQuery", inputQuery);
        JsonArray locations = new JsonArray();
        locations.add(location);
        JsonObject state = new JsonObject();
        state.add("locations", locations);
        state.addProperty("roundTrip", false);
        state.addProperty("detailsId", place.id);
        state.addProperty("routingMode", "driving");
        JsonObject application = new JsonObject();
        application.addProperty("type", "core");
        application.add("state", state);
        JsonArray applications = new JsonArray();
        applications.add(application);
        JsonObject mapState = new JsonObject();
        mapState.addProperty("mapType", "map");
        mapState.addProperty("zoomLevel", 15);
        mapState.add("center", latLng.deepCopy());
        mapState.addProperty("trafficEnabled", false);
        mapState.addProperty("trafficIncidentsEnabled", false);
        mapState.addProperty("trafficFlowEnabled", false);
        mapState.addProperty("projection", "sm");
        JsonObject model = new JsonObject();
        model.addProperty("type", "dotcom");
        model.addProperty("active", 0);
        model.add("applications", applications);
        model.add("mapState", mapState);
        JsonObject top = new JsonObject();
        top.add("model", model);
        return top;
    }

    // ---- My Maps: GET /mymaps/collections?limit&page (the user's), GET /mymaps/collections/{id}

    StandInServer.Reply myMaps(StandInServer.Request r, String rest, Accounts accounts) {
        Accounts.User user = accounts.userFor(r);
        String id = rest.startsWith("/") ? rest.substring(1) : rest;
        List<MyMaps.Collection> collections = MyMaps.collections();
        if (id.isEmpty()) {
            if (user == null) {
                return StandInServer.Reply.error(401, "invalid_token", "log in to list collections");
            }
            int limit = (int) r.doubleParam("limit", 20);
            int page = (int) r.doubleParam("page", 1);
            JsonArray list = new JsonArray();
            int index = 0;
            for (MyMaps.Collection collection : collections) {
                if (collection.ownerEmail.equals(user.email)) {
                    if (index >= (page - 1) * limit && index < page * limit) {
                        list.add(collection.summaryJson(user.id));
                    }
                    index++;
                }
            }
            JsonObject response = new JsonObject();
            response.add("collections", list);
            return StandInServer.Reply.json(response);
        }
        for (MyMaps.Collection collection : collections) {
            if (collection.id.equals(id)) {
                if (!collection.shared && (user == null || !collection.ownerEmail.equals(user.email))) {
                    return StandInServer.Reply.error(403, "forbidden", "collection " + id + " is private");
                }
                return StandInServer.Reply.json(collection.detailsJson(user == null ? null : user.id));
            }
        }
        return StandInServer.Reply.error(404, "not_found", "no collection " + id);
    }

    // ---- routing lat-lngs: POST {"locations": [..]} -> {"locations": [{"lat", "lng"}]}, one per location

    StandInServer.Reply routingLatLngs(StandInServer.Request r) {
        JsonObject body = r.jsonBody();
        if (body == null || !body.has("locations") || !body.get("locations").isJsonArray()) {
            return StandInServer.Reply.error(400, "missing_locations", "POST {\"locations\": [...]}");
        }
        JsonArray out = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("locations")) {
            JsonObject location = element.getAsJsonObject();
            JsonObject latLng = location.has("latLng") ? location.getAsJsonObject("latLng") : location;
            if (!latLng.has("lat") || !latLng.has("lng")) {
                return StandInServer.Reply.error(400, "bad_location", location.toString());
            }
            out.add(snapToRoad(latLng.get("lat").getAsDouble(), latLng.get("lng").getAsDouble()));
        }
        JsonObject response = new JsonObject();
        response.add("locations", out);
        return StandInServer.Reply.json(response);
    }

    /**
     * The point on the nearest known road (a traffic flow segment) when one lies within
     * {@value #SNAP_METERS} meters, else the point itself.
     */
    JsonObject snapToRoad(double lat, double lng) {
        double bestLat = lat;
        double bestLng = lng;
        double bestKm = SNAP_METERS / 1000.0;
        for (StandInData.FlowSegment segment : mFlow) {
            for (int i = 1; i < segment.points.size(); i++) {
                double[] a = segment.points.get(i - 1);
                double[] b = segment.points.get(i);
                // project on the segment in a local flat frame (lng scaled by cos(lat))
                double scale = Math.cos(Math.toRadians(lat));
                double ax = a[0] * scale, ay = a[1], bx = b[0] * scale, by = b[1], px = lng * scale;
                double dx = bx - ax, dy = by - ay;
                double t = ((px - ax) * dx + (lat - ay) * dy) / (dx * dx + dy * dy);
                t = Math.max(0, Math.min(1, t));
                double snappedLng = a[0] + t * (b[0] - a[0]);
                double snappedLat = a[1] + t * (b[1] - a[1]);
                double km = Places.distanceKm(lat, lng, snappedLat, snappedLng);
                if (km < bestKm) {
                    bestKm = km;
                    bestLat = snappedLat;
                    bestLng = snappedLng;
                }
            }
        }
        JsonObject latLng = new JsonObject();
        latLng.addProperty("lat", bestLat);
        latLng.addProperty("lng", bestLng);
        return latLng;
    }

    private static byte[] grayPng(int width, int height, int gray) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // a road across the picture, lighter than the rest
                int shade = Math.abs(y - height / 2) < height / 6 ? Math.min(255, gray + 60) : gray;
                image.getRaster().setSample(x, y, 0, shade);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- parking: GET /parking/config -> the areas with parking data; GET /parking/availability?north&south&east&west

    /** One bounding box per city around its curb segments, padded by about a kilometer. */
    StandInServer.Reply parkingConfig() {
        Map<String, double[]> boxes = new java.util.LinkedHashMap<>();
        for (StandInData.ParkingSegment segment : StandInData.parking()) {
            for (double[] point : segment.points) {
                // segments within a degree of each other share a box
                String area = Math.round(point[1]) + "," + Math.round(point[0]);
                double[] box = boxes.computeIfAbsent(area, key -> new double[]{-90, 180, 90, -180});
                box[0] = Math.max(box[0], point[1] + PARKING_PAD_DEGREES);
                box[1] = Math.min(box[1], point[0] - PARKING_PAD_DEGREES);
                box[2] = Math.min(box[2], point[1] - PARKING_PAD_DEGREES);
                box[3] = Math.max(box[3], point[0] + PARKING_PAD_DEGREES);
            }
        }
        JsonArray bounds = new JsonArray();
        for (double[] box : boxes.values()) {
            JsonObject boundingBox = new JsonObject();
            boundingBox.addProperty("maxLat", box[0]);
            boundingBox.addProperty("minLng", box[1]);
            boundingBox.addProperty("minLat", box[2]);
            boundingBox.addProperty("maxLng", box[3]);
            JsonObject entry = new JsonObject();
            entry.add("boundingBox", boundingBox);
            bounds.add(entry);
        }
        JsonObject config = new JsonObject();
        config.add("parkingBounds", bounds);
        return StandInServer.Reply.json(config);
    }

    /** The curb segments in the box as "parking-line" features, each with a "parking-line-midpoint". */
    StandInServer.Reply parkingAvailability(StandInServer.Request r) {
        double north = r.doubleParam("north", Double.NaN);
        double south = r.doubleParam("south", Double.NaN);
        double east = r.doubleParam("east", Double.NaN);
        double west = r.doubleParam("west", Double.NaN);
        if (Double.isNaN(north) || Double.isNaN(south) || Double.isNaN(east) || Double.isNaN(west)) {
            return StandInServer.Reply.error(400, "bad_bounds", "north, south, east and west are required");
        }
        double[] box = {north, west, south, east};
        JsonArray features = new JsonArray();
        for (StandInData.ParkingSegment segment : StandInData.parking()) {
            boolean inside = false;
            for (double[] point : segment.points) {
                inside |= Places.inBox(box, point[1], point[0]);
            }
            if (!inside) {
                continue;
            }
            JsonArray line = new JsonArray();
            for (double[] point : segment.points) {
                JsonArray coordinate = new JsonArray();
                coordinate.add(point[0]);
                coordinate.add(point[1]);
                line.add(coordinate);
            }
            double[] first = segment.points.get(0);
            double[] last = segment.points.get(segment.points.size() - 1);
            JsonArray midpoint = new JsonArray();
            midpoint.add((first[0] + last[0]) / 2);
            midpoint.add((first[1] + last[1]) / 2);
            features.add(parkingFeature(segment, "parking-line", "LineString", line));
            features.add(parkingFeature(segment, "parking-line-midpoint", "Point", midpoint));
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return StandInServer.Reply.json(collection);
    }

    private static JsonObject parkingFeature(StandInData.ParkingSegment segment, String type, String geometryType,
            JsonArray coordinates) {
        JsonObject geometry = new JsonObject();
        geometry.addProperty("type", geometryType);
        geometry.add("coordinates", coordinates);
        JsonObject properties = new JsonObject();
        properties.addProperty("type", type);
        properties.addProperty("id", segment.id);
        properties.addProperty("street", segment.street);
        properties.addProperty("spaces", segment.spaces);
        properties.addProperty("available", segment.spaces - segment.occupied);
        JsonObject feature = new JsonObject();
        feature.addProperty("type", "Feature");
        feature.add("geometry", geometry);
        feature.add("properties", properties);
        return feature;
    }

    // ---- observer SDK: GET /observer/config?key=.. -> its remote config envelope

    StandInServer.Reply observerConfig(StandInServer.Request r) {
        if (r.param("key") == null || r.param("key").isBlank()) {
            return StandInServer.Reply.error(403, "missing_key", "key is required");
        }
        JsonObject primary = new JsonObject();
        for (String sensor : new String[]{"sensorSetting", "bluetoothSetting", "bleSetting", "wifiSetting", "cellSetting",
                "physicsSetting", "activitySetting"}) {
            primary.addProperty(sensor, "ON");
        }
        primary.addProperty("cellNetworkSetting", "OFF");
        JsonObject config = new JsonObject();
        config.addProperty("ts", mStartedAt);
        config.addProperty("sdkVersion", r.param("sdkVersion") == null ? "" : r.param("sdkVersion"));
        config.add("primary", primary);
        config.add("instruments", new JsonObject());
        config.addProperty("report", StandInServer.url("/observer/report"));
        return StandInServer.Reply.json(config);
    }

    // ---- report endpoints of the app and the SDKs: accepted and counted

    synchronized StandInServer.Reply report(StandInServer.Request r, String path) {
        if (path.startsWith("/datadog/") && (r.param("api_key") == null || r.param("api_key").isBlank())) {
            return StandInServer.Reply.error(403, "missing_api_key", "api_key is required");
        }
        if ("POST".equals(r.method) || "PUT".equals(r.method)) {
            mReports.merge(path, 1, Integer::sum);
        }
        JsonObject response = new JsonObject();
        response.addProperty("received", mReports.getOrDefault(path, 0));
        return StandInServer.Reply.json(response);
    }

}
