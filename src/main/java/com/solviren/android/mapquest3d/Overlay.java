package com.solviren.android.mapquest3d;

import android.graphics.Color;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.style.RenderStyle;

import java.util.List;

/**
 * Base class of the overlays drawn over the map. The name keys the overlay on the map; subclasses
 * set their type.
 */
public class Overlay {

    public enum OverlayType {
        LINE, POLYGON, CIRCLE, IMAGE
    }

    protected OverlayType type;

    private final String name;
    private List<LatLng> points;
    private int color = Color.BLACK;
    private RenderStyle style;
    private int zIndex;

    public Overlay(String name) {
        this.name = name;
    }

    public void destroy() {
        points = null;
    }

    /**
     * The colour as an ARGB int, read from the "#RRGGBB" or "#AARRGGBB" string given to setColor.
     */
    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public RenderStyle getStyle() {
        return style;
    }

    public OverlayType getType() {
        return type;
    }

    public int getzIndex() {
        return zIndex;
    }

    public void setColor(String color) {
        this.color = Color.parseColor(color);
    }

    public void setPoints(List<LatLng> points) {
        this.points = points;
    }

    public void setStyle(RenderStyle style) {
        this.style = style;
    }

    public void setzIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
