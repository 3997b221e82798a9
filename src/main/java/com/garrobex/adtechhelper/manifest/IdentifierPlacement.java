package com.garrobex.adtechhelper.manifest;

import java.io.Serializable;

/**
 * The ad settings of one placement of an identifier, as the manifest parser fills them: the
 * alias in key, network and subnetwork ids in width and height, the auto-hide seconds in top, the
 * portrait, landscape and plain placement ids in url, text and label, the background colour in
 * bottom, the page view frequency in delay, the touch delay in duration, the display interval in
 * left, the portrait and landscape switches in closable and clickable, and the service in tag.
 */
public class IdentifierPlacement implements Serializable {
    private static final long serialVersionUID = 1L;

    private Placement placement;
    private String key;
    private int width;
    private int height;
    private int top;
    private int left;
    private int bottom;
    private String url;
    private String text;
    private String label;
    private int delay;
    private int duration;
    private boolean closable;
    private boolean clickable;
    private String tag;
    private CloseButton closeButton;

    public Placement getPlacement() {
        return placement;
    }

    public void setPlacement(Placement placement) {
        this.placement = placement;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isClosable() {
        return closable;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CloseButton getCloseButton() {
        return closeButton;
    }

    public void setCloseButton(CloseButton closeButton) {
        this.closeButton = closeButton;
    }
}
