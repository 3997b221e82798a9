// Stand-in for the layers configuration service's sprites (not served): the config names a sprite on this server, drawn from the config's icon cells.
package com.solviren.android.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * GET /config/layers is the bundled layers configuration with its "carouselSprite" path made an
 * absolute URL on the host and port the request came to; GET /config/layers-sprite.png is a PNG
 * with one solid colour in each icon cell (offsetX, offsetY, width, height) the configuration names.
 */
final class LayerSprites {

    static final String CONFIG_FILE = "fallback_layers_config.json";
    private static final String[] ICONS = {"layersIcon", "selectedLayersIcon", "poiIcon", "selectedPoiIcon"};

    private LayerSprites() {
    }

    static StandInServer.Reply config(StandInServer.Request r, StandInServer.Reply file) {
        if (file.status != 200) {
            return file;
        }
        JsonObject config = JsonParser.parseString(new String(file.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject carousel = config.getAsJsonObject("carouselConfg");
        String host = r.header("Host");
        if (carousel != null && carousel.has("carouselSprite") && host != null) {
            String sprite = carousel.get("carouselSprite").getAsString();
            if (sprite.startsWith("/")) {
                carousel.addProperty("carouselSprite", "http://" + host + sprite);
            }
        }
        return StandInServer.Reply.json(config);
    }

    static StandInServer.Reply sprite(StandInServer.Reply file) {
        if (file.status != 200) {
            return file;
        }
        JsonObject carousel = JsonParser.parseString(new String(file.body, StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("carouselConfg");
        List<int[]> cells = new ArrayList<>();
        if (carousel != null) {
            addCells(carousel.getAsJsonArray("brandedCarouselItems"), cells);
            addCells(carousel.getAsJsonArray("genericCarouselItems"), cells);
        }
        int width = 1;
        int height = 1;
        for (int[] cell : cells) {
            width = Math.max(width, cell[0] + cell[2]);
            height = Math.max(height, cell[1] + cell[3]);
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < cells.size(); i++) {
            int[] cell = cells.get(i);
            // evenly spread hues, so neighbouring cells never share a colour
            int argb = Color.HSBtoRGB((i * 0.618034f) % 1f, 0.8f, 0.9f) | 0xff000000;
            for (int y = cell[1]; y < cell[1] + cell[3]; y++) {
                for (int x = cell[0]; x < cell[0] + cell[2]; x++) {
                    image.setRGB(x, y, argb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new StandInServer.Reply(200, "image/png", out.toByteArray());
    }

    /** Each distinct cell once: an item's icons may share one (a layers icon that is also its selected one). */
    private static void addCells(JsonArray items, List<int[]> cells) {
        if (items == null) {
            return;
        }
        for (JsonElement item : items) {
            for (String name : ICONS) {
                JsonObject icon = item.getAsJsonObject().getAsJsonObject(name);
                if (icon == null || !icon.has("width") || !icon.has("height")) {
                    continue;
                }
                int[] cell = {icon.has("offsetX") ? icon.get("offsetX").getAsInt() : 0,
                        icon.has("offsetY") ? icon.get("offsetY").getAsInt() : 0,
                        icon.get("width").getAsInt(), icon.get("height").getAsInt()};
                if (cell[0] < 0 || cell[1] < 0 || cell[2] <= 0 || cell[3] <= 0) {
                    continue;
                }
                boolean known = false;
                for (int[] other : cells) {
                    known |= java.util.Arrays.equals(other, cell);
                }
                if (!known) {
                    cells.add(cell);
                }
            }
        }
    }
}
