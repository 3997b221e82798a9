// Stand-in for the app's HTTP services (not served): search, search-ahead, reverse geocoding and place details on StandInData.
package com.solviren.android.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The place services: text and category search ranked by match and distance, search-ahead by
 * prefix, reverse geocoding to the nearest address, and details by id or slug.
 */
final class Places {

    /** Farther than this from every known address, reverse geocoding finds nothing. */
    static final double MAX_REVERSE_GEOCODE_KM = 25;
    private static final String[] DAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    private final List<StandInData.Place> mPlaces;

    Places(List<StandInData.Place> places) {
        mPlaces = places;
    }

    StandInData.Place byId(String id) {
        for (StandInData.Place place : mPlaces) {
            if (place.id.equals(id) || place.id.equals("p" + id)) {
                return place;
            }
        }
        return null;
    }

    /** The place a search-ahead slug ("/ny/new-york/canal-street-noodles") names. */
    StandInData.Place bySlug(String slug) {
        for (StandInData.Place place : mPlaces) {
            if (slug.equals("/" + place.stateCode.toLowerCase(Locale.US) + "/" + slug(place.city) + "/" + slug(place.name))) {
                return place;
            }
        }
        return null;
    }

    // ---- search: GET /search/{location|map}?query=..&hits=..&boundingbox=(n,w,s,e)[&clip=force]

    StandInServer.Reply search(StandInServer.Request r, String searchType) {
        String query = r.param("query");
        if (query == null || query.isBlank()) {
            return StandInServer.Reply.error(400, "missing_query", "query is required");
        }
        int hits = (int) r.doubleParam("hits", 10);
        double[] box = parseBox(r.param("boundingbox"));
        boolean clip = "force".equals(r.param("clip"));
        double centerLat = box == null ? Double.NaN : (box[0] + box[2]) / 2;
        double centerLng = box == null ? Double.NaN : (box[1] + box[3]) / 2;

        List<String> tokens = tokens(query);
        // a query naming a city finds the city itself, and only the places named like it
        List<StandInData.Place> cities = citiesMatching(tokens);
        List<Scored> scored = new ArrayList<>();
        for (StandInData.Place place : mPlaces) {
            if (clip && !inBox(box, place.lat, place.lng)) {
                continue;
            }
            int score = matchScore(place, tokens, cities.isEmpty());
            if (score > 0) {
                double km = box == null ? 0 : distanceKm(centerLat, centerLng, place.lat, place.lng);
                scored.add(new Scored(place, score, km));
            }
        }
        scored.sort(Comparator.comparingInt((Scored s) -> -s.score).thenComparingDouble(s -> s.km));

        JsonObject response = new JsonObject();
        response.addProperty("originalQuery", query);
        JsonArray results = new JsonArray();
        for (Scored s : scored.subList(0, Math.min(hits, scored.size()))) {
            JsonObject result = new JsonObject();
            result.addProperty("id", s.place.id);
            result.addProperty("name", s.place.name);
            result.addProperty("phone", s.place.phone);
            result.addProperty("website", s.place.website);
            result.addProperty("averageRating", String.valueOf(s.place.rating));
            result.addProperty("numberOfRatings", String.valueOf(s.place.ratings));
            if (box != null) {
                result.addProperty("distance", Math.round(s.km * 1000) / 1000.0);
            }
            result.add("GeoAddress", geoAddress(s.place.street, s.place, "P1AAA", s.place.lat, s.place.lng));
            // search3: the result's MqId (the number of its id) is what the app asks details for
            result.getAsJsonObject("GeoAddress").addProperty("MqId", s.place.id.substring(1));
            results.add(result);
        }
        JsonArray geoAddresses = new JsonArray();
        for (StandInData.Place place : cities) {
            geoAddresses.add(geoAddress(null, place, "A5XXX", place.lat, place.lng));
        }
        // a place or category query (each word in a name or category) is searched on the map
        boolean placeQuery = cities.isEmpty() && results.size() > 0 && scored.get(0).score >= 2 * tokens.size();
        response.addProperty("searchType", placeQuery ? "map" : results.size() > 0 ? searchType : "location");
        response.add("results", results);
        response.add("geoAddresses", geoAddresses);
        if (results.size() > 0) {
            response.addProperty("resultRelevancyCutoffIndex", results.size());
            response.addProperty("mostPopularCategory", scored.get(0).place.category);
        }
        return StandInServer.Reply.json(response);
    }

    private static JsonObject geoAddress(String street, StandInData.Place place, String resultCode, double lat, double lng) {
        JsonObject address = new JsonObject();
        if (street != null) {
            address.addProperty("Street", street);
            address.addProperty("PostalCode", place.postalCode);
        }
        address.addProperty("AdminArea5", place.city);
        address.addProperty("AdminArea3", place.stateCode);
        address.addProperty("AdminArea3Name", place.state);
        address.addProperty("AdminArea1", "US");
        address.addProperty("AdminArea1Name", "United States");
        address.addProperty("ResultCode", resultCode);
        JsonObject latLng = new JsonObject();
        latLng.addProperty("Lat", lat);
        latLng.addProperty("Lng", lng);
        address.add("LatLng", latLng);
        return address;
    }

    /** One place per city whose name holds all the tokens: the first place of the city stands for it. */
    private List<StandInData.Place> citiesMatching(List<String> tokens) {
        List<StandInData.Place> cities = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (StandInData.Place place : mPlaces) {
            String city = place.city.toLowerCase(Locale.US);
            String cityAndState = city + " " + place.stateCode.toLowerCase(Locale.US);
            boolean all = !tokens.isEmpty();
            for (String token : tokens) {
                all &= cityAndState.contains(token);
            }
            if (all && seen.add(city)) {
                cities.add(place);
            }
        }
        return cities;
    }

    /**
     * How well a place matches: each token found in the name counts 3, in the category 2, in the
     * street or city 1 (plurals match their singular; street and city only when byAddress); a
     * token found nowhere makes it no match.
     */
    private static int matchScore(StandInData.Place place, List<String> tokens, boolean byAddress) {
        String name = place.name.toLowerCase(Locale.US);
        String category = place.category.toLowerCase(Locale.US);
        String where = (place.street + " " + place.city + " " + place.stateCode + " " + place.postalCode).toLowerCase(Locale.US);
        int score = 0;
        for (String token : tokens) {
            String singular = singular(token);
            if (name.contains(token) || name.contains(singular)) {
                score += 3;
            } else if (category.contains(singular) || singular.contains(category)) {
                score += 2;
            } else if (byAddress && where.contains(token)) {
                score += 1;
            } else {
                return 0;
            }
        }
        return score;
    }

    /** "hotels" to "hotel", "stations" to "station": category searches name the plural. */
    static String singular(String token) {
        if (token.length() > 3 && token.endsWith("ies")) {
            return token.substring(0, token.length() - 3) + "y";
        } else if (token.length() > 3 && token.endsWith("s") && !token.endsWith("ss")) {
            return token.substring(0, token.length() - 1);
        }
        return token;
    }

    // ---- search-ahead: GET /search-ahead?q=..&collection=a,b&location=lng,lat&limit=n
    //      (or ?query=..&strategy=rankedCollection&gpsLocation=lat,lng&limit=n: every collection)

    StandInServer.Reply searchAhead(StandInServer.Request r) {
        // the app's own search-ahead request names the text "query" and the position "gpsLocation" (lat,lng)
        String q = r.param("q") != null ? r.param("q") : r.param("query");
        if (q == null || q.isBlank()) {
            return StandInServer.Reply.error(400, "missing_q", "q is required");
        }
        List<String> collections = new ArrayList<>();
        String collectionParam = r.param("collection");
        for (String collection : (collectionParam == null ? "" : collectionParam).split(",")) {
            if (!collection.isBlank()) {
                collections.add(collection.trim());
            }
        }
        if (collectionParam == null && "rankedCollection".equals(r.param("strategy"))) {
            collections.addAll(Arrays.asList("poi", "address", "category", "adminArea", "airport"));
        }
        if (collections.isEmpty()) {
            return StandInServer.Reply.error(400, "missing_collection", "collection is required");
        }
        int limit = (int) r.doubleParam("limit", 10);
        double[] location = null;
        String locationParam = r.param("location");
        if (locationParam != null) {
            String[] lngLat = locationParam.split(",");
            location = new double[]{Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])};
        }
        String gpsLocation = r.param("gpsLocation");
        if (location == null && gpsLocation != null) {
            String[] latLng = gpsLocation.split(",");
            location = new double[]{Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])};
        }
        final double[] from = location;
        List<String> tokens = tokens(q);

        List<Suggestion> suggestions = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (StandInData.Place place : mPlaces) {
            double km = from == null ? 0 : distanceKm(from[0], from[1], place.lat, place.lng);
            if (collections.contains("poi") && prefixMatch(place.name, tokens)) {
                suggestions.add(new Suggestion(place, "poi", place.name, 0, km));
            }
            if (collections.contains("address") && prefixMatch(place.street + " " + place.city, tokens)) {
                suggestions.add(new Suggestion(place, "address", place.street, 1, km));
            }
            if (collections.contains("category") && prefixMatch(place.category, tokens) && seen.add("category:" + place.category)) {
                suggestions.add(new Suggestion(place, "category", place.category, 2, 0));
            }
            if (collections.contains("adminArea") && prefixMatch(place.city + " " + place.stateCode, tokens)
                    && seen.add("city:" + place.city)) {
                suggestions.add(new Suggestion(place, "adminArea", place.city, 3, km));
            }
            if (collections.contains("airport") && "airport".equals(place.category) && prefixMatch(place.name + " " + place.city, tokens)) {
                suggestions.add(new Suggestion(place, "airport", place.name, 0, km));
            }
        }
        suggestions.sort(Comparator.comparingDouble((Suggestion s) -> s.km).thenComparingInt(s -> s.order));

        JsonObject response = new JsonObject();
        JsonObject request = new JsonObject();
        request.addProperty("q", q);
        request.addProperty("limit", limit);
        request.add("collection", StandInServer.array(collections));
        if (from != null) {
            JsonObject latLng = new JsonObject();
            latLng.addProperty("lat", from[0]);
            latLng.addProperty("long", from[1]);
            request.add("location", latLng);
        }
        response.add("request", request);
        JsonArray results = new JsonArray();
        for (Suggestion s : suggestions.subList(0, Math.min(limit, suggestions.size()))) {
            results.add(s.toJson());
        }
        response.add("results", results);
        return StandInServer.Reply.json(response).header("X-MQ-SEARCH-EXP", "standin-prefix");
    }

    /** Each token is the start of a word of the text (the last one may be partly typed). */
    private static boolean prefixMatch(String text, List<String> tokens) {
        List<String> words = Arrays.asList(text.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+"));
        for (String token : tokens) {
            boolean found = false;
            for (String word : words) {
                found |= word.startsWith(token);
            }
            if (!found) {
                return false;
            }
        }
        return !tokens.isEmpty();
    }

    private static final class Suggestion {
        final StandInData.Place place;
        final String collection;
        final String name;
        final int order;
        final double km;

        Suggestion(StandInData.Place place, String collection, String name, int order, double km) {
            this.place = place;
            this.collection = collection;
            this.name = name;
            this.order = order;
            this.km = km;
        }

        JsonObject toJson() {
            JsonObject result = new JsonObject();
            String display;
            switch (collection) {
                case "category":
                    display = name;
                    break;
                case "adminArea":
                    display = place.city + ", " + place.stateCode;
                    break;
                case "address":
                    display = place.street + ", " + place.city + ", " + place.stateCode + " " + place.postalCode;
                    break;
                default:
                    display = place.name + ", " + place.street + ", " + place.city + ", " + place.stateCode;
            }
            result.addProperty("displayString", display);
            result.addProperty("name", name);
            result.addProperty("recordType", collection);
            JsonArray collections = new JsonArray();
            collections.add(collection);
            result.add("collection", collections);
            result.addProperty("language", "en");
            // a POI's id is its MqId ("mqId:100"), which the app needs to take it for a place with a name
            result.addProperty("id", ("category".equals(collection) ? "category:" + name
                    : "poi".equals(collection) ? "mqId:" + place.id.substring(1) : collection + ":" + place.id));
            result.addProperty("slug", "/" + place.stateCode.toLowerCase(Locale.US) + "/" + slug(place.city)
                    + ("category".equals(collection) || "adminArea".equals(collection) ? "" : "/" + slug(name)));
            if (!"category".equals(collection)) {
                JsonObject placeJson = new JsonObject();
                placeJson.addProperty("type", "Feature");
                JsonObject geometry = new JsonObject();
                geometry.addProperty("type", "Point");
                JsonArray coordinates = new JsonArray();
                coordinates.add(place.lng);
                coordinates.add(place.lat);
                geometry.add("coordinates", coordinates);
                placeJson.add("geometry", geometry);
                JsonObject properties = new JsonObject();
                properties.addProperty("type", "adminArea".equals(collection) ? "city" : "address");
                properties.addProperty("countryCode", "US");
                properties.addProperty("country", "United States");
                properties.addProperty("state", place.state);
                properties.addProperty("stateCode", place.stateCode);
                properties.addProperty("city", place.city);
                if (!"adminArea".equals(collection)) {
                    properties.addProperty("postalCode", place.postalCode);
                    properties.addProperty("street", place.street);
                }
                placeJson.add("properties", properties);
                result.add("place", placeJson);
            }
            return result;
        }
    }

    private static String slug(String text) {
        return text.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    // ---- reverse geocoding: GET /geocoding/reverse?location=lat,lng -> address list

    StandInServer.Reply reverseGeocode(StandInServer.Request r) {
        String location = r.param("location");
        double lat;
        double lng;
        try {
            String[] latLng = location.split(",");
            lat = Double.parseDouble(latLng[0]);
            lng = Double.parseDouble(latLng[1]);
        } catch (RuntimeException e) {
            return StandInServer.Reply.error(400, "bad_location", "location must be lat,lng");
        }
        StandInData.Place nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (StandInData.Place place : mPlaces) {
            double km = distanceKm(lat, lng, place.lat, place.lng);
            if (km < nearestKm) {
                nearest = place;
                nearestKm = km;
            }
        }
        JsonArray addresses = new JsonArray();
        if (nearest != null && nearestKm <= MAX_REVERSE_GEOCODE_KM) {
            JsonObject address = new JsonObject();
            address.addProperty("street", nearest.street);
            address.addProperty("locality", nearest.city);
            address.addProperty("region", nearest.stateCode);
            address.addProperty("regionFullName", nearest.state);
            address.addProperty("postalCode", nearest.postalCode);
            address.addProperty("country", "US");
            address.addProperty("countryFullName", "United States");
            address.addProperty("geoQuality", "ADDRESS");
            JsonObject latLng = new JsonObject();
            latLng.addProperty("lat", nearest.lat);
            latLng.addProperty("lng", nearest.lng);
            address.add("latLng", latLng);
            addresses.add(address);
        }
        return StandInServer.Reply.json(addresses);
    }

    // ---- details: GET /places/{id or slug} (or ?id=)

    StandInServer.Reply details(StandInServer.Request r, String rest) {
        String id = rest.startsWith("/") ? rest.substring(1) : rest;
        if (id.isEmpty()) {
            id = r.param("id") != null ? r.param("id") : r.param("mqId");
        }
        StandInData.Place place = id == null ? null : byId(id) != null ? byId(id) : bySlug(URLDecoder.decode(id, StandardCharsets.UTF_8));
        if (place == null) {
            return StandInServer.Reply.error(404, "not_found", "no place " + id);
        }
        return StandInServer.Reply.json(detailsJson(place));
    }

    static JsonObject detailsJson(StandInData.Place place) {
        JsonObject details = new JsonObject();
        details.addProperty("id", place.id);
        details.add("name", value(place.name));
        if (!place.phone.isEmpty()) {
            details.add("phone", value(place.phone));
        }
        if (!place.website.isEmpty()) {
            details.add("url", value(place.website));
        }
        JsonObject address = new JsonObject();
        address.addProperty("address1", place.street);
        address.addProperty("locality", place.city);
        address.addProperty("region", place.stateCode);
        address.addProperty("postalCode", place.postalCode);
        address.addProperty("country", "US");
        details.add("address", address);
        JsonObject latLng = new JsonObject();
        latLng.addProperty("lat", place.lat);
        latLng.addProperty("lng", place.lng);
        details.add("displayLatLng", latLng);
        details.addProperty("type", place.category);
        JsonArray categories = new JsonArray();
        categories.add(place.category);
        details.add("categories", categories);
        details.addProperty("averageRating", place.rating);
        details.addProperty("numberOfRatings", place.ratings);
        JsonObject days = new JsonObject();
        for (String day : DAYS) {
            JsonArray intervals = new JsonArray();
            JsonObject interval = new JsonObject();
            interval.addProperty("open", place.opens);
            interval.addProperty("close", place.closes);
            intervals.add(interval);
            days.add(day, intervals);
        }
        JsonObject openingHours = new JsonObject();
        openingHours.add("value", days);
        details.add("openingHours", openingHours);
        if (place.extras.length == 4) {
            details.add("reservationUrl", value(place.extras[0]));
            details.add("orderOnlineUrl", value(place.extras[1]));
            details.add("priceListUrl", value(place.extras[2]));
            JsonObject photo = new JsonObject();
            photo.addProperty("url", place.extras[3]);
            JsonArray images = new JsonArray();
            images.add(photo);
            details.add("images", images);
        }
        return details;
    }

    private static JsonObject value(String text) {
        JsonObject value = new JsonObject();
        value.addProperty("value", text);
        return value;
    }

    // ---- geometry and text helpers

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "n,w,s,e" or "(n,w,s,e)" to {n, w, s, e}; null when absent or unreadable. */
    static double[] parseBox(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.replace("(", "").replace(")", "").split(",");
        if (parts.length != 4) {
            return null;
        }
        try {
            double[] box = new double[4];
            for (int i = 0; i < 4; i++) {
                box[i] = Double.parseDouble(parts[i].trim());
            }
            return box;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean inBox(double[] box, double lat, double lng) {
        return box != null && lat <= Math.max(box[0], box[2]) && lat >= Math.min(box[0], box[2])
                && lng >= Math.min(box[1], box[3]) && lng <= Math.max(box[1], box[3]);
    }

    static List<String> tokens(String text) {
        List<String> tokens = new ArrayList<>();
        for (String token : text.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+")) {
            if (!token.isEmpty()) {
                tokens.add(token);
            }
        }
        return tokens;
    }

    private static final class Scored {
        final StandInData.Place place;
        final int score;
        final double km;

        Scored(StandInData.Place place, int score, double km) {
            this.place = place;
            this.score = score;
            this.km = km;
        }
    }

}
