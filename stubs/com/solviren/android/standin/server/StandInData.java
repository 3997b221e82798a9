// Stand-in for the app's HTTP services (not served): the small data set the stand-in server works on.
package com.solviren.android.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The places, weather areas, traffic incidents, flow segments, cameras, users and remote values
 * the stand-in server answers from. The names are made up; the positions are real streets.
 */
final class StandInData {

    /** id|name|category|street|city|state code|state|postal code|lat|lng|phone|website|opens|closes|rating|ratings[|booking|order online|menu|photo url] */
    private static final String PLACES = """
            p100|Bleecker Bean Coffee|coffee|120 Bleecker St|New York|NY|New York|10012|40.72838|-73.99963|(212) 555-0101|http://bleeckerbean.example|06:30|20:00|4.5|212
            p101|Hudson Roasters|coffee|350 Hudson St|New York|NY|New York|10014|40.72790|-74.00770|(212) 555-0102|http://hudsonroasters.example|07:00|19:00|4.2|87
            p102|Midtown Espresso Bar|coffee|1450 Broadway|New York|NY|New York|10018|40.75400|-73.98700|(212) 555-0103|http://midtownespresso.example|06:00|22:00|3.9|145
            p103|Battery Park Cafe|coffee|17 State St|New York|NY|New York|10004|40.70260|-74.01380|(212) 555-0104||07:00|18:00|4.0|41
            p104|Canal Street Noodles|restaurant|250 Canal St|New York|NY|New York|10013|40.71880|-74.00070|(212) 555-0105|http://canalnoodles.example|11:00|23:00|4.4|330|http://canalnoodles.example/book|http://canalnoodles.example/order|http://canalnoodles.example/menu|http://canalnoodles.example/photo.png
            p105|Little Italy Trattoria|restaurant|150 Mulberry St|New York|NY|New York|10013|40.71970|-73.99720|(212) 555-0106|http://littleitalytrattoria.example|12:00|23:00|4.1|256
            p106|Times Square Diner|restaurant|1560 Broadway|New York|NY|New York|10036|40.75890|-73.98510|(212) 555-0107||00:00|23:59|3.6|512
            p107|Union Square Greens|restaurant|20 Union Sq W|New York|NY|New York|10003|40.73590|-73.99090|(212) 555-0108|http://usqgreens.example|10:00|22:00|4.3|98
            p108|West Side Fuel|gas station|566 W 23rd St|New York|NY|New York|10011|40.74870|-74.00660|(212) 555-0109||00:00|23:59|3.2|25
            p109|Houston Street Gas|gas station|70 E Houston St|New York|NY|New York|10012|40.72470|-73.99360|(212) 555-0110||05:00|23:00|3.0|19
            p110|Hotel Greenwich|hotel|377 Greenwich St|New York|NY|New York|10013|40.72000|-74.00990|(212) 555-0111|http://hotelgreenwich.example|00:00|23:59|4.6|780
            p111|Park Avenue Suites|hotel|300 Park Ave|New York|NY|New York|10022|40.75690|-73.97390|(212) 555-0112|http://parkavenuesuites.example|00:00|23:59|4.2|455
            p112|Chelsea Pharmacy|pharmacy|200 8th Ave|New York|NY|New York|10011|40.74310|-74.00010|(212) 555-0113||08:00|22:00|3.8|33
            p113|Downtown Drugs|pharmacy|95 Broad St|New York|NY|New York|10004|40.70390|-74.01110|(212) 555-0114||08:00|20:00|3.5|12
            p114|Village Market|grocery|255 Greenwich St|New York|NY|New York|10007|40.71510|-74.01080|(212) 555-0115|http://villagemarket.example|07:00|23:00|4.0|140
            p115|East Side Grocers|grocery|1100 2nd Ave|New York|NY|New York|10022|40.76070|-73.96380|(212) 555-0116||07:00|22:00|3.9|64
            p116|Central Parking Garage|parking|160 W 58th St|New York|NY|New York|10019|40.76520|-73.97830|(212) 555-0117||00:00|23:59|3.4|22
            p117|City Hall Parking|parking|1 Centre St|New York|NY|New York|10007|40.71310|-74.00410|(212) 555-0118||06:00|23:00|3.1|9
            p118|Museum of City Maps|museum|1220 5th Ave|New York|NY|New York|10029|40.79260|-73.95190|(212) 555-0119|http://citymapsmuseum.example|10:00|17:00|4.7|1210
            p119|Harbor History Museum|museum|89 South St|New York|NY|New York|10038|40.70600|-74.00370|(212) 555-0120|http://harborhistory.example|10:00|18:00|4.5|640
            p120|Washington Square Park|park|5th Ave and Waverly Pl|New York|NY|New York|10011|40.73080|-73.99730||http://wspark.example|06:00|23:59|4.8|2400
            p121|Liberty Savings Bank|bank|45 Wall St|New York|NY|New York|10005|40.70650|-74.00910|(212) 555-0122|http://libertysavings.example|09:00|17:00|3.7|28
            p122|Empire Fitness|gym|350 5th Ave|New York|NY|New York|10118|40.74840|-73.98570|(212) 555-0123|http://empirefitness.example|05:00|23:00|4.1|77
            p123|Brooklyn Bridge Bikes|bike shop|100 Water St|Brooklyn|NY|New York|11201|40.70330|-73.99050|(718) 555-0124|http://bbbikes.example|09:00|19:00|4.6|58
            p124|Williamsburg Coffee Works|coffee|275 Bedford Ave|Brooklyn|NY|New York|11211|40.71420|-73.96140|(718) 555-0125|http://wcoffeeworks.example|07:00|19:00|4.4|190
            p125|Newark Liberty Airport|airport|3 Brewster Rd|Newark|NJ|New Jersey|07114|40.68950|-74.17450|(973) 555-0126|http://newarkairport.example|00:00|23:59|3.3|3400
            p126|Jersey City Gas & Go|gas station|400 Marin Blvd|Jersey City|NJ|New Jersey|07302|40.72130|-74.03770|(201) 555-0127||00:00|23:59|3.5|44
            p127|Union Station Coffee|coffee|1701 Wynkoop St|Denver|CO|Colorado|80202|39.75290|-105.00010|(303) 555-0128|http://unionstationcoffee.example|06:00|20:00|4.3|150
            p128|Larimer Square Grill|restaurant|1430 Larimer St|Denver|CO|Colorado|80202|39.74800|-104.99980|(303) 555-0129|http://larimergrill.example|11:00|22:00|4.2|310
            p129|Colfax Fuel Stop|gas station|1600 E Colfax Ave|Denver|CO|Colorado|80218|39.74020|-104.96790|(303) 555-0130||00:00|23:59|3.1|27
            p130|Mile High Hotel|hotel|1550 Court Pl|Denver|CO|Colorado|80202|39.74180|-104.98860|(303) 555-0131|http://milehighhotel.example|00:00|23:59|4.0|620
            p131|Denver International Airport|airport|8500 Pena Blvd|Denver|CO|Colorado|80249|39.84930|-104.67380|(303) 555-0132|http://denairport.example|00:00|23:59|3.9|5100
            p132|Cherry Creek Pharmacy|pharmacy|3000 E 1st Ave|Denver|CO|Colorado|80206|39.71850|-104.95280|(303) 555-0133||08:00|21:00|3.6|18
            p133|Capitol Hill Market|grocery|900 E 11th Ave|Denver|CO|Colorado|80218|39.73370|-104.97720|(303) 555-0134||07:00|22:00|3.8|52
            p134|Red Rocks Outfitters|outdoor store|1601 Wewatta St|Denver|CO|Colorado|80202|39.75180|-105.00130|(303) 555-0135|http://redrocksoutfitters.example|10:00|20:00|4.4|73
            p135|City Park Museum|museum|2001 Colorado Blvd|Denver|CO|Colorado|80205|39.74760|-104.94280|(303) 555-0136|http://cityparkmuseum.example|09:00|17:00|4.7|2200
            """;

    /** area|lat|lng|temperature in Celsius|condition code */
    private static final String WEATHER = """
            New York|40.7300|-73.9950|4|30
            Newark|40.7357|-74.1724|3|26
            Denver|39.7392|-104.9903|-2|16
            """;

    /** id|type (1 construction, 2 event, 3 congestion, 4 incident)|event code|severity|lat|lng|short|full|start|end|impacting */
    private static final String INCIDENTS = """
            i1|4|401|3|40.72560|-74.00530|Crash on Varick St|Crash on Varick St at Houston St, right lane blocked|2026-12-14 06:10:00|2026-12-14 10:00:00|true
            i2|1|701|1|40.75070|-73.99340|Roadwork on 8th Ave|Roadwork on 8th Ave between 31st St and 34th St, one lane closed|2026-12-01 07:00:00|2027-01-15 19:00:00|false
            i3|3|101|2|40.70930|-74.00860|Slow traffic on Broadway|Slow traffic on Broadway near Fulton St|2026-12-14 07:30:00|2026-12-14 09:30:00|true
            i4|4|401|4|39.74360|-104.98700|Crash on Colfax Ave|Crash on E Colfax Ave at Broadway, all lanes blocked|2026-12-14 05:40:00|2026-12-14 08:00:00|true
            """;

    /** traffic (green, yellow, red, black)|lng,lat;lng,lat;... */
    private static final String FLOW = """
            red|-74.00530,40.72560;-74.00570,40.72790;-74.00620,40.73050
            yellow|-73.99340,40.75070;-73.99110,40.75400;-73.98900,40.75690
            green|-73.99720,40.71970;-73.99630,40.72200;-73.99540,40.72420
            black|-74.00860,40.70930;-74.00980,40.70770
            red|-104.98700,39.74360;-104.97700,39.74030;-104.96790,39.74020
            """;

    /** id|street|spaces|occupied|lng,lat;lng,lat (curb segments with street parking) */
    private static final String PARKING = """
            s1|Bleecker St|12|9|-74.00020,40.72870;-73.99880,40.72800
            s2|Hudson St|20|20|-74.00770,40.72700;-74.00750,40.72880
            s3|Mulberry St|8|3|-73.99740,40.71900;-73.99690,40.72030
            s4|Wynkoop St|15|6|-105.00100,39.75240;-104.99930,39.75370
            """;

    /** id|name|lat|lng|view|update frequency seconds|out of service */
    private static final String CAMERAS = """
            c1|Houston St at Varick St|40.72560|-74.00530|Looking east|60|false
            c2|8th Ave at 34th St|40.75220|-73.99340|Looking north|120|false
            c3|Broadway at Fulton St|40.70960|-74.00890|Looking south|60|true
            c4|Colfax Ave at Broadway|39.74020|-104.98750|Looking east|90|false
            """;

    /** The remote configuration documents, by the name under /config/ they are served at. */
    static final String PROMOTIONS = """
            {"private_mode_available": {"active": true},
             "private_mode_settings_description": {"active": true},
             "layers_on_launch_hide_automatically": {"percent_active": 50},
             "full_screen_ad": {"active": false}}
            """;
    static final String LAUNCH_PROMPTS = """
            {"launchPrompts": []}
            """;
    static final String FULL_PAGE_ADS = """
            {"ads": []}
            """;
    static final String TTS_OVERRIDES = """
            {"FullRoadNameOverrides": {"fdr dr": "F D R Drive", "i-25": "Interstate 25", "i-78": "Interstate 78"},
             "PieceRoadNameOverrides": {"st": "Street", "ave": "Avenue", "blvd": "Boulevard", "pl": "Place"}}
            """;

    // sdk3
    /** The ad manifest (version 3) served to the ad helper's remote manifest provider. */
    static final String AD_MANIFEST = """
            {"enabled": true, "version": 3,
             "identifiers": {"navigation": {"interstitial": {"mobilePlacementId": "nav-interstitial-1",
                 "duration": 8, "touchDelay": 2, "pageViewFrequency": 3, "displayInterval": 600,
                 "backgroundColor": "000000", "orientations": ["portrait"], "service": "display",
                 "closeButton": {"visible": true, "showDelay": 3, "position": "left"}}}},
             "services": {"display": {"baseURL": "ads.local"}}}
            """;

    /** email|password|display name: the one account a fresh server knows */
    static final String[] DEMO_USER = {"driver@example.com", "correct-horse-9", "Demo Driver"};

    private StandInData() {
    }

    static final class Place {
        final String id, name, category, street, city, stateCode, state, postalCode, phone, website, opens, closes;
        final String[] extras;
        final double lat, lng, rating;
        final int ratings;

        Place(String[] f) {
            id = f[0];
            name = f[1];
            category = f[2];
            street = f[3];
            city = f[4];
            stateCode = f[5];
            state = f[6];
            postalCode = f[7];
            lat = Double.parseDouble(f[8]);
            lng = Double.parseDouble(f[9]);
            phone = f[10];
            website = f[11];
            opens = f[12];
            closes = f[13];
            rating = Double.parseDouble(f[14]);
            ratings = Integer.parseInt(f[15]);
            extras = Arrays.copyOfRange(f, 16, Math.max(f.length, 16));
        }
    }

    static final class WeatherArea {
        final String name;
        final double lat, lng;
        final int celsius, conditionCode;

        WeatherArea(String[] f) {
            name = f[0];
            lat = Double.parseDouble(f[1]);
            lng = Double.parseDouble(f[2]);
            celsius = Integer.parseInt(f[3]);
            conditionCode = Integer.parseInt(f[4]);
        }
    }

    static final class Incident {
        final String id, shortDesc, fullDesc, startTime, endTime;
        final int type, eventCode, severity;
        final double lat, lng;
        final boolean impacting;

        Incident(String[] f) {
            id = f[0];
            type = Integer.parseInt(f[1]);
            eventCode = Integer.parseInt(f[2]);
            severity = Integer.parseInt(f[3]);
            lat = Double.parseDouble(f[4]);
            lng = Double.parseDouble(f[5]);
            shortDesc = f[6];
            fullDesc = f[7];
            startTime = f[8];
            endTime = f[9];
            impacting = Boolean.parseBoolean(f[10]);
        }
    }

    static final class FlowSegment {
        final String traffic;
        /** each point is {lng, lat} */
        final List<double[]> points = new ArrayList<>();

        FlowSegment(String[] f) {
            traffic = f[0];
            for (String point : f[1].split(";")) {
                String[] lngLat = point.split(",");
                points.add(new double[]{Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])});
            }
        }
    }

    static final class Camera {
        final String id, name, view;
        final double lat, lng;
        final int updateFrequency;
        final boolean outOfService;

        Camera(String[] f) {
            id = f[0];
            name = f[1];
            lat = Double.parseDouble(f[2]);
            lng = Double.parseDouble(f[3]);
            view = f[4];
            updateFrequency = Integer.parseInt(f[5]);
            outOfService = Boolean.parseBoolean(f[6]);
        }
    }

    static List<Place> places() {
        List<Place> list = new ArrayList<>();
        for (String[] row : rows(PLACES)) {
            list.add(new Place(row));
        }
        return Collections.unmodifiableList(list);
    }

    static List<WeatherArea> weatherAreas() {
        List<WeatherArea> list = new ArrayList<>();
        for (String[] row : rows(WEATHER)) {
            list.add(new WeatherArea(row));
        }
        return list;
    }

    static List<Incident> incidents() {
        List<Incident> list = new ArrayList<>();
        for (String[] row : rows(INCIDENTS)) {
            list.add(new Incident(row));
        }
        return list;
    }

    static List<FlowSegment> flowSegments() {
        List<FlowSegment> list = new ArrayList<>();
        for (String[] row : rows(FLOW)) {
            list.add(new FlowSegment(row));
        }
        return list;
    }

    static final class ParkingSegment {
        final String id, street;
        final int spaces, occupied;
        /** each point is {lng, lat} */
        final List<double[]> points = new ArrayList<>();

        ParkingSegment(String[] f) {
            id = f[0];
            street = f[1];
            spaces = Integer.parseInt(f[2]);
            occupied = Integer.parseInt(f[3]);
            for (String point : f[4].split(";")) {
                String[] lngLat = point.split(",");
                points.add(new double[]{Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])});
            }
        }
    }

    static List<ParkingSegment> parking() {
        List<ParkingSegment> list = new ArrayList<>();
        for (String[] row : rows(PARKING)) {
            list.add(new ParkingSegment(row));
        }
        return list;
    }

    static List<Camera> cameras() {
        List<Camera> list = new ArrayList<>();
        for (String[] row : rows(CAMERAS)) {
            list.add(new Camera(row));
        }
        return list;
    }

    /** The values the remote value configuration hands out (keys as KeyValueStore names them). */
    static Map<String, String> remoteValues() {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("mapbox_token", "local-mapbox-token");
        values.put("here_access_key_id", "local-here-key-id");
        values.put("here_access_key_secret", "local-here-key-secret");
        values.put("layers_peakaboo_timeout_seconds", "8");
        return values;
    }

    // core3: geofencing trace campaigns
    /** id|description|sample seconds|report seconds|expiry (local time)|lng,lat;lng,lat;... (fence ring) */
    private static final String TRACE_CAMPAIGNS = """
            t1|Lower Manhattan traffic study|0|1|2099-12-31T23:59:59|-74.02000,40.70000;-73.97000,40.70000;-73.97000,40.74000;-74.02000,40.74000;-74.02000,40.70000
            t2|Denver downtown traffic study|0|1|2099-12-31T23:59:59|-105.01000,39.73000;-104.97000,39.73000;-104.97000,39.76000;-105.01000,39.76000;-105.01000,39.73000
            """;

    /** How far from a fence a device may be and still get its campaign. */
    private static final double CAMPAIGN_REACH_DEGREES = 0.5;

    /** The trace campaigns whose fence lies within reach of the point, as the campaign service sends them. */
    static JsonObject traceCampaignsNear(double lat, double lng) {
        JsonArray campaigns = new JsonArray();
        for (String[] row : rows(TRACE_CAMPAIGNS)) {
            JsonArray ring = new JsonArray();
            boolean near = false;
            for (String point : row[5].split(";")) {
                String[] lngLat = point.split(",");
                double pointLng = Double.parseDouble(lngLat[0]);
                double pointLat = Double.parseDouble(lngLat[1]);
                near |= Math.abs(pointLat - lat) <= CAMPAIGN_REACH_DEGREES && Math.abs(pointLng - lng) <= CAMPAIGN_REACH_DEGREES;
                JsonArray coordinate = new JsonArray();
                coordinate.add(pointLng);
                coordinate.add(pointLat);
                ring.add(coordinate);
            }
            if (!near) {
                continue;
            }
            JsonArray rings = new JsonArray();
            rings.add(ring);
            JsonObject polygon = new JsonObject();
            polygon.addProperty("type", "Polygon");
            polygon.add("coordinates", rings);
            JsonObject feature = new JsonObject();
            feature.addProperty("type", "Feature");
            feature.add("geometry", polygon);
            JsonArray features = new JsonArray();
            features.add(feature);
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "FeatureCollection");
            geometry.add("features", features);
            JsonObject campaign = new JsonObject();
            campaign.addProperty("type", "TracePolicy");
            campaign.addProperty("id", row[0]);
            campaign.addProperty("description", row[1]);
            // traced while inside the fence
            campaign.addProperty("triggers", 1);
            campaign.addProperty("sampleFrequency", Integer.parseInt(row[2]));
            campaign.addProperty("reportFrequency", Integer.parseInt(row[3]));
            campaign.addProperty("date", row[4]);
            campaign.add("geometry", geometry);
            campaigns.add(campaign);
        }
        JsonObject response = new JsonObject();
        response.add("Campaigns", campaigns);
        JsonObject body = new JsonObject();
        body.add("CampaignsResponse", response);
        return body;
    }

    private static List<String[]> rows(String table) {
        List<String[]> rows = new ArrayList<>();
        for (String line : table.split("\n")) {
            if (!line.isBlank()) {
                rows.add(line.strip().split("\\|", -1));
            }
        }
        return rows;
    }

    // maps5
    /**
     * The vector engine's style documents by the name a map provider config gives them: the
     * background by zoom and the colours of roads and water.
     */
    static String vectorStyle(String name) {
        if (!"style".equals(name)) {
            return null;
        }
        return "{\"resources\":{\"textures\":[],\"icons\":[],\"font\":\"\",\"fallbackFont\":\"\"},"
                + "\"backgroundColors\":{\"1\":\"#eef1e8\",\"15\":\"#f4f4f0\"},"
                + "\"linear\":[{\"selectors\":[\"lClass = PRIMARY\"],"
                + "\"properties\":{\"color\":\"#f0b43c\",\"width\":\"5\",\"drawPriority\":\"20\"}}],"
                + "\"area\":[{\"selectors\":[\"aClass = WATER\"],"
                + "\"properties\":{\"color\":\"#9cc3ec\",\"drawPriority\":\"10\"}}],"
                + "\"label\":[]}";
    }
    // maps5 end

    // vector4
    /**
     * The vector map tile served for every tile address: one feature layer with a primary road
     * across the tile and a square of water cut into two triangles.
     */
    static byte[] vectorTile() {
        com.solviren.android.vector.model.Geo.linestring road = com.solviren.android.vector.model.Geo.linestring.newBuilder()
                .addDeltaX(0).addDeltaY(128).addDeltaX(128).addDeltaY(0).addDeltaX(128).addDeltaY(0).build();
        com.solviren.android.vector.model.Geo.linestring square = com.solviren.android.vector.model.Geo.linestring.newBuilder()
                .addDeltaX(16).addDeltaY(16).addDeltaX(64).addDeltaY(0).addDeltaX(0).addDeltaY(64).addDeltaX(-64).addDeltaY(0).build();
        com.solviren.android.vector.model.Geo.feature_collection features = com.solviren.android.vector.model.Geo.feature_collection.newBuilder()
                .setScaleCode(3)
                .addFeatures(com.solviren.android.vector.model.Geo.feature.newBuilder()
                        .setGeometry(com.solviren.android.vector.model.Geo.geometry.newBuilder().addLinestrings(road))
                        .setLinearProperties(com.solviren.android.vector.model.Geo.linear_properties.newBuilder()
                                .setLinearClass(com.solviren.android.vector.model.Geo.linear_class.PRIMARY)))
                .addFeatures(com.solviren.android.vector.model.Geo.feature.newBuilder()
                        .setGeometry(com.solviren.android.vector.model.Geo.geometry.newBuilder()
                                .addPolygons(com.solviren.android.vector.model.Geo.polygon.newBuilder().setPoints(square)
                                        .addDeltaI(0).addDeltaI(1).addDeltaI(1).addDeltaI(-2).addDeltaI(2).addDeltaI(1)))
                        .setAreaProperties(com.solviren.android.vector.model.Geo.area_properties.newBuilder()
                                .setAreaClass(com.solviren.android.vector.model.Geo.area_class.WATER)))
                .build();
        return com.solviren.android.vector.model.Geo.layer_collection.newBuilder()
                .addLayers(com.solviren.android.vector.model.Geo.layer.newBuilder()
                        .setName("features")
                        .setType(com.solviren.android.vector.model.Geo.layer.layer_type.FEATURES)
                        .setExtension(com.solviren.android.vector.model.Geo.feature_collection.featureCollectionExt, features))
                .build().toByteArray();
    }
    // vector4 end

}
