// Stand-in for the app's HTTP services (not served): My Maps collections of the demo user, read-only.
package com.solviren.android.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The My Maps collections a fresh server knows: place lists made of StandInData places. */
final class MyMaps {

    static final class Collection {
        final String id, title, notes, ownerEmail, modifiedAt;
        final boolean shared;
        final List<String> placeIds;

        Collection(String id, String title, String notes, String ownerEmail, String modifiedAt, boolean shared,
                List<String> placeIds) {
            this.id = id;
            this.title = title;
            this.notes = notes;
            this.ownerEmail = ownerEmail;
            this.modifiedAt = modifiedAt;
            this.shared = shared;
            this.placeIds = placeIds;
        }

        JsonObject summaryJson(String ownerId) {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("title", title);
            json.addProperty("notes", notes);
            json.addProperty("userId", ownerId);
            json.addProperty("modifiedAt", modifiedAt);
            return json;
        }

        JsonObject detailsJson(String viewerId) {
            JsonObject json = summaryJson(DEMO_OWNER_ID);
            JsonArray items = new JsonArray();
            Places places = new Places(StandInData.places());
            for (String placeId : placeIds) {
                StandInData.Place place = places.byId(placeId);
                JsonObject item = new JsonObject();
                item.addProperty("type", "point");
                item.addProperty("id", id + "-" + placeId);
                item.add("place", Places.detailsJson(place));
                items.add(item);
            }
            json.add("items", items);
            json.addProperty("editable", DEMO_OWNER_ID.equals(viewerId));
            return json;
        }
    }

    /** The demo user is the first user an Accounts instance creates. */
    static final String DEMO_OWNER_ID = "u1";

    private MyMaps() {
    }

    static List<Collection> collections() {
        List<Collection> collections = new ArrayList<>();
        collections.add(new Collection("m1", "Coffee stops", "Places for a quick espresso", StandInData.DEMO_USER[0],
                "2026-11-02T09:15:00.000Z", true, List.of("p100", "p101", "p124", "p127")));
        collections.add(new Collection("m2", "Denver trip", "Hotel, food and the airport", StandInData.DEMO_USER[0],
                "2026-10-20T17:40:00.000Z", false, List.of("p130", "p128", "p131")));
        return collections;
    }

}
