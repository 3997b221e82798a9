/*
 * Turns manifest JSON text into a Manifest holding optional enabled and version values, a list of
 * identifiers with their placement settings, and a map from service name to base URL. parse reads
 * the root object and passes the identifiers object to parseIdentifiers. That method makes one
 * Identifier per key and passes the key's object to parsePlacements, which makes one
 * IdentifierPlacement per placement key. The parser keeps no fields, so calls share no state.
 * Missing required values and wrong types throw JSONException, while unknown enum names and bad
 * colors throw unchecked IllegalArgumentException, so one bad entry aborts the whole parse.
 */
package com.garrobex.adtechhelper.manifest.parser;

import android.graphics.Color;

import com.garrobex.adtechhelper.manifest.CloseButton;
import com.garrobex.adtechhelper.manifest.Identifier;
import com.garrobex.adtechhelper.manifest.IdentifierPlacement;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.Placement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Given JSON text with manifest data parses it into a {@link Manifest} object.
 *
 */
public class ManifestParser {

    /**
     * Parses JSON data to {@link Manifest} object.
     * @param json JSON text of the manifest.
     * @return the parsed manifest.
     * @throws JSONException if the JSON is malformed or a value has an unexpected type.
     */
    public Manifest parse(String json) throws JSONException {

        // Throws JSONException when the text is not a JSON object, for example a top-level array.
        JSONObject jsonObject = new JSONObject(json);

        Manifest manifest = new Manifest();

        // Every top-level key is optional: when it is absent the setter is not called, and the
        // Manifest keeps whatever its constructor set.
        if(jsonObject.has("enabled")) {
            manifest.setEnabled(jsonObject.getBoolean("enabled"));
        }
        if(jsonObject.has("version")) {
            manifest.setVersion(jsonObject.getInt("version"));
        }
        if (jsonObject.has("identifiers")) {
            manifest.setIdentifiers(parseIdentifiers(jsonObject.getJSONObject("identifiers")));
        }
        if (jsonObject.has("services")) {
            JSONObject services = jsonObject.getJSONObject("services");
            Iterator<String> serviceIterator = services.keys();

            // Maps each service name to its baseURL, so {"ads":{"baseURL":"u"}} yields ads -> u. A
            // service value that is not an object, or that lacks baseURL, throws JSONException.
            HashMap<String, String> metadata = new HashMap<String, String>();
            while(serviceIterator.hasNext()) {
                String key = serviceIterator.next();
                JSONObject serviceObject = services.getJSONObject(key);
                metadata.put(key, serviceObject.getString("baseURL"));
            }

            manifest.setMetadata(metadata);
        }

        return manifest;
    }

    /**
     * Parses JSON identifier data
     * @param jsonObject JSON identifier data to parse.
     * @return all parsed identifiers from given object in ArrayList
     * @throws JSONException
     */
    private ArrayList<Identifier> parseIdentifiers(JSONObject jsonObject)
            throws JSONException {

        ArrayList<Identifier> identifierList = new ArrayList<Identifier>();

        Iterator<String> iterator = jsonObject.keys();

        while (iterator.hasNext()) {
            Identifier identifier = new Identifier();
            // The key is stored as the name first because the next line reads it back through
            // getName to fetch this identifier's placement object.
            identifier.setName(iterator.next());

            identifier.setPlacements(parsePlacements(jsonObject.getJSONObject(identifier.getName())));
            identifierList.add(identifier);
        }

        return identifierList;
    }

    /**
     * Parses JSON placement data
     * @param jsonObject JSON placement data to parse.
     * @return all parsed placements from given object in ArrayList
     * @throws JSONException
     */
    private  ArrayList<IdentifierPlacement> parsePlacements(JSONObject jsonObject)
            throws JSONException {

        ArrayList<IdentifierPlacement> identifierPlacementList = new ArrayList<IdentifierPlacement>();

        Iterator<String> iterator = jsonObject.keys();

        while (iterator.hasNext()) {
            IdentifierPlacement identifierPlacement = new IdentifierPlacement();

            String keyValue = iterator.next();
            // A placement key must match a Placement constant after upper-casing, so a key like
            // banner is looked up as BANNER. Any other key throws IllegalArgumentException.
            Placement value = Placement.valueOf(keyValue.toUpperCase());

            identifierPlacement.setPlacement(value);

            JSONObject placementObject = jsonObject.getJSONObject(keyValue);

            if (placementObject.has("alias")) {
                identifierPlacement.setKey(placementObject.getString("alias"));
            }

            // JSON keys go into setters with different names: networkId to width, subNetworkId to
            // height, duration to top, and the portrait, landscape and plain mobilePlacementId
            // keys to url, text and label.
            if (placementObject.has("networkId")) {
                identifierPlacement.setWidth(placementObject.getInt("networkId"));
            }

            if (placementObject.has("subNetworkId")) {
                identifierPlacement.setHeight(placementObject.getInt("subNetworkId"));
            }

            if (placementObject.has("duration")) {
                identifierPlacement.setTop(placementObject.getInt("duration"));
            }

            if (placementObject.has("mobilePlacementIdPortrait")) {
                identifierPlacement.setUrl(placementObject.getString("mobilePlacementIdPortrait"));
            }

            if (placementObject.has("mobilePlacementIdLandscape")) {
                identifierPlacement.setText(placementObject.getString("mobilePlacementIdLandscape"));
            }

            if (placementObject.has("mobilePlacementId")) {
                identifierPlacement.setLabel(placementObject.getString("mobilePlacementId"));
            }

            if (placementObject.has("backgroundColor")) {
                String color = placementObject.getString("backgroundColor");
                // The color may be written with or without a leading hash, so FF0000 becomes
                // #FF0000 before Color.parseColor turns it into an ARGB int stored as bottom.
                if(!color.startsWith("#")) {
                    color = "#" + color;
                }
                identifierPlacement.setBottom(Color.parseColor(color));
            }

            // pageViewFrequency is stored as delay, and touchDelay below is stored as duration.
            if (placementObject.has("pageViewFrequency")) {
                identifierPlacement.setDelay(placementObject.getInt("pageViewFrequency"));
            }

            if (placementObject.has("touchDelay")) {
                identifierPlacement.setDuration(placementObject.getInt("touchDelay"));
            }

            if (placementObject.has("orientations")) {
                JSONArray orientations = placementObject.getJSONArray("orientations");

                // Orientations set flags rather than a list: portrait sets closable and landscape
                // sets clickable. Other strings are ignored, repeated entries set the same flag
                // again, and an empty array sets neither.
                for (int x = 0; x < orientations.length(); x++) {
                    if (orientations.getString(x).equals("portrait")) {
                        identifierPlacement.setClosable(true);
                    } else if (orientations.getString(x).equals("landscape")) {
                        identifierPlacement.setClickable(true);
                    }
                }
            }

            if (placementObject.has("service")) {
                identifierPlacement.setTag(placementObject.getString("service"));
            }

            // PARSE CloseButton
            if (placementObject.has("closeButton")) {

                // A CloseButton is created and attached whenever the key exists, even if the
                // object holds none of the known fields.
                CloseButton closeButton = new CloseButton();
                JSONObject closeButtonObject = placementObject.getJSONObject("closeButton");

                if (closeButtonObject.has("visible")) {
                    closeButton.setVisible(closeButtonObject.getBoolean("visible"));
                }
                if (closeButtonObject.has("showDelay")) {
                    closeButton.setDelay(closeButtonObject.getInt("showDelay"));
                }

                if (closeButtonObject.has("position")) {
                    String position = closeButtonObject.getString("position");
                    // Uses the same upper-case enum lookup as placements, so an unknown position
                    // name throws IllegalArgumentException.
                    CloseButton.Position positionValue = CloseButton.Position.valueOf(position.toUpperCase());
                    closeButton.setPosition(positionValue);
                }

                identifierPlacement.setCloseButton(closeButton);

            }

            if (placementObject.has("displayInterval")) {
                // displayInterval is stored as left.
                identifierPlacement.setLeft(placementObject.getInt("displayInterval"));
            }

            identifierPlacementList.add(identifierPlacement);
        }

        return identifierPlacementList;
    }
}
